// Stand-in for AndroidAutoSize (not served by any registry): an activity implementing this names the
// design size its layouts were made for.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    /** True to adapt to the screen width, false to the height. */
    boolean isBaseOnWidth();

    /** The design width or height in dp. */
    float getSizeInDp();
}
