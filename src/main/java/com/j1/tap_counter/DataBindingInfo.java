/*
 * Declares an empty public class with no fields or methods.
 */
package com.j1.tap_counter;

public class DataBindingInfo {
}
