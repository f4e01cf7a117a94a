/*
 * Groups square, portrait and landscape crop rectangles, each holding its corner coordinates as
 * strings.
 */
package com.cyrolio.next.client

data class Croppings(
    val square: Rectangle,
    val portrait: Rectangle,
    val landscape: Rectangle
) {

    data class Rectangle(
        val x1: String,
        val y1: String,
        val x2: String,
        val y2: String
    )

}
