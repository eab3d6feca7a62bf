/*
 * Draws the colors array as equal-width rectangles across the view and turns a lifted touch into
 * one of those colours. setColors and setSelectedColor only store the value and redraw.
 * onTouchEvent picks the segment under the finger and selects it through setSelectedColor before
 * calling the listener, so the highlight is already updated when the callback runs. The highlight
 * follows the colour value, not a position.
 */
package prileren.mb.rbda.keyboardkeybgcolor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

// a line of equal colour segments; a touch selects the segment's colour and tells the listener

public class LineColorPicker extends View {

    int[] colors = new int[0];
    int selectedColor;
    OnColorChangedListener listener;
    final Paint paint = new Paint();

    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    // marks the colour's segment without telling the listener
    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Float division keeps segments even when the width is not a multiple of the count; a
        // width of 440 with 44 colours gives 10 px each.
        float segment = (float) getWidth() / colors.length;
        int inset = getHeight() / 4;
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            // the selected segment takes the full height, the others are inset
            int gap = colors[i] == selectedColor ? 0 : inset;
            canvas.drawRect(i * segment, gap, (i + 1) * segment, getHeight() - gap, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // An x of 55 on a width of 440 with 44 colours gives 5. An x equal to the width gives
            // 44, which the clamp below turns into the last index, 43.
            int i = (int) (event.getX() * colors.length / getWidth());
            setSelectedColor(colors[Math.max(0, Math.min(colors.length - 1, i))]);
            if (listener != null) {
                listener.onColorChanged(selectedColor);
            }
        }
        return true;
    }
}
