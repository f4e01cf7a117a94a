/*
 * Contract for reading and changing stored preferences: a shopping-list ingredient counter, the
 * first-run flag, a read-only tracking flag and the searched-recipe storage toggle.
 */
package com.cyrolio.leckertagesrezepte.settings;

public interface Settings {
    void increaseNumberOfIngredientsInShoppingListByOne();
    void decreaseNumberOfIngredientsInShoppingListByOne();
    void deleteAllIngredientsInShoppingList();
    int getNumberOfIngredientsInShoppingList();
    void setNotFirstRun();
    boolean isFirstRun();

    boolean isIOLTrackingEnabled();

    void setStoringOfSearchedRecipesEnabled(boolean isStoringOfSearchedRecipesEnabled);
    boolean isStoringOfSearchedRecipesEnabled();
}
