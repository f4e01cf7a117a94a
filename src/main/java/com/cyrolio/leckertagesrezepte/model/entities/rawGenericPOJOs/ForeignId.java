/*
 * Three string identifiers, fId, fName and id, each starting empty.
 */
package com.cyrolio.leckertagesrezepte.model.entities.rawGenericPOJOs;

public class ForeignId {

    public String fId = "";
    public String fName = "";
    public String id = "";

}
