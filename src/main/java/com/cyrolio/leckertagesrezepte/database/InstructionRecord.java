/*
 * Room entity storing one instruction step as a row, linked to its recipe through recipeId.
 */
package com.cyrolio.leckertagesrezepte.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class InstructionRecord {

  @PrimaryKey(autoGenerate = true) public int id;
  public String step;
  public String recipeId;

  public InstructionRecord(String step, String recipeId) {
    this.step = step;
    this.recipeId = recipeId;
  }
}
