/*
 * Mutable record describing one resource by url, key, label, digest, checksum, size and source.
 * Every setter returns this for chaining, and every getter returns its field as stored. No field
 * is validated or given a default, so any getter may return null.
 */
package app.editor.manifest;

public class ResourceDescriptor {
    public String url;
    public String key;
    public String label;
    public String digest;
    public String checksum;
    /**
     * Boxed, so an unset size stays null. Unboxing getSize() into a long would throw on a
     * descriptor whose size was never set.
     */
    public Long size;
    public String source;

    public String getChecksum() {
        return checksum;
    }

    public ResourceDescriptor setSize(Long size) {
        this.size = size;
        return this;
    }

    public ResourceDescriptor setChecksum(String checksum) {
        this.checksum = checksum;
        return this;
    }

    public String getLabel() {
        return label;
    }

    public ResourceDescriptor setLabel(String label) {
        this.label = label;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public ResourceDescriptor setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getKey() {
        return key;
    }

    public ResourceDescriptor setKey(String key) {
        this.key = key;
        return this;
    }

    public Long getSize() {
        return size;
    }

    public ResourceDescriptor setDigest(String digest) {
        this.digest = digest;
        return this;
    }

    public String getDigest() {
        return digest;
    }

    public ResourceDescriptor setSource(String source) {
        this.source = source;
        return this;
    }

    public String getSource() {
        return source;
    }
}
