/*
 * Pairs one UserAttr with a list of OrderInfoAttr records on top of HayBaseAttr. Both are plain
 * references set and returned unchanged, with no check that the orders belong to the user.
 */
package com.obtafen.bean.response.billingorder;

import com.obtafen.library.attr.HayBaseAttr;
import com.obtafen.library.attr.account.UserAttr;
import com.belvelio.bean.OrderInfoAttr;

import java.util.List;

/**
 * @ClassName: BillingOrderListAttr
 * @Description: 账单处理list
 */
public class BillingOrderListAttr extends HayBaseAttr {
    private UserAttr user;
    private List<OrderInfoAttr> order;

    public UserAttr getUser() {
        return user;
    }

    public void setUser(UserAttr user) {
        this.user = user;
    }

    public List<OrderInfoAttr> getOrder() {
        return order;
    }

    public void setOrder(List<OrderInfoAttr> order) {
        this.order = order;
    }

}
