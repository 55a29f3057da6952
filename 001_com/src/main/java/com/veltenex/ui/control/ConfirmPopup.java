/*
 * Builds a confirm dialog by inflating the layout from getResourceId(), wiring its buttons to
 * listeners that report a boolean to the callback and then dismiss, and filling in the title
 * through updateUI(). Subclasses change the layout and the title rendering by overriding those two
 * hooks, which both constructors call. showAtCenter() must run before dismiss(), since it creates
 * the PopupController that dismiss() closes.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.zalsabex.LayoutIds;
import com.zalsabex.ResourceIds;
import com.veltenex.ui.base.PopupController;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

import java.lang.ref.WeakReference;

/**
 * Use this class if you need a confirm box popup. call show on this passing a
 * view. The button clicks will be synced back to the ConfirmBoxCallback
 */
public class ConfirmPopup {

	/**
	 * The button listeners read this and skip the callback when it is null because no callback was
	 * set, or when its referent has already been cleared.
	 */
	WeakReference<ConfirmBoxCallback> m_callback;
	// keeps the callback alive while the popup lives: callers hand in callbacks that nothing else holds
	private ConfirmBoxCallback m_callbackHeld;
	protected PopupController mPopup;
	protected View m_rootView;

	public ConfirmPopup(Context context, String title) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// getResourceId() runs here, before any subclass constructor body or field initializer, so
		// an override sees none of its own fields set yet.
		m_rootView = inflater.inflate(getResourceId(), null);
		ViewHelper.setOnClick(m_rootView, ResourceIds.cancel_btn, new ButtonTrueListener(this));
		ViewHelper.setOnClick(m_rootView, ResourceIds.confirm_btn, new ButtonFalseListener(this));
		updateUI(title);
	}
	
	public ConfirmPopup(Context context, String title, int buttonLabelId) {
	    LayoutInflater inflater = LayoutInflater.from(context);
        m_rootView = inflater.inflate(getResourceId(), null);
        // Single-button form: the cancel button is hidden, the confirm button takes the given
        // label when it is a Button, and its click reports false.
        m_rootView.findViewById(ResourceIds.cancel_btn).setVisibility(View.GONE);
        View view = m_rootView.findViewById(ResourceIds.confirm_btn);
        if(view instanceof Button)
        {
            Button b = (Button) view;
            b.setText(ResourceHelper.getString(buttonLabelId));
        }
        ViewHelper.setOnClick(m_rootView, ResourceIds.confirm_btn, new SingleButtonListener(this));

        updateUI(title);
	}

	public void setConfirmBtnText(int stringResId)
    {
        ViewHelper.setText2(m_rootView, ResourceIds.confirm_btn, ResourceHelper.getString(stringResId));
    }

	public void setCancelButtonText(int StringResId)
    {
        ViewHelper.setText2(m_rootView, ResourceIds.cancel_btn, ResourceHelper.getString(StringResId));
    }

    public void setCancelButtonVisibility(int visibility)
    {
        ViewHelper.setVisibility(m_rootView, ResourceIds.cancel_btn, visibility);
    }

	/**
	 * Override this for using a custom view in subclass.
	 */
	protected int getResourceId() {
		return LayoutIds.bt_confirm_dialog_popup;
	}

	protected void updateUI(String title) {
		ViewHelper.setText2(m_rootView, ResourceIds.menu_title, title);
	}

    public void setCallback(ConfirmBoxCallback callback) {
		m_callbackHeld = callback;
		m_callback = new WeakReference<ConfirmBoxCallback>(callback);
	}

    public void showAtCenter(View targetView) {
        mPopup = new PopupController(m_rootView);
		mPopup.show(targetView);
	}

	public void dismiss() {
		mPopup.dismiss();
	}
}
