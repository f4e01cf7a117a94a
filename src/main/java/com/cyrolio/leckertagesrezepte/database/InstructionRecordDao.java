/*
 * Declares Room operations for instruction rows: inserting one row while skipping conflicts,
 * loading every step of a recipe by recipeId, and deleting all of a recipe's steps at once.
 */
package com.cyrolio.leckertagesrezepte.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao public interface InstructionRecordDao {

  @Insert(onConflict = OnConflictStrategy.IGNORE) void insertInstruction(InstructionRecord instruction);

  @Query("select * from InstructionRecord where recipeId = :recipeId")
  List<InstructionRecord> loadInstructionsByRecipeId(String recipeId);

  @Query("delete from InstructionRecord where recipeId = :recipeId")
  void deleteInstructionsForRecipe(String recipeId);
}
