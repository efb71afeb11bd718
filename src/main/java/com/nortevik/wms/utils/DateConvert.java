package com.nortevik.wms.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date strings of the app: local records keep dates as GMT strings, the server takes
 * yyyy-MM-dd'T'HH:mm:ss, and screens show MM-dd-yyyy. A value that does not parse is returned as it is.
 */
public class DateConvert {

    public static final String GMT_FORMAT = "EE, dd MMM yyyy HH':'mm':'ss 'GMT'";
    public static final String SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    private static SimpleDateFormat gmt(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
    }

    public static String gmtFormatEN(Date date) {
        return gmt(GMT_FORMAT).format(date);
    }

    public static String gmtFormatSToS(String gmtDate) {
        try {
            return gmt(SERVER_FORMAT).format(gmt(GMT_FORMAT).parse(gmtDate));
        } catch (ParseException | NullPointerException e) {
            return gmtDate;
        }
    }

    /** A stored GMT date in local time, MM-dd-yyyy HH:mm:ss. */
    public static String gmtFormatStringToString(String gmtDate) {
        try {
            return new SimpleDateFormat("MM-dd-yyyy HH:mm:ss", Locale.US).format(gmt(GMT_FORMAT).parse(gmtDate));
        } catch (ParseException | NullPointerException e) {
            return gmtDate;
        }
    }

    public static String shortFormatUS(Date date) {
        return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(date);
    }

    public static String tFormat(String serverDate) {
        return stringToStringWithFormat(serverDate, SERVER_FORMAT, "MM-dd-yyyy");
    }

    public static String stringToStringWithFormat(String value, String fromPattern, String toPattern) {
        try {
            return new SimpleDateFormat(toPattern, Locale.US).format(new SimpleDateFormat(fromPattern, Locale.US).parse(value));
        } catch (ParseException | NullPointerException e) {
            return value;
        }
    }

    public static String dateToStringWithFormat(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /** The calendar's day in its own time zone, Locale.US like the dates it is compared with; the context is not needed. */
    public static String calendarToDate(Context context, Calendar calendar, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }
}
