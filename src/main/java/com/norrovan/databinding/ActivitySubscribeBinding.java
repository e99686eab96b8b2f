/*
 * Binds the activity_subscribe layout, whose root must be a ScrollView, to twenty-three required
 * child views. inflate builds the tree and passes it to bind, which resolves the children by id
 * one at a time. bind either returns a binding with all of them non-null or throws a
 * NullPointerException naming the first id it cannot find. The fields include clickable areas
 * typed as LinearLayouts, price and label TextViews, a ProgressBar and two ConstraintLayout
 * Groups.
 */
package com.norrovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrovan.R;

public final class ActivitySubscribeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final TextView freeDaysText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView messageView;

  /**
   * Typed as a LinearLayout rather than a Button, so only View-level methods such as
   * setOnClickListener apply and there is no button text to set.
   */
  @NonNull
  public final LinearLayout oneMonthBtn;

  @NonNull
  public final TextView oneMonthPrice;

  @NonNull
  public final TextView oneMonthText;

  @NonNull
  public final TextView profitTextSix;

  @NonNull
  public final TextView profitTextYear;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references. Those
   * views are listed in the layout, not here.
   */
  @NonNull
  public final Group profitView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout purchaseButton;

  @NonNull
  public final LinearLayout sixMonthBtn;

  @NonNull
  public final TextView sixMonthPrice;

  @NonNull
  public final TextView sixMonthText;

  @NonNull
  public final TextView subText;

  /**
   * A second Group, which shows or hides its referenced views as a set in the same way as
   * profitView.
   */
  @NonNull
  public final Group subsView;

  /**
   * Despite its name this is a TextView, unlike the Toolbar fields of other bindings that use the
   * same R.id.toolbar. Each binding looks the id up only under its own root, so the types do not
   * clash.
   */
  @NonNull
  public final TextView toolbar;

  @NonNull
  public final TextView withoutAds;

  @NonNull
  public final TextView withoutLimit;

  @NonNull
  public final LinearLayout yearBtn;

  @NonNull
  public final TextView yearPrice;

  @NonNull
  public final TextView yearText;

  /**
   * Parameters follow the alphabetical order of the field names. Many share the TextView or
   * LinearLayout type, so two swapped arguments would compile and bind the wrong views.
   */
  private ActivitySubscribeBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton buttonBack, @NonNull TextView freeDaysText, @NonNull ImageView logo,
      @NonNull TextView messageView, @NonNull LinearLayout oneMonthBtn,
      @NonNull TextView oneMonthPrice, @NonNull TextView oneMonthText,
      @NonNull TextView profitTextSix, @NonNull TextView profitTextYear, @NonNull Group profitView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout purchaseButton,
      @NonNull LinearLayout sixMonthBtn, @NonNull TextView sixMonthPrice,
      @NonNull TextView sixMonthText, @NonNull TextView subText, @NonNull Group subsView,
      @NonNull TextView toolbar, @NonNull TextView withoutAds, @NonNull TextView withoutLimit,
      @NonNull LinearLayout yearBtn, @NonNull TextView yearPrice, @NonNull TextView yearText) {
    // Plain field stores with no checks. The non-null guarantee comes from bind, which is the only
    // caller of this private constructor.
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.freeDaysText = freeDaysText;
    this.logo = logo;
    this.messageView = messageView;
    this.oneMonthBtn = oneMonthBtn;
    this.oneMonthPrice = oneMonthPrice;
    this.oneMonthText = oneMonthText;
    this.profitTextSix = profitTextSix;
    this.profitTextYear = profitTextYear;
    this.profitView = profitView;
    this.progressBar = progressBar;
    this.purchaseButton = purchaseButton;
    this.sixMonthBtn = sixMonthBtn;
    this.sixMonthPrice = sixMonthPrice;
    this.sixMonthText = sixMonthText;
    this.subText = subText;
    this.subsView = subsView;
    this.toolbar = toolbar;
    this.withoutAds = withoutAds;
    this.withoutLimit = withoutLimit;
    this.yearBtn = yearBtn;
    this.yearPrice = yearPrice;
    this.yearText = yearText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it still receives the parent's layout params, and it is
    // added to the parent only when asked. Asking with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The checks run in alphabetical order of the field names, so the reported view is the first
    // missing one in that order, not in the layout. For example, with both logo and year_text
    // absent, only logo is named.
    missingId: {
      id = R.id.button_back;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.free_days_text;
      TextView freeDaysText = ViewBindings.findChildViewById(rootView, id);
      if (freeDaysText == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.message_view;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.one_month_btn;
      LinearLayout oneMonthBtn = ViewBindings.findChildViewById(rootView, id);
      if (oneMonthBtn == null) {
        break missingId;
      }

      id = R.id.one_month_price;
      TextView oneMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (oneMonthPrice == null) {
        break missingId;
      }

      id = R.id.one_month_text;
      TextView oneMonthText = ViewBindings.findChildViewById(rootView, id);
      if (oneMonthText == null) {
        break missingId;
      }

      id = R.id.profit_text_six;
      TextView profitTextSix = ViewBindings.findChildViewById(rootView, id);
      if (profitTextSix == null) {
        break missingId;
      }

      id = R.id.profit_text_year;
      TextView profitTextYear = ViewBindings.findChildViewById(rootView, id);
      if (profitTextYear == null) {
        break missingId;
      }

      // findChildViewById accepts a Group because Group is itself a View subclass.
      id = R.id.profit_view;
      Group profitView = ViewBindings.findChildViewById(rootView, id);
      if (profitView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.purchase_button;
      LinearLayout purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.six_month_btn;
      LinearLayout sixMonthBtn = ViewBindings.findChildViewById(rootView, id);
      if (sixMonthBtn == null) {
        break missingId;
      }

      id = R.id.six_month_price;
      TextView sixMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (sixMonthPrice == null) {
        break missingId;
      }

      id = R.id.six_month_text;
      TextView sixMonthText = ViewBindings.findChildViewById(rootView, id);
      if (sixMonthText == null) {
        break missingId;
      }

      id = R.id.sub_text;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.subs_view;
      Group subsView = ViewBindings.findChildViewById(rootView, id);
      if (subsView == null) {
        break missingId;
      }

      // The lookup type is TextView. An appcompat Toolbar under this id would fail the assignment
      // with ClassCastException.
      id = R.id.toolbar;
      TextView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.without_ads;
      TextView withoutAds = ViewBindings.findChildViewById(rootView, id);
      if (withoutAds == null) {
        break missingId;
      }

      id = R.id.without_limit;
      TextView withoutLimit = ViewBindings.findChildViewById(rootView, id);
      if (withoutLimit == null) {
        break missingId;
      }

      id = R.id.year_btn;
      LinearLayout yearBtn = ViewBindings.findChildViewById(rootView, id);
      if (yearBtn == null) {
        break missingId;
      }

      id = R.id.year_price;
      TextView yearPrice = ViewBindings.findChildViewById(rootView, id);
      if (yearPrice == null) {
        break missingId;
      }

      id = R.id.year_text;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      // The arguments must match the constructor's order exactly. The ScrollView cast throws
      // ClassCastException if the layout root is anything else.
      return new ActivitySubscribeBinding((ScrollView) rootView, buttonBack, freeDaysText, logo,
          messageView, oneMonthBtn, oneMonthPrice, oneMonthText, profitTextSix, profitTextYear,
          profitView, progressBar, purchaseButton, sixMonthBtn, sixMonthPrice, sixMonthText,
          subText, subsView, toolbar, withoutAds, withoutLimit, yearBtn, yearPrice, yearText);
    }
    // Reached only through a break, with id holding the failing lookup. For example, a missing
    // year_btn gives a message ending in id/year_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
