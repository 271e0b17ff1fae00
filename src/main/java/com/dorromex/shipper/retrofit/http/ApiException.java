/*
 * Unchecked exception that carries an integer result code alongside its message. getMessage
 * returns this class's own message field rather than the one the superclass keeps.
 */
package com.dorromex.shipper.retrofit.http;

public class ApiException extends RuntimeException {

    /**
     * 未知错误
     */
    public static final int UNKNOWN_ERROR = 500;

    /**
     * Stays 0 when the String-only constructor is used, since that constructor never assigns it.
     */
    private int code;

    /**
     * Every constructor sets both this field and the superclass message to the same text.
     */
    private String message;

    /**
     * Looks up display text for the code and keeps the code.
     */
    public ApiException(int code) {
        this(code, getApiExceptionMessage(code));
    }

    public ApiException(String message) {
        super(message);
        this.message = message;
    }

    /**
     * Records the result code with the message.
     */
    public ApiException(int resultCode, String message) {
        super(message);
        this.message = message;
        this.code = resultCode;
    }

    public int getCode() {
        return code;
    }

    /**
     * Changes the code after construction; the message is left as it was.
     */
    public void setCode(int resultCode) {
        code = resultCode;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * 根据错误码得到显示给用户的错误信息
     */
    private static String getApiExceptionMessage(int code) {
        String message;

        switch (code) {
            case UNKNOWN_ERROR:
                message = "未知错误";
                break;
            default:
                message = "未知错误";
                break;
        }
        return message;
    }
}
