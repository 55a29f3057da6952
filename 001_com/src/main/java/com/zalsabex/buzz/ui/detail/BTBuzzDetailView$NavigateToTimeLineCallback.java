/*
 * Opens the timeline of the user whose Integer id arrives in the event.
 */
package com.zalsabex.buzz.ui.detail;

import com.zalsabex.buzz.ui.timeline.BTBuzzTimeLineActivity;
import com.veltenex.event.BusEventCallback;

class BTBuzzDetailView$NavigateToTimeLineCallback implements BusEventCallback
{

  @Override
  public void fire(Object obj)
  {
    // Unboxing means a null or non-Integer payload throws before any navigation.
    int i = (Integer)obj;
    BTBuzzTimeLineActivity.showTimeLine(detailView.getActivity(), i);
  }

  final BTBuzzDetailView detailView;

  BTBuzzDetailView$NavigateToTimeLineCallback(BTBuzzDetailView detailview)
  {
    super();
    detailView = detailview;
  }
}
