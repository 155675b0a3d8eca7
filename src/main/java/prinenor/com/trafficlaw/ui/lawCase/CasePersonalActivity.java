/*
 * Shows one person's profile from a user id read out of the saved-state bundle. doBusiness starts
 * two requests, one for personal details and one for grid memberships. A third request for the
 * label runs only after the details arrive with a positive tag id. Each response fills its
 * TextViews in its observer's onNext, and every subscription goes to rxManager from the base
 * activity. The title bar and status bar share one background colour resource.
 */
package prinenor.com.trafficlaw.ui.lawCase;

import android.content.Context;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinenor.commonlibrary.utils.DimenUtils;
import com.prinenor.commonlibrary.utils.StatusBarUtil;
import com.prinenor.commonlibrary.utils.toast.Toasts;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.data_case.CaseApiHelper;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CaseLabelResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CasePersonalResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetGridNumberResponseEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.utils.util;

import java.util.List;

import rx.Subscription;

public class CasePersonalActivity extends BaseActivity{

    /**
     * Bundle key that initData looks up for the user id; a missing key yields 0.
     */
    public static final String KEY_USERID = "USERID";
    @BindView(R.id.title_left_text)
    TextView titleLeftText;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only a restored-state bundle is read here; with none, userId keeps its default of 0,
        // which getHttpData treats as no person.
        if (savedInstanceState != null) {
            userId = savedInstanceState.getInt(KEY_USERID, 0);
        }
    }

    @OnClick(R.id.title_left_text)
    public void onViewClicked() {
        finish();
    }

    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_root)
    RelativeLayout titleRoot;
    @BindView(R.id.nick_name_tv)
    TextView nickNameTv;
    @BindView(R.id.label_tv)
    TextView labelTv;
    @BindView(R.id.true_name_tv)
    TextView trueNameTv;
    @BindView(R.id.gender_tv)
    TextView genderTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.grid_address_tv)
    TextView gridAddressTv;
    private CaseApiHelper caseApiHelper;
    /**
     * Id of the person shown; values below 1 stop the details request but not the grid request.
     */
    private int userId;
    /**
     * Starts empty so the grid text stays blank when no grid has a cloud name; the first usable
     * entry overwrites it.
     */
    private String gridName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_case_personal;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    public void initView() {
        initTitle();
    }

    private void initTitle() {
        titleLeftText.setTextColor(getResources().getColor(R.color.white));
        util.setTextDrawable(titleLeftText,this,R.mipmap.personalinformation_back_icon,1,
                DimenUtils.dpToPxInt(3.0F));
        titleCenterText.setTextColor(getResources().getColor(R.color.white));
        titleCenterText.setText("个人信息");
        titleRoot.setBackgroundResource(R.color.color_0b1d67);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Both requests below call this helper, so it has to be created before either of them.
        caseApiHelper = new CaseApiHelper();
        getHttpData();
        // Runs whatever getHttpData decided, so a grid request is also made for userId 0.
        getGridName(userId);
    }

    private void getHttpData() {
        // Ids of 0 or below get a toast and no request.
        if(userId<1){
            Toasts.showSingleShort("无此人信息");
        }else{
            BaseObserver<List<CasePersonalResEntity.DataBean>> baseObserver=new BaseObserver<List<CasePersonalResEntity.DataBean>>(this,true) {
                @Override
                protected void onErrorMsg(String msg) {

                }

                @Override
                public void onNext(List<CasePersonalResEntity.DataBean> dataBeans) {
                    handleData(dataBeans);
                }
            };
            Subscription subscribe = caseApiHelper.getPersonalInfo(userId).subscribe(baseObserver);
            rxManager.add(subscribe);
        }
    }

    private void handleData(List<CasePersonalResEntity.DataBean> dataBeans) {
        // An empty list shows a toast and leaves every field untouched; otherwise only the first
        // entry is shown.
        if(dataBeans.isEmpty()){
            Toasts.showSingleShort("数据为空");
        }else{
            CasePersonalResEntity.DataBean dataBean=dataBeans.get(0);
            nickNameTv.setText(""+dataBean.getAccount());
            trueNameTv.setText(""+dataBean.getName());
            String gender;
            // A sex code of 1 picks the first label; any other value, including 0, picks the
            // second.
            if(dataBean.getSex()==1){
                gender="男";
            }else{
                gender="女";
            }
            genderTv.setText(""+gender);
            // A null phone leaves the field as the layout set it.
            if(dataBean.getPhone()!=null){
                phoneTv.setText(""+dataBean.getPhone());
            }

            int tagId = dataBean.getTagId();
            // The label request is only made for a positive tag id, so otherwise labelTv keeps its
            // layout text.
            if(tagId>0){
                getGridLabel(tagId);
            }else{
                Toasts.showSingleShort("该人员暂无标签");
            }
        }
    }

    private void getGridName(int userId) {
        BaseObserver<List<GetGridNumberResponseEntity.DataBean>> baseObserver=new BaseObserver<List<GetGridNumberResponseEntity.DataBean>>(this,true) {
            @Override
            protected void onErrorMsg(String msg) {

            }

            @Override
            public void onNext(List<GetGridNumberResponseEntity.DataBean> dataBean) {
                // Joins the cloud names of all grids with commas
                int size = dataBean.size();
                // For three usable names A, B, C: i=0 gives "A,", i=1 appends "B,", i=2 appends
                // "C", ending with "A,B,C". With a single entry both the first and the last branch
                // fire, and each assigns just the name. An empty list skips the loop and shows the
                // current gridName.
                for(int i=0;i<size;i++){
                    // An entry without a cloud map or cloud name is skipped by every branch,
                    // because each one checks both for null.
                    if(i==0&&dataBean.get(i).get_CloadMap()!=null&&dataBean.get(i).get_CloadMap().getCloudName()!=null){
                        if(size==1){
                            gridName = dataBean.get(i).get_CloadMap().getCloudName();
                        }else{
                            gridName = dataBean.get(i).get_CloadMap().getCloudName()+",";
                        }

                    }
                    if(i>0&&i<size-1&&dataBean.get(i).get_CloadMap()!=null&&dataBean.get(i).get_CloadMap().getCloudName()!=null){
                        gridName = gridName+dataBean.get(i).get_CloadMap().getCloudName()+",";
                    }
                    if(i==size-1&&dataBean.get(i).get_CloadMap()!=null&&dataBean.get(i).get_CloadMap().getCloudName()!=null){
                        if(size==1){
                            gridName = dataBean.get(i).get_CloadMap().getCloudName();
                        }else{
                            gridName = gridName+dataBean.get(i).get_CloadMap().getCloudName();
                        }

                    }
                }
                gridAddressTv.setText(gridName);
            }
        };
        Subscription subscribe = caseApiHelper.getGridNumber(userId).subscribe(baseObserver);
        rxManager.add(subscribe);
    }

    private void getGridLabel(final int tagId) {
        BaseObserver<CaseLabelResEntity.DataBean> baseObserver=new BaseObserver<CaseLabelResEntity.DataBean>(this,true) {
            @Override
            protected void onErrorMsg(String msg) {

            }

            @Override
            public void onNext(CaseLabelResEntity.DataBean dataBean) {
                // Only the label name is shown; tagId serves solely to build the request.
                labelTv.setText(""+dataBean.getName());
            }
        };
        Subscription subscribe = caseApiHelper.getCaseLabel(tagId).subscribe(baseObserver);
        rxManager.add(subscribe);
    }

    @Override
    public void setStatusBar() {
        // Paints the status bar with the same colour that initTitle uses for the title bar
        // background.
        StatusBarUtil.setColor(this,getResources().getColor(R.color.color_0b1d67),0);
    }
}
