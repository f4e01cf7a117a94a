/*
 * Supplies exactly two fixed pages to a ViewPager2 and calls track for each page it creates. Sort
 * requests go only to the all-recipes fragment.
 */
package com.cyrolio.leckertagesrezepte.screen.favoritesscreen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Adapter for the ViewPager which is controlled by [FavoritesFragment]
 */
class FavoritesPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val favoritesAllRecipesFragment: FavoritesAllRecipesFragment,
    private val favoritesCookbooksFragment: FavoritesCookbooksFragment,
    val track: ((Int) -> Unit)) : FragmentStateAdapter(fragmentActivity)
{
    override fun getItemCount(): Int = 2

    fun sort(type: Int) {
        favoritesAllRecipesFragment.sort(type)
    }

    override fun createFragment(position: Int): Fragment {

        track(position)

        // Returns the instances passed in rather than new ones; any position beyond 1 falls back
        // to the all-recipes page.
        return when (position) {
            0 -> favoritesAllRecipesFragment
            1 -> favoritesCookbooksFragment
            else -> favoritesAllRecipesFragment
        }
    }
}
