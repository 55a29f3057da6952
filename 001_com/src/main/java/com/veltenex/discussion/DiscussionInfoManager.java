/*
 * Caches discussions as DiscussionHolder objects keyed by id, together with a set of ids for the
 * discussions the user currently belongs to. The constructor seeds both from the database cache
 * when a version for tag 2 exists. updateDiscussionList reconciles that state with the server's
 * list, runs handleSelfLeave for each id the server no longer reports, and then asks the server
 * for stale info and members. updateDiscussionInfo saves server data and posts the callbacks
 * queued by requestDiscussionInfo to the main thread. logout empties the caches.
 */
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

public final class DiscussionInfoManager
  implements LogoutListener
{
  private static DiscussionInfoManager instance;
  /**
   * Holders by discussion id. This can hold entries absent from discussionIds: getItem adds only
   * here, and onMeLeave keeps the holder but drops the id.
   */
  private Map<Long, DiscussionHolder> discussionMap = new HashMap();
  /**
   * Ids treated as current membership. requestMissingInfo walks this set, and getDiscussionIds
   * copies it.
   */
  private HashSet<Long> discussionIds = new HashSet(5);
  /**
   * Tag-2 version read from the database at construction, or -1 when there is no cache.
   */
  private int localVersion = -1;
  /**
   * Callbacks waiting for updateDiscussionInfo, by discussion id. A non-empty list means a request
   * is already out for that id.
   */
  private Map<Long, List<Runnable>> pendingCallbacks = new HashMap();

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
  public final void runAfterListLoad(Runnable callback)
  {
    requestDiscussionList(callback);
  }

  public final void requestDiscussionList(Runnable callback)
  {
    // A request goes out only when SessionState reports no list load in progress. That flag is not
    // set here.
    if (!SessionState.getInstance().isDiscussionListLoading())
    {
      AppLog.info("Request the My Discussion List");
      DiscussionSender.getInstance().requestMyDiscussion();
    }
    // The callback runs at once on the calling thread, whether or not a request was sent.
    if (callback != null)
      callback.run();
  }

  private void loadLocalCache()
  {
    int i = UserDatabase.getInstance().getVersionByTag(2);
    // -1 from getVersionByTag means no cached discussion list.
    if (i == -1)
    {
      AppLog.error("No any local cache for discussion");
    }else
    {
      this.localVersion = i;
      AppLog.info("local discussion version:%d", new Object[] { Integer.valueOf(i) });
      List idInfos = UserDatabase.getInstance().getDiscussionList();
      if (idInfos != null)
      {
        AppLog.info("local discussion version:%d %d", new Object[] { Integer.valueOf(i), Integer.valueOf(idInfos.size()) });
        this.discussionMap.clear();
        Iterator it = idInfos.iterator();
        while (it.hasNext())
        {
          BBDiscussionIdInfo idInfo = (BBDiscussionIdInfo)it.next();
          this.discussionIds.add(idInfo.getDiscussionId());
          DiscussionHolder holder = new DiscussionHolder(idInfo.getDiscussionInfo());
          this.discussionMap.put(holder.getDiscussionId(), holder);
        }
      }
    }
  }

  public final Collection<DiscussionHolder> getDiscussions()
  {
    return this.discussionMap.values();
  }

  /**
   * Rebuilds discussionIds from the server's list. Each id known before but not confirmed now is
   * deleted from the database and handled as the current user leaving. Missing info is then
   * requested.
   */
  public final void updateDiscussionList(List<UserDiscussionList.DiscussionSimpleInfo> simpleInfos)
  {
    // Snapshot of the previous ids. Each id confirmed below is removed, so what is left is stale.
    HashSet staleIds = new HashSet();
    staleIds.addAll(this.discussionIds);
    this.discussionIds.clear();
    Iterator it = simpleInfos.iterator();
    int j = 0;
    while (it.hasNext())
    {
      UserDiscussionList.DiscussionSimpleInfo simpleInfo = (UserDiscussionList.DiscussionSimpleInfo)it.next();
      long l = simpleInfo.DiscussionId.longValue();
      BBDiscussionInfo info = UserDatabase.getInstance().getOrCreateDiscussionId(l).getDiscussionInfo();
      // Entries without Version or MemberVersion are skipped. They are not re-added to
      // discussionIds, and a previously known id among them is treated as stale.
      if ((simpleInfo.Version != null) && (simpleInfo.MemberVersion != null))
      {
        info.setServerVersion(simpleInfo.Version);
        info.setServerMemberVersion(simpleInfo.MemberVersion);
        // j ends as the highest server version and is saved as the tag-2 version. Versions 3, 7
        // and 5 store 7; an empty list stores 0.
        if (simpleInfo.Version.intValue() > j)
          j = simpleInfo.Version.intValue();
        DiscussionHolder holder = new DiscussionHolder(info);
        this.discussionMap.put(holder.getDiscussionId(), holder);
        this.discussionIds.add(holder.getDiscussionIdValue());
        staleIds.remove(Long.valueOf(l));
      }
    }
    UserDatabase.getInstance().updateTagVersion(2, j);
    // handleSelfLeave receives the current user's id, so isMe holds and onMeLeave also runs for
    // each stale id.
    if (!staleIds.isEmpty())
    {
      UserDatabase.getInstance().lifeCircleOps.deleteIds2(staleIds);
      int i = MyUserInfoManager.getInstance().getUserId();
      Iterator staleIt = staleIds.iterator();
      while (staleIt.hasNext())
        handleSelfLeave(((Long)staleIt.next()).longValue(), i);
    }
    requestMissingInfo();
  }

  private void requestMissingInfo()
  {
    ArrayList staleInfos = new ArrayList();
    ArrayList staleMemberInfos = new ArrayList();
    // Votes are refreshed for every current id before the filtering below.
    VoteManager.getInstance().refreshActiveVotes(this.discussionIds);
    Iterator it = this.discussionIds.iterator();
    while (it.hasNext())
    {
      Long id = (Long)it.next();
      DiscussionHolder holder = this.discussionMap.get(id);
      // Skips discussions that are loaded, have option bit 4 clear and have no recent chat, as
      // well as holders with no info.
      if ((holder.isLoaded() && !holder.hasOptionBit4() && !RecentChatManager.getInstance().hasDiscussion(id.longValue())) || (holder.getDiscussionInfo() == null))
        continue;
      // The same info can land in both lists when both the info and the members are out of date.
      if (!holder.getDiscussionInfo().isValid())
        staleInfos.add(holder.getDiscussionInfo());
      if (!holder.getDiscussionInfo().isMemberValid())
        staleMemberInfos.add(holder.getDiscussionInfo());
    }
    // Stale infos go out in one batched request, while members are requested per discussion with
    // the locally stored member version.
    if (!staleInfos.isEmpty()) {
      DiscussionSender.getInstance().requestDiscussionInfos(staleInfos);
    }else
      AppLog.info("No Need Request the Discussion Info");
    Iterator memberIt = staleMemberInfos.iterator();
    while (memberIt.hasNext())
    {
      BBDiscussionInfo info = (BBDiscussionInfo)memberIt.next();
      DiscussionSender.getInstance().requestDiscussionInfoByVersion(info.getDiscussionId(), info.getMemberVersion());
    }
  }

  public final void updateDiscussionInfo(DiscussionInfo serverInfo)
  {
    long l = serverInfo.DiscussionId.longValue();
    BBDiscussionInfo info = UserDatabase.getInstance().getDiscussionInfo(l);
    try
    {
      // The Topic bytes are decoded as a DiscussionTopic. Empty text or a null icon keeps the
      // stored value, and any exception is printed while the remaining fields below are still
      // applied.
      DiscussionTopic topic = ProtoCodec.CursorCodec.parseFrom(serverInfo.Topic.toByteArray(), 0, serverInfo.Topic.toByteArray().length, DiscussionTopic.class);
      if (!TextUtils.isEmpty(topic.Text))
        info.setTopic(topic.Text);
      if (topic.Icon != null)
        info.setTopicIcon(topic.Icon.intValue());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    info.setIcon(serverInfo.Icon.intValue());
    info.setTitle(serverInfo.Title);
    // Version is written as both the local and the server version. Member version is written only
    // as the server version, so the local member version stays behind until updateMembers raises
    // it.
    info.setVersion(serverInfo.Version.intValue());
    info.setServerMemberVersion(serverInfo.MemberVersion.intValue());
    info.setOption(serverInfo.Option.intValue());
    info.setActiveVoteId(serverInfo.Vid.intValue());
    info.setServerVersion(serverInfo.Version.intValue());
    UserDatabase.getInstance().saveDiscussion(info);
    AppLog.info("updateDiscussionInfo:%s", new Object[] { info });
    // Makes sure the database row and the holder exist and that the id is in discussionIds.
    resetDiscussion(l);
    // Waiting callbacks are posted to the main thread. The list is then removed so that the next
    // requestDiscussionInfo sends a fresh request.
    List callbacks = (List)this.pendingCallbacks.get(Long.valueOf(l));
    if (callbacks != null)
    {
      Iterator it = callbacks.iterator();
      while (it.hasNext())
      {
        Runnable callback = (Runnable)it.next();
        if (callback != null)
          MainThread.getInstance().post(callback);
      }
      this.pendingCallbacks.remove(Long.valueOf(l));
    }
  }

  /**
   * Callers waiting on the same id share one request. If call A with cb1 sends, a call B with cb2
   * only queues, and the reply runs both. A null callback on an empty list sends a request but
   * leaves the list empty, so the next call sends again.
   */
  public final void requestDiscussionInfo(long discussionId, Runnable callback)
  {
    AppLog.info("Request [discussion info]:" + discussionId);
    List callbacks = (List)this.pendingCallbacks.get(Long.valueOf(discussionId));
    if (callbacks == null)
    {
      callbacks = new ArrayList();
      this.pendingCallbacks.put(Long.valueOf(discussionId), callbacks);
    }
    boolean bool = callbacks.isEmpty();
    if (callback != null)
      callbacks.add(callback);
    if (bool)
    {
      ArrayList infos = new ArrayList(1);
      infos.add(UserDatabase.getInstance().getDiscussionInfo(discussionId));
      DiscussionSender.getInstance().requestDiscussionInfos(infos);
    }
  }

  /**
   * Members are applied only when the incoming member version is newer. With 4 stored, version 5
   * removes the group avatar, syncs members, saves and returns true, while version 4 returns
   * false. A holder obtained through loadById is not put into discussionMap.
   */
  public final boolean updateMembers(long discussionId, List<DiscussionMemberInfo> members, int memberVersion)
  {
    DiscussionHolder holder = this.discussionMap.get(Long.valueOf(discussionId));
    if (holder == null)
      holder = DiscussionHolder.loadById(discussionId);
    boolean bool;
    if (holder.getDiscussionInfo().getMemberVersion() < memberVersion)
    {
      GroupAvatarManager.getInstance().removeAvatar(discussionId);
      holder.syncMembers(members);
      holder.getDiscussionInfo().setMemberVersion(memberVersion);
      UserDatabase.getInstance().saveDiscussion(holder.getDiscussionInfo());
      bool = true;
    }else
    {
      bool = false;
    }
    return bool;
  }

  public final DiscussionHolder getOrCreate(long discussionId)
  {
    DiscussionHolder holder = this.discussionMap.get(Long.valueOf(discussionId));
    if (holder == null)
    {
      holder = new DiscussionHolder(UserDatabase.getInstance().getDiscussionInfo(discussionId));
      this.discussionMap.put(Long.valueOf(discussionId), holder);
    }
    // The id joins discussionIds even when the holder was already cached.
    this.discussionIds.add(Long.valueOf(discussionId));
    return holder;
  }

  public final void resetDiscussion(long discussionId)
  {
    // Ensures the database row exists before getOrCreate reads the info from the database.
    UserDatabase.getInstance().getOrCreateDiscussionId(discussionId);
    DiscussionHolder holder = getOrCreate(discussionId);
    this.discussionMap.put(Long.valueOf(discussionId), holder);
    this.discussionIds.add(Long.valueOf(discussionId));
  }

  public final void updateVersion(long discussionId, int userId)
  {
    DiscussionHolder holder = this.discussionMap.get(Long.valueOf(discussionId));
    // Ids that have no cached holder are ignored.
    if (holder != null)
      holder.ensureMember(userId);
  }

  /**
   * Caches a holder loaded by id but does not add the id to discussionIds, so containsDiscussion
   * stays false for it.
   */
  public final DiscussionHolder getItem(long discussionId)
  {
    DiscussionHolder holder = this.discussionMap.get(Long.valueOf(discussionId));
    if (holder == null)
    {
      holder = DiscussionHolder.loadById(discussionId);
      this.discussionMap.put(Long.valueOf(discussionId), holder);
    }
    return holder;
  }

  public final boolean containsDiscussion(Long discussionId)
  {
    return this.discussionIds.contains(discussionId);
  }

  public final List<Long> getDiscussionIds()
  {
    // Returns a copy, so callers cannot change the set.
    return new ArrayList(this.discussionIds);
  }

  @Override
  public final void logout()
  {
    this.discussionIds.clear();
    this.discussionMap.clear();
    // Resetting the loading flag lets the next requestDiscussionList send a request again.
    SessionState.getInstance().setDiscussionListLoading(false);
  }

  /**
   * Removes userId from the cached holder when there is one. It returns true only when userId is
   * the current user, after onMeLeave has run.
   */
  public static boolean handleSelfLeave(long discussionId, int userId)
  {
    DiscussionHolder holder = getInstance().discussionMap.get(Long.valueOf(discussionId));
    if (holder == null)
      AppLog.error("No such discussion info");
    else
      holder.removeMember(userId);
    boolean bool;
    if (MyUserInfoManager.getInstance().isMe(userId))
    {
      getInstance().onMeLeave(discussionId);
      bool = true;
    }else
    {
      bool = false;
    }
    return bool;
  }

  /**
   * The id leaves discussionIds but the holder stays in the map with state 0. The database row is
   * deleted and "grp_me_leave" is posted even when no holder is cached.
   */
  private void onMeLeave(long discussionId)
  {
    AppLog.info("onMeLeave %d", new Object[] { Long.valueOf(discussionId) });
    DiscussionHolder holder = this.discussionMap.get(Long.valueOf(discussionId));
    if (holder == null)
    {
      AppLog.error("No such discussion info");
    }else
    {
      this.discussionIds.remove(Long.valueOf(discussionId));
      holder.setState(0);
    }
    UserDatabase.getInstance().lifeCircleOps.deleteById2(discussionId);
    EventBus2.getInstance().post("grp_me_leave", new LongEvent(Long.valueOf(discussionId)));
  }
}
