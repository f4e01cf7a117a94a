/*
 * One page of search results: the Result list plus the integer counters limit, total, offset, took
 * and tookEs.
 */
package com.cyrolio.leckertagesrezepte.model.result;

import com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs.Result;

import java.util.ArrayList;
import java.util.List;

public class ResultContents {

    /**
     * Unlike the list, the int fields have no initializer and so start at zero.
     */
    public int limit;
    public int total;
    public int offset;
    public int tookEs;
    public int took;
    public List<Result> results = new ArrayList<>();

}
