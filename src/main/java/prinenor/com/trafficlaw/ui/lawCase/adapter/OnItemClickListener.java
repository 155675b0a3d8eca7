/*
 * Callback for item clicks, carrying a resource id, and for long clicks.
 */
package prinenor.com.trafficlaw.ui.lawCase.adapter;

import android.view.View;

/**
 * item监听
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position, int resId);

    void onItemLongClick(View view, int position);
}
