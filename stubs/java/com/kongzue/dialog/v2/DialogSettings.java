// stubs/: stand-in for kongzue DialogSettings: the global dialog style switches.
package com.kongzue.dialog.v2;

public class DialogSettings {
    public static boolean use_blur;
    public static int style;
    public static int tip_theme;
    public static int dialog_theme;
}
