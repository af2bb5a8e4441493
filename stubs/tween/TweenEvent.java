// Stand-in for AndEngine's modifier event argument (renamed tween.TweenEvent): the entity it ran on.
package tween;

import entity.RectangleEntity;

public class TweenEvent {
    public final RectangleEntity entity;

    public TweenEvent(RectangleEntity entity) { this.entity = entity; }
}
