/*
 * Runs the compose screen for a buzz post, covering its text, mentioned users, a share mode with
 * optional circles and an attached location. onViewInit looks up the views, wires the action bar
 * and builds the share-mode spinner, then setupShareMode checks a stored circle mode against the
 * circles that are still usable. Results from other screens come back through takeMentions,
 * takeCircles and takeLocation, which update the shared fields buzzShareMode, mCircles,
 * mentionFriends and mCurrentLocation. onSaveState and onRestore carry those fields across
 * recreation. onViewInit must run before any of these, because they use the views it looks up.
 */
package com.zalsabex.buzz.post;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzCircleInfo;
import com.zalsabex.buzz.manager.BBBuzzCircleManager;
import com.zalsabex.locationservice.location.BBMapLocationActivity;
import com.zalsabex.locationservice.location.LocationManager;
import com.zalsabex.locationservice.ui.BTLocationItemView;
import com.veltenex.b.AccountInfo;
import com.veltenex.b.BuzzShareModeMap;
import com.veltenex.j.Logger;
import com.veltenex.j.ResourceHelper;
import com.veltenex.j.ViewHelper;
import com.veltenex.m.LocationInfo2;
import com.veltenex.manager.AccountManager;
import com.veltenex.o.AppPreferences;
import com.veltenex.o.a.BuzzStateManager;
import com.veltenex.o.b.ActivityRouter;
import com.veltenex.o.b.HudToast;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.base.LocationUpdateListener;
import com.veltenex.ui.base.PopupDialog;
import com.veltenex.ui.control.ActionBarAction;
import com.veltenex.ui.control.BBMentionUserGridView;
import com.veltenex.ui.control.BBSpinnerControl;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ConfirmDialog;
import com.veltenex.ui.control.KeyboardHelper;
import com.veltenex.ui.control.ShareModeSelectListener;

import java.util.ArrayList;
import java.util.List;

public class BBBuzzPostView extends BBBaseCloseActionView {

    /**
     * Bundle keys written by onSaveState and read back by onRestore; only the text key is public.
     */
    public static final String BUNDLE_KEY_TEXT = "text";
    private static final String BUNDLE_KEY_TAG = "tagged";
    private static final String BUNDLE_KEY_LOCATION = "location";
    private static final String BUNDLE_KEY_CIRCLE = "circle";
    private static final String BUZZ_SHARE_MODE = "buzz_mode";

    protected static final int MESSAGE_INPUT_MAX_LENGTH = 1000;

    protected EditText messageInput;
    protected ImageView mentionIcon;
    protected BBMentionUserGridView mentionFriendsListView;
    protected View labelTips;

    protected ArrayList<Integer> mentionFriends;
    protected BBSpinnerControl spinnerShareMode;
    protected BTLocationItemView mLocationItem;

    /**
     * Overwritten by every constructor except the one-argument one, which keeps 2 and also leaves
     * buzzShareMode at 0 instead of reading the stored preference.
     */
    protected int postType = 2;
    /**
     * Starts true, so until a location is set or taken, a tap on the location item tries to pick
     * one rather than clear it.
     */
    protected boolean isLocationOff = true;
    protected int buzzShareMode;
    protected ArrayList<Integer> mCircles;
    /**
     * Decides in initShareLocationView whether the location item starts cleared or loads a
     * location.
     */
    private final int mSourceIndex;

    /**
     * Maps a spinner position to a share mode through BuzzShareModeMap. Modes 0, 1 and 3 take
     * effect at once, while mode 2 only opens the circle chooser and leaves buzzShareMode
     * unchanged; takeCircles is the method that switches to mode 2.
     */
    private ShareModeSelectListener onShareModeSelected = new ShareModeSelectListener() {
        public void onItemSelected(int pos) {
            int mode = (Integer) BuzzShareModeMap.INDEX_TO_MODE.get(pos);
            switch (mode) {
                case 0:
                case 1:
                case 3:
                    buzzShareMode = mode;
                    spinnerShareMode.setSelection(pos);
                    break;
                case 2:
                    // circle mode: let the user pick the circles first
                    Intent intent = new Intent();
                    // Hands the chooser the current circle list, which may be null, and starts it
                    // with request code 785.
                    intent.putIntegerArrayListExtra("circle_list", mCircles);
                    ActivityRouter.getInstance().startActivityForResult("BTBuzzChooseCircleActivity", intent,
                            785, getActivity());

                default:
                    break;
            }

        }
    };
    protected LocationInfo2 mCurrentLocation = null;

    public BBBuzzPostView(Context context)
    {
        super(context);
        mSourceIndex = AccountInfo.DEFAULT_SOURCE_INDEX;
    }

    public BBBuzzPostView(Context context, int type) {
        super(context);
        mSourceIndex = AccountInfo.DEFAULT_SOURCE_INDEX;
        // Falls back to mode 3 when no share_mode value is stored.
        buzzShareMode = AccountManager.getInstance()._getInt("share_mode", 3);
        postType = type;
    }


    public BBBuzzPostView(Context context, int type, int sourceIndex) {
        super(context);
        mSourceIndex = sourceIndex;
        buzzShareMode = AccountManager.getInstance()._getInt("share_mode", 3);
        postType = type;
    }

    protected int _getContentViewId() {
        return 0;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();

        setCaption(ResourceHelper.getString(R.string.title_buzz));

        messageInput = (EditText) findViewById(R.id.dlp_item_message);
        labelTips = findViewById(R.id.label_mention_tip);
        mentionIcon = (ImageView) findViewById(R.id.mention_icon);
        mentionFriendsListView = (BBMentionUserGridView) findViewById(R.id.dlp_mention_friends_list);
        mentionFriends = new ArrayList<Integer>();

        m_actionBar.setHomeAction(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                confirmFinish();
            }
        });

        m_actionBar.addAction(new ActionBarAction() {

            @Override
            public int getDrawable() {
                return R.drawable.post_btn;
            }

            @Override
            public void doAction(View view) {
                postItem();
            }
        });

        ViewHelper.setOnClickListener(this, R.id.dlp_circle_option, new OnClickListener() {

            @Override
            public void onClick(View v) {
                KeyboardHelper.hideKeyboard(messageInput);
            }
        });

        LinearLayout options = (LinearLayout) findViewById(R.id.dlp_circle_option);
        options.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                KeyboardHelper.hideKeyboard(messageInput);
            }
        });
        spinnerShareMode = new BBSpinnerControl(getContext());
        spinnerShareMode.addItem(ResourceHelper.getString(R.string.label_everyone));
        spinnerShareMode.addItem(ResourceHelper.getString(R.string.label_all_friends));
        spinnerShareMode.addItem(ResourceHelper.getString(R.string.label_only_me));
        // The circle entry is added only when at least one circle exists, so the spinner holds
        // three or four items and positions must go through BuzzShareModeMap rather than be used
        // as modes.
        if (BuzzStateManager.getInstance().getCircleCount() > 0) {
            spinnerShareMode.addItem(ResourceHelper.getString(R.string.title_circles));
        }
        spinnerShareMode.refreshItems();
        spinnerShareMode.setOnItemSelectedListener(onShareModeSelected);
        // Selects the stored mode first; setupShareMode may then replace a stored mode 2 with 3
        // and select again.
        spinnerShareMode.setSelection((Integer) BuzzShareModeMap.MODE_TO_INDEX.get(buzzShareMode));
        setupShareMode();

        options.addView(spinnerShareMode);

        ViewHelper.setOnClickListener(this, R.id.dlp_mention_option, new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Opens the tag screen empty when there is no list, otherwise with the current
                // mentions.
                if (mentionFriends == null) {
                    BTBuzzTagInfoActivity.createNewTagFriends(getActivity());
                } else {
                    BTBuzzTagInfoActivity.viewTagInfo(getActivity(), mentionFriends);
                }
            }
        });

        initShareLocationView();      
    }

    /**
     * Only acts when the mode is 2. It rebuilds mCircles from the saved "|"-separated id string,
     * keeping circles that exist and whose flag is not 2, and falls back to mode 3 when the string
     * is empty or no circle survives.
     */
    private void setupShareMode() {
        if (buzzShareMode == 2) {
            mCircles = new ArrayList<Integer>();
            String circleList = AccountManager.getInstance().getSavedCircleIds();
            if (TextUtils.isEmpty(circleList)) {
                buzzShareMode = 3;
                spinnerShareMode.setSelection((Integer) BuzzShareModeMap.MODE_TO_INDEX.get(buzzShareMode));
            } else {
                StringBuilder builder = new StringBuilder();
                String[] arr = circleList.split("\\|");
                if (arr.length > 0) {
                    String connector = "";
                    for (String str : arr) {
                        try {
                            // For the saved string "12|x|7", where 12 is a usable circle, "x"
                            // fails to parse and is logged, and 7 has flag 2: mCircles ends as
                            // [12] and the spinner text is the name of circle 12.
                            int circleId = Integer.valueOf(str);
                            BBBuzzCircleInfo circle = BBBuzzCircleManager.getInstance().getCircleInfo(circleId);
                            if (circle != null && 2 != circle.getFlag()) {
                                mCircles.add(circleId);
                                builder.append(connector);
                                builder.append(circle.getCircleName());
                                connector = ", ";
                            }
                        } catch (NumberFormatException e) {
                            Logger.logException(e);
                        }
                    }
                }
                // Circle mode keeps the spinner on its circle entry but shows the joined circle
                // names as its text.
                if (mCircles.size() > 0) {
                    spinnerShareMode.setSelection((Integer) BuzzShareModeMap.MODE_TO_INDEX.get(buzzShareMode));
                    spinnerShareMode.setDefaultText(builder.toString());
                } else {
                    buzzShareMode = 3;
                    spinnerShareMode.setSelection((Integer) BuzzShareModeMap.MODE_TO_INDEX.get(buzzShareMode));
                }
            }
        }
    }

    protected void postItem() {
    }

    /**
     * Always replaces mentionFriends with a fresh list, so a caller's list is copied rather than
     * kept. A null or empty input shows the tip label and the plain icon and hides the grid.
     */
    public final void takeMentions(ArrayList<Integer> userInfoList) {
        mentionFriends = new ArrayList<Integer>();
        if (userInfoList == null || userInfoList.size() == 0) {
            labelTips.setVisibility(View.VISIBLE);
            mentionFriendsListView.setVisibility(View.GONE);
            mentionIcon.setImageResource(R.drawable.compose_mention_icon);
        } else {
            labelTips.setVisibility(View.GONE);
            mentionFriends.addAll(userInfoList);
            mentionFriendsListView.setUserList(mentionFriends);
            mentionFriendsListView.setVisibility(View.VISIBLE);
            mentionIcon.setImageResource(R.drawable.compose_mention_icon_highlighted);
        }
    }

    /**
     * On a non-empty list this switches to mode 2, builds the display names joined by "," and the
     * ids joined by "|", the same separator setupShareMode splits on, and stores the id string
     * under the circle preference. For example, with [4, 9] where circle 9 no longer exists, the
     * text is the name of 4, "4" is saved, and mCircles becomes [4].
     */
    public final void takeCircles(List<Integer> circlesList) {
        if (circlesList != null && circlesList.size() > 0) {
            // Works on a copy so that removals below never touch the list being iterated.
            mCircles = new ArrayList<Integer>(circlesList);
            buzzShareMode = 2;
            StringBuilder builder = new StringBuilder();
            StringBuilder circleBuilder = new StringBuilder();
            String connector = "";
            String circleConnector = "";
            for (Integer circleId: circlesList) {
                BBBuzzCircleInfo circle = BBBuzzCircleManager.getInstance().getCircleInfo(circleId);
                if (circle != null && 2 != circle.getFlag()) {
                    builder.append(connector);
                    builder.append(circle.getCircleName());
                    connector = ",";

                    circleBuilder.append(circleConnector);
                    circleBuilder.append(circle.getCircleId());
                    circleConnector = "|";
                } else {
                    // circleId is an Integer, so this calls remove(Object) and drops that id
                    // rather than the element at that index.
                    mCircles.remove(circleId);
                }
            }
            // When no circle was usable, the mode drops to 0, the saved circle string is cleared
            // and mCircles becomes null.
            if (builder.length() == 0) {
                buzzShareMode = 0;
                AccountManager.getInstance()._setString("circle", "");
                spinnerShareMode.setSelection((Integer) BuzzShareModeMap.MODE_TO_INDEX.get(buzzShareMode));
                mCircles = null;
            } else {
                spinnerShareMode.setDefaultText(builder.toString());
                AccountManager.getInstance()._setString("circle", circleBuilder.toString());
            }
        } else {
            // A null or empty result clears the circles. Only mode 2 is reset to 0; any other mode
            // stays selected.
            mCircles = null;
            if (buzzShareMode == 2) {
                buzzShareMode = 0;
            }
            AccountManager.getInstance()._setString("circle", "");
            spinnerShareMode.setSelection((Integer) BuzzShareModeMap.MODE_TO_INDEX.get(buzzShareMode));
        }
    }

    private void initShareLocationView() {
        mLocationItem = (BTLocationItemView) findViewById(R.id.location_option);
        mLocationItem.setOnLocationUpdate(new LocationUpdateListener() {
            // Stores whatever object the location item reports, cast to LocationInfo2.
            public void run(int code, Object obj) {
                mCurrentLocation = (LocationInfo2) obj;
            }
        });
        // With the default source index the item starts cleared and isLocationOff keeps its true
        // value; otherwise a location is loaded and the flag is read from the item.
        if (mSourceIndex == AccountInfo.DEFAULT_SOURCE_INDEX) {
            mLocationItem.clearLocation();
            mLocationItem.refreshView();
        } else {
            mLocationItem.setLocation();
            isLocationOff = mLocationItem.isLocationOff();
        }
        mLocationItem.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // When no location is attached, the map picker opens only if the location service
                // is enabled and the app's location preference is on (it defaults to true);
                // otherwise the access dialog explains what is off. With a location attached, a
                // tap clears it.
                if (isLocationOff) {
                    if (LocationManager.getInstance().isLocationServiceEnabled() && AppPreferences.getInstance()._getBoolean("location", true)) {
                        BBMapLocationActivity.a(getActivity());
                    } else {
                        toggleLocationAccessDialog();
                    }
                }else{
                    isLocationOff = true;
                    mLocationItem.clearLocation();
                }
            }
        });

    }
    
    /**
     * Shows a popup whose confirm button fixes whichever setting blocks picking a location and
     * whose cancel button only closes it.
     */
    final void toggleLocationAccessDialog() {
        
        // pop up dialog
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        ViewGroup container = (ViewGroup) inflater.inflate(R.layout.bt_request_for_open_location_update, null, true);

        final PopupDialog popup = new PopupDialog(container);
       
        ViewHelper.setOnClickListener(container, R.id.invite_btn, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // close popup
                popup.dismiss();

                // The app preference is checked first. If it is off it is turned on and the map
                // picker opens at once, even if the system location service is also off.
                if (!AppPreferences.getInstance()._getBoolean("location", true)) {
                    AppPreferences.getInstance()._setBoolean("location", true);
                    BBMapLocationActivity.a(getActivity());
                } else if (!LocationManager.getInstance().isLocationServiceEnabled()) {

                    // Some devices have no activity for the system location settings, so the
                    // failure is logged and a toast is shown instead of crashing.
                    try {
                        getActivity().startActivity(new Intent(
                                android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    } catch (ActivityNotFoundException exp) {
                        Logger.logException(exp);
                        HudToast.show(R.string.hud_location_settings_not_found);
                    }
                }
                
            }
        });
        
        ViewHelper.setOnClickListener(container, R.id.cancel_btn, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        
        
        popup.show(this);
    }

    /**
     * Circles and location are written only when present, so onRestore sees null for them and
     * skips their restore.
     */
    protected void onSaveState(Bundle savedState) {
        savedState.putString(BUNDLE_KEY_TEXT, messageInput.getText().toString());
        savedState.putIntegerArrayList(BUNDLE_KEY_TAG, mentionFriends);
        savedState.putInt(BUZZ_SHARE_MODE, buzzShareMode);
        if (mCircles != null) {
            savedState.putIntegerArrayList(BUNDLE_KEY_CIRCLE, mCircles);
        }
        if (mCurrentLocation != null) {
            savedState.putString(BUNDLE_KEY_LOCATION, mCurrentLocation.toTransferString());
        }
    }

    /**
     * Restores in a fixed order: text, mentions, mode, circles, then location. Mode 2 is not
     * selected here because takeCircles selects it or falls back.
     */
    protected void onRestore(Bundle savedState) {
        String text = savedState.getString(BUNDLE_KEY_TEXT);
        if (TextUtils.isEmpty(text)) {
            messageInput.setText("");
        } else {
            messageInput.setText(text);
        }

        takeMentions(savedState.getIntegerArrayList(BUNDLE_KEY_TAG));
        // The mode is read back before takeCircles, which may then switch it back to 0 when no
        // circle is still usable.
        buzzShareMode = savedState.getInt(BUZZ_SHARE_MODE);
        if (buzzShareMode != 2) {
            spinnerShareMode.setSelection((Integer) BuzzShareModeMap.MODE_TO_INDEX.get(buzzShareMode));
        }
        // In circle mode the restored list is passed to takeCircles, which builds its own copy, so
        // entries dropped there do not affect the saved bundle.
        mCircles = savedState.getIntegerArrayList(BUNDLE_KEY_CIRCLE);
        if (mCircles != null && buzzShareMode == 2) {
            takeCircles(mCircles);
        }
        String locationString = savedState.getString(BUNDLE_KEY_LOCATION);
        // A stored transfer string is parsed into a new LocationInfo2 and routed through
        // takeLocation, so the address and isLocationOff are restored with it.
        if (!TextUtils.isEmpty(locationString)) {
            mCurrentLocation = new LocationInfo2();
            mCurrentLocation.fromTransferString(locationString);
            takeLocation(mCurrentLocation);
        }
    }

    protected void __onGetPicture(Uri picData, boolean delete) {

    }

    /**
     * Drops the references to the input and the mention grid once the view is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        messageInput = null;
        mentionFriendsListView = null;
    }

    /**
     * A null location is ignored, leaving the current location and flag untouched.
     */
    public void takeLocation(LocationInfo2 locationInfo) {
        if (locationInfo != null) {
            mCurrentLocation = locationInfo;
            isLocationOff = false;
            mLocationItem.setAddress(mCurrentLocation.address);
        }
    }

    /**
     * Closes at once when the text is blank; otherwise it hides the keyboard and asks for
     * confirmation first.
     */
    public void confirmFinish() {
        boolean textHasContent = hasContent();
        if (textHasContent) {
            KeyboardHelper.hideActivityKeyboard(getContext());
            ConfirmDialog confirm = new ConfirmDialog(getContext(), ResourceHelper.getString(R.string.label_post_cancel_check));
            confirm.setCallback(callbackExit);
            confirm.showAtCenter(this);
        } else {
            finishActivity();
        }
    }

    /**
     * Only the message text counts, and whitespace alone does not.
     */
    protected boolean hasContent() {
        boolean textHasContent = messageInput.getText().toString().trim().length() > 0;
        return textHasContent;
    }

    /**
     * The screen closes only when the dialog reports false; a true result leaves the draft open.
     */
    private ConfirmBoxCallback callbackExit = new ConfirmBoxCallback() {
        @Override
        public void onBBPopupConfirmBoxButtonClicked(boolean confirm) {
            if (!confirm) {//cancel
                finishActivity();
            }
        }
    };
}
