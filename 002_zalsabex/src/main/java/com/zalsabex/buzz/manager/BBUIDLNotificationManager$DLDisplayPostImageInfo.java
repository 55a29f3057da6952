/*
 * Carries a media entry together with a current image name, as public fields.
 */
package com.zalsabex.buzz.manager;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;

public class BBUIDLNotificationManager$DLDisplayPostImageInfo
    {
        public BBBuzzMediaInfo info;
        public String currentImageName;
    }
