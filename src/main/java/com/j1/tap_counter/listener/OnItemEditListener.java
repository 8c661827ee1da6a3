/*
 * Callback interface with one method receiving the int position of an edited item.
 */
package com.j1.tap_counter.listener;

public interface OnItemEditListener {
    void onItemEdit(int position);
}
