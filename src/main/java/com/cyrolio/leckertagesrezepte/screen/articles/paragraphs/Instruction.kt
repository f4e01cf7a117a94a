package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

/**
 * One preparation step. The name mirrors domain.Instruction and is empty for article recipes.
 */
data class Instruction(
    val name: String,
    val text: String,
)
