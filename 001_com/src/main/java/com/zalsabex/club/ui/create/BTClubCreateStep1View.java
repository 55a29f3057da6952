/*
 * Shows whether the user may create a club and enables the create button to match. onViewInit
 * registers for LIMIT_ARRIVED, wires the button and calls updateUI, which reloads limits from the
 * shared data bundle. While no create limit is stored, it hides the info lines, disables the
 * button and calls makeRequest, which sends a ClubLimitRequest, records its id, starts a timeout
 * and shows an overlay. LimitArrivedSubscriber accepts the matching response, saveData copies it
 * into the bundle, and updateUI runs again. This time it shows either the remaining capacity or
 * the two creation criteria with checked or unchecked icons.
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
import com.veltenex.util.ResourceUtil;
import com.veltenex.util.ViewHelper;
import com.veltenex.m.ClubCreateManager;
import com.veltenex.m.LocaleUtils;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.v.DisplayUtils;

public class BTClubCreateStep1View extends BTClubCreateBaseView {

  public static final String CREATE_LIMIT = "CREATE_LIMIT";
  private static final String JOIN_LIMIT = "JOIN_LIMIT";
  private static final String CREATE_USED = "CREATE_USED";
  private static final String JOIN_USED = "JOIN_USED";
  private static final String USER_FLAT = "USER_FLAT";
  private static final String CLUB_CREATE_ON = "CLUB_CREATE_ON";
  private static final String CLUB_MEMBER_LIMIT = "CLUB_MEMBER_LIMIT";
  /**
   * Default read when CREATE_LIMIT or CLUB_MEMBER_LIMIT is absent; updateUI treats it as "limits
   * not fetched yet".
   */
  private static final int LIMIT_UNKNOWN = -999;
  private static final int USED_DEFAULT = 0;
  /**
   * Default for CLUB_CREATE_ON when absent; when both keys come from saveData they are written
   * together, so this default is not seen once limits are known.
   */
  private static final int USER_CREATE_FLAG_UNKNOWN = -1;
  
  /**
   * Remaining creations after loadData (limit minus used), or LIMIT_UNKNOWN before the limits
   * arrive.
   */
  private int mClubLimit;
  private int mClubCreated;
  private int mMemberLimit;
  private int mMemberUsed;

  private int mCreateClubFlag;

  /**
   * Id of the last limit request; LimitArrivedSubscriber ignores responses that carry any other
   * id.
   */
  RequestId mNetworkRequest;
  private EventSubscriber onLimitArrived = new LimitArrivedSubscriber(this);
  /**
   * Started by makeRequest and cancelled by LimitArrivedSubscriber; if it fires, SubmitTimeoutTask
   * hides the overlay and shows an error, leaving the button disabled.
   */
  SubmitTimer mTimer = new SubmitTimer(10000, new SubmitTimeoutTask(this));

  public BTClubCreateStep1View(Context context, Bundle bundle) {
    super(context, bundle);
  }

  @Override
  protected int _getContentViewId() {
    return R.layout.bt_club_create_step_1;
  }

  @Override
  protected int getTitleId() {
    return R.string.title_create_club;
  }

  /**
   * The first step's home action closes the whole activity instead of calling the activity's
   * goBack.
   */
  @Override
  protected void goBack() {
    finishActivity();
  }

  @Override
  public void onViewInit() {
    super.onViewInit();
    registerEvents();
    
    ViewHelper.setOnClickListener(this, R.id.club_create_btn, new ClubCreateClickListener(this));

    TextView text = (TextView) findViewById(R.id.text_content);
    text.setText(Html.fromHtml(ResourceUtil.getString(R.string.text_club_create_step1)));

    updateUI();
  }

  private boolean availableCreateClub() {
    return ClubCreateManager.getInstance().isCreateAvailable();
  }

  final void updateUI() {
    loadData();

    TextView capacityNote = (TextView) findViewById(R.id.capacity_note);
    TextView capacityHint = (TextView) findViewById(R.id.capacity_hint);

    TextView createInOrder = (TextView) findViewById(R.id.create_in_order);

    TextView timeLimit = (TextView) findViewById(R.id.time_limit);
    TextView contactLimit = (TextView) findViewById(R.id.contact_limit);
    
    // First pass, with nothing fetched yet: the view stays blank and disabled until the response
    // calls updateUI again.
    if (mClubLimit == LIMIT_UNKNOWN) {
      capacityNote.setVisibility(View.GONE);
      capacityHint.setVisibility(View.GONE);
      createInOrder.setVisibility(View.GONE);
      timeLimit.setVisibility(View.GONE);
      contactLimit.setVisibility(View.GONE);
      ViewHelper.setEnabled(this, R.id.club_create_btn, false);
      makeRequest();
    } else {
      // Creation is offered only when the flag is exactly 1 and ClubCreateManager reports creation
      // available; otherwise the criteria lines are shown instead.
      if (mCreateClubFlag == 1 && availableCreateClub()) {

        capacityNote.setVisibility(View.VISIBLE);
        capacityHint.setVisibility(View.VISIBLE);
        createInOrder.setVisibility(View.GONE);
        timeLimit.setVisibility(View.GONE);
        contactLimit.setVisibility(View.GONE);
        
        // With a limit of 3 and 1 used, 2 remain and the button is enabled; with 3 used, 0 remain
        // and the exceeded note replaces the capacity text.
        if (mClubLimit > 0) {
          
          ViewHelper.setEnabled(this, R.id.club_create_btn, true);
          capacityNote.setText(ResourceUtil.formatString(R.string.label_create_club_capacity, mClubLimit) + " "
              + ResourceUtil.formatString(R.string.label_create_club_member_capacity, mMemberLimit));
          capacityHint.setText("*" + ResourceUtil.getString(R.string.label_club_create_review_hint));

        } else {
          ViewHelper.setEnabled(this, R.id.club_create_btn, false);
          capacityNote.setText("*" + ResourceUtil.getString(R.string.label_club_create_limit_exceeded));
          capacityHint.setVisibility(View.GONE);
        }
      } else {
        capacityHint.setVisibility(View.GONE);
        capacityNote.setVisibility(View.GONE);
        
        createInOrder.setVisibility(View.VISIBLE);
        timeLimit.setVisibility(View.VISIBLE);
        contactLimit.setVisibility(View.VISIBLE);
        
        // Any nonzero flag checks the first criterion, so flag 1 with creation unavailable shows
        // it checked while the second criterion below is unchecked.
        if (mCreateClubFlag != 0) {
          // In right-to-left locales the icon goes in the right drawable slot, otherwise in the
          // left, which keeps it at the start of the text.
          if (LocaleUtils.isRtl()) {
            timeLimit.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtil.getDrawable(R.drawable.checked_icon_s), null);
          } else {
            timeLimit.setCompoundDrawablesWithIntrinsicBounds(ResourceUtil.getDrawable(R.drawable.checked_icon_s), null, null, null);
          }   
          DisplayUtils.getInstance();
          timeLimit.setCompoundDrawablePadding(DisplayUtils.dpToPx(3));
          timeLimit.setTextColor(ResourceUtil.getColor(R.color.club_criteria_yes));
        } else {         
          if (LocaleUtils.isRtl()) {
            timeLimit.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtil.getDrawable(R.drawable.unchecked_icon_s), null);
          } else {
            timeLimit.setCompoundDrawablesWithIntrinsicBounds(ResourceUtil.getDrawable(R.drawable.unchecked_icon_s), null, null, null);
          }  
          DisplayUtils.getInstance();
          timeLimit.setCompoundDrawablePadding(DisplayUtils.dpToPx(3));
          timeLimit.setTextColor(ResourceUtil.getColor(R.color.club_criteria_no));        
        }
        
        if (availableCreateClub() == false) {
          if (LocaleUtils.isRtl()) {
            contactLimit.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtil.getDrawable(R.drawable.unchecked_icon_s), null);
          } else {
            contactLimit.setCompoundDrawablesWithIntrinsicBounds(ResourceUtil.getDrawable(R.drawable.unchecked_icon_s), null, null, null);
          }  
          DisplayUtils.getInstance();
          contactLimit.setCompoundDrawablePadding(DisplayUtils.dpToPx(3));
          contactLimit.setTextColor(ResourceUtil.getColor(R.color.club_criteria_no));
        } else {
          if (LocaleUtils.isRtl()) {
            contactLimit.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtil.getDrawable(R.drawable.checked_icon_s), null);
          } else {
            contactLimit.setCompoundDrawablesWithIntrinsicBounds(ResourceUtil.getDrawable(R.drawable.checked_icon_s), null, null, null);
          }  
          DisplayUtils.getInstance();
          contactLimit.setCompoundDrawablePadding(DisplayUtils.dpToPx(3));
          contactLimit.setTextColor(ResourceUtil.getColor(R.color.club_criteria_yes));
        }
      }
    }
  }
  
  private void registerEvents() {
    ((BTClubBaseActivity) getActivity()).register("LIMIT_ARRIVED", onLimitArrived);
  }

  final void saveData(ResponseLimit limitInfo) {
    Bundle dataBundle = getDataBundle();

    dataBundle.putInt(CREATE_LIMIT, limitInfo.CreateLimit);
    dataBundle.putInt(JOIN_LIMIT, limitInfo.JoinLimit);
    dataBundle.putInt(CREATE_USED, limitInfo.CreateUsed);
    dataBundle.putInt(JOIN_USED, limitInfo.JoinUsed);
    dataBundle.putInt(USER_FLAT, limitInfo.UserFlag);
    // CLUB_CREATE_ON is filled from the same UserFlag as USER_FLAT; loadData reads only
    // CLUB_CREATE_ON.
    dataBundle.putInt(CLUB_CREATE_ON, limitInfo.UserFlag);
    dataBundle.putInt(CLUB_MEMBER_LIMIT, limitInfo.MemberMax);
  }

  private void loadData() {
    Bundle dataBundle = getDataBundle();
    
    mClubCreated = dataBundle.getInt(CREATE_USED, USED_DEFAULT);
    mClubLimit = dataBundle.getInt(CREATE_LIMIT, LIMIT_UNKNOWN);
    
    if (mClubLimit != LIMIT_UNKNOWN) {
      // Only a known limit is reduced; subtracting from the sentinel, for example -999 minus 1,
      // would give -1000, which no longer matches LIMIT_UNKNOWN.
      mClubLimit = mClubLimit - mClubCreated;
    }
    
    mMemberLimit = dataBundle.getInt(CLUB_MEMBER_LIMIT, LIMIT_UNKNOWN);
    mMemberUsed = dataBundle.getInt(JOIN_USED, USED_DEFAULT);

    mCreateClubFlag = dataBundle.getInt(CLUB_CREATE_ON, USER_CREATE_FLAG_UNKNOWN);

  }

  private void makeRequest() {
    ClubLimitRequest r = new ClubLimitRequest();
    mNetworkRequest = r.getId();
    
    r.start();
    mTimer.start();
    _displayOp("", false);
  }

  /**
   * Removes the LIMIT_ARRIVED subscription so that later responses no longer reach this view.
   */
  @Override
  public void onDestroy() {
    ((BTClubBaseActivity) getActivity()).unregister("LIMIT_ARRIVED", onLimitArrived);

    super.onDestroy();
  }
}
