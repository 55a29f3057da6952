package com.veltenex.discussion;

import android.text.TextUtils;

import com.veltenex.bean.BBDiscussionIdInfo;
import com.veltenex.bean.BBDiscussionInfo;
import com.veltenex.callsignal.DiscussionSender;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.message.LongEvent;
import com.veltenex.loop.MainThread;
import com.veltenex.media.GroupAvatarManager;
import com.veltenex.media.LogoutListener;
import com.veltenex.media.LogoutController;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.RecentChatManager;
import com.veltenex.media.SessionState;
import com.veltenex.vote.VoteManager;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;
import com.sellevel.discussion.C2S.DiscussionTopic;
import com.sellevel.discussion.S2C.DiscussionInfo;
import com.sellevel.discussion.S2C.DiscussionMemberInfo;
import com.sellevel.discussion.S2C.UserDiscussionList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Caches discussion holders by id along with the set of ids the user belongs to. Lookups can add
 * entries to the map, and callbacks are kept per id until that discussion's info arrives.
 */
public final class DiscussionInfoManager
  implements LogoutListener
{
  private static DiscussionInfoManager instance;
  private Map<Long, DiscussionHolder> discussionMap = new HashMap();
  private HashSet<Long> discussionIds = new HashSet(5);
  private int localVersion = -1;
  private Map<Long, List<Runnable>> pendingCallbacks = new HashMap();

  /**
   * The lazy init is not synchronized, so callers are expected to use a single thread.
   */
  public static DiscussionInfoManager getInstance()
  {
    if (instance == null)
      instance = new DiscussionInfoManager();
    return instance;
  }

  private DiscussionInfoManager()
  {
    loadLocalCache();
    LogoutController.getInstance().register(this);
  }

  /** Loads the discussion list as the login does for the buddy lists, then runs the task. */
  public final void runAfterListLoad(Runnable paramRunnable)
  {
    requestDiscussionList(paramRunnable);
  }

  public final void requestDiscussionList(Runnable paramRunnable)
  {
    // The server list is requested only while flag one is unset. The callback runs right away and
    // does not wait for the reply.
    if (!SessionState.getInstance().isDiscussionListLoading())
    {
      AppLog.info("Request the My Discussion List");
      DiscussionSender.getInstance().requestMyDiscussion();
    }
    if (paramRunnable != null)
      paramRunnable.run();
  }

  private void loadLocalCache()
  {
    // A version of -1 means no local cache, and in that case the map and id set are left empty.
    int i = UserDatabase.getInstance().getVersionByTag(2);
    if (i == -1)
    {
      AppLog.error("No any local cache for discussion");
    }else
    {
      this.localVersion = i;
      AppLog.info("local discussion version:%d", new Object[] { Integer.valueOf(i) });
      List localList = UserDatabase.getInstance().getDiscussionList();
      if (localList != null)
      {
        AppLog.info("local discussion version:%d %d", new Object[] { Integer.valueOf(i), Integer.valueOf(localList.size()) });
        this.discussionMap.clear();
        Iterator localIterator = localList.iterator();
        while (localIterator.hasNext())
        {
          BBDiscussionIdInfo localBBDiscussionIdInfo = (BBDiscussionIdInfo)localIterator.next();
          this.discussionIds.add(localBBDiscussionIdInfo.getDiscussionId());
          DiscussionHolder localDiscussionHolder = new DiscussionHolder(localBBDiscussionIdInfo.getDiscussionInfo());
          this.discussionMap.put(localDiscussionHolder.getDiscussionId(), localDiscussionHolder);
        }
      }
    }
  }

  public final Collection<DiscussionHolder> getDiscussions()
  {
    return this.discussionMap.values();
  }

  /**
   * Rebuilds the membership set from the server list. Entries without both Version and
   * MemberVersion are skipped, which leaves them out of the set. Ids that were present before but
   * are missing now are removed from the database and treated as the current user leaving. The
   * highest Version seen is stored as the list version, or 0 when the list is empty.
   */
  public final void updateDiscussionList(List<UserDiscussionList.DiscussionSimpleInfo> paramList)
  {
    HashSet localHashSet = new HashSet();
    localHashSet.addAll(this.discussionIds);
    this.discussionIds.clear();
    Iterator localIterator = paramList.iterator();
    int j = 0;
    while (localIterator.hasNext())
    {
      UserDiscussionList.DiscussionSimpleInfo localDiscussionSimpleInfo = (UserDiscussionList.DiscussionSimpleInfo)localIterator.next();
      long l = localDiscussionSimpleInfo.DiscussionId.longValue();
      BBDiscussionInfo localBBDiscussionInfo = UserDatabase.getInstance().getOrCreateDiscussionId(l).getDiscussionInfo();
      if ((localDiscussionSimpleInfo.Version != null) && (localDiscussionSimpleInfo.MemberVersion != null))
      {
        localBBDiscussionInfo.setServerVersion(localDiscussionSimpleInfo.Version);
        localBBDiscussionInfo.setServerMemberVersion(localDiscussionSimpleInfo.MemberVersion);
        if (localDiscussionSimpleInfo.Version.intValue() > j)
          j = localDiscussionSimpleInfo.Version.intValue();
        DiscussionHolder localDiscussionHolder = new DiscussionHolder(localBBDiscussionInfo);
        this.discussionMap.put(localDiscussionHolder.getDiscussionId(), localDiscussionHolder);
        this.discussionIds.add(localDiscussionHolder.getDiscussionIdValue());
        localHashSet.remove(Long.valueOf(l));
      }
    }
    UserDatabase.getInstance().updateTagVersion(2, j);
    if (!localHashSet.isEmpty())
    {
      UserDatabase.getInstance().lifeCircleOps.deleteIds2(localHashSet);
      int i = MyUserInfoManager.getInstance().getUserId();
      Iterator localIterator2 = localHashSet.iterator();
      while (localIterator2.hasNext())
        handleSelfLeave(((Long)localIterator2.next()).longValue(), i);
    }
    requestMissingInfo();
  }

  private void requestMissingInfo()
  {
    ArrayList localArrayList1 = new ArrayList();
    ArrayList localArrayList2 = new ArrayList();
    VoteManager.getInstance().refreshActiveVotes(this.discussionIds);
    Iterator localIterator = this.discussionIds.iterator();
    while (localIterator.hasNext())
    {
      Long localLong = (Long)localIterator.next();
      DiscussionHolder localDiscussionHolder2 = this.discussionMap.get(localLong);
      // Skips discussions that are loaded, have option bit 4 clear and are not in recent chats,
      // and skips any discussion without info. Only the others are checked for stale info or stale
      // members.
      if ((localDiscussionHolder2.isLoaded() && !localDiscussionHolder2.hasOptionBit4() && !RecentChatManager.getInstance().hasDiscussion(localLong.longValue())) || (localDiscussionHolder2.getDiscussionInfo() == null))
        continue;
      if (!localDiscussionHolder2.getDiscussionInfo().isValid())
        localArrayList1.add(localDiscussionHolder2.getDiscussionInfo());
      if (!localDiscussionHolder2.getDiscussionInfo().isMemberValid())
        localArrayList2.add(localDiscussionHolder2.getDiscussionInfo());
    }
    if (!localArrayList1.isEmpty()) {
      DiscussionSender.getInstance().requestDiscussionInfos(localArrayList1);
    }else
      AppLog.info("No Need Request the Discussion Info");
    // Member lists are requested one discussion at a time by member version. Info requests, by
    // contrast, go out as a single batch.
    Iterator localIterator2 = localArrayList2.iterator();
    while (localIterator2.hasNext())
    {
      BBDiscussionInfo localBBDiscussionInfo = (BBDiscussionInfo)localIterator2.next();
      DiscussionSender.getInstance().requestDiscussionInfoByVersion(localBBDiscussionInfo.getDiscussionId(), localBBDiscussionInfo.getMemberVersion());
    }
  }

  /**
   * Applies the server info, saves it, then runs and removes the callbacks waiting on this id. A
   * topic that fails to parse is skipped and the other fields are still applied.
   */
  public final void updateDiscussionInfo(DiscussionInfo paramDiscussionInfo)
  {
    long l = paramDiscussionInfo.DiscussionId.longValue();
    BBDiscussionInfo localBBDiscussionInfo = UserDatabase.getInstance().getDiscussionInfo(l);
    try
    {
      DiscussionTopic localDiscussionTopic = ProtoCodec.CursorCodec.parseFrom(paramDiscussionInfo.Topic.toByteArray(), 0, paramDiscussionInfo.Topic.toByteArray().length, DiscussionTopic.class);
      if (!TextUtils.isEmpty(localDiscussionTopic.Text))
        localBBDiscussionInfo.setTopic(localDiscussionTopic.Text);
      if (localDiscussionTopic.Icon != null)
        localBBDiscussionInfo.setTopicIcon(localDiscussionTopic.Icon.intValue());
    }
    catch (Exception localIOException)
    {
      localIOException.printStackTrace();
    }
    localBBDiscussionInfo.setIcon(paramDiscussionInfo.Icon.intValue());
    localBBDiscussionInfo.setTitle(paramDiscussionInfo.Title);
    localBBDiscussionInfo.setVersion(paramDiscussionInfo.Version.intValue());
    localBBDiscussionInfo.setServerMemberVersion(paramDiscussionInfo.MemberVersion.intValue());
    localBBDiscussionInfo.setOption(paramDiscussionInfo.Option.intValue());
    localBBDiscussionInfo.setActiveVoteId(paramDiscussionInfo.Vid.intValue());
    localBBDiscussionInfo.setServerVersion(paramDiscussionInfo.Version.intValue());
    UserDatabase.getInstance().saveDiscussion(localBBDiscussionInfo);
    AppLog.info("updateDiscussionInfo:%s", new Object[] { localBBDiscussionInfo });
    resetDiscussion(l);
    List localList = (List)this.pendingCallbacks.get(Long.valueOf(l));
    if (localList != null)
    {
      Iterator localIterator = localList.iterator();
      while (localIterator.hasNext())
      {
        Runnable localRunnable = (Runnable)localIterator.next();
        if (localRunnable != null)
          MainThread.getInstance().post(localRunnable);
      }
      this.pendingCallbacks.remove(Long.valueOf(l));
    }
  }

  /**
   * Queues the callback and sends a request only when nothing is already pending for this id, so
   * repeated calls share one request.
   */
  public final void requestDiscussionInfo(long paramLong, Runnable paramRunnable)
  {
    AppLog.info("Request [discussion info]:" + paramLong);
    List localList = (List)this.pendingCallbacks.get(Long.valueOf(paramLong));
    if (localList == null)
    {
      localList = new ArrayList();
      this.pendingCallbacks.put(Long.valueOf(paramLong), localList);
    }
    boolean bool = localList.isEmpty();
    if (paramRunnable != null)
      localList.add(paramRunnable);
    if (bool)
    {
      ArrayList localArrayList = new ArrayList(1);
      localArrayList.add(UserDatabase.getInstance().getDiscussionInfo(paramLong));
      DiscussionSender.getInstance().requestDiscussionInfos(localArrayList);
    }
  }

  /**
   * Applies the member list only when the incoming version is newer, and returns true when it
   * does. Equal or older versions are ignored. The group avatar is removed before the member list
   * changes.
   */
  public final boolean updateMembers(long paramLong, List<DiscussionMemberInfo> paramList, int paramInt)
  {
    DiscussionHolder localDiscussionHolder = this.discussionMap.get(Long.valueOf(paramLong));
    if (localDiscussionHolder == null)
      localDiscussionHolder = DiscussionHolder.loadById(paramLong);
    boolean bool;
    if (localDiscussionHolder.getDiscussionInfo().getMemberVersion() < paramInt)
    {
      GroupAvatarManager.getInstance().removeAvatar(paramLong);
      localDiscussionHolder.syncMembers(paramList);
      localDiscussionHolder.getDiscussionInfo().setMemberVersion(paramInt);
      UserDatabase.getInstance().saveDiscussion(localDiscussionHolder.getDiscussionInfo());
      bool = true;
    }else
    {
      bool = false;
    }
    return bool;
  }

  /**
   * Also marks the id as a membership, even when the holder already existed.
   */
  public final DiscussionHolder getOrCreate(long paramLong)
  {
    DiscussionHolder localDiscussionHolder = this.discussionMap.get(Long.valueOf(paramLong));
    if (localDiscussionHolder == null)
    {
      localDiscussionHolder = new DiscussionHolder(UserDatabase.getInstance().getDiscussionInfo(paramLong));
      this.discussionMap.put(Long.valueOf(paramLong), localDiscussionHolder);
    }
    this.discussionIds.add(Long.valueOf(paramLong));
    return localDiscussionHolder;
  }

  public final void resetDiscussion(long paramLong)
  {
    UserDatabase.getInstance().getOrCreateDiscussionId(paramLong);
    DiscussionHolder localDiscussionHolder = getOrCreate(paramLong);
    this.discussionMap.put(Long.valueOf(paramLong), localDiscussionHolder);
    this.discussionIds.add(Long.valueOf(paramLong));
  }

  public final void updateVersion(long paramLong, int paramInt)
  {
    DiscussionHolder localDiscussionHolder = this.discussionMap.get(Long.valueOf(paramLong));
    if (localDiscussionHolder != null)
      localDiscussionHolder.ensureMember(paramInt);
  }

  public final DiscussionHolder getItem(long paramLong)
  {
    DiscussionHolder localDiscussionHolder = this.discussionMap.get(Long.valueOf(paramLong));
    if (localDiscussionHolder == null)
    {
      localDiscussionHolder = DiscussionHolder.loadById(paramLong);
      this.discussionMap.put(Long.valueOf(paramLong), localDiscussionHolder);
    }
    return localDiscussionHolder;
  }

  public final boolean containsDiscussion(Long paramLong)
  {
    return this.discussionIds.contains(paramLong);
  }

  public final List<Long> getDiscussionIds()
  {
    return new ArrayList(this.discussionIds);
  }

  @Override
  public final void logout()
  {
    this.discussionIds.clear();
    this.discussionMap.clear();
    SessionState.getInstance().setDiscussionListLoading(false);
  }

  /**
   * Removes the member from the cached holder when one exists. When the member is the current
   * user, it also runs the leave handling and returns true.
   */
  public static boolean handleSelfLeave(long paramLong, int paramInt)
  {
    DiscussionHolder localDiscussionHolder = getInstance().discussionMap.get(Long.valueOf(paramLong));
    if (localDiscussionHolder == null)
      AppLog.error("No such discussion info");
    else
      localDiscussionHolder.removeMember(paramInt);
    boolean bool;
    if (MyUserInfoManager.getInstance().isMe(paramInt))
    {
      getInstance().onMeLeave(paramLong);
      bool = true;
    }else
    {
      bool = false;
    }
    return bool;
  }

  /**
   * The database record is removed and "grp_me_leave" is posted even when no holder is cached.
   */
  private void onMeLeave(long paramLong)
  {
    AppLog.info("onMeLeave %d", new Object[] { Long.valueOf(paramLong) });
    DiscussionHolder localDiscussionHolder = this.discussionMap.get(Long.valueOf(paramLong));
    if (localDiscussionHolder == null)
    {
      AppLog.error("No such discussion info");
    }else
    {
      this.discussionIds.remove(Long.valueOf(paramLong));
      localDiscussionHolder.setState(0);
    }
    UserDatabase.getInstance().lifeCircleOps.deleteById2(paramLong);
    EventBus2.getInstance().post("grp_me_leave", new LongEvent(Long.valueOf(paramLong)));
  }
}
