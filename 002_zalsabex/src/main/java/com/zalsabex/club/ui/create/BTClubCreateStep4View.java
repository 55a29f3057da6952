/*
 * Fourth step, entering the club description. Like the name step, it loads saved text from the
 * shared bundle, enables next only for non-blank text through its TextWatcher, and hides the
 * keyboard when focus is lost. Pressing next also requires at least 20 trimmed characters and
 * otherwise shows a toast. A touch listener keeps the parent from intercepting touches on the
 * field while a finger is down.
 */
package com.zalsabex.club.ui.create;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.veltenex.util.ViewHelper;
import com.veltenex.util.ResourceHelper;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.ui.control.KeyboardHelper;

public class BTClubCreateStep4View extends BTClubCreateBaseView implements TextWatcher {
    public static final String CLUB_DESCRIPTION = "CLUB_DESCRIPTION";

    private boolean isEnabled = true;

    /**
     * While a finger is on the field, the parent is asked not to intercept touches so the field
     * handles the gesture; ACTION_UP releases that request. Returning false lets the EditText
     * still process the event.
     */
    private OnTouchListener touchListener = new OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            // The description field uses the club_name_tb id, and this check matches it.
            if (v.getId() == R.id.club_name_tb) {
                v.getParent().requestDisallowInterceptTouchEvent(true);

                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                }
            }
            return false;
        }
    };

    public BTClubCreateStep4View(Context context, Bundle dataBundle) {
        super(context, dataBundle);
    }

    protected int _getContentViewId() {
        return R.layout.bt_club_create_step_4;
    }

    @Override
    protected int getTitleId() {
        return R.string.label_club_description;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        initText();
    }

    private void initText() {
        TextView descOnTop = (TextView) this.findViewById(R.id.text_content);
        descOnTop.setText(Html.fromHtml(ResourceHelper.getString(R.string.text_club_create_step4)));

        final EditText text = (EditText) findViewById(R.id.club_name_tb);
        String clubDescription = getDataBundle().getString(CLUB_DESCRIPTION);

        if (clubDescription == null) {
            clubDescription = "";
        }

        text.setText(clubDescription);

        // As in the name step, the watcher is attached after setText, so the initial state is set
        // here, without trimming.
        if (TextUtils.isEmpty(clubDescription)) {
            ViewHelper.setEnabled(this, R.id.club_next_btn, false);
            isEnabled = false;
        }

        text.addTextChangedListener(this);

        // Requests focus only above API level GINGERBREAD_MR1.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
            text.requestFocus();
        }

        text.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == false) {

                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                            getContext().INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });

        ViewHelper.setOnClick(this, R.id.club_next_btn, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Non-blank text enables the button, but storing the text needs 20 characters
                // after trimming: "  nice club  " trims to 9, shows the short-description toast
                // and stays on this step.
                if (isEnteredTextValid(text.getText().toString())) {
                    getDataBundle().putString(CLUB_DESCRIPTION, text.getText().toString());
                    goNext();

                } else {
                    HudToast.show(R.string.hud_club_description_short);
                }
            }
        });

        text.setOnTouchListener(touchListener);
        // The description text above the field is passed to KeyboardHelper.hideSoftInputOnClick.
        KeyboardHelper.hideSoftInputOnClick(descOnTop);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // nothing

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Blank or whitespace-only text disables next; isEnabled prevents repeated setEnabled
        // calls.
        if (s.toString().trim().length() <= 0) {
            if (isEnabled == true) {
                isEnabled = false;
                ViewHelper.setEnabled(this, R.id.club_next_btn, false);
            }
        } else {
            if (isEnabled == false) {
                ViewHelper.setEnabled(this, R.id.club_next_btn, true);
                isEnabled = true;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // nothing
    }

    /**
     * Counts characters after trimming, so leading and trailing spaces do not help reach 20;
     * exactly 20 passes.
     */
    final boolean isEnteredTextValid(String text) {
        return text.trim().length() >= 20;
    }

}
