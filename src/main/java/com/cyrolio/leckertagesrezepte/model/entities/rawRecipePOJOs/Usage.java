/*
 * Pairs a string id with one Usage_ detail record.
 */
package com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs;

public class Usage {

    public Usage_ usage = new Usage_();
    public String id = "";

}
