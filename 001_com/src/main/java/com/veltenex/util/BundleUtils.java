/*
 * Reads a number from an Android Bundle by key. It returns 0 when the bundle is null, when the key
 * is absent or when the value cannot be parsed, and it logs each of these cases instead of
 * throwing.
 */
package com.veltenex.util;

import android.os.Bundle;

public final class BundleUtils {
	public static int getIntOrDefault(Bundle b, String key){
		int result = 0;
		if(b == null){
			AppLog.error("AttachUserId =NULL");
		}else{
			if(b.containsKey(key) == true){
				result = b.getInt(key);		
				AppLog.info("containsKey ok:%d", result);
			}else{
				AppLog.error("containsKey  =NULL");
			}			
		}
		return result;
	}
	/**
	 * Parses the stored value's text, so an Integer 5 or the String "5" both give 5L, while "abc"
	 * gives 0.
	 */
	public static long getLongValue(Bundle b, String key){
		long result = 0;
		Object attachUserIdObj = null;
		if(b == null){
			AppLog.error("AttachUserId =NULL");
		}else{
			if(b.containsKey(key) == true){
				attachUserIdObj = b.get(key);
				AppLog.info("containsKey ok:%s", attachUserIdObj);
			}else{
				AppLog.error("containsKey  =NULL");
			}			
		}
		try{
			if(attachUserIdObj != null){
				result = Long.parseLong(attachUserIdObj.toString());
			}
		}catch(NumberFormatException ex){
			AppLog.logException(ex);
		}
		
		return result;
		
	}
}
