/*
 * Orders shelf entries by readTime, descending, by swapping the arguments to compareValues.
 * compareValues sorts null below any value, so null readTimes end up last.
 */
package app.framework.common.ui.library

import app.model.ExtendBookShelf

// 自定义比较器，按照 readTime 的倒序排列
class DescendingShelfComparator<T>: Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as ExtendBookShelf).readTime, (o1 as ExtendBookShelf).readTime)
    }
}
