/*
 * One editable row showing a level label beside a title text field. The boolean given at
 * construction decides whether the text can be edited and whether the clear button is shown and
 * listening. Callers set the label and value, attach watchers and read the text back through
 * getValue.
 */
package com.zalsabex.club.ui.settings;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.veltenex.ui.control.KeyboardHelper;

class BTClubTitleEditItemView extends FrameLayout implements View.OnClickListener {

	private EditText mValueView;
	private ImageView mClearButton;
	private TextView mLabelView;

	public BTClubTitleEditItemView(Context context, boolean flag) {
		super(context);
		this.initView(context, flag);
	}

	private void initView(Context context, boolean flag) {
		inflate(context, R.layout.bt_club_title_setting_item, this);
		this.mLabelView = (TextView) this.findViewById(R.id.title_level);
		this.mValueView = (EditText) this.findViewById(R.id.title_description);
		this.mClearButton = (ImageView) this.findViewById(R.id.clear_btn);
		// When the row is editable, the clear button is the only view this row registers itself
		// on, so onClick fires only from that button.
		if (flag) {
			this.mClearButton.setVisibility(View.VISIBLE);
			this.mClearButton.setOnClickListener(this);
		} else {
			this.mClearButton.setVisibility(View.GONE);
		}
		this.mValueView.setEnabled(flag);
	}

	public void setLabel(String value) {
		this.mLabelView.setText(value);
	}

	public void setValue(String value) {
		this.mValueView.setText(value);
	}

	@Override
	public void onClick(View view) {
		// After clearing, the field takes focus and the keyboard opens, so a new title can be
		// typed at once.
		this.mValueView.setText("");
		this.mValueView.requestFocus();
		KeyboardHelper.showKeyboard(this.mValueView);
	}

	public void setTextWatcher(TextWatcher watcher) {
		// Adds the watcher without replacing earlier ones, so calling this twice leaves both
		// attached.
		this.mValueView.addTextChangedListener(watcher);
	}

	public String getValue() {
		return this.mValueView.getText().toString();
	}

}
