package com.belvelio.model.statistics;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Rows of an order-statistics report ("report_list", "report_chart"), each a map of column name to value in the
 * server's column order.
 */
public class Report extends BaseModel {

    private List<LinkedHashMap<String, String>> data;

    public List<LinkedHashMap<String, String>> getData() {
        return data;
    }
}
