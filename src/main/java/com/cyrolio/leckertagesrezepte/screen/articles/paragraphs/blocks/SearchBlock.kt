/*
 * Supplies one search presentation with the id suffix .header, whose state calls
 * environment.showSearch when submitted.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks

import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presentation
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.SearchPresenter

class SearchBlock(
        private val mEnvironment:Block.Environment,
        private val mRootId:String
):Block {


    private inner class State:SearchPresenter.State {

        override fun submit(environment: Presenter.RunTimeEnvironment) { environment.showSearch() }

        /**
         * All State instances are equal and share one constant hash, so the new State made on each
         * presentations call compares equal to the previous one.
         */
        override fun equals(other: Any?):Boolean { return other is State }

        override fun hashCode():Int { return 826271 }
    }



    override fun presentations(): Sequence<Presentation<*>> {
        return sequenceOf(SearchPresenter.present(State(), "$mRootId.header"))
    }


}
