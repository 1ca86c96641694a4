// Part of the speedviewlib stand-in (see Gauge.java): the library is not served here.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.util.AttributeSet;

public class SpeedView extends Speedometer {
  public SpeedView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
