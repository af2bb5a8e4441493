// Stand-in for AndEngine's Entity/Rectangle (renamed entity.RectangleEntity): keeps the scene-graph
// state (parent, children, position, size, scale, rotation, alpha, colour, modifiers); no GL drawing.
package entity;

import java.util.ArrayList;

import app.color.RgbaColor;
import gl.GlCommands;
import modifier.DelayModifier;
import render.RenderState;
import scene.SceneContext;
import touch.PointerEvent;

public class RectangleEntity {
    public float x, y, width, height;
    public float scaleX = 1f, scaleY = 1f, rotation, alpha = 1f, depth;
    public RgbaColor color = RgbaColor.BACKGROUND;
    public boolean visible = true, touchEnabled = true;
    public Object key;
    public RectangleEntity parent;
    public SceneContext context;
    public final ArrayList<RectangleEntity> children = new ArrayList<>();
    public final ArrayList<DelayModifier> modifiers = new ArrayList<>();

    public RectangleEntity() {
    }

    public RectangleEntity(float x, float y, float width, float height, SceneContext context) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.context = context;
    }

    public float getX() { return x; }
    public float getY() { return y; }
    public void setX(float x) { this.x = x; }
    public void setY(float y) { this.y = y; }
    public void setPosition(float x, float y) { this.x = x; this.y = y; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public void setWidth(float width) { this.width = width; }
    public void setHeight(float height) { this.height = height; }
    public float getScaleX() { return scaleX; }
    public float getScaleY() { return scaleY; }
    public void setScaleX(float s) { scaleX = s; }
    public void setScaleY(float s) { scaleY = s; }
    public float getScale() { return scaleX; }
    public void setScale(float s) { scaleX = s; scaleY = s; }
    public float getRotation() { return rotation; }
    public void setRotation(float degrees) { rotation = degrees; }
    public float getAlpha() { return alpha; }
    public void setAlpha(float alpha) { this.alpha = alpha; }
    public void setOpacity(float alpha) { this.alpha = alpha; }
    public RgbaColor getColor() { return color; }
    public void setColor(RgbaColor color) { this.color = color; }
    public void setBackgroundColor(RgbaColor color) { this.color = color; }
    public float getDepth() { return depth; }
    public void setDepth(float depth) { this.depth = depth; }
    public Object getKey() { return key; }
    public void setKey(Object key) { this.key = key; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean isTouchEnabled() { return touchEnabled; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public RectangleEntity getParent() { return parent; }

    public void attachChild(RectangleEntity child) {
        // Detaching first means an entity that already has a parent simply moves here, whereas
        // AndEngine's Entity.attachChild throws IllegalStateException for a child that still has a
        // parent.
        child.detachSelf();
        child.parent = this;
        children.add(child);
    }

    public void attach(RectangleEntity child) { attachChild(child); }

    public void addEntity(RectangleEntity child) { attachChild(child); }

    public boolean detachChild(RectangleEntity child) {
        if (!children.remove(child)) return false;
        child.parent = null;
        return true;
    }

    public boolean detachSelf() { return parent != null && parent.detachChild(this); }

    /** Detaches this entity from its parent; it can be attached again later. */
    public void dispose() { detachSelf(); }

    /** Re-sorts the children by depth (stable), as the engine does after re-attaching. */
    public void detach() { children.sort((a, b) -> Float.compare(a.depth, b.depth)); }

    public void detachChildren() {
        for (RectangleEntity c : new ArrayList<>(children)) detachChild(c);
    }

    public int getChildCount() { return children.size(); }
    public RectangleEntity getChild(int index) { return children.get(index); }

    public void registerModifier(DelayModifier modifier) {
        modifiers.add(modifier);
        modifier.start(this);
    }

    public void addTween(DelayModifier modifier) { registerModifier(modifier); }

    public void clearModifiers() { modifiers.clear(); }

    /** Advances the modifiers of this entity and its children by dt seconds. */
    public void update(float dt) {
        for (DelayModifier m : new ArrayList<>(modifiers)) {
            if (m.tick(dt)) modifiers.remove(m);
        }
        for (RectangleEntity c : new ArrayList<>(children)) c.update(dt);
    }

    /** Local point to scene coordinates (scale and rotation about the entity's centre). */
    public float[] toScreenCoords(float lx, float ly) {
        double cx = width / 2f, cy = height / 2f;
        double dx = (lx - cx) * scaleX, dy = (ly - cy) * scaleY;
        double r = Math.toRadians(rotation);
        float sx = (float) (x + cx + dx * Math.cos(r) - dy * Math.sin(r));
        float sy = (float) (y + cy + dx * Math.sin(r) + dy * Math.cos(r));
        return parent == null ? new float[]{sx, sy} : parent.toScreenCoords(sx, sy);
    }

    /** Scene point to local coordinates (inverse of toScreenCoords). */
    public float[] toLocalCoords(float sx, float sy) {
        float[] p = parent == null ? new float[]{sx, sy} : parent.toLocalCoords(sx, sy);
        double cx = width / 2f, cy = height / 2f;
        double dx = p[0] - x - cx, dy = p[1] - y - cy;
        double r = Math.toRadians(-rotation);
        float lx = (float) ((dx * Math.cos(r) - dy * Math.sin(r)) / scaleX + cx);
        float ly = (float) ((dx * Math.sin(r) + dy * Math.cos(r)) / scaleY + cy);
        return new float[]{lx, ly};
    }

    public boolean contains(float sx, float sy) {
        float[] p = toLocalCoords(sx, sy);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= width && p[1] <= height;
    }

    /** Touch on a registered area, coordinates local to the entity. */
    public boolean onTouch(PointerEvent event, float localX, float localY) { return false; }

    /** A frame: draws this entity then its children (the stand-in issues no GL calls itself). */
    public void draw(GlCommands gl, RenderState renderState) { onDraw(gl, renderState); }

    public void onDraw(GlCommands gl, RenderState renderState) {
        for (RectangleEntity c : new ArrayList<>(children)) if (c.visible) c.draw(gl, renderState);
    }

    /**
     * This stub only drops the modifiers; AndEngine's Entity.reset also restores scale, rotation,
     * colour and visibility and resets the children.
     */
    public void reset() {
        modifiers.clear();
    }
}
