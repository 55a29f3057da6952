/*
 * Builds the row list for a club's member screen and turns each row into a view. bindData splits
 * the club's members into owner, admins and normal members and flattens them into mData as (type,
 * payload) pairs, with a title row before each section. getView then reads each pair's type to
 * choose between a section title and a member row. The adapter reads club state, edit mode and
 * context from the owning BTClubMemberListView, so after a club refresh there, bindData and
 * notifyDataSetChanged must run again.
 */
package com.zalsabex.club.ui.profile.member;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.veltenex.util.ResourceHelper;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

class BTClubMemberListView$MemberListAdapter extends BaseAdapter
{

    final BTClubMemberListView owner;  

    /**
     * Ordered rows. The first value is TYPE_TITLE or TYPE_USER, and the second is the title String
     * or the DBClubMember, matching the casts in getView.
     */
    protected ArrayList<Pair<Integer, Object>> mData;

    public BTClubMemberListView$MemberListAdapter(BTClubMemberListView bTClubMemberListView) 
    {
        super();
        owner = bTClubMemberListView;    
        // Rows are built during construction, so the owner's mClubInfo must already be set. A
        // subclass override of bindData runs here, before that subclass's own fields are
        // initialised.
        bindData();
    }
    
    public void bindData()
    {

        // A fresh list replaces the old one, so calling this again after a club refresh rebuilds
        // the rows rather than appending to them.
        this.mData = new ArrayList<Pair<Integer, Object>>();
        ArrayList<DBClubMember> normalMember = new ArrayList<DBClubMember>();

        // Fallback owner row built from the club's owner id. It is used when no member in the list
        // reports isOwner, so the owner section always has exactly one row.
        DBClubMember ownerMember = new DBClubMember(owner.mClubInfo.getClubId(), owner.mClubInfo.getOwnerId());
        ArrayList<DBClubMember> admins = new ArrayList<DBClubMember>();
        
        for (DBClubMember member : owner.mClubInfo.getMembers())
        {
            if (member.isOwner())
            {
                ownerMember = member; //club owner store here
                continue;
            }
            
            if (member.isAdmin())
            {
                admins.add(member); //club admin store here
            }
            else
            {
                normalMember.add(member); //normal member store here
            }
        }
        
        String roleString;

        // OWNER SECTION
        roleString = ResourceHelper.getString(R.string.label_club_owner);
        this.mData.add(this.newTitleTypeItem(roleString));
        this.mData.add(this.newUserTypeItem(ownerMember));
        
        // ADMIN SECTION
        if (owner.mClubInfo.getAdminIds().size() > 0)
        {
            // The header depends on the admin id list, while the rows come from members flagged
            // isAdmin. The two sources separately decide whether the header shows and which rows
            // follow it.
            roleString = ResourceHelper.getString(R.string.label_club_role_admin);
            this.mData.add(this.newTitleTypeItem(roleString));
            for (DBClubMember member : admins)
            {
                this.mData.add(this.newUserTypeItem(member));
            }
        }

        // MEMBERS SECTION
        Collections.sort(normalMember, new Comparator<DBClubMember>()
            {
                // Named members come before unnamed ones, named ones are ordered by display name,
                // and ties fall back to ascending user id. Example: Ann (id 9), unnamed (id 3),
                // Bob (id 5) sorts to Ann, Bob, then id 3; two members both named Ann sort by id.
                @Override
                public int compare(DBClubMember a, DBClubMember b)
                {
                    if (a.isNormal() && b.isNormal())
                    {
                        // Display info is fetched for both members on every comparison, and its
                        // display name is measured with length(), so each looked-up user needs a
                        // non-null display name.
                        BBUserInfo user1 = UserInfoManager.getInstance().getUserInfo(a.getUserId());
                        BBUserInfo user2 = UserInfoManager.getInstance().getUserInfo(b.getUserId());
                        boolean named1 = user1.getDisplayName().length() > 0;
                        boolean named2 = user2.getDisplayName().length() > 0;
                        if (named1 && named2)
                        {
                            int byName = user1.getDisplayName().compareTo(user2.getDisplayName());
                            if (byName != 0)
                            {
                                return byName;
                            }
                        }
                        else if (named1 != named2)
                        {
                            return named1 ? -1 : 1;
                        }
                    }
                    
                    
                    // Also reached when either side is not a normal member, so such entries are
                    // ordered only by user id.
                    return a.getUserId() - b.getUserId(); 
                }
            });
        
        // Unlike the owner section, the members header is left out entirely when there are no
        // normal members.
        if (normalMember.size() > 0)
        {
            roleString = ResourceHelper.getString(R.string.label_club_role_member);
            this.mData.add(this.newTitleTypeItem(roleString));
            for (DBClubMember member : normalMember)
            {
                this.mData.add(this.newUserTypeItem(member));
            }
        }
    }
    
    protected Pair<Integer, Object> newTitleTypeItem(String displayText)
    {
        return new Pair<Integer, Object>(BTClubMemberListView.TYPE_TITLE, displayText);
    }
    
    protected Pair<Integer, Object> newUserTypeItem(DBClubMember member)
    {
        return new Pair<Integer, Object>(BTClubMemberListView.TYPE_USER, member);
    }
    
    



    @Override
    public int getCount()
    {
        return this.mData.size();
    }

    @Override
    public Pair<Integer, Object> getItem(int position)
    {
        return this.mData.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }
    
    /**
     * Two row kinds. ListView needs every value from getItemViewType to lie in 0..1, which
     * TYPE_USER (0) and TYPE_TITLE (1) do.
     */
    @Override
    public int getViewTypeCount()
    {
        return 2;
    }

    /**
     * Returning the stored type lets ListView recycle title views only into title rows and member
     * views only into member rows. The casts in updateTitleView and updateUserView rely on this.
     */
    @Override
    public int getItemViewType(int position)
    {
        Pair<Integer, Object>  item = this.getItem(position);
        return item.first;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        Pair<Integer, Object>  item = this.mData.get(position);
        
        View view;
        switch (item.first)
        {
            case BTClubMemberListView.TYPE_USER:
                DBClubMember term = (DBClubMember) item.second;
                view = this.updateUserView(convertView, term);
                break;
            case BTClubMemberListView.TYPE_TITLE:
                String title = (String) item.second;
                view = this.updateTitleView(convertView, title);
                break;
            // Not reached for rows built by bindData, which uses only the two known types.
            default:
                view = convertView;
                break;
        }
        return view;
    }
    
    private View updateTitleView(View convertView, String title)
    {
        TextView sectionView;
        // A new section view is inflated only when there is nothing to reuse; a recycled one just
        // gets new text.
        if (convertView == null)
        {
            sectionView = (TextView) View.inflate(owner.getContext(), R.layout.bt_club_member_section_view, null);
        }
        else
        {
            sectionView = (TextView)convertView;
        }
        
        sectionView.setText(title);
        return sectionView;
    }
    
    protected View updateUserView(View convertView, DBClubMember member)
    {
        BTClubMemberListItemView itemView;
        if (convertView == null)
        {
            itemView = new BTClubMemberListItemView(owner.getContext());
        }
        else
        {
            itemView = (BTClubMemberListItemView)convertView;
        }
        
        itemView.setData(member);
                
        // Viewers who are not members see neither titles nor edit buttons, whatever the edit mode.
        if(!owner.mClubInfo.isMemberMe())
        {
            itemView.setTitleShown(false);
            itemView.hideEditButton();
        }
        else
        { // always show if admin determines it, and if getTitles is not null
            // Titles show only when the club turns them on and has at least one title defined.
            boolean isTitleShown = owner.mClubInfo.isTitleShown() && owner.mClubInfo.getTitles() != null
                    && !owner.mClubInfo.getTitles().isEmpty();
            itemView.setTitleShown(isTitleShown);
            if (isTitleShown)
            {
                // Title levels start at 1 while getTitle takes an index starting at 0, so level 1
                // maps to the first title.
                itemView.setTitle(owner.mClubInfo.getTitle(member.getTitleLevel()-1));
            }
            
            // The edit button needs both edit mode and permission for this member. The else branch
            // also clears a button left on a recycled row.
            if (owner.isEdit && owner.memberEditable(member))
            {
                itemView.showEditButton();
            }
            else 
            {
                itemView.hideEditButton();
            }            
        }

        return itemView;
    }
    
}
