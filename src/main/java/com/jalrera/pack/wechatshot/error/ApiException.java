/*
 * Checked exception that carries an int code and its own message field next to the wrapped cause;
 * ErrorConverter creates it and fills both for each failure it maps.
 */
package com.jalrera.pack.wechatshot.error;

public class ApiException extends Exception {

    private int code;

    /**
     * Separate from Throwable's message; getErrorMessage reads this field, so after the
     * one-argument constructor it is null until setErrorMessage is called.
     */
    private String message;

    public ApiException(Throwable cause) {
        super(cause);
    }

    public ApiException(Throwable cause, int code, String message) {
        // Passing the message to super as well makes getMessage and getErrorMessage agree at
        // first; a later setErrorMessage changes only the latter.
        super(message, cause);
        this.setCode(code);
        this.setErrorMessage(message);
    }

    public String getErrorMessage() {
        return message;
    }

    public void setErrorMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }


}
