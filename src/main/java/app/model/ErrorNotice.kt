package app.model

// 错误提示类
class ErrorNotice(
        val desc: String,
        val code: Int,
        val msg: String,
        val level: Int,
        val cancelable: Boolean,
        val page: String) {
}
