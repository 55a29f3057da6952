/*
 * Club content parser that returns bytes unchanged and is shared as one lazily created instance;
 * synchronized so concurrent first calls still create only one.
 */
package com.zalsabex.club.data;

import com.veltenex.f.BaseContentParser;
import com.veltenex.f.ContentParser;

public class BTCContentParser extends BaseContentParser
{
    private static ContentParser instance = null;

    @Override
    public byte[] getByteContent(byte[] content)
    {
        return content;
    }

    public synchronized static ContentParser getInstance()
    {
        if (instance == null)
        {
            instance = new BTCContentParser();
        }
        return instance;
    }
}
