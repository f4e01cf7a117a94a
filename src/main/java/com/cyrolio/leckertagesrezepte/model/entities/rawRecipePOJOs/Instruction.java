/*
 * One instruction step's text paired with its string id.
 */
package com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs;

public class Instruction {

    public String step = "";
    public String id = "";

}
