/*
 * Static entry points for the bar feature: choosing between the home and welcome screens,
 * registering notification listeners, post-login startup work, opening posts behind a region
 * check, and showing error popups. The routing methods read the welcome-shown flag from local
 * storage and the user's bars from the member table to pick a screen. onAuthSuccess starts the
 * login-time requests and runs a one-time migration guarded by a stored version number.
 */
package com.zalsabex.bars.beetalkapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.manager.BTBarCache;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.manager.BTBarThreadEventManager;
import com.zalsabex.bars.network.bar.GetMyBarListRequest;
import com.zalsabex.bars.network.bar.GetNotificationRequest;
import com.zalsabex.bars.network.GetRecommendListRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.LocalNonUserStorage;
import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.ui.home.BTBarHomeActivity;
import com.zalsabex.bars.ui.posts.BTBarPostsActivity;
import com.zalsabex.bars.ui.threads.BTBarThreadsActivity;
import com.zalsabex.bars.ui.welcome.BTBarWelcomeActivity;
import com.zalsabex.bars.util.BarConst;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceHelper;
import com.veltenex.media.UnreadManager;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.ui.control.ConfirmDialog;
import com.veltenex.ui.control.ModalPopup;

import java.util.List;

public class BarAPI {

	/**
	 * Ids accepted by navigateToActivity; any other value starts no activity.
	 */
	public static final int NAVIGATE_HOME_ACTIVITY = 1;
	public static final int NAVIGATE_WELCOME_ACTIVITY = 2;

	public static void navigateToActivity(Context ctx, int activityId) {
		switch (activityId) {
			case NAVIGATE_HOME_ACTIVITY:
				ctx.startActivity(new Intent(ctx, BTBarHomeActivity.class));
				break;
			case NAVIGATE_WELCOME_ACTIVITY:
				ctx.startActivity(new Intent(ctx, BTBarWelcomeActivity.class));
				break;
		}
	}

	/**
	 * Welcome opens only when it has not been shown and no bars are stored. For example,
	 * shown=false with 0 bars goes to welcome, while shown=false with 2 bars goes home.
	 */
	public static void navigateToHomeOrWelcome(Context ctx) {
		boolean showed = LocalStorage.getInstance().isWelcomePageShowed();
		List<DBBarMemberInfo> myBars = DatabaseManager.getInstance().getBarMemberDao()
				.getMyBars();
		if (!showed && myBars.size() <= 0) {
			navigateToActivity(ctx, NAVIGATE_WELCOME_ACTIVITY);
		} else {
			navigateToActivity(ctx, NAVIGATE_HOME_ACTIVITY);
		}
	}

	/**
	 * Undo this with removeNotificationCallback, passing the same listener, since both use the
	 * same event key and channel.
	 */
	public static void addNotificationCallback(EventSubscriber listener) {
		EventBus2.register("ack_notification_received", listener, ChatEvents.DEFAULT);
	}

	public static void removeNotificationCallback(EventSubscriber listener) {
		EventBus2.unregister("ack_notification_received", listener, ChatEvents.DEFAULT);
	}

	public static void onAuthSuccess() {
		BTBarSessionManager.getInstance().onLoginSuccess();
		// Recommendations are requested only while local storage marks them as needed.
		if (LocalStorage.getInstance().isNeedRequestRecommends()) {
			new GetRecommendListRequest().start();
		}

		// The shared static flag is set before the request starts.
		GetNotificationRequest.inRequest = true;
		new GetNotificationRequest().start();

		BTBarThreadEventManager.getInstance().onAuth();
		// one-time upgrade: move the unread notification count into the counter store
		if (LocalStorage.getInstance()._getInt("notification_ver", 1)
				== 1) {
			Logger.debug("Bar notification data upgrade");
			int count = DatabaseManager.getInstance()
					.getBarNotificationDao().getAllUnread().size();
			UnreadManager.getInstance()._setInt(UnreadManager.barNotiKey, count);
			LocalStorage.getInstance()
					._setInt("notification_ver", 2);
		}
		// The bar list is fetched only when welcome was never shown, no bars are stored locally,
		// and my_bar_requested is false (false when absent).
		boolean barUpgradedRequestSent = LocalStorage.getInstance().isWelcomePageShowed();
		boolean myBarRequested = LocalStorage.getInstance()
				._getBoolean("my_bar_requested", false);
		List<DBBarMemberInfo> myBars = DatabaseManager.getInstance().getBarMemberDao().getMyBars();
		if (!barUpgradedRequestSent && myBars.size() <= 0 && !myBarRequested) {
			new GetMyBarListRequest().start();
		}
	}

	public static void setBarEnabledForDebug(boolean enabled) {
		LocalNonUserStorage.getInstance().setBarEnabledForDebug(enabled);
	}

	public static Boolean isBarEnabledForDebug() {
		return LocalNonUserStorage.getInstance().isBarEnabledForDebug();
	}



	/**
	 * The post opens only when checkRegion is true and the bar's country code is empty or equals
	 * the current one. Every other case, including checkRegion false, shows the not-in-region
	 * dialog.
	 */
	public static void navigatePostView(final View view, final int barId, final long postId,
										boolean checkRegion, final String BarCountryCode) {
		if (checkRegion && (TextUtils.isEmpty(BarCountryCode) || BarCountryCode
				.equals(BTBarManager.getBarCountryCode()))) {
			// A true result from the delete-warning check skips navigation.
			if (!BTBarManager.getInstance()
					.checkAndShowDeleteWarningPopup(view, barId, postId, -1L, false)) {
				BTBarPostsActivity.navigateCheckThread(view.getContext(), barId, postId,
						BarConst.Source.SOURCE_SHOW_THREAD_BANNER);
			}
		} else {
			// The cancel button is hidden, leaving a single OK button.
			final ConfirmDialog confirmDialog = new ConfirmDialog(view.getContext(),
					ResourceHelper.getString(R.string.label_forum_not_in_your_region));
			confirmDialog.setConfirmBtnText(R.string.bt_ok);
			confirmDialog.setCancelButtonVisibility(View.GONE);
			confirmDialog.showAtCenter(view);
		}
	}

	public static void trimCache() {
		BTBarCache.getInstance().trimCache();
	}

	/**
	 * Falls back from post to bar to home. For example, barId 5 with postId 9 opens the post,
	 * barId 5 with postId 0 opens bar 5's thread list, and barId 0 goes home.
	 */
	public static void navigatePostViewFromFacebook(Context context, int barId, long postId) {
		if (barId > 0 && postId > 0) {
			BTBarPostsActivity.navigateToPostActivityFacebook(context, barId, postId);
			return;
		}

		// If a post id is not specified, go to the bar
		if (barId > 0) {
			BTBarThreadsActivity.navigateToThreadActivity(context, barId);
			return;
		}

		navigateToActivity(context, NAVIGATE_HOME_ACTIVITY);
	}

	/**
	 * Code 0 gives no message and therefore no popup. Codes 7 and 16 to 19 map to specific
	 * strings, and every other code maps to the generic error alert.
	 */
	public static void showErrorMessage(final Activity activity, int errorCode) {
		String errorMessage = null;

		switch (errorCode) {
			case 0:
				errorMessage = null;
				break;
			case 7:
				errorMessage = ResourceHelper.getString(R.string.label_forum_not_in_your_region);
				break;
			case 16:
				errorMessage = ResourceHelper.getString(R.string.label_bar_notification_bar_not_found);
				break;
			case 17:
				errorMessage = ResourceHelper.getString(R.string.label_bar_notification_thread_not_found);
				break;
			case 18:
				errorMessage = ResourceHelper.getString(R.string.label_bar_notification_post_not_found);
				break;
			case 19:
				errorMessage = ResourceHelper.getString(R.string.label_bar_notification_comment_not_found);
				break;
			default:
				errorMessage = ResourceHelper.getString(R.string.alert_error);
				break;
		}

		// show alert
		if (!TextUtils.isEmpty(errorMessage)) {
			// With a null root the attach flag has no effect, so the inflated view is returned
			// unattached and becomes the popup's content.
			ViewGroup llLayout = (ViewGroup) activity.getLayoutInflater()
					.inflate(R.layout.bt_on_logout_popup, null, true);

			((TextView) llLayout.findViewById(R.id.error_message_text)).
					setText(errorMessage);
			Button confirmButton = (Button) llLayout.findViewById(R.id.confirm_btn);

			// Declared final so the click listener below can dismiss it.
			final ModalPopup popup = new ModalPopup(activity, llLayout);
			confirmButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					popup.dismiss();
				}
			});

			popup.show();
		}
	}
}
