/*
 * Holds one instruction step's text, set once and read through getStep.
 */
package com.cyrolio.leckertagesrezepte.database;

public class InstructionItem {

  private String step;

  public String getStep() {
    return step;
  }

  public InstructionItem(String step) {
    this.step = step;
  }
}
