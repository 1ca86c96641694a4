// Part of the speedviewlib stand-in (see Gauge.java): the library is not served here.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/** A horizontal bar filled from the left up to the speed. */
public class ImageLinearGauge extends Gauge {
  public ImageLinearGauge(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(Color.DKGRAY);
    canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    paint.setColor(Color.GREEN);
    canvas.drawRect(0, 0, getWidth() * fraction(), getHeight(), paint);
  }
}
