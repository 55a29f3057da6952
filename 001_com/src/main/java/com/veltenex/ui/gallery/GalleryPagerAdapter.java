/*
 * Builds the pager's pages. Each page is a new BBTouchImageLoadingView added to the container:
 * paths ending in .gif get an animated GifDrawable, and other files get a bitmap loaded
 * asynchronously through ScaledBitmapSource. instantiateItem returns the page view itself as the
 * key object, which is why isViewFromObject compares the view with it. destroyItem detaches the
 * tap listener, recycles the view and removes it.
 */
package com.veltenex.ui.gallery;

import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.DrawableIds;
import com.veltenex.gif.GifDrawable;
import com.veltenex.ui.control.image.BBTouchImageLoadingView;
import com.veltenex.util.ResourceHelper;

final class GalleryPagerAdapter extends PagerAdapter {
    final BBGalleryViewPager pager;

    GalleryPagerAdapter(BBGalleryViewPager in_pager) {
        pager = in_pager;
    }

    public final Object instantiateItem(ViewGroup container, int position) {
        return createPage(container, position);
    }

    public final int getCount() {
        return pager.items.size();
    }

    public final boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    private View createPage(ViewGroup container, int position) {
        BBTouchImageLoadingView img = new BBTouchImageLoadingView(pager.getContext());
        img.setImageOnTapListener(pager.imageTapListener);
        String path = pager.items.get(position).getPath();
        // The extension check ignores case, so ".GIF" also matches.
        if (path.toLowerCase().endsWith(".gif")) {
            try {
                GifDrawable gif = new GifDrawable(path);
                img.setImageDrawable(gif);
            } catch (Exception pe) {
                pe.printStackTrace();
                Drawable drawable = ResourceHelper.getDrawable(DrawableIds.image_error);
                img.setImageDrawable(drawable);
            }
        } else {
            img.setImageAsync(new ScaledBitmapSource(this, path));
        }

        container.addView(img);
        return img;
    }

    public final void destroyItem(ViewGroup container, int position, Object object) {
        if (object != null) {
            BBTouchImageLoadingView imgLoading = (BBTouchImageLoadingView) object;
            imgLoading.setImageOnTapListener(null);
            imgLoading.recycle();
            container.removeView((View) object);
        }
    }
}
