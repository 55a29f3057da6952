/*
 * Callbacks reporting an upload's progress, completion, error code and teardown.
 */
package com.sellevel.jni.fileclient;

public interface BBUploadFileEvent {

	public void onDestroy();

	public void onFinish();

	public void onError(int errorcode);

	public void onUploading(int nTotal, int nCur);
}
