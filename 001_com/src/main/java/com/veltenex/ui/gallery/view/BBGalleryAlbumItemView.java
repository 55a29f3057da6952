/*
 * Shows one album tile: the cover image filling the tile, with a translucent strip along the
 * bottom holding the album name on the left and its item count on the right. The whole tile is
 * clickable; AlbumItemClickListener reads the album field and fires the album-selection event, so
 * a tile does nothing until setImageBitmap has stored an album. BBGalleryAlbumItemRowView creates
 * these tiles and cancels their image loading when it rebinds a row.
 */
package com.veltenex.ui.gallery.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.ColorResources;
import com.zalsabex.ResourceIds;
import com.veltenex.ui.gallery.BBGalleryImageView;
import com.veltenex.ui.gallery.base.GalleryLayout;
import com.veltenex.ui.gallery.bucket.AlbumInfo;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

/**
 * UI for each album item
 */
public class BBGalleryAlbumItemView extends RelativeLayout
{
	private static int padding = DimensionConstants.sizeFive;
	
	
	/**
	 * Package-visible so the row view can cancel image loading on rebind.
	 */
	BBGalleryImageView imageView;
	private TextView nameView;
	private TextView countView;
	/**
	 * Set by setImageBitmap and read by AlbumItemClickListener; null until the first bind.
	 */
	AlbumInfo album;
	
	public BBGalleryAlbumItemView(Context context)
	{
		super(context);
		initViews(context);
	}

	public BBGalleryAlbumItemView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews(context);
	}

	public BBGalleryAlbumItemView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initViews(context);
	}

	private void initViews(Context context)
	{
		imageView = new BBGalleryImageView(context);
		imageView.setAdjustViewBounds(true);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// The listener sits on the tile itself, so taps on the title strip also select the album.
		this.setOnClickListener(new AlbumItemClickListener(this));
		addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		RelativeLayout titleArea = new RelativeLayout(context);
		titleArea.setBackgroundColor(ResourceHelper.getColor(ColorResources.buzz_voice_record_background_transparent));
		nameView = new TextView(context);
		nameView.setId(ResourceIds.nameID);
		nameView.setSingleLine();
		// Caps the name at the column width minus two sizeTen units, so a long name ends in an
		// ellipsis within the tile.
		nameView.setMaxWidth(GalleryLayout.columnSize - DimensionConstants.sizeTen * 2);
		nameView.setEllipsize(TextUtils.TruncateAt.END);
		nameView.setTextSize(16);
		nameView.setTextColor(ResourceHelper.getColor(ColorResources.zalsabex_common_white_bg));
		LayoutParams nameLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		nameLayoutParams.addRule(ALIGN_PARENT_LEFT);
		nameView.setLayoutParams(nameLayoutParams);
		
		countView = new TextView(context);
		countView.setSingleLine();
		LayoutParams countLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		countLayoutParams.addRule(ALIGN_PARENT_RIGHT);
		countLayoutParams.addRule(CENTER_VERTICAL);
		countView.setTextSize(14);
		countView.setTextColor(ResourceHelper.getColor(ColorResources.time_font_style_color));
		countView.setLayoutParams(countLayoutParams);
		
		titleArea.addView(nameView);
		titleArea.addView(countView);
		
		LayoutParams titleLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Bottom alignment lays the strip over the lower edge of the cover image, which fills the
		// whole tile.
		titleLayoutParams.addRule(ALIGN_PARENT_BOTTOM);
		titleArea.setPadding(DimensionConstants.sizeFive, DimensionConstants.sizeFive, DimensionConstants.sizeFive, DimensionConstants.sizeFive);
		addView(titleArea, titleLayoutParams);
	}

	/**
	 * album must not be null; the count shown is the size of its path list.
	 */
	public void setImageBitmap(AlbumInfo album)
	{
		this.album = album;
		imageView.setImage(album.getCover());
		nameView.setText(album.getName() + "");
		countView.setText(album.getPaths().size() + "");
	}
}
