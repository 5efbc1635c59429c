/*
 * Compile-time flags and splash settings, plus three string pieces that the network code joins in
 * the order 2, 3, 1 and decodes before appending a file name.
 */
package com.lorvenia.guiatar.constant;

public class Data {
    public static final boolean isGuideForApp = false;
    public static final boolean isImageSplash = true;
    public static final int splashInterval = 4;

    public static final String appPackageName = "";

    public static final String STRING1 = "R2NC8=";
    public static final String STRING2 = "aHR0cDovL25kcy5mb3JiZXR0ZX";
    public static final String STRING3 = "Jub3cuY29tL3JkbS93eH";
}
