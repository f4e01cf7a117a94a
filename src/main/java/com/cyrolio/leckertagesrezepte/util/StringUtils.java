package com.cyrolio.leckertagesrezepte.util;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.cyrolio.leckertagesrezepte.R;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * Class with static util methods for String objects
 */
public class StringUtils {


    public static String convertNumberToDifficulty(Context context, int diff, ImageView mHatOne, ImageView mHatTwo, ImageView mHatThree) {
        switch (diff) {
            case 1:
                mHatOne.setImageDrawable(context.getResources().getDrawable(R.drawable.kitchenhat_active));
                return context.getResources().getString(R.string.recipe_detail_preparation_easy);
            case 2:
                mHatOne.setImageDrawable(context.getResources().getDrawable(R.drawable.kitchenhat_active));
                mHatTwo.setImageDrawable(context.getResources().getDrawable(R.drawable.kitchenhat_active));
                return context.getResources().getString(R.string.recipe_detail_preparation_medium);
            case 3:
                mHatOne.setImageDrawable(context.getResources().getDrawable(R.drawable.kitchenhat_active));
                mHatTwo.setImageDrawable(context.getResources().getDrawable(R.drawable.kitchenhat_active));
                mHatThree.setImageDrawable(context.getResources().getDrawable(R.drawable.kitchenhat_active));
                return context.getResources().getString(R.string.recipe_detail_preparation_hard);
            default:
                return null;
        }
    }

    /**
     * Convert quantity number to string
     *
     * @param quantity string to convert
     * @return string containing string with fraction
     */
    public static String displayQuantity(double quantity) {
        int main = (int) quantity;

        String result = "";

        // convert decimal to possible quantity - we will display 1/4, 1/2, 3/4 quantities
        double decimal = quantity - main;

        if (decimal != 0) {
            // if decimal is near to 1, we will display main + 1 and "" instead of fraction
            if (decimal > 0.875) {
                result += Integer.toString(main + 1);
            } else if (main != 0) {
                // if display fraction and also have main non zero try to concat numbers
                result += Integer.toString(main);
            }

            if ((decimal > 0.125 && decimal <= 0.375) || (decimal <= 0.125 && main == 0)) {
                // should display 1/4 - also if it between 0.125 and smaller then 0.375
                result += "\u00BC";
            } else if (decimal > 0.375 && decimal <= 0.625) {
                // should display 1/2
                result += "\u00BD";
            } else if (decimal > 0.625 && decimal <= 0.875) {
                // should display 3/4
                result += "\u00BE";
            } else {
                // should never bee here
                Log.d("QuantityConvert", "This should never happend");
            }

        } else {
            // decimal is 0 - should display only numbers like main
            result += Integer.toString(main);
        }

        return result;

    }

    public static String displayQuantity(BigDecimal quantity) {
        return displayQuantity(quantity.doubleValue());
    }

    /**
     * Convert string for quantity to numbers
     *
     * @param value string to convert
     * @return number
     */
    public static double parseQuantity(String value) {
        try {
            if (value.contains("\u2215")) {
                String[] sp = value.split("\u2215");
                return Double.parseDouble(sp[0]) / Double.parseDouble(sp[1]);
            } else if (value.contains("/")) {
                String[] sp = value.split("/");
                return Double.parseDouble(sp[0]) / Double.parseDouble(sp[1]);
            } else if (value.contains("\u2044")) {
                String[] sp = value.split("\u2044");
                return Double.parseDouble(sp[0]) / Double.parseDouble(sp[1]);
            } else if (value.contains("\u2012")) {
                String[] sp = value.split("\u2012");
                return (Double.parseDouble(sp[0]) + Double.parseDouble(sp[1])) / 2;
            } else if (value.contains("-")) {
                String[] sp = value.split("-");
                return (Double.parseDouble(sp[0]) + Double.parseDouble(sp[1])) / 2;
            } else if (value.contains("\u2013")) {
                String[] sp = value.split("\u2013");
                return (Double.parseDouble(sp[0]) + Double.parseDouble(sp[1])) / 2;
            } else if (value.contains("\u2014")) {
                String[] sp = value.split("\u2014");
                return (Double.parseDouble(sp[0]) + Double.parseDouble(sp[1])) / 2;
            } else if (value.matches("\\d*[\u00BC\u00BD\u00BE]")) {
                // the form displayQuantity writes: a whole number, then 1/4, 1/2 or 3/4
                int main = value.length() > 1 ? Integer.parseInt(value.substring(0, value.length() - 1)) : 0;
                return main + ("\u00BC\u00BD\u00BE".indexOf(value.charAt(value.length() - 1)) + 1) / 4.0;
            } else if (value.contains(",")) {
                return Double.parseDouble(value.replace(",", "."));
            } else {
                return Double.parseDouble(value);
            }
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException nfe) {
            return 0;
        }
    }

    /**
     * Return true if string is null or empty
     * @param text string to validate
     */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * convertPassMd5
     * Convert string to hashed string
     *
     * @param pass passed string
     * @return MD5 hex string, or null if MD5 is not available
     */
    public static String convertPassMd5(String pass) {
        String password = null;
        MessageDigest mdEnc;
        try {
            mdEnc = MessageDigest.getInstance("MD5");
            mdEnc.update(pass.getBytes());
            pass = new BigInteger(1, mdEnc.digest()).toString(16);
            while (pass.length() < 32) {
                pass = "0" + pass;
            }
            password = pass;
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        }
        return password;
    }

    /**
     * Format array of strings
     * @param values input values to format
     * @return formatted string join non empty values with space separator
     */
    public static String formatText(List<String> values) {
        StringBuilder result = new StringBuilder();
        String appendText = "";

        for (String text : values) {
            if (!text.isEmpty()) {
                result.append(appendText).append(text);
                appendText = " ";
            }
        }

        return result.toString();
    }

    /**
     * Join the trimmed parts with a single space, skipping null and blank parts
     * @param parts input values, e.g. prefix, name and suffix
     * @return joined string, empty if every part is null or blank
     */
    public static String concatenate(String... parts) {
        StringBuilder result = new StringBuilder();

        for (String part : parts) {
            if (part != null && !part.trim().isEmpty()) {
                if (result.length() > 0) {
                    result.append(' ');
                }
                result.append(part.trim());
            }
        }

        return result.toString();
    }

}
