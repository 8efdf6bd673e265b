package io.torsalio.sdk.playtime.internal.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class TrackingLinkParser {

    public static String resolveRedirect(String str) throws IOException {
        try {
            URL url = new URL(str.replace("http://", "https://"));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setInstanceFollowRedirects(false);

            int code = conn.getResponseCode();
            while (code == HttpURLConnection.HTTP_MOVED_TEMP || code == HttpURLConnection.HTTP_MOVED_PERM || code == HttpURLConnection.HTTP_SEE_OTHER) {
                String location = conn.getHeaderField("Location");
                if (location != null && location.startsWith("market://")) {
                    return location;
                }

                url = new URL(url, location.replace("http://", "https://"));
                conn = (HttpURLConnection) url.openConnection();
                conn.setInstanceFollowRedirects(false);
                code = conn.getResponseCode();
            }

            if (code == HttpURLConnection.HTTP_OK) {
                StringBuilder result = new StringBuilder();
                // Lines are joined without separators, so the patterns below must not depend on
                // newlines.
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }
                reader.close();

                String html = result.toString();

                // Look for a meta refresh or a JavaScript redirect in the page
                String redirectUrl = null;
                Pattern metaPattern = Pattern.compile("<meta[^>]*http-equiv=[\"']refresh[\"'][^>]*content=[\"'][^;]*;?url=([^\"']+)[\"'][^>]*>", Pattern.CASE_INSENSITIVE);
                Matcher metaMatcher = metaPattern.matcher(html);
                if (metaMatcher.find()) {
                    redirectUrl = metaMatcher.group(1);
                } else {
                    Pattern jsPattern = Pattern.compile("window\\.location\\.href\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);
                    Matcher jsMatcher = jsPattern.matcher(html);
                    if (jsMatcher.find()) {
                        redirectUrl = jsMatcher.group(1);
                    }
                }

                if (redirectUrl != null) {
                    if (redirectUrl.startsWith("market://")) {
                        return redirectUrl;
                    }
                    URL redirectURL = new URL(redirectUrl.replace("http://", "https://"));
                    HttpURLConnection redirectConn = (HttpURLConnection) redirectURL.openConnection();
                    redirectConn.getResponseCode();
                    return resolveRedirect(redirectURL.toString());
                }
            }

            // Reached with the last URL fetched when the final response is neither a redirect nor
            // a page carrying a meta or script redirect.
            return url.toString();

        } catch (MalformedURLException ignored) {
            if (str.startsWith("market://")) {
                return str;
            }
            return "";
        }

    }
}
