/*
 * Joins a parameter map into one canonical query-style string that doesn't depend on the map's own
 * iteration order.
 */
package cn.belrara.hbdashi.util;

import java.util.Map;
import java.util.TreeMap;

public class StringUtil {

    /**
     * 请求签名用的参数串：按键名升序排列的 "key=value"，以 "&" 连接
     */
    public static String getKeyValues(Map<String, Object> map) {
        StringBuilder sb = new StringBuilder();
        // TreeMap sorts keys in String order, so {b=2, a=1} gives "a=1&b=2"; uppercase sorts
        // before lowercase, and null values print as "null".
        for (Map.Entry<String, Object> entry : new TreeMap<>(map).entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return sb.toString();
    }
}
