/*
 * Exposes one SharedPreferences key as LiveData and also offers Rx and synchronous ways to read,
 * write and reset it. A Type converts between the typed value and the matching SharedPreferences
 * getter and putter, and derive builds new types such as UUID and Instant on top of a stored type.
 * While the LiveData has active observers, a change listener counts changes and starts at most one
 * refresh worker on the executor; that worker re-reads the key and posts the value. Factory binds
 * one preferences object and executor so settings can be created from just a name and a Type.
 */
package com.cyrolio.advertising.pur.base

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.preference.PreferenceManager
import com.cyrolio.utils.Option
import com.cyrolio.utils.getOrDefault
import com.google.common.collect.ImmutableSet
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

private typealias Preferences = SharedPreferences
private typealias Editor = SharedPreferences.Editor

class LiveSetting<T : Any> private constructor(
    private val name: String,
    private val defaultValue: T,
    private val preferences: Preferences,
    private val executor: Executor,
    private val type: Type<T>
) :
    LiveData<T>() {

    /**
     * Counts change notifications not yet covered by a posted value; the refresh worker resets it
     * to zero once a read is known to be current.
     */
    private val changes = AtomicInteger()
    /**
     * Counts triggers the current worker has yet to consume; the worker exits when it drops to
     * zero.
     */
    private val running = AtomicInteger()

    /**
     * The read runs on each subscription, not when read() is called, so every subscriber sees the
     * value current at that time.
     */
    fun read(): Single<T> = Single.fromCallable { readSynchronously() }

    /**
     * The value is captured now, but the editor write happens on whatever thread subscribes.
     */
    fun write(value: T): Completable =
        Single.just(value).doOnSuccess(::writeSynchronously).ignoreElement()

    /**
     * Only stages the value in the caller's editor, which the caller must commit or apply; this
     * lets several settings share one batch.
     */
    fun apply(value: T, editor: Editor): Single<Editor> =
        Single.just(editor).doOnSuccess { type.write(editor, name, value) }

    /**
     * Returns a step that can be chained with flatMap so several settings fill one editor before a
     * single commit.
     */
    fun deferApplication(value: T): (Editor) -> Single<Editor> = { apply(value, it) }

    fun reset(): Completable = Completable.fromCallable(::resetSynchronously)

    /**
     * A missing key yields this setting's defaultValue, which can differ from type.default.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun readSynchronously(): T = type.read(preferences, name, defaultValue)

    @Suppress("MemberVisibilityCanBePrivate")
    fun writeSynchronously(value: T) {
        // apply() updates the in-memory map right away, so registered listeners fire even though
        // the disk write happens later.
        preferences.edit().let {
            applySynchronously(value, it).apply()
        }
    }

    fun applySynchronously(value: T, editor: Editor): Editor =
        type.write(editor, name, value)

    @Suppress("MemberVisibilityCanBePrivate")
    fun resetSynchronously() {
        // After removal, reads fall back to defaultValue, and the listener refreshes observers
        // because the removed key matches name.
        preferences.edit().remove(name).apply()
    }

    /**
     * Kept in a field because SharedPreferences holds its listeners only weakly. A null key is
     * treated as possibly touching this key.
     */
    private val listener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key -> if (key == null || key == name) triggerRefresh() }

    override fun onActive() {
        super.onActive()
        // Registering before the first refresh means a change made between the two still triggers
        // another read.
        preferences.registerOnSharedPreferenceChangeListener(listener)
        triggerRefresh()
    }

    override fun onInactive() {
        // A refresh already queued on the executor may still post a value after this call.
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
        super.onInactive()
    }

    // Coalesces queued refreshes; re-reads if another change arrived while reading.
    private fun runRefresh() {
        while (true) {
            val queued = changes.get()
            // Example: two triggers give changes=2 and running=2. The worker reads, swaps 2 to 0,
            // posts, and drops running to 1. The next pass sees queued=0 and drops running to 0,
            // then returns.
            if (queued > 0) {
                val newValue = type.read(preferences, name, defaultValue)
                // A failed swap means a change arrived during the read, so the value may be stale.
                // The worker loops to read again without posting and without consuming a running
                // count.
                if (!changes.compareAndSet(queued, 0)) continue
                postValue(newValue)
            }
            if (running.decrementAndGet() <= 0) return
        }
    }

    private fun triggerRefresh() {
        changes.incrementAndGet()
        // Only the trigger that moves running from 0 to 1 submits a worker. Later triggers are
        // absorbed by the loop already running.
        if (running.incrementAndGet() == 1) executor.execute(::runRefresh)
    }

    /**
     * Stores values of type A as type S through stored, so the stored format is whatever the
     * stored type writes. An exception thrown by decode for a malformed stored value comes out of
     * read.
     */
    private class EncodedType<A : Any, S : Any>(
        val stored: Type<S>,
        val encode: (A) -> S,
        val decode: (S) -> A,
        override val default: A
    ) : Type<A> {
        override fun read(prefs: Preferences, name: String): Option<A> =
            stored.read(prefs, name).map(decode)

        /**
         * Goes through the Option read because the stored type's default is an S, not an A.
         */
        override fun read(prefs: Preferences, name: String, default: A): A =
            read(prefs, name).getOrDefault(default)

        override fun write(prefs: Editor, name: String, value: A): Editor =
            stored.write(prefs, name, encode(value))
    }

    interface Type<T : Any> {
        val default: T
        fun read(prefs: Preferences, name: String): Option<T>
        fun read(prefs: Preferences, name: String, default: T): T
        fun write(prefs: Editor, name: String, value: T): Editor
        fun <S : Any> derive(encode: (S) -> T, decode: (T) -> S, default: S): Type<S> =
            EncodedType(this, encode, decode, default)

        object BOOLEAN : Type<Boolean> {
            override val default = false
            // getBoolean returns false both for a stored false and for a missing key, so a false
            // result counts as present only if contains confirms the key.
            override fun read(prefs: Preferences, name: String) =
                Option(prefs.getBoolean(name, false)).filter { it || prefs.contains(name) }

            override fun read(prefs: Preferences, name: String, default: Boolean) =
                prefs.getBoolean(name, default)

            override fun write(prefs: Editor, name: String, value: Boolean) =
                prefs.putBoolean(name, value)
        }

        object INT : Type<Int> {
            // Sentinel default; only treated as absent when the key is really missing.
            private const val MISSING = -7725612
            override val default = 0
            /**
             * Same scheme as BOOLEAN. Only a result equal to MISSING needs the contains check.
             */
            override fun read(prefs: Preferences, name: String) =
                Option(prefs.getInt(name, MISSING)).filter { it != MISSING || prefs.contains(name) }

            override fun read(prefs: Preferences, name: String, default: Int) =
                prefs.getInt(name, default)

            override fun write(prefs: Editor, name: String, value: Int) =
                prefs.putInt(name, value)
        }

        object LONG : Type<Long> {
            /**
             * Same sentinel scheme as INT, applied to long values.
             */
            private const val MISSING = -128640125231
            override val default = 0L

            override fun read(prefs: Preferences, name: String) =
                Option(prefs.getLong(name, MISSING)).filter { it != MISSING || prefs.contains(name) }

            override fun read(prefs: Preferences, name: String, default: Long) =
                prefs.getLong(name, default)

            override fun write(prefs: Editor, name: String, value: Long) =
                prefs.putLong(name, value)
        }

        object FLOAT : Type<Float> {
            /**
             * Same sentinel scheme as INT, applied to float values.
             */
            private const val MISSING = 97123.125F
            override val default = 0F
            override fun read(prefs: Preferences, name: String) =
                Option(prefs.getFloat(name, MISSING)).filter { it != MISSING || prefs.contains(name) }

            override fun read(prefs: Preferences, name: String, default: Float) =
                prefs.getFloat(name, default)

            override fun write(prefs: Editor, name: String, value: Float) =
                prefs.putFloat(name, value)
        }

        object STRING : Type<String> {
            override val default = ""
            /**
             * Relies on getString returning null for a missing key.
             */
            override fun read(prefs: Preferences, name: String) =
                Option(prefs.getString(name, null))

            override fun read(prefs: Preferences, name: String, default: String): String =
                prefs.getString(name, default)!!

            override fun write(prefs: Editor, name: String, value: String) =
                prefs.putString(name, value)
        }

        @Suppress("RemoveExplicitTypeArguments")
        object STRING_SET : Type<Set<String>> {
            override val default: Set<String> = ImmutableSet.of()
            /**
             * ImmutableSet.copyOf gives callers a snapshot that is separate from the set instance
             * returned by the preferences.
             */
            override fun read(prefs: Preferences, name: String): Option<Set<String>> =
                Option(prefs.getStringSet(name, null)).map { ImmutableSet.copyOf(it) }

            override fun read(prefs: Preferences, name: String, default: Set<String>): Set<String> =
                prefs.getStringSet(name, null)?.let { ImmutableSet.copyOf(it) } ?: default

            override fun write(prefs: Editor, name: String, value: Set<String>) =
                prefs.putStringSet(name, value)
        }

        companion object {
            /**
             * Stored as the canonical UUID string. The all-zero UUID serves as the type default.
             */
            val UUID: Type<UUID> = STRING.derive(
                java.util.UUID::toString,
                java.util.UUID::fromString,
                java.util.UUID(0, 0)
            )
            /**
             * Stored as epoch milliseconds, so anything below a millisecond is dropped. Example:
             * 1.0005 s is stored as 1000 and reads back as exactly 1 s.
             */
            val INSTANT: Type<Instant> = LONG.derive(
                { it.truncatedTo(ChronoUnit.MILLIS).toEpochMilli() },
                Instant::ofEpochMilli,
                Instant.EPOCH
            )
        }
    }

    class Factory(
        val preferences: Preferences,
        val executor: Executor
    ) {
        /**
         * Uses a caller-chosen default in place of type.default.
         */
        operator fun <T : Any> invoke(name: String, type: Type<T>, default: T): LiveSetting<T> =
            LiveSetting(name, default, preferences, executor, type)

        operator fun <T : Any> invoke(name: String, type: Type<T>): LiveSetting<T> =
            LiveSetting(name, type.default, preferences, executor, type)

        fun boolean(name: String, default: Boolean = false): LiveSetting<Boolean> =
            invoke(name, Type.BOOLEAN, default)

        fun string(name: String, default: String = ""): LiveSetting<String> =
            invoke(name, Type.STRING, default)

        @Suppress("RemoveExplicitTypeArguments")
        fun stringSet(
            name: String,
            default: Set<String> = ImmutableSet.of()
        ): LiveSetting<Set<String>> =
            invoke(name, Type.STRING_SET, ImmutableSet.copyOf(default))

        fun integer(name: String, default: Int = 0): LiveSetting<Int> =
            invoke(name, Type.INT, default)

        fun long(name: String, default: Long = 0L): LiveSetting<Long> =
            invoke(name, Type.LONG, default)

        fun float(name: String, default: Float = 0F): LiveSetting<Float> =
            invoke(name, Type.FLOAT, default)

        companion object {
            // Uses the context's default shared preferences file.
            operator fun invoke(context: Context, executor: Executor) =
                Factory(PreferenceManager.getDefaultSharedPreferences(context), executor)

            operator fun invoke(context: Context, scheduler: Scheduler) =
                Factory(PreferenceManager.getDefaultSharedPreferences(context), scheduler)

            operator fun invoke(context: Context) =
                Factory(PreferenceManager.getDefaultSharedPreferences(context))

            // Adapts the scheduler to an Executor, so each refresh worker runs as one
            // scheduleDirect task.
            operator fun invoke(preferences: Preferences, scheduler: Scheduler) =
                Factory(preferences, Executor { scheduler.scheduleDirect(it) })

            operator fun invoke(preferences: Preferences): Factory {
                // Without a scheduler, refresh reads run on the Rx io scheduler.
                val scheduler = Schedulers.io()
                return Factory(preferences, Executor { scheduler.scheduleDirect(it) })
            }
        }
    }
}
