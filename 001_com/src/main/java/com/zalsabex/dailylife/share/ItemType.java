/*
 * The kinds of share item. DailyLifeShareManager maps item type codes 0, 1 and 5 to TEXT, IMG and
 * URL.
 */
package com.zalsabex.dailylife.share;

public enum ItemType {
    TEXT,
    IMG,
    URL;
}
