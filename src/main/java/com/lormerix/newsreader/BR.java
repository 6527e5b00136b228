/*
 * Holds the binding-variable ids; the only one defined is `_all`, with id 0.
 */
package com.lormerix.newsreader;

public class BR {
  public static final int _all = 0;
}
