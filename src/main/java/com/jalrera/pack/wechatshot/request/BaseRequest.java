package com.jalrera.pack.wechatshot.request;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.WeChatApp;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import rx.Observable;
import rx.functions.Func1;

/**
 * One backend call. The path is the class name without "Request" in lower case ("address" for
 * AddressRequest); the setters of a subclass fill the form fields posted there. RetrofitRequester
 * reads the server address, the timeout and the retry plan from here, and maps the reply body
 * through call(), so the subscriber gets the body as it came.
 */
public abstract class BaseRequest implements Func1<String, String> {

    protected final Map<String, String> fields = new LinkedHashMap<>();

    protected void put(String name, Object value) {
        fields.put(name, value == null ? "" : String.valueOf(value));
    }

    protected String getPath() {
        return getClass().getSimpleName().replace("Request", "").toLowerCase(Locale.ROOT);
    }

    /**
     * The server address comes from the string resource server_url.
     */
    public String getBaseUrl() {
        return WeChatApp.appContext.getString(R.string.server_url);
    }

    public Observable<String> buildCall(Retrofit retrofit) {
        return retrofit.create(Api.class).post(getPath(), fields);
    }

    /**
     * Connect timeout in seconds.
     */
    public int getConnectTimeout() {
        return 10;
    }

    public int getRetryTimes() {
        return 3;
    }

    public long getDelayMillis() {
        return 3000;
    }

    public long getIntervalMillis() {
        return 3000;
    }

    @Override
    public String call(String body) {
        return body;
    }

    interface Api {
        @FormUrlEncoded
        @POST("{path}")
        Observable<String> post(@Path("path") String path, @FieldMap Map<String, String> fields);

        @Multipart
        @POST("{path}")
        Observable<String> upload(@Path("path") String path, @PartMap Map<String, RequestBody> fields,
                                  @Part MultipartBody.Part file);
    }
}
