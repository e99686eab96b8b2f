/*
 * Binds the activity_start layout, whose root must be a CoordinatorLayout, to four required
 * children: a MaterialButton and three TextViews. inflate builds the tree and passes it to bind,
 * which looks the children up one by one. At the first absent id it stops and throws a
 * NullPointerException that names that id.
 */
package com.norrovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrovan.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView resolutionText;

  @NonNull
  public final TextView userAgreement;

  private ActivityStartBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton continueButton, @NonNull TextView deviceName,
      @NonNull TextView resolutionText, @NonNull TextView userAgreement) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.deviceName = deviceName;
    this.resolutionText = resolutionText;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it still receives the parent's layout params, and it is
    // added only when asked. Asking with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in field-name order, not layout order. If device_name and user_agreement are
    // both absent, only device_name is reported, because the break happens at the first null.
    missingId: {
      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.resolution_text;
      TextView resolutionText = ViewBindings.findChildViewById(rootView, id);
      if (resolutionText == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      // The three TextViews share a type, so swapping deviceName, resolutionText and userAgreement
      // here would still compile; the argument order must follow the constructor's parameters. The
      // cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityStartBinding((CoordinatorLayout) rootView, continueButton, deviceName,
          resolutionText, userAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
