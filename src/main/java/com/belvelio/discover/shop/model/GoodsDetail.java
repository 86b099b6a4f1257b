/*
 * Models a single product's detail response. DataBean groups one ProductInfoBean and one
 * BrandInfoBean with three lists: images, attributes and comments. Each nested bean is a plain
 * holder with private fields and getters only, so a screen reads it as getData().getProductInfo()
 * and so on, checking each level for null. CommentBean has the same three fields as GoodsComment's
 * entries but is a separate type, so the two cannot be swapped.
 */
package com.belvelio.discover.shop.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

public class GoodsDetail extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Single objects, unlike the three lists below; either stays null when the response lacks
         * it, and getData itself may already be null.
         */
        private ProductInfoBean productInfo;
        private BrandInfoBean brandInfo;
        /**
         * Each of these lists is null rather than empty when not filled, so index or iterate only
         * after a null check.
         */
        private List<ProductImagesBean> productImages;
        private List<ProductAttributeBean> productAttribute;
        private List<CommentBean> comment;


        public ProductInfoBean getProductInfo() {
            return productInfo;
        }

        public BrandInfoBean getBrandInfo() {
            return brandInfo;
        }

        public List<ProductImagesBean> getProductImages() {
            return productImages;
        }

        public List<ProductAttributeBean> getProductAttribute() {
            return productAttribute;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public static class ProductInfoBean {

            /**
             * brandId is the only identifier in ProductInfoBean; the product's own id is not among
             * these fields.
             */
            private int brandId;
            private String productName;
            /**
             * price, mprice and discount are doubles that read 0.0 when absent.
             */
            private double price;
            private double mprice;
            private String productIcon;
            private String productDetailUrl;
            private double discount;
            private String brandName;
            private String productDescription;
            /**
             * inventory and sellNumber read 0 when absent, which cannot be told apart from a real
             * zero.
             */
            private int inventory;
            private int sellNumber;

            public int getBrandId() {
                return brandId;
            }

            public String getProductName() {
                return productName;
            }

            public double getPrice() {
                return price;
            }

            public double getMprice() {
                return mprice;
            }

            public String getProductIcon() {
                return productIcon;
            }

            public String getProductDetailUrl() {
                return productDetailUrl;
            }

            public double getDiscount() {
                return discount;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getProductDescription() {
                return productDescription;
            }

            public int getInventory() {
                return inventory;
            }

            public int getSellNumber() {
                return sellNumber;
            }
        }

        public static class BrandInfoBean {

            private String brandName;
            private String brandIcon;
            /**
             * productSum and collectNumber are ints that default to 0 when absent.
             */
            private int productSum;
            private int collectNumber;

            public String getBrandName() {
                return brandName;
            }

            public String getBrandIcon() {
                return brandIcon;
            }

            public int getProductSum() {
                return productSum;
            }

            public int getCollectNumber() {
                return collectNumber;
            }
        }

        public static class ProductImagesBean {

            /**
             * Three strings per image, mid, thumb and url, each returned unchanged by its getter;
             * none is checked for null or format.
             */
            private String mid;
            private String thumb;
            private String url;

            public String getUrl() {
                return url;
            }

            public String getThumb() {
                return thumb;
            }

            public String getMid() {
                return mid;
            }
        }

        public static class ProductAttributeBean {

            /**
             * code and attName are paired strings per attribute entry; nothing here links code to
             * any other bean.
             */
            private String code;
            private String attName;

            public String getAttName() {
                return attName;
            }

            public String getCode() {
                return code;
            }
        }

        public static class CommentBean {

            private String userNickName;
            private String userIcon;
            private String content;

            public String getUserNickName() {
                return userNickName;
            }

            public String getUserIcon() {
                return userIcon;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
