/*
 * Maps topic indexes 0 through 7 to ResourceIds topic ids, which TopicIconTables exposes as
 * radioIdByIndex; unlike TopicIconMap it has no entry for index 10.
 */
package com.veltenex.app;

import com.zalsabex.ResourceIds;

import java.util.Hashtable;

final class TopicIconSmallMap extends Hashtable<Integer, Integer>
{

    TopicIconSmallMap()
	{
        put(0, ResourceIds.default_topic_icon);
        put(1, ResourceIds.food_topic_icon);
        put(2, ResourceIds.study_topic_icon);
        put(3, ResourceIds.movie_topic_icon);
        put(4, ResourceIds.work_topic_icon);
        put(5, ResourceIds.shopping_topic_icon);
        put(6, ResourceIds.sports_topic_icon);
        put(7, ResourceIds.emotion_topic_icon);
	}
}
