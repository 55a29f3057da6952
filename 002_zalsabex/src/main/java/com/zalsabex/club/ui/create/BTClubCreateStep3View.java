/*
 * Third step, entering the club name. The field starts from any name already in the shared bundle.
 * The view watches its own edits so the next button is enabled only for non-blank text. Next
 * stores the text under CLUB_NAME before advancing.
 */
package com.zalsabex.club.ui.create;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.veltenex.device.CompatUtils;
import com.veltenex.util.ViewHelper;
import com.veltenex.util.ResourceHelper;

public class BTClubCreateStep3View extends BTClubCreateBaseView implements TextWatcher {
    public static final String CLUB_NAME = "CLUB_NAME";
    /**
     * Mirrors the next button's enabled state, so onTextChanged calls setEnabled only when the
     * state actually flips.
     */
    private boolean isEnabled = true;
    public BTClubCreateStep3View(Context context, Bundle dataBundle) {
        super(context, dataBundle);
    }

    protected int _getContentViewId() {
        return R.layout.bt_club_create_step_3;
    }

    @Override
    protected int getTitleId() {
        return R.string.title_club_name;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        initText();
    }

    private void initText() {
        TextView descOnTop = (TextView) this.findViewById(R.id.text_content);
        descOnTop.setText(Html.fromHtml(ResourceHelper.getString(R.string.text_club_create_step3)));
        final EditText text = (EditText) findViewById(R.id.club_name_tb);
        String clubName = getDataBundle().getString(CLUB_NAME);
        if(clubName == null) {
            clubName = "";
        }
        text.setText(clubName);
        // setText runs before the watcher is attached, so this check covers the initial text; it
        // does not trim, so a stored "  " leaves the button enabled until an edit.
        if(TextUtils.isEmpty(clubName)) {
            ViewHelper.setEnabled(this, R.id.club_next_btn, false);
            isEnabled = false;
        }
        text.addTextChangedListener(this);
        // Focus is requested only where CompatUtils.supportsRequestFocus reports support.
        if( CompatUtils.supportsRequestFocus() ) {
            text.requestFocus();
        }
        
        // Losing focus hides the soft keyboard for this field.
        text.setOnFocusChangeListener(new OnFocusChangeListener() { 
            @Override
            public void onFocusChange(View v, boolean hasFocus) { 
                if(hasFocus == false){ 

                   InputMethodManager imm = (InputMethodManager)getContext().getSystemService(getContext().INPUT_METHOD_SERVICE);
                   imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                }
           }});
        ViewHelper.setOnClick(this, R.id.club_next_btn, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is stored untrimmed; trimming only affects the enabled check.
                getDataBundle().putString(CLUB_NAME, text.getText().toString());
                goNext();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //nothing
        
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is trimmed first, so "   " counts as empty and disables next, while " a "
        // enables it.
        String clubName = s.toString().trim();
        if(TextUtils.isEmpty(clubName)) {
            if(isEnabled == true) {
                isEnabled = false;
                ViewHelper.setEnabled(this, R.id.club_next_btn, false);
            }
        } else {
            if(isEnabled == false) {
                ViewHelper.setEnabled(this, R.id.club_next_btn, true);
                isEnabled = true;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        //nothing
        
    }
}
