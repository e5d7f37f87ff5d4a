/*
 * Binds the item_additional_service_screen layout, whose LinearLayout root holds two alternative
 * ConstraintLayout panels with image, name and price views. Each panel's views have a counterpart
 * whose name ends in Selected, plus add and minus images and a quantity text inside a plus/minus
 * group. inflate creates the tree and defers to bind. bind looks up thirteen children by id in a
 * fixed order, throwing on the first one missing. The fourteenth field, the card, is not looked up
 * but is the root view itself.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

/**
 * Instances exist only through bind, so every public field refers to a view that was found in the
 * inflated tree.
 */
public final class ItemAdditionalServiceScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This panel and cleanAdditionalServiceSelected are separate views in the same layout, each with
   * its own image, name and price children.
   */
  @NonNull
  public final ConstraintLayout cleanAdditionalServiceNoSelected;

  @NonNull
  public final ConstraintLayout cleanAdditionalServiceSelected;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivCleanAdditionalImage;

  @NonNull
  public final ImageView ivCleanAdditionalImageSelected;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ConstraintLayout layoutPlusMinus;

  @NonNull
  public final TextView tvCleanAdditionalServiceName;

  @NonNull
  public final TextView tvCleanAdditionalServiceNameSelected;

  @NonNull
  public final TextView tvCleanAdditionalServicePrice;

  @NonNull
  public final TextView tvCleanAdditionalServicePriceSelected;

  /**
   * Typed only as View, not TextView, so callers must cast before using any text methods on it.
   */
  @NonNull
  public final View tvCleanAdditionalServiceSelected;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout tvCleanServiceCard;

  @NonNull
  public final TextView tvQuantity;

  /**
   * Stores the references as given without checking them; bind is what guarantees they are
   * non-null.
   */
  private ItemAdditionalServiceScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cleanAdditionalServiceNoSelected,
      @NonNull ConstraintLayout cleanAdditionalServiceSelected, @NonNull ImageView ivAdd,
      @NonNull ImageView ivCleanAdditionalImage,
      @NonNull ImageView ivCleanAdditionalImageSelected, @NonNull ImageView ivMinus,
      @NonNull ConstraintLayout layoutPlusMinus, @NonNull TextView tvCleanAdditionalServiceName,
      @NonNull TextView tvCleanAdditionalServiceNameSelected,
      @NonNull TextView tvCleanAdditionalServicePrice,
      @NonNull TextView tvCleanAdditionalServicePriceSelected,
      @NonNull View tvCleanAdditionalServiceSelected,
      @NonNull LinearLayout tvCleanServiceCard, @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.cleanAdditionalServiceNoSelected = cleanAdditionalServiceNoSelected;
    this.cleanAdditionalServiceSelected = cleanAdditionalServiceSelected;
    this.ivAdd = ivAdd;
    this.ivCleanAdditionalImage = ivCleanAdditionalImage;
    this.ivCleanAdditionalImageSelected = ivCleanAdditionalImageSelected;
    this.ivMinus = ivMinus;
    this.layoutPlusMinus = layoutPlusMinus;
    this.tvCleanAdditionalServiceName = tvCleanAdditionalServiceName;
    this.tvCleanAdditionalServiceNameSelected = tvCleanAdditionalServiceNameSelected;
    this.tvCleanAdditionalServicePrice = tvCleanAdditionalServicePrice;
    this.tvCleanAdditionalServicePriceSelected = tvCleanAdditionalServicePriceSelected;
    this.tvCleanAdditionalServiceSelected = tvCleanAdditionalServiceSelected;
    this.tvCleanServiceCard = tvCleanServiceCard;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditionalServiceScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionalServiceScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here, since attach is false. Passing attachToParent
    // as true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_additional_service_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdditionalServiceScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it holding the id of the first view
    // that could not be found. For example, if ivMinus and tvQuantity are both absent, only
    // ivMinus is reported, because its check runs first.
    missingId: {
      id = R.id.cleanAdditionalServiceNoSelected;
      ConstraintLayout cleanAdditionalServiceNoSelected = ViewBindings.findChildViewById(rootView, id);
      if (cleanAdditionalServiceNoSelected == null) {
        break missingId;
      }

      id = R.id.cleanAdditionalServiceSelected;
      ConstraintLayout cleanAdditionalServiceSelected = ViewBindings.findChildViewById(rootView, id);
      if (cleanAdditionalServiceSelected == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivCleanAdditionalImage;
      ImageView ivCleanAdditionalImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanAdditionalImage == null) {
        break missingId;
      }

      id = R.id.ivCleanAdditionalImageSelected;
      ImageView ivCleanAdditionalImageSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanAdditionalImageSelected == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.layoutPlusMinus;
      ConstraintLayout layoutPlusMinus = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlusMinus == null) {
        break missingId;
      }

      id = R.id.tvCleanAdditionalServiceName;
      TextView tvCleanAdditionalServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanAdditionalServiceName == null) {
        break missingId;
      }

      id = R.id.tvCleanAdditionalServiceNameSelected;
      TextView tvCleanAdditionalServiceNameSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanAdditionalServiceNameSelected == null) {
        break missingId;
      }

      id = R.id.tvCleanAdditionalServicePrice;
      TextView tvCleanAdditionalServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanAdditionalServicePrice == null) {
        break missingId;
      }

      id = R.id.tvCleanAdditionalServicePriceSelected;
      TextView tvCleanAdditionalServicePriceSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanAdditionalServicePriceSelected == null) {
        break missingId;
      }

      id = R.id.tvCleanAdditionalServiceSelected;
      // ViewBindings.findChildViewById returns the first descendant with the id, cast to the
      // declared local type. A view of a different class under that id would fail the cast.
      View tvCleanAdditionalServiceSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanAdditionalServiceSelected == null) {
        break missingId;
      }

      // The card needs no lookup because it is the root. A root that is not a LinearLayout makes
      // this cast throw ClassCastException.
      LinearLayout tvCleanServiceCard = (LinearLayout) rootView;

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so the binding holds the same LinearLayout
      // in two places.
      return new ItemAdditionalServiceScreenBinding((LinearLayout) rootView,
          cleanAdditionalServiceNoSelected, cleanAdditionalServiceSelected, ivAdd,
          ivCleanAdditionalImage, ivCleanAdditionalImageSelected, ivMinus, layoutPlusMinus,
          tvCleanAdditionalServiceName, tvCleanAdditionalServiceNameSelected,
          tvCleanAdditionalServicePrice, tvCleanAdditionalServicePriceSelected,
          tvCleanAdditionalServiceSelected, tvCleanServiceCard, tvQuantity);
    }
    // This is reached only through a break, which turns the last id tried into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
