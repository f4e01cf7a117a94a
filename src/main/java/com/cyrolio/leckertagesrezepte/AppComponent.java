package com.cyrolio.leckertagesrezepte;

import com.cyrolio.leckertagesrezepte.base.BaseActivity;
import com.cyrolio.leckertagesrezepte.base.BaseFragment;
import com.cyrolio.leckertagesrezepte.base.TrackedFragment;
import com.cyrolio.leckertagesrezepte.base.TrackedToolbarFragment;
import com.cyrolio.leckertagesrezepte.database.DatabaseModule;
import com.cyrolio.leckertagesrezepte.network.NetworkModule;
import com.cyrolio.leckertagesrezepte.screen.MainActivity;
import com.cyrolio.leckertagesrezepte.settings.SettingsModule;
import com.cyrolio.leckertagesrezepte.tracking.TrackingModule;
import com.cyrolio.leckertagesrezepte.util.AdUtilsModule;
import com.cyrolio.leckertagesrezepte.util.PicassoModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AdUtilsModule.class, AppModule.class, DatabaseModule.class, NetworkModule.class, SettingsModule.class, TrackingModule.class, ViewModelModule.class, PicassoModule.class})
public interface AppComponent {
    // Dagger injects only the members of the declared parameter type. Passing a subclass here
    // fills BaseActivity's fields but not fields the subclass declares, which is why MainActivity
    // has its own method below.
    void injectBaseActivity(BaseActivity baseActivity);

    // The same rule applies here: fields declared in a BaseFragment subclass stay null unless that
    // subclass has its own method in this interface.
    void injectBaseFragment(BaseFragment baseFragment);

    void injectMainActivity(MainActivity mainActivity);

    // TrackedFragment and TrackedToolbarFragment each need their own entry. A subclass of either
    // one gets only the fields declared on the type that is passed in.
    void injectTrackedFragment(TrackedFragment trackedFragment);

    void injectTrackedToolbarFragment(TrackedToolbarFragment trackedToolbarFragment);
}
