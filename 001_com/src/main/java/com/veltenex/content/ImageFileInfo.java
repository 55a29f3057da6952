package com.veltenex.content;

/**
 * An image as the file server knows it: the id of the full file and of its thumbnail.
 */
public class ImageFileInfo {
    private String fileId;
    private String thumbFileId;

    public ImageFileInfo() {
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getThumbFileId() {
        return thumbFileId;
    }

    public void setThumbFileId(String thumbFileId) {
        this.thumbFileId = thumbFileId;
    }
}
