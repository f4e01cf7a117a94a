/*
 * Answers display questions (screen size per orientation, orientation, large-screen class and dp
 * to pixel conversion) and wires touch listeners that hide the soft keyboard. Screen width and
 * height are measured once per orientation and cached in static fields, where 0 means not yet
 * measured. Later calls return the cached value without asking the display again. The keyboard
 * helper walks a view tree recursively, so every non-text view dismisses the keyboard when
 * touched.
 */
package com.cyrolio.leckertagesrezepte.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;

public class UtilSystem {
    private static final String TAG = UtilSystem.class.getName();
    private static AlertDialog dialog;
    private static boolean isLowMem;
    private static boolean isLowMemInitialized;
    private static int screenWidthLand;
    private static int screenHeightLand;
    private static int screenWidthPort;
    private static int screenHeightPort;

    /**
     * Throwing here blocks instantiation even through reflection; every member is used statically.
     */
    private UtilSystem() {
        throw new RuntimeException();
    }

    /**
     * Measures through the default display only when the cache for the current orientation is 0; a
     * null context returns the portrait cache, which is 0 if it was never measured.
     */
    public static int getScreenWidth(@Nullable Context context) {
        if (context != null) {
            boolean isLand = UtilSystem.isLand(context);
            if ((!isLand && screenWidthPort == 0) || (isLand && screenWidthLand == 0)) {
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                Display display = windowManager.getDefaultDisplay();
                Point size = new Point();
                // getSize fills the pixel size for the current rotation, which is why each
                // orientation keeps its own field.
                display.getSize(size);
                if (!isLand) {
                    screenWidthPort = size.x;
                } else {
                    screenWidthLand = size.x;
                }
            }
            if (!isLand) {
                return screenWidthPort;
            } else {
                return screenWidthLand;
            }
        } else {
            return screenWidthPort;
        }
    }

    /**
     * Mirrors getScreenWidth, using the y size and its own pair of per-orientation caches.
     */
    public static int getScreenHeight(@Nullable Context context) {
        if (context != null) {
            boolean isLand = UtilSystem.isLand(context);
            if ((!isLand && screenHeightPort == 0) || (isLand && screenHeightLand == 0)) {
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                Display display = windowManager.getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                if (!isLand) {
                    screenHeightPort = size.y;
                } else {
                    screenHeightLand = size.y;
                }
            }
            if (!isLand) {
                return screenHeightPort;
            } else {
                return screenHeightLand;
            }
        } else {
            return screenHeightPort;
        }
    }

    public static boolean isLand(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isLarge(Context context) {
        // Masking screenLayout keeps only the size bits, so large and xlarge screens pass; a null
        // context, resources or configuration gives false.
        return context != null && context.getResources() != null
                && context.getResources().getConfiguration() != null
                && (context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static float dpToPixel(Context context, int dpi) {
        // densityDpi divided by the 160 dpi baseline gives the scale; for example, 10 dp at 480
        // dpi is 10 * 3 = 30 pixels.
        return dpi * (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    /**
     * Clears focus from form view on screen tap outside form field (all fields and nested views)
     *
     * @param view     parent view
     * @param activity for use clear focus
     */
    public static void hideKeyboardWhenUserTouchOutside(final View view, final Activity activity) {
        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {

            // setOnTouchListener replaces any listener the view already had, and views added to
            // the tree after this call get none.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard(activity);
                    view.clearFocus();
                    // Returning false leaves the touch unconsumed, so the view's own click or
                    // scroll handling still runs.
                    return false;
                }

            });
        }

        // Children are visited recursively, while EditText views get no listener, so touching a
        // field does not hide the keyboard.
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                hideKeyboardWhenUserTouchOutside(innerView, activity);
            }
        }
    }

    /**
     * Hide keyboard
     * @param activity target activity where we hide on
     */
    private static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the focused view's window token; with no focused view,
        // nothing happens.
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }
}
