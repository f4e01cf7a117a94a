/*
 * Resize settings: mode and gravity strings plus target width and height, zero by default.
 */
package com.cyrolio.leckertagesrezepte.model.entities.rawGenericPOJOs;

public class Resize {

    public String mode = "";
    public String gravity = "";
    public int width = 0;
    public int height = 0;

}
