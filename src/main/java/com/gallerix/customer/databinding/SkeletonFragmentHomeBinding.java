/*
 * Binds the home-screen skeleton layout to typed fields: a LinearLayout root holding eleven
 * ShimmerLayout placeholders. Both inflate methods end in bind, as does passing in an already
 * inflated root. bind looks up each placeholder by id, then either builds the immutable binding or
 * throws if any placeholder is absent. The root is held twice, privately for getRoot and publicly
 * as skeletonFragmentHome.
 */
package com.gallerix.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerix.customer.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class SkeletonFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields and constructor parameters follow string order, so img10 and img11 come between
   * img1 and img2. All share one type, so swapped arguments still compile.
   */
  @NonNull
  public final ShimmerLayout img1;

  @NonNull
  public final ShimmerLayout img10;

  @NonNull
  public final ShimmerLayout img11;

  @NonNull
  public final ShimmerLayout img2;

  @NonNull
  public final ShimmerLayout img3;

  @NonNull
  public final ShimmerLayout img4;

  @NonNull
  public final ShimmerLayout img5;

  @NonNull
  public final ShimmerLayout img6;

  @NonNull
  public final ShimmerLayout img7;

  @NonNull
  public final ShimmerLayout img8;

  @NonNull
  public final ShimmerLayout img9;

  /**
   * This is the same object as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final LinearLayout skeletonFragmentHome;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private SkeletonFragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerLayout img1, @NonNull ShimmerLayout img10, @NonNull ShimmerLayout img11,
      @NonNull ShimmerLayout img2, @NonNull ShimmerLayout img3, @NonNull ShimmerLayout img4,
      @NonNull ShimmerLayout img5, @NonNull ShimmerLayout img6, @NonNull ShimmerLayout img7,
      @NonNull ShimmerLayout img8, @NonNull ShimmerLayout img9,
      @NonNull LinearLayout skeletonFragmentHome) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img10 = img10;
    this.img11 = img11;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.img7 = img7;
    this.img8 = img8;
    this.img9 = img9;
    this.skeletonFragmentHome = skeletonFragmentHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added by hand, so the layout's own root
    // is returned rather than the parent. A null parent with attachToParent true makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.skeleton_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonFragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed, so the
    // code after the block can name it. Lookups stop at the first missing view, in the order
    // below.
    missingId: {
      id = R.id.img1;
      // findChildViewById searches below rootView, not rootView itself. A view with this id but
      // another class throws ClassCastException at this assignment rather than taking the
      // missing-id path.
      ShimmerLayout img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img10;
      ShimmerLayout img10 = ViewBindings.findChildViewById(rootView, id);
      if (img10 == null) {
        break missingId;
      }

      id = R.id.img11;
      ShimmerLayout img11 = ViewBindings.findChildViewById(rootView, id);
      if (img11 == null) {
        break missingId;
      }

      id = R.id.img2;
      ShimmerLayout img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ShimmerLayout img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ShimmerLayout img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      ShimmerLayout img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img6;
      ShimmerLayout img6 = ViewBindings.findChildViewById(rootView, id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.img7;
      ShimmerLayout img7 = ViewBindings.findChildViewById(rootView, id);
      if (img7 == null) {
        break missingId;
      }

      id = R.id.img8;
      ShimmerLayout img8 = ViewBindings.findChildViewById(rootView, id);
      if (img8 == null) {
        break missingId;
      }

      id = R.id.img9;
      ShimmerLayout img9 = ViewBindings.findChildViewById(rootView, id);
      if (img9 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout skeletonFragmentHome = (LinearLayout) rootView;

      return new SkeletonFragmentHomeBinding((LinearLayout) rootView, img1, img10, img11, img2, img3,
          img4, img5, img6, img7, img8, img9, skeletonFragmentHome);
    }
    // This is reached only through break. For example, with img1 to img6 found and img7 absent, id
    // is R.id.img7 and the message ends with its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
