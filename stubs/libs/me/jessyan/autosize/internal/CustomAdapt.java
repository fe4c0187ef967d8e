/*
 * Stand-in for AndroidAutoSize's CustomAdapt: an activity's own screen-adaptation setting, whether
 * it scales against the design width or height, and that design size in dp.
 */
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
