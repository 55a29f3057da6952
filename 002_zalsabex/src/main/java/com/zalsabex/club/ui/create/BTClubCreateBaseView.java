/*
 * Abstract base for the club-creation step screens. Each step view keeps the single Bundle passed
 * in at construction, so data entered in one step is visible to the others. After the superclass
 * init, it sets the action bar title from the subclass's getTitleId and wires the home action to
 * goBack.
 */
package com.zalsabex.club.ui.create;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.base.BBBaseCloseActionView;

public abstract class BTClubCreateBaseView extends BBBaseCloseActionView {
    private final Bundle mDataBundle;

    public BTClubCreateBaseView(Context context, Bundle dataBundle) {
	super(context);
	mDataBundle = dataBundle;
    }

    @Override
    public void onViewInit() {
	super.onViewInit();
	setupActionBar();
    }

    abstract protected int getTitleId();

    protected Bundle getDataBundle() {
	return mDataBundle;
    }

    /**
     * goBack and goNext delegate to the hosting activity, so that activity must be a
     * BTClubCreateActivity or the cast throws ClassCastException.
     */
    protected void goBack() {
	((BTClubCreateActivity) getActivity()).goBack();
    }

    protected void goNext() {
	((BTClubCreateActivity) getActivity()).goNext();
    }

    private void setupActionBar() {
	m_actionBar.setTitle(ResourceHelper.getString(getTitleId()));
	m_actionBar.setHomeAction(new AbstractAction() {
	    @Override
	    public void performAction(View view) {
		goBack();
	    }
	});
    }
}
