/*
 * Closes a response body unread and returns null as its result.
 */
package jsonconvert;

import http.ResponseContent;

public class StreamCloser implements IoConverter<ResponseContent, Void> {
    @Override
    public Void convert(ResponseContent body) {
        body.close();
        return null;
    }
}
