/*
 * Null-tolerant helpers for maps.
 */
package app.reader.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MapUtil {
    /**
     * Returns the first non-null key in HashMap iteration order, which is not defined. A key that
     * is not a String throws ClassCastException. A null or empty map gives null.
     */
    public static String getFirstNonNullKey(HashMap map){
        //判断Map是否为空
        if (map == null || map.isEmpty()) return null;

        // 获取EntrySet
        Iterator iter = map.entrySet().iterator();

        // 遍历获取
        while (iter.hasNext()){
            Map.Entry entry = (Map.Entry) iter.next();
            //判断key不为null
            if (null != entry.getKey()){
                return (String) entry.getKey();
            }
        }
        return null;
    }

    /**
     * 判断map是否为空
     * @param map 需要处理的map
     * @return 是否为空
     */
    public static boolean isEmptyMap(Map map){
        return null == map || map.isEmpty();
    }
}
