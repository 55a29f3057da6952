/*
 * Shows a preview of a club's latest buzz post on the club profile and opens the club's buzz when
 * tapped. setclubInfo stores the club and calls updateUI. updateUI picks a post through
 * ClubBuzzPostDao and skips redrawing when that post's buzz id matches itemId. Otherwise it sets
 * the time, clears imageContainer, and lets one display method, chosen by item type, fill the
 * label, text and thumbnails. Taps on the row and on its image thumbnails both reach
 * navigateToBuzzHome, which reads clubInfo and hasPublicPost as the last updateUI left them, so
 * setclubInfo must run before any tap.
 */
package com.zalsabex.club.ui.profile.view;

import java.util.Collections;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.ui.data.data.BTBuzzImageInfo;
import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.orm.dao.ClubBuzzPostDao;
import com.zalsabex.club.ui.buzz.BTClubBuzzHomeActivity;
import com.zalsabex.club.ui.profile.BTClubProfileHostSection;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.util.TimeUtil;
import com.veltenex.util.ViewHelper;
import com.veltenex.util.DimenValues;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.StringUtils;
import com.veltenex.media.ImageCache;
import com.veltenex.ui.control.ModalPopup;
import com.veltenex.ui.control.profile.cell.view.BBProfileBaseItemView;
import com.veltenex.chat3.DisplayUtil;

import java.util.Collection;

/*
 * This displays the content of the latest buzz post of a club.
 */
public class BBClubProfileBuzzItemView extends BBProfileBaseItemView
        implements View.OnClickListener {

    /**
     * Side length in pixels of every thumbnail and of the voice icon: 48 dp, converted once when
     * the class loads.
     */
    private static final int IMAGE_SIZE;

    static {
        DisplayUtil.getInstance();
        IMAGE_SIZE = DisplayUtil.dpToPx(48);
    }

    /**
     * Holds the four child views found in onCreate; every display method writes through it, so
     * they all need onCreate to have run.
     */
    private BBClubProfileBuzzItemView.ViewHolder mView;

    private BTClubInfo clubInfo;

    // true: the host is not the user's club, and there exists at least one
    // post that is public
    private boolean hasPublicPost = false;
    /**
     * Buzz id of the post now shown; 0 means nothing has been drawn yet, which updateUI treats as
     * always needing a redraw.
     */
    private long itemId = 0; // the id
                             // of
                             // post
                             // displayed

    public BBClubProfileBuzzItemView(Context context) {
        super(context);
    }

    public BBClubProfileBuzzItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public BBClubProfileBuzzItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onCreate(Context context) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The layout is inflated without a parent and added with MATCH_PARENT width and
        // WRAP_CONTENT height, so the row fills the profile's width and grows with the post text.
        addView(inflate(context, R.layout.bb_profile_buzz_item_view, null), layoutParams);
        mView = new ViewHolder();
        mView.postLabel = (TextView) findViewById(R.id.label);
        mView.postText = (TextView) findViewById(R.id.content);
        mView.postTime = (TextView) findViewById(R.id.time);
        mView.imageContainer = (LinearLayout) findViewById(R.id.image_container);
        // The whole row is its own click listener, and onClick leads to navigateToBuzzHome.
        setOnClickListener(this);
    }

    private static class ViewHolder {
        TextView postLabel;
        TextView postText;
        TextView postTime;
        LinearLayout imageContainer;
    }

    /**
     * Each call queries the database again through updateUI, but a post that is already shown is
     * not redrawn.
     */
    public void setclubInfo(BTClubInfo clubInfo, BTClubProfileHostSection.Permission perm) {
        this.clubInfo = clubInfo;
        updateUI();
    }

    private void updateUI() {
        // get the record from the database
        // once the id is the same as the last post shown, do not reload
        DatabaseManager manager = DatabaseManager.getInstance();
        ClubBuzzPostDao dao = manager.getClubBuzzPostDao();
        DBClubBuzzPost lastPost = null;

        // Non-members get the newest public post when one exists, which sets hasPublicPost so a
        // tap opens the public buzz; failing that, they still see a preview of the newest post of
        // any kind. Members always get the newest post.
        if (!clubInfo.isMemberMe()) {
            lastPost = dao.getLastPublicBuzzPost(clubInfo.getClubId());
            if (lastPost != null) {
                hasPublicPost = true;
            } else {
                lastPost = dao.getLastBuzzPost(clubInfo.getClubId());
            }
        } else {
            lastPost = dao.getLastBuzzPost(clubInfo.getClubId());
        }
        // With no post at all, the whole row is hidden.
        if (lastPost == null) {
            // don't show the title
            setVisibility(View.GONE);
            return;
        } else if (itemId == 0 || lastPost.getBuzzId() != itemId) {
            itemId = lastPost.getBuzzId();
            // show the title
            setVisibility(View.VISIBLE);
        } else {
            return;
        }

        String timeshow = TimeUtil.formatTimestamp(lastPost.getTimestamp());
        mView.postTime.setText(timeshow);
        // Clearing first stops thumbnails of the previous post from piling up, and lets
        // displayImageMode count only its own children.
        mView.imageContainer.removeAllViews();
        // Types 0, 1, 2 and 5 each have a display method, and any other value shows the
        // unsupported text. Word-only and unknown posts hide imageContainer; the others show it.
        switch (lastPost.getItemType()) {
            case 0:
                displayWordsMode(lastPost);
                mView.imageContainer.setVisibility(View.GONE);
                break;
            case 1:
                displayImageMode(lastPost);
                mView.imageContainer.setVisibility(View.VISIBLE);
                break;
            case 2:
                displayVoiceNoteMode(lastPost);
                mView.imageContainer.setVisibility(View.VISIBLE);
                break;
            case 5:
                displayContentSharingMode(lastPost);
                mView.imageContainer.setVisibility(View.VISIBLE);
                break;
            default:
                // not supported
                displayUnknownMode();
                mView.imageContainer.setVisibility(View.GONE);
                break;
        }
    }

    private void displayWordsMode(DBClubBuzzPost dbBuzzPost) {
        mView.postLabel.setText(R.string.label_post_words);
        mView.postText.setText(dbBuzzPost.getMemo());
    }

    private void displayVoiceNoteMode(DBClubBuzzPost dbBuzzPost) {
        mView.postLabel.setText(R.string.label_post_voice_note);
        // A voice note shows a fixed mic icon at thumbnail size beside the memo, with the same
        // right margin the image modes use.
        ImageView mic = new ImageView(getContext());
        mic.setImageResource(R.drawable.club_buzz_voice_icon);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(IMAGE_SIZE, IMAGE_SIZE);
        params.setMargins(0, 0, DimenValues.MARGIN_NORMAL, 0);
        mView.imageContainer.addView(mic, params);
        mView.postText.setText(dbBuzzPost.getMemo());
    }

    private void displayContentSharingMode(DBClubBuzzPost dbBuzzPost) {
        // if there is memo, show it
        mView.postLabel.setText(R.string.label_post_words);
        mView.postText.setText(dbBuzzPost.getMemo());
        // The thumbnail and fallback text appear only when the content holds exactly one media
        // entry; otherwise only the label and memo show, and the image container is empty but
        // visible.
        Collection<BBBuzzMediaInfo> collection = new BTBuzzImageInfo(dbBuzzPost.getContent())
                .getPhotos();
        if (collection.size() == 1) {
            for (BBBuzzMediaInfo photoInfo : collection) {
                String buzzShare = photoInfo.getMemo();
                LinkItem item = new LinkItem();
                // The entry's memo carries the shared link as a transfer string, which LinkItem
                // parses into a thumbnail URL, a title and a description.
                item.fromTransferString(buzzShare);

                NetworkImageView imageView = new NetworkImageView(getContext());
                // The same placeholder is shown while loading and after a failed load.
                imageView.setDefaultImageResId(R.drawable.web_thumbnail);
                imageView.setErrorImageResId(R.drawable.web_thumbnail);
                // Only a valid URL goes to the Volley image loader; otherwise the view is reset
                // and keeps the placeholder.
                if (StringUtils.isValidUrl(item.getThumbUrl())) {
                    imageView.setImageUrl(item.getThumbUrl(), ImageCache.getInstance().getImageLoader());
                } else {
                    ViewHelper.resetImage(imageView);
                }

                // if no memo was entered
                if (TextUtils.isEmpty(dbBuzzPost.getMemo())) {
                    // With an empty memo, the link title replaces it, or the description when the
                    // title has no text.
                    if (StringUtils.hasText(item.getTitle())) {
                        mView.postText.setText(item.getTitle());
                    } else {
                        mView.postText.setText(item.getDescription());
                    }
                }

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(IMAGE_SIZE,
                        IMAGE_SIZE);
                params.setMargins(0, 0, DimenValues.MARGIN_NORMAL, 0);
                mView.imageContainer.addView(imageView, params);
            }
        }
    }

    /**
     * With zero or several photos, at most three thumbnails are added and the label shows the full
     * count, e.g. 5 photos gives 3 previews and "5". Both branches show the memo; the single-photo
     * branch also a doodle or photo label.
     */
    private void displayImageMode(DBClubBuzzPost dbBuzzPost) {
        Collection<BBBuzzMediaInfo> collection = new BTBuzzImageInfo(dbBuzzPost.getContent())
                .getPhotos();
        if (collection.size() != 1) {
            for (BBBuzzMediaInfo imagePost : collection) {
                displayMultipleImageMode(imagePost);
                // Stops once three thumbnails exist; the count is correct only because updateUI
                // emptied the container before calling in.
                if (mView.imageContainer.getChildCount() == 3) {
                    break;
                }
            }
            mView.postLabel.setText(ResourceHelper.getFormattedString(R.string.label_post_photos,
                    new Object[]{collection.size()}));
            mView.postText.setText(dbBuzzPost.getMemo());
        } else {
            // The loop body runs once, since this branch is reached only with a one-element
            // collection.
            for (BBBuzzMediaInfo imagePost : collection) {
                // there is only one image
                displaySingleImageMode(imagePost);
                mView.postText.setText(dbBuzzPost.getMemo());
                boolean isDoodle = "doodle".equals(imagePost.getSubMetaTag());
                mView.postLabel.setText(isDoodle ? R.string.label_post_doodle
                        : R.string.label_post_photo);
            }
        }
    }

    private void displaySingleImageMode(BBBuzzMediaInfo bbBuzzMediaInfo) {
        BBClubProfileBuzzItemView$BBProfileBuzzImageView previewimage = new BBClubProfileBuzzItemView$BBProfileBuzzImageView(this, getContext());
        // The single media info is wrapped in a one-element list so the list converter can be
        // used, and its first result is taken.
        previewimage.setPhotoInfo(BBBuzzMediaInfo.toDailyMediaInfos(Collections.singletonList(bbBuzzMediaInfo)).get(0));
        boolean isDoodle = "doodle".equals(bbBuzzMediaInfo.getSubMetaTag());
        mView.postLabel.setText(isDoodle ? R.string.label_post_doodle : R.string.label_post_photo);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(IMAGE_SIZE, IMAGE_SIZE);
        params.setMargins(0, 0, DimenValues.MARGIN_NORMAL, 0);
        mView.imageContainer.addView(previewimage, params);
    }

    private void displayMultipleImageMode(BBBuzzMediaInfo bbBuzzMediaInfo) {
        BBClubProfileBuzzItemView$BBProfileBuzzImageView previewimage = new BBClubProfileBuzzItemView$BBProfileBuzzImageView(this, getContext());
        previewimage.setPhotoInfo(BBBuzzMediaInfo.toDailyMediaInfos(Collections.singletonList(bbBuzzMediaInfo)).get(0));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(IMAGE_SIZE, IMAGE_SIZE);
        params.setMargins(0, 0, DimenValues.MARGIN_NORMAL, 0);
        mView.imageContainer.addView(previewimage, params);
    }

    private void displayUnknownMode() {
        mView.postLabel.setText(R.string.label_post_words);
        mView.postText.setText(R.string.label_buzz_media_item_unsupported);
    }

    /**
     * Package-private so the thumbnail class can route its clicks here. Members open the full
     * buzz. Non-members open it with the public filter only when updateUI found a public post, and
     * otherwise they get a popup. The popup branch casts the context, so the view must live in an
     * Activity.
     */
    final void navigateToBuzzHome() {
        // go to buzz home if it's my own club; otherwise go
        // to buzz home with public filter enabled
        if (clubInfo.isMemberMe()) {
            BTClubBuzzHomeActivity.showClubBuzz(getContext(), clubInfo.getClubId());
        } else if (!clubInfo.isMemberMe() && hasPublicPost) {
            BTClubBuzzHomeActivity.showPublicClubBuzz(getContext(), clubInfo.getClubId());
        } else if (!clubInfo.isMemberMe() && !hasPublicPost) {
            showPopupMessage((Activity) getContext(), R.string.label_stranger_to_view_buzz);
        }
    }

    private void showPopupMessage(final Activity context, final int string_key) {
        // Inflate the popup from the layout XML and inflate the content
        final ViewGroup popup = (ViewGroup) context.getLayoutInflater().inflate(
                R.layout.bt_on_logout_popup, null, true);
        final TextView mMessageText = (TextView) popup.findViewById(R.id.error_message_text);
        mMessageText.setText(ResourceHelper.getString(string_key));
        // The minimum width is two thirds of the screen width; for example, a screen 1080 px wide
        // gives 720 px.
        mMessageText.setMinWidth((int) (ResourceHelper.getScreenWidth() * 0.666666667f));
        final ModalPopup dialog = new ModalPopup(context, popup);
        dialog.show();
        // The confirm button only dismisses the dialog; no other action follows.
        ViewHelper.setOnClick(popup, R.id.confirm_btn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The view listens to nothing, so installNotifications and uninstallNotifications are both
     * empty.
     */
    @Override
    public void installNotifications() {
        // nothing to do
    }

    @Override
    public void uninstallNotifications() {
        // nothing to do
    }

    @Override
    public void onClick(View v) {
        navigateToBuzzHome();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
