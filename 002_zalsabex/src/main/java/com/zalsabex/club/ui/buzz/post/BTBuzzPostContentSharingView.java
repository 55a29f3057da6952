/*
 * Lets the user enter or paste a web address, fetches a preview (title, description, thumbnail,
 * video flag) for it, shows that preview and queues the result as a club buzz post. A valid
 * address goes through getJsonObject, which starts a preview request keyed by urlInfo.
 * onUrlInfoObtained accepts only the reply with that key, marks the post ready and schedules
 * updateUI, while waitingOpExpire gives up after a delay. A link shared from chat arrives as an
 * intent extra and skips the fetch. postItem packs the message and the link into mData and pushes
 * them onto the sending queue before finishing the activity.
 */
package com.zalsabex.club.ui.buzz.post;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.club.R;
import com.zalsabex.club.data.BuzzPostInfo;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.util.BTClubBuzzSendingQueue;
import com.zalsabex.club.util.DataMapper;
import com.veltenex.model.RequestId;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.StringUtils;
import com.veltenex.util.TimeUtil;
import com.veltenex.util.LinkPreviewRequest;
import com.veltenex.util.UrlUtils;
import com.veltenex.util.ViewHelper;
import com.veltenex.loop.EventLoop;
import com.veltenex.media.ClipboardHelper;
import com.veltenex.media.ImageCache;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.download.AvatarDownloader;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.callsignal.NetworkUtils;
import com.veltenex.event.Listener;
import com.veltenex.ui.control.KeyboardHelper;

import java.util.ArrayList;
import java.util.List;

public class BTBuzzPostContentSharingView extends BTClubBuzzBasePostView {
    /**
     * Intent extra key whose value is a LinkItem transfer string; onViewInit reads it to prefill
     * the preview.
     */
    public static final String BUNDLE_KEY_CHAT_CONTENT_SHARING = "chat_content_sharing";

    EditText editText;
    private LinearLayout contentSharing;
    private RelativeLayout smallLayout;
    private NetworkImageView networkImageView;
    private ImageView videoIcon;
    private TextView caption;
    private TextView description;
    Button pasteButton;
    /**
     * Preview fields come either from a chat-shared LinkItem or from the preview reply; updateData
     * packs them back into a LinkItem.
     */
    String mTitle = "", mThumbUrl = "", mCaption = "";
    /**
     * Normalized address of the link being shared; switchToEditMode clears it, and hasContent
     * checks whether it is empty.
     */
    private String mUrl = "";
    private TextView mMessageText;

    /**
     * Request address built from mUrl; replies carrying a different request key are dropped, so
     * the reply to an older fetch cannot overwrite a newer one.
     */
    String urlInfo = "";
    
    boolean isVideo = false;

    /**
     * Service id of a chat-shared link; it stays -1 for addresses entered here, and updateUI uses
     * it to decide whether the address doubles as the description.
     */
    private int mUserId = -1;

    // is the url able to be posted
    private boolean isOkayToPost = false;
    boolean willIgnoreCallback = false; // set when a late url info callback must be ignored

    /**
     * Set just before a programmatic switch to send mode so the focus-loss handler does not start
     * a second fetch; the next focus change clears it again.
     */
    boolean ignoreOnFocusChange = false;
    /**
     * True while the button acts as paste and false while it acts as clear, so the text watcher
     * rewires the button only when that state flips.
     */
    boolean isPasteButton = true;

    public BTBuzzPostContentSharingView(Context context, BuzzPostInfo data) {
        super(context, data);
        mData = data;
    }

    @Override
    protected View createPostContentView(Context context) {
        return inflate(context, R.layout.bt_buzz_post_link_sharing_layout, null);
    }

    /**
     * Copies clipboard text into the field; a valid address starts a fetch at once, and non-empty
     * invalid text shows an error and blocks posting. An empty clipboard changes nothing.
     */
    OnClickListener pasteListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!ClipboardHelper.getInstance().isClipboardEmpty() && ClipboardHelper.getInstance().getClipboardText() != null) {
                editText.setText(ClipboardHelper.getInstance().getClipboardText().toString());

                if (StringUtils.isValidUrl(editText.getText().toString().trim())) {
                    ignoreOnFocusChange = true;
                    switchToSendMode(true);
                } else {
                    if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                        HudToast.show(ResourceHelper.getString(R.string.hud_error_web_invalid_url));
                    }
                    setOkayToPost(false);
                }
            }
        }
    };

    OnClickListener clearListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switchToEditMode();
        }
    };
    Runnable updateUITask = new Runnable() {
        @Override
        public void run() {
            updateUI();
        }
    };

    /**
     * Posted with a delay each time a fetch starts, and cancelled when the matching reply arrives
     * first.
     */
    CancelableRunnable waitingOpExpire = new CancelableRunnable() {
        @Override
        protected void start() {
            // timed out waiting for the url info callback
            // stop the loading op and ignore any late callback
            _hideOp();
            willIgnoreCallback = true;
            HudToast.show(ResourceHelper.getString(R.string.hud_error_web_json_timeout));
        }
    };

    /**
     * Registered in onInstallBBNotification and removed in onFreeBBNotification; it receives every
     * preview reply, not only the replies to this view's requests.
     */
    private Listener onUrlInfoObtained = new Listener() {

        @Override
        public void fire(Object data) {
            if (data != null) {
                LinkPreviewRequest request = (LinkPreviewRequest) data;

                // check if the call back is from the web we are looking for
                if (!urlInfo.equals(request.getRequestKey()) || willIgnoreCallback)
                    return;

                // Data would be: 1st String is title, 2nd is caption,
                // 3rd is thumbnail url, 4th is content type
                mTitle = request.getTitle();
                mCaption = request.getDesc();
                mThumbUrl = request.getPic();
                // Only the exact type string "video" marks the link as video; any other value
                // counts as not video.
                isVideo = request.getType().equals("video") ? true : false;

                // Readiness must be set before updateUI runs, because updateUI draws nothing while
                // isOkayToPost is false.
                setOkayToPost(true);
                _hideOp();

                waitingOpExpire.cancelRunnable();
                // updateUI is posted to the event loop rather than called here, so the view
                // changes run later from the loop instead of inside this listener.
                EventLoop.getInstance().post(updateUITask);

                // The preview request carries no reset-focus flag, so ignoreOnFocusChange stays as
                // it is and the focus loss caused by a paste is still skipped.
            }
        }

    };

    private BuzzPostInfo mData;
    
    @Override 
    protected boolean hasContent() {
        // The post counts as having content if either a link address is set or the message box
        // holds text.
        return (!TextUtils.isEmpty(mUrl) || !TextUtils.isEmpty(mMessageText.getText()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reuses the timeout flag so that any preview reply arriving after destruction is ignored.
        willIgnoreCallback = true;

        // Drops a pending updateUI so it cannot run after the view is torn down.
        EventLoop.getInstance().remove(updateUITask);

        // free view
        editText = null;
        contentSharing = null;
        smallLayout = null;
        networkImageView = null;
        caption = null;
        description = null;
        pasteButton = null;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        // Null when the screen was not opened with shared content; the TextUtils.isEmpty check
        // below handles both null and empty values.
        String urlBeforePost = getActivity().getIntent().getStringExtra(BUNDLE_KEY_CHAT_CONTENT_SHARING);

            editText = (EditText) findViewById(R.id.label_web_address);
            contentSharing = (LinearLayout) findViewById(R.id.content_sharing);
            smallLayout = (RelativeLayout) findViewById(R.id.small_layout);
            caption = (TextView) findViewById(R.id.item_title);
            description = (TextView) findViewById(R.id.item_description);
            pasteButton = (Button) findViewById(R.id.paste_button);
            networkImageView = (NetworkImageView) findViewById(R.id.img_preview);
            networkImageView.setDefaultImageResId(R.drawable.web_thumbnail);
            networkImageView.setErrorImageResId(R.drawable.web_thumbnail);
            videoIcon = (ImageView) findViewById(R.id.play_icon);

            LinkItem linkItem = new LinkItem();
            mMessageText = (TextView) findViewById(R.id.dlp_item_message);

            // The preview box starts hidden and updateUI shows it once a link is ready.
            smallLayout.setVisibility(View.GONE);
            // A long press copies the text currently in the address field, not mUrl.
            smallLayout.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipboardHelper.getInstance().copyText(editText.getText().toString());

                    HudToast.show(ResourceHelper.getString(R.string.hud_lbl_web_copied));
                    return true;
                }
            });

          //Prefill with the content shared from chat
            if (!TextUtils.isEmpty(urlBeforePost)){
                // Prefilled data is marked ready and switched to send mode without a fetch,
                // because the chat item already carries the title, thumbnail and caption.
                linkItem.fromTransferString(urlBeforePost);
                mTitle = linkItem.getTitle();
                mThumbUrl = linkItem.getThumbUrl();
                mCaption = linkItem.getCaption();
                mUrl = linkItem.getUrl();
                mUserId = linkItem.getServiceId();
                isVideo = linkItem.isVideo();
                editText.setText(mUrl);
                isOkayToPost = true;
                switchToSendMode(false);
            }

            pasteButton.setOnClickListener(pasteListener);

            // Losing focus validates the text the same way a paste does: a valid address starts a
            // fetch, and other non-empty text gets an error. While ignoreOnFocusChange is set, one
            // focus event is swallowed and the flag is cleared.
            editText.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean gainedFocus) {
                    if ((!gainedFocus) && !ignoreOnFocusChange) {
                        if (editText != null) {
                            if (StringUtils.isValidUrl(editText.getText().toString().trim())) {
                                // going to get the json object for information and data
                                switchToSendMode(true);
                            } else {
                                if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                                    HudToast.show(ResourceHelper.getString(R.string.hud_error_web_invalid_url));
                                }
                                setOkayToPost(false);
                            }
                        }
                        // used when pasting url into editText
                    } else if (ignoreOnFocusChange) {
                        ignoreOnFocusChange = false;
                    }
                }
            });

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Emptying the field turns the button back into paste, and the first character
                    // typed turns it into clear. For example, typing "a" then "b" rewires the
                    // button once, on "a".
                    if (s.length() == 0) {
                        pasteButton.setOnClickListener(pasteListener);
                        pasteButton.setText(ResourceHelper.getString(R.string.label_paste));
                        isPasteButton = true;
                    } else if (isPasteButton) {
                        pasteButton.setOnClickListener(clearListener);
                        pasteButton.setText(ResourceHelper.getString(R.string.bt_clear));
                        isPasteButton = false;
                    }
                }
            });

    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();

        ChatEvents.getInstance().getUrlInfoObtained().addListener(onUrlInfoObtained);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();

        ChatEvents.getInstance().getUrlInfoObtained().removeListener(onUrlInfoObtained);
    }

    /**
     * Hides the preview, shows the input area and blanks both the field and mUrl; blanking the
     * field also makes the text watcher turn the button back into paste.
     */
    final void switchToEditMode() {
        smallLayout.setVisibility(View.GONE);
        contentSharing.setVisibility(View.VISIBLE);
        setOkayToPost(false);

        editText.setText("");
        mUrl = "";
    }

    final void setOkayToPost(boolean isOkay) {
        isOkayToPost = isOkay;
    }

    /**
     * Does nothing unless the post is ready. The title falls back to the address. The description
     * falls back to the address only when mUserId is -1 and is left blank otherwise. The null
     * checks keep this from failing after onDestroy has cleared the views.
     */
    final void updateUI() {
        if (isOkayToPost) {
            if (networkImageView != null) {
                if (StringUtils.isValidUrl(mThumbUrl)) {
                    networkImageView.setImageUrl(mThumbUrl, ImageCache.getInstance().getImageLoader());
                } else {
                    ViewHelper.resetImage(networkImageView);
                }
            }
            if (caption != null) {
                if (StringUtils.isValidTitle(mTitle)) {
                    caption.setText(mTitle);
                } else {
                    caption.setText(mUrl);
                }
            }
            if (description != null) {
                if (StringUtils.isValidCaption(mCaption)) {
                    description.setText(mCaption);
                } else {
                    if (mUserId == -1) {
                        description.setText(mUrl);
                    } else {
                        description.setText("");
                    }
                }
            }
            if (smallLayout != null) {
                smallLayout.setVisibility(View.VISIBLE);
            }
            if (contentSharing != null) {
                contentSharing.setVisibility(View.GONE);
            }

            if (videoIcon != null) {
                if (isVideo) {
                    videoIcon.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * With getJsonObj true, it requests a preview and arms the timeout (10000 ms on a fast
     * connection, 15000 ms otherwise), showing a loading indicator until the reply or the timeout.
     * With false, the data is already present, so it only marks the post ready and schedules
     * updateUI.
     */
    public void switchToSendMode(boolean getJsonObj) {

        if (getJsonObj) {
            // Fetch information about url from the web
            getJsonObject(editText.getText().toString().trim());

            if (NetworkUtils.isFastConnection(getActivity())) {
                EventLoop.getInstance().postDelayed(waitingOpExpire, 10000);
            } else {
                EventLoop.getInstance().postDelayed(waitingOpExpire, 15000);
            }

            _displayOp("", false);
        } else {
            setOkayToPost(true);
            EventLoop.getInstance().post(updateUITask);
        }

    }

    /**
     * Clears willIgnoreCallback so the reply to this new request is accepted even after an earlier
     * timeout, then stores the normalized address and the request key that the listener matches
     * against. The current time is appended to the load key.
     */
    private void getJsonObject(String pasteText) {
        willIgnoreCallback = false;
        mUrl = StringUtils.normalizeUrl(pasteText);
        urlInfo = UrlUtils.buildExtractUrl(mUrl);

        LinkPreviewRequest request = new LinkPreviewRequest(urlInfo);

        AvatarDownloader.getInstance().load(urlInfo, "urlRequest" + TimeUtil.now(), request);
    }

    /**
     * When the post is not ready, a valid address in the field starts a fetch, but isOkayToPost
     * stays false until the reply arrives, so nothing is posted on this call and the user must
     * post again. Invalid text shows an error instead.
     */
    @Override
    protected void postItem() {

        updateData();
        KeyboardHelper.hideKeyboard(mMessageText);

        if (!isOkayToPost) {
            if (StringUtils.isValidUrl(editText.getText().toString().trim())) {
                ignoreOnFocusChange = true;
                switchToSendMode(true);
            } else {
                HudToast.show(ResourceHelper.getString(R.string.hud_error_web_invalid_url));
                setOkayToPost(false);
            }
        }

        if (isOkayToPost) {
            // The same RequestId instance goes to both the mapper and the queue, tying the queued
            // database row to this request.
            if (mData.isEmpty()) {
                HudToast.show(R.string.label_nothing_to_post);
            } else {
                
                mData.setPostType(5);
                RequestId requestId = new RequestId();
                DBClubBuzzPost dbPost = new DBClubBuzzPost();
                DataMapper.map(mData, requestId, dbPost);
                BTClubBuzzSendingQueue.getInstance().push(requestId, dbPost);
                finishActivity();
            }
        } 
    }

    /**
     * Builds the payload: the message is trimmed and cut to 1000 characters (a 1200-character
     * message keeps its first 1000), plus a one-entry images list holding the link's transfer
     * string tagged "url". It also starts a fetch first when the post is not ready and the field
     * holds a valid address.
     */
    private void updateData() {
        if(!isOkayToPost) {
            if (StringUtils.isValidUrl(editText.getText().toString().trim())) {
                // going to get the json object for information and data
                switchToSendMode(true);
            }
        }
        
        String message = mMessageText.getText().toString().trim();
        if (message.length() > 1000) {
            message = message.substring(0, 1000);
        }
        mData.setMessage(message);

        List<Pair<String, String>> images = new ArrayList<Pair<String, String>>();

        LinkItem item = new LinkItem(mTitle, mThumbUrl, mCaption, mUrl, mUserId, isVideo);
        images.add(new Pair<String, String>(item.toTransferString(), "url"));
        mData.setImages(images);
    }

    @Override
    public void confirmFinish() {
        // Finishes the activity directly, with no further prompt.
        finishActivity();
    }
}
