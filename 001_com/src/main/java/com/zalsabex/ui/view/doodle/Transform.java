package com.zalsabex.ui.view.doodle;

/**
 * Where a doodle item stands: its centre, its scale on each axis and its rotation in radians.
 */
final class Transform {
    float x;
    float y;
    float scaleX = 1f;
    float scaleY = 1f;
    float rotation;

    Transform() {
    }

    Transform(Transform other) {
        this.x = other.x;
        this.y = other.y;
        this.scaleX = other.scaleX;
        this.scaleY = other.scaleY;
        this.rotation = other.rotation;
    }
}
