/*
 * Shows a list of address strings, one per row, by writing each string into the row's address_tv.
 * All three constructors just pass the layout and the data on to BaseQuickAdapter.
 */
package prinenor.com.trafficlaw.ui.publishcase.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import prinenor.com.trafficlaw.R;

import java.util.List;

public class AddressPoiRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int cliclPos = -1;

    public AddressPoiRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    public AddressPoiRvAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public AddressPoiRvAdapter(@Nullable List<String> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.address_tv, item);
    }

}
