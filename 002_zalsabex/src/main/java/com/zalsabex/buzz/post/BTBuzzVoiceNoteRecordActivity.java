/*
 * Hosts the voice note recording view, which BTBuzzPostVoiceView launches under REQUEST_CODE. It
 * passes the launching intent's REDIRECT_INTENT and RESULT_REQUIRED extras to the view, restores
 * any saved state bundle, and reports RESULT_CANCELED when back is pressed.
 */
package com.zalsabex.buzz.post;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActivity;

public class BTBuzzVoiceNoteRecordActivity extends BBBaseActivity {
    private BTBuzzVoiceNoteRecordUIView voiceNoteRecordUIView;
    public static final int REQUEST_CODE = 791;
    public static final String REDIRECT_INTENT = "redirect_intent";
    public static final String RESULT_REQUIRED = "result_required";

	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		voiceNoteRecordUIView = new BTBuzzVoiceNoteRecordUIView(this);
		
		// When no redirect intent was supplied, null is passed to the view; RESULT_REQUIRED
		// defaults to false.
		Intent i = (Intent)getIntent().getParcelableExtra(REDIRECT_INTENT);
		voiceNoteRecordUIView.setRedirectIntent(i);
		
		boolean b = getIntent().getBooleanExtra(RESULT_REQUIRED, false);
		voiceNoteRecordUIView.setResultRequired(b);
		
		setContentView(voiceNoteRecordUIView);
		
		Bundle savedState = _getSavedStateBundleFromIntent();
		if(savedState != null){
			voiceNoteRecordUIView.onRestore(savedState);
		}
	}
	
	@Override
	public void onBackPressed() {
        // Back always reports a cancel with an empty intent, which the post view's callback
        // ignores because it acts only on RESULT_OK.
        setResult(Activity.RESULT_CANCELED, new Intent());
		finish();
	}
	
	@Override
    protected void onPause() {
		super.onPause();
    }
	@Override
	protected void onDestroy() {
		super.onDestroy();
		voiceNoteRecordUIView = null;
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The view is checked because onDestroy clears the reference.
		if (voiceNoteRecordUIView != null)
			voiceNoteRecordUIView.onSaveState(outState);
	}
}
