package com.zalsabex.buzz.ui.data.data;

/**
 * Marker type for text posts; adds nothing to the base.
 */
public class BTBuzzTextInfo extends BTBuzzBaseInfo {

}
