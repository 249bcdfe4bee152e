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
            // The body is always decoded as UTF-8, whatever charset the response declares.
            isr = new InputStreamReader(value.byteStream(), CHARSET_UTF8);

            reader = new BufferedReader(isr);

            StringBuilder sb = new StringBuilder();
            String temp;
            // readLine drops line breaks, so a multi-line body is joined into one line: "a\nb"
            // becomes "ab".
            while ((temp = reader.readLine()) != null) {
                sb.append(temp);
            }

            result = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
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
        // This is null when reading failed. The error is only printed, not thrown.
        return (T) result;
    }
}
