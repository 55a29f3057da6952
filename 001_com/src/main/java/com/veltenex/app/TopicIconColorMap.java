/*
 * Maps topic indexes 0 through 7 to the drawable ids of their colored icons, which TopicIconTables
 * exposes as topicIconColor. Unlike TopicIconMap it has no entry for 10, so looking up 10 returns
 * null.
 */
package com.veltenex.app;

import com.zalsabex.DrawableIds;

import java.util.Hashtable;

final class TopicIconColorMap extends Hashtable<Integer, Integer>
{

    TopicIconColorMap()
	{
        put(0, DrawableIds.default_topic_icon_color);
        put(1, DrawableIds.food_topic_icon_color);
        put(2, DrawableIds.study_topic_icon_color);
        put(3, DrawableIds.movie_topic_icon_color);
        put(4, DrawableIds.work_topic_icon_color);
        put(5, DrawableIds.shopping_topic_icon_color);
        put(6, DrawableIds.sports_topic_icon_color);
        put(7, DrawableIds.emotion_topic_icon_color);
	}
}
