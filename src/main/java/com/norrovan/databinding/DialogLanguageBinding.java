/*
 * Wraps the language dialog's layout, which is rooted at a NestedScrollView, so callers can reach
 * eight RadioButton fields, a RadioGroup and two TextViews. The inflate overloads inflate
 * R.layout.dialog_language and pass the root to bind. bind looks up the eleven children by id, in
 * alphabetical order of field name, and builds the instance only after all of them have been
 * found. A missing id ends the lookups and is reported by its resource name in a
 * NullPointerException, so no instance is ever returned with a null view.
 */
package com.norrovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrovan.R;

/**
 * A view binding that holds references to all views in this layout
 */
public final class DialogLanguageBinding implements ViewBinding {
  /**
   * Top-level view of the dialog. bind casts the given view to NestedScrollView, so a layout
   * rooted in any other type fails with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The view displaying a Chinese option.
   */
  @NonNull
  public final RadioButton chinaItem;

  /**
   * The view displaying a Deutsch option.
   */
  @NonNull
  public final RadioButton deutschItem;

  /**
   * The view displaying an English option.
   */
  @NonNull
  public final RadioButton englishItem;

  /**
   * The view displaying a Spanish option.
   */
  @NonNull
  public final RadioButton espanolItem;

  /**
   * The view displaying a French option.
   */
  @NonNull
  public final RadioButton frItem;

  /**
   * A group of radio buttons for selecting the app language.
   */
  @NonNull
  public final RadioGroup langGroup;

  /**
   * The view displaying a Portuguese option.
   */
  @NonNull
  public final RadioButton ptItem;

  /**
   * The view displaying a Russian option.
   */
  @NonNull
  public final RadioButton russiaItem;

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

  /**
   * The view displaying a Ukrainian option.
   */
  @NonNull
  public final RadioButton ukraineItem;

  /**
   * Private, so bind is the only way to create an instance; each field is assigned once and is
   * final.
   */
  private DialogLanguageBinding(@NonNull NestedScrollView rootView, @NonNull RadioButton chinaItem,
      @NonNull RadioButton deutschItem, @NonNull RadioButton englishItem,
      @NonNull RadioButton espanolItem, @NonNull RadioButton frItem,
      @NonNull RadioGroup langGroup, @NonNull RadioButton ptItem, @NonNull RadioButton russiaItem,
      @NonNull TextView textView, @NonNull TextView tvCancel, @NonNull RadioButton ukraineItem) {
    this.rootView = rootView;
    this.chinaItem = chinaItem;
    this.deutschItem = deutschItem;
    this.englishItem = englishItem;
    this.espanolItem = espanolItem;
    this.frItem = frItem;
    this.langGroup = langGroup;
    this.ptItem = ptItem;
    this.russiaItem = russiaItem;
    this.textView = textView;
    this.tvCancel = tvCancel;
    this.ukraineItem = ukraineItem;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root comes back for bind; the parent is used only for
    // the root's layout params, and attaching happens just below.
    View root = inflater.inflate(R.layout.dialog_language, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it names the first view that was not found.
    int id;
    missingId: {
      id = R.id.china_item;
      // The lookup result is cast to RadioButton on assignment, so a view with this id but another
      // class throws ClassCastException rather than breaking.
      RadioButton chinaItem = ViewBindings.findChildViewById(rootView, id);
      if (chinaItem == null) {
        break missingId;
      }

      id = R.id.deutsch_item;
      RadioButton deutschItem = ViewBindings.findChildViewById(rootView, id);
      if (deutschItem == null) {
        break missingId;
      }

      id = R.id.english_item;
      RadioButton englishItem = ViewBindings.findChildViewById(rootView, id);
      if (englishItem == null) {
        break missingId;
      }

      id = R.id.espanol_item;
      RadioButton espanolItem = ViewBindings.findChildViewById(rootView, id);
      if (espanolItem == null) {
        break missingId;
      }

      id = R.id.fr_item;
      RadioButton frItem = ViewBindings.findChildViewById(rootView, id);
      if (frItem == null) {
        break missingId;
      }

      // Example: if lang_group is absent, the five button lookups above succeed, the break leaves
      // id at R.id.lang_group, and pt_item and the later ids are never looked up.
      id = R.id.lang_group;
      RadioGroup langGroup = ViewBindings.findChildViewById(rootView, id);
      if (langGroup == null) {
        break missingId;
      }

      id = R.id.pt_item;
      RadioButton ptItem = ViewBindings.findChildViewById(rootView, id);
      if (ptItem == null) {
        break missingId;
      }

      id = R.id.russia_item;
      RadioButton russiaItem = ViewBindings.findChildViewById(rootView, id);
      if (russiaItem == null) {
        break missingId;
      }

      // R.id.textView and R.id.tvCancel are the same ids DialogResolutionBinding looks up, so both
      // dialog layouts must declare views with these ids.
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

      id = R.id.ukraine_item;
      RadioButton ukraineItem = ViewBindings.findChildViewById(rootView, id);
      if (ukraineItem == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the root is cast only here, after
      // the children.
      return new DialogLanguageBinding((NestedScrollView) rootView, chinaItem, deutschItem,
          englishItem, espanolItem, frItem, langGroup, ptItem, russiaItem, textView, tvCancel,
          ukraineItem);
    }
    // getResourceName turns the numeric id left by the break into its package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
