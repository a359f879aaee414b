package app.model

/**
 * 书架书籍
 */
data class BookShelf(
    var sectionId               :    Int,
    var bookStatus              :    Int,
    @JvmField var bookUpdate              :    Long,      //最后更新时间
    var bookChapters            :    Int,       //最后更新章节数
    var lastChapterId: Int,
    var lastChapterTitle: String,
    var isGive: Int,
    var cover: Image?,
    var badgeText: String,
    var badgeColor: String,
    @JvmField var tId: String,
    @JvmField var bookId: Int,
    @JvmField var folderName: String,
    var userId: Int,
    var bookName: String,

    var subClassName: String,
    var orderFile: Float,
    @JvmField var order: Float, //置顶用
    @JvmField var top:  Int,      //是否置顶
    var createTime: Long,

    var bookUpdateState  :    Boolean, //更新状态

    val subclassName: String,
)
