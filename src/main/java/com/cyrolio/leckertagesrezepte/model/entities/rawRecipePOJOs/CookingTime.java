/*
 * Single integer cooking value, zero on construction; this class fixes no unit for it.
 */
package com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs;

public class CookingTime {

    public int cooking = 0;

}
