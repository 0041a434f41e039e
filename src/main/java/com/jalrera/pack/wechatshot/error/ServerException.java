/*
 * Unchecked exception with no fields or constructors of its own; ErrorConverter gives it code 5
 * and takes its message.
 */
package com.jalrera.pack.wechatshot.error;

public class ServerException extends RuntimeException {
}
