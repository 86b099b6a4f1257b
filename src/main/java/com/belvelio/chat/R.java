package com.belvelio.chat;

public final class R {

	public static final class color {

		public static final int color_aaa = 2131034254;

		public static final int color_ff3b30 = 2131034343;

		public static final int lib_pub_color_main = 2131034424;

		public static final int transparent = 2131034542;

		public static final int white = 2131034547;
	}

	public static final class drawable {

		public static final int bg_round_537cff = 2131165295;

		public static final int record_layer = 2131165395;

		public static final int voice_from = 2131165468;

		public static final int voice_send = 2131165470;
	}

	public static final class id {

		public static final int addContract = 2131230792;

		public static final int addImage = 2131230793;

		public static final int addToAddressBook = 2131230795;

		public static final int addressBookLayout = 2131230799;

		public static final int appointmentId = 2131230811;

		public static final int appointmentName = 2131230812;

		public static final int appointmentProject = 2131230813;

		public static final int appointmentTime = 2131230815;

		public static final int btnSendMessage = 2131230859;

		public static final int btnVoice = 2131230861;

		public static final int clear_search_history = 2131230900;

		public static final int company = 2131230911;

		public static final int contactIcon = 2131230919;

		public static final int contactIconLayout = 2131230920;

		public static final int content = 2131230922;

		public static final int et = 2131230985;

		public static final int etChatMessage = 2131230986;

		public static final int etSearch = 2131230989;

		public static final int friendIcon = 2131231020;

		public static final int friendLevel = 2131231021;

		public static final int friendName = 2131231022;

		public static final int fromImage = 2131231023;

		public static final int fromRecorderAnim = 2131231024;

		public static final int fromRecorderAnimLayout = 2131231025;

		public static final int fromVoiceTime = 2131231026;

		public static final int icon = 2131231044;

		public static final int imageLayout = 2131231049;

		public static final int ivSwitchVoice = 2131231077;

		public static final int iv_recording_icon = 2131231079;

		public static final int layout = 2131231100;

		public static final int linearLayoutSort = 2131231121;

		public static final int messageAvoidanceSwitchButton = 2131231136;

		public static final int messageContent = 2131231137;

		public static final int messageFailedIcon = 2131231138;

		public static final int messageFromIcon = 2131231139;

		public static final int messageFromLayout = 2131231140;

		public static final int messageFromPopLayout = 2131231141;

		public static final int messageIcon = 2131231142;

		public static final int messageInfoLayout = 2131231143;

		public static final int messageNumberIcon = 2131231144;

		public static final int messageProgress = 2131231145;

		public static final int messageTime = 2131231146;

		public static final int messageTitle = 2131231147;

		public static final int messageToLayout = 2131231148;

		public static final int messageToPopLayout = 2131231149;

		public static final int messageToUserIcon = 2131231150;

		public static final int messageTopSwitchButton = 2131231151;

		public static final int mySmartRefreshLayout = 2131231165;

		public static final int name = 2131231170;

		public static final int newContactIcon = 2131231174;

		public static final int noInformation = 2131231178;

		public static final int noInterruptionIcon = 2131231179;

		public static final int payAmount = 2131231224;

		public static final int pinyinTitleLayout = 2131231243;

		public static final int recyclerView = 2131231298;

		public static final int reminderIcon = 2131231314;

		public static final int scanQrCodeLayout = 2131231351;

		public static final int searchHistoryLayout = 2131231365;

		public static final int searchResultLayout = 2131231367;

		public static final int selectPhoto = 2131231382;

		public static final int sendMessage = 2131231389;

		public static final int sideBar = 2131231406;

		public static final int storeName = 2131231460;

		public static final int takePhoto = 2131231497;

		public static final int time = 2131231513;

		public static final int tip = 2131231515;

		public static final int title = 2131231517;

		public static final int titleView = 2131231522;

		public static final int toImage = 2131231525;

		public static final int toRecorderAnim = 2131231526;

		public static final int toRecorderAnimLayout = 2131231527;

		public static final int tvAccept = 2131231546;

		public static final int tvCancel = 2131231548;

		public static final int tvDate = 2131231551;

		public static final int tvFirstLetter = 2131231553;

		public static final int tvLetter = 2131231555;

		public static final int tvMessage = 2131231557;

		public static final int tvName = 2131231559;

		public static final int tvRecentSearch = 2131231564;

		public static final int tvTime = 2131231571;

		public static final int tvUserNotExist = 2131231573;

		public static final int uploadCallHistory = 2131231593;

		public static final int viewDetail = 2131231605;

		public static final int voiceSendTime = 2131231611;
	}

	public static final class layout {

		public static final int activity_add_friend = 2131427357;

		public static final int activity_address_book = 2131427358;

		public static final int activity_call_history = 2131427360;

		public static final int activity_chat_message = 2131427364;

		public static final int activity_friend_detail = 2131427370;

		public static final int activity_friend_verification = 2131427371;

		public static final int activity_message_setting = 2131427378;

		public static final int activity_new_contact = 2131427382;

		public static final int activity_search = 2131427392;

		public static final int activity_system_message_list = 2131427407;

		public static final int fragment_message = 2131427445;

		public static final int item_address_book = 2131427455;

		public static final int item_chat = 2131427459;

		public static final int item_message_list = 2131427473;

		public static final int item_new_contact = 2131427474;

		public static final int item_notification_appointment = 2131427475;

		public static final int item_notification_message = 2131427476;

		public static final int item_search_contacts = 2131427486;

		public static final int item_search_icon = 2131427487;

		public static final int layout_record_dialog = 2131427504;

		public static final int notification_layout = 2131427523;

		public static final int pop_search_layout = 2131427546;
	}

	public static final class mipmap {

		public static final int about_icon = 2131492865;

		public static final int add_contacts_icon = 2131492867;

		public static final int appicon = 2131492872;

		public static final int appointment_message_icon = 2131492874;

		public static final int cancle = 2131492896;

		public static final int default_head = 2131492905;

		public static final int default_work_loading_image = 2131492906;

		public static final int from_voice_3 = 2131492918;

		public static final int message_chat_icon = 2131492944;

		public static final int system_bulletin_icon = 2131493015;

		public static final int to_voice_3 = 2131493019;

		public static final int voice_message_icon = 2131493027;
	}

	public static final class raw {

		public static final int di = 2131558401;
	}

	public static final class string {

		public static final int Content_cannot_be_empty = 2131623936;

		public static final int accept = 2131623975;

		public static final int add = 2131623981;

		public static final int appointment_message = 2131624019;

		public static final int cancel = 2131624038;

		public static final int delete_contact = 2131624099;

		public static final int go_to = 2131624143;

		public static final int has_been_added = 2131624150;

		public static final int new_contact = 2131624240;

		public static final int no_camera_permission1 = 2131624247;

		public static final int no_permission = 2131624263;

		public static final int notice = 2131624274;

		public static final int phone_contact = 2131624312;

		public static final int play_error = 2131624330;

		public static final int please_enter_phone_number = 2131624332;

		public static final int press_speak = 2131624340;

		public static final int record_short = 2131624356;

		public static final int refuse_camer_permission = 2131624357;

		public static final int refuse_voice_permission = 2131624358;

		public static final int release_save = 2131624362;

		public static final int release_the_finger_and_cancel_the_send = 2131624363;

		public static final int reservation_message = 2131624368;

		public static final int slide_your_finger_cancel_the_send = 2131624417;

		public static final int system_message = 2131624480;

		public static final int voice_one_minute = 2131624527;

		public static final int will_be_delete_from_address_book_you_will_not_send_message_to_him = 2131624536;
	}

	public static final class styleable {

		public static final int[] ActionBar = { 2130903100, 2130903101,
				2130903102, 2130903221, 2130903222, 2130903223, 2130903224,
				2130903225, 2130903226, 2130903250, 2130903263, 2130903264,
				2130903287, 2130903350, 2130903355, 2130903360, 2130903361,
				2130903364, 2130903375, 2130903393, 2130903508, 2130903551,
				2130903589, 2130903594, 2130903595, 2130903759, 2130903762,
				2130903858, 2130903868 };

		public static final int[] ActionBarLayout = { 16842931 };

		public static final int[] ActionMenuItemView = { 16843071 };

		public static final int[] ActionMenuView = {};

		public static final int[] ActionMode = { 2130903100, 2130903101,
				2130903188, 2130903350, 2130903762, 2130903868 };

		public static final int[] ActivityChooserView = { 2130903294,
				2130903381 };

		public static final int[] AlertDialog = { 16842994, 2130903141,
				2130903142, 2130903497, 2130903498, 2130903548, 2130903668,
				2130903669 };

		public static final int[] AndroidTagView = { 2130903211, 2130903212,
				2130903213, 2130903214, 2130903215, 2130903216, 2130903217,
				2130903218, 2130903362, 2130903795, 2130903796, 2130903797,
				2130903798, 2130903799, 2130903800, 2130903801, 2130903802,
				2130903803, 2130903804, 2130903805, 2130903806, 2130903807,
				2130903808, 2130903809, 2130903810, 2130903811, 2130903812,
				2130903813, 2130903814, 2130903815, 2130903816, 2130903817,
				2130903897 };

		public static final int[] AnimatedStateListDrawableCompat = {
				16843036, 16843156, 16843157, 16843158, 16843532,
				16843533 };

		public static final int[] AnimatedStateListDrawableItem = { 16842960,
				16843161 };

		public static final int[] AnimatedStateListDrawableTransition = {
				16843161, 16843849, 16843850, 16843851 };

		public static final int[] AppBarLayout = { 16842964, 16843919,
				16844096, 2130903287, 2130903295, 2130903490 };

		public static final int[] AppBarLayoutStates = { 2130903749,
				2130903750, 2130903751, 2130903752 };

		public static final int[] AppBarLayout_Layout = { 2130903471,
				2130903472 };

		public static final int[] AppCompatImageView = { 16843033, 2130903680,
				2130903856, 2130903857 };

		public static final int[] AppCompatSeekBar = { 16843074, 2130903853,
				2130903854, 2130903855 };

		public static final int[] AppCompatTextHelper = { 16842804, 16843117,
				16843118, 16843119, 16843120, 16843666, 16843667 };

		public static final int[] AppCompatTextView = { 16842804, 2130903095,
				2130903096, 2130903097, 2130903098, 2130903099, 2130903271,
				2130903272, 2130903273, 2130903274, 2130903276, 2130903277,
				2130903278, 2130903279, 2130903330, 2130903333, 2130903341,
				2130903402, 2130903491, 2130903819, 2130903845 };

		public static final int[] AppCompatTheme = { 16842839, 16842926,
				2130903040, 2130903041, 2130903042, 2130903043, 2130903044,
				2130903045, 2130903046, 2130903047, 2130903048, 2130903049,
				2130903050, 2130903051, 2130903052, 2130903054, 2130903055,
				2130903056, 2130903057, 2130903058, 2130903059, 2130903060,
				2130903061, 2130903062, 2130903063, 2130903064, 2130903065,
				2130903066, 2130903067, 2130903068, 2130903069, 2130903070,
				2130903073, 2130903074, 2130903075, 2130903076, 2130903077,
				2130903094, 2130903117, 2130903134, 2130903135, 2130903136,
				2130903137, 2130903138, 2130903143, 2130903144, 2130903155,
				2130903160, 2130903194, 2130903195, 2130903196, 2130903197,
				2130903198, 2130903199, 2130903200, 2130903201, 2130903202,
				2130903204, 2130903234, 2130903260, 2130903261, 2130903262,
				2130903265, 2130903267, 2130903281, 2130903282, 2130903284,
				2130903285, 2130903286, 2130903360, 2130903373, 2130903493,
				2130903494, 2130903495, 2130903496, 2130903499, 2130903500,
				2130903501, 2130903502, 2130903503, 2130903504, 2130903505,
				2130903506, 2130903507, 2130903568, 2130903569, 2130903570,
				2130903588, 2130903590, 2130903607, 2130903608, 2130903609,
				2130903610, 2130903654, 2130903655, 2130903656, 2130903657,
				2130903677, 2130903678, 2130903766, 2130903830, 2130903831,
				2130903832, 2130903833, 2130903835, 2130903836, 2130903837,
				2130903838, 2130903841, 2130903842, 2130903876, 2130903877,
				2130903878, 2130903879, 2130903898, 2130903912, 2130903913,
				2130903914, 2130903915, 2130903916, 2130903917, 2130903918,
				2130903919, 2130903920, 2130903921 };

		public static final int[] BadgeRadioButton = { 2130903658 };

		public static final int[] BallPulseFooter = { 2130903682, 2130903683,
				2130903730 };

		public static final int[] BezierRadarHeader = { 2130903681, 2130903700,
				2130903731 };

		public static final int[] BottomAppBar = { 2130903103, 2130903303,
				2130903304, 2130903305, 2130903306, 2130903356 };

		public static final int[] BottomNavigationView = { 2130903287,
				2130903387, 2130903389, 2130903391, 2130903392, 2130903396,
				2130903397, 2130903398, 2130903401, 2130903531 };

		public static final int[] BottomSheetBehavior_Layout = { 2130903111,
				2130903112, 2130903114, 2130903115 };

		public static final int[] BubbleView = { 2130903082, 2130903086,
				2130903088, 2130903089, 2130903090, 2130903092, 2130903133 };

		public static final int[] ButtonBarLayout = { 2130903078 };

		public static final int[] CardView = { 16843071, 16843072, 2130903147,
				2130903148, 2130903149, 2130903150, 2130903151, 2130903152,
				2130903227, 2130903228, 2130903229, 2130903230, 2130903231 };

		public static final int[] Chip = { 16842804, 16842923, 16843039,
				16843087, 16843237, 2130903157, 2130903158, 2130903159,
				2130903161, 2130903162, 2130903163, 2130903165, 2130903166,
				2130903167, 2130903168, 2130903169, 2130903170, 2130903175,
				2130903176, 2130903177, 2130903181, 2130903182, 2130903183,
				2130903184, 2130903185, 2130903186, 2130903187, 2130903354,
				2130903365, 2130903369, 2130903621, 2130903665, 2130903843,
				2130903846 };

		public static final int[] ChipGroup = { 2130903156, 2130903171,
				2130903172, 2130903173, 2130903670, 2130903671 };

		public static final int[] ClassicsFooter = { 2130903681, 2130903683,
				2130903687, 2130903688, 2130903689, 2130903690, 2130903691,
				2130903692, 2130903714, 2130903731, 2130903734, 2130903735,
				2130903736, 2130903737, 2130903738, 2130903739, 2130903740,
				2130903743 };

		public static final int[] ClassicsHeader = { 2130903681, 2130903683,
				2130903687, 2130903688, 2130903689, 2130903690, 2130903691,
				2130903692, 2130903701, 2130903714, 2130903731, 2130903734,
				2130903735, 2130903736, 2130903738, 2130903739, 2130903740,
				2130903741, 2130903742, 2130903743, 2130903744, 2130903745 };

		public static final int[] CollapsingToolbarLayout = { 2130903191,
				2130903192, 2130903232, 2130903296, 2130903297, 2130903298,
				2130903299, 2130903300, 2130903301, 2130903302, 2130903648,
				2130903650, 2130903754, 2130903858, 2130903859, 2130903875 };

		public static final int[] CollapsingToolbarLayout_Layout = {
				2130903409, 2130903410 };

		public static final int[] ColorStateListItem = { 16843173, 16843551,
				2130903079 };

		public static final int[] CompoundButton = { 16843015, 2130903139,
				2130903145, 2130903146 };

		public static final int[] Constraint = { 16842948, 16842960,
				16842972, 16842996, 16842997, 16842999, 16843000,
				16843001, 16843002, 16843039, 16843040, 16843071,
				16843072, 16843189, 16843190, 16843551, 16843552,
				16843553, 16843554, 16843555, 16843556, 16843557,
				16843558, 16843559, 16843560, 16843701, 16843702,
				16843770, 16843840, 2130903083, 2130903108, 2130903109,
				2130903154, 2130903209, 2130903270, 2130903411, 2130903412,
				2130903413, 2130903414, 2130903415, 2130903416, 2130903417,
				2130903418, 2130903419, 2130903420, 2130903421, 2130903422,
				2130903423, 2130903424, 2130903425, 2130903426, 2130903427,
				2130903428, 2130903429, 2130903430, 2130903431, 2130903432,
				2130903433, 2130903434, 2130903435, 2130903436, 2130903437,
				2130903438, 2130903439, 2130903440, 2130903441, 2130903442,
				2130903443, 2130903444, 2130903445, 2130903446, 2130903447,
				2130903448, 2130903449, 2130903450, 2130903451, 2130903453,
				2130903454, 2130903455, 2130903456, 2130903457, 2130903458,
				2130903459, 2130903460, 2130903576, 2130903585, 2130903593,
				2130903888, 2130903889 };

		public static final int[] ConstraintLayout_Layout = { 16842948,
				16843039, 16843040, 16843071, 16843072, 2130903108,
				2130903109, 2130903154, 2130903206, 2130903209, 2130903404,
				2130903411, 2130903412, 2130903413, 2130903414, 2130903415,
				2130903416, 2130903417, 2130903418, 2130903419, 2130903420,
				2130903421, 2130903422, 2130903423, 2130903424, 2130903425,
				2130903426, 2130903427, 2130903428, 2130903429, 2130903430,
				2130903431, 2130903432, 2130903433, 2130903434, 2130903435,
				2130903436, 2130903437, 2130903438, 2130903439, 2130903440,
				2130903441, 2130903442, 2130903443, 2130903444, 2130903445,
				2130903446, 2130903447, 2130903448, 2130903449, 2130903450,
				2130903451, 2130903453, 2130903454, 2130903455, 2130903456,
				2130903457, 2130903458, 2130903459, 2130903460,
				2130903470 };

		public static final int[] ConstraintLayout_placeholder = { 2130903219,
				2130903288 };

		public static final int[] ConstraintSet = { 16842948, 16842960,
				16842972, 16842996, 16842997, 16842999, 16843000,
				16843001, 16843002, 16843039, 16843040, 16843071,
				16843072, 16843189, 16843190, 16843551, 16843552,
				16843553, 16843554, 16843555, 16843556, 16843557,
				16843558, 16843559, 16843560, 16843701, 16843702,
				16843770, 16843840, 2130903083, 2130903108, 2130903109,
				2130903154, 2130903209, 2130903270, 2130903411, 2130903412,
				2130903413, 2130903414, 2130903415, 2130903416, 2130903417,
				2130903418, 2130903419, 2130903420, 2130903421, 2130903422,
				2130903423, 2130903424, 2130903425, 2130903426, 2130903427,
				2130903428, 2130903429, 2130903430, 2130903431, 2130903432,
				2130903433, 2130903434, 2130903435, 2130903436, 2130903437,
				2130903438, 2130903439, 2130903440, 2130903441, 2130903442,
				2130903443, 2130903444, 2130903445, 2130903446, 2130903447,
				2130903448, 2130903449, 2130903450, 2130903451, 2130903453,
				2130903454, 2130903455, 2130903456, 2130903457, 2130903458,
				2130903459, 2130903460, 2130903576, 2130903585, 2130903593,
				2130903888, 2130903889 };

		public static final int[] CoordinatorLayout = { 2130903400, 2130903753 };

		public static final int[] CoordinatorLayout_Layout = { 16842931,
				2130903406, 2130903407, 2130903408, 2130903452, 2130903462,
				2130903463 };

		public static final int[] CustomAttribute = { 2130903093, 2130903244,
				2130903245, 2130903246, 2130903247, 2130903248, 2130903249,
				2130903251 };

		public static final int[] DesignTheme = { 2130903120, 2130903121 };

		public static final int[] DrawerArrowToggle = { 2130903087, 2130903091,
				2130903107, 2130903193, 2130903275, 2130903346, 2130903676,
				2130903849 };

		public static final int[] DropBoxHeader = { 2130903257, 2130903258,
				2130903259 };

		public static final int[] FloatingActionButton = { 2130903103,
				2130903104, 2130903116, 2130903287, 2130903307, 2130903308,
				2130903354, 2130903363, 2130903527, 2130903592, 2130903621,
				2130903665, 2130903896 };

		public static final int[] FloatingActionButton_Behavior_Layout = { 2130903110 };

		public static final int[] FlowLayout = { 2130903394, 2130903492 };

		public static final int[] FontFamily = { 2130903334, 2130903335,
				2130903336, 2130903337, 2130903338, 2130903339 };

		public static final int[] FontFamilyFont = { 16844082, 16844083,
				16844095, 16844143, 16844144, 2130903332, 2130903340,
				2130903341, 2130903342, 2130903895 };

		public static final int[] ForegroundLinearLayout = { 16843017,
				16843264, 2130903343 };

		public static final int[] FunGameHitBlockHeader = { 2130903315,
				2130903316 };

		public static final int[] FunGameView = { 2130903314, 2130903317,
				2130903318, 2130903319, 2130903320, 2130903321, 2130903322,
				2130903323, 2130903324, 2130903325, 2130903326, 2130903327,
				2130903328, 2130903329 };

		public static final int[] GetVerificationCodeView = { 2130903132,
				2130903293 };

		public static final int[] GifTextureView = { 2130903347, 2130903385 };

		public static final int[] GifView = { 2130903345, 2130903510 };

		public static final int[] GradientColor = { 16843165, 16843166,
				16843169, 16843170, 16843171, 16843172, 16843265,
				16843275, 16844048, 16844049, 16844050, 16844051 };

		public static final int[] GradientColorItem = { 16843173, 16844052 };

		public static final int[] ImageFilterView = { 2130903081, 2130903131,
				2130903233, 2130903241, 2130903625, 2130903626, 2130903627,
				2130903901 };

		public static final int[] KeyAttribute = { 16842972, 16843551,
				16843554, 16843555, 16843556, 16843557, 16843558,
				16843559, 16843560, 16843770, 16843840, 2130903243,
				2130903344, 2130903593, 2130903818, 2130903888, 2130903889 };

		public static final int[] KeyCycle = { 16843551, 16843554, 16843555,
				16843556, 16843557, 16843558, 16843559, 16843560,
				16843770, 16843840, 2130903243, 2130903344, 2130903593,
				2130903818, 2130903888, 2130903889, 2130903902, 2130903903,
				2130903904, 2130903905 };

		public static final int[] KeyPosition = { 2130903243, 2130903270,
				2130903344, 2130903399, 2130903576, 2130903578, 2130903579,
				2130903580, 2130903581, 2130903672, 2130903818, 2130903888 };

		public static final int[] KeyTimeCycle = { 16843551, 16843554,
				16843555, 16843556, 16843557, 16843558, 16843559,
				16843560, 16843770, 16843840, 2130903243, 2130903344,
				2130903593, 2130903818, 2130903888, 2130903889, 2130903902,
				2130903903, 2130903904 };

		public static final int[] KeyTrigger = { 2130903344, 2130903554,
				2130903556, 2130903557, 2130903818, 2130903893, 2130903894 };

		public static final int[] Layout = { 2130903108, 2130903109, 2130903154,
				2130903209, 2130903411, 2130903412, 2130903413, 2130903414,
				2130903415, 2130903416, 2130903417, 2130903418, 2130903419,
				2130903420, 2130903421, 2130903422, 2130903423, 2130903424,
				2130903425, 2130903426, 2130903427, 2130903428, 2130903429,
				2130903430, 2130903431, 2130903432, 2130903433, 2130903434,
				2130903435, 2130903436, 2130903437, 2130903438, 2130903439,
				2130903440, 2130903441, 2130903442, 2130903443, 2130903444,
				2130903445, 2130903446, 2130903447, 2130903448, 2130903449,
				2130903450, 2130903451, 2130903453, 2130903454, 2130903455,
				2130903456, 2130903457, 2130903458, 2130903459, 2130903460,
				2130903461, 2130903464, 2130903465, 2130903466, 2130903467,
				2130903468, 2130903469, 2130903475, 2130903526, 2130903529,
				2130903536, 2130903537, 2130903559 };

		public static final int[] LinearLayoutCompat = { 16842927, 16842948,
				16843046, 16843047, 16843048, 2130903264, 2130903266,
				2130903530, 2130903664 };

		public static final int[] LinearLayoutCompat_Layout = { 16842931,
				16842996, 16842997, 16843137 };

		public static final int[] ListPopupWindow = { 16843436, 16843437 };

		public static final int[] MaterialButton = { 16843191, 16843192,
				16843193, 16843194, 2130903103, 2130903104, 2130903236,
				2130903364, 2130903366, 2130903367, 2130903368, 2130903370,
				2130903371, 2130903621, 2130903755, 2130903756 };

		public static final int[] MaterialCardView = { 2130903755, 2130903756 };

		public static final int[] MaterialComponentsTheme = { 2130903120,
				2130903121, 2130903164, 2130903174, 2130903178, 2130903194,
				2130903195, 2130903201, 2130903202, 2130903203, 2130903286,
				2130903331, 2130903521, 2130903522, 2130903552, 2130903649,
				2130903673, 2130903790, 2130903820, 2130903821, 2130903822,
				2130903823, 2130903824, 2130903825, 2130903826, 2130903827,
				2130903828, 2130903829, 2130903834, 2130903839, 2130903840,
				2130903844 };

		public static final int[] MaterialHeader = { 2130903532, 2130903533,
				2130903534, 2130903535 };

		public static final int[] MenuGroup = { 16842766, 16842960,
				16843156, 16843230, 16843231, 16843232 };

		public static final int[] MenuItem = { 16842754, 16842766, 16842960,
				16843014, 16843156, 16843230, 16843231, 16843233,
				16843234, 16843235, 16843236, 16843237, 16843375,
				2130903053, 2130903071, 2130903072, 2130903080, 2130903220,
				2130903370, 2130903371, 2130903553, 2130903663,
				2130903880 };

		public static final int[] MenuView = { 16842926, 16843052, 16843053,
				16843054, 16843055, 16843056, 16843057, 2130903591,
				2130903757 };

		public static final int[] MockView = { 2130903538, 2130903539,
				2130903540, 2130903541, 2130903542, 2130903543 };

		public static final int[] Motion = { 2130903083, 2130903270, 2130903576,
				2130903888, 2130903889 };

		public static final int[] MotionHelper = { 2130903555, 2130903558 };

		public static final int[] MotionLayout = { 2130903084, 2130903242,
				2130903404, 2130903544, 2130903593, 2130903666 };

		public static final int[] MotionScene = { 2130903283 };

		public static final int[] MountainSceneView = { 2130903546, 2130903547 };

		public static final int[] MyEditText = { 2130903293 };

		public static final int[] MyTabItem = { 2130903794 };

		public static final int[] NavigationView = { 16842964, 16842973,
				16843039, 2130903287, 2130903349, 2130903387, 2130903388,
				2130903390, 2130903392, 2130903395, 2130903398, 2130903531 };

		public static final int[] OnClick = { 2130903180, 2130903818 };

		public static final int[] OnSwipe = { 2130903268, 2130903269,
				2130903523, 2130903528, 2130903545, 2130903881, 2130903882 };

		public static final int[] PhoenixHeader = { 2130903583, 2130903584 };

		public static final int[] PopupWindow = { 16843126, 16843465,
				2130903560 };

		public static final int[] PopupWindowBackgroundState = { 2130903748 };

		public static final int[] ProgressWheel = { 2130903511, 2130903512,
				2130903513, 2130903514, 2130903515, 2130903516, 2130903517,
				2130903518, 2130903519, 2130903520 };

		public static final int[] PropertySet = { 2130903079, 2130903593,
				2130903899 };

		public static final int[] RecycleListView = { 2130903564, 2130903567 };

		public static final int[] RecyclerView = { 16842948, 16842993,
				2130903309, 2130903310, 2130903311, 2130903312, 2130903313,
				2130903405, 2130903615, 2130903675, 2130903746 };

		public static final int[] ScrimInsetsFrameLayout = { 2130903382 };

		public static final int[] ScrollingViewBehavior_Layout = { 2130903113 };

		public static final int[] SearchView = { 16842970, 16843039,
				16843296, 16843364, 2130903181, 2130903205, 2130903252,
				2130903348, 2130903372, 2130903403, 2130903605, 2130903606,
				2130903652, 2130903653, 2130903758, 2130903763, 2130903900 };

		public static final int[] SmartRefreshLayout = { 2130903681, 2130903684,
				2130903685, 2130903686, 2130903693, 2130903694, 2130903695,
				2130903696, 2130903697, 2130903698, 2130903699, 2130903702,
				2130903703, 2130903704, 2130903705, 2130903706, 2130903707,
				2130903709, 2130903710, 2130903711, 2130903712, 2130903715,
				2130903716, 2130903719, 2130903720, 2130903721, 2130903722,
				2130903723, 2130903724, 2130903725, 2130903726, 2130903727,
				2130903728, 2130903731, 2130903732 };

		public static final int[] SmartRefreshLayout_Layout = { 2130903473,
				2130903474 };

		public static final int[] Snackbar = { 2130903673, 2130903674 };

		public static final int[] SnackbarLayout = { 16843039, 2130903287,
				2130903524 };

		public static final int[] Spinner = { 16842930, 16843126, 16843131,
				16843362, 2130903589 };

		public static final int[] State = { 16842960, 2130903210 };

		public static final int[] StateListDrawable = { 16843036, 16843156,
				16843157, 16843158, 16843532, 16843533 };

		public static final int[] StateListDrawableItem = { 16843161 };

		public static final int[] StateSet = { 2130903253 };

		public static final int[] StoreHouseHeader = { 2130903659, 2130903660,
				2130903661, 2130903662 };

		public static final int[] SwitchButton = { 2130903628, 2130903629,
				2130903630, 2130903631, 2130903632, 2130903633, 2130903634,
				2130903635, 2130903636, 2130903637, 2130903638, 2130903639,
				2130903640, 2130903641, 2130903642, 2130903643, 2130903644,
				2130903645 };

		public static final int[] SwitchCompat = { 16843044, 16843045,
				16843074, 2130903667, 2130903679, 2130903764, 2130903765,
				2130903767, 2130903850, 2130903851, 2130903852, 2130903883,
				2130903884, 2130903885 };

		public static final int[] TabItem = { 16842754, 16842994, 16843087 };

		public static final int[] TabLayout = { 2130903768, 2130903769,
				2130903770, 2130903771, 2130903772, 2130903773, 2130903774,
				2130903775, 2130903776, 2130903777, 2130903778, 2130903779,
				2130903780, 2130903781, 2130903782, 2130903783, 2130903784,
				2130903785, 2130903786, 2130903787, 2130903788, 2130903789,
				2130903791, 2130903792, 2130903793 };

		public static final int[] TaurusHeader = { 2130903847 };

		public static final int[] TextAppearance = { 16842901, 16842902,
				16842903, 16842904, 16842906, 16842907, 16843105,
				16843106, 16843107, 16843108, 16843692, 16844165,
				2130903333, 2130903341, 2130903819, 2130903845 };

		public static final int[] TextInputLayout = { 16842906, 16843088,
				2130903122, 2130903123, 2130903124, 2130903125, 2130903126,
				2130903127, 2130903128, 2130903129, 2130903130, 2130903237,
				2130903238, 2130903239, 2130903240, 2130903291, 2130903292,
				2130903351, 2130903352, 2130903353, 2130903357, 2130903358,
				2130903359, 2130903571, 2130903572, 2130903573, 2130903574,
				2130903575 };

		public static final int[] ThemeEnforcement = { 16842804, 2130903289,
				2130903290 };

		public static final int[] Toolbar = { 16842927, 16843072, 2130903140,
				2130903189, 2130903190, 2130903221, 2130903222, 2130903223,
				2130903224, 2130903225, 2130903226, 2130903508, 2130903509,
				2130903525, 2130903531, 2130903549, 2130903550, 2130903589,
				2130903759, 2130903760, 2130903761, 2130903858, 2130903860,
				2130903861, 2130903862, 2130903863, 2130903864, 2130903865,
				2130903866, 2130903867 };

		public static final int[] Transform = { 2130903287, 2130903585,
				2130903586, 2130903587, 2130903622, 2130903623, 2130903624,
				2130903646, 2130903647, 2130903886, 2130903887, 2130903890,
				2130903891, 2130903892 };

		public static final int[] Transition = { 16842960, 2130903207,
				2130903208, 2130903283, 2130903383, 2130903747 };

		public static final int[] TwoLevelHeader = { 2130903708, 2130903713,
				2130903717, 2130903718, 2130903729, 2130903733 };

		public static final int[] Variant = { 2130903210, 2130903611,
				2130903612, 2130903613, 2130903614 };

		public static final int[] View = { 16842752, 16842970, 2130903565,
				2130903566, 2130903848 };

		public static final int[] ViewBackgroundHelper = { 16842964,
				2130903103, 2130903104 };

		public static final int[] ViewStubCompat = { 16842960, 16842994,
				16842995 };

		public static final int[] WaveSwipeHeader = { 2130903922, 2130903923,
				2130903924, 2130903925 };

		public static final int[] lib_pub_ReplyBgView = { 2130903478,
				2130903479, 2130903480, 2130903481, 2130903482, 2130903483 };

		public static final int lib_pub_ReplyBgView_lib_pub_replybv_color = 0;

		public static final int lib_pub_ReplyBgView_lib_pub_replybv_gravity = 1;

		public static final int lib_pub_ReplyBgView_lib_pub_replybv_offset = 2;

		public static final int lib_pub_ReplyBgView_lib_pub_replybv_radius = 3;

		public static final int lib_pub_ReplyBgView_lib_pub_replybv_trgHeight = 4;

		public static final int lib_pub_ReplyBgView_lib_pub_replybv_trgWidth = 5;

		public static final int[] lib_ui_view_SideBar = { 2130903484,
				2130903485, 2130903486 };

		public static final int lib_ui_view_SideBar_lib_ui_view_sidebar_letters = 0;

		public static final int lib_ui_view_SideBar_lib_ui_view_sidebar_maxCount = 1;

		public static final int lib_ui_view_SideBar_lib_ui_view_sidebar_type = 2;

		public static final int[] lib_xrv_ARecyclerView = { 2130903487,
				2130903488, 2130903489 };

		public static final int[] pickerview = { 2130903906, 2130903907,
				2130903908, 2130903909, 2130903910, 2130903911 };

		public static final int[] titleView = { 2130903476, 2130903477,
				2130903616, 2130903617, 2130903618, 2130903619, 2130903620,
				2130903871, 2130903874 };
	}
}
