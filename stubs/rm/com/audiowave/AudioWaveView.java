// Stand-in for rm.com.audiowave, which is not served here: draws the given bytes as a row of
// chunks, colours the part up to the progress (0 to 100), and reports a touch as progress with
// fromUser true.
package rm.com.audiowave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Each chunk's height comes from the mean absolute byte value of its slice of the data, and a mean
 * of 128 spans the full height. setProgress tells the listener with fromUser false. A touch moves
 * the progress only while a listener is set.
 */
public class AudioWaveView extends View {
  private static final float CHUNK_WIDTH = 6f;
  private static final float CHUNK_SPACING = 2f;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private byte[] rawData = new byte[0];
  private float progress;
  private OnProgressListener onProgressListener;

  public AudioWaveView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setRawData(byte[] rawData) {
    this.rawData = rawData;
    invalidate();
  }

  public float getProgress() {
    return progress;
  }

  public void setProgress(float progress) {
    this.progress = Math.max(0f, Math.min(100f, progress));
    if (onProgressListener != null) {
      onProgressListener.onProgressChanged(this.progress, false);
    }
    invalidate();
  }

  public OnProgressListener getOnProgressListener() {
    return onProgressListener;
  }

  public void setOnProgressListener(OnProgressListener onProgressListener) {
    this.onProgressListener = onProgressListener;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    int chunks = (int) (getWidth() / (CHUNK_WIDTH + CHUNK_SPACING));
    if (chunks == 0 || rawData.length == 0) {
      return;
    }
    int perChunk = Math.max(1, rawData.length / chunks);
    float middle = getHeight() / 2f;
    for (int c = 0; c < chunks && c * perChunk < rawData.length; c++) {
      int sum = 0;
      int end = Math.min(rawData.length, (c + 1) * perChunk);
      for (int i = c * perChunk; i < end; i++) {
        sum += Math.abs(rawData[i]);
      }
      float half = Math.max(1f, middle * sum / (128f * (end - c * perChunk)));
      float left = c * (CHUNK_WIDTH + CHUNK_SPACING);
      boolean played = left < getWidth() * progress / 100f;
      paint.setColor(played ? Color.RED : Color.GRAY);
      canvas.drawRect(left, middle - half, left + CHUNK_WIDTH, middle + half, paint);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    float touched = Math.max(0f, Math.min(100f, event.getX() * 100f / Math.max(1, getWidth())));
    if (onProgressListener == null) {
      return true;
    }
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        onProgressListener.onStartTracking(touched);
        break;
      case MotionEvent.ACTION_UP:
        onProgressListener.onStopTracking(touched);
        break;
      default:
        break;
    }
    progress = touched;
    onProgressListener.onProgressChanged(touched, true);
    invalidate();
    return true;
  }
}
