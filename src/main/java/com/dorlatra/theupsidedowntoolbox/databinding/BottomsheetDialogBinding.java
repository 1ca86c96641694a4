/*
 * Binds the bottomsheet_dialog layout, whose root is a CardView, to typed fields: a RadioGroup, a
 * set of RadioButtons and one Button. inflate produces the tree and passes it to bind, which finds
 * each required id and hands the views to the private constructor, or throws a
 * NullPointerException naming the first id not found. getRoot returns the CardView so a caller can
 * place it in a container.
 */
package com.dorlatra.theupsidedowntoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.theupsidedowntoolbox.R;

@SuppressWarnings("unused")
public final class BottomsheetDialogBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns a CardView and bind casts the supplied root to it; any
   * other root type fails with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Unlike the other fields this name starts with a capital letter; it must match the layout id
   * exactly, since bind looks up R.id.YesNo.
   */
  @NonNull
  public final RadioButton YesNo;

  @NonNull
  public final RadioButton rbOldEng;

  @NonNull
  public final RadioButton rbCRussian;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final Button idBtnDismiss;

  @NonNull
  public final RadioButton rbFrench;

  @NonNull
  public final RadioButton rbEnglish;

  @NonNull
  public final RadioButton rbItalian;

  @NonNull
  public final RadioGroup radiogroupBottomSheet;

  @NonNull
  public final RadioButton rbSpanish;

  @NonNull
  public final RadioButton rbArabic;

  @NonNull
  public final RadioButton rbLatin;

  @NonNull
  public final RadioButton rbDutch;

  /**
   * Only bind calls this. Parameter order differs from lookup order, and eleven parameters are
   * RadioButtons, so a swapped argument compiles but binds the wrong button.
   */
  private BottomsheetDialogBinding(@NonNull CardView rootView, @NonNull RadioButton YesNo,
      @NonNull RadioButton rbOldEng, @NonNull RadioButton rbCRussian, @NonNull RadioButton rbAll,
      @NonNull Button idBtnDismiss, @NonNull RadioButton rbFrench, @NonNull RadioButton rbEnglish,
      @NonNull RadioButton rbItalian, @NonNull RadioGroup radiogroupBottomSheet,
      @NonNull RadioButton rbSpanish, @NonNull RadioButton rbArabic, @NonNull RadioButton rbLatin,
      @NonNull RadioButton rbDutch) {
    this.rootView = rootView;
    this.YesNo = YesNo;
    this.rbOldEng = rbOldEng;
    this.rbCRussian = rbCRussian;
    this.rbAll = rbAll;
    this.idBtnDismiss = idBtnDismiss;
    this.rbFrench = rbFrench;
    this.rbEnglish = rbEnglish;
    this.rbItalian = rbItalian;
    this.radiogroupBottomSheet = radiogroupBottomSheet;
    this.rbSpanish = rbSpanish;
    this.rbArabic = rbArabic;
    this.rbLatin = rbLatin;
    this.rbDutch = rbDutch;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView below does that, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Checks follow character-code order of the id names, so the capitalised YesNo comes before
      // idBtnDismiss; if both were absent, the message would name YesNo.
      id = R.id.YesNo;
      RadioButton YesNo = ViewBindings.findChildViewById(rootView, id);
      if (YesNo == null) {
        break missingId;
      }

      id = R.id.idBtnDismiss;
      Button idBtnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (idBtnDismiss == null) {
        break missingId;
      }

      id = R.id.radiogroupBottomSheet;
      RadioGroup radiogroupBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (radiogroupBottomSheet == null) {
        break missingId;
      }

      id = R.id.rbAll;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rbArabic;
      RadioButton rbArabic = ViewBindings.findChildViewById(rootView, id);
      if (rbArabic == null) {
        break missingId;
      }

      id = R.id.rbCRussian;
      RadioButton rbCRussian = ViewBindings.findChildViewById(rootView, id);
      if (rbCRussian == null) {
        break missingId;
      }

      id = R.id.rbDutch;
      RadioButton rbDutch = ViewBindings.findChildViewById(rootView, id);
      if (rbDutch == null) {
        break missingId;
      }

      id = R.id.rbEnglish;
      RadioButton rbEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rbEnglish == null) {
        break missingId;
      }

      id = R.id.rbFrench;
      RadioButton rbFrench = ViewBindings.findChildViewById(rootView, id);
      if (rbFrench == null) {
        break missingId;
      }

      id = R.id.rbItalian;
      RadioButton rbItalian = ViewBindings.findChildViewById(rootView, id);
      if (rbItalian == null) {
        break missingId;
      }

      id = R.id.rbLatin;
      RadioButton rbLatin = ViewBindings.findChildViewById(rootView, id);
      if (rbLatin == null) {
        break missingId;
      }

      id = R.id.rbOldEng;
      RadioButton rbOldEng = ViewBindings.findChildViewById(rootView, id);
      if (rbOldEng == null) {
        break missingId;
      }

      id = R.id.rbSpanish;
      RadioButton rbSpanish = ViewBindings.findChildViewById(rootView, id);
      if (rbSpanish == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; argument order here follows the constructor, not
      // the checks above.
      return new BottomsheetDialogBinding((CardView) rootView, YesNo, rbOldEng, rbCRussian, rbAll,
          idBtnDismiss, rbFrench, rbEnglish, rbItalian, radiogroupBottomSheet, rbSpanish, rbArabic,
          rbLatin, rbDutch);
    }
    // This gives the full resource name, e.g. "com.dorlatra.theupsidedowntoolbox:id/rbDutch"
    // when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
