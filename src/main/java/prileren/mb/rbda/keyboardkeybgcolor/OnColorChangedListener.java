/*
 * Single callback that LineColorPicker calls after a lifted touch, passing the chosen colour.
 */
package prileren.mb.rbda.keyboardkeybgcolor;

// called when a colour is chosen on a LineColorPicker

public interface OnColorChangedListener {
    void onColorChanged(int color);
}
