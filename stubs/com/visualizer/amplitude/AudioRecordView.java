// Stand-in for com.visualizer.amplitude, which is not served here: draws each amplitude it was
// given (0 to 32767, as MediaRecorder.getMaxAmplitude gives) as a bar, newest on the right.
package com.visualizer.amplitude;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class AudioRecordView extends View {
  private static final float BAR_WIDTH = 4f;
  private static final float BAR_SPACING = 2f;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final List<Integer> amplitudes = new ArrayList<>();

  public AudioRecordView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setColor(Color.RED);
  }

  public void update(int amplitude) {
    amplitudes.add(amplitude);
    invalidate();
  }

  /** Clears the drawing for the next recording. */
  public void recreate() {
    amplitudes.clear();
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float middle = getHeight() / 2f;
    float right = getWidth();
    for (int i = amplitudes.size() - 1; i >= 0 && right > 0; i--) {
      float half = Math.max(1f, middle * Math.min(amplitudes.get(i), 32767) / 32767f);
      canvas.drawRect(right - BAR_WIDTH, middle - half, right, middle + half, paint);
      right -= BAR_WIDTH + BAR_SPACING;
    }
  }
}
