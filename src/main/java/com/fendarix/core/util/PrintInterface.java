/*
 * Declares a single-method callback that receives an object to print.
 */
package com.fendarix.core.util;

public interface PrintInterface {
    public void print(Object to);
}
