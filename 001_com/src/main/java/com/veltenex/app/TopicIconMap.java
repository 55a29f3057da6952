/*
 * Maps topic indexes to topic icon drawables: 0 through 7 for the regular topics, plus 10, which
 * has no counterpart in the other topic maps. Indexes 8 and 9 are absent and look up to null.
 */
package com.veltenex.app;

import com.zalsabex.DrawableIds;

import java.util.Hashtable;

final class TopicIconMap extends Hashtable<Integer, Integer>
{

    TopicIconMap()
	{
        put(0, DrawableIds.default_topic_icon);
        put(1, DrawableIds.food_topic_icon);
        put(2, DrawableIds.study_topic_icon);
        put(3, DrawableIds.movie_topic_icon);
        put(4, DrawableIds.work_topic_icon);
        put(5, DrawableIds.shopping_topic_icon);
        put(6, DrawableIds.sports_topic_icon);
        put(7, DrawableIds.emotion_topic_icon);
        put(10, DrawableIds.vote_topic_icon);
	}
}
