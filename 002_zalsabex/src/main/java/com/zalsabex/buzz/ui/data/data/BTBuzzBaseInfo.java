/*
 * Empty common base for the image and text buzz content holders.
 */
package com.zalsabex.buzz.ui.data.data;

public class BTBuzzBaseInfo {

    public BTBuzzBaseInfo() {

    }
}
