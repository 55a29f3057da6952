/*
 * Compose screen for a buzz post that collects the message text, tagged users, an audience choice
 * and a location. Constructors fix the source and post modes and read the saved share mode.
 * onViewInit then finds the views, fills the audience spinner, reapplies saved circles and sets up
 * the location item. Audience state lives in shareMode and circleIds and is written back to
 * DailyLifeConfig by setCircles, while saveState and restoreState carry text, tags, audience and
 * location through a Bundle using matching keys. Closing goes through confirmClose, which asks
 * before discarding typed text.
 */
package com.zalsabex.ui.view.buzz.post;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.app.mm.R;
import com.zalsabex.locationservice.ui.BTLocationItemView;
import com.veltenex.app.AppConfig;
import com.veltenex.app.IndexMaps;
import com.veltenex.bean.BBDailyCircleInfo;
import com.veltenex.dailylife.CircleCache;
import com.veltenex.geo.GeoPoint;
import com.veltenex.media.DailyLifeConfig;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.base.PopupController;
import com.veltenex.ui.control.BBNoScrollListView;
import com.veltenex.ui.control.BBSpinnerControl;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.ItemSelectListener;
import com.veltenex.ui.control.ListDataSource;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class BBBuzzPostView extends BBBaseCloseActionView
{
    /**
     * Compared with AppConfig.platformType in onViewInit to choose between resetting the location
     * and loading an existing one.
     */
    private final int sourceMode;
    
    /**
     * Stays 2 unless a constructor changes it: the two-argument constructor sets 3 and the
     * three-argument one uses its mode argument.
     */
    protected int postMode = 2;

    protected ListDataSource mentionAdapter;
    protected EditText messageInput;
    protected View mentionTip;
    protected ImageView mentionIcon;
    protected BBNoScrollListView mentionList;

    /**
     * Ids of tagged users, replaced by a new list on every setTaggedUsers call.
     */
    protected ArrayList<Integer> taggedIds;
    private ItemSelectListener circleSelectListener;
    protected BBSpinnerControl circleSpinner;
    /**
     * Audience mode: setCircles sets 2 when at least one circle is usable, and the first
     * constructor leaves it at the default 0.
     */
    protected int shareMode;
    /**
     * Chosen circle ids, or null when no circle applies.
     */
    protected ArrayList<Integer> circleIds;

    protected BTLocationItemView locationItem;
    /**
     * Starts true; setLocation clears it, and onViewInit, for a source other than the platform
     * type, sets it to whether the location item has an address.
     */
    protected boolean useCurrentLocation;
    protected GeoPoint location;
    private ConfirmBoxCallback cancelListener;

    public BBBuzzPostView(Context context)
    {
        super(context);
        circleSelectListener = new PostTypeSelectListener(this);
        mentionAdapter = new PostAvatarAdapter(this);
        useCurrentLocation = true;
        location = null;
        cancelListener = new FinishConfirmListener(this);
        
        // This constructor and the two-argument one take the platform type as source, so
        // onViewInit resets the location for both.
        sourceMode = AppConfig.platformType;
    }

    public BBBuzzPostView(Context context, int mode)
    {
        super(context);
        circleSelectListener = new PostTypeSelectListener(this);
        mentionAdapter = new PostAvatarAdapter(this);
        useCurrentLocation = true;
        location = null;
        cancelListener = new FinishConfirmListener(this);
        
        sourceMode = AppConfig.platformType;
        // Falls back to 3 when no share mode is stored.
        shareMode = DailyLifeConfig.getInstance()
                ._getInt("share_mode", 3);
        postMode = 3;
    }

    public BBBuzzPostView(Context context, int mode, int source)
    {
        super(context);
        circleSelectListener = new PostTypeSelectListener(this);
        mentionAdapter = new PostAvatarAdapter(this);
        useCurrentLocation = true;
        location = null;
        cancelListener = new FinishConfirmListener(this);
        
        // The activity calls this constructor with the configured source index.
        sourceMode = source;
        shareMode = DailyLifeConfig.getInstance()
                ._getInt("share_mode", 3);
        postMode = mode;
    }

    // asks the user to turn on location updates
    final void showLocationUpdateRequest()
    {
        // With a null root the attach flag has no effect and the inflated view itself is returned,
        // and both button handlers receive the popup instance.
        ViewGroup popupView = (ViewGroup) LayoutInflater.from(getActivity())
                .inflate(R.layout.bt_request_for_open_location_update, null, true);
        PopupController popup = new PopupController(popupView);
        ViewHelper.setOnClick(popupView, R.id.invite_btn, new LocationToggleClickListener(this, popup));
        ViewHelper.setOnClick(popupView, R.id.cancel_btn, new LocationCancelClickListener(this, popup));
        popup.show(this);
    }

    @Override
    protected int _getContentViewId()
    {
        return 0;
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
        setCaption(ResourceHelper.getString(R.string.title_buzz));
        messageInput = (EditText)findViewById(R.id.dlp_item_message);
        mentionTip = findViewById(R.id.label_mention_tip);
        mentionIcon = (ImageView)findViewById(R.id.mention_icon);
        mentionList = (BBNoScrollListView)findViewById(R.id.dlp_mention_friends_list);
        taggedIds = new ArrayList<Integer>();
        mentionList.setAdapter(mentionAdapter);
        m_actionBar.setHomeAction(new SubmitClickListener(this));
        m_actionBar.addAction(new PostButtonAction(this));
        
        ViewHelper.setOnClick(this, R.id.dlp_circle_option, new AttachmentClickListener(this));
        final LinearLayout circleLayout = (LinearLayout) findViewById(R.id.dlp_circle_option);
        circleLayout.setOnClickListener(new AttachmentOptionClickListener(this));
        circleSpinner = new BBSpinnerControl(getContext());
        circleSpinner
                .addItem(ResourceHelper.getString(R.string.label_everyone));
        circleSpinner.addItem(ResourceHelper
                .getString(R.string.label_all_friends));
        circleSpinner.addItem(ResourceHelper.getString(R.string.label_only_me));
        // The circles entry is added only when there is at least one buddy, so the spinner has
        // three or four entries.
        if (BuddyCache.getInstance().getBuddyCount() > 0)
        {
            circleSpinner.addItem(ResourceHelper
                    .getString(R.string.title_circles));
        }
        circleSpinner.refreshDropDown();
        circleSpinner.setOnItemSelectedListener(circleSelectListener);
        // Selects the spinner entry mapped from the share mode read in the constructor.
        circleSpinner.setSelection(IndexMaps.shareModeIndex.get(shareMode));

        // Must run after the spinner exists, because it reselects it and sets its text.
        restoreCircles();
        circleLayout.addView(circleSpinner);

        ViewHelper.setOnClick(this, R.id.dlp_mention_option, new TagInfoClickListener(this));
        
        locationItem = (BTLocationItemView)findViewById(R.id.location_option);
        locationItem.setOnLocationUpdate(new LocationUpdateCallback(this));
        // For the platform source the address is cleared and the loading indicator hidden, while
        // any other source loads the location and keeps using it only if that yields an address.
        if (sourceMode == AppConfig.platformType)
        {
            locationItem.resetAddress();
            locationItem.hideLoading();
        }
        else
        {
            locationItem.setLocation();
            useCurrentLocation = locationItem.hasAddress();
        }
        locationItem.setOnClickListener(new LocationAttachClickListener(this));
    }

    private void restoreCircles()
    { 
        // Only circle mode 2 reads the saved circle list, whose stored value holds ids separated
        // by '|'.
        if (shareMode == 2)
        {           
            circleIds = new ArrayList<Integer>();
            final String circle = DailyLifeConfig.getInstance().getCircle();
            if (!TextUtils.isEmpty(circle))
            {
                String delm = "";
                StringBuilder sb = new StringBuilder();
                String[] ids = circle.split("\\|");
                if (ids.length > 0)
                {
                    for (String str : ids)
                    {
                        try
                        {
                            // Integer.valueOf throws NumberFormatException for a token that is not
                            // a number, including an empty one, and the catch logs it and skips
                            // that token; for 5|x|9, x is skipped, and 5 and 9 are kept only if
                            // cached and not flagged 2.
                            int id = Integer.valueOf(str);
                            BBDailyCircleInfo info = CircleCache.getInstance().getCircle(id);
                            if (info != null && 2 != info.getFlag())
                            {
                                circleIds.add(Integer.valueOf(id));
                                sb.append(delm);
                                sb.append(info.getCircleName());
                                delm = ", ";
                            }
                        }
                        catch (NumberFormatException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
                // Kept circle names are joined with ", ", and with no usable circle the mode falls
                // back to 3.
                if (circleIds.size() > 0)
                {
                    circleSpinner.setSelection(IndexMaps.shareModeIndex.get(shareMode));
                    circleSpinner.setDefaultText(sb.toString());
                }
                else
                {
                    shareMode = 3;
                    circleSpinner.setSelection(IndexMaps.shareModeIndex.get(shareMode));
                }
            }
            else
            {
                // An empty saved list also falls back to mode 3.
                shareMode = 3;
                circleSpinner.setSelection(IndexMaps.shareModeIndex.get(shareMode));
            }
        }
    }
    
    /**
     * Empty in this class; it is protected so a subclass can add steps.
     */
    protected void onPreparePost()
    {
      
    }

    public final void setTaggedUsers(ArrayList<Integer> ids)
    {
        // A fresh list on each call, so the caller's elements are copied in rather than the
        // caller's list being kept.
        taggedIds = new ArrayList<Integer>();
        // Null and empty are treated alike: the hint shows and the list hides.
        if (ids == null || ids.size() == 0)
        {
            mentionTip.setVisibility(View.VISIBLE);
            // Both branches rebuild the list after taggedIds has been replaced.
            mentionList.populateViews();
            mentionList.setVisibility(View.GONE);
            mentionIcon.setImageResource(R.drawable.compose_mention_icon);
        }
        else
        {
            mentionTip.setVisibility(View.GONE);
            taggedIds.addAll(ids);
            mentionList.populateViews();
            mentionList.setVisibility(View.VISIBLE);
            mentionIcon.setImageResource(R.drawable.compose_mention_icon_highlighted);
        }
    }

    public final void setCircles(List<Integer> ids)
    {
        if (ids != null && ids.size() > 0)
        {
            // Copied before the loop so removing unusable ids cannot disturb iteration over ids,
            // even when ids is the previous circleIds, as in restoreState.
            circleIds = new ArrayList<Integer>(ids);
            shareMode = 2;
            StringBuilder sb = new StringBuilder();
            StringBuilder id = new StringBuilder();
            String sepa = "";
            String w = "";
            for (Integer cid : ids)
            {
                // Circles missing from the cache or flagged 2 are dropped; names join with "," and
                // ids with "|" to form the value stored under "circle".
                BBDailyCircleInfo info = CircleCache.getInstance().getCircle(cid);
                if (info != null && 2 != info.getFlag())
                {
                    sb.append(sepa);
                    sb.append(info.getCircleName());
                    sepa = ",";
                    
                    id.append(w);
                    id.append(info.getCircleId());
                    w = "|";
                }
                else
                {
                    // cid is an Integer, so this removes the matching value, not an index.
                    circleIds.remove(cid);
                }
            }
            // With ids 4 and 7 where only 4 is usable, circleIds becomes [4] and "4" is stored; if
            // neither is usable, the mode drops to 0 and the stored list is cleared.
            if (sb.length() == 0)
            {
                shareMode = 0;
                DailyLifeConfig.getInstance()._setString("circle", "");
                circleSpinner.setSelection(IndexMaps.shareModeIndex.get(shareMode));
                circleIds = null;
            }
            else
            {
                circleSpinner.setDefaultText(sb.toString());
                DailyLifeConfig.getInstance()._setString("circle", id.toString());
            }
        }
        else
        {
            circleIds = null;
            // Only circle mode is reset here; other modes keep their value.
            if (shareMode == 2)
            {
                shareMode = 0;
            }
            DailyLifeConfig.getInstance()._setString("circle", "");
            circleSpinner.setSelection(IndexMaps.shareModeIndex.get(shareMode));
        }
    }

    protected void saveState(Bundle outState)
    {
        outState.putString("text", ((messageInput.getText().toString())));

        outState.putIntegerArrayList("tagged", taggedIds);
        outState.putInt("buzz_mode", shareMode);

        // The circle and location keys are written only when set, so restoreState reads them back
        // as null otherwise.
        if (circleIds != null)
        {
            outState.putIntegerArrayList("circle", circleIds);
        }
        if (location != null)
        {
            // Stored as GeoPoint's transfer string and rebuilt with fromTransferString on restore.
            outState.putString("location", location.toTransferString());
        }
    }

    protected void restoreState(Bundle savedInstanceState)
    {
        String txt = savedInstanceState.getString("text");
        if (TextUtils.isEmpty(txt))
        {
            messageInput.setText("");
        }
        else
        {
            messageInput.setText(txt);
        }
        // A missing tagged key yields null, which setTaggedUsers treats as no tags.
        setTaggedUsers(savedInstanceState.getIntegerArrayList("tagged"));
        // Read before setCircles, which in circle mode may lower it to 0 when no restored circle is
        // usable; with no key getInt returns 0.
        shareMode = savedInstanceState.getInt("buzz_mode");
        // In circle mode the spinner is not reselected here; setCircles below updates its text, or
        // its selection when no circle survives.
        if (shareMode != 2)
        {
            circleSpinner.setSelection(IndexMaps.shareModeIndex.get(shareMode));
        }
        circleIds = savedInstanceState.getIntegerArrayList("circle");
        if (circleIds != null && shareMode == 2)
        {
            setCircles(circleIds);
        }
            
        
        String locationInfo = savedInstanceState.getString("location");
        if (!TextUtils.isEmpty(locationInfo))
        {
            location = new GeoPoint();
            location.fromTransferString(locationInfo);
            // setLocation shows the restored address and stops using the current location.
            setLocation(location);
        }
    }
    
    protected void onMediaResult(Uri uri, boolean isVideo)
    {

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        messageInput = null;
        mentionList = null;
    }

    public final void setLocation(GeoPoint geo)
    {
        // A null location is ignored and leaves the current state unchanged.
        if (geo != null)
        {
            location = geo;
            useCurrentLocation = false;
            locationItem.setAddress(location.address);
        }
    }

    public final void confirmClose()
    {
        // Only a non-blank message triggers the confirmation popup, which reports to
        // cancelListener.
        if (hasContent())
        {
            ConfirmPopup p = new ConfirmPopup(getContext(),
                    ResourceHelper.getString(R.string.label_post_cancel_check));
            p.setCallback(cancelListener);
            p.showAtCenter(this);
        }
        else 
        {
            finishActivity();
        }
    }

    protected boolean hasContent()
    {
        // Whitespace-only text counts as no content.
        return messageInput.getText().toString().trim().length() > 0;
    }

}
