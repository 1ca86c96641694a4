// Stand-in for com.github.anastr.speedviewlib, which is not served here: gauges that hold a
// speed between 0 and 100, as the library does by default, and draw it with its number.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import java.util.Locale;

public abstract class Gauge extends View {
  private static final float MAX_SPEED = 100f;
  private float speed;
  protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public Gauge(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Moves the gauge to this speed, kept within 0 to 100. */
  public void speedTo(float speed) {
    this.speed = Math.max(0f, Math.min(MAX_SPEED, speed));
    invalidate();
  }

  public float getSpeed() {
    return speed;
  }

  protected float fraction() {
    return speed / MAX_SPEED;
  }

  protected void drawSpeedText(Canvas canvas, float y) {
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(Color.WHITE);
    paint.setTextAlign(Paint.Align.CENTER);
    paint.setTextSize(Math.max(10f, getHeight() / 6f));
    canvas.drawText(String.format(Locale.US, "%.1f", speed), getWidth() / 2f, y, paint);
  }
}
