/*
 * Callback that receives a list of user ids flagged as invalid; InvalidUserIdsCallback implements
 * it.
 */
package com.zalsabex.ui.view.lookaround;

import java.util.List;

interface InvalidUserIdsListener
{
    void onInvalidUserIds(List<Integer> lst);
}
