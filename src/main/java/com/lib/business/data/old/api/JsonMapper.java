/*
 * Holds the one ObjectMapper used for API JSON, configured in a static block before any caller can
 * get it. Unknown properties are ignored, and an empty string where an object is expected decodes
 * to null; changing these flags changes how every converted reply is parsed.
 */
package com.lib.business.data.old.api;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

public class JsonMapper {
    private static final ObjectMapper mapper = new ObjectMapper();

    static {
        mapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    public static ObjectMapper getMapper() {
        return mapper;
    }

    /**
     * 构造泛型类型
     * @param parametrized 泛型类
     * @param parameterClasses 参数类型
     * @return 构造后的类型
     */
    public static JavaType buildParametricType(Class<?> parametrized, Class<?>... parameterClasses) {
        // For example, (BaseEntry.class, Object.class) gives BaseEntry<Object>, the type
        // EntryAwareConverter uses for its second read.
        return mapper.getTypeFactory().constructParametricType(parametrized, parameterClasses);
    }

    public static String toJson(Object obj) {
        String ret = "";
        try {
            ret = mapper.writeValueAsString(obj);
        } catch (JsonProcessingException e) {
            // A failure is only printed, and the caller gets the empty string set above.
            e.printStackTrace();
        }
        return ret;
    }

}
