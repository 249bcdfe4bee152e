/*
 * Unwraps a response envelope to its data and turns a non-zero response code into a
 * ServerException.
 */
package com.lib.core.data.net.rx;

import com.lib.core.data.entity.DataResponse;
import com.lib.core.data.net.error.ServerException;

import rx.functions.Func1;

/**
 * Description: Response 解包器
 */
public class ResponseUnwrapper<T> implements Func1<DataResponse<T>, T> {
    @Override
    public T call(DataResponse<T> dataResponse) {
        // Only code 0 counts as success; in that case the data is returned as is.
        if (dataResponse.getRespCode() != 0) {
            throw new ServerException(dataResponse.getRespCode(), dataResponse.getRespMsg());
        }
        return dataResponse.getData();
    }
}
