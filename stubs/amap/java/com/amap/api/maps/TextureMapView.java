// Stand-in for AMap's com.amap.api.maps.TextureMapView: the same plain map view as the MapView
// stand-in (the real one draws into a TextureView instead of a SurfaceView).
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
