package com.jalrera.pack.wechatshot.request;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import rx.Observable;

/**
 * Uploads an image as multipart: fileName "avatar", userId, and the file at filePath. Reply data:
 * avatar (its address).
 */
public class ImageUploadRequest extends BaseRequest {

    private String filePath;

    public void setFileName(String fileName) {
        put("fileName", fileName);
    }

    public void setUserId(String userId) {
        put("userId", userId);
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public Observable<String> buildCall(Retrofit retrofit) {
        Map<String, RequestBody> parts = new HashMap<>();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            parts.put(field.getKey(), RequestBody.create(MediaType.parse("text/plain"), field.getValue()));
        }
        File file = new File(filePath);
        MultipartBody.Part image = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        return retrofit.create(Api.class).upload(getPath(), parts, image);
    }
}
