/*
 * One editable option row: a number badge on the left, a single-line text field capped at 36
 * characters in the middle and a clear button on the right. The row watches its own field and
 * focus, so the clear button shows only while the field has focus and holds text. A click on the
 * clear button empties the field, which also fires any text watchers the adapter added. It then
 * calls the listener set through setClearClickListener. Focus changes are passed on to
 * focusListener when one is set.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalsabex.app.mm.R;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.ui.control.BBBadgeView;
import com.veltenex.util.ResourceHelper;

// Each option item
final class OptionEditItemView extends RelativeLayout implements TextWatcher,
    View.OnClickListener, View.OnFocusChangeListener {

  final BTDiscussionCreateVoteView voteView;
  EditText editText;
  private BBBadgeView badgeView;
  private ImageButton clearButton;
  /**
   * Called after the clear button has emptied the field; the adapter sets a
   * HideKeyboardClickListener here.
   */
  private View.OnClickListener clickListener = null;
  private View.OnFocusChangeListener focusListener = null;

  public OptionEditItemView(BTDiscussionCreateVoteView view, Context context) {
    super(context);
    this.voteView = view;
    // set the layout params for the option list item
    final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
    // The bottom margin of PADDING spaces consecutive rows.
    params.setMargins(0, 0, 0, BTDiscussionCreateVoteView.PADDING);
    params.gravity = RelativeLayout.CENTER_VERTICAL;
    setLayoutParams(params);
    setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_common_white_bg));
    // Child views and listeners are set up only when a context is given.
    if (context != null) {
      if (editText == null) {
        editText = new EditText(context);
        editText.setId(R.id.textView);
      }

      if (badgeView == null) {
        badgeView = new BBBadgeView(context);
        badgeView.setMaxNumber(10);
        badgeView.setId(R.id.option_badge_view);
      }

      // set badgeView
      badgeView.setBackgroundShapeColor(ResourceHelper.getColor(R.color.zalsabex_common_yellow_bg));
      final RelativeLayout.LayoutParams badgeParams = new RelativeLayout.LayoutParams(
          LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
      badgeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
      badgeParams.setMargins(BTDiscussionCreateVoteView.ITEM_GAP, BTDiscussionCreateVoteView.ITEM_GAP, 0, 0);
      badgeParams.addRule(RelativeLayout.CENTER_VERTICAL);
      // Keeps the badge at least twice the row-height constant wide.
      badgeView.setMinWidth(BTDiscussionCreateVoteView.ITEM_HEIGHT * 2);
      addView(badgeView, badgeParams);

      // set clear button
      clearButton = new ImageButton(context);
      clearButton.setId(R.id.option_clear_btn);
      clearButton.setBackgroundColor(ResourceHelper.getColor(R.color.transparent));
      clearButton.setImageDrawable(ResourceHelper.getDrawable(R.drawable.clear_btn_icon_dark));
      final RelativeLayout.LayoutParams clearButtonParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
      clearButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      clearButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
      // Hidden until the field has both focus and text; see onFocusChange and afterTextChanged.
      clearButton.setVisibility(View.GONE);
      addView(clearButton,clearButtonParams);
      
      // set the editText
      editText.setSingleLine();
      // Makes the keyboard's action key send Next, which OptionEditorActionListener uses to save
      // this option and move on.
      editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
      editText.setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_common_white_bg));
      DisplayUtil.getInstance();
      editText.setHeight(DisplayUtil.dpToPx(60));
      editText.setTextAppearance(context, R.style.group_vote_text_style);

      InputFilter[] fa;
      fa = new InputFilter[1];
      // Limits each option to 36 characters.
      fa[0] = new InputFilter.LengthFilter(36);
      editText.setFilters(fa);
      
      RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
      // These rules find the badge and the clear button by the ids set above, so those setId calls
      // must come first.
      textViewParams.addRule(RelativeLayout.RIGHT_OF, badgeView.getId());
      textViewParams.addRule(RelativeLayout.LEFT_OF, clearButton.getId());
      textViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
      addView(editText,textViewParams);
      // This row registers first, and the adapter adds OptionTextWatcher afterwards.
      editText.addTextChangedListener(this);
      editText.setOnFocusChangeListener(this);
      clearButton.setOnClickListener(this);
    }
  }

  public void setClearClickListener(View.OnClickListener listener) {
    clickListener = listener;
  }
  
  public void setText(String text) {
    editText.setText(text);
  }
  
  public void setBadgeNumber(Integer number) {
    // Resets the yellow background in case setBadgeEmpty greyed it earlier.
    badgeView.setBackgroundShapeColor(ResourceHelper.getColor(R.color.zalsabex_common_yellow_bg));
    badgeView.setText(number.toString());
  }
  
  public void setBadgeEmpty() {
    badgeView.setBackgroundShapeColor(ResourceHelper.getColor(R.color.zalsabex_common_grey_bg));
    // A grey badge with blank text marks an option that has no text yet.
    badgeView.setText("  ");
  }
  
  private void showClearButton() {
    clearButton.setVisibility(View.VISIBLE);
  }
  
  private void hideClearButton() {
    clearButton.setVisibility(View.GONE);
  }

  @Override
  public void onFocusChange(final View focusView, final boolean hasFocus) {
    // Gaining focus on a filled field shows the button. Losing focus, or gaining it on an empty
    // field, hides it.
    if (hasFocus && !TextUtils.isEmpty(editText.getText())) {
      showClearButton();
    } else {
      hideClearButton();
    }
    if (focusListener != null) {
      focusListener.onFocusChange(focusView, hasFocus);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count,
      int after) {
  }

  @Override
  public void onTextChanged(final CharSequence s, final int start,
      final int before, final int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Applies the same rule on each edit, so typing the first character shows the button and
    // deleting the last hides it.
    if (!TextUtils.isEmpty(editText.getText()) && editText.hasFocus()) {
      showClearButton();
    } else {
      hideClearButton();
    }
  }

  @Override
  public void onClick(View v) {
    // Emptying the field runs afterTextChanged here and in OptionTextWatcher, which removes the
    // option from the map and greys the badge.
    editText.setText("");
    if (clickListener != null) {
      clickListener.onClick(v);
    }  
  }
}
