/*
 * Given a Long item id, points its BuzzCommentInputController's comment input at that item. It
 * loads the item from the database, resets the position to 0, sets the comment hint, records the
 * item's bottom through saveItemBottom and then shows the input.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.app.mm.R;
import com.veltenex.event.Listener;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.ResourceHelper;

final class CommentTargetHandler implements Listener {

    final BuzzCommentInputController owner;

    CommentTargetHandler(BuzzCommentInputController host) {
        owner = host;
    }

    @Override
    public final void fire(Object object) {
        long itemId = (Long) object;
        owner.selectedItem = UserDatabase.getInstance().itemDao.getItem(itemId);
        owner.itemPosition = 0;
        owner.commentEdit.setHint(ResourceHelper.getString(R.string.hint_send_comment));
        BuzzCommentInputController.saveItemBottom(owner, itemId);
        owner.showCommentInput();
    }

}
