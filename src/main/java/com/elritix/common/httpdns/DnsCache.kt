/*
 * Resolves host names to addresses by trying an in-memory cache first, then a blocking
 * DNS-over-HTTPS JSON query to dns.google, then the system resolver. Each HTTP answer is stored in
 * memory as address and TTL pairs with an update time, and also written to SharedPreferences so
 * that preLoad can fill memory again later. The single enum constant holds this shared state for
 * the whole process. init must run before getInetAddress or preLoad, because the client, parser
 * and preferences are lateinit.
 */
package com.elritix.common.httpdns

import android.content.Context
import android.content.SharedPreferences
import android.util.Patterns
import com.squareup.moshi.Moshi
import com.elritix.common.httpdns.model.GoogleDnsModelJsonAdapter
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

// 优先尝试httpDns
enum class DnsCache {

    /**
     * CACHE is the only instance, so every caller shares the same maps and client.
     */
    CACHE, ;

    /**
     * Maps each host to its records as (address, TTL in seconds) pairs, in answer order.
     */
    private val mIpCache = mutableMapOf<String, List<Pair<InetAddress, Int>>>()

    //最近一次更新时间
    private val mUpdateTimes = mutableMapOf<String, Long>()

    /**
     * Assigned only by init; reading any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var moshi: Moshi
    private lateinit var client: OkHttpClient

    private lateinit var mPreferences: SharedPreferences

    @Throws(UnknownHostException::class)
    fun getInetAddress(host: String?): List<InetAddress> {
        // Null and strings that do not match the domain pattern skip the cache and the HTTP
        // lookup.
        if (host != null && Patterns.DOMAIN_NAME.matcher(host).matches()) {
            var list = getAddressFromCached(host)
            if (list.isEmpty()) {
                list = getHttpDnsSync(host)
                if (list.isEmpty()) {
                    // Last fallback; an UnknownHostException from here reaches the caller.
                    list = InetAddress.getAllByName(host).toList()
                }
            }
            return list
        }
        return InetAddress.getAllByName(host).toList()
    }

    private fun getAddressFromCached(host: String): List<InetAddress> {
        // Empty for a host never cached and for an expired entry, and either case sends
        // getInetAddress to the network.
        val list = mIpCache[host] ?: return emptyList()
        if (ttlEnd(host)) {
            return emptyList()
        }
        return list.map(Pair<InetAddress, Int>::first)
    }

    //同步请求来自Google的Dns解析
    private fun getHttpDnsSync(host: String): List<InetAddress> {
        // Stays empty on a failed status, a missing body or any exception, which makes the caller
        // fall back to the system resolver.
        val list = mutableListOf<InetAddress>()
        val request = Request.Builder()
            .url(String.format(JSON_URL, host))
            .method(METHOD_GET, null)
            .build()
        try {
            // Blocks the calling thread, for at most the 3 second call timeout set in init.
            val response = client.newCall(request).execute()
            if (!response.isSuccessful) {
                response.close()
                return list
            }
            val body = response.body ?: return list
            try {
                val googleDnsModel = GoogleDnsModelJsonAdapter(moshi).fromJson(body.string())
                val dnsBuilder = StringBuilder()
                val timeBuilder = StringBuilder()
                val newList = mutableListOf<Pair<InetAddress, Int>>()
                googleDnsModel?.answer?.forEach {
                    val inetAddress = InetAddress.getByName(it.data)
                    list.add(inetAddress)
                    newList.add(Pair(inetAddress, it.TTL))
                    dnsBuilder.append(it.data).append(";")
                    timeBuilder.append(it.TTL).append(";")
                }
                // Replaces the entry even when there are no answers; an empty list gives an empty
                // cache result and the next call queries again.
                mIpCache[host] = newList
                mUpdateTimes[host] = System.currentTimeMillis()
                mPreferences.edit().putLong(SP_KEY_UPDATE_TIME, System.currentTimeMillis())
                    .apply()
                mPreferences.edit().putString(SP_KEY_TTL_TIME, timeBuilder.toString()).apply()
                // With no answers the saved address string for this host stays as it was.
                if (dnsBuilder.isNotEmpty()) {
                    mPreferences.edit().putString(host, dnsBuilder.toString()).apply()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    private fun loadDnsFromDisk(host: String) {
        // Addresses are saved under the host name, but the update time and TTL string each use one
        // fixed key; missing keys give 0 and empty strings.
        val time = mPreferences.getLong(SP_KEY_UPDATE_TIME, 0)
        val ttl = mPreferences.getString(SP_KEY_TTL_TIME, "") ?: ""
        val ips = mPreferences.getString(host, "") ?: ""
        mUpdateTimes[host] = time
        val addressList = ips.split(";").filter(String::isNotBlank).map(InetAddress::getByName)
        // A malformed saved value makes toInt or getByName throw, and preLoad does not catch it.
        val ttlList = ttl.split(";").filter(String::isNotBlank).map(String::toInt)
        // zip stops at the shorter list, so 3 saved addresses with 2 TTLs give 2 pairs.
        mIpCache[host] = addressList.zip(ttlList)
    }

    /**
     * A missing entry counts as expired, while an empty list never does, because the loop has
     * nothing to check.
     */
    private fun ttlEnd(host: String): Boolean {
        val list = mIpCache[host] ?: return true
        list.forEach {
            // Each host keeps its own update time. One record past its TTL expires the whole
            // host. Example: TTL 300 with the update 301000 ms ago gives 301000 > 300000, so the
            // entry is expired.
            if ((System.currentTimeMillis() - (mUpdateTimes[host] ?: 0L)) > it.second * 1000) {
                return true
            }
        }
        return false
    }

    fun init(context: Context) {
        moshi = Moshi.Builder().build()
        mPreferences = context.getSharedPreferences(DNS_CACHE, Context.MODE_PRIVATE)

        client = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().apply {
                // Level NONE makes the interceptor log nothing.
                level = HttpLoggingInterceptor.Level.NONE
            })
            .callTimeout(3, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Fills memory from preferences so the first lookup can be answered without a network request
     * while the TTLs hold.
     */
    fun preLoad(host: String) {
        loadDnsFromDisk(host)
        if (getAddressFromCached(host).isNotEmpty()) {
            ttlEnd(host)
        }
    }

    companion object {
        private const val METHOD_GET = "GET"
        private const val JSON_URL = "https://dns.google/resolve?name=%s"
        private const val SP_KEY_TTL_TIME = "ttl_time"
        private const val SP_KEY_REQUEST_ERROR = "error_time"
        private const val ERROR_DURING = 10 * 60 * 1000L
        private const val SP_KEY_UPDATE_TIME = "update_time"
        private const val DNS_CACHE = "dns"
    }
}
