package api

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.search.network.model.SearchBookModel
import com.elritix.data.search.network.model.SearchFilterModel
import com.elritix.data.search.network.model.SearchHotBookModel
import com.elritix.data.search.network.model.request.SearchByBookNameModel
import com.elritix.data.search.network.model.request.SearchModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The backend's search calls: the request bodies are JSON, each answer a page of books, except
 * the filter sections (tags, statuses, sorts, member books) offered on the search screens.
 */
interface SearchApi {

    // 搜索筛选项
    @GET("v1/search.filter")
    fun getSearchSections(@Query("section") section: Int): Single<SearchFilterModel>

    // 搜索页推荐书
    @GET("v1/search.hot_book")
    fun getHotBooks(@Query("section") section: Int): Single<SearchHotBookModel>

    // 搜索书籍
    @POST("v1/search.book")
    fun searchBook(@Body model: SearchModel): Single<PaginationModel<SearchBookModel>>

    // 按标签搜索
    @POST("v1/search.tag")
    fun searchByTags(@Body model: SearchModel): Single<PaginationModel<SearchBookModel>>

    // 按书名搜索
    @POST("v1/search.book_name")
    fun searchBookByName(@Body model: SearchByBookNameModel): Single<PaginationModel<SearchBookModel>>
}
