/*
 * Pairs a Crop with a Resize, both created up front with zeroed values.
 */
package com.cyrolio.leckertagesrezepte.model.entities.rawGenericPOJOs;

public class SponsoredLogo {

    public Crop crop = new Crop();
    public Resize resize = new Resize();

}
