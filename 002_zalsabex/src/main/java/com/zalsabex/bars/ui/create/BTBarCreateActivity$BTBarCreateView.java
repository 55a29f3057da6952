/*
 * Builds the bar-creation screen. The constructor sets the title and can prefill the name field.
 * onViewInit caps the field at 20 characters, sets a hint naming the 2 to 20 range, binds the
 * submit button to SubmitClickListener and posts a delayed keyboard task. The shared
 * onApplyCreateBar subscriber is registered for "apply_create_bar_received" in
 * onInstallBBNotification and removed in onFreeBBNotification, so replies are handled only between
 * those two calls.
 */
package com.zalsabex.bars.ui.create;

import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;

import com.zalsabex.bars.R;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon$OnEventType;
import com.zalsabex.bars.ui.BTBarBaseView;
import com.veltenex.bus.event.ChatEvents;
import com.veltenex.loop.EventLoop;
import com.veltenex.ui.control.KeyboardHelper;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

class BTBarCreateActivity$BTBarCreateView
  extends BTBarBaseView
{
  /**
   * Created once per view, so register, unregister and the submit listener all work on the same
   * instance.
   */
  BTBarEventUISubscriber onApplyCreateBar = new BTBarCreateActivity$BTBarCreateView$ApplyCreateBarSubscriber(this, BTBarSubscriberCommon$OnEventType.FIRE_FOR_ONE_REQUEST_ID);
  
  public BTBarCreateActivity$BTBarCreateView(Context context, String barName)
  {
    super(context);
    this.m_actionBar.setTitle(ResourceHelper.getString(R.string.bt_bar_create_title));
    EditText nameEditText = (EditText)findViewById(R.id.bar_create_name);
    if (barName != null)
    {
      nameEditText.setText(barName);
      // The cursor is placed after the prefilled text so that typing continues at its end.
      nameEditText.setSelection(barName.length());
    }
  }
  
  @Override
  protected int _getContentViewId()
  {
    return R.layout.bt_bar_create;
  }
  
  @Override
  public void onFreeBBNotification()
  {
    super.onFreeBBNotification();
    unregister("apply_create_bar_received", this.onApplyCreateBar, ChatEvents.DEFAULT_SCOPE);
  }
  
  @Override
  public void onHideView()
  {
    super.onHideView();
    // Hides the keyboard when the screen is hidden so that it does not stay open over the next
    // view.
    KeyboardHelper.hide(this);
  }
  
  @Override
  public void onInstallBBNotification()
  {
    super.onInstallBBNotification();
    register("apply_create_bar_received", this.onApplyCreateBar, ChatEvents.DEFAULT_SCOPE);
  }
  
  @Override
  public void onViewInit()
  {
    super.onViewInit();
    EditText nameEditText = (EditText)findViewById(R.id.bar_create_name);
    // The filter matches the upper bound that SubmitClickListener checks, so typing cannot go past
    // 20 characters, while the lower bound of 2 is checked only on submit.
    nameEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
    nameEditText.setHint(ResourceHelper.getFormattedString(R.string.bt_bar_name_hint, new Object[] { Integer.valueOf(2), Integer.valueOf(20) }));
    ViewHelper.bindClick(this, R.id.submit_button, new BTBarCreateActivity$BTBarCreateView$SubmitClickListener(this, nameEditText));
    // show the keyboard on the name field shortly after the view is set up
    EventLoop.getInstance().postDelayed(new BTBarCreateActivity$BTBarCreateView$ShowKeyboardTask(this), 100);
  }
}
