// Stand-in for AMap's com.amap.api.maps.model.animation.Animation: a marker animation with a
// duration; the marker reports its start and end to an AnimationListener.
package com.amap.api.maps.model.animation;

public abstract class Animation {
    private long duration;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }
}
