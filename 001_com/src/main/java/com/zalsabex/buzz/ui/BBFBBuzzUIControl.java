package com.zalsabex.buzz.ui;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.facebook.BBFBBuzzShareHelper;
import com.veltenex.app.AppConfig;
import com.veltenex.loop.LoopHandler;
import com.veltenex.data.chat.BaseCacheManager;
import com.veltenex.manager.ui.ToastHelper;
import com.veltenex.util.ResourceUtil;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.ViewHelper;
import com.zalsabex.facebook.SessionManager;

import java.lang.ref.WeakReference;

/**
 * Controls the Facebook share toggle for posts and stores the user's choice in preferences under
 * the "user_facebook_buzz" prefix.
 */
public class BBFBBuzzUIControl extends BaseCacheManager {

	private static final String FACEBOOK_SHARE_ENABLE = "facebook_share_enabled";

	boolean facebookShareEnable = false;
	int activate_bg = R.drawable.share_fb_enabled;
	int deactivate_bg = R.drawable.share_fb_disabled;
	int view_id;
	private int root_id;
	CheckBox checkBox;

	WeakReference<Activity> mActivityRef;
	WeakReference<View> mViewRef;

	/**
	 * Shows a network error toast if activation does not finish within 30 seconds.
	 */
	CancelableRunnable overtimeDelay = new CancelableRunnable() {
		@Override
		protected void start() {
			ToastHelper.show(R.string.hud_error_network);
		}
	};

	/**
	 * 
	 * @param view_id
	 *            the resource id used for facebook icon, every time FB state
	 *            changed, this icon background resource will be changed.
	 * @param parent
	 *            the parent view to the view below and view above
	 * @param root_id
	 *            the resource id of the facebook share button, it isn't the
	 *            facebook icon. but the share button (including icon,
	 *            controller and background which should be clickable)
	 */
	public BBFBBuzzUIControl(Activity activity, int view_id, View parent,
			int root_id) {
		this.view_id = view_id;
		this.mActivityRef = new WeakReference<Activity>(activity);
		this.mViewRef = new WeakReference<View>(parent);
		this.root_id = root_id;

		checkBox = (CheckBox) parent.findViewById(R.id.facebook_share_check);
		// check() is called before resetControl() sets up the toggle state.
		check();
		this.resetControl();
	}

	public void resetControl() {
		BBFBBuzzShareHelper.checkIn();
		facebookShareEnable = false;
		// The activity and view are held weakly; if either has been collected, the toggle stays
		// disabled and nothing is set up.
		if (mActivityRef.get() == null || mViewRef.get() == null) {
			return;
		}

		// When Facebook is disabled in the app, the whole share button is hidden.
		if (!AppConfig.facebookEnabled) {
			ViewHelper.setVisibility(mViewRef.get(), root_id, View.GONE);
			return;
		}

		// Sharing is on only if the stored preference is true and the Facebook session is
		// valid.
		if (isFBShareEnabled() && SessionManager.checkSession(true)) {
			facebookShareEnable = true;
		}

		ViewHelper.setBackground(mViewRef.get(),
				view_id,
				ResourceUtil.getDrawable(facebookShareEnable ? activate_bg
						: deactivate_bg));
		checkBox.setChecked(facebookShareEnable);
		ViewHelper.setVisibility(mViewRef.get(), root_id, View.VISIBLE);

		ViewHelper.setOnClick(mViewRef.get(), root_id, new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// Turning sharing on needs Facebook activation; the timeout toast is armed before
				// the request starts.
				if (!facebookShareEnable) {
					overtimeDelay.enableRunnable();
					LoopHandler.getInstance().postDelayed(overtimeDelay,
							30000);
					BBFBBuzzShareHelper.checkIn();
					BBFBBuzzShareHelper.activateFacebookBuzz(mActivityRef.get(),
									new Runnable() {

										@Override
										public void run() {
											// The callback can come after the screen is gone, so
											// it stops if the references were cleared.
											if (mActivityRef == null || mViewRef == null
													|| mActivityRef.get() == null
													|| mViewRef.get() == null) {
												return;
											}

											overtimeDelay.cancelRunnable();

											facebookShareEnable = true;
											setFBBuzzSharePreference(true);
											checkBox.setChecked(facebookShareEnable);
											ViewHelper
													.setBackground(mViewRef.get(),
															view_id,
															ResourceUtil
																	.getDrawable(activate_bg));
										}
									});
				} else {
					facebookShareEnable = false;
					setFBBuzzSharePreference(false);
					checkBox.setChecked(facebookShareEnable);
					ViewHelper.setBackground(mViewRef.get(), view_id,
							ResourceUtil.getDrawable(deactivate_bg));

				}
			}
		});
	}

	final void setFBBuzzSharePreference(boolean isEnable) {
		this._setBoolean(FACEBOOK_SHARE_ENABLE, isEnable);
	}

	/**
	 * Whether the share to facebook option is enabled.
	 * 
	 * @return true if the share to facebook option is enabled.
	 */
	public boolean isFBShareEnabled() {
		return this._getBoolean(FACEBOOK_SHARE_ENABLE, false);
	}

	@Override
	protected String _getPrefix() {
		return "user_facebook_buzz";
	}

	/**
	 * Checks if the item id needs to be posted to facebook.
	 * 
	 * @param item
	 *            the buzz item being posted
	 */
	public void checkForPost(BBBuzzItemInfo item) {

		// A post is registered for Facebook only while the toggle is on.
		if (facebookShareEnable) {
			BBFBBuzzShareHelper.registerPendingPost(item);
		}
	}

	/**
	 * Cancels the pending timeout and drops the references; resetControl or a click handler called
	 * after this would fail on the null references.
	 */
	public void onDestroy() {
		if (overtimeDelay != null) {
			overtimeDelay.cancelRunnable();
		}
		overtimeDelay = null;
		mActivityRef = null;
		mViewRef = null;
	}

}
