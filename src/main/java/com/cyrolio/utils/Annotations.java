/*
 * Stores typed values under Key objects in an immutable map whose concrete form depends on size:
 * the shared EMPTY instance, a single-pair One, or a Many holding parallel key and value arrays
 * sorted by key creation order. Every put or putAll returns a new or existing instance and never
 * mutates the receiver, so unchanged instances and arrays are reused across results. A null value
 * means absence, so putting null removes a key and get returns null for a missing key. Holder
 * keeps one current map in a volatile field and changes it through compare-and-set retry loops.
 */
package com.cyrolio.utils;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.function.Function;

/**
 * A fully immutable map-like storage of type-safe generic key-value pairs.
 * Implemented as an immutable shallow wrapper around a key-sorted pair of arrays.
 * Keys are sorted to guarantee every consistent content has exactly one representation.
 */
public abstract class Annotations {

    /**
     * The private constructor limits subclasses to the nested EMPTY, One and Many, which putAll
     * and the cast to Many rely on.
     */
    private Annotations() {}

    /** the shared instance without any element */
    private static final Annotations EMPTY = new Annotations() {
        // The key check runs before the value check, so a null key fails even when the value is
        // null and nothing would be stored.
        @Override public <T> Annotations put(Key<T> key, T value) { requireNonNull(key) ; if (value == null) return this ; else return new One<T>(key, value) ; }
        @Override public <T> T get(Key<T> key) { return null ; }
        // Merging into the empty map yields the argument itself, with no copy.
        @Override public Annotations putAll(Annotations other) { return other ; }
    };
    
    public static Annotations empty() { return EMPTY ; }
    
    /**
     * A null argument fails with NullPointerException through the getClass call; otherwise the
     * argument is returned so the check can be used inline.
     */
    private static <T> T requireNonNull(T it) {
        it.getClass() ;
        return it ;
    }
    
    /** shared concrete case with only one element */
    private static final class One<T> extends Annotations {
        final Key<T> key ;
        final T value ;
        One(Key<T> key, T value) { super() ; this.key = key ; this.value = value ; }
        /**
         * Matching by identity agrees with Key.equals; any other key yields null.
         */
        @Override public <U> U get(Key<U> key) { return key == this.key ? key.cast(value) : null ; }
        @SuppressWarnings("unchecked")
        @Override public <U> Annotations put(Key<U> key, U value) {
            // Keys order by creation number, so a two-element Many is built with the smaller key
            // first; a null value for a different key returns this because there is nothing to
            // remove, and for the same key it drops to EMPTY.
            int flag = key.compareTo((Key<U>) this.key) ;
            if (flag < 0) return  value == null ? this :
                                                  new Many(new Key<?>[] { key, this.key },
                                                           new Object[] { value, this.value }) ;
            if (flag > 0) return  value == null ? this :
                                                  new Many(new Key<?>[] { this.key, key },
                                                           new Object[] { this.value, value }) ;
            else          return  value == null ? EMPTY :
                                                  new One<>(key, value) ;
        }
        @Override public Annotations putAll(Annotations other) {
            if (other == EMPTY) {
                return this ;
            } else if (other instanceof One) {
                Annotations.One<?> that = (Annotations.One<?>) other ;
                // Equal keys let the argument win by returning it; distinct keys give a
                // two-element Many with the earlier-created key first.
                int flag = that.key.compareTo(this.key) ;
                if (flag < 0)      return new Many(new Key<?>[] { that.key, this.key },
                                                        new Object[] { that.value, this.value }) ;
                if (flag > 0)      return new Many(new Key<?>[] { this.key, that.key },
                                                        new Object[] { this.value, that.value }) ;
                else               return other ;
            } else {
                // Here other is a Many: if it already holds this key its value wins and it is
                // returned unchanged, otherwise this pair is inserted into it.
                if (other.get(key) != null) return other ;
                else                        return other.put(key, this.value) ;
            }
        }
    }
    
    /** shared concrete case with many elements */
    private static final class Many extends Annotations {
        /**
         * Keys stay strictly ascending by creation number with values[i] belonging to keys[i];
         * each Many holds at least two entries, because removal down to one returns a One instead.
         */
        private final Key<?> keys[] ;
        private final Object values[] ;
        Many(Key<?>[] keys, Object[] values) { super() ; this.keys = keys ; this.values = values ; }
        @SuppressWarnings("unchecked")
        @Override public <T> T get(Key<T> key) {
            // Binary search relies on the sorted keys and Key.compareTo; a negative index means
            // the key is absent.
            int idx = Arrays.binarySearch(keys, key) ;
            return idx < 0 ? null : key.cast(values[idx]) ;
        }
        /**
         * The singleton's pair goes through the generic put, so its value replaces any value
         * stored here under the same key.
         */
        private <T> Annotations put(One<T> one) { return put((Key<T>)one.key, one.value) ; }
        @Override public Annotations putAll(Annotations other) {
            if (other == EMPTY) {
                return this ;
            } else if (other instanceof One) {
                return put((One<?>) other) ;
            } else {
                // Only Many remains at this point, so the cast holds; on shared keys the
                // argument's values win.
                Many that = (Many) other ;

                Key<?>[] thisKeys = this.keys ;
                Object[] thisValues = this.values ;

                Key<?>[] thatKeys = that.keys ;
                Object[] thatValues = that.values ;

                // The arrays are sized for the worst case of no shared keys and trimmed once the
                // merge ends.
                Key<?>[] resKeys = new Key<?>[thisKeys.length + thatKeys.length] ;
                Object[] resValues = new Object[thisValues.length + thatValues.length] ;
                
                int thisPk = 0;
                int thatPk = 0;
                int ptr = 0;
                
                // copyL stays true while no key was taken from this side alone, copyR likewise for the other side
                boolean copyL = true ;
                boolean copyR = true ;
                
                // A two-pointer merge of both sorted key arrays; each pass copies one key, or one
                // key present on both sides.
                while (true) {
                    if (thisPk < thisKeys.length) {
                        if (thatPk >= thatKeys.length) {
                            resKeys[ptr] = thisKeys[thisPk] ;
                            resValues[ptr] = thisValues[thisPk] ;
                            thisPk++ ;
                            ptr++ ;
                            copyL = false ;
                        } else {
                            int compare = thisKeys[thisPk].compareTo(thatKeys[thatPk]) ;
                            if (compare < 0) {
                                resKeys[ptr] = thisKeys[thisPk] ;
                                resValues[ptr] = thisValues[thisPk] ;
                                thisPk++ ;
                                ptr++ ;
                                copyL = false ;
                            } else if (compare > 0) {
                                resKeys[ptr] = thatKeys[thatPk] ;
                                resValues[ptr] = thatValues[thatPk] ;
                                thatPk++ ;
                                ptr++ ;
                                copyR = false ;
                            }  else {
                                // On equal keys the argument's value is kept and both pointers
                                // advance; the copy flags stay unchanged because the key exists on
                                // both sides.
                                resKeys[ptr] = thatKeys[thatPk] ;
                                resValues[ptr] = thatValues[thatPk] ;
                                thisPk++ ;
                                thatPk++ ;
                                ptr++ ;
                                continue ;
                            }
                        }
                    } else if (thatPk < thatKeys.length) {
                        resKeys[ptr] = thatKeys[thatPk] ;
                        resValues[ptr] = thatValues[thatPk] ;
                        thatPk++ ;
                        ptr++ ;
                        copyR = false ;
                    } else {
                        // Example: this keys {1,3} and that keys {1,2,3}: no key came from this
                        // side alone, so copyL stays true, ptr ends at 3, values are trimmed from
                        // 5 to 3 slots and thatKeys is reused.
                        if (ptr != resValues.length) resValues = Arrays.copyOf(resValues, ptr) ;
                        // reuse a key array when all keys came from one side
                        if (copyR) resKeys = thisKeys ;
                        else if (copyL) resKeys = thatKeys ;
                        else resKeys = ptr == resKeys.length ? resKeys : Arrays.copyOf(resKeys, ptr) ;
                        return new Many(resKeys, resValues) ;
                    }
                }
                
            }
        }
        // generic put
        @SuppressWarnings("unchecked")
        @Override public <U> Annotations put(Key<U> key, U value) {
            // A negative search result encodes the insertion point as -slot - 1, so -3 means the
            // new key belongs at index 2.
            int idx = Arrays.binarySearch(keys, key) ;
            if (idx < 0) {
                // Removing an absent key changes nothing, so the same instance comes back.
                if (value == null) return this ;
                // Insert new slot
                int slot = -idx - 1 ;
                // Both arrays are copied around the new slot so the receiver stays unchanged.
                Key<?>[] newKeys = new Key<?>[keys.length + 1] ;
                Object[] newValues = new Object[values.length + 1] ;
                
                System.arraycopy(keys, 0, newKeys, 0, slot) ;
                System.arraycopy(keys, slot, newKeys, slot + 1, keys.length - slot) ;
                
                System.arraycopy(values, 0, newValues, 0, slot) ;
                System.arraycopy(values, slot, newValues, slot + 1, values.length - slot) ;
                
                newKeys[slot] = key ;
                newValues[slot] = value ;
                return new Many(newKeys, newValues) ;
                
            } else if (value != null) {
                // Value replacement
                Object[] newValues = values.clone() ;
                // Only the values are copied; the keys array is shared with the new map.
                newValues[idx] = value ;
                return new Many(keys, newValues) ;
            } else if (keys.length == 2) {
                // Reduce to concrete case
                idx += 1 ;
                // Removing one of two entries leaves a One with the other: idx 0 becomes 1 and idx
                // 1 becomes 2, so idx%2 picks the remaining slot.
                return new One<>((Key<Object>) keys[idx%2], values[idx%2]) ;
            } else {
                // Slot removal
                Key<?>[] newKeys = new Key<?>[keys.length - 1] ;
                // With three or more entries both arrays are copied around idx, skipping the
                // removed slot.
                Object[] newValues = new Object[values.length - 1] ;

                System.arraycopy(keys, 0, newKeys, 0, idx) ;
                System.arraycopy(keys, idx + 1, newKeys, idx, keys.length - idx - 1) ;
                
                System.arraycopy(values, 0, newValues, 0, idx) ;
                System.arraycopy(values, idx + 1, newValues, idx, values.length - idx - 1) ;

                return new Many(newKeys, newValues) ;
            }
        }
    }
    
    /**
     * Returns the value stored under key cast to the key's type, or null when the key is absent.
     */
    public abstract <T> T get(Key<T> key) ;

    /**
     * Returns a map with key bound to value, or without key when value is null.
     */
    public abstract <T> Annotations put(Key<T> key, T value) ;
    
    /**
     * Returns the union of both maps; on a shared key the argument's value wins.
     */
    public abstract Annotations putAll(Annotations other) ;
    
    /**
     * A null value is rejected since it would mean removal; an existing value is returned as
     * Either.left, otherwise the new map as Either.right.
     */
    public <T> Either<T, Annotations> putIfAbsent(Key<T> key, T value) {
        requireNonNull(value) ;
        T val_ = get(key) ;
        if (val_ != null) return Either.left(val_) ;
        else return Either.right(put(key, value)) ;
    }

    /**
     * Keys are identities ordered by a global creation counter, so earlier keys sort first and
     * distinct keys never compare equal; the Class only casts stored values back.
     */
    public static final class Key<T> implements Comparable<Key<?>> {
        private static final AtomicLong counter = new AtomicLong(0L) ;
        private final long number ;
        private final String name ;
        private final Class<T> type ;
        private Key(String name, Class<T> type) {
            super() ;
            this.number = counter.incrementAndGet() ;
            this.name = name ;
            this.type = type ;
        }
        @Override public String toString() { return String.format(Locale.ROOT, "%s(%d, %s)", getClass().getSimpleName(), number, name) ; }
        @Override public int compareTo(Key<?> that) { return Long.compare(this.number, that.number) ; }
        @Override public boolean equals(Object o) { return o == this ; }
        @Override public int hashCode() { return Long.hashCode(number) ; }

        /**
         * A null stays null; a value of another type fails with ClassCastException from
         * Class.cast.
         */
        public T cast(Object o) { return o == null ? null : type.cast(o) ; }
        
        public static <T> Key<T> of(Class<T> clazz) { return new Key<>("(anonymous)", clazz) ; }
        /**
         * Only this factory checks its name for null.
         */
        public static <T> Key<T> of(Class<T> clazz, String name) { return new Key<>(requireNonNull(name), clazz) ; }
    }
    
    public static final class Holder {
        /**
         * The updater gives atomic reads and compare-and-set on the volatile value field without a
         * separate AtomicReference object.
         */
        private static final AtomicReferenceFieldUpdater<Holder, Annotations> UPDATER =
                AtomicReferenceFieldUpdater.newUpdater(Holder.class, Annotations.class, "value") ;
        private volatile Annotations value ;
        private Holder(Annotations annotations) { super() ; value = annotations ; }
        public Annotations getAll() { return UPDATER.get(this) ; }
        public void setAll(Annotations newAnnotations) { UPDATER.set(this, requireNonNull(newAnnotations)) ; }
        /**
         * Retries whenever another thread replaced the map between the read and the
         * compare-and-set, so modifier may run several times and should not have side effects.
         */
        public Annotations modifyAll(Function<Annotations, Annotations> modifier) {
            AtomicReferenceFieldUpdater<Holder, Annotations> upd = UPDATER ;
            Annotations oldAnnotations, newAnnotations ;
            // When modifier returns the very same instance nothing is written and the loop ends
            // without a compare-and-set.
            do {
                oldAnnotations = upd.get(this) ;
                newAnnotations = modifier.apply(oldAnnotations) ;
            } while (oldAnnotations != newAnnotations && !upd.compareAndSet(this, oldAnnotations, newAnnotations)) ;
            return newAnnotations ;
        }
        public <T> T get(Key<T> key) {
            return UPDATER.get(this).get(key) ;
        }
        /**
         * Uses the same retry loop as modifyAll with put as the change; a null newValue removes
         * the key.
         */
        public <T> void set(Key<T> key, T newValue) {
            AtomicReferenceFieldUpdater<Holder, Annotations> upd = UPDATER ;
            Annotations oldValue, newAnnotations ;
            do {
                oldValue = upd.get(this) ;
                newAnnotations = oldValue.put(key, newValue) ;
            } while (oldValue != newAnnotations && !upd.compareAndSet(this, oldValue, newAnnotations)) ;
        }

        /**
         * Both factories start from a non-null map, which get and the retry loops dereference
         * without checks.
         */
        public static Holder newEmpty() { return new Holder(EMPTY) ; }
        public static Holder newWith(Annotations value) { return new Holder(requireNonNull(value)) ; }
    }
    
}
