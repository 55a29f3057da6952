/*
 * Toggles the tick of the option index fired by a row tap, then redraws the list.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

import com.veltenex.event.Listener;

final class OptionSelectListener implements Listener
{
    final BTDiscussionVoteView view;

    OptionSelectListener(BTDiscussionVoteView view)
    {
        this.view = view;
    }

    @Override
    public void fire(Object obj)
    {
        Integer optionIndex = (Integer) obj;
        // A missing key counts as unticked.
        boolean val = view.checkedStates.containsKey(optionIndex) ? view.checkedStates.get(optionIndex).booleanValue() : false;

        // if only choose one option no matter what, uncheck all the other options
        if (view.singleChoice)
        {
            // Single choice clears every tick before toggling, so tapping the ticked option leaves
            // none: {0=true, 1=false} becomes {0=false, 1=true} on tapping 1, and all false on
            // tapping 1 again.
            for (Integer ind : view.checkedStates.keySet())
            {   
                view.checkedStates.put(ind, false);
            }
        }
        
        view.checkedStates.put(optionIndex, !val);
        view.adapter.notifyDataSetChanged();
    }
}
