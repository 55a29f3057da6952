/*
 * Builds the options of a post's popup menu from the current user's role and the post's state, and
 * turns a chosen option back into an action on BTBarPostInfo. setMenuView must run before
 * enableOption, because enableOption reads the menu reference that setMenuView sets. The menu is
 * held weakly, so options are silently skipped once it has been collected. Each option constant
 * serves both as the item id given to the menu and as the key that onMenuItemClick switches on.
 */
package com.zalsabex.bars.ui.posts;

import android.content.Context;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.manager.BTBarManager;
import com.veltenex.manager.UserSession;
import com.veltenex.util.Logger;
import com.veltenex.ui.control.MenuItemClickListener;
import com.veltenex.ui.control.PopupMenu;

import java.lang.ref.WeakReference;

public class BTBarPostsMenuDelegate implements MenuItemClickListener {
    private Context context = null;
    private BTBarPostInfo mBTBarPostInfo = null;
    /**
     * Held weakly so the delegate does not keep the popup alive; it is checked for null in
     * enableOption before each add.
     */
    private WeakReference<PopupMenu> mPopFullScreenMenu;
    /**
     * Item ids. enableOption maps each one to a label and onMenuItemClick maps it to a
     * BTBarPostInfo call, so a new option needs a case in both switches.
     */
    public static final int OPTION_DELETE = 1;
    public static final int OPTION_MARK_AS_STICKY = 2;
    public static final int OPTION_MARK_AS_EDITOR_CHOICE = 3;
    public static final int OPTION_EDIT = 4;
    public static final int OPTION_REPORT = 5;
    public static final int OPTION_UNMARK_STICKY = 6;
    public static final int OPTION_UNMARK_EDITOR_CHOICE = 7;
    public static final int OPTION_REPLY = 8;
    public static final int OPTION_SHARE = 9;
    public static final int OPTION_LIKE = 10;
    public static final int OPTION_MARK_AS_FULL_STICKY = 11;
    public static final int OPTION_UNMARK_FULL_STICKY = 12;

    public BTBarPostsMenuDelegate(Context c, BTBarPostInfo info) {
        context = c;
        mBTBarPostInfo = info;
    }

    public void setMenuView(PopupMenu view) {
        mPopFullScreenMenu = new WeakReference<>(view);

        // Moderator status comes from BTBarManager.isOwnerOrAdmin; authorship compares the post's
        // author id with the signed-in user id.
        boolean isModerator = BTBarManager.isOwnerOrAdmin(mBTBarPostInfo.getBarId(), UserSession.currentUserId.intValue());
        boolean isAuthor = mBTBarPostInfo.getAuthorId() == UserSession.currentUserId.intValue();
        boolean isFirstFloor = mBTBarPostInfo.isFirstFloor();

        // Items appear in call order, so Like and Reply always come first, then Share on the first
        // floor, then the role-based options.
        enableOption(OPTION_LIKE);
        enableOption(OPTION_REPLY);
        if (isFirstFloor) {
            enableOption(OPTION_SHARE);
        }
        // Moderators may edit or delete any post; the sticky and editor-choice actions are offered
        // only for the first-floor post.
        if (isModerator) {
            enableOption(OPTION_EDIT);
            enableOption(OPTION_DELETE);

            if (isFirstFloor) {
                if (mBTBarPostInfo.isEditorChoice()) {
                    enableOption(OPTION_UNMARK_EDITOR_CHOICE);
                }
                else {
                    enableOption(OPTION_MARK_AS_EDITOR_CHOICE);
                }
                // Sticky and full sticky are offered as alternatives. With neither set, both mark
                // options appear; with one set, only its unmark option appears; with both set,
                // both unmark options appear.
                if (mBTBarPostInfo.isSticky()) {
                    enableOption(OPTION_UNMARK_STICKY);
                }
                else if(!mBTBarPostInfo.isFullSticky()){
                    enableOption(OPTION_MARK_AS_STICKY);
                }
                if (mBTBarPostInfo.isFullSticky()){
                    enableOption(OPTION_UNMARK_FULL_STICKY);
                }else if (!mBTBarPostInfo.isSticky()){
                        enableOption(OPTION_MARK_AS_FULL_STICKY);
                }

            }
        }
        else {
            // Without moderator rights, the author may edit or delete their own post, and any
            // other user may only report it.
            if (isAuthor) {
                enableOption(OPTION_EDIT);
                enableOption(OPTION_DELETE);
            }
            else {
                enableOption(OPTION_REPORT);
            }
        }
    }

    /**
     * Adds one item whose label comes from the option and whose id is the option itself; nothing
     * is added if the menu has been collected.
     */
    public void enableOption(int option) {
        PopupMenu view = mPopFullScreenMenu.get();
        if (view != null) {
            int resId = -1;

            switch (option) {
                case OPTION_DELETE:
                    resId = R.string.label_delete;
                    break;
                case OPTION_MARK_AS_STICKY:
                    resId = R.string.bt_bar_mark_as_sticky;
                    break;
                case OPTION_MARK_AS_EDITOR_CHOICE:
                    resId = R.string.bt_bar_mark_as_editor_choice;
                    break;
                case OPTION_EDIT:
                    resId = R.string.bt_edit;
                    break;
                case OPTION_REPORT:
                    resId = R.string.bt_report;
                    break;
                case OPTION_UNMARK_STICKY:
                    resId = R.string.bt_bar_un_mark_sticky;
                    break;
                case OPTION_UNMARK_EDITOR_CHOICE:
                    resId = R.string.bt_bar_un_mark_editor_choice;
                    break;
                case OPTION_REPLY:
                    resId = R.string.label_reply;
                    break;
                case OPTION_SHARE:
                    resId = R.string.bt_share;
                    break;
                case OPTION_LIKE:
                    // The like label toggles. On the first floor it follows whether the thread is
                    // liked, on other floors whether this post is liked, so the same OPTION_LIKE
                    // reads either Like or Unlike.
                    if (mBTBarPostInfo.isFirstFloor()) {
                        if (mBTBarPostInfo.isThreadLiked()) {
                            resId = R.string.label_unlike;
                        }
                        else {
                            resId = R.string.label_like;
                        }
                    }
                    else {
                        if (mBTBarPostInfo.isLikingPost()) {
                            resId = R.string.label_unlike;
                        }
                        else {
                            resId = R.string.label_like;
                        }
                    }
                    break;
                case OPTION_MARK_AS_FULL_STICKY:
                    resId = R.string.bt_bar_mark_as_full_sticky;
                    break;
                case OPTION_UNMARK_FULL_STICKY:
                    resId = R.string.bt_bar_unmark_full_sticky;
                    break;
                default:
                    Logger.log("Unknown option=" + option);
                    break;
            }

            view.addItemWithoutIcon(resId, option);
        }
    }

    @Override
    public void onMenuItemClick(Object menuItem) {
        // menuItem must be an Integer option id, since any other type throws ClassCastException
        // here; an unknown id is only logged.
        int option = ((Integer) menuItem).intValue();
        switch (option) {
            case OPTION_DELETE:
                mBTBarPostInfo.delete(context);
                break;
            case OPTION_MARK_AS_STICKY:
                mBTBarPostInfo.markAsSticky();
                break;
            case OPTION_MARK_AS_EDITOR_CHOICE:
                mBTBarPostInfo.markAsEditorChoice();
                break;
            case OPTION_EDIT:
                mBTBarPostInfo.edit();
                break;
            case OPTION_REPORT:
                mBTBarPostInfo.report();
                break;
            case OPTION_UNMARK_STICKY:
                mBTBarPostInfo.unMarkSticky();
                break;
            case OPTION_UNMARK_EDITOR_CHOICE:
                mBTBarPostInfo.unMarkEditorChoice();
                break;
            case OPTION_REPLY:
                mBTBarPostInfo.reply();
                break;
            case OPTION_SHARE:
                mBTBarPostInfo.share();
                break;
            case OPTION_LIKE:
                // like() serves both the Like and the Unlike label, so liking and unliking go
                // through the same call.
                mBTBarPostInfo.like();
                break;
            case OPTION_MARK_AS_FULL_STICKY:
                mBTBarPostInfo.markAsFullSticky();
                break;
            case OPTION_UNMARK_FULL_STICKY:
                mBTBarPostInfo.unMarkFullSticky();
                break;
            default:
                Logger.log("Catch unhandled option=" + option);
                break;
        }
    }
}
