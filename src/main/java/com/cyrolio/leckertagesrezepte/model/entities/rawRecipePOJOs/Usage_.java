/*
 * Publication details: year as an integer, brand, url, issue and publication date as strings, and
 * a list of publication tags.
 */
package com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs;

import java.util.ArrayList;
import java.util.List;

public class Usage_ {

    public int year = 0;
    public String brand = "";
    public List<String> publicationTags = new ArrayList<>();
    public String url = "";
    public String publicationDate = "";
    public String issue = "";

}
