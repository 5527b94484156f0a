package com.valratix.androidb.cu;

/**
 * Build settings of the cu library: the design size in dp that AutoSize adapts to by default.
 */
public final class BuildConfig {
    public static final int AUTO_SIZE_WIDTH = 375;
    public static final int AUTO_SIZE_HEIGHT = 667;
}
