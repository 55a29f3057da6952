/*
 * Shows bar categories in a RecyclerView filled from the local database. The view is built in code
 * in the constructor, and the title is set before init starts. init loads and sorts every category
 * on a background task. Then, on the main thread, it installs a new CategoryAdapter and, while
 * BTBarSessionManager.categoryRequested is false, sends GetCategoryRequest. A non-null reply
 * reruns init, which reloads the list from the database.
 */
package com.zalsabex.bars.ui.category;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.network.bar.GetCategoryRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCategory;
import com.zalsabex.bars.ui.BTBarBaseView;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.loop.MainThread;
import com.veltenex.platform.PlatformUtil;
import com.veltenex.ui.recyclerview.DividerItemDecoration;
import com.veltenex.util.DrawableUtil;

import java.util.Collections;
import java.util.List;

class BTBarCategoryView extends BTBarBaseView {

    RecyclerView recyclerView;

    public BTBarCategoryView(Context context) {
        super(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The divider is added only when the platform check asks for list dividers.
        if (PlatformUtil.shouldShowListDivider()) {
            recyclerView.addItemDecoration(new DividerItemDecoration(1,
                    DrawableUtil.getColor(R.color.opacity_26_black)));
        }
        addView(recyclerView);

        m_actionBar.setTitle(DrawableUtil.getString(R.string.bt_bar_categories));
        init();
    }

    final void init() {
        BackgroundTasks.getInstance().post(new Runnable() {
            @Override
            public void run() {
                final List<DBBarCategory> all = DatabaseManager.getInstance().getBarCategoryDao().getAll();
                // Sorting uses DBBarCategory's natural ordering and runs off the main thread,
                // together with the query.
                Collections.sort(all);
                MainThread.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // Each load replaces the whole adapter instead of updating the previous
                        // one.
                        recyclerView.setAdapter(new CategoryAdapter(all));
                        // The server is queried only while the session flag is false; otherwise
                        // the local rows are all that is shown.
                        if (!BTBarSessionManager.categoryRequested) {
                            new GetCategoryRequest(new MainThreadSubscriber() {
                                @Override
                                public void onEvent(BusEvent busEvent) {
                                    // Only a non-null event triggers a reload.
                                    if (busEvent != null) {
                                        BTBarCategoryView.this.init();
                                    }
                                }
                            }).start();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
    }

    /**
     * Does not call super, so the base class's hide handling is skipped for this view.
     */
    @Override
    public void onHideView() {
    }
}
