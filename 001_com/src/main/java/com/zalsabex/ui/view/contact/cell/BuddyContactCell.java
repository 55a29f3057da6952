/*
 * Binds one buddy entry to a BuddyItemView row, handles clicks on it, and drives both its inline
 * menu and its long-press popup. onBindData tags the row with this cell and binds it right away
 * from cached data. When that data is stale, it also asks UserInfoManager for fresh info with a
 * BindViewRunnable, which rebinds only if the row still carries this cell. showMenu and hideMenu
 * fill and empty the row's menu host, and InlineMenuCallback dispatches that menu's item ids.
 * addMenuItems and onMenuAction supply and handle the popup entries routed through the base class
 * listener.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalsabex.app.mm.R;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.bean.BBUserInfo$CLUB_STATE;
import com.veltenex.loop.MainThread;
import com.veltenex.media.UserInfoManager;
import com.veltenex.core.event.ContactEvents;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.control.menu.BTInlineMenuView;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.UserDisplayHelper;

public class BuddyContactCell extends MenuContactCell {

    /**
     * One callback per cell. It reads this cell's data when an item is picked, so it acts on the
     * buddy bound at that moment.
     */
    private InlineMenuCallback menuCallback = new InlineMenuCallback(this);

    /**
     * Read by bindView and onClick. Mode 2 shows the distance; on click, modes 0 and 1 open buddy
     * info and any other mode opens the chat. Defaults to 0.
     */
    private int displayMode;

    /**
     * When true, bindView gives the row the new-buddy background instead of the normal list
     * background.
     */
    public boolean newBuddy = false;

    @Override
    public void onReuse(View view) {
        // Clears what showMenu and bindView left on a recycled row, so a menu opened for another
        // buddy does not reappear; bindView sets the background again on the next bind.
        super.onReuse(view);
        BuddyItemView bd = ((BuddyItemView) view);
        bd.getMenuHost().removeAllViews();
        bd.getMenuHost().setVisibility(View.GONE);
        bd.setBackgroundDrawable(null);
    }

    @Override
    public boolean isRightView(View view) {
        return view instanceof BuddyItemView;
    }

    /**
     * Set the display mode for this particular buddy cell.
     * The display mode decides whether the distance is shown and what a click opens.
     *
     * @param mode - The display mode.
     */
    public final void setDisplayMode(final int mode) {
        displayMode = mode;
    }

    @Override
    public View createUI(Context context) {
        return new BuddyItemView(this, context);
    }

    @Override
    public int getItemViewType() {
        // Type 0 for buddy rows. The count and invite cells use 8 and 7, so each row class is
        // recycled only with its own kind.
        return 0;
    }

    @Override
    public void onBindData(View view) {
        BBBuddyIdInfo buddy = ((BuddyItem) getData()).getBuddyInfo();
        // The tag records which cell the row shows, so a late refresh can tell if the row was reused.
        view.setTag(this);
        if (!buddy.isValidVersion()) {
            // The row is still bound below from cached data; the runnable rebinds it once fresh
            // info arrives.
            UserInfoManager.getInstance().requestUserInfo(buddy.getUserId(), new BindViewRunnable(this, view));
        }

        bindView(view);
    }

    /**
     * Every field is set on each call, because a recycled row can still show another buddy's
     * values.
     */
    void bindView(View view) {
        BuddyItemView bd = ((BuddyItemView) view);

        BuddyItem data = (BuddyItem) getData();
        BBBuddyIdInfo buddy = data.getBuddyInfo();

        bd.nameView.setText(buddy.getDisplayName());

        // The avatar id is read from UserInfoManager's record for this user, not from the buddy
        // object.
        bd.avatarView.setAvatarId(UserInfoManager.getInstance().getUserInfo(buddy.getUserId()).getAvatar());

        String sig = buddy.getUserInfo().getSignature();
        if (sig != null && !sig.isEmpty()) {
            bd.signatureView.setVisibility(View.VISIBLE);
            bd.signatureView.setText(sig);
        } else {
            bd.signatureView.setVisibility(View.GONE);
        }

        {
            int gender = data.getBuddyInfo().getUserInfo().getGender();
            // A null icon hides the label. Otherwise the small icon sits left of the text and the
            // larger gender icon becomes the background.
            Drawable genderIcon = UserDisplayHelper.getSmallGenderIcon(gender);
            if (genderIcon != null) {
                bd.genderView.setCompoundDrawablesWithIntrinsicBounds(genderIcon, null, null, null);
                bd.genderView.setBackgroundDrawable(UserDisplayHelper.getGenderIcon(gender));
                bd.genderView.setVisibility(View.VISIBLE);
            } else {
                bd.genderView.setVisibility(View.GONE);
            }
        }

		/* Club */
        if (buddy.getUserInfo().getClubState() == BBUserInfo$CLUB_STATE.HAS_CLUB)
            bd.clubView.setVisibility(View.VISIBLE);
        else
            bd.clubView.setVisibility(View.GONE);

		/* Forum status */
        if (buddy.getUserInfo().isUserJointAForum()) {
            bd.forumStatusView.setVisibility(View.VISIBLE);
        } else {
            bd.forumStatusView.setVisibility(View.GONE);

        }
        bd.publicBuzzView.setVisibility(buddy.getUserInfo().isPublicBuzzAvailable() ? View.VISIBLE : View.GONE);
        /* Add new buddy color indication */
        if (newBuddy) {
            view.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_contact_newbuddy_background));
        } else {
            view.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_list_cell_bg));
        }
        

		/* Distance from the user to the buddy */
        if (displayMode != 2) {
            bd.distanceView.setText("");
        } else {
            BBUserGeoInfo geoInfo = UserDatabase.getInstance().geoInfoDao.get(buddy.getUserId());
            if (geoInfo == null) {
                bd.distanceView.setText("");
            } else {
                double distance = geoInfo.getDistance();

                String distanceText;
                // Cases are tried from largest down: 1500.0 takes the extra-long format, 3.2 the
                // long one, and 0.25 the short one, scaled by 1000 to 250.
                if (distance >= 1000.0) {
                    distanceText = String.format(
                            ResourceHelper.getString(R.string.label_location_extra_long_distance_shorthand), distance);
                } else if (distance > 1.0) {
                    distanceText = String.format(
                            ResourceHelper.getString(R.string.label_location_long_distance_shorthand), distance);

                } else if (distance > 0.0) {
                    distanceText = String.format(ResourceHelper.getString(R.string.label_location_short_distance_shorthand), distance * 1000);
                } else if (DeviceLocator.getInstance().getCurrentLocation() != null) {
                    Location location = new Location("buddy");
                    location.setLongitude(geoInfo.getLongitude());
                    location.setLatitude(geoInfo.getLatitude());
                    distanceText = DeviceLocator.getInstance().getDistanceText(location);
                } else {
                    distanceText = "-";
                }

                bd.distanceView.setText(distanceText + "");
            }
        }
    }

    @Override
    public void onClick(Context context) {
        int buddyUserID = ((BuddyItem) getData()).getBuddyInfo().getUserId();

        /*
         * Modes 0 and 1 open the buddy info, any other mode opens the chat
         */
        if (displayMode != 0 && displayMode != 1) {
            BTChatActivity.startBuddyChat(context, buddyUserID);
        } else {
            ContactEvents.getInstance().getBuddyInfo().fire(buddyUserID);
        }
    }

    @Override
    public final void showMenu(View anchor, Context context) {
        RelativeLayout menuHost = ((BuddyItemView)anchor).getMenuHost();
        // Clears the menu from any earlier call, so repeated taps do not stack menus.
        menuHost.removeAllViews();
        BTInlineMenuView menuView = new BTInlineMenuView(context);
        menuView.setId(R.id.menuID);
        menuView.setCallback(menuCallback);
        
        // The third argument is the id passed to InlineMenuCallback: 2 sends a talk invitation, 1
        // opens the chat and 3 the buddy info. Items appear in the order added.
        menuView.addItem(ResourceHelper.getString(R.string.bt_call_free), R.drawable.drawer_call_icon, 2);
        menuView.addItem(ResourceHelper.getString(R.string.bt_message), R.drawable.drawer_message_icon,
                1);
        menuView.addItem(ResourceHelper.getString(R.string.bt_profile), R.drawable.drawer_info_icon,
                3);
        menuView.layoutItems();

        RelativeLayout.LayoutParams menuLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        menuLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        menuHost.addView(menuView, menuLayoutParams);
        Animation animation = AnimationUtils.loadAnimation(menuHost.getContext(), R.anim.alpha_in);
        menuHost.setAnimation(animation);
        menuHost.setVisibility(View.VISIBLE);

    }

    @Override
    public final void hideMenu(View anchor) {
        RelativeLayout menuHost = ((BuddyItemView)anchor).getMenuHost();

        // The fade-out is set before hiding. ClearAnimationRunnable drops it after 400 ms so the
        // finished animation does not stay attached to the host.
        Animation animation = AnimationUtils.loadAnimation(menuHost.getContext(), R.anim.alpha_out);
        menuHost.setAnimation(animation);
        menuHost.setVisibility(View.GONE);
        menuHost.removeAllViews();
        MainThread.getInstance().postDelayed(new ClearAnimationRunnable(this, menuHost), 400);

    }

    @Override
    protected final void addMenuItems(PopupMenu menu) {
        // Entries typed "online_buddy_i" get only the profile action 2; all others get only
        // delete, action 1. Both ids come back through onMenuAction.
        if (((BuddyItem) getData()).getType().equals("online_buddy_i")) {
            menu.addItem(R.string.label_web_view_profile, R.drawable.menu_delete, 2);
        } else {
            menu.addItem(R.string.label_delete, R.drawable.menu_delete, 1);
        }
    }

    @Override
    protected final void onMenuAction(int actionID) {
        BuddyItem data = ((BuddyItem) getData());
        int buddyUserID = data.getBuddyInfo().getUserId();

        switch (actionID) {
            case 1:
                // A user id of 0 makes this action do nothing; case 2 checks the same.
                if (buddyUserID != 0) {
                    // If the delete request is not sent, a network toast shows and no selection
                    // event fires, so listeners hear only of deletes that went out.
                    if (!RequestSender.getInstance().deleteBuddy(buddyUserID)) {
                        ToastManager.getInstance().showToast(
                                ResourceHelper.getString(R.string.text_please_check_network_connection));
                        break;
                    }
                    ContactEvents.getInstance().getLongPressMenuItemSelected()
                            .fire(new Pair<Integer, BuddyItem>(actionID, data));
                }
                break;
            case 2:
                if (buddyUserID != 0) {
                    ContactEvents.getInstance().getLongPressMenuItemSelected()
                            .fire(new Pair<Integer, BuddyItem>(actionID, data));
                }
                break;
            default:
                // Any id other than 1 or 2 is only logged.
                AppLog.error("Invalid option - BTRecentChatViewHost");
                break;

        }
    }

}
