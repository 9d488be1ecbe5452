package com.bm001.arena.util.time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers; every method returns a new Date and leaves its argument unchanged. Weeks start on
 * Monday.
 */
public class DateUtil {

    /**
     * Date and time without separators, safe in file names.
     */
    public static final SimpleDateFormat DATE_FORMATER_FULL = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
    public static final SimpleDateFormat DATE_FORMATER_DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * Sets the given fields (month 1-12, day of month, hour 0-23, minute, second); -1 keeps a
     * field. Setting the second also clears the milliseconds.
     */
    public static Date setTime(Date date, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        if (month != -1) {
            calendar.set(Calendar.MONTH, month - 1);
        }
        if (day != -1) {
            calendar.set(Calendar.DAY_OF_MONTH, day);
        }
        if (hour != -1) {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
        }
        if (minute != -1) {
            calendar.set(Calendar.MINUTE, minute);
        }
        if (second != -1) {
            calendar.set(Calendar.SECOND, second);
            calendar.set(Calendar.MILLISECOND, 0);
        }
        return calendar.getTime();
    }

    /**
     * The Monday of the date's week, same time of day.
     */
    public static Date getThisWeekMonday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Days since Monday: MONDAY (2) gives 0, SUNDAY (1) gives 6.
        int daysSinceMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DATE, -daysSinceMonday);
        return calendar.getTime();
    }

    /**
     * The Monday of the week before the date's week, same time of day.
     */
    public static Date geLastWeekMonday(Date date) {
        return addDay(getThisWeekMonday(date), -7);
    }

    public static Date addDay(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }
}
