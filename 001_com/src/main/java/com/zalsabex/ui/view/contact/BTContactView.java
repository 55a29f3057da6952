/*
 * Contacts tab that stacks a banner area above a weighted list and hands the list to a
 * ContactPresenter, which fills it and receives search queries. A loading indicator is shown until
 * data arrives. Showing the tab registers the presenter's listeners and rebuilds the banner, and
 * hiding it unregisters them and unpauses avatar loading. The group-sharing, top-contacts and
 * contact-information listeners are attached in onInstallBBNotification and detached in
 * onFreeBBNotification. onDestroy releases the presenter and the list before the base teardown
 * runs.
 */
package com.zalsabex.ui.view.contact;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.home.BTHomeTabView;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.media.AvatarManager;
import com.veltenex.media.PrivacyPrefs;
import com.veltenex.media.UnreadManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.core.event.BuzzEvents;
import com.veltenex.core.event.ContactEvents;
import com.veltenex.ui.control.BBActionBar;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.ResourceHelper;

public class BTContactView extends BTHomeTabView
{
    /**
     * Created in _createContentView. onViewInit hands it to the presenter and sets its scroll
     * listener.
     */
    protected ListView listView;
    private LinearLayout bannerContainer;
    /**
     * Set in onViewInit and cleared in onDestroy, which checks it for null first.
     */
    ContactPresenter contactController;

    long lastRefreshTime = 0;
    /**
     * While this is true, every onShowView shows the loading indicator again.
     */
    boolean loadingPending = true;

    /**
     * Passes false to the base constructor, then runs onViewInit itself so the presenter is
     * attached to the list during construction.
     */
    public BTContactView(Context context, boolean skipCreation) {
        super(context, false);
        this.onViewInit();
    }

    @Override
    protected View _createContentView(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        bannerContainer = new LinearLayout(context);
        bannerContainer.setOrientation(LinearLayout.VERTICAL);
        root.addView(bannerContainer);

        listView = new ListView(context);
        listView.setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_common_white_bg));
        // A transparent cache hint keeps scrolling from painting a solid color over the white
        // background.
        listView.setCacheColorHint(Color.argb(0,0,0,0));
        listView.setDivider(ResourceHelper.getDrawable(R.drawable.zalsabex_list_item_divider));
        listView.setDividerHeight(1);
        listView.setSelector(R.drawable.zalsabex_list_cell_bg);
        listView.setFastScrollEnabled(false);
        // Height 0 with weight 1 makes the list take whatever height the banner leaves. When a
        // banner appears, the list shrinks instead of being pushed off screen.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0
        );
        params.weight = 1;
        root.addView(listView, params);
        return root;
    }

    @Override
    protected int _getContentViewId() {
        // No layout resource is used, since the content is built in code by _createContentView.
        return 0;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();

        // The indicator is shown before the presenter exists, so it covers the first load.
        _displayOp("loading", true);

        // contact list controller
        contactController = new ContactPresenter();
        contactController.attach(listView, this);
        listView.setOnScrollListener(scrollListener);
    }

    @Override
    public final void configureActionBar(final BBActionBar actionBar) {
        super.configureActionBar(actionBar);
        actionBar.setTitle(ResourceHelper.getString(R.string.title_contacts));
        actionBar.addAction(new AddFriendsAction(this));
        // search filter
        actionBar.showSearchView();
        // Search-box text changes go to the same presenter that fills the list.
        actionBar.setQueryChangedListener(contactController);
        actionBar.setQueryChangedListener(contactController);
    }

    @Override
    public void onShowView() {
        super.onShowView();

        if (loadingPending) {
            _displayOp("loading", true);
        }

        // Paired with unregisterListeners in onHideView, so listeners are registered only while
        // the tab is visible.
        contactController.registerListeners();
        refreshBanner();
    }

    /**
     * First clears the new-buddy unread markers, then rebuilds the banner. If the "contact"
     * privacy flag is false, which is also the default, it shows an access-contacts prompt with an
     * OK button. Otherwise, if the buddy cache holds no buddies, it shows an add-friends banner.
     * In any other case the container stays empty.
     */
    final void refreshBanner() {
        UnreadManager.getInstance().clearByPrefix(UnreadManager.newAddedBuddyPrefix);
        // Emptied first so that repeated shows never stack banners.
        bannerContainer.removeAllViews();
        if(!PrivacyPrefs.getInstance()._getBoolean("contact", false)) {
            // With a non-null root, inflate attaches the layout to bannerContainer and returns the
            // container, so the lookups below search the container.
            View contentView = inflate(getContext(), R.layout.action_bar_item_type1, bannerContainer);
            TextView content = (TextView) contentView.findViewById(R.id.action_bar_item1_text);
            content.setCompoundDrawablesWithIntrinsicBounds(ResourceHelper.getDrawable(R.drawable.access_contacts_banner_icon), null, null, null);
            Button button = (Button) contentView.findViewById(R.id.action_bar_item1_button);
            button.setText(ResourceHelper.getString(R.string.bt_ok));
            content.setText(ResourceHelper.getString(R.string.label_access_contacts));
            button.setOnClickListener(new ContactTabClickListener(this));
        } else if(BuddyCache.getInstance().getBuddyCount() == 0) {
            View v = inflate(getContext(), R.layout.bb_add_friends_banner_layout, bannerContainer);
            v.setOnClickListener(new AddFriendClickListener(this));
        }
    }

    @Override
    public void onHideView() {
        super.onHideView();
        // hide progress HUD
        _hideOp();

        contactController.unregisterListeners();
        // Avatar loading is always left unpaused when the tab is hidden.
        AvatarManager.getInstance().setPaused(false);
    }

    @Override
    public void onDestroy() {
        // The null checks make a second onDestroy call harmless.
        if (contactController != null) {
            contactController.release();
            contactController = null;
        }

        if (listView != null) {
            // The scroll listener is detached before the list reference is dropped.
            listView.setOnScrollListener(null);
            listView = null;
        }
        AvatarManager.getInstance().setPaused(false);
        super.onDestroy();
    }

    /**
     * Field initializers run after super(...) returns but before this.onViewInit() in the
     * constructor, so onViewInit finds this listener already set.
     */
    private AbsListView.OnScrollListener scrollListener = new ContactScrollListener(this);

    private MainThreadSubscriber contactInfoListener = new ContactEventHandler(this);

    Listener groupChangeListener = new ContactSyncListener(this);

    Listener contactDataListener = new ScrollToHeaderListener(this);

    CancelableRunnable contactStatusListener = new ContactStartTask(this);

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        // Each add or subscribe here is undone with the same object in onFreeBBNotification, which
        // is why these listeners are kept in fields.
        ContactEvents.getInstance().getFbSharingInit().addListener(groupChangeListener);
        BuzzEvents.getInstance().getTopContactList().addListener(contactDataListener);
        EventBus2.getInstance().subscribe("contact_information_obtained", contactInfoListener);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        ContactEvents.getInstance().getFbSharingInit().removeListener(groupChangeListener);
        BuzzEvents.getInstance().getTopContactList().removeListener(contactDataListener);
        EventBus2.getInstance().unsubscribe("contact_information_obtained", contactInfoListener);
    }
}
