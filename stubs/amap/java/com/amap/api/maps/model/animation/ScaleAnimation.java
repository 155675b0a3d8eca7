// Stand-in for AMap's com.amap.api.maps.model.animation.ScaleAnimation: scales a marker from one
// size to another. The stand-in map draws markers at their own size, so only the duration (set on
// Animation) matters and the scale factors are not kept.
package com.amap.api.maps.model.animation;

public class ScaleAnimation extends Animation {

    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
    }
}
