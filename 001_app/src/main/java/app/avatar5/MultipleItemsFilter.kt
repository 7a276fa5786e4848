/*
 * A predicate that is true for any list with two or more items.
 */
package app.avatar5

class MultipleItemsFilter : (Any?) -> Boolean {
  /**
   * The value must be a List: null or any other type throws at the cast.
   */
  override fun invoke(value: Any?): Boolean = (value as List<*>).size > 1

  companion object {
    val MORE_THAN_ONE = MultipleItemsFilter()
  }
}
