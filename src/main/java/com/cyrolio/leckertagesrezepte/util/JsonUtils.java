package com.cyrolio.leckertagesrezepte.util;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Class with static util methods for JSON files
 */
public class JsonUtils {

    private static final String TAG = "JsonUtils";

    /**
     * Reads a bundled asset file as UTF-8 text.
     *
     * @return the file's contents, or null when it cannot be read
     */
    public static String loadJSONFromAsset(Context context, String fileName) {
        try (InputStream is = context.getAssets().open(fileName)) {
            byte[] buffer = new byte[is.available()];
            int offset = 0;
            while (offset < buffer.length) {
                int read = is.read(buffer, offset, buffer.length - offset);
                if (read < 0) {
                    break;
                }
                offset += read;
            }
            return new String(buffer, 0, offset, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            Log.e(TAG, "could not read asset " + fileName, ex);
            return null;
        }
    }
}
