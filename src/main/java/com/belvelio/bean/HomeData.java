/*
 * A response model for the home screen: today's and this month's figures as strings, three page
 * addresses and a list of office apps. Only getters exist, so fields get values solely through a
 * reflection-based deserializer, and callers can read them but not change them.
 */
package com.belvelio.bean;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * 首页数据：今日(dt)与本月(by)的提成、现金、服务、售卡业绩，业绩报表页面地址，办公应用列表
 */
public class HomeData extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * All figures stay strings, shown as received without arithmetic. The month has
         * bySaleCardPerf, but there is no today counterpart.
         */
        private String dtTotalComm;
        private String dtCashPerf;
        private String dtServerPerf;
        private String byTotalComm;
        private String byCashPerf;
        private String byServerPerf;
        private String bySaleCardPerf;
        /**
         * These three addresses are kept as the strings sent and are not checked here.
         */
        private String cashPerfUrl;
        private String serverPerfUrl;
        private String cardPerfUrl;
        /**
         * Null when absent; entries keep the order the server sent them in.
         */
        private List<RightsBean> rights;

        public String getDtTotalComm() {
            return dtTotalComm;
        }

        public String getDtCashPerf() {
            return dtCashPerf;
        }

        public String getDtServerPerf() {
            return dtServerPerf;
        }

        public String getByTotalComm() {
            return byTotalComm;
        }

        public String getByCashPerf() {
            return byCashPerf;
        }

        public String getByServerPerf() {
            return byServerPerf;
        }

        public String getBySaleCardPerf() {
            return bySaleCardPerf;
        }

        public String getCashPerfUrl() {
            return cashPerfUrl;
        }

        public String getServerPerfUrl() {
            return serverPerfUrl;
        }

        public String getCardPerfUrl() {
            return cardPerfUrl;
        }

        public List<RightsBean> getRights() {
            return rights;
        }

        /**
         * 办公应用：isFunction 为 0 时以 funcTitle 为标题打开网页 funcUrl，否则 funcUrl 指明原生功能
         */
        public static class RightsBean {
            private String funcIco;
            private String funcName;
            private String funcTitle;
            private String funcUrl;
            /**
             * An int, so a missing value reads as 0, which by the rule above selects the web page
             * path with funcTitle as its title.
             */
            private int isFunction;

            public String getFuncIco() {
                return funcIco;
            }

            public String getFuncName() {
                return funcName;
            }

            public String getFuncTitle() {
                return funcTitle;
            }

            public String getFuncUrl() {
                return funcUrl;
            }

            public int getIsFunction() {
                return isFunction;
            }
        }
    }
}
