/*
 * Plays a live stream in a GVideoView and binds to WatchStreamingService. onCreate keeps the
 * screen on, registers the stream listener, lays content under a transparent status bar on
 * Lollipop and later, binds the service and loads the player libraries. setupPlayer builds the
 * chat room manager as the pager adapter, wires its listeners, may request permissions, then picks
 * a portrait or landscape layout and plays streamUrl. The service connection starts watching and
 * hands the binder to the chat manager. The static helpers switch views when the stream ends,
 * pauses or starts, and onDestroy undoes the registration and binding.
 */
package com.zalsabex.liveshow;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixtefen.android.event.BusEventListener;
import com.ixtefen.android.talktalk.plugin.ChatRoomListener;
import com.ixtefen.android.talktalk.plugin.LiveShowChatRoomManager;
import com.ixtefen.android.talktalk.plugin.PluginStrings;
import com.ixtefen.android.talktalk.plugin.StatusBarHelper;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.service.ChannelService;
import com.ixtefen.android.talktalk.plugin.service.StreamingBinder;
import com.ixtefen.android.talktalk.plugin.service.WatchStreamingService;
import com.ixtefen.android.talktalk.plugin.util.DisplayUtils;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.plugin.util.UiHelper;
import com.ixtefen.android.talktalk.widget.TTEndStreamWatcher;
import com.ixtefen.android.talktalk.widget.TTKeyboardAwareLayout;
import com.ixtefen.android.talktalk.widget.TTOfflineView;
import com.ixtefen.rtmp.app.widget.GVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class RtmpVideoActivity
  extends AppCompatActivity
  implements ServiceConnection
{
  protected TTEndStreamWatcher endStreamWatcher;
  protected TTKeyboardAwareLayout keyboardLayout;
  protected ImageView backgroundImage;
  protected int roomType;
  protected String singerName;
  protected String roomName;
  protected String avatarUrl;
  protected boolean disableFacebookShare;
  protected boolean autoStart;
  protected int endpointPort;
  protected String rtmpUrl;
  protected String streamUrl;
  protected LiveShowChatRoomManager chatRoomManager;
  protected TTOfflineView offlineView;
  BusEventListener streamListener = new RtmpStreamEventListener(this);
  int videoWidth;
  protected boolean canChat;
  protected int channelId;
  protected int singerId;
  GVideoView videoView;
  /**
   * Null before the service connects and after it disconnects; showStreamEnded and onDestroy check
   * it before use.
   */
  StreamingBinder streamService;
  Handler handler = new Handler();
  /**
   * Posted two minutes after the pause tip appears and removed before each new post.
   */
  Runnable pauseTimeoutRunnable = new RtmpPauseTimeoutRunnable(this);
  private ChatRoomListener chatRoomListener = new RtmpChatRoomListener(this);
  protected ViewPager viewPager;
  int videoHeight;
  private IMediaPlayer.OnInfoListener infoListener = new RtmpVideoInfoListener(this);
  
  static void showStreamEnded(RtmpVideoActivity activity)
  {
    activity.viewPager.setVisibility(View.INVISIBLE);
    activity.offlineView.setVisibility(View.INVISIBLE);
    activity.endStreamWatcher.setVisibility(View.VISIBLE);
    activity.chatRoomManager.onStreamEnded();
    if (activity.streamService != null) {
      // The summary of duration, singer and viewer count appears only while the service is
      // connected.
      activity.endStreamWatcher.showSummary(activity.streamService.getStreamDuration(), activity.streamService.getSingerName(), activity.streamService.getViewerCount());
    }
    // Falls back to the activity's own singerName when the service is absent or has no singer
    // name.
    if (activity.streamService == null || activity.streamService.getSingerName() == null) {
      activity.endStreamWatcher.setSingerName(activity.singerName);
    }
    activity.backgroundImage.setVisibility(View.GONE);
    // The singer participant's avatar is preferred. For example, a singer with an empty avatar URL
    // fails the isEmpty check, so avatarUrl is used instead.
    Participant singer = activity.chatRoomManager.getSinger();
    String avatar;
    if (singer != null) {
      avatar = singer.avatarUrl;
    } else {
      avatar = activity.avatarUrl;
    }
    if (!TextUtils.isEmpty(avatar)) {
      activity.endStreamWatcher.setAvatar(avatar);
    } else {
      activity.endStreamWatcher.setAvatar(activity.avatarUrl);
    }
  }
  
  static void showPauseTip(RtmpVideoActivity activity)
  {
    // Runs only while the offline view is hidden, so repeated pause notices do not push the
    // timeout back.
    if (activity.offlineView.getVisibility() != View.VISIBLE) {
      activity.offlineView.setVisibility(View.VISIBLE);
      activity.offlineView.setLoadingTip(activity.getString(PluginStrings.tt_live_show_pause_tip));
      // Restart the two-minute pause timeout
      activity.handler.removeCallbacks(activity.pauseTimeoutRunnable);
      activity.handler.postDelayed(activity.pauseTimeoutRunnable, 120000L);
    }
  }
  
  static void onVideoStarted(RtmpVideoActivity activity)
  {
    // Reveals the video and clears both loading states.
    activity.videoView.setVisibility(View.VISIBLE);
    activity.chatRoomManager.setLoading(false);
    activity.offlineView.hideLoading();
  }
  
  @Override
  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    // Keep the screen on while watching
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    EventBus2.register(streamListener);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
    {
      // Draw the content behind a transparent status bar
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
    // Flag 1 is Context.BIND_AUTO_CREATE. channelId, singerId, rtmpUrl, endpointPort and avatarUrl
    // are read here, so they must be set before this line.
    bindService(WatchStreamingService.newEndpointIntent(this, channelId, singerId, rtmpUrl, endpointPort, avatarUrl), this, 1);
    // Passing null loads the player's native libraries with the default loader.
    IjkMediaPlayer.loadLibrariesOnce(null);
  }
  
  public final void setupPlayer()
  {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
    {
      // Pads the pager and shifts the background below the status bar, which onCreate made
      // transparent.
      StatusBarHelper.makeTranslucent(this);
      UiHelper.addStatusBarPadding(this, viewPager);
      UiHelper.addStatusBarMargin(this, backgroundImage);
    }
    // chatRoomManager exists only from here on; onServiceConnected and onServiceDisconnected use
    // it without a null check.
    chatRoomManager = new LiveShowChatRoomManager(this, false, roomType, keyboardLayout, endStreamWatcher, null);
    chatRoomManager.setChatRoomListener(chatRoomListener);
    viewPager.setAdapter(chatRoomManager);
    // Opens on the second page of the chat room manager's adapter.
    viewPager.setCurrentItem(1);
    viewPager.addOnPageChangeListener(chatRoomManager);
    chatRoomManager.setRoomId(roomName);
    chatRoomManager.setStreamer(false);
    // The stream is started here only when autoStart is set.
    if (autoStart) {
      chatRoomManager.startStream();
    }
    endStreamWatcher.setIcon(avatarUrl);
    endStreamWatcher.setOnCloseListener(new RtmpEndStreamCloseListener(this));
    offlineView.setIcon(avatarUrl);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
    {
      boolean hasPhoneState = hasPermission("android.permission.READ_PHONE_STATE");
      boolean hasStorage = hasPermission("android.permission.WRITE_EXTERNAL_STORAGE");
      // Runs when either phone state or storage access is missing, and asks for all five
      // permissions with request code 1003.
      if ((!hasPhoneState) || (!hasStorage)) {
        requestPermissions(new String[] { "android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE" }, 1003);
      }
    }
    chatRoomManager.setChatEnabled(Boolean.valueOf(canChat));
    chatRoomManager.setActionListener(new RtmpChatActionListener(this));
    chatRoomManager.setStateListener(new RtmpChatStateListener(this));
    // Equal sizes, including both 0 when no size was given, count as portrait. For example,
    // 720x1280 plays in portrait, while 1280x720 plays in landscape.
    if (videoWidth <= videoHeight)
    {
      videoView.usePortraitLayout();
      videoView.setOnInfoListener(infoListener);
      videoView.play(streamUrl);
      return;
    }
    videoView.useLandscapeLayout();
    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)videoView.getLayoutParams();
    // In landscape the video sits 120 dp, converted to pixels, below the top; the cast requires
    // FrameLayout parameters on the video view.
    layoutParams.topMargin = DisplayUtils.dpToPx(120);
    videoView.setLayoutParams(layoutParams);
    videoView.setOnInfoListener(infoListener);
    videoView.play(streamUrl);
  }
  
  private boolean hasPermission(String permission)
  {
    // 0 is PackageManager.PERMISSION_GRANTED.
    return ContextCompat.checkSelfPermission(this, permission) == 0;
  }
  
  @Override
  public void onBackPressed()
  {
    // Back only finishes; the service and player are released in onDestroy.
    finish();
  }
  
  @Override
  public void onServiceConnected(ComponentName name, IBinder binder)
  {
    // Watching starts as soon as the binder arrives, and the binder is then shared with the chat
    // manager.
    streamService = ((StreamingBinder)binder);
    streamService.startWatching();
    chatRoomManager.setChannelService(streamService);
  }
  
  @Override
  public void onServiceDisconnected(ComponentName name)
  {
    // Clearing the field makes later code skip the service calls.
    streamService = null;
    chatRoomManager.setChannelService((ChannelService)null);
  }
  
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    EventBus2.unregister(streamListener);
    // Watching is stopped only when connected, but unbindService runs every time.
    if (streamService != null) {
      streamService.stopWatching();
    }
    unbindService(this);
    videoView.release();
  }
}
