/*
 * Feeds an expandable list with nearby locations as groups and the clubs at each location as
 * children, all read on demand from the one list object passed to setList. Every lookup goes
 * through a location's poiid: the group position picks a location, its poiid picks that location's
 * club list, and the child position picks the club. setList must be called before the list widget
 * asks for counts, because the list field starts null. Group rows show a count from
 * getClubInPoiCount rather than the number of loaded children. Child rows show one status badge
 * each and open the club profile on tap.
 */
package com.zalsabex.club.ui.lookaround.tab;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.data.BTLookAroundList;
import com.zalsabex.club.data.BTPoiInfo;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.ui.profile.BTClubProfileActivity;
import com.zalsabex.club.ui.lookaround.cell.BTClubLookAroundChildItemView;
import com.zalsabex.club.ui.lookaround.cell.BTClubLookAroundGroupItemView;

class BTClubRecruitTabAdapter extends BaseExpandableListAdapter
{
    final Context mContext;
    /**
     * Not copied: whatever the owner appends to this object later shows up on the next
     * notifyDataSetChanged.
     */
    private BTLookAroundList mLookAroundList;
    
    public BTClubRecruitTabAdapter(Context context)
    {
        mContext = context;
    }
    
    public void setList(BTLookAroundList list)
    {
        mLookAroundList = list;
    }

    @Override
    public int getGroupCount()
    {
        // Throws a NullPointerException if setList has not been called yet.
        return mLookAroundList.getNearbyLocations().size();
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        long poiid = mLookAroundList.getNearbyLocations().get(groupPosition).getPoiid();
        return mLookAroundList.getClubsInLocation(poiid).size();   
    }
    
    /**
     * Unlike getChildrenCount, which counts the clubs already loaded for the location, this asks
     * the list for its stored per-location count; the group header displays this number.
     */
    public int getTotalCount(int groupPosition)
    {
        long poiid = mLookAroundList.getNearbyLocations().get(groupPosition).getPoiid();
        return mLookAroundList.getClubInPoiCount(poiid);
    }

    @Override
    public BTPoiInfo getGroup(int groupPosition)
    {
        return mLookAroundList.getNearbyLocations().get(groupPosition);
    }

    @Override
    public BTClubInfo getChild(int groupPosition, int childPosition)
    {
        long poiid = mLookAroundList.getNearbyLocations().get(groupPosition).getPoiid();
        return mLookAroundList.getClubsInLocation(poiid).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        // Group ids are poiids and child ids are club ids, taken from the current list order.
        return getGroup(groupPosition).getPoiid();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        return getChild(groupPosition, childPosition).getClubId();
    }

    @Override
    public boolean hasStableIds()
    {
        // Reported as unstable, so the widget does not rely on these ids to keep expansion or
        // selection across data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        BTClubLookAroundGroupItemView tagView = null;
        
        // A recycled view is cast straight to the group cell type, which holds only while this
        // adapter creates every group row.
        if (convertView == null)
        {
            tagView = new BTClubLookAroundGroupItemView(mContext);
        }
        else
        {
            tagView = (BTClubLookAroundGroupItemView) convertView;
        }
            
        BTPoiInfo locationInfo = getGroup(groupPosition);
        tagView.setLocationName(locationInfo.getName());
        tagView.setClubCount(String.valueOf(getTotalCount(groupPosition)));
        tagView.setDistance(locationInfo.getDistanceStr());
        tagView.setExpanded(isExpanded);
        
        return tagView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        BTClubLookAroundChildItemView tagView = null;
        if (convertView == null)
        {
            tagView = new BTClubLookAroundChildItemView(mContext);
        }
        else
        {
            tagView = (BTClubLookAroundChildItemView) convertView;
        }
        
        final BTClubInfo clubInfo = getChild(groupPosition, childPosition);
        // The first matching check wins, so the order sets priority. For example, a club where the
        // user is admin and which is also full shows the admin badge. Almost-full is tested before
        // full, so a club matching both shows almost-full.
        if(clubInfo.isAdminMe())
        {
            tagView.setTypeAdmin();
        }
        else if(clubInfo.isOwnerMe())
        {
            tagView.setTypeOwner();
        }
        else if(clubInfo.isMemberMe())
        {
            tagView.setTypeMember();
        }
        else if(LocalClubStorage.getInstance().isJoinable(clubInfo.getClubId()) == false)
        {
            tagView.setTypeReqeusted();
        }
        else if (clubInfo.isAlmostFull())
        {  
            tagView.setTypeAlmostFull();
        }
        else if (clubInfo.isFull())
        {
            tagView.setTypeFull();
        }
        else if (clubInfo.isNewCreated())
        {       
            tagView.setTypeNewCreated();
        }
        else
        {
            tagView.setTypeNone();
        }
        
        tagView.setAvatar(clubInfo.getIcon());
        tagView.setLevel(clubInfo.getLevel(), clubInfo.getMaxMemberCount());
        tagView.setTitle(clubInfo.getName());
        tagView.setDescription(clubInfo.getDescription());
        tagView.setMemberCount(Integer.toString(clubInfo.getLookAroundMemberCount()));
        
        // A new listener is set on every bind, so a recycled row always opens the club it
        // currently shows rather than the one it showed before.
        tagView.setOnClickListener(new OnClickListener()
        {
            
            @Override
            public void onClick(View view)
            {
                // The cast assumes the adapter was built with an Activity context; any other
                // context throws before the null check.
                Activity activity = (Activity)mContext;
                if (activity != null)
                {
                    BTClubProfileActivity.showProfile(activity, clubInfo.getClubId());
                }
            }
        });
        return tagView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return true;
    }  
}
