package prileren.mb.rbda.banglakeyboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import prileren.mb.rbda.keyboardkeybgcolor.LineColorPicker;
import prileren.mb.rbda.keyboardkeybgcolor.OnColorChangedListener;

// this class is use for setting page

public class Activity_settingpage_keyboard extends Activity {

    public static Activity_settingpage_keyboard act;
    ImageButton btn_back;
    boolean openCreateKeyboardOnBack = false;
    CheckBox chk_capsOnOffchk = null, chk_previewOnOffchk = null, chk_vibrateOnOffchk = null, chk_soundOnOffchk;
    int defaultKeyboardHeight = 0, defaultKeyboardHeightland = 0;
    int screenHieght = 0;
    int screenWidth = 0;

    private AdView adView;

    SeekBar soundVolume;


    // seekbar is used for set keyboard height from number '0-4' (0->small size of keyboard | 4->high size of keyboard)
    SeekBar heightSeeker, landheightSeeker;

    public static SharedPreferences prefs;
    public static SharedPreferences.Editor edit;

    View textColorview;
    View previewTextColorview;

    LineColorPicker textColorPicker, previewpicker;
    int chosenColor; // the color last chosen in either picker
    String[] keyboardcolorpallete = {"#E64A19", "#FF7043", "#FF6F00", "#FFEB3B", "#FFF59D", "#AEEA00",
            "#C6FF00", "#00C853", "#69F0AE", "#9E9D24", "#D4E157", "#1B5E20", "#4CAF50", "#A5D6A7", "#00695C",
            "#00897B", "#4DB6AC", "#00838F", "#00BCD4", "#4DD0E1", "#1565C0", "#2196F3", "#BBDEFB", "#1A237E", "#3F51B5",
            "#7986CB", "#4527A0", "#673AB7", "#B39DDB", "#4A148C", "#8E24AA", "#BA68C8", "#AD1457", "#E91E63", "#F06292",
            "#D50000", "#F44336", "#212121", "#616161", "#9E9E9E", "#FFFFFF", "#3E2723", "#6D4C41", "#8D6E63"};


    @Override
    protected void onCreate(Bundle savedinstance) {

        super.onCreate(savedinstance);
        setContentView(R.layout.settingpage_keyboard);


        // it shows banner ads
        adView = new AdView(this, getResources().getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();


        // Keeps the display awake only while this settings page is in the foreground; the flag is
        // tied to this window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Static handle to the running instance, replaced each time the page is created and
        // cleared when that instance is destroyed.
        act = this;

        // the flag tells whether back press should open the create keyboard screen
        try {
            // If the launching intent carries no extras, the exception is swallowed and
            // openCreateKeyboardOnBack keeps its false default, so back press just closes this page.
            Bundle extras = this.getIntent().getExtras();
            openCreateKeyboardOnBack = extras.getBoolean("flgbool");
        } catch (Exception e) {
        }

        // get preferences object
        prefs = this.getSharedPreferences(KeyboardConstants.THEME_PREFS, MODE_PRIVATE);
        KeyboardConstants.readSettings(prefs);
        // One shared editor for every listener below; each listener commits synchronously, so a
        // setting is on disk before the static field is updated.
        edit = prefs.edit();

        // call for find by id of activity views
        MainScreenFindByID();
    }

    /**
     * Binds every view, restores each control from the KeyboardConstants statics and attaches
     * listeners that write changes back to both the preferences and the statics.
     */
    private void MainScreenFindByID() {
        // get default drawable font
        Typeface tyface = Typeface.createFromAsset(getAssets(), "designfont.ttf");


        // declare and initialize text views and setting default font
        TextView tv_header, simpletext3, simpletext5, simpletext6, simpletext13, simpletext8, simpletext9, simpletext11, simpletext12, textkeysound;
        tv_header = (TextView) findViewById(R.id.textHeader);
        tv_header.setTypeface(tyface);

        simpletext3 = (TextView) findViewById(R.id.simpletext3);
        simpletext3.setTypeface(tyface);

        simpletext5 = (TextView) findViewById(R.id.simpletext5);
        simpletext5.setTypeface(tyface);

        simpletext6 = (TextView) findViewById(R.id.simpletext6);
        simpletext6.setTypeface(tyface);

        simpletext13 = (TextView) findViewById(R.id.simpletext13);
        simpletext13.setTypeface(tyface);

        simpletext8 = (TextView) findViewById(R.id.simpletext8);
        simpletext8.setTypeface(tyface);

        simpletext9 = (TextView) findViewById(R.id.simpletext9);
        simpletext9.setTypeface(tyface);

        simpletext11 = (TextView) findViewById(R.id.simpletext11);
        simpletext11.setTypeface(tyface);

        simpletext12 = (TextView) findViewById(R.id.simpletext12);
        simpletext12.setTypeface(tyface);

        textkeysound = (TextView) findViewById(R.id.textkeysound);
        textkeysound.setTypeface(tyface);

        btn_back = (ImageButton) findViewById(R.id.btnBack);

        // Get the check boxes
        chk_capsOnOffchk = (CheckBox) findViewById(R.id.checkBox1);
        chk_previewOnOffchk = (CheckBox) findViewById(R.id.checkBox2);
        chk_vibrateOnOffchk = (CheckBox) findViewById(R.id.checkBox3);

        // Both default heights are computed here, before the seek bars below take them as the
        // height when none has been stored.
        WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(
                Context.WINDOW_SERVICE);

        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMtrics = new DisplayMetrics();
        display.getMetrics(displayMtrics);

        // get the screen size and set the default keyboard heights
        defaultKeyboardHeight = displayMtrics.heightPixels / 3;
        defaultKeyboardHeightland = displayMtrics.widthPixels / 2;

        screenWidth = displayMtrics.widthPixels;
        screenHieght = displayMtrics.heightPixels;

        // get the seeker and set maximum seeker count is '4'
        // the above step has been done in case of both landscape and portrait mode
        heightSeeker = (SeekBar) findViewById(R.id.seekBarHeight);
        // Five discrete steps, 0 to 4; the switch statements below map each step to a pixel
        // height.
        heightSeeker.setMax(4);

        //get the old height if has been set for keyboard
        //if not found then set the default height and the default progress
        if (KeyboardConstants.DynamicKeyboardHeight == -1) {
            KeyboardConstants.DynamicKeyboardHeight = defaultKeyboardHeight;
            // Portrait starts at step 1, the step that maps to the unmodified default height.
            heightSeeker.setProgress(1); // set main progress
        } else
            heightSeeker.setProgress(KeyboardConstants.progressDefault);

        // the same as for 'heightSeeker' has been done for landscapeSeeker in case of landscape mode
        landheightSeeker = (SeekBar) findViewById(R.id.seekBarLandHeight);
        landheightSeeker.setMax(4);
        if (KeyboardConstants.DynamicKeyboardHeightLandScape == -1) {
            KeyboardConstants.DynamicKeyboardHeightLandScape = defaultKeyboardHeightland;
            // Landscape starts at step 2, which is its unmodified default step, unlike portrait's
            // step 1.
            landheightSeeker.setProgress(2); // set main progress
        } else
            landheightSeeker.setProgress(KeyboardConstants.progressDefaultLand);


        // found text id for color viewer and picke
        textColorview = findViewById(R.id.textColorview);
        textColorPicker = (LineColorPicker) findViewById(R.id.picker);
        previewpicker = (LineColorPicker) findViewById(R.id.previewpicker);

        // One parsed int per palette string, same order; Color.parseColor throws
        // IllegalArgumentException on a malformed entry, which would abort onCreate.
        int colorValue[] = new int[keyboardcolorpallete.length];

        //convert string array to integer form and store into new integer array
        for (int k = 0; k < colorValue.length; k++) {
            colorValue[k] = Color.parseColor(keyboardcolorpallete[k]);
        }

        // set the color into both picker
        textColorPicker.setColors(colorValue);
        // The pickers highlight the first palette entry, while the swatches below show the saved
        // colors.
        textColorPicker.setSelectedColor(colorValue[0]);

        previewpicker.setColors(colorValue);
        previewpicker.setSelectedColor(colorValue[0]);

        previewTextColorview = findViewById(R.id.previewColorview);

        // set the view default with text color
        textColorview.setBackgroundResource(R.drawable.custom_roundrect);
        // The cast only holds while custom_roundrect is a shape drawable; the resource must be set
        // first so getBackground returns it.
        GradientDrawable gradientDrawable = ((GradientDrawable) textColorview.getBackground().mutate());
        gradientDrawable.setColor(KeyboardConstants.textColorCode);

        // set the view default with preview text color
        previewTextColorview.setBackgroundResource(R.drawable.custom_roundrect);
        gradientDrawable = ((GradientDrawable) previewTextColorview.getBackground().mutate());
        gradientDrawable.setColor(KeyboardConstants.hintColorCode);

        // check for the color change and which color has been changed
        textColorPicker.setOnColorChangedListener(new OnColorChangedListener() {
            public void onColorChanged(int c) {
                // chosenColor is shared by both pickers and must be assigned before displayColor
                // reads it.
                chosenColor = c;
                displayColor(true);
            }
        });

        previewpicker.setOnColorChangedListener(new OnColorChangedListener() {
            public void onColorChanged(int c) {
                chosenColor = c;
                displayColor(false);
            }
        });

        // 'isVibrateOn' get old status of vibrate controller for item checked
        // if checked then set the check box as checked
        // and if not checked earlier then set as its default value
        if (KeyboardConstants.isVibrateOn) {
            chk_vibrateOnOffchk.setChecked(true);
        } else {
            chk_vibrateOnOffchk.setChecked(false);
        }

        // 'isPreviewEnabled' get old status of preview controller for item check
        // if checked then set the check box as checked
        // and if not checked earlier then set as its default value
        if (KeyboardConstants.isPreviewEnabled) {
            chk_previewOnOffchk.setChecked(true);
        } else {
            chk_previewOnOffchk.setChecked(false);
        }

        // 'isCapsOn' get old status of caps controller for item check
        // if checked then set the check box as checked
        // and if not checked earlier then set as its default value
        if (KeyboardConstants.isCapsOn) {
            chk_capsOnOffchk.setChecked(true);
        } else {
            chk_capsOnOffchk.setChecked(false);
        }

        // get the checkbox for sound turn on and off
        // and set its checked or not by checking previous value
        chk_soundOnOffchk = (CheckBox) findViewById(R.id.checkBox4);
        if (KeyboardConstants.isSoundOn) {
            chk_soundOnOffchk.setChecked(true);
        } else {
            chk_soundOnOffchk.setChecked(false);
        }

        // store the sound setting when it changes
        chk_soundOnOffchk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compound, boolean isChecked) {

                // Changing a key name drops the value already stored under the old name.
                edit.putBoolean("soundEnable", isChecked);
                edit.commit();

                KeyboardConstants.isSoundOn = isChecked;

            }
        });

        // get the seek bar for sound change
        soundVolume = (SeekBar) findViewById(R.id.seekBar1);

        // set max progress '0-100'
        soundVolume.setMax(100);

        // set the progress which has been set earlier
        soundVolume.setProgress(KeyboardConstants.progress);

        // when the user stops dragging, the progress is stored as the sound volume
        soundVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saved only when the drag ends, so intermediate positions cause no preference
                // writes.
                KeyboardConstants.progress = soundVolume.getProgress();

                // volume level from 0 to 1
                KeyboardConstants.mFxVolume = KeyboardConstants.progress / 100f;

                edit.putInt("progress", KeyboardConstants.progress);
                edit.putFloat("soundLevel", KeyboardConstants.mFxVolume);
                edit.commit();
            }
        });

        // on changing state of caps slot the listener called if changing state
        // then store the changed status
        chk_capsOnOffchk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compound, boolean isChecked) {

                edit.putBoolean("capsEnable", isChecked);
                edit.commit();

                KeyboardConstants.isCapsOn = isChecked;

            }
        });

        // on changing state of preview slot the listener called if changing state
        // then store the changed status
        chk_previewOnOffchk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compound, boolean isChecked) {

                edit.putBoolean("prevEnable", isChecked);
                edit.commit();

                KeyboardConstants.isPreviewEnabled = isChecked;

            }
        });

        // on changing state of vibrate slot the listener called if changing state
        // then store the changed status
        chk_vibrateOnOffchk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compound, boolean isChecked) {

                edit.putBoolean("vibEnable", isChecked);
                edit.commit();

                KeyboardConstants.isVibrateOn = isChecked;

            }
        });

        // set on seekbar for 'stoptraacking'
        heightSeeker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // get the progress from seeker and set the height in keyboard of portrait
                int i = heightSeeker.getProgress();
                // Steps 0..4 give default minus 20, default, plus 60, plus 110 and plus 160, each
                // passed through pxFromDp; the default branch cannot be reached from a seek bar
                // capped at 4.
                switch (i) {
                    case 0:
                        KeyboardConstants.DynamicKeyboardHeight = defaultKeyboardHeight - KeyboardConstants.pxFromDp(getApplicationContext(), 20);
                        break;
                    case 1:
                        KeyboardConstants.DynamicKeyboardHeight = defaultKeyboardHeight;
                        break;
                    case 2:
                        KeyboardConstants.DynamicKeyboardHeight = defaultKeyboardHeight+ KeyboardConstants.pxFromDp(getApplicationContext(), 60);
                        break;
                    case 3:
                        KeyboardConstants.DynamicKeyboardHeight = defaultKeyboardHeight
                                + KeyboardConstants.pxFromDp(getApplicationContext(), 110);
                        break;
                    case 4:
                        KeyboardConstants.DynamicKeyboardHeight = defaultKeyboardHeight
                                + KeyboardConstants.pxFromDp(getApplicationContext(), 160);
                        break;
                    default:
                        KeyboardConstants.DynamicKeyboardHeight = defaultKeyboardHeight;
                        break;
                }

                // The step is kept alongside the height so the next visit restores the thumb
                // position.
                KeyboardConstants.progressDefault = i;

                //set the change in preference object
                edit.putInt("keyboardHeight", KeyboardConstants.DynamicKeyboardHeight);
                // Height and step are committed together so the two stored values stay consistent.
                edit.putInt("progressDefault", i);
                edit.commit();
            }
        });

        // set on seekbar for 'stoptraacking'
        landheightSeeker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // get the progress from seeker and set the height in keyboard of landscape
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                int i = landheightSeeker.getProgress();
                // Landscape steps are narrower than portrait: minus 20, minus 10, default, plus 20
                // and plus 40, each passed through pxFromDp, with the unmodified height at step 2.
                switch (i) {
                    case 0:
                        KeyboardConstants.DynamicKeyboardHeightLandScape = defaultKeyboardHeightland - KeyboardConstants.pxFromDp(getApplicationContext(), 20);
                        break;
                    case 1:
                        KeyboardConstants.DynamicKeyboardHeightLandScape = defaultKeyboardHeightland - KeyboardConstants.pxFromDp(getApplicationContext(), 10);
                        break;
                    case 2:
                        KeyboardConstants.DynamicKeyboardHeightLandScape = defaultKeyboardHeightland;
                        break;
                    case 3:
                        KeyboardConstants.DynamicKeyboardHeightLandScape = defaultKeyboardHeightland + KeyboardConstants.pxFromDp(getApplicationContext(), 20);
                        break;
                    case 4:
                        KeyboardConstants.DynamicKeyboardHeightLandScape = defaultKeyboardHeightland + KeyboardConstants.pxFromDp(getApplicationContext(), 40);
                        break;
                    default:
                        KeyboardConstants.DynamicKeyboardHeightLandScape = defaultKeyboardHeightland;
                        break;
                }
                KeyboardConstants.progressDefaultLand = i;

                //set the change in preference object
                edit.putInt("keyboardHeightLand", KeyboardConstants.DynamicKeyboardHeightLandScape);
                edit.putInt("progressDefaultLand", i);
                edit.commit();
            }
        });

        // on clicking the back icon this is called
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Applies the color last chosen in either picker: true updates the key text color, false the
     * preview color; the swatch and the preferences are updated in one pass.
     */
    void displayColor(boolean isTextcolor) {
        if (isTextcolor) {
            KeyboardConstants.textColorCode = chosenColor;
            // Only the text color sets this marker; choosing a preview color leaves it unchanged.
            edit.putBoolean("isColorCodeChange", true); //for check is color code change by user
            edit.putInt("textColorCode", KeyboardConstants.textColorCode);
            // The same text color is written under two keys.
            edit.putInt("selfontcolorkey", KeyboardConstants.textColorCode);
            GradientDrawable gradientDrawable = ((GradientDrawable) textColorview.getBackground());
            gradientDrawable.setColor(KeyboardConstants.textColorCode);
        } else {
            KeyboardConstants.hintColorCode = chosenColor;
            GradientDrawable gradientDrawable = ((GradientDrawable) previewTextColorview.getBackground());
            gradientDrawable.setColor(KeyboardConstants.hintColorCode);
            edit.putInt("hintColorCode", KeyboardConstants.hintColorCode);
        }
        // A single commit covers whichever branch ran.
        edit.commit();
    }

    @Override
    protected void onDestroy() {
        // The ad is released before super.onDestroy while this activity is still valid.
        if (adView != null) {
            adView.destroy();
        }
        if (act == this) {
            act = null;
        }
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When opened with flgbool true, back also opens the create keyboard screen before this
        // page finishes.
        if (openCreateKeyboardOnBack) {
            Intent gotoCreateKeyboard = new Intent(getApplicationContext(),
                    Activity_createkeyboard_keyboard.class);
            // Starting an activity from the application context rather than an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            gotoCreateKeyboard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(gotoCreateKeyboard);
        }
        // Runs in both cases, so this page always finishes.
        super.onBackPressed();
    }
}
