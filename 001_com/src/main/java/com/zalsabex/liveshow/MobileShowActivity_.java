/*
 * Injects views and intent extras into MobileShowActivity. onCreate makes its own notifier the
 * current one and registers this activity with it. It copies the intent extras into fields, runs
 * the superclass onCreate, restores the previous notifier and then loads the player layout. Every
 * setContentView override fires the notifier, which calls onViewChanged. onViewChanged binds the
 * views, attaches the close listener, sets up the chat room and shows the video. setIntent copies
 * the extras again so the fields follow a newly delivered intent.
 */
package com.zalsabex.liveshow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtefen.android.talktalk.widget.TTEndStreamWatcher;
import com.ixtefen.android.talktalk.widget.TTKeyboardAwareLayout;
import com.ixtefen.android.talktalk.widget.TTOfflineView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MobileShowActivity_
  extends MobileShowActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Holds this activity as its listener, so each notifyViewChanged call from a setContentView
   * override leads to onViewChanged.
   */
  private final OnViewChangedNotifier injectionHelper_ = new OnViewChangedNotifier();
  
  /**
   * Entry point for building the Intent that launches this activity; the extras it sets are what
   * readIntentExtras copies into fields.
   */
  public static MobileShowActivityIntentBuilder intent(Context context)
  {
    return new MobileShowActivityIntentBuilder(context);
  }
  
  @Override
  public final void onCreate(Bundle bundle)
  {
    // While injectionHelper_ is the current notifier, registerOnViewChangedListener adds this
    // activity to it. The previous notifier is restored after super.onCreate, so later
    // registrations do not land here.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injectionHelper_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Extras are copied before super.onCreate, so the fields already hold the intent's values when
    // the superclass onCreate runs.
    readIntentExtras();
    super.onCreate(bundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set after the notifier is restored, and this call reaches onViewChanged
    // through the override below.
    setContentView(LiveShowLayouts.activity_tencent_player);
  }
  
  @Override
  public final void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    injectionHelper_.notifyViewChanged(this);
  }
  
  @Override
  public final void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    injectionHelper_.notifyViewChanged(this);
  }
  
  @Override
  public final void setContentView(View view)
  {
    super.setContentView(view);
    injectionHelper_.notifyViewChanged(this);
  }
  
  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Before API level 5 the back key does not reach onBackPressed() by itself
    if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    // The superclass still gets the key even when onBackPressed was already called above.
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    // Each lookup returns null when the layout has no view with that id; only the close button is
    // checked before it is used here.
    endStreamWatcher = ((TTEndStreamWatcher)hasViews.findViewById(LiveShowIds.ttEndStreamWatcher));
    offlineView = ((TTOfflineView)hasViews.findViewById(LiveShowIds.ttOfflineView));
    viewPager = ((ViewPager)hasViews.findViewById(LiveShowIds.ttMobileRoomViewPage));
    closeButton = ((ImageView)hasViews.findViewById(LiveShowIds.ttCloseButton));
    keyboardLayout = ((TTKeyboardAwareLayout)hasViews.findViewById(LiveShowIds.ttMobileShowLayout));
    videoView = ((TXCloudVideoView)hasViews.findViewById(LiveShowIds.av_video_glview));
    if (closeButton != null) {
      closeButton.setOnClickListener(new MobileShowCloseClickListener(this));
    }
    // These run last, after every view field above has been assigned.
    setupChatRoom();
    showVideo();
  }
  
  private void readIntentExtras()
  {
    // With no extras at all, every field keeps its current value.
    Bundle extras = getIntent().getExtras();
    if (extras != null)
    {
      // Each key is copied only when present. For example, an intent carrying only roomId leaves
      // channelId, singerId and the rest at their previous values.
      if (extras.containsKey("roomId")) {
        roomId = extras.getString("roomId");
      }
      if (extras.containsKey("isRtmp")) {
        isRtmp = extras.getBoolean("isRtmp");
      }
      if (extras.containsKey("canChat")) {
        canChat = extras.getBoolean("canChat");
      }
      if (extras.containsKey("rtmpUrl")) {
        rtmpUrl = extras.getString("rtmpUrl");
      }
      if (extras.containsKey("singerName")) {
        singerName = extras.getString("singerName");
      }
      if (extras.containsKey("disableFacebookShare")) {
        disableFacebookShare = extras.getBoolean("disableFacebookShare");
      }
      // The key "icon" is stored in iconUrl.
      if (extras.containsKey("icon")) {
        iconUrl = extras.getString("icon");
      }
      if (extras.containsKey("endpointIp")) {
        endpointIp = extras.getString("endpointIp");
      }
      if (extras.containsKey("channelId")) {
        channelId = extras.getInt("channelId");
      }
      if (extras.containsKey("videoWidth")) {
        videoWidth = extras.getInt("videoWidth");
      }
      if (extras.containsKey("singerId")) {
        singerId = extras.getInt("singerId");
      }
      if (extras.containsKey("canSendGift")) {
        canSendGift = extras.getBoolean("canSendGift");
      }
      if (extras.containsKey("subChannelId")) {
        subChannelId = extras.getInt("subChannelId");
      }
      if (extras.containsKey("videoHeight")) {
        videoHeight = extras.getInt("videoHeight");
      }
      if (extras.containsKey("endpointPort")) {
        endpointPort = extras.getInt("endpointPort");
      }
    }
  }
  
  @Override
  public final void setIntent(Intent intent)
  {
    super.setIntent(intent);
    // The extras are re-read after the intent is replaced; keys missing from the new intent keep
    // the values taken from the earlier one.
    readIntentExtras();
  }
}
