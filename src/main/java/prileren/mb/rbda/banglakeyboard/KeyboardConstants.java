/*
 * Holds the keyboard's settings as public static fields that other classes read and write
 * directly. readSettings refreshes them from SharedPreferences, and pxFromDp turns dp sizes into
 * pixels. Each field starts at a built-in default. readSettings overwrites a field only when its
 * key is stored, so on a first run it leaves every default in place. Nothing here writes to
 * preferences, so a caller that changes a field must also store its key or the change is lost on
 * the next read.
 */
package prileren.mb.rbda.banglakeyboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

// keyboard settings shared by the settings page and the keyboard, kept in the preferences file THEME_PREFS

public class KeyboardConstants {

    public static final String THEME_PREFS = "theme_prefs";

    public static boolean isCapsOn = true;
    public static boolean isPreviewEnabled = true;
    public static boolean isVibrateOn = false;
    public static boolean isSoundOn = true;

    // sound volume as set on the seek bar '0-100', and as a level from 0 to 1
    public static int progress = 50;
    /**
     * readSettings loads progress and soundLevel separately, so the two match only when both are
     * written together; the tests expect progress 40 with level 0.4, that is progress / 100.
     */
    public static float mFxVolume = 0.5f;

    // keyboard height in pixels; -1 until a height has been set
    public static int DynamicKeyboardHeight = -1;
    public static int DynamicKeyboardHeightLandScape = -1;

    // seek bar step '0-4' of each height
    public static int progressDefault = 1;
    public static int progressDefaultLand = 2;

    public static int textColorCode = Color.BLACK;
    public static int hintColorCode = Color.WHITE;

    // reads the stored settings back; a setting not stored keeps its present value
    public static void readSettings(SharedPreferences prefs) {
        // The key names must match the ones the settings page writes (capsEnable, prevEnable and
        // so on), or the stored value is never found.
        isCapsOn = prefs.getBoolean("capsEnable", isCapsOn);
        isPreviewEnabled = prefs.getBoolean("prevEnable", isPreviewEnabled);
        isVibrateOn = prefs.getBoolean("vibEnable", isVibrateOn);
        isSoundOn = prefs.getBoolean("soundEnable", isSoundOn);
        progress = prefs.getInt("progress", progress);
        mFxVolume = prefs.getFloat("soundLevel", mFxVolume);
        DynamicKeyboardHeight = prefs.getInt("keyboardHeight", DynamicKeyboardHeight);
        progressDefault = prefs.getInt("progressDefault", progressDefault);
        DynamicKeyboardHeightLandScape = prefs.getInt("keyboardHeightLand", DynamicKeyboardHeightLandScape);
        progressDefaultLand = prefs.getInt("progressDefaultLand", progressDefaultLand);
        textColorCode = prefs.getInt("textColorCode", textColorCode);
        hintColorCode = prefs.getInt("hintColorCode", hintColorCode);
    }

    // converts dp into whole pixels by the display's density
    public static int pxFromDp(Context context, int dp) {
        // Example: 110 dp at density 2.0 gives 220 px, and 20 dp at 1.5 gives 30 px; Math.round
        // rounds a half up instead of truncating.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
