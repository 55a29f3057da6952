package com.veltenex.ui.control;

/**
 * The name the game and bars screens give an action bar button (a Badge).
 */
public abstract class ActionButton extends Badge {
}
