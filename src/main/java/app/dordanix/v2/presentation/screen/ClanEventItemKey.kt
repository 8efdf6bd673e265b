/*
 * Builds lazy list keys by looking up the UserTop at an index and passing both index and item to
 * the caller's key function. Its results must stay unique within the list, as lazy lists require
 * of keys.
 */
package app.dordanix.v2.presentation.screen

import app.dordanix.v2.domain.model.UserTop

private fun interface ClanEventItemKey {

    operator fun invoke(index: Int): Any

    private class Impl(
        val key: (index: Int, UserTop) -> Any,
        val items: List<UserTop>,
    ) : ClanEventItemKey {

        override operator fun invoke(index: Int): Any = key(index, items[index])
    }

    companion object {

        fun create(
            key: (index: Int, UserTop) -> Any,
            items: List<UserTop>,
        ): ClanEventItemKey = Impl(key, items)
    }
}
