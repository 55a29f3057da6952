/*
 * Turns a text-producing Task into one ActivityResultCallback call. A faulted task, with its error
 * logged when present, or a null or empty result gives run(1, null). A nonempty string gives
 * run(0, text). The continuation always returns null.
 */
package com.zalsabex.ui.view.doodle;

import android.text.TextUtils;

import bolts.Continuation;
import bolts.Task;

import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.util.AppLog;

final class TextFetchContinuation implements Continuation<String, Object> {
	final BBDoodleImageView view;
	final ActivityResultCallback callback;
	
	TextFetchContinuation(BBDoodleImageView view, ActivityResultCallback callback) {
		this.view = view;
		this.callback = callback;
	}

	@Override
	public Object then(Task<String> task) {
		if (task.isFaulted()) {
			Exception ex = task.getError();
			if (ex != null) {
				AppLog.logException(ex);
			}
			callback.run(1, null);
		} else {
			String str = task.getResult();
			if (TextUtils.isEmpty(str)) {
				callback.run(1, null);
			} else {
				callback.run(0, str);
			}
		}
		return null;
	}
}
