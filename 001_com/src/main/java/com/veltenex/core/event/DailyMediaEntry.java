/*
 * Pairs a BBDailyMediaInfo bean with a label string in a mutable holder whose fields are both
 * public.
 */
package com.veltenex.core.event;

import com.veltenex.bean.BBDailyMediaInfo;

public final class DailyMediaEntry {
  public BBDailyMediaInfo mediaInfo;
  public String label;
}
