/*
 * Shares one map from relationship codes to labels, built on first use.
 */
package com.veltenex.app;

import java.util.Hashtable;

public interface RelationshipLabels
{
	Hashtable<Integer, String> labels = new RelationshipLabelMap();
}
