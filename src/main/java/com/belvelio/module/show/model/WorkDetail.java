/*
 * Holds one detail response as a tree of plain mutable beans: WorkDetail wraps a single DataBean,
 * which groups a comment summary with its list of comment entries, a show record with its own list
 * of image records, a craftsman profile and one store string. Data moves only by assignment: each
 * setter stores the given value or reference, and each getter hands that same value or reference
 * back, with no copying, parsing, validation or derived values. The beans share nothing except the
 * references a caller sets, and no call order is required. Any member read before it is set yields
 * null for references and 0 for ints.
 */
package com.belvelio.module.show.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * Adds one payload member on top of BaseModel. A newly constructed instance has data null until
 * setData runs, so code that walks down to the show, comments or craftsman must check getData()
 * first, or it will throw a NullPointerException.
 */
public class WorkDetail extends BaseModel {


    private DataBean data;

    /**
     * Returns the stored DataBean object itself, so edits made through the returned bean are seen
     * by everyone else holding this WorkDetail.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole payload in one step; null is accepted and makes later getData() calls
     * return null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created with new WorkDetail.DataBean() without an enclosing
     * WorkDetail. Its four members are set independently, and any of them may be null when a
     * reader reaches it.
     */
    public static class DataBean {

        private CommentResultMapBean commentResultMap;
        /**
         * Kept as a String and never parsed here, so it carries whatever text was assigned,
         * including null or an empty string.
         */
        private String staffStore;
        private ShowBean show;
        private CraftsmanInfoBean craftsmanInfo;

        /**
         * Returns the summary bean by reference; null if setCommentResultMap was never called.
         */
        public CommentResultMapBean getCommentResultMap() {
            return commentResultMap;
        }

        public void setCommentResultMap(CommentResultMapBean commentResultMap) {
            this.commentResultMap = commentResultMap;
        }

        public String getStaffStore() {
            return staffStore;
        }

        public void setStaffStore(String staffStore) {
            this.staffStore = staffStore;
        }

        /**
         * Returns the show bean by reference; each of its getters must be guarded by a null check
         * on this result.
         */
        public ShowBean getShow() {
            return show;
        }

        public void setShow(ShowBean show) {
            this.show = show;
        }

        /**
         * Returns the craftsman bean by reference, or null when none was set.
         */
        public CraftsmanInfoBean getCraftsmanInfo() {
            return craftsmanInfo;
        }

        public void setCraftsmanInfo(CraftsmanInfoBean craftsmanInfo) {
            this.craftsmanInfo = craftsmanInfo;
        }

        /**
         * Pairs one int with a list of comment entries. Nothing ties the two together: after
         * setCommentResult(5) and a two-element list, getCommentResult() still returns 5 while the
         * list size is 2.
         */
        public static class CommentResultMapBean {

            /**
             * A plain int with no range check; 0 when unset, which callers cannot tell apart from
             * an explicit 0.
             */
            private int commentResult;
            private List<CommentResultInfoBean> commentResultInfo;

            public int getCommentResult() {
                return commentResult;
            }

            public void setCommentResult(int commentResult) {
                this.commentResult = commentResult;
            }

            /**
             * Returns the live list, or null if never set. Adding or removing items through it
             * changes what this bean holds, and an empty list stays empty rather than becoming
             * null.
             */
            public List<CommentResultInfoBean> getCommentResultInfo() {
                return commentResultInfo;
            }

            /**
             * Stores the caller's list without copying, so later changes the caller makes to that
             * list show up here.
             */
            public void setCommentResultInfo(List<CommentResultInfoBean> commentResultInfo) {
                this.commentResultInfo = commentResultInfo;
            }

            /**
             * One comment entry as a flat record. Field names mix upper case, camel case and an
             * underscore, and every accessor keeps its field's casing, such as getCOMMENTID for
             * COMMENTID and getAudit_type for audit_type. The one exception is isAnonymous, whose
             * accessors are getIsAnonymous and setIsAnonymous.
             */
            public static class CommentResultInfoBean {

                /**
                 * The id fields are separate ints, and no accessor checks them against the
                 * enclosing show's ids. An entry whose SHOWID differs from ShowBean.showId is
                 * stored as given.
                 */
                private int COMMENTID;
                private int SHOWID;
                private int STOREID;
                private int STAFFID;
                /**
                 * Dates and times in this entry are Strings stored unchanged, so any parsing,
                 * formatting or ordering by time happens outside this class.
                 */
                private String CREATEDATE;
                /**
                 * orderStar, showStar, staffStar, storeStar and COMMENTSTAR are independent ints.
                 * No range is enforced, and none is computed from the others, so a combined score
                 * has to be worked out by the caller.
                 */
                private int orderStar;
                private String USERICON;
                private int showStar;
                private int staffStar;
                private int PRODUCTID;
                private String USERNICKNAME;
                private int COMPLAINID;
                private String COMMENTTIME;
                private int ORDERID;
                /**
                 * CODE, UPDATEDATE and MEMO are typed Object and accept any value, including null.
                 * A reader needs an instanceof check or a cast before using them as a specific
                 * type.
                 */
                private Object CODE;
                private int COMMENTSTAR;
                /**
                 * An int rather than a boolean. The class attaches no meaning to its values, so
                 * callers compare numbers themselves.
                 */
                private int isAnonymous;
                private int VERSION;
                private int USERID;
                private Object UPDATEDATE;
                private String CONTENT;
                private Object MEMO;
                /**
                 * Separate from ShowBean.auditType; setting one never changes the other.
                 */
                private int audit_type;
                private int storeStar;

                /**
                 * Like every int getter here, this returns 0 when the field was never set.
                 */
                public int getCOMMENTID() {
                    return COMMENTID;
                }

                public void setCOMMENTID(int COMMENTID) {
                    this.COMMENTID = COMMENTID;
                }

                public int getShowStar() {
                    return showStar;
                }

                public void setShowStar(int showStar) {
                    this.showStar = showStar;
                }

                public int getSHOWID() {
                    return SHOWID;
                }

                public void setSHOWID(int SHOWID) {
                    this.SHOWID = SHOWID;
                }

                public int getSTOREID() {
                    return STOREID;
                }

                public void setSTOREID(int STOREID) {
                    this.STOREID = STOREID;
                }

                public int getStaffStar() {
                    return staffStar;
                }

                public void setStaffStar(int staffStar) {
                    this.staffStar = staffStar;
                }

                public String getCREATEDATE() {
                    return CREATEDATE;
                }

                public void setCREATEDATE(String CREATEDATE) {
                    this.CREATEDATE = CREATEDATE;
                }

                public int getOrderStar() {
                    return orderStar;
                }

                public void setOrderStar(int orderStar) {
                    this.orderStar = orderStar;
                }

                public String getUSERICON() {
                    return USERICON;
                }

                public void setUSERICON(String USERICON) {
                    this.USERICON = USERICON;
                }

                public int getSTAFFID() {
                    return STAFFID;
                }

                public void setSTAFFID(int STAFFID) {
                    this.STAFFID = STAFFID;
                }

                public int getStoreStar() {
                    return storeStar;
                }

                public void setStoreStar(int storeStar) {
                    this.storeStar = storeStar;
                }

                public int getPRODUCTID() {
                    return PRODUCTID;
                }

                public void setPRODUCTID(int PRODUCTID) {
                    this.PRODUCTID = PRODUCTID;
                }

                public String getUSERNICKNAME() {
                    return USERNICKNAME;
                }

                public void setUSERNICKNAME(String USERNICKNAME) {
                    this.USERNICKNAME = USERNICKNAME;
                }

                public int getCOMPLAINID() {
                    return COMPLAINID;
                }

                public void setCOMPLAINID(int COMPLAINID) {
                    this.COMPLAINID = COMPLAINID;
                }

                public String getCOMMENTTIME() {
                    return COMMENTTIME;
                }

                public void setCOMMENTTIME(String COMMENTTIME) {
                    this.COMMENTTIME = COMMENTTIME;
                }

                public int getORDERID() {
                    return ORDERID;
                }

                public void setORDERID(int ORDERID) {
                    this.ORDERID = ORDERID;
                }

                /**
                 * Returns the Object as stored; the declared type gives callers no guarantee about
                 * its runtime class.
                 */
                public Object getCODE() {
                    return CODE;
                }

                public void setCODE(Object CODE) {
                    this.CODE = CODE;
                }

                public int getCOMMENTSTAR() {
                    return COMMENTSTAR;
                }

                public void setCOMMENTSTAR(int COMMENTSTAR) {
                    this.COMMENTSTAR = COMMENTSTAR;
                }

                /**
                 * Returns the raw int from isAnonymous with no conversion to true or false.
                 */
                public int getIsAnonymous() {
                    return isAnonymous;
                }

                /**
                 * The parameter name differs from the field name only in case; the value is stored
                 * unchanged, and any int is accepted.
                 */
                public void setIsAnonymous(int ISANONYMOUS) {
                    this.isAnonymous = ISANONYMOUS;
                }

                public int getVERSION() {
                    return VERSION;
                }

                public void setVERSION(int VERSION) {
                    this.VERSION = VERSION;
                }

                public int getUSERID() {
                    return USERID;
                }

                public void setUSERID(int USERID) {
                    this.USERID = USERID;
                }

                /**
                 * May return null or any object type, unlike getCREATEDATE, which always yields a
                 * String or null.
                 */
                public Object getUPDATEDATE() {
                    return UPDATEDATE;
                }

                public void setUPDATEDATE(Object UPDATEDATE) {
                    this.UPDATEDATE = UPDATEDATE;
                }

                public String getCONTENT() {
                    return CONTENT;
                }

                public void setCONTENT(String CONTENT) {
                    this.CONTENT = CONTENT;
                }

                public Object getMEMO() {
                    return MEMO;
                }

                public void setMEMO(Object MEMO) {
                    this.MEMO = MEMO;
                }

                public int getAudit_type() {
                    return audit_type;
                }

                public void setAudit_type(int audit_type) {
                    this.audit_type = audit_type;
                }
            }
        }

        /**
         * One show as a large flat record. Several ids sit side by side (id and showId, userId,
         * staffId, storeId, companyId, productId) without being linked. Image addresses appear
         * twice, as the numbered url and small String pairs and as the images list, and nothing
         * keeps the two in step.
         */
        public static class ShowBean {

            /**
             * id and showId are independent ints; setting one leaves the other at its previous
             * value, or at 0 if never set.
             */
            private int id;
            /**
             * name, code, memo, nameLike, creator, updateDate and updater are typed Object. They
             * hold whatever was assigned, and readers must cast them before use.
             */
            private Object name;
            private Object code;
            private int version;
            private Object memo;
            private Object nameLike;
            /**
             * createDate is a String here, while updateDate is an Object. Reading both as dates
             * takes different handling for each.
             */
            private String createDate;
            private Object creator;
            private Object updateDate;
            private Object updater;
            private int owner;
            private int showId;
            private String showName;
            private String showContent;
            private int userId;
            private int staffId;
            private int companyId;
            private int storeId;
            private int starId;
            /**
             * Three Strings kept separately. Setting one does not fill in or derive the others.
             */
            private String showThumburl;
            private String showsMallurl;
            private String showImageurl;
            private int productId;
            private int showStar;
            private int operatorId;
            private String showTime;
            private String showEndtime;
            /**
             * Numbered image slots from second to six, each a full url plus a small variant.
             * sixSmall is declared further down but pairs with sixUrl by name only, and
             * declaration order has no effect on behavior.
             */
            private String secondUrl;
            private String secondSmall;
            private String thirdUrl;
            private String thirdSmall;
            private String fourUrl;
            private String fourSmall;
            private String fiveUrl;
            private String fiveSmall;
            private String sixUrl;
            /**
             * Typed Object, unlike the String url fields around it, so callers cannot assume a
             * String is returned.
             */
            private Object showUrl;
            private int productType;
            private int showStatus;
            /**
             * The getter and setter keep the capitalised form, getH5URL and setH5URL.
             */
            private String h5URL;
            private String sixSmall;
            private int showType;
            /**
             * An int, so no fractional part can be stored: 1999 stays 1999. Any unit scaling or
             * formatting is up to the caller.
             */
            private int price;
            private String userName;
            private String userIcon;
            /**
             * upVotes, orders, clicks and shares are plain ints with no increment method. Bumping
             * one takes a read and a write, for example setClicks(getClicks() + 1), and nothing
             * synchronizes that pair.
             */
            private int upVotes;
            private String storeName;
            private String storeAddress;
            private int orders;
            private String roleName;
            /**
             * attributeType and dictionarys are single Strings stored whole. Nothing here splits
             * them into parts.
             */
            private String attributeType;
            private int clicks;
            private int shares;
            private String dictionarys;
            /**
             * hot, headline, showStatus, showType, productType and promPlace are ints with no
             * named values or range checks, so any int is stored as given.
             */
            private int hot;
            private int headline;
            /**
             * Independent of the audit_type field in comment entries, and of auditName and
             * auditTime below.
             */
            private int auditType;
            private String address;
            private String auditName;
            private String auditTime;
            private int promPlace;
            /**
             * Kept apart from the address Strings; nothing derives one from the other.
             */
            private int cityId;
            /**
             * Null until setImages runs. An empty list and a missing list are different states
             * that callers must handle separately.
             */
            private List<ImagesBean> images;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public Object getName() {
                return name;
            }

            public void setName(Object name) {
                this.name = name;
            }

            public Object getCode() {
                return code;
            }

            public void setCode(Object code) {
                this.code = code;
            }

            public int getVersion() {
                return version;
            }

            public void setVersion(int version) {
                this.version = version;
            }

            public Object getMemo() {
                return memo;
            }

            public void setMemo(Object memo) {
                this.memo = memo;
            }

            public Object getNameLike() {
                return nameLike;
            }

            public void setNameLike(Object nameLike) {
                this.nameLike = nameLike;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public Object getCreator() {
                return creator;
            }

            public void setCreator(Object creator) {
                this.creator = creator;
            }

            public Object getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(Object updateDate) {
                this.updateDate = updateDate;
            }

            public Object getUpdater() {
                return updater;
            }

            public void setUpdater(Object updater) {
                this.updater = updater;
            }

            public int getOwner() {
                return owner;
            }

            public void setOwner(int owner) {
                this.owner = owner;
            }

            public int getShowId() {
                return showId;
            }

            public void setShowId(int showId) {
                this.showId = showId;
            }

            public String getShowName() {
                return showName;
            }

            public void setShowName(String showName) {
                this.showName = showName;
            }

            public String getShowContent() {
                return showContent;
            }

            public void setShowContent(String showContent) {
                this.showContent = showContent;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getStaffId() {
                return staffId;
            }

            public void setStaffId(int staffId) {
                this.staffId = staffId;
            }

            public int getCompanyId() {
                return companyId;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public int getStoreId() {
                return storeId;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public int getStarId() {
                return starId;
            }

            public void setStarId(int starId) {
                this.starId = starId;
            }

            public String getShowThumburl() {
                return showThumburl;
            }

            public void setShowThumburl(String showThumburl) {
                this.showThumburl = showThumburl;
            }

            public String getShowsMallurl() {
                return showsMallurl;
            }

            public void setShowsMallurl(String showsMallurl) {
                this.showsMallurl = showsMallurl;
            }

            public String getShowImageurl() {
                return showImageurl;
            }

            public void setShowImageurl(String showImageurl) {
                this.showImageurl = showImageurl;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public int getShowStar() {
                return showStar;
            }

            public void setShowStar(int showStar) {
                this.showStar = showStar;
            }

            public int getOperatorId() {
                return operatorId;
            }

            public void setOperatorId(int operatorId) {
                this.operatorId = operatorId;
            }

            public String getShowTime() {
                return showTime;
            }

            public void setShowTime(String showTime) {
                this.showTime = showTime;
            }

            public String getShowEndtime() {
                return showEndtime;
            }

            public void setShowEndtime(String showEndtime) {
                this.showEndtime = showEndtime;
            }

            public String getSecondUrl() {
                return secondUrl;
            }

            public void setSecondUrl(String secondUrl) {
                this.secondUrl = secondUrl;
            }

            public String getSecondSmall() {
                return secondSmall;
            }

            public void setSecondSmall(String secondSmall) {
                this.secondSmall = secondSmall;
            }

            public String getThirdUrl() {
                return thirdUrl;
            }

            public void setThirdUrl(String thirdUrl) {
                this.thirdUrl = thirdUrl;
            }

            public String getThirdSmall() {
                return thirdSmall;
            }

            public void setThirdSmall(String thirdSmall) {
                this.thirdSmall = thirdSmall;
            }

            public String getFourUrl() {
                return fourUrl;
            }

            public void setFourUrl(String fourUrl) {
                this.fourUrl = fourUrl;
            }

            public String getFourSmall() {
                return fourSmall;
            }

            public void setFourSmall(String fourSmall) {
                this.fourSmall = fourSmall;
            }

            public String getFiveUrl() {
                return fiveUrl;
            }

            public void setFiveUrl(String fiveUrl) {
                this.fiveUrl = fiveUrl;
            }

            public String getFiveSmall() {
                return fiveSmall;
            }

            public void setFiveSmall(String fiveSmall) {
                this.fiveSmall = fiveSmall;
            }

            public String getSixUrl() {
                return sixUrl;
            }

            public void setSixUrl(String sixUrl) {
                this.sixUrl = sixUrl;
            }

            public Object getShowUrl() {
                return showUrl;
            }

            public void setShowUrl(Object showUrl) {
                this.showUrl = showUrl;
            }

            public int getProductType() {
                return productType;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public int getShowStatus() {
                return showStatus;
            }

            public void setShowStatus(int showStatus) {
                this.showStatus = showStatus;
            }

            public String getH5URL() {
                return h5URL;
            }

            public void setH5URL(String h5URL) {
                this.h5URL = h5URL;
            }

            public String getSixSmall() {
                return sixSmall;
            }

            public void setSixSmall(String sixSmall) {
                this.sixSmall = sixSmall;
            }

            public int getShowType() {
                return showType;
            }

            public void setShowType(int showType) {
                this.showType = showType;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserIcon() {
                return userIcon;
            }

            public void setUserIcon(String userIcon) {
                this.userIcon = userIcon;
            }

            public int getUpVotes() {
                return upVotes;
            }

            public void setUpVotes(int upVotes) {
                this.upVotes = upVotes;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getStoreAddress() {
                return storeAddress;
            }

            public void setStoreAddress(String storeAddress) {
                this.storeAddress = storeAddress;
            }

            public int getOrders() {
                return orders;
            }

            public void setOrders(int orders) {
                this.orders = orders;
            }

            public String getRoleName() {
                return roleName;
            }

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }

            public String getAttributeType() {
                return attributeType;
            }

            public void setAttributeType(String attributeType) {
                this.attributeType = attributeType;
            }

            public int getClicks() {
                return clicks;
            }

            public void setClicks(int clicks) {
                this.clicks = clicks;
            }

            public int getShares() {
                return shares;
            }

            public void setShares(int shares) {
                this.shares = shares;
            }

            public String getDictionarys() {
                return dictionarys;
            }

            public void setDictionarys(String dictionarys) {
                this.dictionarys = dictionarys;
            }

            public int getHot() {
                return hot;
            }

            public void setHot(int hot) {
                this.hot = hot;
            }

            public int getHeadline() {
                return headline;
            }

            public void setHeadline(int headline) {
                this.headline = headline;
            }

            public int getAuditType() {
                return auditType;
            }

            public void setAuditType(int auditType) {
                this.auditType = auditType;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getAuditName() {
                return auditName;
            }

            public void setAuditName(String auditName) {
                this.auditName = auditName;
            }

            public String getAuditTime() {
                return auditTime;
            }

            public void setAuditTime(String auditTime) {
                this.auditTime = auditTime;
            }

            public int getPromPlace() {
                return promPlace;
            }

            public void setPromPlace(int promPlace) {
                this.promPlace = promPlace;
            }

            public int getCityId() {
                return cityId;
            }

            public void setCityId(int cityId) {
                this.cityId = cityId;
            }

            /**
             * Returns the live list; changes made through it are visible to every holder of this
             * ShowBean.
             */
            public List<ImagesBean> getImages() {
                return images;
            }

            /**
             * Stores the caller's list without copying, and does not update the numbered url and
             * small fields.
             */
            public void setImages(List<ImagesBean> images) {
                this.images = images;
            }

            /**
             * One image record. Its showId is not checked against the enclosing ShowBean's showId,
             * so the list can hold images carrying any showId.
             */
            public static class ImagesBean {

                /**
                 * id, version and owner default to 0 when unset, the same as an explicit 0.
                 */
                private int id;
                private String name;
                /**
                 * code and memo are Strings here, while ShowBean types the fields of the same
                 * names as Object. Code that handles both beans cannot share one cast.
                 */
                private String code;
                private int version;
                private String memo;
                /**
                 * nameLike, creator, updateDate and updater accept any object, including null.
                 */
                private Object nameLike;
                private String createDate;
                private Object creator;
                private Object updateDate;
                private Object updater;
                private int owner;
                /**
                 * url, thumbUrl, mid and urlHtml are independent Strings, and none is derived from
                 * another.
                 */
                private String url;
                private int showId;
                private String thumbUrl;
                private String mid;
                private String urlHtml;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public int getVersion() {
                    return version;
                }

                public void setVersion(int version) {
                    this.version = version;
                }

                public String getMemo() {
                    return memo;
                }

                public void setMemo(String memo) {
                    this.memo = memo;
                }

                public Object getNameLike() {
                    return nameLike;
                }

                public void setNameLike(Object nameLike) {
                    this.nameLike = nameLike;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                public Object getCreator() {
                    return creator;
                }

                public void setCreator(Object creator) {
                    this.creator = creator;
                }

                public Object getUpdateDate() {
                    return updateDate;
                }

                public void setUpdateDate(Object updateDate) {
                    this.updateDate = updateDate;
                }

                public Object getUpdater() {
                    return updater;
                }

                public void setUpdater(Object updater) {
                    this.updater = updater;
                }

                public int getOwner() {
                    return owner;
                }

                public void setOwner(int owner) {
                    this.owner = owner;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public int getShowId() {
                    return showId;
                }

                public void setShowId(int showId) {
                    this.showId = showId;
                }

                public String getThumbUrl() {
                    return thumbUrl;
                }

                public void setThumbUrl(String thumbUrl) {
                    this.thumbUrl = thumbUrl;
                }

                public String getMid() {
                    return mid;
                }

                public void setMid(String mid) {
                    this.mid = mid;
                }

                public String getUrlHtml() {
                    return urlHtml;
                }

                public void setUrlHtml(String urlHtml) {
                    this.urlHtml = urlHtml;
                }
            }
        }

        /**
         * Profile of one staff member, kept apart from the show and the comments. Its staffid is
         * not tied to ShowBean.staffId or to a comment entry's STAFFID, so the three may disagree.
         */
        public static class CraftsmanInfoBean {

            /**
             * Spelled with a lower-case i, so its accessors are getStaffid and setStaffid.
             */
            private int staffid;
            private String staffNickName;
            private String staffIcon;
            /**
             * A String, so no arithmetic or numeric checks happen here; a reader needing a number
             * must parse it and handle failure.
             */
            private String monthReceipt;
            private String storeCity;
            /**
             * A plain int with no range enforced, set on its own rather than from the comment star
             * fields.
             */
            private int star;
            /**
             * Set independently of any image list or show count; nothing here keeps it in step
             * with the images a caller holds.
             */
            private int showNumber;
            private String rankName;
            /**
             * rankName and workingTime are stored as given Strings, with no parsing of time or
             * rank.
             */
            private String workingTime;

            public int getStaffid() {
                return staffid;
            }

            public void setStaffid(int staffid) {
                this.staffid = staffid;
            }

            public String getStaffNickName() {
                return staffNickName;
            }

            public void setStaffNickName(String staffNickName) {
                this.staffNickName = staffNickName;
            }

            public String getStaffIcon() {
                return staffIcon;
            }

            public void setStaffIcon(String staffIcon) {
                this.staffIcon = staffIcon;
            }

            public String getMonthReceipt() {
                return monthReceipt;
            }

            public void setMonthReceipt(String monthReceipt) {
                this.monthReceipt = monthReceipt;
            }

            public String getStoreCity() {
                return storeCity;
            }

            public void setStoreCity(String storeCity) {
                this.storeCity = storeCity;
            }

            public int getStar() {
                return star;
            }

            public void setStar(int star) {
                this.star = star;
            }

            public int getShowNumber() {
                return showNumber;
            }

            public void setShowNumber(int showNumber) {
                this.showNumber = showNumber;
            }

            public String getRankName() {
                return rankName;
            }

            public void setRankName(String rankName) {
                this.rankName = rankName;
            }

            public String getWorkingTime() {
                return workingTime;
            }

            public void setWorkingTime(String workingTime) {
                this.workingTime = workingTime;
            }
        }
    }
}
