/*
 * Builds the bar debug console. The constructor titles the screen, keeps a State, and binds each
 * button and the enable switch to its listener, and those listeners start requests, query the
 * local database or navigate. Replies come back through two subscribers, mMyBarListSubscriber and
 * onGetAdmin. These are registered for "my_bar_list_received" and "get_admin_received" in
 * onInstallBBNotification and removed in onFreeBBNotification, so their results appear only while
 * that registration is in place.
 */
package com.zalsabex.bars.ui.hiddenfunction;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.beetalkapi.BarAPI;
import com.zalsabex.bars.ui.BTBarBaseView;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.util.ViewHelper;

public class BTBarHiddenFunctionView
  extends BTBarBaseView
{
  EventSubscriber mMyBarListSubscriber = new BTBarHiddenFunctionView$MyBarListSubscriber(this);
  /**
   * A single listener serves all four bar-id buttons and tells them apart by view id.
   */
  private final View.OnClickListener getBarInfoListener = new BTBarHiddenFunctionView$BarIdClickListener(this);
  private EventSubscriber onGetAdmin = new BTBarHiddenFunctionView$AdminListSubscriber(this);
  private BTBarHiddenFunctionView$State state;
  
  public BTBarHiddenFunctionView(Context context, BTBarHiddenFunctionView$State state)
  {
    super(context);
    this.m_actionBar.setTitle("Forum Console");
    this.state = state;
    // A null State is replaced by a new one, so getState never returns null.
    if (this.state == null) {
      this.state = new BTBarHiddenFunctionView$State();
    }
    ViewHelper.bindClick(this, R.id.bar_hidden_get_info_button, this.getBarInfoListener);
    ViewHelper.bindClick(this, R.id.bar_hidden_get_admin_button, this.getBarInfoListener);
    ViewHelper.bindClick(this, R.id.bar_hidden_view_profile_button, this.getBarInfoListener);
    ViewHelper.bindClick(this, R.id.bar_hidden_view_threads_button, this.getBarInfoListener);
    ViewHelper.bindClick(this, R.id.bar_clear_db_button, new BTBarHiddenFunctionView$ClearDbClickListener(this));
    Boolean barEnabledForDebug = BarAPI.isBarEnabledForDebug();
    // bars count as enabled while no debug setting is stored
    Boolean enabled = barEnabledForDebug == null ? Boolean.valueOf(true) : barEnabledForDebug;
    ViewHelper.bindSwitch(this, R.id.enable_bar_row, R.id.enable_bar, enabled.booleanValue(), new BTBarHiddenFunctionView$EnableBarChangeListener(this));
    ViewHelper.bindClick(this, R.id.bar_get_my_bar_button, new BTBarHiddenFunctionView$MyBarListClickListener(this));
    ViewHelper.bindClick(this, R.id.bar_show_welcome_button, new BTBarHiddenFunctionView$WelcomeClickListener(this));
    ViewHelper.bindClick(this, R.id.bar_query_button, new BTBarHiddenFunctionView$QueryClickListener(this));
    ViewHelper.bindClick(this, R.id.bar_search_by_name, new BTBarHiddenFunctionView$SearchByNameClickListener(this));
  }
  
  /**
   * Returns the console itself; BarIdClickListener uses it as the root when looking up the bar-id
   * field.
   */
  final View getView()
  {
    return this;
  }
  
  @Override
  protected int _getContentViewId()
  {
    return R.layout.bt_bar_hidden_function_layout;
  }
  
  public BTBarHiddenFunctionView$State getState()
  {
    return this.state;
  }
  
  @Override
  public void onFreeBBNotification()
  {
    super.onFreeBBNotification();
    unregister("my_bar_list_received", this.mMyBarListSubscriber, ChatEvents.DEFAULT_SCOPE);
    unregister("get_admin_received", this.onGetAdmin, ChatEvents.DEFAULT_SCOPE);
  }
  
  @Override
  public void onInstallBBNotification()
  {
    super.onInstallBBNotification();
    register("my_bar_list_received", this.mMyBarListSubscriber, ChatEvents.DEFAULT_SCOPE);
    register("get_admin_received", this.onGetAdmin, ChatEvents.DEFAULT_SCOPE);
  }
}
