/*
 * Uses XteaCipher on single 8-byte blocks. encryptKey widens an int to a little-endian long,
 * encrypts it with a Base64-decoded key and returns URL-safe Base64. decryptKey reverses this and
 * returns errorCode (-1) when the decoded block is longer than eight bytes. decodeDouble decrypts
 * a long's bytes in reversed order with an int-array key and reads them as a little-endian double.
 */
package com.veltenex.util;

import android.util.Base64;

import com.veltenex.crypto.XteaCipher;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class XteaUtil {

    public static int errorCode = -1;

    public static String encryptKey(String keyString, int twoFaKey) {
        XteaCipher xteaCipher = new XteaCipher(Base64.decode(keyString,
                android.util.Base64.DEFAULT));
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // The int widens to long with sign extension, filling all eight bytes of the single block
        // the cipher encrypts.
        buffer.putLong(twoFaKey);

        byte[] data = buffer.array();
        xteaCipher.encrypt(data);

        AppLog.info("encode encryptXTEA key %s",
                Base64.encodeToString(data, Base64.URL_SAFE));
        return Base64.encodeToString(data, Base64.URL_SAFE);
    }

    public static int decryptKey(String key, String encrypedCodeStr) {
        XteaCipher xteaCipher = new XteaCipher(Base64.decode(key, Base64.DEFAULT));
        byte[] data = Base64.decode(encrypedCodeStr, Base64.URL_SAFE);

        // Pad the encoded string until it decodes to at least 8 bytes
        while (data.length < 8 ) {
            encrypedCodeStr += "=";
            data = Base64.decode(encrypedCodeStr, Base64.URL_SAFE);
        }
        
        // Only an exact 8-byte block can be decrypted; longer input yields errorCode rather than a
        // value.
        if(data.length > 8){
        	return errorCode;
        }

        xteaCipher.decrypt(data);
        ByteBuffer buffer = ByteBuffer.wrap(data);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // The cast keeps only the low 32 bits of the decrypted long, matching the int that
        // encryptKey widened.
        return (int) buffer.getLong();
    }

    //predict the size of double to be 8
    public static double decodeDouble(int[] interim_xteakey, long bits) {
        XteaCipher cipher = new XteaCipher(interim_xteakey);
        byte[] byte_array = ByteBuffer.allocate(8).putLong(bits).array();
        // Writing the bytes in reverse turns putLong's big-endian layout into little-endian,
        // putting the least significant byte of bits first.
        byte_array = ByteBuffer.allocate(8).put(byte_array[7])
                .put(byte_array[6]).put(byte_array[5]).put(byte_array[4])
                .put(byte_array[3]).put(byte_array[2]).put(byte_array[1])
                .put(byte_array[0]).array();
        cipher.decrypt(byte_array);
        ByteBuffer buffer = ByteBuffer.wrap(byte_array);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        return buffer.getDouble();
    }


}
