/*
 * Three int codes for location progress, with FAILURE at -1. The source-retained State annotation
 * lets lint restrict annotated ints to these three values.
 */
package com.dorlatra.commonlib.citypicker.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LocateState {
    public static final int LOCATING = 0;
    public static final int SUCCESS = 1;
    public static final int FAILURE = -1;

    @IntDef({LOCATING, SUCCESS, FAILURE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
    }
}
