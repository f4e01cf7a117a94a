/*
 * Holds one LeckerDe block, created up front so it starts non-null.
 */
package com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs;

public class CustomData {

    public LeckerDe leckerDe = new LeckerDe();

}
