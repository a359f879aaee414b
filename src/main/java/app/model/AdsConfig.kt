/*
 * Pairs an update timestamp with the list of ad configuration items.
 */
package app.model

data class AdsConfig(val updateTime: Long, val ads: List<AdConfigItem>)
