/*
 * Binds the first intro layout: eight image views, a title and sixteen ConstraintLayout guidelines
 * named in H and V pairs. bind looks up all twenty-five ids in the order the fields are declared,
 * guidelines first, then images, then the title. It stops at the first id not found and throws a
 * NullPointerException naming it. Guidelines are bound like any other view, so a layout change
 * that drops one breaks bind even if no caller reads that field.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

/**
 * All twenty-five public fields are required and none is nullable, so a layout variant lacking any
 * of these ids cannot be bound by this class.
 */
public final class FragmentIntroLvl1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline fields come in pairs per number, gl1H with gl1V up to gl8H with gl8V, matching the
   * ids gl_1_H through gl_8_V with the underscores dropped.
   */
  @NonNull
  public final Guideline gl1H;

  @NonNull
  public final Guideline gl1V;

  @NonNull
  public final Guideline gl2H;

  @NonNull
  public final Guideline gl2V;

  @NonNull
  public final Guideline gl3H;

  @NonNull
  public final Guideline gl3V;

  @NonNull
  public final Guideline gl4H;

  @NonNull
  public final Guideline gl4V;

  @NonNull
  public final Guideline gl5H;

  @NonNull
  public final Guideline gl5V;

  @NonNull
  public final Guideline gl6H;

  @NonNull
  public final Guideline gl6V;

  @NonNull
  public final Guideline gl7H;

  @NonNull
  public final Guideline gl7V;

  @NonNull
  public final Guideline gl8H;

  @NonNull
  public final Guideline gl8V;

  /**
   * The image fields iv1 to iv8 map to the ids iv_1 to iv_8; the second intro binding reuses the
   * ids iv_1, iv_2 and tvTitle for its own views.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView iv6;

  @NonNull
  public final ImageView iv7;

  @NonNull
  public final ImageView iv8;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order must match the call at the end of bind exactly: all sixteen Guideline
   * parameters share one type and the eight ImageView ones share another, so a swap would still
   * compile and give fields the wrong views.
   */
  private FragmentIntroLvl1Binding(@NonNull ConstraintLayout rootView, @NonNull Guideline gl1H,
      @NonNull Guideline gl1V, @NonNull Guideline gl2H, @NonNull Guideline gl2V,
      @NonNull Guideline gl3H, @NonNull Guideline gl3V, @NonNull Guideline gl4H,
      @NonNull Guideline gl4V, @NonNull Guideline gl5H, @NonNull Guideline gl5V,
      @NonNull Guideline gl6H, @NonNull Guideline gl6V, @NonNull Guideline gl7H,
      @NonNull Guideline gl7V, @NonNull Guideline gl8H, @NonNull Guideline gl8V,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView iv4, @NonNull ImageView iv5, @NonNull ImageView iv6,
      @NonNull ImageView iv7, @NonNull ImageView iv8, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gl1H = gl1H;
    this.gl1V = gl1V;
    this.gl2H = gl2H;
    this.gl2V = gl2V;
    this.gl3H = gl3H;
    this.gl3V = gl3V;
    this.gl4H = gl4H;
    this.gl4V = gl4V;
    this.gl5H = gl5H;
    this.gl5V = gl5V;
    this.gl6H = gl6H;
    this.gl6V = gl6V;
    this.gl7H = gl7H;
    this.gl7V = gl7V;
    this.gl8H = gl8H;
    this.gl8V = gl8V;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.iv7 = iv7;
    this.iv8 = iv8;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroLvl1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroLvl1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Like the other bindings, inflates without attaching so bind gets the layout root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_intro_lvl_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroLvl1Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in 'id'.
    int id;
    missingId: {
      // Checks run pair by pair, H before V for each number, so with gl_2_V and iv_5 both missing
      // the exception names gl_2_V.
      id = R.id.gl_1_H;
      Guideline gl1H = ViewBindings.findChildViewById(rootView, id);
      if (gl1H == null) {
        break missingId;
      }

      id = R.id.gl_1_V;
      Guideline gl1V = ViewBindings.findChildViewById(rootView, id);
      if (gl1V == null) {
        break missingId;
      }

      id = R.id.gl_2_H;
      Guideline gl2H = ViewBindings.findChildViewById(rootView, id);
      if (gl2H == null) {
        break missingId;
      }

      id = R.id.gl_2_V;
      Guideline gl2V = ViewBindings.findChildViewById(rootView, id);
      if (gl2V == null) {
        break missingId;
      }

      id = R.id.gl_3_H;
      Guideline gl3H = ViewBindings.findChildViewById(rootView, id);
      if (gl3H == null) {
        break missingId;
      }

      id = R.id.gl_3_V;
      Guideline gl3V = ViewBindings.findChildViewById(rootView, id);
      if (gl3V == null) {
        break missingId;
      }

      id = R.id.gl_4_H;
      Guideline gl4H = ViewBindings.findChildViewById(rootView, id);
      if (gl4H == null) {
        break missingId;
      }

      id = R.id.gl_4_V;
      Guideline gl4V = ViewBindings.findChildViewById(rootView, id);
      if (gl4V == null) {
        break missingId;
      }

      id = R.id.gl_5_H;
      Guideline gl5H = ViewBindings.findChildViewById(rootView, id);
      if (gl5H == null) {
        break missingId;
      }

      id = R.id.gl_5_V;
      Guideline gl5V = ViewBindings.findChildViewById(rootView, id);
      if (gl5V == null) {
        break missingId;
      }

      id = R.id.gl_6_H;
      Guideline gl6H = ViewBindings.findChildViewById(rootView, id);
      if (gl6H == null) {
        break missingId;
      }

      id = R.id.gl_6_V;
      Guideline gl6V = ViewBindings.findChildViewById(rootView, id);
      if (gl6V == null) {
        break missingId;
      }

      id = R.id.gl_7_H;
      Guideline gl7H = ViewBindings.findChildViewById(rootView, id);
      if (gl7H == null) {
        break missingId;
      }

      id = R.id.gl_7_V;
      Guideline gl7V = ViewBindings.findChildViewById(rootView, id);
      if (gl7V == null) {
        break missingId;
      }

      id = R.id.gl_8_H;
      Guideline gl8H = ViewBindings.findChildViewById(rootView, id);
      if (gl8H == null) {
        break missingId;
      }

      id = R.id.gl_8_V;
      Guideline gl8V = ViewBindings.findChildViewById(rootView, id);
      if (gl8V == null) {
        break missingId;
      }

      // Images are checked only after all sixteen guidelines have been found.
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv_6;
      ImageView iv6 = ViewBindings.findChildViewById(rootView, id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.iv_7;
      ImageView iv7 = ViewBindings.findChildViewById(rootView, id);
      if (iv7 == null) {
        break missingId;
      }

      id = R.id.iv_8;
      ImageView iv8 = ViewBindings.findChildViewById(rootView, id);
      if (iv8 == null) {
        break missingId;
      }

      // The title is checked last, so a missing tvTitle is reported only when every guideline and
      // image was present.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, which also matches the Guideline children since
      // guidelines only position views inside a ConstraintLayout parent; any other root type
      // throws ClassCastException here.
      return new FragmentIntroLvl1Binding((ConstraintLayout) rootView, gl1H, gl1V, gl2H, gl2V, gl3H,
          gl3V, gl4H, gl4V, gl5H, gl5V, gl6H, gl6V, gl7H, gl7V, gl8H, gl8V, iv1, iv2, iv3, iv4, iv5,
          iv6, iv7, iv8, tvTitle);
    }
    // getResourceName turns the int id back into package:id/name, for example
    // com.gallerix.customer:id/gl_1_H.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
