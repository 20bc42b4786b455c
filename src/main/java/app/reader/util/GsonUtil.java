/*
 * Serializes objects to JSON with one of two shared Gson instances, both built once when the class
 * loads. One writes null fields as null and the other omits them. The single-argument toJson uses
 * the one that writes nulls.
 */
package app.reader.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * gson多模式选择工具
 */
public final class GsonUtil {

    /**
     * 切换gson转换类型
     *
     * @param object          需要转换的对象
     * @param isPreserveNulls 是否序列化null字段
     * @return 转换结果
     */
    public static String toJson(Object object, boolean isPreserveNulls) {
        return isPreserveNulls ? gsonSerializeNulls.toJson(object) : gson.toJson(object);
    }

    /**
     * 切换gson转换类型：默认序列化null字段
     *
     * @param object 需要转换的对象
     * @return 转换结果
     */
    public static String toJson(Object object) {
        return GsonUtil.toJson(object, true);
    }

    /**
     * gson维护区
     */
    public static final Gson gsonSerializeNulls;
    public static final Gson gson;

    static {
        //gson配置build
        gsonSerializeNulls = createGson(true);
        // Class initialization runs this block before any static method can execute, so toJson
        // never sees an unset instance.
        gson = createGson(false);
    }

    public static Gson createGson(boolean isPreserveNulls) {
        GsonBuilder builder = new GsonBuilder();
        if (isPreserveNulls) {
            builder.serializeNulls();
        }
        return builder.create();
    }

}
