/*
 * Keeps up to 1000 ints in memory and persists them through FileCache as big-endian 4-byte values
 * under a resolved storage path. add fills a ring buffer, and flush writes the pending values and
 * resets the buffer. readAll returns everything stored and deletes the file, so each stored value
 * is read once.
 */
package com.veltenex.util;

import com.veltenex.media.StoragePaths;
import com.veltenex.download.FileCache;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Represents a file storage for storing batches of ints.
 */
public final class IntBatchStore
{
	private String storageKey;
	
    private int writeIndex = 0;
    private boolean wrapped = false;

    /**
     * The same limit also caps the file at capacity * 4 = 4000 bytes.
     */
    private int capacity = 1000;
    private int [] buffer = new int[capacity];

    public IntBatchStore(int granularity, boolean append, String storageKey)
    {
        this.storageKey = StoragePaths.getInstance().getClearFilePath(storageKey);
    }
    
    public final void add(int value)
    {
        // After 1000 adds, writing restarts at index 0 and overwrites the oldest values; wrapped
        // tells flush to write the whole buffer.
        if (writeIndex >= capacity) {
            writeIndex = 0;
            wrapped = true;
        }

        buffer[writeIndex++] = value;
    }

    public final void flush()
    {
        int [] data;

        // When wrapped, all 1000 slots are written in array order; otherwise only the first
        // writeIndex values are written.
        if (wrapped) {
            data = buffer;
        }
        else {
            data = new int[writeIndex];
            System.arraycopy(buffer, 0, data, 0, writeIndex);
        }

    	ByteBuffer byteBuffer = ByteBuffer.allocate(data.length * 4);    
        IntBuffer intBuffer = byteBuffer.asIntBuffer();
        intBuffer.put(data);
        byte[] array = byteBuffer.array();
        
        try {
			byte[] cachedBytes = FileCache.getInstance().readFileBytes(storageKey);
			if (cachedBytes != null) {
				// append only if below capacity
				if (cachedBytes.length + array.length > capacity * 4) {
					// begin the count with most recent items in the array
					byte[] newArray = new byte[capacity * 4];
					// Example: 900 stored ints (3600 bytes) plus 200 new ones (800 bytes) exceed
					// 4000, so the file becomes the 200 new values followed by the last 800 stored
					// ones.
					System.arraycopy(array, 0, newArray, 0, array.length);
					if (capacity * 4 - array.length > 0) {	// only if there's space left after the new data
						byte[] numbersToAppend = new byte[capacity * 4 - array.length];
						// copy the last x bytes from the cached file to fill up the whole array
						System.arraycopy(cachedBytes, cachedBytes.length - (capacity * 4 - array.length), numbersToAppend, 0, capacity * 4 - array.length);
						System.arraycopy(numbersToAppend, 0, newArray, array.length, numbersToAppend.length);
					}
					FileCache.getInstance().deleteFile(storageKey);
					FileCache.getInstance().writeFileIfAbsent(storageKey, newArray, newArray.length);
				} else {
					FileCache.getInstance().appendToFile(storageKey, array, array.length);
				}
			} else {
				FileCache.getInstance().appendToFile(storageKey, array, array.length);
			}
		
			// The buffer is reset only after a successful write; after an exception the values
			// stay pending for the next flush.
			writeIndex = 0;
			wrapped = false;
		} catch (Exception e) {
			AppLog.logException(e);
		}
    }
    
    /**
     * Deletes the file right after reading, before decoding. Trailing bytes that do not fill a
     * 4-byte group are ignored, and a missing file or an error yields an empty list.
     */
    public final List<Integer> readAll() {
        try {
            byte [] bytes = FileCache.getInstance().readFileBytes(storageKey);
    		if (bytes != null) {
    			FileCache.getInstance().deleteFile(storageKey);
    			List<Integer> returnList = new ArrayList<Integer>();
    			int i = 0;
    			int len = bytes.length/4;
    			
    			for (int count=0; count<len; count++) {
    				// Rebuilds each int from big-endian bytes, the same order flush used; for
    				// example 00 00 01 02 gives 258.
    				int low = bytes[i+3] & 0xff;
    				int midLow = (bytes[i+2] & 0xff) << 8;
    				int midHigh = (bytes[i+1] & 0xff) << 16;
    				int high = (bytes[i] & 0xff) << 24;
    				int num = low | midLow | midHigh | high;
    				i = i+4;
    				
    				returnList.add(num);
    			}
    			return returnList;
    		}
		} catch (Exception e) {
			AppLog.logException(e);
		}
		
		return new ArrayList<Integer>();
    }     
}
