package app.framework.common.widgets.preference

/**
 * next links items into the chain that hit testing and getSelectData follow.
 */
data class PreferenceUI(
    //高度
    var height:Int  = 0,
    //文字大小
    var textSize:Float  = 0f,
    // 是否大泡泡
    var isBig:Boolean  = false,
    // tag 类型
    var tagType:Int = 0,
    // tag 值
    var tagValue:String = "",
    // 名称内容
    var name:String = "",
    // 是否选中
    var checked:Boolean = false,
    var width:Float  = 0f,
    var x:Int  = 0,
    var y:Int = 0,
    var next: PreferenceUI? = null
    )
