/*
 * Holds one autonative teaser's data: position and id, the ad label and counting pixel, texts and
 * presenter, article link and images. Every public property has a private setter, so outside code
 * only reads it. The images array is private and reached only through getTeaserImage, which picks
 * one image by ratio.
 */
package io.ixvalor.androidads.adslots.autonative

class AutoNativeTeaserObject {

    //Members regarding Position
    var position = 0
        private set
    var id = 0
        private set

    //Ad Members
    var adLabel = 0
        private set
    var countingPixel: String? = null
        private set
    var headline: String? = null
        private set
    var text: String? = null
        private set
    var presenterText: String? = null
        private set
    var presenterName: String? = null
        private set
    var presenterImgUrl: String? = null
        private set

    //Article Members
    var articleId = 0
        private set
    var roofline: String? = null
        private set
    var clickCommand: String? = null
        private set
    var targetUrl: String? = null
        private set

    //Image Members
    private var images: Array<AutoNativeImage>? = null
    var oneToOneImgUrl: String? = null
        private set
    var specialAdUnit: String? = null
        private set
    var twoToOneImgUrl: String? = null
        private set
    var threeToTwoImgUrl: String? = null
        private set

    /**
     * Returns the first image whose ratio equals the enum's value, or null if none match; images
     * must be non-null, or the !! throws.
     */
    fun getTeaserImage(ratio: AutonativeRatio): AutoNativeImage? {
        for (image: AutoNativeImage in this.images!!) {
            // equals on the nullable ratio returns false for a null ratio rather than throwing.
            if (image.ratio.equals(ratio.value)) return image
        }
        return null
    }
}
