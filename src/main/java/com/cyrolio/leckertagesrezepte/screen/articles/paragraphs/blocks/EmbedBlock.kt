/*
 * Chooses how an embed paragraph is shown by checking the environment's embed permissions for the
 * configured vendor. When the vendor is allowed, the raw body is shown in an HTML box, followed by
 * a control to withdraw the permission. For two vendors, the body is first substituted into an
 * HTML template under the key raw; any other vendor's body is used unchanged. When the vendor is
 * not allowed, only a single placeholder asking for permission is produced.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks

import com.cyrolio.advertising.pur.EmbedPermissions
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.EmbedPlaceholder
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.HtmlBox
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presentation
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.DisableEmbedPlaceholderPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.EmbedPlaceholderPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.HtmlBoxPresenter
import com.cyrolio.leckertagesrezepte.util.StringTemplate
import kotlin.sequences.Sequence

/**
 * Shows an embed if its vendor is permitted, otherwise a placeholder asking for permission.
 * Pinterest and Facebook embeds are wrapped in an HTML page that loads their script.
 */
class EmbedBlock(
        private val mEnvironment : Block.Environment,
        private val mRootId : String,
        private val mRawBody : String,
        private val mConfiguration : EmbedPlaceholder
) : Block {

    override fun presentations(): Sequence<Presentation<*>> {

        // Permissions are read on each call rather than stored at construction, so the same block
        // can present differently over time.
        if (mEnvironment.contentPermissions.embedPermissions.allows(mConfiguration.vendor)) {

            // The '%' passed to StringTemplate.parse marks placeholders, so the %{raw} slot
            // receives the raw body here.
            val effectedRawBody = when (mConfiguration.vendor) {
                EmbedPermissions.Vendor.PINTEREST -> htmlSnippetPinterest.apply("raw", mRawBody)
                EmbedPermissions.Vendor.FACEBOOK -> htmlSnippetFacebook.apply("raw", mRawBody)
                else -> mRawBody
            }

            val html = HtmlBox.Html(effectedRawBody!!, "http://www.cookbook.example")

            // The disable control follows the content, and both ids come from the root id with
            // distinct suffixes.
            return sequenceOf(
                    HtmlBoxPresenter.present(HtmlBox(html), mRootId + ".content"),
                    DisableEmbedPlaceholderPresenter.present(mConfiguration, mRootId + ".disable"))
        }
        else {

            // The suffix differs from both ids in the permitted branch, so the placeholder never
            // shares an id with the content.
            return sequenceOf(EmbedPlaceholderPresenter.present(mConfiguration, mRootId + ".request-permission"))
        }
    }

    companion object {

        /**
         * Centres the embed with no margins or overflow and loads the vendor's pin script
         * asynchronously after the embedded markup.
         */
        val htmlSnippetPinterest = StringTemplate.parse("""
<html>
    <head>        
        <style>body, div, .float-center { overflow: hidden; text-align:center; margin: 0; padding: 0; background-color:#FFFFFF;}</style>        
    </head>    
    <body>    
        <div class="float-center">%{raw}</div>        
        <script async defer src="//assets.pinterest.com/js/pinit.js"></script>        
    </body>    
</html>""", '%')


        /**
         * Fixes the viewport to device width without zoom, then injects the vendor SDK script
         * once, guarded by its element id, before the raw markup.
         */
        val htmlSnippetFacebook = StringTemplate.parse("""
<html>
    <head>
        <meta name="viewport" id="metaViewport" content="target-densitydpi=device-dpi, width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=yes" />
    </head>
    <body>
        <div id=\"fb-root\" ></div> 
        <script>
            (function(d, s, id) {
                var js, fjs = d.getElementsByTagName(s)[0];
                if (d.getElementById(id)) return;
                js = d.createElement(s); 
                js.id = id;js.src = "//connect.facebook.net/de_DE/sdk.js#xfbml=1&version=v2.8";
                fjs.parentNode.insertBefore(js, fjs);
            }(document, 'script', 'facebook-jssdk'));
        </script>
        %{raw}
    </body>
</html>""", '%')
    }
}
