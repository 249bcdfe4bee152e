/*
 * Extends the Jackson converter for BizProtocol replies in two ways. A String return type gets the
 * raw body as UTF-8 text. A failed typed decode is retried as BaseEntry<Object>; if that entry is
 * an error, its data is cleared and it is re-encoded into the requested type, so a data value the
 * type cannot hold no longer hides the server error.
 */
package com.lib.business.data.old.api;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lib.business.data.old.model.BaseEntry;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.JacksonConverter;
import retrofit.mime.TypedInput;

public class EntryAwareConverter extends JacksonConverter {

    EntryAwareConverter(ObjectMapper mapper) {
        super(mapper);
    }

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        Object result = null;

        if (type.equals(String.class)) {
            try {
                result = StreamUtils.readString(body.in());
            } catch (IOException e) {
                throw new ConversionException(e);
            }
        } else {
            try {
                result = super.fromBody(body, type);
            } catch (ConversionException e) {
                // Re-read the body as a plain BaseEntry so server errors still reach the caller
                ObjectMapper mapper = JsonMapper.getMapper();

                try {

                    @SuppressWarnings("rawtypes")
                    JavaType entry = JsonMapper.buildParametricType(BaseEntry.class, Object.class);

                    // Rewinds the body for the second read, which relies on reset moving body.in()
                    // back to its start; an IOException here is wrapped as ConversionException.
                    body.in().reset();

                    @SuppressWarnings("unchecked")
                    BaseEntry<Object> errorEntry = (BaseEntry<Object>) mapper.readValue(body.in(), entry);
                    if (errorEntry != null && errorEntry.isError()) {
                        errorEntry.setData(null);

                        // For example, asking for BaseEntry<User> when the body's data is an
                        // array: the first decode fails, the entry passes isError, data becomes
                        // null, and the round trip yields BaseEntry<User> with null data.
                        result = mapper.readValue(mapper.writeValueAsString(errorEntry), mapper.getTypeFactory().constructType(type));
                    } else {
                        // When the body is not an error entry, the original decode failure
                        // propagates unchanged.
                        throw e;
                    }
                } catch (IOException e1) {
                    throw new ConversionException(e1);
                }
            }
        }
        return result;
    }
}
