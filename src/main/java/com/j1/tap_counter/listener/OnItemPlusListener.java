/*
 * Callback interface with one method receiving the int position of the item whose plus action
 * fired.
 */
package com.j1.tap_counter.listener;

public interface OnItemPlusListener {
    void onItemPlus(int position);
}
