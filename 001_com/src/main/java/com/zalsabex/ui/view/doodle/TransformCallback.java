package com.zalsabex.ui.view.doodle;

/**
 * A state of a doodle item while it is dragged: position, uniform scale, scale per axis and
 * rotation, with which of them the gesture may change.
 */
final class TransformCallback {
    private float x;
    private float y;
    private float scale = 1f;
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float rotation;
    boolean updateScale;
    boolean updateScaleXY;
    boolean updateRotation;

    final void apply(float x, float y, boolean updateScale, float scale, boolean updateScaleXY,
            float scaleX, float scaleY, boolean updateRotation, float rotation) {
        this.x = x;
        this.y = y;
        this.updateScale = updateScale;
        this.scale = scale == 0f ? 1f : scale;
        this.updateScaleXY = updateScaleXY;
        this.scaleX = scaleX == 0f ? 1f : scaleX;
        this.scaleY = scaleY == 0f ? 1f : scaleY;
        this.updateRotation = updateRotation;
        this.rotation = rotation;
    }

    final float getX() {
        return x;
    }

    final float getY() {
        return y;
    }

    final float getScale() {
        return scale;
    }

    final float getScaleX() {
        return scaleX;
    }

    final float getScaleY() {
        return scaleY;
    }

    final float getRotation() {
        return rotation;
    }
}
