/*
 * Binds the activity_sensor layout, whose children include three gauge classes from speedviewlib
 * alongside text views and containers. bind searches below the root for eleven children in a fixed
 * order and builds the binding only when all are found. The root is cast and stored both privately
 * as rootView and publicly as main. A missing child stops the search and raises a
 * NullPointerException with that id's resource name.
 */
package com.dorlatra.theupsidedowntoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.anastr.speedviewlib.AwesomeSpeedometer;
import com.github.anastr.speedviewlib.DeluxeSpeedView;
import com.github.anastr.speedviewlib.SpeedView;
import com.dorlatra.theupsidedowntoolbox.R;

/**
 * ViewBinding class for activity_sensor.xml.
 */
public final class ActivitySensorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnScreenshot;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final AwesomeSpeedometer magnitude;

  /**
   * Identical to rootView. It lets callers reach the root under this name as well as through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView xReading;

  /**
   * The three axis gauges differ in type: xSpeedo and ySpeedo are DeluxeSpeedView, while zSpeedo
   * is SpeedView. Each must match its layout entry, or bind throws ClassCastException when
   * assigning it.
   */
  @NonNull
  public final DeluxeSpeedView xSpeedo;

  @NonNull
  public final TextView yReading;

  @NonNull
  public final DeluxeSpeedView ySpeedo;

  @NonNull
  public final TextView zReading;

  @NonNull
  public final SpeedView zSpeedo;

  /**
   * Private, and called only from bind. Several parameters share a type (TextView, DeluxeSpeedView
   * and ConstraintLayout), so their order must match the call in bind exactly, or views land in
   * the wrong fields without any compile error.
   */
  private ActivitySensorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnScreenshot, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout3, @NonNull AwesomeSpeedometer magnitude,
      @NonNull ConstraintLayout main, @NonNull TextView value, @NonNull TextView xReading,
      @NonNull DeluxeSpeedView xSpeedo, @NonNull TextView yReading, @NonNull DeluxeSpeedView ySpeedo,
      @NonNull TextView zReading, @NonNull SpeedView zSpeedo) {
    this.rootView = rootView;
    this.btnScreenshot = btnScreenshot;
    this.constraintLayout = constraintLayout;
    this.constraintLayout3 = constraintLayout3;
    this.magnitude = magnitude;
    this.main = main;
    this.value = value;
    this.xReading = xReading;
    this.xSpeedo = xSpeedo;
    this.yReading = yReading;
    this.ySpeedo = ySpeedo;
    this.zReading = zReading;
    this.zSpeedo = zSpeedo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the activity_sensor.xml layout and return a binding object.
   */
  @NonNull
  public static ActivitySensorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the activity_sensor.xml layout, attach to parent, and return a binding object.
   */
  @NonNull
  public static ActivitySensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. With false, the layout root is returned rather than
    // parent, and bind requires that root.
    View root = inflater.inflate(R.layout.activity_sensor, parent, false);
    // parent must be non-null here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the layout to the provided view.
   */
  @NonNull
  public static ActivitySensorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id, so a break leaves id naming the first view that was not
    // found.
    missingId: {
      id = R.id.btnScreenshot;
      ImageButton btnScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (btnScreenshot == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.magnitude;
      AwesomeSpeedometer magnitude = ViewBindings.findChildViewById(rootView, id);
      if (magnitude == null) {
        break missingId;
      }

      // main is taken from rootView directly, because findChildViewById looks only beneath
      // rootView and would not return the root. This step cannot fail, so id is left unchanged.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // This lookup and those after it run only if main's cast succeeded. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any of them runs.
      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.xReading;
      TextView xReading = ViewBindings.findChildViewById(rootView, id);
      if (xReading == null) {
        break missingId;
      }

      id = R.id.xSpeedo;
      DeluxeSpeedView xSpeedo = ViewBindings.findChildViewById(rootView, id);
      if (xSpeedo == null) {
        break missingId;
      }

      id = R.id.yReading;
      TextView yReading = ViewBindings.findChildViewById(rootView, id);
      if (yReading == null) {
        break missingId;
      }

      id = R.id.ySpeedo;
      DeluxeSpeedView ySpeedo = ViewBindings.findChildViewById(rootView, id);
      if (ySpeedo == null) {
        break missingId;
      }

      id = R.id.zReading;
      TextView zReading = ViewBindings.findChildViewById(rootView, id);
      if (zReading == null) {
        break missingId;
      }

      id = R.id.zSpeedo;
      SpeedView zSpeedo = ViewBindings.findChildViewById(rootView, id);
      if (zSpeedo == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have returned views. This cast repeats the one for
      // main on the same object.
      return new ActivitySensorBinding((ConstraintLayout) rootView, btnScreenshot, constraintLayout,
          constraintLayout3, magnitude, main, value, xReading, xSpeedo, yReading, ySpeedo, zReading,
          zSpeedo);
    }
    // Example: if xSpeedo is absent, id holds R.id.xSpeedo, and the message ends with a name of
    // the form package:id/xSpeedo. yReading, ySpeedo, zReading and zSpeedo are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
