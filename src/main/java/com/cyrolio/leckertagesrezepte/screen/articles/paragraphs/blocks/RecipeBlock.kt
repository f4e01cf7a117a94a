/*
 * Turns one recipe paragraph into a flat sequence of screen presentations: a
 * rating/time/difficulty intro with an optional ad, an ingredient heading, a person counter,
 * ingredient rows, numbered steps, and an ad followed by nutrition and diet hints. The ingredient
 * selection lives in a SharedState that the environment caches by class, so every block using the
 * same environment reads and writes one set. Person-count changes recompute the quantity scale
 * factor and ask the environment to redraw, which is expected to call presentations() again, where
 * ingredient rows are rebuilt from the current count and selection. The same definitions also feed
 * shopping-list export and a PDF recipe model.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks

import com.cyrolio.leckertagesrezepte.domain.Measure
import com.cyrolio.leckertagesrezepte.domain.Nutrition
import com.cyrolio.leckertagesrezepte.domain.Quantity
import com.cyrolio.leckertagesrezepte.domain.Serving
import com.cyrolio.leckertagesrezepte.domain.ShoppingItem
import com.cyrolio.leckertagesrezepte.domain.simplifyForDisplay
import com.cyrolio.leckertagesrezepte.domain.times
import com.cyrolio.leckertagesrezepte.domain.Instruction as DomainInstruction
import com.cyrolio.leckertagesrezepte.network.composer.extractDietaryHints
import com.cyrolio.leckertagesrezepte.screen.articles.RecipePdfGenerator
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Ingredient
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Instruction
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Interline
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.PersonCount
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presentation
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.RecipeMeta
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.AdvertisementPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.DietaryHintsPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.HorizontalLinePresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.IngredientPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.InstructionPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.InterlinePresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.NutritionPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.PersonCountPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.RecipeMetaPresenter
import com.cyrolio.leckertagesrezepte.util.StringUtils.concatenate
import com.cyrolio.next.client.getTotal
import com.cyrolio.next.client.RecipeParagraph
import com.cyrolio.utils.Option
import com.cyrolio.utils.StringUtils
import com.google.common.collect.ImmutableList

/**
 * Domain ingredient used only for the PDF export, kept apart from the paragraphs Ingredient that
 * backs on-screen rows.
 */
private typealias Item = com.cyrolio.leckertagesrezepte.domain.Ingredient

/**
 * mRootId prefixes every presentation identifier and every ingredient key, so keys such as
 * "$mRootId:ingr0" stay distinct across blocks that share one selection set.
 */
class RecipeBlock
    (private val mEnvironment: Block.Environment, private val mRootId: String, private val mParagraph: RecipeParagraph)
    : Block {

    // Fetched through mEnvironment.cache keyed by this class, so there is one instance per
    // environment; this block stores its ingredient key strings in it.
    class SharedState {
        val selectedIngredients = mutableSetOf<Any>()
    }

    // Zero when the serving or its quantity is missing, and zero turns off all scaling because
    // isScalable requires a positive base.
    private val mBaseCount = mParagraph.serving?.quantity ?: 0
    private var mScaledCount = mBaseCount
    // Base and scaled counts start equal, so needsScaling is false until the person count changes.
    private var mQuantityScale = Quantity.makeScaleFactor(mBaseCount, mScaledCount)

    private val mDietHints by lazy { mParagraph.extractDietaryHints().simplifyForDisplay() }

    // Lazy, so the upper ad slot is taken from the provider's next() once, on first access, and
    // reused by every later presentations() call; missing rating data falls back to 0.
    private val mIntro: List<Presentation<*>> by lazy {
        val rating = mEnvironment.article.pageMeta?.rating?.value ?: 0f
        val amount = mEnvironment.article.pageMeta?.rating?.count ?: 0
        // The recipe's total time is passed as the preparation value, while the idle time goes in
        // as cooking time.
        val preparationTime = mParagraph.cookingTime?.getTotal() ?: 0
        val cookingTime = mParagraph.cookingTime?.idle ?: 0
        val difficulty = mParagraph.difficultyText?.trim().orEmpty()

        ImmutableList.builder<Presentation<*>>().also { l ->
            val m = RecipeMeta(rating, amount, preparationTime, cookingTime, difficulty)
            l.add(RecipeMetaPresenter.present(m, "$mRootId.introduction-block"))

            // No ad entry is added when the environment has no cached AdSlotProvider or it returns
            // no slot.
            mEnvironment.cached(AdSlotProvider::class)?.next()?.also { slot ->
                l.add(AdvertisementPresenter.present(ImmutableList.of(slot), "$mRootId.upper-ad-slot"))
            }
        }
            .build()
    }

    private val mNutrition: List<Presentation<*>> by lazy {

        // A known unit maps to a fixed German label; an unparseable unit string such as "Glas"
        // becomes "Pro Glas:", and missing nutrition facts or unit give "".
        val portionDescription = mParagraph.nutritionFacts?.servingUnit?.
                let { u ->
                    when (Serving.Unit.parse(u)) {
                        Serving.Unit.PORTION -> "Pro Portion:"
                        Serving.Unit.PERSON -> "Pro Person:"
                        Serving.Unit.PIECE -> "Pro Stück:"
                        null -> "Pro $u:"
                    }
                } ?: ""

        val f = mParagraph.nutritionFacts
        // Missing nutrient values count as 0; with no nutrition facts at all Nutrition.empty is
        // used, which then fails the isNotEmpty check below.
        val nutrition = if (f != null){
            Nutrition(
                f.calories ?: 0,
                f.carbohydrate ?: 0,
                f.protein ?: 0,
                f.fat ?: 0,
                portionDescription
            )
        } else Nutrition.empty

        // The lower ad is added before the nutrition section and independently of it, so it
        // appears even when there is nothing to show below.
        ImmutableList.builder<Presentation<*>>().also { l ->
            mEnvironment.cached(AdSlotProvider::class)?.next()?.also { slot ->
                l.add(AdvertisementPresenter.present(ImmutableList.of(slot), "$mRootId.lower-ad-slot"))
            }

            // Tracks whether the "Ernährungsinfo" heading is still missing, so diet hints alone
            // get one heading and nutrition plus hints share a single one.
            var first = true
            if (nutrition.isNotEmpty) {
                l.addAll(separator("Ernährungsinfo", "$mRootId.nutrition.separator"))
                if (portionDescription.isNotEmpty()) {
                    l.add(InterlinePresenter.present(
                                Interline(Interline.SPECIAL, portionDescription, ""),
                                "$mRootId.nutrition.base"))
                }
                l.add(NutritionPresenter.present(nutrition, "$mRootId.nutrition.infos"))
                first = false
            }
            if (mDietHints.isNotEmpty) {
                if (first){
                    l.addAll(separator("Ernährungsinfo", "$mRootId.nutrition.separator"))
                }
                l.add(DietaryHintsPresenter.present(mDietHints, "$mRootId.dietary-hints"))
            }
        }
            .build()
    }

    // Steps from all groups are flattened and blank ones removed before indexing, so identifiers
    // and the later "Schritt" numbers have no gaps: steps "a", " ", "b" become instr0 "a" and
    // instr1 "b".
    private val mInstructions: ImmutableList<Presentation<Instruction>> by lazy {
        val instructions: Sequence<String> =
            mParagraph.instructionGroups
                ?.asSequence()
                ?.flatMap { (it.instructions ?: emptyList()).asSequence() }
                ?.map { it.step?.plain?.trim() ?: "" }
                ?.filter { it.isNotEmpty() }
                ?: emptySequence()

        instructions
            .mapIndexed { i, n -> Pair(i, n) }
            .map { (i, step) ->
                InstructionPresenter.present(
                    Instruction("", StringUtils.expandHtmlReferences(step)),
                    "$mRootId:instr$i")
            }
            .toList()
            .let { l -> ImmutableList.copyOf(l) }
    }

    // Null groups, null entries and nameless ingredients are dropped before indexing, so keys run
    // consecutively; being lazy, the keys stay the same for the block's lifetime, which keeps the
    // shared selection valid across redraws.
    private val mIngredientDefinitions:
            ImmutableList<Pair<String, RecipeParagraph.Ingredient>> by lazy {
        val selection = mutableListOf<Pair<String, RecipeParagraph.Ingredient>>()

        mParagraph.ingredientGroups
                ?.asSequence()
                ?.flatMap { (it?.ingredients ?: emptyList()).asSequence() }
                ?.filterNotNull()
                ?.filter { it.name != null }
                ?.mapIndexed { i, e -> Pair("$mRootId:ingr$i", e.cleanUp()) /* key, item */ }
                ?.toCollection(selection)

        ImmutableList.copyOf(selection)
    }

    // Bound once, so every PersonCount built by presentations() receives the same function objects
    // instead of fresh references on each call.
    private val personCountIncrementer = this::incrementPersonCount
    private val personCountDecrementer = this::decrementPersonCount
    private val personCountSetter = this::setPersonCount

    // Looks up the environment cache on every access and creates the SharedState only when none is
    // stored yet.
    private val sharedState: SharedState
        get() = mEnvironment.cache(SharedState::class) { SharedState() }

    val baseCount: Int get() = mBaseCount
    val scaledCount: Int get() = mScaledCount

    private val isScalable: Boolean get() = mBaseCount > 0
    // False when there is no base count or the count is unchanged; quantities are then used
    // exactly as parsed.
    private val needsScaling: Boolean get() = isScalable && mBaseCount != mScaledCount
    internal fun isSelected(key: Any): Boolean = sharedState.selectedIngredients.contains(key)
    private fun select(key: Any): Boolean = sharedState.selectedIngredients.add(key)
    private fun deselect(key: Any): Boolean = sharedState.selectedIngredients.remove(key)
    private val haveSelection: Boolean get() = sharedState.selectedIngredients.isNotEmpty()

    // Rebuilt on each presentations() call so rows reflect the current scale and selection; a row
    // is SELECTED when its key is in the set, UNSELECTED when some other key is, and INVISIBLE
    // when nothing is selected. An empty quantity turns the unit text into the plain quantity
    // string with no Measure.Display; otherwise the parsed value is multiplied by mQuantityScale
    // only when needsScaling holds.
    private fun deriveIngredients(): ImmutableList<Presentation<Ingredient>> =
        ImmutableList.copyOf(
            mIngredientDefinitions.asSequence().map { (key, item) ->
                val selection =
                    if (isSelected(key)) Ingredient.Selection.SELECTED
                    else if (haveSelection) Ingredient.Selection.UNSELECTED
                    else Ingredient.Selection.INVISIBLE
                val q = (item.quantity?.trim() ?: "")
                val quantity: String
                val units: Measure.Display?
                if (q.isEmpty()) {
                    units = null
                    quantity = StringUtils.normalizeWhitespace(concatenate(item.unit, item.unitSuffix))
                } else {
                    var m = Quantity(q).value
                    val s = Measure.Scale(concatenate(item.unit, item.unitSuffix))
                    if (!needsScaling)
                        units = Measure.Display(m, s)
                    else
                        units = Measure.Display(mQuantityScale * m, s)
                    quantity = ""
                }

                val i = Ingredient(
                    item.quantityPrefix,
                    units,
                    quantity,
                    item.prefix,
                    item.name,
                    item.suffix,
                    selection,
                    selectHandler(key))
                IngredientPresenter.present(i, key) }
                    .toList())

    // Toggles the key in the shared set and then redraws; because the set is shared, the change is
    // visible to every block in the same environment.
    private fun selectHandler(id: String): () -> Unit {
        return {
            if (isSelected(id))
                deselect(id)
            else
                select(id)
            mEnvironment.updateDisplay()
        }
    }

    // Returns a lazy sequence, so the filter, the scale factor and the selection are read when the
    // caller iterates, not when this method is called. Empty quantities become Measure.nil with
    // null quantity and scale; other quantities are scaled the same way as the on-screen rows.
    private fun listIngredients(filter: (String) -> Boolean): Sequence<ShoppingItem> {
        return mIngredientDefinitions
                .asSequence()
                .filter { (key, _) -> filter(key) }
                .map { (_, e) -> e }
                .map { e ->

                    val q = (e.quantity?.trim() ?: "")

                    // An empty string is still parsed here, but its result is discarded below
                    // whenever q is empty.
                    val scaledQuantity = Quantity(q).let { p -> if (!needsScaling) p else mQuantityScale * p }
                    val scale = if (q.isEmpty()) Measure.NIL else Measure.Scale(concatenate(e.unit, e.unitSuffix))
                    val measure = if (q.isEmpty()) Measure.nil else Measure(scaledQuantity.value, scale)

                    ShoppingItem(
                            0L,
                            measure.value,
                            measure.dimension,
                            if (q.isEmpty()) null else scaledQuantity,
                            if (q.isEmpty()) null else scale,
                            StringUtils.normalizeWhitespace(
                                    concatenate(
                                        e.prefix ?: "",
                                        e.name ?: "",
                                        e.suffix ?: "")),
                            false)
                }
    }

    // Only keys currently in the shared set pass the filter.
    fun listSelectedIngredients(): Sequence<ShoppingItem> {
        return listIngredients(this::isSelected)
    }

    @Suppress("unused")
    fun listAllIngredients(): Sequence<ShoppingItem> {
        return listIngredients { true }
    }

    // Adds every key of this block to the shared set and returns true if at least one was newly
    // added; it does not trigger a redraw itself.
    fun selectedAllIngredients() : Boolean {
        return sharedState.selectedIngredients.addAll(mIngredientDefinitions.map { (key, _) -> key } )
    }

    // Does nothing without a base count and stops at 255; the scale is recomputed before
    // updateDisplay so the redraw already sees the new factor.
    internal fun incrementPersonCount() {
        if (!isScalable) return
        if (mScaledCount >= 255) return
        mScaledCount += 1
        mQuantityScale = Quantity.makeScaleFactor(mBaseCount, mScaledCount)
        mIngredients = null
        mEnvironment.updateDisplay()
    }

    // Never goes below 1, which keeps the scale factor based on a positive count.
    internal fun decrementPersonCount() {
        if (!isScalable) return
        if (mScaledCount <= 1) return
        mScaledCount -= 1
        mQuantityScale = Quantity.makeScaleFactor(mBaseCount, mScaledCount)
        mIngredients = null
        mEnvironment.updateDisplay()
    }

    // Accepts only counts from 1 through 254 and skips the redraw when the count is unchanged.
    internal fun setPersonCount(count: Int) {
        if (!isScalable) return
        if (mScaledCount == count) return
        if (count < 1 || 255 <= count) return
        mScaledCount = count
        mQuantityScale = Quantity.makeScaleFactor(mBaseCount, mScaledCount)
        mIngredients = null
        mEnvironment.updateDisplay()
    }

    private var mIngredients: List<Ingredient>? = null

    // Wrapped in a one-element list so callers can pass it straight to addAll.
    private fun separator(title: String, id: String) =
        listOf(HorizontalLinePresenter.present(title, "$id.line"))

    // Order on screen: intro, ingredient heading, person counter, ingredient rows, numbered steps,
    // then the lower ad and nutrition section.
    override fun presentations(): Sequence<Presentation<*>> {
        val l = ImmutableList.builder<Presentation<*>>()

        l.addAll(mIntro)

        l.addAll(separator("Zutaten", "$mRootId:ingredients-block"))

        // The counter appears only when a serving with a positive quantity exists; its increment
        // or decrement callback is null at 255 or 1, so the control at that limit has no action,
        // and a missing unit is shown as "Portionen".
        val serving = mParagraph.serving
        if (serving != null && isScalable) {
            val spec = PersonCount(
                scaledCount,
                serving.servingUnit ?: "Portionen",
                if (!isScalable || scaledCount >= 255) null else personCountIncrementer,
                if (!isScalable || scaledCount <= 1) null else personCountDecrementer,
                if (!isScalable) null else personCountSetter

            )
            l.add(PersonCountPresenter.present(spec, "$mRootId:person-counter"))
        }

        l.addAll(deriveIngredients())

        // Each step is preceded by a line titled "Schritt n" with n counted from 1, whose
        // identifier is derived from the step's own identifier.
        mInstructions
                .forEachIndexed { i, p ->
                    l.add(HorizontalLinePresenter.present("Schritt ${1 + i}", "${p.identifier}.separator"))
                    l.add(p)
                }

        l.addAll(mNutrition)

        return l.build().asSequence()
    }

    /**
     * Convert to product that can be used by export.
     */
    fun toPdfRecipe(title: String = ""): RecipePdfGenerator.Recipe {

        // Uses every ingredient definition, not only the selected ones; each text field is trimmed
        // and HTML references expanded, missing fields become "", quantities get the same scaling
        // as on screen, and entries whose ingredient text ends up empty are dropped.
        val ib = ImmutableList.builder<Item>()
        mIngredientDefinitions
                .map { (_, item) -> item }
                .map { item ->
                    Item(
                        item.quantityPrefix?.trim()?.let { StringUtils.expandHtmlReferences(it) } ?: "",
                        item.quantity.let { Quantity(it ?: "") }
                            .let { q -> if (needsScaling) mQuantityScale * q else q },
                        item.unit?.trim()?.let { StringUtils.expandHtmlReferences(it) } ?: "",
                        item.unitSuffix?.trim()?.let { StringUtils.expandHtmlReferences(it) } ?: "",
                        item.prefix?.trim()?.let { StringUtils.expandHtmlReferences(it) } ?: "",
                        item.name?.trim()?.let { StringUtils.expandHtmlReferences(it) } ?: "",
                        item.suffix?.trim()?.let { StringUtils.expandHtmlReferences(it) } ?: ""
                    ) }
                .filter { it.ingredient.isNotEmpty() }
                .forEach { ib.add(it) }
        val ingredients = ib.build()

        // Walks the groups in order and drops steps that are empty after trimming and expansion;
        // unlike mInstructions, expansion happens before the emptiness check.
        val ii = ImmutableList.builder<DomainInstruction>()

        mParagraph.instructionGroups
                ?.forEach { group ->
                    group.instructions
                            ?.map { instruction ->
                                instruction.step?.plain?.trim()
                                    ?.let { StringUtils.expandHtmlReferences(it) }
                                    .orEmpty()
                                    .let { DomainInstruction("", it) }
                            }
                            ?.filter { it.instruction.isNotEmpty() }
                            ?.forEach { ii.add(it) }
                }
        val instructions = ii.build()

        // Absent nutrition facts become an Option of null; the serving unit text is passed trimmed
        // and expanded, without the "Pro ...:" wording used on screen.
        val nutrition = mParagraph.nutritionFacts
            ?.let {
                Nutrition(
                    it.calories ?: 0,
                    it.carbohydrate ?: 0,
                    it.protein ?: 0,
                    it.fat ?: 0,
                    it.servingUnit?.trim()?.let { StringUtils.expandHtmlReferences(it) } ?: ""
                )
            }
            .let { Option(it) }

        // Without a base count the serving is empty; otherwise the current scaled count is used,
        // and an unknown or missing unit falls back to a portion.
        val scaledServing =
            if (mBaseCount <= 0) Serving.empty
            else
                when (Serving.Unit.parse(mParagraph.serving?.servingUnit)) {
                    Serving.Unit.PERSON -> Serving.Person(mScaledCount)
                    Serving.Unit.PIECE -> Serving.Piece(mScaledCount)
                    else -> Serving.Portion(mScaledCount)
                }

        // No leftover value is ever exported.
        val leftover = Option.empty

        // A missing cooking time exports as 0.
        val readyTime = mParagraph.cookingTime?.getTotal()?.let { it } ?: 0

        // Only the title comes from the caller, defaulting to ""; the other two text arguments are
        // always "".
        return RecipePdfGenerator.Recipe(
            title,
            "",
            leftover,
            "",
            ingredients,
            instructions,
            nutrition,
            readyTime,
            scaledServing
        )
    }
}
