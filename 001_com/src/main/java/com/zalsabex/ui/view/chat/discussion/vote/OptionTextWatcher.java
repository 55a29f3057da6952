/*
 * Keeps one option's text in the shared options map after every edit. Non-empty text is stored
 * under the row's index, and the badge is numbered index plus one. Empty text removes that key and
 * greys the badge.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class OptionTextWatcher implements TextWatcher {
  final OptionEditListAdapter adapter;
  final OptionEditItemView optionView;
  final int position;

  OptionTextWatcher(OptionEditListAdapter adapter,
      OptionEditItemView optionView, int position) {
    this.adapter = adapter;
    this.optionView = optionView;
    this.position = position;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count,
      int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start,
      int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    if (!TextUtils.isEmpty(optionView.editText.getText())) {
      adapter.voteView.options.put(position, String.valueOf(optionView.editText.getText()));
      optionView.setBadgeNumber(position+1);
    } else {
      // Removing the key, rather than storing an empty string, shrinks options.size(), which the
      // list's row count and the append checks read.
      if (adapter.voteView.options.containsKey(position)) {
        adapter.voteView.options.remove(Integer.valueOf(position));
      }
      optionView.setBadgeEmpty();
    }
  }
}
