/*
 * Gives lazy list items a content type: Impl reads items[index] and then returns null for every
 * index, so an index outside the list throws.
 */
package app.dordanix.v2.presentation.screen

import app.dordanix.v2.domain.model.UserTop

private fun interface ClanEventItemContentType {

    operator fun invoke(index: Int): Any?

    private class Impl(val items: List<UserTop>) : ClanEventItemContentType {

        override fun invoke(index: Int): Any? {
            items[index]
            return null
        }
    }

    companion object {

        fun create(items: List<UserTop>): ClanEventItemContentType = Impl(items)
    }
}
