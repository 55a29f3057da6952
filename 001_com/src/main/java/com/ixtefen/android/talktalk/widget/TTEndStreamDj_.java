/*
 * Subclass of TTEndStreamDj that inflates end_stream_dj_layout into itself on the first
 * onFinishInflate, assigns the eight view fields by id and then calls initTarget. The constructors
 * register the instance with its private OnViewChangedNotifier, and inflation fires that notifier,
 * so the fields stay null until onFinishInflate has run.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.IdRes;
import com.ixtefen.android.talktalk.plugin.LayoutRes;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TTEndStreamDj_
  extends TTEndStreamDj
  implements HasViews, OnViewChangedListener
{
  /**
   * Set before inflating, so a repeated onFinishInflate skips inflation and binding and only
   * forwards to the superclass.
   */
  private boolean inflated_ = false;
  private final OnViewChangedNotifier viewNotifier_ = new OnViewChangedNotifier();

  public TTEndStreamDj_(Context context)
  {
    super(context);
    init_();
  }

  public TTEndStreamDj_(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init_();
  }

  public TTEndStreamDj_(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    init_();
  }

  @Override
  public final void onFinishInflate()
  {
    if (!inflated_)
    {
      inflated_ = true;
      inflate(getContext(), LayoutRes.end_stream_dj_layout, this);
      viewNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_()
  {
    // Swapping the current notifier in and back out makes registerOnViewChangedListener attach
    // this view to viewNotifier_ while leaving whichever notifier was current during construction
    // in place.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    this.avatar = ((ImageView)hasViews.findViewById(IdRes.ttLiveAvatar));
    this.viewers = ((TextView)hasViews.findViewById(IdRes.ttLiveViewers));
    this.stats = ((LinearLayout)hasViews.findViewById(IdRes.ttLiveStats));
    this.goldCoins = ((TextView)hasViews.findViewById(IdRes.ttGoldCoins));
    this.duration = ((TextView)hasViews.findViewById(IdRes.ttLiveDuration));
    this.homeButton = ((Button)hasViews.findViewById(IdRes.ttHomeButton));
    this.name = ((TextView)hasViews.findViewById(IdRes.ttLiveName));
    this.backgroundImage = ((ImageView)hasViews.findViewById(IdRes.ttBackgroundImage));
    // Runs last so the target is created only once avatar and the other fields are bound.
    initTarget();
  }
}
