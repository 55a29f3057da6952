/*
 * Supplies the menu panel's tabs, one per package, building each tab on request and recording it
 * in the panel's tab list.
 */
package com.veltenex.ui.control.sticker;

import android.view.View;

import com.veltenex.bean.BBStickerPackageInfo;
import com.veltenex.ui.control.ListDataSource;

final class MenuPanelAdapter implements ListDataSource {
	final BTStickerMenuPanel	panel;

	MenuPanelAdapter(BTStickerMenuPanel _panel) {
		this.panel = _panel;
		// Emptied here because getView appends each tab it builds.
		_panel.tabs.clear();
	}

	@Override
	public final int getCount() {
		return this.panel.packages.size();
	}

	@Override
	public final View getView(int _Index) {
		// The index doubles as the tab type, so only index 0 uses local icons.
		BTStickerMenuTab tab = new BTStickerMenuTab(panel.getContext(), _Index, panel.packages.get(_Index));
		BTStickerMenuPanel.updateTabSelection(panel, tab);
		tab.setOnClickListener(panel.tabClickListener);
		panel.tabs.add(tab);

		return tab;
	}
}
