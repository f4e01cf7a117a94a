/*
 * Carries a single string id, empty until it is set.
 */
package com.cyrolio.leckertagesrezepte.model.entities.rawGenericPOJOs;

public class Credit {

    public String id = "";

}
