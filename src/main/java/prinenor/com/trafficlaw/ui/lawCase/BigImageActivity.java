/*
 * Shows a set of images full screen in a ViewPager, beginning at a chosen index. initData takes
 * the URL list and index from the extras, or from a sticky EventBusObject.Pic when the extras hold
 * no list, and then clamps the index. initView builds the pager inside the SlideLinearLayout and
 * moves it to that index. Each page is an ImageView that closes the screen when tapped.
 */
package prinenor.com.trafficlaw.ui.lawCase;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.prinenor.commonlibrary.utils.ImageLoaderUtils;

import org.greenrobot.eventbus.EventBus;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.eventbus.EventBusObject;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.widget.SlideLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe : 查看大图
 * 启动参数 "img_urls_big"(图片地址列表) 与 "page_select"(先显示第几张)；没有时取粘性事件 EventBusObject.Pic。
 * 左右滑动翻页，点击图片关闭。
 */
public class BigImageActivity extends BaseActivity {

    public static final String KEY_IMG_URLS = "img_urls_big";
    public static final String KEY_PAGE_SELECT = "page_select";

    @BindView(R.id.slide_linear_layout)
    SlideLinearLayout slideLinearLayout;

    private List<String> mImgUrls = new ArrayList<>();
    private int mPageSelect;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_big_image;
    }

    @Override
    protected void initPresenter() {

    }

    @SuppressWarnings("unchecked")
    @Override
    public void initData(Bundle bundle) {
        // The extras win whenever they hold a list under KEY_IMG_URLS. Only otherwise is the
        // sticky event read.
        if (bundle != null && bundle.getSerializable(KEY_IMG_URLS) != null) {
            // The list is read back as a Serializable, so the sender must have put in a
            // serializable List<String>.
            mImgUrls = (List<String>) bundle.getSerializable(KEY_IMG_URLS);
            mPageSelect = bundle.getInt(KEY_PAGE_SELECT, 0);
        } else {
            // 列表页(HandleCaseAdapter)用粘性事件传图片，取出后移除，免得下次打开还是这组图
            EventBusObject.Pic pic = EventBus.getDefault().removeStickyEvent(EventBusObject.Pic.class);
            // A missing event or a null URL list leaves mImgUrls as the empty list set at its
            // declaration, and the pager then has no pages.
            if (pic != null && pic.getUrls() != null) {
                // The URLs are copied into this screen's own ArrayList instead of using the
                // event's list directly.
                mImgUrls = new ArrayList<>(pic.getUrls());
                mPageSelect = pic.getIndex();
            }
        }
        // Any index outside the list falls back to the first image. With 3 URLs, index 5 becomes
        // 0, and with no URLs any index becomes 0.
        if (mPageSelect < 0 || mPageSelect >= mImgUrls.size()) {
            mPageSelect = 0;
        }
    }

    @Override
    public void initView() {
        // The pager is created in code and filled to match the SlideLinearLayout from the layout.
        ViewPager viewPager = new ViewPager(this);
        slideLinearLayout.addView(viewPager, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new BigImagePagerAdapter());
        // false jumps straight to the chosen page without a scroll animation.
        viewPager.setCurrentItem(mPageSelect, false);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    private class BigImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImgUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so a page matches when
            // the key and the view are the same object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Each page is built only when the pager asks for it, so only the images near the
            // current page are loaded.
            ImageLoaderUtils.display(container.getContext(), imageView, mImgUrls.get(position));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the ImageView returned by instantiateItem, and removing it frees the
            // page once the pager no longer keeps it.
            container.removeView((View) object);
        }
    }
}
