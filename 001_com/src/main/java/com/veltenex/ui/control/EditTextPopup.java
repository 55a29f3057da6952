/*
 * Builds an input dialog anchored at the top of the screen, with a title and a text field, and
 * reports the result to a weakly held EditTextPopupCallback. The constructor inflates the layout
 * and wraps it in a PopupDialog. Setters then shape the field, and showAtTop attaches the confirm
 * and cancel listeners and shows the dialog. Those listeners, the show listener and the dismiss
 * listener are separate classes that reach into the package-private fields here. After confirm or
 * cancel, onDestroy nulls those fields, so the instance cannot be shown again.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsabex.LayoutIds;
import com.zalsabex.ResourceIds;
import com.veltenex.media.LogoutManager;
import com.veltenex.ui.base.PopupDialog;
import com.veltenex.util.ViewHelper;

import java.lang.ref.WeakReference;

/*
 * 自定义输入框相关
 */
public class EditTextPopup {
	/**
	 * These values are accepted by setInputMode and setTitleMode; any other value leaves the view
	 * unchanged.
	 */
	public static final int LINE_MODE_SINGLE = 0;
	public static final int LINE_MODE_MULTIPLE = 1;

	ViewGroup popupDialogView;
	EditText editTextField;
	PopupDialog popup;
	/**
	 * Weak, so the popup does not keep the caller alive; if the caller has been collected, confirm
	 * and cancel are dropped silently.
	 */
	WeakReference<EditTextPopupCallback> mCallback;/* 给调用者回调用 */
	private TextView titleView;

	/**
	 * Must be called before onDestroy, because popup is null afterwards.
	 */
	public void setIstappingCancelable(boolean b) {
		popup.setCanceledOnTouchOutside(b);

	}

	public EditTextPopup(Context context) {
		buildUI(context);
	}

	/**
	 * Called from the constructor through buildUI, so an override cannot rely on subclass fields
	 * being set. The layout it names must contain text_content and dialog_title.
	 */
	protected int getResourceID() {
		return LayoutIds.bt_edit_text_popup;
	}

	private void buildUI(Context context) {
		popupDialogView = (ViewGroup) LayoutInflater.from(context).inflate(getResourceID(), null, true);

		editTextField = (EditText) popupDialogView.findViewById(ResourceIds.text_content);
		titleView = (TextView) popupDialogView.findViewById(ResourceIds.dialog_title);

		popup = new PopupDialog(context);
		popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The window background is transparent, so only the inflated layout's own background
		// shows.
		popup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popup.setContentView(popupDialogView);
		popup.setDismissCallback(new EditTextPopupCancelListener(this));
		// Starts as a single line; this needs editTextField, which is looked up above.
		setInputMode(LINE_MODE_SINGLE);

		// The show listener plays the slide-in and requests the keyboard once the dialog appears.
		popup.setOnShowListener(new EditTextPopupShowListener(this, context));
	}

	/**
	 * Replaces every existing filter on the field with one length filter. Unlike setMaxTextLength,
	 * it does nothing once the field has been cleared.
	 */
	public void setTextLength(int length) {
		if (editTextField != null) {
			InputFilter[] lengthfilter = new InputFilter[1];
			lengthfilter[0] = new LengthFilter(length);
			editTextField.setFilters(lengthfilter);
		}
	}

	public void setCallBack(EditTextPopupCallback callback) {
		mCallback = new WeakReference<EditTextPopupCallback>(callback);
	}

	public void setInputMode(int mode) {
		switch (mode) {
		case LINE_MODE_SINGLE: {
			editTextField.setSingleLine(true);
			break;
		}
		case LINE_MODE_MULTIPLE: {
			editTextField.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
			// Grows to at most 5 lines and wraps text instead of scrolling sideways.
			editTextField.setMaxLines(5);
			editTextField.setHorizontallyScrolling(false);
			break;
		}
		}
	}

	public void setInputMode(int mode, int lines) {
		switch (mode) {
		case LINE_MODE_SINGLE: {
			editTextField.setSingleLine(true);
			break;
		}
		case LINE_MODE_MULTIPLE: {
			editTextField.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
			editTextField.setMaxLines(5);
			editTextField.setLines(lines > 5 ? 5 : lines);
			editTextField.setHorizontallyScrolling(false);
			break;
		}
		}
	}

	public void setTitleMode(int mode) {

		switch (mode) {
		case LINE_MODE_SINGLE: {
			titleView.setSingleLine(true);
			break;
		}
		case LINE_MODE_MULTIPLE: {
			titleView.setMaxLines(5);
			titleView.setSingleLine(false);
			break;
		}
		}
	}

	/**
	 * Sets dialog_title through ViewHelper on the inflated view rather than through titleView.
	 */
	public void setTitle(String title) {
		ViewHelper.setText2(popupDialogView, ResourceIds.dialog_title, title);
		
	}

	public void setHint(String hint) {
		if (editTextField != null)
			editTextField.setHint(hint);
	}

	/**
	 * A null value becomes empty text, and the cursor goes after the last character; for example,
	 * "abc" puts it at 3.
	 */
	public void setDefault(String str) {
		String str2 = str == null ? "" : str;
		editTextField.setText(str2);
		editTextField.setSelection(str2.length());
	}

	public void setMaxTextLength(int length) {
		InputFilter[] lengthfilter = new InputFilter[1];
		lengthfilter[0] = new LengthFilter(length);
		editTextField.setFilters(lengthfilter);
	}

	public void setInputType(int value) {
		editTextField.setInputType(value);
	}

	/**
	 * Click listeners are attached on each call, replacing the earlier ones. The window is pinned
	 * to the top at full width, and show runs only while LogoutManager reports the dialog's
	 * context alive.
	 */
	public void showAtTop(View v) {
		InputMethodUtil.showSoftInput(editTextField);
		ViewHelper.setOnClick(popupDialogView, ResourceIds.confirm_btn, new EditTextConfirmClickListener(this));
		ViewHelper.setOnClick(popupDialogView, ResourceIds.cancel_btn, new EditTextCancelClickListener(this));

		popup.getWindow().setGravity(Gravity.TOP);
		WindowManager.LayoutParams params = popup.getWindow().getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		popup.getWindow().setAttributes(params);
		if (LogoutManager.isActivityAlive(popup.getContext()))
			popup.show();
	}

	/**
	 * After this, only setHint and setTextLength tolerate the cleared fields; the other setters,
	 * showAtTop and findViewById dereference them.
	 */
	public void onDestroy() {
		popup = null;
		editTextField = null;
		mCallback = null;
		popupDialogView = null;
	}

	public View findViewById(int id) {
		return popupDialogView.findViewById(id);
	}

}
