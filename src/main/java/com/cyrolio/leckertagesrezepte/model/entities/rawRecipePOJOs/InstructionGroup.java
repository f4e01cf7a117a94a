/*
 * A named group of Instruction steps. The list starts empty rather than null.
 */
package com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs;

import java.util.ArrayList;
import java.util.List;

public class InstructionGroup {

    public String name = "";
    public List<Instruction> instructions = new ArrayList<>();

}
