// Stand-in for AndroidAutoSize (not served by any registry): marks an activity that is not adapted.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
