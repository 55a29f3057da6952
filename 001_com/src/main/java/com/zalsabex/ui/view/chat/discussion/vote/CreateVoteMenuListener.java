/*
 * Handles the leave-page menu of the vote creation form. Tag 4097 saves the unfinished vote as a
 * JSON draft through VoteManager's cache and closes the form. Tag 4098 clears that cache and
 * closes. Other tags do nothing, and the tag must be an Integer.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

import com.zalsabex.app.mm.R;
import com.veltenex.vote.VoteManager;
import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.util.AppLog;
import com.veltenex.util.ViewHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CreateVoteMenuListener implements MenuItemListener {

  final BTDiscussionCreateVoteView voteView;

  CreateVoteMenuListener(BTDiscussionCreateVoteView voteView) {
    this.voteView = voteView;
  }

  @Override
  public final void onMenuItemClick(final Object tag) {
    switch ((Integer) tag) {
      case 4097:
          JSONObject voteObject = new JSONObject();
          try {
            voteObject.put("cover_id",voteView.coverControl.getCoverId());
            voteObject.put("topic", ViewHelper.getText2(voteView.m_contentView, R.id.topic_text));
            voteObject.put("desc", ViewHelper.getText2(voteView.m_contentView, R.id.description_text));
            voteObject.put("discussion", voteView.discussionId);
            voteObject.put("multiple", ViewHelper.isChecked2(voteView.m_contentView, R.id.multiple_choice_setting));
            // Stores the wheel index that DurationWheelListener saved, not the duration value the
            // adapter maps it to.
            voteObject.put("duration", voteView.selectedDuration);
            List<String> list = new ArrayList<String>();
            // Option texts go in the map's key iteration order, and the keys themselves are
            // dropped.
            for (Integer key : voteView.options.keySet()) {
              list.add(voteView.options.get(key));
            }
            voteObject.put("options", new JSONArray(list));
            // save
            VoteManager.getInstance().saveVoteCache(voteObject);
          } catch (JSONException e) {
            // If any put fails, the save is skipped, yet the form still closes below.
            e.printStackTrace();
          }
          AppLog.debug("Saving Current Vote Information to Shared Preferences %s", voteObject);
          voteView.finishActivity();
          break;
      case 4098:
          // A null draft clears the cached vote.
          VoteManager.getInstance().saveVoteCache((JSONObject) null);  // clear cache
          AppLog.debug("Don't Save anything and exit");
          voteView.finishActivity();
          break;
    }
  }
}
