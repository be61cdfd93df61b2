/*
 * Callback that receives a picked submenu entry; MainActivity treats the value as positions 0 to
 * 7.
 */
package com.dallera.step_by_step_makeup;

public interface OnMenuSelectedListener {
    public void onMenuSelected(int id);
}
