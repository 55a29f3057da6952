/*
 * Row view for a timeline buzz item. Its constructors inflate one layout into this RelativeLayout
 * and cache the child views in package-private fields, which the item host in the same package
 * shows, hides and fills on every bind. The view itself only sets the unsupported-type text and
 * starts with the sharing panel hidden.
 */
package com.zalsabex.buzz.ui.timeline.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.bars.beetalkapi.BTBarThreadExternalImageView;
import com.zalsabex.buzz.R;
import com.zalsabex.ui.view.buzz.control.BBVoiceNoteView;
import com.zalsabex.ui.view.buzz.post.images.BBBuzzTimeLineImageDisplayView;
import com.veltenex.util.ResourceUtil;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.BTEmojiTextView;

/**
 * Fields are package-private so the item host can reach each child view directly, without lookups
 * on every bind.
 */
class BBTimeLineBuddyItemView extends RelativeLayout
{
    BTEmojiTextView message;
    TextView labTime;
    TextView dayLabel;
    TextView monthLabel;
    TextView photoInfo;
    BBBuzzTimeLineImageDisplayView coverImage;
    ImageView dateHolder;
    View contentView;
    BBVoiceNoteView voiceView;
    View photoPanel;
    View line;
    ImageButton deleteBtn;
    ImageView privacyIcon;
    ImageView locationIcon;

    /**
     * Carries a fixed text set once in the constructor; the host only toggles its visibility.
     */
    TextView mUnsupportedView;
    ImageView imgPreview;

    /**
     * Shared by the link, game link, club and forum types, which fill the title, description,
     * preview image, avatar and forum thumbnail inside it.
     */
    RelativeLayout contentSharingPanel;
    LinearLayout contentSharingLayout;
    TextView contentSharingTitle;
    TextView contentSharingDesc;
    ImageView contentSharingImgPreview;
    BBAvatarControl2 avatarControl2;
    BTBarThreadExternalImageView forumThreadThumbNetworkView;
    
    /**
     * Delegates with null attributes, so a row built in code gets the same setup as one inflated
     * with attributes.
     */
    public BBTimeLineBuddyItemView(Context context)
    {
        this(context, null);
    }

    public BBTimeLineBuddyItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // The layout must be inflated into this view before the findViewById lookups, which would
        // otherwise return null.
        inflate(context, R.layout.bt_buzz_timeline_item_view, this);
        // Each cast must match the widget type declared for that id in the layout, or construction
        // throws ClassCastException.
        forumThreadThumbNetworkView = (BTBarThreadExternalImageView) findViewById(R.id.bar_thread_image_id);
        message = (BTEmojiTextView) findViewById(R.id.dl_item_message);
        labTime = (TextView) findViewById(R.id.dl_item_time);
        dayLabel = (TextView) findViewById(R.id.dl_item_day);
        monthLabel = (TextView) findViewById(R.id.dl_item_month);
        photoInfo = (TextView) findViewById(R.id.dl_item_photo_info);
        coverImage = (BBBuzzTimeLineImageDisplayView) findViewById(R.id.dl_item_image);
        dateHolder = (ImageView) findViewById(R.id.dl_date_holder);
        contentView = findViewById(R.id.dl_item_background);
        voiceView = (BBVoiceNoteView) findViewById(R.id.dl_voice);
        photoPanel = findViewById(R.id.dl_photo_panel);
        line = findViewById(R.id.dl_timeline_bg);
        deleteBtn= (ImageButton) findViewById(R.id.dl_item_btn_delete);
        privacyIcon = (ImageView)findViewById(R.id.dl_item_privacy);
        locationIcon = (ImageView)findViewById(R.id.dl_item_location);
        mUnsupportedView = (TextView)findViewById(R.id.dl_item_unsupported_message);
        mUnsupportedView.setText(ResourceUtil.getString(R.string.label_buzz_media_item_unsupported));
        imgPreview = (ImageView)findViewById(R.id.img_preview);
        
        contentSharingPanel = (RelativeLayout) findViewById(R.id.content_sharing_panel);
		contentSharingLayout = (LinearLayout) findViewById(R.id.content_sharing_layout);
		contentSharingTitle = (TextView) findViewById(R.id.content_sharing_item_title);
		contentSharingDesc = (TextView) findViewById(R.id.content_sharing_item_description);
        contentSharingImgPreview = (ImageView) findViewById(R.id.content_sharing_img_preview);
		avatarControl2 = (BBAvatarControl2)findViewById(R.id.avatar_preview);		
        // Starts hidden; the host shows it only for the sharing types 5 to 8.
        contentSharingPanel.setVisibility(View.GONE);
        
    }

}
