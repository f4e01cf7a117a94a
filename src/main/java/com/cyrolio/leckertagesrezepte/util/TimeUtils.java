/*
 * Builds timestamp strings from the device clock in the default locale and time zone: one for late
 * in the current day and one for the day 1000 days back.
 */
package com.cyrolio.leckertagesrezepte.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Class with util methods related to time handling
 */
public class TimeUtils {

    public static String getlocalDate() {
        Calendar calendar = Calendar.getInstance();
        // Moves the time to 23:59 on the current day; seconds and milliseconds keep their current
        // values.
        calendar.set(Calendar.HOUR_OF_DAY, 23);  //Calendar.HOUR for 12 hour scale
        calendar.set(Calendar.MINUTE, 59);
        Date today = calendar.getTime();
        // The Z pattern appends the zone offset, so the result carries date, time and offset
        // together.
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
        return simpleDateFormat.format(today);
    }


    public static String getlocalDateMinus1000() {
        Calendar calendar = Calendar.getInstance();
        // add rolls over months and years, so this lands exactly 1000 calendar days before today,
        // formatted as a date only.
        calendar.add(Calendar.DAY_OF_MONTH, -1000);
        Date today = calendar.getTime();
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return simpleDateFormat.format(today);
    }

}
