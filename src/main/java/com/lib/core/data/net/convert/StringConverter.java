/*
 * Reads a whole HTTP response body into a String, always decoding it as UTF-8 whatever charset the
 * response declares. The result is cast unchecked to T, so it is only correct where T is String,
 * which is the only case where ConverterFactory hands out this converter.
 */
package com.lib.core.data.net.convert;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

/**
 * Description : 解析字符串的解析器
 */
public class StringConverter<T> implements Converter<ResponseBody, T> {
    private static final Charset CHARSET_UTF8 = Charset.forName("UTF-8");

    @Override
    public T convert(ResponseBody value) {
        InputStreamReader isr = null;
        BufferedReader reader = null;
        String result = null;
        try {
            // An empty body gives an empty string, not null.
            isr = new InputStreamReader(value.byteStream(), CHARSET_UTF8);

            reader = new BufferedReader(isr);

            StringBuilder sb = new StringBuilder();
            int temp;
            // The body is read character by character, so line breaks are kept as they are.
            while ((temp = reader.read()) != -1) {
                sb.append((char) temp);
            }

            result = sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            // Both readers are closed in finally, so the body stream is released on success or
            // failure; errors on close are only printed.
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // A failure while reading is rethrown as an unchecked exception.
        return (T) result;
    }
}
