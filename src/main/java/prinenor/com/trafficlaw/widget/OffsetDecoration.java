/*
 * Adds mOffset pixels below every item, the last one included, and nothing on the other sides, by
 * setting each item's offset rect.
 */
package prinenor.com.trafficlaw.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 的条目间距: 每个条目下方留出 offset 像素.
 */
public class OffsetDecoration extends RecyclerView.ItemDecoration {

    private final int mOffset;

    public OffsetDecoration(int offset) {
        mOffset = offset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mOffset);
    }
}
