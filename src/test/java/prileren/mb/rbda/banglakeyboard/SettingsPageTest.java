/*
 * Robolectric tests for Activity_settingpage_keyboard. Each test starts the page from the launcher
 * intent or an explicit intent, then checks that its widgets, the THEME_PREFS preferences and the
 * static fields of KeyboardConstants agree. firstValues resets those static fields before every
 * test, because they are shared state that an earlier test may have changed. Most settings are
 * changed the way a user would change them: clicking a switch, ending a seek bar drag, or lifting
 * a touch on a colour picker. The two back-button tests check that the flgbool extra decides
 * whether the create keyboard page opens.
 */
package prileren.mb.rbda.banglakeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prileren.mb.rbda.keyboardkeybgcolor.LineColorPicker;

@RunWith(RobolectricTestRunner.class)
public class SettingsPageTest {

    Application app;
    SharedPreferences prefs;

    /**
     * The switches start false here, unlike the true defaults in KeyboardConstants, so a switch
     * that reads true must have been read from preferences or clicked; mFxVolume is not reset.
     */
    @Before
    public void firstValues() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences(KeyboardConstants.THEME_PREFS, Context.MODE_PRIVATE);
        KeyboardConstants.isCapsOn = KeyboardConstants.isPreviewEnabled = false;
        KeyboardConstants.isVibrateOn = KeyboardConstants.isSoundOn = false;
        KeyboardConstants.progress = 50;
        KeyboardConstants.DynamicKeyboardHeight = KeyboardConstants.DynamicKeyboardHeightLandScape = -1;
        KeyboardConstants.progressDefault = 1;
        KeyboardConstants.progressDefaultLand = 2;
        KeyboardConstants.textColorCode = Color.BLACK;
        KeyboardConstants.hintColorCode = Color.WHITE;
    }

    // starts the page as Android does, through the package's launcher intent
    Activity_settingpage_keyboard startFromLauncher() throws Exception {
        // Using the launcher intent also checks that the manifest's launcher activity is the
        // settings page; any other class fails the cast in start.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(launch);
    }

    Activity_settingpage_keyboard start(Intent intent) throws Exception {
        // Loads the page class named by the intent's component, so both the launcher intent and an
        // explicit intent go through the same path.
        Class<? extends Activity> page = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(page, intent).setup().get();
        // setup() runs create, start and resume; idling the main looper then runs any work the
        // page posted, so the assertions see the finished screen.
        shadowOf(Looper.getMainLooper()).idle();
        return (Activity_settingpage_keyboard) activity;
    }

    static int swatchColor(Activity page, int id) {
        // Reads the fill colour of a GradientDrawable background; it fails with a
        // ClassCastException if the swatch has any other background.
        return ((GradientDrawable) page.findViewById(id).getBackground()).getColor().getDefaultColor();
    }

    static void touch(LineColorPicker picker, float x) {
        // The picker acts only on ACTION_UP, but a DOWN is sent first as a real tap would; y is
        // mid-height so the touch lands inside the view.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(0, 0, action, x, picker.getHeight() / 2f, 0);
            picker.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    static int palette(Activity_settingpage_keyboard page, int i) {
        // Parses one entry of the page's own palette strings; the picker tests expect 44 entries,
        // indices 0 to 43.
        return Color.parseColor(page.keyboardcolorpallete[i]);
    }

    static void stopDragAt(SeekBar bar, int progress) {
        bar.setProgress(progress);
        // The page stores these values from onStopTrackingTouch, so the listener is called
        // directly as a finished drag would call it.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    @Test
    public void launcherShowsStoredSettingsInTheDesignFont() throws Exception {
        // Every stored value differs from the firstValues defaults, so each assertion below proves
        // the page read it from preferences.
        prefs.edit().putBoolean("capsEnable", true).putBoolean("prevEnable", false)
                .putBoolean("vibEnable", true).putBoolean("soundEnable", true)
                .putInt("progress", 30).putFloat("soundLevel", 0.3f)
                .putInt("keyboardHeight", 500).putInt("progressDefault", 3)
                .putInt("keyboardHeightLand", 400).putInt("progressDefaultLand", 0)
                .putInt("textColorCode", Color.RED).putInt("hintColorCode", Color.BLUE).commit();

        Activity_settingpage_keyboard page = startFromLauncher();

        assertTrue(((CheckBox) page.findViewById(R.id.checkBox1)).isChecked());
        assertFalse(((CheckBox) page.findViewById(R.id.checkBox2)).isChecked());
        assertTrue(((CheckBox) page.findViewById(R.id.checkBox3)).isChecked());
        assertTrue(((CheckBox) page.findViewById(R.id.checkBox4)).isChecked());
        assertEquals(30, ((SeekBar) page.findViewById(R.id.seekBar1)).getProgress());
        // The bar shows 30 while the level is 0.3, which shows that soundLevel was read as stored
        // and not derived from progress.
        assertEquals(0.3f, KeyboardConstants.mFxVolume, 0f);
        assertEquals(3, ((SeekBar) page.findViewById(R.id.seekBarHeight)).getProgress());
        assertEquals(0, ((SeekBar) page.findViewById(R.id.seekBarLandHeight)).getProgress());
        // Stored heights are kept as they are and not recomputed from the screen size or the
        // stored steps.
        assertEquals(500, KeyboardConstants.DynamicKeyboardHeight);
        assertEquals(400, KeyboardConstants.DynamicKeyboardHeightLandScape);
        assertEquals(Color.RED, swatchColor(page, R.id.textColorview));
        assertEquals(Color.BLUE, swatchColor(page, R.id.previewColorview));

        Typeface font = ((TextView) page.findViewById(R.id.textHeader)).getTypeface();
        // The header must use a loaded font, and every label must share that same Typeface
        // instance, not merely an equal one.
        assertNotSame(Typeface.DEFAULT, font);
        for (int id : new int[] {R.id.simpletext3, R.id.simpletext5, R.id.simpletext6, R.id.simpletext13,
                R.id.simpletext8, R.id.simpletext9, R.id.simpletext11, R.id.simpletext12, R.id.textkeysound}) {
            assertSame(font, ((TextView) page.findViewById(id)).getTypeface());
        }
    }

    @Test
    public void unsetHeightsStartAtTheirDefaultStepsAndHeights() throws Exception {
        // These steps are set only in memory and no keys are stored; the page still shows steps 1
        // and 2 because both heights are unset (-1).
        KeyboardConstants.progressDefault = KeyboardConstants.progressDefaultLand = 4;

        Activity_settingpage_keyboard page = startFromLauncher();

        assertEquals(1, ((SeekBar) page.findViewById(R.id.seekBarHeight)).getProgress());
        assertEquals(2, ((SeekBar) page.findViewById(R.id.seekBarLandHeight)).getProgress());
        DisplayMetrics metrics = page.getResources().getDisplayMetrics();
        // With unset heights the page sets portrait to a third of the screen height (1920 gives
        // 640) and landscape to half the width (1080 gives 540).
        assertEquals(metrics.heightPixels / 3, KeyboardConstants.DynamicKeyboardHeight);
        assertEquals(metrics.widthPixels / 2, KeyboardConstants.DynamicKeyboardHeightLandScape);
    }

    @Test
    public void eachSwitchStoresItsKeyAndSetting() throws Exception {
        Activity_settingpage_keyboard page = startFromLauncher();

        for (int id : new int[] {R.id.checkBox1, R.id.checkBox2, R.id.checkBox3, R.id.checkBox4}) {
            // One click on each switch flips it from the false that firstValues set, so both the
            // stored key and the static field must become true.
            page.findViewById(id).performClick();
        }

        for (String key : new String[] {"capsEnable", "prevEnable", "vibEnable", "soundEnable"}) {
            assertTrue(key, prefs.getBoolean(key, false));
        }
        assertTrue(KeyboardConstants.isCapsOn);
        assertTrue(KeyboardConstants.isPreviewEnabled);
        assertTrue(KeyboardConstants.isVibrateOn);
        assertTrue(KeyboardConstants.isSoundOn);
    }

    @Test
    public void volumeIsStoredWhenTheDragEnds() throws Exception {
        Activity_settingpage_keyboard page = startFromLauncher();

        stopDragAt(page.findViewById(R.id.seekBar1), 40);

        assertEquals(40, prefs.getInt("progress", -1));
        // A drag ending at 40 stores the level as 40 / 100 = 0.4.
        assertEquals(0.4f, prefs.getFloat("soundLevel", -1f), 0f);
        assertEquals(40, KeyboardConstants.progress);
        assertEquals(0.4f, KeyboardConstants.mFxVolume, 0f);
    }

    @Test
    public void portraitStepAddsToAThirdOfTheScreenHeight() throws Exception {
        Activity_settingpage_keyboard page = startFromLauncher();
        DisplayMetrics metrics = page.getResources().getDisplayMetrics();

        stopDragAt(page.findViewById(R.id.seekBarHeight), 3);

        // Step 3 gives a third of the height plus 110 dp; at a height of 1920 and density 2.0 that
        // is 640 + 220 = 860.
        int expected = metrics.heightPixels / 3 + Math.round(110 * metrics.density);
        assertEquals(expected, prefs.getInt("keyboardHeight", -1));
        assertEquals(3, prefs.getInt("progressDefault", -1));
        assertEquals(expected, KeyboardConstants.DynamicKeyboardHeight);
        assertEquals(3, KeyboardConstants.progressDefault);
    }

    @Test
    public void landscapeStepTakesFromHalfTheScreenWidth() throws Exception {
        Activity_settingpage_keyboard page = startFromLauncher();
        DisplayMetrics metrics = page.getResources().getDisplayMetrics();

        stopDragAt(page.findViewById(R.id.seekBarLandHeight), 0);

        // Step 0 gives half the width minus 20 dp; at a width of 1080 and density 2.0 that is 540
        // - 40 = 500.
        int expected = metrics.widthPixels / 2 - Math.round(20 * metrics.density);
        assertEquals(expected, prefs.getInt("keyboardHeightLand", -1));
        assertEquals(0, prefs.getInt("progressDefaultLand", -1));
        assertEquals(expected, KeyboardConstants.DynamicKeyboardHeightLandScape);
        assertEquals(0, KeyboardConstants.progressDefaultLand);
    }

    @Test
    public void touchOnTextColourPickerStoresTheKeyTextColour() throws Exception {
        Activity_settingpage_keyboard page = startFromLauncher();
        LineColorPicker picker = page.findViewById(R.id.picker);

        // 5.5 / 44 of the width is the centre of segment 5; a centre keeps float rounding from
        // falling into a neighbouring segment.
        touch(picker, 5.5f * picker.getWidth() / 44);

        int colour = palette(page, 5);
        assertEquals(colour, KeyboardConstants.textColorCode);
        assertEquals(colour, prefs.getInt("textColorCode", 0));
        // The text colour is also stored under selfontcolorkey and sets the isColorCodeChange
        // flag; the preview swatch must keep the white set in firstValues.
        assertEquals(colour, prefs.getInt("selfontcolorkey", 0));
        assertTrue(prefs.getBoolean("isColorCodeChange", false));
        assertEquals(colour, swatchColor(page, R.id.textColorview));
        assertEquals(Color.WHITE, swatchColor(page, R.id.previewColorview));
    }

    @Test
    public void touchOnPreviewPickerStoresOnlyThePreviewColour() throws Exception {
        Activity_settingpage_keyboard page = startFromLauncher();
        LineColorPicker picker = page.findViewById(R.id.previewpicker);

        // The centre of segment 10 selects palette entry 10.
        touch(picker, 10.5f * picker.getWidth() / 44);

        int colour = palette(page, 10);
        assertEquals(colour, KeyboardConstants.hintColorCode);
        assertEquals(colour, prefs.getInt("hintColorCode", 0));
        // Only the text picker sets isColorCodeChange, and the text swatch must keep the black set
        // in firstValues.
        assertFalse(prefs.contains("isColorCodeChange"));
        assertEquals(colour, swatchColor(page, R.id.previewColorview));
        assertEquals(Color.BLACK, swatchColor(page, R.id.textColorview));
    }

    @Test
    public void pickerEndsGiveTheFirstAndLastPaletteColours() throws Exception {
        Activity_settingpage_keyboard page = startFromLauncher();
        LineColorPicker picker = page.findViewById(R.id.picker);

        touch(picker, 0);
        assertEquals(palette(page, 0), KeyboardConstants.textColorCode);
        // x equal to the width gives index 44, which the picker clamps to the last entry, 43.
        touch(picker, picker.getWidth());
        assertEquals(palette(page, 43), KeyboardConstants.textColorCode);
    }

    @Test
    public void backClosesThePage() throws Exception {
        Activity_settingpage_keyboard page = startFromLauncher();

        page.findViewById(R.id.btnBack).performClick();

        assertTrue(page.isFinishing());
        // Without flgbool the page only finishes and starts no other activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void backOpensCreateKeyboardWhenAsked() throws Exception {
        Intent intent = new Intent(app, Activity_settingpage_keyboard.class).putExtra("flgbool", true);
        Activity_settingpage_keyboard page = start(intent);

        page.findViewById(R.id.btnBack).performClick();

        assertTrue(page.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        // With flgbool true the page finishes and also starts the create keyboard page.
        assertEquals(Activity_createkeyboard_keyboard.class.getName(), next.getComponent().getClassName());
    }
}
