package com.fendarix.core.enumeration;

/**
 * Implemented by types that expose a single Object through getValue.
 */
public interface ObjValueEnum {
    public abstract Object getValue();
}
