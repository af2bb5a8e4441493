/*
 * Reads the body's text and passes it with JsonData.class to the i method of a shared object built
 * once by JsonFactory; the body is closed even if either step throws.
 */
package jsonconvert;

import java.io.IOException;

import json.JsonData;
import json.JsonFactory;

import http.ResponseContent;

public class JsonStreamConverter implements IoConverter<ResponseContent, JsonData> {
    public static final com.google.gson.c_2 gson = (new JsonFactory()).build();

    @Override
    public JsonData convert(ResponseContent body) throws IOException {
        try {
            String str = body.readString();
            return gson.i(str, JsonData.class);
        } finally {
            body.close();
        }
    }
}
