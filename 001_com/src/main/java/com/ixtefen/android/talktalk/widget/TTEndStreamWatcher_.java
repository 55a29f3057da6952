/*
 * Subclass of TTEndStreamWatcher that inflates end_stream_watcher_layout into itself on the first
 * onFinishInflate, binds the close button, singer name, avatar, background and viewers views by
 * id, and then calls init. Each of the four constructors first registers the instance with its own
 * OnViewChangedNotifier, which routes the post-inflation notification to onViewChanged.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.IdRes;
import com.ixtefen.android.talktalk.plugin.LayoutRes;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TTEndStreamWatcher_
  extends TTEndStreamWatcher
  implements HasViews, OnViewChangedListener
{
  private boolean inflated_ = false;
  private final OnViewChangedNotifier viewNotifier_ = new OnViewChangedNotifier();

  public TTEndStreamWatcher_(Context context)
  {
    super(context);
    init_();
  }

  public TTEndStreamWatcher_(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init_();
  }

  public TTEndStreamWatcher_(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    init_();
  }

  /**
   * Forwards to the four-argument superclass constructor, which needs a Lollipop or later
   * platform.
   */
  public TTEndStreamWatcher_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
  {
    super(context, attrs, defStyleAttr, defStyleRes);
    init_();
  }

  @Override
  public final void onFinishInflate()
  {
    if (!inflated_)
    {
      inflated_ = true;
      inflate(getContext(), LayoutRes.end_stream_watcher_layout, this);
      viewNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_()
  {
    // Registration goes to whichever notifier is current, so viewNotifier_ is made current only
    // for this call and the earlier notifier is restored.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    // closeButton takes the view with id ttHomeButton, the same id the streamer's end screen uses
    // for its home button.
    this.closeButton = ((Button)hasViews.findViewById(IdRes.ttHomeButton));
    this.singerName = ((TextView)hasViews.findViewById(IdRes.ttLiveName));
    this.avatar = ((ImageView)hasViews.findViewById(IdRes.ttLiveAvatar));
    this.background = ((ImageView)hasViews.findViewById(IdRes.ttBackgroundImage));
    this.viewers = ((TextView)hasViews.findViewById(IdRes.ttViewers));
    // init runs after binding, so its icon target and services are set up once the views exist.
    init();
  }
}
