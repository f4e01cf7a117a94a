/*
 * Builds chains from an Iterable by pushing each element, which reverses order; toChain reverses
 * back.
 */
@file:JvmName("ChainKt")

package com.cyrolio.utils

fun <T> Iterable<T>.toReverseChain(): Chain<T> {
    var chain: Chain<T> = Chain.empty
    for (value in this) {
        chain = Chain.push(chain, value)
    }

    return chain
}

fun <T> Iterable<T>.toChain(): Chain<T> = toReverseChain().reverse()
