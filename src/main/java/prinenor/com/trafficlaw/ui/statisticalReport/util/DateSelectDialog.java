/*
 * Shows a bottom sheet where the user picks a start and an end date through two DatePickerDialogs,
 * then reports both to a DateDialogListener. Each pick stores a y/M/d string in date1 or date2,
 * shows a locale-formatted date in the sheet and records whether the day lies after now.
 * Confirming checks that both strings exist and that neither is in the future, then calls
 * onConfirm with the fixed type 5 and dismisses. These fields live on the instance, so a second
 * showDialog on the same object keeps the earlier picks.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.prinenor.commonlibrary.utils.toast.Toasts;

import prinenor.com.trafficlaw.R;

import java.text.DateFormat;
import java.util.Calendar;

public class DateSelectDialog {
    private Context mContext;
    private DateDialogListener dateDialogListener;
    /**
     * Start and end dates as year/month/day without zero padding; null until picked.
     */
    private String date1, date2;
    /**
     * True while the chosen start (sFlag) or end (eFlag) day is not after the current time.
     */
    private boolean sFlag = true;
    private boolean eFlag = true;

    public DateSelectDialog(Context context) {
        this.mContext = context;
    }

    public interface DateDialogListener {
        void onConfirm(int dates,
                       String startDate, String endDate);

        void onCancel();
    }

    public void setDateDialogListener(DateDialogListener dateDialogListener) {
        this.dateDialogListener = dateDialogListener;
    }

    public void showDialog() {
        // One Calendar serves both pickers, so each picker opens on the last date picked in
        // either. It keeps the time of day from when the sheet opened, so picking today compares
        // as earlier than now and passes.
        final Calendar calendar = Calendar.getInstance();
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(mContext);
        // mContext must be an Activity; the cast fails for any other context.
        View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.custom_select_time, null);
        TextView cancelTv = view.findViewById(R.id.cancel_tv);
        TextView okTv = view.findViewById(R.id.ok_tv);
        final TextView startTv = view.findViewById(R.id.start_tv);
        final TextView endTv = view.findViewById(R.id.end_tv);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.setCanceledOnTouchOutside(false);
        startTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        if (calendar.getTimeInMillis()>System.currentTimeMillis()){
                            sFlag=false;
                        }else {
                            sFlag=true;
                        }
                        // The displayed text depends on the device locale, unlike the stored
                        // string.
                        String date = DateFormat.getDateInstance(DateFormat.MEDIUM).format(calendar.getTime());
                        // Calendar months are zero-based, so monthOfYear 2 becomes "3" in the
                        // stored string.
                        date1=year + "/" + (monthOfYear + 1) + "/" + dayOfMonth;
                        startTv.setText(date);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });


        endTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        if (calendar.getTimeInMillis()>System.currentTimeMillis()){
                            eFlag=false;
                        }else {
                            eFlag=true;
                        }
                        String date = DateFormat.getDateInstance(DateFormat.MEDIUM).format(calendar.getTime());
                          date2=year + "/" + (monthOfYear + 1) + "/" + dayOfMonth;
                        endTv.setText(date);
                    }

                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A date that was never picked stops here with a prompt; a future date stops at
                // the next check.
                if (TextUtils.isEmpty(date1)||TextUtils.isEmpty(date2)){
                    Toasts.showSingleShort("请选择时间");
                    return;
                }
                if (!sFlag||!eFlag){
                    Toasts.showSingleShort("日期选择不能超过今天");
                    return;
                }
                // The if covers only onConfirm, so the sheet is dismissed even when no listener is
                // set.
                if (dateDialogListener != null)
                    dateDialogListener.onConfirm(5, date1, date2);
                    mBottomSheetDialog.dismiss();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses first, then notifies; any picks made so far stay in the fields.
                mBottomSheetDialog.dismiss();
                if (dateDialogListener != null)
                    dateDialogListener.onCancel();
            }
        });
        mBottomSheetDialog.show();
    }
}
