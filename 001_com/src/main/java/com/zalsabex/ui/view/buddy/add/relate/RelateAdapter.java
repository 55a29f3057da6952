/*
 * Adapts RelateListManager's shared item list to the ListView. Each row's item both inflates and
 * binds its own view.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

final class RelateAdapter extends BaseAdapter {
    final RelateListManager owner;

    RelateAdapter(final RelateListManager owner) {
        this.owner = owner;
    }

    @Override
    public final int getCount() {
        return owner.items.size();
    }

    @Override
    public final Object getItem(final int position) {
        return owner.items.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        return 0;
    }

    @Override
    public final int getItemViewType(final int position) {
        // Each item's getViewType must return 0 or 1, because getViewTypeCount reports 2 and
        // ListView requires types in that range.
        return owner.items.get(position).getViewType();
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        RelateItem item = owner.items.get(position);
        // ListView passes a recycled view only of the same view type, so a reused convertView was
        // built by an item of the same kind.
        if (convertView == null) {
            convertView = item.createView(owner.host.getInflater(), owner.host.getActivity());
        }
        owner.items.get(position).bindView(convertView);
        return convertView;
    }
}
