package com.veltenex.chat.item;

public enum ForumImageType
{
    /**
     * A thumbnail URL is shown.
     */
    URL_IMAGE,
    IMAGE_ID_IMAGE,
    BAR_ID_IMAGE
}
