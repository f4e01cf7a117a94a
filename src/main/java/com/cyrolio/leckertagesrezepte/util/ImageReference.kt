package com.cyrolio.leckertagesrezepte.util

import kotlin.jvm.JvmStatic

/**
 * An image reference identifies an image served by the image service.
 *
 * Some carrier objects might lack an image or declare it optional when present,
 * in such cases there's a nullable version available.
 */
data class ImageReference(
    val id: String,
    val width: Int = 128,
    val height: Int = 128,
    val brand: String = "lecker"
) {

    /**
     * Replaces the image-size of this reference. Useful for setting the correct dimensions
     * for the respective context if the the pre-configured defaults can't be used.
     *
     * @param width width of the image when loaded.
     * @param height height of the image when loaded.
     */
    fun size(width: Int, height: Int): ImageReference {
        // Returns the same instance when nothing changes, avoiding a copy. Equality is unaffected,
        // since the data class compares fields.
        if(width == this.width && height == this.height)
            return this

        return copy(width = width, height = height)
    }

    /**
     * A convenient version of [size] that limits itself to just one parameter.
     *
     * @param value size in pixels for both width and height.
     */
    fun square(value: Int): ImageReference = size(value, value)

    /**
     * Replaces the width and keeps the internal height.
     *
     * @param value desired width in pixels
     */
    fun width(value: Int): ImageReference {
        // Same short-circuit as size(); only the width differs in the copy.
        if(value == width)
            return this

        return copy(width = value)
    }

    /**
     * Replaces the height and keeps the internal width.
     *
     * @param value desired height in pixels
     */
    fun height(value: Int): ImageReference {
        if(value == height)
            return this

        return copy(height = value)
    }

    /**
     * The brand used to provide a color-scheme appropriately.
     *
     * @param value brand name passed on to the image service.
     */
    fun brand(value: String): ImageReference {
        // Brand is compared by string content, so an equal brand keeps this instance.
        if(value == brand)
            return this

        return copy(brand = value)
    }

    /**
     * Calculates a URL from the information provided in this referece. If you're doing
     * a lot of complex image processing or transformation, the String representation might be
     * easier to handle than the object relation.
     */
    fun url(): String = "https://images.imagehost.example/id=$id,b=$brand,w=$width,h=$height"

    /**
     * Static factories for Java callers, which cannot use the Kotlin default parameters.
     */
    companion object {
        /**
         * Java interface to create a new ImageReference with default options.
         * @param id opaque image id
         */
        @JvmStatic
        fun of(id: String): ImageReference = ImageReference(id)

        /**
         * Returns null for a null id, for carriers whose image is optional.
         */
        @JvmStatic
        fun maybe(id: String?): ImageReference? = id?.let { ref -> ImageReference(ref) }
    }
}
