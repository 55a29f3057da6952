/*
 * Empty base class; DailyMediaList is its subclass.
 */
package com.zalsabex.buzz.ui.dailymedia;

public class DailyMediaBase {

}
