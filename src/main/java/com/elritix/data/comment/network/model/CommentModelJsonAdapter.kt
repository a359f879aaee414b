/*
 * Converts between JSON comment objects with snake_case keys and CommentModel, including a nested
 * chapter, a book and a list of CommentModel replies. fromJson walks the object once. It matches
 * each key by its index in options, reads the value with one of the adapters built from the Moshi
 * instance, and clears that key's bit in a mask. The mask then chooses between the primary
 * constructor, used when all 24 keys arrived, and a reflected defaults constructor cached in
 * constructorRef. toJson writes every property back under the same keys in the same order. The
 * options order, the when branch numbers, the mask bit positions and the constructor parameter
 * order must all agree.
 */
package com.elritix.data.comment.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class CommentModelJsonAdapter(moshi: Moshi) : JsonAdapter<CommentModel>() {

    @Volatile
    private var constructorRef: Constructor<CommentModel>? = null

    /**
     * Index i in this list is what selectName returns for that key, and the same i is the branch
     * number in fromJson and the mask bit it clears. For example, "chapter" is index 19 and clears
     * bit 19. Inserting or reordering a key shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "comment_id", "comment_type", "comment_target", "comment_top",
        "comment_good", "parent_id", "user_id", "comment_title", "comment_content",
        "comment_timeseconds", "comment_time", "comment_sender", "vote_num", "is_vote",
        "user_nick", "user_avatar", "is_vip", "is_author", "discount_vip", "chapter",
        "reply", "books", "user_vip_level", "user_vip_type"
    )

    /**
     * One Int adapter serves all 13 Int properties in both directions. A JSON null comes back from
     * it as null, which fromJson turns into an unexpectedNull error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "commentId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "commentTitle")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isVip")
    /**
     * The chapter, reply list and book adapters accept null, so a JSON null for these keys is
     * stored as null rather than rejected.
     */
    private val nullableCommentChapterAdapter: JsonAdapter<CommentChapterModel?> =
        moshi.adapter(CommentChapterModel::class.java, emptySet(), "chapter")
    private val nullableListCommentAdapter = moshi.adapter<List<CommentModel>?>(
        Types.newParameterizedType(List::class.java, CommentModel::class.java),
        emptySet(),
        "replay"
    )
    private val nullableCommentBookAdapter: JsonAdapter<CommentBookModel?> =
        moshi.adapter(CommentBookModel::class.java, emptySet(), "commentBook")

    /**
     * Requires the reader to be at the start of an object and leaves it just past the matching
     * end. Keys may come in any order, and a repeated key overwrites the earlier value. Any key
     * not in options is skipped along with its value, nested content included. A JSON null for any
     * non-nullable property aborts with the unexpectedNull error naming the property and its key.
     */
    override fun fromJson(reader: JsonReader): CommentModel {
        reader.beginObject()
        // Primitive-backed locals start at 0 or false rather than null because newInstance unboxes
        // them into int and boolean parameters, where a null would fail. When a key is absent, its
        // still-set mask bit tells the defaults constructor to ignore this placeholder and use the
        // model's default.
        var commentId: Int? = 0
        var commentType: Int? = 0
        var commentTarget: Int? = 0
        var commentTop: Int? = 0
        var commentGood: Int? = 0
        var parentId: Int? = 0
        var userId: Int? = 0
        // String locals can stay null because reference parameters accept null; the defaults
        // constructor replaces them while their bit is still set.
        var commentTitle: String? = null
        var commentContent: String? = null
        var commentTimeSeconds: Int? = 0
        var commentTime: String? = null
        var commentSender: Int? = 0
        var voteNum: Int? = 0
        var isVote: Int? = 0
        var userNick: String? = null
        var userAvatar: String? = null
        var isVip: Boolean? = false
        var isAuthor: Boolean? = false
        var discountVip: Boolean? = false
        var chapter: CommentChapterModel? = null
        var replay: List<CommentModel>? = null
        var commentBook: CommentBookModel? = null
        var userVipLevel: Int? = 0
        var userVipType: Int? = 0
        // One bit per constructor parameter; a cleared bit marks a value that was read
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    commentId = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("commentId", "comment_id", reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    commentType = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("type", "comment_type", reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    commentTarget = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("target", "comment_target", reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    commentTop = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("top", "comment_top", reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    commentGood = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("good", "comment_good", reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    parentId = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("parentId", "parent_id", reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    userId = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("userId", "user_id", reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    commentTitle = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("commentTitle", "comment_title", reader)
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    commentContent = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("commentContent", "comment_content", reader)
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    commentTimeSeconds = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("commentTimeSeconds", "comment_timeseconds", reader)
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    commentTime = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("commentTime", "comment_time", reader)
                    mask = mask and (1 shl 10).inv()
                }
                11 -> {
                    commentSender = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("sender", "comment_sender", reader)
                    mask = mask and (1 shl 11).inv()
                }
                12 -> {
                    voteNum = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("voteNum", "vote_num", reader)
                    mask = mask and (1 shl 12).inv()
                }
                13 -> {
                    isVote = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("isVote", "is_vote", reader)
                    mask = mask and (1 shl 13).inv()
                }
                14 -> {
                    userNick = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("userNick", "user_nick", reader)
                    mask = mask and (1 shl 14).inv()
                }
                15 -> {
                    userAvatar = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("userAvatar", "user_avatar", reader)
                    mask = mask and (1 shl 15).inv()
                }
                16 -> {
                    isVip = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("isVip", "is_vip", reader)
                    mask = mask and (1 shl 16).inv()
                }
                17 -> {
                    isAuthor = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("isAuthor", "is_author", reader)
                    mask = mask and (1 shl 17).inv()
                }
                18 -> {
                    discountVip = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("discountVip", "discount_vip", reader)
                    mask = mask and (1 shl 18).inv()
                }
                19 -> {
                    // Unlike the branches above, a JSON null is accepted here and still clears bit
                    // 19, so the model receives an explicit null instead of its default for
                    // chapter.
                    chapter = nullableCommentChapterAdapter.fromJson(reader)
                    mask = mask and (1 shl 19).inv()
                }
                20 -> {
                    replay = nullableListCommentAdapter.fromJson(reader)
                    mask = mask and (1 shl 20).inv()
                }
                21 -> {
                    commentBook = nullableCommentBookAdapter.fromJson(reader)
                    mask = mask and (1 shl 21).inv()
                }
                22 -> {
                    userVipLevel = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("userVipLevel", "user_vip_level", reader)
                    mask = mask and (1 shl 22).inv()
                }
                23 -> {
                    userVipType = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("userVipType", "user_vip_type", reader)
                    mask = mask and (1 shl 23).inv()
                }
                -1 -> {
                    // For an unknown key, selectName returned -1, and both the name and its value
                    // must be skipped to keep the reader aligned on the next key; the mask stays
                    // unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader on whatever follows the object, such as
        // the next element of an enclosing reply list.
        reader.endObject()

        // Bits 24 to 31 are never cleared, so with all 24 keys read the mask is exactly
        // 0xff000000. Example: a body without "books" leaves bit 21 set, giving 0xff200000, and
        // takes the else branch.
        if (mask == 0xff000000.toInt()) {
            // Every property was present, so the primary constructor is called directly
            return CommentModel(
                commentId = commentId as Int,
                commentType = commentType as Int,
                commentTarget = commentTarget as Int,
                commentTop = commentTop as Int,
                commentGood = commentGood as Int,
                parentId = parentId as Int,
                userId = userId as Int,
                commentTitle = commentTitle as String,
                commentContent = commentContent as String,
                commentTimeSeconds = commentTimeSeconds as Int,
                commentTime = commentTime as String,
                commentSender = commentSender as Int,
                voteNum = voteNum as Int,
                isVote = isVote as Int,
                userNick = userNick as String,
                userAvatar = userAvatar as String,
                isVip = isVip as Boolean,
                isAuthor = isAuthor as Boolean,
                discountVip = discountVip as Boolean,
                chapter = chapter,
                reply = replay,
                books = commentBook,
                userVipLevel = userVipLevel as Int,
                userVipType = userVipType as Int
            )
        } else {
            // Missing properties take the model's defaults through the synthetic defaults constructor
            val localConstructor: Constructor<CommentModel> = this.constructorRef
                ?: CommentModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    CommentChapterModel::class.java,
                    List::class.java,
                    CommentBookModel::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The looked-up parameter types list the 24 properties in declaration order, then an
            // int for the mask, then the marker class. They must track CommentModel's constructor
            // exactly or getDeclaredConstructor throws NoSuchMethodException. The call passes the
            // 24 values, the mask and null for the marker slot. Each parameter whose bit is still
            // set gets the default declared on CommentModel, and its passed value is discarded. An
            // exception thrown inside the constructor arrives wrapped in
            // InvocationTargetException.
            return localConstructor.newInstance(
                commentId,
                commentType,
                commentTarget,
                commentTop,
                commentGood,
                parentId,
                userId,
                commentTitle,
                commentContent,
                commentTimeSeconds,
                commentTime,
                commentSender,
                voteNum,
                isVote,
                userNick,
                userAvatar,
                isVip,
                isAuthor,
                discountVip,
                chapter,
                replay,
                commentBook,
                userVipLevel,
                userVipType,
                mask,
                null
            )
        }
    }

    /**
     * Writes all 24 keys in the options order. A null value is refused, so callers needing null
     * support wrap the adapter with nullSafe(). The Int, String and Boolean properties are never
     * null here. A null chapter, reply or books is handed to the writer as null, and the writer's
     * serializeNulls setting decides whether that key is emitted.
     */
    override fun toJson(writer: JsonWriter, value: CommentModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("comment_id"); intAdapter.toJson(writer, value.commentId)
        writer.name("comment_type"); intAdapter.toJson(writer, value.commentType)
        writer.name("comment_target"); intAdapter.toJson(writer, value.commentTarget)
        writer.name("comment_top"); intAdapter.toJson(writer, value.commentTop)
        writer.name("comment_good"); intAdapter.toJson(writer, value.commentGood)
        writer.name("parent_id"); intAdapter.toJson(writer, value.parentId)
        writer.name("user_id"); intAdapter.toJson(writer, value.userId)
        writer.name("comment_title"); stringAdapter.toJson(writer, value.commentTitle)
        writer.name("comment_content"); stringAdapter.toJson(writer, value.commentContent)
        writer.name("comment_timeseconds"); intAdapter.toJson(writer, value.commentTimeSeconds)
        writer.name("comment_time"); stringAdapter.toJson(writer, value.commentTime)
        writer.name("comment_sender"); intAdapter.toJson(writer, value.commentSender)
        writer.name("vote_num"); intAdapter.toJson(writer, value.voteNum)
        writer.name("is_vote"); intAdapter.toJson(writer, value.isVote)
        writer.name("user_nick"); stringAdapter.toJson(writer, value.userNick)
        writer.name("user_avatar"); stringAdapter.toJson(writer, value.userAvatar)
        writer.name("is_vip"); booleanAdapter.toJson(writer, value.isVip)
        writer.name("is_author"); booleanAdapter.toJson(writer, value.isAuthor)
        writer.name("discount_vip"); booleanAdapter.toJson(writer, value.discountVip)
        writer.name("chapter"); nullableCommentChapterAdapter.toJson(writer, value.chapter)
        writer.name("reply"); nullableListCommentAdapter.toJson(writer, value.reply)
        writer.name("books"); nullableCommentBookAdapter.toJson(writer, value.books)
        writer.name("user_vip_level"); intAdapter.toJson(writer, value.userVipLevel)
        writer.name("user_vip_type"); intAdapter.toJson(writer, value.userVipType)
        writer.endObject()
    }

    /**
     * Labels the adapter as the generated one for CommentModel in logs and error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(CommentModel)"
}
