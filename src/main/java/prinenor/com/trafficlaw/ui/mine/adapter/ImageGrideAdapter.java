package prinenor.com.trafficlaw.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.ui.mine.data.ImageGridItemData;
import prinenor.com.trafficlaw.utils.MyImageLoaderListener;
import prinenor.com.trafficlaw.utils.ShowImageUtil;

import java.util.List;

/**
 * 执法记录图片Grid上传适配器
 */

public class ImageGrideAdapter extends BaseAdapter {
    /**
     * With 7 images getCount is 8 and position 7 is the add cell; with 8 images getCount is 8 and
     * no add cell is shown.
     */
    public static final int MAX_ITEM_LIMIT = 8; //限制图片最大张数
    public static final int ACTION_ADD = 0; //添加图片
    public static final int ACTION_DELETE = 1; //删除图片
    public static final int ACTION_RELOAD = 2; //重新加载图片

    private Context mContext;
    private List<ImageGridItemData> mList;
    private MyImageLoaderListener mImageLoderListener; //图片下载获取进度监听器

    private GridItemClickListener mGridItemClickListener;
    public void setImageLoaderListener(MyImageLoaderListener l) {
        mImageLoderListener = l;
    }

    public void setGridItemClickListener(GridItemClickListener listener) {
        mGridItemClickListener = listener;
    }

    public interface GridItemClickListener {
        void onClick(View v, int pos, int action);
    }

    public ImageGrideAdapter(Context context, List<ImageGridItemData> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // Example: 3 images give 4 cells, and the fourth is the add cell at position 3, which
        // equals mList.size().
        return mList.size() < MAX_ITEM_LIMIT ? mList.size() + 1 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Valid only for image positions, because the add cell's position is mList.size(), one
        // past the end of the list.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        getItemViewType(position);

        // Held in a local so the listeners below capture this call's position. They are re-set on
        // every getView, so a recycled view reports the position it now shows.
        int pos = position;
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.image_gridview_item, null);
            holder = new ViewHolder();
            holder.mItemImage = (ImageView) convertView.findViewById(R.id.item_image);
            holder.mDeleteLayout = (RelativeLayout) convertView.findViewById(R.id.delete_ly);
            holder.mDelImg = (ImageView) convertView.findViewById(R.id.delete_iv);
            holder.mReloadIv = (ImageView) convertView.findViewById(R.id.reload);
            // The holder is stored in the tag, so a recycled view skips the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the add cell has a position equal to the list size; its delete and reload controls
        // are hidden.
        if (mList.size() == position) {
            ShowImageUtil.setImageNoCatch("", R.mipmap.grid_add_img, holder.mItemImage);
            holder.mDeleteLayout.setVisibility(View.GONE);
            holder.mReloadIv.setVisibility(View.GONE);
            if (position == MAX_ITEM_LIMIT) { // 达到最大张数时隐藏添加按钮
                holder.mItemImage.setVisibility(View.GONE);
            }
        } else {
            holder.mDeleteLayout.setVisibility(View.VISIBLE);
            // The reload icon shows only for an image whose isNeedReload flag was set.
            if (mList.get(position).isNeedReload) {
                holder.mReloadIv.setVisibility(View.VISIBLE);
            } else {
                holder.mReloadIv.setVisibility(View.GONE);
            }
            // With a listener set, loading reports progress through it; otherwise the plain loader
            // is used.
            if (mImageLoderListener != null) {
                ShowImageUtil.setImageNoCatchWithListener("file://"+ mList.get(position).fileName, R.mipmap.image_temp, holder.mItemImage,mImageLoderListener);
            } else {
                ShowImageUtil.setImageNoCatch("file://"+ mList.get(position).fileName, R.mipmap.image_temp, holder.mItemImage);
            }
        }

        // 删除
        holder.mDelImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mGridItemClickListener.onClick(v, pos, ACTION_DELETE);
            }
        });

        // 增长图像
        holder.mItemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the image act only on the add cell; tapping an existing image does
                // nothing.
                if (pos == mList.size()) {
                    mGridItemClickListener.onClick(v, pos, ACTION_ADD);
                }
            }
        });

        holder.mReloadIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGridItemClickListener.onClick(v, pos, ACTION_RELOAD);
            }
        });

        return convertView;
    }

    public class ViewHolder {
        RelativeLayout mDeleteLayout;
        ImageView mItemImage;
        ImageView mDelImg;
        ImageView mReloadIv;//图片重新加载
    }

}
