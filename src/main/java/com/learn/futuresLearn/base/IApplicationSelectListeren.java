package com.learn.futuresLearn.base;

/**
 * Implemented by BaseActivity. The picker and bottom menu results are delivered to BaseActivity's
 * own methods (onTimeSelected, onOptionsSelected, onBottomMenuItemClick), so nothing calls through
 * this type and it declares nothing.
 */
public interface IApplicationSelectListeren {
}
