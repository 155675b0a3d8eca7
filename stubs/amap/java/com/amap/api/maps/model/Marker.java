// Stand-in for AMap's com.amap.api.maps.model.Marker: a point on the map with an icon, a user
// object and an optional animation. Made by AMap.addMarker; it lives in its map's marker list
// until removed.
package com.amap.api.maps.model;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.animation.Animation;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;

public class Marker {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String id = "Marker" + NEXT_ID.incrementAndGet();
    private final Collection<Marker> owner;
    private final Runnable onChange;
    private volatile LatLng position;
    private volatile BitmapDescriptor icon;
    private final float anchorU;
    private final float anchorV;
    private volatile float rotateAngle;
    private volatile Object object;
    private Animation animation;
    private Animation.AnimationListener animationListener;

    private final Runnable animationEnd = new Runnable() {
        @Override
        public void run() {
            Animation.AnimationListener listener = animationListener;
            if (listener != null) {
                listener.onAnimationEnd();
            }
        }
    };

    /**
     * 由地图调用：复制 options 的当前值，owner 是地图的标记列表，onChange 让地图重绘
     */
    public Marker(MarkerOptions options, Collection<Marker> owner, Runnable onChange) {
        this.owner = owner;
        this.onChange = onChange;
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.anchorU = options.getAnchorU();
        this.anchorV = options.getAnchorV();
        this.rotateAngle = options.getRotateAngle();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        onChange.run();
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        onChange.run();
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    /**
     * 角度按逆时针计
     */
    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
        onChange.run();
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void setAnimationListener(Animation.AnimationListener listener) {
        this.animationListener = listener;
    }

    /**
     * 立即回调 onAnimationStart，动画时长过后回调 onAnimationEnd；标记移除后不再回调
     */
    public void startAnimation() {
        if (animation == null || !owner.contains(this)) {
            return;
        }
        // Nothing moves, scales or fades here. Only the listener's start and end callbacks are
        // scheduled, whereas the real SDK plays the animation on the marker.
        MAIN.removeCallbacks(animationEnd);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                Animation.AnimationListener listener = animationListener;
                if (listener != null && owner.contains(Marker.this)) {
                    listener.onAnimationStart();
                }
            }
        });
        MAIN.postDelayed(animationEnd, animation.getDuration());
    }

    public void remove() {
        MAIN.removeCallbacks(animationEnd);
        if (owner.remove(this)) {
            onChange.run();
        }
    }

    public void destroy() {
        remove();
        animationListener = null;
        object = null;
    }
}
