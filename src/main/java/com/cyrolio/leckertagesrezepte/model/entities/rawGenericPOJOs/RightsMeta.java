/*
 * Holds a list of rights entries typed as Object, empty on construction.
 */
package com.cyrolio.leckertagesrezepte.model.entities.rawGenericPOJOs;

import java.util.ArrayList;
import java.util.List;

public class RightsMeta {

    public List<Object> rights = new ArrayList<>();

}
