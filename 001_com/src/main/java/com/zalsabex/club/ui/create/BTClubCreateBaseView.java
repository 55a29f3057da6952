/*
 * Base for the club-creation step views. It keeps the Bundle given at construction, titles the
 * action bar from the subclass's getTitleId and makes the home action call goBack. goBack and
 * goNext forward to the hosting activity, which must be a BTClubCreateActivity for the cast to
 * hold.
 */
package com.zalsabex.club.ui.create;

import android.view.View;
import android.content.Context;
import android.os.Bundle;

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

  protected Bundle getDataBundle() {
    return mDataBundle;
  }

  protected void goBack() {
    ((BTClubCreateActivity) getActivity()).goBack();
  }

  protected void goNext() {
    ((BTClubCreateActivity) getActivity()).goNext();
  }

  private void setupActionBar() {
    m_actionBar.setTitle(ResourceHelper.getString(getTitleId()));
    m_actionBar.setHomeAction(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        goBack();
      }
    });

  }

  protected abstract int getTitleId();

}
