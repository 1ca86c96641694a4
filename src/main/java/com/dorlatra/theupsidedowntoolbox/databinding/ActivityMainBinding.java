/*
 * Holds typed references to the views of the activity_main layout. Both inflate overloads build
 * the view tree from R.layout.activity_main and hand its root to bind. bind looks up each required
 * child by id and calls the private constructor only when all twelve have been found. Fields are
 * final and set once, so a binding keeps the views it was bound to and is never refreshed. If any
 * child is absent, binding ends with a NullPointerException that names the missing id.
 */
package com.dorlatra.theupsidedowntoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.theupsidedowntoolbox.R;

/**
 * ViewBinding class for activity_main.xml.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is the same object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCamera;

  @NonNull
  public final Button btnEVP;

  @NonNull
  public final ImageButton btnGoogle;

  @NonNull
  public final Button btnHelp;

  @NonNull
  public final ImageButton btnLinktree;

  @NonNull
  public final Button btnPrism;

  @NonNull
  public final Button btnPro;

  @NonNull
  public final Button btnRandomWords;

  @NonNull
  public final Button btnSensor;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ImageView ghost;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. Arguments are positional, so the order here must match the call in bind.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCamera,
      @NonNull Button btnEVP, @NonNull ImageButton btnGoogle, @NonNull Button btnHelp,
      @NonNull ImageButton btnLinktree, @NonNull Button btnPrism, @NonNull Button btnPro,
      @NonNull Button btnRandomWords, @NonNull Button btnSensor,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout7,
      @NonNull ImageView ghost) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnEVP = btnEVP;
    this.btnGoogle = btnGoogle;
    this.btnHelp = btnHelp;
    this.btnLinktree = btnLinktree;
    this.btnPrism = btnPrism;
    this.btnPro = btnPro;
    this.btnRandomWords = btnRandomWords;
    this.btnSensor = btnSensor;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout7 = constraintLayout7;
    this.ghost = ghost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the activity_main.xml layout and return a binding object.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the activity_main.xml layout, attach to parent, and return a binding object.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while still
    // returning the layout's own root, which bind needs. Passing true would return parent instead
    // of the root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attachment is done by hand instead. On this branch parent must be non-null, because it is
    // dereferenced directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the layout to the provided view.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the single error path after it. id is
    // reassigned before each lookup, so after a break it still holds the id that was not found.
    missingId: {
      id = R.id.btnCamera;
      // findChildViewById searches below rootView. A null result means no matching view is
      // reachable there, and binding stops at once.
      Button btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnEVP;
      Button btnEVP = ViewBindings.findChildViewById(rootView, id);
      if (btnEVP == null) {
        break missingId;
      }

      id = R.id.btnGoogle;
      ImageButton btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      Button btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnLinktree;
      ImageButton btnLinktree = ViewBindings.findChildViewById(rootView, id);
      if (btnLinktree == null) {
        break missingId;
      }

      id = R.id.btnPrism;
      Button btnPrism = ViewBindings.findChildViewById(rootView, id);
      if (btnPrism == null) {
        break missingId;
      }

      id = R.id.btnPro;
      Button btnPro = ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.btnRandomWords;
      Button btnRandomWords = ViewBindings.findChildViewById(rootView, id);
      if (btnRandomWords == null) {
        break missingId;
      }

      id = R.id.btnSensor;
      Button btnSensor = ViewBindings.findChildViewById(rootView, id);
      if (btnSensor == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.ghost;
      ImageView ghost = ViewBindings.findChildViewById(rootView, id);
      if (ghost == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. rootView must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, btnCamera, btnEVP, btnGoogle,
          btnHelp, btnLinktree, btnPrism, btnPro, btnRandomWords, btnSensor, constraintLayout2,
          constraintLayout7, ghost);
    }
    // Example: if btnCamera is found but btnEVP is not, id holds R.id.btnEVP here, and the message
    // ends with a name of the form package:id/btnEVP. Only the first missing id in lookup order is
    // reported, and later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
