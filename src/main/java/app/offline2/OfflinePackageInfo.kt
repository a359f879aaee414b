/*
 * Describes one downloadable offline package by update time, model name, url and size, plus the
 * local filePath once known. pendingUpgrade starts true on every new instance.
 */
package app.offline2

class OfflinePackageInfo(
    val updateTime: Int,
    val modelName: String,
    val url: String,
    val packageSize: Long,
    var filePath: String?
) {
    /**
     * Declared outside the constructor, yet equals and hashCode include it. Changing it, or
     * filePath, while the object is a key in a hash-based collection leaves it filed under its old
     * hash.
     */
    var pendingUpgrade: Boolean = true

    override fun hashCode(): Int {
        var result = updateTime
        result = 31 * result + modelName.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + packageSize.hashCode()
        result = 31 * result + (if (pendingUpgrade) 1 else 0)
        result = 31 * result + (filePath?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OfflinePackageInfo(updateTime=$updateTime, modelName=$modelName, url=$url, packageSize=$packageSize, pendingUpgrade=$pendingUpgrade, filePath=$filePath)"
    }

    /**
     * Compares all six fields, including the two mutable ones.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfflinePackageInfo) return false
        if (updateTime != other.updateTime) return false
        if (modelName != other.modelName) return false
        if (url != other.url) return false
        if (packageSize != other.packageSize) return false
        if (pendingUpgrade != other.pendingUpgrade) return false
        if (filePath != other.filePath) return false
        return true
    }
}
