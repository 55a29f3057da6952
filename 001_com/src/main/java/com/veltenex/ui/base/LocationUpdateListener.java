package com.veltenex.ui.base;

/**
 * The name the club and buzz screens give ActivityResultCallback: it gets an activity's result
 * code and data.
 */
public interface LocationUpdateListener extends ActivityResultCallback {
}
