package com.veltenex.app;

import java.util.Hashtable;

/**
 * Lookups from topic id to icon and colour, plus reverse lookups from icon back to topic id.
 */
public interface TopicIconTables
{

	Hashtable<Integer, Integer> topicIcon = new TopicIconMap();
	Hashtable<Integer, Integer> topicIconColor = new TopicIconColorMap();
	Hashtable<Integer, Integer> topicIconIndex = new TopicIconIndexMap();
	Hashtable<Integer, Integer> topicIconSmall = new TopicIconSmallMap();
	Hashtable<Integer, Integer> topicIconSmallIndex = new TopicIconSmallIndexMap();

	// The names the topic panel and the group topic cell use.
	/** Topic index to its icon. */
	Hashtable<Integer, Integer> drawableByIndex = topicIcon;
	Hashtable<Integer, Integer> iconResIds = topicIcon;
	/** Topic icon to its index. */
	Hashtable<Integer, Integer> iconIndexMap = topicIconIndex;
	/** Topic index to the id of its radio button in the panel, and back. */
	Hashtable<Integer, Integer> radioIdByIndex = topicIconSmall;
	Hashtable<Integer, Integer> indexByRadioId = topicIconSmallIndex;
}
