/*
 * Shows one store on an AMap map. The StoreAttr read from the intent supplies the header title, a
 * single draggable marker and a custom info card with the store's logo, name and address. Once the
 * map finishes loading, the camera is moved onto the store. The activity's lifecycle callbacks are
 * forwarded to the MapView. getDataFromIntent must run first because both setHeaderFoot and init
 * dereference mStoreDetail.
 */
package com.obtafen.activity.map;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.obtafen.R;
import com.obtafen.base.HayApp;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.bean.response.store.StoreAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.contanct.ImageType;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.utils.TextUtil;

public class ShowMarks2MapActivity extends TabContentActivity implements AMap.InfoWindowAdapter,
        AMap.OnMapLoadedListener {

    private MapView mapView;
    /**
     * The null check in init makes setUpMap run once per activity instance.
     */
    private AMap aMap = null;

    private StoreAttr mStoreDetail;

    //value
    public static String MAP_STOREDETAIL_VALUE = "storedetail";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(R.layout.show_in_map_layout, ActivityContentType.ACTIVITY_HAVE_FRAMELAYOUT_FOOT);

        getDataFromIntent();
        setHeaderFoot();
        init(savedInstanceState);

    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        if(intent != null){
            mStoreDetail = (StoreAttr) intent.getSerializableExtra(MAP_STOREDETAIL_VALUE);
        }
    }

    //设置head值
    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(mStoreDetail.getStoreName());
    }

    private void init(Bundle savedInstanceState) {
        mapView = (MapView)findViewById(R.id.mapview);
        // The MapView needs its onCreate, with the saved state, before getMap is used.
        mapView.onCreate(savedInstanceState);
        if(aMap == null){
            aMap = mapView.getMap();
            setUpMap();
        }
    }

    private void setUpMap(){
        aMap.setInfoWindowAdapter(this);
        aMap.setOnMapLoadedListener(this);
        addMarkersToMap();
    }



    private void addMarkersToMap(){

        // Latitude and longitude are stored as strings and parsed with Double.valueOf, so a null
        // or non-numeric value throws here. The default marker is tinted with a hue of 210
        // degrees.
        Marker marker = aMap.addMarker(new MarkerOptions()
                .position(new LatLng(Double.valueOf(mStoreDetail.getStoreLat()), Double.valueOf(mStoreDetail.getStoreLng())))
                .title(mStoreDetail.getStoreName())
                .icon(BitmapDescriptorFactory
                        .defaultMarker(210.0F))
                .draggable(true));
        // Opening the info window right away shows the store card without the user tapping the
        // marker.
        marker.showInfoWindow();

    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {

    }


    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    //地图加载完成时
    @Override
    public void onMapLoaded() {
        double lat = Double.valueOf(mStoreDetail.getStoreLat());
        double lng = Double.valueOf(mStoreDetail.getStoreLng());
        // Target the store with zoom 16, tilt 30 degrees and bearing 30 degrees.
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                new LatLng(lat, lng), 16, 30,
                30)));
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Both adapter methods inflate and fill the same card, so the same content shows whichever
        // view the map uses.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.map_cardview,null);
        render(marker,mView);
        return mView;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.map_cardview,null);
        render(marker,mView);
        return mView;
    }

    /**
     * The marker argument is not read; the card is filled from mStoreDetail, which matches because
     * only one marker is added.
     */
    public void render(Marker marker, View view) {

        ImageView mIcon = (ImageView)view.findViewById(R.id.card_icon);
        TextView mName = (TextView)view.findViewById(R.id.card_title);
        TextView mAddress = (TextView) view.findViewById(R.id.card_detail);

        //异步图片加载
        HayApp.getInstance().getImageLoader().load(ImageType.IMAGE_WORKICON_TYPE,
        TextUtil.handUserIcon(mStoreDetail.getStoreLogo()), mIcon);
        mName.setText(mStoreDetail.getStoreName());
        mAddress.setText(mStoreDetail.getStoreAddress());
    }
}
