package com.belvelio.baselibrary;

public final class R {
    public final static class color {
        public static final int app_colors = 2131034144;
    }

    public final static class mipmap {
        public static final int load_img = 2131492939;
    }

    public final static class styleable {
        public static final int ProgressWheel_matProg_barColor = 0;
        public static final int ProgressWheel_matProg_barSpinCycleTime = 1;
        public static final int ProgressWheel_matProg_barWidth = 2;
        public static final int ProgressWheel_matProg_circleRadius = 3;
        public static final int ProgressWheel_matProg_fillRadius = 4;
        public static final int ProgressWheel_matProg_linearProgress = 5;
        public static final int ProgressWheel_matProg_progressIndeterminate = 6;
        public static final int ProgressWheel_matProg_rimColor = 7;
        public static final int ProgressWheel_matProg_rimWidth = 8;
        public static final int ProgressWheel_matProg_spinSpeed = 9;
        public static final int[] ActionBar = new int[] {
            2130903100, 2130903101, 2130903102, 2130903221, 2130903222, 2130903223, 2130903224, 2130903225, 2130903226, 2130903250, 2130903263, 2130903264, 2130903287, 2130903350, 2130903355, 2130903360, 2130903361, 2130903364, 2130903375, 2130903393, 2130903508, 2130903551, 2130903589, 2130903594, 2130903595, 2130903759, 2130903762, 2130903858, 2130903868
        };
        public static final int[] ActionBarLayout = new int[] {
            16842931
        };
        public static final int[] ActionMenuItemView = new int[] {
            16843071
        };
        public static final int[] ActionMenuView = new int[] {
        };
        public static final int[] ActionMode = new int[] {
            2130903100, 2130903101, 2130903188, 2130903350, 2130903762, 2130903868
        };
        public static final int[] ActivityChooserView = new int[] {
            2130903294, 2130903381
        };
        public static final int[] AlertDialog = new int[] {
            16842994, 2130903141, 2130903142, 2130903497, 2130903498, 2130903548, 2130903668, 2130903669
        };
        public static final int[] AnimatedStateListDrawableCompat = new int[] {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
        };
        public static final int[] AnimatedStateListDrawableItem = new int[] {
            16842960, 16843161
        };
        public static final int[] AnimatedStateListDrawableTransition = new int[] {
            16843161, 16843849, 16843850, 16843851
        };
        public static final int[] AppCompatImageView = new int[] {
            16843033, 2130903680, 2130903856, 2130903857
        };
        public static final int[] AppCompatSeekBar = new int[] {
            16843074, 2130903853, 2130903854, 2130903855
        };
        public static final int[] AppCompatTextHelper = new int[] {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
        };
        public static final int[] AppCompatTextView = new int[] {
            16842804, 2130903095, 2130903096, 2130903097, 2130903098, 2130903099, 2130903271, 2130903272, 2130903273, 2130903274, 2130903276, 2130903277, 2130903278, 2130903279, 2130903330, 2130903333, 2130903341, 2130903402, 2130903491, 2130903819, 2130903845
        };
        public static final int[] AppCompatTheme = new int[] {
            16842839, 16842926, 2130903040, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903054, 2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903073, 2130903074, 2130903075, 2130903076, 2130903077, 2130903094, 2130903117, 2130903134, 2130903135, 2130903136, 2130903137, 2130903138, 2130903143, 2130903144, 2130903155, 2130903160, 2130903194, 2130903195, 2130903196, 2130903197, 2130903198, 2130903199, 2130903200, 2130903201, 2130903202, 2130903204, 2130903234, 2130903260, 2130903261, 2130903262, 2130903265, 2130903267, 2130903281, 2130903282, 2130903284, 2130903285, 2130903286, 2130903360, 2130903373, 2130903493, 2130903494, 2130903495, 2130903496, 2130903499, 2130903500, 2130903501, 2130903502, 2130903503, 2130903504, 2130903505, 2130903506, 2130903507, 2130903568, 2130903569, 2130903570, 2130903588, 2130903590, 2130903607, 2130903608, 2130903609, 2130903610, 2130903654, 2130903655, 2130903656, 2130903657, 2130903677, 2130903678, 2130903766, 2130903830, 2130903831, 2130903832, 2130903833, 2130903835, 2130903836, 2130903837, 2130903838, 2130903841, 2130903842, 2130903876, 2130903877, 2130903878, 2130903879, 2130903898, 2130903912, 2130903913, 2130903914, 2130903915, 2130903916, 2130903917, 2130903918, 2130903919, 2130903920, 2130903921
        };
        public static final int[] BallPulseFooter = new int[] {
            2130903682, 2130903683, 2130903730
        };
        public static final int[] BezierRadarHeader = new int[] {
            2130903681, 2130903700, 2130903731
        };
        public static final int[] ButtonBarLayout = new int[] {
            2130903078
        };
        public static final int[] ClassicsFooter = new int[] {
            2130903681, 2130903683, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 2130903714, 2130903731, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903743
        };
        public static final int[] ClassicsHeader = new int[] {
            2130903681, 2130903683, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 2130903701, 2130903714, 2130903731, 2130903734, 2130903735, 2130903736, 2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745
        };
        public static final int[] ColorStateListItem = new int[] {
            16843173, 16843551, 2130903079
        };
        public static final int[] CompoundButton = new int[] {
            16843015, 2130903139, 2130903145, 2130903146
        };
        public static final int[] CoordinatorLayout = new int[] {
            2130903400, 2130903753
        };
        public static final int[] CoordinatorLayout_Layout = new int[] {
            16842931, 2130903406, 2130903407, 2130903408, 2130903452, 2130903462, 2130903463
        };
        public static final int[] DrawerArrowToggle = new int[] {
            2130903087, 2130903091, 2130903107, 2130903193, 2130903275, 2130903346, 2130903676, 2130903849
        };
        public static final int[] DropBoxHeader = new int[] {
            2130903257, 2130903258, 2130903259
        };
        public static final int[] FontFamily = new int[] {
            2130903334, 2130903335, 2130903336, 2130903337, 2130903338, 2130903339
        };
        public static final int[] FontFamilyFont = new int[] {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130903332, 2130903340, 2130903341, 2130903342, 2130903895
        };
        public static final int[] FunGameHitBlockHeader = new int[] {
            2130903315, 2130903316
        };
        public static final int[] FunGameView = new int[] {
            2130903314, 2130903317, 2130903318, 2130903319, 2130903320, 2130903321, 2130903322, 2130903323, 2130903324, 2130903325, 2130903326, 2130903327, 2130903328, 2130903329
        };
        public static final int[] GifTextureView = new int[] {
            2130903347, 2130903385
        };
        public static final int[] GifView = new int[] {
            2130903345, 2130903510
        };
        public static final int[] GradientColor = new int[] {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
        };
        public static final int[] GradientColorItem = new int[] {
            16843173, 16844052
        };
        public static final int[] LinearLayoutCompat = new int[] {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130903264, 2130903266, 2130903530, 2130903664
        };
        public static final int[] LinearLayoutCompat_Layout = new int[] {
            16842931, 16842996, 16842997, 16843137
        };
        public static final int[] ListPopupWindow = new int[] {
            16843436, 16843437
        };
        public static final int[] MaterialHeader = new int[] {
            2130903532, 2130903533, 2130903534, 2130903535
        };
        public static final int[] MenuGroup = new int[] {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
        };
        public static final int[] MenuItem = new int[] {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903053, 2130903071, 2130903072, 2130903080, 2130903220, 2130903370, 2130903371, 2130903553, 2130903663, 2130903880
        };
        public static final int[] MenuView = new int[] {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903591, 2130903757
        };
        public static final int[] MountainSceneView = new int[] {
            2130903546, 2130903547
        };
        public static final int[] PhoenixHeader = new int[] {
            2130903583, 2130903584
        };
        public static final int[] PopupWindow = new int[] {
            16843126, 16843465, 2130903560
        };
        public static final int[] PopupWindowBackgroundState = new int[] {
            2130903748
        };
        public static final int[] ProgressWheel = new int[] {
            2130903511, 2130903512, 2130903513, 2130903514, 2130903515, 2130903516, 2130903517, 2130903518, 2130903519, 2130903520
        };
        public static final int[] RecycleListView = new int[] {
            2130903564, 2130903567
        };
        public static final int[] RecyclerView = new int[] {
            16842948, 16842993, 2130903309, 2130903310, 2130903311, 2130903312, 2130903313, 2130903405, 2130903615, 2130903675, 2130903746
        };
        public static final int[] SearchView = new int[] {
            16842970, 16843039, 16843296, 16843364, 2130903181, 2130903205, 2130903252, 2130903348, 2130903372, 2130903403, 2130903605, 2130903606, 2130903652, 2130903653, 2130903758, 2130903763, 2130903900
        };
        public static final int[] SmartRefreshLayout = new int[] {
            2130903681, 2130903684, 2130903685, 2130903686, 2130903693, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903709, 2130903710, 2130903711, 2130903712, 2130903715, 2130903716, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903731, 2130903732
        };
        public static final int[] SmartRefreshLayout_Layout = new int[] {
            2130903473, 2130903474
        };
        public static final int[] Spinner = new int[] {
            16842930, 16843126, 16843131, 16843362, 2130903589
        };
        public static final int[] StateListDrawable = new int[] {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
        };
        public static final int[] StateListDrawableItem = new int[] {
            16843161
        };
        public static final int[] StoreHouseHeader = new int[] {
            2130903659, 2130903660, 2130903661, 2130903662
        };
        public static final int[] SwitchCompat = new int[] {
            16843044, 16843045, 16843074, 2130903667, 2130903679, 2130903764, 2130903765, 2130903767, 2130903850, 2130903851, 2130903852, 2130903883, 2130903884, 2130903885
        };
        public static final int[] TaurusHeader = new int[] {
            2130903847
        };
        public static final int[] TextAppearance = new int[] {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903333, 2130903341, 2130903819, 2130903845
        };
        public static final int[] Toolbar = new int[] {
            16842927, 16843072, 2130903140, 2130903189, 2130903190, 2130903221, 2130903222, 2130903223, 2130903224, 2130903225, 2130903226, 2130903508, 2130903509, 2130903525, 2130903531, 2130903549, 2130903550, 2130903589, 2130903759, 2130903760, 2130903761, 2130903858, 2130903860, 2130903861, 2130903862, 2130903863, 2130903864, 2130903865, 2130903866, 2130903867
        };
        public static final int[] TwoLevelHeader = new int[] {
            2130903708, 2130903713, 2130903717, 2130903718, 2130903729, 2130903733
        };
        public static final int[] View = new int[] {
            16842752, 16842970, 2130903565, 2130903566, 2130903848
        };
        public static final int[] ViewBackgroundHelper = new int[] {
            16842964, 2130903103, 2130903104
        };
        public static final int[] ViewStubCompat = new int[] {
            16842960, 16842994, 16842995
        };
        public static final int[] WaveSwipeHeader = new int[] {
            2130903922, 2130903923, 2130903924, 2130903925
        };
        public static final int[] lib_xrv_ARecyclerView = new int[] {
            2130903487, 2130903488, 2130903489
        };
    }
}
