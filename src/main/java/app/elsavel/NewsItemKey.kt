package app.elsavel

import app.elsavel.objects.NewsObject

// Maps an item index to the key of the news item at that index.
class NewsItemKey(
    private val key: (Any) -> Any,
    private val items: List<NewsObject>
) : (Int) -> Any {
    /**
     * An index outside items throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
