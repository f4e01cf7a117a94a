/*
 * Keeps the newest value of each of five inputs and, after all five have been set at least once,
 * recomputes the combination on every further set and hands it to facade. Each setter stores its
 * value before testing the mask, and the new argument is passed directly to the combiner alongside
 * the four cached ones. The ready mask is never reset.
 */
package com.cyrolio.utils.livedata;

import java.util.function.Consumer;

final class CombineHelper5<A1, A2, A3, A4, A5, R> {

    private final Consumer<? super R> facade ;
    private final Function5<? super A1, ? super A2, ? super A3, ? super A4, ? super A5, ? extends R> combiner ;
    
    private A1 value1 ;
    private A2 value2 ;
    private A3 value3 ;
    private A4 value4 ;
    private A5 value5 ;
    
    private int ready = 0 ;
    
    CombineHelper5(Consumer<? super R> facade, Function5<? super A1, ? super A2, ? super A3, ? super A4, ? super A5, ? extends R> combiner) {
        this.combiner = combiner ;
        this.facade = facade;
    }
    
    void set1(A1 value) {
        value1 = value ;
        // The first emission happens on whichever setter supplies the last missing bit of 0b11111;
        // earlier calls only store their value.
        if ((ready |= 0b00001) == 0b11111) {
            facade.accept(combiner.apply(value, value2, value3, value4, value5)) ;
        }
    }

    void set2(A2 value) {
        value2 = value ;
        if ((ready |= 0b00010) == 0b11111) {
            facade.accept(combiner.apply(value1, value, value3, value4, value5)) ;
        }
    }

    void set3(A3 value) {
        value3 = value ;
        if ((ready |= 0b00100) == 0b11111) {
            facade.accept(combiner.apply(value1, value2, value, value4, value5)) ;
        }
    }

    void set4(A4 value) {
        value4 = value ;
        if ((ready |= 0b01000) == 0b11111) {
            facade.accept(combiner.apply(value1, value2, value3, value, value5)) ;
        }
    }

    void set5(A5 value) {
        value5 = value ;
        if ((ready |= 0b10000) == 0b11111) {
            facade.accept(combiner.apply(value1, value2, value3, value4, value)) ;
        }
    }

    /**
     * Five-argument counterpart of BiFunction, used as the combiner type.
     */
    @FunctionalInterface interface Function5<A1, A2, A3, A4, A5, R> { R apply(A1 a1, A2 a2, A3 a3, A4 a4, A5 a5) ; }

}
