/*
 * Models a status-and-message envelope around one nested order record, built entirely from plain
 * mutable beans. The top level holds a status, a message and one DataBean. That DataBean carries a
 * UserBean, a list of OrderproductBean (each with its own list of WorkorderBean) and a list of
 * AccountsBean. No method computes anything: each getter returns its field and each setter
 * overwrites it, with no validation, copying or syncing between fields. Money, dates and many
 * flags stay Strings and loosely typed values stay Object, so callers must parse and type-check
 * them. No static state exists, so instances are independent and setter order never matters.
 */
package com.belvelio.model;

import java.util.List;

/**
 * Outer envelope: all three fields start as null on a fresh instance, so a caller must null-check
 * getData() before walking into the order record. For example, getData().getOrderproduct().get(0)
 * throws NullPointerException if data or the list was never set.
 */
public class CreateOrderResult {

    /**
     * Free-form String with no fixed set of values enforced here; compare with equals rather than
     * ==, since two equal texts need not be the same String object.
     */
    private String status;
    /**
     * Kept exactly as assigned, including null or empty; nothing here derives it from status or
     * keeps the two consistent.
     */
    private String message;
    /**
     * Single nested order record; null until setData is called, and the setter keeps the caller's
     * object itself, so later changes made through that reference show up here.
     */
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given with no copy and no null check; passing null clears the
     * record.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat order record: mostly Strings, a few primitive booleans, some Object fields and two
     * lists, plus the nested UserBean. Several fields with similar names (userBalance and
     * userBebalance, orderNumber and orderkNumber, orderProducts and orderproduct, userId and
     * user) are fully separate. Writing one never updates the other, so code that sets a value
     * must pick the exact field its readers use.
     */
    public static class DataBean {

        /**
         * Like most fields here this is a raw String; nothing restricts it to known values, so
         * switch or equals checks should handle unexpected text and null.
         */
        private String orderType;
        private String handnumber;
        /**
         * Typed as Object, so it can hold anything assigned, such as a String, a number or a map;
         * callers must check with instanceof before casting, or a ClassCastException follows.
         */
        private Object orderMemo;
        private Object serverTime;
        private String userCity;
        private String storeAddress;
        private String recipientId;
        private String orderStatus;
        private String isSupply;
        private Object updater;
        private String isComent;
        private String userNickname;
        private String bookStatus;
        private UserBean user;
        private String opereatorName;
        private Object positionName;
        /**
         * Primitive boolean, so it defaults to false and cannot represent unknown: an unset record
         * and an explicitly unpaid one look the same. OrderproductBean.payStatus is a String
         * instead, so the same idea has different types at each level.
         */
        private boolean payStatus;
        private String storeId;
        private String memo;
        /**
         * The record has both id and orderId as independent Strings; neither is filled from the
         * other, so lookups must use whichever one the producer actually set.
         */
        private String id;
        private Object roleName;
        private String orderId;
        private String staffId;
        private String storeName;
        private String userProvince;
        private Object staffName;
        private String couponId;
        private String updateDate;
        /**
         * Stored as text; comparing two version strings with compareTo orders them lexically, so
         * "10" sorts before "9". Parse them to numbers first if ordering matters.
         */
        private String version;
        private String recipientMan;
        /**
         * Separate from userBalance declared further down; each has its own getter and setter, and
         * updating one leaves the other unchanged.
         */
        private String userBebalance;
        private String userAddress;
        private String transTime;
        private String transStatus;
        private Object payId;
        private String recipientAddress;
        private Object code;
        /**
         * Independent of orderkNumber and storeOrderNumber; all three are plain Strings with no
         * link kept between them.
         */
        private String orderNumber;
        private String transType;
        private String orderSource;
        private Object transCompanyname;
        private String staffNickname;
        private String orderSourceName;
        /**
         * Amount kept as a String, so arithmetic needs explicit parsing. For example, "12.50" +
         * "3" concatenates to "12.503", while new BigDecimal("12.50").add(new BigDecimal("3"))
         * gives 15.50. A null or non-numeric value makes the BigDecimal constructor throw.
         */
        private String orderAmount;
        private String bookName;
        private String orderTime;
        private String orderkNumber;
        /**
         * Primitive boolean defaulting to false; like cash, book and needTrans, it has an
         * is-prefixed getter rather than a get-prefixed one.
         */
        private boolean enable;
        private String operationId;
        private Object appointmentDate;
        private Object name;
        private String owner;
        private boolean cash;
        private String recipientPhone;
        private String cardId;
        private Object creator;
        private String createDate;
        private Object nameLike;
        private String staffIcon;
        /**
         * A boolean flag with no tie to bookStatus or bookName; the code keeps no rule that
         * setting one implies anything about the others.
         */
        private boolean book;
        private String companyId;
        private Object couponName;
        /**
         * Defaults to false; nothing checks it against transType, transStatus or transTime, which
         * are separate Strings.
         */
        private boolean needTrans;
        /**
         * Object-typed and unrelated to the typed orderproduct list below; code that wants
         * per-product entries with fields should read orderproduct, and must cast this one itself
         * if it uses it.
         */
        private Object orderProducts;
        private String orderValue;
        private String payName;
        private Object payTime;
        private String payType;
        private String positionId;
        private String refundReason;
        private String refundStatus;
        private Object refundTime;
        private String roleId;
        private String serverStatus;
        private Object settlementDate;
        private String staffPhone;
        private String storeNumber;
        private String storeOrderNumber;
        /**
         * Holds its own value; UserBean.userBalance on the nested user is another independent
         * String, so the two can disagree.
         */
        private String userBalance;
        private String userDistrict;
        private String userIcon;
        /**
         * A flat copy of an identifier that may also appear in the nested user; nothing keeps
         * getUserId() and getUser().getUserId() equal.
         */
        private String userId;
        private Object userPhone;
        /**
         * Typed list of product entries; null until set, so iterate only after a null check. An
         * empty list and a null list mean different things to code that tests for null.
         */
        private List<OrderproductBean> orderproduct;
        /**
         * Account entries for the order, with the same null-versus-empty rule as orderproduct; the
         * list object is the one passed to the setter.
         */
        private List<AccountsBean> accounts;

        /**
         * Every accessor pair in this class just reads or writes one field; none trims, parses,
         * defaults or validates.
         */
        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getHandnumber() {
            return handnumber;
        }

        public void setHandnumber(String handnumber) {
            this.handnumber = handnumber;
        }

        public Object getOrderMemo() {
            return orderMemo;
        }

        public void setOrderMemo(Object orderMemo) {
            this.orderMemo = orderMemo;
        }

        public Object getServerTime() {
            return serverTime;
        }

        public void setServerTime(Object serverTime) {
            this.serverTime = serverTime;
        }

        public String getUserCity() {
            return userCity;
        }

        public void setUserCity(String userCity) {
            this.userCity = userCity;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }

        public String getRecipientId() {
            return recipientId;
        }

        public void setRecipientId(String recipientId) {
            this.recipientId = recipientId;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getIsSupply() {
            return isSupply;
        }

        public void setIsSupply(String isSupply) {
            this.isSupply = isSupply;
        }

        public Object getUpdater() {
            return updater;
        }

        public void setUpdater(Object updater) {
            this.updater = updater;
        }

        public String getIsComent() {
            return isComent;
        }

        public void setIsComent(String isComent) {
            this.isComent = isComent;
        }

        public String getUserNickname() {
            return userNickname;
        }

        public void setUserNickname(String userNickname) {
            this.userNickname = userNickname;
        }

        public String getBookStatus() {
            return bookStatus;
        }

        public void setBookStatus(String bookStatus) {
            this.bookStatus = bookStatus;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public String getOpereatorName() {
            return opereatorName;
        }

        public void setOpereatorName(String opereatorName) {
            this.opereatorName = opereatorName;
        }

        public Object getPositionName() {
            return positionName;
        }

        public void setPositionName(Object positionName) {
            this.positionName = positionName;
        }

        /**
         * Boolean getters use the is prefix, so by JavaBeans naming this pair exposes a property
         * called payStatus.
         */
        public boolean isPayStatus() {
            return payStatus;
        }

        public void setPayStatus(boolean payStatus) {
            this.payStatus = payStatus;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getRoleName() {
            return roleName;
        }

        public void setRoleName(Object roleName) {
            this.roleName = roleName;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getStaffId() {
            return staffId;
        }

        public void setStaffId(String staffId) {
            this.staffId = staffId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getUserProvince() {
            return userProvince;
        }

        public void setUserProvince(String userProvince) {
            this.userProvince = userProvince;
        }

        public Object getStaffName() {
            return staffName;
        }

        public void setStaffName(Object staffName) {
            this.staffName = staffName;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getRecipientMan() {
            return recipientMan;
        }

        public void setRecipientMan(String recipientMan) {
            this.recipientMan = recipientMan;
        }

        public String getUserBebalance() {
            return userBebalance;
        }

        public void setUserBebalance(String userBebalance) {
            this.userBebalance = userBebalance;
        }

        public String getUserAddress() {
            return userAddress;
        }

        public void setUserAddress(String userAddress) {
            this.userAddress = userAddress;
        }

        public String getTransTime() {
            return transTime;
        }

        public void setTransTime(String transTime) {
            this.transTime = transTime;
        }

        public String getTransStatus() {
            return transStatus;
        }

        public void setTransStatus(String transStatus) {
            this.transStatus = transStatus;
        }

        public Object getPayId() {
            return payId;
        }

        public void setPayId(Object payId) {
            this.payId = payId;
        }

        public String getRecipientAddress() {
            return recipientAddress;
        }

        public void setRecipientAddress(String recipientAddress) {
            this.recipientAddress = recipientAddress;
        }

        public Object getCode() {
            return code;
        }

        public void setCode(Object code) {
            this.code = code;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getTransType() {
            return transType;
        }

        public void setTransType(String transType) {
            this.transType = transType;
        }

        public String getOrderSource() {
            return orderSource;
        }

        public void setOrderSource(String orderSource) {
            this.orderSource = orderSource;
        }

        public Object getTransCompanyname() {
            return transCompanyname;
        }

        public void setTransCompanyname(Object transCompanyname) {
            this.transCompanyname = transCompanyname;
        }

        public String getStaffNickname() {
            return staffNickname;
        }

        public void setStaffNickname(String staffNickname) {
            this.staffNickname = staffNickname;
        }

        public String getOrderSourceName() {
            return orderSourceName;
        }

        public void setOrderSourceName(String orderSourceName) {
            this.orderSourceName = orderSourceName;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getOrderkNumber() {
            return orderkNumber;
        }

        public void setOrderkNumber(String orderkNumber) {
            this.orderkNumber = orderkNumber;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public String getOperationId() {
            return operationId;
        }

        public void setOperationId(String operationId) {
            this.operationId = operationId;
        }

        public Object getAppointmentDate() {
            return appointmentDate;
        }

        public void setAppointmentDate(Object appointmentDate) {
            this.appointmentDate = appointmentDate;
        }

        /**
         * Object-typed like nameLike; its content type is whatever was assigned, so a caller that
         * expects a String must check before casting.
         */
        public Object getName() {
            return name;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public boolean isCash() {
            return cash;
        }

        public void setCash(boolean cash) {
            this.cash = cash;
        }

        public String getRecipientPhone() {
            return recipientPhone;
        }

        public void setRecipientPhone(String recipientPhone) {
            this.recipientPhone = recipientPhone;
        }

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public Object getCreator() {
            return creator;
        }

        public void setCreator(Object creator) {
            this.creator = creator;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public Object getNameLike() {
            return nameLike;
        }

        public void setNameLike(Object nameLike) {
            this.nameLike = nameLike;
        }

        public String getStaffIcon() {
            return staffIcon;
        }

        public void setStaffIcon(String staffIcon) {
            this.staffIcon = staffIcon;
        }

        public boolean isBook() {
            return book;
        }

        public void setBook(boolean book) {
            this.book = book;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public Object getCouponName() {
            return couponName;
        }

        public void setCouponName(Object couponName) {
            this.couponName = couponName;
        }

        public boolean isNeedTrans() {
            return needTrans;
        }

        public void setNeedTrans(boolean needTrans) {
            this.needTrans = needTrans;
        }

        /**
         * Returns the raw Object field with no conversion; an instanceof check is needed before
         * treating it as a list or any other type.
         */
        public Object getOrderProducts() {
            return orderProducts;
        }

        public void setOrderProducts(Object orderProducts) {
            this.orderProducts = orderProducts;
        }

        public String getOrderValue() {
            return orderValue;
        }

        public void setOrderValue(String orderValue) {
            this.orderValue = orderValue;
        }

        public String getPayName() {
            return payName;
        }

        public void setPayName(String payName) {
            this.payName = payName;
        }

        public Object getPayTime() {
            return payTime;
        }

        public void setPayTime(Object payTime) {
            this.payTime = payTime;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getPositionId() {
            return positionId;
        }

        public void setPositionId(String positionId) {
            this.positionId = positionId;
        }

        public String getRefundReason() {
            return refundReason;
        }

        public void setRefundReason(String refundReason) {
            this.refundReason = refundReason;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(String refundStatus) {
            this.refundStatus = refundStatus;
        }

        public Object getRefundTime() {
            return refundTime;
        }

        public void setRefundTime(Object refundTime) {
            this.refundTime = refundTime;
        }

        public String getRoleId() {
            return roleId;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }

        public String getServerStatus() {
            return serverStatus;
        }

        public void setServerStatus(String serverStatus) {
            this.serverStatus = serverStatus;
        }

        public Object getSettlementDate() {
            return settlementDate;
        }

        public void setSettlementDate(Object settlementDate) {
            this.settlementDate = settlementDate;
        }

        public String getStaffPhone() {
            return staffPhone;
        }

        public void setStaffPhone(String staffPhone) {
            this.staffPhone = staffPhone;
        }

        public String getStoreNumber() {
            return storeNumber;
        }

        public void setStoreNumber(String storeNumber) {
            this.storeNumber = storeNumber;
        }

        public String getStoreOrderNumber() {
            return storeOrderNumber;
        }

        public void setStoreOrderNumber(String storeOrderNumber) {
            this.storeOrderNumber = storeOrderNumber;
        }

        public String getUserBalance() {
            return userBalance;
        }

        public void setUserBalance(String userBalance) {
            this.userBalance = userBalance;
        }

        public String getUserDistrict() {
            return userDistrict;
        }

        public void setUserDistrict(String userDistrict) {
            this.userDistrict = userDistrict;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public Object getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(Object userPhone) {
            this.userPhone = userPhone;
        }

        /**
         * Returns the same list object that is stored, not a copy, so adding or removing items
         * through the result changes this record's contents.
         */
        public List<OrderproductBean> getOrderproduct() {
            return orderproduct;
        }

        /**
         * Keeps the caller's list reference; later mutations of that list through the caller's
         * variable appear here as well.
         */
        public void setOrderproduct(List<OrderproductBean> orderproduct) {
            this.orderproduct = orderproduct;
        }

        public List<AccountsBean> getAccounts() {
            return accounts;
        }

        /**
         * Same sharing rule as setOrderproduct: the list is stored as given, and null is accepted.
         */
        public void setAccounts(List<AccountsBean> accounts) {
            this.accounts = accounts;
        }

        /**
         * Nested user details: all Strings except the gender boolean. Its address, balance and id
         * fields are independent of the same-named flat fields on DataBean.
         */
        public static class UserBean {

            private String birth;
            /**
             * Primitive boolean, so an unset value reads as false, the same as an explicit false;
             * this field cannot tell the two apart.
             */
            private boolean gender;
            private String roleId;
            private String companyName;
            /**
             * A String here, while DataBean.userPhone is Object-typed, so code copying between
             * them must convert explicitly.
             */
            private String mobile;
            private String userDistrict;
            private String userName;
            private String userId;
            private String companyId;
            private String loginName;
            /**
             * Balance as text; parse before comparing or summing, since "100" compared lexically
             * with "99" comes out smaller.
             */
            private String userBalance;
            private String userAddress;
            private String userProvince;
            private String userCity;
            private String userIcon;
            private String userStatus;
            private String userCountry;

            /**
             * Birth is stored as an unparsed String with no format enforced; date parsing, and its
             * failure on odd input, is the caller's job.
             */
            public String getBirth() {
                return birth;
            }

            public void setBirth(String birth) {
                this.birth = birth;
            }

            public boolean isGender() {
                return gender;
            }

            public void setGender(boolean gender) {
                this.gender = gender;
            }

            public String getRoleId() {
                return roleId;
            }

            public void setRoleId(String roleId) {
                this.roleId = roleId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getUserDistrict() {
                return userDistrict;
            }

            public void setUserDistrict(String userDistrict) {
                this.userDistrict = userDistrict;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getLoginName() {
                return loginName;
            }

            public void setLoginName(String loginName) {
                this.loginName = loginName;
            }

            public String getUserBalance() {
                return userBalance;
            }

            public void setUserBalance(String userBalance) {
                this.userBalance = userBalance;
            }

            public String getUserAddress() {
                return userAddress;
            }

            public void setUserAddress(String userAddress) {
                this.userAddress = userAddress;
            }

            public String getUserProvince() {
                return userProvince;
            }

            public void setUserProvince(String userProvince) {
                this.userProvince = userProvince;
            }

            public String getUserCity() {
                return userCity;
            }

            public void setUserCity(String userCity) {
                this.userCity = userCity;
            }

            public String getUserIcon() {
                return userIcon;
            }

            public void setUserIcon(String userIcon) {
                this.userIcon = userIcon;
            }

            public String getUserStatus() {
                return userStatus;
            }

            public void setUserStatus(String userStatus) {
                this.userStatus = userStatus;
            }

            public String getUserCountry() {
                return userCountry;
            }

            public void setUserCountry(String userCountry) {
                this.userCountry = userCountry;
            }
        }

        /**
         * One product line of the order, holding pricing Strings, several flags and an optional
         * list of WorkorderBean. Some flags are booleans (isBargain, bargain, isGoods) and others
         * Strings (isCash, isSpecify, isChange), so tests must use the matching type.
         */
        public static class OrderproductBean {

            private String productTypeid;
            private String productNumber;
            private Object productImage;
            private String cost;
            /**
             * Separate from the bargain field declared later: isBargain is read by isIsBargain(),
             * while bargain is read by isBargain(). Setting one through its setter leaves the
             * other at its own value.
             */
            private boolean isBargain;
            private String productName;
            private String staffId;
            /**
             * A String here but a primitive boolean (is_cash) in AccountsBean; turning one into
             * the other needs explicit handling of null and of text other than true or false.
             */
            private String isCash;
            private String productId;
            private String staffMaxName;
            private String storeId;
            private String productValue;
            private String opTime;
            private String minMax;
            private Object serverTime;
            private String cardSubNumber;
            private String opId;
            private String attrId;
            private String payType;
            /**
             * Amount kept as text, like discount, payDiscount, couponValue, subValue and
             * productPrice. Arithmetic across them needs parsing; for example, price "20.00" minus
             * discount "5.00" is 15.00 only after BigDecimal conversion.
             */
            private String realAmount;
            private boolean isGoods;
            private String discount;
            private Object payTime;
            /**
             * Independent flag whose getter isBargain() shares its name with the isBargain field
             * above but reads this field instead.
             */
            private boolean bargain;
            private String orderId;
            private String isSpecify;
            private String couponValue;
            private String couponSubId;
            private Object productNo;
            private String couponId;
            private String payDiscount;
            private Object couponNum;
            /**
             * Payment status as a String at product level, in contrast to the boolean payStatus on
             * DataBean; a boolean test needs an explicit conversion rule for this value.
             */
            private String payStatus;
            private Object cardSubName;
            private String payName;
            private Object couponAmount;
            private String subValue;
            private String productPrice;
            private String isChange;
            private String companyItemNo;
            private String payNumber;
            /**
             * Work entries for this product line; null until set, stored and returned by reference
             * like the other list fields.
             */
            private List<WorkorderBean> workorder;

            public String getProductTypeid() {
                return productTypeid;
            }

            public void setProductTypeid(String productTypeid) {
                this.productTypeid = productTypeid;
            }

            public String getProductNumber() {
                return productNumber;
            }

            public void setProductNumber(String productNumber) {
                this.productNumber = productNumber;
            }

            public Object getProductImage() {
                return productImage;
            }

            public void setProductImage(Object productImage) {
                this.productImage = productImage;
            }

            public String getCost() {
                return cost;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            /**
             * By JavaBeans naming this getter exposes a property called isBargain, distinct from
             * the bargain property exposed by isBargain() further down.
             */
            public boolean isIsBargain() {
                return isBargain;
            }

            public void setIsBargain(boolean isBargain) {
                this.isBargain = isBargain;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getStaffId() {
                return staffId;
            }

            public void setStaffId(String staffId) {
                this.staffId = staffId;
            }

            public String getIsCash() {
                return isCash;
            }

            public void setIsCash(String isCash) {
                this.isCash = isCash;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getStaffMaxName() {
                return staffMaxName;
            }

            public void setStaffMaxName(String staffMaxName) {
                this.staffMaxName = staffMaxName;
            }

            public String getStoreId() {
                return storeId;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

            public String getProductValue() {
                return productValue;
            }

            public void setProductValue(String productValue) {
                this.productValue = productValue;
            }

            public String getOpTime() {
                return opTime;
            }

            public void setOpTime(String opTime) {
                this.opTime = opTime;
            }

            public String getMinMax() {
                return minMax;
            }

            public void setMinMax(String minMax) {
                this.minMax = minMax;
            }

            public Object getServerTime() {
                return serverTime;
            }

            public void setServerTime(Object serverTime) {
                this.serverTime = serverTime;
            }

            public String getCardSubNumber() {
                return cardSubNumber;
            }

            public void setCardSubNumber(String cardSubNumber) {
                this.cardSubNumber = cardSubNumber;
            }

            public String getOpId() {
                return opId;
            }

            public void setOpId(String opId) {
                this.opId = opId;
            }

            public String getAttrId() {
                return attrId;
            }

            public void setAttrId(String attrId) {
                this.attrId = attrId;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public String getRealAmount() {
                return realAmount;
            }

            public void setRealAmount(String realAmount) {
                this.realAmount = realAmount;
            }

            public boolean isIsGoods() {
                return isGoods;
            }

            public void setIsGoods(boolean isGoods) {
                this.isGoods = isGoods;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public Object getPayTime() {
                return payTime;
            }

            public void setPayTime(Object payTime) {
                this.payTime = payTime;
            }

            /**
             * Reads the bargain field, not isBargain; code that wants the other flag must call
             * isIsBargain().
             */
            public boolean isBargain() {
                return bargain;
            }

            public void setBargain(boolean bargain) {
                this.bargain = bargain;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getIsSpecify() {
                return isSpecify;
            }

            public void setIsSpecify(String isSpecify) {
                this.isSpecify = isSpecify;
            }

            public String getCouponValue() {
                return couponValue;
            }

            public void setCouponValue(String couponValue) {
                this.couponValue = couponValue;
            }

            public String getCouponSubId() {
                return couponSubId;
            }

            public void setCouponSubId(String couponSubId) {
                this.couponSubId = couponSubId;
            }

            public Object getProductNo() {
                return productNo;
            }

            public void setProductNo(Object productNo) {
                this.productNo = productNo;
            }

            public String getCouponId() {
                return couponId;
            }

            public void setCouponId(String couponId) {
                this.couponId = couponId;
            }

            public String getPayDiscount() {
                return payDiscount;
            }

            public void setPayDiscount(String payDiscount) {
                this.payDiscount = payDiscount;
            }

            public Object getCouponNum() {
                return couponNum;
            }

            public void setCouponNum(Object couponNum) {
                this.couponNum = couponNum;
            }

            public String getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(String payStatus) {
                this.payStatus = payStatus;
            }

            public Object getCardSubName() {
                return cardSubName;
            }

            public void setCardSubName(Object cardSubName) {
                this.cardSubName = cardSubName;
            }

            public String getPayName() {
                return payName;
            }

            public void setPayName(String payName) {
                this.payName = payName;
            }

            public Object getCouponAmount() {
                return couponAmount;
            }

            public void setCouponAmount(Object couponAmount) {
                this.couponAmount = couponAmount;
            }

            public String getSubValue() {
                return subValue;
            }

            public void setSubValue(String subValue) {
                this.subValue = subValue;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public void setProductPrice(String productPrice) {
                this.productPrice = productPrice;
            }

            public String getIsChange() {
                return isChange;
            }

            public void setIsChange(String isChange) {
                this.isChange = isChange;
            }

            public String getCompanyItemNo() {
                return companyItemNo;
            }

            public void setCompanyItemNo(String companyItemNo) {
                this.companyItemNo = companyItemNo;
            }

            public String getPayNumber() {
                return payNumber;
            }

            public void setPayNumber(String payNumber) {
                this.payNumber = payNumber;
            }

            /**
             * Returns the live list; modifying it changes this product line's work entries
             * directly.
             */
            public List<WorkorderBean> getWorkorder() {
                return workorder;
            }

            /**
             * Stores the list reference as given, with no copy or null check.
             */
            public void setWorkorder(List<WorkorderBean> workorder) {
                this.workorder = workorder;
            }

            /**
             * One work entry under a product line, with identifiers for the order, product line
             * and product, staff details, and commission and performance values as Strings.
             * startTime and endTime are Object-typed, so their runtime type depends entirely on
             * what was assigned.
             */
            public static class WorkorderBean {

                private String workOrderId;
                private String orderId;
                /**
                 * Kept as its own String; nothing here checks that it matches an id on the parent
                 * product line, since the bean holds no reference back to its parent.
                 */
                private String orderProductId;
                private String productId;
                private String productName;
                private String productPrice;
                private Object productIcon;
                private Object productImages;
                private String attribute;
                private String companyItem;
                private String cost;
                private String isCash;
                private String opId;
                private String rankId;
                private String minRankId;
                private String serverStatus;
                private String specify;
                private String specifyMin;
                private String staffId;
                private String staffName;
                private String staffMinId;
                private Object staffMinName;
                /**
                 * Kept as text like staffPerformance and cost; summing commissions across work
                 * entries needs each one parsed, and a null or empty value must be skipped or
                 * treated explicitly.
                 */
                private String staffCommission;
                private String staffPerformance;
                /**
                 * Object-typed like endTime; duration math requires the caller to determine the
                 * runtime type and convert both ends first.
                 */
                private Object startTime;
                private Object endTime;

                public String getWorkOrderId() {
                    return workOrderId;
                }

                public void setWorkOrderId(String workOrderId) {
                    this.workOrderId = workOrderId;
                }

                public String getOrderId() {
                    return orderId;
                }

                public void setOrderId(String orderId) {
                    this.orderId = orderId;
                }

                public String getOrderProductId() {
                    return orderProductId;
                }

                public void setOrderProductId(String orderProductId) {
                    this.orderProductId = orderProductId;
                }

                public String getProductId() {
                    return productId;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public String getProductName() {
                    return productName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public String getProductPrice() {
                    return productPrice;
                }

                public void setProductPrice(String productPrice) {
                    this.productPrice = productPrice;
                }

                public Object getProductIcon() {
                    return productIcon;
                }

                public void setProductIcon(Object productIcon) {
                    this.productIcon = productIcon;
                }

                public Object getProductImages() {
                    return productImages;
                }

                public void setProductImages(Object productImages) {
                    this.productImages = productImages;
                }

                public String getAttribute() {
                    return attribute;
                }

                public void setAttribute(String attribute) {
                    this.attribute = attribute;
                }

                public String getCompanyItem() {
                    return companyItem;
                }

                public void setCompanyItem(String companyItem) {
                    this.companyItem = companyItem;
                }

                public String getCost() {
                    return cost;
                }

                public void setCost(String cost) {
                    this.cost = cost;
                }

                public String getIsCash() {
                    return isCash;
                }

                public void setIsCash(String isCash) {
                    this.isCash = isCash;
                }

                public String getOpId() {
                    return opId;
                }

                public void setOpId(String opId) {
                    this.opId = opId;
                }

                public String getRankId() {
                    return rankId;
                }

                public void setRankId(String rankId) {
                    this.rankId = rankId;
                }

                public String getMinRankId() {
                    return minRankId;
                }

                public void setMinRankId(String minRankId) {
                    this.minRankId = minRankId;
                }

                public String getServerStatus() {
                    return serverStatus;
                }

                public void setServerStatus(String serverStatus) {
                    this.serverStatus = serverStatus;
                }

                public String getSpecify() {
                    return specify;
                }

                public void setSpecify(String specify) {
                    this.specify = specify;
                }

                public String getSpecifyMin() {
                    return specifyMin;
                }

                public void setSpecifyMin(String specifyMin) {
                    this.specifyMin = specifyMin;
                }

                public String getStaffId() {
                    return staffId;
                }

                public void setStaffId(String staffId) {
                    this.staffId = staffId;
                }

                public String getStaffName() {
                    return staffName;
                }

                public void setStaffName(String staffName) {
                    this.staffName = staffName;
                }

                public String getStaffMinId() {
                    return staffMinId;
                }

                public void setStaffMinId(String staffMinId) {
                    this.staffMinId = staffMinId;
                }

                public Object getStaffMinName() {
                    return staffMinName;
                }

                public void setStaffMinName(Object staffMinName) {
                    this.staffMinName = staffMinName;
                }

                public String getStaffCommission() {
                    return staffCommission;
                }

                public void setStaffCommission(String staffCommission) {
                    this.staffCommission = staffCommission;
                }

                public String getStaffPerformance() {
                    return staffPerformance;
                }

                public void setStaffPerformance(String staffPerformance) {
                    this.staffPerformance = staffPerformance;
                }

                public Object getStartTime() {
                    return startTime;
                }

                public void setStartTime(Object startTime) {
                    this.startTime = startTime;
                }

                public Object getEndTime() {
                    return endTime;
                }

                public void setEndTime(Object endTime) {
                    this.endTime = endTime;
                }
            }
        }

        /**
         * One account entry of the order, with snake_case field and accessor names such as
         * getCard_before. Most values are Strings; is_cash and pay_status are primitive booleans,
         * and card_num, pay_code, memo, card_subnum and out_card_num are Object.
         */
        public static class AccountsBean {

            /**
             * Raw String with no fixed set of values checked here; branch on it with equals and
             * handle null.
             */
            private String inorout;
            private String return_card_type;
            /**
             * Before and after values are separate Strings with no rule linking them to amount.
             * For example, a change computed as new BigDecimal(card_after) minus new
             * BigDecimal(card_before) works only if both parse, and nothing here guarantees it
             * matches amount.
             */
            private String card_before;
            private String store_id;
            private String card_after;
            private String paytype_name;
            private String back;
            private Object card_num;
            private String bundle_id;
            private String relation_account_id;
            private String orderproduct_id;
            private Object pay_code;
            /**
             * Amount as text; sum the entries of the accounts list only after parsing each one,
             * because concatenating Strings gives the wrong result.
             */
            private String amount;
            private Object memo;
            private String card_id;
            private String operator_type;
            private String return_card_method;
            private Object card_subnum;
            private String paytype_id;
            /**
             * Primitive boolean defaulting to false, so an entry with this never set reads as
             * non-cash.
             */
            private boolean is_cash;
            private String create_date;
            private String company_id;
            private Object out_card_num;
            private String card_subid;
            private String come_company_id;
            private String out_card_id;
            private String id;
            private String refund_id;
            private String order_id;
            private String version;
            private String name;
            private String operator_function;
            private String come_store_id;
            /**
             * Defaults to false, like is_cash; this type cannot tell apart unset and false.
             */
            private boolean pay_status;
            private String recharge_id;

            public String getInorout() {
                return inorout;
            }

            public void setInorout(String inorout) {
                this.inorout = inorout;
            }

            public String getReturn_card_type() {
                return return_card_type;
            }

            public void setReturn_card_type(String return_card_type) {
                this.return_card_type = return_card_type;
            }

            public String getCard_before() {
                return card_before;
            }

            public void setCard_before(String card_before) {
                this.card_before = card_before;
            }

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getCard_after() {
                return card_after;
            }

            public void setCard_after(String card_after) {
                this.card_after = card_after;
            }

            public String getPaytype_name() {
                return paytype_name;
            }

            public void setPaytype_name(String paytype_name) {
                this.paytype_name = paytype_name;
            }

            public String getBack() {
                return back;
            }

            public void setBack(String back) {
                this.back = back;
            }

            public Object getCard_num() {
                return card_num;
            }

            public void setCard_num(Object card_num) {
                this.card_num = card_num;
            }

            public String getBundle_id() {
                return bundle_id;
            }

            public void setBundle_id(String bundle_id) {
                this.bundle_id = bundle_id;
            }

            public String getRelation_account_id() {
                return relation_account_id;
            }

            public void setRelation_account_id(String relation_account_id) {
                this.relation_account_id = relation_account_id;
            }

            public String getOrderproduct_id() {
                return orderproduct_id;
            }

            public void setOrderproduct_id(String orderproduct_id) {
                this.orderproduct_id = orderproduct_id;
            }

            public Object getPay_code() {
                return pay_code;
            }

            public void setPay_code(Object pay_code) {
                this.pay_code = pay_code;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public Object getMemo() {
                return memo;
            }

            public void setMemo(Object memo) {
                this.memo = memo;
            }

            public String getCard_id() {
                return card_id;
            }

            public void setCard_id(String card_id) {
                this.card_id = card_id;
            }

            public String getOperator_type() {
                return operator_type;
            }

            public void setOperator_type(String operator_type) {
                this.operator_type = operator_type;
            }

            public String getReturn_card_method() {
                return return_card_method;
            }

            public void setReturn_card_method(String return_card_method) {
                this.return_card_method = return_card_method;
            }

            public Object getCard_subnum() {
                return card_subnum;
            }

            public void setCard_subnum(Object card_subnum) {
                this.card_subnum = card_subnum;
            }

            public String getPaytype_id() {
                return paytype_id;
            }

            public void setPaytype_id(String paytype_id) {
                this.paytype_id = paytype_id;
            }

            /**
             * Getter and setter keep the underscore name, so by JavaBeans naming the property is
             * is_cash rather than a camelCase form.
             */
            public boolean isIs_cash() {
                return is_cash;
            }

            public void setIs_cash(boolean is_cash) {
                this.is_cash = is_cash;
            }

            public String getCreate_date() {
                return create_date;
            }

            public void setCreate_date(String create_date) {
                this.create_date = create_date;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public Object getOut_card_num() {
                return out_card_num;
            }

            public void setOut_card_num(Object out_card_num) {
                this.out_card_num = out_card_num;
            }

            public String getCard_subid() {
                return card_subid;
            }

            public void setCard_subid(String card_subid) {
                this.card_subid = card_subid;
            }

            public String getCome_company_id() {
                return come_company_id;
            }

            public void setCome_company_id(String come_company_id) {
                this.come_company_id = come_company_id;
            }

            public String getOut_card_id() {
                return out_card_id;
            }

            public void setOut_card_id(String out_card_id) {
                this.out_card_id = out_card_id;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRefund_id() {
                return refund_id;
            }

            public void setRefund_id(String refund_id) {
                this.refund_id = refund_id;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getOperator_function() {
                return operator_function;
            }

            public void setOperator_function(String operator_function) {
                this.operator_function = operator_function;
            }

            public String getCome_store_id() {
                return come_store_id;
            }

            public void setCome_store_id(String come_store_id) {
                this.come_store_id = come_store_id;
            }

            /**
             * Same naming pattern: is-prefixed getter over the pay_status field, with no
             * conversion.
             */
            public boolean isPay_status() {
                return pay_status;
            }

            public void setPay_status(boolean pay_status) {
                this.pay_status = pay_status;
            }

            public String getRecharge_id() {
                return recharge_id;
            }

            public void setRecharge_id(String recharge_id) {
                this.recharge_id = recharge_id;
            }
        }
    }
}
