/*
 * Pairs one image of a post with that post's text, bar id and thread id, so the browser can show
 * the text and start a new post in that thread, and a missing detail yields empty strings.
 */
package com.zalsabex.bars.ui.image;

import com.zalsabex.bars.data.ImageDetail;

class ImageDetailWithContent { // Wrapper class with content
    private ImageDetail imageDetail;
    String mContent;
    int mBarId;
    long mThreadId;
    
    public ImageDetailWithContent(ImageDetail detail, String content, int barId, long threadId) {
        imageDetail = detail;
        mContent = content;
        mBarId = barId;
        mThreadId = threadId;
    }
    
    public String getFileName() {
        return imageDetail != null ? imageDetail.getImageId() : "";
    }
    
    public String getMetaInfo() {
        return imageDetail != null ? imageDetail.getMetaInfo() : "";
    }
}
