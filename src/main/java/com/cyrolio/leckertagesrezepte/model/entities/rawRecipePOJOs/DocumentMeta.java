/*
 * Recipe metadata: foreign id and credit references, a locale string, community and sponsored
 * flags, and a taxonomy list.
 */
package com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs;

import com.cyrolio.leckertagesrezepte.model.entities.rawGenericPOJOs.Credit;
import com.cyrolio.leckertagesrezepte.model.entities.rawGenericPOJOs.ForeignId;

import java.util.ArrayList;
import java.util.List;

public class DocumentMeta {

    public List<ForeignId> foreignIds = new ArrayList<>();
    public List<Credit> credits = new ArrayList<>();
    public boolean community = false;
    public String locale = "";
    public boolean sponsored = false;
    /**
     * Taxonomy entries are typed Object, so callers must check or cast each entry before use.
     */
    public List<Object> taxonomies = new ArrayList<>();

}
