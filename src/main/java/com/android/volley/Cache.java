/*
 * Defines a keyed store of response entries, with Entry holding the cached body, headers and
 * expiry times.
 */
package com.android.volley;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import v2.Header;

public interface Cache {
    @Nullable
    Entry get(String key);

    void put(String key, Entry entry);

    void initialize();

    void invalidate(String key, boolean fullExpire);

    class Entry {
        public byte[] data;
        public String etag;
        public long serverDate;
        public long lastModified;
        public long ttl;
        public long softTtl;
        public Map<String, String> responseHeaders = Collections.emptyMap();
        public List<Header> additionalHeaders;

        public boolean isExpired() {
            return isExpiredAt(System.currentTimeMillis());
        }

        /**
         * ttl is compared as an absolute millisecond time and expiry is strict: with ttl 1000, at
         * 1000 is still fresh and 1001 is expired.
         */
        public boolean isExpiredAt(long at) {
            return this.ttl < at;
        }

        /**
         * softTtl follows the same strict comparison.
         */
        public boolean isSoftExpiredAt(long at) {
            return this.softTtl < at;
        }
    }
}
