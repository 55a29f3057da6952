/*
 * Handles the choice made from the action menu for the picture being edited in a
 * BBProfileBaseImageControl. It acts on mPositionEditing within that control's images list.
 */
package com.veltenex.ui.control.profile.image;

import com.veltenex.data.chat.SelectionCallback;

final class PictureActionCallback  implements SelectionCallback
{
    final BBProfileBaseImageControl control;


    PictureActionCallback(BBProfileBaseImageControl baseimagecontrol)
    {
        super();
        control = baseimagecontrol;
    }

    @Override
    public final void onSelectionChanged(int index)
    {
        // The selection is ignored when the edited position is out of range, so the remove and
        // browse calls below never get a bad index.
        if (control.mPositionEditing < 0 || control.mPositionEditing >= control.images.size())
            return;
        switch (index)
        {
            case 6: // delete
                // The last remaining image is never removed. When an image is removed, the
                // listener is told first and then the grid reloads from the shortened list.
                if (control.images.size() > 1)
                {
                    control.images.remove(control.mPositionEditing);
                    if (control.mListener != null)
                    {
                        control.mListener.onImageListChanged();
                    }
                    control.gridView.reload();
                }                
                break;
            case 3: // view
                control.startBrowsing(control.getContext(), control.mId, control.mPositionEditing);
                break;                           
            default:
                break;
        }       
    }
}
