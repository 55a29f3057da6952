/*
 * A lazily created singleton MessageContentParser for club chat that passes raw content through
 * unchanged.
 */
package com.zalsabex.club.data;

import com.veltenex.chat.MessageContentParser;
import com.veltenex.chat.MessageContentParserContract;

public class BTCContentParser extends MessageContentParser {
	
    private static MessageContentParserContract instance = null;
    
    /**
     * Returns the same array, not a copy.
     */
    public byte[] getByteContent ( byte[] rawcontent )
    {
        return rawcontent;
    }
    
    /**
     * Synchronized so that concurrent first calls create only one instance; later calls return the
     * cached one.
     */
    public static synchronized MessageContentParserContract getInstance()
    {
        if ( instance == null )
        {
            instance = new BTCContentParser();
        }
        
        return instance;
    }
}
