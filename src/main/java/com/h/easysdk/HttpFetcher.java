/*
 * Performs a blocking HTTP request for a URL and returns the response body as UTF-8 text. fetch
 * opens the connection with short timeouts and reads the status. Only on 200 does it pass the
 * input stream through readBytes, which gathers the whole body in memory, and then through decode.
 * Once the status request has started, the connection is disconnected whatever the outcome.
 */
package com.h.easysdk;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpFetcher {

    /**
     * Returns null for any status other than 200. URL, connection and read errors propagate as
     * exceptions.
     */
    public static String fetch(String urlStr) throws Exception {
        URL url = new URL(urlStr);
        HttpURLConnection httpConnection = (HttpURLConnection) url.openConnection();
        // A timeout while waiting for the status propagates out of fetch. A timeout during the
        // body read is caught in readBytes and ends in the IOException below.
        httpConnection.setConnectTimeout(2000);
        httpConnection.setReadTimeout(1000);

        httpConnection.setDoOutput(true);
        httpConnection.setDoInput(true);
        httpConnection.setUseCaches(false);
        httpConnection.setRequestProperty("Content-type", "application/x-java-serialized-object");

        int responseCode;
        try {
            // This call sends the request and reads the status line.
            responseCode = httpConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream in = httpConnection.getInputStream();
                // On a read error readBytes returns null, and the fetch fails.
                byte[] respbyte = readBytes(in);
                if (respbyte == null) {
                    throw new IOException("Reading the response of " + urlStr + " failed");
                }
                return decode(respbyte);
            }
            // Any other status, including other 2xx codes such as 201, returns null without
            // reading the body.
            return null;
        } finally {
            // Releases the connection and any error stream, whatever the status.
            httpConnection.disconnect();
        }
    }

    /**
     * UTF-8 is a charset every Java platform must support, so the empty-string fallback applies
     * only if construction throws. Malformed byte sequences become replacement characters rather
     * than errors.
     */
    private static String decode(byte[] respByte) {
        String decodeStr = "";
        try {
            decodeStr = new String(respByte, "UTF-8");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return decodeStr;
    }

    /**
     * Copies the stream in 2048-byte chunks until read returns -1. It returns the bytes gathered,
     * or null if any read or flush throws.
     */
    private static byte[] readBytes(InputStream is) {
        byte[] data = null;
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            bis = new BufferedInputStream(is);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bos = new BufferedOutputStream(baos);
            byte[] buffer = new byte[2048];
            int size = 0;
            while ((size = bis.read(buffer)) > 0) {
                bos.write(buffer, 0, size);
            }
            // Without this flush, bytes still held in bos's 8192-byte buffer would be missing; a
            // 3000-byte body would give an empty array.
            bos.flush();
            data = baos.toByteArray();
        } catch (Exception ex) {
            ex.printStackTrace();
            data = null;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            // Closing bis also closes the connection's input stream that it wraps.
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return data;
    }
}
