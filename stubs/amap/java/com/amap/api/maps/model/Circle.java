// Stand-in for AMap's com.amap.api.maps.model.Circle: a circle on the map, made by
// AMap.addCircle; it lives in its map's circle list until removed.
package com.amap.api.maps.model;

import java.util.Collection;

public class Circle {
    private final Collection<Circle> owner;
    private final Runnable onChange;
    private volatile LatLng center;
    private volatile double radius;
    private volatile boolean visible;
    /**
     * Colours, stroke width and z-index are fixed when the circle is made. The real Circle also
     * has setters for them.
     */
    private final int fillColor;
    private final int strokeColor;
    private final float strokeWidth;
    private final float zIndex;

    /**
     * 由地图调用：复制 options 的当前值，owner 是地图的圆列表，onChange 让地图重绘
     */
    public Circle(CircleOptions options, Collection<Circle> owner, Runnable onChange) {
        this.owner = owner;
        this.onChange = onChange;
        this.center = options.getCenter();
        this.radius = options.getRadius();
        this.visible = options.isVisible();
        this.fillColor = options.getFillColor();
        this.strokeColor = options.getStrokeColor();
        this.strokeWidth = options.getStrokeWidth();
        this.zIndex = options.getZIndex();
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
        onChange.run();
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
        onChange.run();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        onChange.run();
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void remove() {
        if (owner.remove(this)) {
            onChange.run();
        }
    }
}
