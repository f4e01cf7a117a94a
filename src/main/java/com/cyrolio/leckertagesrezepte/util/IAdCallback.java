/*
 * Callback interface with one method, onAdShown, for implementers to supply.
 */
package com.cyrolio.leckertagesrezepte.util;

public interface IAdCallback {
    void onAdShown();
}
