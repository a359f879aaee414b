/*
 * Splits a string containing <a:value> and <c:value> tags into text and tag tokens, then turns
 * those tokens into styled text. parse must run before buildSpannable, which only reads the token
 * list that parse fills. A tag styles just the single text token that directly follows it: an a
 * tag adds a clickable link span, and a c tag adds a foreground color taken from its value.
 */
package group.deny.app.util

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

class TagTextParser(val source: String) {
    /**
     * Cleared and refilled in source order on each parse.
     */
    val tokens = ArrayList<Token>()

    interface OnTagClickListener {
        fun onTagClick(tag: String?)
    }

    var listener: OnTagClickListener? = null

    companion object {
        /**
         * Group 1 is an optional slash for closing tags, group 2 the tag letter, and group 3 the
         * value up to '>'. The colon is optional, so "<c #FF0000>" also matches.
         */
        val TAG_PATTERN = Regex( "<(/)?\\s*([ac])\\s*:?\\s*([^><]*\\s*)>")

        fun buildSpannable(parser: TagTextParser, context: Context): CharSequence {
            val spanSource = SpannableStringBuilder()
            var preTag: Token? = null

            for (token in parser.tokens) {
                when (token.type) {
                    // Text with no pending tag is appended without styling.
                    0 -> if (preTag == null) {
                        spanSource.append(token.value)
                    } else {
                        val string = SpannableString(token.value)
                        // 传入标签，说明该段文字需要有动作处理
                        when (preTag.type) {
                            1 -> {
                                val colorText = Color.parseColor("#005AF2")
                                val colorBg = Color.parseColor("#005AF2")
                                // The span keeps preTag, so a click passes the a tag's value to
                                // the listener. Both colors are the same blue.
                                string.setSpan(
                                    LinkClickableSpan(
                                        parser,
                                        preTag,
                                        0,
                                        colorText,
                                        colorBg
                                    ), 0, string.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }

                            // Color.parseColor throws IllegalArgumentException when the c value is
                            // not a color string it understands.
                            2 -> string.setSpan(
                                ForegroundColorSpan(Color.parseColor(preTag.value)),
                                0,
                                string.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                        spanSource.append(string)
                        // Clearing the pending tag limits its effect to this one text token.
                        preTag = null
                    }

                    // A later opening tag replaces a pending one, so in "<a:x><c:#000>t" only the
                    // color is applied.
                    1, 2 -> preTag = token
                }
            }
            return spanSource
        }
    }

    fun parse() {
        tokens.clear()
        var matchResult = TAG_PATTERN.find(source)
        var preEnd = 0
        while (matchResult != null) {
            // Adjacent tags produce no empty text token between them.
            val preText = if (preEnd < matchResult.range.first) {
                // 产生文字token
                val cons = source.substring(preEnd, matchResult.range.start)
                Token(0, "", cons)
            } else {
                null
            }
            preText?.apply { tokens.add(this) }
            // 标签token
            val (_, prefix, labelName, cons) = matchResult.groupValues
            when {
                // Only opening tags add tokens, and their values are trimmed.
                prefix.isEmpty() && labelName == "a" -> tokens.add(Token(1, prefix, cons.trim()))
                prefix.isEmpty() && labelName == "c" -> tokens.add(Token(2, prefix, cons.trim()))
                // closing tags produce no token
                prefix == "/" -> {}
            }

            // range.last is inclusive, so adding 1 points just past '>'.
            preEnd = matchResult.range.last + 1
            matchResult = matchResult.next()
        }

        // 输入剩余尾部文字内容
        val text = source.substring(preEnd)
        // A trailing text token is always added, even when empty. For example, an empty source
        // yields one empty text token.
        tokens.add(Token(0, "", text))
    }

    // 标签类型， 0->text, 1->a, 2->c
    data class Token(val type: Int, val prefix: String, val value: String)


}
