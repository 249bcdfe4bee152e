/*
 * Reports an outcome: the data on success, or an error code and message.
 */
package com.lib.business.data.old;

public interface ResultCallback<T> {
    void onSuccess(T data);
    void onFail(int errcode,String message);

}
