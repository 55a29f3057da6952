package com.zalsabex.bars.ui.hiddenfunction;

/**
 * The state the forum console view is opened with and hands back through getState().
 */
public class BTBarHiddenFunctionView$State
{
}
