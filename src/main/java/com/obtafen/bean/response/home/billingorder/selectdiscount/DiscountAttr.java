package com.obtafen.bean.response.home.billingorder.selectdiscount;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * A discount that can be chosen when paying.
 */
public class DiscountAttr extends HayBaseAttr {
}
