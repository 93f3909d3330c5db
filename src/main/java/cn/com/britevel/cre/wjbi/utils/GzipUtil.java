/*
 * Compresses and decompresses whole byte arrays in memory with GZIP. Decompression reads in
 * 4096-byte chunks until the end of the stream.
 */
package cn.com.britevel.cre.wjbi.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * GZIP压缩/解压
 */
public class GzipUtil {

    public static byte[] compress(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(data);
        // close() writes the GZIP trailer, so it must come before toByteArray or the output is
        // truncated.
        gzip.close();
        return out.toByteArray();
    }

    public static byte[] uncompress(byte[] data) throws IOException {
        // The constructor reads the header at once and throws IOException if the data is not GZIP.
        GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        try {
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            // Runs on corrupt input too, releasing the stream before the exception propagates.
            in.close();
        }
        return out.toByteArray();
    }
}
