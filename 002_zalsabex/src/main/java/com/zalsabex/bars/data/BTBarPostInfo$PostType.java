package com.zalsabex.bars.data;

/**
 * How a post is shown: with an image attachment, a url attachment, or as text.
 */
public enum BTBarPostInfo$PostType
{
	TEXT,
	IMAGE,
	URL
}
