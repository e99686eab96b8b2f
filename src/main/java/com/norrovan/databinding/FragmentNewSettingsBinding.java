/*
 * Wraps the settings fragment's layout, rooted at a ScrollView, so callers can reach a toolbar, a
 * push switch and ConstraintLayout sections for cache, favorites, history, language, privacy,
 * rate, share, terms and website. The inflate overloads inflate R.layout.fragment_new_settings and
 * hand the root to bind, and bind also accepts a view inflated elsewhere. bind looks up all
 * twenty-eight children by id, in alphabetical order of field name, and reaches the private
 * constructor only when every lookup has succeeded, so no field is ever null. The first missing id
 * stops the lookups and is reported by its resource name in a NullPointerException.
 */
package com.norrovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrovan.R;

/**
 * A view binding that holds references to all views in this layout
 */
public final class FragmentNewSettingsBinding implements ViewBinding {
  /**
   * The ScrollView root. bind casts the given view to this type, so a layout rooted in any other
   * type fails with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The view displayed to go back to the previous screen.
   */
  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * The container view for the cache settings.
   */
  @NonNull
  public final ConstraintLayout cacheLayout;

  /**
   * The view representing the cache settings title.
   */
  @NonNull
  public final TextView cacheTitle;

  /**
   * The view displaying the cache value.
   */
  @NonNull
  public final TextView cacheValue;

  /**
   * The view displaying the favorite item.
   */
  @NonNull
  public final TextView favoriteItem;

  /**
   * The container view for the favorite items.
   */
  @NonNull
  public final ConstraintLayout favoriteLayout;

  /**
   * The view displaying the history item.
   */
  @NonNull
  public final TextView historyItem;

  /**
   * The container view for the history items.
   */
  @NonNull
  public final ConstraintLayout historyLayout;

  /**
   * The view displaying the current language in use.
   */
  @NonNull
  public final TextView langItem;

  /**
   * The container view for the languages.
   */
  @NonNull
  public final ConstraintLayout langLayout;

  /**
   * The layout view for the privacy section.
   */
  @NonNull
  public final ConstraintLayout layoutPrivacy;

  /**
   * The layout view for the rate section.
   */
  @NonNull
  public final ConstraintLayout layoutRate;

  /**
   * The layout view for sharing actions.
   */
  @NonNull
  public final ConstraintLayout layoutShare;

  /**
   * The layout view for terms section.
   */
  @NonNull
  public final ConstraintLayout layoutTerms;

  /**
   * The layout view for the website section.
   */
  @NonNull
  public final ConstraintLayout layoutWebsite;

  /**
   * The view displaying the title for the privacy section.
   */
  @NonNull
  public final TextView privacyTitle;

  /**
   * The view displaying the name of the push switch.
   */
  @NonNull
  public final TextView pushItem;

  /**
   * The view used to toggle push notifications.
   */
  @NonNull
  public final SwitchCompat pushSwitch;

  /**
   * The background view of the push switch.
   */
  @NonNull
  public final ImageView pushSwitchBackground;

  /**
   * The view displaying the title for the rate section.
   */
  @NonNull
  public final TextView rateTitle;

  /**
   * The view displaying the title for the share section.
   */
  @NonNull
  public final TextView shareTitle;

  /**
   * The view displaying the title for the terms section.
   */
  @NonNull
  public final TextView termsTitle;

  /**
   * The toolbar view containing buttons and icons.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * The view showing the favorites title.
   */
  @NonNull
  public final TextView tvFavorite;

  /**
   * The view showing the history title.
   */
  @NonNull
  public final TextView tvHistory;

  /**
   * The view showing the language title.
   */
  @NonNull
  public final TextView tvLanguage;

  /**
   * The view showing the screen title.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * The view displaying the title for the website section.
   */
  @NonNull
  public final TextView websiteTitle;

  /**
   * Private and called only from bind, after each of the 28 child lookups has returned a view. The
   * argument order must match the call in bind: many parameters share the type TextView or
   * ConstraintLayout, so swapping two of them would still compile but bind the wrong views.
   */
  private FragmentNewSettingsBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView btnBack, @NonNull ConstraintLayout cacheLayout,
      @NonNull TextView cacheTitle, @NonNull TextView cacheValue, @NonNull TextView favoriteItem,
      @NonNull ConstraintLayout favoriteLayout, @NonNull TextView historyItem,
      @NonNull ConstraintLayout historyLayout, @NonNull TextView langItem,
      @NonNull ConstraintLayout langLayout, @NonNull ConstraintLayout layoutPrivacy,
      @NonNull ConstraintLayout layoutRate, @NonNull ConstraintLayout layoutShare,
      @NonNull ConstraintLayout layoutTerms, @NonNull ConstraintLayout layoutWebsite,
      @NonNull TextView privacyTitle, @NonNull TextView pushItem, @NonNull SwitchCompat pushSwitch,
      @NonNull ImageView pushSwitchBackground, @NonNull TextView rateTitle,
      @NonNull TextView shareTitle, @NonNull TextView termsTitle,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvFavorite,
      @NonNull TextView tvHistory, @NonNull TextView tvLanguage, @NonNull TextView tvTitle,
      @NonNull TextView websiteTitle) {
    // Each field is final and assigned once, so a binding always refers to the views found by the
    // bind call that created it.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cacheLayout = cacheLayout;
    this.cacheTitle = cacheTitle;
    this.cacheValue = cacheValue;
    this.favoriteItem = favoriteItem;
    this.favoriteLayout = favoriteLayout;
    this.historyItem = historyItem;
    this.historyLayout = historyLayout;
    this.langItem = langItem;
    this.langLayout = langLayout;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutRate = layoutRate;
    this.layoutShare = layoutShare;
    this.layoutTerms = layoutTerms;
    this.layoutWebsite = layoutWebsite;
    this.privacyTitle = privacyTitle;
    this.pushItem = pushItem;
    this.pushSwitch = pushSwitch;
    this.pushSwitchBackground = pushSwitchBackground;
    this.rateTitle = rateTitle;
    this.shareTitle = shareTitle;
    this.termsTitle = termsTitle;
    this.toolbar = toolbar;
    this.tvFavorite = tvFavorite;
    this.tvHistory = tvHistory;
    this.tvLanguage = tvLanguage;
    this.tvTitle = tvTitle;
    this.websiteTitle = websiteTitle;
  }

  /**
   * Returns the ScrollView given to bind; this is the view to attach, since the fields only point
   * into its tree.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, no layout params come from one and
   * nothing is attached.
   */
  @NonNull
  public static FragmentNewSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root rather than the parent; the
    // parent only supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_new_settings, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewSettingsBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup; after a break it is the first id that was not found.
    int id;
    // Labeled block: each failed lookup breaks out of it and skips the constructor call, so the
    // code after the block runs only on failure.
    missingId: {
      id = R.id.btnBack;
      // The result is cast to the variable's type on assignment, so a view with this id but of
      // another class throws ClassCastException instead of breaking.
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Field names follow the ids in camelCase, so cache_title becomes cacheTitle while
      // cacheLayout keeps its name; use this to map a field back to its id in the layout.
      id = R.id.cacheLayout;
      ConstraintLayout cacheLayout = ViewBindings.findChildViewById(rootView, id);
      if (cacheLayout == null) {
        break missingId;
      }

      id = R.id.cache_title;
      TextView cacheTitle = ViewBindings.findChildViewById(rootView, id);
      if (cacheTitle == null) {
        break missingId;
      }

      id = R.id.cache_value;
      TextView cacheValue = ViewBindings.findChildViewById(rootView, id);
      if (cacheValue == null) {
        break missingId;
      }

      id = R.id.favorite_item;
      TextView favoriteItem = ViewBindings.findChildViewById(rootView, id);
      if (favoriteItem == null) {
        break missingId;
      }

      id = R.id.favoriteLayout;
      ConstraintLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.history_item;
      TextView historyItem = ViewBindings.findChildViewById(rootView, id);
      if (historyItem == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      ConstraintLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.lang_item;
      TextView langItem = ViewBindings.findChildViewById(rootView, id);
      if (langItem == null) {
        break missingId;
      }

      id = R.id.langLayout;
      ConstraintLayout langLayout = ViewBindings.findChildViewById(rootView, id);
      if (langLayout == null) {
        break missingId;
      }

      id = R.id.layoutPrivacy;
      ConstraintLayout layoutPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacy == null) {
        break missingId;
      }

      id = R.id.layoutRate;
      ConstraintLayout layoutRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutRate == null) {
        break missingId;
      }

      id = R.id.layoutShare;
      ConstraintLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layoutTerms;
      ConstraintLayout layoutTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerms == null) {
        break missingId;
      }

      id = R.id.layoutWebsite;
      ConstraintLayout layoutWebsite = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebsite == null) {
        break missingId;
      }

      id = R.id.privacy_title;
      TextView privacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (privacyTitle == null) {
        break missingId;
      }

      id = R.id.push_item;
      TextView pushItem = ViewBindings.findChildViewById(rootView, id);
      if (pushItem == null) {
        break missingId;
      }

      // push_switch is a SwitchCompat and pushSwitchBackground is a separate ImageView; both must
      // be present, each under its own id.
      id = R.id.push_switch;
      SwitchCompat pushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushSwitch == null) {
        break missingId;
      }

      id = R.id.pushSwitchBackground;
      ImageView pushSwitchBackground = ViewBindings.findChildViewById(rootView, id);
      if (pushSwitchBackground == null) {
        break missingId;
      }

      id = R.id.rate_title;
      TextView rateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateTitle == null) {
        break missingId;
      }

      id = R.id.share_title;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.terms_title;
      TextView termsTitle = ViewBindings.findChildViewById(rootView, id);
      if (termsTitle == null) {
        break missingId;
      }

      // R.id.btnBack, R.id.toolbar and R.id.tvTitle are also looked up by ActivitySearchBinding,
      // so each of the two layouts must declare its own views with these ids.
      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // tvFavorite, tvHistory and tvLanguage are views separate from favoriteItem, historyItem and
      // langItem, which were looked up earlier under their own ids.
      id = R.id.tvFavorite;
      TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.website_title;
      TextView websiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (websiteTitle == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null; the root is cast to ScrollView only
      // here, after the children were found.
      return new FragmentNewSettingsBinding((ScrollView) rootView, btnBack, cacheLayout, cacheTitle,
          cacheValue, favoriteItem, favoriteLayout, historyItem, historyLayout, langItem,
          langLayout, layoutPrivacy, layoutRate, layoutShare, layoutTerms, layoutWebsite,
          privacyTitle, pushItem, pushSwitch, pushSwitchBackground, rateTitle, shareTitle,
          termsTitle, toolbar, tvFavorite, tvHistory, tvLanguage, tvTitle, websiteTitle);
    }
    // Example: if cacheLayout is absent, btnBack is found, the second lookup breaks with id at
    // R.id.cacheLayout, the remaining 26 lookups never run, and the message names that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never receive a partly bound instance; the failure shows up as an unchecked
    // exception at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
