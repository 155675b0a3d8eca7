/*
 * Sends statistics-report queries through one StatisticsApiHelper and hands each result or error
 * message to the attached view, picked by which view interface it implements. The view is held
 * through a WeakReference; most request methods do nothing unless getView() passes an instanceof
 * test for their interface, and the callbacks read getView() again when the response arrives. Many
 * methods first write a permission value from HomeActivityTwo's static fields into the request,
 * chosen from orderBy or alarmType. The two-request overloads zip the main query with getTypTime,
 * or pair two getUnload or getUnearch calls, into one merged entity. Every subscription is stored
 * in both subscriptionList and mRxManager, which stopNet and detachV use to cancel outstanding
 * work.
 */
package prinenor.com.trafficlaw.ui.statisticalReport;

import android.content.Context;

import prinenor.com.trafficlaw.data.network.model.data_statistics.StatisticsApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.AreaNoCloseReqEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.ComUniversalReqEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.GetRegionRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.MonitorAreaReqEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.RegionOnlineRequestEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.SiteExcavaReqEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.SpecialTopicReqEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.TypeTimeReqEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.VehicleInstallReqEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.VehicleOnLineReqEntity;
import prinenor.com.trafficlaw.data.network.model.requestEntity.VehicleUniversalReqEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.BlackSiteResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.ComOnlineMergeResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.ComOnlineResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.ComUnearthedMergeResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.ComUnearthedResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetRegionResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.MonitorAreaResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.ReginOnlineResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.SiteUnearthResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.SpecialTopicResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.SusSiteResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.TypeTimeResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.UnearthInAdResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.UniversalMergeResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.UniversalResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.UnloadResponseEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.VehicleInstallImgsResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.VehicleInstallResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.VehicleOnLineMergeResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.VehicleOnLineResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.VehicleUniversalMergeResEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.VehicleUniversalResEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.RxManager;
import prinenor.com.trafficlaw.ui.base.RxSchedulers;
import prinenor.com.trafficlaw.ui.home.HomeActivityTwo;
import prinenor.com.trafficlaw.ui.statisticalReport.area.fragment.UnloadFragment;
import prinenor.com.trafficlaw.ui.statisticalReport.area.view.AreaOnlineChildView;
import prinenor.com.trafficlaw.ui.statisticalReport.area.view.AreaOnlineView;
import prinenor.com.trafficlaw.ui.statisticalReport.area.view.SusSiteView;
import prinenor.com.trafficlaw.ui.statisticalReport.area.view.UnloadView;
import prinenor.com.trafficlaw.ui.statisticalReport.company.view.ComOnlineMergeView;
import prinenor.com.trafficlaw.ui.statisticalReport.company.view.ComOnlineView;
import prinenor.com.trafficlaw.ui.statisticalReport.company.view.ComUnearthedMergeView;
import prinenor.com.trafficlaw.ui.statisticalReport.company.view.ComUnearthedView;
import prinenor.com.trafficlaw.ui.statisticalReport.site.view.BlackSiteView;
import prinenor.com.trafficlaw.ui.statisticalReport.site.view.SiteUnearthView;
import prinenor.com.trafficlaw.ui.statisticalReport.site.view.UnearthedInAdView;
import prinenor.com.trafficlaw.ui.statisticalReport.specialtopic.view.MonitorAreaDetailView;
import prinenor.com.trafficlaw.ui.statisticalReport.specialtopic.view.SpecialTopicView;
import prinenor.com.trafficlaw.ui.statisticalReport.universal.UniversalMergeView;
import prinenor.com.trafficlaw.ui.statisticalReport.universal.UniversalView;
import prinenor.com.trafficlaw.ui.statisticalReport.vehicle.view.VehicleInstallDetailView;
import prinenor.com.trafficlaw.ui.statisticalReport.vehicle.view.VehicleOnlineMergeView;
import prinenor.com.trafficlaw.ui.statisticalReport.vehicle.view.VehicleOnlineView;
import prinenor.com.trafficlaw.ui.statisticalReport.vehicle.view.VehicleReportInstallView;
import prinenor.com.trafficlaw.ui.statisticalReport.vehicle.view.VehicleUniversalMergeView;
import prinenor.com.trafficlaw.ui.statisticalReport.vehicle.view.VehicleUniversalView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func2;

/**
 * The type parameter StatisticView is unbounded, so the presenter cannot call view methods through
 * it; each request method tests the view against a concrete interface with instanceof and casts to
 * that interface before calling it.
 */
public class StatisticPresenter<StatisticView> {
    private static final String TAG = "StatisticPresenter";


    /**
     * Weak, so a request still in flight does not keep the view alive. getView() returns null once
     * the referent is collected, or after detachV clears and nulls this field, and that null makes
     * every instanceof guard in the class false.
     */
    private WeakReference<StatisticView> mViewRef;
    /**
     * Receives each subscription alongside subscriptionList; detachV calls its clear after stopNet
     * has already unsubscribed the list's entries.
     */
    public RxManager mRxManager;
    /**
     * Each request appends its subscription here and nothing removes it, so the list grows with
     * every call over the presenter's life; stopNet walks all of it and skips entries already
     * unsubscribed.
     */
    public List<Subscription> subscriptionList = new ArrayList<>();


    /**
     * Built once in the constructor and shared by all request methods; each method takes the
     * Observable for its endpoint from this helper.
     */
    private final StatisticsApiHelper apiHelper;

    /**
     * The parameter named mViewRef is the view object itself, wrapped in a new WeakReference here;
     * the presenter is ready to send requests as soon as construction returns, with no separate
     * attach call.
     */
    public StatisticPresenter(StatisticView mViewRef, RxManager mRxManager) {
        this.mViewRef = new WeakReference<>(mViewRef);
        this.mRxManager = mRxManager;
        apiHelper = new StatisticsApiHelper();
    }


    /**
     * Returns null both when detachV has run (field is null) and when the view has been collected
     * (get() is null). Because instanceof on null is false, callers that guard with instanceof
     * skip work in both cases instead of throwing.
     */
    public StatisticView getView() {
        return mViewRef != null ? mViewRef.get() : null;
    }

    /**
     * Same condition as getView() != null. The request methods in this class test the view with
     * instanceof instead, which covers this null case and also the wrong-type case.
     */
    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }


    //    --------------------------统计报表公共区域列表------------------------------

    public void getRegion(GetRegionRequestEntity entity) {
        // The request is only built and subscribed when the view implements AreaOnlineView; for
        // any other view nothing is sent and nothing is recorded in either holder.
        if (getView() instanceof AreaOnlineView) {
            // subscribe starts the request right away, so the network call begins during this
            // method rather than later.
            Subscription subscribe = apiHelper.getRegion(entity)
                    .subscribe(new BaseObserver<List<GetRegionResponseEntity.DataBean>>() {
                        @Override
                        protected void onErrorMsg(String msg) {
                            // The view is re-read at callback time because the response may arrive
                            // after detachV or after the view was collected; the check then drops
                            // the error silently instead of casting a null.
                            if (getView() instanceof AreaOnlineView) {
                                ((AreaOnlineView) getView()).getRegionFailed(msg);
                            }
                        }

                        @Override
                        public void onNext(List<GetRegionResponseEntity.DataBean> dataBeanList) {
                            // Same re-check as the error path, so a late region list is discarded
                            // when no AreaOnlineView is attached any more.
                            if (getView() instanceof AreaOnlineView) {
                                ((AreaOnlineView) getView()).getRegionSuc(dataBeanList);
                            }
                        }
                    });
            // Stored in both holders so the request can be cancelled either by stopNet alone or by
            // detachV.
            subscriptionList.add(subscribe);
            mRxManager.add(subscribe);
        }
    }

    /**
     * Same request and callbacks as the one-argument getRegion; the only difference is that
     * BaseObserver is constructed with the caller's context and isDialog flag.
     */
    public void getRegion(GetRegionRequestEntity entity, Context context, boolean isDialog) {
        if (getView() instanceof AreaOnlineView) {
            Subscription subscribe = apiHelper.getRegion(entity)
                    .subscribe(new BaseObserver<List<GetRegionResponseEntity.DataBean>>(context, isDialog) {
                        @Override
                        protected void onErrorMsg(String msg) {
                            if (getView() instanceof AreaOnlineView) {
                                ((AreaOnlineView) getView()).getRegionFailed(msg);
                            }
                        }

                        @Override
                        public void onNext(List<GetRegionResponseEntity.DataBean> dataBeanList) {
                            if (getView() instanceof AreaOnlineView) {
                                ((AreaOnlineView) getView()).getRegionSuc(dataBeanList);
                            }
                        }
                    });
            subscriptionList.add(subscribe);
            mRxManager.add(subscribe);
        }
    }
//------------------------------AreaOnlineFragment方法-----------------------------------------

    /**
     * 区域在线率
     *
     * @param entity
     */
    public void getRegionOnline(RegionOnlineRequestEntity entity) {
        // Unlike getRegion there is no view check before the request, so the call is sent for any
        // view; the AreaOnlineChildView test only runs when the result or error arrives, and a
        // view of another type gets neither callback. No permission value is written to the
        // entity.
        Subscription subscribe = apiHelper.getRegionOnline(entity)
                .subscribe(new BaseObserver<ReginOnlineResponseEntity.DataBean>() {
                    @Override
                    protected void onErrorMsg(String msg) {
                        // Checked at callback time because the request was sent without an
                        // up-front check and the view may have changed or gone.
                        if (getView() instanceof AreaOnlineChildView) {
                            ((AreaOnlineChildView) getView()).getRegionOnlineFailed(msg);
                        }
                    }

                    @Override
                    public void onNext(ReginOnlineResponseEntity.DataBean dataBean) {
                        if (getView() instanceof AreaOnlineChildView) {
                            ((AreaOnlineChildView) getView()).getRegionOnlineSuc(dataBean);
                        }
                    }
                });
        // Recorded in both holders even though the view was never checked, so stopNet can still
        // cancel it.
        subscriptionList.add(subscribe);
        mRxManager.add(subscribe);

    }

//----------------------------------------UnloadFragment方法--------------------------------------

    /**
     * 专题报表 - 区域出土量统计
     *
     * @param entity
     */
    public void getUnload(RegionOnlineRequestEntity entity, boolean isDialog) {
        // The context is read through an UnloadFragment cast, so the attached view must be an
        // UnloadFragment, not just any UnloadView; another UnloadView implementation would make
        // this cast throw ClassCastException.
        if (getView() instanceof UnloadView) {
            Context context = ((UnloadFragment) getView()).getContext();
            // Writes into the caller's own request object, so the entity passed in keeps this
            // permission value after the call returns and on any later reuse.
            entity.setIsPermission(HomeActivityTwo.quyuchutuliang);
            // BaseObserver is built with the fragment's context and the isDialog flag passed by
            // the caller.
            Subscription subscribe = apiHelper.getUnload(entity)
                    .subscribe(new BaseObserver<UnloadResponseEntity.DataBean>(context, isDialog) {
                        @Override
                        protected void onErrorMsg(String msg) {
                            ((UnloadView) getView()).getUnloadFailed(msg);
                        }

                        @Override
                        public void onNext(UnloadResponseEntity.DataBean dataBean) {
                            ((UnloadView) getView()).getUnloadSuc(dataBean);
                        }
                    });
            mRxManager.add(subscribe);
            subscriptionList.add(subscribe);
        }
    }

    /**
     * 专题报表 - 区域出土量统计   合并最后一周和今日
     *
     * @param weekChart 最后一周请求参数
     * @param dayEntity 当天数据请求参数
     */
    public void getUnloadDay(RegionOnlineRequestEntity weekChart, RegionOnlineRequestEntity dayEntity, boolean isDialog) {
        // Same preconditions as getUnload: the view must be an UnloadFragment for the context cast
        // to succeed.
        if (getView() instanceof UnloadView) {
            Context context = ((UnloadFragment) getView()).getContext();
            // Both request entities get the same permission value before either Observable is
            // created, so the week and day queries are sent with matching permission values.
            weekChart.setIsPermission(HomeActivityTwo.quyuchutuliang);
            dayEntity.setIsPermission(HomeActivityTwo.quyuchutuliang);
            // zip subscribes to both getUnload calls and emits once, only after each has produced
            // a DataBean; if either source errors the zipped stream errors, and if either
            // completes without emitting, no merged result is delivered.
            Subscription subscribe = Observable.zip(apiHelper.getUnload(weekChart), apiHelper.getUnload(dayEntity),
                    new Func2<UnloadResponseEntity.DataBean,
                            UnloadResponseEntity.DataBean,
                            UnloadResponseEntity.DataBean>() {
                        @Override
                        public UnloadResponseEntity.DataBean call
                                (UnloadResponseEntity.DataBean weekChartBean, UnloadResponseEntity.DataBean dataBean) {
                            // A new bean is assembled from both responses: begin date, end date
                            // and the rank model come from the day response, while the detail
                            // model comes from the week response. So with a week response W and a
                            // day response D, the view receives D's date range and ranking next to
                            // W's detail series.
                            UnloadResponseEntity.DataBean result = new UnloadResponseEntity.DataBean();
                            result.setBeginDateValue(dataBean.getBeginDateValue());
                            result.setEndDateValue(dataBean.getEndDateValue());
                            result.setUnearthedDetailModel(weekChartBean.getUnearthedDetailModel());
                            result.setUnearthedDetailRankModel(dataBean.getUnearthedDetailRankModel());
                            return result;
                        }
                    }).compose(RxSchedulers.<UnloadResponseEntity.DataBean>io_main())
                    .subscribe(new BaseObserver<UnloadResponseEntity.DataBean>(context, isDialog) {
                        @Override
                        protected void onErrorMsg(String msg) {
                            // Re-checked because the two-request wait widens the window in which
                            // the view can be detached or collected.
                            if (getView() instanceof UnloadView) {
                                ((UnloadView) getView()).getUnloadFailed(msg);
                            }
                        }

                        @Override
                        public void onNext(UnloadResponseEntity.DataBean dataBean) {
                            // A late merged result is discarded when the view no longer implements
                            // UnloadView.
                            if (getView() instanceof UnloadView) {
                                ((UnloadView) getView()).getUnloadSuc(dataBean);
                            }
                        }
                    });
            mRxManager.add(subscribe);
            subscriptionList.add(subscribe);

        }
    }

    /**
     * 专题报表 - 区域消纳量统计
     *
     * @param entity
     */
    public void getUnearth(RegionOnlineRequestEntity entity, boolean isDialog) {
        // Uses the getUnearch endpoint with the quyuxiaonaliang permission, yet reports through
        // the same getUnloadSuc and getUnloadFailed callbacks as getUnload, so the UnloadView
        // receives either data set through one path and must know which it asked for.
        if (getView() instanceof UnloadView) {
            Context context = ((UnloadFragment) getView()).getContext();
            entity.setIsPermission(HomeActivityTwo.quyuxiaonaliang);
            // As in getUnload, the BaseObserver receives the fragment's context and the caller's
            // isDialog flag.
            Subscription subscribe = apiHelper.getUnearch(entity)
                    .subscribe(new BaseObserver<UnloadResponseEntity.DataBean>(context, isDialog) {
                        @Override
                        protected void onErrorMsg(String msg) {
                            ((UnloadView) getView()).getUnloadFailed(msg);
                        }

                        @Override
                        public void onNext(UnloadResponseEntity.DataBean dataBean) {
                            ((UnloadView) getView()).getUnloadSuc(dataBean);
                        }
                    });
            mRxManager.add(subscribe);
            subscriptionList.add(subscribe);
        }
    }

    /**
     * 专题报表 - 区域消纳量统计   合并最后一周和今日
     *
     * @param weekChart
     */
    public void getUnearthDay(RegionOnlineRequestEntity weekChart, RegionOnlineRequestEntity dayEntity, boolean isDialog) {
        // Mirrors getUnloadDay against getUnearch with the quyuxiaonaliang permission; the merge
        // keeps dates and ranking from dayEntity's response and the detail model from weekChart's
        // response.
        if (getView() instanceof UnloadView) {
            Context context = ((UnloadFragment) getView()).getContext();
            weekChart.setIsPermission(HomeActivityTwo.quyuxiaonaliang);
            dayEntity.setIsPermission(HomeActivityTwo.quyuxiaonaliang);
            // zip waits for one DataBean from each getUnearch call; an error from either ends the
            // merged stream with an error.
            Subscription subscribe = Observable.zip(apiHelper.getUnearch(weekChart), apiHelper.getUnearch(dayEntity),
                    new Func2<UnloadResponseEntity.DataBean,
                            UnloadResponseEntity.DataBean,
                            UnloadResponseEntity.DataBean>() {
                        @Override
                        public UnloadResponseEntity.DataBean call
                                (UnloadResponseEntity.DataBean weekChartBean, UnloadResponseEntity.DataBean dataBean) {
                            // Same field split as in getUnloadDay: day response supplies the date
                            // range and rank model, week response supplies the detail model.
                            UnloadResponseEntity.DataBean result = new UnloadResponseEntity.DataBean();
                            result.setBeginDateValue(dataBean.getBeginDateValue());
                            result.setEndDateValue(dataBean.getEndDateValue());
                            result.setUnearthedDetailModel(weekChartBean.getUnearthedDetailModel());
                            result.setUnearthedDetailRankModel(dataBean.getUnearthedDetailRankModel());
                            return result;
                        }
                    }).compose(RxSchedulers.<UnloadResponseEntity.DataBean>io_main())
                    .subscribe(new BaseObserver<UnloadResponseEntity.DataBean>() {
                        @Override
                        protected void onErrorMsg(String msg) {
                            // Guarded again at callback time so a merged response arriving after
                            // detach is dropped.
                            if (getView() instanceof UnloadView) {
                                ((UnloadView) getView()).getUnloadFailed(msg);
                            }
                        }

                        @Override
                        public void onNext(UnloadResponseEntity.DataBean dataBean) {
                            if (getView() instanceof UnloadView) {
                                ((UnloadView) getView()).getUnloadSuc(dataBean);
                            }
                        }
                    });
            mRxManager.add(subscribe);
            subscriptionList.add(subscribe);
        }
    }


    /**
     * 专题报表 - 可疑工地数量统计（供土专用）
     *
     * @param entity
     */
    public void getSusSite(RegionOnlineRequestEntity entity) {
        // The quyukeyigongdi permission is written into the caller's entity before the getSusSite
        // request is subscribed; nothing is sent unless the view implements SusSiteView.
        if (getView() instanceof SusSiteView) {
            entity.setIsPermission(HomeActivityTwo.quyukeyigongdi);
            // Plain BaseObserver without context, so no isDialog choice is available to callers of
            // this method.
            Subscription subscribe = apiHelper.getSusSite(entity)
                    .subscribe(new BaseObserver<SusSiteResEntity.DataBean>() {
                        @Override
                        protected void onErrorMsg(String msg) {
                            ((SusSiteView) getView()).getSusSiteFailed(msg);
                        }

                        @Override
                        public void onNext(SusSiteResEntity.DataBean dataBean) {
                            ((SusSiteView) getView()).getSusSiteSuc(dataBean);
                        }
                    });
            mRxManager.add(subscribe);
            subscriptionList.add(subscribe);
        }
    }

    /**
     * 专题报表 - 可疑工地数量统计（消纳专用）
     *
     * @param entity
     */
    public void getSusGivenP(RegionOnlineRequestEntity entity) {
        // Reports through the same getSusSiteSuc and getSusSiteFailed callbacks as getSusSite;
        // only the endpoint (getSusGivenP) and the permission value (quyukeyixiaonadian) differ,
        // so the view cannot tell from the callback which of the two queries answered.
        if (getView() instanceof SusSiteView) {
            entity.setIsPermission(HomeActivityTwo.quyukeyixiaonadian);
            Subscription subscribe = apiHelper.getSusGivenP(entity)
                    .subscribe(new BaseObserver<SusSiteResEntity.DataBean>() {
                        @Override
                        protected void onErrorMsg(String msg) {
                            ((SusSiteView) getView()).getSusSiteFailed(msg);
                        }

                        @Override
                        public void onNext(SusSiteResEntity.DataBean dataBean) {
                            ((SusSiteView) getView()).getSusSiteSuc(dataBean);
                        }
                    });
            mRxManager.add(subscribe);
            subscriptionList.add(subscribe);
        }
    }

    //-----------------------------------UniversalFrgament方法---------------------------------------------------
    /**
     * 专题报表 - 五合一接口
     * 区域未密闭率查询
     *
     * @param entity
     */
    public void getAreaNoCloseRate(AreaNoCloseReqEntity entity) {
        // The one-argument overload needs a UniversalView and writes no permission value; results
        // go to getUniversalSuc as the raw list.
        if (getView() instanceof UniversalView) {
            // The list from getAreaNoCloseRate is handed on unchanged; no sorting or filtering
            // happens in the presenter.
            Subscription subscribe = apiHelper.getAreaNoCloseRate(entity)
                    .subscribe(new BaseObserver<List<UniversalResEntity.DataBean>>() {
                        @Override
                        protected void onErrorMsg(String msg) {
                            ((UniversalView) getView()).getUniversalFailed(msg);
                        }

                        @Override
                        public void onNext(List<UniversalResEntity.DataBean> dataBean) {
                            ((UniversalView) getView()).getUniversalSuc(dataBean);
                        }
                    });
            mRxManager.add(subscribe);
            subscriptionList.add(subscribe);
        }
    }

    /**
     * 专题报表 - 五合一接口
     * 区域未密闭率查询
     *
     * @param entity
     * @param entity1
     */
    public void getAreaNoCloseRate(AreaNoCloseReqEntity entity, TypeTimeReqEntity entity1) {
        // Requires UniversalMergeView, a different interface from the one-argument overload's
        // UniversalView; a view implementing only one of the two gets nothing from the other
        // overload.
        if (getView() instanceof UniversalMergeView) {


            // Reads the second alarm-type entry (index 1), so the list must hold at least two
            // entries or get throws IndexOutOfBoundsException. A value of 100 selects quyuweimibi,
            // 106 selects quyuchaosulv, and any other value leaves the entity's permission as the
            // caller set it.
            if (entity.getAlarmType().get(1) == 100) {
                entity.setIsPermission(HomeActivityTwo.quyuweimibi);
            } else if (entity.getAlarmType().get(1) == 106) {
                entity.setIsPermission(HomeActivityTwo.quyuchaosulv);
            }

            // Pairs the ranking list with the getTypTime result; the merged entity is produced
            // only after both requests have emitted, and a failure in either goes to the error
            // callback.
            Subscription subscribe = Observable.zip(apiHelper.getAreaNoCloseRate(entity), apiHelper.getTypTime(entity1),
                    new Func2<List<UniversalResEntity.DataBean>, TypeTimeResEntity.DataBean, UniversalMergeResEntity>() {
                        @Override
                        public UniversalMergeResEntity call(List<UniversalResEntity.DataBean> dataBeans, TypeTimeResEntity.DataBean dataBean) {
                            // The merged entity carries the list in data and the type-time bean in
                            // time, so the view gets both from one callback.
                            UniversalMergeResEntity mergeResEntity = new UniversalMergeResEntity();
                            mergeResEntity.setData(dataBeans);
                            mergeResEntity.setTime(dataBean);
                            return mergeResEntity;
                        }
                    }).compose(RxSchedulers.<UniversalMergeResEntity>io_main())
                    .subscribe(new BaseObserver<UniversalMergeResEntity>() {
                        @Override
                        protected void onErrorMsg(String msg) {
                            ((UniversalMergeView) getView()).getUniversalFailed(msg);
                        }

                        @Override
                        public void onNext(UniversalMergeResEntity dataBean) {
                            ((UniversalMergeView) getView()).getUniversalSuc(dataBean);
                        }
                    });
            mRxManager.add(subscribe);
            subscriptionList.add(subscribe);
        }
    }

    /**
     * 专题报表 - 五合一接口
     * 工地出土量统计查询
     *
     * @param entity
     */
    public void getSiteExcava(SiteExcavaReqEntity entity) {
        // Single-request form: needs UniversalView, writes no permission value, and forwards the
        // getSiteExcava list to getUniversalSuc.
        if (getView() instanceof UniversalView) {
            Subscription subscribe = apiHelper.getSiteExcava(entity)
                    .subscribe(new BaseObserver<List<UniversalResEntity.DataBean>>() {
                        @Override
                        protected void onErrorMsg(String msg) {
                            ((UniversalView) getView()).getUniversalFailed(msg);
                        }

                        @Override
                        public void onNext(List<UniversalResEntity.DataBean> dataBean) {
                            ((UniversalView) getView()).getUniversalSuc(dataBean);
                        }
                    });
            mRxManager.add(subscribe);
            subscriptionList.add(subscribe);
        }
    }

    /**
     * 专题报表 - 五合一接口
     * 工地出土量统计查询
     *
     * @param entity
     */
    public void getSiteExcava(SiteExcavaReqEntity entity, TypeTimeReqEntity entity1) {
        // Merged form: needs UniversalMergeView and sends getSiteExcava together with getTypTime.
        if (getView() instanceof UniversalMergeView) {

            // orderBy 1 selects chutuliangzuiduogongdi and orderBy 2 selects
            // chutuliangzuishaogongdi; for example an entity with orderBy 2 is sent with
            // chutuliangzuishaogongdi, and any other orderBy leaves the permission untouched.
            if (entity.getOrderBy() == 1) {
                entity.setIsPermission(HomeActivityTwo.chutuliangzuiduogongdi);
            } else if (entity.getOrderBy() == 2) {
                entity.setIsPermission(HomeActivityTwo.chutuliangzuishaogongdi);
            }

            // Same zip shape as getAreaNoCloseRate's merged form: one list plus one type-time bean
            // produce one UniversalMergeResEntity.
            Subscription subscribe = Observable.zip(apiHelper.getSiteExcava(entity), apiHelper.getTypTime(entity1),
                    new Func2<List<UniversalResEntity.DataBean>, TypeTimeResEntity.DataBean, UniversalMergeResEntity>() {
                        @Override
                        public UniversalMergeResEntity call(List<UniversalResEntity.DataBean> dataBeans, TypeTimeResEntity.DataBean dataBean) {
                            // data holds the site list and time holds the getTypTime bean.
                            UniversalMergeResEntity mergeResEntity = new UniversalMergeResEntity();
                            mergeResEntity.setData(dataBeans);
                            mergeResEntity.setTime(dataBean);
                            return mergeResEntity;
                        }
                    }).compose(RxSchedulers.<UniversalMergeResEntity>io_main())
                    .subscribe(new BaseObserver<UniversalMergeResEntity>() {
                        @Override
                        protected void onErrorMsg(String msg) {
                            ((UniversalMergeView) getView()).getUniversalFailed(msg);
                        }

                        @Override
                        public void onNext(UniversalMergeResEntity dataBean) {
                            ((UniversalMergeView) getView()).getUniversalSuc(dataBean);
                        }
                    });
            mRxManager.add(subscribe);
            subscriptionList.add(subscribe);
        }
    }
//----------------------------------------UnearthedInAdFragment方法-------------------------------------------------------

    /**
     * 专题报表 - 提前出土工地数量统计
     *
     * @param entity
     */
    public void getUnearthInad(RegionOnlineRequestEntity entity) {
        // The tiqianchutugongdi permission is written into the caller's entity, then
        // getUnearthInad is subscribed; skipped entirely unless the view implements
        // UnearthedInAdView.
        if (getView() instanceof UnearthedInAdView) {
            entity.setIsPermission(HomeActivityTwo.tiqianchutugongdi);
            // Result and error go straight to the UnearthedInAdView callbacks with no
            // transformation.
            Subscription subscribe = apiHelper.getUnearthInad(entity)
                    .subscribe(new BaseObserver<UnearthInAdResEntity.DataBean>() {
                        @Override
                        protected void onErrorMsg(String msg) {
                            ((UnearthedInAdView) getView()).getUnearthedInAdFailed(msg);
                        }

                        @Override
                        public void onNext(UnearthInAdResEntity.DataBean dataBean) {
                            ((UnearthedInAdView) getView()).getUnearthedInAdSuc(dataBean);
                        }
                    });
            mRxManager.add(subscribe);
            subscriptionList.add(subscribe);
        }
    }

//----------------------------------专题报表 - 工地出土情况统计---------------------------------------

    public void getSiteUnearth(RegionOnlineRequestEntity entity) {
        // Stamps gongdichutuqingkuang on the entity and sends getSiteUnearth; only runs for a
        // SiteUnearthView.
        if (getView() instanceof SiteUnearthView) {
            entity.setIsPermission(HomeActivityTwo.gongdichutuqingkuang);
            // Single request, so the helper's Observable is subscribed as returned without an
            // extra compose.
            Subscription subscribe = apiHelper.getSiteUnearth(entity)
                    .subscribe(new BaseObserver<SiteUnearthResEntity.DataBean>() {
                        @Override
                        protected void onErrorMsg(String msg) {
                            ((SiteUnearthView) getView()).getSiteUnearthFailed(msg);
                        }

                        @Override
                        public void onNext(SiteUnearthResEntity.DataBean dataBean) {
                            ((SiteUnearthView) getView()).getSiteUnearthSuc(dataBean);
                        }
                    });
            mRxManager.add(subscribe);
            subscriptionList.add(subscribe);
        }
    }

    //-------------------------------------- 专题报表 - 黑工地数量统计(供土)--------------------------------------

    public void getBlackSite(RegionOnlineRequestEntity entity) {
        // Stamps heigongdishu on the entity and sends getBlackSite; only runs for a BlackSiteView.
        if (getView() instanceof BlackSiteView) {
            entity.setIsPermission(HomeActivityTwo.heigongdishu);
            // The DataBean reaches getBlackSiteSuc unchanged.
            Subscription subscribe = apiHelper.getBlackSite(entity)
                    .subscribe(new BaseObserver<BlackSiteResEntity.DataBean>() {
                        @Override
                        protected void onErrorMsg(String msg) {
                            ((BlackSiteView) getView()).getBlackSiteFailed(msg);
                        }

                        @Override
                        public void onNext(BlackSiteResEntity.DataBean dataBean) {
                            ((BlackSiteView) getView()).getBlackSiteSuc(dataBean);
                        }
                    });
            mRxManager.add(subscribe);
            subscriptionList.add(subscribe);
        }
    }

    /**
     * 专题报表-消纳量统计(消纳)
     *
     * @param entity
     */
    public void getConsumptionP(SiteExcavaReqEntity entity) {
        // Single-request form for getConsumptionP: needs UniversalView and writes no permission
        // value, sharing getUniversalSuc with getAreaNoCloseRate, getSiteExcava and
        // getComNoCloseRate.
        if (getView() instanceof UniversalView) {
            // Because several queries share the UniversalView callbacks, the view has to track
            // which query it last started to interpret the list.
            Subscription subscribe = apiHelper.getConsumptionP(entity)
                    .subscribe(new BaseObserver<List<UniversalResEntity.DataBean>>() {
                        @Override
                        protected void onErrorMsg(String msg) {
                            ((UniversalView) getView()).getUniversalFailed(msg);
                        }

                        @Override
                        public void onNext(List<UniversalResEntity.DataBean> dataBeans) {
                            ((UniversalView) getView()).getUniversalSuc(dataBeans);
                        }
                    });
            mRxManager.add(subscribe);
            subscriptionList.add(subscribe);
        }
    }

    /**
     * 专题报表-消纳量统计(消纳)
     *
     * @param entity
     */
    public void getConsumptionP(SiteExcavaReqEntity entity, TypeTimeReqEntity entity1) {
        // Merged form for getConsumptionP, mirroring getSiteExcava's merged form with different
        // permission values.
        if (getView() instanceof UniversalMergeView) {

            // orderBy 1 selects xiaonaliangzuiduoxiaonadian and orderBy 2 selects
            // xiaonaliangzuishaoxiaonadian; other values leave the caller's permission in place.
            if (entity.getOrderBy() == 1) {
                entity.setIsPermission(HomeActivityTwo.xiaonaliangzuiduoxiaonadian);
            } else if (entity.getOrderBy() == 2) {
                entity.setIsPermission(HomeActivityTwo.xiaonaliangzuishaoxiaonadian);
            }

            // Emits one UniversalMergeResEntity once both getConsumptionP and getTypTime have
            // produced a value.
            Subscription subscribe = Observable.zip(apiHelper.getConsumptionP(entity), apiHelper.getTypTime(entity1),
                    new Func2<List<UniversalResEntity.DataBean>, TypeTimeResEntity.DataBean, UniversalMergeResEntity>() {
                        @Override
                        public UniversalMergeResEntity call(List<UniversalResEntity.DataBean> dataBeans, TypeTimeResEntity.DataBean dataBean) {
                            // time and data are set on separate fields, so the order of the two
                            // setter calls does not change the result.
                            UniversalMergeResEntity mergeResEntity = new UniversalMergeResEntity();
                            mergeResEntity.setTime(dataBean);
                            mergeResEntity.setData(dataBeans);
                            return mergeResEntity;
                        }
                    }).compose(RxSchedulers.<UniversalMergeResEntity>io_main())
                    .subscribe(new BaseObserver<UniversalMergeResEntity>() {
                        @Override
                        protected void onErrorMsg(String msg) {
                            ((UniversalMergeView) getView()).getUniversalFailed(msg);
                        }

                        @Override
                        public void onNext(UniversalMergeResEntity dataBeans) {
                            ((UniversalMergeView) getView()).getUniversalSuc(dataBeans);
                        }
                    });
            mRxManager.add(subscribe);
            subscriptionList.add(subscribe);
        }
    }

//----------------------------------------专题报表 - 车辆上线时长统计-------------------------------------------------


    /**
     * 专题报表 - 车辆上线时长统计
     */
    public void getVehicleOnline(VehicleOnLineReqEntity entity) {
        // Unlike most single-request forms, this one also writes a permission value: orderBy 1
        // selects shangxianshichangzuigaocheliang, orderBy 2 selects
        // shangxianshichangzuidicheliang, other values leave it unchanged.
        if (getView() instanceof VehicleOnlineView) {
            if (entity.getOrderBy() == 1) {
                entity.setIsPermission(HomeActivityTwo.shangxianshichangzuigaocheliang);
            } else if (entity.getOrderBy() == 2) {
                entity.setIsPermission(HomeActivityTwo.shangxianshichangzuidicheliang);
            }
            // Results are a list passed as is to getVehicleOnlineSuc on the VehicleOnlineView.
            Subscription subscribe = apiHelper.getVehicelOnline(entity)
                    .subscribe(new BaseObserver<List<VehicleOnLineResEntity.DataBean>>() {
                        @Override
                        protected void onErrorMsg(String msg) {
                            ((VehicleOnlineView) getView()).getVehicleOnlineFailed(msg);
                        }

                        @Override
                        public void onNext(List<VehicleOnLineResEntity.DataBean> dataBean) {
                            ((VehicleOnlineView) getView()).getVehicleOnlineSuc(dataBean);
                        }
                    });
            mRxManager.add(subscribe);
            subscriptionList.add(subscribe);
        }
    }

    /**
     * 专题报表 - 车辆上线时长统计
     */
    public void getVehicleOnline(VehicleOnLineReqEntity entity, TypeTimeReqEntity entity1) {
        // Merged form needs VehicleOnlineMergeView; the permission choice is the same orderBy
        // mapping as the single-request form.
        if (getView() instanceof VehicleOnlineMergeView) {


            if (entity.getOrderBy() == 1) {
                entity.setIsPermission(HomeActivityTwo.shangxianshichangzuigaocheliang);
            } else if (entity.getOrderBy() == 2) {
                entity.setIsPermission(HomeActivityTwo.shangxianshichangzuidicheliang);
            }


            // Zips the vehicle list with getTypTime into a VehicleOnLineMergeResEntity; nothing
            // reaches the view until both have emitted.
            Subscription subscribe = Observable.zip(apiHelper.getVehicelOnline(entity), apiHelper.getTypTime(entity1),
                    new Func2<List<VehicleOnLineResEntity.DataBean>, TypeTimeResEntity.DataBean, VehicleOnLineMergeResEntity>() {
                        @Override
                        public VehicleOnLineMergeResEntity call(List<VehicleOnLineResEntity.DataBean> dataBeans, TypeTimeResEntity.DataBean dataBean) {
                            // data holds the vehicle list and time holds the type-time bean.
                            VehicleOnLineMergeResEntity mergeResEntity = new VehicleOnLineMergeResEntity();
                            mergeResEntity.setData(dataBeans);
                            mergeResEntity.setTime(dataBean);
                            return mergeResEntity;
                        }
                    }).compose(RxSchedulers.<VehicleOnLineMergeResEntity>io_main())
                    .subscribe(new BaseObserver<VehicleOnLineMergeResEntity>() {
                        @Override
                        protected void onErrorMsg(String msg) {
                            ((VehicleOnlineMergeView) getView()).getVehicleOnlineFailed(msg);
                        }

                        @Override
                        public void onNext(VehicleOnLineMergeResEntity dataBeans) {
                            ((VehicleOnlineMergeView) getView()).getVehicleOnlineSuc(dataBeans);
                        }
                    });
            mRxManager.add(subscribe);
            subscriptionList.add(subscribe);
        }
    }



    /*-------------------------------------------------车辆公用--------------------------------------*/





    /**
     * 专题报表 -车辆公用接口
     * 车辆未密闭时长查询
     *
     * @param entity
     */
    public void getVehicleUniversal(VehicleUniversalReqEntity entity) {
        // Reads the first alarm-type entry (index 0), so the list must not be empty. Six
        // combinations are mapped: alarm type 100, 101 or 106, each with orderBy 1 or 2. For
        // example alarm type 101 with orderBy 2 selects chaozaishichangzuidicheliang. Any other
        // pair leaves the permission as the caller set it.
        if (getView() instanceof VehicleUniversalView) {
            if (entity.getAlarmType().get(0) == 100 && entity.getOrderBy() == 1) {
                entity.setIsPermission(HomeActivityTwo.weimibishichangzuigaocheliang);
            } else if (entity.getAlarmType().get(0) == 100 && entity.getOrderBy() == 2) {
                entity.setIsPermission(HomeActivityTwo.weimibishichangzuidicheliang);
            } else if (entity.getAlarmType().get(0) == 101 && entity.getOrderBy() == 1) {
                entity.setIsPermission(HomeActivityTwo.chaozaishichangzuigaocheliang);
            } else if (entity.getAlarmType().get(0) == 101 && entity.getOrderBy() == 2) {
                entity.setIsPermission(HomeActivityTwo.chaozaishichangzuidicheliang);
            } else if (entity.getAlarmType().get(0) == 106 && entity.getOrderBy() == 1) {
                entity.setIsPermission(HomeActivityTwo.chaosushichangzuigaocheliang);
            } else if (entity.getAlarmType().get(0) == 106 && entity.getOrderBy() == 2) {
                entity.setIsPermission(HomeActivityTwo.chaosushichangzuidicheliang);
            }
            // The single-request form forwards the getVehicleUniversal list directly to the
            // VehicleUniversalView.
            Subscription subscribe = apiHelper.getVehicleUniversal(entity)
                    .subscribe(new BaseObserver<List<VehicleUniversalResEntity.DataBean>>() {
                        @Override
                        protected void onErrorMsg(String msg) {
                            ((VehicleUniversalView) getView()).getVehicleUniversalFailed(msg);
                        }

                        @Override
                        public void onNext(List<VehicleUniversalResEntity.DataBean> dataBeans) {
                            ((VehicleUniversalView) getView()).getVehicleUniversalSuc(dataBeans);
                        }
                    });
            mRxManager.add(subscribe);
            subscriptionList.add(subscribe);
        }
    }

    /**
     * 专题报表 -车辆公用接口
     * 车辆未密闭时长查询
     *
     * @param entity
     */
    public void getVehicleUniversal(VehicleUniversalReqEntity entity, TypeTimeReqEntity entity1) {
        // Merged form needs VehicleUniversalMergeView; the permission mapping below repeats the
        // single-request form's six cases.
        if (getView() instanceof VehicleUniversalMergeView) {



            // Same index-0 read and same six pairs; for example alarm type 106 with orderBy 1
            // selects chaosushichangzuigaocheliang.
            if (entity.getAlarmType().get(0) == 100 && entity.getOrderBy() == 1) {
                entity.setIsPermission(HomeActivityTwo.weimibishichangzuigaocheliang);
            } else if (entity.getAlarmType().get(0) == 100 && entity.getOrderBy() == 2) {
                entity.setIsPermission(HomeActivityTwo.weimibishichangzuidicheliang);
            } else if (entity.getAlarmType().get(0) == 101 && entity.getOrderBy() == 1) {
                entity.setIsPermission(HomeActivityTwo.chaozaishichangzuigaocheliang);
            } else if (entity.getAlarmType().get(0) == 101 && entity.getOrderBy() == 2) {
                entity.setIsPermission(HomeActivityTwo.chaozaishichangzuidicheliang);
            } else if (entity.getAlarmType().get(0) == 106 && entity.getOrderBy() == 1) {
                entity.setIsPermission(HomeActivityTwo.chaosushichangzuigaocheliang);
            } else if (entity.getAlarmType().get(0) == 106 && entity.getOrderBy() == 2) {
                entity.setIsPermission(HomeActivityTwo.chaosushichangzuidicheliang);
            }


            // Zips getVehicleUniversal with getTypTime into one VehicleUniversalMergeResEntity; an
            // error in either request reaches getVehicleUniversalFailed.
            Subscription subscribe = Observable.zip(apiHelper.getVehicleUniversal(entity), apiHelper.getTypTime(entity1),
                    new Func2<List<VehicleUniversalResEntity.DataBean>, TypeTimeResEntity.DataBean, VehicleUniversalMergeResEntity>() {
                        @Override
                        public VehicleUniversalMergeResEntity call(List<VehicleUniversalResEntity.DataBean> dataBeans, TypeTimeResEntity.DataBean dataBean) {
                            // data holds the vehicle list and time holds the type-time bean.
                            VehicleUniversalMergeResEntity mergeResEntity = new VehicleUniversalMergeResEntity();
                            mergeResEntity.setData(dataBeans);
                            mergeResEntity.setTime(dataBean);
                            return mergeResEntity;
                        }
                    }).compose(RxSchedulers.<VehicleUniversalMergeResEntity>io_main())
                    .subscribe(new BaseObserver<VehicleUniversalMergeResEntity>() {
                        @Override
                        protected void onErrorMsg(String msg) {
                            ((VehicleUniversalMergeView) getView()).getVehicleUniversalFailed(msg);
                        }

                        @Override
                        public void onNext(VehicleUniversalMergeResEntity dataBean) {
                            ((VehicleUniversalMergeView) getView()).getVehicleUniversalSuc(dataBean);
                        }
                    });
            mRxManager.add(subscribe);
            subscriptionList.add(subscribe);
        }
    }

//    ----------------------------车辆安装

    /**
     * 专题报表 - 已安装设备车辆统计
     *
     * @param reqEntity
     */
    public void getReportInstallVehicle(RegionOnlineRequestEntity reqEntity) {
        // Stamps yizhuangshebeicheliangtongji on the request and sends getVehicleInstall; runs
        // only for a VehicleReportInstallView.
        if (getView() instanceof VehicleReportInstallView) {
            reqEntity.setIsPermission(HomeActivityTwo.yizhuangshebeicheliangtongji);
            // The install DataBean is delivered to the view unchanged.
            Subscription subscribe = apiHelper.getVehicleInstall(reqEntity)
                    .subscribe(new BaseObserver<VehicleInstallResEntity.DataBean>() {
                        @Override
                        protected void onErrorMsg(String msg) {
                            ((VehicleReportInstallView) getView()).getVehicleReportInstallFailed(msg);
                        }

                        @Override
                        public void onNext(VehicleInstallResEntity.DataBean dataBeans) {
                            ((VehicleReportInstallView) getView()).getVehicleReportInstallSuc(dataBeans);
                        }
                    });
            mRxManager.add(subscribe);
            subscriptionList.add(subscribe);
        }
    }

    /**
     * 专题报表 - 已安装设备车辆 - 未安装 获取查看图片
     *
     * @param regionDetail
     */
    public void getInstallImgDetail(VehicleInstallReqEntity regionDetail) {
        // Sends getVehicleInstallDetail without writing any permission value; runs only for a
        // VehicleInstallDetailView.
        if (getView() instanceof VehicleInstallDetailView) {
            // Result is the images DataBean, passed to getVehicleDetailSuc as is.
            Subscription subscribe = apiHelper.getVehicleInstallDetail(regionDetail)
                    .subscribe(new BaseObserver<VehicleInstallImgsResEntity.DataBean>() {
                        @Override
                        protected void onErrorMsg(String msg) {
                            ((VehicleInstallDetailView) getView()).getVehicleDetailFailed(msg);
                        }

                        @Override
                        public void onNext(VehicleInstallImgsResEntity.DataBean entity) {
                            ((VehicleInstallDetailView) getView()).getVehicleDetailSuc(entity);
                        }
                    });
            mRxManager.add(subscribe);
            subscriptionList.add(subscribe);
        }
    }


    /*------------------------------------------智慧监管企业--------------------------------------------*/
//------------------------------企业公用-------------------------------

    /**
     * 企业公用接口 - 按报警类型查询企业排名
     *
     * @param entity
     */
    public void getComNoCloseRate(ComUniversalReqEntity entity) {
        // Single-request company ranking: needs UniversalView, writes no permission value, and
        // shares the UniversalView callbacks with the area and site queries.
        if (getView() instanceof UniversalView) {
            Subscription subscribe = apiHelper.getComNoCloseRate(entity)
                    .subscribe(new BaseObserver<List<UniversalResEntity.DataBean>>() {
                        @Override
                        protected void onErrorMsg(String msg) {
                            ((UniversalView) getView()).getUniversalFailed(msg);
                        }

                        @Override
                        public void onNext(List<UniversalResEntity.DataBean> dataBean) {
                            ((UniversalView) getView()).getUniversalSuc(dataBean);
                        }
                    });
            mRxManager.add(subscribe);
            subscriptionList.add(subscribe);
        }
    }

    /**
     * 企业公用接口 - 按报警类型查询企业排名
     *
     * @param entity
     * @param typeTimeReqEntity
     */
    public void getComNoCloseRate(ComUniversalReqEntity entity, TypeTimeReqEntity typeTimeReqEntity) {
        // Merged company ranking; needs UniversalMergeView and pairs the ranking with getTypTime.
        if (getView() instanceof UniversalMergeView) {


            // Index 0 of the alarm-type list must exist. Only alarm types 100 and 101 are mapped
            // here, each with orderBy 1 or 2; for example 100 with orderBy 1 selects
            // weimibilvzuigaoqiye, while 106 or any other value leaves the permission unchanged.
            if (entity.getAlarmType().get(0) == 100 && entity.getOrderBy() == 1) {
                entity.setIsPermission(HomeActivityTwo.weimibilvzuigaoqiye);
            } else if (entity.getAlarmType().get(0) == 100 && entity.getOrderBy() == 2) {
                entity.setIsPermission(HomeActivityTwo.weimibilvzuidiqiye);
            } else if (entity.getAlarmType().get(0) == 101 && entity.getOrderBy() == 1) {
                entity.setIsPermission(HomeActivityTwo.chaosulvzuigaoqiye);
            } else if (entity.getAlarmType().get(0) == 101 && entity.getOrderBy() == 2) {
                entity.setIsPermission(HomeActivityTwo.chaosulvzuidiqiye);
            }


            // One UniversalMergeResEntity is emitted after both getComNoCloseRate and getTypTime
            // have emitted.
            Subscription subscribe = Observable.zip(apiHelper.getComNoCloseRate(entity), apiHelper.getTypTime(typeTimeReqEntity),
                    new Func2<List<UniversalResEntity.DataBean>, TypeTimeResEntity.DataBean, UniversalMergeResEntity>() {
                        @Override
                        public UniversalMergeResEntity call(List<UniversalResEntity.DataBean> dataBeans, TypeTimeResEntity.DataBean dataBean) {
                            // data holds the company list and time holds the type-time bean.
                            UniversalMergeResEntity mergeResEntity = new UniversalMergeResEntity();
                            mergeResEntity.setData(dataBeans);
                            mergeResEntity.setTime(dataBean);
                            return mergeResEntity;
                        }
                    }).compose(RxSchedulers.<UniversalMergeResEntity>io_main())
                    .subscribe(new BaseObserver<UniversalMergeResEntity>() {
                        @Override
                        protected void onErrorMsg(String msg) {
                            ((UniversalMergeView) getView()).getUniversalFailed(msg);
                        }

                        @Override
                        public void onNext(UniversalMergeResEntity resEntity) {
                            ((UniversalMergeView) getView()).getUniversalSuc(resEntity);
                        }
                    });
            mRxManager.add(subscribe);
            subscriptionList.add(subscribe);
        }
    }


    /**
     * 专题报表 - 企业在线率(企业)
     *
     * @param entity
     */
    public void getComOnlineRate(ComUniversalReqEntity entity) {
        // Needs ComOnlineView; sends getComOnline with no permission value and forwards the list
        // to getComOnlineSuc.
        if (getView() instanceof ComOnlineView) {
            Subscription subscribe = apiHelper.getComOnline(entity)
                    .subscribe(new BaseObserver<List<ComOnlineResEntity.DataBean>>() {
                        @Override
                        protected void onErrorMsg(String msg) {
                            ((ComOnlineView) getView()).getComOnlieFailed(msg);
                        }

                        @Override
                        public void onNext(List<ComOnlineResEntity.DataBean> dataBean) {
                            ((ComOnlineView) getView()).getComOnlineSuc(dataBean);
                        }
                    });
            mRxManager.add(subscribe);
            subscriptionList.add(subscribe);
        }
    }

    /**
     * 专题报表 - 企业在线率(企业)
     *
     * @param entity
     * @param entity1
     */
    public void getComOnlineRate(ComUniversalReqEntity entity, TypeTimeReqEntity entity1) {
        // Merged form needs ComOnlineMergeView and, unlike the other merged forms here, writes no
        // permission value before sending.
        if (getView() instanceof ComOnlineMergeView) {
            // Zips getComOnline with getTypTime into a ComOnlineMergeResEntity.
            Subscription subscribe = Observable.zip(apiHelper.getComOnline(entity), apiHelper.getTypTime(entity1),
                    new Func2<List<ComOnlineResEntity.DataBean>, TypeTimeResEntity.DataBean, ComOnlineMergeResEntity>() {
                        @Override
                        public ComOnlineMergeResEntity call(List<ComOnlineResEntity.DataBean> dataBeans, TypeTimeResEntity.DataBean dataBean) {
                            ComOnlineMergeResEntity mergeResEntity = new ComOnlineMergeResEntity();
                            // This entity stores the list through setDataBeans rather than
                            // setData, alongside the time bean.
                            mergeResEntity.setDataBeans(dataBeans);
                            mergeResEntity.setTime(dataBean);
                            return mergeResEntity;
                        }
                    }).compose(RxSchedulers.<ComOnlineMergeResEntity>io_main())
                    .subscribe(new BaseObserver<ComOnlineMergeResEntity>() {
                        @Override
                        protected void onErrorMsg(String msg) {
                            ((ComOnlineMergeView) getView()).getComOnlieFailed(msg);
                        }

                        @Override
                        public void onNext(ComOnlineMergeResEntity dataBean) {
                            ((ComOnlineMergeView) getView()).getComOnlineSuc(dataBean);
                        }
                    });
            mRxManager.add(subscribe);
            subscriptionList.add(subscribe);
        }
    }
//    -------------------------------------------企业出土量统计---------------------------------------


    /**
     * 智慧监管 - 企业出土量统计
     * 根据区域 ，取得下级所有区域或者直属下级所有企业的出土量排名
     * 返回的是ComUnearthedResEntity
     *
     * @param entity
     */
    public void getComUnearthed(ComUniversalReqEntity entity) {
        // Needs ComUnearthedView; sends getComUnearthed without a permission value and hands the
        // list to getComUnearthedSuc.
        if (getView() instanceof ComUnearthedView) {
            Subscription subscribe = apiHelper.getComUnearthed(entity)
                    .subscribe(new BaseObserver<List<ComUnearthedResEntity.DataBean>>() {
                        @Override
                        protected void onErrorMsg(String msg) {
                            ((ComUnearthedView) getView()).getComUnearthedFailed(msg);
                        }

                        @Override
                        public void onNext(List<ComUnearthedResEntity.DataBean> dataBean) {
                            ((ComUnearthedView) getView()).getComUnearthedSuc(dataBean);
                        }
                    });
            mRxManager.add(subscribe);
            subscriptionList.add(subscribe);
        }
    }

    /**
     * 智慧监管 - 企业出土量统计
     * 根据区域 ，取得下级所有区域或者直属下级所有企业的出土量排名
     * 返回的是ComUnearthedMergeResEntity
     *
     * @param entity
     * @param entity1
     */
    public void getComUnearthed(ComUniversalReqEntity entity, TypeTimeReqEntity entity1) {
        // Merged form needs ComUnearthedMergeView and pairs getComUnearthed with getTypTime.
        if (getView() instanceof ComUnearthedMergeView) {


            // orderBy 1 selects chutuliangzuiduoqiye and orderBy 2 selects chutuliangzuishaoqiye;
            // any other value keeps the caller's permission.
            if (entity.getOrderBy() == 1) {
                entity.setIsPermission(HomeActivityTwo.chutuliangzuiduoqiye);
            } else if (entity.getOrderBy() == 2) {
                entity.setIsPermission(HomeActivityTwo.chutuliangzuishaoqiye);
            }


            // Nothing is delivered until both the ranking and the type-time requests have emitted.
            Subscription subscribe = Observable.zip(apiHelper.getComUnearthed(entity), apiHelper.getTypTime(entity1),
                    new Func2<List<ComUnearthedResEntity.DataBean>, TypeTimeResEntity.DataBean, ComUnearthedMergeResEntity>() {
                        @Override
                        public ComUnearthedMergeResEntity call(List<ComUnearthedResEntity.DataBean> dataBeans, TypeTimeResEntity.DataBean dataBean) {
                            // The list goes into setDataBeans and the type-time bean into setTime.
                            ComUnearthedMergeResEntity mergeResEntity = new ComUnearthedMergeResEntity();
                            mergeResEntity.setDataBeans(dataBeans);
                            mergeResEntity.setTime(dataBean);
                            return mergeResEntity;
                        }
                    }).compose(RxSchedulers.<ComUnearthedMergeResEntity>io_main())
                    .subscribe(new BaseObserver<ComUnearthedMergeResEntity>() {
                        @Override
                        protected void onErrorMsg(String msg) {
                            ((ComUnearthedMergeView) getView()).getComUnearthedFailed(msg);
                        }

                        @Override
                        public void onNext(ComUnearthedMergeResEntity resEntity) {
                            ((ComUnearthedMergeView) getView()).getComUnearthedSuc(resEntity);
                        }
                    });
            mRxManager.add(subscribe);
            subscriptionList.add(subscribe);
        }
    }

    /**
     * 重点监控区域
     *
     * @param entity
     */
    public void getSpecialTopic(SpecialTopicReqEntity entity) {

        // Stamps zhongdianjiankongquyu on the entity and sends getSpecialTopic; runs only for a
        // SpecialTopicView.
        if (getView() instanceof SpecialTopicView) {
            entity.setIsPermission(HomeActivityTwo.zhongdianjiankongquyu);
            // The list of topic DataBeans reaches getSpecialTopicSuc unchanged.
            Subscription subscribe = apiHelper.getSpecialTopic(entity)
                    .subscribe(new BaseObserver<List<SpecialTopicResEntity.DataBean>>() {
                        @Override
                        protected void onErrorMsg(String msg) {
                            ((SpecialTopicView) getView()).getSpecialTopicFailed(msg);
                        }

                        @Override
                        public void onNext(List<SpecialTopicResEntity.DataBean> dataBeans) {
                            ((SpecialTopicView) getView()).getSpecialTopicSuc(dataBeans);
                        }
                    });
            mRxManager.add(subscribe);
            subscriptionList.add(subscribe);
        }
    }

//    ----------------------------------------重点监控详情-----------------------------------------------------


    public void getMonitroAreaDetail(MonitorAreaReqEntity entity) {
        // Sends getMonitorAreaDetail without writing a permission value; runs only for a
        // MonitorAreaDetailView.
        if (getView() instanceof MonitorAreaDetailView) {
            // Single DataBean result, passed to getMonitorAreaSuc as is.
            Subscription subscribe = apiHelper.getMonitorAreaDetail(entity)
                    .subscribe(new BaseObserver<MonitorAreaResEntity.DataBean>() {
                        @Override
                        protected void onErrorMsg(String msg) {
                            ((MonitorAreaDetailView) getView()).getMonitorAreaFailed(msg);
                        }

                        @Override
                        public void onNext(MonitorAreaResEntity.DataBean dataBean) {
                            ((MonitorAreaDetailView) getView()).getMonitorAreaSuc(dataBean);
                        }
                    });
            mRxManager.add(subscribe);
            subscriptionList.add(subscribe);
        }
    }


//    --------------------------------------公共处理---------------------------------------

    /**
     * 托管到presenter中的参数封装，每次都调用这些方法传入
     */
    public List<RegionOnlineRequestEntity> getVpAdapterData(List<RegionOnlineRequestEntity> fragmentList,
                                                            List<GetRegionResponseEntity.DataBean> dataBeanList,
                                                            int pageType, String beginDate, String endDate) {

        // Fills the caller's list in place: it is cleared first, so earlier entries are dropped,
        // and the same list object is returned at the end.
        fragmentList.clear();

        // One request entity per region bean, in the same order, so position i in the result
        // matches region i; for example three regions yield three entities at indexes 0, 1 and 2.
        // An empty region list leaves the result empty.
        for (int i = 0, n = dataBeanList.size(); i < n; i++) {
            GetRegionResponseEntity.DataBean dataBean = dataBeanList.get(i);
            RegionOnlineRequestEntity regionOnlineRequestEntity = new RegionOnlineRequestEntity();

            // Every entity gets the same pageType, which the receiving page reads to tell which
            // report it belongs to.
            regionOnlineRequestEntity.setType(
                    pageType);//这里的Type是用来区分页面类型
            // Id, name and code are copied from the region bean, so each entity targets one
            // region.
            regionOnlineRequestEntity.setDepartmentId(dataBean.getId());
            regionOnlineRequestEntity.setDepartmentName(dataBean.getName());
            // The same fixed app key is written into every entity.
            regionOnlineRequestEntity.setApp_Key("wh_ztc");
            regionOnlineRequestEntity.setCode(dataBean.getCode());
            // Dates are copied only when pageType is 5; for any other type beginDate and endDate
            // are ignored and this method leaves the entity's dates unset.
            if (pageType == 5) {
                //类型5需要手动设置起止日期
                regionOnlineRequestEntity.setBeginDate(beginDate);
                regionOnlineRequestEntity.setEndDate(endDate);
            }

            fragmentList.add(regionOnlineRequestEntity);

        }
        // Returns the caller's list, now holding exactly one entity per region bean.
        return fragmentList;
    }


//---------------------------------------netWork----------------------------------------


    public void stopNet() {
        // Cancels every recorded subscription without clearing the list, so repeated calls walk
        // earlier entries again; the view reference is kept, so requests can still be sent
        // afterwards.
        for (Subscription subscription : subscriptionList) {
            // Skipping finished or already-cancelled entries avoids a second unsubscribe on them.
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    /**
     * Order matters: outstanding requests are cancelled first, then mRxManager is cleared, and
     * only then is the view reference dropped. Afterwards getView() returns null, so the
     * instanceof guards stop new requests and discard late callbacks.
     */
    public void detachV() {
        // stopNet runs before the view is released, so it does not depend on the view still being
        // present.
        stopNet();
        mRxManager.clear();
        // The null check lets detachV run more than once; the second call only repeats stopNet and
        // mRxManager.clear.
        if (mViewRef != null) {
            // clear drops the referent, and nulling the field makes getView and isViewAttached
            // stop at their null test.
            mViewRef.clear();
            mViewRef = null;
        }

    }
}
