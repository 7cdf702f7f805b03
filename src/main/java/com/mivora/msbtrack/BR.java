/*
 * Holds a single integer constant, zero, named _all.
 */
package com.mivora.msbtrack;

public class BR {
  public static final int _all = 0;
}
