package app.model

data class Message @JvmOverloads constructor(val code: Int, val desc: String, val message: String = "")
