/*
 * Holds a first-buy entry's title, icon and subscript text.
 */
package app.model

data class FirstBuy(val title: String, val icon: String, val subscript: String)
