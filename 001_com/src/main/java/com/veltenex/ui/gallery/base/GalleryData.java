/*
 * Empty base for row payloads such as image and album lists.
 */
package com.veltenex.ui.gallery.base;

public class GalleryData
{
}
