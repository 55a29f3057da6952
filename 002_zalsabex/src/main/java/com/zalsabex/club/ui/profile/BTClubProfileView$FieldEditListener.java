package com.zalsabex.club.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import com.zalsabex.club.R;
import com.zalsabex.club.ui.create.location.BTClubCreateLocationActivity;
import com.zalsabex.club.ui.level.BTClubLevelActivity;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.event.Listener;

class BTClubProfileView$FieldEditListener implements Listener
{
  final BTClubProfileView view;

  BTClubProfileView$FieldEditListener(BTClubProfileView view)
  {
    this.view = view;
  }

  /**
   * The value is a Pair of field resource id and new value; any edit first marks the state as
   * modified.
   */
  public void fire(Object value)
  {
    boolean wasModified = this.view.mState.isModified;
    this.view.mState.isModified = true;
    Pair pair = (Pair)value;
    if (((Integer)pair.first).equals(Integer.valueOf(BTClubProfileView.CLUB_NAME_RESOURCE_ID)))
    {
      this.view.mState.name = ((String)pair.second);
    }
    else if (((Integer)pair.first).equals(Integer.valueOf(BTClubProfileView.CLUB_LOCATION_RESOURCE_ID)))
    {
      Intent intent = new Intent();
      intent.setClass(this.view.getContext(), BTClubCreateLocationActivity.class);
      this.view.getActivity().startActivityForResult(intent, 2321);
    }
    else if (((Integer)pair.first).equals(Integer.valueOf(BTClubProfileView.CLUB_DESCRIPTION_RESOURCE_ID)))
    {
      String description = (String)pair.second;
      // Descriptions shorter than 20 characters are rejected, and the modified flag is restored
      // to its earlier value.
      if (description.length() >= 20)
      {
        this.view.mState.description = ((String)pair.second);
      }
      else
      {
        ToastManager.getInstance().showToastWithLogRes(R.string.hud_club_description_short);
        this.view.mState.isModified = wasModified;
        // The redraw restores the shown description to the value still held in the state.
        this.view.updateUI();
      }
    }
    else if (((Integer)pair.first).equals(Integer.valueOf(BTClubProfileView.CLUB_LEVEL_RESOURCE_ID)))
    {
      Intent intent = new Intent();
      intent.setClass(this.view.getContext(), BTClubLevelActivity.class);
      Bundle bundle = new Bundle();
      bundle.putInt("CLUB_ID", this.view.mClubId);
      intent.putExtras(bundle);
      this.view.getContext().startActivity(intent);
    }
  }
}
