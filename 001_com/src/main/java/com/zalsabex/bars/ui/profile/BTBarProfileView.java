/*
 * Shows one bar's profile page and lets the bar's owners or admins edit it. The constructor loads
 * the stored bar row into a State object and builds a host section from it. onViewInit draws that
 * default, loads member ids for the preview, and starts network requests for admins, audit info,
 * bar info and, when needed, the member list. Each request id is added to the subscriber for that
 * reply, and each handler writes to the database or to State and then calls updateUI. Edits arrive
 * through PROFILE_TEXT_EDIT and are sent by submitModification once any changed images have
 * uploaded.
 */
package com.zalsabex.bars.ui.profile;

import a.m;
import a.p;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.bars.R;
import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.event.KickOrBanEvent;
import com.zalsabex.bars.event.MemberRoleEvent;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarCache;
import com.zalsabex.bars.manager.BTBarImageManager;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.network.ApplyUpdateBarRequest;
import com.zalsabex.bars.network.GetAdminListRequest;
import com.zalsabex.bars.network.GetBarAuditInfoRequest;
import com.zalsabex.bars.network.GetBarInfoRequest;
import com.zalsabex.bars.network.GetCategoryRequest;
import com.zalsabex.bars.network.GetMemberListRequest;
import com.zalsabex.bars.network.JoinBarRequest;
import com.zalsabex.bars.network.LeaveBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.orm.dao.BarMemberDao;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.subscriber.BTBarEventFreeSubscriber;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.zalsabex.bars.ui.BTBarBaseActivity;
import com.zalsabex.bars.ui.actiondelegate.BTBarToastActionDelegate;
import com.zalsabex.bars.ui.widgets.BTBarDeletedWarningBox;
import com.veltenex.account.UserSession;
import com.veltenex.common.RequestId;
import com.veltenex.helper.DimenUtil;
import com.veltenex.helper.ResourceUtil;
import com.veltenex.local.event.EventRegistry;
import com.veltenex.media.UserInfoManager;
import com.veltenex.manager.ui.ImagePicker;
import com.veltenex.manager.ui.ToastHelper;
import com.veltenex.manager.upload.ImageUploader;
import com.veltenex.bus.BusEventCallback;
import com.veltenex.bus.core.BusEvent;
import com.veltenex.bus.core.EventBus2;
import com.veltenex.bus.core.EventBusType;
import com.veltenex.bus.core.EventSubscriber;
import com.veltenex.bus.core.network.ResponseEvent;
import com.veltenex.ui.control.ActionBarItem;
import com.veltenex.ui.control.BasePopup;
import com.veltenex.ui.control.ConfirmCallback;
import com.veltenex.ui.control.profile.BBProfileBaseView;
import com.sellevel.jni.fileclient.BBUploadFileEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressLint("ViewConstructor")
public class BTBarProfileView extends BBProfileBaseView{
    /**
     * State is shared with the host section and changed in place by the handlers below. The
     * constructor replaces a null argument with a new State, so this field is never null
     * afterwards.
     */
    State state;
    
    int barId;
    /**
     * Row limit passed to getBarMembers, both in the preview load and in onGetMemberList. It is
     * public and not final, so changing it changes both.
     */
    public static long MAX_MEMBER_DISPLAY = 40;
    
    public BTBarProfileView(Context context, int barId, State state) {
        super(context);
        
        this.state = state;
        if (this.state == null) this.state = new State();
        mToastDelegate = new BTBarToastActionDelegate();
        this.barId = barId;

        // The bar row is read synchronously here. updateEditableMode and sendRequest later call
        // methods on dbBarInfo, so they need this row to exist in the local database.
        dbBarInfo = DatabaseManager.getInstance().getBarInfoDao().get(barId);
        this.state.fromBarInfo(dbBarInfo);
        

        
        //default content
        mSection = new BTBarProfileHostSection(this.state);
        
        // Categories are fetched only when LocalStorage reports that they are needed. The reply
        // goes to onGetCategory.
        if (LocalStorage.getInstance().isNeedRequestCategories()) {
            GetCategoryRequest getCategory = new GetCategoryRequest();
            onGetCategory.addRequestId(getCategory.getId());
            getCategory.start();
        }
        
        /**
         * JOIN BAR
         */
        ((BTBarProfileActivity)getActivity()).register("join_clicked", new EventSubscriber (){
            @Override
            public void onEvent(BusEvent event) {
                // When showKickOrBanDialog returns true for this bar, the click ends here and no
                // join request is sent.
                if(BTBarManager.showKickOrBanDialog(barId, getRootView())){
                    return;
                }
                // The bar id comes from the event payload, not from the barId field. event.data
                // must be an Integer or the cast throws.
                JoinBarRequest request = new JoinBarRequest((Integer)event.data);
            
                request.start();
                // onJoinBar listens only between onShowView and onHideView, so a join reply that
                // arrives while the view is hidden is not handled here.
                onJoinBar.addRequestId(request.getId());
            }
            
        });
        
        /**
         * LEAVE BAR
         */
        ((BTBarProfileActivity)getActivity()).register("leave_clicked", new EventSubscriber(){
            @Override
            public void onEvent(BusEvent e){
                // The payload rules match the join click. The reply goes to onLeaveBar, which
                // closes the activity on success.
                LeaveBarRequest request = new LeaveBarRequest((Integer)e.data);
                request.start();
                onLeaveBar.addRequestId(request.getId());
            }
            
        });
        
        ((LinearLayout)findViewById(R.id.contentView)).setPadding(DimenUtil.sidePadding, 0, DimenUtil.sidePadding, DimenUtil.gridUnit * 3);
        
        /**
         * Kick or Ban
         */
        ((BTBarBaseActivity)getActivity()).register("kick_or_ban", onKickOrBan);
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        
        setBackgroundColor(ResourceUtil.getColor(R.color.bar_deeper_grey_color));
        
        // The first draw uses the State filled in the constructor, so the page has content before
        // the member load or any reply arrives.
        updateUI();//default one
        loadMemberInfoUpdateUI();
        sendRequest();
        
    }
    /**
     * Queries up to MAX_MEMBER_DISPLAY member rows for this bar inside a Callable. A continuation
     * then turns those rows into state.previewMembers and redraws. It is called from onViewInit,
     * onGetMemberList and onGetUsers.
     */
    final void loadMemberInfoUpdateUI(){
        p.a(new Callable<List<DBBarMemberInfo>>(){

            @Override
            public List<DBBarMemberInfo> call() {
                BarMemberDao barInfoDao = DatabaseManager.getInstance().getBarMemberDao();
                List<DBBarMemberInfo> result = barInfoDao.getBarMembers(barId, MAX_MEMBER_DISPLAY);
                return result;
            }
            
        }).b(new m<List<DBBarMemberInfo>, p<Void>>(){

            @Override
            public p<Void> then(p<List<DBBarMemberInfo>> task) {
                // The result is read only when both checks on the task pass. In any other case
                // State stays unchanged.
                if(task.c() && !task.e()){
                    List<DBBarMemberInfo> membersInfo = task.f();
                    if(membersInfo == null) return null;
                    // A fresh list replaces the old one, so repeated loads do not duplicate ids.
                    // For example, three rows with user ids 7, 9 and 12 give previewMembers [7, 9,
                    // 12].
                    state.previewMembers = new ArrayList<Integer>();
                    for(DBBarMemberInfo row : membersInfo){
                        state.previewMembers.add(row.getUserId());
                    }
                    updateUI();
                }
                return null;
            }
            
        }, p.b, null);
    }
    
    @Override
    public void onShowView() {
        super.onShowView();
        
        // Edits reported under this key reach mOnEditSuccess, which marks State as modified.
        EventRegistry.register("PROFILE_TEXT_EDIT", mOnEditSuccess);
        
        ImagePicker.getInstance().reset();
        
        if (mToastDelegate != null) {
            mToastDelegate.register();
        }
        
        // mShowView decides how mBarIsRemovedDetected reacts: it shows a warning box while the
        // view is shown and finishes the activity otherwise.
        mShowView = true;
        
        register("join_bar_received", onJoinBar, EventBusType.NETWORK_BUS);
    }
    
    /**
     * Created in the constructor. It is registered in onShowView and unregistered in onHideView.
     * The null checks guard both calls.
     */
    private BTBarToastActionDelegate mToastDelegate;
    @Override
    public void onHideView() {
        super.onHideView();
        
        if (mToastDelegate != null) {
            mToastDelegate.unregister();
        }
        
        mShowView = false;
        
        // Pairs with the register call in onShowView, using the same key, subscriber and bus.
        unregister("join_bar_received", onJoinBar, EventBusType.NETWORK_BUS);
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        // These subscribers stay registered from onInstallBBNotification until
        // onFreeBBNotification, whether or not the view is shown. Their handlers can therefore run
        // while the view is hidden.
        register("bar_removed_detected", mBarIsRemovedDetected, EventBusType.NETWORK_BUS);          
        
        register("apply_update_bar_received", onApplyUpdateBar, EventBusType.NETWORK_BUS);
        register("get_admin_received", onGetAdmin, EventBusType.NETWORK_BUS);
        register("get_bar_audit_info_received", onGetBarAudit, EventBusType.NETWORK_BUS);
        register("get_category_received", onGetCategory, EventBusType.NETWORK_BUS);
        register("leave_bar_received", onLeaveBar, EventBusType.NETWORK_BUS);
        register("get_bar_info_received", mBarInfoReceived, EventBusType.NETWORK_BUS);
        register("get_member_list_received", onGetMemberList, EventBusType.NETWORK_BUS);
        
        // User info replies are registered through EventBus2 directly, not through the view's own
        // register helper. The unregister call in onFreeBBNotification mirrors this.
        EventBus2.register("user_info_list", onGetUsers, EventBusType.NETWORK_BUS);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        // Each unregister call here mirrors a register call in onInstallBBNotification with the
        // same key and subscriber. A new listener needs both calls.
        unregister("bar_removed_detected", mBarIsRemovedDetected, EventBusType.NETWORK_BUS); 
        
        unregister("apply_update_bar_received", onApplyUpdateBar, EventBusType.NETWORK_BUS);
        unregister("get_admin_received", onGetAdmin, EventBusType.NETWORK_BUS);
        unregister("get_bar_audit_info_received", onGetBarAudit, EventBusType.NETWORK_BUS);
        unregister("get_category_received", onGetCategory, EventBusType.NETWORK_BUS);
        unregister("leave_bar_received", onLeaveBar, EventBusType.NETWORK_BUS);
        unregister("get_bar_info_received", mBarInfoReceived, EventBusType.NETWORK_BUS);
        unregister("get_member_list_received", onGetMemberList, EventBusType.NETWORK_BUS);
        
        EventBus2.unregister("user_info_list", onGetUsers, EventBusType.NETWORK_BUS);
    }

    /**
     * Cached bar row. mBarInfoReceived replaces it. State is reset from it when edits are dropped
     * or applied.
     */
    DBBarInfo dbBarInfo;
    /**
     * Starts the data refresh. The admin list and bar info are always requested. Audit info is
     * requested only when BTBarManager reports owner or admin for this bar. The member list is
     * requested only when BTBarCache says it is needed.
     */
    private void sendRequest(){
        GetAdminListRequest getAdmin = new GetAdminListRequest(dbBarInfo.getBarId());        
        getAdmin.start();
        onGetAdmin.addRequestId(getAdmin.getId());
        if(BTBarManager.isOwnerOrAdmin(barId)){
            GetBarAuditInfoRequest getAudit = new GetBarAuditInfoRequest(this.state.barId);
            getAudit.start();
            onGetBarAudit.addRequestId(getAudit.getId());
        }
        
        GetBarInfoRequest getBarInfo = new GetBarInfoRequest(this.state.barId);
        mBarInfoReceived.addRequestId(getBarInfo.getId());
        getBarInfo.start();
        
        if(BTBarCache.getInstance().isNeedRequestMemberList(barId)){
            GetMemberListRequest getMemberList = new GetMemberListRequest(barId, true);
            onGetMemberList.addRequestId(getMemberList.getId());
            getMemberList.start();
        }
        
    }
    
    
    /**
     * A successful NetworkEvent only redraws. Any other reply shows the network-error toast,
     * including a success that is not a NetworkEvent.
     */
    private final BTBarEventUISubscriber onGetCategory = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID) {

        @Override
        public void onNetworkEvent(ResponseEvent baseEvent) {
            if (baseEvent instanceof NetworkEvent && baseEvent.isSuccess()) {
                updateUI();
            } else {
                ToastHelper.show(R.string.hud_error_network);
            }
        }

    };
    
    /**
     * Set to true in onShowView and false in onHideView. It is read only by mBarIsRemovedDetected.
     */
    protected boolean mShowView = false;


    /**
     * Update UI
     */
    final void updateUI(){
        ((BTBarProfileHostSection) mSection).setState(state);
        // The steps run in this order: the section receives State first, then the action bar is
        // rebuilt from State, then bindData draws.
        updateEditableMode();
        bindData();
    }
    
    /**
     * Rebuilds the action bar on every call. removeAllActions stops buttons from piling up, since
     * almost every reply ends in updateUI. In view mode, back closes the activity and a settings
     * button enters edit mode. In edit mode, back goes through onBackPressed and an ok button
     * either submits or leaves edit mode.
     */
    private void updateEditableMode(){
        m_actionBar.setTitle(dbBarInfo.getName());
        m_actionBar.removeAllActions();
        if(!state.isInEditMode){
            m_actionBar.setHomeAction(new PressBackCallback(){
                @Override
                public void pressBack(){
                    finishActivity();
                }
            });
            // The settings button is added only when this check passes for the session's current
            // user id. The check runs again on every rebuild.
            if(BTBarManager.isOwnerOrAdmin(dbBarInfo.getBarId(), UserSession.currentUserId.intValue())){
                m_actionBar.addAction(new ActionBarItem(){

                    @Override
                    public int getDrawable() {
                        return R.drawable.profile_settings_icon;
                    }

                    @Override
                    public void doAction(View v) {
                        state.isInEditMode = true;
                        updateUI();
                    }
                    
                });
            }
        }else{
            m_actionBar.setHomeAction(new PressBackCallback(){
                @Override
                public void pressBack(){
                    onBackPressed();
                }
            });
            m_actionBar.addAction(new ActionBarItem(){

                @Override
                public int getDrawable() {
                    return R.drawable.ok_btn;
                }

                @Override
                public void doAction(View v) {
                    // With no pending change, the ok button just leaves edit mode and sends no
                    // request.
                    if(state.isModified){
                        submitModification();
                    }else{
                        state.isInEditMode = false;
                        updateUI();
                    }
                }
                
            });
        }
    }
    
    final void submitModification(){
        // Collects the bytes of the changed avatar and cover images, keyed by image id. For
        // example, a changed avatar with an unchanged cover gives one entry, so the upload runs
        // and applyUpdate follows in onFinish. If both images share one id, the map holds a single
        // entry.
        HashMap<Integer, byte[]> buffer = new HashMap<Integer, byte[]>();
        if(state.isAvatarModified){
            buffer.put(state.avatarId, BTBarImageManager.getInstance().loadImageData(state.avatarId));
        }
        if(state.isCoverModified){
            buffer.put(state.coverId, BTBarImageManager.getInstance().loadImageData(state.coverId));
        }
        // With no changed image there is nothing to upload, so the update is sent at once.
        if(buffer.size() == 0){
            applyUpdate();
            return;
        }
        ImageUploader.getInstance().upload(buffer, new BBUploadFileEvent(){

            @Override
            public void onError(int errorCode) {
            }

            @Override
            public void onFinish() {
                // The update request goes out only after the upload finishes, so the server
                // receives image ids that have already been uploaded.
                applyUpdate();
            }

            @Override
            public void onUploading(int uploaded, int total) {
            }
            
            public void onDestroy(){
                
            }
        });
    }
    
    final void applyUpdate(){
        String shortDescription = state.description;
        // Descriptions longer than 200 characters are cut to the first 200. A 250-character text
        // sends characters 0 to 199. Text of 200 characters or fewer, or null, passes unchanged.
        if(shortDescription != null && shortDescription.length() > 200) {
            shortDescription = shortDescription
                    .substring(0, 200);
        }
        ApplyUpdateBarRequest apply = new ApplyUpdateBarRequest(state.barId, state.avatarId, 
                state.coverId, state.categoryId, shortDescription);
        apply.start();
        // onApplyUpdateBar handles the reply and leaves edit mode only on success.
        onApplyUpdateBar.addRequestId(apply.getId());
    }
    
    /**
     * Registered on the activity in the constructor. Only KickOrBanEvents whose barId matches this
     * bar trigger a redraw.
     */
    private EventSubscriber onKickOrBan = new EventSubscriber(){

        @Override
        public void onEvent(BusEvent e) {
            if(e != null && e instanceof KickOrBanEvent){
                if(((KickOrBanEvent) e).barId == barId){
                    updateUI();
                }
            }
        }
        
    };
    
    private EventSubscriber mBarIsRemovedDetected = new EventSubscriber() {

        @Override
        public void onEvent(BusEvent e) {
            if (e instanceof IDEvent) {
                // This local barId hides the field, so the comparison below names
                // BTBarProfileView.this.barId explicitly.
                int barId = ((IDEvent) e).mBarId;
                if (barId == BTBarProfileView.this.barId) {
                    if(mShowView){
                        BTBarDeletedWarningBox box = new BTBarDeletedWarningBox(getActivity(), 16, true);
                        box.show(); 
                    }else{
                        finishActivity();
                    }
                }
            }
        }
    };
    
    /**
     * _hideOp runs for every reply before any type check. After that, only NetworkEvents are
     * handled.
     */
    private BTBarEventUISubscriber onApplyUpdateBar = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID) {

        @Override
        public void onNetworkEvent(ResponseEvent baseEvent) {
            // hide op
            _hideOp();

            if (baseEvent instanceof NetworkEvent) {
                NetworkEvent event = (NetworkEvent) baseEvent;
                if (baseEvent.isSuccess() == false) {
                    // Error code 16 shows the bar-not-found message. Every other failure shows the
                    // generic network-error message.
                    if (event.getErrorCode() == 16) {
                        ToastHelper.show(R.string.label_bar_notification_bar_not_found);
                    } else {
                        ToastHelper.show(R.string.label_network_error);
                    }
                }else{
                    // The edit flags are cleared before fromBarInfo runs. dbBarInfo here is
                    // whatever row was last loaded; the update reply itself does not replace it.
                    state.isModified = false;
                    state.isInEditMode = false;
                    state.fromBarInfo(dbBarInfo);
                    ToastHelper.show(R.string.alert_bar_update_submitted);
                    updateUI();
                }
            }
        }
    };  
    
    /**
     * On success the payload is cast to a List of MemberInfo. Each member's role is set on a row
     * fetched or created for this bar, and all rows are saved in one batch. An empty list saves
     * nothing but still redraws.
     */
    private BTBarEventUISubscriber onGetAdmin = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID) {

        @Override
        public void onNetworkEvent(ResponseEvent baseEvent) {
            if (baseEvent.isSuccess()) {
                List<MemberInfo> members = (List<MemberInfo>) baseEvent.data;
                BarMemberDao memberDao = DatabaseManager.getInstance().getBarMemberDao();
                
                List<DBBarMemberInfo> listToCreate = new ArrayList<DBBarMemberInfo>();
                // update member role
                for (MemberInfo member : members) {
                    DBBarMemberInfo barMemberInfo = memberDao.getOrCreate(dbBarInfo.getBarId(),
                            member.userid);
                    barMemberInfo.setRole(member.role);
                    listToCreate.add(barMemberInfo);
                }
                
                memberDao.createOrUpdateBarMembers(listToCreate);

                updateUI();
            }


        }

    };
    
    /**
     * Reads nothing from the event. A successful NetworkEvent only triggers updateUI.
     */
    private BTBarEventUISubscriber onGetBarAudit = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        @Override
        public void onNetworkEvent(ResponseEvent baseEvent) {
            if (baseEvent instanceof NetworkEvent) {
                if (baseEvent.isSuccess()) {
                    updateUI();
                }
            }
        }

    };
    
    /**
     * Expects a Pair: a string resource id naming the field, then the new value. isModified is set
     * before the match, so even an unmatched key makes ok submit. For example, a Pair of
     * bt_bar_category and 5 sets categoryId to 5. No redraw happens here.
     */
    private BusEventCallback mOnEditSuccess = new BusEventCallback() {
        public void fire(Object data) {
            state.isModified = true;
            Pair<Integer, Object> _data = (Pair<Integer, Object>) data;
            
            if( ((Integer)_data.first).equals(R.string.bt_bar_category)){
                state.categoryId = (Integer)_data.second;
            }else if(((Integer)_data.first).equals((R.string.bt_bar_description) ) ){
                state.description = (String)_data.second;
            }

        };
    };
    
    /**
     * Reloads the preview, then reads the same capped rows synchronously to find users whose info
     * is missing. Those users are requested under a new RequestId tied to onGetUsers, which
     * reloads the preview once answered. When no user info is missing, no request is sent.
     */
    private BTBarEventFreeSubscriber onGetMemberList = new BTBarEventFreeSubscriber(
            OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        @Override
        public void onNetworkEvent(ResponseEvent baseEvent) {
            if (baseEvent instanceof MemberRoleEvent && baseEvent.isSuccess()) {
                loadMemberInfoUpdateUI();
                List<DBBarMemberInfo> members = DatabaseManager.getInstance().getBarMemberDao()
                        .getBarMembers(barId, MAX_MEMBER_DISPLAY);
                if (members != null) {
                    List<Integer> memberIds = new ArrayList<Integer>(members.size());
                    for (DBBarMemberInfo memberInfo : members) {
                        memberIds.add(memberInfo.getUserId());
                    }
                    // check if we need send request to get info
                    List<Integer> requestMemberIds = UserInfoManager.getInstance().getMissingUserIds(memberIds);
                    if (requestMemberIds.isEmpty() == false) {
                        RequestId rqId = new RequestId();
                        onGetUsers.addRequestId(rqId);
                        UserInfoManager.getInstance().requestUserInfo(rqId, requestMemberIds);
                    }
                }
            }
        }
    };
    
    /**
     * Acts only in edit mode; in view mode the home action finishes the activity instead. With
     * unsaved changes a popup asks first, and if no changes are pending it just leaves edit mode.
     */
    final void onBackPressed(){
        if(state.isInEditMode){
            if(state.isModified){
                BasePopup popup = new BasePopup(getContext(), ResourceUtil.getString(R.string.alert_exit_edit_bar));
                popup.setCallback(new ConfirmCallback(){

                    @Override
                    public void onBBPopupConfirmBoxButtonClicked(boolean isLeft) {
                        // The right button (isLeft is false) drops the edits by refilling State
                        // from dbBarInfo. The left button leaves everything as it was.
                        if(!isLeft){
                            state.isInEditMode = false;
                            state.fromBarInfo(dbBarInfo);
                            state.isModified = false;
                            updateUI();
                        }
                    }
                    
                });
                popup.showAtCenter(this);
            }else{
                state.isInEditMode = false;
                updateUI();
            }
        }
    }
    
    /**
     * Registered through EventBus2 in onInstallBBNotification. Request ids come from
     * onGetMemberList.
     */
    BTBarEventFreeSubscriber onGetUsers = new BTBarEventFreeSubscriber(
            OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        @Override
        public void onNetworkEvent(ResponseEvent baseEvent) {
            if (baseEvent.isSuccess()){
                loadMemberInfoUpdateUI();
            }
        }
    };
    
    /**
     * On success it updates State locally, without waiting for a member list reply. memberCount
     * goes up by one, and the current user is added to previewMembers only if not already present.
     */
    BTBarEventUISubscriber onJoinBar = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID){

        @Override
        public void onNetworkEvent(ResponseEvent baseEvent) {
            if(!baseEvent.isSuccess()){
                ToastHelper.show(R.string.label_network_error);
            }else{
                state.memberCount++;
                if(!state.previewMembers.contains(UserSession.currentUserId)){
                    state.previewMembers.add(UserSession.currentUserId);
                }
                updateUI();
                ToastHelper.show(R.string.bt_bar_join_successfully);
            }

        }
        
    };
    
    BTBarEventUISubscriber onLeaveBar = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID){

        @Override
        public void onNetworkEvent(ResponseEvent baseEvent) {
            // A reply that is not a NetworkEvent shows the network-error toast even if it reports
            // success.
            if(! (baseEvent instanceof NetworkEvent)){
                ToastHelper.show(R.string.label_network_error);
            }else{
                if(baseEvent.isSuccess()){
                    ToastHelper.show(R.string.bt_bar_leave_successfully);
                    finishActivity();
                }else{
                    NetworkEvent event = (NetworkEvent) baseEvent;
                    if (event.getErrorCode() == 16) {
                        ToastHelper.show(R.string.label_bar_notification_bar_not_found);
                    } else {
                        ToastHelper.show(R.string.label_network_error);
                    }
                }

            }

        }
        
    };
    
    /**
     * Rereads the bar row from the database instead of using the event payload, then refills State
     * from it and redraws.
     */
    private BTBarEventUISubscriber mBarInfoReceived = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID) {

        @Override
        public void onNetworkEvent(ResponseEvent baseEvent) {
            if (baseEvent.isSuccess()) {
                // update ui
                dbBarInfo = DatabaseManager.getInstance().getBarInfoDao().get(barId);
                state.fromBarInfo(dbBarInfo);
                updateUI();
            }
        }
    };
    
    /**
     * Returns the same State object this view changes, not a copy.
     */
    public State getState(){
        return state;
    }
}
