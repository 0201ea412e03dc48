/*
 * Date text helpers on java.text formatters in the default locale and time zone: a date-only
 * format picked by a style word, a reformat from yyyy-MM-dd HH:mm to any pattern, and today's date
 * as yyyy-MM-dd.
 */
package cn.belrara.hbdashi.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StringOrDate {

    public static String dateToString(Date date, String style) {
        String strDate;
        DateFormat df;
        SimpleDateFormat sample = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Only the exact words SHORT, MEDIUM and FULL match; any other style, LONG included, gives
        // null, and a null style throws NullPointerException.
        if (style.equals("SHORT")) {
            df = DateFormat.getDateInstance(DateFormat.SHORT);
            strDate = df.format(date);
        } else if (style.equals("MEDIUM")) {
            df = DateFormat.getDateInstance(DateFormat.MEDIUM);
            strDate = df.format(date);
        } else if (style.equals("FULL")) {
            df = DateFormat.getDateInstance(DateFormat.FULL);
            strDate = df.format(date);
        } else {
            strDate = null;
        }
        return strDate;
    }

    /**
     * Needs an instance; text not in yyyy-MM-dd HH:mm form throws IllegalArgumentException, and
     * with patt HH:mm an input ending in 08:30 returns 08:30.
     */
    public String stringToDate(String str, String patt) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");//定义要转换的sdf1日期格式
        SimpleDateFormat sdf2 = new SimpleDateFormat(patt);//定义要转换的sdf2日期格式

        Date date = null;
        try {
            date = sdf1.parse(str);   //当前符合sdf1日期格式的str字符串转化为date类型
        } catch (ParseException e) {
            throw new IllegalArgumentException("Unparseable date: " + str, e);
        }
        String result = sdf2.format(date);//将date类型转化为符合sdf2日期格式类型
        return result;
    }

    /**
     * 获取当前日期 "yyyy-MM-dd"格式
     */
    public static String getData(){
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");//定义要转换的sdf1日期格式
        return sdf1.format(new Date(System.currentTimeMillis()));
    }
}
