package com.cyrolio.leckertagesrezepte.screen.cookbook

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.base.BaseActivity

import java.io.Serializable

class CookBookActivity : BaseActivity() {

    companion object {
        const val EXTRA_RECIPE_ID = "recipe_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cookbook)

        // recipeId is null when the caller sent no extra; the fragment then finds no recipe.
        // The newer CookbooksOfRecipeFragment is hosted here (it finishes through finishActivity).
        val recipeId = intent.getStringExtra(EXTRA_RECIPE_ID)
        val cookBookFragment = CookbooksOfRecipeFragment()
        cookBookFragment.arguments = CookbooksOfRecipeFragment.createArguments(recipeId ?: "")

        supportFragmentManager.beginTransaction().replace(R.id.activity_cookbook_frame_layout,
                cookBookFragment).commit()
    }

    fun finishActivity(isFavorite: Boolean?) {
        val resultIntent = Intent()
        // The cast selects the Serializable overload, so a null isFavorite is still stored under
        // "is_favorite".
        resultIntent.putExtra("is_favorite", isFavorite as Serializable?)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }
}
