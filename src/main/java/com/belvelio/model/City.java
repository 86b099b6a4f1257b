/*
 * City models a fixed three-level tree: DataBean is a city, its areas are AreasBeanX, and their
 * areas are AreasBean. AreasBean has no list of its own, so there is no field for any deeper
 * level.
 */
package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * The open areas as a tree: city, its areas, and their areas (areas, contro findOpen).
 */
public class City extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int areaId;
        private String areaName;
        private List<AreasBeanX> areas;

        public int getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public List<AreasBeanX> getAreas() {
            return areas;
        }

        public static class AreasBeanX {
            private int areaId;
            private String areaName;
            /**
             * To walk the tree, call getAreas() on a DataBean and then on each AreasBeanX. Any
             * level may be null when the answer leaves it out, so each step needs a check.
             */
            private List<AreasBean> areas;

            public int getAreaId() {
                return areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public List<AreasBean> getAreas() {
                return areas;
            }

            public static class AreasBean {
                /**
                 * Ids at every level here are int, while Area.DataBean keeps areaId as a String.
                 */
                private int areaId;
                private String areaName;

                public int getAreaId() {
                    return areaId;
                }

                public String getAreaName() {
                    return areaName;
                }
            }
        }
    }
}
