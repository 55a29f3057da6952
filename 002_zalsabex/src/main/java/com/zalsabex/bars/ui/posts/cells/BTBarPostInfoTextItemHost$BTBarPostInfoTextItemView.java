/*
 * Text-only post cell: it binds the post through the base item view and adds no views of its own,
 * so any images or url attachment on the post would not be drawn here.
 */
package com.zalsabex.bars.ui.posts.cells;

import android.content.Context;
import android.util.AttributeSet;

import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.BTBarPostInfo$UrlAttachment;
import com.zalsabex.bars.data.ImageDetail;
import com.veltenex.app.BuildSwitches;
import com.veltenex.util.ErrorLogger;

import java.util.List;

class BTBarPostInfoTextItemHost$BTBarPostInfoTextItemView extends BTBarPostInfoBaseItemView {
   public BTBarPostInfoTextItemHost$BTBarPostInfoTextItemView(Context context) {
      super(context);
   }

   public BTBarPostInfoTextItemHost$BTBarPostInfoTextItemView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   public void setData(BTBarPostInfo info) {
      super.setData(info);
      // In debug builds, report posts with attachments that were given to the text-only host.
      if(BuildSwitches.debug) {
         List<ImageDetail> imgDetail = info.getImageDetail();
         BTBarPostInfo$UrlAttachment urlAttachment = info.getUrlAttachment();
         // An empty image list counts as no images and is not logged. The two checks are
         // independent, so a post with both kinds of attachment logs twice.
         if(imgDetail != null && imgDetail.size() > 0) {
            ErrorLogger.log("Image details is not null, wrong host used error", new Object[0]);
         }

         if(urlAttachment != null) {
            ErrorLogger.log("Url attachment is not null, wrong host used error", new Object[0]);
         }
      }

   }
}
