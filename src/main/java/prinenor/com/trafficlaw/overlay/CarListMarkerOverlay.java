/*
 * Draws one map marker for each vehicle in the check-car list. Each marker sits at the vehicle's
 * latitude and longitude, is anchored at its centre, uses the launcher icon and is rotated from
 * the vehicle's direction.
 */
package prinenor.com.trafficlaw.overlay;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CheckCarHomeResponseEntity;

import java.util.List;

/**
 * 查车
 */

public class CarListMarkerOverlay extends SuperMarkerOverlay<CheckCarHomeResponseEntity.DataBean.VehicleListBean> {
    @Override
    protected MarkerOptions getMarkerOptions(int index) {
        // Reconfigures the markerOptions field and returns that same builder on every call. The
        // rotation is 360 minus direction, so a direction of 90 gives 270.
        CheckCarHomeResponseEntity.DataBean.VehicleListBean md = this.mDatas.get(index);
        return this.markerOptions.position(new LatLng(md.getLat(), md.getLon())).anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_launcher))
                .rotateAngle(360- md.getDirection());
    }
    public CarListMarkerOverlay(AMap mAMap) {
        super(mAMap);
    }

    public CarListMarkerOverlay(AMap mAMap, List<CheckCarHomeResponseEntity.DataBean.VehicleListBean> mDatas) {
        super(mAMap, mDatas);
    }
}
