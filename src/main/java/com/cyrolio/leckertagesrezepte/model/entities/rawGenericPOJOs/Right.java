/*
 * One rights entry with name, scope, value, start date and end date, all kept as plain strings.
 */
package com.cyrolio.leckertagesrezepte.model.entities.rawGenericPOJOs;

public class Right {

    public String startDate = "";
    public String scope = "";
    public String value = "";
    public String name = "";
    public String endDate = "";

}
