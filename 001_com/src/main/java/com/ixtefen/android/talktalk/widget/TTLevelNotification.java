/*
 * Shows an entry banner for a participant with spend level 10 or more. The banner holds a level
 * span, an optional badge span, an optional bubble amount and the localized entry text with the
 * display name, over a background picked by level tier, and it slides in. While a banner is
 * showing, later calls are queued in pendingEntries, at most one per userId. showing,
 * pendingEntries and fadeOutAnimation are package-visible, so other classes in the package can
 * reach them.
 */
package com.ixtefen.android.talktalk.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.AnimRes;
import com.ixtefen.android.talktalk.plugin.DrawableRes;
import com.ixtefen.android.talktalk.plugin.IdRes;
import com.ixtefen.android.talktalk.plugin.LayoutRes;
import com.ixtefen.android.talktalk.plugin.StringRes;
import com.ixtefen.android.talktalk.plugin.util.AmountFormatter;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.protocol.BadgeInfo;

import java.util.ArrayList;

public class TTLevelNotification extends LinearLayout
{

    private Animation slideInAnimation;
    private TextView messageView;

    Animation fadeOutAnimation;
    boolean showing;

    ArrayList<Pair<Participant, BadgeInfo>> pendingEntries;

    public TTLevelNotification(Context context)
    {
        super(context);
        init();
    }

    public TTLevelNotification(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public TTLevelNotification(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TTLevelNotification(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init()
    {
        // Starts hidden; the slide-in animation reveals it.
        setVisibility(View.INVISIBLE);
        inflate(getContext(), LayoutRes.widget_spender_level_entry, this);
        setGravity(Gravity.CENTER_VERTICAL);

        messageView = (TextView) findViewById(IdRes.tt_room_info_update);

        pendingEntries = new ArrayList<>();

        // Both animations run for 500 ms and report to the listener objects attached here.
        slideInAnimation = AnimationUtils.loadAnimation(getContext(), AnimRes.slide_fade_in_rtl);
        slideInAnimation.setDuration(500);
        slideInAnimation.setAnimationListener(new SlideInListener(this));

        fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), AnimRes.fade_out_anim);
        fadeOutAnimation.setDuration(500);
        fadeOutAnimation.setAnimationListener(new SlideOutListener(this));
    }

    public final void show(Participant participant, BadgeInfo badgeInfo)
    {
        // Levels below 10 are dropped without being queued.
        if (participant.spendLevel < 10)
        {
            return;
        }

        if (showing)
        {
            boolean found = false;
            // Compares by userId, so a participant who is already waiting is not queued twice.
            for (Pair<Participant, BadgeInfo> pair : pendingEntries)
            {
                if (pair.first.userId == participant.userId)
                {
                    found = true;
                }
            }

            if (!found)
            {
                pendingEntries.add(new Pair<>(participant, badgeInfo));
            }
        }
        else
        {
            display(participant, badgeInfo);
        }
    }

    final void display(Participant participant, BadgeInfo badgeInfo)
    {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // display is package-visible and checks the level again. Below 10, the text is still set,
        // but no background, animation or showing flag follows.
        if (participant.spendLevel >= 10)
        {
            builder.append(LevelSpanFactory.createSpan(getContext(), participant.spendLevel));
            builder.append(" ");
        }

        if (badgeInfo != null)
        {
            builder.append(BadgeSpanFactory.createSpan(getContext(), badgeInfo));
            builder.append(" ");
        }

        if (participant.bubble != null)
        {
            builder.append(BannerAdapter.applyStyle(messageView,
                    AmountFormatter.format(participant.bubble),
                    AmountFormatter.TEXT_COLOR, AmountFormatter.TEXT_COLOR, null));
            builder.append(" ");
        }

        builder.append(getContext().getString(StringRes.tt_enter_room, participant.displayName));

        messageView.setText(builder);

        if (participant.spendLevel >= 10) {
            // Tiers: below 20 uses the level 10 image, 20 to 29 the level 20 image, 30 to 35 the
            // level 30 image, and 36 and up the level 36 image; level 25, for example, gets the
            // level 20 image.
            int resId = participant.spendLevel < 20
                    ? DrawableRes.live_entrance_img_level_10
                    : participant.spendLevel < 30
                    ? DrawableRes.live_entrance_img_level_20
                    : participant.spendLevel < 36
                    ? DrawableRes.live_entrance_img_level_30
                    : DrawableRes.live_entrance_img_level_36;
            this.setBackgroundResource(resId);
            startAnimation(slideInAnimation);
            showing = true;
        }

    }

    public final void clear()
    {
        // Empties the queue and stops the running view animation; showing is not reset here.
        pendingEntries.clear();
        clearAnimation();
    }
}
