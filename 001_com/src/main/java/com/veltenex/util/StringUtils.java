package com.veltenex.util;

import android.text.TextUtils;
import android.util.Patterns;

import com.squareup.wire.ByteString;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

public class StringUtils
{
    /**
     * Returns a fixed error text when UTF-8 is unsupported, never null; malformed bytes become
     * replacement characters.
     */
    public static String decodeByteString(ByteString byteString) {
        String decodedStr = "Encoding Error - Unsupported String";
        try {
            decodedStr = new String(byteString.toByteArray(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        
        return decodedStr;
    }
    
    public static String decodeBytes(byte[] bytes) {
        String decodedStr = "Encoding Error - Unsupported String";
        try {
            decodedStr = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        
        return decodedStr;
    }
    
    /**
     * Only f1 is compared with zero; f2 is not read.
     */
    public static boolean isNearZero(double f1, double f2) {
        
        if (Math.abs(f1 - 0.0f) < .000001) {
            return true;
        }
        
        return false;
    }
    
    /**
     * Exactly 500 rounds down: 1500 gives 1000 and 1501 gives 2000. For negatives the remainder is
     * never above 500, so they truncate toward zero: -1700 gives -1000.
     */
    public static int roundToThousand(int number) {
        
        
        if (number % 1000 > 500) {
            return ((number / 1000) * 1000 + 1000);
        } else {
            return ((number / 1000) * 1000);
        }
    }

    // The text checks under the names the bars, clubs, buzz and games screens call (also as
    // StringUtil and TextHelper).

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /** True when the text holds more than white space. */
    public static boolean hasText(String text) {
        return text != null && !text.trim().isEmpty();
    }

    public static boolean isNotBlank(String text) {
        return hasText(text);
    }

    public static boolean hasContent(String text) {
        return hasText(text);
    }

    public static boolean isValidTitle(String text) {
        return hasText(text);
    }

    public static boolean isValidCaption(String text) {
        return hasText(text);
    }

    /** True for a web address, with or without its scheme. */
    public static boolean isValidUrl(String text) {
        return hasText(text) && Patterns.WEB_URL.matcher(text.trim()).matches();
    }

    public static boolean isUrl(String text) {
        return isValidUrl(text);
    }

    public static boolean isUsableUrl(String text) {
        return isValidUrl(text);
    }

    /** The typed text without surrounding white space; "" for null. */
    public static String normalize(String text) {
        return text == null ? "" : text.trim();
    }

    /** The address with its illegal characters escaped ("" when it is no URL). */
    public static String normalizeUrl(String urlStr) {
        try {
            URL url = new URL(urlStr);
            try {
                // An address that is already a legal URI keeps its existing escapes.
                return new URI(urlStr).toASCIIString();
            } catch (URISyntaxException ignored) {
                // Illegal characters remain; they are escaped below.
            }
            // Rebuilding through the multi-argument URI constructor escapes illegal characters,
            // and toASCIIString encodes non-ASCII ones.
            URI uri = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(),
                    url.getPort(), url.getPath(), url.getQuery(), url.getRef());
            return uri.toASCIIString();
        } catch (URISyntaxException | MalformedURLException e) {
            AppLog.error(e.getMessage() + ", urlStr=" + urlStr);
            return "";
        }
    }

    /**
     * The address to fetch for a pasted link: http is added where the scheme is missing, the link is
     * escaped and handed to the link preview service, whose JSON answer holds the page's title,
     * description and picture.
     */
    public static String toRequestUrl(String url) {
        String text = normalize(url);
        return UrlUtils.buildExtractUrl(normalizeUrl(text.contains("://") ? text : "http://" + text));
    }

    /** The text, or the fallback when the text is null or empty. */
    public static String orDefault(String text, String fallback) {
        return TextUtils.isEmpty(text) ? fallback : text;
    }

    public static String defaultIfEmpty(String text, String fallback) {
        return orDefault(text, fallback);
    }

    public static String valueOrDefault(String text, String fallback) {
        return orDefault(text, fallback);
    }

    public static String keyFor(String text, String fallback) {
        return orDefault(text, fallback);
    }

    /** The first maxLength characters followed by "..." when the text is longer. */
    public static String truncate(String text, int maxLength) {
        return text.length() > maxLength ? text.substring(0, maxLength) + "..." : text;
    }
}
