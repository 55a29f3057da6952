/*
 * Shows the bar categories in a vertical RecyclerView. init reads all categories on MainThreadLoop
 * and sorts them. It then installs a new adapter on EventLoop, and when LocalStorage asks for it,
 * starts a category request and records the request id with onGetCategory. A successful
 * NetworkEvent response runs init again, which reloads the list from the database. The subscriber
 * is registered under "get_category_received" in onInstallBBNotification and removed in
 * onFreeBBNotification, so responses are handled only between those two calls.
 */
package com.zalsabex.bars.ui.category;

import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.bar.GetCategoryRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.bars.orm.bean.DBBarCategory;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.zalsabex.bars.ui.BTBarBaseView;
import com.veltenex.device.CompatUtils;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.loop.EventLoop;
import com.veltenex.loop.MainThreadLoop;
import com.veltenex.ui.recyclerview.DividerItemDecoration;
import com.veltenex.util.ResourceHelper;

import java.util.Collections;
import java.util.List;

class BTBarCategoryActivity$BTBarCategoryView extends BTBarBaseView {
  RecyclerView recyclerView;

  /**
   * Tracks the request ids added in init; a failed response, or a ResponseEvent that is not a
   * NetworkEvent, is ignored.
   */
  BTBarEventUISubscriber onGetCategory = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {

    @Override
    public void onNetworkEvent(ResponseEvent networkEvent) {
      if (networkEvent instanceof NetworkEvent && networkEvent.isSuccess()) {
        init();
      }
    }
  };

  @Override
  public void onHideView() {

  }

  public BTBarCategoryActivity$BTBarCategoryView(Context context) {
    super(context);
    recyclerView = new RecyclerView(context);
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    if (CompatUtils.useListDividers()) {
      recyclerView.addItemDecoration(new DividerItemDecoration(
          1, ResourceHelper.getColor(R.color.opacity_26_black)));
    }
    // The RecyclerView is the screen's whole content, placed under the base view's action bar.
    addView(recyclerView);

    m_actionBar.setTitle(ResourceHelper.getString(R.string.bt_bar_categories));
    // Calling init here shows the stored categories at once, before any network reply.
    init();
  }

  // Loads the categories from the database, then shows them and requests fresh ones if needed.
  final void init() {
    MainThreadLoop.getInstance().post(new Runnable() {
      @Override
      public void run() {
        final List<DBBarCategory> list = DatabaseManager.getInstance().getBarCategoryDao()
            .getAll();
        // Sorts the fetched list in place by DBBarCategory's own ordering.
        Collections.sort(list);
        // The adapter is set, and the request is started, in a second runnable that is posted to
        // EventLoop only after loading and sorting have finished; each pass replaces the previous
        // adapter with a new one.
        EventLoop.getInstance().post(new Runnable() {
          @Override
          public void run() {
            recyclerView.setAdapter(new BTBarCategoryActivity$BTBarCategoryView$CategoryAdapter(list));
            if (LocalStorage.getInstance().isNeedRequestCategories()) {
              GetCategoryRequest getCategoryRequest = new GetCategoryRequest();
              getCategoryRequest.start();
              // The request id is recorded so that only this request's response triggers a reload.
              onGetCategory.addRequestId(getCategoryRequest.getId());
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

  @Override
  public void onInstallBBNotification() {
    super.onInstallBBNotification();
    // The key and event type must match those passed to unregister, or the subscriber stays
    // registered.
    register("get_category_received", onGetCategory, ChatEvents.NETWORK_EVENT);
  }

  @Override
  public void onFreeBBNotification() {
    super.onFreeBBNotification();
    unregister("get_category_received", onGetCategory, ChatEvents.NETWORK_EVENT);
  }
}
