/*
 * Wraps the view tree of the fragment_detail layout in an object whose public final fields hold
 * its child views, so callers reach them without repeated lookups. Control enters through either
 * inflate overload, which inflates the layout and passes its root to bind, or through bind
 * directly with a root inflated elsewhere. bind looks up each required ID in a fixed order and
 * either builds the binding through the private constructor or throws NullPointerException naming
 * the first ID it could not find. The nested TaboolaBinding is built from its own sub-view during
 * the same pass, and the root must be a CoordinatorLayout.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.leckertagesrezepte.R;
import com.cyrolio.leckertagesrezepte.view.NutritionInfoRecyclerView;
import com.cyrolio.leckertagesrezepte.view.RecipeInstructionsRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melsalix.adIntegration.MelsalixAdView;

/**
 * Once an instance exists, every field below refers to a view from the same inflated tree, so the
 * fields stay valid only as long as that tree is the one on screen.
 */
public final class FragmentDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutDetails;

  @NonNull
  public final MaterialToolbar baseFragmentToolbar;

  @NonNull
  public final TextView btnPrint;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayoutDetails;

  /**
   * Not found by ID lookup: bind assigns the root view itself here, so this field and getRoot()
   * return the identical CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinaotrLayoutDetail;

  @NonNull
  public final TextView detailAddToShoppingList;

  @NonNull
  public final ImageView detailBorder;

  /**
   * The three MelsalixAdView fields share a type and differ only by the ID bind used to find them,
   * so mixing them up in a change would still compile.
   */
  @NonNull
  public final MelsalixAdView detailFrameLayoutAdBelowRecommendations;

  @NonNull
  public final MelsalixAdView detailFrameLayoutAdBelowSentToBring;

  @NonNull
  public final MelsalixAdView detailFrameLayoutAdBelowTeaser;

  @NonNull
  public final RecyclerView detailIngredients;

  @NonNull
  public final RecipeInstructionsRecyclerView detailInstructions;

  @NonNull
  public final ImageView detailMinus;

  @NonNull
  public final NutritionInfoRecyclerView detailNutritionInfo;

  @NonNull
  public final TextView detailNutritionInfoHeader;

  @NonNull
  public final TextView detailNutritionInfoPersons;

  @NonNull
  public final ImageView detailPlus;

  @NonNull
  public final TextView detailPreparationDifficulty;

  /**
   * The three numbered hat views are separate ImageViews found by separate IDs ending in _1, _2
   * and _3; nothing in this class groups them into a list.
   */
  @NonNull
  public final ImageView detailPreparationDifficultyKitchenHat1;

  @NonNull
  public final ImageView detailPreparationDifficultyKitchenHat2;

  @NonNull
  public final ImageView detailPreparationDifficultyKitchenHat3;

  @NonNull
  public final LinearLayout detailPreparationDifficultyLayout;

  @NonNull
  public final TextView detailPreparationHeader;

  @NonNull
  public final TextView detailPreparationTime;

  @NonNull
  public final ImageView detailRecipeImage;

  @NonNull
  public final TextView detailRecipeTitlePdf;

  @NonNull
  public final RecyclerView detailRecommendedRecipes;

  @NonNull
  public final TextView detailRecommendedRecipesHeader;

  @NonNull
  public final TextView detailSentToBring;

  @NonNull
  public final TextView detailServingFur;

  @NonNull
  public final RelativeLayout detailServingLayout;

  @NonNull
  public final TextView detailServingNumberOfPortions;

  @NonNull
  public final TextView detailServingUnits;

  /**
   * Holds a nested binding object rather than a view. bind finds the detail_taboola_widget view
   * and passes it to TaboolaBinding.bind to produce this value.
   */
  @NonNull
  public final TaboolaBinding detailTaboolaWidget;

  @NonNull
  public final TextView detailTeaser;

  /**
   * A NestedScrollView, so the views it contains may extend past the visible height and scroll
   * inside it.
   */
  @NonNull
  public final NestedScrollView printArea;

  @NonNull
  public final ImageView toolbarBackground;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument. The argument order must match the call at the end of bind. Many neighbouring
   * parameters share a type (TextView, ImageView, MelsalixAdView), so swapping two of them would
   * still compile but bind the wrong views.
   */
  private FragmentDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayoutDetails, @NonNull MaterialToolbar baseFragmentToolbar,
      @NonNull TextView btnPrint, @NonNull CollapsingToolbarLayout collapsingToolbarLayoutDetails,
      @NonNull CoordinatorLayout coordinaotrLayoutDetail, @NonNull TextView detailAddToShoppingList,
      @NonNull ImageView detailBorder,
      @NonNull MelsalixAdView detailFrameLayoutAdBelowRecommendations,
      @NonNull MelsalixAdView detailFrameLayoutAdBelowSentToBring,
      @NonNull MelsalixAdView detailFrameLayoutAdBelowTeaser, @NonNull RecyclerView detailIngredients,
      @NonNull RecipeInstructionsRecyclerView detailInstructions, @NonNull ImageView detailMinus,
      @NonNull NutritionInfoRecyclerView detailNutritionInfo,
      @NonNull TextView detailNutritionInfoHeader, @NonNull TextView detailNutritionInfoPersons,
      @NonNull ImageView detailPlus, @NonNull TextView detailPreparationDifficulty,
      @NonNull ImageView detailPreparationDifficultyKitchenHat1,
      @NonNull ImageView detailPreparationDifficultyKitchenHat2,
      @NonNull ImageView detailPreparationDifficultyKitchenHat3,
      @NonNull LinearLayout detailPreparationDifficultyLayout,
      @NonNull TextView detailPreparationHeader, @NonNull TextView detailPreparationTime,
      @NonNull ImageView detailRecipeImage, @NonNull TextView detailRecipeTitlePdf,
      @NonNull RecyclerView detailRecommendedRecipes,
      @NonNull TextView detailRecommendedRecipesHeader, @NonNull TextView detailSentToBring,
      @NonNull TextView detailServingFur, @NonNull RelativeLayout detailServingLayout,
      @NonNull TextView detailServingNumberOfPortions, @NonNull TextView detailServingUnits,
      @NonNull TaboolaBinding detailTaboolaWidget, @NonNull TextView detailTeaser,
      @NonNull NestedScrollView printArea, @NonNull ImageView toolbarBackground) {
    // Assignment only, with no checks of its own. The non-null guarantee comes from bind, which
    // calls this constructor just after every lookup has succeeded.
    this.rootView = rootView;
    this.appBarLayoutDetails = appBarLayoutDetails;
    this.baseFragmentToolbar = baseFragmentToolbar;
    this.btnPrint = btnPrint;
    this.collapsingToolbarLayoutDetails = collapsingToolbarLayoutDetails;
    this.coordinaotrLayoutDetail = coordinaotrLayoutDetail;
    this.detailAddToShoppingList = detailAddToShoppingList;
    this.detailBorder = detailBorder;
    this.detailFrameLayoutAdBelowRecommendations = detailFrameLayoutAdBelowRecommendations;
    this.detailFrameLayoutAdBelowSentToBring = detailFrameLayoutAdBelowSentToBring;
    this.detailFrameLayoutAdBelowTeaser = detailFrameLayoutAdBelowTeaser;
    this.detailIngredients = detailIngredients;
    this.detailInstructions = detailInstructions;
    this.detailMinus = detailMinus;
    this.detailNutritionInfo = detailNutritionInfo;
    this.detailNutritionInfoHeader = detailNutritionInfoHeader;
    this.detailNutritionInfoPersons = detailNutritionInfoPersons;
    this.detailPlus = detailPlus;
    this.detailPreparationDifficulty = detailPreparationDifficulty;
    this.detailPreparationDifficultyKitchenHat1 = detailPreparationDifficultyKitchenHat1;
    this.detailPreparationDifficultyKitchenHat2 = detailPreparationDifficultyKitchenHat2;
    this.detailPreparationDifficultyKitchenHat3 = detailPreparationDifficultyKitchenHat3;
    this.detailPreparationDifficultyLayout = detailPreparationDifficultyLayout;
    this.detailPreparationHeader = detailPreparationHeader;
    this.detailPreparationTime = detailPreparationTime;
    this.detailRecipeImage = detailRecipeImage;
    this.detailRecipeTitlePdf = detailRecipeTitlePdf;
    this.detailRecommendedRecipes = detailRecommendedRecipes;
    this.detailRecommendedRecipesHeader = detailRecommendedRecipesHeader;
    this.detailSentToBring = detailSentToBring;
    this.detailServingFur = detailServingFur;
    this.detailServingLayout = detailServingLayout;
    this.detailServingNumberOfPortions = detailServingNumberOfPortions;
    this.detailServingUnits = detailServingUnits;
    this.detailTaboolaWidget = detailTaboolaWidget;
    this.detailTeaser = detailTeaser;
    this.printArea = printArea;
    this.toolbarBackground = toolbarBackground;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root that was handed to bind, which satisfies the ViewBinding contract; inflate
    // callers use it as the view to display.
    return rootView;
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller must put the returned root into a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can still build layout params
    // from it while the adding happens below. This keeps one code path that leads to bind whatever
    // the flag is.
    View root = inflater.inflate(R.layout.fragment_detail, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view is reported with the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Each failed lookup breaks out of this block. The success path returns from inside it, so the
    // code after the block runs only when a view is missing.
    missingId: {
      id = R.id.app_bar_layout_details;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // ID. For example, if btn_print is absent, the break happens with id set to R.id.btn_print,
      // and the earlier two lookups have already succeeded.
      AppBarLayout appBarLayoutDetails = rootView.findViewById(id);
      if (appBarLayoutDetails == null) {
        break missingId;
      }

      id = R.id.base_fragment_toolbar;
      MaterialToolbar baseFragmentToolbar = rootView.findViewById(id);
      if (baseFragmentToolbar == null) {
        break missingId;
      }

      id = R.id.btn_print;
      TextView btnPrint = rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout_details;
      CollapsingToolbarLayout collapsingToolbarLayoutDetails = rootView.findViewById(id);
      if (collapsingToolbarLayoutDetails == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is cast directly, which throws
      // ClassCastException if the layout root is not a CoordinatorLayout.
      CoordinatorLayout coordinaotrLayoutDetail = (CoordinatorLayout) rootView;

      id = R.id.detail_add_to_shopping_list;
      TextView detailAddToShoppingList = rootView.findViewById(id);
      if (detailAddToShoppingList == null) {
        break missingId;
      }

      id = R.id.detail_border;
      ImageView detailBorder = rootView.findViewById(id);
      if (detailBorder == null) {
        break missingId;
      }

      id = R.id.detail_frame_layout_ad_below_recommendations;
      MelsalixAdView detailFrameLayoutAdBelowRecommendations = rootView.findViewById(id);
      if (detailFrameLayoutAdBelowRecommendations == null) {
        break missingId;
      }

      id = R.id.detail_frame_layout_ad_below_sent_to_bring;
      MelsalixAdView detailFrameLayoutAdBelowSentToBring = rootView.findViewById(id);
      if (detailFrameLayoutAdBelowSentToBring == null) {
        break missingId;
      }

      id = R.id.detail_frame_layout_ad_below_teaser;
      MelsalixAdView detailFrameLayoutAdBelowTeaser = rootView.findViewById(id);
      if (detailFrameLayoutAdBelowTeaser == null) {
        break missingId;
      }

      id = R.id.detail_ingredients;
      RecyclerView detailIngredients = rootView.findViewById(id);
      if (detailIngredients == null) {
        break missingId;
      }

      id = R.id.detail_instructions;
      RecipeInstructionsRecyclerView detailInstructions = rootView.findViewById(id);
      if (detailInstructions == null) {
        break missingId;
      }

      id = R.id.detail_minus;
      ImageView detailMinus = rootView.findViewById(id);
      if (detailMinus == null) {
        break missingId;
      }

      id = R.id.detail_nutrition_info;
      NutritionInfoRecyclerView detailNutritionInfo = rootView.findViewById(id);
      if (detailNutritionInfo == null) {
        break missingId;
      }

      id = R.id.detail_nutrition_info_header;
      TextView detailNutritionInfoHeader = rootView.findViewById(id);
      if (detailNutritionInfoHeader == null) {
        break missingId;
      }

      id = R.id.detail_nutrition_info_persons;
      TextView detailNutritionInfoPersons = rootView.findViewById(id);
      if (detailNutritionInfoPersons == null) {
        break missingId;
      }

      id = R.id.detail_plus;
      ImageView detailPlus = rootView.findViewById(id);
      if (detailPlus == null) {
        break missingId;
      }

      id = R.id.detail_preparation_difficulty;
      TextView detailPreparationDifficulty = rootView.findViewById(id);
      if (detailPreparationDifficulty == null) {
        break missingId;
      }

      id = R.id.detail_preparation_difficulty_kitchen_hat_1;
      ImageView detailPreparationDifficultyKitchenHat1 = rootView.findViewById(id);
      if (detailPreparationDifficultyKitchenHat1 == null) {
        break missingId;
      }

      id = R.id.detail_preparation_difficulty_kitchen_hat_2;
      ImageView detailPreparationDifficultyKitchenHat2 = rootView.findViewById(id);
      if (detailPreparationDifficultyKitchenHat2 == null) {
        break missingId;
      }

      id = R.id.detail_preparation_difficulty_kitchen_hat_3;
      ImageView detailPreparationDifficultyKitchenHat3 = rootView.findViewById(id);
      if (detailPreparationDifficultyKitchenHat3 == null) {
        break missingId;
      }

      id = R.id.detail_preparation_difficulty_layout;
      LinearLayout detailPreparationDifficultyLayout = rootView.findViewById(id);
      if (detailPreparationDifficultyLayout == null) {
        break missingId;
      }

      id = R.id.detail_preparation_header;
      TextView detailPreparationHeader = rootView.findViewById(id);
      if (detailPreparationHeader == null) {
        break missingId;
      }

      id = R.id.detail_preparation_time;
      TextView detailPreparationTime = rootView.findViewById(id);
      if (detailPreparationTime == null) {
        break missingId;
      }

      id = R.id.detail_recipe_image;
      ImageView detailRecipeImage = rootView.findViewById(id);
      if (detailRecipeImage == null) {
        break missingId;
      }

      id = R.id.detail_recipe_title_pdf;
      TextView detailRecipeTitlePdf = rootView.findViewById(id);
      if (detailRecipeTitlePdf == null) {
        break missingId;
      }

      id = R.id.detail_recommended_recipes;
      RecyclerView detailRecommendedRecipes = rootView.findViewById(id);
      if (detailRecommendedRecipes == null) {
        break missingId;
      }

      id = R.id.detail_recommended_recipes_header;
      TextView detailRecommendedRecipesHeader = rootView.findViewById(id);
      if (detailRecommendedRecipesHeader == null) {
        break missingId;
      }

      id = R.id.detail_sent_to_bring;
      TextView detailSentToBring = rootView.findViewById(id);
      if (detailSentToBring == null) {
        break missingId;
      }

      id = R.id.detail_serving_fur;
      TextView detailServingFur = rootView.findViewById(id);
      if (detailServingFur == null) {
        break missingId;
      }

      id = R.id.detail_serving_layout;
      RelativeLayout detailServingLayout = rootView.findViewById(id);
      if (detailServingLayout == null) {
        break missingId;
      }

      id = R.id.detail_serving_number_of_portions;
      TextView detailServingNumberOfPortions = rootView.findViewById(id);
      if (detailServingNumberOfPortions == null) {
        break missingId;
      }

      id = R.id.detail_serving_units;
      TextView detailServingUnits = rootView.findViewById(id);
      if (detailServingUnits == null) {
        break missingId;
      }

      id = R.id.detail_taboola_widget;
      // Found as a plain View because it is handed to TaboolaBinding.bind instead of being stored.
      // Any further lookups inside that view are checked there, not against this method's id.
      View detailTaboolaWidget = rootView.findViewById(id);
      if (detailTaboolaWidget == null) {
        break missingId;
      }
      TaboolaBinding binding_detailTaboolaWidget = TaboolaBinding.bind(detailTaboolaWidget);

      id = R.id.detail_teaser;
      TextView detailTeaser = rootView.findViewById(id);
      if (detailTeaser == null) {
        break missingId;
      }

      id = R.id.print_area;
      NestedScrollView printArea = rootView.findViewById(id);
      if (printArea == null) {
        break missingId;
      }

      id = R.id.toolbar_background;
      ImageView toolbarBackground = rootView.findViewById(id);
      if (toolbarBackground == null) {
        break missingId;
      }

      // The argument order must line up with the constructor parameters. rootView is cast again
      // here, which yields the same object already stored in coordinaotrLayoutDetail.
      return new FragmentDetailBinding((CoordinatorLayout) rootView, appBarLayoutDetails,
          baseFragmentToolbar, btnPrint, collapsingToolbarLayoutDetails, coordinaotrLayoutDetail,
          detailAddToShoppingList, detailBorder, detailFrameLayoutAdBelowRecommendations,
          detailFrameLayoutAdBelowSentToBring, detailFrameLayoutAdBelowTeaser, detailIngredients,
          detailInstructions, detailMinus, detailNutritionInfo, detailNutritionInfoHeader,
          detailNutritionInfoPersons, detailPlus, detailPreparationDifficulty,
          detailPreparationDifficultyKitchenHat1, detailPreparationDifficultyKitchenHat2,
          detailPreparationDifficultyKitchenHat3, detailPreparationDifficultyLayout,
          detailPreparationHeader, detailPreparationTime, detailRecipeImage, detailRecipeTitlePdf,
          detailRecommendedRecipes, detailRecommendedRecipesHeader, detailSentToBring,
          detailServingFur, detailServingLayout, detailServingNumberOfPortions, detailServingUnits,
          binding_detailTaboolaWidget, detailTeaser, printArea, toolbarBackground);
    }
    // Converts the numeric ID into its full resource name for the message, e.g.
    // "com.cyrolio.leckertagesrezepte:id/btn_print".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure type is NullPointerException, so callers of inflate and bind see that exception,
    // not a resource error, when the layout lacks a required ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
