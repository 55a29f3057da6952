/*
 * Receives post-image info from the event bus and passes it to the detail view for display, unless
 * the view is not on screen.
 */
package com.zalsabex.buzz.ui.detail;

import com.zalsabex.buzz.manager.BBUIDLNotificationManager$DLDisplayPostImageInfo;
import com.veltenex.event.BusEventCallback;
import com.veltenex.util.Logger;

class BTBuzzDetailView$DisplayImageCallback implements BusEventCallback
{

  @Override
  public void fire(Object obj)
  {
    // A hidden view drops the event, so images are not drawn while off screen.
    if (!detailView.isShown())
      return;
    // The payload is assumed to be a post-image info object.
    BBUIDLNotificationManager$DLDisplayPostImageInfo imageInfo = (BBUIDLNotificationManager$DLDisplayPostImageInfo)obj;
    Logger.debug("display album %d", imageInfo.info.getItemInfo().getItemId());
    detailView.onDisplayPostImages(imageInfo.info);
  }

  final BTBuzzDetailView detailView;

  BTBuzzDetailView$DisplayImageCallback(BTBuzzDetailView detailview)
  {
    super();
    detailView = detailview;
  }
}
