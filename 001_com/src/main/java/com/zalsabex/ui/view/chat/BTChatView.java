/*
 * An abstract chat screen that builds the message list, text and voice input rows, whisper slider,
 * media menu and image preview in onViewInit, and leaves the sending of each content kind to
 * subclasses through the abstract send methods. Event listeners are added in
 * onInstallBBNotification and removed in the same pairs in onFreeBBNotification. onShowView starts
 * the screenshot polling task that onViewInit creates, so it must run after onViewInit; onHideView
 * stops that task and saves the draft. Several fields are shared across steps: whisperMode (0 or
 * 1) decides how images load and whether the timers show, lastActionTime spaces out voice
 * recordings, and confirmCallback holds the callback of the dialog shown last. floatingItems holds
 * the flake sprites that dispatchDraw paints over the screen.
 */
package com.zalsabex.ui.view.chat;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.app.mm.R;
import com.zalsabex.buzz.post.BTBuzzVoiceNoteRecordActivity;
import com.zalsabex.ui.view.buddy.selection.BTBuddySelectActivity;
import com.zalsabex.ui.view.chat.cell.view.BBDateItemUIView;
import com.zalsabex.ui.view.chat.share.ChatSender;
import com.zalsabex.ui.view.chat.share.ChatSendMode;
import com.zalsabex.ui.view.image.browser.BBImageBrowserActivity;
import com.veltenex.drawable.ScaledDrawable;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.bean.BBFlakeInfo;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.call.VoiceCallManager;
import com.veltenex.app.AppConfig;
import com.veltenex.app.BuildSwitches;
import com.veltenex.model.GameExtraInfo;
import com.veltenex.model.SendItem;
import com.veltenex.chat.ChatSession;
import com.veltenex.chat.item.ForumItem;
import com.veltenex.chat.item.GameImageItem;
import com.veltenex.chat.item.GameShareItem;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.geo.GeoPoint;
import com.veltenex.image.BBImageLoadingView;
import com.veltenex.image.FileImageDownloadListener;
import com.veltenex.loop.MainThread;
import com.veltenex.loop.MainThreadQueue;
import com.veltenex.media.ClipboardHelper;
import com.veltenex.media.FlakeManager;
import com.veltenex.media.ImageCache;
import com.veltenex.media.ChatImageStore;
import com.veltenex.media.StoragePaths;
import com.veltenex.media.ThumbnailHelper;
import com.veltenex.media.UiPrefs;
import com.veltenex.media.VoiceNoteManager;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.download.AvatarDownloader;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.core.event.ChatUiEvents;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.chat3.MessageIdGenerator;
import com.veltenex.ui.base.BBBaseActionView;
import com.veltenex.ui.base.PopupController;
import com.veltenex.ui.control.AnimateMediaButton;
import com.veltenex.ui.control.BBChatMenuPanel;
import com.veltenex.ui.control.BBImageBrowserImageView;
import com.veltenex.ui.control.BBIncomingMessagePopup;
import com.veltenex.ui.control.BBRefreshableChatListView;
import com.veltenex.ui.control.BBWhisperSlider;
import com.veltenex.ui.control.BBWhisperTimerView;
import com.veltenex.ui.control.BTChatEditText;
import com.veltenex.ui.control.BTEmojiEditText;
import com.veltenex.ui.control.ConfirmBox;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.InputMethodUtil;
import com.veltenex.ui.control.LoadingCallback;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.RefreshCallback;
import com.veltenex.ui.control.ScreenshotPopup;
import com.veltenex.ui.control.VoiceRecordView;
import com.veltenex.util.AppLog;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.RepeatingTask;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;
import com.veltenex.util.ViewHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Random;

public abstract class BTChatView extends BBBaseActionView implements OnScrollListener, LoadingCallback, RefreshCallback,
        PullToRefreshBase.OnRefreshListener<ListView>, View.OnTouchListener {

    public static String chatBgChanged = "chat_bg_changed";

    /**
     * Each of these is the id of one media menu entry, passed to menuPanel.addItem in
     * initChatMenu; 7 is not among them.
     */
    static Integer albumType = 1;
    static Integer cameraType = 2;
    static Integer contactType = 3;
    static Integer locationType = 4;
    static Integer doodleType = 5;
    static Integer voteType = 6;
    static Integer youtubeType = 8;

    public BTEmojiEditText inputEditText;
    protected View sendPanel;
    protected String currentDate;
    protected BBDateItemUIView dateItemView;
    protected BBIncomingMessagePopup incomingPopup;
    ImageButton voiceNoteButton;
    TextView whisperTimerView;
    TextView voiceWhisperTimerView;
    ImageButton keyboardButton;
    ScreenshotPopup screenshotPopup;
    View emoticonHelperView;
    private AnimateMediaButton mediaButton;
    ChatSender chatSender;
    public long chatId;
    public int pageSize = 10;
    /**
     * 0 for normal sending and 1 for whisper; setWhisperMode writes it, and image loading and
     * saveInputState test it against 1.
     */
    public int whisperMode = 0;
    /** How long a whisper message stays, as the input panel's wheel sets it. */
    public int whisperSeconds;
    ChatInputPanel chatInputPanel;
    /** The open group session; buddy chats have none. */
    public ChatSession chatSession;
    View.OnTouchListener voiceTouchListener;
    Button voiceHoldButton;
    ImagePreviewPopup imagePreviewPopup;
    /**
     * In onDestroy its bitmap is recycled unless it is already recycled, and then the pair is
     * dropped.
     */
    Pair<String, Bitmap> bitmapPair;
    TextInputCallback textInputCallback;
    VoiceRecordView voiceRecordView;
    /**
     * Each listener below is built once with this view, so the same instance can later be removed
     * from the event it was added to.
     */
    private Listener pluginLaunchListener = new PluginLaunchCallback(this);
    BBChatMenuPanel menuPanel;

    protected ChatListHost chatListHost;
    /**
     * onScroll acts only when the list's first visible index differs from this one; it starts at
     * 0, so scroll events at the top of the list do nothing.
     */
    protected int lastFirstVisibleItem = 0;
    boolean needsLoad = true;
    /**
     * While true, a touch scroll does not bring the floating date label back into view.
     */
    boolean dateLocked = false;
    /**
     * Flake sprites that showFlakeAnimation adds and dispatchDraw paints over the child views on
     * every frame.
     */
    protected ArrayList<ScaledDrawable> floatingItems = new ArrayList<ScaledDrawable>();
    private ChatMenuListener menuCallback;
    /**
     * Created only by showFlakeAnimation; dispatchDraw uses it only while floatingItems has
     * entries, so it can stay null until the first flake is shown.
     */
    private Paint paint;
    private InputPanelListener inputPanelListener = new KeyboardLayoutListener(this);
    /**
     * Created in onViewInit, started in onShowView, stopped in onHideView and dropped in
     * onDestroy.
     */
    private RepeatingTask pollingTask;
    /**
     * Height from the first onSizeChanged, kept as the baseline against which later heights are
     * measured; -1 means no size has been seen yet.
     */
    private int lastHeight = -1;
    protected boolean inputLocked = false;
    /**
     * When set, onShowView applies the background again once and then clears the flag.
     */
    boolean backgroundChanged = false;

    private Listener chatMessageReceiver = new ChatMessageReceiver(this);
    private Listener chatPopupReceiver = new ChatPopupReceiver(this);
    private Listener chatNameReceiver = new ChatNameReceiver(this);
    private Listener chatProfileReceiver = new ChatProfileReceiver(this);
    private Listener mapLocationReceiver = new MapLocationReceiver(this);
    private Listener shareResultHandler = new ShareResultHandler(this);
    private Listener showGreetingHandler = new ShowGreetingHandler(this);
    private Listener selectionHandler = new SelectionHandler(this);
    private Listener postTextHandler = new PostTextHandler(this);
    private Listener buzzPostFeedHandler = new BuzzPostFeedHandler(this);
    private Listener buzzPostMediaHandler = new BuzzPostMediaHandler(this);
    private Listener buzzPostShareHandler = new BuzzPostShareHandler(this);
    private Listener buzzPostLinkHandler = new BuzzPostLinkHandler(this);
    private Listener buzzPostPhotoHandler = new BuzzPostPhotoHandler(this);
    private Listener externalSourceHandler = new ExternalSourceHandler(this);
    private Listener clearChatHandler = new ClearChatHandler(this);
    /**
     * The callback of the confirm dialog shown most recently; confirmForward and confirmImage
     * replace it each time they open a dialog.
     */
    ConfirmBoxCallback confirmCallback = null;
    private Listener resultTextHandler = new ResultTextHandler(this);
    private Listener numberInputHandler = new NumberInputHandler(this);
    private Listener incomingMessageHandler = new IncomingMessageHandler(this);

    protected void initViews() {}
    /**
     * The abstract send and save methods carry out the work for each content kind in a subclass;
     * the methods with empty bodies are optional hooks that this class calls at fixed points.
     */
    protected abstract void sendSticker(String wafId);
    protected void onDiscussionSelected(long id) {}
    protected abstract void sendImageMessage(long id, boolean isWhisper, String key, String thumb, String path, String extra);
    protected abstract void sendForumItem(ForumItem item);
    protected abstract void sendGameImage(GameImageItem item);
    protected abstract void sendGameShare(GameShareItem item);
    protected abstract void sendLocation(GeoPoint pos);
    protected abstract void sendText(String message);
    protected void sendTextWithType(String message, int type) {}
    protected abstract void sendShareLink(String title, String caption, String thumbUrl, String url, int serviceId, GameExtraInfo info);
    protected abstract void sendShareLink(String title, String caption, String thumbUrl, String url, int serviceId, boolean isVideo);
    protected abstract void saveInputState(String text, boolean isWhisper);
    protected void reloadChat() {}
    protected void setTitle(String title) {}
    protected abstract String getDateAt(int pos);
    protected void onChatListLoaded() {}
    protected void loadChatData() {}
    protected abstract String getEventSessionID();
    protected abstract ChatListHost getViewHost();
    protected abstract void sendContactCard(int userId);
    protected abstract void sendVoiceNote(String path, int length);
    protected abstract void sendRichContent(String content);
    protected abstract void addImagePlaceholder(long id);
    protected abstract void notifyScreenshot();
    protected abstract void createDateItemView();
    public abstract void refreshCaption();
    public abstract void refreshChatList();
    public void setSendMode(int mode) {}
    /**
     * Tells whether menuPanel has been added to the parent layout; initChatMenu inflates a new
     * panel and so sets it back to false.
     */
    boolean menuAdded = false;
    /**
     * Time of the last voice action: startVoiceRecord requires 2000 ms since this moment, and
     * finishVoiceRecord treats a release within 1000 ms of it as too short.
     */
    long lastActionTime = TimeUtils.getCurrentMillis();
    int thirtyPx;
    int[] screenLocation = new int[2];
    /**
     * While true, dispatchTouchEvent routes every touch to voiceTouchListener with voiceHoldButton
     * as the view, whatever part of the screen is touched.
     */
    boolean voiceTouching = false;
    /**
     * finishVoiceRecord posts these two after 200 ms and 1200 ms; onDestroy cancels both so
     * neither can run after teardown.
     */
    CancelableRunnable voiceSendTask = new VoiceSendTask(this);
    CancelableRunnable enableSendTask = new EnableSendTask(this);

    View tutorialView = null;
    /**
     * Posted 3000 ms after the whisper tutorial appears; onFreeBBNotification cancels it.
     */
    private Runnable tutorialHideRunnable = new ChatMoreRunnable(this);


    /**
     * getViewHost is abstract and called here, inside the base constructor, so a subclass override
     * runs before the subclass's own field initializers and must not depend on them.
     * DisplayUtil.init comes before toPx in every place toPx is used.
     */
    public BTChatView(Context context, long chatId) {
        super(context);
        DisplayUtil.init();
        thirtyPx = DisplayUtil.toPx(30);
        this.chatId = chatId;
        this.chatListHost = this.getViewHost();
    }

    /**
     * Detaches the focus listener that onViewInit installs; with no input box it does nothing.
     */
    protected void clearFocusListener() {
        if (inputEditText != null) {
            inputEditText.setOnFocusChangeListener(null);
        }
    }

    /**
     * Builds and wires all child views. It returns at once, with nothing built, when a voice call
     * is active, because finishIfInCall has then finished the activity. The log marks a second
     * call, which is detected by the input box already being set.
     */
    @Override
    public void onViewInit() {
        if (this.finishIfInCall()) {
            return;
        }
        if (inputEditText != null) {
            AppLog.d("onViewInit %s for the second time!!!!", this);
        }
        super.onViewInit();
        initViews();
        // applyBackground asks the getBackgroundImagePath hook, so a subclass must be able to
        // answer it at this point.
        applyBackground();
        m_actionBar.setHomeAction(new CloseChatClickListener(this));
        // The input panel gets inputPanelListener, the same listener that onSizeChanged later
        // feeds with the keyboard's height.
        chatInputPanel = new ChatInputPanel(getContext(), this, inputPanelListener);
        BBRefreshableChatListView chatList = (BBRefreshableChatListView) findViewById(R.id.buddy_chat_history);

        initChatMenu();
        sendPanel = findViewById(R.id.send_message_panel);
        BBWhisperSlider slider = (BBWhisperSlider) findViewById(R.id.whisper_slider);
        // The slider starts in the current whisperMode and is given the send panel to work with.
        slider.setWhisperMode(whisperMode);
        slider.setChatPanel(sendPanel);
        slider.addModeListener(new WhisperSliderListener(this, slider));

        inputEditText = (BTEmojiEditText) findViewById(R.id.buddy_chat_content);
        inputEditText.setOnFocusChangeListener(new ChatFocusChangeListener(this));
        // Clearing focus here keeps the keyboard closed when the screen first opens.
        inputEditText.clearFocus();

        chatList.setListener(new ChatViewListener(this));
        chatList.setOnTouchListener(this);
        chatList.setOnScrollListener(this);
        chatListHost.attachList(chatList);

        ImageButton sendButton = (ImageButton) findViewById(R.id.buddy_chat_btn_send);

        if (sendButton != null) {
            sendButton.setOnClickListener(new ChatActionClickListener(this));
            // Sets the button's first enabled state from the text already in the box, for example
            // a restored draft.
            updateSendButton(sendButton);
        }

        // The watcher gets the send button even when it is null, because this line runs outside
        // the null check above.
        inputEditText.addTextChangedListener(new SendButtonTextWatcher(this, sendButton));
        whisperTimerView = (TextView) findViewById(R.id.whispter_timer);
        // Both whisper timers start hidden; setWhisperMode shows them when whisper mode is turned
        // on.
        whisperTimerView.setVisibility(View.GONE);
        voiceWhisperTimerView = (TextView) findViewById(R.id.voice_whispter_timer);
        voiceWhisperTimerView.setVisibility(View.GONE);
        mediaButton = (AnimateMediaButton) findViewById(R.id.buddy_chat_media);

        if (mediaButton != null) {
            mediaButton.setOnClickListener(new ChatClickListener(this));
        }

        keyboardButton = (ImageButton) findViewById(R.id.buddy_chat_keyboard);
        voiceNoteButton = (ImageButton) findViewById(R.id.buddy_chat_voice_note);

        if (voiceNoteButton != null) {
            voiceNoteButton.setOnClickListener(new ChatViewButtonClickListener(this));
        }

        if (keyboardButton != null) {
            keyboardButton.setOnClickListener(new ChatViewToggleClickListener(this));
        }

        // Each request code is matched with the handler for its result; the literal codes must be
        // the same ones used when those activities are started.
        registerActivityForResultCallback(BTBuddySelectActivity.requestCode, new ContactShareResultCallback(this));
        registerActivityForResultCallback(1201, new DoodleResultHandler(this));
        registerActivityForResultCallback(1041, new LocationResultHandler(this));
        registerActivityForResultCallback(1111, new FlashResultHandler(this));
        registerActivityForResultCallback(BTBuzzVoiceNoteRecordActivity.REQUEST_CODE, new VoiceNoteResultHandler(this));

        // The tutorial step is posted only until UiPrefs records that the whisper tutorial has
        // been seen, which showWhisperTutorial sets.
        if (!UiPrefs.getInstance().isWhisperTutorialSeen())
            this.post(new ChatRefreshTask(this));

        this.ensureImagePreview();
        ((Activity) getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The task is only built here; nothing polls until onShowView starts it.
        pollingTask = new RepeatingTask(new ScreenshotListener(this));
    }

    /**
     * Works out how much the view shrank from its first height and passes that on as the panel
     * height. For example, a first height of 1800 followed by 1100 gives 700, and a return to 1800
     * gives 0. Any change in size also closes the media menu and turns the media button back.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        lastHeight = (lastHeight == -1) ? h : lastHeight;
        inputPanelListener.setPanelHeight(lastHeight - h);

        if (menuPanel != null && menuPanel.isShowing()) {
            this.rotateMediaButton(true);
            menuPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Empty or whitespace-only text disables the button, and any other text enables it;
     * setEnabled(true) is called only when the button is disabled. Nothing happens before the
     * input box exists.
     */
    void updateSendButton(ImageButton sendButton) {
        if (inputEditText != null) {
            if (inputEditText.getText() == null || inputEditText.getText().toString().trim().isEmpty()) {
                sendButton.setEnabled(false);
            } else if (!sendButton.isEnabled()) {
                sendButton.setEnabled(true);
            }
        }
    }

    /**
     * Builds the full-screen preview only once, as an image view filling a FrameLayout, with a
     * whisper timer at the top right inset by twice sizeFifteen on each side. Later calls find the
     * popup already set and return.
     */
    void ensureImagePreview() {
        if (imagePreviewPopup == null) {
            FrameLayout parent = new FrameLayout(getContext());
            FrameLayout.LayoutParams fill = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            fill.gravity = Gravity.CENTER;
            parent.setLayoutParams(fill);
            BBImageBrowserImageView image = new BBImageBrowserImageView(getContext());
            image.setLayoutParams(fill);
            image.setId(R.id.imageView);
            parent.addView(image);

            BBWhisperTimerView timer = new BBWhisperTimerView(this.getContext());
            timer.setImageType();
            timer.setId(R.id.whispter_timer);
            FrameLayout.LayoutParams timerLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            int margin = DimensionConstants.sizeFifteen*2;
            timerLp.setMargins(margin, margin, margin, margin);
            timerLp.gravity = Gravity.RIGHT | Gravity.TOP;
            timer.setLayoutParams(timerLp);
            parent.addView(timer);

            imagePreviewPopup = new ImagePreviewPopup(this, parent);
        }
    }

    protected void onVoteInfo(BBVoteInfo vote) {
    }

    /**
     * Children are drawn first so the sprites end up on top. Each sprite is translated by its
     * animated offset and drawn with its own alpha, and save and restore keep one sprite's
     * translation from carrying over to the next.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (ScaledDrawable drawable: floatingItems) {
            canvas.save();
            canvas.translate(drawable.getOffsetX(), drawable.getOffsetY());
            paint.setAlpha(drawable.getAlpha());
            canvas.drawBitmap(drawable.getDrawable().getBitmap(), null, drawable.getBounds(), paint);
            canvas.restore();
        }
    }

    /**
     * Looks up the flake by index and returns when FlakeManager rejects it. If its image is not on
     * disk yet, it starts the download and returns, so nothing appears on that call. Otherwise it
     * launches 16 sprites that fall from above the top edge to the screen height, sway from side
     * to side and, apart from one, fade.
     */
    protected final void showFlakeAnimation(int index) {
        BBFlakeInfo flakeInfo = UserDatabase.getInstance().flakeDAO.queryById(index);
        if (!FlakeManager.isFlakeValid(flakeInfo)) {
            return;
        }
        String url = flakeInfo.getImage();
        if (!FlakeManager.hasFlakeImage(url)) {
            FlakeManager.getInstance().downloadFlakeImage(url);
            return;
        }
        BitmapDrawable icon = new BitmapDrawable(StoragePaths.getInstance().getFlakePath(url));
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        // Sprite centers fall in the middle 80% of the width: from 10% up to, but not including,
        // 90%. On a 1000 px screen that is 100 to 900 px.
        float screenWidth = AppConfig.screenWidth;
        float flakeWidth = screenWidth*0.8f;
        float leftPadding = AppConfig.screenWidth*0.1f;

        // The fixed seed makes everything taken from rng repeat on every run: the favoured sprite,
        // the sway widths and the start delays. Positions and scales come from Math.random and
        // differ each time.
        Random rng = new Random(2731);
        // nextInt(5) gives 0 to 4, so the favoured sprite is one of 6 to 10; it is drawn at scale
        // 1.7 and never fades.
        int favouredIndex = rng.nextInt(5)+6;
        for (int i = 0; i < 16; i++) {
            float centerX = (float)Math.random()*flakeWidth + leftPadding;
            float scale;
            boolean favouredDrawable = (i == favouredIndex);
            if (favouredDrawable) {
                scale = 1.7f;
            }
            else {
                // Other sprites get a scale from 0.5 up to, but not including, 1.3.
                scale = (float) (Math.random()*0.8f + 0.5);
            }
            ScaledDrawable drawable = new ScaledDrawable(icon, scale);
            drawable.setOffsetX(centerX - (icon.getIntrinsicWidth()*scale)/2);
            // The sprite starts fully above the view, one scaled height plus 10 px over the top
            // edge.
            drawable.setOffsetY(0 - scale*icon.getIntrinsicHeight() - 10);
            floatingItems.add(drawable);

            final float startX = drawable.getOffsetX();
            final float startY = drawable.getOffsetY();
            ObjectAnimator translateX, fade;

            // ObjectAnimator drives the sprite through its setters by property name, so
            // ScaledDrawable needs setOffsetY, setOffsetX and setAlpha for these animators to
            // work. The fall lasts 3500 ms and does not repeat.
            ObjectAnimator translateY = ObjectAnimator.ofFloat(drawable, "offsetY", startY, AppConfig.screenHeight);
            translateY.setDuration(3500);
            translateY.setRepeatCount(0);
            translateY.addUpdateListener(new AlphaUpdateListener(this, startY));
            translateY.addListener(new ChatAnimationListener(this));

            DisplayUtil.init();
            // nextInt(5)+5 gives 5 to 9, converted to pixels, so each sprite sways back and forth
            // by that many pixels on each side of its start.
            int dx = DisplayUtil.toPx(rng.nextInt(5)+5);
            translateX = ObjectAnimator.ofFloat(drawable, "offsetX", startX - dx, startX + dx);
            translateX.setDuration(1166);
            // repeat forever, reversing each time
            translateX.setRepeatCount(ValueAnimator.INFINITE);
            translateX.setRepeatMode(ValueAnimator.REVERSE);

            AnimatorSet group = new AnimatorSet();
            if (!favouredDrawable) {
                // The fade runs from 255 down to 50 over 875 ms and then back again, without end,
                // so only the fall's end stops a sprite from being animated.
                fade = ObjectAnimator.ofInt(drawable, "alpha", 255, 50);
                fade.setDuration(875);
                fade.setRepeatCount(ValueAnimator.INFINITE);
                fade.setRepeatMode(ValueAnimator.REVERSE);
                fade.addUpdateListener(new AnimationValueListener(this, drawable));
                group.play(translateY).with(translateX).with(fade);
            }
            else {
                group.play(translateY).with(translateX);
            }

            // The three groups of sprites start later and later. The first five wait (2..9)*150,
            // which is 300 to 1350 ms; the next five wait (6..13)*200, which is 1200 to 2600 ms;
            // the rest wait (6..13)*350, which is 2100 to 4550 ms. For example, i=3 with
            // nextInt(8)=4 waits 900 ms.
            if (i < 5) {
                group.setStartDelay((rng.nextInt(8) + 2) * 150);
            }
            else if (i < 10) {
                group.setStartDelay((rng.nextInt(8) + 6) * 200);
            }
            else {
                group.setStartDelay((rng.nextInt(8) + 6) * 350);
            }
            group.start();
        }
        invalidate();
    }

    /**
     * The menu callback is created only once and then reused, while each call inflates a fresh,
     * hidden and unattached panel. Entries go in the order added. The vote entry is added only
     * when chatId is a known discussion, and the YouTube entry only when the build switch allows
     * it.
     */
    private void initChatMenu() {
        if (menuCallback == null) {
            menuCallback = new ChatMenuListener(this, (byte) 0);
        }

        menuPanel = (BBChatMenuPanel) getInflater().inflate(R.layout.bt_chat_menu, null);
        menuPanel.addItem(ResourceHelper.getString(R.string.label_album), R.drawable.icon_photo_media, albumType);
        menuPanel.addItem(ResourceHelper.getString(R.string.bt_camera), R.drawable.icon_camera_media, cameraType);
        menuPanel.addItem(ResourceHelper.getString(R.string.bt_compose_doodle), R.drawable.icon_doodle_media, doodleType);
        if (DiscussionInfoManager.getInstance().containsDiscussion(chatId)) {
            menuPanel.addItem(ResourceHelper.getString(R.string.bt_compose_vote), R.drawable.icon_vote_media, voteType);
        }
        menuPanel.addItem(ResourceHelper.getString(R.string.label_location), R.drawable.icon_location_media, locationType);
        menuPanel.addItem(ResourceHelper.getString(R.string.label_contact), R.drawable.icon_contact_media, contactType);
        if (!BuildSwitches.youtubeDisabled) {
            menuPanel.addItem(ResourceHelper.getString(R.string.label_youtube), R.drawable.icon_youtube_media, youtubeType);
        }

        menuPanel.setCallback(menuCallback);
        menuPanel.setVisibility(View.GONE);
        // A new panel has no parent yet, so toggleMediaMenu must attach it before it can be shown.
        this.menuAdded = false;
    }

    protected void onDateChanged(String date) {}

    /**
     * back=true plays the rotate-back animation and false the rotate-right one. Any animation
     * still running is cleared first, so quick toggles do not stack.
     */
    void rotateMediaButton(boolean back) {
        if (mediaButton != null) {
            mediaButton.clearAnimation();
            mediaButton.setReset(back);
            if (back) {
                Animation rotate = AnimationUtils.loadAnimation(getContext(), R.anim.chatview_media_btn_rotation_back);
                mediaButton.startAnimation(rotate);
            }
            else {
                Animation rotate = AnimationUtils.loadAnimation(getContext(), R.anim.chatview_media_btn_rotation_right);
                mediaButton.startAnimation(rotate);
            }
        }
    }

    /**
     * The default returns an empty path, which makes applyBackground use the plain background
     * color.
     */
    protected String getBackgroundImagePath() {
        return "";
    }

    /**
     * Picks the background from the path. A null or empty path gives the main color. A value that
     * splits on ':' into more than one part chooses a preset by the text after the first colon:
     * "_0", "_1" or "_2", so "x:_1" gives app_dlg_lib1, and any other text after the colon leaves
     * the background unchanged. Any other value is read as an image key from the disk cache, with
     * app_df_bg used when no bitmap is found.
     */
    protected final void applyBackground() {
        String background = this.getBackgroundImagePath();
        if (background == null || background.isEmpty()) {
            setBackgroundDrawable(ResourceHelper.getDrawable(R.color.zalsabex_main_bg));
        }
        else {
            // String.split drops trailing empty strings, so "abc:" gives a single part and is
            // treated as an image key, not as a preset.
            if (background.split(":").length > 1) {
                AppLog.d("background changed");
                String[] value = background.split(":");
                String bgInfo = value[1];
                if (bgInfo.equals("_0")) {
                    setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.app_df_bg));
                }
                if (bgInfo.equals("_1")) {
                    setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.app_dlg_lib1));
                }
                if (bgInfo.equals("_2")) {
                    setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.app_dlg_lib2));
                }
            } else {
                Bitmap bm = DiskCache.getInstance().getBitmap(StoragePaths.getInstance().getImagePath(background));
                if (bm == null) {
                    setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.app_df_bg));
                } else {
                    BitmapDrawable drawable = new BitmapDrawable(bm);
                    // Anchoring the bitmap to the top keeps the top of the image in place when the
                    // view height changes.
                    drawable.setGravity(Gravity.TOP);
                    setBackgroundDrawable(drawable);
                }
            }
        }
    }

    /**
     * There are three routes. During a voice press, every event goes to the voice listener. While
     * the image preview is showing, every event is consumed without reaching a child, and the
     * preview closes on ACTION_UP. Otherwise the normal dispatch runs.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = true;

        if (voiceTouching && voiceTouchListener != null) {
            handled = voiceTouchListener.onTouch(voiceHoldButton, ev);
        }
        else if (imagePreviewPopup != null && imagePreviewPopup.isShowing()) {
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                imagePreviewPopup.dismiss();
            }
        }
        else {
            handled = super.dispatchTouchEvent(ev);
        }
        return handled;
    }

    /**
     * A touch on the message list puts the keyboard and the media menu away; the list still gets
     * the touch.
     */
    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // Acting only on ACTION_DOWN hides the keyboard and menu once per gesture, not once for
        // every move event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            dismissKeyboard();
            if (menuPanel != null && menuPanel.isShowing()) {
                rotateMediaButton(true);
                menuPanel.setVisibility(View.GONE);
            }
        }
        return false;
    }

    /**
     * Returns without doing anything else if a call is active. pollingTask.start() depends on
     * onViewInit having created the task. The sticker listener added here is removed again in
     * onHideView, so it is active only while the view is shown.
     */
    @Override
    public void onShowView() {
        super.onShowView();
        if (this.finishIfInCall()) {
            return;
        }

        if (backgroundChanged) {
            this.applyBackground();
            backgroundChanged = false;
        }

        pollingTask.start();
        ChatUiEvents.getInstance().getInsertSticker().addListener(this.resultTextHandler);
        this.loadChatData();
    }

    /**
     * Returns true after finishing the activity when a voice call is in progress, so callers can
     * stop setting up.
     */
    private boolean finishIfInCall() {
        boolean inCall = false;
        if (VoiceCallManager.getInstance().isInCall()) {
            this.finishActivity();
            inCall = true;
        }
        return inCall;
    }

    /**
     * Returns the record view to its first state and closes it; before the first recording there
     * is no view, and nothing happens.
     */
    private void resetVoiceRecord() {
        if (voiceRecordView != null) {
            voiceRecordView.reset();
            voiceRecordView.dismiss();
        }
    }

    /**
     * Cancels a voice press. The pause step goes on the main-thread queue, and updating
     * lastActionTime means a new recording can start only 2000 ms later. FLAG_SECURE is also
     * cleared from the window.
     */
    final void cancelVoicePress() {
        VoicePauseRunnable runnable = new VoicePauseRunnable(this);
        MainThreadQueue.getInstance().post(runnable);
        lastActionTime = TimeUtils.getCurrentMillis();
        resetVoiceRecord();
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Adds 19 event listeners, one for each event. Each is removed by the matching call in
     * onFreeBBNotification, so any listener added here needs a removal there as well.
     */
    @Override
    public void onInstallBBNotification() {
        ChatEvents.getInstance().getResendImage().addListener(chatProfileReceiver);
        ChatEvents.getInstance().getDisplayLocationItem().addListener(mapLocationReceiver);
        AuthEvents.getInstance().getChatSettingsChanged().addListener(chatNameReceiver);
        ChatEvents.getInstance().getDisplayImage().addListener(chatMessageReceiver);
        ChatEvents.getInstance().getDisplayWhisperImage().addListener(chatPopupReceiver);
        ChatUiEvents.getInstance().getFriendRequestPopup().addListener(showGreetingHandler);
        ChatEvents.getInstance().getPostShareDone().addListener(shareResultHandler);
        ChatUiEvents.getInstance().getRichContentClicked().addListener(pluginLaunchListener);
        ChatEvents.getInstance().getPasteCommand().addListener(clearChatHandler);
        ChatEvents.getInstance().getForwardComplete().addListener(externalSourceHandler);
        ChatEvents.getInstance().getForwardCommandRepeat().addListener(selectionHandler);
        ChatEvents.getInstance().getPostTextToBuzz().addListener(postTextHandler);
        ChatEvents.getInstance().getPostImageToBuzz().addListener(buzzPostPhotoHandler);
        ChatEvents.getInstance().getKeywordArrival().addListener(numberInputHandler);
        ChatEvents.getInstance().getPostContentSharingToBuzz().addListener(buzzPostFeedHandler);
        ChatEvents.getInstance().getPostGameUrlSharingToBuzz().addListener(buzzPostMediaHandler);
        ChatEvents.getInstance().getPostGameImageToBuzz().addListener(buzzPostShareHandler);
        ChatEvents.getInstance().getPostForumToBuzz().addListener(buzzPostLinkHandler);
        ChatEvents.getInstance().getIncomingMsgPopupRequired().addListener(this.incomingMessageHandler);
    }

    /**
     * Besides the removals, it cancels the pending tutorial-hide step so that it cannot run after
     * this point.
     */
    @Override
    public void onFreeBBNotification() {
        AppLog.d("Free onFreeBBNotification in BBChatView");
        super.onFreeBBNotification();
        ChatEvents.getInstance().getDisplayImage().removeListener(chatMessageReceiver);
        ChatEvents.getInstance().getDisplayWhisperImage().removeListener(chatPopupReceiver);
        AuthEvents.getInstance().getChatSettingsChanged().removeListener(chatNameReceiver);
        ChatEvents.getInstance().getResendImage().removeListener(chatProfileReceiver);
        ChatEvents.getInstance().getDisplayLocationItem().removeListener(mapLocationReceiver);
        ChatEvents.getInstance().getPostShareDone().removeListener(shareResultHandler);
        ChatUiEvents.getInstance().getRichContentClicked().removeListener(pluginLaunchListener);
        ChatUiEvents.getInstance().getFriendRequestPopup().removeListener(showGreetingHandler);
        ChatEvents.getInstance().getPasteCommand().removeListener(clearChatHandler);
        ChatEvents.getInstance().getForwardComplete().removeListener(externalSourceHandler);
        ChatEvents.getInstance().getForwardCommandRepeat().removeListener(selectionHandler);
        ChatEvents.getInstance().getPostTextToBuzz().removeListener(postTextHandler);
        ChatEvents.getInstance().getPostImageToBuzz().removeListener(buzzPostPhotoHandler);
        ChatEvents.getInstance().getPostContentSharingToBuzz().removeListener(buzzPostFeedHandler);
        ChatEvents.getInstance().getPostGameUrlSharingToBuzz().removeListener(buzzPostMediaHandler);
        ChatEvents.getInstance().getPostGameImageToBuzz().removeListener(buzzPostShareHandler);
        ChatEvents.getInstance().getPostForumToBuzz().removeListener(buzzPostLinkHandler);
        ChatEvents.getInstance().getKeywordArrival().removeListener(numberInputHandler);
        ChatEvents.getInstance().getIncomingMsgPopupRequired().removeListener(incomingMessageHandler);
        MainThread.getInstance().cancel(tutorialHideRunnable);
    }

    /**
     * The null check is needed because hideSoftKeyboard uses the input box without checking it.
     */
    public final void dismissKeyboard() {
        if (inputEditText != null) {
            this.hideSoftKeyboard();
        }
    }

    /**
     * Releases views and pending work. The two voice tasks are cancelled first so they cannot fire
     * on a dead view, and the list is scrolled to its end before the host is dropped. The preview
     * is dismissed, the held bitmap is recycled if it is still live, and the input box is assumed
     * to be a BTChatEditText when its watcher is detached.
     */
    @Override
    public void onDestroy() {
        mediaButton = null;
        keyboardButton = null;
        voiceNoteButton = null;
        emoticonHelperView = null;
        this.enableSendTask.cancelRunnable();
        this.voiceSendTask.cancelRunnable();
        if (chatListHost != null) {
            chatListHost.scrollToEnd();
            chatListHost = null;
        }
        menuPanel = null;
        menuCallback = null;
        sendPanel = null;
        tutorialView = null;
        if (this.imagePreviewPopup != null) {
            this.imagePreviewPopup.dismiss();
            this.imagePreviewPopup = null;
        }
        this.pollingTask = null;
        if (this.bitmapPair != null) {
            if (this.bitmapPair.second != null && !this.bitmapPair.second.isRecycled()) {
                this.bitmapPair.second.recycle();
            }
            this.bitmapPair = null;
        }
        inputPanelListener = null;
        if (chatInputPanel != null) {
            chatInputPanel.release();
        }
        chatInputPanel = null;
        voiceWhisperTimerView = null;
        if (inputEditText != null) {
            ((BTChatEditText) inputEditText).detachWatcher();
        }
        inputEditText = null;
        whisperTimerView = null;
        if (this.incomingPopup != null) {
            this.incomingPopup.detachFromParent();
            this.incomingPopup = null;
        }
        // hideDateTask is set to null after it is cancelled, so after onDestroy the date-hiding
        // step can no longer be posted.
        hideDateTask.cancelRunnable();
        hideDateTask = null;
        this.clearFocusListener();
        super.onDestroy();
    }

    /**
     * Sends the trimmed text. Whitespace-only input sends nothing and stays in the box. The box is
     * cleared before sendText runs, so "  hi " becomes "hi" and leaves the box empty.
     */
    protected void sendInputText() {
        String message = inputEditText.getText().toString().trim();
        if (!message.isEmpty()) {
            inputEditText.setText("");
            sendText(message);
        }
    }

    /**
     * Wraps the message in a BusEvent and posts it on EventBus2 under the "local_chat_arrived"
     * key.
     */
    protected static void notifyLocalChatArrived(BBChatMsgInfo msg) {
        BusEvent event = new BusEvent(msg);
        EventBus2.getInstance().post("local_chat_arrived", event);
    }

    /**
     * Hides the IME for the input box and then drops its focus.
     */
    void hideSoftKeyboard() {
        InputMethodUtil.hideSoftInput(inputEditText);
        inputEditText.clearFocus();
    }

    /**
     * Asks the host to refresh and then clears its list, in that order.
     */
    public final void refreshList() {
        chatListHost.refresh();
        chatListHost.clearList();
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_chat_view;
    }

    /**
     * Passes the pull-to-refresh view to a runnable that runs 100 ms later on the main thread.
     */
    @Override
    public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        if (this.chatListHost != null) {
            this.chatListHost.isReady();
        }
        PullRefreshRunnable refreshRunnable = new PullRefreshRunnable(this, pullToRefreshBase);
        MainThread.getInstance().postDelayed(refreshRunnable, 100);
    }

    /**
     * Puts the screen into a resting state when it is hidden. The voice press is ended, so touches
     * go through normal dispatch again. The hold button is reset to its "hold to talk" text, the
     * voice commit step is queued, and voice playback stops. lastActionTime is updated here as
     * well, so a new recording must wait 2000 ms. Polling is stopped, with a null check because
     * onDestroy clears the task. Finally, the draft is saved.
     */
    @Override
    public void onHideView() {
        super.onHideView();
        voiceTouching = false;

        if (screenshotPopup != null) {
            screenshotPopup.dismiss();
            screenshotPopup = null;
        }
        if (voiceHoldButton != null) {
            voiceHoldButton.setSelected(false);
            voiceHoldButton.clearFocus();
            voiceHoldButton.setText(this.getResources().getString(R.string.bt_hold_to_talk));
        }
        VoiceCommitRunnable commitRunnable = new VoiceCommitRunnable(this);
        MainThreadQueue.getInstance().post(commitRunnable);
        lastActionTime = TimeUtils.getCurrentMillis();
        resetVoiceRecord();
        VoiceNoteManager.getInstance().stopPlayback(false);
        if (pollingTask != null) {
            pollingTask.stop();
        }
        ChatUiEvents.getInstance().getInsertSticker().removeListener(this.resultTextHandler);
        ChatEvents.getInstance().getForwardComplete().removeListener(this.externalSourceHandler);
        if (chatInputPanel != null) {
            chatInputPanel.dismissPopups();
        }
        if (inputEditText == null) {
            return;
        }
        // The current draft, or "" when the box is empty, is handed to saveInputState on every
        // hide of a built view, together with the whisper flag.
        if (inputEditText.getText() == null || TextUtils.isEmpty(inputEditText.getText().toString())) {
            saveInputState("", this.whisperMode == 1);
        }
        else {
            saveInputState(inputEditText.getText().toString(), this.whisperMode == 1);
        }
    }

    /**
     * Closes the media menu and every input popup, clears the input focus and removes the whisper
     * tutorial.
     */
    @Override
    public void onComplete() {
        if (menuPanel != null && menuPanel.isShowing()) {
            this.rotateMediaButton(true);
            menuPanel.setVisibility(View.GONE);
        }
        if (chatInputPanel != null) {
            chatInputPanel.dismissAllPopups();
        }
        if (inputEditText != null) {
            inputEditText.clearFocus();
        }
        this.removeTutorial();
    }

    /**
     * Sends with a fresh message id and with isWhisper false.
     */
    final void sendImageMessage(String key, String thumb, String path, String extra) {
        this.sendImageMessage(MessageIdGenerator.getInstance().next(), false, key, thumb, path, extra);
    }

    /**
     * Sends with isWhisper true, and only when both the thumbnail (found under its thumb path) and
     * the full image (under its image path) are already on disk; otherwise it does nothing. An
     * exception from the send is printed and not thrown further.
     */
    final void sendImageMessageIfCached(String key, String thumb, String path, String extra) {
        String thumbPath = StoragePaths.getInstance().getThumbPath(thumb);
        String imagePath = StoragePaths.getInstance().getImagePath(key);
        boolean hasThumb, hasImage;
        hasThumb = StoragePaths.getInstance().isExistingFile(thumbPath);
        hasImage = StoragePaths.getInstance().isExistingFile(imagePath);
        if (hasThumb && hasImage) {

            try {
                this.sendImageMessage(MessageIdGenerator.getInstance().next(), true, key, thumb, path, extra);
            } catch (Exception err) {
                err.printStackTrace();
            }
        }
    }

    /**
     * Loads the thumbnail through the cache in the current whisper mode; ImageSendCallback
     * receives the caption for the message it sends.
     */
    protected final void loadImage(Uri uri, String caption) {
        ImageSendCallback callback = new ImageSendCallback(this, caption);
        ThumbnailHelper.loadThumbnailFromCache(uri, this.whisperMode == 1, callback);
    }

    /**
     * A URI ending in ".gif", in any letter case, is read from the file with the GIF callback. Any
     * other URI goes through the cache with the photo callback. Both use the current whisper mode.
     */
    protected final void loadAlbumImage(Uri uri) {
        AppLog.d("get image from album");
        if (uri.toString().toLowerCase().endsWith(".gif")) {
            GifSendCallback callback = new GifSendCallback(this);
            ThumbnailHelper.loadThumbnailFromFile(uri, this.whisperMode == 1, callback);
        }
        else {
            PhotoSendCallback callback = new PhotoSendCallback(this);
            ThumbnailHelper.loadThumbnailFromCache(uri, this.whisperMode == 1, callback);
        }
    }

    /**
     * Secure items open in an overlay added to the parent, which must be a FrameLayout: a
     * full-size loading view with a near-opaque black background (ARGB 0xe0000000) that removes
     * itself when tapped. All other items open in BBImageBrowserActivity with the item's path,
     * key, extra, pending flag and timestamp.
     */
    public final void showMedia(SendItem item) {
        if (item.isSecure()) {
            BBImageLoadingView imageView = new BBImageLoadingView(getActivity());
            imageView.setBackgroundColor(0xe0000000);
            FrameLayout parentView = (FrameLayout) getParent();

            if (parentView == null) {
                AppLog.error("FrameLayout ==null");
            } else {
                AppLog.d("Display Image:%s", parentView.toString());
                parentView.addView(imageView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                imageView.setOnClickListener(new RemoveViewClickListener(this, parentView, imageView));

                String key = item.getPath();
                imageView.showProgress();
                if (item.isSecure()) {
                    // The local file name is the URL-safe Base64 of the path's bytes. When that
                    // file exists it is shown at once; otherwise the image is downloaded by the
                    // raw path into the view.
                    String keyPath = Base64.encodeToString(key.getBytes(), Base64.URL_SAFE);
                    if (ChatImageStore.getInstance().hasLocalFile(keyPath)) {
                        imageView.setImageBitmap(ChatImageStore.getInstance().loadLocal(keyPath));
                    } else {
                        AvatarDownloader.getInstance().download(key, new FileImageDownloadListener(key, imageView));
                    }
                } else {
                    if (ChatImageStore.getInstance().hasLocalFile(key)) {
                        imageView.setImageBitmap(ChatImageStore.getInstance().loadLocal(key));
                    } else {
                        ImageLoadCallback imgCallback = new ImageLoadCallback(this, key, imageView);
                        AvatarDownloader.getInstance().load(key, imgCallback);
                    }
                }
            }
        }
        else {
            BBImageBrowserActivity.start(getActivity(), getEventSessionID(), item.getPath(), item.getKey(), item.getExtra(), item.isPending(), item.getTimestamp());
        }
    }

    /**
     * Inflates the location-update request and wires its two buttons: invite goes to the location
     * handler, and cancel dismisses the popup through the shared controller.
     */
    public final void showLocationUpdateRequest() {
        LayoutInflater inflater = LayoutInflater.from(this.getActivity());
        ViewGroup container = (ViewGroup) inflater.inflate(R.layout.bt_request_for_open_location_update, null, true);
        PopupController controller = new PopupController(container);

        ViewHelper.setOnClick(container, R.id.invite_btn, new LocationClickListener(this, controller));
        ViewHelper.setOnClick(container, R.id.cancel_btn, new DismissClickListener(this, controller));
        controller.show(this);
    }

    /**
     * Adds the tutorial at the bottom of the parent FrameLayout, 2 units in from the left and
     * raised by the send panel's height so that it sits just above the input row. It marks the
     * tutorial as seen and removes it after 3000 ms. Without a parent or a send panel, nothing
     * happens and the tutorial is not marked as seen.
     */
    public final void showWhisperTutorial() {
        FrameLayout parent = (FrameLayout) getParent();
        if (parent != null && sendPanel != null) {
            FrameLayout.LayoutParams tutorialParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            tutorialParams.gravity = Gravity.BOTTOM;
            tutorialParams.leftMargin = DimensionConstants.sizeTwo;
            tutorialParams.bottomMargin = sendPanel.getHeight();
            tutorialView = getTutorialView();
            tutorialView.setOnClickListener(new ChatMoreClickListener(this));
            parent.addView(tutorialView, tutorialParams);
            UiPrefs.getInstance().setWhisperTutorialSeen(true, false);
            // Posting to the view delays the start step until the view is attached and laid out.
            tutorialView.post(new StartAnimationRunnable(this));
            MainThread.getInstance().postDelayed(tutorialHideRunnable, 3 * 1000);
        }
    }

    /**
     * The tutorial image uses the whisper animation drawable as its background.
     */
    private View getTutorialView() {
        View tutorialView = getInflater().inflate(R.layout.bt_whisper_tutorial, null);
        ImageView image = (ImageView) tutorialView.findViewById(R.id.imageView);
        image.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.whisper_tutorial_animation));
        return tutorialView;
    }

    /**
     * The reference is cleared only when the view is removed from a parent, so a tutorial that was
     * never attached keeps its reference.
     */
    public final void removeTutorial() {
        if (tutorialView != null) {
            FrameLayout parent = (FrameLayout) tutorialView.getParent();
            if (parent != null) {
                parent.removeView(tutorialView);
                tutorialView = null;
            }
        }
    }

    /**
     * true gives mode 1 and false gives 0. The slider and both whisper timers are updated
     * together, and the timers are visible only in mode 1.
     */
    protected final void setWhisperMode(boolean isWhisper) {
        BBWhisperSlider slider = (BBWhisperSlider) findViewById(R.id.whisper_slider);
        this.whisperMode = isWhisper ? 1 : 0;
        slider.setWhisperMode(this.whisperMode);
        whisperTimerView.setVisibility(this.whisperMode == 1 ? View.VISIBLE : View.GONE);
        voiceWhisperTimerView.setVisibility(this.whisperMode == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * When scrolling stops, the date label is hidden after 2000 ms. When a finger starts
     * scrolling, that pending hide is cancelled and the label is shown, unless its text is the
     * "--- --" placeholder or dateLocked is set. Fling state changes nothing.
     */
    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        AppLog.d("hide the date when scroll done %d :",i);
        switch (i){
            case OnScrollListener.SCROLL_STATE_IDLE:
                MainThread.getInstance().postDelayed(hideDateTask, 2000);
                break;
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                MainThread.getInstance().cancel(hideDateTask);
                if (dateItemView != null && !dateItemView.getDate().equals("--- --") && !dateLocked) {
                    setDateVisible(true);
                }
                break;
            default:
                break;
        }
    }
    /**
     * INVISIBLE keeps the label's space in the layout, so hiding it does not move the other views.
     */
    void setDateVisible(boolean visible) {
        if (visible) {
            dateItemView.setVisibility(View.VISIBLE);
        }
        else {
            dateItemView.setVisibility(View.INVISIBLE);
        }
    }
    
    /**
     * Posted 2000 ms after scrolling stops and cancelled as soon as a touch scroll begins.
     */
    CancelableRunnable hideDateTask = new ChatReloadTask(this);

    /**
     * Runs only when the first visible index changes and a date label exists. It reads the date at
     * that index and, if it differs from currentDate, calls onDateChanging and then updates the
     * label. currentDate is not assigned here.
     */
    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        if (lastFirstVisibleItem != i && dateItemView != null) {
            lastFirstVisibleItem = i;
            String date = this.getDateAt(i);
            if (date != null && !date.equals(currentDate)) {
                this.onDateChanging();
                dateItemView.setDate(date);
            }
            // Near-end check: for example, first 40 with 10 visible out of 51 gives 50 >= 50, so
            // the callback is posted. It is only checked on a change of first index.
            if (i + i1 >= i2 - 1) {
                ChatCallbackRunnable callbackRunnable = new ChatCallbackRunnable(this);
                MainThread.getInstance().post(callbackRunnable);
            }
        }
    }

    protected void onDateChanging() {
    }

    protected void onPositionChanged(int pos) {
    }

    // Starts recording only if at least two seconds passed since the last voice action.
    boolean startVoiceRecord() {
        boolean started = false;
        if (TimeUtils.getCurrentMillis() - lastActionTime >= 2000) {
            onPositionChanged(0);
            // This sets the start time that finishVoiceRecord measures the recording's length
            // against. The record view is created once and reused.
            lastActionTime = TimeUtils.getCurrentMillis();
            if (voiceRecordView == null) {
                voiceRecordView = new VoiceRecordView(getActivity());
            }
            voiceRecordView.setMoveUp(false);
            voiceRecordView.showCentered(m_contentView);
            MainThreadQueue.getInstance().post(new VoiceStopRunnable(this));
            started = true;
        }
        return started;
    }

    // Recordings shorter than a second are dropped with a hint, others are sent.
    void finishVoiceRecord() {
        // Example: a start at 5000 ms and a release at 5600 ms gives 6000 > 5600, so the press is
        // cancelled with the too-short hint. Otherwise the clip is sent after 200 ms, and the hold
        // button is disabled until the 1200 ms task runs.
        if (lastActionTime + 1000 > TimeUtils.getCurrentMillis()) {
            cancelVoicePress();
            HudToast.getInstance().show(R.string.hud_voice_too_short);
            lastActionTime = TimeUtils.getCurrentMillis();
        }
        else {
            resetVoiceRecord();
            MainThreadQueue.getInstance().postDelayed(voiceSendTask, 200);
            voiceHoldButton.setEnabled(false);
            MainThread.getInstance().postDelayed(enableSendTask, 1200);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * Only changes the record view's move-up state to false; deactivateVoiceRecord below sets it
     * to true. Before the first recording creates the view, both do nothing.
     */
    void activateVoiceRecord() {
        if (voiceRecordView != null) {
            voiceRecordView.setMoveUp(false);
        }
    }

    void deactivateVoiceRecord() {
        if (voiceRecordView != null) {
            voiceRecordView.setMoveUp(true);
        }
    }

    /**
     * Arguments are passed on as key = item path, thumb = item key, path = item extra and extra =
     * "". Secure items are sent only when both files are cached, and other items are always sent.
     */
    void resendImage(SendItem item) {
        if (item.isSecure()) {
            sendImageMessageIfCached(item.getPath(), item.getKey(), item.getExtra(), "");
        }
        else {
            String key = item.getPath();
            String thumb = item.getKey();
            sendImageMessage(key, thumb, item.getExtra(), "");
        }
    }

    /**
     * Same mapping as the method above, with the given extra in place of the empty string.
     */
    void resendImage(SendItem item, String extra) {
        if (item.isSecure()) {
            sendImageMessageIfCached(item.getPath(), item.getKey(), item.getExtra(), extra);
        }
        else {
            String key = item.getPath();
            String thumb = item.getKey();
            sendImageMessage(key, thumb, item.getExtra(), extra);
        }
    }

    /**
     * Each call replaces chatSender with a new sender in SEND_TO_CHAT mode; the listener receives
     * the text to send.
     */
    void shareToChat(String text) {
        chatSender = new ChatSender(this, ChatSendMode.SEND_TO_CHAT);
        chatSender.send(new MessageActionListener(this, text));
    }

    /**
     * Shows or hides the media menu. A panel cleared by onDestroy is inflated again, and a panel
     * without a parent is attached to this view's parent, which must be a FrameLayout, at the
     * bottom with a height of 70 dp. Showing the menu sets its bottom margin, rotates the media
     * button and fades the menu in; hiding it rotates the button back.
     */
    void toggleMediaMenu() {
        removeTutorial();
        if (menuPanel == null) {
            initChatMenu();
        }
        if (!menuAdded || menuPanel.getParent() == null) {
            FrameLayout parent = (FrameLayout) getParent();
            DisplayUtil.init();
            int menuHeight = DisplayUtil.toPx(70);
            FrameLayout.LayoutParams menuParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, menuHeight);
            menuParams.gravity = Gravity.BOTTOM;
            parent.addView(menuPanel, menuParams);
            menuPanel.setVisibility(View.GONE);
            menuAdded = true;
        }
        if (menuPanel.isShowing()) {
            menuPanel.setVisibility(View.GONE);
            rotateMediaButton(true);
        }
        else {
            // Example: a 120 px send panel with a visible 200 px emoticon helper gives a bottom
            // margin of 320 px; with the helper hidden, the margin is 120 px.
            int panelHeight = sendPanel.getHeight();
            if (emoticonHelperView == null) {
                emoticonHelperView = findViewById(R.id.emoticon_helper);
            }
            // keep the menu above the emoticon helper when it is shown
            int bottomMargin = emoticonHelperView.getVisibility() == View.VISIBLE
                    ? panelHeight + emoticonHelperView.getMeasuredHeight() : panelHeight;
            ((FrameLayout.LayoutParams) menuPanel.getLayoutParams()).bottomMargin = bottomMargin;
            Animation fadeIn = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in);
            rotateMediaButton(false);
            menuPanel.setVisibility(View.VISIBLE);
            menuPanel.clearAnimation();
            menuPanel.startAnimation(fadeIn);
            MainThread.getInstance().post(new MenuShownRunnable(this));
        }
    }

    /**
     * Switches to the voice row and closes the keyboard. voiceTouchListener is assigned only here,
     * so dispatchTouchEvent can route a voice press only after this method has run once.
     */
    void showVoiceNotePanel() {
        hideSoftKeyboard();
        removeTutorial();
        findViewById(R.id.voice_note_menu).setVisibility(View.VISIBLE);
        findViewById(R.id.standard_menu).setVisibility(View.GONE);
        keyboardButton.setVisibility(View.VISIBLE);
        voiceNoteButton.setVisibility(View.GONE);
        voiceHoldButton = (Button) findViewById(R.id.buddy_chat_voice_note_hold);
        voiceHoldButton.setOnTouchListener(voiceTouchListener = new VoiceTouchListener(this));
    }

    /**
     * Switches back to the text row and then focuses the box and opens the keyboard.
     */
    void showTextPanel() {
        findViewById(R.id.voice_note_menu).setVisibility(View.GONE);
        findViewById(R.id.standard_menu).setVisibility(View.VISIBLE);
        voiceNoteButton.setVisibility(View.VISIBLE);
        keyboardButton.setVisibility(View.GONE);
        inputEditText.requestFocus();
        InputMethodUtil.showSoftInput(inputEditText);
    }

    void confirmForward() {
        // The copied item's tag picks the confirmation: tag 9 (a link) uses the content popup
        // below, the others a plain confirm box.
        if (ClipboardHelper.getInstance().getCopiedTag() != 9) {
            TextView message = new TextView(getContext());
            message.setTextColor(ResourceHelper.getColor(R.color.text_color_default));
            message.setText(ResourceHelper.getString(R.string.alert_confirm_foward));
            // The plain path shows the confirm-forward text with yes and no buttons.
            ConfirmBox confirmBox = new ConfirmBox(getContext(), "", message);
            confirmBox.setButtons(ResourceHelper.getString(R.string.bt_yes),
                    ResourceHelper.getString(R.string.bt_no));
            Object forwardItem = ClipboardHelper.getInstance().getCopiedValue();
            boolean handled;
            // The cases are the getTag() values of the item kinds each handler casts to.
            switch (ClipboardHelper.getInstance().getCopiedTag()) {
                case 0:
                    confirmCallback = new ConfirmRecordHandler(this, forwardItem);
                    handled = true;
                    break;
                case 1:
                    confirmCallback = new ConfirmGroupHandler(this, forwardItem);
                    handled = true;
                    break;
                case 2:
                    confirmCallback = new ConfirmRequestHandler(this, forwardItem);
                    handled = true;
                    break;
                case 3:
                    confirmCallback = new ConfirmBlockHandler(this, forwardItem);
                    handled = true;
                    break;
                case 5:
                    confirmCallback = new ConfirmBridgeHandler(this, forwardItem);
                    handled = true;
                    break;
                case 6:
                    confirmCallback = new ConfirmItemHandler(this, forwardItem);
                    handled = true;
                    break;
                case 7:
                    confirmCallback = new ConfirmShareHandler(this, forwardItem);
                    handled = true;
                    break;
                case 12:
                    confirmCallback = new ConfirmLinkHandler(this, forwardItem);
                    handled = true;
                    break;
                // Other tags show no dialog and send nothing.
                default:
                    handled = false;
                    break;
            }
            // The dialog appears only when a tag matched, and then it runs the callback just
            // chosen.
            if (handled) {
                confirmBox.setCallback(confirmCallback);
                confirmBox.showAtCenter(m_contentView);
            }
        }
        else {
            LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext())
                    .inflate(R.layout.bt_content_sharing_chat_popup, null);
            TextView titleView = (TextView) layout.findViewById(R.id.popup_text);
            titleView.setText(ResourceHelper.getString(R.string.alert_confirm_foward));
            TextView descriptionView = (TextView) layout.findViewById(R.id.item_description);
            NetworkImageView previewView = (NetworkImageView) layout.findViewById(R.id.img_preview);
            previewView.setDefaultImageResId(R.drawable.web_thumbnail);
            previewView.setErrorImageResId(R.drawable.web_thumbnail);
            EditText messageText = (EditText) layout.findViewById(R.id.msg_text);
            Object forwardItem = ClipboardHelper.getInstance().getCopiedValue();
            // This path casts the copied value to LinkItem, so a value with tag 9 must be a
            // LinkItem.
            LinkItem content = (LinkItem) forwardItem;
            if (previewView != null) {
                // An invalid thumbnail URL clears the preview instead of loading it.
                if (URLUtil.isValidUrl(content.getThumbUrl())) {
                    previewView.setImageUrl(content.getThumbUrl(), ImageCache.getInstance().getImageLoader());
                }
                else {
                    ViewHelper.clearImage(previewView);
                }
            }
            // The title falls back to the URL when the link has no title.
            if (titleView != null) {
                if (!TextUtils.isEmpty(content.getTitle())) {
                    titleView.setText(content.getTitle());
                }
                else {
                    titleView.setText(content.getUrl());
                }
            }
            // The description falls back to the URL only when the service id is -1; otherwise it
            // stays empty.
            if (descriptionView != null) {
                if (!TextUtils.isEmpty(content.getDescription())) {
                    descriptionView.setText(content.getDescription());
                }
                else if (content.getServiceId() == -1) {
                    descriptionView.setText(content.getUrl());
                }
                else {
                    descriptionView.setText("");
                }
            }
            ConfirmBox confirmBox = new ConfirmBox(getContext(), "", layout);
            confirmBox.setButtons(ResourceHelper.getString(R.string.bt_send),
                    ResourceHelper.getString(R.string.bt_cancel));
            // The callback gets the link together with the message field, so it can read what the
            // user typed.
            confirmCallback = new ConfirmSendTextHandler(this, forwardItem, messageText);
            confirmBox.setCallback(confirmCallback);
            confirmBox.showAtCenter(m_contentView);
        }
    }

    void postDelayedRefresh() {
        MainThread.getInstance().postDelayed(new ChatCallbackRunnable(this), 400);
    }

    void confirmPendingImage() {
        // An item shared in from another app is the copied entry; an image (tag 1), a text (tag 0)
        // and a link (tag 9) get a confirmation, the text and the link as forwarded ones; other
        // tags are ignored.
        ClipboardHelper clipboard = ClipboardHelper.getInstance();
        switch (clipboard.getCopiedTag()) {
            case 1: {
                // the picture is in this phone's cache only: once confirmed it is uploaded and sent
                // as a picked one (ImageSendCallback), where a forward resends one by its file id
                SendItem item = (SendItem) clipboard.getCopiedValue();
                // The lambda sends only when the callback is called with isLeft false. The item's
                // extra becomes the caption, and its key and path are passed to onComplete.
                confirmImage(item, isLeft -> {
                    if (!isLeft) {
                        new ImageSendCallback(this, item.getExtra()).onComplete(item.getKey(), item.getPath());
                    }
                });
                break;
            }
            case 0:
            case 9:
                confirmForward();
                break;
            default:
                break;
        }
    }

    /** Shows the image's thumbnail and sends it again once the user confirms. */
    void confirmImage(SendItem item) {
        confirmImage(item, new ConfirmDeleteHandler(this, item));
    }

    /** Shows the image's thumbnail; the callback sends it once the user confirms. */
    void confirmImage(SendItem item, ConfirmBoxCallback callback) {
        ImageView image = new ImageView(getContext());
        // The preview is the thumbnail that ChatImageStore loads for the item's key.
        image.setImageBitmap(ChatImageStore.getInstance().loadThumbnail(item.getKey()));
        ConfirmPopup popup = new ConfirmBox(getContext(), "", image);
        // The callback is stored in confirmCallback, replacing whichever dialog callback was
        // stored before.
        confirmCallback = callback;
        popup.setCallback(confirmCallback);
        popup.showAtCenter(m_contentView);
    }

    /** Inserts the text at the cursor of the input box, or at its end when it has no cursor. */
    void insertText(String text) {
        int at = inputEditText.getSelectionStart();
        // getSelectionStart returns -1 when there is no cursor, and then the text is added at the
        // end. Example: "hi" with the cursor at 1 and "X" inserted gives "hXi".
        inputEditText.getText().insert(at < 0 ? inputEditText.length() : at, text);
    }
}
