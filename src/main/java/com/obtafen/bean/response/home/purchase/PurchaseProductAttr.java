/*
 * One goods item of the purchase list: id, name, intro, price, thumbnail and a list of show
 * images. The list reuses WorkInfoImage from the work model, and each accessor reads or writes one
 * field unchanged.
 */
package com.obtafen.bean.response.home.purchase;

import com.obtafen.library.attr.HayBaseAttr;
import com.obtafen.library.attr.work.WorkInfoImage;

import java.util.List;

/**
 * A goods item of the purchase list.
 */
public class PurchaseProductAttr extends HayBaseAttr {
    private String goodsId;
    private String goodsName;
    private String goodsIntro;
    /**
     * Price kept as text, so formatting it or adding up totals needs parsing first.
     */
    private String goodsPrice;
    private String goodsThumb;
    /**
     * Show images of the goods. The setter stores the given list reference and the getter returns
     * it, so changes made through either holder are seen by the other.
     */
    private List<WorkInfoImage> goodsshowImage;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsIntro() {
        return goodsIntro;
    }

    public void setGoodsIntro(String goodsIntro) {
        this.goodsIntro = goodsIntro;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsThumb() {
        return goodsThumb;
    }

    public void setGoodsThumb(String goodsThumb) {
        this.goodsThumb = goodsThumb;
    }

    public List<WorkInfoImage> getGoodsshowImage() {
        return goodsshowImage;
    }

    public void setGoodsshowImage(List<WorkInfoImage> goodsshowImage) {
        this.goodsshowImage = goodsshowImage;
    }
}
