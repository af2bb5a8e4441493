// Stand-in for the maker's network library (com.bazooka.networklibs, not served): the error
// handed to NetworkCallback.onFailed, an HTTP error status or a failed/unparsable request.
package com.bazooka.networklibs.core.network;

public class NetworkError {
    private final String message;

    public NetworkError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "NetworkError: " + message;
    }
}
