package com.as.common.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** The application's date format and date arithmetic. */
public final class DateUtils
{
    private DateUtils() {}

    /** A new format each call, since SimpleDateFormat is not thread-safe. */
    public static SimpleDateFormat getDateFormat()
    {
        return new SimpleDateFormat("dd/MM/yyyy");
    }

    /** Adds amount of the unit: "D" days, "M" months, "Y" years. */
    public static Date addToDate(Date date, int amount, String unit)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add("Y".equals(unit) ? Calendar.YEAR : "M".equals(unit) ? Calendar.MONTH : Calendar.DATE, amount);
        return calendar.getTime();
    }
}
