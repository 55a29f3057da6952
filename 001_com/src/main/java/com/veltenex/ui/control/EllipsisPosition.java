package com.veltenex.ui.control;

/**
 * Where the ellipsis goes when text is shortened to fit.
 */
public enum EllipsisPosition {
    /**
     * The ellipsis replaces the start of the text.
     */
    ELLIPSIS_AT_START,

    /**
     * The ellipsis replaces the end of the text.
     */
    ELLIPSIS_AT_END
}
