// Part of the audiowave stand-in (see AudioWaveView.java): the library is not served here.
package rm.com.audiowave;

public interface OnProgressListener {
  void onStartTracking(float progress);

  void onStopTracking(float progress);

  void onProgressChanged(float progress, boolean fromUser);
}
