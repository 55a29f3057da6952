/*
 * Injects views and intent extras into PcShowActivity. onCreate makes its own notifier current,
 * registers this activity, copies the extras and runs the superclass onCreate. It then restores
 * the previous notifier and loads the PC live show layout. Each setContentView override fires the
 * notifier, and onViewChanged then binds the renderer, pager, close button and layout views. After
 * binding, onViewChanged initializes the chat room and then installs the exit listener, in that
 * order.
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

import com.ixtefen.android.talktalk.media.av.video.VideoRenderer;
import com.ixtefen.android.talktalk.widget.TTKeyboardAwareLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PcShowActivity_
  extends PcShowActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Has this activity as its listener; notifyViewChanged from any setContentView override leads to
   * onViewChanged.
   */
  private final OnViewChangedNotifier injectionHelper_ = new OnViewChangedNotifier();
  
  public static PcShowActivityIntentBuilder intent(Context context)
  {
    return new PcShowActivityIntentBuilder(context);
  }
  
  @Override
  public final void onCreate(Bundle bundle)
  {
    // Registration goes to injectionHelper_ only while it is the current notifier; the previous
    // one is put back after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injectionHelper_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Extras are copied first, so the fields are set before PcShowActivity.onCreate registers the
    // gift listener and the superclass runs.
    readIntentExtras();
    super.onCreate(bundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout fires onViewChanged through the override below.
    setContentView(LiveShowLayouts.activity_pc_live_show);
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
    // The superclass still gets the key after onBackPressed.
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    // Each lookup returns null when the layout has no view with that id; only the close button is
    // checked before use.
    backgroundImage = ((ImageView)hasViews.findViewById(LiveShowIds.ttBackgroundImage));
    videoRenderer = ((VideoRenderer)hasViews.findViewById(LiveShowIds.ttVideoRenderer));
    viewPager = ((ViewPager)hasViews.findViewById(LiveShowIds.ttViewPager));
    closeButton = ((ImageView)hasViews.findViewById(LiveShowIds.ttCloseButton));
    keyboardLayout = ((TTKeyboardAwareLayout)hasViews.findViewById(LiveShowIds.ttLiveShowLayout));
    if (closeButton != null) {
      closeButton.setOnClickListener(new PcShowCloseClickListener(this));
    }
    // initChatRoom must come first, because exitActivity sets a listener on chatRoomManager.
    initChatRoom();
    exitActivity();
  }
  
  private void readIntentExtras()
  {
    // Without extras, every field keeps its current value.
    Bundle extras = getIntent().getExtras();
    if (extras != null)
    {
      if (extras.containsKey("subChannelId")) {
        subChannelId = extras.getInt("subChannelId");
      }
      if (extras.containsKey("disableFacebookShare")) {
        disableFacebookShare = extras.getBoolean("disableFacebookShare");
      }
      // Keys must match the sender exactly: this activity reads "endPointIp" and "endPointPort",
      // while MobileShowActivity_ reads "endpointIp" and "endpointPort".
      if (extras.containsKey("endPointIp")) {
        endPointIp = extras.getString("endPointIp");
      }
      if (extras.containsKey("endPointPort")) {
        endPointPort = extras.getInt("endPointPort");
      }
      // The key is "avatarURL", and it is stored in avatarUrl.
      if (extras.containsKey("avatarURL")) {
        avatarUrl = extras.getString("avatarURL");
      }
      if (extras.containsKey("singerId")) {
        singerId = extras.getInt("singerId");
      }
      if (extras.containsKey("channelName")) {
        channelName = extras.getString("channelName");
      }
      if (extras.containsKey("channelId")) {
        channelId = extras.getInt("channelId");
      }
    }
  }
  
  @Override
  public final void setIntent(Intent intent)
  {
    super.setIntent(intent);
    // The extras are re-read after the intent is replaced; keys absent from the new intent keep
    // their earlier values.
    readIntentExtras();
  }
}
