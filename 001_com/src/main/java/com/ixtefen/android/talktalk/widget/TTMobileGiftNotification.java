/*
 * Shows one gift banner at a time and runs its entrance, flash and exit animations. A caller fills
 * the views with setBanner and then calls show. The start of the slide-in starts the flash sweep.
 * When the sweep ends, a short flash fade runs, and its end either posts the combo runnable or
 * starts the quantity shrink. hide runs the fade-out, stops any combo and drops a pending combo
 * post; when the fade-out ends, the layout is hidden and the callback is told. The animating flag
 * is true from the start of the slide-in to the end of the flash fade, and again through the
 * fade-out, so callers can poll isAnimating.
 */
package com.ixtefen.android.talktalk.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.AnimRes;
import com.ixtefen.android.talktalk.plugin.DrawableRes;
import com.ixtefen.android.talktalk.plugin.IdRes;
import com.ixtefen.android.talktalk.plugin.LayoutRes;
import com.ixtefen.android.talktalk.plugin.StringRes;
import com.ixtefen.android.talktalk.plugin.StyleRes;
import com.ixtefen.android.talktalk.plugin.data.Banner;
import com.ixtefen.android.talktalk.plugin.data.ComboGiftInfo;
import com.ixtefen.android.talktalk.plugin.data.GiftLevel;
import com.ixtefen.android.talktalk.plugin.util.DisplayUtils;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class TTMobileGiftNotification extends RelativeLayout implements ValueAnimator.AnimatorUpdateListener, Animation.AnimationListener {
    /**
     * Side of the square avatar bitmap in pixels, converted once from 30 dp when the class is
     * loaded.
     */
    private static final int AVATAR_SIZE;

    private RelativeLayout bannerLayout;
    private ImageView bannerBackground;

    private CircleImageView senderAvatar;
    private TextView fromText;
    private TextView toText;
    private ImageView giftIcon;
    TextViewOutline quantityText;
    private ImageView flashBackground;

    private Animation slideInAnimation;
    private Animation fadeOutAnimation;

    ValueAnimator shrinkAnimator;
    ValueAnimator growAnimator;
    ValueAnimator fadeAnimator;

    private Animation flashSlideAnimation;
    private Animation flashDisappearAnimation;

    private boolean animating;
    /**
     * setBanner sets this for every level except LEVEL0. When the banner is not a combo, it makes
     * the end of the flash fade start the quantity shrink.
     */
    private boolean levelEffect;

    BannerListener callback;
    boolean pending;
    /**
     * setBanner builds a new one for each combo banner, and it is posted on the main handler once
     * the flash fades. hide removes it if it has not run yet.
     */
    Runnable postRunnable;
    int comboTotal;
    int comboIndex;
    private boolean isCombo;
    private ComboGiftInfo comboGift;
    /**
     * Bound to the main looper, so postRunnable runs on the UI thread, where the views may be
     * touched.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        AVATAR_SIZE = DisplayUtils.dpToPx(30);
    }

    public TTMobileGiftNotification(Context context) {
        super(context);
        init(context);
    }

    public TTMobileGiftNotification(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TTMobileGiftNotification(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Every constructor calls this, so the child views and all animations exist before setBanner
     * or show is used.
     */
    private void init(Context context) {
        inflate(context, LayoutRes.mobile_gift_notification_item, this);

        bannerLayout = (RelativeLayout) findViewById(IdRes.ttBannerLayout);
        bannerBackground = (ImageView) findViewById(IdRes.ttBannerBackground);
        fromText = (TextView) findViewById(IdRes.ttFrom);
        toText = (TextView) findViewById(IdRes.ttTo);
        giftIcon = (ImageView) findViewById(IdRes.ttGiftIcon);
        senderAvatar = (CircleImageView) findViewById(IdRes.ttSenderAvatar);
        quantityText = (TextViewOutline) findViewById(IdRes.ttBannerQuantity);
        flashBackground = (ImageView) findViewById(IdRes.ttFlashBackground);

        // All four view animations report to this object, and the callbacks tell them apart by
        // identity, so each must stay a distinct instance.
        flashDisappearAnimation = AnimationUtils.loadAnimation(getContext(), AnimRes.banner_flash_disappear);
        flashDisappearAnimation.setDuration(100);
        flashDisappearAnimation.setAnimationListener(this);
        flashSlideAnimation = AnimationUtils.loadAnimation(getContext(), AnimRes.banner_flash_slide);
        flashSlideAnimation.setDuration(700);
        flashSlideAnimation.setAnimationListener(this);
        slideInAnimation = AnimationUtils.loadAnimation(getContext(), AnimRes.slide_fade_in_rtl);
        slideInAnimation.setDuration(500);
        slideInAnimation.setAnimationListener(this);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), AnimRes.fade_out_anim);
        fadeOutAnimation.setDuration(1000);
        fadeOutAnimation.setAnimationListener(this);

        // The quantity text size runs from 30 down to 10 over 300 ms, and the grow animator takes
        // it from 10 to 20 in 150 ms. The values go to setTextSize(float), so they are in scaled
        // pixels.
        shrinkAnimator = ValueAnimator.ofFloat(30, 10);
        shrinkAnimator.setDuration(300);
        growAnimator = ValueAnimator.ofFloat(10, 20);
        growAnimator.setDuration(150);
        // Alpha ramp from fully transparent to opaque for the quantity text, over 300 ms.
        fadeAnimator = ValueAnimator.ofFloat(0, 1);
        fadeAnimator.setDuration(300);

        // Only the shrink animator gets an end listener; all three share this object as their
        // update listener.
        shrinkAnimator.addListener(new ShrinkEndListener(this));
        shrinkAnimator.addUpdateListener(this);
        growAnimator.addUpdateListener(this);
        fadeAnimator.addUpdateListener(this);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The source animator decides what changes: shrink and grow set the text size, the fade
        // sets alpha, and any other animator is ignored.
        if (animation == shrinkAnimator || animation == growAnimator) {
            quantityText.setTextSize((float) animation.getAnimatedValue());
        } else if (animation == fadeAnimator) {
            quantityText.setAlpha((float) animation.getAnimatedValue());
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (animation == flashSlideAnimation) {
            flashBackground.setVisibility(View.VISIBLE);
            flashBackground.setAlpha(1.0f);
        } else if (animation == slideInAnimation){
            flashBackground.startAnimation(flashSlideAnimation);
            bannerLayout.setVisibility(View.VISIBLE);
            animating = true;
        } else if (animation == fadeOutAnimation){
            animating = true;
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The end of the 100 ms flash fade closes the entrance. A combo banner posts its runnable
        // instead of shrinking, so isCombo wins over levelEffect, and a non-combo LEVEL0 banner
        // does neither.
        if (animation == flashDisappearAnimation) {
            flashBackground.setVisibility(View.INVISIBLE);
            if (isCombo) {
                mainHandler.post(postRunnable);
            } else if (levelEffect) {
                shrinkAnimator.start();
            }
            animating = false;
        } else if (animation == flashSlideAnimation) {
            // Chains the sweep into the short disappear animation, so the flash is gone before the
            // follow-up step runs.
            flashBackground.startAnimation(flashDisappearAnimation);
        } else if (animation == fadeOutAnimation) {
            bannerLayout.setVisibility(View.INVISIBLE);
            animating = false;
            if (callback != null) {
                callback.onBannerHidden();
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    public void setCallback(BannerListener callback) {
        this.callback = callback;
    }

    /**
     * Call this before show, because the isCombo and levelEffect flags it sets are read at the end
     * of the flash fade.
     */
    public void setBanner(Banner banner) {
        fromText.setText(banner.getSenderName());
        toText.setText(getResources().getString(StringRes.tt_to_user, banner.getReceiverName()));

        // A combo banner leaves the quantity text untouched here and gets a fresh runnable bound
        // to it. A plain banner shows its count, so a quantity of 5 gives x5.
        if (banner instanceof ComboGiftInfo) {
            comboGift = (ComboGiftInfo) banner;
            comboTotal = ((ComboGiftInfo)banner).getComboTotal();
            comboIndex = ((ComboGiftInfo)banner).getComboIndex();
            isCombo = true;
            postRunnable = new GiftPostRunnable(this, banner);
        } else {
            quantityText.setText("x" + banner.getQuantity());
            isCombo = false;
        }

        Picasso.with(getContext())
                .load(banner.getGift().getIconUrl())
                .into(giftIcon);

        // The level picks the background, text style, quantity visibility and levelEffect. LEVEL0
        // keeps the quantity visible with no effect; COMBO uses the same background and normal
        // styles but hides the quantity and enables the effect.
        if (banner.getLevel() == GiftLevel.LEVEL0) {
            bannerBackground.setImageResource(DrawableRes.img_gift_bg05);
            applyNormalTextAppearance();
            levelEffect = false;
            quantityText.setVisibility(View.VISIBLE);
        } else if (banner.getLevel() == GiftLevel.COMBO) {
            bannerBackground.setImageResource(DrawableRes.img_gift_bg05);
            applyNormalTextAppearance();
            levelEffect = true;
            quantityText.setVisibility(View.INVISIBLE);
        } else {
            // API 23 and later take the style alone; older releases need the overload that also
            // takes a Context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fromText.setTextAppearance(StyleRes.TextLabel_specialbannersender);
                toText.setTextAppearance(StyleRes.TextLabel_specialbannerreceiver);
            } else {
                fromText.setTextAppearance(getContext(), StyleRes.TextLabel_specialbannersender);
                toText.setTextAppearance(getContext(), StyleRes.TextLabel_specialbannerreceiver);
            }

            levelEffect = true;
            quantityText.setVisibility(View.INVISIBLE);

            if (banner.getLevel() == GiftLevel.LEVEL1) {
                bannerBackground.setImageResource(DrawableRes.img_gift_bg04);
            } else if (banner.getLevel() == GiftLevel.LEVEL2) {
                bannerBackground.setImageResource(DrawableRes.img_gift_bg03);
            } else if (banner.getLevel() == GiftLevel.LEVEL3) {
                bannerBackground.setImageResource(DrawableRes.img_gift_bg02);
            } else if (banner.getLevel() == GiftLevel.LEVEL4) {
                bannerBackground.setImageResource(DrawableRes.img_gift_bg01);
            }
        }

        // With a non-empty URL, Picasso loads the avatar resized to an AVATAR_SIZE square; a null
        // or empty URL shows the default avatar drawable directly.
        if (!TextUtils.isEmpty(banner.getAvatarUrl())) {
            Picasso.with(getContext())
                    .load(banner.getAvatarUrl())
                    .resize(AVATAR_SIZE, AVATAR_SIZE)
                    .e()
                    .a(DrawableRes.avatar_normal_icon_l)
                    .into(senderAvatar);

        } else {
            senderAvatar.setImageResource(DrawableRes.avatar_normal_icon_l);
        }
    }

    /**
     * Starts only the entrance; the rest of the sequence is driven from the animation callbacks.
     */
    public final void show() {
        bannerLayout.startAnimation(slideInAnimation);
    }

    /**
     * The fade-out starts first. Then the combo is stopped and a combo post that has not run yet
     * is removed from the handler.
     */
    public final void hide() {
        bannerLayout.startAnimation(fadeOutAnimation);

        if (comboGift != null) {
            comboGift.stopCombo();
        }

        if (postRunnable != null) {
            mainHandler.removeCallbacks(postRunnable);
        }
    }

    public final boolean isAnimating() {
        return animating;
    }

    /**
     * Shared by LEVEL0 and COMBO banners to restore the normal sender and receiver styles after a
     * special banner.
     */
    private void applyNormalTextAppearance() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fromText.setTextAppearance(StyleRes.TextLabel_normalbannersender);
            toText.setTextAppearance(StyleRes.TextLabel_normalbannerreceiver);
        } else {
            fromText.setTextAppearance(getContext(), StyleRes.TextLabel_normalbannersender);
            toText.setTextAppearance(getContext(), StyleRes.TextLabel_normalbannerreceiver);
        }
    }
}
