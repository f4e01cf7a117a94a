/*
 * Shows long toasts near the top of the screen, each built from the custom toast layout inflated
 * through a fragment's inflater. The cookbook toasts fill a formatted string resource with color
 * values and names and render it as HTML. The ingredient toast picks a message by how many
 * ingredients were added and hands it to the white-on-black variant. Each method needs a fragment
 * whose view has already been created, because it looks up the toast container in that view.
 */
package com.cyrolio.leckertagesrezepte.util;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.cyrolio.leckertagesrezepte.R;
import com.cyrolio.leckertagesrezepte.database.IngredientModified;

import java.util.List;

public class ToastUtils {

    /**
     * Shorthand for the adding message; it passes isAdd as true.
     */
    public static void showToast(Context context, String recipeTitle, String cookBookName, Fragment fragment) {
        showToast(context, recipeTitle, cookBookName, fragment, true);
    }
    /**
     * showToast()
     * Show toast with custom layout and info what recipe and action
     * @param context context
     * @param recipeTitle   recipe title to display
     * @param cookBookName  cook book name to display
     * @param fragment  fragment to display toast
     * @param isAdd - to display differnt msg for adding and removing cook book
     */
    public static void showToast(Context context, String recipeTitle, String cookBookName, Fragment fragment, Boolean isAdd) {

        String WillBeAdded;
        // Colors are resolved to ARGB ints and passed as decimal strings, in the order color,
        // title, black, name, to match the placeholders of the chosen resource.
        int color = context.getResources().getColor(R.color.magenta);
        int colorBlack = context.getResources().getColor(R.color.black);
        // isAdd is a boxed Boolean, so a null value throws when it is unboxed here.
        int resID = isAdd ? R.string.cookbook_recipe_will_be_added : R.string.cookbook_recipe_will_be_removed;
        WillBeAdded = context.getString(resID, Integer.toString(color),
                recipeTitle,
                Integer.toString(colorBlack),
                cookBookName);

        // getView() is null until the fragment's view exists, so calling this earlier throws; the
        // container found there is passed to inflate as its root.
        LayoutInflater inflater = fragment.getLayoutInflater();
        ViewGroup root = (ViewGroup) fragment.getView().findViewById(R.id.custom_toast_container);
        View layout = inflater.inflate(R.layout.custom_toast, root);

        TextView text = (TextView) layout.findViewById(R.id.toast_text);
        // The resource text contains markup, so it is parsed by Html.fromHtml rather than set as
        // plain text.
        text.setText(Html.fromHtml(WillBeAdded));
        text.setGravity(Gravity.CENTER_HORIZONTAL);

        Toast toast = new Toast(context);
        // The toast is placed at the top, offset 100 pixels down, and kept for the long duration.
        toast.setGravity(Gravity.TOP, 0, 100);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * showCookBookNameExists
     * Show toast to inform user that cookbook with such name already exists
     * @param context   context
     * @param cookBookName  cook book name
     * @param fragment      current fragment to display toast
     */
    public static void showCookBookNameExists(Context context, String cookBookName, Fragment fragment) {
        String WillBeAdded;
        int color = context.getResources().getColor(R.color.magenta);
        // Only the name is highlighted here: the resource gets the color as a decimal string, then
        // the cook book name.
        WillBeAdded = context.getString(R.string.cookbook_already_exists, Integer.toString(color), cookBookName);

        LayoutInflater inflater = fragment.getLayoutInflater();
        // Same precondition as showToast: the fragment's view must already exist.
        ViewGroup root = (ViewGroup) fragment.getView().findViewById(R.id.custom_toast_container);
        View layout = inflater.inflate(R.layout.custom_toast, root);

        TextView text = (TextView) layout.findViewById(R.id.toast_text);
        text.setText(Html.fromHtml(WillBeAdded));
        text.setGravity(Gravity.CENTER_HORIZONTAL);

        Toast toast = new Toast(context);
        toast.setGravity(Gravity.TOP, 0, 100);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * showWhiteToastOnBlackBackground()
     * Show toast with custom layout and info with white text on black background
     * @param context context
     * @param text  message to display
     * @param fragment fragment to display toast
     */
    public static void showWhiteToastOnBlackBackground(Context context, String text, Fragment fragment) {

        LayoutInflater inflater = fragment.getLayoutInflater();
        ViewGroup root = (ViewGroup) fragment.getView().findViewById(R.id.custom_toast_container);
        View layout = inflater.inflate(R.layout.custom_toast, root);

        TextView toastText = (TextView) layout.findViewById(R.id.toast_text);

        // Unlike the two cookbook toasts, the text is set as plain text without HTML parsing and
        // then colored white.
        toastText.setText(text);
        toastText.setGravity(Gravity.CENTER_HORIZONTAL);
        toastText.setTextColor(context.getResources().getColor(R.color.text_color_white));

        // The container is looked up in the inflated layout and painted black so the white text
        // stays readable.
        LinearLayout wrapper = (LinearLayout) layout.findViewById(R.id.custom_toast_container);
        wrapper.setBackgroundColor(context.getResources().getColor(R.color.black));

        Toast toast = new Toast(context);
        toast.setGravity(Gravity.TOP, 0, 100);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * The item count as put into recipe_detail_toast_ingredients_from_two_to_twelve: the number
     * word for 2 to 12 (as in toastMessage), the digits for any other count.
     */
    public static String formatItemCount(Context context, int count) {
        // Index 0 holds the word for two, so a count maps to words[count - 2]; the entries must
        // stay in ascending order from two to twelve.
        int[] words = {
                R.string.recipe_detail_toast_ingredients_number_two,
                R.string.recipe_detail_toast_ingredients_number_three,
                R.string.recipe_detail_toast_ingredients_number_four,
                R.string.recipe_detail_toast_ingredients_number_five,
                R.string.recipe_detail_toast_ingredients_number_six,
                R.string.recipe_detail_toast_ingredients_number_seven,
                R.string.recipe_detail_toast_ingredients_number_eight,
                R.string.recipe_detail_toast_ingredients_number_nine,
                R.string.recipe_detail_toast_ingredients_number_ten,
                R.string.recipe_detail_toast_ingredients_number_eleven,
                R.string.recipe_detail_toast_ingredients_number_twelve,
        };
        // For example, 5 gives words[3], the word for five, while 1, 13 or a negative count fall
        // through to their digits, such as "13".
        return count >= 2 && count <= 12 ? context.getString(words[count - 2]) : Integer.toString(count);
    }

    /**
     * ToastMessage
     * Show toast to use about added ingredients to cart
     *
     * @param allIngredientsAdded   boolean that indicate that all ingredients are added to cart
     * @param listIngredients       list of ingredient that are added to cart
     */
    public static void toastMessage(boolean allIngredientsAdded, List<IngredientModified> listIngredients, Context context, Fragment fragment) {

        String msgText = null;

        // A full cart takes precedence over any count, so the list size is not read in that case.
        if (allIngredientsAdded) {
            msgText = context.getResources().getString(R.string.recipe_detail_toast_ingredients_all);
        } else if (listIngredients.size() == 1) {
            msgText = context.getResources().getString(R.string.recipe_detail_toast_ingredients_one);
        } else {
            // stringNumber stays null for any size outside 2 to 12, which selects the other
            // message below.
            String stringNumber = null;
            switch (listIngredients.size()) {
                case 2:
                    stringNumber = context.getResources().getString(R.string.recipe_detail_toast_ingredients_number_two);
                    break;
                case 3:
                    stringNumber = context.getResources().getString(R.string.recipe_detail_toast_ingredients_number_three);
                    break;
                case 4:
                    stringNumber = context.getResources().getString(R.string.recipe_detail_toast_ingredients_number_four);
                    break;
                case 5:
                    stringNumber = context.getResources().getString(R.string.recipe_detail_toast_ingredients_number_five);
                    break;
                case 6:
                    stringNumber = context.getResources().getString(R.string.recipe_detail_toast_ingredients_number_six);
                    break;
                case 7:
                    stringNumber = context.getResources().getString(R.string.recipe_detail_toast_ingredients_number_seven);
                    break;
                case 8:
                    stringNumber = context.getResources().getString(R.string.recipe_detail_toast_ingredients_number_eight);
                    break;
                case 9:
                    stringNumber = context.getResources().getString(R.string.recipe_detail_toast_ingredients_number_nine);
                    break;
                case 10:
                    stringNumber = context.getResources().getString(R.string.recipe_detail_toast_ingredients_number_ten);
                    break;
                case 11:
                    stringNumber = context.getResources().getString(R.string.recipe_detail_toast_ingredients_number_eleven);
                    break;
                case 12:
                    stringNumber = context.getResources().getString(R.string.recipe_detail_toast_ingredients_number_twelve);
                    break;
            }
            // Sizes 2 to 12 fill the two-to-twelve string with the number word; any other size,
            // including 0 since it is neither 1 nor matched by the switch, fills the
            // thirteen-and-more string with the int size, so 13 appears as digits.
            msgText = stringNumber == null ? context.getString(R.string.recipe_detail_toast_ingredients_from_thirteen_and_more, listIngredients.size()) : context.getString(R.string.recipe_detail_toast_ingredients_from_two_to_twelve, stringNumber);
        }

        // The chosen message is plain text, so it goes through the white-on-black toast.
        showWhiteToastOnBlackBackground(context, msgText, fragment);
    }

}
