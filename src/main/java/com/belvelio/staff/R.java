package com.belvelio.staff;

public final class R {
	public static final class id {
		public static final int about = 0x7f080010;
		public static final int agreementLeftText = 0x7f080050;
		public static final int areaCheckBox = 0x7f080061;
		public static final int back = 0x7f080067;
		public static final int back_layout = 0x7f08006a;
		public static final int bill = 0x7f080075;
		public static final int bottomLayout = 0x7f080081;
		public static final int brandCheckBox = 0x7f080085;
		public static final int brandTitleLayout = 0x7f080087;
		public static final int btn = 0x7f080088;
		public static final int cacheSize = 0x7f080093;
		public static final int cancel = 0x7f080094;
		public static final int cardNumber = 0x7f08009a;
		public static final int cash = 0x7f08009d;
		public static final int cashPerformance = 0x7f08009e;
		public static final int cashPerformanceValue = 0x7f0800a0;
		public static final int checkVersion = 0x7f0800aa;
		public static final int checkbox1 = 0x7f0800ac;
		public static final int checkbox2 = 0x7f0800ad;
		public static final int clearCache = 0x7f0800b2;
		public static final int comment = 0x7f0800b9;
		public static final int commentRecyclerView = 0x7f0800bb;
		public static final int commentRefreshRecyclerView = 0x7f0800bc;
		public static final int companyCheckBox = 0x7f0800c0;
		public static final int companyName = 0x7f0800c2;
		public static final int content = 0x7f0800ca;
		public static final int content1 = 0x7f0800cb;
		public static final int content2 = 0x7f0800cc;
		public static final int couponsValue = 0x7f0800d1;
		public static final int customerName = 0x7f0800d6;
		public static final int dateLayout = 0x7f0800da;
		public static final int dateTv = 0x7f0800db;
		public static final int deduct = 0x7f0800df;
		public static final int delete = 0x7f0800e4;
		public static final int edit = 0x7f080100;
		public static final int editText = 0x7f080101;
		public static final int errorMsg = 0x7f080108;
		public static final int etPassword = 0x7f08010b;
		public static final int etPhoneNumber = 0x7f08010c;
		public static final int evaluationDateTitle = 0x7f080111;
		public static final int exit = 0x7f080113;
		public static final int eyeIcon = 0x7f080117;
		public static final int feedback = 0x7f080118;
		public static final int filter = 0x7f08011e;
		public static final int getVerificationCodeView = 0x7f080133;
		public static final int group = 0x7f080138;
		public static final int head = 0x7f08013d;
		public static final int horizontalRecyclerView = 0x7f080142;
		public static final int icon = 0x7f080144;
		public static final int img = 0x7f08014e;
		public static final int introduce = 0x7f08015d;
		public static final int ivBack = 0x7f080164;
		public static final int jlqdValue = 0x7f080169;
		public static final int kdshjValue = 0x7f08016d;
		public static final int kdtjsValue = 0x7f08016f;
		public static final int kksValue = 0x7f080171;
		public static final int kydczValue = 0x7f080173;
		public static final int kydhjValue = 0x7f080174;
		public static final int kydjeValue = 0x7f080176;
		public static final int kydtkValue = 0x7f080178;
		public static final int land = 0x7f08017a;
		public static final int layout = 0x7f08017c;
		public static final int leftCheckBoxLayout = 0x7f08017f;
		public static final int loginBtn = 0x7f080196;
		public static final int myIncome = 0x7f0801ba;
		public static final int myQrCodeLayout = 0x7f0801bc;
		public static final int mySmartRefreshLayout = 0x7f0801bd;
		public static final int myWorks = 0x7f0801be;
		public static final int nestedScrollView = 0x7f0801c4;
		public static final int nickname = 0x7f0801c7;
		public static final int nicknameLayout = 0x7f0801c8;
		public static final int noMore = 0x7f0801cc;
		public static final int noWorksTip = 0x7f0801ce;
		public static final int noteValue = 0x7f0801d1;
		public static final int number = 0x7f0801d9;
		public static final int orderTimeValue = 0x7f0801e7;
		public static final int originalCost = 0x7f0801e9;
		public static final int payTypeValue = 0x7f0801f9;
		public static final int perfLayout = 0x7f0801fb;
		public static final int performance = 0x7f0801fc;
		public static final int performanceHead = 0x7f0801ff;
		public static final int performanceValue = 0x7f080202;
		public static final int placeLayout = 0x7f08020c;
		public static final int progressBar = 0x7f080214;
		public static final int project = 0x7f080219;
		public static final int projectLayout = 0x7f08021b;
		public static final int publishView = 0x7f080225;
		public static final int qrCode = 0x7f080229;
		public static final int radioGroup = 0x7f08022b;
		public static final int rankName = 0x7f08022f;
		public static final int rb1 = 0x7f080232;
		public static final int rb2 = 0x7f080233;
		public static final int rbHome = 0x7f080237;
		public static final int rbShow = 0x7f08023c;
		public static final int rbThisMonth = 0x7f08023d;
		public static final int rbToday = 0x7f08023e;
		public static final int realCost = 0x7f08023f;
		public static final int recyclerMyOrder = 0x7f080241;
		public static final int recyclerView = 0x7f080242;
		public static final int recyclerViewAllOfficeApplication = 0x7f080245;
		public static final int recyclerViewOrderItem = 0x7f080247;
		public static final int recyclerViewWaitToDo = 0x7f080249;
		public static final int refreshLayout = 0x7f08024b;
		public static final int refreshcommentTip = 0x7f08024c;
		public static final int resetPwdBtn = 0x7f080258;
		public static final int retrievePassword = 0x7f08025a;
		public static final int revenueHeading = 0x7f08025b;
		public static final int rightArrow = 0x7f080261;
		public static final int rightCheckBoxLayout = 0x7f080264;
		public static final int save = 0x7f080270;
		public static final int score = 0x7f080278;
		public static final int scoreBg = 0x7f080279;
		public static final int search = 0x7f080284;
		public static final int selectDate = 0x7f080295;
		public static final int sellCard = 0x7f08029b;
		public static final int service = 0x7f08029f;
		public static final int servicePerformance = 0x7f0802a1;
		public static final int servicePerformanceValue = 0x7f0802a3;
		public static final int shape = 0x7f0802a7;
		public static final int showName = 0x7f0802ac;
		public static final int sortLayout = 0x7f0802b6;
		public static final int staffIcon = 0x7f0802c5;
		public static final int staffLevel = 0x7f0802c6;
		public static final int staffName = 0x7f0802c7;
		public static final int staffScore = 0x7f0802cb;
		public static final int staffScores = 0x7f0802cc;
		public static final int staffStars = 0x7f0802cd;
		public static final int staffStore = 0x7f0802ce;
		public static final int starCheckBox = 0x7f0802d3;
		public static final int starEvaluationTV = 0x7f0802d5;
		public static final int starImg = 0x7f0802d6;
		public static final int starTitleLayout = 0x7f0802d7;
		public static final int station_ = 0x7f0802de;
		public static final int storeCheckBox = 0x7f0802e1;
		public static final int storeIcon = 0x7f0802e2;
		public static final int storeName = 0x7f0802e4;
		public static final int storeScores = 0x7f0802e7;
		public static final int storeStars = 0x7f0802e8;
		public static final int swipeToLoadLayout = 0x7f0802f0;
		public static final int swipe_target = 0x7f0802f2;
		public static final int tabLayout = 0x7f0802fa;
		public static final int targetLayout = 0x7f08030a;
		public static final int time = 0x7f080319;
		public static final int tip = 0x7f08031b;
		public static final int titleBar = 0x7f08031e;
		public static final int titleLayout = 0x7f080320;
		public static final int titleRecyclerView = 0x7f080321;
		public static final int titleView = 0x7f080322;
		public static final int topicTag = 0x7f08032b;
		public static final int tvIncomeValue = 0x7f080342;
		public static final int tvMyOrder = 0x7f080346;
		public static final int tvOrderStatus = 0x7f080349;
		public static final int tvWaitToDo = 0x7f080356;
		public static final int upArrow = 0x7f080366;
		public static final int updatePwd = 0x7f080368;
		public static final int userHead = 0x7f08036b;
		public static final int username = 0x7f08036d;
		public static final int verificationCode = 0x7f080370;
		public static final int versionName = 0x7f080371;
		public static final int view1 = 0x7f080373;
		public static final int view2 = 0x7f080374;
		public static final int viewPager = 0x7f080376;
		public static final int webContentCover = 0x7f08037d;
		public static final int webView = 0x7f08037e;
		public static final int worksTitle = 0x7f080387;
		public static final int wxcpValue = 0x7f08038d;
		public static final int wxfwValue = 0x7f08038f;
		public static final int wxhjValue = 0x7f080390;
		public static final int wxkydValue = 0x7f080392;
		public static final int wxtkValue = 0x7f080394;
		public static final int xjcpValue = 0x7f080396;
		public static final int xjfwValue = 0x7f080398;
		public static final int xjhjValue = 0x7f080399;
		public static final int xjkydValue = 0x7f08039b;
		public static final int xjtkValue = 0x7f08039d;
		public static final int xkcpValue = 0x7f08039f;
		public static final int xkfwValue = 0x7f0803a1;
		public static final int xkhjValue = 0x7f0803a2;
		public static final int xtsfUseAgreement = 0x7f0803a3;
		public static final int yhjfwjeValue = 0x7f0803a6;
		public static final int yhjhjValue = 0x7f0803a7;
		public static final int yhjslValue = 0x7f0803a9;
		public static final int yhjspjeValue = 0x7f0803ab;
		public static final int yhkcpValue = 0x7f0803ad;
		public static final int yhkfwValue = 0x7f0803af;
		public static final int yhkhjValue = 0x7f0803b0;
		public static final int yhkkydValue = 0x7f0803b2;
		public static final int yhktkValue = 0x7f0803b4;
		public static final int zcdjValue = 0x7f0803b6;
		public static final int zfbcpValue = 0x7f0803b8;
		public static final int zfbfwValue = 0x7f0803ba;
		public static final int zfbhjValue = 0x7f0803bb;
		public static final int zfbkydValue = 0x7f0803bd;
		public static final int zfbtkValue = 0x7f0803bf;
		public static final int zfwyjValue = 0x7f0803c1;
		public static final int zxjyjValue = 0x7f0803c4;
		public static final int zzcpValue = 0x7f0803c6;
		public static final int zzfwValue = 0x7f0803c8;
		public static final int zzhjValue = 0x7f0803c9;
		public static final int zzkydValue = 0x7f0803cb;
		public static final int zztkValue = 0x7f0803cd;
	}

	public static final class styleable {
		public static final int[] ActionBar = new int[] {
				0x7f03003c, 0x7f03003d, 0x7f03003e, 0x7f0300b5,
				0x7f0300b6, 0x7f0300b7, 0x7f0300b8, 0x7f0300b9,
				0x7f0300ba, 0x7f0300d2, 0x7f0300df, 0x7f0300e0,
				0x7f0300f7, 0x7f030136, 0x7f03013b, 0x7f030140,
				0x7f030141, 0x7f030144, 0x7f03014f, 0x7f030161,
				0x7f0301d4, 0x7f0301ff, 0x7f030225, 0x7f03022a,
				0x7f03022b, 0x7f0302cf, 0x7f0302d2, 0x7f030332,
				0x7f03033c
		};

		public static final int[] ActionBarLayout = new int[] {
				0x010100b3
		};

		public static final int[] ActionMenuItemView = new int[] {
				0x0101013f
		};

		public static final int[] ActionMenuView = new int[] {
		};

		public static final int[] ActionMode = new int[] {
				0x7f03003c, 0x7f03003d, 0x7f030094, 0x7f030136,
				0x7f0302d2, 0x7f03033c
		};

		public static final int[] ActivityChooserView = new int[] {
				0x7f0300fe, 0x7f030155
		};

		public static final int[] AlertDialog = new int[] {
				0x010100f2, 0x7f030065, 0x7f030066, 0x7f0301c9,
				0x7f0301ca, 0x7f0301fc, 0x7f030274, 0x7f030275
		};

		public static final int[] AndroidTagView = new int[] {
				0x7f0300ab, 0x7f0300ac, 0x7f0300ad, 0x7f0300ae,
				0x7f0300af, 0x7f0300b0, 0x7f0300b1, 0x7f0300b2,
				0x7f030142, 0x7f0302f3, 0x7f0302f4, 0x7f0302f5,
				0x7f0302f6, 0x7f0302f7, 0x7f0302f8, 0x7f0302f9,
				0x7f0302fa, 0x7f0302fb, 0x7f0302fc, 0x7f0302fd,
				0x7f0302fe, 0x7f0302ff, 0x7f030300, 0x7f030301,
				0x7f030302, 0x7f030303, 0x7f030304, 0x7f030305,
				0x7f030306, 0x7f030307, 0x7f030308, 0x7f030309,
				0x7f030359
		};

		public static final int[] AnimatedStateListDrawableCompat = new int[] {
				0x0101011c, 0x01010194, 0x01010195, 0x01010196,
				0x0101030c, 0x0101030d
		};

		public static final int[] AnimatedStateListDrawableItem = new int[] {
				0x010100d0, 0x01010199
		};

		public static final int[] AnimatedStateListDrawableTransition = new int[] {
				0x01010199, 0x01010449, 0x0101044a, 0x0101044b
		};

		public static final int[] AppBarLayout = new int[] {
				0x010100d4, 0x0101048f, 0x01010540, 0x7f0300f7,
				0x7f0300ff, 0x7f0301c2
		};

		public static final int[] AppBarLayoutStates = new int[] {
				0x7f0302c5, 0x7f0302c6, 0x7f0302c7, 0x7f0302c8
		};

		public static final int[] AppBarLayout_Layout = new int[] {
				0x7f0301af, 0x7f0301b0
		};

		public static final int[] AppCompatImageView = new int[] {
				0x01010119, 0x7f030280, 0x7f030330, 0x7f030331
		};

		public static final int[] AppCompatSeekBar = new int[] {
				0x01010142, 0x7f03032d, 0x7f03032e, 0x7f03032f
		};

		public static final int[] AppCompatTextHelper = new int[] {
				0x01010034, 0x0101016d, 0x0101016e, 0x0101016f,
				0x01010170, 0x01010392, 0x01010393
		};

		public static final int[] AppCompatTextView = new int[] {
				0x01010034, 0x7f030037, 0x7f030038, 0x7f030039,
				0x7f03003a, 0x7f03003b, 0x7f0300e7, 0x7f0300e8,
				0x7f0300e9, 0x7f0300ea, 0x7f0300ec, 0x7f0300ed,
				0x7f0300ee, 0x7f0300ef, 0x7f030122, 0x7f030125,
				0x7f03012d, 0x7f03016a, 0x7f0301c3, 0x7f03030b,
				0x7f030325
		};

		public static final int[] AppCompatTheme = new int[] {
				0x01010057, 0x010100ae, 0x7f030000, 0x7f030001,
				0x7f030002, 0x7f030003, 0x7f030004, 0x7f030005,
				0x7f030006, 0x7f030007, 0x7f030008, 0x7f030009,
				0x7f03000a, 0x7f03000b, 0x7f03000c, 0x7f03000e,
				0x7f03000f, 0x7f030010, 0x7f030011, 0x7f030012,
				0x7f030013, 0x7f030014, 0x7f030015, 0x7f030016,
				0x7f030017, 0x7f030018, 0x7f030019, 0x7f03001a,
				0x7f03001b, 0x7f03001c, 0x7f03001d, 0x7f03001e,
				0x7f030021, 0x7f030022, 0x7f030023, 0x7f030024,
				0x7f030025, 0x7f030036, 0x7f03004d, 0x7f03005e,
				0x7f03005f, 0x7f030060, 0x7f030061, 0x7f030062,
				0x7f030067, 0x7f030068, 0x7f030073, 0x7f030078,
				0x7f03009a, 0x7f03009b, 0x7f03009c, 0x7f03009d,
				0x7f03009e, 0x7f03009f, 0x7f0300a0, 0x7f0300a1,
				0x7f0300a2, 0x7f0300a4, 0x7f0300c2, 0x7f0300dc,
				0x7f0300dd, 0x7f0300de, 0x7f0300e1, 0x7f0300e3,
				0x7f0300f1, 0x7f0300f2, 0x7f0300f4, 0x7f0300f5,
				0x7f0300f6, 0x7f030140, 0x7f03014d, 0x7f0301c5,
				0x7f0301c6, 0x7f0301c7, 0x7f0301c8, 0x7f0301cb,
				0x7f0301cc, 0x7f0301cd, 0x7f0301ce, 0x7f0301cf,
				0x7f0301d0, 0x7f0301d1, 0x7f0301d2, 0x7f0301d3,
				0x7f030210, 0x7f030211, 0x7f030212, 0x7f030224,
				0x7f030226, 0x7f030237, 0x7f030238, 0x7f030239,
				0x7f03023a, 0x7f030266, 0x7f030267, 0x7f030268,
				0x7f030269, 0x7f03027d, 0x7f03027e, 0x7f0302d6,
				0x7f030316, 0x7f030317, 0x7f030318, 0x7f030319,
				0x7f03031b, 0x7f03031c, 0x7f03031d, 0x7f03031e,
				0x7f030321, 0x7f030322, 0x7f030344, 0x7f030345,
				0x7f030346, 0x7f030347, 0x7f03035a, 0x7f030368,
				0x7f030369, 0x7f03036a, 0x7f03036b, 0x7f03036c,
				0x7f03036d, 0x7f03036e, 0x7f03036f, 0x7f030370,
				0x7f030371
		};

		public static final int[] BadgeRadioButton = new int[] {
				0x7f03026a
		};

		public static final int[] BallPulseFooter = new int[] {
				0x7f030282, 0x7f030283, 0x7f0302b2
		};

		public static final int[] Banner = new int[] {
				0x7f030041, 0x7f030042, 0x7f0300d6, 0x7f03014e,
				0x7f030150, 0x7f030151, 0x7f030152, 0x7f030153,
				0x7f030154, 0x7f03015a, 0x7f030263, 0x7f03033d,
				0x7f03033e, 0x7f030340, 0x7f030341
		};

		public static final int[] BezierRadarHeader = new int[] {
				0x7f030281, 0x7f030294, 0x7f0302b3
		};

		public static final int[] BottomAppBar = new int[] {
				0x7f03003f, 0x7f030107, 0x7f030108, 0x7f030109,
				0x7f03010a, 0x7f03013c
		};

		public static final int[] BottomNavigationView = new int[] {
				0x7f0300f7, 0x7f03015b, 0x7f03015d, 0x7f03015f,
				0x7f030160, 0x7f030164, 0x7f030165, 0x7f030166,
				0x7f030169, 0x7f0301eb
		};

		public static final int[] BottomSheetBehavior_Layout = new int[] {
				0x7f030047, 0x7f030048, 0x7f03004a, 0x7f03004b
		};

		public static final int[] BubbleView = new int[] {
				0x7f03002a, 0x7f03002e, 0x7f030030, 0x7f030031,
				0x7f030032, 0x7f030034, 0x7f03005d
		};

		public static final int[] ButtonBarLayout = new int[] {
				0x7f030026
		};

		public static final int[] CardView = new int[] {
				0x0101013f, 0x01010140, 0x7f03006b, 0x7f03006c,
				0x7f03006d, 0x7f03006e, 0x7f03006f, 0x7f030070,
				0x7f0300bb, 0x7f0300bc, 0x7f0300bd, 0x7f0300be,
				0x7f0300bf
		};

		public static final int[] Chip = new int[] {
				0x01010034, 0x010100ab, 0x0101011f, 0x0101014f,
				0x010101e5, 0x7f030075, 0x7f030076, 0x7f030077,
				0x7f030079, 0x7f03007a, 0x7f03007b, 0x7f03007d,
				0x7f03007e, 0x7f03007f, 0x7f030080, 0x7f030081,
				0x7f030082, 0x7f030087, 0x7f030088, 0x7f030089,
				0x7f03008d, 0x7f03008e, 0x7f03008f, 0x7f030090,
				0x7f030091, 0x7f030092, 0x7f030093, 0x7f03013a,
				0x7f030145, 0x7f030149, 0x7f030245, 0x7f030271,
				0x7f030323, 0x7f030326
		};

		public static final int[] ChipGroup = new int[] {
				0x7f030074, 0x7f030083, 0x7f030084, 0x7f030085,
				0x7f030276, 0x7f030277
		};

		public static final int[] ClassicsFooter = new int[] {
				0x7f030281, 0x7f030283, 0x7f030287, 0x7f030288,
				0x7f030289, 0x7f03028a, 0x7f03028b, 0x7f03028c,
				0x7f0302a2, 0x7f0302b3, 0x7f0302b6, 0x7f0302b7,
				0x7f0302b8, 0x7f0302b9, 0x7f0302ba, 0x7f0302bb,
				0x7f0302bc, 0x7f0302bf
		};

		public static final int[] ClassicsHeader = new int[] {
				0x7f030281, 0x7f030283, 0x7f030287, 0x7f030288,
				0x7f030289, 0x7f03028a, 0x7f03028b, 0x7f03028c,
				0x7f030295, 0x7f0302a2, 0x7f0302b3, 0x7f0302b6,
				0x7f0302b7, 0x7f0302b8, 0x7f0302ba, 0x7f0302bb,
				0x7f0302bc, 0x7f0302bd, 0x7f0302be, 0x7f0302bf,
				0x7f0302c0, 0x7f0302c1
		};

		public static final int[] CollapsingToolbarLayout = new int[] {
				0x7f030097, 0x7f030098, 0x7f0300c0, 0x7f030100,
				0x7f030101, 0x7f030102, 0x7f030103, 0x7f030104,
				0x7f030105, 0x7f030106, 0x7f030260, 0x7f030262,
				0x7f0302ca, 0x7f030332, 0x7f030333, 0x7f030343
		};

		public static final int[] CollapsingToolbarLayout_Layout = new int[] {
				0x7f030171, 0x7f030172
		};

		public static final int[] ColorStateListItem = new int[] {
				0x010101a5, 0x0101031f, 0x7f030027
		};

		public static final int[] CompoundButton = new int[] {
				0x01010107, 0x7f030063, 0x7f030069, 0x7f03006a
		};

		public static final int[] Constraint = new int[] {
				0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4,
				0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9,
				0x010100fa, 0x0101011f, 0x01010120, 0x0101013f,
				0x01010140, 0x010101b5, 0x010101b6, 0x0101031f,
				0x01010320, 0x01010321, 0x01010322, 0x01010323,
				0x01010324, 0x01010325, 0x01010326, 0x01010327,
				0x01010328, 0x010103b5, 0x010103b6, 0x010103fa,
				0x01010440, 0x7f03002b, 0x7f030044, 0x7f030045,
				0x7f030072, 0x7f0300a9, 0x7f0300e6, 0x7f030173,
				0x7f030174, 0x7f030175, 0x7f030176, 0x7f030177,
				0x7f030178, 0x7f030179, 0x7f03017a, 0x7f03017b,
				0x7f03017c, 0x7f03017d, 0x7f03017e, 0x7f03017f,
				0x7f030180, 0x7f030181, 0x7f030182, 0x7f030183,
				0x7f030184, 0x7f030185, 0x7f030186, 0x7f030187,
				0x7f030188, 0x7f030189, 0x7f03018a, 0x7f03018b,
				0x7f03018c, 0x7f03018d, 0x7f03018e, 0x7f03018f,
				0x7f030190, 0x7f030191, 0x7f030192, 0x7f030193,
				0x7f030194, 0x7f030195, 0x7f030196, 0x7f030197,
				0x7f030198, 0x7f030199, 0x7f03019a, 0x7f03019b,
				0x7f03019d, 0x7f03019e, 0x7f03019f, 0x7f0301a0,
				0x7f0301a1, 0x7f0301a2, 0x7f0301a3, 0x7f0301a4,
				0x7f030218, 0x7f030221, 0x7f030229, 0x7f030350,
				0x7f030351
		};

		public static final int[] ConstraintLayout_Layout = new int[] {
				0x010100c4, 0x0101011f, 0x01010120, 0x0101013f,
				0x01010140, 0x7f030044, 0x7f030045, 0x7f030072,
				0x7f0300a6, 0x7f0300a9, 0x7f03016c, 0x7f030173,
				0x7f030174, 0x7f030175, 0x7f030176, 0x7f030177,
				0x7f030178, 0x7f030179, 0x7f03017a, 0x7f03017b,
				0x7f03017c, 0x7f03017d, 0x7f03017e, 0x7f03017f,
				0x7f030180, 0x7f030181, 0x7f030182, 0x7f030183,
				0x7f030184, 0x7f030185, 0x7f030186, 0x7f030187,
				0x7f030188, 0x7f030189, 0x7f03018a, 0x7f03018b,
				0x7f03018c, 0x7f03018d, 0x7f03018e, 0x7f03018f,
				0x7f030190, 0x7f030191, 0x7f030192, 0x7f030193,
				0x7f030194, 0x7f030195, 0x7f030196, 0x7f030197,
				0x7f030198, 0x7f030199, 0x7f03019a, 0x7f03019b,
				0x7f03019d, 0x7f03019e, 0x7f03019f, 0x7f0301a0,
				0x7f0301a1, 0x7f0301a2, 0x7f0301a3, 0x7f0301a4,
				0x7f0301ae
		};

		public static final int[] ConstraintLayout_placeholder = new int[] {
				0x7f0300b3, 0x7f0300f8
		};

		public static final int[] ConstraintSet = new int[] {
				0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4,
				0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9,
				0x010100fa, 0x0101011f, 0x01010120, 0x0101013f,
				0x01010140, 0x010101b5, 0x010101b6, 0x0101031f,
				0x01010320, 0x01010321, 0x01010322, 0x01010323,
				0x01010324, 0x01010325, 0x01010326, 0x01010327,
				0x01010328, 0x010103b5, 0x010103b6, 0x010103fa,
				0x01010440, 0x7f03002b, 0x7f030044, 0x7f030045,
				0x7f030072, 0x7f0300a9, 0x7f0300e6, 0x7f030173,
				0x7f030174, 0x7f030175, 0x7f030176, 0x7f030177,
				0x7f030178, 0x7f030179, 0x7f03017a, 0x7f03017b,
				0x7f03017c, 0x7f03017d, 0x7f03017e, 0x7f03017f,
				0x7f030180, 0x7f030181, 0x7f030182, 0x7f030183,
				0x7f030184, 0x7f030185, 0x7f030186, 0x7f030187,
				0x7f030188, 0x7f030189, 0x7f03018a, 0x7f03018b,
				0x7f03018c, 0x7f03018d, 0x7f03018e, 0x7f03018f,
				0x7f030190, 0x7f030191, 0x7f030192, 0x7f030193,
				0x7f030194, 0x7f030195, 0x7f030196, 0x7f030197,
				0x7f030198, 0x7f030199, 0x7f03019a, 0x7f03019b,
				0x7f03019d, 0x7f03019e, 0x7f03019f, 0x7f0301a0,
				0x7f0301a1, 0x7f0301a2, 0x7f0301a3, 0x7f0301a4,
				0x7f030218, 0x7f030221, 0x7f030229, 0x7f030350,
				0x7f030351
		};

		public static final int[] CoordinatorLayout = new int[] {
				0x7f030168, 0x7f0302c9
		};

		public static final int[] CoordinatorLayout_Layout = new int[] {
				0x010100b3, 0x7f03016e, 0x7f03016f, 0x7f030170,
				0x7f03019c, 0x7f0301a6, 0x7f0301a7
		};

		public static final int[] CustomAttribute = new int[] {
				0x7f030035, 0x7f0300cc, 0x7f0300cd, 0x7f0300ce,
				0x7f0300cf, 0x7f0300d0, 0x7f0300d1, 0x7f0300d3
		};

		public static final int[] DesignTheme = new int[] {
				0x7f030050, 0x7f030051
		};

		public static final int[] DrawerArrowToggle = new int[] {
				0x7f03002f, 0x7f030033, 0x7f030043, 0x7f030099,
				0x7f0300eb, 0x7f030132, 0x7f03027c, 0x7f030329
		};

		public static final int[] DropBoxHeader = new int[] {
				0x7f0300d9, 0x7f0300da, 0x7f0300db
		};

		public static final int[] FloatingActionButton = new int[] {
				0x7f03003f, 0x7f030040, 0x7f03004c, 0x7f0300f7,
				0x7f03010b, 0x7f03010c, 0x7f03013a, 0x7f030143,
				0x7f0301e7, 0x7f030228, 0x7f030245, 0x7f030271,
				0x7f030358
		};

		public static final int[] FloatingActionButton_Behavior_Layout = new int[] {
				0x7f030046
		};

		public static final int[] FlowLayout = new int[] {
				0x7f030162, 0x7f0301c4
		};

		public static final int[] FontFamily = new int[] {
				0x7f030126, 0x7f030127, 0x7f030128, 0x7f030129,
				0x7f03012a, 0x7f03012b
		};

		public static final int[] FontFamilyFont = new int[] {
				0x01010532, 0x01010533, 0x0101053f, 0x0101056f,
				0x01010570, 0x7f030124, 0x7f03012c, 0x7f03012d,
				0x7f03012e, 0x7f030357
		};

		public static final int[] ForegroundLinearLayout = new int[] {
				0x01010109, 0x01010200, 0x7f03012f
		};

		public static final int[] FunGameHitBlockHeader = new int[] {
				0x7f030113, 0x7f030114
		};

		public static final int[] FunGameView = new int[] {
				0x7f030112, 0x7f030115, 0x7f030116, 0x7f030117,
				0x7f030118, 0x7f030119, 0x7f03011a, 0x7f03011b,
				0x7f03011c, 0x7f03011d, 0x7f03011e, 0x7f03011f,
				0x7f030120, 0x7f030121
		};

		public static final int[] GetVerificationCodeView = new int[] {
				0x7f03005c, 0x7f0300fd
		};

		public static final int[] GifTextureView = new int[] {
				0x7f030133, 0x7f030159
		};

		public static final int[] GifView = new int[] {
				0x7f030131, 0x7f0301d6
		};

		public static final int[] GradientColor = new int[] {
				0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2,
				0x010101a3, 0x010101a4, 0x01010201, 0x0101020b,
				0x01010510, 0x01010511, 0x01010512, 0x01010513
		};

		public static final int[] GradientColorItem = new int[] {
				0x010101a5, 0x01010514
		};

		public static final int[] ImageFilterView = new int[] {
				0x7f030029, 0x7f03005b, 0x7f0300c1, 0x7f0300c9,
				0x7f030249, 0x7f03024a, 0x7f03024b, 0x7f03035d
		};

		public static final int[] KeyAttribute = new int[] {
				0x010100dc, 0x0101031f, 0x01010322, 0x01010323,
				0x01010324, 0x01010325, 0x01010326, 0x01010327,
				0x01010328, 0x010103fa, 0x01010440, 0x7f0300cb,
				0x7f030130, 0x7f030229, 0x7f03030a, 0x7f030350,
				0x7f030351
		};

		public static final int[] KeyCycle = new int[] {
				0x0101031f, 0x01010322, 0x01010323, 0x01010324,
				0x01010325, 0x01010326, 0x01010327, 0x01010328,
				0x010103fa, 0x01010440, 0x7f0300cb, 0x7f030130,
				0x7f030229, 0x7f03030a, 0x7f030350, 0x7f030351,
				0x7f03035e, 0x7f03035f, 0x7f030360, 0x7f030361
		};

		public static final int[] KeyFrame = new int[] {
		};

		public static final int[] KeyFramesAcceleration = new int[] {
		};

		public static final int[] KeyFramesVelocity = new int[] {
		};

		public static final int[] KeyPosition = new int[] {
				0x7f0300cb, 0x7f0300e6, 0x7f030130, 0x7f030167,
				0x7f030218, 0x7f03021a, 0x7f03021b, 0x7f03021c,
				0x7f03021d, 0x7f030278, 0x7f03030a, 0x7f030350
		};

		public static final int[] KeyTimeCycle = new int[] {
				0x0101031f, 0x01010322, 0x01010323, 0x01010324,
				0x01010325, 0x01010326, 0x01010327, 0x01010328,
				0x010103fa, 0x01010440, 0x7f0300cb, 0x7f030130,
				0x7f030229, 0x7f03030a, 0x7f030350, 0x7f030351,
				0x7f03035e, 0x7f03035f, 0x7f030360
		};

		public static final int[] KeyTrigger = new int[] {
				0x7f030130, 0x7f030202, 0x7f030204, 0x7f030205,
				0x7f03030a, 0x7f030355, 0x7f030356
		};

		public static final int[] Layout = new int[] {
				0x7f030044, 0x7f030045, 0x7f030072, 0x7f0300a9,
				0x7f030173, 0x7f030174, 0x7f030175, 0x7f030176,
				0x7f030177, 0x7f030178, 0x7f030179, 0x7f03017a,
				0x7f03017b, 0x7f03017c, 0x7f03017d, 0x7f03017e,
				0x7f03017f, 0x7f030180, 0x7f030181, 0x7f030182,
				0x7f030183, 0x7f030184, 0x7f030185, 0x7f030186,
				0x7f030187, 0x7f030188, 0x7f030189, 0x7f03018a,
				0x7f03018b, 0x7f03018c, 0x7f03018d, 0x7f03018e,
				0x7f03018f, 0x7f030190, 0x7f030191, 0x7f030192,
				0x7f030193, 0x7f030194, 0x7f030195, 0x7f030196,
				0x7f030197, 0x7f030198, 0x7f030199, 0x7f03019a,
				0x7f03019b, 0x7f03019d, 0x7f03019e, 0x7f03019f,
				0x7f0301a0, 0x7f0301a1, 0x7f0301a2, 0x7f0301a3,
				0x7f0301a4, 0x7f0301a5, 0x7f0301a8, 0x7f0301a9,
				0x7f0301aa, 0x7f0301ab, 0x7f0301ac, 0x7f0301ad,
				0x7f0301b3, 0x7f0301e6, 0x7f0301e9, 0x7f0301f0,
				0x7f0301f1, 0x7f030207
		};

		public static final int[] LinearLayoutCompat = new int[] {
				0x010100af, 0x010100c4, 0x01010126, 0x01010127,
				0x01010128, 0x7f0300e0, 0x7f0300e2, 0x7f0301ea,
				0x7f030270
		};

		public static final int[] LinearLayoutCompat_Layout = new int[] {
				0x010100b3, 0x010100f4, 0x010100f5, 0x01010181
		};

		public static final int[] ListPopupWindow = new int[] {
				0x010102ac, 0x010102ad
		};

		public static final int[] MaterialButton = new int[] {
				0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba,
				0x7f03003f, 0x7f030040, 0x7f0300c4, 0x7f030144,
				0x7f030146, 0x7f030147, 0x7f030148, 0x7f03014a,
				0x7f03014b, 0x7f030245, 0x7f0302cb, 0x7f0302cc
		};

		public static final int[] MaterialCardView = new int[] {
				0x7f0302cb, 0x7f0302cc
		};

		public static final int[] MaterialComponentsTheme = new int[] {
				0x7f030050, 0x7f030051, 0x7f03007c, 0x7f030086,
				0x7f03008a, 0x7f03009a, 0x7f03009b, 0x7f0300a1,
				0x7f0300a2, 0x7f0300a3, 0x7f0300f6, 0x7f030123,
				0x7f0301e1, 0x7f0301e2, 0x7f030200, 0x7f030261,
				0x7f030279, 0x7f0302ee, 0x7f03030c, 0x7f03030d,
				0x7f03030e, 0x7f03030f, 0x7f030310, 0x7f030311,
				0x7f030312, 0x7f030313, 0x7f030314, 0x7f030315,
				0x7f03031a, 0x7f03031f, 0x7f030320, 0x7f030324
		};

		public static final int[] MaterialHeader = new int[] {
				0x7f0301ec, 0x7f0301ed, 0x7f0301ee, 0x7f0301ef
		};

		public static final int[] MenuGroup = new int[] {
				0x0101000e, 0x010100d0, 0x01010194, 0x010101de,
				0x010101df, 0x010101e0
		};

		public static final int[] MenuItem = new int[] {
				0x01010002, 0x0101000e, 0x010100d0, 0x01010106,
				0x01010194, 0x010101de, 0x010101df, 0x010101e1,
				0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5,
				0x0101026f, 0x7f03000d, 0x7f03001f, 0x7f030020,
				0x7f030028, 0x7f0300b4, 0x7f03014a, 0x7f03014b,
				0x7f030201, 0x7f03026f, 0x7f030348
		};

		public static final int[] MenuView = new int[] {
				0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e,
				0x0101012f, 0x01010130, 0x01010131, 0x7f030227,
				0x7f0302cd
		};

		public static final int[] MockView = new int[] {
				0x7f0301f2, 0x7f0301f3, 0x7f0301f4, 0x7f0301f5,
				0x7f0301f6, 0x7f0301f7
		};

		public static final int[] Motion = new int[] {
				0x7f03002b, 0x7f0300e6, 0x7f030218, 0x7f030350,
				0x7f030351
		};

		public static final int[] MotionHelper = new int[] {
				0x7f030203, 0x7f030206
		};

		public static final int[] MotionLayout = new int[] {
				0x7f03002c, 0x7f0300ca, 0x7f03016c, 0x7f0301f8,
				0x7f030229, 0x7f030272
		};

		public static final int[] MotionScene = new int[] {
				0x7f0300f3
		};

		public static final int[] MountainSceneView = new int[] {
				0x7f0301fa, 0x7f0301fb
		};

		public static final int[] MyEditText = new int[] {
				0x7f0300fd
		};

		public static final int[] MyTabItem = new int[] {
				0x7f0302f2
		};

		public static final int[] NavigationView = new int[] {
				0x010100d4, 0x010100dd, 0x0101011f, 0x7f0300f7,
				0x7f030135, 0x7f03015b, 0x7f03015c, 0x7f03015e,
				0x7f030160, 0x7f030163, 0x7f030166, 0x7f0301eb
		};

		public static final int[] OnClick = new int[] {
				0x7f03008c, 0x7f03030a
		};

		public static final int[] OnSwipe = new int[] {
				0x7f0300e4, 0x7f0300e5, 0x7f0301e3, 0x7f0301e8,
				0x7f0301f9, 0x7f030349, 0x7f03034a
		};

		public static final int[] OverlayView = new int[] {
				0x7f030209, 0x7f03020a, 0x7f03020b
		};

		public static final int[] PhoenixHeader = new int[] {
				0x7f03021f, 0x7f030220
		};

		public static final int[] PopupWindow = new int[] {
				0x01010176, 0x010102c9, 0x7f030208
		};

		public static final int[] PopupWindowBackgroundState = new int[] {
				0x7f0302c4
		};

		public static final int[] ProgressWheel = new int[] {
				0x7f0301d7, 0x7f0301d8, 0x7f0301d9, 0x7f0301da,
				0x7f0301db, 0x7f0301dc, 0x7f0301dd, 0x7f0301de,
				0x7f0301df, 0x7f0301e0
		};

		public static final int[] PropertySet = new int[] {
				0x7f030027, 0x7f030229, 0x7f03035b
		};

		public static final int[] PtrClassicHeader = new int[] {
				0x7f030234
		};

		public static final int[] PtrFrameLayout = new int[] {
				0x7f03022c, 0x7f03022d, 0x7f03022e, 0x7f03022f,
				0x7f030230, 0x7f030231, 0x7f030232, 0x7f030233
		};

		public static final int[] RecycleListView = new int[] {
				0x7f03020c, 0x7f03020f
		};

		public static final int[] RecyclerView = new int[] {
				0x010100c4, 0x010100f1, 0x7f03010d, 0x7f03010e,
				0x7f03010f, 0x7f030110, 0x7f030111, 0x7f03016d,
				0x7f03023f, 0x7f03027b, 0x7f0302c2
		};

		public static final int[] ScrimInsetsFrameLayout = new int[] {
				0x7f030156
		};

		public static final int[] ScrollingViewBehavior_Layout = new int[] {
				0x7f030049
		};

		public static final int[] SearchView = new int[] {
				0x010100da, 0x0101011f, 0x01010220, 0x01010264,
				0x7f03008d, 0x7f0300a5, 0x7f0300d4, 0x7f030134,
				0x7f03014c, 0x7f03016b, 0x7f030235, 0x7f030236,
				0x7f030264, 0x7f030265, 0x7f0302ce, 0x7f0302d3,
				0x7f03035c
		};

		public static final int[] SmartRefreshLayout = new int[] {
				0x7f030281, 0x7f030284, 0x7f030285, 0x7f030286,
				0x7f03028d, 0x7f03028e, 0x7f03028f, 0x7f030290,
				0x7f030291, 0x7f030292, 0x7f030293, 0x7f030296,
				0x7f030297, 0x7f030298, 0x7f030299, 0x7f03029a,
				0x7f03029b, 0x7f03029d, 0x7f03029e, 0x7f03029f,
				0x7f0302a0, 0x7f0302a3, 0x7f0302a4, 0x7f0302a7,
				0x7f0302a8, 0x7f0302a9, 0x7f0302aa, 0x7f0302ab,
				0x7f0302ac, 0x7f0302ad, 0x7f0302ae, 0x7f0302af,
				0x7f0302b0, 0x7f0302b3, 0x7f0302b4
		};

		public static final int[] SmartRefreshLayout_Layout = new int[] {
				0x7f0301b1, 0x7f0301b2
		};

		public static final int[] Snackbar = new int[] {
				0x7f030279, 0x7f03027a
		};

		public static final int[] SnackbarLayout = new int[] {
				0x0101011f, 0x7f0300f7, 0x7f0301e4
		};

		public static final int[] Spinner = new int[] {
				0x010100b2, 0x01010176, 0x0101017b, 0x01010262,
				0x7f030225
		};

		public static final int[] State = new int[] {
				0x010100d0, 0x7f0300aa
		};

		public static final int[] StateListDrawable = new int[] {
				0x0101011c, 0x01010194, 0x01010195, 0x01010196,
				0x0101030c, 0x0101030d
		};

		public static final int[] StateListDrawableItem = new int[] {
				0x01010199
		};

		public static final int[] StateSet = new int[] {
				0x7f0300d5
		};

		public static final int[] StoreHouseHeader = new int[] {
				0x7f03026b, 0x7f03026c, 0x7f03026d, 0x7f03026e
		};

		public static final int[] SwitchButton = new int[] {
				0x7f03024c, 0x7f03024d, 0x7f03024e, 0x7f03024f,
				0x7f030250, 0x7f030251, 0x7f030252, 0x7f030253,
				0x7f030254, 0x7f030255, 0x7f030256, 0x7f030257,
				0x7f030258, 0x7f030259, 0x7f03025a, 0x7f03025b,
				0x7f03025c, 0x7f03025d
		};

		public static final int[] SwitchCompat = new int[] {
				0x01010124, 0x01010125, 0x01010142, 0x7f030273,
				0x7f03027f, 0x7f0302d4, 0x7f0302d5, 0x7f0302d7,
				0x7f03032a, 0x7f03032b, 0x7f03032c, 0x7f03034b,
				0x7f03034c, 0x7f03034d
		};

		public static final int[] TabItem = new int[] {
				0x01010002, 0x010100f2, 0x0101014f
		};

		public static final int[] TabLayout = new int[] {
				0x7f0302d8, 0x7f0302d9, 0x7f0302da, 0x7f0302db,
				0x7f0302dc, 0x7f0302dd, 0x7f0302de, 0x7f0302df,
				0x7f0302e0, 0x7f0302e1, 0x7f0302e2, 0x7f0302e3,
				0x7f0302e4, 0x7f0302e5, 0x7f0302e6, 0x7f0302e7,
				0x7f0302e8, 0x7f0302e9, 0x7f0302ea, 0x7f0302eb,
				0x7f0302ec, 0x7f0302ed, 0x7f0302ef, 0x7f0302f0,
				0x7f0302f1
		};

		public static final int[] TaurusHeader = new int[] {
				0x7f030327
		};

		public static final int[] TextAppearance = new int[] {
				0x01010095, 0x01010096, 0x01010097, 0x01010098,
				0x0101009a, 0x0101009b, 0x01010161, 0x01010162,
				0x01010163, 0x01010164, 0x010103ac, 0x01010585,
				0x7f030125, 0x7f03012d, 0x7f03030b, 0x7f030325
		};

		public static final int[] TextInputLayout = new int[] {
				0x0101009a, 0x01010150, 0x7f030052, 0x7f030053,
				0x7f030054, 0x7f030055, 0x7f030056, 0x7f030057,
				0x7f030058, 0x7f030059, 0x7f03005a, 0x7f0300c5,
				0x7f0300c6, 0x7f0300c7, 0x7f0300c8, 0x7f0300fb,
				0x7f0300fc, 0x7f030137, 0x7f030138, 0x7f030139,
				0x7f03013d, 0x7f03013e, 0x7f03013f, 0x7f030213,
				0x7f030214, 0x7f030215, 0x7f030216, 0x7f030217
		};

		public static final int[] ThemeEnforcement = new int[] {
				0x01010034, 0x7f0300f9, 0x7f0300fa
		};

		@Deprecated
		public static final int[] Toolbar = new int[] {
				0x010100af, 0x01010140, 0x7f030064, 0x7f030095,
				0x7f030096, 0x7f0300b5, 0x7f0300b6, 0x7f0300b7,
				0x7f0300b8, 0x7f0300b9, 0x7f0300ba, 0x7f0301d4,
				0x7f0301d5, 0x7f0301e5, 0x7f0301eb, 0x7f0301fd,
				0x7f0301fe, 0x7f030225, 0x7f0302cf, 0x7f0302d0,
				0x7f0302d1, 0x7f030332, 0x7f030334, 0x7f030335,
				0x7f030336, 0x7f030337, 0x7f030338, 0x7f030339,
				0x7f03033a, 0x7f03033b
		};

		public static final int[] Transform = new int[] {
				0x7f0300f7, 0x7f030221, 0x7f030222, 0x7f030223,
				0x7f030246, 0x7f030247, 0x7f030248, 0x7f03025e,
				0x7f03025f, 0x7f03034e, 0x7f03034f, 0x7f030352,
				0x7f030353, 0x7f030354
		};

		public static final int[] Transition = new int[] {
				0x010100d0, 0x7f0300a7, 0x7f0300a8, 0x7f0300f3,
				0x7f030157, 0x7f0302c3
		};

		public static final int[] TwoLevelHeader = new int[] {
				0x7f03029c, 0x7f0302a1, 0x7f0302a5, 0x7f0302a6,
				0x7f0302b1, 0x7f0302b5
		};

		public static final int[] Variant = new int[] {
				0x7f0300aa, 0x7f03023b, 0x7f03023c, 0x7f03023d,
				0x7f03023e
		};

		public static final int[] View = new int[] {
				0x01010000, 0x010100da, 0x7f03020d, 0x7f03020e,
				0x7f030328
		};

		public static final int[] ViewBackgroundHelper = new int[] {
				0x010100d4, 0x7f03003f, 0x7f030040
		};

		public static final int[] ViewStubCompat = new int[] {
				0x010100d0, 0x010100f2, 0x010100f3
		};

		public static final int[] WaveSwipeHeader = new int[] {
				0x7f030372, 0x7f030373, 0x7f030374, 0x7f030375
		};

		public static final int[] lib_pub_ReplyBgView = new int[] {
				0x7f0301b6, 0x7f0301b7, 0x7f0301b8, 0x7f0301b9,
				0x7f0301ba, 0x7f0301bb
		};

		public static final int[] lib_ui_view_SideBar = new int[] {
				0x7f0301bc, 0x7f0301bd, 0x7f0301be
		};

		public static final int[] lib_xrv_ARecyclerView = new int[] {
				0x7f0301bf, 0x7f0301c0, 0x7f0301c1
		};

		public static final int[] pickerview = new int[] {
				0x7f030362, 0x7f030363, 0x7f030364, 0x7f030365,
				0x7f030366, 0x7f030367
		};

		public static final int[] titleView = new int[] {
				0x7f0301b4, 0x7f0301b5, 0x7f030240, 0x7f030241,
				0x7f030242, 0x7f030243, 0x7f030244, 0x7f03033f,
				0x7f030342
		};
	}
}
