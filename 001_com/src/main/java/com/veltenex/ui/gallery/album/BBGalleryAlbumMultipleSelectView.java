/*
 * Album grid that lets the user pick several images, up to max_selection_count. The selection
 * lives in selectedPaths and is mirrored in each ImageItem's flag, in the grid cell and, while the
 * full-screen pager is open, in its check box. bindItem, PhotoToggleClickListener and
 * OkButtonAction all change it. loadPage opens a pager over the grid with a bottom selection bar,
 * and handleBack or the close action tears the pager down again.
 */
package com.veltenex.ui.gallery.album;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsabex.AnimRes;
import com.zalsabex.DrawableIds;
import com.zalsabex.StringResources;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.gallery.BBGalleryViewPager;
import com.veltenex.ui.gallery.album.model.ImageItem;
import com.veltenex.ui.gallery.album.view.BBGalleryMultipleImageItemView;
import com.veltenex.ui.support.ImageSelectHandler;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class BBGalleryAlbumMultipleSelectView extends BBGalleryAlbumBaseView implements ViewPager.OnPageChangeListener {

    RelativeLayout selectionBar;
    ImageView checkBox;

    BBGalleryViewPager pager;

    /**
     * Maps each image path to its position in albumItems. loadAlbums fills it and loadPage uses it
     * to open the pager at the tapped image.
     */
    private HashMap<String, Integer> indexByPath = new HashMap<String, Integer>();

    /**
     * Paths the user chose, in selection order and without duplicates; this list is what gets
     * returned to the caller.
     */
    ArrayList<String> selectedPaths = new ArrayList<String>();

    final int maxCount;
    final int minCount;


    ImageSelectHandler imagePicker = new ImageSelectHandler();

    Animation slideInTop = AnimationUtils.loadAnimation(getContext(), AnimRes.slide_in_from_top);
    private Animation slideInBottom;
    private Animation slideOutTop;
    private Animation slideOutBottom;

    public BBGalleryAlbumMultipleSelectView(Context context, String albumName, long albumId, Bundle options) {
        // 290 is the multiple-selection mode
        super(context, albumName, albumId, 290, options);

        // A missing key reads as 0 through Bundle.getInt.
        maxCount = options.getInt("max_selection_count");
        minCount = options.getInt("min_selection_count");

        // Each animation gets a listener that flips visibility. The show listeners make their bar
        // visible when the slide starts, and the hide listeners make it GONE when the slide ends,
        // so the bar is drawn for the whole slide.
        slideInTop.setAnimationListener(new ShowActionBarAnimationListener(this));

        slideInBottom = AnimationUtils.loadAnimation(getContext(), AnimRes.slide_in_from_bottom);
        slideInBottom.setAnimationListener(new ShowCloseButtonAnimationListener(this));

        slideOutTop = AnimationUtils.loadAnimation(getContext(), AnimRes.slide_out_to_top);
        slideOutTop.setAnimationListener(new HideActionBarAnimationListener(this));

        slideOutBottom = AnimationUtils.loadAnimation(getContext(), AnimRes.slide_out_to_bottom);
        slideOutBottom.setAnimationListener(new HideCloseButtonAnimationListener(this));
    }

    @Override
    public final void setCountText(int count, int max) {
        super.setCountText(count, max);
        // && binds tighter than ||. The indicator shows whenever count is non-zero, and also when
        // the grid is showing (pager null) with a non-empty selection. For example, count 0 with
        // the pager open makes it invisible.
        indicator.setVisibility(pager == null && !selectedPaths.isEmpty() || count != 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onViewInit() {
        super.onViewInit();

        imagePicker.attach((BBBaseActivity) getActivity(), options, new MultipleSelectResultHandler(this));

        m_actionBar.setHomeAction(new CloseClickListener(this));
        _addActionButton(new OkButtonAction(this));

        initIndicator();
        setCountText(0, maxCount);
    }

    @Override
    protected final void loadAlbums() {
        super.loadAlbums();

        // Indices follow the order of albumItems. A repeated path keeps its last index because
        // HashMap.put overwrites the earlier entry.
        int index = 0;

        for (ImageItem item : albumItems) {
            indexByPath.put(item.getPath(), index);
            ++index;
        }
    }

    protected final void toggleActionBar() {
        if (m_actionBar != null) {
            // GONE means an earlier slide-out finished while the pager was open, so the bar slides
            // back in; any other state slides it out.
            if (m_actionBar.getVisibility() == View.GONE) {
                m_actionBar.startAnimation(slideInTop);
            } else {
                m_actionBar.startAnimation(slideOutTop);
            }
        }
    }

    @Override
    public void onShowView() {
        super.onShowView();

        // albumItems stays null until loadAlbums has run. After that, items whose path is in
        // selectedPaths are marked so the grid shows the earlier choices.
        if (albumItems != null) {
            for (ImageItem item : albumItems) {
                if (selectedPaths.contains(item.getPath())) {
                    item.setSelected(true);
                }
            }
        }
    }

    @Override
    protected String getAdjustedAlbumName() {
        // Names longer than 16 characters are cut to 16 and end in "..". A 20-character name
        // becomes its first 16 characters plus "..", while a 16-character name stays whole.
        return albumName.length() > 16 ? albumName.substring(0, 16) + ".." : albumName;
    }

    @Override
    protected final void loadPage(String path) {
        // The selection bar and its check box are built once and reused on later calls; the pager
        // is rebuilt on every call.
        if (selectionBar == null) {
            selectionBar = new RelativeLayout(getContext());
            selectionBar.setBackgroundColor(0x70000000);

            checkBox = new ImageView(getContext());


            StateListDrawable stateListDrawable = new StateListDrawable();
            // The first matching state wins, so a selected box shows photo_selected. Any other
            // state falls through to the empty state set and shows photo_unselected.
            stateListDrawable.addState(new int[]{android.R.attr.state_selected}, ResourceHelper.getDrawable(DrawableIds.photo_selected));
            stateListDrawable.addState(new int[]{}, ResourceHelper.getDrawable(DrawableIds.photo_unselected));
            checkBox.setImageDrawable(stateListDrawable);

            checkBox.setPadding(DimensionConstants.sizeTen, DimensionConstants.sizeTen, DimensionConstants.sizeTen, DimensionConstants.sizeTen);

            RelativeLayout.LayoutParams checkBoxLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            checkBoxLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            checkBoxLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            checkBoxLayoutParams.setMargins(0, 0, DimensionConstants.sizeTen, DimensionConstants.sizeTen);
            selectionBar.addView(checkBox, checkBoxLayoutParams);

            FrameLayout.LayoutParams selectionBarLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            selectionBarLayoutParams.gravity = Gravity.BOTTOM;
            // The parent must be a FrameLayout or this cast fails. When there is no parent, the
            // bar is built but not attached.
            FrameLayout parentView = (FrameLayout) getParent();
            if (parentView != null) {
                parentView.addView(selectionBar, selectionBarLayoutParams);
            }

            checkBox.setOnClickListener(new PhotoToggleClickListener(this));
        }

        pager = new BBGalleryViewPager(getContext(), albumItems);
        pager.setOnPageChangeListener(this);
        pager.setImageTapListener(new BarToggleClickListener(this));

        FrameLayout parentView = (FrameLayout) getParent();
        FrameLayout.LayoutParams pagerLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        pagerLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL | Gravity.FILL;
        if (parentView != null) {
            // Index 0 puts the pager first among the parent's children, so it draws beneath the
            // selection bar, which was added later.
            parentView.addView(pager, 0, pagerLayoutParams);
        }

        setCountText(selectedPaths.size(), maxCount);
        selectionBar.setVisibility(View.VISIBLE);
        Integer index = indexByPath.get(path);
        // If the path is not in indexByPath, the pager stays on its first page and the grid stays
        // visible.
        if (index != null) {
            checkBox.setSelected(albumItems.get(index).isSelected());
            pager.setCurrentItem(index);
            listView.setVisibility(View.GONE);
        }
    }

    @Override
    protected final void bindItem(String path, View view, Boolean selected) {
        BBGalleryMultipleImageItemView galleryImageItem = (BBGalleryMultipleImageItemView) view;

        // A null flag means toggle: select the path if it is not chosen yet, and deselect it if it
        // is.
        if (selected == null) {
            updateSelection(path, !selectedPaths.contains(path), galleryImageItem);
        } else {
            updateSelection(path, selected, galleryImageItem);
        }
    }

    private void updateSelection(String path, boolean selected, BBGalleryMultipleImageItemView viewItem) {
        // Once maxCount paths are chosen, an add is refused with a toast. With maxCount 3 and
        // three chosen, a fourth tap changes nothing. A path that is already chosen is never added
        // twice.
        if (selected && !selectedPaths.contains(path)) {
            if (selectedPaths.size() >= maxCount) {
                ToastManager.getInstance().showToastWithLog(ResourceHelper.getFormattedString(StringResources.label_exceeded_max_images, maxCount));
            } else {
                selectedPaths.add(path);
                viewItem.setSelected(true);
            }
        }

        if (!selected && selectedPaths.contains(path)) {
            selectedPaths.remove(path);
            viewItem.setSelected(false);
        }

        // Runs in every case, including a refused add, so the counter always matches
        // selectedPaths.
        setCountText(selectedPaths.size(), maxCount);
    }

    @Override
    protected final void handleBack() {
        // With the pager open, back closes it and returns to the grid with the action bar visible.
        // Only from the grid does back finish the activity.
        if (pager != null) {
            m_actionBar.setVisibility(View.VISIBLE);

            pager.setVisibility(View.GONE);
            pager.removeAllViews();
            FrameLayout parentView = (FrameLayout) getParent();
            if (parentView != null) {
                parentView.removeView(pager);
            }

            pager.clearTapListener();
            // A null pager marks the pager as closed for setCountText,
            // HideActionBarAnimationListener and the click listeners, which all test it.
            pager = null;
            selectionBar.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            finishActivity();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        checkBox.setSelected(albumItems.get(position).isSelected());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


}
