/*
 * Two joiners that turn a list into one delimited string: one is fixed to commas and has a
 * fallback for an empty list, the other takes any separator.
 */
package cn.belrara.hbdashi.util;

import java.util.List;

/**
 * 列表与字符串的转换
 */
public class Lists {

    /**
     * 用逗号连接各项，例如 ["5","7"] 得到 "5,7"（服务端按逗号拆分 id）；列表为空时返回 emptyValue
     */
    public static String getListToString(List<String> list, String emptyValue) {
        if (list == null || list.isEmpty()) {
            // A null list is treated like an empty one.
            return emptyValue;
        }
        StringBuilder sb = new StringBuilder();
        for (String item : list) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(item);
        }
        return sb.toString();
    }

    /**
     * 用 separator 连接各项，例如 (["张三","李四"], "、") 得到 "张三、李四"
     */
    public static String listToString(List<?> list, String separator) {
        StringBuilder sb = new StringBuilder();
        if (list == null) {
            // Null gives an empty string, as does an empty list; null items become the text
            // "null".
            return "";
        }
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(String.valueOf(list.get(i)));
        }
        return sb.toString();
    }
}
