/*
 * Builds a bottom popup that holds a tabbed pager, and acts as that pager's adapter. The three
 * page views it hands out are long-lived and created in the constructor. Callers push data in
 * through setUserList, setVipList, setGuardians and addGift, which forward to the user, guardian
 * and gift views. The popup opens with showOnlineTab or showGuardianTab. The popup window is
 * created on the first show and reused afterwards, and dismissPopup only hides it. In DJ mode a
 * gift page sits between the online list and the guardian page, which shifts the guardian page's
 * index from 1 to 2.
 */
package com.ixtefen.android.talktalk.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixtefen.android.talktalk.plugin.IdRes;
import com.ixtefen.android.talktalk.plugin.LayoutRes;
import com.ixtefen.android.talktalk.plugin.StringRes;
import com.ixtefen.android.talktalk.plugin.StyleRes;
import com.ixtefen.android.talktalk.plugin.data.GiftData;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.data.UserSession;
import com.ixtefen.android.talktalk.plugin.data.VipUser;
import com.ixtefen.android.talktalk.plugin.util.DisplayUtils;
import com.ixtefen.android.talktalk.protocol.ChannelWeeklyTopGuardians;

import java.util.List;

/**
 * Pager adapter backing the viewer popup: page 0 is the online user list, only for a DJ page 1 is
 * the gift layout, and the last page is the weekly top guardians.
 */
public class TTViewerManager extends PagerAdapter {

    private TTMobileUserView userView;
    private TTMobileGuardianView guardianView;

    /**
     * Application context, used to build the page views and read title strings; the activity
     * itself is used only to inflate the popup layout and take its decor view.
     */
    private Context context;
    private View popupView;
    private PopupWindow popupWindow;

    private TTViewPager pager;
    /**
     * Anchor for showAtLocation, kept from the constructor so the popup can be shown later without
     * the activity.
     */
    private View decorView;
    private TTDjGiftLayout giftLayout;
    private int djId;
    /**
     * Read by getCount and therefore by every index check; giftLayout is built only when it is
     * true.
     */
    boolean isDj = false;

    public TTViewerManager(boolean isDJ, Activity activity, UserSession session) {
        decorView = activity.getWindow().getDecorView();
        context = activity.getApplicationContext();
        isDj = isDJ;

        popupView = LayoutInflater.from(activity).inflate(LayoutRes.viewer_management_popup, null);

        pager = (TTViewPager) popupView.findViewById(IdRes.pager);
        pager.setAdapter(this);

        userView = new TTMobileUserView(context);
        guardianView = TTMobileGuardianView_.build(context);
        // The offscreen limit is one less than getCount, so every page stays attached once created.
        pager.setOffscreenPageLimit(isDj ? 2 : 1);

        // For a non-DJ session djId stays 0 and giftLayout stays null, which is what addGift tests
        // for.
        if (isDJ) {
            djId = session.getDjId();
            userView.setIsDJ(true, djId);
            giftLayout = TTDjGiftLayout_.build(context);
        }
        guardianView.setIsDJ(isDJ);
    }

    @Override
    public int getCount() {
        // Must agree with instantiateItem: the gift page exists only when giftLayout does, and the
        // guardian page comes last.
        return isDj ? 3 : 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the page view itself, so identity decides the match.
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The last index is checked first, so with two pages position 1 is the guardian title, and
        // "gift" is returned only when there are three pages.
        if (position == getCount() - 1) {
            return context.getString(StringRes.tt_guardian);
        }
        switch (position) {
            case 0:
                return context.getString(StringRes.tt_online);
            case 1:
                return context.getString(StringRes.tt_gift);
            default:
                return String.valueOf(position);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Uses the same ordering as getPageTitle so titles and views line up: for a viewer
        // getCount is 2, position 1 takes this branch, and the gift case is never reached.
        if (position == getCount() - 1) {
            container.addView(guardianView);
            return guardianView;
        }
        switch (position) {
            case 0:
                container.addView(userView);
                return userView;
            case 1:
                container.addView(giftLayout);
                return giftLayout;
        }
        return super.instantiateItem(container, position);
    }

    public final void refresh(){
        if(userView!= null){
            userView.stop();
        }
    }

    public final void showOnlineTab() {
        showPopup();
        pager.setCurrentItem(0);
    }


    private void showPopup() {
        // Window settings and the tab runnable are applied only on the first call; later calls
        // reuse the same window.
        if (popupWindow == null) {
            // Full screen width and half the screen height, e.g. a 1080x1920 screen gives a
            // 1080x960 panel.
            popupWindow = new PopupWindow(
                    popupView,
                    DisplayUtils.getScreenWidth(),
                    DisplayUtils.getScreenHeight() / 2);
            // A non-null background together with outside-touchable and focusable lets a touch
            // outside the panel or Back dismiss it.
            popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context,
                    android.R.color.transparent)));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                popupWindow.setElevation(10);
            }
            popupWindow.setAnimationStyle(StyleRes.UserPopupAnimation);

            TabLayout tabs = (TabLayout) popupView.findViewById(IdRes.pagerTabLayout);
            // Posted to the tab layout's queue, so it runs after the current UI work rather than
            // during window setup.
            tabs.post(new ShowTabRunnable(this, tabs));
        }
        // showAtLocation on a window that is already showing throws, so a visible popup is left as
        // is.
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(decorView, Gravity.BOTTOM, 0, 0);
        }

    }

    public final void setGuardians(ChannelWeeklyTopGuardians guardians) {
        guardianView.setGuardians(guardians);
    }

    public final void showGuardianTab() {
        // The pager lives inside popupView, so the page can be selected before the window appears.
        pager.setCurrentItem(getCount() - 1);
        showPopup();
    }

    public final void setUserList(List<Participant> list) {
        if (userView != null) userView.setUserList(list);
    }

    public final void setVipList(List<VipUser> list) {
        if (userView != null) userView.setVIPList(list);
    }

    public final void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
    }

    public final void addGift(GiftData gift) {
        // Does nothing for non-DJ managers, where giftLayout is null, and for gifts flagged
        // hidden.
        if(giftLayout !=null && !gift.isHidden()){
            giftLayout.addGift(gift);
        }
    }


    /**
     * One listener serves both lists, so taps on the online page and the guardian page reach the
     * same handler.
     */
    public final void setOnUserClickListener(OnUserClickListener listener) {
        userView.setOnUserClicked(listener);
        guardianView.setOnUserClicked(listener);
    }

}
