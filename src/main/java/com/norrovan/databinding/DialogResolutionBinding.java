/*
 * Wraps the resolution dialog's layout, rooted at a NestedScrollView with a RecyclerView and two
 * TextViews. The inflate overloads inflate R.layout.dialog_resolution and hand the root to bind.
 * bind looks up the three children by id and builds the instance only once all are found; the
 * first id not found is reported by its resource name in a NullPointerException.
 */
package com.norrovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrovan.R;

/**
 * A view binding that holds references to all views in this layout
 */
public final class DialogResolutionBinding implements ViewBinding {
  /**
   * bind casts the given view to NestedScrollView, so the layout root must be of that type or
   * binding fails with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The view displaying a list of resolutions options.
   */
  @NonNull
  public final RecyclerView resolutionsView;

  /**
   * A view with a dialog title.
   */
  @NonNull
  public final TextView textView;

  /**
   * The view used to cancel the dialog.
   */
  @NonNull
  public final TextView tvCancel;

  private DialogResolutionBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView resolutionsView, @NonNull TextView textView,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.resolutionsView = resolutionsView;
    this.textView = textView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root itself for bind; the parent only
    // supplies layout params, and attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_resolution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResolutionBinding bind(@NonNull View rootView) {
    // Example: if tvCancel is missing, resolutions_view and textView are found, the break leaves
    // id at R.id.tvCancel, and that id's resource name goes into the exception message.
    int id;
    missingId: {
      id = R.id.resolutions_view;
      RecyclerView resolutionsView = ViewBindings.findChildViewById(rootView, id);
      if (resolutionsView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogResolutionBinding((NestedScrollView) rootView, resolutionsView, textView,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
