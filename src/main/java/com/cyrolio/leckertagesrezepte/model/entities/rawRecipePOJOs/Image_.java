/*
 * Image descriptors: title, credit, alt text, id, variant tag, SEO name and MIME type strings,
 * plus a primary flag that starts false.
 */
package com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs;

public class Image_ {

    public String imageTitle = "";
    public String imageCredit = "";
    public String imageAltText = "";
    public boolean isPrimary = false;
    public String imageId = "";
    public String variantTag = "";
    public String seoName = "";
    public String mimetype = "";

}
