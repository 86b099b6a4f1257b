/*
 * Turns a raw server response into typed beans: analysisData picks a bean class from the PortID
 * and hands the text to CommonInPacket. Most ports go through analysisListTwo; the two ports of
 * the first case, register and friend search go through analysisData. Many ports share one bean;
 * for example, several order searches all yield OrderInfoAttr lists. The forgot-password port
 * yields a bare Object without reading the response, and any PortID without a case yields null, so
 * callers get a parsed result, that placeholder, or null, and cast by port.
 */
package com.obtafen.base;

import com.belvelio.model.PriceListImage;
import com.obtafen.bean.local.purchase.PurchaseOrderAttr;
import com.obtafen.bean.request.billing.CreateUploadWorkOrderAssitantAttr;
import com.obtafen.bean.response.BaseLoreInfo;
import com.obtafen.bean.response.CompanyAttr;
import com.obtafen.bean.response.MessagesAllIcon;
import com.obtafen.bean.response.SearchFriendShares;
import com.obtafen.bean.response.StaffInfo;
import com.obtafen.bean.response.StaffTime;
import com.belvelio.bean.UploadFileAttr;
import com.obtafen.bean.response.UserAddressAttr;
import com.obtafen.bean.response.actievement.ActievementAttr;
import com.obtafen.bean.response.billingorder.BillingOrderListAttr;
import com.obtafen.bean.response.cart.ShoppingAttr;
import com.obtafen.bean.response.commissin.CommissinCompanyProporListAttr;
import com.obtafen.bean.response.commissin.CommissinCountInfoAttr;
import com.obtafen.bean.response.commissin.CommissinProductLableAttr;
import com.obtafen.bean.response.commissin.CommissinStaffListAttr;
import com.obtafen.bean.response.commissin.CommissinStaffListLabelAttr;
import com.obtafen.bean.response.friend.CreateFriend_Inif;
import com.obtafen.bean.response.friend.CrowdAttr;
import com.obtafen.bean.response.home.UserStyleAttr;
import com.obtafen.bean.response.home.UserStyleEditAttr;
import com.obtafen.bean.response.home.appointment.HomeAppointAttr;
import com.obtafen.bean.response.home.billingorder.BillingOrderAttr;
import com.obtafen.bean.response.home.billingorder.selectdiscount.DiscountAttr;
import com.obtafen.bean.response.home.billingorder.selectdiscount.VipcardAttr;
import com.obtafen.bean.response.home.comment.UserCommentAttr;
import com.obtafen.bean.response.home.purchase.PurchaseCartAttr;
import com.obtafen.bean.response.home.purchase.PurchaseProductAttr;
import com.obtafen.bean.response.home.wallet.BankAttr;
import com.obtafen.bean.response.home.wallet.IncomeHistoryAttr;
import com.obtafen.bean.response.home.wallet.TransferHistoryAttr;
import com.obtafen.bean.response.label.LabelResponseAttr;
import com.obtafen.bean.response.report.TotalActievementAttr;
import com.obtafen.bean.response.stafflist.LabelAreas;
import com.obtafen.library.attr.account.StaffAttr;
import com.obtafen.bean.response.store.StaffMoveAttr;
import com.obtafen.bean.response.store.StoreAttr;
import com.obtafen.bean.response.update.UpdateVersionAttr;
import com.obtafen.bean.response.user.StaffInfoAttr;
import com.obtafen.bean.response.user.User;
import com.obtafen.library.attr.Product;
import com.obtafen.library.attr.account.UserAttr;
import com.obtafen.library.attr.friend.ContactsAttr;
import com.obtafen.library.attr.message.SystemMessageAttr;
import com.belvelio.bean.OrderInfoAttr;
import com.obtafen.library.attr.work.WorkInfoAttr;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.jsonattr.CommonInPacket;
import com.obtafen.popwindow.chooseadd.city.Province;

public class BasePacket {
	
	/**
	 * Created on the first call and then reused; the parsing below calls CommonInPacket's static
	 * methods by class name.
	 */
	static CommonInPacket packet = null;
	
	@SuppressWarnings({ "rawtypes", })
	public static Object analysisData(String tempResponse, PortID portID) {
		Object o = null;
		if (packet == null) {
			packet = new CommonInPacket();
		}
		// A null portID makes this enum switch throw NullPointerException before any parsing.
		switch (portID) {
		/**************登陆************************************************************************************************/
		case HAYAPP_XTSF_ACCOUNT_LOGIN_PORTID:// 请求登陆
		case HAYAPP_USERUPDATEPROFILE_PORTID:// 登陆成功
			// These two ports parse a single UserAttr object, not a list; the device-id login
			// further down reads UserAttr with analysisListTwo instead.
			o = CommonInPacket.analysisData(tempResponse, UserAttr.class);
			break;
		case HAYAPP_FORGET_PSWD_PORTID:// 忘记密码
			// tempResponse is not parsed here; the new Object only gives callers a non-null result
			// for this port.
			o = new Object();
			break;
		case HAYAPP_REGISTER_PORTID:// 注册
			o = CommonInPacket.analysisData(tempResponse, User.class);
			break;
		case HAYAPP_PRICE_LIST_PORTID:// 获得优惠折扣
			// From here on, most ports go through analysisListTwo with the bean class as the
			// element type.
			o = CommonInPacket.analysisListTwo(tempResponse, PriceListImage.class);
			break;
		case HAYAPP_QUERY_SHOPPING_PORTID:// 获得优惠活动商品列表
			o = CommonInPacket.analysisListTwo(tempResponse, Product.class);
			break;
		case HAYAPP_STAFFDETAIL_PORTID:// 获得打穿我穿更多推荐列表
			o = CommonInPacket.analysisListTwo(tempResponse, UserStyleAttr.class);
			break;
		case HAYAPP_DTWW_COMMENT_SEARCH_PORTID:// 搜索服务评论列表
			o = CommonInPacket.analysisListTwo(tempResponse, UserCommentAttr.class);
			break;
		case HAYAPP_SEARCH_FRIEND_PORTID:// 搜索好友
			// Friend search expects one CreateFriend_Inif object rather than a list.
			o = CommonInPacket.analysisData(tempResponse, CreateFriend_Inif.class);
			break;
		case HAYAPP_FINDSTORE_PORTID:// 搜索发型店
			// StoreAttr is also the target of several other store ports further down, so a change
			// to that bean affects all of them.
			o = CommonInPacket.analysisListTwo(tempResponse, StoreAttr.class);
			break;
		case HAYAPP_AREAS_PORTID:// 省市
			o = CommonInPacket.analysisListTwo(tempResponse, Province.class);
			break;
		case HAYAPP_FINDSHOWSBYSTAFF_PORTID:// 成员秀
		case HAYAPP_DTWW_SHOW_STAFF_PORTID:// 服务成员展示
			// Two show ports share WorkInfoAttr here, as do the store show ports further down.
			o = CommonInPacket.analysisListTwo(tempResponse, WorkInfoAttr.class);
			break;
		case HAYAPP_REPORT_PORTID:// 获得排行榜
			o = CommonInPacket.analysisListTwo(tempResponse, ActievementAttr.class);
			break;
		case HAYAPP_GETGROUPSBYUSER_PORTID:// 获得群列表
		case HAYAPP_CREATEGROUP_PORTID:// 获得创建群
		case HAYAPP_FINDGROUPBYID_PORTID:// 获得群信息列表
			// Group list, group creation and group lookup all yield CrowdAttr lists.
			o = CommonInPacket.analysisListTwo(tempResponse, CrowdAttr.class);
			break;
		case HAYAPP_SEARCHFRIENDSHARES_PORTID:// 搜索好友分享
			o = CommonInPacket.analysisListTwo(tempResponse, SearchFriendShares.class);
			break;
		case HAYAPP_UPDATEREWARD_PORTID:// 编辑秀
			o = CommonInPacket.analysisListTwo(tempResponse, UserStyleEditAttr.class);
			break;
		case HAYAPP_FINDSTAFFSBYADMIN_PORTID:// 查询admin成员列表
			o = CommonInPacket.analysisListTwo(tempResponse, StaffInfoAttr.class);
			break;
		case HAYAPP_FINDORDERBYID_PORTID:// 查找用户订单
			// OrderInfoAttr, the bean the order list adapter binds, is the result here, for the
			// user order port, and for the order search and order detail groups below.
			o = CommonInPacket.analysisListTwo(tempResponse, OrderInfoAttr.class);
			break;
		case HAYAPP_FINDSTAFFBY_PORTID:// 获得用户店铺详情
			o = CommonInPacket.analysisListTwo(tempResponse, StaffInfo.class);
			break;
		case HAYAPP_FINDTIMEBYSTAFF_PORTID:// 获得用户时间预约
			o = CommonInPacket.analysisListTwo(tempResponse, StaffTime.class);
			break;
		case HAYAPP_XTSF_STORE_PORTID:// 搜索公司相关店铺
			o = CommonInPacket.analysisListTwo(tempResponse, StoreAttr.class);
			break;
		case HAYAPP_DTWW_SHOW_SCHOOL_PORTID:// 得到学校列表
			o = CommonInPacket.analysisListTwo(tempResponse, BaseLoreInfo.class);
			break;
		// This cart port uses ShoppingAttr, while the goods cart port further down uses
		// PurchaseCartAttr.
		case HAYAPP_GETCART_PORTID:
			o = CommonInPacket.analysisListTwo(tempResponse, ShoppingAttr.class);
			break;
		case HAYAPP_USERORDER_PORTID:// 用户查询店铺商品订单
			o = CommonInPacket.analysisListTwo(tempResponse, OrderInfoAttr.class);
			break;
		case HAYAPP_FINDSTOREBYMANAGER_PORTID:
			o = CommonInPacket.analysisListTwo(tempResponse, StoreAttr.class);
			break;
		case HAYAPP_FINDJOBHOP_PORTID:
			o = CommonInPacket.analysisListTwo(tempResponse, StaffMoveAttr.class);
			break;
		case HAYAPP_GETUSER_PORTID:
			o = CommonInPacket.analysisListTwo(tempResponse, User.class);
			break;
		case HAYAPP_COMPANYRANKBASE_PORTID:
			o = CommonInPacket.analysisListTwo(tempResponse, LabelResponseAttr.class);
			break;
		case HAYAPP_CARDINFOFINDCARDBYCARDNUM_PORTID://通过卡编号查询优惠卡
			// Card lookup by number gives DiscountAttr, while the two card ports just below give
			// VipcardAttr.
			o = CommonInPacket.analysisListTwo(tempResponse, DiscountAttr.class);
			 break;
		case HAYAPP_DTWW_ORDER_GOODS_ORDER_PORTID:// 产品下单
			o = CommonInPacket.analysisListTwo(tempResponse, BillingOrderAttr.class);
			break;
		case HAYAPP_CARDFINDCARDUSED_PORTID:// 查找用户优惠卡
		case HAYAPP_FINDCARDBYNUM_PORTID:// 通过名称和公司id查找优惠卡
			o = CommonInPacket.analysisListTwo(tempResponse, VipcardAttr.class);
			break;
		case HAYAPP_GETVERSION_PORTID:// 获得最新版本信息
			// Version info comes back as a list of UpdateVersionAttr, not a single object.
			o = CommonInPacket.analysisListTwo(tempResponse, UpdateVersionAttr.class);
			break;
		case HAYAPP_FINDSHOWBYSTORE_PORTID:// 获得店铺秀列表
			o = CommonInPacket.analysisListTwo(tempResponse, WorkInfoAttr.class);
			break;
		case HAYAPP_FINDSTAFFSBYSTORE_PORTID:// 获得发型店成员列表
			o = CommonInPacket.analysisListTwo(tempResponse, StaffInfo.class);
			break;
		case HAYAPP_FINDMESSAGESALLBYUSERICO_PORTID:// 获得消息列表
			o = CommonInPacket.analysisListTwo(tempResponse, MessagesAllIcon.class);
			break;
		case HAYAPP_PRODUCTSTOREPRODUCTRANK_PORTID:// 获得公司提成产品列表
			o = CommonInPacket.analysisListTwo(tempResponse, CommissinProductLableAttr.class);
			break;
		case HAYAPP_COMMISIONSTORE_PORTID:// 获得公司提成比率
			o = CommonInPacket.analysisListTwo(tempResponse, CommissinCompanyProporListAttr.class);
			break;
		case HAYAPP_COMPANYRANKSTORE_PORTID:// 获得公司提成员工级别信息
			o = CommonInPacket.analysisListTwo(tempResponse, CommissinStaffListLabelAttr.class);
			break;
		case HAYAPP_STAFFCOMPANYRANK_PORTID:// 获得员工提成列表
			o = CommonInPacket.analysisListTwo(tempResponse, CommissinStaffListAttr.class);
			break;
		case HAYAPP_FINDMESSAGESSYSTEM_PORTID:// 获得系统消息
			o = CommonInPacket.analysisListTwo(tempResponse, SystemMessageAttr.class);
			break;
		case HAYAPP_AREAS_DISTRICT_PORTID:// 服务所有地区
		case HAYAPP_DTWW_BRAND_BRANDS_PORTID:// 根据地址获得品牌信息
			// Area and brand queries both parse into LabelAreas.
			o = CommonInPacket.analysisListTwo(tempResponse, LabelAreas.class);
			break;
		case HAYAPP_ACCOUNT_STAFF_NEAR_PORTID:// 附近的店铺
		case HAYAPP_ACCOUNT_STAFF_SCREENING_PORTID://附近的店铺(新接口)
			// The staff list's StaffAttr, com.obtafen.library.attr.account.StaffAttr (imported).
			o = CommonInPacket.analysisListTwo(tempResponse, StaffAttr.class);
			break;
		case HAYAPP_ACCOUNT_STAFF_STORE_PORTID:// 获得商户服务人员列表
			// Written with the full package name, but it is the same class as the imported
			// StaffAttr, so these ports parse exactly like the nearby ones.
			o = CommonInPacket.analysisListTwo(tempResponse, com.obtafen.library.attr.account.StaffAttr.class);
			break;
		case HAYAPP_DTWW_SHOW_STORE_PORTID:// 店铺秀展示
			o = CommonInPacket.analysisListTwo(tempResponse, WorkInfoAttr.class);
			break;
		case HAYAPP_UPLOAD_FILE_PORTID:
			// Upload results are parsed as a list of UploadFileAttr.
			o = CommonInPacket.analysisListTwo(tempResponse, UploadFileAttr.class);
			break;
		case HAYAPP_ACCOUNT_STAFF_DETAIL_PORTID:// 服务详情
			o = CommonInPacket.analysisListTwo(tempResponse, com.obtafen.library.attr.account.StaffAttr.class);
			break;
		case HAYAPP_ADDRESSUPDATEMONDIFY_PORTID://更新地址
		case HAYAPP_DTWW_ADDRESS_USER_PORTID:// 添加地址
			o = CommonInPacket.analysisListTwo(tempResponse, UserAddressAttr.class);
			break;
		case HAYAPP_XTSF_ORDER_STATUS_SEARCH_PORTID://通过搜索
		case HAYAPP_DTWW_ORDER_SEARCH_PORTID:// 通过店铺或员工模糊搜索订单列表
		case HAYAPP_XTSF_ORDER_STORE_SEARCH_PORTID://通过店铺或员工模糊搜索
			o = CommonInPacket.analysisListTwo(tempResponse, OrderInfoAttr.class);
			break;
		case HAYAPP_DTWW_PRODUCT_STAFF_PORTID:// 获得服务人员所有产品列表
			o = CommonInPacket.analysisListTwo(tempResponse, Product.class);
			break;
		case HAYAPP_XTSF_COMPANY_ALL_MANAGER_PORTID:// 查找admin所有公司
			o = CommonInPacket.analysisListTwo(tempResponse, CompanyAttr.class);
			break;
		case HAYAPP_XTSF_STORE_COMPANY_PORTID:// 获得公司下店铺列表
		case HAYAPP_XTSF_STORE_MANAGER_COMPANY_PORTID:// 获得公司下的店铺列表
			o = CommonInPacket.analysisListTwo(tempResponse, StoreAttr.class);
			break;
		case HAYAPP_COMMENT_PORTID:// 评论搜索
			o = CommonInPacket.analysisListTwo(tempResponse, UserCommentAttr.class);
			break;
		case HAYAPP_REPORT_LEVEL_REPORT_PORTID://根据排行id查找排行榜
		case HAYAPP_REPORT_STORE_REPORT_PORTID:// 在店铺中搜索店铺排行信息
		case HAYAPP_REPORT_COMPANY_REPORT_PORTID:// 在公司中搜索店铺排行榜
			// Three ranking queries share TotalActievementAttr, while the plain ranking port above
			// uses ActievementAttr.
			o = CommonInPacket.analysisListTwo(tempResponse, TotalActievementAttr.class);
			break;
		case HAYAPP_STAFFINFO_NAME_LIKE_PORTID://模糊搜索
			o = CommonInPacket.analysisListTwo(tempResponse, com.obtafen.library.attr.account.StaffAttr.class);
			break;
		case HAYAPP_STAFFINFO_DETAIL_PORTID://服务人员详情
		case HAYAPP_STAFFINFO_CLOCKIN_PORTID://打卡人员信息
		case HAYAPP_STAFFINFO_LOGOUT_PORTID://退出登录
			o = CommonInPacket.analysisListTwo(tempResponse, com.obtafen.library.attr.account.StaffAttr.class);
			break;
		case HAYAPP_XTSF_ACCOUNT_DEVICEID_PORTID:// 接口提交设备号登陆
			// Device-id login yields a list of UserAttr, unlike the single UserAttr of the login
			// case at the top.
			o = CommonInPacket.analysisListTwo(tempResponse, UserAttr.class);
			break;
		//查询转账历史
		case HAYAPP_TRANSFER_PERFORMANCE_LOGS_PORTID:// 查询账户流水明细
			// Its Chinese label matches the transfer-log port below, yet this port parses
			// IncomeHistoryAttr and that one TransferHistoryAttr; the profit-log port also uses
			// IncomeHistoryAttr.
			o = CommonInPacket.analysisListTwo(tempResponse, IncomeHistoryAttr.class);
			break;
		//查询银行信息
		case HAYAPP_AREAS_BANK_BRAND_PORTID:// 获取银行信息(仅获取父类操作)
		case HAYAPP_AREAS_BANK_CHILD_PORTID:// 获取所有银行信息(支行)
			// Parent bank brands and child branches both come back as BankAttr lists.
			o = CommonInPacket.analysisListTwo(tempResponse, BankAttr.class);
			break;
		//获得店铺信息用于店铺详情
		case HAYAPP_FINDSTORE_STOREID_PORTID:
			o = CommonInPacket.analysisListTwo(tempResponse, StoreAttr.class);
			break;
		//===============================物品==================================================================
		
		case HAYAPP_SCGOODS_PRODUCT_ALL_PORTID://获得所有产品信息
		case HAYAPP_SCGOODS_PRODUCT_FINDID_PORTID://产品查找
			// Listing all goods and finding one product both yield PurchaseProductAttr lists.
			o = CommonInPacket.analysisListTwo(tempResponse, PurchaseProductAttr.class);
			break;
		
		case HAYAPP_SCGOODS_PRODUCT_GETCART_PORTID ://// 查询用户购物车所有信息
			o = CommonInPacket.analysisListTwo(tempResponse, PurchaseCartAttr.class);
			break;
		// 历史订单查询
		case HAYAPP_WEB_SCORDER_HISTORY_ORDER_PORTID:
			// History orders parse into PurchaseOrderAttr, not OrderInfoAttr.
			o = CommonInPacket.analysisListTwo(tempResponse, PurchaseOrderAttr.class);
			break;
		//===========钱包信息=============================================
		//查询转账历史
		case HAYAPP_TRANSFER_ACCOUNT_LOGS_PORTID:// 查询账户流水明细
			o = CommonInPacket.analysisListTwo(tempResponse, TransferHistoryAttr.class);
			break;
		case HAYAPP_TRANSFER_PROFIT_LOGS_PORTID:// 查询服务员提成流水明细
			o = CommonInPacket.analysisListTwo(tempResponse, IncomeHistoryAttr.class);
			break;
		//========================================================
		//获得服务员本月提成
			case HAYAPP_XTSF_BONUS_STAFF_PORTID:
				// The staff bonus count is read as a list of CommissinCountInfoAttr.
				o = CommonInPacket.analysisListTwo(tempResponse, CommissinCountInfoAttr.class);
				break;
			case HAYAPP_GETFRIENDS_PORTID:
				o = CommonInPacket.analysisListTwo(tempResponse, ContactsAttr.class);
				break;
			case DTWW_APPORDER_GETUSERDETAIL:
				o = CommonInPacket.analysisListTwo(tempResponse, BillingOrderListAttr.class);
				break;
				
                //获取助理列表
			case HAYAPP_STAFFINFO_AIDE_PORTID:// 获取助理列表
				o = CommonInPacket.analysisListTwo(tempResponse, CreateUploadWorkOrderAssitantAttr.class);
				break;
			case HAYAPP_DTWW_APPORDER_GETORDERDETAIL_PORTID:// 获取订单详情
			case HAYAPP_XTSF_ORDERCOMPLETESERVER_PORTID://验证客户 
			case HAYAPP_DTWW_APPORDER_CHANGEUSERORDER_PORTID://接单
				// Order detail, customer verification and order taking all return OrderInfoAttr
				// lists, the same bean as the order searches above.
				o = CommonInPacket.analysisListTwo(tempResponse, OrderInfoAttr.class);
				break;
		    //获取预约订单
			case HAYAPP_ACCOUNT_STAFF_FINDSERVERORDER_PORTID:// 获取当前服务人员所有服务订单
				// Appointment orders parse into HomeAppointAttr, separate from OrderInfoAttr.
				o = CommonInPacket.analysisListTwo(tempResponse, HomeAppointAttr.class);
				break;
		// Ports with no case fall here, skip parsing and leave o null.
		default:
			break;
		}
		// The result type depends on portID, so callers cast it according to the port they
		// requested.
		return o;
	}
}
