/*
 * Carries out the sharing choice picked in the invite popup, keyed by the strings InviteFriendCell
 * gave its entries. It starts activities through the owner's weakly held context, read at
 * selection time. A key it does not know does nothing.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.zalsabex.app.mm.R;
import com.veltenex.core.event.ContactEvents;
import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.util.ResourceHelper;

import java.util.List;

final class InviteMenuListener implements MenuItemListener {


    final InviteFriendCell owner;

    InviteMenuListener(InviteFriendCell owner) {
        super();

        this.owner = owner;
    }

    @Override
    public final void onMenuItemClick(Object argument) {
        String choice = (String) argument;

        if (choice.equals("k.fb")) {

	        // This choice starts no activity; it only fires the sharing-init event with a null
	        // payload.
	        ContactEvents.getInstance().getFbSharingInit().fire(null);

        } else if (choice.equals("k.sms")) {
	        // An "sms:" URI with no number, carrying the invite text in the sms_body extra and
	        // offered through a chooser.
	        Uri uri = Uri.parse("sms:");
	        Intent it = new Intent(Intent.ACTION_VIEW, uri);
	        it.putExtra("sms_body", ResourceHelper.getString(R.string.text_invite_join_zalsabex_message));
	        owner.contextRef.get().startActivity(Intent.createChooser(it, ResourceHelper.getString(R.string.title_send_email)));
        } else if (choice.equals("k.tw")) {
	        Intent it = new Intent(android.content.Intent.ACTION_SEND);
	        it.putExtra(Intent.EXTRA_TEXT, ResourceHelper.getString(R.string.title_invite_join_zalsabex) + "\nhttp://messenger.example");
	        it.setType("*/*");
	        boolean intentSent = false;
	        PackageManager pm = owner.contextRef.get().getPackageManager();
	        List<ResolveInfo> activityList = pm.queryIntentActivities(it, PackageManager.MATCH_DEFAULT_ONLY);
	        // The first activity from a package starting with com.twitter.android is targeted
	        // explicitly. If none matches, nothing starts.
	        for (final ResolveInfo app : activityList) {
	            if ((app.activityInfo.packageName).startsWith("com.twitter.android")) {
	                it.setClassName(app.activityInfo.packageName, app.activityInfo.name);
	                intentSent = true;
	                break;
	            }
	        }
	        if (intentSent) {
	        	owner.contextRef.get().startActivity(it);
	        }


        } else if (choice.equals("k.em")) {
	        // The email carries the app name string as its subject and the invite title plus a
	        // link as its text, offered through a chooser.
	        Intent emailIntent = new Intent(Intent.ACTION_SEND, Uri.fromParts(
	                "mailto", "", null));
	        emailIntent.setType("message/rfc822");
	        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
	                ResourceHelper.getString(R.string.LANGUAGE_APP_NAME_DASHBOARD));
	        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
	        		ResourceHelper.getString(R.string.title_invite_join_zalsabex) + "\nhttp://messenger.example");
	        owner.contextRef.get().startActivity(Intent.createChooser(emailIntent, ResourceHelper.getString(R.string.title_send_email)));
        }
    }
}
