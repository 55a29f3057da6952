/*
 * List cell for the tell-a-friend row. Clicking it opens a full-screen popup of sharing choices,
 * each tagged with a string key that InviteMenuListener acts on. The cell keeps weak references to
 * the last context it was clicked with and to the row view it last built or bound. The listener
 * reads the context, and the popup is shown at the view.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.util.ResourceHelper;
import com.veltenex.chat3.DisplayUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public final class InviteFriendCell extends ContactCell {

	public final boolean isRightView(View view) {
		return view instanceof InviteItemView;
	}

    protected static final int smallSpacing = DisplayUtil.getInstance().dpToPixel(5);
    
	public final View createUI(Context context) {
		InviteItemView itemView = new InviteItemView(this, context);
        viewRef = new WeakReference<View> (itemView);
        return itemView;
    }

    MenuItemListener menuListener = new InviteMenuListener(this);

    WeakReference<Context> contextRef;
    WeakReference<View> viewRef;

    @Override
	public final void onClick(Context context) {
        // Stored first because hasTwitterClient below and InviteMenuListener both read this
        // context.
        contextRef = new WeakReference<Context> (context);
        PopupMenu menu = new PopupMenu(context, ResourceHelper.getString(R.string.label_tell_a_friend));

        // -999 is passed as the icon argument for every entry.
        menu.addItem(R.string.bt_facebook, -999, "k.fb");

        // The Twitter entry is listed only when an installed app can receive it.
        if (hasTwitterClient())
            menu.addItem(R.string.bt_twitter, -999, "k.tw");

        menu.addItem(R.string.bt_sms, -999, "k.sms");
        menu.addItem(R.string.bt_email, -999, "k.em");
        
        menu.setCallback(menuListener);

        menu.buildFullscreenMenu();
        menu.showAtView(viewRef.get());
    }
    private boolean hasTwitterClient() {
        PackageManager pm = contextRef.get().getPackageManager();

        /* Lookup what applications can share text */
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("*/*");
        // Matches by package-name prefix among activities that accept ACTION_SEND with any MIME
        // type.
        List<ResolveInfo> activityList = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (final ResolveInfo app : activityList) {
            if ((app.activityInfo.packageName).startsWith("com.twitter.android")) {
                return true;
            }
        }

        return false;
    }

	@Override
	public final void onBindData(View view) {
        // A recycled invite row replaces the view the popup anchors to.
        viewRef = new WeakReference<View>(view);
    }

    @Override
    public final int getItemViewType() {
        return 7;
    }
}
