/*
 * Maps ResourceIds topic ids back to indexes 0 through 7, the inverse of TopicIconSmallMap;
 * TopicIconTables exposes it as indexByRadioId, to go from a panel radio button to its topic.
 */
package com.veltenex.app;

import com.zalsabex.ResourceIds;

import java.util.Hashtable;

final class TopicIconSmallIndexMap extends Hashtable<Integer, Integer>
{

    TopicIconSmallIndexMap()
	{
        put(ResourceIds.default_topic_icon, 0);
        put(ResourceIds.food_topic_icon, 1);
        put(ResourceIds.study_topic_icon, 2);
        put(ResourceIds.movie_topic_icon, 3);
        put(ResourceIds.work_topic_icon, 4);
        put(ResourceIds.shopping_topic_icon, 5);
        put(ResourceIds.sports_topic_icon, 6);
        put(ResourceIds.emotion_topic_icon, 7);
	}
}
