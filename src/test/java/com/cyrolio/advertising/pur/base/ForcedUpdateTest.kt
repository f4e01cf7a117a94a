/*
 * Checks that ForcedUpdate turns a local deadline into an instant. It also checks that a LiveData
 * wrapped by defaultIfUpdateRequired passes its source through until that deadline is set and
 * reached, and after that emits the given default.
 */
package com.cyrolio.advertising.pur.base

import androidx.lifecycle.MutableLiveData
import com.cyrolio.advertising.pur.base.ForcedUpdate.defaultIfUpdateRequired
import com.cyrolio.advertising.pur.base.ForcedUpdate.toObsolescenceDeadline
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Instant
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ForcedUpdateTest {
    /**
     * ForcedUpdate is an object, so its deadline outlives each test; resetting to Instant.MAX
     * keeps a passed deadline out of later tests.
     */
    @After
    fun reset() = ForcedUpdate.setDeadline(Instant.MAX)

    @Test
    fun deadlineIsBerlinTimeAndAPassedDeadlineFallsBackToTheDefault() {
        val deadline = LocalDateTime.of(2024, 3, 1, 12, 0).toObsolescenceDeadline()
        // Noon local time maps to 11:00 UTC, an offset of one hour.
        assertEquals(Instant.parse("2024-03-01T11:00:00Z"), deadline)

        val status = MutableLiveData("PAID")
        val effective = status.defaultIfUpdateRequired("UNKNOWN")
        val seen = ArrayList<String>()
        effective.observeForever { seen.add(it) }
        assertEquals("PAID", seen.last())

        ForcedUpdate.setDeadline(deadline)
        // The deadline instant itself already counts as required; one second earlier does not.
        assertTrue(ForcedUpdate.isRequiredAt(deadline))
        assertFalse(ForcedUpdate.isRequiredAt(deadline.minusSeconds(1)))
        // Setting the deadline alone pushes the default to the registered observer, with no new
        // status value.
        assertEquals("UNKNOWN", seen.last())
    }
}
