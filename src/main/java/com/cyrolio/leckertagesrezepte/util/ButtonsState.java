/*
 * Package-private enum of two button states, GONE and RIGHT_VISIBLE.
 */
package com.cyrolio.leckertagesrezepte.util;

enum ButtonsState {
    GONE,
    RIGHT_VISIBLE
}
