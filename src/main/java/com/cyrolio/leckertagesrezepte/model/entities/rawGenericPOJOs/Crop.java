/*
 * Four integer crop values (width, height and x/y offsets), all zero on construction.
 */
package com.cyrolio.leckertagesrezepte.model.entities.rawGenericPOJOs;

public class Crop {

    public int width = 0;
    public int xOffset = 0;
    public int yOffset = 0;
    public int height = 0;

}
