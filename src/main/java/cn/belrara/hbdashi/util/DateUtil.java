/*
 * Static date helpers that parse text with SimpleDateFormat in the default locale and time zone.
 * One turns a yyyy-MM-dd string into a single Chinese weekday character, and the other orders two
 * strings parsed with a caller-given pattern; bad text gives an empty string or null instead of an
 * exception.
 */
package cn.belrara.hbdashi.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    public static String getWeek(String data) {
        String Week = "";

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        // If parsing fails, the exception is printed and an empty string is returned.
        try {
            c.setTime(format.parse(data));
        } catch (ParseException e) {
            e.printStackTrace();
            return Week;
        }
        // Calendar numbers days from SUNDAY = 1 to SATURDAY = 7, so 1 yields 日 and 2 to 7 yield 一
        // to 六, with exactly one branch matching.
        int wek = c.get(Calendar.DAY_OF_WEEK);

        if (wek == 1) {
            Week += "日";
        }
        if (wek == 2) {
            Week += "一";
        }
        if (wek == 3) {
            Week += "二";
        }
        if (wek == 4) {
            Week += "三";
        }
        if (wek == 5) {
            Week += "四";
        }
        if (wek == 6) {
            Week += "五";
        }
        if (wek == 7) {
            Week += "六";
        }
        return Week;
    }

    public static Integer compareDate(String date1, String date2, String pattern) {
        DateFormat df = new SimpleDateFormat(pattern);
        try {
            Date dt1 = df.parse(date1);
            Date dt2 = df.parse(date2);
            if (dt1.getTime() > dt2.getTime()) {
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            // Text that does not match the pattern, or a null date string, ends here as null, so
            // callers must check before unboxing; a malformed pattern throws earlier from the
            // constructor outside the try.
            return null;
        }
    }
}
