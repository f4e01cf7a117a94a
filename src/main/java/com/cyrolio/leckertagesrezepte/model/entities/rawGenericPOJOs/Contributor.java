/*
 * Holds one contributor's name and contribution text, both empty strings on construction.
 */
package com.cyrolio.leckertagesrezepte.model.entities.rawGenericPOJOs;

public class Contributor {

    public String contribution = "";
    public String name = "";

}
