/*
 * Callback interface with one method receiving the int position of the item whose minus action
 * fired.
 */
package com.j1.tap_counter.listener;

public interface OnItemMinusListener {
    void onItemMinus(int position);
}
