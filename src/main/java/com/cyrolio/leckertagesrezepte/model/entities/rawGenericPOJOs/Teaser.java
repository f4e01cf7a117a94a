/*
 * Teaser content: an Image_ from the recipe model plus type, title, url, text and asset id
 * strings. No field is null when the object is constructed.
 */
package com.cyrolio.leckertagesrezepte.model.entities.rawGenericPOJOs;

import com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs.Image_;

public class Teaser {

    public Image_ image = new Image_();
    public String teaserType = "";
    public String title = "";
    public String url = "";
    public String text = "";
    public String assetId = "";

}
