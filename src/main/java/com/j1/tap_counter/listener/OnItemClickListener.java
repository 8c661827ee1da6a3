/*
 * Callback interface with one method receiving the int position of a clicked item.
 */
package com.j1.tap_counter.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
