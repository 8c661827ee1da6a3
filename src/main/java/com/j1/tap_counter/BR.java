/*
 * Declares the data-binding variable ids, here just the catch-all id 0 named _all.
 */
package com.j1.tap_counter;

public class BR {
  public static final int _all = 0;
}
