package com.veltenex.ui.control;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Shows typed or pasted emoji as the app's pictures in an edit text. */
final class EmojiTextWatcher implements TextWatcher {
	final EditText editText;

	EmojiTextWatcher(EditText editText) {
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		EmojiParser.addSpans(editText.getContext(), s);
	}
}
