/*
 * Builds the sound, vibration pattern and tap intents that the notification builders attach. The
 * three chat intents differ only in which ChatMessageManager bundle they start from. All three
 * target the activity registered as "CHAT" with SINGLE_TOP, so a chat screen already on top is
 * reused rather than stacked.
 */
package com.veltenex.notify;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zalsabex.RawResources;
import com.veltenex.app.AppInitializer;
import com.veltenex.media.AppStateManager;
import com.veltenex.media.ChatMessageManager;
import com.veltenex.data.chat.Router;
import com.veltenex.util.ResourceHelper;

public final class NotificationIntents {

	public static Uri getSoundUri() {
		// One sound is used while the app is in the foreground and another one otherwise.
		if (AppStateManager.getInstance().isForeground()) {
			return ResourceHelper.getResourceUri(RawResources.message_inside);
		}
		return ResourceHelper.getResourceUri(RawResources.message_outside);
	}

	public static long[] getVibratePattern() {
		// Read as no initial delay, then 200 ms on, 500 ms off, 200 ms on and 500 ms off.
		return new long[] { 0, 200, 500, 200, 500 };
	}

	public static Intent getChatIntent(long chatId) {
		final Bundle b = ChatMessageManager.buildPublicBundle(chatId);
		final Intent intent = new Intent(AppInitializer.getApplication(), Router.getInstance().getActivityClass("CHAT"));
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		b.putInt("_nav", 1);
		intent.putExtras(b);
		return intent;
	}

	public static Intent getChatIntentForId(int uid) {
		// The int id is widened to long for the user bundle, while getChatIntentForUser passes its
		// id to the room bundle.
		final Bundle b = ChatMessageManager.buildUserBundle((long) uid);
		final Intent intent = new Intent(AppInitializer.getApplication(), Router.getInstance().getActivityClass("CHAT"));
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		b.putInt("_nav", 1);
		intent.putExtras(b);
		return intent;
	}

	public static Intent getDefaultIntent() {
		// Used when an item carries no intent; it sets the same _nav extra but adds no launch
		// flag.
		final Intent intent = new Intent(AppInitializer.getApplication(), AppInitializer.getCrashActivity());
		final Bundle b = new Bundle();
		b.putInt("_nav", 1);
		intent.putExtras(b);
		return intent;
	}

	public static Intent getChatIntentForUser(int uid) {
		final Bundle b = ChatMessageManager.buildRoomBundle(uid);
		final Intent intent = new Intent(AppInitializer.getApplication(), Router.getInstance().getActivityClass("CHAT"));
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		b.putInt("_nav", 1);
		intent.putExtras(b);
		return intent;
	}

	public static Intent getClubHomeIntent() {
		Class<?> activityCls = Router.getInstance().getActivityClass("CLUB_HOME_ACTIVITY");
		Intent intent = new Intent(AppInitializer.getApplication(), activityCls);
		intent.putExtra("TAB_INDEX", 1);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return intent;
	}
}
