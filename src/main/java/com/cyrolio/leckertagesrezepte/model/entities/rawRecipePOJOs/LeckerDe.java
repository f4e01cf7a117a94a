/*
 * Recipe tags: occasions, dish types, print categories and free tags as string lists, and
 * equipment as a list of untyped objects. Difficulty is held twice, as a number and as text.
 */
package com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs;

import java.util.ArrayList;
import java.util.List;

public class LeckerDe {

    public List<String> occasions = new ArrayList<>();
    public List<Object> equipment = new ArrayList<>(); // TODO find and cast a proper type of object
    public List<String> dishType = new ArrayList<>();
    public List<String> printCategory = new ArrayList<>();
    public List<String> tags = new ArrayList<>();
    public int difficulty = 0;
    public String difficultyText = "";

}
