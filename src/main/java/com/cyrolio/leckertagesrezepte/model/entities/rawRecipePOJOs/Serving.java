/*
 * Serving size: yield and unit strings plus an integer quantity, zero by default.
 */
package com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs;

public class Serving {

    public String yield = "";
    public String servingUnit = "";
    public int quantity = 0;

}
