/*
 * Backs the popup of actions on one user in a bar. setMenuView picks options from the target's
 * role and the current user's ownership, and enableOption adds each option as a menu item tagged
 * with its OPTION_ number. onMenuItemClick turns the tag back into an action: opening the profile
 * or the kick or ban screen, or starting an UpdateAdminRequest. The bar, user id and name come
 * from the constructor or setInfo and must be set before setMenuView, which reads them.
 */
package com.zalsabex.bars.ui.posts;

import android.content.Context;

import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.network.bar.UpdateAdminRequest;
import com.zalsabex.bars.ui.kick.BTBarKickBanActivity;
import com.zalsabex.bars.util.ActivityLauncher;
import com.veltenex.manager.UserSession;
import com.veltenex.ui.control.MenuItemClickListener;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.util.Logger;

import java.lang.ref.WeakReference;

public class BTBarUserMenuDelegate
    implements MenuItemClickListener
{

    public static final int OPTION_BAN = 3;
    public static final int OPTION_KICK = 2;
    public static final int OPTION_PROMOTE_ADMIN = 4;
    public static final int OPTION_REMOVE_ADMIN = 5;
    public static final int OPTION_VIEW_PROFILE = 1;
    private int barId;
    private Context context;
    /**
     * Held weakly so the delegate does not keep the popup alive; enableOption adds nothing once it
     * is gone, and setMenuView must run first because the field starts null.
     */
    private WeakReference mPopFullScreenMenu;
    private int userId;
    private String userName;

    public BTBarUserMenuDelegate(Context context)
    {
        this.context = context;
    }

    public BTBarUserMenuDelegate(Context context, int barId, int userId, String userName)
    {
        this.context = context;
        setInfo(barId, userId, userName);
    }

    public void enableOption(int option)
    {
        PopupMenu popupMenu = (PopupMenu)mPopFullScreenMenu.get();
        if (popupMenu != null)
        {
            int resId = -1;
            switch (option)
            {
            default:
                Logger.error((new StringBuilder()).append("Unknown option=").append(option).toString(), new Object[0]);
                break;

            case OPTION_VIEW_PROFILE:
                resId = com.zalsabex.bars.R.string.label_web_view_profile;
                break;

            case OPTION_KICK:
                resId = com.zalsabex.bars.R.string.bt_bar_kick;
                break;

            case OPTION_BAN:
                resId = com.zalsabex.bars.R.string.bt_bar_ban;
                break;

            case OPTION_PROMOTE_ADMIN:
                resId = com.zalsabex.bars.R.string.bt_bar_promote_to_admin;
                break;

            case OPTION_REMOVE_ADMIN:
                resId = com.zalsabex.bars.R.string.bt_bar_remove_admin;
                break;
            }
            // The option number is stored as the item's tag, and onMenuItemClick gets it back as
            // an Integer.
            popupMenu.addItemWithoutIcon(resId, Integer.valueOf(option));
        }
    }

    public void onMenuItemClick(Object obj)
    {
        int option = ((Integer)obj).intValue();
        switch (option)
        {
        default:
            Logger.error((new StringBuilder()).append("Catch unhandled option=").append(option).toString(), new Object[0]);
            break;

        case OPTION_VIEW_PROFILE:
            ActivityLauncher.userProfile(context, userId);
            break;

        case OPTION_KICK:
            // The boolean picks the kick form (true) or the ban form (false) of the same screen.
            BTBarKickBanActivity.navigate(context, true, barId, userId, userName);
            break;

        case OPTION_BAN:
            BTBarKickBanActivity.navigate(context, false, barId, userId, userName);
            break;

        // 0 promotes the user to admin, 1 takes the admin role away
        case OPTION_PROMOTE_ADMIN:
            new UpdateAdminRequest(barId, userId, 0, userName).start();
            break;

        case OPTION_REMOVE_ADMIN:
            new UpdateAdminRequest(barId, userId, 1, userName).start();
            break;
        }
    }

    public void setInfo(int barId, int userId, String userName)
    {
        this.barId = barId;
        this.userId = userId;
        this.userName = userName;
    }

    /**
     * Example: a normal, unbanned target viewed by the bar owner gets view profile, ban, kick and
     * promote, in that order. A banned target gets neither kick nor ban.
     */
    public void setMenuView(PopupMenu popupMenu)
    {
        mPopFullScreenMenu = new WeakReference(popupMenu);
        enableOption(OPTION_VIEW_PROFILE);
        if (!BTBarManager.isBanned(barId, userId))
        {
            // Owners and admins cannot be banned from this menu, and only normal members can be
            // kicked.
            if (!BTBarManager.isOwnerOrAdmin(barId, userId))
            {
                enableOption(OPTION_BAN);
            }
            if (BTBarManager.isNormal(barId, userId))
            {
                enableOption(OPTION_KICK);
            }
        }
        // only the bar owner can change admin roles
        boolean owner = BTBarManager.isOwner(barId, UserSession.currentUserId);
        if (owner && BTBarManager.isAdmin(barId, userId))
        {
            enableOption(OPTION_REMOVE_ADMIN);
        }
        if (owner && BTBarManager.isNormal(barId, userId))
        {
            enableOption(OPTION_PROMOTE_ADMIN);
        }
    }
}
