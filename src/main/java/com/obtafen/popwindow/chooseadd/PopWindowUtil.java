/*
 * Shows a bottom PopupWindow with three linked wheels for province, city and district, built from
 * a JSON tree read from the city.txt asset. getCityList parses the asset into lists of Province,
 * then City, then Area. showCityWindow fills the wheels from the first province and its first
 * city, then preselects the app's stored location when the names match.
 * ShowCityWindowChangeLinsteners keeps the lower wheels and the current selection in step as the
 * upper wheels change. The confirm button passes that selection to GetCityInfo. The listener
 * builds new adapters from mContext, which showCityWindow sets, so a wheel can only change after
 * showCityWindow has run.
 */
package com.obtafen.popwindow.chooseadd;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obtafen.base.HayApp;
import com.obtafen.library.R;
import com.obtafen.library.base.HayLibrary;
import com.obtafen.popwindow.chooseadd.city.Area;
import com.obtafen.popwindow.chooseadd.city.City;
import com.obtafen.popwindow.chooseadd.city.Province;
import com.obtafen.weight.wheel.OnWheelChangedListener;
import com.obtafen.weight.wheel.WheelView;
import com.obtafen.weight.wheel.adapter.ArrayWheelAdapter;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:地址三级联动popwindow
 */
public class PopWindowUtil {
    /**
     * //三级联动--省--市--区县
     */
    private Context mContext;

    /**
     * mContext stays null until showCityWindow is called.
     */
    public PopWindowUtil() {

    }

    /**
     * The confirm button only reports the selection through getCityInfo, so the returned window
     * lets the caller dismiss it; cancel and outside touches also close it.
     */
    public PopupWindow showCityWindow(final Context mContext, View clickView, final GetCityInfo getCityInfo) {
        this.mContext = mContext;
        final PopupWindow mPopupWindow = new PopupWindow(mContext);
        // The asset is parsed again on every call. The next lines read index 0 at each level, so
        // the list must have at least one province whose first city exists.
        final List<Province> addcity = PopWindowUtil.getCityList();
        View mView = LayoutInflater.from(mContext).inflate(R.layout.share_wheel_layout, null);
        TextView cancelBtn = (TextView) mView.findViewById(R.id.cancel_btn);
        TextView enterBtn = (TextView) mView.findViewById(R.id.enter_btn);
        final WheelView w1 = (WheelView) mView.findViewById(R.id.wheelView_proving);
        final WheelView w2 = (WheelView) mView.findViewById(R.id.wheelView_city);
        final WheelView w3 = (WheelView) mView.findViewById(R.id.wheelView_area);
        // Each wheel shows seven rows at a time.
        w1.setVisibleItems(7);
        w2.setVisibleItems(7);
        w3.setVisibleItems(7);
        w1.setViewAdapter(new ArrayWheelAdapter<Province>(mContext, addcity));
        w2.setViewAdapter(new ArrayWheelAdapter<City>(mContext, addcity.get(0).getCityList()));
        w3.setViewAdapter(new ArrayWheelAdapter<Area>(mContext, addcity.get(0).getCityList().get(0).getAreaList()));
        // The listener's constructor records the selection at this point, when all three wheels
        // are still at index 0.
        final ShowCityWindowChangeLinsteners linstener = new ShowCityWindowChangeLinsteners(w1, w2, w3, addcity, getCityInfo, enterBtn);
        w1.addChangingListener(linstener);
        w2.addChangingListener(linstener);
        w3.addChangingListener(linstener);


        // Names are matched with exact equals against the stored location values for province,
        // city and district.
        if (HayApp.getInstance().mLoctionInfo != null) {
            String provinceName = HayApp.getInstance().mLoctionInfo.getLocationInfoValue("province");
            String cityName = HayApp.getInstance().mLoctionInfo.getLocationInfoValue("city");
            String districtName = HayApp.getInstance().mLoctionInfo.getLocationInfoValue("district");


            if (!TextUtils.isEmpty(provinceName)) {
                // The labelled break leaves all three loops only when province, city and district
                // all match. Suppose province index 3 and city index 5 match but no district does.
                // Then w1 is set to 3 and w2 to 5, w3 is left unchanged, and the outer loop keeps
                // scanning.
                pWhile:
                for (int pCount = 0; pCount < addcity.size(); pCount++) {
                    // getCity on a Province returns the name that getCityList stored from element
                    // 1 of its "string" array.
                    if (addcity.get(pCount).getCity().equals(provinceName)) {

                        w1.setCurrentItem(pCount);

                        for (int ppCount = 0; ppCount < addcity.get(pCount).getCityList().size(); ppCount++) {
                            if (addcity.get(pCount).getCityList().get(ppCount).getCity().equals(cityName)) {
                                w2.setCurrentItem(ppCount);
                                for (int pppCount = 0; pppCount < addcity.get(pCount).getCityList().get(ppCount).getAreaList().size(); pppCount++) {
                                    if (addcity.get(pCount).getCityList().get(ppCount).getAreaList().get(pppCount).getCity().equals(districtName)) {
                                        w3.setCurrentItem(pppCount);
                                        break pWhile;
                                    }

                                }
                            }

                        }
                    }
                }
            }

        }

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        // Full width and content height; showAtLocation with Gravity.BOTTOM pins the popup to the
        // bottom of the anchor's window.
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setContentView(mView);
        mPopupWindow.showAtLocation(clickView, Gravity.BOTTOM, 0, 0);
        return mPopupWindow;

    }

    /**
     * An inner class, so it reads the outer mContext when it rebuilds wheel adapters.
     */
    public class ShowCityWindowChangeLinsteners implements OnWheelChangedListener {
        private List<Province> mList;
        private WheelView wheelView1;
        private WheelView wheelView2;
        private WheelView wheelView3;
        private GetCityInfo infoListeners;
        private TextView enterBtn;

        private String ProviceName;
        private String CityName;
        private String AreaName;

        /**
         * The objects handed to GetCityInfo on confirm, kept current by onChanged.
         */
        private Province currentProvice;
        private City currentCity;
        private Area currentArea;


        public ShowCityWindowChangeLinsteners(WheelView wheelView1, WheelView wheelView2, WheelView wheelView3, List<Province> list, GetCityInfo getCityInfo, TextView enterBtn) {
            this.mList = list;
            this.wheelView1 = wheelView1;
            this.wheelView2 = wheelView2;
            this.wheelView3 = wheelView3;
            this.infoListeners = getCityInfo;
            this.enterBtn = enterBtn;
            // The confirm button reads the current objects at click time, so it reports the latest
            // wheel positions.
            enterBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    infoListeners.cityInfo(currentProvice, currentCity, currentArea);
                }
            });
            ProviceName = mList.get(this.wheelView1.getCurrentItem()).getCity();
            CityName = mList.get(this.wheelView1.getCurrentItem()).getCityList().get(this.wheelView2.getCurrentItem())
                    .getCity();
            AreaName = mList.get(this.wheelView1.getCurrentItem()).getCityList().get(this.wheelView2.getCurrentItem()).getAreaList().get(this.wheelView3.getCurrentItem()).getCity();

            currentProvice = mList.get(this.wheelView1.getCurrentItem());
            currentCity = mList.get(this.wheelView1.getCurrentItem()).getCityList().get(this.wheelView2.getCurrentItem());
            currentArea = mList.get(this.wheelView1.getCurrentItem()).getCityList().get(this.wheelView2.getCurrentItem()).getAreaList().get(this.wheelView3.getCurrentItem());
        }

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // A province change cascades through updateCities to the city and district wheels. A
            // city change rebuilds only the districts. A district change only refreshes the
            // current area.
            if (wheel == wheelView1) {
                updateCities();
            } else if (wheel == wheelView2) {
                updateAreas();
            } else if (wheel == wheelView3) {
                AreaName = mList.get(wheelView1.getCurrentItem()).getCityList().get(wheelView2.getCurrentItem()).getAreaList().get(wheelView3.getCurrentItem()).getCity();
                currentArea = mList.get(wheelView1.getCurrentItem()).getCityList().get(wheelView2.getCurrentItem()).getAreaList().get(wheelView3.getCurrentItem());
            }
        }

        /**
         * Rebuilds the district wheel for the current province and city and resets it to the first
         * district.
         */
        private void updateAreas() {
            ArrayList<Area> list = mList.get(wheelView1.getCurrentItem()).getCityList().get(wheelView2.getCurrentItem()).getAreaList();
            // A null or empty area list falls into the else branch, which clears the district
            // wheel.
            if (list != null && list.size() > 0) {
                wheelView3.setViewAdapter(
                        new ArrayWheelAdapter<Area>(mContext, mList.get(wheelView1.getCurrentItem()).getCityList().get(wheelView2.getCurrentItem()).getAreaList()));
                wheelView3.setCurrentItem(0);
                currentProvice = mList.get(wheelView1.getCurrentItem());
                currentCity = mList.get(wheelView1.getCurrentItem()).getCityList().get(wheelView2.getCurrentItem());
                currentArea = mList.get(wheelView1.getCurrentItem()).getCityList().get(wheelView2.getCurrentItem()).getAreaList().get(wheelView3.getCurrentItem());

                ProviceName = mList.get(wheelView1.getCurrentItem()).getCity();
                CityName = mList.get(wheelView1.getCurrentItem()).getCityList().get(wheelView2.getCurrentItem())
                        .getCity();
                AreaName = mList.get(wheelView1.getCurrentItem()).getCityList().get(wheelView2.getCurrentItem()).getAreaList().get(wheelView3.getCurrentItem()).getCity();
            } else {
                wheelView3.setViewAdapter(
                        new ArrayWheelAdapter<Area>(mContext, null));
                wheelView3.setCurrentItem(0);
                // A blank Area is reported, so confirm never returns a district left over from the
                // previous city; AreaName keeps its old value here.
                currentArea = new Area();
                currentProvice = mList.get(wheelView1.getCurrentItem());
                currentCity = mList.get(wheelView1.getCurrentItem()).getCityList().get(wheelView2.getCurrentItem());

            }

        }

        /**
         * Resets the city wheel to its first city, then lets updateAreas load that city's
         * districts.
         */
        private void updateCities() {
            wheelView2.setViewAdapter(
                    new ArrayWheelAdapter<City>(mContext, mList.get(wheelView1.getCurrentItem()).getCityList()));
            wheelView2.setCurrentItem(0);
            updateAreas();
        }
    }

    /**
     * Receives the confirmed province, city and area; when a city has no districts, area is a
     * blank Area.
     */
    public interface GetCityInfo {
        void cityInfo(Province privince, City city, Area area);
    }

    /**
     * Expects root.array.dict to hold one object per province. Each object has a "string" field
     * whose text is a JSON array in the order [GID, name, parentID], plus array.dict holding its
     * children, and cities nest their areas the same way. On a JSONException, parsing stops and
     * the provinces finished so far are returned.
     */
    public static List<Province> getCityList() {
        String string = getFromAssets("city.txt");
        List<Province> array = new ArrayList<>();
        try {
            JSONObject rootObject = new JSONObject(string);
            JSONObject obj_array = rootObject.getJSONObject("array");
            JSONArray jsonArray = obj_array.getJSONArray("dict");
            for (int i = 0; i < jsonArray.length(); i++) {
                Province province = new Province();
                JSONObject provinceObject = jsonArray.getJSONObject(i);
                String provinceString = provinceObject.getString("string");
                JSONArray provinceArray = new JSONArray(provinceString);
                // Each pass sets the same three fields from fixed indices 0, 1 and 2, so the
                // result matches a single pass.
                for (int x = 0; x < provinceArray.length(); x++) {
                    province.setCity(provinceArray.getString(1));
                    province.setParentID(provinceArray.getString(2));
                    province.setGID(provinceArray.getString(0));
                }
                JSONObject obj_array1 = provinceObject.getJSONObject("array");
                JSONArray jsonArray1 = obj_array1.getJSONArray("dict");
                ArrayList<City> array2 = new ArrayList<>();
                for (int j = 0; j < jsonArray1.length(); j++) {
                    City city = new City();
                    JSONObject cityObject = jsonArray1.getJSONObject(j);
                    String cityString = cityObject.getString("string");
                    JSONArray cityArray = new JSONArray(cityString);
                    for (int xx = 0; xx < cityArray.length(); xx++) {
                        city.setCity(cityArray.getString(1));
                        city.setParentID(cityArray.getString(2));
                        city.setGID(cityArray.getString(0));
                    }
                    JSONObject obj_array3 = cityObject.getJSONObject("array");
                    JSONArray jsonArray2 = obj_array3.getJSONArray("dict");
                    ArrayList<Area> array3 = new ArrayList<>();
                    // When a city has no area entries, setAreaList is never called for it;
                    // updateAreas treats a null or empty area list as "no districts".
                    if (jsonArray2.length() == 0) {
                    } else {
                        for (int k = 0; k < jsonArray2.length(); k++) {
                            Area area = new Area();
                            JSONObject areaObject = jsonArray2.getJSONObject(k);
                            String areaString = areaObject.getString("string");
                            JSONArray areaArray = new JSONArray(areaString);
                            for (int xxx = 0; xxx < areaArray.length(); xxx++) {
                                area.setCity(areaArray.getString(1));
                                area.setParentID(areaArray.getString(2));
                                area.setGID(areaArray.getString(0));
                            }
                            array3.add(area);
                            city.setAreaList(array3);
                        }
                    }
                    array2.add(city);
                    // The same array2 list is set on every pass, so after the loop the province
                    // holds all of its cities. A province with no city entries never receives a
                    // city list.
                    province.setCityList(array2);
                }
                array.add(province);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array;

    }

    //读文件
    private static String getFromAssets(String fileName) {
        String result = "";
        // The asset is opened through HayLibrary's context, and try-with-resources closes the
        // stream.
        try (InputStream in = HayLibrary.newInstance().getContext().getResources().getAssets().open(fileName)) {
            // The buffer is sized from available(), filled by a single read and decoded as UTF-8.
            // On any failure the result stays empty, new JSONObject fails in getCityList, and
            // getCityList returns an empty list.
            int lenght = in.available();
            byte[] buffer = new byte[lenght];
            in.read(buffer);
            result = new String(buffer, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }
}
