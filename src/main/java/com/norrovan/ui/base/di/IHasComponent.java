package com.norrovan.ui.base.di;

/**
 * Interface for basic component behaviour
 */
public interface IHasComponent<T> {
    /**
     * Returns the component owned by the implementer, typed by T so callers need no cast.
     */
    T getComponent();
}
