/*
 * Full-screen page for inviting friends to a club and sharing it. onViewInit sets the title and
 * background, then calls updateUI. updateUI fills a club header (avatar, name, id and place name)
 * from BTClubInfo and BTPoiInfo. It then appends to content_view an invite heading with one row
 * per invite entry, followed by a share heading with one row per share entry. Both entry lists
 * come from the same raw XML resource, parsed once per section name, and each row gets a share
 * action from AppShareMapping by the entry's type tag, along with the activity and club id.
 */
package com.zalsabex.club.ui.profile.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.data.BTPoiInfo;
import com.zalsabex.club.share.BTAppShareAppBaseItem;
import com.zalsabex.club.util.AppShareMapping;
import com.zalsabex.club.util.BTShareHelper;
import com.zalsabex.club.util.XMLParser;
import com.zalsabex.club.util.XMLParser.Entry;
import com.veltenex.util.Logger;
import com.veltenex.util.DimenValues;
import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBAvatarControl2;
import com.ixtefen.android.widget.BTextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class BTClubInviteFriendsView extends BBBaseCloseActionView {
    
    private BTClubInfo mClubInfo;
    
    private BBAvatarControl2 avatar;
    private TextView clubName;
    private TextView clubId;
    private TextView clubPoiName;
    
    
    public BTClubInviteFriendsView(Context context,int clubid) {
        super(context);
        // Only the id is passed in; the name, icon and place all come from the BTClubInfo built
        // from it.
        mClubInfo = new BTClubInfo(clubid);
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        super.m_actionBar.setTitle(ResourceHelper.getString(R.string.bt_invite_friends));
        setBackgroundColor(ResourceHelper.getColor(R.color.club_background_color));
        updateUI();
    }
    
    private void updateUI() {
        avatar = (BBAvatarControl2) findViewById(R.id.club_avatar);
        avatar.setAvatarId(mClubInfo.getIcon());
        clubName = (TextView) findViewById(R.id.club_name);
        clubName.setText(mClubInfo.getName());

        clubId = (TextView) findViewById(R.id.club_id);
        clubId.setText(ResourceHelper.getString(R.string.label_club_id) + ": " + String.valueOf(mClubInfo.getClubId()));

        clubPoiName = (TextView) findViewById(R.id.club_poi_name);
        BTPoiInfo poi = new BTPoiInfo(mClubInfo.getPoiId());
        clubPoiName.setText(poi.getName());
    
        LinearLayout container = (LinearLayout) findViewById(R.id.content_view);
        
        BTextView tView = new BTextView(getContext());
        tView.setText(ResourceHelper.getString(R.string.label_invite));
        tView.setTextColor(Color.parseColor("#333333"));
        tView.setTextSize(18);

        
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(DimenValues.MARGIN_LARGE, DimenValues.MARGIN_NORMAL, DimenValues.MARGIN_LARGE, DimenValues.MARGIN_NORMAL);
        container.addView(tView,lp);
        
        XMLParser parser = new XMLParser();
        // Both lists start empty, so a failed read leaves a section with no rows. An error in the
        // invite parse skips the share parse too, while an error in the share parse keeps the
        // invite rows.
        List<Entry> entries = new ArrayList<Entry>();
        List<Entry> myEntries = new ArrayList<Entry>();
        // Entries whose type is in this list are shown only when isPackageInstalled reports true
        // for that type; entries of any other type are always shown.
        List<String> tagNames = Arrays.asList("2", "3", "6", "7", "8");
        
        try {
            InputStream in = getResources().openRawResource(R.raw.other_apps);
            entries = parser.parse(in,"invite");
            in.close();
            
            in = getResources().openRawResource(R.raw.other_apps);
            // A fresh stream is opened for the second section, since the first one has already
            // been read and closed.
            myEntries = parser.parse(in,"share");
            in.close();
            
        } catch (IOException e) {
            Logger.logException(e);
        } catch (XmlPullParserException e) {
            Logger.logException(e);
        }
        
        LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemLp.setMargins(DimenValues.MARGIN_LARGE, 0, DimenValues.MARGIN_LARGE, DimenValues.MARGIN_NORMAL);
        
        // Created once and shared by both loops for the installation checks.
        BTShareHelper mBTShareHelper = new BTShareHelper(getActivity());
        
        for (Entry entry : entries) {
            if (tagNames.contains(entry.type) && !mBTShareHelper.isPackageInstalled(entry.type)) {
                continue;
            }
            BTClubInviteFriendsItemView view = new BTClubInviteFriendsItemView(getContext());
            view.setTitle(entry.title);
            view.setAvatar(entry.icon);
            BTAppShareAppBaseItem itemView = AppShareMapping.getInstance().createByTag(entry.type);
            // A type with no mapping gives null; the row is still added but does nothing when
            // tapped.
            if(itemView != null) {
                itemView.setActivity(getActivity());
                itemView.setClubId(mClubInfo.getClubId());
                view.setShareAppItem(itemView);
            }
            container.addView(view,itemLp);
        }
        
        // the share header reuses the invite header's layout params
        lp.setMargins(DimenValues.MARGIN_LARGE, 0, DimenValues.MARGIN_LARGE, DimenValues.MARGIN_NORMAL);
        tView = new BTextView(getContext());
        tView.setText(ResourceHelper.getString(R.string.bt_share));
        tView.setTextColor(Color.parseColor("#333333"));
        tView.setTextSize(18);
        container.addView(tView,lp);
        
        // Same filtering and row building as the invite loop, applied to the share entries.
        for (Entry entry : myEntries) {
            if (tagNames.contains(entry.type) && !mBTShareHelper.isPackageInstalled(entry.type)) {
                continue;
            }
            BTClubInviteFriendsItemView view = new BTClubInviteFriendsItemView(getContext());
            view.setTitle(entry.title);
            view.setAvatar(entry.icon);
            BTAppShareAppBaseItem itemView = AppShareMapping.getInstance().createByTag(entry.type);
            if(itemView != null) {
                itemView.setActivity(getActivity());
                itemView.setClubId(mClubInfo.getClubId());
                view.setShareAppItem(itemView);
            }
            container.addView(view,itemLp);
        }
    }
    
    @Override
    protected int _getContentViewId() {
        // Layout id supplied to the base view; updateUI looks up the header views and content_view
        // inside it.
        return R.layout.bt_club_invite_friends_view;
    }
}
