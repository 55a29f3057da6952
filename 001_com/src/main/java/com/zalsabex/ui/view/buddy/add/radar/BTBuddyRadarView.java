/*
 * Runs a screen that searches for nearby users. It checks that location is available and that the
 * user's privacy preference allows it, asks DeviceLocator for a location fix, passes that fix to
 * RadarManager, and lists the results through RadarListController. Search progress and results
 * arrive as bus events, handled by separate listener classes that keep a reference to this view
 * and read or write its package-private fields, such as waitingForResults, firstLoad, foundCount
 * and animating. An animated radar widget sits in radarLayout while searching and slides down once
 * users appear. When no users are listed, showState swaps the list for an empty view with a
 * message and an optional action button.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.autoupdate.AppUpdateManager;
import com.zalsabex.contact.RadarManager;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.zalsabex.locationservice.location.LocationResultListener;
import com.veltenex.callsignal.NetworkUtils;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.Subscriber;
import com.veltenex.geo.GeoPoint;
import com.veltenex.loop.MainThread;
import com.veltenex.media.PrivacyPrefs;
import com.veltenex.media.UiPrefs;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.Badge;
import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.util.AppLog;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TextUtil;
import com.veltenex.util.TimeUtils;

public class BTBuddyRadarView extends BBBaseCloseActionView {

    ListView userList;
    View emptyView;
    Button actionButton;
    RadarListController listController;

    /**
     * Delay in milliseconds before radarRunnable runs after a search starts. onViewInit replaces
     * it with the server value, which is given in seconds and multiplied by 1000.
     */
    int updateInterval = 5000;
    /**
     * Overwritten in onViewInit from AppUpdateManager.getRadarMaxKeepTime(). onRadarStopped
     * suppresses the network error toast when requestedCount equals this value.
     */
    int serverRadarMax = 30;
    /**
     * Timestamp in seconds from TimeUtils. It is reset when a search starts, when showUserList
     * finds users, and when the slide-down animation ends.
     */
    int lastUpdateTime;
    /**
     * True after construction and after each startRadar. While it stays true,
     * RadarFoundEventListener does not refresh the list. clearFirstLoad sets it to false.
     */
    boolean firstLoad;
    /**
     * Set through markFoundMessagePending. It lets onShowView show a found-count bubble that could
     * not be shown while the view was hidden, and onShowView resets it after handling it.
     */
    boolean pendingFoundMessage = false;
    /**
     * Last non-zero normal-user count reported by RadarFoundEventListener. A later report of zero
     * leaves it unchanged.
     */
    int foundCount = 0;
    /**
     * Toggled by onShowView and onHideView. RadarFoundEventListener shows bubbles only while it is
     * true.
     */
    boolean visible = true;

    /**
     * Limits the network error toast to once per search. startRadar sets it back to true.
     */
    private boolean showNetworkError = true;
    /**
     * Set by stopRadar and cleared again in onShowView.
     */
    boolean stopped;
    /**
     * True while a search is in progress. It is cleared by onRadarStopped and
     * stopWaitingForResults, and found events refresh the list only while it is true.
     */
    boolean waitingForResults = true;

    RelativeLayout radarLayout;
    /**
     * Stays null until the first startRadar creates a widget. The reference is kept after the
     * widget is detached, so the next start can cancel its search.
     */
    BBRadarAnimationView radarView = null;

    /**
     * Set when a new radar widget is added. showUserList clears it after starting the slide-down,
     * so each added widget slides down at most once. It is also passed to stopSearching.
     */
    boolean needsAnimation = false;
    /**
     * Tracks whether radarView is currently attached to radarLayout. removeRadarView and
     * startRadar keep it in step with addView and removeView.
     */
    boolean radarViewAdded = false;
    /**
     * Makes onRadarStopped switch the widget to its stopped state only once per search.
     */
    private boolean radarStopShown = false;
    /**
     * True while the slide-down animation runs. While it is set, the filter menu is not shown and
     * filter choices are ignored.
     */
    boolean animating = false;

    /**
     * Copied into requestedCount at construction and on every startRadar, so each search starts
     * from 15.
     */
    private static int defaultRadarCount = 15;
    int requestedCount;
    int pendingCount;
    private TextView resultText;

    private Badge allFilterItem;
    private Badge femaleFilterItem;
    private Badge maleFilterItem;
    
    
    /**
     * Creates every bus listener and action-bar badge up front, so register and unregister receive
     * the same objects. setWillNotDraw(false) lets this view's onDraw run.
     */
    public BTBuddyRadarView(Context context) {
        super(context);
        pendingCount = 0;
        requestedCount = defaultRadarCount;
        this.allFilterItem = new AllFilterAction(this);
        this.maleFilterItem = new MaleFilterAction(this);
        this.femaleFilterItem = new GenderFilterAction(this);
        this.filterMenuListener = new FilterMenuListener(this);
        this.firstLoad = true;
        this.stopped = false;

        this.radarMobileListener = new RadarFoundEventListener(this);
        this.userInfoListListener = new UserInfoListListener(this);
        this.genderIconListener = new GenderIconSetListener(this);
        this.restartListener = new RadarRestartListener(this);
        this.removedFromPoolListener = new RemovedFromPoolListener(this);
        this.appBackgroundListener = new AppBackgroundListener(this);
        this.serverResponseListener = new ServerResponseListener(this);
        this.radarStopListener = new RadarStopListener(this);

        setWillNotDraw(false);
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_buddy_radar;
    }


    /**
     * DeviceLocator receives it in requestUserInfo, and onDestroy removes it from there.
     */
    private LocationResultListener locationStateListener = new LocationStateListener(this);
    /**
     * startRadar posts it after updateInterval. stopRadar cancels it, and onDestroy cancels it and
     * sets it to null.
     */
    CancelableRunnable radarRunnable = new RadarRunnable(this);

    @Override
    public void onViewInit() {
        super.onViewInit();

        setCaption(ResourceHelper.getString(R.string.title_radar));

        // radar settings from the update configuration
        int serverUpdateInterval = AppUpdateManager.getInstance()._getInt("radar_update_interval", 5) * 1000;
        // _getInt falls back to 5, so with no server value the delay stays 5 × 1000 = 5000 ms.
        if (serverUpdateInterval != updateInterval) {
            updateInterval = serverUpdateInterval;
        }
        serverRadarMax = AppUpdateManager.getInstance().getRadarMaxKeepTime();
        userList = (ListView) findViewById(R.id.user_list);
        // Created here rather than in the constructor. attach gives the controller the list and
        // this view as its host, and showState, startRadar and showUserList rely on it afterwards.
        listController = new RadarListController();
        listController.attach(userList, this);
        resultText = (TextView) findViewById(R.id.text_result);
        emptyView = findViewById(R.id.empty_view);
        actionButton = (Button) findViewById(R.id.btn_action);
        radarLayout = (RelativeLayout) findViewById(R.id.relativeLayout);

        // Both start hidden, and showState later reveals them when there is nothing to list.
        emptyView.setVisibility(View.GONE);
        actionButton.setVisibility(View.GONE);

        // Restores the saved gender filter so that the action bar shows the matching badge from
        // the start.
        int filteredVal = UiPrefs.getInstance().getRadarGender();
        this.applyFilter(filteredVal);


        // if location service is enabled
        DeviceLocator.getInstance();
        // Location enabled and allowed starts a search, while enabled but not allowed shows 4101.
        // Otherwise the screen shows 4102 when DeviceLocator reports location as disabled, and
        // 4097 in the remaining case.
        if (DeviceLocator.isLocationEnabled()) {
            // if user options is ON, start radar
            // privacy pref defaults to true
            if (PrivacyPrefs.getInstance()._getBoolean("location", true)) {
                AppLog.info("start radar for the first time");
                startRadar();
            } else {
                this.showState(4101);
            }
        } else {
            // if location service is physically disabled
            DeviceLocator.getInstance();
            if (DeviceLocator.isLocationDisabled()) {
                this.showState(4102);
            } else {
                this.showState(4097);
            }
        }
    }

    MenuItemListener filterMenuListener;


    /**
     * Puts a single badge in the action bar: the male badge for 257, the female badge for 258, and
     * the all badge for any other value, including 259 from the menu.
     */
    final void applyFilter(int filter) {
        switch(filter) {
            case 257: // male
                this.m_actionBar.clearAll();
                this.m_actionBar.addAction(this.maleFilterItem);
                break;
            case 258: // female
                this.m_actionBar.clearAll();
                this.m_actionBar.addAction(this.femaleFilterItem);
                break;
            default:
                this.m_actionBar.clearAll();
                this.m_actionBar.addAction(this.allFilterItem);
                break;
        }
    }

    /**
     * Shows the empty view for the given state
     * when no users are listed
     */
    final void showState(int type) {

        // Does nothing when users are already listed, so a state message never covers shown
        // results. Otherwise it hides the list and button and shows the empty view before the
        // case-specific setup.
        if (this.listController == null || this.listController.getUserCount() <= 0) {
            this.actionButton.setVisibility(View.GONE);
            userList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            switch (type) {
                // Hides the empty view again, which leaves the list, the empty view and the button
                // all hidden.
                case 1211:
                    emptyView.setVisibility(View.GONE);
                    actionButton.setVisibility(View.GONE);
                    break;
                case 4097:
                // These cases show a message with no button and detach the radar widget.
                case 4103:
                    resultText.setCompoundDrawablesWithIntrinsicBounds(null, ResourceHelper.getDrawable(R.drawable.location_img), null, null);
                    resultText.setBackgroundColor(Color.WHITE);
                    resultText.setText(R.string.label_unable_get_location);
                    this.removeRadarView();
                    break;
                // Unlike the other cases, the radar widget stays attached, because onRadarStopped
                // calls stopSearching on it.
                case 4098: // no network
                    this.resultText.setBackgroundColor(Color.TRANSPARENT);
                    this.onRadarStopped();
                    break;
                case 4099:
                case 4100:
                    resultText.setCompoundDrawablesWithIntrinsicBounds(null, ResourceHelper.getDrawable(R.drawable.location_img), null, null);
                    resultText.setText(TextUtil.getLocationHint());
                    resultText.setBackgroundColor(Color.WHITE);
                    actionButton.setVisibility(View.VISIBLE);
                    // This button opens the system location source settings.
                    actionButton.setOnClickListener(new LocationSettingsClickListener(this));

                    this.removeRadarView();
                    break;
                case 4101: // location option turned off by the user
                    resultText.setCompoundDrawablesWithIntrinsicBounds(null, ResourceHelper.getDrawable(R.drawable.location_img), null, null);
                    resultText.setBackgroundColor(Color.WHITE);
                    resultText.setText(R.string.label_turn_on_location_tips);
                    actionButton.setVisibility(View.VISIBLE);
                    // This button turns the location preference on and starts a new search.
                    actionButton.setOnClickListener(new EnableLocationClickListener(this));
                    this.removeRadarView();
                    break;
                case 4102: // location service disabled
                    resultText.setCompoundDrawablesWithIntrinsicBounds(null, ResourceHelper.getDrawable(R.drawable.location_img), null, null);
                    resultText.setText(R.string.label_radar_location_off);
                    resultText.setBackgroundColor(Color.WHITE);
                    actionButton.setVisibility(View.VISIBLE);
                    // This button also opens the location source settings, through a separate
                    // listener class.
                    actionButton.setOnClickListener(new LocationSettingsButtonListener(this));
                    this.removeRadarView();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Detaches the widget but keeps the reference, so startRadar can cancel that widget's search
     * before replacing it.
     */
    private void removeRadarView(){
        if (this.radarView != null) {
            if (this.radarViewAdded) {
                this.radarLayout.removeView(radarView);
                this.radarViewAdded = false;
            }
        }
    }

    /**
     * Starts the radar search if location is enabled
     * and allowed by the user
     */
    final void startRadar(){
        // Returns quietly when the activity is gone or finishing, when location is off, or when
        // the privacy preference is false.
        if (this.getActivity() != null && !this.getActivity().isFinishing()) {
            DeviceLocator.getInstance();
            if (DeviceLocator.isLocationEnabled()) {
                if (PrivacyPrefs.getInstance()._getBoolean("location", true)) {
                    // Resets the state for this search: request count, the one-time network toast,
                    // list contents, the stop guard, the waiting flag, the timestamp and the
                    // first-load flag.
                    this.requestedCount = defaultRadarCount;
                    this.showNetworkError = true;

                    this.listController.clearUsers();
                    // After this call radarViewAdded is always false, so the block below builds a
                    // fresh radar widget on every start.
                    this.removeRadarView();

                    this.radarStopShown = false;
                    this.waitingForResults = true;
                    this.lastUpdateTime = TimeUtils.getCurrentSeconds();

                    this.firstLoad = true;

                    // add the radar view if not added yet
                    if(!radarViewAdded){
                        RelativeLayout.LayoutParams radarLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        radarLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

                        if (radarView != null) {
                            // The old widget's search is cancelled before the widget is dropped.
                            radarView.cancelSearch();
                        }

                        radarView = new BBRadarAnimationView(getActivity());
                        radarLayout.addView(radarView, radarLayoutParam);

                        emptyView.setVisibility(View.GONE);
                        actionButton.setVisibility(View.GONE);

                        needsAnimation = true;
                        radarViewAdded = true;
                    }
                    /**
                     * No Network Available 
                     */
                    if (!NetworkUtils.isConnected()) {
                        // The list was just cleared, so the no-network state is always applied
                        // here.
                        this.showState(4098);
                    } else {
                        this.requestUserInfo();
                        // Cancels any earlier post before posting again, so only one radarRunnable
                        // is pending.
                        MainThread.getInstance().cancel(radarRunnable);
                        MainThread.getInstance().postDelayed(radarRunnable, updateInterval);
                        radarRunnable.enableRunnable();
                    }
                }
            }
        }
    }

    @Override
    public void onShowView() {
        super.onShowView();

        this.visible = true;
        this.stopped = false;

        // Replays the bubble that was deferred while the view was hidden. One user uses the
        // singular string, more users use the formatted plural, and here showBubble receives true.
        if (pendingFoundMessage) {
            if (foundCount > 0) {
                if (foundCount == 1) {
                    this.radarView.showBubble(ResourceHelper.getString(R.string.bt_radar_person_found), true);
                } else {
                    this.radarView.showBubble(ResourceHelper.getFormattedString(R.string.bt_radar_people_found,
                            Integer.valueOf(foundCount)), true);
                }
            }
            pendingFoundMessage = false;
        }
    }

    @Override
    public void onHideView() {
        super.onHideView();

        // With visible false, RadarFoundEventListener stops showing bubbles, and the current
        // bubble is cleared.
        this.visible = false;
        if (this.radarView != null) {
            this.radarView.clearBubble();
        }
    }

    /**
     * Requests location updates for the radar
     */
    final void requestUserInfo() {
        AppLog.info("request user info!!!!!!!!!!!!!!!!!!");

        // Switches DeviceLocator to active requesting and subscribes locationStateListener,
        // through which the location result returns.
        DeviceLocator lp2 = DeviceLocator.getInstance();
        lp2.setPassive(false);
        lp2.setRequesting(true);
        lp2.addListener(this.locationStateListener);
    }

    /**
     * Ends waiting for results. Example: with requestedCount 15 and serverRadarMax 30, the network
     * toast appears on the first stop of a search only, and the widget's stopped state is likewise
     * applied once per search.
     */
    final void onRadarStopped() {
        this.waitingForResults = false;
        if (this.requestedCount != serverRadarMax && this.showNetworkError) {
            ToastManager.getInstance().showToastWithLogRes(R.string.hud_error_network);
            this.showNetworkError = false;
        }

        if (!this.radarStopShown) {
            this.radarStopShown = true;
            this.radarView.stopSearching(this.needsAnimation);
        }
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        // The two network events come from the network bus; the other topics use the default bus.
        register("core_on_network_available", this.networkAvailableListener, BusType.NETWORK_BUS);
        register("core_on_network_unavailable", this.networkUnavailableListener, BusType.NETWORK_BUS);

        register("user_info_list", this.userInfoListListener);
        register("on_radar_gender_icon_set", this.genderIconListener);
        register("on_radar_restart", this.restartListener);
        register("on_radar_stop", this.radarStopListener);
        register("on_radar_mobile", this.radarMobileListener);
        register("on_radar_removed_from_pool", this.removedFromPoolListener);
        register("on_app_enter_background", this.appBackgroundListener);
        register("on_radar_server_response", this.serverResponseListener, BusType.NETWORK_BUS);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        // Mirrors onInstallBBNotification topic by topic, with the same listener objects and bus
        // types.
        unregister("core_on_network_available", this.networkAvailableListener, BusType.NETWORK_BUS);
        unregister("core_on_network_unavailable", this.networkUnavailableListener, BusType.NETWORK_BUS);
        unregister("user_info_list", this.userInfoListListener);
        unregister("on_radar_gender_icon_set", this.genderIconListener);
        unregister("on_radar_restart", this.restartListener);
        unregister("on_radar_removed_from_pool", this.removedFromPoolListener);
        unregister("on_radar_stop", this.radarStopListener);
        unregister("on_radar_mobile", this.radarMobileListener);
        unregister("on_app_enter_background", this.appBackgroundListener);
        unregister("on_radar_server_response", this.serverResponseListener, BusType.NETWORK_BUS);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The location listener is removed so DeviceLocator no longer holds this view.
        DeviceLocator.getInstance().removeListener(this.locationStateListener);
        // Clears RadarManager's results, cancels the pending runnable, and drops the controller,
        // which showUserList, showState and RadarFoundEventListener check for null.
        RadarManager.getInstance().clearResults();


        if(radarRunnable !=null){
            radarRunnable.cancelRunnable();
            radarRunnable = null;
        }
        this.listController = null;

        if (this.radarView != null) {
            this.radarView.cancelSearch();
        }
    }

    /**
     * Shows the gender filter menu below the given anchor
     */
    static void showGenderFilterMenu(BTBuddyRadarView view, View anchor) {
        // Does nothing while the slide-down runs. Each menu item carries its filter code as data
        // (257, 258 or 259), and FilterMenuListener receives that code.
        if (!view.animating) {
            PopupMenu menu = new PopupMenu(view.getActivity());
            menu.addItem(R.string.bt_look_around_males, -999, Integer.valueOf(257));
            menu.addItem(R.string.bt_look_around_females, -999, Integer.valueOf(258));
            menu.addItem(R.string.bt_look_around_all, -999, Integer.valueOf(259));
            menu.setCallback(view.filterMenuListener);
            menu.buildDropdownMenu();
            menu.showAtViewByMode(anchor);
        }
    }

    /**
     * Hands the location fix to RadarManager, which starts the server search.
     */
    static void sendRadarInfo(BTBuddyRadarView view, GeoPoint location) {
        AppLog.info("location got, send radar info!!!!!!!!!");
        RadarManager.getInstance().startSearch(location);
    }

    /**
     * Refreshes the user list and moves the radar down
     * once users are found
     */
    static void showUserList(BTBuddyRadarView view, boolean showTop) {
        // Rebuilds the list through the controller. Once users exist, it shows the list and slides
        // a newly added widget down by half of radarLayout's measured height over 2000 ms with a
        // bounce; for example, a 600 px layout moves the widget 300 px.
        if (view.listController != null) {
            view.listController.refreshSelection(showTop);

            if (view.listController.getUserCount() > 0) {
                view.emptyView.setVisibility(View.GONE);
                view.actionButton.setVisibility(View.GONE);
                view.userList.setVisibility(View.VISIBLE);

                view.lastUpdateTime = TimeUtils.getCurrentSeconds();
                if ((view.radarView != null) && ((view.needsAnimation) && (view.radarViewAdded))) {
                    int radarViewHeight = view.radarLayout.getMeasuredHeight();
                    TranslateAnimation senderAnim = new TranslateAnimation(0, 0, 0, radarViewHeight / 2);
                    senderAnim.setDuration(2000);
                    // Fill-after keeps the widget at its moved position until
                    // RadarShrinkAnimationListener repositions it through its layout.
                    senderAnim.setFillAfter(true);
                    senderAnim.setInterpolator(new BounceInterpolator());
                    senderAnim.setAnimationListener(new RadarShrinkAnimationListener(view));
                    view.radarView.startAnimation(senderAnim);
                    view.needsAnimation = false;
                }
            }
        }
    }

    /**
     * Each of these three helpers sets one flag and returns the flag's new value: false here, true
     * for the pending message, and false for first load.
     */
    static boolean stopWaitingForResults(BTBuddyRadarView view, boolean value) {
        view.waitingForResults = false;
        return false;
    }

    static boolean markFoundMessagePending(BTBuddyRadarView view, boolean value) {
        view.pendingFoundMessage = true;
        return true;
    }

    static boolean clearFirstLoad(BTBuddyRadarView view, boolean value) {
        view.firstLoad = false;
        return false;
    }

    static void stopRadar(BTBuddyRadarView view) {
        // onShowView clears stopped again but does not repost the runnable.
        view.stopped = true;
        view.radarRunnable.cancelRunnable();
    }

    /**
     * Created in the constructor. The location retry and network listeners below are created as
     * field initializers instead.
     */
    private MainThreadSubscriber radarMobileListener;
    private MainThreadSubscriber userInfoListListener;
    private MainThreadSubscriber genderIconListener;
    private MainThreadSubscriber restartListener;
    private MainThreadSubscriber removedFromPoolListener;
    
    private MainThreadSubscriber appBackgroundListener;
    private Subscriber serverResponseListener;
    private MainThreadSubscriber radarStopListener;

    MainThreadSubscriber locationRetryListener = new LocationRetryListener(this);
    private MainThreadSubscriber networkAvailableListener = new NetworkAvailableListener(this);
    private MainThreadSubscriber networkUnavailableListener = new NetworkUnavailableListener(this);
    
    

    
}
