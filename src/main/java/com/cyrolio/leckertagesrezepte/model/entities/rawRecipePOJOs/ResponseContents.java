/*
 * Plain data holder: the public int counters start at zero and results starts as an empty
 * ArrayList, so results is non-null until reassigned.
 */
package com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs;

import java.util.ArrayList;
import java.util.List;

public class ResponseContents {
    public int offset = 0;
    public int limit = 0;
    public int total = 0;
    public int tookEs = 0;
    public List<Result> results = new ArrayList<>();
    public int took = 0;
}
