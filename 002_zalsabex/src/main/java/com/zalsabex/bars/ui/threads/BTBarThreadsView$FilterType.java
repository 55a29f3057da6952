package com.zalsabex.bars.ui.threads;

/**
 * The thread list filters, in the order of the bar's stored thread order (0 recent, 1 editor's
 * choice, 2 popular); the ordinal also keys the thread ids kept in LocalStorage.
 */
enum BTBarThreadsView$FilterType
{
  RECENT,
  EDITOR,
  POPULAR
}
