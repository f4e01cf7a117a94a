package com.cyrolio.next.client

import kotlin.math.min

/**
 * Generates image urls based on image ids and croppings.
 */
class ImageUrlGenerator(private val baseUrl: String, private val brand: String) {
  /**
   * Create an image url from an image id and croppings.
   *
   * @param id image id
   * @param name image name (defaults to "image").
   * @param width requested image width in pixels (defaults to 300, capped at 1080).
   * @param viewport exact viewport coordinates to crop the image.
   * @param croppings a Croppings object used when no viewport is given.
   * @param cropMode aspect ratio of the output image (defaults to no crop).
   */
  fun imageUrl(id: String, name: String = "image", width: Int = 300,
               viewport: Croppings.Rectangle? = null, croppings: Croppings? = null,
               cropMode: CropMode = CropMode.NONE): String {
    // An explicit viewport always wins. Croppings are only consulted when no viewport is given,
    // and then cropMode picks the rectangle. NONE, or a missing crop, yields no rectangle.
    val viewportCoordinates = if (viewport !=null || croppings == null) viewport else cropMode.rectangle(croppings)
    // With no rectangle the crop segment is left out entirely rather than emitted empty.
    val viewportText = if (viewportCoordinates == null) "" else ",ca=${viewportCoordinates.x1},${viewportCoordinates.y1},${viewportCoordinates.x2},${viewportCoordinates.y2}"
    // baseUrl is joined directly to name, so it must end with its own separator. For example,
    // width 2000 becomes w=1080.
    return "${baseUrl}${name},id=${id},w=${min(width, 1080)},b=$brand$viewportText"
  }

  /**
   * Aspect ratios to crop images to generating square, landscape or portrait images.
   */
  enum class CropMode {
    NONE {
      override fun rectangle(croppings: Croppings?): Croppings.Rectangle? = null
    },
    SQUARE {
      override fun rectangle(croppings: Croppings?) = croppings?.square
    },
    LANDSCAPE {
      override fun rectangle(croppings: Croppings?) = croppings?.landscape
    },
    PORTRAIT {
      override fun rectangle(croppings: Croppings?) = croppings?.portrait
    };

    /**
     * Returns null when croppings is null or lacks that shape.
     */
    internal abstract fun rectangle(croppings: Croppings?): Croppings.Rectangle?
  }
}
