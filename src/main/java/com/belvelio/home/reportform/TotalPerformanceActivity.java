/*
 * Shows staff performance for a date range as a table or as a stacked bar chart, and lets the user
 * drill down from companies to stores to staff. The launch intent seeds the range, the grouping
 * type and the ids. load() sends these with the chosen city to getStaffPerformance, keeps the rows
 * in mStaffPerformanceList, and passes them to setTable or setBarChart according to mChart; each
 * of these replaces the fragment in R.id.container. Date pickers, the preset filter, the bottom
 * buttons and the city or company pickers change this state and call load() again. Row clicks
 * arrive as ItemClickEvent on the event bus.
 */
package com.belvelio.home.reportform;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.home.CityListActivity;
import com.belvelio.home.CompanyListActivity;
import com.belvelio.home.reportform.chart.TableChartFragment;
import com.belvelio.model.Chart;
import com.belvelio.model.Company;
import com.belvelio.model.NodeType;
import com.belvelio.model.ShowMode;
import com.belvelio.model.StaffPerformance;
import com.belvelio.model.Table;
import com.belvelio.model.eventbus.CityEvent;
import com.belvelio.model.eventbus.ItemClickEvent;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.DoubleUtil;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.belvelio.global.util.TimeUtil;
import com.obtafen.base.HayApp;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.yanxing.networklibrary.Transformer;
import com.yanxing.titlebarlibrary.TitleBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class TotalPerformanceActivity extends BaseActivity {

	//开始时间
	@BindView(R.id.startTime)
	TextView mStartTime;
	// 结束时间
	@BindView(R.id.end_time)
	TextView mEndTime;
	//筛选
	@BindView(R.id.filter)
	TextView mFilter;
	// 底部店铺按键
	@BindView(R.id.button_menu_store)
	RadioButton mStore;
	// 底部统计按键
	@BindView(R.id.button_menu_stat)
	RadioButton mStatistics;
	// 底部报表按键
	@BindView(R.id.button_menu_table)
	RadioButton mTable;
	// 底部菜单
	@BindView(R.id.buttom_menu)
	View mButtomMenu;
	// 标题工具栏
	@BindView(R.id.titlebar)
	TitleBar mTitleBar;
	// 业绩列表
	private ArrayList<StaffPerformance.DataBean> mStaffPerformanceList;

	/**
	 * Sent to the server as is, so it stays "-1" unless the intent has type 1, in which case it
	 * takes the "id" extra.
	 */
	private String mStoreID = "-1";// 门店ID
	/**
	 * Filled in showPerformance from the "id" extra, falling back to the logged-in user's company
	 * id, and later by the company picker (request code 2).
	 */
	private String mCompanyID; //公司ID
	/**
	 * Sent with every request and replaced by the city id returned from the city list (request
	 * code 1).
	 */
	private String mCity = "-1"; //城市ID
	// 默认显示公司的
	private ShowMode mShowMode = ShowMode.COMPANY;
	// 默认显示报表
	private Chart mChart = Chart.TABLE;
	// 显示的类型（1：单个员工，2：按时间分布，3：按门店分布，4：按集团分布）,默认按集团的
	private int mType = 4;

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_total_performance;
	}

	@Override
	protected void afterInstanceView() {
		// 设置时间
		showPerformance();
		// 加载数据
		load();
	}

	/**
	 * mEventBusRegistered keeps repeated resumes from registering twice. onStop unregisters and
	 * clears the flag, so ItemClickEvent is only received between resume and stop.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (!mEventBusRegistered) {
			EventBusUtil.getDefault().register(this);
			mEventBusRegistered = true;
		}
	}

	// Whether this screen is currently registered on the event bus
	private boolean mEventBusRegistered = false;

	// 设置时间
	public void showPerformance() {
		// Default range from TimeUtil.getDateStartToday(): index 0 is the start and index 1 the
		// end. Each is used only when the intent has no non-empty time of its own.
		String[] time = TimeUtil.getDateStartToday();
		Intent intent = getIntent();
		// 获取传递过来的开始时间
		String startTime = intent.getStringExtra("startTime");
		if (!TextUtils.isEmpty(startTime)) { // 设置传递过来的开始时间
			mStartTime.setText(startTime);
		} else {
			mStartTime.setText(time[0]);
		}
		// 传递过来的结束时间
		String endTime = intent.getStringExtra("endTime");
		if (!TextUtils.isEmpty(endTime)) { //设置传递过来的结束时间
			mEndTime.setText(endTime);
		} else {
			mEndTime.setText(time[1]);
		}
		//选择城市
		mTitleBar.setRightTitleClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reuses the launch intent, so its extras (times, type, id, name) also travel to
				// the city list; the pick comes back in onActivityResult with request code 1.
				intent.setClass(getApplicationContext(), CityListActivity.class);
				startActivityForResult(intent, 1);
			}
		});
		// Type 1 is a single store's staff breakdown. The store id comes from "id", the right icon
		// is hidden, and a listener that opens StaffPerformanceListActivity for that store is set
		// on the right title.
		mType = intent.getIntExtra("type", mType);
		if (mType == 1) {
			mShowMode = ShowMode.STAFF;
			mStore.setText(R.string.staff);
			String storeName = intent.getStringExtra("name");
			mStoreID = intent.getStringExtra("id");
			mTitleBar.setTitle(storeName);
			mTitleBar.setRightIconVisibility(View.GONE);
			mTitleBar.setRightTitle(getString(R.string.individual_details));
			mTitleBar.setRightTitleClick(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					intent.setClass(getApplicationContext(), StaffPerformanceListActivity.class);
					intent.putExtra("storeId", mStoreID);
					startActivity(intent);
				}
			});
		}
		// Reads the same "id" extra as the store id above; the logged-in user's company id applies
		// only when that extra is absent.
		mCompanyID = intent.getStringExtra("id");
		if(mCompanyID == null){
			mCompanyID = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.companyId);
		}
		String name = intent.getStringExtra("name");
		if(!TextUtils.isEmpty(name)){
			mTitleBar.setTitle(name);
		}
	}

	// 点击事件
	@OnClick({R.id.button_menu_store, R.id.button_menu_stat, R.id.button_menu_table, R.id.startTime, R.id.end_time, R.id.filter, R.id.time})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			// The grouping follows mShowMode: COMPANY gives type 4, STORE gives 3, and anything
			// else gives 1. The data is then reloaded.
			case R.id.button_menu_store:
				// 判断显示门店，店铺，集团
				if (mShowMode == ShowMode.COMPANY) {
					mType = 4;
				} else if (mShowMode == ShowMode.STORE) {
					mType = 3;
				} else {
					mType = 1;
				}
				// 加载数据
				load();
				break;
			// Both chart buttons redraw from the stored rows once a response has set the list, and
			// call the network only while it is still null.
			case R.id.button_menu_stat: //统计柱形图
				//显示柱形图
				mChart = Chart.BAR_CHART;
				//不为空
				if (mStaffPerformanceList != null) {
					//加载数据
					setBarChart(mStaffPerformanceList);
				} else {//为空
					load();//加载数据
				}
				break;
			case R.id.button_menu_table: //报表
				//显示表格
				mChart = Chart.TABLE;
				if (mStaffPerformanceList != null) {
					setTable(mStaffPerformanceList);
				} else {
					load();
				}
				break;
			case R.id.startTime: //选择开始时间
				selectTime(0);
				break;
			case R.id.end_time://选择结束时间
				selectTime(1);
				break;
			case R.id.filter://选择本年，本月，本日
				filter();
				break;
			// Switches to the by-time grouping (type 2). setTable then labels rows by time, and
			// onEvent ignores row clicks.
			case R.id.time:
				//按类型显示时间
				mType = 2;
				//加载数据
				load();
				break;
		}
	}

	/**
	 * 选择时间
	 */
	public void selectTime(final int type) {
		// Dates can be picked from TimeUtil.getStartTime() up to today. A pick is compared as text
		// with the other end of the range, so the check depends on TimeUtil.format giving strings
		// that sort in date order. A start after the end, or an end before the start, shows a
		// toast and keeps the old value. Otherwise the filter label becomes custom and the data
		// reloads.
		TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				// 开始时间
				String startTime = mStartTime.getText().toString();
				// 结束时间
				String endTime = mEndTime.getText().toString();
				//当前选择的时间
				String time = TimeUtil.format(date);
				//开始时间
				if (type == 0) {
					// 如果选择的开始时间比结束时间大的话，提示不能大于结束时间
					if (time.compareTo(endTime) > 0) {
						showToast(getString(R.string.start_time_too_large));
						return;
					}
					//可以则设置当前时间为开始时间
					mStartTime.setText(time);
				} else { // 判断结束时间
					//选择的结束时间小于开始时间，提示用户
					if (time.compareTo(startTime) < 0) {
						showToast(getString(R.string.time_cannot_negative));
						return;
					}
					//否则设置结束时间位当前选择的时间
					mEndTime.setText(TimeUtil.format(date));
				}
				//并设置标签为自定义
				mFilter.setText(getString(R.string.custom));
				//加载业绩数据
				load();
			}
		}).setType(TimePickerView.Type.YEAR_MONTH_DAY)//选择方式为年月日
				.setRangDate(TimeUtil.getStartTime(), Calendar.getInstance())// 表示可选数据开始的时间
				.setDate(Calendar.getInstance())//  默认显示的
				//设置每个选择框显示文字
				.setLabel("", "", "", "", "", "")
				.build();//设置时间选着结束，创建
		//显示
		pvTime.show();
	}

	/**
	 * 筛选（本年，本月，本日）
	 */
	public void filter() {
		//选项数据
		String[] time = {getString(R.string.yearly), getString(R.string.monthly), getString(R.string.weekly)};
		//创建一个选择菜单
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Item 0 takes TimeUtil.getCurrentYear(), item 1 getCurrentMonth() and item 2
		// getCurrentDay(). Each returns a start and end pair that replaces both dates before the
		// reload.
		builder.setItems(time, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				//判断选择
				String[] time = null;
				// 本年
				if (which == 0) {
					//获取时间
					time = TimeUtil.getCurrentYear();
					//设置文字
					mFilter.setText(getString(R.string.yearly));
				} //选择了本月
				else if (which == 1) {
					//获取本月时间
					time = TimeUtil.getCurrentMonth();
					//显示
					mFilter.setText(getString(R.string.monthly));
				} //第三项
				else if (which == 2) {
					//获取本日时间
					time = TimeUtil.getCurrentDay();
					//设置显示
					mFilter.setText(getString(R.string.weekly));
				}
				//设置开始时间
				mStartTime.setText(time[0]);
				//设置结束时间
				mEndTime.setText(time[1]);
				//加载数据
				load();
			}
		}).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are handled. Request code 1 comes from the city list and code 2
		// from the company list opened in load(). Each reads its object from the "data" bundle and
		// reloads only when both the bundle and the object are present.
		if (resultCode == RESULT_OK) { //判断结果码
			//获取传递过来的数据包
			if (requestCode == 1) { //按城市
				Bundle bundle = data.getBundleExtra("data");
				if (bundle != null) { //数据包不为空
					//获取城市事件
					CityEvent cityEvent = bundle.getParcelable("cityEvent");
					if (cityEvent != null) {//事件对象不为空
						//加载数据
						mCity = cityEvent.getCityId();
						mTitleBar.setRightTitle(cityEvent.getCityName());
						load();
					}
				}
			} else if (requestCode == 2) { //从企业列表选择企业后返回

				Bundle bundle = data.getBundleExtra("data");
				if (bundle != null) {
					Company.DataBean dataBean = bundle.getParcelable("company");
					if (dataBean != null) {
						// The numeric company id becomes the string sent as the company parameter,
						// and the company name goes into both the title and the right title.
						mCompanyID = String.valueOf(dataBean.getCompanyId());
						mTitleBar.setRightTitle(dataBean.getCompanyName());
						mTitleBar.setTitle(dataBean.getCompanyName());
						load();
					}
				}

			}
		}
	}

	@Override
	protected void onStop() {
		// Unregistering here pairs with the guarded registration in onResume. Clearing the flag
		// lets the next resume register again.
		super.onStop();
		EventBusUtil.getDefault().unregister(this);
		mEventBusRegistered = false;
	}

	/**
	 * 加载员工业绩
	 */
	public void load() {
		// 没有用户信息时不加载
		if (HayApp.getInstance() == null || HayApp.getInstance().mUserInfo == null) {
			return;
		}
		// 获取开始时间和结束时间
		String startTime = mStartTime.getText().toString();
		// The request uses the text now in the date fields as its range, so any change to those
		// fields has to happen before load() is called.
		String endTime = mEndTime.getText().toString();
		// 获取当前用户的ID
		String staffId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);

		// Sends the range, the grouping type, the store, company and city ids, and the user's
		// staff id. The response is composed through Transformer with this activity's fragment
		// manager and reaches onCall in AbstractTokenObserver.
		RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getStaffPerformance(startTime, endTime, mType, mStoreID, mCompanyID, staffId, mCity, HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId))
				.compose(new Transformer<StaffPerformance>().iOMainHasProgress(this, mFragmentManager))
				.subscribe(new AbstractTokenObserver<StaffPerformance>(this, mFragmentManager) {
					// When the first row is a store node, the screen switches to store mode: type
					// 3, the bottom button reads store, and the right title opens
					// CompanyListActivity for a result with request code 2. A null or empty list
					// shows a toast and removes the charts, and the list field keeps that null or
					// empty value.
					@Override
					public void onCall(StaffPerformance staffPerformance) {
						// 获取数据
						mStaffPerformanceList = (ArrayList<StaffPerformance.DataBean>) staffPerformance.getData();
						//不为空且有数据
						if (mStaffPerformanceList != null && mStaffPerformanceList.size() > 0) {
							// 第一条是门店节点时，按门店显示
							if (NodeType.STORE.getValue().equals(mStaffPerformanceList.get(0).getNodetype())) {
								//设置类型为3
								mType = 3;
								//设置点击员工为门店
								mStore.setText(R.string.store);
								//设置门店显示
								mShowMode = ShowMode.STORE;
								//设置选择企业
								mTitleBar.setRightTitle(getString(R.string.company));
								//设置标题显示点击选择公司
								mTitleBar.setRightTitleClick(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										//跳转企业列表
										Intent intent = new Intent(getApplicationContext(), CompanyListActivity.class);
										//是否要选择企业
										intent.putExtra("selectCompany", true);
										//跳转
										startActivityForResult(intent, 2);
									}
								});
							}
							// 显示柱状图
							if (mChart == Chart.BAR_CHART) {
								//绘制柱状图
								setBarChart(mStaffPerformanceList);
							} //显示报表
							else if (mChart == Chart.TABLE) {
								// 显示报表
								setTable(mStaffPerformanceList);
							}
						} else {//没有数据
							//提示
							showToast(getString(R.string.no_data));
							//删除图表
							removeAll();
						}
					}
				});
	}

	/**
	 * 设置柱状图
	 */
	public void setBarChart(ArrayList<StaffPerformance.DataBean> dataBeanList) {
		//获取fragment
		TotalPerformanceBarChartFragment totalPerformanceBarChartFragment = new TotalPerformanceBarChartFragment();
		//数据包
		Bundle bundle = new Bundle();
		//放入数据
		bundle.putParcelableArrayList("data", dataBeanList);
		// 等于项目付款
		bundle.putString("describe1", getString(R.string.paymentItems));
		// 等于服务
		bundle.putString("describe2", getString(R.string.service));
		// 等于提成
		bundle.putString("describe3", getString(R.string.commission));
		//设置参数
		totalPerformanceBarChartFragment.setArguments(bundle);
		//替换
		replace(totalPerformanceBarChartFragment, R.id.container);
	}

	/**
	 * 设置表格
	 */
	public void setTable(List<StaffPerformance.DataBean> dataBeanList) {
		// 数据
		ArrayList<Table> tableList = new ArrayList<>();
		// The first table row is a header. Its first column names the grouping chosen by mType (2
		// time, 3 store, 4 company, anything else staff), and the other three name payment,
		// service and commission.
		Table table = new Table();
		List<String> strings = new ArrayList<>();
		// 判断类型
		// 按时间
		if (mType == 2) {
			table.setFirstColumn(getString(R.string.time));
		} // 按门店
		else if (mType == 3) {
			table.setFirstColumn(getString(R.string.staff_affiliated_store));
		} // 按集团
		else if (mType == 4) {
			table.setFirstColumn(getString(R.string.companyName));
		} else {
			table.setFirstColumn(getString(R.string.staff));
		}
		// 项目付款
		strings.add(getString(R.string.table_payment_items));
		// 服务
		strings.add(getString(R.string.table_service));
		// 提成
		strings.add(getString(R.string.table_commission));
		table.setOtherColumn(strings);
		tableList.add(table);

		//循环遍历数据
		for (int i = 0; i < dataBeanList.size(); i++) {
			// One row per data bean, in the order received, so three beans give four table rows
			// including the header. For type 4 the company name is shown, falling back to the
			// store name when it is empty.
			Table table1 = new Table();
			List<String> strings1 = new ArrayList<>();
			// 判断类型
			// 按时间
			if (mType == 2) {
				table1.setFirstColumn(dataBeanList.get(i).getTime());
			} // 按门店
			else if (mType == 3) {
				table1.setFirstColumn(dataBeanList.get(i).getStorename());
			} // 按集团
			else if (mType == 4) {
				table1.setFirstColumn(TextUtils.isEmpty(dataBeanList.get(i).getCompanyname()) ? dataBeanList.get(i).getStorename() : dataBeanList.get(i).getCompanyname());
			} else {
				String staffName = dataBeanList.get(i).getStaffname();
				table1.setFirstColumn(staffName);
			}

			// The value columns keep the header's order: cash performance, total service
			// performance and total commission, each formatted by DoubleUtil.formatTwoDigits.
			strings1.add(DoubleUtil.formatTwoDigits(dataBeanList.get(i).getCashperf()));
			strings1.add(DoubleUtil.formatTwoDigits(dataBeanList.get(i).getTotal_service_perf()));
			strings1.add(DoubleUtil.formatTwoDigits(dataBeanList.get(i).getTotalcomm()));
			table1.setOtherColumn(strings1);
			tableList.add(table1);
		}
		// The rows go to TableChartFragment under the "table" key and replace whatever
		// R.id.container holds.
		TableChartFragment tableChartFragment = new TableChartFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("table", tableList);
		tableChartFragment.setArguments(bundle);
		replace(tableChartFragment, R.id.container);
	}

	/**
	 * 设置报表点击跳转
	 */
	@Subscribe
	public void onEvent(ItemClickEvent itemClickEvent) {
		// Rows do nothing in the by-time grouping. The event position indexes
		// mStaffPerformanceList directly. A company node reopens this screen for that company with
		// the current range; with no type extra, the new screen keeps the default type 4.
		if (mType != 2) {
			// 获取点击的位置
			int position = itemClickEvent.getPosition();
			Intent intent = new Intent(getApplicationContext(), TotalPerformanceActivity.class);
			// 点击的数据
			StaffPerformance.DataBean dataBean = mStaffPerformanceList.get(position);
			// 按公司模式
			if (NodeType.COMPANY.getValue().equals(dataBean.getNodetype())) {
				// 名称
				intent.putExtra("name", dataBean.getCompanyname());
				// ID
				intent.putExtra("id", dataBean.getCompanyid());
				// 开始时间
				intent.putExtra("startTime", mStartTime.getText().toString());
				// 结束时间
				intent.putExtra("endTime", mEndTime.getText().toString());
			} // 判断门店或则员工
			else if (mType != 3 && !NodeType.STORE.getValue().equals(dataBean.getNodetype())) {
				// Reached when the list is not grouped by store and the row is not a store node.
				// The row is then treated as a staff row and opens the staff detail screen with
				// its ids and the current range.
				intent.setClass(getApplicationContext(), StaffPerformanceDetailActivity.class);
				// 名称
				intent.putExtra("name", dataBean.getStaffname());
				// ID
				intent.putExtra("staffId", dataBean.getStaffid());
				// 门店ID
				intent.putExtra("storeId", dataBean.getStoreid());
				// 人员头像
				intent.putExtra("staffHead", dataBean.getStaff_icon());
				// 公司ID
				intent.putExtra("companyId", dataBean.getCompanyid());
				// 开始时间
				intent.putExtra("startTime", mStartTime.getText().toString());
				// 结束时间
				intent.putExtra("endTime", mEndTime.getText().toString());

			} else {
				// 名称
				intent.putExtra("name", dataBean.getStorename());
				// ID
				intent.putExtra("id", dataBean.getStoreid());
				// Store rows, or any row while grouped by store, reopen this screen with type 1 so
				// that it lists that store's staff.
				intent.putExtra("type", 1);
				// 开始时间
				intent.putExtra("startTime", mStartTime.getText().toString());
				// 结束时间
				intent.putExtra("endTime", mEndTime.getText().toString());
			}
			startActivity(intent);
		}

	}
}
