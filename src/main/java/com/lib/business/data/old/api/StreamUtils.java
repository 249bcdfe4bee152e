/*
 * Reads a stream to its end into memory in 8192-byte chunks and decodes the bytes as UTF-8 text;
 * the stream is not closed here.
 */
package com.lib.business.data.old.api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {
    /**
     * These fields are package-visible and not final, so changing one affects every later read.
     */
    static String charset="utf-8";
    static int bufferSize=8192;

    public static String readString(InputStream in) throws IOException{
        byte[] bytes=readBytes(in);
        return new String(bytes,charset);
    }

    public static byte[] readBytes(InputStream in) throws IOException{
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[bufferSize];
        int numRead = 0;
        while( (numRead=in.read(buffer) ) != -1 ) {
            outStream.write( buffer, 0, numRead );
        }
        return outStream.toByteArray();
    }

}
