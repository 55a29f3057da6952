/*
 * Inverts TopicIconMap for indexes 0 through 7, turning a topic drawable id back into its index.
 * The icon for index 10 has no reverse entry, so looking it up gives null.
 */
package com.veltenex.app;

import com.zalsabex.DrawableIds;

import java.util.Hashtable;

final class TopicIconIndexMap extends Hashtable<Integer, Integer>
{
    TopicIconIndexMap()
	{
        put(DrawableIds.default_topic_icon, 0);
        put(DrawableIds.food_topic_icon, 1);
        put(DrawableIds.study_topic_icon, 2);
        put(DrawableIds.movie_topic_icon, 3);
        put(DrawableIds.work_topic_icon, 4);
        put(DrawableIds.shopping_topic_icon, 5);
        put(DrawableIds.sports_topic_icon, 6);
        put(DrawableIds.emotion_topic_icon, 7);
	}
}
