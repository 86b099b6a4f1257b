/*
 * Holds a collected brand's id, name and logo, all as text that the setters store unchecked and
 * the getters return as is, null until set.
 */
package com.obtafen.bean.response;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * A collected brand.
 */
public class BrandInfo extends HayBaseAttr {
    private String brandId;
    private String brandName;
    /**
     * The logo is a string, stored as given.
     */
    private String brandLogo;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }
}
