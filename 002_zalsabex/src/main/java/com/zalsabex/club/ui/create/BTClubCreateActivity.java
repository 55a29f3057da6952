/*
 * Runs a multi-step creation wizard that shows one step view at a time, indexed 0 to 4, with every
 * view built on the same shared Bundle so entered data carries between steps. goNext and goBack
 * move the index and swap the content view, and the back key steps back until step 0. The index
 * and bundle survive recreation through the saved state. An activity result for REQUEST_CODE is
 * passed on to the step view at index 1.
 */
package com.zalsabex.club.ui.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalsabex.club.ui.BTClubBaseActivity;
import com.veltenex.ui.base.ActivityResultCallback;

public class BTClubCreateActivity extends BTClubBaseActivity{
	final static public int REQUEST_CODE = 2321;
	private static final int TOTAL_STEPS = 4;
	private Bundle mDataBundle;
	int mCurrentStep = 0;
	View mCurrentView;

	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		mDataBundle = savedInstanceState == null ? new Bundle() : savedInstanceState.getBundle("DATA");
		mCurrentStep = savedInstanceState == null ? 0 : savedInstanceState.getInt("VIEW", 0);
		View v = getStepView(mCurrentStep);
		setContentView(v);
		registerActivityForResultCallback(REQUEST_CODE, new ActivityResultCallback() {
			
			@Override
			public void run(int resultCode, Object data) {
				if(resultCode == Activity.RESULT_OK) {
					Intent i = (Intent)data;
					// Only index 1 handles results; a result arriving during any other step is
					// ignored.
					switch(mCurrentStep) {
					case 1:
						if(mCurrentView instanceof BTClubCreateStep2View) {
							((BTClubCreateStep2View)mCurrentView).onLocationResult(i);
						}
					break;
					}
				}
			}
		});
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putBundle("DATA", mDataBundle);
		outState.putInt("VIEW", mCurrentStep);
		super.onSaveInstanceState(outState);
	}
	
	private View getStepView(int step) {
		switch(step) {
		case 1:
			return new BTClubCreateStep2View(this, mDataBundle);
		case 2:
			return new BTClubCreateStep3View(this, mDataBundle);
		case 3:
			return new BTClubCreateStep4View(this, mDataBundle);
		// TOTAL_STEPS is 4, so indices 0 to 4 give five views, and any other index falls back to
		// the first step view.
		case TOTAL_STEPS:
			return new BTClubCreateStep5View(this, mDataBundle);
		default:
			return new BTClubCreateStep1View(this, mDataBundle);
		}
	}
	
	public void goNext() {
		++mCurrentStep;
		// At the last step the index is clamped and the view is not rebuilt, so goNext on step 4
		// changes nothing.
		if(mCurrentStep > TOTAL_STEPS) {
			mCurrentStep = TOTAL_STEPS;
		} else {
			View v = getStepView(mCurrentStep);
			setContentView(v);
		}
	}
	
	public void goBack() {
		--mCurrentStep;
		if(mCurrentStep < 0) {
			mCurrentStep = 0;
		} else {
			View v = getStepView(mCurrentStep);
			setContentView(v);
		}
	}
	
	@Override
	public void onBackPressed() {
		if(mCurrentStep == 0) {
			super.onBackPressed();
		} else {
			goBack();
		}
	}
	
	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		// Keeps the shown view so the result callback can reach the current step.
		mCurrentView = view;
	}
}
