package com.veltenex.util;

import com.squareup.wire.ByteString;

import java.io.UnsupportedEncodingException;

public final class StringUtils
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
}
