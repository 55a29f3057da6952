/*
 * Creates instances of registered classes by tag, with a hook for tags it cannot serve.
 */
package com.veltenex.ui.base;

import com.veltenex.util.AppLog;

import java.util.HashMap;
import java.util.Map;

public class ClassRegistry<T> {
	protected final Map<String, Class> HOST_MAPPING = new HashMap<String, Class>();

	@SuppressWarnings("unchecked")
	public T createByTag(String tag) {
		Class clazz = HOST_MAPPING.get(tag);
		if (clazz != null) {
			try {
				// newInstance needs an accessible no-argument constructor; any failure is logged
				// and then takes the unknown-tag path, including its error log.
				return (T) clazz.newInstance();
			} catch (Exception e) {
				AppLog.logException(e);
			}
		}
		AppLog.error("This version Not support Tag:%s", tag);
		return _onNoSupportTag(tag);
	}

	protected T _onNoSupportTag(String s) {
		return null;
	}

}
