/*
 * Screen that lists a club's members and lets owners and admins manage them, or lets the owner
 * pick a successor when built for transfer. onViewInit picks the adapter, and setupActionBar
 * builds the bar, whose buttons flip isEdit and redraw the list. Actions from the adapters and
 * PopupChain go through startRequest, which shows a wait state and starts mNetworkTimer. The bus
 * listeners registered in onInstallBBNotification end that wait, and on club changes they rebuild
 * mClubInfo from the club id and rebind the adapter. If no answer comes, the timer calls
 * onNetworkError.
 */
package com.zalsabex.club.ui.profile.member;

import com.veltenex.event.bus.BusType;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.util.SubmitTimer;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;
import com.veltenex.media.UserInfoManager;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.Badge;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ConfirmBox;
import com.veltenex.ui.control.ModalPopup;

import java.util.ArrayList;
import java.util.List;

public class BTClubMemberListView extends BBBaseCloseActionView
{
    /** The open text popup holds its callback weakly: the screen keeps it until the popup ends. */
    com.veltenex.ui.control.EditTextPopupCallback popupCallback;
    /**
     * Row type codes stored in adapter rows. They double as ListView view types, so they must stay
     * 0 and 1.
     */
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_USER = 0;
    /**
     * Read directly by the adapters and PopupChain. It is replaced with a fresh instance after
     * each club change event, not edited in place.
     */
    BTClubInfo mClubInfo;
    BTClubMemberListView$MemberListAdapter mAdapter;
    /**
     * Edit mode; when it is true, member rows the viewer may edit show an edit button.
     */
    boolean isEdit;
    /**
     * Whether a report ack listener is registered for this view; PopupChain sets and clears it.
     */
    boolean isReportCallbackSet;
    /**
     * Message shown by onNetworkError; zero means no toast.
     */
    int failMsgId;

    private boolean forTransferOwner;
    
    public BTClubMemberListView(Context context, int clubId, boolean forTransferOwner)
    {
        super(context);
        this.isEdit = false;
        this.isReportCallbackSet = false;
        this.failMsgId = 0;
        
        
        this.mClubInfo = new BTClubInfo(clubId);
        this.forTransferOwner = forTransferOwner;
    }

    /**
     * Clears and refills the bar on every call, so callers change isEdit first and then call this
     * to swap the buttons.
     */
    final void setupActionBar()
    {   
        if (this.forTransferOwner)
        {
            this.m_actionBar.setTitle(ResourceHelper.getString(R.string.title_club_select_member));
        }
        else
        {
            this.m_actionBar.setTitle(ResourceHelper.getString(R.string.label_club_members));
            this.m_actionBar.clearAll();

            // Only owners and admins get the home action and the edit toggle; other viewers see
            // just the title.
            if (mClubInfo.isAdminMe() || mClubInfo.isOwnerMe())
            {
                this.m_actionBar.setHomeAction(new View.OnClickListener() {

                    @Override
                    public void onClick(View view)
                    {
                        // back to the list, no longer edit
                        isEdit = false;
                        BTClubMemberListView.this.setupActionBar();
                        BTClubMemberListView.this.mAdapter.notifyDataSetChanged();
                    }

                });

                // Outside edit mode the button enters edit mode; inside it, a done button leaves
                // it. Both rebuild the bar so the button swaps.
                if (!this.isEdit)
                {
                    Badge action = new Badge()
                    {
                        @Override
                        public int getDrawable()
                        {
                            return R.drawable.bt_club_manage_btn_normal;
                        }

                        @Override
                        public void doAction(View view)
                        {
                            isEdit = true;
                            BTClubMemberListView.this.setupActionBar();
                            BTClubMemberListView.this.mAdapter.notifyDataSetChanged();
                        }
                    };

                    // The manage button's red dot state comes from LocalClubStorage.
                    this.m_actionBar.addActionWithRedDot(action, LocalClubStorage.getInstance().getMemberManageUInew());
                }
                else
                {
                    Badge action = new Badge()
                    {
                        @Override
                        public int getDrawable()
                        {
                            return R.drawable.ok_btn;
                        }

                        @Override
                        public void doAction(View view)
                        {
                            isEdit = false;
                            BTClubMemberListView.this.setupActionBar();
                            BTClubMemberListView.this.mAdapter.notifyDataSetChanged();
                        }
                    };

                    this.m_actionBar.addAction(action);
                }
            }
        }
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();

        ListView view = (ListView) this.findViewById(R.id.list_view);

        // The adapter is chosen once here, and forTransferOwner does not change afterwards.
        if (this.forTransferOwner)
        {
            this.mAdapter = new BTClubMemberListView$MemberSelectListAdapter(this);
        }
        else
        {
            this.mAdapter = new BTClubMemberListView$MemberListAdapter(this);
        }        
        view.setAdapter(this.mAdapter);
        this.setBackgroundColor(ResourceHelper.getColor(R.color.club_background_color));

        // Runs after the adapter exists, because the bar's buttons call notifyDataSetChanged on
        // it.
        this.setupActionBar();
    }
    
    private MainThreadSubscriber mClubNetworkEventListener = new MainThreadSubscriber()
    {
        @Override
        public void onEvent(BusEvent event)
        {
            _hideOp();
            mNetworkTimer.cancel();
            // A new BTClubInfo built from the id is how the screen picks up changed club data
            // before rebinding.
            mClubInfo = new BTClubInfo(mClubInfo.getClubId());
            mAdapter.bindData();
            mAdapter.notifyDataSetChanged();
            setupActionBar();
        }
    };
    
    @Override
    public void onInstallBBNotification()
    {
        super.onInstallBBNotification();
        // Each register here has a matching unregister in onFreeBBNotification with the same key
        // and listener. CLUB_STATE_CHANGE is registered twice, once per listener.
        this.register("CLUB_MEMBER_UPDATE", mClubNetworkEventListener, BusType.NETWORK_BUS);
        this.register("CLUB_STATE_CHANGE", mClubNetworkEventListener, BusType.NETWORK_BUS);
        this.register("CLUB_SET_ADMIN", mClubNetworkEventListener, BusType.NETWORK_BUS);
        this.register("LOSE_MEMBERSHIP", mClubNetworkEventListener, BusType.NETWORK_BUS);
        this.register("CLUB_OWNER_TRANSFERED_ERROR_PARAM", mErrorParam, BusType.NETWORK_BUS);
        this.register("CLUB_OWNER_TRANSFERED_LIMIT", mLimit, BusType.NETWORK_BUS);
        this.register("CLUB_OWNER_TRANSFERED_USER_LIMIT", mUserLimit, BusType.NETWORK_BUS);
        this.register("CLUB_OWNER_TRANSFERED_DUPLICATE", mDuplicate, BusType.NETWORK_BUS);
        this.register("CLUB_STATE_CHANGE", mClubStateChange, BusType.NETWORK_BUS);
        this.register("MEMBER_MANAGE", mMemberManageClick, BusType.NETWORK_BUS);
    }
    
    
    
    @Override
    public void onFreeBBNotification()
    {
        super.onFreeBBNotification();
        this.unregister("CLUB_MEMBER_UPDATE", mClubNetworkEventListener, BusType.NETWORK_BUS);
        this.unregister("CLUB_STATE_CHANGE", mClubNetworkEventListener, BusType.NETWORK_BUS);
        this.unregister("CLUB_SET_ADMIN", mClubNetworkEventListener, BusType.NETWORK_BUS);
        this.unregister("LOSE_MEMBERSHIP", mClubNetworkEventListener, BusType.NETWORK_BUS);
        this.unregister("CLUB_OWNER_TRANSFERED_ERROR_PARAM", mErrorParam, BusType.NETWORK_BUS);
        this.unregister("CLUB_OWNER_TRANSFERED_LIMIT", mLimit, BusType.NETWORK_BUS);
        this.unregister("CLUB_OWNER_TRANSFERED_USER_LIMIT", mUserLimit, BusType.NETWORK_BUS);
        this.unregister("CLUB_OWNER_TRANSFERED_DUPLICATE", mDuplicate, BusType.NETWORK_BUS);
        this.unregister("CLUB_STATE_CHANGE", mClubStateChange, BusType.NETWORK_BUS);
        this.unregister("MEMBER_MANAGE", mMemberManageClick, BusType.NETWORK_BUS);
    }
    
    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_club_member_list_view;
    }
    
    @Override
    public void onHideView()
    {
        super.onHideView();
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
    
    /**
     * Inflates with this view's activity but shows the popup on the activity passed in. The
     * confirm button only dismisses it.
     */
    final void showPopupMessage(Activity activity, int messageId ) {
        ViewGroup dialogView = (ViewGroup)(this.getActivity().getLayoutInflater().inflate(R.layout.bt_on_logout_popup, null, true));
        TextView errorMessage = (TextView) dialogView.findViewById(R.id.error_message_text);
        String msg = ResourceHelper.getString(messageId);
        errorMessage.setText(msg);
        final ModalPopup popupDialog = new ModalPopup(activity,dialogView);
        popupDialog.show();
        ViewHelper.setOnClick(dialogView, R.id.confirm_btn, new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
            }
        });
    }

    final boolean memberEditable(DBClubMember member)
    {
        // Owners may edit anyone but the owner, and admins may edit only normal members. For
        // example, an admin viewing another admin gets false.
        return (mClubInfo.isOwnerMe() && !member.isOwner()) || (mClubInfo.isAdminMe() && member.isNormal());
    }

    // --- event ---

    private MainThreadSubscriber mMemberManageClick = new MainThreadSubscriber()
    {
        @Override
        public void onEvent(BusEvent event)
        {        
            // The event must carry the tapped DBClubMember, and each tap gets its own PopupChain.
            final DBClubMember dbClubMember = (DBClubMember) event.data;
            new BTClubMemberListView$PopupChain(BTClubMemberListView.this, dbClubMember).show(BTClubMemberListView$PopupChain.ASK_STEP);
        }
    };

    private MainThreadSubscriber mClubStateChange = new MainThreadSubscriber()
    {
        @Override
        public void onEvent(BusEvent event)
        {
            _hideOp();
            mNetworkTimer.cancel();
            HudToast.showTextRes(R.string.hud_club_transfer_ownership_success);
            //force to exit "edit" state
            isEdit = false;
            mClubInfo = new BTClubInfo(mClubInfo.getClubId());
            mAdapter.bindData();
            mAdapter.notifyDataSetChanged();
            // Edit mode was cleared above, so the rebuilt bar shows the non-edit button.
            setupActionBar();
        }
    };

    private MainThreadSubscriber mErrorParam = new MainThreadSubscriber()
    {
        @Override
        public void onEvent(BusEvent event)
        {
            _hideOp();
            mNetworkTimer.cancel();
            // Parameter and duplicate errors only show a toast, while the two limit errors open a
            // modal message.
            HudToast.showTextRes(R.string.hud_club_transfer_ownership_failed);
        }
    };

    private MainThreadSubscriber mLimit = new MainThreadSubscriber()
    {
        @Override
        public void onEvent(BusEvent event)
        {
            _hideOp();
            mNetworkTimer.cancel();
            showPopupMessage(BTClubMemberListView.this.getActivity(), R.string.error_club_owner_transfer_owner_full);
        }
    };

    private MainThreadSubscriber mUserLimit = new MainThreadSubscriber()
    {
        @Override
        public void onEvent(BusEvent event)
        {
            mNetworkTimer.cancel();
            _hideOp();
            showPopupMessage(BTClubMemberListView.this.getActivity(), R.string.error_club_owner_transfer_member_full);
        }
    };

    private MainThreadSubscriber mDuplicate = new MainThreadSubscriber()
    {
        @Override
        public void onEvent(BusEvent event)
        {
            _hideOp();
            mNetworkTimer.cancel();
            HudToast.showTextRes(R.string.hud_club_transfer_ownership_failed);
        }
    };


    public void confirmTransfer(View view, int userId, ConfirmBoxCallback callback)
    {
        // Fills a profile card for the chosen user with avatar, name and the transfer warning,
        // then shows it in a confirm box. The callback decides what confirming does.
        BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(userId);

        ViewGroup inflated_layout = (ViewGroup) inflate(this.getContext(), R.layout.bt_profile_display, null);
        ((BBAvatarControl2) inflated_layout.findViewById(R.id.user_thumb)).setAvatarId(userInfo.getAvatar());
        ((TextView) inflated_layout.findViewById(R.id.user_name)).setText(userInfo.getDisplayName());
        ((TextView) inflated_layout.findViewById(R.id.info_prompt)).setText(ResourceHelper.getString(R.string.alert_club_transfer_ownership));

        ConfirmBox confirmBox = new ConfirmBox(this.getContext(), null, inflated_layout);
        confirmBox.setConfirmBtnText(R.string.bt_ok);
        confirmBox.setCancelButtonText(R.string.bt_cancel);
        confirmBox.setCallback(callback);

        confirmBox.showAtCenter(view);
    }


    /**
     * submit timer
     */
    SubmitTimer mNetworkTimer = new SubmitTimer(10000, new Runnable() {

        @Override
        public void run()
        {
            // Runs when the timer fires before a reply cancels it. Listeners that handle a reply
            // cancel it first.
            onNetworkError();
        }
        
    });
    
    private List<TCPNetworkRequest> requestList = new ArrayList<TCPNetworkRequest>();
    
    /**
     * Shared entry point for member requests. failMsgId is set before the request starts, so a
     * timeout shows the no-response message.
     */
    final void startRequest(final TCPNetworkRequest request)
    {
        _displayOp(ResourceHelper.getString(R.string.label_please_wait), false);        
        this.failMsgId =  R.string.server_no_response;   
        
        this.requestList.add(request);
        request.start();
        mNetworkTimer.start();        
    }
    
    /**
     * Ends the wait state and stops the timer. It is called by the timer, by a report that could
     * not be sent, or by an unexpected ack event. Before any startRequest, failMsgId is still 0,
     * so no toast is shown.
     */
    final void onNetworkError()
    {
        _hideOp();
        mNetworkTimer.cancel();       
        if (failMsgId != 0) {
            HudToast.showText(ResourceHelper.getString(failMsgId));
        }
    }
}
