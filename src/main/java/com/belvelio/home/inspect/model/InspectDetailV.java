/*
 * Response model for a read-only tree: one DataBean holds a double totalRadio and a list of
 * SuperviseBean groups. Each group has a typename, a double radio, int totolScole and value, and a
 * list of ClassifyBean entries that pair a typename with an int score. Every field has a getter
 * and none has a setter.
 */
package com.belvelio.home.inspect.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

public class InspectDetailV extends BaseModel{


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private double totalRadio;
        private List<SuperviseBean> supervise;

        public double getTotalRadio() {
            return totalRadio;
        }

        public List<SuperviseBean> getSupervise() {
            return supervise;
        }

        public static class SuperviseBean {

            private String typename;
            private double radio;
            /**
             * The field totolScole and its getter getTotolScole use this exact spelling; keep the
             * two names matched when changing either.
             */
            private int totolScole;
            private int value;
            private List<ClassifyBean> classify;

            public int getTotolScole() {
                return totolScole;
            }

            public int getValue() {
                return value;
            }

            public String getTypename() {
                return typename;
            }

            public double getRadio() {
                return radio;
            }

            public List<ClassifyBean> getClassify() {
                return classify;
            }

            public static class ClassifyBean {

                private String typename;
                private int score;

                public int getScore() {
                    return score;
                }

                public String getTypename() {
                    return typename;
                }
            }
        }
    }
}
