/*
 * Shows the user's map scenes as markers on an AMap map, filters them with application tabs, and
 * opens scene detail, command menus, search and QR lookups from marker taps. Loading runs in a
 * fixed order: onResume calls initData, which fetches the limited application list to build
 * tabStringList, then fetches the map scenes, and then getMarkerIcon puts one marker per scene
 * into markerList in the same order as dataBeanList. A marker tap calls getConmmandIcon, which
 * calls clickMarker, whose detail reply is posted as a sticky DataBean that openSceneFragment
 * turns into the detail panel. Much of the coordination runs through sticky EventBus messages,
 * including ones this fragment posts to itself, and through static fields shared with
 * MainActivity2 and MapSearchListFragment.
 */
package com.brarodor.ecologicalcity.fragment.modulefragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.brarodor.ecologicalcity.MyConfig;
import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.activity.MainActivity2;
import com.brarodor.ecologicalcity.base.BaseFragment_v4;
import com.brarodor.ecologicalcity.base.ExitApplication;
import com.brarodor.ecologicalcity.enity.DetailControlEnity;
import com.brarodor.ecologicalcity.enity.DeviceDetailEnity;
import com.brarodor.ecologicalcity.eventmsg.EventMsg;
import com.brarodor.ecologicalcity.fragment.secondryfragment.MapSearchListFragment;
import com.brarodor.ecologicalcity.fragment.secondryfragment.MySceneInfo;
import com.brarodor.ecologicalcity.helper.WebServiceUtil;
import com.brarodor.ecologicalcity.libzxing.src.main.java.com.xys.libzxing.zxing.activity.CaptureActivity;
import com.brarodor.ecologicalcity.model.AppclicationModuleModel;
import com.brarodor.ecologicalcity.networks.MyApplicationApi;
import com.brarodor.ecologicalcity.networks.entities.GetLimitedAppListResp;
import com.brarodor.ecologicalcity.networks.entities.GetMapSceneByUserResp;
import com.brarodor.ecologicalcity.networks.entities.GetMapSceneByUserResp.DataBean;
import com.brarodor.ecologicalcity.networks.entities.GetMapSceneByUserResp.DataBean.SceneNodesBean;
import com.brarodor.ecologicalcity.networks.entities.GetSensorInfoResponse;
import com.brarodor.ecologicalcity.networks.entities.PushExtraEntity;
import com.brarodor.ecologicalcity.networks.service.AllRequestServices;
import com.brarodor.ecologicalcity.utils.SPUtils;
import com.brarodor.ecologicalcity.utils.ToastUtils;
import com.brarodor.ecologicalcity.view.customviews.LoadingDialog2;
import com.brarodor.ecologicalcity.view.customviews.ReloadDataDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 应用
 */

public class ApplicationFragment extends BaseFragment_v4 implements LocationSource, AMapLocationListener, AMap.OnMapClickListener, AMap.OnMarkerClickListener, View.OnClickListener {

    /**
     * The views below are bound by ButterKnife in onCreateView, so they are null until
     * ButterKnife.bind has run.
     */
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.rl_mapview)
    RelativeLayout rlMapview;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.fragment_map_search_list)
    FrameLayout fragmentMapSearchList;
    @BindView(R.id.ll_application_fragment)
    LinearLayout llApplicationFragment;
    /**
     * The command button: the "showCommand" event shows it when a scene detail opens, and
     * "hideCommand" hides it together with lvCommand.
     */
    @BindView(R.id.ib_command)
    ImageButton ibCommand;
    /**
     * The list of command icons filled by addCommand; ib_command toggles it and every marker tap
     * hides it.
     */
    @BindView(R.id.lv_command)
    ListView lvCommand;
    @BindView(R.id.ib_location)
    ImageView ibLocation;
    /**
     * The container into which the shared MySceneInfo detail fragment is added or shown.
     */
    @BindView(R.id.fl_fragment_Scene_detail_map)
    FrameLayout flFragmentSceneDetailMap;
    /**
     * Set on a marker tap and cleared on a map tap; it is static, so every instance of this
     * fragment shares it.
     */
    static public boolean markerIsClicking = false;
    /**
     * commandIsShow records whether lvCommand is expanded, so ib_command knows whether to show or
     * hide it.
     */
    private boolean commandIsShow, ifLocation;
    public static boolean isFromChangeUser = false;
    private int j;
    private View rootView;
    Context context;
    private LoadingDialog2 dialog;
    private AllRequestServices allRequestServices;
    private Subscription subscribe, subscribeGetAppData, subscribeGetMapData;
    private List<Marker> markerList = new ArrayList<>();
    private Observable<GetMapSceneByUserResp> mapSceneByUser;
    /**
     * Tab titles: index 0 is the all-applications entry, and index i for i >= 1 is the name of
     * data.get(i - 1). The tab listener relies on this to map a tab position back to an
     * application ID.
     */
    public static List<String> tabStringList = new ArrayList<>();
    /**
     * data holds the application list from the last successful getApplicationData, in the same
     * order as the tabs after the first one.
     */
    private List<GetLimitedAppListResp.DataEntity> data, data1;
    InputMethodManager imm;//键盘管理器
    private MapSearchListFragment mapSearchListFragment;
    /**
     * True while the search result list is on screen. closeDetailFragment and the
     * "searchLayoutIsHide" handler check it, so they do not bring back tabs that would cover the
     * list.
     */
    public static boolean searchListFragementIsShowing = false;
    private List<GetMapSceneByUserResp.DataBean> searchData;
    private AppclicationModuleModel appModel;
    private AMapLocationClient mLocationClient;
    private List<DetailControlEnity.DataEntity> commandDataList;
    private MyComandAnimAdapter adapter;
    /**
     * currClickMarkerObj is the scene of the last tapped marker and is passed to clickMarker;
     * clickMarkerbean is the bean of the last clickMarker call, kept so the "clickMarker" event
     * can repeat it.
     */
    private GetMapSceneByUserResp.DataBean currClickMarkerObj, clickMarkerbean;
    /**
     * Notification extras waiting to be handled. getMarkerIcon consumes them and sets the field
     * back to null once every marker icon has finished loading.
     */
    private Bundle bundle;
    /**
     * True from the moment a new search list fragment is added until a map tap removes it. While
     * it is true, map taps and "recoveryIcon" events leave marker icons alone.
     */
    private boolean isSearching;
    private ReloadDataDialog reloadDataPop;
    /**
     * The row container of the sensor popup; the GetSensorInfoResponse handler rebuilds its
     * children.
     */
    private LinearLayout poplinear;
    /**
     * The marker of the last tap. getConmmandIcon and the "getConmmandIcon" and "clickMarker"
     * events read it.
     */
    private Marker currMarker;
    private String command, ProjectID;
    List<GetSensorInfoResponse.DataBean> listDeviceDetail = new ArrayList<>();
    private ImageView imageView;
    private DeviceDetailEnity detailPicEnity;
    private double lat, lng;
    private Activity activity;
    private String projectNameStr;
    private PushExtraEntity pushExtraEntity;
    /**
     * The latest device fix, updated only on a successful location result.
     */
    public static double mCurrentLantitude;
    public static double mCurrentLongitude;
    private AMapLocationClientOption mLocationOption;
    /**
     * The listener AMap hands over in activate; a fix passed to it draws the location dot. It is
     * null between deactivate and the next activate.
     */
    private LocationSource.OnLocationChangedListener mListener;
    Handler handler = new Handler();
    AMap aMap;
    private PointF p;
    /**
     * The pixel size of the home_place placeholder, measured in initData. It is the target box for
     * every marker icon that scaleBitmap produces.
     */
    private int height, width;
    private UiSettings mUiSettings;
    private Callback.Cancelable post;
    private Window window;
    //地图场景列表
    public static List<GetMapSceneByUserResp.DataBean> dataBeanList = new ArrayList<>();
    /**
     * The last scene list reply. A null value here or in getLimitedAppListResp makes onResume and
     * the "refresh" event reload everything.
     */
    public static GetMapSceneByUserResp getMapSceneByUserResp;
    //应用列表
    public static GetLimitedAppListResp getLimitedAppListResp;
    /**
     * The application type ID of the selected tab. An empty string means the all-applications tab,
     * which filters nothing.
     */
    private String currApplicationId = "";
    public static boolean recieveIntent = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_application, container, false);
        context = getActivity();
        // Binding has to come before initView, because initView uses the bound views.
        ButterKnife.bind(this, rootView);
        // Registering at once replays the latest sticky event of each subscribed type, so cached
        // scene lists, bundles and messages reach this instance straight away.
        EventBus.getDefault().register(this);
        initView();
        initListener();
        // MapView needs its own lifecycle calls; onResume, onPause, onSaveInstanceState and
        // onDestroy forward the rest of them.
        mapView.onCreate(savedInstanceState);
        dialog = new LoadingDialog2(context);
        return rootView;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(GetMapSceneByUserResp getMapSceneByUserResp) {
        // Every sticky scene list reply replaces the shared list and rebuilds all markers. This
        // includes the one this fragment posts again for "postDataToMe".
        this.getMapSceneByUserResp = getMapSceneByUserResp;
        dataBeanList = getMapSceneByUserResp.getData();
        disposeMap();
    }

    /**
     * Receives the detailed DataBean posted by clickMarker and opens the scene detail panel. It
     * also tells other subscribers to show the command button and hide the bottom tabs.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void openSceneFragment(GetMapSceneByUserResp.DataBean dataBean) {
        //显示指令图标
        EventBus.getDefault().postSticky(new EventMsg("showCommand"));
        //隐藏底部tab
        EventBus.getDefault().postSticky(new EventMsg("hideBottomTabs"));
        //显示详情title
        flFragmentSceneDetailMap.setVisibility(View.VISIBLE);

        // MySceneInfo lives in a static field of MainActivity2, so it is created and added once
        // and only shown after that. commitAllowingStateLoss lets this run even after the state
        // has been saved.
        if (MainActivity2.sceneInfo == null) {
            MainActivity2.sceneInfo = new MySceneInfo();
            FragmentTransaction sceneDetailTransaction = getChildFragmentManager().beginTransaction();
            sceneDetailTransaction.add(R.id.fl_fragment_Scene_detail_map, MainActivity2.sceneInfo);
            sceneDetailTransaction.commitAllowingStateLoss();
        } else if (MainActivity2.sceneInfo.isHidden()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.show(MainActivity2.sceneInfo);
            transaction.commitAllowingStateLoss();

        }
    }

    /**
     * Undoes openSceneFragment: it hides the command controls, asks for the marker icons to be
     * restored, and hides the detail fragment if it is visible.
     */
    private void closeDetailFragment() {
        EventBus.getDefault().postSticky(new EventMsg("hideCommand"));
        EventBus.getDefault().postSticky(new EventMsg("recoveryIcon"));
        if (MainActivity2.sceneInfo != null && MainActivity2.sceneInfo.isVisible()) {
            EventBus.getDefault().postSticky(new EventMsg("searchLayoutIsHide"));

            // The bottom tabs come back only when no search list is on screen.
            if (!searchListFragementIsShowing) {
                EventBus.getDefault().postSticky(new EventMsg("showBottomTabs"));
            }
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.hide(MainActivity2.sceneInfo);
            transaction.commitAllowingStateLoss();
        }

    }

    /**
     * tabLayout的监听
     */
    private void initListener() {
        // Selecting a tab filters the markers by application type and fits the camera around the
        // ones that stay visible.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LatLngBounds.Builder bounds = new LatLngBounds.Builder();
                // Tab 0 clears the filter and shows every marker. The loop reads coordinates from
                // dataBeanList by the marker's index, so it relies on markerList and dataBeanList
                // having the same order and size.
                if (tab.getPosition() == 0) {
                    currApplicationId = "";
                    for (int i = 0; i < markerList.size(); i++) {
                        // Scene Y is used as latitude and X as longitude everywhere in this class.
                        bounds.include(new LatLng(Double.parseDouble(dataBeanList.get(i).getY()), Double.parseDouble(dataBeanList.get(i).getX())));
                        markerList.get(i).setVisible(true);
                    }
                } else {
                    // Tab position p maps to data.get(p - 1) because tab 0 is the all-applications
                    // tab. For example, the second tab (p = 1) selects the ID of data.get(0).
                    currApplicationId = data.get(tab.getPosition() - 1).getID();
                    for (int j = 0; j < markerList.size(); j++) {
                        DataBean dataBean = (DataBean) markerList.get(j).getObject();
                        String applicationTypeID = dataBean.getApplicationTypeID();//应用类型ID
                        // Markers of a different application type are hidden; matching markers are
                        // shown and added to the bounds.
                        if (!currApplicationId.equals(applicationTypeID)) {
                            markerList.get(j).setVisible(false);
                        } else {
                            markerList.get(j).setVisible(true);
                            bounds.include(new LatLng(Double.parseDouble(dataBean.getY()), Double.parseDouble(dataBean.getX())));
                        }
                    }
                }

                // Fits the camera to the included points with a padding of 13 px, animated over
                // 1000 ms.
                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 13), 1000, new AMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onCancel() {

                    }
                });

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Loads the start-up state: the map center, the marker icon size, the application and
        // scene lists, and a one-shot location fix.
        appModel = new AppclicationModuleModel();
        //如果当前经纬度为空则使用默认值
        lat = Double.parseDouble((String) SPUtils.get(context, "Lat", "116.52687"));
        lng = Double.parseDouble((String) SPUtils.get(context, "Lng", "39.7853"));
        moveMapCenter(lat, lng);
        ImageView imageView = new ImageView(context);
        Glide.with(context)
                .load(R.mipmap.bj_huifuzhengchang)
                .into(imageView);

        // Closes any open detail panel through the event this fragment also handles.
        EventBus.getDefault().postSticky(new EventMsg("closeDetailFragment"));
        Bitmap bitmapPlaceHolder = BitmapFactory.decodeResource(context.getResources(), R.mipmap.home_place);

        // Measures the placeholder once; getMarkerIcon, recoveryIcon and clickMarker scale every
        // icon to this box.
        height = bitmapPlaceHolder.getHeight();
        width = bitmapPlaceHolder.getWidth();
        // Starts the load chain: the application list, then the scene list, then the markers.
        getApplicationData();
        initLocation();
    }

    /**
     * 初始化定位图标和定位参数并开始定位
     */
    private void initLocation() {

        // Sets the style of the location dot, then starts a one-shot, high-accuracy fix that
        // reports to onLocationChanged.
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource
                (R.mipmap.home_at_present));// 设置小蓝点的图标
        myLocationStyle.strokeColor(Color.WHITE);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 100, 149, 237));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(2.0f);// 设置圆形的边框粗细
        aMap.setMyLocationStyle(myLocationStyle);
        // Any earlier client is destroyed first, so a repeated initData does not leave a second
        // client reporting to onLocationChanged.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(context);
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();

        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        // One-shot mode gives a single fix per startLocation call; the location button calls
        // startLocation again to get another.
        mLocationOption.setOnceLocation(true);
        //设置是否强制刷新WIFI，每次定位主动刷新WIFI模块会提升WIFI定位精度，但相应的会多付出一些电量消耗。
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置，不允许模拟位置
        mLocationOption.setMockEnable(false);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // The result arrives in onLocationChanged.
        mLocationClient.startLocation();
    }

    /**
     * Moves the camera to zoom 12.5 over one second. The first argument becomes the longitude and
     * the second the latitude, so callers pass the longitude first, as onLocationChanged does with
     * mCurrentLongitude.
     */
    private void moveMapCenter(double lat, double lng) {
        CameraPosition cpNew = CameraPosition.fromLatLngZoom(new LatLng(lng, lat), 12.5f);
        CameraUpdate cu = CameraUpdateFactory.newCameraPosition(cpNew);
        aMap.animateCamera(cu, 1000, new AMap.CancelableCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Marker的创建
     */
    private void disposeMap() {
        // Starts a new marker list and rebuilds every marker from dataBeanList.
        markerList = new ArrayList<>();
        getMarkerIcon();
    }

    //marker的Icon图标
    private void getMarkerIcon() {
        // aMap.clear removes all overlays, including the old markers. done counts finished icon
        // loads, successful or failed, across the asynchronous callbacks.
        markerList.clear();
        aMap.clear();
        final AtomicInteger done = new AtomicInteger();
        for (int i = 0; i < dataBeanList.size(); i++) {
            // The field j ends up holding the index of the last scene.
            j = i;
            final DataBean dataBean = dataBeanList.get(i);
            String x = dataBeanList.get(i).getX();
            String y = dataBeanList.get(i).getY();
            // Each marker first gets the scaled placeholder icon, so it is visible before its own
            // image arrives.
            Bitmap bitmapPlaceHolder = BitmapFactory.decodeResource(context.getResources(), R.mipmap.home_place);
            Bitmap bitmapPlaceHolder2 = scaleBitmap(bitmapPlaceHolder, width, height);
            BitmapDescriptor bitmapDescriptorPlaceHolder = BitmapDescriptorFactory.fromBitmap(bitmapPlaceHolder2);
            MarkerOptions markerOption = new MarkerOptions();
            final LatLng latlng = new LatLng(Double.parseDouble(y), Double.parseDouble(x));
            markerOption.position(latlng);
            markerOption.icon(bitmapDescriptorPlaceHolder);
            // Markers are created draggable.
            markerOption.draggable(true);
            final Marker marker = aMap.addMarker(markerOption);
            markerList.add(marker);
            // The DataBean is attached to the marker, and every later handler reads the scene data
            // back through getObject.
            marker.setObject(dataBean);
            // The scene's map image URL is fetched and decoded through Fresco's image pipeline,
            // with progressive rendering on.
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(dataBeanList.get(i).getMapImgUrl()))
                    .setProgressiveRenderingEnabled(true)
                    .build();
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            final DataSource<CloseableReference<CloseableImage>>
                    dataSource = imagePipeline.fetchDecodedImage(imageRequest, context);
            // CallerThreadExecutor runs the callback on whichever thread delivers the result.
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                protected void onNewResultImpl(Bitmap bitmap) {
                    Bitmap bitmap2 = scaleBitmap(bitmap, width, height);
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap2);
                    markerOption.icon(bitmapDescriptor);
                    marker.setIcon(bitmapDescriptor);
                    // When the last of the N loads finishes, that is when done reaches
                    // dataBeanList.size(), a pending notification bundle is decoded from its JPush
                    // extra JSON, posted as a PushExtraEntity and cleared, so it fires once. With
                    // 3 scenes, for example, the third callback to finish does this, whether it
                    // succeeded or failed.
                    if (done.incrementAndGet() == dataBeanList.size()) {
                        if (bundle != null) {
                            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
                            Gson gson = new Gson();
                            pushExtraEntity = gson.fromJson(extras, PushExtraEntity.class);
                            EventBus.getDefault().postSticky(pushExtraEntity);
                            bundle = null;
                        } else {
                            return;
                        }
                    }
                }

                @Override
                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    // Failures count toward done as well, so one broken image URL does not hold
                    // back the pending notification.
                    if (done.incrementAndGet() == dataBeanList.size()) {
                        if (bundle != null) {
                            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
                            Gson gson = new Gson();
                            pushExtraEntity = gson.fromJson(extras, PushExtraEntity.class);
                            EventBus.getDefault().postSticky(pushExtraEntity);
                            bundle = null;
                        } else {
                            return;
                        }
                    }
                }
            }, CallerThreadExecutor.getInstance());

        }

    }

    //点击内存通知跳转详情
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(Bundle bundle) {
        // Only stores the notification extras. getMarkerIcon uses them after all marker icons have
        // loaded, so the marker for the pushed scene exists by then.
        this.bundle = bundle;
    }

    //图片缩放
    public Bitmap scaleBitmap(Bitmap bitmap, float wid, float wei) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleWidth = wid / width;
        float scaleHeight = wei / height;
        // Takes the larger of the two ratios, so the result covers the target box in both
        // directions and keeps its aspect ratio. For example, a 200x100 image with a 50x50 target
        // gives ratios 0.25 and 0.5, so the scale is 0.5 and the output is 100x50.
        float scale = scaleWidth > scaleHeight ? scaleWidth : scaleHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale); //长和宽放大缩小的比例
        // Filtering is on for smoother scaled output.
        Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return newbm;
    }

    /**
     * 网络获取地图场景列表
     */
    private void getData() {
        // Fetches the user's map scenes on the IO thread and handles them on the main thread. The
        // reply is stored in onNext and checked in onCompleted.
        dialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("Token", WebServiceUtil.TOKEN_VALUE);
        map.put("ProjectID", WebServiceUtil.PROJECTID_VALUE);
        map.put("UserName", WebServiceUtil.UserName);
        allRequestServices = MyApplicationApi.getInstance().getAllRequestServices();
        subscribeGetMapData = allRequestServices.getMapSceneByUser(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetMapSceneByUserResp>() {
                    @Override
                    public void onCompleted() {
                        dialog.dismiss();
                        // Reads the static field that onNext set.
                        int code = getMapSceneByUserResp.getCode();
                        if (code == 1) {
                            // Code 1 adds one tab per tabStringList entry; getApplicationData
                            // filled that list just before it called this method.
                            for (int i = 0; i < tabStringList.size(); i++) {
                                tabLayout.addTab(tabLayout.newTab().setText(tabStringList.get(i)));
                            }
                            // An empty list only shows a toast, and the existing markers stay as
                            // they are.
                            if (getMapSceneByUserResp.getData().size() == 0) {
                                ToastUtils.showShort(context, "暂无数据");
                            } else {
                                dataBeanList = getMapSceneByUserResp.getData();
                                disposeMap();
                            }
                        } else if (code == 5) {
                            // Code 5 asks WebServiceUtil.getToken to refresh the token, tagged
                            // "getData".
                            WebServiceUtil.getToken(context, "getData");
                        }
                        // Posted whatever the code is. Its handler posts both static replies again
                        // together with "openOtherFragment".
                        EventBus.getDefault().postSticky(new EventMsg("postDataToMe"));

                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        //链接错误弹出pop窗口
                        reloadDataPop = new ReloadDataDialog(context, "getData");
                        reloadDataPop.show();
                    }

                    @Override
                    public void onNext(GetMapSceneByUserResp getMapSceneByUserResp) {
                        dialog.dismiss();
                        // Kept in the static field so other instances and the "postDataToMe"
                        // handler can see it.
                        ApplicationFragment.this.getMapSceneByUserResp = getMapSceneByUserResp;
                    }
                });
    }

    /**
     * 获取0--限定范围内的应用列表
     */
    private void getApplicationData() {
        // Fetches the applications the user may see; it is the first request of the load chain.
        dialog.show();
        Map<String, String> map1 = new HashMap<>();
        map1.put("Token", WebServiceUtil.TOKEN_VALUE);
        map1.put("UserName", WebServiceUtil.UserName);
        allRequestServices = MyApplicationApi.getInstance().getAllRequestServices();
        subscribeGetAppData = allRequestServices.getLimitedAppList(map1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetLimitedAppListResp>() {
                    @Override
                    public void onCompleted() {
                        dialog.dismiss();
                        int code = getLimitedAppListResp.getCode();
                        // Success needs a non-null message and code 1. The tab titles are rebuilt
                        // with the all-applications entry first, and then the scene request
                        // starts, so the tabs and data line up.
                        if (getLimitedAppListResp.getMessage() != null && code == 1) {
                            data = getLimitedAppListResp.getData();
                            tabStringList.clear();
                            tabStringList.add("全部应用");
                            for (int i = 0; i < data.size(); i++) {
                                tabStringList.add(data.get(i).getName());
                            }
                            getData();
                        } else if (code == 5) {
                            Log.i(">>>DeviceGroupF", "定时器失败了！");
                            WebServiceUtil.getToken(context, "getApplicationData");
                        } else if (code == -1) {
                            Log.i(">>>DeviceGroupF", "token获取失败");
                            WebServiceUtil.getToken(context, "getApplicationData");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        //链接错误弹出pop窗口
                        dialog.dismiss();
                        // A network error offers a reload tagged "getApplicationData".
                        reloadDataPop = new ReloadDataDialog(context, "getApplicationData");
                        reloadDataPop.show();
                    }

                    @Override
                    public void onNext(GetLimitedAppListResp getLimitedAppListResp) {
                        dialog.dismiss();
                        ApplicationFragment.this.getLimitedAppListResp = getLimitedAppListResp;
                    }
                });
    }

    /**
     * 初始化View
     */
    private void initView() {
        titleBack.setImageResource(R.mipmap.bj_saoyisao);
        titleBack.setOnClickListener(this);
        titleMore.setImageResource(R.mipmap.bj_sousuo_);
        // The title row shows a scan icon in the back slot and a search icon in the more slot.
        titleText.setText("新型智慧城市");
        // A single all-applications tab stays until onResume removes all tabs and getData adds the
        // full set.
        tabLayout.addTab(tabLayout.newTab().setText("全部应用"));
        // initMap must run before the touch listener below, because that listener needs aMap.
        initMap();
        //初始化 内存对话框
        View popView = View.inflate(context, R.layout.pop_click, null);
        // Only the inner LinearLayout is kept; the sensor-info handler fills it with one row per
        // sensor.
        poplinear = (LinearLayout) popView.findViewById(R.id.ll_popup);

        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if (markerIsClicking) {
                        }
                        break;
                }
            }
        });
    }

    //加载Map
    private void initMap() {
        // aMap is fetched once and then reused.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);//设置标准地图
        mUiSettings = aMap.getUiSettings();//实例化UiSettings类
        mUiSettings.setZoomControlsEnabled(false);//隐藏放大缩小
        mUiSettings.setCompassEnabled(false);//隐藏指南针
        mUiSettings.setMyLocationButtonEnabled(false);//隐藏定位按钮
        // This fragment is the location source: AMap calls activate and deactivate with the
        // listener that draws the location dot.
        aMap.setLocationSource(this);//设置定位监听
        aMap.setOnMapClickListener(this);// 对amap添加单击地图事件监听器
        aMap.setOnMarkerClickListener(this);// 对amap添加单击mark事件监听器
        // The setting also makes AMap call activate on this source.
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位。
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Error code 0 marks a successful fix. Any other result is ignored, so a failed request
        // leaves the map where it was.
        if (amapLocation != null
                && amapLocation.getErrorCode() == 0) {
            amapLocation.getLocationType();//获取当前定位结果来源
            mCurrentLantitude = amapLocation.getLatitude();
            mCurrentLongitude = amapLocation.getLongitude();
            if (mListener != null) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
            }
            // Stops the client once the fix has been handled.
            mLocationClient.stopLocation();
            //如果当前经纬度为空则使用默认值
            lat = Double.parseDouble((String) SPUtils.get(context, "Lat", "116.52687"));
            lng = Double.parseDouble((String) SPUtils.get(context, "Lng", "39.7853"));
            moveMapCenter(lat, lng);
            // Only a fix requested by the location button goes on to center on the device, with
            // the longitude first as moveMapCenter expects. The flag is then reset.
            if (fromLocationButton) {
                moveMapCenter(mCurrentLongitude, mCurrentLantitude);
                fromLocationButton = false;
            }

        }
    }

    //处理事件消息
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg msg) {
        // Dispatches string messages, many of them posted by this fragment to itself. Because the
        // subscription is sticky, the most recent EventMsg is replayed whenever an instance
        // registers.
        String message = msg.getMsg();
        switch (message) {
            case "getApplicationData":
                getApplicationData();
                break;
            case "getData":
                getData();
                break;
            case "clickMarker":
                // Retries clickMarker with the bean and marker remembered from the last attempt.
                clickMarker(clickMarkerbean, currMarker);
                break;
            case "hideCommand":
                ibCommand.setVisibility(View.GONE);
                lvCommand.setVisibility(View.GONE);
                break;
            case "getConmmandIcon":
                // Repeats the command menu request for the last tapped marker.
                getConmmandIcon(currMarker);
                break;
            case "showCommand":
                ibCommand.setVisibility(View.VISIBLE);
                break;
            case "recoveryIcon":
                if (!isSearching) {
                    recoveryIcon();
                }

                break;
            case "tabLayoutVisible":
                tabLayout.setVisibility(View.VISIBLE);
                break;
            case "postDataToMe":
                // Posts both static replies again as sticky events for other subscribers. The
                // scene reply also reaches this fragment's own onEvent, which rebuilds the
                // markers.
                EventBus.getDefault().postSticky(new EventMsg("openOtherFragment"));
                EventBus.getDefault().postSticky(getMapSceneByUserResp);
                EventBus.getDefault().postSticky(getLimitedAppListResp);
                break;
            case "closeDetailFragment":
                closeDetailFragment();
                break;
            case "searchLayoutIsHide":
                if (!searchListFragementIsShowing) {
                    tabLayout.setVisibility(View.VISIBLE);
                }
                break;
            case "onMapClick":
                // The argument is a placeholder; onMapClick does not read its LatLng.
                onMapClick(new LatLng(1, 1));
                break;
            case "clearAll":
                // Drops every cached list and marker without reloading; the next onResume or
                // "refresh" loads them again.
                getMapSceneByUserResp = null;
                getLimitedAppListResp = null;
                aMap.clear();
                dataBeanList.clear();
                markerList.clear();
                break;
            case "refresh":
                // Reloads only when one of the cached replies is missing, the same test that
                // onResume uses.
                if (getMapSceneByUserResp == null || getLimitedAppListResp == null) {
                    getMapSceneByUserResp = null;
                    getLimitedAppListResp = null;
                    aMap.clear();
                    dataBeanList.clear();
                    markerList.clear();
                    tabLayout.removeAllTabs();
                    initData();
                }
                break;
            case "selectFirstTab":
                break;
        }
        // Prefix messages are matched with contains and cut just after the prefix.
        // "showSearchFragment" is 18 characters long, so "showSearchFragmentpump" yields "pump".
        if (message.contains("showSearchFragment")) {
            String searchStr = message.substring(18, message.length());
            showSearchFragment(searchStr);
        }
        if (message.contains("locationCurrPoint1")) {
            // This prefix is also 18 characters, and the rest is a node OID. Tab 0 is selected and
            // all markers are shown before the lookup.
            String nodeId = message.substring(18);
            tabLayout.getTabAt(0).select();
            for (int i = 0; i < markerList.size(); i++) {
                markerList.get(i).setVisible(true);
            }
            onMarkerClick2(nodeId);
        }

        if (message.contains("currCmd")) {
            // Drops the 7-character "currCmd" prefix and stores the rest as the current command.
            MainActivity2.currCmd = message.substring(7);
        }
    }

    /**
     * 点击地图以后恢复之前的Marker图标
     */
    private void recoveryIcon() {
        // Walks dataBeanList.size() entries of markerList, so both lists must hold the same number
        // of items, as getMarkerIcon ensures.
        for (int i = 0; i < dataBeanList.size(); i++) {
            final Marker marker = markerList.get(i);
            DataBean dataBean = (DataBean) marker.getObject();
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.home_place);
            final Bitmap bitmapPlaceHolder = scaleBitmap(bitmap, width, height);
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmapPlaceHolder);
            // The placeholder is shown while the real image loads again.
            marker.setIcon(bitmapDescriptor);
            //异步加载图片
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(dataBean.getMapImgUrl()))
                    .setProgressiveRenderingEnabled(true)
                    .build();
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            final DataSource<CloseableReference<CloseableImage>>
                    dataSource = imagePipeline.fetchDecodedImage(imageRequest, context);
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                protected void onNewResultImpl(Bitmap bitmap) {
                    Bitmap bitmap2 = scaleBitmap(bitmap, width, height);
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap2);
                    marker.setIcon(bitmapDescriptor);
                    // A search hit keeps the search-dot icon on top of the loaded image.
                    if (dataBean.isSearch()) {
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.home_search_dian);
                        marker.setIcon(bitmapDescriptor);
                    }
                }

                @Override
                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

                }
            }, CallerThreadExecutor.getInstance());
            // Every marker is made visible here, and the second loop then applies the tab filter
            // again.
            marker.setVisible(true);
        }

        for (int j = 0; j < markerList.size(); j++) {
            DataBean dataBean = (DataBean) markerList.get(j).getObject();
            // An empty currApplicationId means the all-applications tab, which hides nothing.
            if (!currApplicationId.equals("") && !currApplicationId.equals(dataBean.getApplicationTypeID())) {
                markerList.get(j).setVisible(false);
            }
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Any map tap closes the detail panel and drops the marker focus.
        EventBus.getDefault().postSticky(new EventMsg("closeDetailFragment"));
        markerIsClicking = false;
        // Hides the soft keyboard if the window has a decor view.
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = ((Activity) context).getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // With no search list attached, the tap only hides the search bar.
        if (mapSearchListFragment == null || !mapSearchListFragment.isAdded()) {
            EventBus.getDefault().postSticky(new EventMsg("hideSearchLayout"));
        }

        if (mapSearchListFragment != null && mapSearchListFragment.isAdded()) {
            // When MapSearchListFragment.flag is set, the list switches layout through
            // changeListWay and stays. Otherwise the flag is flipped, the list is removed, all
            // search marks are cleared and the bottom tabs come back.
            if (MapSearchListFragment.flag) {
                mapSearchListFragment.changeListWay();
                tabLayout.setVisibility(View.VISIBLE);
                EventBus.getDefault().postSticky(new EventMsg("hideSearchLayout"));
            } else {
                MapSearchListFragment.flag = !MapSearchListFragment.flag;
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.remove(mapSearchListFragment);
                transaction.commitAllowingStateLoss();
                searchListFragementIsShowing = false;
                for (int i = 0; i < markerList.size(); i++) {
                    DataBean dataBean = (DataBean) markerList.get(i).getObject();
                    dataBean.setSearch(false);
                }
                isSearching = false;
                tabLayout.setVisibility(View.VISIBLE);
                EventBus.getDefault().postSticky(new EventMsg("hideSearchLayout"));
                EventBus.getDefault().postSticky(new EventMsg("showBottomTabs"));
            }
        }
        // Outside a search, the icons and search flags are reset.
        if (!isSearching) {
            recoveryIcon();
            for (int i = 0; i < dataBeanList.size(); i++) {
                dataBeanList.get(i).setSearch(false);
            }
        }

        // The tab bar comes back unless a visible detail panel or a search is on screen.
        if (MainActivity2.sceneInfo == null && !isSearching) {
            EventBus.getDefault().postSticky(new EventMsg("tabLayoutVisible"));
        }
        if (MainActivity2.sceneInfo != null && !isSearching && !MainActivity2.sceneInfo.isVisible()) {
            EventBus.getDefault().postSticky(new EventMsg("tabLayoutVisible"));
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Focuses a marker: it hides the tabs and command list, loads the scene's commands and
        // detail, and zooms in.
        markerIsClicking = true;
        listDeviceDetail.clear();
        lvCommand.setVisibility(View.GONE);
        commandIsShow = false;
        // The tabs stay hidden while a marker is focused; a map tap brings them back.
        tabLayout.setVisibility(View.GONE);

        // A search list in its flagged layout is switched back through changeListWay, and the flag
        // is flipped.
        if (MapSearchListFragment.flag && mapSearchListFragment != null) {
            mapSearchListFragment.changeListWay();
            MapSearchListFragment.flag = !MapSearchListFragment.flag;
        }

        currClickMarkerObj = (DataBean) marker.getObject();
        // currMarker must be set before the next call, because getConmmandIcon reads it.
        currMarker = marker;
        // Starts the chain: getConmmandIcon, then clickMarker, then openSceneFragment.
        getConmmandIcon(marker);
        DataBean dataBean = (DataBean) marker.getObject();
        // Zooms to level 15 on the scene's Y/X over one second.
        CameraPosition cpNew = CameraPosition.fromLatLngZoom(new LatLng(Double.parseDouble(dataBean.getY()), Double.parseDouble(dataBean.getX())), 15F);
        CameraUpdate cu = CameraUpdateFactory.newCameraPosition(cpNew);
        aMap.animateCamera(cu, 1000, new AMap.CancelableCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onCancel() {

            }
        });
        // Returning false leaves the event unconsumed, so AMap's default marker handling also
        // runs.
        return false;

    }


    //获取场景详情并更新Marker图标
    private void clickMarker(final DataBean dataBean, final Marker marker) {
        System.out.println("ceshi");
        // The bean is remembered so the "clickMarker" event can repeat this call.
        clickMarkerbean = dataBean;
        dialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("Token", WebServiceUtil.TOKEN_VALUE);
        // Asks for the detail of this single scene by its ID.
        map.put("SceneID", dataBean.getID());
        subscribe = allRequestServices.sceneDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<GetMapSceneByUserResp>() {
                    // The detail reply; it hides the static map list in this observer.
                    private GetMapSceneByUserResp getMapSceneByUserResp;

                    @Override
                    public void onCompleted() {
                        dialog.dismiss();
                        int code = getMapSceneByUserResp.getCode();
                        if (code == 1) {
                            // Only a reply entry with the same ID replaces the marker's object.
                            // Each such entry is also posted as a sticky DataBean, which opens the
                            // detail panel.
                            for (int i = 0; i < getMapSceneByUserResp.getData().size(); i++) {
                                if (getMapSceneByUserResp.getData().get(i).getID().equals(dataBean.getID())) {
                                    marker.setObject(getMapSceneByUserResp.getData().get(i));
                                    EventBus.getDefault().postSticky(getMapSceneByUserResp.getData().get(i));
                                }
                            }
                        } else if (code == 5) {
                            // Code 5 refreshes the token, tagged "clickMarker".
                            WebServiceUtil.getToken(context, "clickMarker");
                        }

                        // Reads the marker's object after the update, so for any code other than 1
                        // the old bean is used.
                        DataBean dataBean1 = (DataBean) marker.getObject();
                        int isAlarm = dataBean1.getIsAlarm();
                        // All icons are reset first, and then this marker gets its highlighted
                        // icon.
                        recoveryIcon();
                        if (dataBean1.isSearch() && isSearching) {
                            marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.home_search_dian));
                        }
                        // An IsAlarm of 0 uses home_coord unscaled; any other value uses
                        // home_coord_red scaled to the placeholder size.
                        if (isAlarm == 0) {
                            marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.home_coord));
                        } else {
                            Bitmap bitmapPlaceHolder = BitmapFactory.decodeResource(context.getResources(), R.mipmap.home_coord_red);
                            Bitmap bitmapPlaceHolder2 = scaleBitmap(bitmapPlaceHolder, width, height);
                            BitmapDescriptor bitmapDescriptorPlaceHolder = BitmapDescriptorFactory.fromBitmap(bitmapPlaceHolder2);
                            marker.setIcon(bitmapDescriptorPlaceHolder);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        // A network error only shows a toast; the marker keeps its current bean
                        // and icon.
                        ToastUtils.showShort(context, "网络错误,请稍后再试");
                    }

                    @Override
                    public void onNext(GetMapSceneByUserResp getMapSceneByUserResp) {
                        this.getMapSceneByUserResp = getMapSceneByUserResp;
                    }
                });
    }

    //获取极光推送的推送内容
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PushExtraEntity entity) {

        // Finishes every tracked activity except MainActivity2, so the map screen is on top.
        for (int i = 0; i < ExitApplication.activityList.size(); i++) {
            activity = ExitApplication.activityList.get(i);
            if (activity instanceof MainActivity2) {
                continue;
            } else {
                activity.finish();
            }
        }

        // Asks other subscribers to update the application module view.
        EventBus.getDefault().postSticky(new EventMsg("addApplicationModule"));
        String sceneID = entity.getSceneID();
        String Type = entity.getType();
        // Looks up the marker of the pushed scene ID.
        for (int i = 0; i < markerList.size(); i++) {
            DataBean dataBean = (DataBean) markerList.get(i).getObject();
            if (dataBean.getID().equals(sceneID)) {
                if (!MainActivity2.isFromNoti) {
                    // When the event did not come from a notification tap, types 1, 2 and 4 post
                    // "+" and type 3 posts "-", and the loop stops at the first match. From a
                    // notification tap, every matching marker is tapped.
                    if (Type.equals("1") || Type.equals("4") || Type.equals("2")) {
                        EventBus.getDefault().postSticky(new EventMsg("+"));
                    } else if (Type.equals("3")) {
                        EventBus.getDefault().postSticky(new EventMsg("-"));
                    }
                    onMarkerClick(markerList.get(i));
                    break;
                } else {
                    onMarkerClick(markerList.get(i));
                }
            }
        }
        // Reset for the next push.
        MainActivity2.isFromNoti = false;
    }

    /*
    * 加载对话框显示设备详情
    * */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(GetSensorInfoResponse getSensorInfoResponse) {
        // Rebuilds the popup rows from scratch for each reply.
        listDeviceDetail.clear();
        poplinear.removeAllViews();
        listDeviceDetail = getSensorInfoResponse.getData();
        for (int i = 0; i < listDeviceDetail.size(); i++) {
            GetSensorInfoResponse.DataBean deviceDetailEnity = listDeviceDetail.get(i);
            TextView textView = new TextView(context);
            // Each row reads as name:value.
            textView.setText("  " + deviceDetailEnity.getName() + ":" + deviceDetailEnity.getDValue());
            textView.setTextSize(14);
            Drawable drawable = getResources().getDrawable(R.mipmap.bj_hong);
            Drawable drawable1 = getResources().getDrawable(R.mipmap.bj_lv);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            // An IsAlarm of 0 gets bj_lv as its left drawable; any other value gets bj_hong. The
            // bounds are set first because setCompoundDrawables uses them as given.
            if (deviceDetailEnity.getIsAlarm() == 0) {
                textView.setCompoundDrawables(drawable1, null, null, null);
            } else {
                textView.setCompoundDrawables(drawable, null, null, null);
            }
            poplinear.addView(textView);
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Stores the listener so onLocationChanged can draw the location dot.
        mListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        // With the listener null, later fixes still update the fields but draw nothing.
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Reloads when either static reply is missing, which is the case on first start and after
        // onDestroy or "clearAll".
        if (getMapSceneByUserResp == null || getLimitedAppListResp == null) {
            getMapSceneByUserResp = null;
            getLimitedAppListResp = null;
            aMap.clear();
            tabLayout.removeAllTabs();
            dataBeanList.clear();
            markerList.clear();
            initData();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes an open reload dialog when the fragment stops.
        if (reloadDataPop != null && reloadDataPop.isShowing()) {
            reloadDataPop.dismiss();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        // Drops the location-dot listener, so fixes that arrive while paused are not drawn.
        deactivate();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // The static replies are set to null so the next instance reloads.
        getMapSceneByUserResp = null;
        getLimitedAppListResp = null;
        aMap.clear();
        tabLayout.removeAllTabs();
        dataBeanList.clear();
        markerList.clear();
        super.onDestroy();
        mapView.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the location client.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        // Unsubscribes the three Rx requests and cancels the xUtils command post, so their
        // callbacks are no longer delivered to this fragment.
        for (Subscription s : new Subscription[]{subscribe, subscribeGetAppData, subscribeGetMapData}) {
            if (s != null) {
                s.unsubscribe();
            }
        }
        if (post != null) {
            post.cancel();
        }

    }

    /**
     * Set by the location button so that the next fix centers the map on the device.
     */
    private boolean fromLocationButton = false;

    @OnClick(value = {R.id.ib_location, R.id.ib_command, R.id.title_back, R.id.title_more})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_location:
                fromLocationButton = true;
                // Requests another one-shot fix; onLocationChanged sees the flag and centers on
                // the device.
                mLocationClient.startLocation();
                break;
            case R.id.ib_command:
                // Toggles the command list, and the flag follows the toggle.
                if (commandIsShow) {
                    AppclicationModuleModel.hideCommand(lvCommand);
                } else {
                    appModel.showCommand(lvCommand);
                }

                commandIsShow = !commandIsShow;
                break;
            case R.id.title_back:
                // Posting "onMapClick" first closes any open panel and search before the scanner
                // starts.
                EventBus.getDefault().postSticky(new EventMsg("onMapClick"));
                //二维码扫描
                scanQRcode(context);
                break;
            case R.id.title_more:
                EventBus.getDefault().postSticky(new EventMsg("onMapClick"));

                EventBus.getDefault().postSticky(new EventMsg("showSearchLayout"));
                // The search layout takes the place of the tab bar.
                tabLayout.setVisibility(View.GONE);
                break;
        }
    }

    private void getConmmandIcon(Marker marker) {
        System.out.println("markerdianjiceshi");
        dialog.show();
        // The scene comes from currMarker, not from the parameter.
        final DataBean dataBean = (DataBean) currMarker.getObject();
        // An xUtils POST with Token and SceneID; its handle is kept in post so onDestroy can
        // cancel it.
        RequestParams requestParams = new RequestParams(MyConfig.addr + "/API/AppApi/PostLstSceneCmdMenu");

        requestParams.addBodyParameter("Token", WebServiceUtil.TOKEN_VALUE);
        requestParams.addBodyParameter("SceneID", dataBean.getID());
        System.out.println("currClickMarkerObj.getID" + dataBean.getID());
        post = x.http().post(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                LogUtil.i(">>>DetailControllWindows>>>" + result);
                Gson gson = new Gson();
                DetailControlEnity detailControlEnity = gson.fromJson(result, DetailControlEnity.class);
                int code = detailControlEnity.getCode();
                // Code 1 with a message fills the command list and then loads the detail. Code 0
                // loads the detail and shows a toast. Code 5 refreshes the token, tagged
                // "getConmmandIcon".
                if (code == 1 && detailControlEnity.getMessage() != null) {
                    List<DetailControlEnity.DataEntity> data = detailControlEnity.getData();
                    addCommand(data);
                    // marker is this method's parameter, captured by the callback.
                    clickMarker(currClickMarkerObj, marker);
                } else if (code == 0) {
                    clickMarker(currClickMarkerObj, marker);
                    ToastUtils.showShort(context, "暂无数据");
                } else if (code == 5) {
                    WebServiceUtil.getToken(context, "getConmmandIcon");
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                ToastUtils.showShort(context, "网络错误,请检查网络");
                dialog.dismiss();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                LogUtil.i("加载失败！");
                dialog.dismiss();
            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancel, so the dialog is always
                // dismissed.
                dialog.dismiss();
            }
        });
    }

    private void addCommand(List<DetailControlEnity.DataEntity> data) {
        // A new adapter is set each time, so the list shows the commands of the latest scene.
        commandDataList = data;
        adapter = new MyComandAnimAdapter();
        lvCommand.setAdapter(adapter);

    }

    /**
     * Reads commandDataList on every call rather than keeping its own copy.
     */
    class MyComandAnimAdapter extends BaseAdapter {

        private String name;

        @Override
        public int getCount() {
            return commandDataList.size();
        }

        @Override
        public Object getItem(int position) {
            return commandDataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // The row is inflated only when there is no recycled view; recycled rows reuse the
            // holder from their tag.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.adapter_command, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Glide failures, such as a null URL, are swallowed and the icon is left as it was.
            try {
                Glide
                        .with(context)
                        .load(Uri.parse(commandDataList.get(position).getCMDImgUrl()))
                        .asBitmap()
                        .into(holder.ivCommand);
            } catch (Exception e) {
            }

            name = commandDataList.get(position).getName();

            holder.ivCommand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Entries named "暂无" do nothing; the others store their ID as
                    // MainActivity2.currCmd and post "sedCmd".
                    if (!"暂无".equals(commandDataList.get(position).getName())) {
                        MainActivity2.currCmd = commandDataList.get(position).getID();
                        EventBus.getDefault().postSticky(new EventMsg("sedCmd"));
                    }
                }
            });


            return convertView;
        }

        /**
         * Caches the bound icon view in the row's tag, so recycled rows skip binding.
         */
        class ViewHolder {
            @BindView(R.id.iv_command)
            ImageView ivCommand;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //更新应用视图
        EventBus.getDefault().postSticky(new EventMsg("addApplicationModule"));
        if (resultCode == Activity.RESULT_OK) {
            // The scanner returns its text under "result", and it is treated as a node OID.
            String scanResult = data.getExtras().getString("result");
            Log.e("onActivityresult", scanResult);
            onMarkerClick2(scanResult);
        } else {
            ToastUtils.showShort(context, "请扫描设备图片");
        }
    }

    /**
     * Taps the marker of the first scene, in markerList order, whose node list has a NodeOID
     * exactly equal to nodeInfo. With no match it shows a toast.
     */
    public void onMarkerClick2(String nodeInfo) {
        System.out.println("nodeInfonodeInfonodeInfonode    " + nodeInfo);
        for (int k = 0; k < markerList.size(); k++) {
            DataBean dataBean = (DataBean) markerList.get(k).getObject();
            List<SceneNodesBean> sceneNodes1 = dataBean.getSceneNodes();
            for (int l = 0; l < sceneNodes1.size(); l++) {
                if (sceneNodes1.get(l).getNodeOID().equals(nodeInfo)) {
                    onMarkerClick(markerList.get(k));
                    return;
                }
            }
        }
        ToastUtils.showShort(context, "没有此设备的相关信息");
    }

    /**
     * Marks every scene whose name or any node OID contains the text, gives it the search-dot icon
     * and collects it in searchData. For example, "01" matches node "A0123". With no markers at
     * all, nothing happens and no list opens.
     */
    private void showSearchFragment(String data) {
        searchData = new ArrayList<>();
        if (markerList.size() != 0) {
            for (Marker marker : markerList) {
                boolean nodeOIDIsContained = false;
                DataBean dataBean1 = (DataBean) marker.getObject();
                for (int i = 0; i < dataBean1.getSceneNodes().size(); i++) {
                    DataBean.SceneNodesBean sceneNodesBean = dataBean1.getSceneNodes().get(i);
                    if (sceneNodesBean.getNodeOID().contains(data)) {
                        nodeOIDIsContained = true;
                    }
                }
                if (dataBean1.getName().contains(data) || nodeOIDIsContained) {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.home_search_dian));
                    dataBean1.setSearch(true);
                    searchData.add(dataBean1);
                }
            }
            // The detail panel is closed before the result list opens.
            EventBus.getDefault().postSticky(new EventMsg("closeDetailFragment"));
            showSearchListFragment();//展示搜索的Fragment
        }
    }

    /**
     * 展示搜索得到的fragment
     */
    private void showSearchListFragment() {
        // A list that is already attached gets the new results. Otherwise a new list is added and
        // isSearching switches on.
        if (mapSearchListFragment != null && mapSearchListFragment.isAdded()) {
            mapSearchListFragment.setSearchDataNew(searchData);
            System.out.println("mapSearchListFragment0");
        } else {
            System.out.println("mapSearchListFragment");
            mapSearchListFragment = new MapSearchListFragment();
            mapSearchListFragment.setSearchData(searchData);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_map_search_list, mapSearchListFragment, MapSearchListFragment.TAG);
            transaction.commitAllowingStateLoss();
            isSearching = true;
        }
        searchListFragementIsShowing = true;

    }

    /**
     * 打开相机扫描二维码
     *
     * @param context
     */
    public void scanQRcode(final Context context) {
        // Requests CAMERA with request code 100. When it is granted, the scanner starts with
        // request code 0 and its result comes back through onActivityResult; a denial does
        // nothing.
        AndPermission.with(this)
                .requestCode(100)
                .permission(Manifest.permission.CAMERA)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        // Shows the library's rationale dialog when the system asks for one.
                        AndPermission.rationaleDialog(context, rationale).show();
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        if (requestCode == 100) {
                            //打开摄像头扫码图
                            Intent openCameraIntent = new Intent(context, CaptureActivity.class);
                            startActivityForResult(openCameraIntent, 0);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                    }
                })
                .start();

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
