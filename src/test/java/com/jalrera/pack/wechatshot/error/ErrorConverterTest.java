package com.jalrera.pack.wechatshot.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.net.ParseException;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONPathException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.HttpException;
import retrofit2.Response;

public class ErrorConverterTest {

    private static void assertConverted(Throwable cause, int code, String message) {
        ApiException e = ErrorConverter.convert(cause);
        assertEquals(cause.getClass().getSimpleName(), code, e.getCode());
        assertEquals(message, e.getErrorMessage());
        assertSame(cause, e.getCause());
    }

    @Test
    public void eachFailureKindGetsItsCodeAndMessage() {
        assertConverted(new HttpException(Response.error(500, ResponseBody.create(null, ""))), 2, "网络错误");
        assertConverted(new ConnectException(), 2, "连接失败");
        assertConverted(new SocketTimeoutException(), 2, "连接失败");
        assertConverted(new ServerException(), 5, null);
        JSONException badJson = null;
        try {
            JSON.parseObject("{\"status\":");
        } catch (JSONException e) {
            badJson = e;
        }
        assertConverted(badJson, 3, "fastJson解析失败");
        assertConverted(new JSONPathException("bad path"), 3, "fastJson解析失败");
        assertConverted(new ParseException("bad body"), 3, "fastJson解析失败");
        assertConverted(new UnknownHostException("nowhere"), 6, "无法解析该域名");
        assertConverted(new IllegalStateException("other"), 6, "未知错误，请重试");
    }
}
