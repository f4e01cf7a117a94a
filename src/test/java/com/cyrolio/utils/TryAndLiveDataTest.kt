/*
 * Checks two utilities. The first is Try: its invoke catches an exception thrown by its block,
 * while map does not. The second is the LiveData pair zipping and combine; each is observed
 * forever through record, so every emitted value is kept in order.
 */
package com.cyrolio.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyrolio.utils.livedata.combine
import com.cyrolio.utils.livedata.zipping
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URI
import java.net.URISyntaxException

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TryAndLiveDataTest {

    /**
     * observeForever needs no lifecycle owner; the returned list grows with every value the source
     * dispatches.
     */
    private fun <T> LiveData<T>.record(): List<T> = ArrayList<T>().also { seen -> observeForever { seen.add(it) } }

    @Test
    fun onlyTryInvokeCatches() {
        // A space is not allowed in a URI, so the constructor throws URISyntaxException inside the
        // block.
        val failure = Try { URI("a b") }
        assertTrue(failure is Try.Failure && failure.exception is URISyntaxException)
        assertEquals(Option.empty, failure.toOption())
        assertEquals("fallback", Try.getOrDefault(failure.map { it.toString() }, "fallback"))
        assertEquals("failed", failure.fold({ "failed" }, { "ok" }))

        assertEquals(Option(URI("https://x.example/")), Try.toOption(Try.success("https://x.example/").map(::URI)))
        // map does not catch: a throwing mapper escapes, as ToUriOption relies on.
        val escaped = runCatching { Try.success("a b").map(::URI) }.exceptionOrNull()
        assertTrue(escaped is URISyntaxException)
    }

    @Test
    fun zippingEmitsAtOnceWhileCombineWaitsForEverySource() {
        val a = MutableLiveData<Int>()
        val b = MutableLiveData<String>()
        // Unset sources reach the zipping lambda as null and print as -.
        val zipped = zipping(a, b) { x, y -> "${x ?: "-"}/${y ?: "-"}" }.record()
        val combined = combine(a, b) { x, y -> "$x/$y" }.record()

        a.value = 1
        assertEquals(listOf("1/-"), zipped)
        // combine emits nothing while b has no value.
        assertEquals(emptyList<String>(), combined)

        b.value = "b"
        a.value = 2
        assertEquals(listOf("1/-", "1/b", "2/b"), zipped)
        // Once both are set, each change emits with the latest value of both sources.
        assertEquals(listOf("1/b", "2/b"), combined)
    }
}
