/*
 * Null and zero-length strings count as empty; strings of only whitespace do not.
 */
package cn.belrara.hbdashi.util;

/**
 * 判空
 */
public class EmptyUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
