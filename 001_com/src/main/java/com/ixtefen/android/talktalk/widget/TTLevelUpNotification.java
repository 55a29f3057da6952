/*
 * Shows a level-up banner. display fills the name line with an optional badge span, an optional
 * bubble amount and the display name, puts the level number in levelLabel, picks a background by
 * level tier, then starts the slide-in together with the icon bounce. This view listens to its own
 * value animators. The first bounce repeat after a repeatCount reset starts the label scale and
 * the star fade, the end of the star fade starts the slide-out two seconds later, and a bounce end
 * or cancel resets the icon. While a banner is showing, later calls are queued in pendingEntries
 * with no duplicate check.
 */
package com.ixtefen.android.talktalk.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.AnimRes;
import com.ixtefen.android.talktalk.plugin.DimenRes;
import com.ixtefen.android.talktalk.plugin.DrawableRes;
import com.ixtefen.android.talktalk.plugin.IdRes;
import com.ixtefen.android.talktalk.plugin.LayoutRes;
import com.ixtefen.android.talktalk.plugin.util.AmountFormatter;
import com.ixtefen.android.talktalk.plugin.util.DisplayUtils;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.protocol.BadgeInfo;

import java.util.ArrayList;

public class TTLevelUpNotification extends FrameLayout implements Animator.AnimatorListener,
        ValueAnimator.AnimatorUpdateListener
{

    private Animation slideInAnimation;
    private Animation slideOutAnimation;

    private ImageView animationView;
    private ImageView starView;
    private TextView nameView;
    private TextView levelLabel;
    private View contentContainer;
    private ValueAnimator scaleAnimator;

    /**
     * Set by display; show reads it to decide between queueing and displaying.
     */
    boolean showing;

    ArrayList<Pair<Participant, BadgeInfo>> pendingEntries;
    ValueAnimator bounceAnimator;
    private ValueAnimator starFadeAnimator;
    private int starOffsetWidth;
    private int iconHalfHeight;
    private float starTargetX = 0;
    /**
     * Counts bounce repeats since the last reset. Only the repeat that brings it to 1 triggers the
     * scale and star animations, and display does not reset it.
     */
    int repeatCount = 0;

    // Resets the repeat counter; the passed value is not used
    static int resetRepeatCount(TTLevelUpNotification notification, int value)
    {
        notification.repeatCount = 0;
        return 0;
    }

    public TTLevelUpNotification(Context context)
    {
        super(context);
        init();
    }

    public TTLevelUpNotification(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public TTLevelUpNotification(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TTLevelUpNotification(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init()
    {

        setVisibility(View.INVISIBLE);
        inflate(getContext(), LayoutRes.widget_spender_level_up, this);

        levelLabel = (TextView) findViewById(IdRes.tt_level_label);
        nameView = (TextView) findViewById(IdRes.tt_dj_name);
        animationView = (ImageView) findViewById(IdRes.tt_level_up_animation);
        contentContainer = findViewById(IdRes.tt_content_container);
        // The star stops 67dp short of the right edge.
        starOffsetWidth = DisplayUtils.dpToPx(67);
        starView = new ImageView(getContext());
        starView.setImageResource(DrawableRes.liveroom_levelup_img_level_star);
        starView.setVisibility(View.GONE);
        // Added after inflation and brought to the front, so the star draws over the banner
        // content.
        addView(starView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        starView.bringToFront();

        pendingEntries = new ArrayList<>();

        slideInAnimation = AnimationUtils.loadAnimation(getContext(), AnimRes.slide_fade_in_up);
        slideInAnimation.setDuration(300);
        slideInAnimation.setAnimationListener(new EnterAnimationListener(this));

        slideOutAnimation = AnimationUtils.loadAnimation(getContext(), AnimRes.slide_fade_out_up);
        slideOutAnimation.setDuration(300);
        slideOutAnimation.setAnimationListener(new ExitAnimationListener(this));

        // Values 1, 0, 0, -1 move the icon from half its height below to rest, hold it there, then
        // move it half its height above. A repeat count of 3 gives four runs of 800 ms.
        bounceAnimator = ValueAnimator.ofFloat(1, 0, 0, -1);
        bounceAnimator.setRepeatCount(3);
        bounceAnimator.setDuration(800);
        iconHalfHeight = getContext().getResources()
                .getDimensionPixelSize(DimenRes.spender_banner_icon_height) / 2;
        bounceAnimator.addUpdateListener(this);
        bounceAnimator.addListener(this);

        // The star and label animations also run for 800 ms. scaleAnimator has no Animator
        // listener, so its end triggers nothing.
        starFadeAnimator = ValueAnimator.ofFloat(0, 1);
        starFadeAnimator.setDuration(800);
        starFadeAnimator.addUpdateListener(this);
        starFadeAnimator.addListener(this);

        scaleAnimator = ValueAnimator.ofFloat(1, 4, 1);
        scaleAnimator.setDuration(800);
        scaleAnimator.addUpdateListener(this);
    }

    @Override
    public void onAnimationStart(Animator animation)
    {

    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        if (animation == bounceAnimator)
        {
            animationView.setTranslationY(0);
            animationView.setAlpha(1f);
        }
        else if (animation == starFadeAnimator)
        {
            startAnimation(slideOutAnimation);
            // startAnimation resets the start time to the first frame, so the start time is pushed
            // back afterwards to keep the banner up for two more seconds.
            slideOutAnimation.setStartTime(AnimationUtils.currentAnimationTimeMillis() + 2000);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation)
    {
        // A cancel resets the icon the same way as a normal end, leaving it in place and fully
        // opaque.
        if (animation == bounceAnimator)
        {
            animationView.setTranslationY(0);
            animationView.setAlpha(1f);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation)
    {
        if (animation == bounceAnimator)
        {
            repeatCount++;

            if (repeatCount == 1) {
                scaleAnimator.start();
                // Example: a right edge of 1080 and an offset of 201 give 879, so the star slides
                // from 0 to 879 while it fades in.
                starTargetX = getRight() - starOffsetWidth;
                starView.setTranslationX(0);
                starView.setAlpha(0);
                starFadeAnimator.start();
            }
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        if (animation == bounceAnimator)
        {
            Float value = (Float) animation.getAnimatedValue();
            // Alpha is 1 minus the size of the offset. A value of 0.5 moves the icon down by half
            // its half-height at alpha 0.5, so the icon is fully visible only at rest.
            animationView.setTranslationY(value * iconHalfHeight);
            animationView.setAlpha(1 - Math.abs(value));
        }
        else if (animation == starFadeAnimator)
        {
            Float alpha = (Float) animation.getAnimatedValue();
            starView.setAlpha(alpha);
            // The star becomes visible on the first update, not when the animator starts.
            starView.setVisibility(View.VISIBLE);
            starView.setTranslationX(alpha * starTargetX);
        }
        else if (animation == scaleAnimator)
        {
            Float alpha = (Float) animation.getAnimatedValue();
            // The value goes from 1 to 4 and back, so the level number grows to four times its
            // size and returns.
            levelLabel.setScaleX(alpha);
            levelLabel.setScaleY(alpha);
        }
    }

    public final void show(Participant participant, BadgeInfo badgeInfo)
    {
        // Only level 0 is dropped, unlike the entry banner's limit of 10.
        if (participant.spendLevel == 0)
        {
            return;
        }

        if (showing)
        {
            pendingEntries.add(new Pair<>(participant, badgeInfo));
        }
        else
        {
            display(participant, badgeInfo);
        }
    }

    final void display(Participant participant, BadgeInfo badgeInfo)
    {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        if (badgeInfo != null)
        {
            builder.append(BadgeSpanFactory.createSpan(getContext(), badgeInfo));
            builder.append(" ");
        }

        if (participant.bubble != null)
        {
            builder.append(BannerAdapter.applyStyle(levelLabel,
                    AmountFormatter.format(participant.bubble),
                    AmountFormatter.TEXT_COLOR, AmountFormatter.TEXT_COLOR, null));
            builder.append(" ");
        }

        builder.append(participant.displayName);

        nameView.setText(builder);

        levelLabel.setText(String.valueOf(participant.spendLevel));

        // Same tiers as the entry banner; any level below 20, including 1 to 9, uses the level 10
        // image.
        int resId = participant.spendLevel < 20
                ? DrawableRes.live_entrance_img_level_10
                : participant.spendLevel < 30
                ? DrawableRes.live_entrance_img_level_20
                : participant.spendLevel < 36
                ? DrawableRes.live_entrance_img_level_30
                : DrawableRes.live_entrance_img_level_36;
        contentContainer.setBackgroundResource(resId);

        // Hidden but keeping its layout space until the star animator's first update shows it.
        starView.setVisibility(View.INVISIBLE);
        startAnimation(slideInAnimation);
        bounceAnimator.start();
        showing = true;
    }

    public final void clear()
    {
        pendingEntries.clear();
        // clearAnimation stops only view animations; it does not cancel the value animators.
        clearAnimation();
    }
}
