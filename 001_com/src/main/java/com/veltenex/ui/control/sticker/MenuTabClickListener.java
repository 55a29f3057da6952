/*
 * On a tab click, records the package index of that tab and marks tabs whose index matches as
 * selected and the rest as deselected. It then saves content and shows the package.
 */
package com.veltenex.ui.control.sticker;

import android.view.View;

import com.veltenex.bean.BBStickerPackageInfo;

final class MenuTabClickListener implements View.OnClickListener {
	final BTStickerMenuPanel	panel;

	MenuTabClickListener(BTStickerMenuPanel _panel) {
		panel = _panel;
	}

	@Override
	public final void onClick(View v) {
		BTStickerMenuTab tab = (BTStickerMenuTab) v;
		BBStickerPackageInfo info = tab.m_PackageInfo;
		// indexOf gives -1 for a package not in the list, which leaves every tab deselected.
		panel.selectedIndex = panel.packages.indexOf(info);
		boolean selected = false;
		for (BTStickerMenuTab t : panel.tabs) {
			if (panel.selectedIndex == t.m_TabType) {
				selected = true;
			}
			else {
				selected = false;
			}
			t.setSelectedState(selected);
		}
		panel.saveContent();
		panel.contentPanel.showPackage(info);
	}
}
