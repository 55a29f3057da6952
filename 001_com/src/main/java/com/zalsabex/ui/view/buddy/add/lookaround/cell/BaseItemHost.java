/*
 * Shared base for the banner, club and user hosts; it adds nothing to BaseItem.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import com.veltenex.ui.base.BaseItem;

public abstract class BaseItemHost<T> extends BaseItem<T> {
}
