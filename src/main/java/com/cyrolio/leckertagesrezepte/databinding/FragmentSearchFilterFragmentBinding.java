/*
 * Binds the search filter layout, a LinearLayout root holding one check box, sixteen chips, two
 * sliders and two caption texts, to typed final fields. A caller either inflates the layout
 * through one of the two inflate methods, which both end in bind, or hands an already inflated
 * root straight to bind. bind looks up the twenty-one children by id in a fixed order and builds
 * the object only when all of them are found, so callers can use any field without a null check.
 * The first id that cannot be found ends the lookups with a NullPointerException naming that
 * resource.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrolio.leckertagesrezepte.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.slider.Slider;

public final class FragmentSearchFilterFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts whatever view it receives to LinearLayout, so a layout
   * with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only check box in the layout and the first view bind looks up, so its absence is the one
   * reported even when later views are missing too.
   */
  @NonNull
  public final CheckBox appearedInPrint;

  /**
   * Seven category chips, categoryAny among them, looked up in the order they are declared. Field
   * names drop the underscores of their ids, so category_MAIN_DISH becomes categoryMAINDISH.
   */
  @NonNull
  public final Chip categoryAPPETISER;

  @NonNull
  public final Chip categoryAny;

  @NonNull
  public final Chip categoryBEVERAGE;

  @NonNull
  public final Chip categoryDESSERT;

  @NonNull
  public final Chip categoryMAINDISH;

  @NonNull
  public final Chip categoryPASTRY;

  @NonNull
  public final Chip categorySNACKS;

  /**
   * Three order-by chips, stored as plain fields. This class links them in no way and reads or
   * sets no checked state, so any choice between them is made outside the binding.
   */
  @NonNull
  public final Chip orderByPublication;

  @NonNull
  public final Chip orderByRatings;

  @NonNull
  public final Chip orderByScore;

  /**
   * Six dietary hint chips bound from ids such as search_dietary_hint_GLUTEN_FREE. The underscores
   * after the prefix are dropped in the field names, for example searchDietaryHintGLUTENFREE.
   */
  @NonNull
  public final Chip searchDietaryHintGLUTENFREE;

  @NonNull
  public final Chip searchDietaryHintLACTOSEFREE;

  @NonNull
  public final Chip searchDietaryHintLOWCARB;

  @NonNull
  public final Chip searchDietaryHintSUGARFREE;

  @NonNull
  public final Chip searchDietaryHintVEGAN;

  @NonNull
  public final Chip searchDietaryHintVEGETARIAN;

  /**
   * Each slider is looked up just before its caption TextView. The two are separate lookups, so
   * either one can be the missing view reported. The binding holds only references; slider ranges
   * and caption texts come from the layout or from the caller.
   */
  @NonNull
  public final Slider searchMaxCalories;

  @NonNull
  public final TextView searchMaxCaloriesSectionCaption;

  @NonNull
  public final Slider searchMaxCookingTime;

  @NonNull
  public final TextView searchMaxCookingTimeSectionCaption;

  /**
   * Private, so an instance can only be obtained through bind, which passes views it has already
   * checked for null. Sixteen parameters share the Chip type, so arguments given in the wrong
   * order still compile but bind the wrong chips. Keep this list aligned with the argument list at
   * the end of bind.
   */
  private FragmentSearchFilterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox appearedInPrint, @NonNull Chip categoryAPPETISER,
      @NonNull Chip categoryAny, @NonNull Chip categoryBEVERAGE, @NonNull Chip categoryDESSERT,
      @NonNull Chip categoryMAINDISH, @NonNull Chip categoryPASTRY, @NonNull Chip categorySNACKS,
      @NonNull Chip orderByPublication, @NonNull Chip orderByRatings, @NonNull Chip orderByScore,
      @NonNull Chip searchDietaryHintGLUTENFREE, @NonNull Chip searchDietaryHintLACTOSEFREE,
      @NonNull Chip searchDietaryHintLOWCARB, @NonNull Chip searchDietaryHintSUGARFREE,
      @NonNull Chip searchDietaryHintVEGAN, @NonNull Chip searchDietaryHintVEGETARIAN,
      @NonNull Slider searchMaxCalories, @NonNull TextView searchMaxCaloriesSectionCaption,
      @NonNull Slider searchMaxCookingTime, @NonNull TextView searchMaxCookingTimeSectionCaption) {
    // Plain reference assignments; no view is read or changed here.
    this.rootView = rootView;
    this.appearedInPrint = appearedInPrint;
    this.categoryAPPETISER = categoryAPPETISER;
    this.categoryAny = categoryAny;
    this.categoryBEVERAGE = categoryBEVERAGE;
    this.categoryDESSERT = categoryDESSERT;
    this.categoryMAINDISH = categoryMAINDISH;
    this.categoryPASTRY = categoryPASTRY;
    this.categorySNACKS = categorySNACKS;
    this.orderByPublication = orderByPublication;
    this.orderByRatings = orderByRatings;
    this.orderByScore = orderByScore;
    this.searchDietaryHintGLUTENFREE = searchDietaryHintGLUTENFREE;
    this.searchDietaryHintLACTOSEFREE = searchDietaryHintLACTOSEFREE;
    this.searchDietaryHintLOWCARB = searchDietaryHintLOWCARB;
    this.searchDietaryHintSUGARFREE = searchDietaryHintSUGARFREE;
    this.searchDietaryHintVEGAN = searchDietaryHintVEGAN;
    this.searchDietaryHintVEGETARIAN = searchDietaryHintVEGETARIAN;
    this.searchMaxCalories = searchMaxCalories;
    this.searchMaxCaloriesSectionCaption = searchMaxCaloriesSectionCaption;
    this.searchMaxCookingTime = searchMaxCookingTime;
    this.searchMaxCookingTimeSectionCaption = searchMaxCookingTimeSectionCaption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, typed more narrowly than the View the
    // ViewBinding interface declares.
    return rootView;
  }

  @NonNull
  public static FragmentSearchFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false. The root therefore gets no
    // layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives matching layout params. Attaching through the
    // inflater would return the parent rather than the layout root that bind needs, so attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.fragment_search_filter_fragment, parent, false);
    // The parent is dereferenced only in this branch, so a non-null parent is required whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a view is missing, the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFilterFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Every lookup assigns id before it searches, so when the block is left early, id holds
    // exactly the view that failed. A full pass returns from inside the block and never reaches
    // the throw below.
    missingId: {
      id = R.id.appeared_in_print;
      // findChildViewById searches the views below the root and returns null rather than throwing
      // when nothing matches. That is why each result is tested before the next lookup.
      CheckBox appearedInPrint = ViewBindings.findChildViewById(rootView, id);
      if (appearedInPrint == null) {
        break missingId;
      }

      id = R.id.category_APPETISER;
      Chip categoryAPPETISER = ViewBindings.findChildViewById(rootView, id);
      if (categoryAPPETISER == null) {
        break missingId;
      }

      id = R.id.category_any;
      Chip categoryAny = ViewBindings.findChildViewById(rootView, id);
      if (categoryAny == null) {
        break missingId;
      }

      id = R.id.category_BEVERAGE;
      Chip categoryBEVERAGE = ViewBindings.findChildViewById(rootView, id);
      if (categoryBEVERAGE == null) {
        break missingId;
      }

      id = R.id.category_DESSERT;
      Chip categoryDESSERT = ViewBindings.findChildViewById(rootView, id);
      if (categoryDESSERT == null) {
        break missingId;
      }

      id = R.id.category_MAIN_DISH;
      Chip categoryMAINDISH = ViewBindings.findChildViewById(rootView, id);
      if (categoryMAINDISH == null) {
        break missingId;
      }

      id = R.id.category_PASTRY;
      Chip categoryPASTRY = ViewBindings.findChildViewById(rootView, id);
      if (categoryPASTRY == null) {
        break missingId;
      }

      id = R.id.category_SNACKS;
      Chip categorySNACKS = ViewBindings.findChildViewById(rootView, id);
      if (categorySNACKS == null) {
        break missingId;
      }

      id = R.id.order_by_publication;
      Chip orderByPublication = ViewBindings.findChildViewById(rootView, id);
      if (orderByPublication == null) {
        break missingId;
      }

      id = R.id.order_by_ratings;
      Chip orderByRatings = ViewBindings.findChildViewById(rootView, id);
      if (orderByRatings == null) {
        break missingId;
      }

      id = R.id.order_by_score;
      Chip orderByScore = ViewBindings.findChildViewById(rootView, id);
      if (orderByScore == null) {
        break missingId;
      }

      id = R.id.search_dietary_hint_GLUTEN_FREE;
      Chip searchDietaryHintGLUTENFREE = ViewBindings.findChildViewById(rootView, id);
      if (searchDietaryHintGLUTENFREE == null) {
        break missingId;
      }

      id = R.id.search_dietary_hint_LACTOSE_FREE;
      Chip searchDietaryHintLACTOSEFREE = ViewBindings.findChildViewById(rootView, id);
      if (searchDietaryHintLACTOSEFREE == null) {
        break missingId;
      }

      id = R.id.search_dietary_hint_LOW_CARB;
      Chip searchDietaryHintLOWCARB = ViewBindings.findChildViewById(rootView, id);
      if (searchDietaryHintLOWCARB == null) {
        break missingId;
      }

      id = R.id.search_dietary_hint_SUGAR_FREE;
      Chip searchDietaryHintSUGARFREE = ViewBindings.findChildViewById(rootView, id);
      if (searchDietaryHintSUGARFREE == null) {
        break missingId;
      }

      id = R.id.search_dietary_hint_VEGAN;
      Chip searchDietaryHintVEGAN = ViewBindings.findChildViewById(rootView, id);
      if (searchDietaryHintVEGAN == null) {
        break missingId;
      }

      id = R.id.search_dietary_hint_VEGETARIAN;
      Chip searchDietaryHintVEGETARIAN = ViewBindings.findChildViewById(rootView, id);
      if (searchDietaryHintVEGETARIAN == null) {
        break missingId;
      }

      id = R.id.search_max_calories;
      Slider searchMaxCalories = ViewBindings.findChildViewById(rootView, id);
      if (searchMaxCalories == null) {
        break missingId;
      }

      id = R.id.search_max_calories_section_caption;
      TextView searchMaxCaloriesSectionCaption = ViewBindings.findChildViewById(rootView, id);
      if (searchMaxCaloriesSectionCaption == null) {
        break missingId;
      }

      id = R.id.search_max_cooking_time;
      Slider searchMaxCookingTime = ViewBindings.findChildViewById(rootView, id);
      if (searchMaxCookingTime == null) {
        break missingId;
      }

      id = R.id.search_max_cooking_time_section_caption;
      TextView searchMaxCookingTimeSectionCaption = ViewBindings.findChildViewById(rootView, id);
      if (searchMaxCookingTimeSectionCaption == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups have succeeded. The cast to LinearLayout is the
      // last check made.
      return new FragmentSearchFilterFragmentBinding((LinearLayout) rootView, appearedInPrint,
          categoryAPPETISER, categoryAny, categoryBEVERAGE, categoryDESSERT, categoryMAINDISH,
          categoryPASTRY, categorySNACKS, orderByPublication, orderByRatings, orderByScore,
          searchDietaryHintGLUTENFREE, searchDietaryHintLACTOSEFREE, searchDietaryHintLOWCARB,
          searchDietaryHintSUGARFREE, searchDietaryHintVEGAN, searchDietaryHintVEGETARIAN,
          searchMaxCalories, searchMaxCaloriesSectionCaption, searchMaxCookingTime,
          searchMaxCookingTimeSectionCaption);
    }
    // getResourceName turns the failed int id into its full resource name, for example one ending
    // in id/search_max_calories, so the message points to the layout entry instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
