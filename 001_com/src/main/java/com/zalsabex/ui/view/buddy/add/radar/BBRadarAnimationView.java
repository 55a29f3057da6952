/*
 * Drives the radar search screen. It shows two spinning images and a progress bar while searching,
 * scales in and fades the user's avatar, cross-fades to a stopped layout and floats text bubbles
 * upward. The constructor inflates bb_radar_animation and starts the spins and the avatar scale at
 * once. It also builds the avatar fade and a RadarCountDownTimer from AppUpdateManager's radar
 * keep time in seconds, but does not start them. startSearching starts both, stopSearching swaps
 * the layouts, and cancelSearch stops the timer; the package-visible views and flags are shared
 * with the listener and interpolator objects built with this.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.autoupdate.AppUpdateManager;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

public class BBRadarAnimationView extends LinearLayout {
	/**
	 * Animation durations, in milliseconds.
	 */
	private final int spinDuration = 2048;
	private final int scaleDuration = 1024;
	private final int avatarFadeDuration = 512;
	private final int sweepDuration = 2048;
	
	/**
	 * Set by startSearching; showBubble draws a bubble only while this is true, unless found is
	 * passed.
	 */
	boolean searching = false;
	/**
	 * Set by cancelSearch.
	 */
	boolean stopped = false;
	/**
	 * Read through isMatched; cancelSearch resets it to false, but only while the timer still
	 * exists.
	 */
	boolean matched = false;

	private ImageView radarBg;
	private ImageView radarFront;
	TextView refreshText;
	RelativeLayout searchingLayout;
	ProgressBar progressBar;
	BBRadarAvatar avatar;
	RelativeLayout stoppedLayout;
	
	private RelativeLayout rootLayout;
	private TextView bubbleView;
	private Context context;
	/**
	 * Built in the constructor, started by startSearching, and set to null by cancelSearch, so the
	 * cancel body runs once.
	 */
	private CountDownTimer countDownTimer;
	private Animation avatarFadeAnimation;

	public BBRadarAnimationView(Context context) {
		super(context);
		// Inflated with no parent, then added with explicit MATCH_PARENT params, because inflating
		// without a root drops the root's own layout params.
		rootLayout = (RelativeLayout)LayoutInflater.from(context).inflate(R.layout.bb_radar_animation, null);
		LayoutParams params =new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		addView(rootLayout,params);
		
		this.context = context;
		radarFront = (ImageView)rootLayout.findViewById(R.id.radar_front);
		refreshText = (TextView) rootLayout.findViewById(R.id.radar_refresh_Text);
		searchingLayout = (RelativeLayout) rootLayout.findViewById(R.id.radar_searching_layout);
		progressBar = (ProgressBar)rootLayout.findViewById(R.id.radar_progress_bar); 
		// A maximum of 100 makes getProgress a percentage, which showBubble uses to place the
		// bubble along the bar.
		progressBar.setMax(100);
		stoppedLayout = (RelativeLayout)rootLayout.findViewById(R.id.radar_stopped_layout);
		
		
		radarBg = (ImageView)rootLayout.findViewById(R.id.radar_bg);
		
		avatar = (BBRadarAvatar)rootLayout.findViewById(R.id.radar_avatar);
		avatar.setAvatarId(MyUserInfoManager.getInstance().getCover());
		avatar.setVisibility(View.VISIBLE);
		
		Animation anim = AnimationUtils.loadAnimation(context,R.anim.progress_anim_anti);
		anim.setDuration(spinDuration);
		// Both spins use the same spinDuration with step interpolators, the front one on the
		// anti-clockwise animation.
		anim.setInterpolator(new StepInterpolator(this));
		
		Animation pbarAnim = AnimationUtils.loadAnimation(context, R.anim.progress_anim);
		pbarAnim.setDuration(spinDuration);
		pbarAnim.setInterpolator(new StepInterpolatorCopy(this));
		radarBg.startAnimation(pbarAnim);
		radarFront.startAnimation(anim);

		Animation avatarScaleAnim = AnimationUtils.loadAnimation(context, R.anim.radar_scale);
		avatarScaleAnim.setDuration(scaleDuration);
		
		avatar.startAnimation(avatarScaleAnim);
		
		// The scale listener gets this view, so it can reach the package-visible fields when the
		// scale finishes.
		avatarScaleAnim.setAnimationListener(new ViewRefreshAnimationListener(this));
		
		avatarFadeAnimation = AnimationUtils.loadAnimation(context,R.anim.radar_avatar_fade);
		avatarFadeAnimation.setDuration(avatarFadeDuration);
		// Loaded now but only started in startSearching.
		avatarFadeAnimation.setAnimationListener(new HideAnimationListener(this));

		int maxKeepTime = AppUpdateManager.getInstance().getRadarMaxKeepTime();
		// The keep time is in seconds: 30 gives a 30000 ms countdown ticking every 200 ms, and the
		// raw value is passed on as well.
		countDownTimer = new RadarCountDownTimer(this, maxKeepTime * 1000, 200L, maxKeepTime);	
	}

	public final void clearAvatarAnimation(){
		avatar.clearAnimation();
	}

	/**
	 * Hides the progress bar, stops both spins, then over sweepDuration fades the searching layout
	 * out and the stopped layout in; fillAfter keeps the stopped layout at its final state. When
	 * autoRefresh is false, refreshText gets bottom padding of four times sizeTen.
	 */
	@SuppressWarnings("deprecation")
	public final void stopSearching(boolean autoRefresh){
		
		progressBar.setVisibility(View.GONE);
		radarBg.clearAnimation();
		radarFront.clearAnimation();
		
		Animation anim = AnimationUtils.loadAnimation(context,R.anim.radar_fading);
		anim.setDuration(sweepDuration);
		anim.setAnimationListener(new RevealAnimationListener(this));
		searchingLayout.startAnimation(anim);
		Animation anim2 = AnimationUtils.loadAnimation(context, R.anim.radar_appearing);
		anim2.setDuration(sweepDuration);
		anim2.setFillAfter(true);
		anim2.setAnimationListener(new ShowAnimationListener(this));
		stoppedLayout.startAnimation(anim2);

		if (!autoRefresh) {
			refreshText.setPadding(0, 0, 0, DimensionConstants.sizeTen*4);
		}
	}
	
	/**
	 * Starts the avatar fade and the countdown, and sets searching so showBubble starts drawing
	 * bubbles.
	 */
	public final void startSearching() {
		avatar.startAnimation(avatarFadeAnimation);
		progressBar.setVisibility(View.VISIBLE);
		countDownTimer.start();
		searching = true;
	}

	@SuppressWarnings("deprecation")
	public final void showBubble(String text, boolean found) {
		if (searching || found) {
			
			bubbleView = new TextView(context);
			bubbleView.setBackgroundResource(R.drawable.radar_bubble);
			bubbleView.setText(text);
			bubbleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
			bubbleView.setTextColor(ResourceHelper.getColor(R.color.base_end_color_default));

			Activity activity = (Activity) context;
			Display display = activity.getWindowManager().getDefaultDisplay();
			// Measured before layout so that its width and height can feed the margin math below.
			bubbleView.measure(display.getWidth(), display.getHeight());

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// The bubble sits over the bar's progress point, centred: with bar width 600, progress
			// 50, root width 720 and bubble width 100, left is 300 + (720-600-100)/2 = 310.
			int left = progressBar.getWidth()* progressBar.getProgress()/100 + (rootLayout.getWidth()-progressBar.getWidth()-bubbleView.getMeasuredWidth())/2;			
			// Uses the root's width, not its height: it places the bubble's bottom edge sizeFive
			// above a point half the width down.
			int top = rootLayout.getWidth() / 2 - bubbleView.getMeasuredHeight() - DimensionConstants.sizeFive;
			params.setMargins(left, top , 0, 0);
			// -1 is RelativeLayout.TRUE, so these rules turn the alignment on.
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
			// Stays invisible until the fade-in; its listener gets the bubble and the
			// rise-and-fade set, which is built below but not started here.
			bubbleView.setVisibility(View.INVISIBLE);
			rootLayout.addView(bubbleView, params);

			AnimationSet bubbleAnimationSet = new AnimationSet(false);
			// Moves the bubble up by half the root's height over 1024 ms while the second alpha
			// fades it out.
			TranslateAnimation translateAnim = new TranslateAnimation(0,0,0,-rootLayout.getHeight()/2);
			Animation alphaAnim = AnimationUtils.loadAnimation(context, R.anim.radar_appearing);
			alphaAnim.setDuration(512);
			alphaAnim.setFillAfter(true);
			final AnimationSet finalAnimSet = bubbleAnimationSet;
			final boolean finalAutoRefresh = found;
			final TextView finalBubble =  bubbleView;
			Animation.AnimationListener listener = new BubbleAppearListener(this,finalBubble,finalAnimSet);
			alphaAnim.setAnimationListener(listener);
			bubbleView.startAnimation(alphaAnim);			

			translateAnim.setDuration(1024);
			translateAnim.setFillAfter(true);
			translateAnim.setInterpolator(new AccelerateInterpolator());
			
			AlphaAnimation alphaAnim2 = new AlphaAnimation(1f,0f);
			alphaAnim2.setDuration(1024);
			alphaAnim2.setFillAfter(true);
			alphaAnim2.setInterpolator(new AccelerateInterpolator());
			
			bubbleAnimationSet.addAnimation(translateAnim);
			bubbleAnimationSet.addAnimation(alphaAnim2);
			// The hide listener receives found as its auto-refresh flag, along with the bubble it
			// should handle.
			bubbleAnimationSet.setAnimationListener(new RadarBubbleHideListener(this,finalBubble, finalAutoRefresh));
		}
	}
	
	public final boolean isMatched() {
		return matched;
	}
	
	/**
	 * Stops the countdown and drops it; stopped is set even when the timer was already gone.
	 */
	public final void cancelSearch() {
		
		if (countDownTimer != null) {
			matched = false;

			countDownTimer.cancel();
			countDownTimer = null;
		}
		stopped=true;
	}
	
	public final void clearBubble(){
		if (bubbleView != null) {
			bubbleView.clearAnimation();
			bubbleView.setVisibility(View.GONE);
		}
	}
	
}
