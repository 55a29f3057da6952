/*
 * End-of-stream screen for the streamer: a RelativeLayout whose child view fields are filled in by
 * a subclass after inflation, which then calls initTarget. setIcon and setAvatar load images with
 * Picasso, the icon into a StreamIconTarget and the avatar straight into the avatar ImageView with
 * rounded corners, so both need the views and the target to be bound first.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.DimenRes;
import com.ixtefen.android.talktalk.plugin.util.DisplayUtils;
import com.ixtefen.android.talktalk.plugin.util.RoundedTransform;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class TTEndStreamDj extends RelativeLayout {

    ImageView avatar;
    TextView viewers;
    LinearLayout stats;
    TextView goldCoins;
    TextView duration;
    Button homeButton;
    TextView name;
    ImageView backgroundImage;

    /**
     * Kept in a field so the target object stays reachable for as long as a Picasso load into it
     * is pending.
     */
    private Target target;

    public TTEndStreamDj(Context context) {
        super(context);
    }

    public TTEndStreamDj(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TTEndStreamDj(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must run before setIcon, which hands this field to Picasso.
     */
    protected final void initTarget() {
        this.target = new StreamIconTarget(this);
    }

    public void setOnCloseListener(View.OnClickListener listener) {
        this.homeButton.setOnClickListener(listener);
    }

    public void setIcon(String icon) {
        if (!TextUtils.isEmpty(icon)) {
            // The load is given a quarter of the screen width and height; on a 1080x1920 screen
            // that is 270 by 480.
            Picasso.with(this.getContext())
                    .load(icon)
                    .a(DisplayUtils.screenWidth() / 4, DisplayUtils.screenHeight() / 4)
                    .e()
                    .into(this.target);
        }
    }

    public void setAvatar(String avatarUrl) {
        // Like setIcon, empty or null URLs are skipped, leaving the current avatar as it is.
        if (!TextUtils.isEmpty(avatarUrl)) {
            Picasso.with(this.getContext())
                    .load(avatarUrl)
                    .transform(new RoundedTransform(getResources().getDimensionPixelSize(DimenRes.button_radius)))
                    .into(avatar);
        }
    }

}
