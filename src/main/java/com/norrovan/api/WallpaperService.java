/*
 * Declares the backend's HTTP GET calls for Retrofit, which builds the implementation and turns
 * each method call into a request whose @Query arguments are appended as URL query parameters.
 * Each call returns an RxJava Observable of a parsed model: Categories, GalleryItem, Suggest or
 * Pic. The listing calls use the gallery or similar endpoints with amount=27 fixed in the path, so
 * each page number steps through results 27 at a time. Most calls also pass resolution and lang.
 */
package com.norrovan.api;

import com.norrovan.model.Categories;
import com.norrovan.model.GalleryItem;
import com.norrovan.model.Pic;
import com.norrovan.model.Suggest;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WallpaperService {
    @GET("categories")
    Observable<Categories> getCategories(
            @Query("lang") String languageCode
    );

    @GET("gallery?amount=27")
    Observable<GalleryItem> getWallpapersItems(
            @Query("sort") String sort,
            @Query("page") int page,
            @Query("resolution") String resolutionType,
            @Query("lang") String languageCode
    );

    /**
     * Hits the same gallery endpoint as getWallpapersItems but adds an int filter. Because
     * timePeriod is a primitive, it is sent on every call.
     */
    @GET("gallery?amount=27")
    Observable<GalleryItem> getPopularWallpapersItems(
            @Query("sort") String sortingType,
            @Query("page") int page,
            @Query("resolution") String resolution,
            @Query("lang") String languageCode,
            @Query("filter") int timePeriod
    );

    @GET("gallery?amount=27")
    Observable<GalleryItem> getWallpapersFromCategory(
            @Query("category") int categoryId, // id категории
            @Query("sort") String sort,
            @Query("page") int page,
            @Query("resolution") String resolution,
            @Query("lang") String languageCode
    );

    @GET("gallery?amount=27")
    Observable<GalleryItem> getWallpapersFromTag(
            @Query("tag") int tagId, // id тега
            @Query("sort") String sort,
            @Query("page") int page,
            @Query("resolution") String resolution,
            @Query("lang") String languageCode
    );

    @GET("similar?amount=27")
    Observable<GalleryItem> getSimilarItems(@Query("pic") int wallpaperId,
                                            @Query("resolution") String resolution,
                                            @Query("lang") String language,
                                            @Query("page") int page);

    @GET("suggest")
    Observable<Suggest> getSuggest(
            @Query("search") String searchText,
            @Query("lang") String languageCode
    );

    /**
     * Search goes through the gallery endpoint with a search parameter, not through the suggest
     * endpoint above it.
     */
    @GET("gallery?amount=27")
    Observable<GalleryItem> searchWallpapers(
            @Query("search") String searchQuery,
            @Query("page") int page,
            @Query("resolution") String resolution,
            @Query("lang") String languageCode
    );

    @GET("pic")
    Observable<Pic> getPic(@Query("id") int id,
                           @Query("resolution") String resolution,
                           @Query("lang") String language);
}
