package api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's server. Every answer is {"code": 200 on success, "message": ..., "data": ...}.
 */
public interface ApiService {

    /**
     * Records the device; data.id is its id.
     */
    @FormUrlEncoded
    @POST("api/device/report")
    Observable<JsonObject> reportDevice(@Field("token") String token, @Field("brand") String brand,
                                        @Field("model") String model, @Field("sdk") int sdk,
                                        @Field("version") String version);

    @GET("api/config")
    Observable<JsonObject> getConfig(@Query("app_id") String appId);

    /**
     * data is the newest version (version, is_enforce, content, download_url), or null.
     */
    @GET("api/version/latest")
    Observable<JsonObject> getLatestVersion();

    /**
     * One page of feedback, newest first; the page count comes in X-Pagination-Page-Count.
     */
    @GET("api/feedbacks")
    Observable<JsonObject> getFeedbacks(@Query("page") int page, @Query("token") String token);

    @GET("api/user/feedbacks")
    Observable<JsonObject> getUserFeedbacks(@Query("page") int page, @Query("token") String token);

    @FormUrlEncoded
    @POST("api/feedbacks")
    Observable<JsonObject> addFeedback(@Field("type") int type, @Field("content") String content,
                                       @Field("contact_way") String contactWay, @Field("token") String token);
}
