/*
 * Check mark of one ingredient row; it has no setter, so the adapter replaces instances.
 */
package com.cyrolio.leckertagesrezepte.screen.detailscreen;

public class IngredientState {

    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public IngredientState(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
