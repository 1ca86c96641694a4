/*
 * Binds the list_item_recording layout to typed fields. inflate builds the view tree and adds it
 * to a parent only on request, then bind finds the two buttons and the name text by ID and wraps
 * them with the root. Every path ends in bind, so a layout missing any of the three children fails
 * the same way.
 */
package com.dorlatra.theupsidedowntoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.theupsidedowntoolbox.R;

public final class ListItemRecordingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final TextView tvRecordingName;

  private ListItemRecordingBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnShare, @NonNull TextView tvRecordingName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnShare = btnShare;
    this.tvRecordingName = tvRecordingName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the inflated root itself rather than the parent, while
    // passing parent still lets it supply layout parameters; attaching is done by hand afterward.
    View root = inflater.inflate(R.layout.list_item_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRecordingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out leaves id naming the
    // absent child; a missing btnShare, for example, puts btnShare's resource name in the message.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.tvRecordingName;
      TextView tvRecordingName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ListItemRecordingBinding((LinearLayout) rootView, btnDelete, btnShare,
          tvRecordingName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
