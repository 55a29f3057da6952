/*
 * Builds a left-aligned BBRemoteUnsupportedItemUIView and leaves it as created: bind does nothing
 * and long clicks are disabled. Unlike the other cells, it extends MessageCell and has no model,
 * menu or view type override.
 */
package com.zalsabex.ui.view.chat.cell.message;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.base.MessageCell;
import com.zalsabex.ui.view.chat.cell.view.BBRemoteUnsupportedItemUIView;

public final class RemoteUnsupportedChatItemCell extends MessageCell
{
    @Override public final View createUI(Context context) { return new BBRemoteUnsupportedItemUIView(context, Gravity.LEFT); }
    @Override public final void onBindData(View view) { }
    @Override protected final int _getViewResId() { return 0; }
    @Override protected final boolean isLongClickEnabled() { return false; }
}
