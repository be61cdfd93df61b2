/*
 * Callback pair reporting when a menu opens and when it closes.
 */
package com.dallera.step_by_step_makeup;

public interface OnMenuStatusChangeListener {
    public void onMenuOpened();
    public void onMenuClosed();
}
