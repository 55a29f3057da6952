/*
 * Feeds the picture grid from the images list of a BBProfileBaseImageControl, creating a new icon
 * view for each position.
 */
package com.veltenex.ui.control.profile.image;

import android.view.View;

final class PictureGridAdapterImpl extends PictureGridAdapter
{

    final BBProfileBaseImageControl control;
    
        
    
    PictureGridAdapterImpl(BBProfileBaseImageControl baseimagecontrol)
    {
        super();
        control = baseimagecontrol;
    }

    PictureGridAdapterImpl(BBProfileBaseImageControl baseimagecontrol, byte byte0)
    {
        // The byte argument is ignored.
        this(baseimagecontrol);
    }
    
    @Override
    public final View getView(int id)
    {
        BBProfilePictureIconView iconView = new BBProfilePictureIconView(control.getContext());
        // The image's timestamp serves as the avatar id, so it also keys the icon's cache lookup.
        iconView.setAvatarId(control.images.get(id).timestamp);
        return iconView;
    }


    @Override
    public final int getCount()
    {
        return control.images.size();
    }
    

}
