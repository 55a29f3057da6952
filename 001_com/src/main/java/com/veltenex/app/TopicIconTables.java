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
}
