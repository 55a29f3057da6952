/*
 * Static helpers over a class object: getFieldList returns null and check returns without acting.
 */
package com.veltenex.config;

import java.util.List;

public class BBReflectMapBuild {
	@SuppressWarnings("rawtypes")
	public static List<String> getFieldList(Class obj) {
		return null;
	}
	
	public static void check(@SuppressWarnings("rawtypes") Class objCls) {
    	return;
	}
}
