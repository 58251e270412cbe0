/*
 * Checks HttpFetcher.fetch against a local server whose handler echoes the path. A 200 returns the
 * body, any other status returns null, and a body cut short raises IOException.
 */
package com.h.easysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.Test;

public class HttpFetcherTest {
    @Test
    public void fetchReturnsBodyOf200AndNullOtherwise() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            byte[] body = ("body of " + path).getBytes("UTF-8");
            if (path.equals("/cut")) { // the connection is lost midway through the body
                // Length 0 means chunked with no stated size, so the client only knows the body is
                // whole from a closing chunk that never comes.
                ex.sendResponseHeaders(200, 0);
                ex.getResponseBody().write(body);
                ex.getResponseBody().flush();
                throw new IOException("cut");
            }
            // Only /ok gets 200; /missing gets a 404 that still carries a body, so the null result
            // shows a non-200 body is dropped.
            ex.sendResponseHeaders(path.equals("/ok") ? 200 : 404, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            assertEquals("body of /ok", HttpFetcher.fetch(base + "/ok"));
            assertNull(HttpFetcher.fetch(base + "/missing"));
            assertThrows(IOException.class, () -> HttpFetcher.fetch(base + "/cut"));
        } finally {
            server.stop(0);
        }
    }
}
