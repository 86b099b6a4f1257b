/*
 * Draws one stacked bar per performance row, made of cash performance, service performance and
 * commission, and shows the three values of a touched bar in a marker. The activity passes the
 * rows and three label texts as arguments. loadPerformance turns the rows into BarData and adds
 * the x-axis labels to mXShow. init configures the axes, legend, description, marker and
 * animation, then sets the data and redraws.
 */
package com.belvelio.home.reportform;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.belvelio.base.BaseFragment;
import com.belvelio.model.StaffPerformance;
import com.belvelio.baselibrary.util.DoubleUtil;
import com.belvelio.global.util.TimeUtil;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.highlight.Range;
import com.github.mikephil.charting.utils.MPPointF;
import com.obtafen.library.R;

import java.util.ArrayList;
import java.util.List;

// 员工业绩统计业绩柱状图
public class TotalPerformanceBarChartFragment extends BaseFragment {

	@BindView(R.id.chart1)
	BarChart mChart;
	// 描述标签
	private String mDescribe1;
	private String mDescribe2;
	private String mDescribe3;
	// x轴显示标签
	private List<String> mXShow = new ArrayList<>();
	// 柱状图颜色
	private int[] mColors = new int[]{
			R.color.color1, R.color.color4, R.color.color16,

			R.color.color2, R.color.color8, R.color.color15,

			R.color.color3
	};

	@Override
	protected int getLayoutResID() {
		return R.layout.fragment_stat_bar_chart_1;
	}

	@Override
	protected void afterInstanceView() {
		// Fallback labels; loadPerformance replaces them right after with the bundle values, when
		// the keys are present.
		mDescribe1 = getString(R.string.paymentItems);
		mDescribe2 = getString(R.string.service);
		mDescribe3 = getString(R.string.commission);
		//加载数据
		init(mChart, loadPerformance());
	}

	/**
	 * 初始化柱状图数据
	 */
	public void init(BarChart chart, BarData barData) {

		BarData data = loadPerformance();

		//右边Y轴
		YAxis rightAxis = chart.getAxisRight();
		//设置右边Y轴网格线，false不显示
		rightAxis.setDrawGridLines(false);
		// 隐藏
		rightAxis.setEnabled(false);
		//设置Y轴的最小数值
		rightAxis.setAxisMinimum(0f);
		//左边Y轴
		YAxis leftAxis = mChart.getAxisLeft();
		// 设置Y轴标签数量
		leftAxis.setLabelCount(8, false);
		// 是否绘制轴线
		leftAxis.setDrawAxisLine(false);
		// 设置Y轴的最小数值
		leftAxis.setAxisMinimum(0f);

		// X轴
		XAxis xAxis = chart.getXAxis();
		//设置此轴上每个轴值之间的间隔
		xAxis.setGranularity(1f);
		// 设置X轴网格标线是否显示
		xAxis.setDrawGridLines(false);
		//设置X轴位置，这里在底部
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		//设置X轴标签
		xAxis.setValueFormatter(new IAxisValueFormatter() {
			@Override
			public String getFormattedValue(float value, AxisBase axis) {
				// Axis values are bar indexes. The label is read modulo the label count, so index
				// 0 maps to the first row's label and larger indexes wrap around within the list.
				return mXShow.get((int) value % mXShow.size());
			}
		});

		Legend l = chart.getLegend();
		l.setEnabled(false);
		//图表标记
		MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view);
		mv.setChartView(chart);

		//描述
		Description description = chart.getDescription();
		description.setEnabled(false);
		//设置背景
		chart.setBackgroundColor(Color.WHITE);
		// 设置是否网格背景应该被绘制,(背景图片).
		chart.setDrawGridBackground(false);
		// 不高亮整个堆叠柱
		chart.setHighlightFullBarEnabled(false);
		// 设置数据
		chart.setData(data);
		// 禁用双指同时缩放X轴和Y轴
		chart.setPinchZoom(false);
		//显示一个标记视图在突出的价值。
		chart.setMarker(mv);

		chart.setTouchEnabled(true);

		// Bars grow along the Y axis over 1400 ms with ease-in-out.
		chart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
		//刷新，重新绘制数据
		chart.invalidate();
	}


	/**
	 * 加载柱状图数据
	 */
	private BarData loadPerformance() {
		// 获取数据
		Bundle bundle = getArguments();
		// The "data" list must be present in the arguments. The describe keys are optional and
		// keep the fallback labels when they are missing.
		List<StaffPerformance.DataBean> dataBeanList = bundle.getParcelableArrayList("data");
		mDescribe1 = bundle.getString("describe1", mDescribe1);
		mDescribe2 = bundle.getString("describe2", mDescribe2);
		mDescribe3 = bundle.getString("describe3", mDescribe3);
		// 柱状图数据
		List<BarEntry> barEntries = new ArrayList<>();
		for (int i = 0; i < dataBeanList.size(); i++) {
			// Each entry stacks cash, service and commission in that order. For example, values
			// 100, 50 and 20 make a bar 170 high whose segments span 0–100, 100–150 and 150–170.
			barEntries.add(new BarEntry(i, new float[]{(float) dataBeanList.get(i).getCashperf(), (float) dataBeanList.get(i).getTotal_service_perf(), (float) dataBeanList.get(i).getTotalcomm()}));
			// X轴显示的标签集合,根据类型显示
			String time = dataBeanList.get(i).getTime();
			// Label precedence is a non-empty time (shown through TimeUtil.getMonthDate), then the
			// company name, then the store name, then the staff name. A null result becomes an
			// empty string, so the axis formatter never returns null.
			String companyName = dataBeanList.get(i).getCompanyname();
			String storeName = dataBeanList.get(i).getStorename();
			String staffName = dataBeanList.get(i).getStaffname();
			// 不为空
			if (!TextUtils.isEmpty(time)) {
				staffName = TimeUtil.getMonthDate(time);
			} // 为空
			else {
				if (!TextUtils.isEmpty(companyName)) {
					staffName = companyName;
				} else {
					if (!TextUtils.isEmpty(storeName)) {
						staffName = storeName;
					}
				}
			}
			mXShow.add(staffName == null ? "" : staffName);
		}
		BarDataSet barDataSet = new BarDataSet(barEntries, "");
		// Only three colours are taken, one per stack segment, from the first three entries of
		// mColors.
		int[] colors = new int[3];
		for (int i = 0; i < colors.length; i++) {
			colors[i] = getResources().getColor(mColors[i]);
		}
		barDataSet.setColors(colors);
		//是否绘制个别图表的值。
		barDataSet.setDrawValues(false);
		// 高亮时柱的透明度
		barDataSet.setHighLightAlpha(0);
		// A bar width of 0.4 x-axis units, with bars one unit apart, leaves a gap between
		// neighbouring bars.
		BarData d = new BarData(barDataSet);
		// 柱状图宽度
		d.setBarWidth(0.4f);
		return d;
	}


	public class MyMarkerView extends MarkerView {

		/**
		 * These lookups work because MarkerView inflates the layout in its constructor, which runs
		 * before these field initializers.
		 */
		private TextView content1 = findViewById(R.id.tvContent1);
		private TextView content2 = findViewById(R.id.tvContent2);
		private TextView content3 = findViewById(R.id.tvContent3);

		public MyMarkerView(Context context, int layoutResource) {
			super(context, layoutResource);
		}

		// 突出视图的内容
		@Override
		public void refreshContent(Entry e, Highlight highlight) {

			if (e instanceof BarEntry) {
				// Each range holds a segment's start and end, so to minus from recovers the raw
				// value. With the 100, 50, 20 example, the three texts show 100, 50 and 20 after
				// their labels.
				Range[] range = (((BarEntry) e).getRanges());
				content1.setText(mDescribe1 + DoubleUtil.formatTwoDigits(range[0].to - range[0].from));
				content2.setText(mDescribe2 + DoubleUtil.formatTwoDigits(range[1].to - range[1].from));
				content3.setText(mDescribe3 + DoubleUtil.formatTwoDigits(range[2].to - range[2].from));
			}
			super.refreshContent(e, highlight);

		}

		@Override
		public MPPointF getOffset() {
			// Centres the marker horizontally on the touched point and puts its bottom edge at
			// that point.
			return new MPPointF(-(getWidth() / 2), -getHeight());
		}
	}

}
