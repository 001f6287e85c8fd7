// Small working replacement for top.defaults colorpicker: a hue and saturation wheel; a touch picks the colour under the finger.
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {
    private final Paint huePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint saturationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Hue (degrees), saturation and value of the chosen colour; the wheel changes the first two.
    private final float[] hsv = {0f, 0f, 1f};
    private int color = Color.WHITE;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(3f * getResources().getDisplayMetrics().density);
        markerPaint.setColor(Color.BLACK);
    }

    public int getColor() {
        return color;
    }

    public void setInitialColor(int color) {
        this.color = color;
        Color.colorToHSV(color, hsv);
        invalidate();
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float cx = w / 2f;
        float cy = h / 2f;
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[] {i * 60f, 1f, 1f});
        }
        huePaint.setShader(new SweepGradient(cx, cy, hues, null));
        if (radius() > 0) {
            saturationPaint.setShader(new RadialGradient(cx, cy, radius(), Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = radius();
        canvas.drawCircle(cx, cy, r, huePaint);
        canvas.drawCircle(cx, cy, r, saturationPaint);
        double angle = Math.toRadians(hsv[0]);
        canvas.drawCircle(cx + (float) (Math.cos(angle) * hsv[1] * r),
                cy + (float) (Math.sin(angle) * hsv[1] * r), markerPaint.getStrokeWidth() * 3f, markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float r = radius();
        if (r <= 0) {
            return false;
        }
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
        hsv[0] = hue < 0 ? hue + 360f : hue;
        hsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) / r);
        // A touch keeps the value (brightness) taken from setInitialColor and gives an opaque
        // colour, so any alpha is dropped; the library's picker can also change brightness with
        // its slider and, when enabled, alpha.
        color = Color.HSVToColor(hsv);
        invalidate();
        return true;
    }
}
