/*
 * Reports whether a fixed system APK path exists, treating any exception, such as a
 * SecurityException, as absent.
 */
package com.veltenex.security;

import java.io.File;

final class SuperuserApkCheck {

	public static boolean hasSuperuserApk() {
		boolean found;
		try {
			File f = new File("/system/app/Superuser.apk");
			found = f.exists();
		} catch (Exception e) {
			found = false;
		}
		return found;
	}

}
