/*
 * Drives the popup flow for acting on one club member. show(ASK_STEP) offers actions that depend
 * on whether the viewer owns or administers the club. Each choice goes through a confirmation
 * popup whose callback starts a network request on the owning view. Choosing remove-and-report
 * moves to show(REPORT_STEP) and then to a text popup for the reason. Submitting it sends a
 * chat-history report and listens for its ack, and a successful ack then removes the member from
 * the club.
 */
package com.zalsabex.club.ui.profile.member;

import com.veltenex.event.bus.BusType;
import com.zalsabex.club.R;
import com.zalsabex.club.manager.BBClubReportHelper;
import com.zalsabex.club.network.club.ClubTransferRequest;
import com.zalsabex.club.network.member.AdminAddRequest;
import com.zalsabex.club.network.member.AdminRemoveRequest;
import com.zalsabex.club.network.member.MemberRemoveRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.util.ResourceHelper;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.model.RequestId;
import com.veltenex.ui.control.EditTextPopup;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.EditTextPopupCallback;
import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.ui.control.PopupMenu;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

class BTClubMemberListView$PopupChain
{
    /**
     * Step codes passed to show; any other value builds a menu but shows nothing.
     */
    public static final int ASK_STEP = 10;
    public static final int REPORT_STEP = 20;

    /**
     * Tags attached to report menu items, also passed to the report call as its reason code.
     */
    private static final int MENU_PORN = 0;
    private static final int MENU_SCAM = 1;
    private static final int MENU_HARASSMENT = 2;
    private static final int MENU_COPYRIGHT_INFRINGEMENT = 3;
    private static final int MENU_OTHERS = 4;
    private static final int MENU_ILLIGAL = 5;

    /**
     * Tags for the ask-step menu items, read back in callback.
     */
    private static final int MENU_SET_ADMIN = 51;
    private static final int MENU_UNSET_ADMIN = 52;
    private static final int MENU_TRANSFER_CLUB = 53;
    private static final int MENU_REMOVE_FROM_CLUB = 54;
    private static final int MENU_REMOVE_AND_REPORT = 55;

    final BTClubMemberListView owner;  

    /**
     * Member that every action here targets. The listeners below read it when they run, so
     * assigning it at the end of the constructor is still in time.
     */
    DBClubMember member;
    private MenuItemListener reportCallback;
    MenuItemListener callback;
    MainThreadSubscriber mOnReportAck;
    /**
     * Chain whose ack listener was registered last. It is held weakly so it does not keep a
     * finished chain alive, shared by all instances, and compared by owner before use.
     */
    private static WeakReference<BTClubMemberListView$PopupChain> sReportChain;
    
    BTClubMemberListView$PopupChain(BTClubMemberListView bTClubMemberListView, DBClubMember member)
    {
        owner = bTClubMemberListView;      
        this.reportCallback = new MenuItemListener()
        {
            @Override
            public void onMenuItemClick(Object tag) 
            {
                // Any tag not listed, including MENU_OTHERS, falls to the default reason.
                String reasonString = "";
                switch ((Integer) tag)
                {
                    case MENU_PORN:
                        reasonString = ResourceHelper.getString(R.string.bt_report_porn_pictures);
                        break;
                    case MENU_SCAM:
                        reasonString = ResourceHelper.getString(R.string.bt_report_scam);
                        break;
                    case MENU_HARASSMENT:
                        reasonString = ResourceHelper.getString(R.string.bt_report_harassment);
                        break;
                    case MENU_COPYRIGHT_INFRINGEMENT:
                        reasonString = ResourceHelper.getString(R.string.bt_report_copyright);
                        break;
                    case MENU_ILLIGAL:
                        reasonString = ResourceHelper.getString(R.string.bt_report_illegal_activities);
                        break;
                    default:
                        reasonString = ResourceHelper.getString(R.string.bt_report_others);
                        break;
                }
                
                // Kept as a final int so the inner callback can pass it on as the report's reason
                // code.
                final int intTag = (Integer) tag;
                EditTextPopup popup = new EditTextPopup(owner.getContext());
                popup.setTitle(ResourceHelper.getFormattedString(R.string.label_user_reported_for,new Object[]{reasonString}));
                popup.setDefault("");
                popup.setHint(ResourceHelper.getString(R.string.label_report_input));
                popup.setMaxTextLength(100);
                popup.setTitleMode(1);
                popup.setCallBack(owner.popupCallback = new EditTextPopupCallback()
                {
                    @Override
                    public void onFinish(String text)
                    {
                        // The ack listener is registered at most once per view. The flag lives on
                        // the owner because each PopupChain is new, while the listener belongs to
                        // the chain that registered it. An earlier chain's listener is replaced so
                        // the ack acts on this chain's member.
                        BTClubMemberListView$PopupChain registered = sReportChain != null ? sReportChain.get() : null;
                        if (owner.isReportCallbackSet && registered != null && registered.owner == owner
                                && registered != BTClubMemberListView$PopupChain.this)
                        {
                            owner.unregister("event_acked", registered.mOnReportAck, BusType.NETWORK_BUS);
                            owner.isReportCallbackSet = false;
                        }
                        if (!owner.isReportCallbackSet)
                        {
                            owner.register("event_acked", mOnReportAck, BusType.NETWORK_BUS);
                            owner.isReportCallbackSet = true;
                            sReportChain = new WeakReference<BTClubMemberListView$PopupChain>(BTClubMemberListView$PopupChain.this);
                        }
                        
                        // The wait indicator and network timer start before the report goes out,
                        // so a missing ack ends in onNetworkError through the timer.
                        owner._displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
                        owner.mNetworkTimer.start();
                        
                        DatabaseManager databaseManager = DatabaseManager.getInstance();
                        databaseManager.getClubChatInfoDao();
                        
                        String encodedDBData;
                        // Evidence is cut to at most 1000 characters. Shorter text is kept whole
                        // because Math.min then picks its own length.
                        encodedDBData = BBClubReportHelper.getClubChatEvidence(owner.mClubInfo.getClubId(), member.getUserId());
                        encodedDBData = encodedDBData.substring(0, Math.min(encodedDBData.length(),1000));
                        
                        RequestId reqId = new RequestId();
                        int seq_id = -1;
                        
                        // The text starts with the club name and id in brackets, then the user's
                        // input, a newline and the evidence. For example, "[Chess][42]User input
                        // reasons:spam" is followed by the evidence on the next line.
                        seq_id = RequestSender.reportChatHistory(member.getUserId(),
                                                     intTag,
                                                     "[" + owner.mClubInfo.getName() + "][" +
                                                             owner.mClubInfo.getClubId() + "]User input reasons:" + text + '\n' + encodedDBData,
                                                     reqId);

                        // A result of -1 means the report was not sent, so the wait state ends at
                        // once instead of waiting for the timer.
                        if (seq_id == -1)
                        {
                            owner.onNetworkError();
                        }
                    }

                    @Override
                    public void onCancel()
                    {

                    }

                });
                popup.showAtTop(owner);
            }
        };
        
        this.callback = new MenuItemListener()
        {
            @Override
            public void onMenuItemClick(Object tag)
            {
                // Tags not listed are ignored, leaving the menu with no follow-up.
                switch ((Integer)tag)
                {
                    
                    case MENU_REMOVE_FROM_CLUB:
                        confirm(R.string.text_confirm_club_remove_member, removeFromClubCallback);
                        break;
                    case MENU_REMOVE_AND_REPORT:
                        // Remove-and-report skips the confirmation. The removal is sent only after
                        // the report is acked.
                        show(REPORT_STEP);
                        break;
                    case MENU_SET_ADMIN:
                        confirm(R.string.text_confirm_club_set_admin, setAdminCallback);
    
                        break;
                    case MENU_UNSET_ADMIN:
                        confirm(R.string.text_confirm_club_remove_admin, unsetAdminCallback);
    
                        break;
                    case MENU_TRANSFER_CLUB:
                        // Uses the same transfer confirmation as the owner-selection list,
                        // anchored at the list view itself.
                        owner.confirmTransfer(owner, member.getUserId(), transferClubCallback);
                        break;
    
                }
            }
        };

        this.mOnReportAck = new MainThreadSubscriber()
        {
            @Override
            public void onEvent(BusEvent event) {
                // Only a ResponseEvent counts as the report's answer; anything else on this key is
                // handled as a network error.
                if (event != null && event instanceof ResponseEvent)
                {
                    ResponseEvent networkEvent = (ResponseEvent)event;
                    // A failed response does nothing here, leaving the listener registered and the
                    // running timer to end the wait.
                    if (networkEvent.isSuccess())
                    {
                        HudToast.showTextRes(R.string.hud_report_success);
                        // Unregistered before the removal so that a later ack on the same key does
                        // not trigger a second removal.
                        owner.unregister("event_acked", mOnReportAck, BusType.NETWORK_BUS);
                        owner.isReportCallbackSet = false;
                        
                        final List<Integer> memberIds = new ArrayList<Integer>();
                        memberIds.add(member.getUserId());
                        
                        final MemberRemoveRequest request = new MemberRemoveRequest(owner.mClubInfo.getClubId(), memberIds);
                        owner.startRequest(request);
                    }
                }
                else
                {
                    owner.onNetworkError();
                }
            }
        };

        this.member = member;
    }

    /**
     * Confirm callbacks for the ask-step actions. Each sends nothing on cancel; otherwise it
     * starts its request through the owner, which shows the wait state and starts the timer.
     */
    ConfirmBoxCallback setAdminCallback = new ConfirmBoxCallback()
    {
        @Override
        public void onBBPopupConfirmBoxButtonClicked(boolean isCancel)
        {
            if (!isCancel)
            {
                // With two or more admin ids already present, the request is refused locally. For
                // example, with admins 7 and 8, a third set-admin only shows the limit toast.
                if (owner.mClubInfo.getAdminIds().size() >= 2)
                {
                    HudToast.showTextRes(R.string.text_error_club_max_admin);
                }
                else
                {
                    final AdminAddRequest request = new AdminAddRequest(owner.mClubInfo.getClubId(), member.getUserId());
                    owner.startRequest(request);
                }
            }
        }
    };

    ConfirmBoxCallback unsetAdminCallback = new ConfirmBoxCallback()
    {
        @Override
        public void onBBPopupConfirmBoxButtonClicked(boolean isCancel)
        {
            if (!isCancel)
            {
                final AdminRemoveRequest request = new AdminRemoveRequest(owner.mClubInfo.getClubId(), member.getUserId());
                owner.startRequest(request);
            }
        }
    };

    ConfirmBoxCallback transferClubCallback = new ConfirmBoxCallback()
    {
        @Override
        public void onBBPopupConfirmBoxButtonClicked(boolean isCancel)
        {
            if (!isCancel)
            {
                final ClubTransferRequest request = new ClubTransferRequest(owner.mClubInfo.getClubId(), member.getUserId());
                owner.startRequest(request);
            }
        }
    };

    ConfirmBoxCallback removeFromClubCallback = new ConfirmBoxCallback()
    {
        @Override
        public void onBBPopupConfirmBoxButtonClicked(boolean isCancel)
        {
            if (!isCancel)
            {
                // The removal request takes a list, here holding just this member's id.
                final List<Integer> memberIds = new ArrayList<Integer>();
                memberIds.add(member.getUserId());

                final MemberRemoveRequest request = new MemberRemoveRequest(owner.mClubInfo.getClubId(), memberIds);
                owner.startRequest(request);
            }
        }
    };
    
    /**
     * A new menu is built on each call, so repeated calls show fresh popups with no items carried
     * over.
     */
    public void show(int toStep)
    {
        PopupMenu popup = new PopupMenu(owner.getContext());

        switch (toStep)
        {
            case ASK_STEP:

                popup.setCallback(this.callback);

                // Owners get the admin toggle, transfer, remove and remove-and-report. Admins get
                // only the two remove actions, and any other viewer gets an empty menu.
                if (owner.mClubInfo.isOwnerMe())
                {
                    // Only one of set admin or unset admin is offered, matching the member's
                    // current role.
                    if (this.member.isAdmin())
                    {
                        popup.addItem(R.string.bt_club_member_remove_admin, -999, MENU_UNSET_ADMIN);
                    }
                    else
                    {
                        popup.addItem(R.string.bt_club_member_set_admin, -999, MENU_SET_ADMIN);
                    }

                    popup.addItem(R.string.bt_club_member_transfer_club, -999, MENU_TRANSFER_CLUB);
                    popup.addItem(R.string.bt_club_member_remove, -999, MENU_REMOVE_FROM_CLUB);
                    popup.addItem(R.string.bt_club_member_remove_report, -999, MENU_REMOVE_AND_REPORT);
                    
                }
                
                else if (owner.mClubInfo.isAdminMe())//current user is admin
                {
                    popup.addItem(R.string.bt_club_member_remove, -999, MENU_REMOVE_FROM_CLUB);
                    popup.addItem(R.string.bt_club_member_remove_report, -999, MENU_REMOVE_AND_REPORT);
                }

                popup.buildFullscreenMenu();
                popup.showAtView(owner);
                break;

            case REPORT_STEP:
                // Report choices go to reportCallback rather than callback, so picking one opens
                // the reason text popup.
                popup.setCallback(this.reportCallback);
                popup.addItem(R.string.bt_report_porn_pictures, -999, MENU_PORN);
                popup.addItem(R.string.bt_report_scam, -999, MENU_SCAM);
                popup.addItem(R.string.bt_report_harassment, -999, MENU_HARASSMENT);
                popup.addItem(R.string.bt_report_illegal_activities, -999, MENU_ILLIGAL);
                popup.addItem(R.string.bt_report_others, -999, MENU_OTHERS);

                popup.buildFullscreenMenu();
                popup.showAtView(owner);
                break;

        }
    }

    /**
     * Generic yes/no popup; the given callback receives the cancel flag.
     */
    public void confirm(int textResourceId, ConfirmBoxCallback callback)
    {
        ConfirmPopup dialog = new ConfirmPopup(owner.getContext(), ResourceHelper.getString(textResourceId));
        dialog.setCallback(callback);
        dialog.showAtCenter(owner);
    }

    
}
