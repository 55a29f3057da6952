package com.google.zxing;

/**
 * Told the text of each QR code the scanner reads.
 */
public interface BBIScannerListener {
    void onScanSuccess(String code);
}
