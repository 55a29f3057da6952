package com.veltenex.ui.control;

import android.app.Activity;
import android.content.Context;

import com.veltenex.loop.MainThread;

import java.lang.ref.WeakReference;

/**
 * A managed loading dialog.
 * This dialog has a very simple api. 
 */
public final class DialogManager {
	/**
	 * Held weakly so the manager never keeps an activity alive.
	 */
	public final void setContext(Context context) {
		contextRef = new WeakReference<Context>(context);
	}
	
	private WeakReference<Context> contextRef;
	private LoadingDialog dialog;
	public final void showLoading(String text, boolean cancelable) {
	    showInternal(text, cancelable, null);
	}
	
	private Runnable dismissTask;
	
	/**
	 * on dismiss the dialog and cancel the dismiss timeout task
	 */
	public final void hide() {
	    dismissInternal();
	}

	public final void showWithCancelCallback(String title, CancelCallback cb) {
	    showInternal(title, true, cb);
	}
	
	private boolean showing;
	public final boolean isShowing() {
		return showing;
	}
	
	/**
	 * Does nothing without a live, non-finishing Activity, or while a dialog is already shown;
	 * repeated calls keep the first dialog.
	 */
	private void showInternal(String text, boolean cancelable, CancelCallback cb) {
	    if (contextRef == null) {
            return;
        }
        
	    Context ctx = contextRef.get();	
	    if (ctx == null) {
	        return;
	    }
	    
	    // need to check isFinishing because if the activity is finishing
	    // any window.addView will trigger an exception and crash the app
	    if (!(ctx instanceof Activity)) {
	    	return;
	    }
	    
	    if (null != dialog) {
	    	return;
	    }
	    
	    if (((Activity)ctx).isFinishing()) {
	    	return;
	    }
	    
	    LoadingDialog diag = new LoadingDialog(ctx);
	    diag.setCanceledOnTouchOutside(cancelable);
	    diag.setCancelable(cancelable);
	    if (cb != null) {
	        // The cancel listener is set with or without a callback, so cancelling goes through
	        // this manager.
	        diag.setOnCancelListener(new CancelListener(this, cb));
	    }
	    else {
	        diag.setOnCancelListener(new CancelListener(this));
	    }
	    this.dialog = diag;
	    dialog.show();
	    showing = true;
	}
	
	/**
	 * Idempotent; it clears showing first, so the state is reset even if dismiss fails.
	 */
	final void dismissInternal() {
	    showing = false;
	    
	    if (this.dismissTask != null) {
	        MainThread.getInstance().cancel(this.dismissTask);
	        this.dismissTask = null;
	    }
	    
	    if (this.dialog != null) {
            LoadingDialog diag = this.dialog;
            try {
                diag.dismiss();
            } catch (Exception e) {
                // dismissing can fail when the ui is already released
            }
            dialog = null;
        }
	}
}
