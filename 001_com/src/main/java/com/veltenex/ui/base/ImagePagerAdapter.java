/*
 * Feeds the owner's mImageInfoList to a ViewPager: the page count is the list size, the owner's
 * instantiateItemView builds each page, destroyItemView tears it down, and the page view itself is
 * the key. When the data set changes, pages stay put unless their tag is -2.
 */
package com.veltenex.ui.base;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

final class ImagePagerAdapter extends PagerAdapter {
    final BBBaseImageBrowserView owner;

    private ImagePagerAdapter(BBBaseImageBrowserView owner) {
        this.owner = owner;
    }

    ImagePagerAdapter(BBBaseImageBrowserView owner, byte b) {
        this(owner);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int i) {
        Object obj = owner.mImageInfoList.get(i);
        View view = owner.instantiateItemView(container, obj, i);
        // The position tag is what getItemPosition reads back.
        view.setTag(Integer.valueOf(i));
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int i, Object obj) {
        // A null key has no view, so there is nothing to destroy or remove.
        if (obj != null) {
            View view = (View) obj;
            owner.destroyItemView(view);
            container.removeView(view);
        }
    }

    @Override
    public final int getCount() {
        return owner.mImageInfoList.size();
    }

    @Override
    public final int getItemPosition(Object obj) {
        View view = (View) obj;
        // a page tagged with -2 is recreated, every other page stays
        if (view.getTag() instanceof Integer && ((Integer) view.getTag()).intValue() == -2) {
            return POSITION_NONE;
        } else {
            return POSITION_UNCHANGED;
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns the view as the key, so a page matches only itself.
        return view.equals(obj);
    }
}
