/*
 * Holds the list of Usage records, empty when first constructed.
 */
package com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs;

import java.util.ArrayList;
import java.util.List;

public class PublicationMeta {

    public List<Usage> usages = new ArrayList<>();

}
