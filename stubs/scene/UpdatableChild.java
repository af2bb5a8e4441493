// Stand-in for AndEngine's IBackground child holder (renamed scene.UpdatableChild): updated each frame.
package scene;

public interface UpdatableChild<T> {
    void update(float secondsElapsed);
}
