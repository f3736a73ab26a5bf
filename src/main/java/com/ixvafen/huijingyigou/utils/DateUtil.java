/*
 * Reads today's year, month and day from the default Calendar, measures a month's length and
 * formats dates.
 */
package com.ixvafen.huijingyigou.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 1 = January.
     */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Days in the month, with month 1 = January; leap years give February 29 days.
     */
    public static int calculateDaysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear() drops the current date and time of day, so only the fields set below count; for
        // example, month 4 gives index 3 and 30 days.
        c.clear();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static String dateToString(Date date, String pattern) {
        // A new SimpleDateFormat is made on every call, since one instance must not be shared
        // between threads; the default locale shapes texts such as month names.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
