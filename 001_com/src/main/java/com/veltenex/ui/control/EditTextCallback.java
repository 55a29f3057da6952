package com.veltenex.ui.control;

/**
 * The name the club and bars screens give EditTextPopupCallback; a cancel does nothing unless the
 * screen says otherwise.
 */
public interface EditTextCallback extends EditTextPopupCallback {

    @Override
    default void onCancel() {
    }
}
