/*
 * Stand-in for com.elronex.ElroNex (ElroNex push SDK, not served here). No push server: the topics
 * dialog is a plain AlertDialog listing the topics from the system property "elronex.topics"
 * (comma-separated); the chosen topics are kept in the stand-in's SharedPreferences.
 */
package com.elronex;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public final class ElroNex {
    private final Context mContext;

    private ElroNex(Context context) {
        mContext = context;
    }

    public static ElroNex getInstance(Context context) {
        return new ElroNex(context);
    }

    public void showTopicsDialog() {
        String[] topics = System.getProperty("elronex.topics", "Rezept des Tages,Neue Rezeptpakete").split(",");
        SharedPreferences prefs = mContext.getSharedPreferences("standin_elronex", Context.MODE_PRIVATE);
        Set<String> chosen = new HashSet<>(prefs.getStringSet("topics", new HashSet<>()));
        boolean[] checked = new boolean[topics.length];
        for (int i = 0; i < topics.length; i++) checked[i] = chosen.contains(topics[i]);
        new AlertDialog.Builder(mContext)
                .setTitle("Benachrichtigungen")
                .setMultiChoiceItems(topics, checked, (dialog, which, isChecked) -> {
                    if (isChecked) chosen.add(topics[which]); else chosen.remove(topics[which]);
                })
                .setPositiveButton(android.R.string.ok, (dialog, which) -> prefs.edit().putStringSet("topics", chosen).apply())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
