/*
 * Downloads a URL's whole text body as UTF-8 and reports any I/O failure as a CustomException
 * carrying the URL, so callers handle one checked type.
 */
package com.obrilia.weightfingerscannerprank;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

public class ConnectionUtil {

    /**
     * Fetches the URL with a GET and returns the body. Any failure, an HTTP error status
     * included, is thrown as a CustomException.
     */
    public static String getData(String url) throws CustomException {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(url).openStream(), "UTF-8"));
            StringBuilder data = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line endings, so each line gets a '\n' back, and the result
                // always ends with one even when the body lacks a final newline.
                data.append(line).append('\n');
            }
            reader.close();
            return data.toString();
        } catch (IOException e) {
            throw new CustomException(url + ": " + e);
        }
    }
}
