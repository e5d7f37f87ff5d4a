/*
 * Binds the fragment_edit_payment_dialog layout: a header text, a payments list, and an embedded
 * error view bound through ErrorLoadViewBinding. The root LinearLayout is also exposed as
 * rootLayout. inflate creates the tree and always finishes in bind. bind resolves the error view
 * first, then the list, then the header, and throws NullPointerException naming the first id it
 * cannot find.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

public final class FragmentEditPaymentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view, giving access to the error view's own title and
   * repeat-load texts.
   */
  @NonNull
  public final ErrorLoadViewBinding error;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvPayments;

  @NonNull
  public final TextView tvHeader;

  private FragmentEditPaymentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorLoadViewBinding error, @NonNull LinearLayout rootLayout,
      @NonNull RecyclerView rvPayments, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.error = error;
    this.rootLayout = rootLayout;
    this.rvPayments = rvPayments;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent shaping layout params only, then attached below when
    // requested.
    View root = inflater.inflate(R.layout.fragment_edit_payment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPaymentDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The error view is resolved first, so its problems surface before the list or header are
      // checked.
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // ErrorLoadViewBinding.bind casts this view to ConstraintLayout and needs tvErrorLoadTitle
      // and tvRepeatLoad inside it. If either is missing, that call throws its own exception
      // naming the inner id, before rvPayments is searched.
      ErrorLoadViewBinding binding_error = ErrorLoadViewBinding.bind(error);

      // The root itself is the rootLayout field, so there is no lookup and nothing to break on,
      // only the cast.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rvPayments;
      RecyclerView rvPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvPayments == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // rootView and rootLayout are the same view, passed in twice.
      return new FragmentEditPaymentDialogBinding((LinearLayout) rootView, binding_error,
          rootLayout, rvPayments, tvHeader);
    }
    // This is reached through a break only, with id naming the failed lookup among error,
    // rvPayments and tvHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
