/*
 * Lets the user pick a city, either from a server list of open areas or from the device's current
 * location, and hands the choice back twice: as an EventBus CityEvent and as an activity result.
 * afterInstanceView first resolves the current city. It uses the shared HayApp location info when
 * that already holds a city name, otherwise it asks for location permission and starts a fix. A
 * fix flows through onLocationChanged into loadCityID, which turns the city code into the ID
 * needed before the current city can be chosen. mIsLocation keeps a tap on the current city from
 * acting while a fix is pending.
 */
package com.belvelio.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.belvelio.R;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.model.City;
import com.belvelio.model.CityID;
import com.belvelio.model.eventbus.CityEvent;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.PermissionUtil;
import com.obtafen.base.HayApp;
import com.obtafen.bean.local.LocationInfoAttr;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.net.jsonattr.CommonInPacket;
import com.obtafen.library.tools.LogFactory;
import com.maplibrary.location.AMapLoc;
import com.maplibrary.location.AMapLocListener;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;
import com.yanxing.networklibrary.util.ErrorCodeUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Desc 城市列表
 */
public class CityListActivity extends BaseActivity implements AMapLocListener {
    @BindView(R.id.recyclerView)
    RecyclerView                      mRecyclerView;
    @BindView(R.id.refresh)
    ProgressBar                       mRefresh;
    @BindView(R.id.tip)
    TextView                          mTip;
    @BindView(R.id.current_city)
    TextView                          mCurrentCity;
    /**
     * Location client created in setCurrentCity with the application context; it reports to this
     * activity and is released in onDestroy.
     */
    private AMapLoc                   mAMapLoc;
    /**
     * Backing list for the adapter, filled only by load(); the row click handler reads the tapped
     * entry from here by position.
     */
    private List<City.DataBean>       mCityList            = new ArrayList<>();
    private RecyclerViewAdapter<City.DataBean> mRecyclerViewAdapter;
    /**
     * True from the moment a fix is started until onLocationChanged receives a non-null result;
     * while true, tapping the current city does nothing.
     */
    private boolean                   mIsLocation          = false;
    /**
     * Name and ID of the current city; both must be non-null before onCurrentCity will return it,
     * so a name without an ID triggers a new fix instead.
     */
    private String                    mCurrentCityName;
    private String                    mCurrentCityID;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_city_list;
    }

    @Override
    protected void afterInstanceView() {
        // Runs before the list is built so the header shows the cached city, or a pending fix,
        // while the area list is still loading.
        setCurrentCity();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewAdapter = new RecyclerViewAdapter<City.DataBean>(mCityList, R.layout.adapter_saler_item) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, final int position) {
                holder.setText(R.id.saler_name, mCityList.get(position).getAreaName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Mark 1 tags a pick from the list, as opposed to 0 for the current
                        // location in onCurrentCity; the area ID is turned into a string with
                        // String.valueOf.
                        CityEvent cityEvent = new CityEvent(1, String.valueOf(mCityList.get(position).getAreaId()),mCityList.get(position).getAreaName());
                        // The same event goes out on EventBus, where CompanyListActivity's onEvent
                        // picks it up, and in the result Intent, whose "data" Bundle carries it
                        // under "cityEvent".
                        EventBus.getDefault().post(cityEvent);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("cityEvent", cityEvent);
                        Intent intent = new Intent();
                        intent.putExtra("data", bundle);
                        CityListActivity.this.setResult(RESULT_OK, intent);
                        CityListActivity.this.finish();
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        // load() appends to mCityList, which is still empty at this point.
        load();
    }


    /**
     * description：设置当前城市
     */
    public void setCurrentCity() {
        // The client is created in both branches below, so onCurrentCity and
        // onRequestPermissionsResult can start a fix later even when the cached city was used.
        mAMapLoc = new AMapLoc(CityListActivity.this.getApplicationContext());
        mAMapLoc.setAMapLocListener(this);
        // Example: if the stored info has a city but no cityId, the name is shown and
        // mCurrentCityID stays null, so the first tap on the current city starts a fix rather than
        // returning a result.
        if (HayApp.getInstance() != null && HayApp.getInstance().mLoctionInfo != null
                && HayApp.getInstance().mLoctionInfo.getLocationInfoValue("city") != null) {
            mCurrentCityName = HayApp.getInstance().mLoctionInfo.getLocationInfoValue("city");
            mCurrentCity.setText(mCurrentCityName);
            mCurrentCityID = HayApp.getInstance().mLoctionInfo.getLocationInfoValue("cityId");
        } else {
            // Only permissions not yet granted come back; an empty array means both are held and
            // the fix can start at once.
            String[] permissions = PermissionUtil.findNeedRequestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION});
            if (permissions.length > 0) {
                // Request code 0 is what onRequestPermissionsResult matches on; the fix starts
                // there once a grant arrives.
                PermissionUtil.requestPermission(this, permissions, 0);
            } else {
                mAMapLoc.startLocation();
                mRefresh.setVisibility(View.VISIBLE);
                mIsLocation = true;
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],int[] grantResults) {
        if (requestCode == 0) {
            // grantResults may be empty or shorter when the request is interrupted or only one permission was asked
            if ((grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    || (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED)
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Either grant, or coarse location already being held, is enough to start the fix;
                // unlike the direct start in setCurrentCity, the header also shows the locating
                // text here.
                mAMapLoc.startLocation();
                mCurrentCity.setText(getResources().getString(R.string.locatinging));
                mRefresh.setVisibility(View.VISIBLE);
                mIsLocation = true;
            } else {
                // Nothing is retried on refusal; a later tap on the current city still calls
                // startLocation, because mIsLocation is false and no ID is known.
                showToast(getString(R.string.permission_error));
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 获取城市列表请求
     */
    public void load() {
        // Requests the open areas with the "findOpen" argument. On success the rows are appended
        // and the adapter is refreshed; if the data field is null, the tip is shown and the list
        // hidden instead.
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class)
                .getAreas("findOpen")
                .compose(new Transformer<City>().iOMainNoProgress(CityListActivity.this))
                .subscribe(new AbstractTokenObserver<City>(CityListActivity.this) {
                    @Override
                    public void onCall(City city) {
                        // An empty but non-null list still counts as success, so the tip stays
                        // hidden and the list simply shows no rows.
                        if(city.getData() != null) {
                            mTip.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mCityList.addAll(city.getData());
                            mRecyclerViewAdapter.update(mCityList);
                        }else{
                            mTip.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 点击当前城市
     */
    @OnClick(R.id.linear_current_city)
    public void onCurrentCity() {
        if ( !mIsLocation) {
            // With both values known, the current city is returned with mark 0, the same way a
            // list pick is returned with mark 1; otherwise a new fix is started and the header
            // switches to the locating text.
            if (mCurrentCityName != null && mCurrentCityID != null) {
                CityEvent cityEvent = new CityEvent(0, mCurrentCityID, mCurrentCityName);
                EventBus.getDefault().post(cityEvent);
                Bundle bundle = new Bundle();
                bundle.putParcelable("cityEvent", cityEvent);
                Intent intent = new Intent();
                intent.putExtra("data", bundle);
                CityListActivity.this.setResult(RESULT_OK, intent);
                CityListActivity.this.finish();
            } else {
                mAMapLoc.startLocation();
                mIsLocation = true;
                mCurrentCity.setText(getResources().getString(R.string.locatinging));
                mRefresh.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null location leaves mIsLocation true, so later taps on the current city stay ignored
        // until a non-null callback arrives.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                // Coordinates are stored as strings in the shared user info. The whole location,
                // converted from toStr() into a LocationInfoAttr, is saved into the same location
                // info that setCurrentCity reads.
                HayApp.getInstance().mUserInfo.updateUserInfoValue(StaffAttrName.userLat,String.valueOf(amapLocation.getLatitude()));
                HayApp.getInstance().mUserInfo.updateUserInfoValue(StaffAttrName.userLng,String.valueOf(amapLocation.getLongitude()));
                LocationInfoAttr locationInfoAttr = CommonInPacket.analysisListTwo(amapLocation.toStr(), LocationInfoAttr.class);
                HayApp.getInstance().mLoctionInfo.saveInfo(locationInfoAttr);
                // Stopped after the first good fix, so each start yields one result.
                mAMapLoc.stopLocation();
                // Only the name is kept here; the header text and the ID wait for loadCityID, so
                // the spinner stays visible until the ID arrives.
                mCurrentCityName = amapLocation.getCity();
                loadCityID(amapLocation.getCityCode());
            } else {
                LogFactory.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
                mCurrentCity.setText(R.string.location_faul);
                mRefresh.setVisibility(View.GONE);
            }
            // Cleared on both outcomes, so after a failed fix another tap on the current city
            // starts a new one.
            mIsLocation = false;
        }
    }

    /**
     * 根据城市编码获取城市编号
     */
    public void loadCityID(String citycode) {
        // Resolves the fix's city code to the server's city ID. onNext is overridden and checks
        // the status through ErrorCodeUtil itself, leaving onCall empty. On success the spinner
        // hides, the name is shown, and the ID is stored both here and under "cityId" in the
        // shared location info, where setCurrentCity looks for it.
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class)
                .getCityId(citycode)
                .compose(new Transformer<CityID>().iOMainNoProgress((CityListActivity.this)))
                .subscribe(new AbstractTokenObserver<CityID>(CityListActivity.this) {
                    @Override
                    public void onCall(CityID city) {

                    }

                    @Override
                    public void onNext(CityID cityID) {
                        if (ErrorCodeUtil.isSuccess(cityID.getStatus())) {
                            mRefresh.setVisibility(View.GONE);
                            mCurrentCity.setText(mCurrentCityName);
                            mCurrentCityID = String.valueOf(cityID.getData());
                            HayApp.getInstance().mLoctionInfo.updateUserInfoValue("cityId", String.valueOf(cityID.getData()));
                        } else {
                            showToast(getString(R.string.request_not_success));
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy(); mAMapLoc is set in setCurrentCity, which
        // afterInstanceView calls.
        mAMapLoc.onDestroy();
    }
}
