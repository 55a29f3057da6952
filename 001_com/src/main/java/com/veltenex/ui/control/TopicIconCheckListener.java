/*
 * Maps the checked topic radio button to an icon and a title and applies them to the topic panel.
 * Each known button id picks a drawable and string pair, while any other id keeps the default
 * pair. The drawable is turned into an icon index through TopicIconTables and passed, with the
 * resolved title text, to setTopicText. The cursor is then moved to the end of the edit field.
 */
package com.veltenex.ui.control;

import android.view.View;
import android.widget.RadioGroup;

import com.zalsabex.DrawableIds;
import com.zalsabex.ResourceIds;
import com.zalsabex.StringResources;
import com.veltenex.app.TopicIconTables;
import com.veltenex.util.ResourceHelper;

final class TopicIconCheckListener implements RadioGroup.OnCheckedChangeListener {
    final BBTopicPanelView panel;

    TopicIconCheckListener(BBTopicPanelView panel) {
        this.panel = panel;
    }

    @Override
    public final void onCheckedChanged (RadioGroup radioGroup, int checkedId) {
        // Nothing changes while the topic edit field is gone.
        if (panel.topicEditText.getVisibility() == View.GONE) {
            return;
        }

        // These defaults apply when no branch below matches, for example when a RadioGroup is
        // cleared and reports -1 as the checked id.
        int icon = DrawableIds.default_topic_icon;
        int title = StringResources.label_group_topic_default;

        if (checkedId == ResourceIds.food_topic_icon) {
            icon = DrawableIds.food_topic_icon;
            title = StringResources.label_group_topic_food;
        } else if (checkedId == ResourceIds.study_topic_icon) {
            icon = DrawableIds.study_topic_icon;
            title = StringResources.label_group_topic_study;
        } else if (checkedId == ResourceIds.movie_topic_icon) {
            icon = DrawableIds.movie_topic_icon;
            title = StringResources.label_group_topic_movie;
        } else if (checkedId == ResourceIds.work_topic_icon) {
            icon = DrawableIds.work_topic_icon;
            title = StringResources.label_group_topic_work;
        } else if (checkedId == ResourceIds.shopping_topic_icon) {
            icon = DrawableIds.shopping_topic_icon;
            title = StringResources.label_group_topic_shopping;
        } else if (checkedId == ResourceIds.sports_topic_icon) {
            icon = DrawableIds.sports_topic_icon;
            title = StringResources.label_group_topic_sports;
        } else if (checkedId == ResourceIds.emotion_topic_icon) {
            icon = DrawableIds.emotion_topic_icon;
            title = StringResources.label_group_topic_emotion;
        }
        panel.setTopicText(ResourceHelper.getString(title), TopicIconTables.iconIndexMap.get(icon));
        // Putting the cursor after the last character lets typing continue after the new title.
        panel.topicEditText.setSelection(panel.topicEditText.getText().length());
    }
}
