// Stand-in for AndEngine's Scene: the root entity; keeps the registered touch areas and hands a
// touch to the topmost area under it, in that area's local coordinates.
package scene;

import java.util.ArrayList;

import entity.RectangleEntity;
import touch.PointerEvent;

public class Scene extends RectangleEntity {
    public final ArrayList<RectangleEntity> touchAreas = new ArrayList<>();

    public Scene(float width, float height, SceneContext context) {
        super(0, 0, width, height, context);
    }

    public void registerTouchArea(RectangleEntity area) { touchAreas.add(area); }

    public boolean unregisterTouchArea(RectangleEntity area) { return touchAreas.remove(area); }

    public boolean isOnScene(RectangleEntity e) {
        while (e != null && e != this) e = e.getParent();
        return e == this;
    }

    public boolean onSceneTouchEvent(PointerEvent event) {
        for (int i = touchAreas.size() - 1; i >= 0; i--) {
            RectangleEntity area = touchAreas.get(i);
            if (area.isTouchEnabled() && isOnScene(area) && area.contains(event.getX(), event.getY())) {
                float[] p = area.toLocalCoords(event.getX(), event.getY());
                if (area.onTouch(event, p[0], p[1])) return true;
            }
        }
        return false;
    }
}
