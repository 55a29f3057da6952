/*
 * Base class for a confirm/cancel popup with a message, an optional title and icon, and a check
 * panel, shown through a PopupController. The constructor inflates the layout and wires three
 * click listeners, and the setters change texts and visibility. show creates a controller only
 * when none is showing. Either button runs the subclass's onAction, dismisses the popup, then
 * reports to the callback: true for cancel, false for confirm.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zalsabex.LayoutIds;
import com.zalsabex.ResourceIds;
import com.zalsabex.app.mm.R;
import com.veltenex.ui.base.PopupController;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

import java.lang.ref.WeakReference;

public abstract class PopupBase {
	protected View view;
	/**
	 * Null until the first show; the button listeners call dismiss on it directly.
	 */
	protected PopupController dialog;
	/**
	 * The listeners read this weak reference; heldCallback keeps its referent reachable.
	 */
	protected WeakReference<PopupBaseCallback> callback;
	// keeps the callback alive while the popup lives: callers hand in callbacks that nothing else holds
	private PopupBaseCallback heldCallback;

	public PopupBase(Context context) {
		view = LayoutInflater.from(context).inflate(LayoutIds.bt_popup_base, null);
		ViewHelper.setOnClick(view, ResourceIds.bt_base_popup_btn_cancel, new PopupBaseCancelClickListener(this));
		ViewHelper.setOnClick(view, ResourceIds.bt_base_popup_btn_confirm, new PopupBaseConfirmClickListener(this));
		ViewHelper.setOnClick(view, ResourceIds.bt_base_popup_check_panel, new PopupBaseCheckClickListener(this));
	}
	
	public abstract void onAction();// invoked when either button is clicked

	public final void setCancelTextRes(int res) {
		ViewHelper.setTextRes(view, ResourceIds.bt_base_popup_btn_cancel, res);
	}
	
	public final void setCancelText(String str) {
		ViewHelper.setText2(view, ResourceIds.bt_base_popup_btn_cancel, str);
	}
	
	public final void setTextRes(int res) {
		ViewHelper.setTextRes(view, ResourceIds.bt_base_popup_text, res);
	}
	
	public final void setText(String str) {
		ViewHelper.setText2(view, ResourceIds.bt_base_popup_text, str);
	}
	
	public final void setConfirmOkText(int res) {
		ViewHelper.setTextRes(view, ResourceIds.bt_base_popup_btn_confirm, R.string.bt_ok);
	}
	
	public final void setConfirmText(String str) {
		ViewHelper.setText2(view, ResourceIds.bt_base_popup_btn_confirm, str);
	}
	
	/**
	 * -1 hides the icon; any other id shows it and loads that drawable. If the icon view is
	 * missing, only its visibility is set.
	 */
	public final void setIcon(int resId) {
		if (resId == -1) {
			ViewHelper.setVisibility(view, ResourceIds.bt_base_popup_icon, View.GONE);
		} else {
			ViewHelper.setVisibility(view, ResourceIds.bt_base_popup_icon, View.VISIBLE);
			
			View v = view.findViewById(ResourceIds.bt_base_popup_icon);
			if (v != null) {
				ImageView image = (ImageView)v;
				image.setImageDrawable(ResourceHelper.getDrawable(resId));
			}
		}
		
		// Visibility changes alter the popup's size, so a relayout is requested.
		view.requestLayout();
	}
	
	public final boolean isDialogShowing() {
		return dialog != null && dialog.isShowing();
	}
	
	public final void showTitle(int r_string) {
		ViewHelper.setVisibility(view, ResourceIds.base_popup_title, View.VISIBLE);
		ViewHelper.setTextRes(view, ResourceIds.base_popup_title, r_string);
		view.requestLayout();
	}

	/**
	 * Stored strongly and weakly. The listeners read the weak reference, which stays valid until
	 * the next setCallback call replaces both.
	 */
	public final void setCallback(PopupBaseCallback callback) {
		this.heldCallback = callback;
		this.callback = new WeakReference<PopupBaseCallback>(callback);
	}

	/**
	 * A call made while a dialog is showing does nothing; after dismissal, a call builds a new
	 * controller around the same view.
	 */
	public final void show(View parent) {
		if (!isDialogShowing()) {
			dialog = new PopupController(view);
			dialog.show(parent);
		}
	}
	
	public final void hideCheckPanel(int visibility) {
		ViewHelper.setVisibility(view, ResourceIds.bt_base_popup_check_panel, View.GONE);
	}
	
	/**
	 * Does nothing before the first show.
	 */
	public final void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
