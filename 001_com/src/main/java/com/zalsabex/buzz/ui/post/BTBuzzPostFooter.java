/*
 * Footer of a buzz post showing its time, address and privacy icon plus rate, comment and more
 * buttons. Callers bind a post through the setters, which store the post id and location that the
 * click handler later sends. Taps go out as named events on the event bus, and a long press on the
 * address fires a navigation action through LocationLongClickListener. Because footers are
 * rebound, the setters overwrite or hide what an earlier post left behind.
 */
package com.zalsabex.buzz.ui.post;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.buzz.BuzzLayoutIds;
import com.zalsabex.buzz.BuzzViewIds;
import com.zalsabex.buzz.DrawableResources;
import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.EventBus;
import com.veltenex.geo.GeoPoint;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;

public class BTBuzzPostFooter extends FrameLayout implements View.OnClickListener {

    private GeoPoint location;
    private String postId;
    private TextView timeView;
    private TextView addressView;
    private ImageButton rateButton;
    private ImageButton commentButton;
    private ImageButton moreButton;
    private ImageView privacyIcon;

    public BTBuzzPostFooter(Context context) {
        super(context);
        initViews(context);
    }

    public BTBuzzPostFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BTBuzzPostFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, BuzzLayoutIds.bt_buzz_post_footer, this);
        rateButton = (ImageButton) findViewById(BuzzViewIds.dl_item_btn_rate);
        commentButton = (ImageButton) findViewById(BuzzViewIds.dl_item_btn_comments);
        moreButton = (ImageButton) findViewById(BuzzViewIds.dl_item_btn_more);
        timeView = (TextView) findViewById(BuzzViewIds.dl_item_time);
        privacyIcon = (ImageView) findViewById(BuzzViewIds.dl_item_privacy);
        addressView = (TextView) findViewById(BuzzViewIds.dl_item_address);
        // The footer itself handles these four taps; the privacy icon gets its listener per mode
        // in setPrivacyMode.
        rateButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        addressView.setOnClickListener(this);
        moreButton.setOnClickListener(this);
    }

    /**
     * Must be set before any tap, since the rate, comment and more events carry this id and would
     * otherwise send null or an earlier post's id.
     */
    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setTime(int time) {
        timeView.setText(TimeUtils.formatDateTime(time));
    }

    public void setMoreVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden button frees its space.
        moreButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Modes 1, 2 and 3 each show a different icon, and only mode 2 makes it clickable; modes 1 and
     * 3 clear the listener so a reused footer does not keep one from mode 2. Any other value hides
     * the icon.
     */
    public void setPrivacyMode(int privacyMode) {
        switch (privacyMode) {
            case 1:
                privacyIcon.setImageDrawable(ResourceHelper.getDrawable(DrawableResources.label_private_icon));
                privacyIcon.setVisibility(VISIBLE);
                privacyIcon.setOnClickListener(null);
                break;
            case 2:
                privacyIcon.setImageDrawable(ResourceHelper.getDrawable(DrawableResources.label_circle_icon));
                privacyIcon.setVisibility(VISIBLE);
                privacyIcon.setOnClickListener(new PrivacyIconClickListener(this));
                break;
            case 3:
                privacyIcon.setImageDrawable(ResourceHelper.getDrawable(DrawableResources.label_public_icon));
                privacyIcon.setVisibility(VISIBLE);
                privacyIcon.setOnClickListener(null);
                break;
            default:
                privacyIcon.setVisibility(GONE);
        }
    }

    public void setLocation(GeoPoint location) {
        // The location is stored even when null, as the address tap sends this field.
        this.location = location;
        // A null location or an empty address hides the address line.
        if (location == null || TextUtils.isEmpty(location.address)) {
            addressView.setVisibility(GONE);
        } else {
            String address = location.address;
            addressView.setText(address);
            addressView.setVisibility(VISIBLE);
            // A fresh long-press listener captures this location, replacing the one from any
            // earlier post.
            addressView.setOnLongClickListener(new LocationLongClickListener(this, location));
        }
    }

    /**
     * Each tap goes out on the event bus to its subscribers with the current post id or location; the
     * rate event also passes the tapped view, the comment event the footer's vertical centre.
     */
    @Override
    public void onClick(View view) {
        if (view == addressView) {
            EventBus.getInstance().fire("BUZZ_LOCATION_CLICK", new Event(this.location));
        } else if (view == rateButton) {
            EventBus.getInstance().fire("BUZZ_RATE_BTN_CLICK", new Event(new Pair(view, postId)));
        } else if (view == commentButton) {
            // the comment box goes to the vertical centre of this footer on screen
            Rect rect = new Rect();
            getGlobalVisibleRect(rect);
            EventBus.getInstance().fire("BUZZ_COMMENT_BTN_CLICK", new Event(new Pair<Integer, String>(rect.centerY(), postId)));
        } else if (view == moreButton) {
            EventBus.getInstance().fire("MORE_BTN_CLICK", new Event((Object) postId));
        }
    }

    /**
     * For a stranger, hides the rate, comment and more buttons; otherwise shows the rate and comment
     * buttons again, as a reused footer may still have them hidden. The more button is left to
     * setMoreVisible.
     */
    public void setStrangerMode(boolean isStranger) {
        rateButton.setVisibility(isStranger ? GONE : VISIBLE);
        commentButton.setVisibility(isStranger ? GONE : VISIBLE);
        if (isStranger) {
            moreButton.setVisibility(GONE);
        }
    }
}
