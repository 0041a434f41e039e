/*
 * Maps any Throwable to an ApiException with a numeric code and a user-facing message, testing the
 * exception types in a fixed order and taking the first that matches. The original throwable is
 * always kept as the cause.
 */
package com.jalrera.pack.wechatshot.error;

import android.net.ParseException;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONPathException;

import retrofit2.HttpException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class ErrorConverter {

    /**
     * Codes used: 2 for HTTP, connect and socket-timeout errors, 5 for ServerException, 3 for JSON
     * or parse failures, and 6 for an unknown host or anything else. For example, a
     * SocketTimeoutException gets code 2 with the connection-failed message.
     */
    public static ApiException convert(Throwable e) {
        // Built first with the cause only, so every branch below just sets code and message on the
        // same object.
        ApiException exception = new ApiException(e);
        //HTTP错误
        if (e instanceof HttpException) {
            exception.setCode(2);
            exception.setErrorMessage("网络错误");  //均视为网络错误
        }
        //服务器返回的错误
        else if (e instanceof ServerException) {
            ServerException resultException = (ServerException) e;
            exception.setCode(5);
            exception.setErrorMessage(resultException.getMessage());
        } else if (e instanceof ConnectException
                || e instanceof SocketTimeoutException) {
            exception.setCode(2);
            exception.setErrorMessage("连接失败");
        }
        //解析数据失败
        else if (e instanceof JSONPathException
                || e instanceof JSONException
                || e instanceof ParseException) {
            exception.setCode(3);
            exception.setErrorMessage("fastJson解析失败");
        } else if (e instanceof UnknownHostException) {
            // Shares code 6 with the fallback branch; only the message tells an unknown host apart
            // from other errors.
            exception.setCode(6);
            exception.setErrorMessage("无法解析该域名");
        } else {
            exception.setCode(6);
            exception.setErrorMessage("未知错误，请重试");
        }
        return exception;
    }
}
