/*
 * Stand-in for utilcode's EncryptUtils (com.blankj.utilcode.util): a small working replacement
 * written from this app's callers. MD5 as upper-case hex.
 */
package com.blankj.utilcode.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptUtils {

    public static String encryptMD5ToString(String data) {
        return encryptMD5ToString(data, null);
    }

    /** MD5 of data followed by salt; a null part is left out, and both null give "". */
    public static String encryptMD5ToString(String data, String salt) {
        if (data == null && salt == null) {
            return "";
        }
        String text = (data == null ? "" : data) + (salt == null ? "" : salt);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
