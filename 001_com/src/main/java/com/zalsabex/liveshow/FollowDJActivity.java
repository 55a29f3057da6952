/*
 * Screen listing DJs the signed-in user may follow, with pull-to-refresh and a follow-all button.
 * onCreate closes the screen at once when the session is not authed; otherwise it wires up the
 * list, its DjAdapter and the click listeners, each built with this activity. Every resume and
 * every swipe calls loadDjs, which uses the loading flag so that only one load is started at a
 * time.
 */
package com.zalsabex.liveshow;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.zalsabex.app.mm.R;
import com.zalsabex.liveshow.broadcast.LiveShowActivityLifeCycleMonitor;
import com.veltenex.manager.LiveSessionManager;
import com.veltenex.ui.base.BBBaseActivity;
import com.ixtefen.android.talktalk.plugin.network.DjInfo;
import com.ixtefen.android.talktalk.plugin.util.DisplayUtils;

import java.util.ArrayList;

public class FollowDJActivity extends BBBaseActivity implements
    SwipeRefreshLayout.OnRefreshListener {

    SwipeRefreshLayout refreshLayout;
    private RecyclerView listView;
    DjAdapter adapter;
    Button followAllButton;
    boolean loading = false;
    ArrayList<DjInfo> djs = new ArrayList<DjInfo>();
    View.OnClickListener clickListener = new FollowDjClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(!LiveSessionManager.getInstance().isAuthed()){
            finish();
        }else{
            setContentView(R.layout.activity_follow_dj);
            refreshLayout = (SwipeRefreshLayout) findViewById(R.id.bt_following_list_srl);
            refreshLayout.setOnRefreshListener(this);
            listView = (RecyclerView) findViewById(R.id.bt_following_list);
            listView.setLayoutManager(new LinearLayoutManager(this));
            DisplayUtils.dpToPx(10);
            DisplayUtils.dpToPx(1);
            adapter = new DjAdapter(this, (byte) 0);
            listView.setAdapter(adapter);
            findViewById(R.id.up_arrow).setOnClickListener(new FollowDjUpClick(this));
            findViewById(R.id.actionbar_home_icon).setOnClickListener(new FollowDjHomeClick(this));
            followAllButton = (Button) findViewById(R.id.bt_talktalk_dj_follow_all);
            followAllButton.setOnClickListener(new FollowDjAllClick(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the list after the user comes back from another
        // screen, and the live-show monitor is also marked as in the foreground.
        loadDjs();
        LiveShowActivityLifeCycleMonitor.updateForegroundStatus(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LiveShowActivityLifeCycleMonitor.updateForegroundStatus(false);
    }

    @Override
    public void onRefresh() {
        loadDjs();
    }

    private void loadDjs() {
        // While a load is pending, calls from onResume or a swipe do nothing; the flag is set
        // before the spinner is shown and before the work starts.
        if (!loading) {
            loading = true;
            refreshLayout.setRefreshing(true);
            // The same holder, which starts out holding null, is given to both FollowDjLoadTask
            // and FollowDjLoadDone, so it is the only state shown linking the two steps.
            final a.l holder = new a.l<>(null);
            a.p.a(new FollowDjLoadTask(this, holder)).a(
                new FollowDjLoadDone(this, holder), a.p.b, null);
        }
    }
}
