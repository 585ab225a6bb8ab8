/*
 * Performs a blocking GET through java.net.URL and returns the whole body decoded as UTF-8; the
 * stream is closed on every path, and any IOException is rethrown as an unchecked
 * IllegalStateException.
 */
package ink.aos.module.wxxcx.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpClient {

    public static String doGet(String url) {
        try (InputStream inputStream = new URL(url).openStream()) {
            return new String(inputStream.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
