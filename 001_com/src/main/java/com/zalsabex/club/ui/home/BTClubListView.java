/*
 * Shows the current user's clubs as a pick list and returns the chosen club to the calling
 * activity. onViewInit creates a BTClubListViewHost. Its BTClubListHostSection fills itself on
 * reset from ClubAPI.getAllMyClubs(), keeping only clubs that allow chatting and wrapping each one
 * in a BTClubListItemHost. Each item host binds its BTClubInfo onto a BTClubListItemView row.
 * Tapping a row sets RESULT_OK with the club id and the mBackToBrowser flag, then finishes the
 * activity; a tap that does not resolve to a club sets RESULT_CANCELED and finishes.
 */
package com.zalsabex.club.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.club.ClubAPI;
import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.util.CLUB_CONST;
import com.veltenex.util.ResourceUtil;
import com.veltenex.util.ViewHelper;
import com.veltenex.ui.base.BBBaseCloseActionListView;
import com.veltenex.ui.base.BaseViewHost;
import com.veltenex.ui.base.FollowingAdapter;
import com.veltenex.ui.base.FollowingHotClickListener;
import com.veltenex.ui.base.FollowingLiveClickListener;
import com.veltenex.ui.base.HostListSection;
import com.veltenex.ui.control.BBAvatarControl2;

import java.util.List;

public class BTClubListView extends BBBaseCloseActionListView
{
    /**
     * Copied into the result intent as result_back_browser when a row is picked, so it must be set
     * through setBackToBrowser before the user taps.
     */
    boolean mBackToBrowser;

    /**
     * Holds the row hosts the list shows; its contents are rebuilt only when reset runs.
     */
    private class BTClubListHostSection extends HostListSection<BTClubListItemHost>
    {
        @Override
        public BTClubListItemHost getItem(int i)
        {
            return super.getItem(i);
        }

        @Override
        public void reset()
        {
            super.reset();
            ClubAPI clubApi = new ClubAPI();
            List<BTClubInfo> clubs = clubApi.getAllMyClubs();
            // A null result from getAllMyClubs adds no rows instead of failing.
            if(clubs != null)
            {
                for(BTClubInfo club: clubs)
                {
                    // only clubs that allow chatting can be picked
                    if(club.isChattingAllowed())
                    {
                        BTClubListItemHost holder = new BTClubListItemHost();
                        holder.setData(club);
                        m_hostList.add(holder);
                    }
                }
            }
        }
    }

    /**
     * Wraps one BTClubInfo and binds it onto a BTClubListItemView row.
     */
    private class BTClubListItemHost extends BaseViewHost<BTClubInfo>
    {
        @Override
        public com.zalsabex.club.data.BTClubInfo getData() {
            return super.getData();
        }

        @Override
        public View createUI(Context context)
        {
            return new BTClubListItemView(context);
        }

        /**
         * Returns 0; the row view comes from createUI.
         */
        @Override
        protected int _getViewResId()
        {
            return 0;
        }

        @Override
        public void onBindData(View rootView)
        {
            // Views of another type and hosts without data are left untouched.
            if (!(rootView instanceof BTClubListItemView))
                return;

            if (m_data == null)
                return;

            BTClubListItemView clubView = (BTClubListItemView) rootView;

            // Goes through the overridden setId, so the club id is kept in mId only.
            clubView.setId(m_data.getClubId());

            //--------------------------------------------------------
            //      update view
            //--------------------------------------------------------
            clubView.setTitle(m_data.getName());
            clubView.setAvatar(m_data.getIcon());
            clubView.setLevel(m_data.getLevel(), m_data.getMaxMemberCount());

            clubView.setDescription(m_data.getDescription());
            clubView.setMemberCount(m_data.getMemberCountInfo());
            // Message option is disabled if the club creation is rejected / under review
            clubView.setMessageOptionEnabled(!m_data.isCreateRejected() && !m_data.isCreateUnderReview());
            // Buzz option is disabled if the club creation is rejected / under review
            clubView.setBuzzOptionEnabled(!m_data.isCreateRejected() && !m_data.isCreateUnderReview());

            //----------------------------------
            //-- set member type
            if (m_data.isCreateUnderReview())
            {
                // Review and rejection states are checked before any role, and admin before owner,
                // so a club where isAdminMe and isOwnerMe are both true shows the admin label.
                clubView.setTypeUnderReview();
            }
            else if (m_data.isCreateRejected())
            {
                clubView.setTypeRejected();
            }
            else if (m_data.isAdminMe())
            {
                clubView.setTypeAdmin();
            }
            else if (m_data.isOwnerMe())
            {
                clubView.setTypeOwner();
            }
            else
            {
                clubView.setTypeMember();
            }
        }

        /**
         * Tells the base whether an existing view is a club row that this host can bind.
         */
        @Override
        public boolean isRightView(View view)
        {
            return view instanceof BTClubListItemView;
        }

    }

    /**
     * Row view filled from club_list_item_layout; its setters write straight into the child views
     * that initView looks up.
     */
    private class BTClubListItemView extends LinearLayout
    {
        private int mId;

        private TextView mTitleView;
        private TextView mMemberTypeView;
        private View mMenu;
        private BBAvatarControl2 mAvatarView;
        private TextView mMemberCount;
        private TextView mLevelBadge;
        private TextView mDescription;

        public BTClubListItemView(Context context)
        {
            super(context);
            initView(context);
        }

        private void initView(Context context)
        {
            // Inflating with this as root attaches the layout's children to the row, so the
            // findViewById calls below resolve inside it.
            inflate(context, R.layout.club_list_item_layout, this);

            mTitleView = (TextView)findViewById(R.id.club_title);
            mMemberTypeView = (TextView)findViewById(R.id.member_type);
            mMenu = findViewById(R.id.menu_panel);
            mAvatarView = (BBAvatarControl2)findViewById(R.id.avatar_control);
            mMemberCount = (TextView)findViewById(R.id.member_count);
            mLevelBadge = (TextView)findViewById(R.id.level_badge);
            mDescription = (TextView)findViewById(R.id.club_description);
        }

        /**
         * Keeps the club id in mId without calling super, so the View's own id does not change.
         */
        @Override
        public void setId(int id)
        {
            mId = id;
        }

        public void setTitle(String title)
        {
            mTitleView.setText(title);
        }

        /**
         * Clubs that allow more than 100 members get the star badge whatever their level.
         * Otherwise level picks an entry of LevelBadgeResId and must be a valid index into it. For
         * example, a maximum of 200 shows the star, while a maximum of 50 with level 2 shows
         * LevelBadgeResId[2]. The drawable goes in the right slot and the other three slots are
         * cleared.
         */
        public void setLevel(int level, int maxMember)
        {
            if (maxMember > 100)
            {
                mLevelBadge.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtil.getDrawable(CLUB_CONST.LevelBageStar), null);
            }
            else
            {
                mLevelBadge.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtil.getDrawable(CLUB_CONST.LevelBadgeResId[level]), null);
            }
        }

        public void setAvatar(long iconId)
        {
            mAvatarView.setAvatarId(iconId);
            // Marks the control as a club avatar after giving it the icon id.
            mAvatarView.setClubAvatarType(true);
        }

        public void setTypeAdmin()
        {
            mMemberTypeView.setText(ResourceUtil.getString(R.string.label_club_role_admin));
            mMemberTypeView.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.club_admin_bg));
        }

        public void setTypeOwner()
        {
            mMemberTypeView.setText(ResourceUtil.getString(R.string.label_club_role_owner));
            mMemberTypeView.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.club_owner_bg));
        }

        public void setTypeMember()
        {
            mMemberTypeView.setText(ResourceUtil.getString(R.string.label_club_role_member));
            mMemberTypeView.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.club_member_bg));
        }

        public void setTypeUnderReview()
        {
            mMemberTypeView.setText(ResourceUtil.getString(R.string.label_club_under_review));
            mMemberTypeView.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.club_under_review_bg));
        }

        public void setTypeRejected()
        {
            mMemberTypeView.setText(ResourceUtil.getString(R.string.label_club_rejected));
            mMemberTypeView.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.club_rejected_bg));
        }

        /**
         * GONE takes the button out of the layout so it uses no space, unlike INVISIBLE.
         */
        public void setMessageOptionEnabled(boolean enabled)
        {
            ViewHelper.setVisibility(this, R.id.btn_message, enabled ? VISIBLE : GONE);
        }

        public void setMemberCount(String memString)
        {
            mMemberCount.setText(memString);
        }

        public void setDescription(String description)
        {
            mDescription.setText(description);
        }

        public void setBuzzOptionEnabled(boolean enabled)
        {
            ViewHelper.setVisibility(this, R.id.btn_buzz, enabled ? VISIBLE : GONE);
        }
    }

    /**
     * Adapter host for the list: it wires the club section into a single-view-type adapter and
     * turns row taps into the activity result.
     */
    private class BTClubListViewHost extends FollowingAdapter
    {
        public BTClubListViewHost()
        {
            m_section = new BTClubListHostSection();
            // The adapter reads its rows from m_section and takes its Context from the hosting
            // view's activity.
            m_adapter = new FollowingLiveClickListener<BTClubListItemHost>()
            {
                @Override
                public int getViewTypeCount() {
                    // Every row is a BTClubListItemView, so one view type is enough.
                    return 1;
                }

                @Override
                protected FollowingHotClickListener<BTClubListItemHost> _getSection()
                {
                    return m_section;
                }

                @Override
                protected Context _getContext()
                {
                    return _getHostView().getActivity();
                }
            };
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
        {
            // The tapped position is looked up in the section; only a club row host yields a club
            // id to return.
            Object data = m_section.getItem(i);
            if (data instanceof BTClubListItemHost)
            {
                BTClubListItemHost dataHost = (BTClubListItemHost) data;
                int clubId = dataHost.getData().getClubId();
                Intent intent = new Intent();
                // The result carries the club id under club_id and the flag under
                // result_back_browser.
                intent.putExtra("club_id",clubId);
                intent.putExtra("result_back_browser", mBackToBrowser);
                getActivity().setResult(Activity.RESULT_OK, intent);
                finishActivity();
            }
            else
            {
                // Any other item cancels with an empty intent, and the screen still closes.
                getActivity().setResult(Activity.RESULT_CANCELED, new Intent());
                finishActivity();
            }

        }
    }


    public BTClubListView(Context context)
    {
        super(context);

    }

    /**
     * Read only when a row is tapped, so it can change at any time before then.
     */
    public void setBackToBrowser(boolean backToBrowser)
    {
        mBackToBrowser = backToBrowser;
    }

    @Override
    public void onViewInit()
    {
        // The base init runs first; then the title is set and a new host is attached to m_view
        // with this view as its owner.
        super.onViewInit();
        m_actionBar.setTitle(ResourceUtil.getString(R.string.label_select_club));
        m_host = new BTClubListViewHost();
        m_host.attach(m_view, this);


    }


}
