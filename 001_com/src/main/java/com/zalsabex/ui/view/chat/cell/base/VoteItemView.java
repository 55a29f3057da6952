/*
 * Row view for a vote message. createRowView inflates a fixed-width vote card. VoteMessageCell
 * then sets voteId, the click listener, the cover and the subtext, and finally calls
 * setVoteStatus. setVoteStatus switches between the cast-vote button and a results panel read from
 * UserDatabase. The click listener is only attached inside setVoteStatus, so it must be set before
 * that call.
 */
package com.zalsabex.ui.view.chat.cell.base;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.cell.view.BBBaseUpdateItemUIView;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.bean.BBVoteOptionInfo;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.control.BBCoverControl;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TextUtil;
import com.veltenex.util.ViewHelper;

import java.util.List;

final class VoteItemView extends BBBaseUpdateItemUIView {
   private TextView subtextView;
   private View.OnClickListener clickListener;
   private BBCoverControl coverControl;
   private View rootView;
   final VoteMessageCell owner;
   /**
    * setVoteStatus looks up results by this vote id; it stays -1 until the owning cell parses a
    * vote id.
    */
   int voteId = -1;

   public VoteItemView(VoteMessageCell owner, Context context) {
      super(context, false);
      this.owner = owner;
   }

   @Override
   public final void setOnClickListener(View.OnClickListener listener) {
      // This only stores the listener and does not attach it to this view. setVoteStatus later
      // attaches it to the cast-vote button, the view-vote button and the cover.
      this.clickListener = listener;
   }

   @Override
   protected final View createRowView(Context context) {
      DisplayUtil.init();
      // The card is 240dp wide and as tall as its content.
      int width = DisplayUtil.dpToPx(240);
      RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
      // The card is inflated without a parent, so its layout params are set explicitly on the next
      // line.
      this.rootView = LayoutInflater.from(context).inflate(R.layout.bt_group_vote_chat_item, null);
      this.rootView.setLayoutParams(param);
      this.subtextView = (TextView)this.rootView.findViewById(R.id.subtext_title);
      this.coverControl = (BBCoverControl)this.rootView.findViewById(R.id.dl_cover);
      this.coverControl.setDefaultImageResId(R.drawable.vote_cover_icon);
      this.coverControl.setErrorImageResId(R.drawable.vote_cover_icon);
      return this.rootView;
   }

   private Drawable createRoundBackground(int color) {
      // The corner radius is 5dp in pixels.
      int outerR = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, this.getResources().getDisplayMetrics());
      // All eight values, one x and one y radius per corner, get the same radius, so every corner
      // is rounded evenly.
      float[] radii = new float[]{outerR, outerR, outerR, outerR, outerR, outerR, outerR, outerR};
      RoundRectShape shape = new RoundRectShape(radii, null, null);
      ShapeDrawable d = new ShapeDrawable(shape);
      Paint p = d.getPaint();
      float cx = 37.5F;
      float cy = 12.5F;
      float radius = 50.0F;
      // The start and end colours are both color, so the gradient paints a flat fill; the centre
      // and radius do not change the result.
      RadialGradient gradient = new RadialGradient(cx, cy, radius, color, color, Shader.TileMode.CLAMP);
      p.setShader(gradient);
      return d;
   }

   public final void setVoteStatus(int status) {
      TextView titleView = (TextView)this.findViewById(R.id.title_text);
      // All result panels and the more label are hidden first, so a reused view shows nothing left
      // from a previous vote.
      ViewHelper.setVisibility(this, R.id.result_panel, GONE);
      ViewHelper.setVisibility(this, R.id.result_panel_2, GONE);
      ViewHelper.setVisibility(this, R.id.result_panel_3, GONE);
      ViewHelper.setVisibility(this, R.id.label_more, GONE);
      BBVoteInfo result;
      View moreView;
      // Statuses 1 and 3 show the cast-vote button and 2 shows the results; any other value
      // changes only the hidden panels.
      if(status != 1 && status != 3) {
         if(status == 2) {
            ViewHelper.setText2(this, R.id.title_text, ResourceHelper.getString(R.string.label_vote_result));
            titleView.setTextColor(ResourceHelper.getColor(R.color.group_vote_view_vote));
            ViewHelper.setBackground(this, R.id.view_vote, this.createRoundBackground(ResourceHelper.getColor(R.color.group_vote_view_vote)));
            ViewHelper.setVisibility(this, R.id.view_vote, VISIBLE);
            ViewHelper.setVisibility(this, R.id.cast_vote, GONE);
            // Results come from the local database by voteId; a null result leaves every panel
            // hidden.
            result = UserDatabase.getInstance().voteDao.queryVoteInfo(this.voteId);
            if(result != null) {
               List percent1 = result.getMaxVoteOptions();
               if(percent1.size() > 0) {
                  ViewHelper.setVisibility(this, R.id.result_panel, VISIBLE);
                  // A percentage of 42 is shown as "42 %", and the count is formatted with the two
                  // vote unit strings.
                  ViewHelper.setText2(this, R.id.vote_percent, String.format("%d %s", new Object[]{((BBVoteOptionInfo)percent1.get(0)).getPercentage(), "%"}));
                  ViewHelper.setText2(this, R.id.vote_count, TextUtil.formatVoteCount(((BBVoteOptionInfo)percent1.get(0)).getVoteCount(), R.string.label_vote_unit, R.string.label_vote_unit_plural));
                  ViewHelper.setText2(this, R.id.vote_text, ((BBVoteOptionInfo)percent1.get(0)).getTitle());
               }

               if(percent1.size() > 1) {
                  ViewHelper.setVisibility(this, R.id.result_panel_2, VISIBLE);
                  ViewHelper.setText2(this, R.id.vote_percent_2, String.format("%d %s", new Object[]{((BBVoteOptionInfo)percent1.get(1)).getPercentage(), "%"}));
                  ViewHelper.setText2(this, R.id.vote_count_2, TextUtil.formatVoteCount(((BBVoteOptionInfo)percent1.get(1)).getVoteCount(), R.string.label_vote_unit, R.string.label_vote_unit_plural));
                  ViewHelper.setText2(this, R.id.vote_text_2, ((BBVoteOptionInfo)percent1.get(1)).getTitle());
               }

               // The third panel is filled only when exactly three options come back; with four or
               // more, the more label is shown.
               if(percent1.size() == 3) {
                  ViewHelper.setVisibility(this, R.id.result_panel_3, VISIBLE);
                  ViewHelper.setText2(this, R.id.vote_percent_3, String.format("%d %s", new Object[]{((BBVoteOptionInfo)percent1.get(2)).getPercentage(), "%"}));
                  ViewHelper.setText2(this, R.id.vote_count_3, TextUtil.formatVoteCount(((BBVoteOptionInfo)percent1.get(2)).getVoteCount(), R.string.label_vote_unit, R.string.label_vote_unit_plural));
                  ViewHelper.setText2(this, R.id.vote_text_3, ((BBVoteOptionInfo)percent1.get(2)).getTitle());
               }

               if(percent1.size() > 3) {
                  moreView = this.findViewById(R.id.label_more);
                  // findViewById returns null when the layout has no such view, so the label is
                  // checked before use.
                  if(moreView != null) {
                     moreView.setVisibility(VISIBLE);
                     ((TextView)moreView).setTextColor(ResourceHelper.getColor(R.color.group_vote_view_vote));
                  }
               }
            }
         }
      } else {
         // For statuses 1 and 3, the title colour and the button background use the cast-vote
         // colour, and the view-vote button is hidden.
         ViewHelper.setText2(this, R.id.title_text, ResourceHelper.getString(R.string.label_vote_new));
         titleView.setTextColor(ResourceHelper.getColor(R.color.group_vote_cast_vote));
         ViewHelper.setBackground(this, R.id.cast_vote, this.createRoundBackground(ResourceHelper.getColor(R.color.group_vote_cast_vote)));
         ViewHelper.setVisibility(this, R.id.view_vote, GONE);
         ViewHelper.setVisibility(this, R.id.cast_vote, VISIBLE);
      }

      // When no listener is stored, nothing is attached here.
      if(this.clickListener != null) {
         ViewHelper.setOnClick(this, R.id.cast_vote, this.clickListener);
         ViewHelper.setOnClick(this, R.id.dl_cover, this.clickListener);
         ViewHelper.setOnClick(this, R.id.view_vote, this.clickListener);
      }

   }

   public final void setCoverId(long id) {
      // An id of 0 is passed on as -1; every other id goes through unchanged.
      if(0L == id) {
         id = -1L;
      }

      this.coverControl.setCoverId(id);
   }

   public final void setSubtext(String subtext) {
      this.subtextView.setText(subtext);
   }

   /**
    * VoteMessageCell binds the long-press menu to this cover as well as to the card.
    */
   public final View getCoverView() {
      return this.coverControl;
   }
}
