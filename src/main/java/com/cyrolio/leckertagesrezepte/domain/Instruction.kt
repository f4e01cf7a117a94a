package com.cyrolio.leckertagesrezepte.domain

/** A single instruction step. */
data class Instruction(
    val name: String,
    val instruction: String,
)
