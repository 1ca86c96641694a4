/*
 * Binds the activity_prism layout. inflate builds the tree, and bind finds the toggle button and
 * the icon container beneath the root. The root itself is stored twice, as the private rootView
 * and as the public outerLayout. A missing child ends binding with a NullPointerException that
 * names its id.
 */
package com.dorlatra.theupsidedowntoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.theupsidedowntoolbox.R;

/**
 * ViewBinding class for activity_prism.xml.
 */
public final class ActivityPrismBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToggleButton btnSwitch;

  @NonNull
  public final ConstraintLayout icon;

  /**
   * Same object as rootView. The root's own id cannot be found by searching beneath it, so bind
   * obtains it by casting instead.
   */
  @NonNull
  public final ConstraintLayout outerLayout;

  private ActivityPrismBinding(@NonNull ConstraintLayout rootView, @NonNull ToggleButton btnSwitch,
      @NonNull ConstraintLayout icon, @NonNull ConstraintLayout outerLayout) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.icon = icon;
    this.outerLayout = outerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the activity_prism.xml layout and return a binding object.
   */
  @NonNull
  public static ActivityPrismBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the activity_prism.xml layout, attach to parent, and return a binding object.
   */
  @NonNull
  public static ActivityPrismBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be built. When attachToParent is true, parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_prism, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the layout to the provided view.
   */
  @NonNull
  public static ActivityPrismBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming whichever view was
    // absent.
    missingId: {
      id = R.id.btnSwitch;
      ToggleButton btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.icon;
      ConstraintLayout icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // outerLayout is not looked up, because findChildViewById skips rootView itself, so the root
      // view is reused. It must be a ConstraintLayout for both casts to succeed.
      ConstraintLayout outerLayout = (ConstraintLayout) rootView;
      return new ActivityPrismBinding((ConstraintLayout) rootView, btnSwitch, icon, outerLayout);
    }
    // id now holds R.id.btnSwitch or R.id.icon, depending on which lookup failed. Because
    // btnSwitch is searched first, a layout missing both reports only btnSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
