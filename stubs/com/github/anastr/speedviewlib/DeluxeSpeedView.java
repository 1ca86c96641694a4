// Part of the speedviewlib stand-in (see Gauge.java): the library is not served here.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.util.AttributeSet;

public class DeluxeSpeedView extends Speedometer {
  public DeluxeSpeedView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
