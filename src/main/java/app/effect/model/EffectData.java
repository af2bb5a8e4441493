/*
 * Plain holder for the effect data EffectService fetches, with a getter and setter for each scalar
 * field. children nests entries of the same type into a tree; it has a getter but no setter, so it
 * is filled only through its public field.
 */
package app.effect.model;

import java.util.List;

public class EffectData {
    public int type;
    public String title;
    public String path;
    public String thumbPath;
    public int order;
    public List<EffectData> children;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<EffectData> getChildren() {
        return children;
    }

    public String getPath() {
        return path;
    }

    public int getOrder() {
        return order;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }
}
