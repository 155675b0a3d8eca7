/*
 * Binds a list of vehicle images, one row per image. Each row loads its image from the item's URL
 * and shows the option name as its caption. The detail images adapter uses it to fill each
 * vehicle's nested four-column grid.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.vehicle.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenor.commonlibrary.utils.ImageLoaderUtils;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.responseEntity.VehicleInstallImgsResEntity;

import java.util.List;

/**
 * 车辆图片列表--每一个对应一张图片
 */
public class VehicleImgsAdapter extends BaseQuickAdapter<VehicleInstallImgsResEntity.DataBean.DataItemsBean.VehicleImgsBean,BaseViewHolder> {

    public VehicleImgsAdapter(int layoutResId, @Nullable List<VehicleInstallImgsResEntity.DataBean.DataItemsBean.VehicleImgsBean> data) {
        super(layoutResId, data);
    }

    public VehicleImgsAdapter(@Nullable List<VehicleInstallImgsResEntity.DataBean.DataItemsBean.VehicleImgsBean> data) {
        super(data);
    }

    public VehicleImgsAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Runs for every bound row, including recycled ones. It loads the image into the image view
     * and sets the caption from the current item, so nothing from the previous item remains.
     */
    @Override
    protected void convert(BaseViewHolder helper, VehicleInstallImgsResEntity.DataBean.DataItemsBean.VehicleImgsBean item) {
        ImageView img = helper.getView(R.id.vehicle_install_img);
        TextView imgDescTv = helper.getView(R.id.img_desc_tv);
        //加载图片
        ImageLoaderUtils.display(mContext, img, item.getImgUrl());
        imgDescTv.setText(item.getOptionName());
    }
}
