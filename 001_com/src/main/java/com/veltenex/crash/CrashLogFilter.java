/*
 * Accepts only file names starting with exception_log, which CrashLogScanner uses to find pending
 * crash logs.
 */
package com.veltenex.crash;

import java.io.File;
import java.io.FilenameFilter;

final class CrashLogFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String filename) {
        return filename.startsWith("exception_log");
    }
}
