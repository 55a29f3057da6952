/*
 * Shows a club invitation message, filling title, club id and avatar from cached club data when
 * there is any, and otherwise starting a request for that club. Each createUI subscribes
 * clubInfoListener, which is built with this host, to the CLUB_INFO_LOAD topic on EventBus2.
 * onBindData stores the bound view in itemView and tags it with the club id. onEvent takes the
 * first club in the event data and updates itemView only when that club's id equals the tag, so
 * data for another club leaves the view unchanged.
 */
package com.zalsabex.ui.view.chat.cell.buddy.local;

import PBData.bee_club_db.Club;

import android.content.Context;
import android.view.View;

import bee.club.cmd.ClubInfo;

import com.zalsabex.app.mm.R;
import com.zalsabex.buzz.event.BuzzEvent;
import com.zalsabex.buzz.event.EventListener;
import com.zalsabex.club.data.BBGroupInvitationItemInfo;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.network.club.ClubGetInfoRequest;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.ui.view.chat.cell.buddy.BuddyCell;
import com.zalsabex.ui.view.chat.cell.view.BBGroupInvitationItemView;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class GroupInvitationItemHost extends BuddyCell implements
    EventListener
{

  /**
   * The most recently bound view, which onEvent writes to; it is null until the first bind.
   */
  BBGroupInvitationItemView itemView;

  @Override
  public int getItemViewType()
  {
    return 34;
  }

  @Override
  protected int _getViewResId()
  {
    return 0;
  }

  @Override
  public View createUI(Context context)
  {
    EventBus2.getInstance().subscribe("CLUB_INFO_LOAD", clubInfoListener);
    return new BBGroupInvitationItemView(context);
  }

  @Override
  public boolean isRightView(View v)
  {
    return v instanceof BBGroupInvitationItemView;
  }

  @Override
  protected final ChatItem createCellData()
  {
    return new BBGroupInvitationItemInfo((BBChatMsgInfo) m_data);
  }

  @Override
  public void onBindData(View v)
  {
    super.onBindData(v);
    itemView = (BBGroupInvitationItemView) v;

    BBGroupInvitationItemInfo item = (BBGroupInvitationItemInfo) cellData;
    BTClubInfo clubInfo = new BTClubInfo(item.getClubId());

    // The club id is stored as the view tag so that onEvent can tell whether incoming data belongs
    // to the club this view shows.
    itemView.setTag(item.getClubId());

    // The cached path also sets the invite description; the event path sets title, club id and
    // avatar but never the description.
    if (clubInfo.isValid())
    {
      itemView.setTitle(clubInfo.getName());
      itemView.setDescription(ResourceHelper.getString(R.string.label_club_post_invite));
      itemView.setClubId(clubInfo.getClubId());
      itemView.setAvatarId(clubInfo.getIcon());
    }
    else
    {
      // Club not cached yet; request it and update the view when it arrives
      List<Integer> clubList = new ArrayList<Integer>();
      clubList.add(item.getClubId());
      // A new request starts on every bind while the club is still uncached.
      new ClubGetInfoRequest(clubList, false).start();
    }

  }

  @Override
  protected final void onMenuItemSelected(Object tag)
  {
    menuView.handleMenuItem((Integer) tag);
  }

  @Override
  protected final void addMenuItems(PopupMenu menu)
  {
    menuView.addMenuItems(0);
  }

  MainThreadSubscriber clubInfoListener = new ClubInfoListener(this);

  @Override
  public void onEvent(BuzzEvent event)
  {
    // Only the first list entry is examined, so with several clubs in the data the view updates
    // only when the first one matches the tag.
    ClubInfo info = ((List<ClubInfo>) event.data).get(0);
    Club c = info.Club;
    if (c.clubid.equals(itemView.getTag()))
    {
      DBClubInfo clubInfo = new DBClubInfo(c);
      // The level comes from the ClubInfo wrapper, not from the Club record.
      clubInfo.setLevel(info.ClubLevel);
      itemView.setTitle(clubInfo.getName());
      itemView.setClubId(clubInfo.getClubId());
      itemView.setAvatarId(clubInfo.getIcon());
    }
  }
}
