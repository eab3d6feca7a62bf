/*
 * Sets the createkeyboard_keyboard layout as its content and does nothing else; the settings page
 * starts it when its intent carries flgbool.
 */
package prileren.mb.rbda.banglakeyboard;

import android.app.Activity;
import android.os.Bundle;

// the create keyboard screen, opened on back from the setting page when asked; it shows its title

public class Activity_createkeyboard_keyboard extends Activity {

    @Override
    protected void onCreate(Bundle savedinstance) {
        super.onCreate(savedinstance);
        setContentView(R.layout.createkeyboard_keyboard);
    }
}
