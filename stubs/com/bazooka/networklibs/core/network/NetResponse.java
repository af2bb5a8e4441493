// Stand-in for the maker's network library (com.bazooka.networklibs, not served): the server's
// answer envelope {"code": ..., "message": ..., "data": ...}; callers read only the data.
package com.bazooka.networklibs.core.network;

public class NetResponse<T> {
    private T data;

    public T getData() {
        return data;
    }
}
