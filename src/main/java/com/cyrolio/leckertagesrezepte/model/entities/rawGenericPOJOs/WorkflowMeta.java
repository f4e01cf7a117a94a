/*
 * Wraps a single status string, empty until it is set.
 */
package com.cyrolio.leckertagesrezepte.model.entities.rawGenericPOJOs;

public class WorkflowMeta {

    public String status = "";

}
