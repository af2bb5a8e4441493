/*
 * Fluent holder for six request strings. Each setter stores its argument in the matching public
 * field and returns the same instance, so calls chain from create(). Nothing here checks values or
 * rejects null, and the fields stay readable and writable directly.
 */
package app.editor.manifest;

public class RequestBuilder {
    public String path;
    public String extra;
    public String key;
    public String label;
    public String url;
    public String version;

    /**
     * Returns a fresh builder with every field null.
     */
    public static RequestBuilder create() {
        return new RequestBuilder();
    }

    public RequestBuilder setPath(String path) {
        this.path = path;
        return this;
    }

    public RequestBuilder setKey(String key) {
        this.key = key;
        return this;
    }

    public RequestBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    public RequestBuilder setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public RequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder setVersion(String version) {
        this.version = version;
        return this;
    }
}
