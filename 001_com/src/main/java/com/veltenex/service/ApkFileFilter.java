package com.veltenex.service;

import java.io.File;
import java.io.FileFilter;

final class ApkFileFilter implements FileFilter {

	final BTAppUpdateService	service;

	ApkFileFilter(BTAppUpdateService service) {
		super();
		this.service = service;
	}

	@Override
	public final boolean accept(File pathname) {
		return pathname.getName().matches("beetalk_v[0-9]*.apk$");
	}

}
