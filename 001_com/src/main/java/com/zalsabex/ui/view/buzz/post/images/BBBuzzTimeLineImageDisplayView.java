/*
 * Lays out up to four photos of a post as a two-by-two grid built in code: a horizontal row of two
 * equal-width vertical columns, each holding two image slots. setPhotoInfo picks an arrangement
 * from the photo count, hands photos to slots, and sets unused slots GONE through hideImages.
 * Visible slots then stretch into the freed space; for example, three photos give one tall image
 * on the left and two stacked on the right.
 */
package com.zalsabex.ui.view.buzz.post.images;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.buzz.ui.post.BBBuzzTimeLineImageView;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.util.DimensionConstants;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BBBuzzTimeLineImageDisplayView extends LinearLayout {

	private LinearLayout leftColumn;
	private LinearLayout rightColumn;
	/**
	 * Slots 0 and 1 are the top and bottom of the left column, and slots 2 and 3 are the top and
	 * bottom of the right one.
	 */
	private BBBuzzTimeLineImageView imgs[] = new BBBuzzTimeLineImageView[4];

	public BBBuzzTimeLineImageDisplayView(Context context) {
		super(context);
		initViews(context);
	}

	public BBBuzzTimeLineImageDisplayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	@TargetApi(11)
	public BBBuzzTimeLineImageDisplayView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	private void initViews(Context context) {
		leftColumn = new LinearLayout(context);
		leftColumn.setOrientation(VERTICAL);
		imgs[0] = new BBBuzzTimeLineImageView(context);
		leftColumn.addView(imgs[0], createImageParams());
		imgs[1] = new BBBuzzTimeLineImageView(context);
		leftColumn.addView(imgs[1], createImageParams());

		rightColumn = new LinearLayout(context);
		rightColumn.setOrientation(VERTICAL);
		imgs[2] = new BBBuzzTimeLineImageView(context);
		rightColumn.addView(imgs[2], createImageParams());
		imgs[3] = new BBBuzzTimeLineImageView(context);
		rightColumn.addView(imgs[3], createImageParams());

		this.setOrientation(HORIZONTAL);
		this.addView(leftColumn, new LayoutParams(0,
				LayoutParams.MATCH_PARENT, 1));
		this.addView(rightColumn, new LayoutParams(0,
				LayoutParams.MATCH_PARENT, 1));
	}

	/**
	 * Zero height with weight 1 splits a column's height equally among its visible images; a GONE
	 * image takes no share, so a lone image fills the whole column.
	 */
	private static LinearLayout.LayoutParams createImageParams() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 0, 1);
		params.setMargins(DimensionConstants.sizeOne,
				DimensionConstants.sizeOne, DimensionConstants.sizeOne,
				DimensionConstants.sizeOne);
		return params;
	}

	/**
	 * Null or empty input changes nothing, so the previous photos stay shown; with more than four
	 * photos, only the first four in iteration order are displayed.
	 */
	public void setPhotoInfo(Collection<BBDailyMediaInfo> photoInfo) {
		if (photoInfo != null && !photoInfo.isEmpty()) {
			List<BBDailyMediaInfo> mediaInfos = new ArrayList<BBDailyMediaInfo>(
					photoInfo);

			int size = mediaInfos.size();
			switch (size) {
			case 1:
				imgs[0].setPhotoInfo(mediaInfos.get(0));
				rightColumn.setVisibility(View.GONE);
				showImages(0);
				hideImages(1, 2, 3);
				break;

			// The right column is made VISIBLE again in every multi-photo case because an earlier
			// one-photo call may have hidden it on this same view.
			case 2:
				imgs[0].setPhotoInfo(mediaInfos.get(0));
				imgs[2].setPhotoInfo(mediaInfos.get(1));
				showImages(0, 2);
				rightColumn.setVisibility(View.VISIBLE);
				hideImages(1, 3);
				break;

			case 3:
				imgs[0].setPhotoInfo(mediaInfos.get(0));
				imgs[2].setPhotoInfo(mediaInfos.get(1));
				imgs[3].setPhotoInfo(mediaInfos.get(2));
				showImages(0, 2, 3);
				rightColumn.setVisibility(View.VISIBLE);
				hideImages(1);
				break;

			default:
				imgs[0].setPhotoInfo(mediaInfos.get(0));
				imgs[1].setPhotoInfo(mediaInfos.get(1));
				imgs[2].setPhotoInfo(mediaInfos.get(2));
				imgs[3].setPhotoInfo(mediaInfos.get(3));
				showImages(0, 1, 2, 3);
				rightColumn.setVisibility(View.VISIBLE);
				break;
			}
		}
	}

	private void showImages(int... indexes) {
		for (int index : indexes) {
			imgs[index].setVisibility(View.VISIBLE);
		}
	}

	private void hideImages(int... indexes) {
		for (int index : indexes) {
			imgs[index].setVisibility(View.GONE);
		}
	}

}
