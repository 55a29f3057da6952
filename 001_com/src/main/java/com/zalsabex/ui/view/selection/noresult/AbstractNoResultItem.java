/*
 * Abstract subclass of BaseNoResultItem that adds no members of its own.
 */
package com.zalsabex.ui.view.selection.noresult;

public abstract class AbstractNoResultItem extends BaseNoResultItem {

}
