package com.cyrolio.leckertagesrezepte.util;

import android.widget.ImageView;

import com.cyrolio.leckertagesrezepte.R;
import com.squareup.picasso.Picasso;

/**
 * UtilImage Class with static methods to display and path prepare for image
 */
public class UtilImage {

    /**
     * private constructor to prevent creating a object
     */
    private UtilImage () {
    }

    /**
     * Build image path to file on url server
     *
     * @param uuid image id to find in url
     * @param w    width
     * @param h    height
     * @return absolute url to file
     */

    public static String getImageFilepath(String uuid, int w, int h, String identifier) {
        if (uuid != null)
            return "https://images.cdn.example/v2/images/" + uuid + "?brand="+ identifier + "&width=" + w + "&height=" + h + "&cropGravity=n";
        else {
            return "";
        }
    }

    /**
     * Display image
     * Load image to target ImageView using Picasso library
     *
     * @param imagePath     url to image
     * @param imageView     target image view where save image
     * @param picasso       instance to Picasso library object
     */
    public static void displayImage(String imagePath, ImageView imageView, Picasso picasso) {
        if (imageView != null) {
            picasso
                    .load(imagePath)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder).into(imageView);
        }
    }
}
