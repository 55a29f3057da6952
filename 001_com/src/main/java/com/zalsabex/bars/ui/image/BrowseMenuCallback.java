/*
 * Carries the file name and meta info set by the last showPopUp to BarImageBrowserHost.saveImage
 * when the save item, value 0, is chosen.
 */
package com.zalsabex.bars.ui.image;

import com.veltenex.ui.control.ContextMenuCallback;

class BrowseMenuCallback implements ContextMenuCallback {
    private String mFileName;
    private String mMetaInfo;
    final BarImageBrowserHost host;
    BrowseMenuCallback(BarImageBrowserHost host){
        this.host = host;
    }

    public void setFileNameAndMetaInfo(String fileName,String metaInfo) {
        this.mFileName = fileName;
        this.mMetaInfo = metaInfo;
    }

    @Override
    public void onMenuItemClick(Object object) {
        // The clicked object must be an Integer, and any value other than 0 is ignored.
        int item = (Integer) object;
        switch (item) {
            case 0: {
            	host.saveImage(mFileName, mMetaInfo);
                break;
            }
            default:
                break;
        }
    }
}
