package com.cyrolio.leckertagesrezepte.domain

/** A group of instruction steps under a headline. */
data class InstructionGroup(
    val name: String,
    val elements: List<Instruction>,
)
