/*
 * Hosts the cookbook-creation fragment in the shared cookbook frame layout. The fragment ends the
 * screen itself through back navigation.
 */
package com.cyrolio.leckertagesrezepte.screen.cookbook

import android.os.Bundle

import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.base.BaseActivity

class CookBookAddNewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cookbook)

        val cookbookAddNewFragment = CookBookAddNewFragment()

        val transaction = supportFragmentManager.beginTransaction()
        // The fragment is added without a back stack entry, so back finishes the activity.
        transaction.add(R.id.activity_cookbook_frame_layout, cookbookAddNewFragment)
        transaction.commit()
    }
}
