/*
 * Callback interface with one method receiving the int position of a closed item.
 */
package com.j1.tap_counter.listener;

public interface OnItemCloseListener {
    void onItemClose(int position);
}
