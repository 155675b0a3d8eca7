/*
 * Describes a slide bar's stops: how many there are, and each position's state icon, label and
 * text color.
 */
package prinenor.com.trafficlaw.widget.gbslide;

import android.graphics.drawable.StateListDrawable;

/**
 * GBSlideBar 的数据: 档位个数, 每档的图标(按 选中/按下/普通 状态取图)、文字和文字颜色.
 */
public interface GBSlideBarAdapter {

    int getCount();

    String getText(int position);

    StateListDrawable getItem(int position);

    int getTextColor(int position);
}
