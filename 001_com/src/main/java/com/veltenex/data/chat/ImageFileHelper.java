/*
 * Singleton that reads a whole file into a byte array and writes a byte range out to a file. Reads
 * are synchronized on the instance, while writeFile is static.
 */
package com.veltenex.data.chat;

import com.veltenex.util.AppLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class ImageFileHelper {
    private static ImageFileHelper instance = null;
    
    private ImageFileHelper() {
        
    }
    
    public static ImageFileHelper getInstance() {
        if (instance == null) {
            instance = new ImageFileHelper();
        }
        return instance;
    }
    
    public synchronized byte[] readFile(String filePath) throws Exception {
        byte[] buffer = null;
        
        File file = new File(filePath);
        // A missing or unreadable file throws here, before the try, so the caller gets the
        // exception instead of null.
        RandomAccessFile raf = new RandomAccessFile(file, "r");
        try {
            // Check if the file is too large
            long longLength = raf.length();
            int fileLength = (int) longLength;
            // The cast drops the high bits, so a mismatch means 2 GiB or more. For example,
            // 3,000,000,000 becomes -1,294,967,296. That exception is not an IOException, so it
            // propagates after finally closes the file.
            if (fileLength != longLength) {
                // File is too large, cannot return as byte array
                throw new Exception("File Size >= 2GB");
            }
            
            buffer = new byte[fileLength];
            raf.readFully(buffer);
            raf.close();
            return buffer;
        } catch (IOException e) {
            AppLog.logException(e);
            return null;
        } finally {
            raf.close();
        }
    }
    
    public static void writeFile(String absolutePath, byte[] buff, int len) throws IOException {
        FileOutputStream out;
        out = new FileOutputStream(absolutePath);
        // Only the first len bytes are written, and an existing file is truncated because the
        // stream is not opened for append.
        out.write(buff, 0, len);
        out.flush();
        out.close();
    }
}
