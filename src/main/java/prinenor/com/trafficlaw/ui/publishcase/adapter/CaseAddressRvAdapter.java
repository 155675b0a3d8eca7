package prinenor.com.trafficlaw.ui.publishcase.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.eventbus.EventBusObject;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CaseAddressRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Adapter position of the selected row. -1 means none, since no row has that position.
     */
    private int cliclPos = -1;

    public CaseAddressRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    public CaseAddressRvAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public CaseAddressRvAdapter(@Nullable List<String> data) {
        super(data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        helper.setText(R.id.address_tv, item);
        //判断选中的地址
        LinearLayout caseAddreddLl = helper.getView(R.id.case_address_ll);
        ImageView img = helper.getView(R.id.selected_img);
        int adapterPosition = helper.getAdapterPosition();
        // The tick is shown only on the selected row.
        if (adapterPosition == cliclPos) {
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.INVISIBLE);
        }
        caseAddreddLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebinding every row lets the else branch below hide the tick on the previously
                // chosen row.
                // For the tapped row the tick toggles. If hidden, it is shown and the address is
                // posted on the default EventBus. If already shown, it is hidden and nothing is posted.
                int pos = helper.getAdapterPosition();
                if (pos == cliclPos) {
                    cliclPos = -1;
                } else {
                    cliclPos = pos;
                    EventBusObject.Address address = new EventBusObject.Address();
                    address.setAddress(item);
                    EventBus.getDefault().post(address);
                }
                notifyDataSetChanged();
            }
        });
    }
}
