package com.obtafen.bean.local.report;

/**
 * Declaration order sets ordinal(), so add new query types with care.
 */
public enum ReportDataType {

    REPORT_DATA_YEAR_TYPE,//以年查询
    REPORT_DATA_MONTH_TYPE,//以月查询
    REPORT_DATA_DAY_TYPE,//以天或自定义时间段查询
    REPORT_DATA_AREA_TYPE//以区域查询


}
