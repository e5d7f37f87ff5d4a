/*
 * Binds the fragment_bottom_sheet_upsales layout, which holds a continue button, a recycler list
 * of additional services and a title text. The root LinearLayout is exposed twice, as getRoot()
 * and as the field linear. inflate produces the tree and hands it to bind. bind resolves the
 * children in a fixed order and throws NullPointerException naming the first absent id, so every
 * public field is non-null on success.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class FragmentBottomSheetUpsalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCleanUpsaleContinue;

  /**
   * The same object as rootView, assigned from a cast in bind and not found by id lookup.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView rvCleanAdditionalServices;

  @NonNull
  public final TextView tvAdditionalTitle;

  private FragmentBottomSheetUpsalesBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCleanUpsaleContinue, @NonNull LinearLayout linear,
      @NonNull RecyclerView rvCleanAdditionalServices, @NonNull TextView tvAdditionalTitle) {
    this.rootView = rootView;
    this.btnCleanUpsaleContinue = btnCleanUpsaleContinue;
    this.linear = linear;
    this.rvCleanAdditionalServices = rvCleanAdditionalServices;
    this.tvAdditionalTitle = tvAdditionalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetUpsalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetUpsalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens below, and only when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_upsales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetUpsalesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on a break id names exactly the view that was not
    // found.
    missingId: {
      id = R.id.btnCleanUpsaleContinue;
      Button btnCleanUpsaleContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnCleanUpsaleContinue == null) {
        break missingId;
      }

      // This cast sits between two lookups, so a missing button is reported by name before a
      // wrongly typed root is noticed. A non-LinearLayout root with the button present throws
      // ClassCastException here.
      LinearLayout linear = (LinearLayout) rootView;

      id = R.id.rvCleanAdditionalServices;
      RecyclerView rvCleanAdditionalServices = ViewBindings.findChildViewById(rootView, id);
      if (rvCleanAdditionalServices == null) {
        break missingId;
      }

      // As an example, with the button and list present but the title absent, id ends as
      // R.id.tvAdditionalTitle and that name appears in the exception.
      id = R.id.tvAdditionalTitle;
      TextView tvAdditionalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalTitle == null) {
        break missingId;
      }

      // The root is passed twice, once cast as rootView and once as linear, so both fields always
      // hold the same view.
      return new FragmentBottomSheetUpsalesBinding((LinearLayout) rootView,
          btnCleanUpsaleContinue, linear, rvCleanAdditionalServices, tvAdditionalTitle);
    }
    // Reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
