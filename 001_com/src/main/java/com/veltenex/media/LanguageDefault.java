/*
 * Fallback policies that getLanguage applies when no language code is stored.
 */
package com.veltenex.media;

public enum LanguageDefault {
    DEFAULT_UNKNOWN,
    DEFAULT_SYSTEM_OR_ENGLISH,
    DEFAULT_SYSTEM_OR_BURMESE
}
