/*
 * Keeps the newest value of each of four inputs and, after all four have been set at least once,
 * recomputes the combination on every further set and hands it to facade. The ready mask gains one
 * bit per input and is never reset, so emissions continue for every later update.
 */
package com.cyrolio.utils.livedata;

import java.util.function.Consumer;

final class CombineHelper4<A1, A2, A3, A4, R> {

    private final Consumer<? super R> facade ;
    private final Function4<? super A1, ? super A2, ? super A3, ? super A4, ? extends R> combiner ;
    
    private A1 value1 ;
    private A2 value2 ;
    private A3 value3 ;
    private A4 value4 ;
    
    private int ready = 0 ;
    
    CombineHelper4(Consumer<? super R> facade, Function4<? super A1, ? super A2, ? super A3, ? super A4, ? extends R> combiner) {
        this.combiner = combiner ;
        this.facade = facade ;
    }
    
    void set1(A1 value) {
        value1 = value ;
        // Example: after set2, set3 and set4 the mask is 0b1110, so this first set1 completes it
        // to 0b1111 and triggers the first emission.
        if ((ready |= 0b0001) == 0b1111) {
            facade.accept(combiner.apply(value, value2, value3, value4)) ;
        }
    }

    void set2(A2 value) {
        value2 = value ;
        if ((ready |= 0b0010) == 0b1111) {
            facade.accept(combiner.apply(value1, value, value3, value4)) ;
        }
    }

    void set3(A3 value) {
        value3 = value ;
        if ((ready |= 0b0100) == 0b1111) {
            facade.accept(combiner.apply(value1, value2, value, value4)) ;
        }
    }

    void set4(A4 value) {
        value4 = value ;
        if ((ready |= 0b1000) == 0b1111) {
            facade.accept(combiner.apply(value1, value2, value3, value)) ;
        }
    }

    @FunctionalInterface interface Function4<A1, A2, A3, A4, R> { R apply(A1 a1, A2 a2, A3 a3, A4 a4) ; }

}
