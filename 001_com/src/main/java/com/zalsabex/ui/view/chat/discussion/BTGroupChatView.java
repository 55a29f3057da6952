/*
 * Provides the shared group-discussion chat screen on top of BTChatView, and leaves session
 * creation, sender creation, config storage and overlay reloading to subclasses. Showing the view
 * marks the session active, restores the saved draft and whisper setting and hooks tag-mode
 * callbacks. Hiding it cancels the topic timeout and clears the active key. Bus events and mention
 * listeners registered in onInstallBBNotification call back into updateActionBar,
 * refreshTopicPanel and the input field. Each send method hands content and the current whisper
 * mode and seconds to messageSender, then resets the list.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalsabex.app.mm.R;
import com.zalsabex.autoupdate.AppUpdateManager;
import com.zalsabex.ui.view.chat.BTChatView;
import com.zalsabex.ui.view.chat.cell.view.BBDateItemUIView;
import com.zalsabex.ui.view.chat.discussion.vote.BTDiscussionVoteActivity;
import com.zalsabex.ui.view.chat.tag.BBBaseOverlayListView;
import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBUserTagInfo;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.chat.ChatItemSender;
import com.veltenex.chat.ChatSession;
import com.veltenex.chat.SessionManager;
import com.veltenex.config.BBUserChatConfigInfo;
import com.veltenex.discussion.DiscussionEventHub;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.geo.GeoPoint;
import com.veltenex.loop.MainThread;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.model.GameExtraInfo;
import com.veltenex.model.RequestId;
import com.veltenex.chat.item.ForumItem;
import com.veltenex.chat.item.GameImageItem;
import com.veltenex.chat.item.GameShareItem;
import com.veltenex.ui.control.BBTopicPanelView;
import com.veltenex.ui.control.BTChatEditText;
import com.veltenex.ui.control.StringIntCallback;
import com.veltenex.ui.control.TagModeChangeListener;
import com.veltenex.util.NetworkErrorTask;
import com.veltenex.util.ReportScheduler;
import com.veltenex.util.ResourceHelper;

public abstract class BTGroupChatView
  extends BTChatView
  implements StringIntCallback, TagModeChangeListener
{
  protected BBTopicPanelView topicPanel;
  protected NetworkErrorTask networkTimeoutTask;
  protected BBBaseOverlayListView overlayList;
  /**
   * Records whether the topic panel was visible when dateItemView's top margin was last set, so
   * onDateChanging recomputes the margin only when that visibility flips.
   */
  private boolean topicPanelVisible = false;
  /**
   * Static, so one value is shared by every group chat view; it gates topic edits in onSelected
   * and whether refreshTopicPanel keeps the panel shown outside vote mode.
   */
  static boolean canEditTopic = false;
  /**
   * Each subscriber is built once per view so the same instance can be registered and later
   * unregistered; groupInfoListener and groupListListener each serve two events.
   */
  private MainThreadSubscriber groupInfoListener = new GroupNameEventHandler(this);
  private MainThreadSubscriber groupListListener = new ActionBarRefreshListener(this);
  private MainThreadSubscriber voteInfoListener = new VoteInfoArrivalListener(this);


  private Listener pairMentionListener = new PairMentionListener(this);
  private Listener userIdMentionListener = new UserIdMentionListener(this);
  private MainThreadSubscriber voteStatusListener = new VoteStatusListener(this);
  public ChatItemSender messageSender;
  protected SessionManager chatStateManager = SessionManager.getInstance();

  /**
   * The two abstract factories run inside this constructor, before any subclass field
   * initialisers, so they must not depend on subclass fields; chatSession is assigned before
   * messageSender is created.
   */
  public BTGroupChatView(Context context, long id) {
    super(context, id);

    chatSession = createChatSession();
    messageSender = createMessageSender();
  }

  @Override
  public void onInstallBBNotification() {
		super.onInstallBBNotification();
		
    // Every registration here must have a matching removal in onFreeBBNotification with the same
    // listener instance.
    register("grp_info_updated", groupInfoListener);
    register("grp_list_updated", groupListListener);
    register("grp_mem_updated", groupInfoListener);
    register("grp_me_leave", groupListListener);
    register("vote_info_arrival", voteInfoListener);
    register("vote_status_changed", voteStatusListener);
    ChatEvents.getInstance().getTagUserSelect().addListener(pairMentionListener);
    DiscussionEventHub.getInstance().getAvatarLongPressEvent().addListener(userIdMentionListener);
  }

  @Override
  public void onFreeBBNotification() {
		super.onFreeBBNotification();
		
    unregister("grp_info_updated", groupInfoListener);
    unregister("grp_mem_updated", groupInfoListener);
    unregister("grp_list_updated", groupListListener);
    unregister("grp_me_leave", groupListListener);
    unregister("vote_info_arrival", voteInfoListener);
    unregister("vote_status_changed", voteStatusListener);
    ChatEvents.getInstance().getTagUserSelect().removeListener(pairMentionListener);
    DiscussionEventHub.getInstance().getAvatarLongPressEvent().removeListener(userIdMentionListener);
  }

  @Override
  public void onViewInit() {
		super.onViewInit();
		
		// Request code 1001 links the sticker picker's result to StickerResultListener, which
		// sends the chosen sticker.
		registerActivityForResultCallback(1001, new StickerResultListener(this));
	}

  @Override
  public void onShowView() {
    super.onShowView();
    // Without a session the screen cannot work, so the activity is closed before anything
    // dereferences chatSession.
    if (chatSession == null) {
			finishActivity();
			return;
		}
    
    // Marks this session as the active one in the shared SessionManager; onHideView clears the
    // same key.
    chatStateManager.setActiveKey(chatSession.getKey());

    // A muted session or one in silent mode gets the mute icon; otherwise -1 is passed instead of
    // a drawable id.
    int muteIconResId = (chatSession.isMuted() || chatSession.isInSilentMode()) ? R.drawable.mute_icon_white : -1;
    m_actionBar.setTitleIcon(muteIconResId);
    refreshCaption();
    
    BBUserChatConfigInfo config = getConfig();
    // The draft saved by saveInputState is put back, and focusing the input is posted 1000 ms
    // later.
    String draft = config.textInput;
    if (!TextUtils.isEmpty(draft)) {
			inputEditText.setText(draft);
			MainThread.getInstance().postDelayed(new ChatInputFocuser(this), 1000);
		}
    setWhisperMode(config.isWhisperDefault);
    
    ((BTChatEditText)inputEditText).setTagModeChangeListener(this);
		chatListHost.onResume();
  }
  
  @Override
  public final void refreshChatList() {
  	// Posts the refresh only once the content view exists; GroupChatRefresher runs later on the
  	// view's message queue.
  	if (m_contentView != null) {
  		post(new GroupChatRefresher(this));
  	}
  }
  
  @Override
  public void onHideView() {
    super.onHideView();

    // Stops a pending topic-update timeout so its error toast cannot fire after the screen is
    // hidden.
    MainThread.getInstance().cancel(networkTimeoutTask);
    // chatSession may be null when onShowView closed the screen, so the active key is only cleared
    // for a real session.
    if (chatSession != null) {
      chatStateManager.clearActiveKey(chatSession.getKey());
    }
    // Hides the wait overlay that onSelected may have shown.
    _hideOp();
  }

  @Override
  protected final void saveInputState(String text, boolean whisper) {
    // Persists draft text, whisper default and the last message id from the presenter;
    // chatListHost must be a DiscussionPresenter or the cast throws ClassCastException.
    BBUserChatConfigInfo config = getConfig();
    config.textInput = text;
    config.isWhisperDefault = whisper;
    
    DiscussionPresenter vp = (DiscussionPresenter)chatListHost;
    
    config.lastReadMessageId = vp.getLastMessageId();
    saveConfig(config);
  }
  
  @Override
  public final void refreshCaption() {
  	setCaption(chatSession.getName());
  	updateActionBar();
  }
  
  @Override
  public final void onComplete() {
    // An open topic edit is closed and its text refreshed, and the overlay list is hidden before
    // the base completion runs.
    if ((topicPanel != null) && (topicPanel.isEditing())) {
      topicPanel.togglePallete();
      topicPanel.refreshTopic();
    }
    if (overlayList != null) {
      overlayList.setVisibility(View.GONE);
    }
    super.onComplete();
  }
  
	final void hideOverlayList() {
  	if (overlayList != null) {
  		overlayList.setVisibility(View.GONE);
  	}
	}
  
  @Override
  public final void createDateItemView() {
    // Builds the date header once; if the topic panel, parent or action bar is still missing,
    // nothing is created and a later call tries again.
    if (dateItemView == null) {
      FrameLayout listParent = (FrameLayout)getParent();
      if ((topicPanel != null) && (listParent != null) && (m_actionBar != null)) {
        // The panel is measured first so its measured height is current. Example: a 56 px action
        // bar and a visible 40 px panel give a top margin of 96; with the panel hidden it is 56.
        measureChild(topicPanel, AppConfig.screenWidth, AppConfig.screenHeight);
        dateItemView = new BBDateItemUIView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (topicPanel.getVisibility() == View.VISIBLE) {
          topicPanelVisible = true;
          params.topMargin = (m_actionBar.getMeasuredHeight() + topicPanel.getMeasuredHeight());
        } else {
          topicPanelVisible = false;
          params.topMargin = m_actionBar.getMeasuredHeight();
        }
        params.gravity = Gravity.TOP;
        listParent.addView(dateItemView, params);
        // The header starts hidden.
        dateItemView.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Called from refreshCaption and from ActionBarRefreshListener when a group event names this
   * chat.
   */
  protected void updateActionBar() {
    // The more-actions menu is shown only for the user's own session; it replaces any shown before.
    m_actionBar.clearAll();
    if (chatSession.isMySession())
      m_actionBar.addAction(new ConfigMenuAction(this));
  }

  abstract protected void saveConfig(BBUserChatConfigInfo configInfo);

  /**
   * Runs after every send; a null chatListHost turns it into a no-op.
   */
  private void resetComposer() {
  	if (chatListHost != null) {
      refreshList();
      chatListHost.setLoading(true);
  	}
  }
  
  @Override
  protected String getBackgroundImagePath() {
    return getConfig().background;
  }

  protected abstract BBUserChatConfigInfo getConfig();

	@Override
	protected final void sendInputText() {
		// Hides the mention overlay and turns off unread handling in the presenter before the text
		// is sent.
		hideOverlayList();
		
    ((DiscussionPresenter)chatListHost).setUnreadEnabled(false);
    
    BBUserTagInfo[] tags = ((BTChatEditText)inputEditText).getUserTags();
    // Only trailing whitespace is stripped, so "hi  \n" becomes "hi" while leading spaces stay.
    String out = inputEditText.getText().toString().replaceFirst("\\s+$", "");
    sendMessageWithTags(out, tags);
	}

	@Override
	protected final void sendText(String text) {
		sendMessageWithTags(text, null);
	}

	/**
	 * Sends text with optional user tags and the current whisper pair, then empties the input
	 * field and resets the list.
	 */
	private void sendMessageWithTags(String text, BBUserTagInfo[] tags) {
		messageSender.sendTextWithTags(text, tags, new Pair(Integer.valueOf(whisperMode), Integer.valueOf(whisperSeconds)));
		inputEditText.setText("");
		resetComposer();
	}

	@Override
	protected final void onVoteInfo(BBVoteInfo info) {
		// Only one active vote is allowed per session: an active vote shows an error toast;
		// otherwise the vote screen opens for this chat with the given info.
		BBVoteInfo voteInfo = this.chatSession.getActiveVote();
		boolean isVoting = voteInfo != null && voteInfo.isActive();

		if (isVoting) {
			ToastManager.getInstance().showToastRes(R.string.hud_vote_active_error);
		} else {
			Context context = getContext();
			BTDiscussionVoteActivity.startForward(context, chatId, info);
		}
	}
	
	@Override
	protected final void sendContactCard(int contactId) {
		messageSender.sendContact(contactId, new Pair(Integer.valueOf(whisperMode), Integer.valueOf(whisperSeconds)));
		resetComposer();
	}

	@Override
	protected final void sendVoiceNote(String path, int len) {
		messageSender.sendVoice(path, len, new Pair(Integer.valueOf(whisperMode), Integer.valueOf(whisperSeconds)));
		resetComposer();
	}

	@Override
	protected final void sendLocation(GeoPoint location) {
		messageSender.sendLocation(location, new Pair(Integer.valueOf(whisperMode), Integer.valueOf(whisperSeconds)));
		resetComposer();
	}
	
	@Override
	protected final void sendSticker(String wafId) {
		messageSender.sendSticker(wafId, new Pair(Integer.valueOf(whisperMode), Integer.valueOf(whisperSeconds)));
		// The analytics report is sent only when the update manager's flag is on; the flag
		// defaults to true when unset.
		if (AppUpdateManager.getInstance()._getBoolean("bee_analytics_enabled", true)) {
			ReportScheduler.sendReport(getActivity(), wafId, "send_sticker");
		}
		resetComposer();
	}

	@Override
	protected final void sendGameShare(GameShareItem gameShare) {
		messageSender.sendGameMessage(gameShare, new Pair(Integer.valueOf(whisperMode), Integer.valueOf(whisperSeconds)));
		// Any extra text is sent as a separate text message after the game message; it goes
		// through sendMessageWithTags, which also empties the input field.
		String extra = gameShare.getExtra();
		if (!TextUtils.isEmpty(extra)) {
			sendMessageWithTags(extra, null);
		}
	  resetComposer();
	}

	@Override
	protected final void sendForumItem(ForumItem forumItem) {
		// Forum items are sent without the whisper pair.
		messageSender.sendForumSharing(forumItem);
		resetComposer();
	}

	@Override
	protected final void sendGameImage(GameImageItem gameImage) {
		messageSender.sendGameImage(gameImage, new Pair(Integer.valueOf(whisperMode), Integer.valueOf(whisperSeconds)));
		String extra = gameImage.getExtraData();
		if (!TextUtils.isEmpty(extra)) {
			sendMessageWithTags(extra, null);
		}
	  resetComposer();
	}


	@Override
	protected final void notifyScreenshot() {
		messageSender.sendScreenShotAlert();
	}

	@Override
	protected final void sendRichContent(String text) {
		messageSender.sendRichText(text, new Pair(whisperMode, whisperSeconds));
		resetComposer();
	}

  @Override
	protected final void sendShareLink(String url, String title, String desc, String imgUrl, int imgIndex, boolean store){
    messageSender.sendUrlSharing(url, title, desc, imgUrl, imgIndex, new Pair(Integer.valueOf(whisperMode), Integer.valueOf(whisperSeconds)), store);
    resetComposer();
  }

  @Override
	protected final void sendShareLink(String url, String title, String desc, String imgUrl, int imgIndex, GameExtraInfo info){
    messageSender.sendGameUrlSharing(url, title, desc, imgUrl, imgIndex, info, new Pair(Integer.valueOf(whisperMode), Integer.valueOf(whisperSeconds)));
    resetComposer();
  }

  @Override
	protected final void addImagePlaceholder(long sessionId) {
  	messageSender.sendPlaceholderImage(sessionId);
		resetComposer();
	}

  @Override
  protected final void sendImageMessage(long sessionId, boolean isCompressed, String caption, String picHash, String fileHash, String filePath) {
  	messageSender.sendImage(sessionId, isCompressed, caption, picHash, fileHash, new Pair(Integer.valueOf(whisperMode), Integer.valueOf(whisperSeconds)), filePath);
    resetComposer();
  }
    
  abstract protected ChatSession createChatSession();
  
  abstract protected ChatItemSender createMessageSender();

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b1) {
    super.onLayout(changed, l, t, r, b1);
    // The list's loading state follows whether this layout pass changed the view's bounds.
    chatListHost.setLoading(changed);
  }
  
  @Override
  public void onDestroy() {
    // The panel releases its views and both references are dropped before the base teardown.
    if (topicPanel != null) {
      topicPanel.releaseViews();
    }
    topicPanel = null;
    overlayList = null;
    super.onDestroy();
  }
  
  @Override
  public final void onSelected(String topic, int originalTopicIcon) {
    // Acts only when topic editing is allowed and the session accepts the update request; then a
    // wait overlay shows.
    if (canEditTopic && chatSession.updateDiscussionTopic(topic, originalTopicIcon, new RequestId())) {
      _displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
      // The timeout task is created once and reused; its callback refreshes the topic panel.
      if (networkTimeoutTask == null) {
        networkTimeoutTask = new NetworkErrorTask(R.string.text_please_check_network_connection, this);
        networkTimeoutTask.setCallback(new TopicPanelRefreshListener(this));
      }
      // If no reply arrives within 8000 ms the task reports a network error; onHideView cancels
      // it.
      MainThread.getInstance().postDelayed(networkTimeoutTask, 8000);
    }
  }

  abstract protected void reloadOverlay();
  
  @Override
  public final void onTagModeChanged(int isEnabled) {
    // A value of 1 shows the mention overlay; any other value hides it, in both cases on the
    // activity's UI thread.
    if (isEnabled == 1)
      getActivity().runOnUiThread(new ShowOverlayTask(this));
    else
      getActivity().runOnUiThread(new HideOverlayTask(this));
  }
  
  @Override
  public final void onTagSearch(String key) {
    getActivity().runOnUiThread(new ShowOverlayTextTask(this, key));
  }
  
  @Override
  protected final void onDateChanging() {
    // This assumes dateItemView already exists whenever topicPanel exists.
    if (topicPanel != null)
      if ((topicPanel.getVisibility() == View.VISIBLE) && (!topicPanelVisible)) {
        topicPanelVisible = true;
        FrameLayout.LayoutParams params=(FrameLayout.LayoutParams)dateItemView.getLayoutParams();
        params.topMargin = (m_actionBar.getMeasuredHeight() + topicPanel.getMeasuredHeight());
        dateItemView.invalidate();
      } else if ((topicPanel.getVisibility() != View.VISIBLE) && (topicPanelVisible)) {
        topicPanelVisible = false;
        FrameLayout.LayoutParams params=(FrameLayout.LayoutParams)dateItemView.getLayoutParams();
        params.topMargin = m_actionBar.getMeasuredHeight();
        dateItemView.invalidate();
      }
  }
  
  @Override
  protected final String getDateAt(int time) {
    // Date labels come from the presenter, so chatListHost must be a DiscussionPresenter.
    return ((DiscussionPresenter)chatListHost).getTimeLabel(time);
  }
  
  @Override
  public final void setSendMode(int mode) {
    messageSender.setMode(mode);
  }
  
  // Creates the topic panel on first use, then syncs it with the session's active vote and topic.
  static void refreshTopicPanel(BTGroupChatView ctl) {
    ChatSession session = ctl.chatSession;
    if (ctl.topicPanel == null) {
      FrameLayout listParent = (FrameLayout)ctl.getParent();
      // Without a parent the panel cannot be added, so the method returns and nothing is updated.
      if (listParent == null) {
        return;
      }
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      // The new panel sits directly under the action bar.
      params.topMargin = ctl.m_actionBar.getMeasuredHeight();
      params.gravity = Gravity.TOP;
      ctl.topicPanel = new BBTopicPanelView(ctl.getContext(), session.getTopicIcon());
      listParent.addView(ctl.topicPanel, params);
      ctl.topicPanel.setTopicPanelCallBack(ctl);
      ctl.topicPanel.setOnVoteButtonListener(new VoteOpenClickListener(ctl, session));
    }
    BBVoteInfo voteInfo = session.getActiveVote();
    ctl.topicPanel.setupVoteModeUI(voteInfo);
    // The vote click listener is replaced on every call, so it always holds the current session.
    ctl.topicPanel.setVoteClickListener(new VoteOpenCallback(ctl, session));
    // Result: in vote mode the panel is shown; outside vote mode it is shown only when
    // canEditTopic is true.
    ctl.topicPanel.setVisibility(View.VISIBLE);
    if ((!ctl.topicPanel.isVoteMode()) && (!canEditTopic))
      ctl.topicPanel.setVisibility(View.GONE);
    // An empty topic with editing allowed shows a tap-to-change prompt over empty initial text; in
    // vote mode the topic text is left unchanged.
    if ((TextUtils.isEmpty(session.getTopic())) && (!ctl.topicPanel.isVoteMode()) && (canEditTopic)) {
      String topic = ResourceHelper.getString(R.string.label_group_tap_change_topic);
      ctl.topicPanel.setInitialText("", session.getTopicIcon());
      ctl.topicPanel.applyTopicText(topic, session.getTopicIcon(), true);
    }
    else if ((!ctl.topicPanel.isVoteMode()) && (canEditTopic)) {
      ctl.topicPanel.setInitialText(session.getTopic(), session.getTopicIcon());
    }
  }
}
