/*
 * Orders BBStickerPackageInfo objects by ascending getPosition.
 */
package com.veltenex.media;

import com.veltenex.bean.BBStickerPackageInfo;

import java.util.Comparator;

final class PositionComparator implements Comparator {
    final StickerCatalog manager;

    PositionComparator(StickerCatalog mgr) {
        this.manager = mgr;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        BBStickerPackageInfo p1 = (BBStickerPackageInfo) obj1;
        BBStickerPackageInfo p2 = (BBStickerPackageInfo) obj2;
        // Direct comparison avoids the overflow that subtracting positions could cause. For
        // example, positions 2 and 5 return -1, and equal positions return 0.
        if (p1.getPosition() < p2.getPosition()) {
            return -1;
        }
        return p1.getPosition() == p2.getPosition() ? 0 : 1;
    }
}
