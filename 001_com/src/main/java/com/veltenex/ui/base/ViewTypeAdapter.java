/*
 * SectionSource over a public, mutable items list; count, item and view type come straight from
 * it, while getViewTypeCount always reports one type.
 */
package com.veltenex.ui.base;

import java.util.ArrayList;
import java.util.List;

public class ViewTypeAdapter implements SectionSource {
	public List<ListItem> items = new ArrayList();

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public final ListItem getItem(int i) {
		return this.items.get(i);
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public int getItemViewType(int i) {
		return this.items.get(i).getItemViewType();
	}

}
