/*
 * Supplies the option list's rows: one editable row for each index below the option count, then
 * the add-option row. Each editable row gets OptionTextWatcher to keep the options map in step
 * with its text. It also gets HideKeyboardClickListener for its clear button and
 * OptionEditorActionListener for Next.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

import android.text.TextUtils;
import android.view.View;

import com.veltenex.ui.control.InputMethodUtil;
import com.veltenex.ui.control.ListDataSource;

final class OptionEditListAdapter implements ListDataSource {
  final BTDiscussionCreateVoteView voteView;

  OptionEditListAdapter(BTDiscussionCreateVoteView view) {
    this.voteView = view;
  }

  @Override
  public final int getCount() {
    // One extra row after the options, so the row at position options.size() is the add button;
    // it goes at 10 options, the most that Next on the last option adds up to.
    return voteView.options.size()
        + (voteView.options.size() < 10 ? 1 : 0);
  }

  @Override
  public final View getView(final int position) {
    View ret = null;
    // add option button
    if (position == voteView.options.size()) {
      // An index equal to the option count is the trailing add-option row.
      ret = BTDiscussionCreateVoteView.createNewOptionView(voteView, voteView.getContext());
    } else {
      // normal option item
      OptionEditItemView optionItemView = new OptionEditItemView(voteView, voteView.getContext());
      ret = optionItemView;

      // Badges count from one, so the option at index 0 shows 1. An index with no text shows a
      // grey badge.
      if (!TextUtils.isEmpty(this.getOptionText(position))) {
        optionItemView.setBadgeNumber(position+1);
      } else {
        optionItemView.setBadgeEmpty();
      }
      optionItemView.setText(this.getOptionText(position));
      optionItemView.setTag(position);
      optionItemView.setVisibility(View.VISIBLE);
      optionItemView.editText
      .addTextChangedListener(new OptionTextWatcher(this, optionItemView, position));
      optionItemView
          .setClearClickListener(new HideKeyboardClickListener(this));
      optionItemView.editText.setOnEditorActionListener(new OptionEditorActionListener(this, optionItemView, position));
   }
    return ret;
 }

  private String getOptionText(int index) {
    return voteView.options.get(index);
  }

  public void focusOption(final int index) {
    // Looks the row up by child index, so the list must already hold the rebuilt rows. The
    // add-option row is skipped because it is not an OptionEditItemView.
    View item = voteView.optionsList.getChildAt(index);
    if (item instanceof OptionEditItemView) {
      
      ((OptionEditItemView) item).editText.requestFocus();
      InputMethodUtil.showSoftInput(((OptionEditItemView) item).editText);
    }
  }
}
