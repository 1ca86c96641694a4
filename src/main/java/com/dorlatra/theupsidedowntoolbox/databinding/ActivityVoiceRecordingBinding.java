/*
 * Binds the activity_voice_recording layout, whose root is a ConstraintLayout, to typed fields
 * covering two visualizer views from outside libraries, image and text buttons, a ListView,
 * several TextViews, a ToggleButton and a SeekBar. A caller gets an instance from an inflate
 * overload, which inflates and then calls bind, or from bind directly on an existing root. bind
 * looks up every required id and throws a NullPointerException naming the first one absent;
 * otherwise the private constructor stores all views in final public fields.
 */
package com.dorlatra.theupsidedowntoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.theupsidedowntoolbox.R;
import com.visualizer.amplitude.AudioRecordView;

import rm.com.audiowave.AudioWaveView;

@SuppressWarnings("unused")
public final class ActivityVoiceRecordingBinding implements ViewBinding {
  /**
   * Same object as the view given to bind; getRoot hands it out so callers can attach it or set it
   * as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * AudioRecordView and AudioWaveView come from outside libraries; findChildViewById is generic,
   * so a layout element of another class would surface as a ClassCastException at the assignment
   * in bind, not as the missing-view error.
   */
  @NonNull
  public final AudioRecordView audioRecordView;

  @NonNull
  public final AudioWaveView audioWaveView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final ImageButton btnNextTrack;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final ImageButton btnPrevTrack;

  @NonNull
  public final ImageButton btnRecord;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ListView lvRecordings;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ToggleButton toggleWhiteNoise;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvSoundClipSelected;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final SeekBar volumeSeekBar;

  /**
   * Called only from bind with non-null views; parameter order matches the field declarations and
   * the lookup order. Several parameters share types (four ImageButtons, four TextViews, two
   * ConstraintLayouts), so a swapped argument would compile and bind the wrong view.
   */
  private ActivityVoiceRecordingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioRecordView audioRecordView, @NonNull AudioWaveView audioWaveView,
      @NonNull Button btnClear, @NonNull ImageButton btnNextTrack, @NonNull ImageButton btnPlay,
      @NonNull ImageButton btnPrevTrack, @NonNull ImageButton btnRecord,
      @NonNull ConstraintLayout constraintLayout6, @NonNull ConstraintLayout constraintLayout9,
      @NonNull LinearLayout linearLayout, @NonNull ListView lvRecordings,
      @NonNull TextView textView2, @NonNull ToggleButton toggleWhiteNoise,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvSoundClipSelected,
      @NonNull TextView tvTotalTime, @NonNull SeekBar volumeSeekBar) {
    this.rootView = rootView;
    this.audioRecordView = audioRecordView;
    this.audioWaveView = audioWaveView;
    this.btnClear = btnClear;
    this.btnNextTrack = btnNextTrack;
    this.btnPlay = btnPlay;
    this.btnPrevTrack = btnPrevTrack;
    this.btnRecord = btnRecord;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout9 = constraintLayout9;
    this.linearLayout = linearLayout;
    this.lvRecordings = lvRecordings;
    this.textView2 = textView2;
    this.toggleWhiteNoise = toggleWhiteNoise;
    this.tvCurrentTime = tvCurrentTime;
    this.tvSoundClipSelected = tvSoundClipSelected;
    this.tvTotalTime = tvTotalTime;
    this.volumeSeekBar = volumeSeekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static ActivityVoiceRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the parent must be non-null for
    // addView, and it also supplies the root's layout params here.
    View root = inflater.inflate(R.layout.activity_voice_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceRecordingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Every failed lookup breaks out of this block, skipping the return, so the code after it is
    // the failure path only, with id set to the last id tried.
    missingId: {
      // Lookups run in alphabetical order of id name; if btnPlay and lvRecordings were both
      // absent, the check would stop at btnPlay and the exception would name it.
      id = R.id.audioRecordView;
      AudioRecordView audioRecordView = ViewBindings.findChildViewById(rootView, id);
      if (audioRecordView == null) {
        break missingId;
      }

      id = R.id.audioWaveView;
      AudioWaveView audioWaveView = ViewBindings.findChildViewById(rootView, id);
      if (audioWaveView == null) {
        break missingId;
      }

      id = R.id.btnClear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnNextTrack;
      ImageButton btnNextTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnNextTrack == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnPrevTrack;
      ImageButton btnPrevTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevTrack == null) {
        break missingId;
      }

      id = R.id.btnRecord;
      ImageButton btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lvRecordings;
      ListView lvRecordings = ViewBindings.findChildViewById(rootView, id);
      if (lvRecordings == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toggleWhiteNoise;
      ToggleButton toggleWhiteNoise = ViewBindings.findChildViewById(rootView, id);
      if (toggleWhiteNoise == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvSoundClipSelected;
      TextView tvSoundClipSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundClipSelected == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.volumeSeekBar;
      SeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; arguments are positional, so keep them aligned
      // with the constructor when adding or removing a view.
      return new ActivityVoiceRecordingBinding((ConstraintLayout) rootView, audioRecordView,
          audioWaveView, btnClear, btnNextTrack, btnPlay, btnPrevTrack, btnRecord, constraintLayout6,
          constraintLayout9, linearLayout, lvRecordings, textView2, toggleWhiteNoise, tvCurrentTime,
          tvSoundClipSelected, tvTotalTime, volumeSeekBar);
    }
    // This gives the full resource name, e.g.
    // "com.dorlatra.theupsidedowntoolbox:id/volumeSeekBar" for the last lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name; getResourceName is reached only
    // after a lookup has failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
