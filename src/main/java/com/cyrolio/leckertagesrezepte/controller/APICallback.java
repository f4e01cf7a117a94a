package com.cyrolio.leckertagesrezepte.controller;

/**
 * Told by ControllerContent how a search request ended once its results are known.
 */
public interface APICallback {
    void onResult();

    void onResultEmpty();
}
