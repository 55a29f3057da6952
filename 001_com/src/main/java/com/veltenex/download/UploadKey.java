/*
 * Value type that identifies an upload by path and type. Equality compares only path and type, so
 * a named key and an unnamed key for the same path are equal.
 */
package com.veltenex.download;

public final class UploadKey {

	protected boolean named;
	
	public int type;

	public String path;

	public UploadKey(final String path, final int fileType) {
		this.named = false;
		// the type is always 1; fileType is not stored
		this.type = 1;
		this.path = path;
	}

	public String name;

	public UploadKey(final String name, final String path, final int fileType) {
		this.named = true;
		this.type = 1;
		this.path = path;
		this.name = name;
	}

	@Override
	public final boolean equals(Object o) {
		if (o instanceof UploadKey) {
			final UploadKey key = (UploadKey) o;
			return key.path.equals(path) && key.type == type;
		} else {
			return false;
		}
	}
	@Override
	public final int hashCode() {
		return path.hashCode();
	}
}
