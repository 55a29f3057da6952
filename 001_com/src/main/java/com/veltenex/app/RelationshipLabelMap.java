/*
 * Maps relationship status codes 0 through 11 to labels read from string resources. The strings
 * are fetched when the map is built, which for RelationshipLabels happens once, when that
 * interface is first used, so a later language change does not refresh them. Codes outside 0 to 11
 * have no entry, so for example get(12) returns null.
 */
package com.veltenex.app;

import com.zalsabex.StringResources;
import com.veltenex.util.ResourceHelper;

import java.util.Hashtable;

final class RelationshipLabelMap extends Hashtable<Integer, String>
{

    RelationshipLabelMap()
	{
		put(0, ResourceHelper.getString(StringResources.label_relationship_undefine));
        put(1, ResourceHelper.getString(StringResources.label_relationship_single));
        put(2, ResourceHelper.getString(StringResources.label_relationship_related));
        put(3, ResourceHelper.getString(StringResources.label_relationship_engaged));
        put(4, ResourceHelper.getString(StringResources.label_relationship_married));
        put(5, ResourceHelper.getString(StringResources.label_relationship_union));
        put(6, ResourceHelper.getString(StringResources.label_relationship_domestic));
        put(7, ResourceHelper.getString(StringResources.label_relationship_open));
        put(8, ResourceHelper.getString(StringResources.label_relationship_complicate));
        put(9, ResourceHelper.getString(StringResources.label_relationship_separate));
        put(10, ResourceHelper.getString(StringResources.label_relationship_divorce));
        put(11, ResourceHelper.getString(StringResources.label_relationship_widow));
	}
}
