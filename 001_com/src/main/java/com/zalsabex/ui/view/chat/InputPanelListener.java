/*
 * Lets ChatInputPanel's owner react to the panel. dismissPanel is called whenever either popup is
 * toggled.
 */
package com.zalsabex.ui.view.chat;

public interface InputPanelListener {

    void dismissPanel();

    void setPanelHeight(int height);
}
