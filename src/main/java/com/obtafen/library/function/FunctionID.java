package com.obtafen.library.function;

/**
 * Constants carry no explicit codes, so ordinal() and compareTo() follow declaration order. If any
 * code stores or compares ordinals, inserting or moving a constant shifts every later value.
 * Append new constants instead.
 */
public enum FunctionID {
    //我的工作
    FUNCTION_MYWORK_ID,
    //发布
    FUNCTION_PUBLISH_ID,
    //预约单
    FUNCTION_PRICELIST_ID,
    //美店,
    FUNCTION_MYSTYLE_ID,
    /**
     * Declared without a label. Its meaning comes only from the code that switches on it, and its
     * position counts as much as any other constant's.
     */
    FUNCTION_COUPON_LAYOUT_ID,
    //开卡
    FUNCTION_CREATEORDER_ID,
    //员工管理
    FUNCTION_STOREMANAGER_ID,
    //我的业绩
    FUNCTION_MYACTIEVEMENT_ID,
    //老板客户
    FUNCTION_CUSRELATIONMANAGER_ID,
    //我的创业
    FUNCATION_STAFFMANAGER_ID,
    //测试
    FUNCATION_TEST_ID,
    //请假
    FUNCATION_ASKLEAVE_ID,
    //排班计划单
    FUNCATION_ARRANGEORDERLIST_ID,
    //商品入店
    FUNCATION_COUNTINSTORE_ID,
    //统计佣金
    FUNCATION_COMMISSIN_COUNT_ID,
    //商家账户
    FUNCTION_COMMONSTORE_ACCOUNT_ID,
    //发起采购
    FUNCTION_CREATE_PURCHASE_ID,
    //采购历史
    FUNCTION_PURCHASE_HISTORY_ID,
    //采购单列表
    FUNCTION_PURCHASE_LIST_ID,
    //员工采购
    FUNCTION_STAFF_PURCHASE_ID,
    //员工邀请
    FUNCTION_INVATE_ID,
    //区域业绩
    FUNCTION_ZONEYEJI_ID,
    //分类业绩
    FUNCTION_FENLEIYEJI_ID,
    //总会员数
    FUNCTION_ZONGHUIYUANSHU_ID,
    //总员工数
    FUNCTION_ZONGYUANGONGSHU_ID,
    //数据查询
    FUNCTION_SHUJUCHAXUN_ID,
    //商品业绩
    FUNCTION_PRODUCT_ACTIEVEMENT_ID,
    //签到
    FUNCTION_SININ_ID,
    //上传照片
    FUNCTION_UPLOAD_PHOTO_ID,
    //发起开单
    FUNCTION_BIINGORDER_ID,
    //配置档案
    FUNCATION_WORKSLIST_ID,
    //人气
    FUNCATION_POPULAR_ID,
    //打卡
    FUNCATION_LORELIST_ID,
    //优选
    FUNCATION_STORELIST_ID,
    //购物
    FUNCATION_SHOPPING_ID,
    //订单
    FUNCATION_ORDERLIST_ID,
    //我的门店
    FUNCATION_STORESMANAGER_ID,
    //我的钱包
    FUNCATION_WALLET_ID,
    //我的收藏
    FUNCATION_MYWORKA_ID,
    //我的会员卡
    FUNCATION_VIPCARDA_ID,
    //购物车
    FUNCATION_SHOPPINGCART_ID,
    //离店
    FUNCATION_LEAVESTORE_ID,
    //加店
    FUNCATION_ADDVSTORE_ID,
    //评价
    FUNCATION_JOINWEA_ID,
    /**
     * Also declared without a label. Keep it in place for the same ordinal reason.
     */
    FUNCATION_COLLECT_ID,
    //全部
    FUNCATION_ALL_ID,
    //本周
    FUNCATION_THISWEEK_ID,
    //本月
    FUNCATION_THISMONTH_ID,
    //三个月
    FUNCATION_THREEMONTH_ID,
    //福邮
    FUNCATION_FAYOU_ID,
    //福邮圈
    FUNCATION_FAYOUQUAN_ID,
    //我的卡包
    FUNCATION_CARD_ID,
    //创业管理
    FUNCATION_CROWMANAGER_ID,
    //我的分享
    FUNCATION_CROWSHARE_ID,
    //所有员工
    FUNCATION_CROWALLPEOPLEMANAGER_ID,
    //加好友
    FUNCATION_MESSAGE_ADDFRIEND_ID,
    //发布
    FUNCATION_MESSAGE_PUBISH_ID,
    //建群
    FUNCATION_MESSAGE_CREATEQUN_ID,
    //扫一扫
    FUNCATION_MESSAGE_SCANCODE_ID,

    /**
     * =====门店标签====
     */
    //综合
    FUNCATION_LABEL_STORE_TYPE_ABBLITYY_ID,
    //品牌
    FUNCATION_LABEL_STORE_TYPE_BRAND_ID,
    //附近
    FUNCATION_LABEL_STORE_TYPE_NEAR_ID,

    /**
     * ====作品标签===
     */
    //默认
    FUNCATION_LABEL_WORK_TYPE_TACITLY_ID,
    //人气
    FUNCATION_LABEL_WORK_TYPE_POPULAR_ID,
    //价格排序
    FUNCATION_LABEL_WORK_TYPE_PRICE_SQUE_ID,

    /***
     * ===评论标签====
     * */
    //全部
    FUNCATION_LABEL_COMMENT_TYPE_ALL_ID,
    //好评
    FUNCATION_LABEL_COMMENT_TYPE_GOOD_ID,
    //中评
    FUNCATION_LABEL_COMMENT_TYPE_CENTER_ID,
    //差评
    FUNCATION_LABEL_COMMENT_TYPE_DIFFENT_ID,

    /***
     * =====门店数据标签====
     */
    //日
    FUNCATION_LABEL_STORECOUNT_TYPE_TYPE_ID,
    //排名
    FUNCATION_LABEL_STORECOUNT_TYPE_RANK_ID,
    //占比
    FUNCATION_LABEL_STORECOUNT_TYPE_COUNT_ID,
    //周期
    FUNCATION_LABEL_STORECOUNT_TYPE_CYCLE_ID,

    /******
     * =====订单服务====
     **/
    //待完成
    FUNCATION_LABEL_SERVICEORDER_TYPE_STAYFINISH_ID,
    //未付款
    FUNCATION_LABEL_SERVICEORDER_TYPE_UNPAY_ID,
    //已完成
    FUNCATION_LABEL_SERVICEORDER_TYPE_FINISH_ID,
    //已评论
    FUNCATION_LABEL_SERVICEORDER_TYPE_COMMENTED_ID,

    /******
     * =====订单购物====
     **/
    //全部
    FUNCATION_LABEL_SHOPPINGORDER_TYPE_ALL_ID,
    //待付款
    FUNCATION_LABEL_SHOPPINGORDER_TYPE_PAY_ID,
    //待发货
    FUNCATION_LABEL_SHOPPINGORDER_TYPE_HAND_ID,
    //待确认
    FUNCATION_LABEL_SHOPPINGORDER_TYPE_CONFIRM_ID,
    //待评论
    FUNCATION_LABEL_SHOPPINGORDER_TYPE_COMMONT_ID,
    //已完成
    FUNCATION_LABEL_SHOPPINGORDER_TYPE_FINISH_ID,

    /******
     * =====发布消息====
     **/
    //消息
    FUNCATION_LABEL_MSG_TYPE_MESSAGE_ID,
    //好友
    FUNCATION_LABEL_MSG_TYPE_FRIENDS_ID,
    //优惠
    FUNCATION_LABEL_MSG_TYPE_DISCONT_ID,

    /***
     * =====订单模块====
     */
    //购物
    FUNCATION_LABEL_ORDER_TYPE_SHOPPING_ID,
    //服务
    FUNCATION_LABEL_ORDER_TYPE_SERVICE_ID,

    /****=====数据查询标签===***/
    //全部
    FUNCATION_LABEL_STORECOUNT_TYPE_ALL_ID,
    //美容
    FUNCATION_LABEL_STORECOUNT_TYPE_FACIAL_ID,
    //美发
    FUNCATION_LABEL_STORECOUNT_TYPE_HAIR_ID,
    /****=====数据查询作品|员工标签===***/
    //作品
    FUNCATION_LABEL_WORKS_TYPE_WORK_ID,
    //员工
    FUNCATION_LABEL_WORKS_TYPE_STAFF_ID,
    /****=====数据查询====***/
    //员工查询年业绩
    FUNCATION_LABEL_STAFF_TYPE_APPOINTMENT_YEAR_ID,
    //员工查询月业绩
    FUNCATION_LABEL_STAFF_TYPE_APPOINTMENT_MONTH_ID,
    //员工查询周业绩
    FUNCATION_LABEL_STAFF_TYPE_APPOINTMENT_WEEK_ID,
    //员工查询年预约
    FUNCATION_LABEL_STAFF_TYPE_APPOINTREPOR_YEAR_ID,
    //员工查询月预约
    FUNCATION_LABEL_STAFF_TYPE_APPOINTREPOR_MONTH_ID,
    //员工查询周预约
    FUNCATION_LABEL_STAFF_TYPE_APPOINTREPOR_WEEK_ID,
    //品牌
    FUNCATION_LABEL_COMMISSIN_MANAGE_PINPAI_ID,
    //公司
    FUNCATION_LABEL_COMMISSIN_MANAGE_GONGSI_ID,
    //城市
    FUNCATION_LABEL_COMMISSIN_MANAGE_CHENSHI_ID,
    //地区
    FUNCATION_LABEL_COMMISSIN_MANAGE_DIQU_ID,
    //商家等级标签;
    FUNCATION_LABEL_COMPANYRANK_ID,
    //商品类型标签;
    FUNCATION_LABEL_PRODUCTTYPE_ID,
    //开单选择产品的分类标签;
    FUNCATION_LABEL_BILLINGORDER_SELECT_PRODUCT_FENLEI_ID,
    //开单选择产品的品牌标签;
    FUNCATION_LABEL_BILLINGORDER_SELECT_PRODUCT_BRAND_ID,
    //开单选择产品的综合标签;
    FUNCATION_LABEL_BILLINGORDER_SELECT_PRODUCT_ZONGHE_ID;
}
