/*
 * Hosts the editable blacklist grid. Users can be removed with the minus button, or added through
 * a contact picker whose result comes back to MemberSelectResultCallback. SaveClickListener hands
 * the final list back to the caller. While BuddyCache reports an outstanding blacklist request, an
 * overlay stays up until BlackListEventListener sees a network result and, if it matches that
 * request, reloads the grid.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.content.Context;

import com.zalsabex.app.mm.R;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.model.RequestId;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBUserGridView;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class BTBlackListUserView extends BBBaseCloseActionView {
   BBUserGridView memberGrid;
   /**
    * Id of the blacklist request taken from BuddyCache at init; while it is null,
    * BlackListEventListener never reloads the grid.
    */
   RequestId request;

   private MainThreadSubscriber eventListener = new BlackListEventListener(this);

   public BTBlackListUserView(Context context) {
      super(context);
   }

   @Override
   public void onViewInit() {
      super.onViewInit();

      setCaption(ResourceHelper.getString(R.string.label_black_list));
      
      memberGrid = (BBUserGridView) findViewById(R.id.blacklist_members);
      memberGrid.setShowMinusButton(true);
      // Results arriving under request code 1041 are handed to MemberSelectResultCallback.
      registerActivityForResultCallback(1041, new MemberSelectResultCallback(this));

      memberGrid.setPlusBtnOnClick(new PlusButtonClickListener(this));

      ViewHelper.setOnClick(this, R.id.btn_save, new SaveClickListener(this));

      request = BuddyCache.getInstance().getSessionCallback();
      // The overlay stays up until BlackListEventListener hides it on the next ResultEvent.
      if (request != null) {
         _displayOp("", true);
      }
   }

   @Override
   protected int _getContentViewId() {
      return R.layout.bt_privacy_blacklist;
   }

   public void setMembers(List<Integer> members) {
      if (memberGrid != null) {
         // Copies the list so the grid works on its own copy rather than the caller's list. Does
         // nothing while memberGrid is still null.
         memberGrid.setUserList(new ArrayList<Integer>(members));
      }
   }

   @Override
   public void onInstallBBNotification() {
      super.onInstallBBNotification();
      // Paired with the unregister in onFreeBBNotification, which uses the same key, listener and
      // bus.
      register("account_bind_blacklist_arrival", eventListener, BusType.NETWORK_BUS);
   }

   @Override
   public void onFreeBBNotification() {
      super.onFreeBBNotification();
      unregister("account_bind_blacklist_arrival", eventListener, BusType.NETWORK_BUS);
   }

}
