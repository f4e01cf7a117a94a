package com.cyrolio.leckertagesrezepte.screen.settings

import com.cyrolio.utils.Option

/**
 * The tuple is built only in the innermost map, once all five options have yielded values.
 */
fun <A : Any, B : Any, C : Any, D : Any, E : Any> Tuple5<Option<A>, Option<B>, Option<C>, Option<D>, Option<E>>.sequence(): Option<Tuple5<A, B, C, D, E>> =
  first.flatMap { a1 ->
    second.flatMap { a2 ->
      third.flatMap { a3 ->
        fourth.flatMap { a4 ->
          fifth.map { Tuple5(a1, a2, a3, a4, it) }
        }
      }
    }
  }
