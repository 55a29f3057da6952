package com.zalsabex.club.data;

import com.veltenex.chat.BaseContentParser;
import com.veltenex.chat.ContentParser;

public class BTCContentParser extends BaseContentParser {
	
    private static ContentParser instance = null;
    
    public byte[] getByteContent ( byte[] rawcontent )
    {
        // Content is returned as is, with no decoding.
        return rawcontent;
    }
    
    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ContentParser getInstance()
    {
        if ( instance == null )
        {
            instance = new BTCContentParser();
        }
        
        return instance;
    }
}
