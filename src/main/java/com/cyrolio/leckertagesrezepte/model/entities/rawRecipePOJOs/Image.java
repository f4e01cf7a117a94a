/*
 * Pairs a string id with its Image_ details, which are never null on construction.
 */
package com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs;

public class Image {

    public String id = "";
    public Image_ image = new Image_();

}
