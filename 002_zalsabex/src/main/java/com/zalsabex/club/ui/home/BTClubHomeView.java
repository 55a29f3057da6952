/*
 * Club home screen that shows either an empty-state view or a two-tab GTabView fed by
 * BTClubHomeTabHost, rechecking which one to show when club list or activity events arrive. The
 * starting tab comes in through the constructor but is applied only in onViewInit, where the tab
 * view is found. The view records whether the activities tab was seen while it was shown, and if
 * so clears all club notifications when hidden.
 */
package com.zalsabex.club.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubEvent;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.data.BTClubList;
import com.zalsabex.club.network.GetLevelRuleRequest;
import com.zalsabex.club.ui.BTClubBaseActivity;
import com.zalsabex.club.ui.widget.BTClubTabIndicator;
import com.zalsabex.club.util.ClubNotification;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.IResourceAPI;
import com.veltenex.app.AppContext;
import com.veltenex.util.ResourceHelper;
import com.veltenex.device.CompatUtils;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.ui.base.BBBaseCloseActionView;
import android.app.AlertDialog;
import com.veltenex.ui.control.Badge;
import com.ixtefen.android.uikit.tab.GTabView;
import com.ixtefen.android.uikit.tab.OnTabChangeListener;

import java.util.List;

public class BTClubHomeView extends BBBaseCloseActionView implements OnTabChangeListener {

	private View mEmptyView;
	private BTClubList mClubList;
	private GTabView mTabView;
	private IResourceAPI mResourceAPI = ApiManager.getInstance().getResourceAPI();
	private int mTabIndex = 0;
	private boolean mVisitedActivity = false;
	public BTClubHomeView(Context context, int tabIndex) {
		super(context);
		// Only the index is stored here; the tab view does not exist yet, so the selection is made
		// in onViewInit.
		mTabIndex = tabIndex;
		m_actionBar.setHomeAction(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// When no activity is below this one, the app's home activity is started before
				// this one finishes, matching BTClubHomeActivity.onBackPressed.
				if(getActivity().isTaskRoot())
				{
					Intent intent = new Intent(AppContext.getContext(),AppContext.getHomeActivityClass());
					// Tab 2 (contacts) is where the club list opens from.
					intent.putExtra("_nav", 2);
					getActivity().startActivity(intent);
				}
				finishActivity();
			}
		});
	}

	public void setSelectedTab(int tabIndex){
		// Calls made before onViewInit are dropped, and the new index is not stored either.
		if(mTabView != null){
			mTabIndex = tabIndex;
			mTabView.setSelectedIndex(mTabIndex);
		}
	}
	
	@Override
	public void onViewInit() {
		super.onViewInit();
		setupActionbar();
		mClubList = new BTClubList();
		mEmptyView = findViewById(R.id.club_empty_view);
		// Mirror the arrow horizontally for right-to-left layouts
		if(CompatUtils.isRtl()){
			ImageView arrowImageView = (ImageView)mEmptyView.findViewById(R.id.add_club_arrow);
			Matrix matrix = new Matrix();
			// The arrow is flipped about its left edge, and the post-translate by the drawable's
			// width moves it back into view. With a 40 px arrow, x=0 maps to 40 and x=40 maps to
			// 0.
			matrix.preScale(-1, 1);
			int arrowWidth = ResourceHelper.getDrawable(R.drawable.add_friends_banner_arrow).getIntrinsicWidth();
			matrix.postTranslate(arrowWidth, 0);
			arrowImageView.setScaleType(ImageView.ScaleType.MATRIX);
			arrowImageView.setImageMatrix(matrix);
		}
		mTabView = (GTabView) findViewById(R.id.club_tab_view);
		final BTClubHomeTabHost tabHost = new BTClubHomeTabHost();
		mTabView.setAdapter(tabHost);
		// reload fills the tabs from the adapter before the indicator is sized from the same tab
		// count and the starting tab is selected.
		mTabView.reload();
		mTabView.setTabIndicator(new BTClubTabIndicator(tabHost.getTabCount()));
		mTabView.setSelectedIndex(mTabIndex);
		mTabView.setTabChangeListener(this);
		// This runs after mTabView is assigned, because updateEmptyView shows or hides it.
		updateEmptyView();
		new GetLevelRuleRequest().start();
		registerEvents();
		((Activity)getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}
	
	final void updateEmptyView(){
		List<BTClubInfo> joinedClubs = mClubList.getAllMyClubs();
        List<BTClubEvent> events = BTClubEvent.getEvents();
		// The empty view shows only when there are no joined clubs and no events; either one alone
		// is enough to show the tabs.
		if (joinedClubs.size() == 0 && events.size() == 0) {
			mEmptyView.setVisibility(View.VISIBLE);
			mTabView.setVisibility(View.GONE);
		} else {
			mEmptyView.setVisibility(View.GONE);
			mTabView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * This subscriber field has the same name as the method it calls, and reruns the check on
	 * CLUB_LIST_UPDATE and ACTIVITY_REFRESH.
	 */
	private MainThreadSubscriber updateEmptyView = new MainThreadSubscriber(){
		@Override
		public void onEvent(BusEvent result) {
			updateEmptyView();
		}
	};
	
	private void setupActionbar()
	{
		m_actionBar.setTitle(mResourceAPI.getString(R.string.label_clubs));
		m_actionBar.addAction(new Badge()
		{
			@Override
			public int getDrawable()
			{
				return R.drawable.flip_info_btn;
			}

			@Override
			public void doAction(View view)
			{
				new AlertDialog.Builder(((Activity)getContext()))
				.setTitle(mResourceAPI.getString(R.string.label_alert))
				.setMessage(mResourceAPI.getString(R.string.text_club_help))
				.setPositiveButton(mResourceAPI.getString(R.string.label_ok_caps), null)
				.create().show();
			}
		});
	}
	@Override
	protected int _getContentViewId() {
		return R.layout.bt_club_home;
	}

	private void registerEvents()
	{
		((BTClubBaseActivity)getContext()).register("CLUB_LIST_UPDATE", updateEmptyView);
		((BTClubBaseActivity)getContext()).register("ACTIVITY_REFRESH", updateEmptyView);
		((BTClubBaseActivity)getContext()).register("DISPLAY_OP", onDisplayOp);
		((BTClubBaseActivity)getContext()).register("HIDE_OP", onHideOp);
	}

	@Override
	public void onShowView()
	{
		// Each showing starts as visited only if tab 1 is already selected.
		mVisitedActivity = (mTabView.getSelectedIndex() == 1);
	}

    private MainThreadSubscriber onDisplayOp = new MainThreadSubscriber()
    {
        @Override
        public void onEvent(BusEvent event)
        {
            // DISPLAY_OP and HIDE_OP carry a class as data, and only events naming this class call
            // _displayOp or _hideOp.
            if(event.data.equals(BTClubHomeView.class))
            {
                _displayOp("", false);
            }
        }
    };

    private MainThreadSubscriber onHideOp = new MainThreadSubscriber()
    {
        @Override
        public void onEvent(BusEvent event)
        {
            if(event.data.equals(BTClubHomeView.class))
            {
                _hideOp();
            }
        }
    };
	
	@Override
	public void onHideView()
	{
		// Notifications are cleared only when tab 1 was selected at show time or chosen since
		// then.
		if(mVisitedActivity) {
			ClubNotification.clearAll();
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onTabChanged(int arg0, int arg1) {
		// Only a second argument of 1 marks the activities tab as seen.
		if(arg1 == 1) {
			mVisitedActivity = true;
		}
	}
	
	public int getCurrentTab(){
		// Requires onViewInit to have run, because mTabView is assigned there.
		return mTabView.getSelectedIndex();
	}
}
