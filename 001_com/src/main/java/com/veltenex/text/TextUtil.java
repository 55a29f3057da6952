/*
 * Upper-cases the first character with the app's locale and keeps the rest as it is; null or empty
 * input is returned unchanged.
 */
package com.veltenex.text;

import android.text.TextUtils;

import com.veltenex.util.ResourceHelper;

public class TextUtil {
	public static String capitalize(String source)
	{
		String capitalized = source;
		if (!TextUtils.isEmpty(capitalized))
		{
			String firstChar = capitalized.substring(0, 1);
			firstChar = firstChar.toUpperCase(ResourceHelper.getLocale());
			
			if (capitalized.length() == 1)
			{
				capitalized = firstChar;
			}
			else
			{
				// For example, "hello" becomes "Hello".
				capitalized = firstChar + capitalized.substring(1);
			}
		}
		return capitalized;
	}
}
