/*
 * Binds the activity_random_words layout, which mixes platform widgets with a LottieAnimationView
 * and an ImageLinearGauge from external libraries. The inflate overloads build the tree and pass
 * its root to bind. bind looks up seventeen children one by one and builds the binding only once
 * every lookup has returned a view. A failed lookup stops the search at once and becomes a
 * NullPointerException carrying that id's resource name, so later ids go unchecked. The root is
 * kept privately and returned by getRoot.
 */
package com.dorlatra.theupsidedowntoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.github.anastr.speedviewlib.ImageLinearGauge;
import com.dorlatra.theupsidedowntoolbox.R;

/**
 * ViewBinding class for activity_random_words.xml.
 */
public final class ActivityRandomWordsBinding implements ViewBinding {
  /**
   * Private; it is the view given to bind, and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ImageButton btnMute;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final ImageButton btnSave;

  @NonNull
  public final Button btnSelectLanguage;

  @NonNull
  public final ImageButton btnStart;

  @NonNull
  public final ImageButton btnStop;

  @NonNull
  public final ImageButton btnViewWords;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ImageLinearGauge emf;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvEmf;

  @NonNull
  public final TextView tvRandomWords;

  @NonNull
  public final TextView tvTranslation;

  /**
   * Private, so only bind creates instances. Many parameters share a type: seven are ImageButton
   * and four are TextView. Swapping two of them would still compile but would bind views to the
   * wrong fields, so the order must match the call in bind exactly.
   */
  private ActivityRandomWordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull ImageButton btnMute,
      @NonNull ImageButton btnRefresh, @NonNull ImageButton btnSave,
      @NonNull Button btnSelectLanguage, @NonNull ImageButton btnStart, @NonNull ImageButton btnStop,
      @NonNull ImageButton btnViewWords, @NonNull ConstraintLayout constraintLayout10,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout constraintLayout5,
      @NonNull ImageLinearGauge emf, @NonNull ListView listview, @NonNull TextView textView,
      @NonNull TextView tvEmf, @NonNull TextView tvRandomWords, @NonNull TextView tvTranslation) {
    // Each field is assigned once. Being public and final, the fields can be read directly by
    // callers but never replaced.
    this.rootView = rootView;
    this.animation = animation;
    this.btnMute = btnMute;
    this.btnRefresh = btnRefresh;
    this.btnSave = btnSave;
    this.btnSelectLanguage = btnSelectLanguage;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.btnViewWords = btnViewWords;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.emf = emf;
    this.listview = listview;
    this.textView = textView;
    this.tvEmf = tvEmf;
    this.tvRandomWords = tvRandomWords;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the activity_random_words.xml layout and return a binding object.
   */
  @NonNull
  public static ActivityRandomWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the activity_random_words.xml layout, attach to parent, and return a binding object.
   */
  @NonNull
  public static ActivityRandomWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the call returns the layout's own root rather than parent, which is what bind
    // expects. Passing parent still lets layout params be built.
    View root = inflater.inflate(R.layout.activity_random_words, parent, false);
    // parent must be non-null on this branch, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the layout to the provided view.
   */
  @NonNull
  public static ActivityRandomWordsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of id name. The first absent view breaks out of the block
    // with id still set to its value.
    missingId: {
      id = R.id.animation;
      // The result of findChildViewById is cast to the declared type on assignment. So a view of
      // another class under this id throws ClassCastException here instead of reaching the
      // missing-view path.
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.btnMute;
      ImageButton btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnSave;
      ImageButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSelectLanguage;
      Button btnSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectLanguage == null) {
        break missingId;
      }

      id = R.id.btnStart;
      ImageButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnStop;
      ImageButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.btnViewWords;
      ImageButton btnViewWords = ViewBindings.findChildViewById(rootView, id);
      if (btnViewWords == null) {
        break missingId;
      }

      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      // The same type rule holds for this library gauge: the layout entry must be an
      // ImageLinearGauge or a subclass of it.
      id = R.id.emf;
      ImageLinearGauge emf = ViewBindings.findChildViewById(rootView, id);
      if (emf == null) {
        break missingId;
      }

      // From here on, every lookup still runs only if all the views above were found.
      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvEmf;
      TextView tvEmf = ViewBindings.findChildViewById(rootView, id);
      if (tvEmf == null) {
        break missingId;
      }

      id = R.id.tvRandomWords;
      TextView tvRandomWords = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomWords == null) {
        break missingId;
      }

      id = R.id.tvTranslation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The arguments must follow the
      // constructor's parameter order exactly, and rootView must be a ConstraintLayout for the
      // cast.
      return new ActivityRandomWordsBinding((ConstraintLayout) rootView, animation, btnMute,
          btnRefresh, btnSave, btnSelectLanguage, btnStart, btnStop, btnViewWords,
          constraintLayout10, constraintLayout4, constraintLayout5, emf, listview, textView, tvEmf,
          tvRandomWords, tvTranslation);
    }
    // Example: if every view up to listview exists but textView does not, id is R.id.textView, and
    // the message ends with a name of the form package:id/textView. tvEmf, tvRandomWords and
    // tvTranslation are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
