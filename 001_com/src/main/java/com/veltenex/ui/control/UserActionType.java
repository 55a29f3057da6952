/*
 * The kinds of user action: BUZZ or USER_INFO.
 */
package com.veltenex.ui.control;

public enum UserActionType {
    BUZZ,
    USER_INFO,
}
