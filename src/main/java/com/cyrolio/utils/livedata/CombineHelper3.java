/*
 * Caches the latest value of each of three inputs and forwards the combined result to facade on
 * every set once all three have arrived at least once. Each input owns one bit of ready, which is
 * only ever set, so a null value still counts as arrived.
 */
package com.cyrolio.utils.livedata;

import java.util.function.Consumer;

final class CombineHelper3<A1, A2, A3, R> {

    private final Consumer<? super R> facade ;
    private final Function3<? super A1, ? super A2, ? super A3, ? extends R> combiner ;
    
    private A1 value1 ;
    private A2 value2 ;
    private A3 value3 ;
    
    private int ready = 0 ;
    
    CombineHelper3(Consumer<? super R> facade, Function3<? super A1, ? super A2, ? super A3, ? extends R> combiner) {
        this.combiner = combiner ;
        this.facade = facade ;
    }
    
    void set1(A1 value) {
        value1 = value ;
        // Until the other two bits are set, the value is only stored for later combination.
        if ((ready |= 0b001) == 0b111) {
            facade.accept(combiner.apply(value, value2, value3)) ;
        }
    }

    void set2(A2 value) {
        value2 = value ;
        if ((ready |= 0b010) == 0b111) {
            facade.accept(combiner.apply(value1, value, value3)) ;
        }
    }

    void set3(A3 value) {
        value3 = value ;
        if ((ready |= 0b100) == 0b111) {
            facade.accept(combiner.apply(value1, value2, value)) ;
        }
    }

    @FunctionalInterface interface Function3<A1, A2, A3, R> { R apply(A1 a1, A2 a2, A3 a3) ; }

}
