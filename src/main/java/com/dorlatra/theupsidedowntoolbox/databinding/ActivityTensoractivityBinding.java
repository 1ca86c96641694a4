/*
 * Binds the views of the activity_tensoractivity layout to typed public fields so callers need no
 * lookups of their own. A caller either inflates the layout through an inflate overload, which
 * passes the new root to bind, or calls bind on a root it already holds. bind resolves each
 * required child id in turn and builds the instance through the private constructor only once all
 * are found; the first absent id ends the process with a NullPointerException naming it. The
 * fields are final, so one binding refers to the views of one inflated tree.
 */
package com.dorlatra.theupsidedowntoolbox.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.theupsidedowntoolbox.R;

@SuppressWarnings("unused")
public final class ActivityTensoractivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout, so a layout
   * whose top element is another type fails in bind with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton high;

  @NonNull
  public final RadioButton low;

  @NonNull
  public final ImageButton btnCameraToggle;

  @NonNull
  public final ImageButton btnSD;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final ImageButton btnHDR;

  @NonNull
  public final ImageButton btnTorch;

  @NonNull
  public final RadioGroup spnModel;

  @NonNull
  public final TextView tvFps;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ImageButton btnRecord;

  @NonNull
  public final ImageButton btnHD;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final ImageView spookcamLogo;

  @NonNull
  public final RadioButton med;

  /**
   * Only bind calls this, after every lookup succeeded, so each argument is non-null. Many
   * parameters share a type (three RadioButtons, six ImageButtons, two TextViews, two
   * ConstraintLayouts), so swapping two arguments still compiles but puts the wrong view in a
   * field.
   */
  private ActivityTensoractivityBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton high,
      @NonNull RadioButton low, @NonNull ImageButton btnCameraToggle, @NonNull ImageButton btnSD,
      @NonNull TextView tvScore, @NonNull ConstraintLayout constraintLayout8,
      @NonNull Chronometer chronometer, @NonNull ImageButton btnHDR,
      @NonNull ImageButton btnTorch, @NonNull RadioGroup spnModel, @NonNull TextView tvFps,
      @NonNull ConstraintLayout constraintLayout11, @NonNull ImageButton btnRecord,
      @NonNull ImageButton btnHD, @NonNull LinearLayout linearLayout3,
      @NonNull SurfaceView surfaceView, @NonNull ImageView spookcamLogo, @NonNull RadioButton med) {
    this.rootView = rootView;
    this.high = high;
    this.low = low;
    this.btnCameraToggle = btnCameraToggle;
    this.btnSD = btnSD;
    this.tvScore = tvScore;
    this.constraintLayout8 = constraintLayout8;
    this.chronometer = chronometer;
    this.btnHDR = btnHDR;
    this.btnTorch = btnTorch;
    this.spnModel = spnModel;
    this.tvFps = tvFps;
    this.constraintLayout11 = constraintLayout11;
    this.btnRecord = btnRecord;
    this.btnHD = btnHD;
    this.linearLayout3 = linearLayout3;
    this.surfaceView = surfaceView;
    this.spookcamLogo = spookcamLogo;
    this.med = med;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityTensoractivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTensoractivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a non-null parent only supplies the root's layout params.
    // Attaching is done by hand below, so with attachToParent true the parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_tensoractivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree goes through the same checks as a root supplied by a caller, so a
    // layout lacking a required id fails here rather than later.
    return bind(root);
  }

  @NonNull
  public static ActivityTensoractivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Every break jumps past the return to the error path, so the code after this block runs only
    // when a lookup failed. The String declared below reuses the label's name, which Java allows
    // because labels have their own namespace.
    missingId: {
      // Ids are checked in alphabetical order of their names, not in field or constructor order;
      // with both high and low absent, the check stops at high and the message names it.
      id = R.id.btnCameraToggle;
      ImageButton btnCameraToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraToggle == null) {
        break missingId;
      }

      id = R.id.btnHD;
      ImageButton btnHD = ViewBindings.findChildViewById(rootView, id);
      if (btnHD == null) {
        break missingId;
      }

      id = R.id.btnHDR;
      ImageButton btnHDR = ViewBindings.findChildViewById(rootView, id);
      if (btnHDR == null) {
        break missingId;
      }

      id = R.id.btnRecord;
      ImageButton btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btnSD;
      ImageButton btnSD = ViewBindings.findChildViewById(rootView, id);
      if (btnSD == null) {
        break missingId;
      }

      id = R.id.btnTorch;
      ImageButton btnTorch = ViewBindings.findChildViewById(rootView, id);
      if (btnTorch == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.constraintLayout11;
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.high;
      RadioButton high = ViewBindings.findChildViewById(rootView, id);
      if (high == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.low;
      RadioButton low = ViewBindings.findChildViewById(rootView, id);
      if (low == null) {
        break missingId;
      }

      id = R.id.med;
      RadioButton med = ViewBindings.findChildViewById(rootView, id);
      if (med == null) {
        break missingId;
      }

      id = R.id.spnModel;
      RadioGroup spnModel = ViewBindings.findChildViewById(rootView, id);
      if (spnModel == null) {
        break missingId;
      }

      id = R.id.spookcamLogo;
      ImageView spookcamLogo = ViewBindings.findChildViewById(rootView, id);
      if (spookcamLogo == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tvFps;
      TextView tvFps = ViewBindings.findChildViewById(rootView, id);
      if (tvFps == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; arguments follow the
      // constructor's order, which differs from the lookup order above.
      return new ActivityTensoractivityBinding((ConstraintLayout) rootView, high, low,
          btnCameraToggle, btnSD, tvScore, constraintLayout8, chronometer, btnHDR, btnTorch,
          spnModel, tvFps, constraintLayout11, btnRecord, btnHD, linearLayout3, surfaceView,
          spookcamLogo, med);
    }
    // This gives the "package:type/entry" name, e.g.
    // "com.dorlatra.theupsidedowntoolbox:id/tvScore" when tvScore is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName runs only on failure, turning the numeric id into a readable name for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
