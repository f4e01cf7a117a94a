package com.cyrolio.leckertagesrezepte.screen.articles

import com.cyrolio.leckertagesrezepte.AppTestSupport
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.domain.ContentId
import com.cyrolio.leckertagesrezepte.screen.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class TmpPdfTest {
    @Test
    fun pdf() {
        val activity = AppTestSupport.launch().get()
        activity.showArticle(ContentId.parse("article:a100101")!!, MainActivity.Tab.FEED)
        var screen: ArticleScreenFragment? = null
        AppTestSupport.idle {
            screen = activity.supportFragmentManager.findFragmentById(R.id.activity_main_frame_layout) as? ArticleScreenFragment
            screen?.viewModel?.loadState?.value == LoadState.READY
        }
        val app = shadowOf(activity.application)
        screen!!.onOptionsItemSelected(RoboMenuItem(R.id.action_print))
        AppTestSupport.idle(20000) { app.peekNextStartedActivity() != null }
        val i = app.nextStartedActivity
        println("PDF intent=$i data=${i?.data} type=${i?.type}")
        println("FILES " + activity.getExternalFilesDir(null)?.listFiles()?.map { it.name + ":" + it.length() })
    }
}
