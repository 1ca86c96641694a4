// Part of the speedviewlib stand-in (see Gauge.java): the library is not served here.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/** A dial: a grey arc of 270 degrees, filled in the speedometer's colour up to the speed. */
public abstract class Speedometer extends Gauge {
  private int speedometerColor = Color.parseColor("#16BAF1");

  public Speedometer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public int getSpeedometerColor() {
    return speedometerColor;
  }

  public void setSpeedometerColor(int color) {
    speedometerColor = color;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float stroke = Math.min(getWidth(), getHeight()) / 10f;
    float size = Math.min(getWidth(), getHeight()) - stroke;
    float left = (getWidth() - size) / 2f;
    float top = (getHeight() - size) / 2f;
    RectF oval = new RectF(left, top, left + size, top + size);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(stroke);
    paint.setColor(Color.DKGRAY);
    canvas.drawArc(oval, 135f, 270f, false, paint);
    paint.setColor(speedometerColor);
    canvas.drawArc(oval, 135f, 270f * fraction(), false, paint);
    drawSpeedText(canvas, getHeight() / 2f + paint.getTextSize() / 2f);
  }
}
