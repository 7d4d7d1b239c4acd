package com.fendarix.core.enumeration;

/**
 * Implemented by types that expose a single int through getValue.
 */
public interface IntValueEnum {
    public abstract int getValue();
}
