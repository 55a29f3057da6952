/*
 * Maps numeric server error codes to short readable labels held in a static table that is filled
 * once when the class loads.
 */
package com.veltenex.protocol;

import java.util.HashMap;

public final class ErrorCodes {
    static HashMap<Integer, String> errorMessages = new HashMap<Integer, String>();

    static {
        errorMessages.put(0, "SUCCESS");
        errorMessages.put(1, "INTERNAL ERROR");
        errorMessages.put(2, "DUPLICATE REQ");

        errorMessages.put(3, "INPUT FAKE");
        errorMessages.put(4, "STICKY COUNT LIMIT");
        errorMessages.put(5, "NOT OWNER");
        errorMessages.put(6, "NOT AUTHOR");
        errorMessages.put(7, "COUNTRY LIMIT");
        errorMessages.put(8,  "THREAD IS NOT LIKED");
        errorMessages.put(9,  "USER BAN");
        errorMessages.put(10, "USER KICK");

        errorMessages.put(11, "NO PERMISSION");
        errorMessages.put(12, "MY BAR COUNT LIMIT");
        errorMessages.put(13, "ADMIN COUNT LIMIT");

        // Codes 14 and 15 have no entry, so they fall through to the default label.
        errorMessages.put(16, "BAR NOT EXIST");
        errorMessages.put(17, "THREAD NOT EXIST");
        errorMessages.put(18, "POST NOT EXIST");
        errorMessages.put(19, "COMMENT NOT EXIST");
        errorMessages.put(20, "USER NOT EXIST");
        errorMessages.put(21, "CATEGORY NOT EXIST");
        errorMessages.put(22, "MEMBER NOT EXIST");
    }

    public static String getErrorMessage (int code) {
        // Unknown codes return "New Error code": getErrorMessage(5) gives "NOT OWNER", while
        // getErrorMessage(23) gives the default.
        return errorMessages.containsKey(code) ? errorMessages.get(code) : "New Error code";
    }
}
