/*
 * Shortcuts that let a BaseFragment ask its hosting MainActivity to show an article, start the
 * cookbook screen or pop fragments.
 */
package com.cyrolio.leckertagesrezepte.screen

import com.cyrolio.leckertagesrezepte.base.BaseFragment
import com.cyrolio.leckertagesrezepte.domain.RecipeSummary

/**
 * Like the other two, this throws when the fragment is detached or its host is not a MainActivity.
 */
fun BaseFragment.showArticle(recipe: RecipeSummary, tab: MainActivity.Tab) =
    requireMainActivity().showArticle(recipe, tab)

fun BaseFragment.startCookbookActivity(recipe: RecipeSummary) =
    requireMainActivity().startCookbookActivity(recipe)

fun BaseFragment.popFragments() = requireMainActivity().popFragments()
