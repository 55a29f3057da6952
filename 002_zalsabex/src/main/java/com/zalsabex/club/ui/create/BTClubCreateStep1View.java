/*
 * First step of club creation: it shows how many clubs the user may still create, or which
 * requirements are still unmet. updateUI reads the quota from the shared bundle through loadData.
 * If no create limit is stored yet, it hides everything, disables the button and sends a
 * ClubLimitRequest. The matching LIMIT_ARRIVED response is written to the bundle by saveData, and
 * updateUI runs again, this time finding the limit. The registration done in onViewInit and the
 * unregistration in onDestroy must stay paired.
 */
package com.zalsabex.club.ui.create;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.zalsabex.club.network.club.ClubLimitRequest;
import com.zalsabex.club.protocol.ResponseLimit;
import com.zalsabex.club.ui.BTClubBaseActivity;
import com.zalsabex.club.util.SubmitTimer;
import com.veltenex.model.RequestId;
import com.veltenex.util.ViewHelper;
import com.veltenex.util.ResourceHelper;
import com.veltenex.device.CompatUtils;
import com.veltenex.media.PrivacyPrefs;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.chat3.DisplayUtil;

public class BTClubCreateStep1View extends BTClubCreateBaseView {
    /**
     * Bundle keys shared with the other steps through the same data bundle; only CREATE_LIMIT is
     * public.
     */
    public static final String CREATE_LIMIT = "CREATE_LIMIT";
    private static final String JOIN_LIMIT = "JOIN_LIMIT";
    private static final String CREATE_USED = "CREATE_USED";
    private static final String JOIN_USED = "JOIN_USED";
    private static final String USER_FLAT = "USER_FLAT";
    private static final String CLUB_CREATE_ON = "CLUB_CREATE_ON";
    private static final String CLUB_MEMBER_LIMIT = "CLUB_MEMBER_LIMIT";
    private static final int LIMIT_UNKNOWN = -999;
    private static final int USER_CREATE_FLAG_UNKNOW = -1;
    private static final int USED_DEFAULT = 0;

    /**
     * Working copies refilled by loadData on each updateUI; mClubLimit holds the remaining count,
     * not the server's total.
     */
    private int mClubCreated;
    private int mClubLimit;
    private int mMemberUsed;
    private int mMemberLimit;
    private int mCreateClubFlag;

    RequestId mNetworkRequest;

    /**
     * If no matching response arrives before the timer's 10000 period ends, the progress display
     * is hidden and an error toast is shown; the response handler cancels the timer first.
     */
    SubmitTimer mTimer = new SubmitTimer(10000, new Runnable() {
        @Override
        public void run() {
            _hideOp();
            HudToast.show(R.string.hud_process_request_error);
        }
    });

    /**
     * Every LIMIT_ARRIVED event reaches this subscriber, so the request id check drops responses
     * to other requests; the event data is cast to ResponseLimit.
     */
    private MainThreadSubscriber onLimitArrived = new MainThreadSubscriber() {
        public void onEvent(BusEvent busEvent) {
            ResponseEvent event = (ResponseEvent) busEvent;
            if (event.mRequestId.equals(mNetworkRequest)) {
                _hideOp();
                mTimer.cancel();
                ResponseLimit responseLimit = (ResponseLimit) busEvent.data;
                // Saving must come before updateUI, which reloads from the bundle; without a
                // stored CREATE_LIMIT it would hide the views and send another request.
                saveData(responseLimit);
                updateUI();
            }
        }
    };

    public BTClubCreateStep1View(Context context, Bundle dataBundle) {
        super(context, dataBundle);
    }

    protected int _getContentViewId() {
        return R.layout.bt_club_create_step_1;
    }

    @Override
    protected int getTitleId() {
        return R.string.title_create_club;
    }

    /**
     * On the first step, back closes the whole activity instead of moving to a previous step.
     */
    @Override
    protected void goBack() {
        finishActivity();
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        // Registered before the first updateUI, because that call may send the request whose
        // response this subscriber handles.
        registerEvents();

        ViewHelper.setOnClick(BTClubCreateStep1View.this, R.id.club_create_btn, new OnClickListener() {
            @Override
            public void onClick(View v) {
                goNext();
            }
        });

        TextView descOnTop = (TextView) this.findViewById(R.id.text_content);
        descOnTop.setText(Html.fromHtml(ResourceHelper.getString(R.string.text_club_create_step1)));
        updateUI();
    }

    /**
     * Reads the "contact" privacy preference, defaulting to false; it is one of the two conditions
     * for the capacity view and drives the second requirement row.
     */
    private boolean avaliableCreateClub() {
        return PrivacyPrefs.getInstance()._getBoolean("contact", false);
    }

    /**
     * Chooses among three states: no limit stored (fetch it), capacity view (flag 1 and the
     * contact preference on), or requirement checklist (every other case).
     */
    final void updateUI() {
        loadData();
        
        TextView createCapacityNote = (TextView) findViewById(R.id.capacity_note);
        TextView capacityHint = (TextView) findViewById(R.id.capacity_hint);
        TextView createInOrder = (TextView) findViewById(R.id.create_in_order);
        TextView requirement = (TextView) findViewById(R.id.time_limit);
        TextView requirement_2 = (TextView) findViewById(R.id.contact_limit);

        boolean createClubVisible = false;
        boolean createClubEnable = true;
        if(mClubLimit == LIMIT_UNKNOWN)
        {
            capacityHint.setVisibility(View.GONE);
            createCapacityNote.setVisibility(View.GONE);
            createInOrder.setVisibility(View.GONE);
            requirement.setVisibility(View.GONE);
            requirement_2.setVisibility(View.GONE);
            ViewHelper.setEnabled(this, R.id.club_create_btn, false);
            // Returns right after requesting; the response handler calls updateUI again.
            makeRequest();
            return;
        }
        
        // createClubVisible true selects the requirement checklist branch; for example, flag 0
        // with contact on, or flag 1 with contact off, both land there.
        if(mCreateClubFlag != 1 || !avaliableCreateClub())
            createClubVisible = true;
        
        // CREATE_USED has already been subtracted: a limit of 3 with 1 used gives 2 and the button
        // stays enabled, while 3 with 3 used gives 0 and shows the exceeded note.
        if(mClubLimit <= 0) {
            createClubEnable = false;
        }
            
        if(!createClubVisible) { 
            createCapacityNote.setVisibility(View.VISIBLE);
            capacityHint.setVisibility(View.VISIBLE);
            createInOrder.setVisibility(View.GONE);
            requirement.setVisibility(View.GONE);
            requirement_2.setVisibility(View.GONE);
            
            if(createClubEnable) {
            // show capacity
                ViewHelper.setEnabled(this, R.id.club_create_btn, true);
                createCapacityNote.setText(ResourceHelper.getFormattedString(R.string.label_create_club_capacity, mClubLimit)
                        + " " + ResourceHelper.getFormattedString(R.string.label_create_club_member_capacity, mMemberLimit));
                capacityHint.setText("*" + ResourceHelper.getString(R.string.label_club_create_review_hint));
            } else {
                ViewHelper.setEnabled(this, R.id.club_create_btn, false);
                createCapacityNote.setText("*" + ResourceHelper.getString(R.string.label_club_create_limit_exceeded));
                capacityHint.setVisibility(View.GONE);
            }
        } else {
        // create in order
            createCapacityNote.setVisibility(View.GONE);
            capacityHint.setVisibility(View.GONE);
            createInOrder.setVisibility(View.VISIBLE);
            requirement.setVisibility(View.VISIBLE);
            requirement_2.setVisibility(View.VISIBLE);

            
            // A flag of 0 draws the unchecked icon and the "no" color; any other value draws the
            // checked icon. Under RTL the icon goes in the right-hand slot, otherwise in the left.
            if(mCreateClubFlag == 0) {
                if (CompatUtils.isRtl())
                    requirement.setCompoundDrawablesWithIntrinsicBounds(null,null, ResourceHelper.getDrawable(R.drawable.unchecked_icon_s), null);
                else
                    requirement.setCompoundDrawablesWithIntrinsicBounds(ResourceHelper.getDrawable(R.drawable.unchecked_icon_s), null,null, null);
                
                requirement.setCompoundDrawablePadding(DisplayUtil.getInstance().dpToPx(3));
                requirement.setTextColor(ResourceHelper.getColor(R.color.club_criteria_no));
            } else {
                if (CompatUtils.isRtl())
                    requirement.setCompoundDrawablesWithIntrinsicBounds(null,null, ResourceHelper.getDrawable(R.drawable.checked_icon_s), null);
                else
                    requirement.setCompoundDrawablesWithIntrinsicBounds(ResourceHelper.getDrawable(R.drawable.checked_icon_s), null,null, null);
                requirement.setCompoundDrawablePadding(DisplayUtil.getInstance().dpToPx(3));
                requirement.setTextColor(ResourceHelper.getColor(R.color.club_criteria_yes));
            }
            
            if(!avaliableCreateClub()) {
                if (CompatUtils.isRtl())
                    requirement_2.setCompoundDrawablesWithIntrinsicBounds(null,null, ResourceHelper.getDrawable(R.drawable.unchecked_icon_s), null);
                else
                    requirement_2.setCompoundDrawablesWithIntrinsicBounds(ResourceHelper.getDrawable(R.drawable.unchecked_icon_s), null,null, null);
                requirement_2.setCompoundDrawablePadding(DisplayUtil.getInstance().dpToPx(3));
                requirement_2.setTextColor(ResourceHelper.getColor(R.color.club_criteria_no));
            } else {
                if (CompatUtils.isRtl())
                    requirement_2.setCompoundDrawablesWithIntrinsicBounds(null,null, ResourceHelper.getDrawable(R.drawable.checked_icon_s), null);
                else
                    requirement_2.setCompoundDrawablesWithIntrinsicBounds(ResourceHelper.getDrawable(R.drawable.checked_icon_s), null,null, null);
                requirement_2.setCompoundDrawablePadding(DisplayUtil.getInstance().dpToPx(3));
                requirement_2.setTextColor(ResourceHelper.getColor(R.color.club_criteria_yes));
            }
        }
    }

    /**
     * The hosting activity must be a BTClubBaseActivity, and this event name must match the one
     * used in onDestroy.
     */
    private void registerEvents() {
        BTClubBaseActivity activity = (BTClubBaseActivity) getActivity();
        activity.register("LIMIT_ARRIVED", onLimitArrived);
    }

    /**
     * Copies the server's counts into the shared bundle for later loads; CLUB_CREATE_ON receives
     * UserFlag, which loadData reads back as the create flag.
     */
    final void saveData(ResponseLimit responseLimit) {
        Bundle dataBundle = getDataBundle();
        dataBundle.putInt(CREATE_LIMIT, responseLimit.CreateLimit);
        dataBundle.putInt(JOIN_LIMIT, responseLimit.JoinLimit);
        dataBundle.putInt(CREATE_USED, responseLimit.CreateUsed);
        dataBundle.putInt(JOIN_USED, responseLimit.JoinUsed);
        dataBundle.putInt(USER_FLAT, responseLimit.UserFlag);
        dataBundle.putInt(CLUB_CREATE_ON, responseLimit.UserFlag);
        dataBundle.putInt(CLUB_MEMBER_LIMIT, responseLimit.MemberMax);
    }

    /**
     * Missing keys fall back to defaults: 0 for usage counts, -999 for limits and -1 for the flag.
     */
    private void loadData() {
        Bundle dataBundle = getDataBundle();
        mClubCreated = dataBundle.getInt(CREATE_USED, USED_DEFAULT);
        mClubLimit = dataBundle.getInt(CREATE_LIMIT, LIMIT_UNKNOWN);
        // The subtraction is skipped for the sentinel, so -999 survives for updateUI to recognise
        // as "not fetched".
        if(mClubLimit != LIMIT_UNKNOWN)
            mClubLimit -= mClubCreated;
        mMemberLimit = dataBundle.getInt(CLUB_MEMBER_LIMIT, LIMIT_UNKNOWN);
        mMemberUsed = dataBundle.getInt(JOIN_USED, USED_DEFAULT);
        mCreateClubFlag = dataBundle.getInt(CLUB_CREATE_ON, USER_CREATE_FLAG_UNKNOW);
    }

    /**
     * The request id is recorded before the request starts so the subscriber can match the
     * response; the timer and the progress display start together.
     */
    private void makeRequest() {
        ClubLimitRequest request = new ClubLimitRequest();
        mNetworkRequest = request.getId();
        request.start();
        mTimer.start();
        _displayOp("", false);
    }

    /**
     * Unregisters before super.onDestroy, so later LIMIT_ARRIVED events no longer reach this view.
     */
    @Override
    public void onDestroy() {
        BTClubBaseActivity activity = (BTClubBaseActivity) getActivity();
        activity.unregister("LIMIT_ARRIVED", onLimitArrived);
        super.onDestroy();
    }
}
