/*
 * Reads and writes a plugin manifest in JSON. The manifest holds a name, a version, a main entry
 * file, a list of resources with url, md5 and level, and an optional archive with its own url, md5
 * and a path-to-md5 map. parse and fromJson build an instance and return null unless name, version
 * and main are all non-empty. toJson applies the same check before serializing the same key names
 * back out.
 */
package app.editor.manifest;

import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PluginManifest {

    public String name;
    public String version;
    public String mainFile;
    public List<ResourceEntry> resources;
    public ResourceArchive archive;

    /**
     * Missing string keys come back from optString as empty strings rather than null. isValid then
     * rejects the manifest, e.g. an object with no "main" key yields null.
     */
    public static PluginManifest fromJson(JSONObject object) {
        // A null object yields null, just as an invalid one does.
        if (object == null) return null;
        PluginManifest manifest = new PluginManifest();
        manifest.setName(object.optString("name"));
        manifest.setVersion(object.optString("version"));
        manifest.setMainFile(object.optString("main"));
        JSONArray jsonRsList = object.optJSONArray("resources");
        List<ResourceEntry> rsList = new ArrayList<>();
        // An absent or empty "resources" array leaves an empty list, never null.
        if (jsonRsList != null && jsonRsList.length() > 0) {
            for (int i = 0; i < jsonRsList.length(); i++) {
                JSONObject obj = jsonRsList.optJSONObject(i);
                ResourceEntry e = new ResourceEntry();
                e.setUrl(obj.optString("url"));
                e.setMd5(obj.optString("md5"));
                // optInt gives 0 when "level" is missing or not numeric.
                e.setLevel(obj.optInt("level"));
                rsList.add(e);
            }
        }

        manifest.setResources(rsList);

        // The archive is set only when "resources_archive" is a JSON object. Any other value type
        // leaves archive null.
        if (object.has("resources_archive")) {
            JSONObject zipFile = object.optJSONObject("resources_archive");
            if (zipFile != null) {
                ResourceArchive archive = new ResourceArchive();
                archive.setUrl(zipFile.optString("url"));
                archive.setMd5(zipFile.optString("md5"));
                JSONObject map = zipFile.optJSONObject("map");
                // Each key of "map" becomes a Pair of path and md5. Without a map object, the
                // archive's map stays null.
                if (map != null) {
                    Iterator<String> iterator = map.keys();
                    List<Pair<String, String>> mapPair = new ArrayList<>();
                    while (iterator.hasNext()) {
                        String path = iterator.next();
                        String md5 = map.optString(path);
                        Pair<String, String> p = new Pair<>(path, md5);
                        mapPair.add(p);
                    }
                    archive.setMap(mapPair);
                }
                manifest.setArchive(archive);
            }
        }

        // Validation runs after all parsing, so resources and archive are built even for manifests
        // that are then discarded.
        return manifest.isValid() ? manifest : null;
    }


    public String getName() {
        return name;
    }

    public String getMainFile() {
        return mainFile;
    }

    public static class ResourceEntry {
        public String url;
        public String md5;
        public int level;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
        public String getMd5() {
            return md5;
        }

        public String getUrl() {
            return url;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public boolean equals(Object obj) {
            // Two entries are equal only by url. An entry with a null url is never equal to
            // another entry, and comparison with any other type falls back to identity.
            if (obj instanceof ResourceEntry) return (url != null && url.equals(((ResourceEntry) obj).getUrl()));
            return super.equals(obj);
        }
    }

    public static class ResourceArchive {

        public String url;
        public String md5;
        public List<Pair<String, String>> map;

        /**
         * Static accessors used by toJson to read the archive fields.
         */
        public static String getUrl(ResourceArchive archive) {
            return archive.url;
        }

        public static String getMd5(ResourceArchive archive) {
            return archive.md5;
        }

        public List<Pair<String, String>> getMap() {
            return map;
        }

        public String getUrl() {
            return url;
        }

        public void setMap(List<Pair<String, String>> map) {
            this.map = map;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }
    }

    /**
     * Lazily creates the list, so this getter never returns null.
     */
    public List<ResourceEntry> getResources() {
        if (resources == null) {
            resources = new ArrayList<>();
        }
        return resources;
    }

    public String getVersion() {
        return version;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so all three fields must contain text.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(getMainFile()) && !TextUtils.isEmpty(getVersion()) && !TextUtils.isEmpty(getName());
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setResources(List<ResourceEntry> resources) {
        // A null argument is replaced by a new empty list.
        this.resources = resources == null ? new ArrayList<>() : resources;
    }

    public void setArchive(ResourceArchive archive) {
        this.archive = archive;
    }

    public ResourceArchive getArchive() {
        return archive;
    }

    public void setMainFile(String file) {
        this.mainFile = file;
    }

    /**
     * Returns null when isValid fails or when building the JSON throws anything. putOpt skips null
     * values, so an entry with a null md5 omits that key. "resources" is always written, even as
     * an empty array.
     */
    public String toJson() {
        if (isValid()) {
            try {
                JSONObject root = new JSONObject();
                root.putOpt("name", getName());
                root.putOpt("version", getVersion());
                root.putOpt("main", getMainFile());
                JSONArray array = new JSONArray();
                if (getResources() != null) {
                    for (ResourceEntry entry : getResources()) {
                        JSONObject rs_json = new JSONObject();
                        rs_json.putOpt("url", entry.getUrl());
                        rs_json.putOpt("md5", entry.getMd5());
                        rs_json.putOpt("level", entry.getLevel());
                        array.put(rs_json);
                    }
                }
                root.putOpt("resources", array);

                ResourceArchive archive = getArchive();
                if (archive != null) {
                    JSONObject zipRes = new JSONObject();
                    // put with a null value removes the key, so a null archive url or md5 is
                    // omitted from the output.
                    zipRes.put("url", ResourceArchive.getUrl(archive));
                    zipRes.put("md5", ResourceArchive.getMd5(archive));

                    JSONObject map = new JSONObject();
                    List<Pair<String, String>> mapPair = archive.getMap();
                    if (mapPair != null) {
                         for (Pair<String, String> p: mapPair) {
                             map.put(p.first, p.second);
                         }
                    }
                    // A null pair list still writes "map" as an empty object.
                    zipRes.put("map", map);
                    root.putOpt("resources_archive", zipRes);

                }
                return root.toString();
            } catch (Throwable throwable) {
                return null;
            }
        }
        return null;
    }

    /**
     * Returns null for null input, malformed JSON, or a manifest that fails isValid. Callers
     * cannot tell these cases apart.
     */
    public static PluginManifest parse(String jsonContent) {
        if (jsonContent == null) return null;
        try {
            return fromJson(new JSONObject(jsonContent));
        } catch (Exception e) {
            return null;
        }
    }
}
