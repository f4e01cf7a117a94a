/*
 * Caches the latest value of each of two inputs and, once both have arrived, passes the combiner's
 * result for the current pair to facade on every set. Each bit of ready marks one input seen and
 * is never cleared.
 */
package com.cyrolio.utils.livedata;

import java.util.function.BiFunction;
import java.util.function.Consumer;

final class CombineHelper2<A1, A2, R> {

    private final Consumer<? super R> facade ;
    private final BiFunction<? super A1, ? super A2, ? extends R> combiner ;
    
    private A1 value1 ;
    private A2 value2 ;
    
    private int ready = 0 ;

    CombineHelper2(Consumer<? super R> facade, BiFunction<? super A1, ? super A2, ? extends R> combiner) {
        this.combiner = combiner ;
        this.facade = facade ;
    }

    void set1(A1 value) {
        value1 = value ;
        // Example: set1 leaves ready at 0b01 and emits nothing; a later set2 makes it 0b11 and
        // emits.
        if ((ready |= 0b01) == 0b11) {
            facade.accept(combiner.apply(value, value2)) ;
        }
    }

    void set2(A2 value) {
        value2 = value ;
        if ((ready |= 0b10) == 0b11) {
            facade.accept(combiner.apply(value1, value)) ;
        }
    }

}
