/*
 * Builds the hive home tab: a buzz row and a bar row with unread badges and latest-sender avatars,
 * a network error banner, and a list of recommended bar threads. onShowView refreshes both badges
 * and, until a thread list has been shown, displays a progress state and posts a HiveRefreshTask
 * to background tasks. loadRecommendedThreads publishes sorted thread info on the UI bus;
 * ThreadsLoadedListener passes it to showThreads, which fills the container and sets loaded. Bus
 * subscriptions are added in onInstallBBNotification and removed in onFreeBBNotification with the
 * same keys, listeners and bus types, so the two lists must stay paired.
 */
package com.zalsabex.ui.view.hive;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.app.mm.R;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.manager.BTBarNotificationManager;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.network.bar.GetBarInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarNotification;
import com.zalsabex.bars.orm.bean.DBBarThreadRecommended;
import com.zalsabex.bars.ui.threads.cells.BTBarThreadMultiImageHost;
import com.zalsabex.bars.ui.threads.cells.BTBarThreadSingleImageHost;
import com.zalsabex.bars.ui.threads.cells.BTBarThreadsBaseItemHost;
import com.zalsabex.bars.ui.widgets.BTBarAvatarView;
import com.zalsabex.bars.util.BarConst;
import com.zalsabex.buzz.event.BuzzEvent;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.ui.view.home.BTHomeTabView;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.callsignal.NetworkUtils;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.Subscriber;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.media.UserInfoManager;
import com.veltenex.media.DailyLifeConfig;
import com.veltenex.media.UnreadCounter;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.control.BBActionBar;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.BBBadgeView;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;
import com.veltenex.util.ViewHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class BTHiveView extends BTHomeTabView {
   /**
    * Filled by the first loadRecommendedThreads call and never reset in this class, so later calls
    * reuse the same selection.
    */
   ArrayList<Long> threadIds;
   LinearLayout threadsContainer;
   /**
    * Set by showThreads; while it is false, onShowView shows progress and schedules another
    * refresh.
    */
   boolean loaded = false;
   private LinearLayout bannerContainer;
   /**
    * Each listener is created once so that the same instance is passed to both register and
    * unregister.
    */
   private Subscriber buzzEventListener = new HiveEventListener(this);
   private Subscriber threadsLoadedListener = new ThreadsLoadedListener(this);
   private MainThreadSubscriber ackListener = new BarNotificationRefresher(this);
   private MainThreadSubscriber barBadgeListener = new BarBadgeRefresher(this);
   private BTBarNotificationManager barNotificationManager = new BTBarNotificationManager(true);

   // Picks up to three valid recommended threads once, then publishes them sorted.
   static void loadRecommendedThreads(BTHiveView view) {
      int fallbackIndex = 0;
      // Selection happens only on the first call; later calls skip straight to rebuilding thread
      // info from the saved ids.
      if(view.threadIds == null) {
         view.threadIds = new ArrayList<>();
         ArrayList recommendDisplayThreadList = BTBarSessionManager.getInstance().getRecommendDisplayThreadList();
         HashSet<Long> picked = new HashSet<>(3);
         // Every valid thread from the session list is added, with no upper limit; the size check
         // below only decides whether to top up.
         for(Long threadId : (ArrayList<Long>)recommendDisplayThreadList) {
            if(new BTBarThreadInfo(threadId).isStatusValid()) {
               picked.add(threadId);
            }
         }

         // Topping up from the stored recommendations happens only when fewer than three ids have
         // been picked so far.
         if(picked.size() < 3) {
            ArrayList<BTBarThreadInfo> candidates = new ArrayList<>();
            for(DBBarThreadRecommended recommended : (List<DBBarThreadRecommended>)(List)DatabaseManager.getInstance()
                  .getBarThreadRecommendedDao().getAll()) {
               BTBarThreadInfo info = new BTBarThreadInfo(recommended.getThreadId());
               if(info.isStatusValid()) {
                  candidates.add(info);
               }
            }

            Random random = new Random();
            int size = candidates.size();
            if(size > 0) {
               // A few random picks first, then fill up in stored order.
               for(int attempt = 0; attempt < 3; attempt++) {
                  picked.add(candidates.get(random.nextInt(size)).getThreadId());
                  if(picked.size() >= 3) {
                     break;
                  }
               }

               // The index advances even when the id is already present, and the loop stops at the
               // end of the list, so fewer than three ids remain if valid candidates run out.
               for(; fallbackIndex < size && picked.size() < 3; fallbackIndex++) {
                  picked.add(candidates.get(fallbackIndex).getThreadId());
               }
            }
         }

         // The set's iteration order is unspecified, so the display order comes only from the sort
         // below.
         for(Long threadId : picked) {
            view.threadIds.add(threadId);
         }
      }

      List<BTBarThreadInfo> threads = new ArrayList<>();
      for(Long threadId : view.threadIds) {
         long id = threadId;
         threads.add(new BTBarThreadInfo(id));
      }

      Collections.sort(threads, new LikeCountComparator(view));
      // Posted under the key that threadsLoadedListener is registered for, so nothing is rendered
      // while this view is unsubscribed.
      EventBus2.post("bar_recommend_thread_load_finished", new ThreadListEvent(view, threads), BusType.UI_BUS);
   }

   /**
    * Old rows are removed first, so each event replaces the list rather than adding to it. loaded
    * is set even for a null or empty list, so an empty result also stops onShowView from
    * refreshing again.
    */
   static void showThreads(BTHiveView view, List threads) {
      view._hideOp();
      view.threadsContainer.removeAllViews();
      if(threads != null && threads.size() > 0) {
         Iterator iterator = threads.iterator();

         while(iterator.hasNext()) {
            BTBarThreadInfo info = (BTBarThreadInfo)iterator.next();
            BTBarThreadsBaseItemHost host;
            // Three or more attachments select the multi-image cell; for example, two attachments
            // get the single-image cell with a full divider.
            if(info.getAttachmentsNum() >= 3) {
               host = new BTBarThreadMultiImageHost(info);
            } else {
               BTBarThreadSingleImageHost singleHost = new BTBarThreadSingleImageHost(info, null, true, true);
               singleHost.setDividerType(BTBarThreadSingleImageHost.DIVIDER_TYPE_FULL);
               host = singleHost;
            }

            long now = TimeUtils.getCurrentSeconds();
            long activeTime = info.getActiveTime();
            boolean recent;
            // Time is shown only for threads active within the last 86400 seconds, which is one
            // day; a thread active 90000 seconds ago has no time shown.
            if(now - activeTime < 86400) {
               recent = true;
            } else {
               recent = false;
            }

            host.setShowTime(recent);
            host.setShowBanner(false);
            host.setPostSource(BarConst.Source.SOURCE_SHOW_THREAD_BANNER);
            Context context = view.getContext();
            View itemView = host.createUI(context);
            // The item view is created first and then bound, and only afterwards added with full
            // width and wrapped height.
            host.onBindData(itemView);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.threadsContainer.addView(itemView, params);
         }
      }

      view.loaded = true;
   }

   /**
    * onViewInit runs from the constructor, caching the banner and threads containers and wiring
    * the row clicks before the view is shown.
    */
   public BTHiveView(Context context, boolean flag) {
      super(context, true);
      this.onViewInit();
   }

   @Override
   protected int _getContentViewId() {
      return R.layout.bt_hive_home;
   }

   @Override
   public final void configureActionBar(BBActionBar actionBar) {
      super.configureActionBar(actionBar);
      String title = ResourceHelper.getString(R.string.title_hive);
      actionBar.setTitle(title);
   }

   @Override
   public void onViewInit() {
      super.onViewInit();
      LinearLayout banner = (LinearLayout)this.findViewById(R.id.bt_network_banner_view);
      this.bannerContainer = banner;
      ViewHelper.setOnClick(this, R.id.buzz_row, new BuzzClickListener(this));
      ViewHelper.setOnClick(this, R.id.bar_row, new BarHomeClickListener(this));
      ViewHelper.setOnClick(this, R.id.bt_bar_enter, new BarEnterClickListener(this));
      LinearLayout threads = (LinearLayout)this.findViewById(R.id.threads);
      this.threadsContainer = threads;
      // Starts an initial bar notification fetch as soon as the views are set up.
      this.fetchBarNotifications();
   }

   @Override
   protected final void onNetworkStateChanged() {
      super.onNetworkStateChanged();
      // The container is cleared on every change and the error banner is inflated into it only
      // when disconnected, so it never holds more than one banner.
      this.bannerContainer.removeAllViews();
      if(!NetworkUtils.isConnected()) {
         Context context = this.getContext();
         LinearLayout container = this.bannerContainer;
         inflate(context, R.layout.bt_network_error_banner, container);
      }
   }

   @Override
   public void onInstallBBNotification() {
      super.onInstallBBNotification();
      this.register("bar_got_notification_info", this.barBadgeListener, BusType.NETWORK_BUS);
      this.register("ack_notification_received", this.ackListener, BusType.NETWORK_BUS);
      // buzzEventListener is registered for two keys, and both have to be unregistered in
      // onFreeBBNotification.
      this.register("on_buzz_recent_item_arrival", this.buzzEventListener, BusType.NETWORK_BUS);
      this.register("buzz_comments_read", this.buzzEventListener, BusType.NETWORK_BUS);
      this.register("bar_recommend_thread_load_finished", this.threadsLoadedListener, BusType.UI_BUS);
      this.barNotificationManager.installNotification();
   }

   @Override
   public void onFreeBBNotification() {
      super.onFreeBBNotification();
      this.unregister("bar_got_notification_info", this.barBadgeListener, BusType.NETWORK_BUS);
      this.unregister("ack_notification_received", this.ackListener, BusType.NETWORK_BUS);
      this.unregister("on_buzz_recent_item_arrival", this.buzzEventListener, BusType.NETWORK_BUS);
      this.unregister("buzz_comments_read", this.buzzEventListener, BusType.NETWORK_BUS);
      this.unregister("bar_recommend_thread_load_finished", this.threadsLoadedListener, BusType.UI_BUS);
      this.barNotificationManager.freeNotification();
   }

   final void refreshBuzzBadge() {
      BBAvatarControl2 latestUserAvatar = (BBAvatarControl2)this.findViewById(R.id.latest_buzz_user);
      BBBadgeView buzzBadge = (BBBadgeView)this.findViewById(R.id.buzz_badge);
      // Badge numbers are capped at 10 for buzz; the bar badge uses 99.
      buzzBadge.setMaxNumber(10);
      int unreadComments = (int)UserDatabase.getInstance().buzzCommentDao.getUnreadCount();
      short badgeVisibility;
      if(unreadComments > 0) {
         badgeVisibility = View.VISIBLE;
      } else {
         badgeVisibility = View.GONE;
      }

      buzzBadge.setVisibility(badgeVisibility);
      buzzBadge.setNumber(unreadComments);
      ImageView buzzDot = (ImageView)this.findViewById(R.id.buzz_dot);
      int newBuzzCount = UnreadCounter.getInstance().getCountForUser(UnreadCounter.newBuzzKey);
      // INVISIBLE keeps the avatar's space when hidden.
      byte avatarVisibility = View.INVISIBLE;
      byte dotVisibility;
      if(newBuzzCount > 0) {
         dotVisibility = View.VISIBLE;
      } else {
         dotVisibility = View.INVISIBLE;
      }

      buzzDot.setVisibility(dotVisibility);
      if(newBuzzCount > 0) {
         avatarVisibility = View.VISIBLE;
      }

      latestUserAvatar.setVisibility(avatarVisibility);
      EventBus commentBus = EventBus.getInstance();
      // Both counts go out under the same key and are told apart by the pair's first value: 1 for
      // unread comments and 0 for new buzz.
      Pair commentCount = new Pair(Integer.valueOf(1), Integer.valueOf(unreadComments));
      BuzzEvent commentEvent = new BuzzEvent(commentCount);
      commentBus.dispatch("BUZZ_COUNT_UNREAD", commentEvent);
      EventBus buzzBus = EventBus.getInstance();
      Pair buzzCount = new Pair(Integer.valueOf(0), Integer.valueOf(newBuzzCount));
      BuzzEvent buzzEvent = new BuzzEvent(buzzCount);
      buzzBus.dispatch("BUZZ_COUNT_UNREAD", buzzEvent);
      if(newBuzzCount != 0) {
         DailyLifeConfig config = DailyLifeConfig.getInstance();
         // -1 is the fallback when no latest user id is stored.
         int latestUserId = config._getInt("latest_user", -1);
         UserInfoManager contactManager = UserInfoManager.getInstance();
         BBUserInfo userInfo = contactManager.loadUserInfo(latestUserId);
         // An uncached user is requested with an AvatarLoader that sets the avatar later; a cached
         // user's avatar is set at once.
         if(userInfo == null) {
            UserInfoManager requestManager = UserInfoManager.getInstance();
            AvatarLoader loader = new AvatarLoader(this, latestUserId, latestUserAvatar);
            requestManager.requestUserInfo(latestUserId, loader);
         } else {
            latestUserAvatar.setAvatarId(userInfo.getAvatar());
         }
      }

   }

   final void refreshBarBadge() {
      BBBadgeView barBadge = (BBBadgeView)this.findViewById(R.id.bar_badge);
      barBadge.setMaxNumber(99);
      DBBarNotification latest = DatabaseManager.getInstance().getBarNotificationDao().getLatest();
      int unreadCount = UnreadCounter.getInstance().getCountForUser(UnreadCounter.barNotiKey);
      boolean hasNotification;
      // The badge appears only when the unread count is positive and a latest notification exists,
      // matching the check in fetchBarNotifications.
      if(unreadCount > 0 && latest != null) {
         hasNotification = true;
      } else {
         hasNotification = false;
      }

      short badgeVisibility;
      if(hasNotification) {
         badgeVisibility = View.VISIBLE;
      } else {
         badgeVisibility = View.GONE;
      }

      barBadge.setVisibility(badgeVisibility);
      barBadge.setNumber(unreadCount);
      BBAvatarControl2 userAvatar = (BBAvatarControl2)this.findViewById(R.id.latest_bar_user);
      BTBarAvatarView barAvatar = (BTBarAvatarView)this.findViewById(R.id.latest_bar_avatar);
      byte userVisibility;
      if(hasNotification) {
         int type = latest.getType();
         // Warnings and promotions come from a bar, the others from a user.
         byte fromBar;
         if(type != DBBarNotification.TYPE_PROMOTION && type != DBBarNotification.TYPE_WARNING) {
            fromBar = 0;
         } else {
            fromBar = 1;
         }

         if(fromBar == 0) {
            userVisibility = View.VISIBLE;
         } else {
            userVisibility = View.GONE;
         }

         userAvatar.setVisibility(userVisibility);
         byte barVisibility;
         if(fromBar != 0) {
            barVisibility = View.VISIBLE;
         } else {
            barVisibility = View.GONE;
         }

         barAvatar.setVisibility(barVisibility);
         if(fromBar == 0) {
            int userId;
            // A reply takes the user from the reply; the remaining user types take it from the
            // mention.
            if(type == DBBarNotification.TYPE_REPLY) {
               userId = latest.getReply().userid;
            } else {
               userId = latest.getMention().userid;
            }

            UserInfoManager contactManager = UserInfoManager.getInstance();
            BBUserInfo userInfo = contactManager.loadUserInfo(userId);
            if(userInfo == null) {
               UserInfoManager requestManager = UserInfoManager.getInstance();
               // An uncached user is requested with an AvatarLoadTask for the user avatar; a
               // cached user's avatar is set at once.
               AvatarLoadTask loader = new AvatarLoadTask(this, userId, userAvatar);
               requestManager.requestUserInfo(userId, loader);
            } else {
               userAvatar.setAvatarId(userInfo.getAvatar());
            }
         } else {
            int barId;
            if(type == DBBarNotification.TYPE_PROMOTION) {
               barId = latest.getPromotion().bar_id;
            } else {
               barId = latest.getWarning().bar_id;
            }

            DBBarInfo barInfo = DatabaseManager.getInstance().getBarInfoDao().get(barId);
            // A bar missing from the database triggers a GetBarInfoRequest whose BarIconListener
            // sets the icon later. A stored bar with no icon ids leaves the avatar unchanged;
            // otherwise only the first icon id is used.
            if(barInfo == null) {
               BarIconListener iconListener = new BarIconListener(this, barAvatar, barId);
               GetBarInfoRequest request = new GetBarInfoRequest(barId, iconListener);
               request.start();
            } else if(barInfo.getExtraInfo() != null && barInfo.getExtraInfo().iconIds != null
                    && !barInfo.getExtraInfo().iconIds.isEmpty()) {
               String iconId = barInfo.getExtraInfo().iconIds.get(0);
               barAvatar.setAvatarId(iconId);
            }
         }
      } else {
         // With no unread notification, both avatars are hidden.
         userAvatar.setVisibility(View.GONE);
         barAvatar.setVisibility(View.GONE);
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }

   @Override
   public void onShowView() {
      super.onShowView();
      this.refreshBuzzBadge();
      this.refreshBarBadge();
      // Until showThreads has run once, every showing displays progress and posts another refresh
      // task.
      if(!this.loaded) {
         this._displayOp("", true);
         HiveRefreshTask refreshTask = new HiveRefreshTask(this);
         BackgroundTasks.getInstance().post(refreshTask);
      } else {
         this._hideOp();
      }
   }

   /**
    * Uses the same condition as refreshBarBadge and fetches only the latest notification. The
    * result arrives as bar_got_notification_info, and BarBadgeRefresher then redraws the badge.
    */
   final void fetchBarNotifications() {
      DBBarNotification latest = DatabaseManager.getInstance().getBarNotificationDao().getLatest();
      int unreadCount = UnreadCounter.getInstance().getCountForUser(UnreadCounter.barNotiKey);
      boolean hasNotification;
      if(unreadCount > 0 && latest != null) {
         hasNotification = true;
      } else {
         hasNotification = false;
      }

      if(hasNotification) {
         List notifications = Arrays.asList(new DBBarNotification[]{latest});
         // The key comes back in "bar_got_notification_info"; the bar notification screen uses its
         // own keys, so this one keeps its fetches apart.
         this.barNotificationManager.fetchNotificationInfo(notifications, "hive");
      }

   }
}
