/*
 * Callback base whose right-click hook does nothing unless a subclass overrides it.
 */
package com.cyrolio.leckertagesrezepte.util;

public abstract class SwipeControllerActions {
    public void onRightClicked(int position) {}
}
