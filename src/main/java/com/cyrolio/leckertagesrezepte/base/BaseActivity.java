package com.cyrolio.leckertagesrezepte.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.cyrolio.advertising.pur.ContentPermissions;
import com.cyrolio.leckertagesrezepte.LeckerApplication;

import javax.inject.Inject;

/**
 * Base of the app's activities: injects the content permissions before the content is created.
 */
public abstract class BaseActivity extends AppCompatActivity {
    @Inject
    ContentPermissions.Provider mContentPermissionProvider;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        LeckerApplication.get(this).getComponent().injectBaseActivity(this);
        super.onCreate(savedInstanceState);
    }
}
