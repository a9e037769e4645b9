/*
 * Holds attribute id arrays and int constants giving positions within them. An index means
 * something only against the array named by its prefix, because one id often sits at different
 * positions in different arrays. Every array is in ascending numeric order. Inserting or removing
 * an id shifts all later positions, so the matching constants must be renumbered with it. The int
 * constants are compile-time constants that Java copies into the classes reading them, so those
 * classes must be recompiled after a change, while the arrays are read at run time.
 */
package app.res2;

/**
 * Styleable attribute arrays and the index of each attribute within its array.
 * Index constants ending in a number refer to the attribute resource id at that position.
 */
public abstract class StyleableIds {
    /**
     * 29 ids at positions 0 to 28. The constants below name 18 of them, leaving positions 4, 5, 6,
     * 8, 10, 16, 18, 19, 21, 23 and 24 without a name.
     */
    public static final int[] ActionBar = {2130968645, 2130968652, 2130968653, 2130968869, 2130968870, 2130968871,
            2130968872, 2130968873, 2130968874, 2130968912, 2130968929, 2130968930, 2130968961, 2130969075,
            2130969082, 2130969088, 2130969089, 2130969093, 2130969112, 2130969134, 2130969261, 2130969389,
            2130969437, 2130969444, 2130969445, 2130969560, 2130969564, 2130969692, 2130969706};
    /**
     * Selects 2130968645, which is also element 0 of ActionMode, where ActionMode_height likewise
     * holds 0.
     */
    public static final int ActionBar_height = 0;
    public static final int ActionBar_title = 1;
    public static final int ActionBar_navigationMode = 2;
    public static final int ActionBar_displayOptions = 3;
    public static final int ActionBar_icon = 7;
    public static final int ActionBar_divider = 9;
    public static final int ActionBar_background = 11;
    public static final int ActionBar_backgroundSplit = 12;
    public static final int ActionBar_customNavigationLayout = 13;
    public static final int ActionBar_homeLayout = 14;
    public static final int ActionBar_progressBarStyle = 15;
    public static final int ActionBar_progressBarPadding = 17;
    public static final int ActionBar_contentInsetStart = 20;
    public static final int ActionBar_contentInsetLeft = 22;
    public static final int ActionBar_contentInsetEndWithActions = 25;
    public static final int ActionBar_elevation = 26;
    public static final int ActionBar_popupTheme = 27;
    /**
     * Last valid position: ActionBar[28] is 2130969706, which ActionMode holds at position 5 as
     * ActionMode_closeItemLayout.
     */
    public static final int ActionBar_homeAsUpIndicator = 28;
    /**
     * Holds a single id, so 0 is its only valid index; the same id, 16842931, opens
     * LinearLayoutCompat_Layout.
     */
    public static final int[] ActionBarLayout = {16842931};
    public static final int ActionBarLayout_android_layout_gravity = 0;
    public static final int[] ActionMenuItemView = {16843071};
    public static final int ActionMenuItemView_android_minWidth = 0;
    /**
     * Length 0, so no index is valid against it and none is declared.
     */
    public static final int[] ActionMenuView = {};
    /**
     * Six ids, five of which also appear in ActionBar, often at other positions: 2130969075 is 3
     * here and 13 there, and 2130969564 is 4 here and 26 there. Position 1 has no constant.
     */
    public static final int[] ActionMode = {2130968645, 2130968652, 2130968805, 2130969075, 2130969564, 2130969706};
    public static final int ActionMode_height = 0;
    /**
     * Points at 2130968805, the one ActionMode id that ActionBar lacks.
     */
    public static final int ActionMode_subtitleTextStyle = 2;
    public static final int ActionMode_background = 3;
    public static final int ActionMode_backgroundSplit = 4;
    public static final int ActionMode_closeItemLayout = 5;
    /**
     * Two ids and no index constants, so readers must use positions 0 and 1 directly.
     */
    public static final int[] ActivityChooserView = {2130968985, 2130969118};
    /**
     * Eight ids, with every position from 0 to 7 named below. Position 0, 16842994, is also
     * position 1 of ViewStub.
     */
    public static final int[] AdManagerView = {16842994, 2130968708, 2130968711, 2130969249, 2130969250, 2130969385, 2130969508, 2130969514};
    public static final int AdManagerView_scaleFactor = 0;
    public static final int AdManagerView_adUnitId = 1;
    public static final int AdManagerView_shouldReloadOnResume = 2;
    public static final int AdManagerView_viewAspectRatio = 3;
    public static final int AdManagerView_allowNonLinearLayoutParams = 4;
    public static final int AdManagerView_ignoreAdjustViewBounds = 5;
    public static final int AdManagerView_adSize = 6;
    public static final int AdManagerView_adSizes = 7;
    /**
     * Empty like ActionMenuView, so no index applies.
     */
    public static final int[] CompoundButton = {};
    /**
     * Four ids. Position 0, 16843033, has no constant, and the other three are named by the id
     * they select.
     */
    public static final int[] ImageSource = {16843033, 2130969532, 2130969690, 2130969691};
    /**
     * Worked case: ImageSource[1] is 2130969532, which matches the suffix. Reordering the array
     * would break that match without any compile error.
     */
    public static final int ImageSource_2130969532 = 1;
    public static final int ImageSource_2130969690 = 2;
    public static final int ImageSource_2130969691 = 3;
    /**
     * Four ids: position 0 has a readable name, and positions 1 to 3 hold the consecutive ids
     * 2130969686 to 2130969688, each named by value.
     */
    public static final int[] SeekBarThumb = {16843074, 2130969686, 2130969687, 2130969688};
    public static final int SeekBarThumb_android_thumb = 0;
    public static final int SeekBarThumb_2130969686 = 1;
    public static final int SeekBarThumb_2130969687 = 2;
    public static final int SeekBarThumb_2130969688 = 3;
    /**
     * Seven ids, all named. Position 0, 16842804, is also position 0 of TextViewAttributes, which
     * declares no constant for it.
     */
    public static final int[] TextDrawables = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int TextDrawables_android_textAppearance = 0;
    public static final int TextDrawables_android_drawableTop = 1;
    public static final int TextDrawables_android_drawableBottom = 2;
    public static final int TextDrawables_android_drawableLeft = 3;
    public static final int TextDrawables_android_drawableRight = 4;
    public static final int TextDrawables_android_drawableStart = 5;
    public static final int TextDrawables_android_drawableEnd = 6;
    /**
     * 22 ids at positions 0 to 21. Constants exist for 1 to 15, 18 and 19, so 0, 16, 17, 20 and 21
     * can be reached only by number.
     */
    public static final int[] TextViewAttributes = {16842804, 2130968639, 2130968640, 2130968641, 2130968642, 2130968643,
            2130968942, 2130968943, 2130968944, 2130968945, 2130968947, 2130968948, 2130968949, 2130968950,
            2130968965, 2130969018, 2130969054, 2130969063, 2130969160, 2130969242, 2130969605, 2130969660};
    public static final int TextViewAttributes_2130968639 = 1;
    public static final int TextViewAttributes_2130968640 = 2;
    public static final int TextViewAttributes_2130968641 = 3;
    public static final int TextViewAttributes_2130968642 = 4;
    public static final int TextViewAttributes_2130968643 = 5;
    public static final int TextViewAttributes_2130968942 = 6;
    public static final int TextViewAttributes_2130968943 = 7;
    public static final int TextViewAttributes_2130968944 = 8;
    public static final int TextViewAttributes_2130968945 = 9;
    /**
     * The ids jump from 2130968945 to 2130968947 while the positions go from 9 to 10. The skipped
     * 2130968946 is position 4 of CustomAttributes.
     */
    public static final int TextViewAttributes_2130968947 = 10;
    public static final int TextViewAttributes_2130968948 = 11;
    public static final int TextViewAttributes_2130968949 = 12;
    public static final int TextViewAttributes_2130968950 = 13;
    public static final int TextViewAttributes_2130968965 = 14;
    public static final int TextViewAttributes_2130969018 = 15;
    /**
     * Skips positions 16 and 17, which hold 2130969054 and 2130969063; TextAppearance names those
     * same ids at 12 and 13.
     */
    public static final int TextViewAttributes_2130969160 = 18;
    public static final int TextViewAttributes_2130969242 = 19;
    /**
     * 127 ids at positions 0 to 126, of which only 0, 1, 86 and 116 to 126 are named below.
     */
    public static final int[] ThemeAttributes = {16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581,
            2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589,
            2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
            2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
            2130968607, 2130968608, 2130968609, 2130968610, 2130968614, 2130968618, 2130968619, 2130968620,
            2130968621, 2130968638, 2130968681, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704,
            2130968713, 2130968714, 2130968747, 2130968758, 2130968818, 2130968819, 2130968820, 2130968822,
            2130968823, 2130968824, 2130968825, 2130968843, 2130968845, 2130968856, 2130968884, 2130968926,
            2130968927, 2130968928, 2130968932, 2130968937, 2130968954, 2130968955, 2130968958, 2130968959,
            2130968960, 2130969088, 2130969106, 2130969245, 2130969246, 2130969247, 2130969248, 2130969251,
            2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259,
            2130969414, 2130969415, 2130969416, 2130969436, 2130969438, 2130969452, 2130969454, 2130969455,
            2130969456, 2130969482, 2130969483, 2130969484, 2130969485, 2130969524, 2130969525, 2130969571,
            2130969628, 2130969630, 2130969631, 2130969632, 2130969634, 2130969635, 2130969636, 2130969637,
            2130969648, 2130969649, 2130969709, 2130969710, 2130969712, 2130969713, 2130969757, 2130969773,
            2130969774, 2130969775, 2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781,
            2130969782};
    public static final int ThemeAttributes_android_windowIsFloating = 0;
    public static final int ThemeAttributes_android_windowAnimationStyle = 1;
    /**
     * Position 86 follows 6 ids in the opening row of the array and 8 in each of the next ten
     * rows: 6 + 80 = 86.
     */
    public static final int ThemeAttributes_2130969414 = 86;
    public static final int ThemeAttributes_2130969757 = 116;
    /**
     * From here to the end, ids and positions both rise by one. Within this run the index is 117
     * plus the id minus 2130969773, so 2130969778 gives 122.
     */
    public static final int ThemeAttributes_2130969773 = 117;
    public static final int ThemeAttributes_2130969774 = 118;
    public static final int ThemeAttributes_2130969775 = 119;
    public static final int ThemeAttributes_2130969776 = 120;
    public static final int ThemeAttributes_2130969777 = 121;
    public static final int ThemeAttributes_2130969778 = 122;
    public static final int ThemeAttributes_2130969779 = 123;
    public static final int ThemeAttributes_2130969780 = 124;
    public static final int ThemeAttributes_2130969781 = 125;
    public static final int ThemeAttributes_2130969782 = 126;
    public static final int[] ExtraAttribute = {2130968622};
    public static final int ExtraAttribute_2130968622 = 0;
    /**
     * Four ids: position 0 has a readable name, and positions 1 to 3 hold the consecutive ids
     * 2130968744 to 2130968746, each named by value.
     */
    public static final int[] CheckedText = {16843016, 2130968744, 2130968745, 2130968746};
    public static final int CheckedText_android_checkMark = 0;
    public static final int CheckedText_2130968744 = 1;
    public static final int CheckedText_2130968745 = 2;
    public static final int CheckedText_2130968746 = 3;
    /**
     * Four ids, all named. 2130968705 sits at 1 and 2130968715 at 2, so the gap between the ids
     * does not show in the positions.
     */
    public static final int[] ButtonDrawable = {16843015, 2130968705, 2130968715, 2130968716};
    public static final int ButtonDrawable_android_button = 0;
    public static final int ButtonDrawable_2130968705 = 1;
    public static final int ButtonDrawable_2130968715 = 2;
    public static final int ButtonDrawable_2130968716 = 3;
    /**
     * Eight ids and no index constants, so reads need raw positions, such as 4 for 2130968946.
     */
    public static final int[] CustomAttributes = {2130968634, 2130968635, 2130968662, 2130968817, 2130968946, 2130969068, 2130969523, 2130969671};
    public static final int[] LinearLayoutCompat = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968930, 2130968935, 2130969323, 2130969504};
    public static final int LinearLayoutCompat_android_gravity = 0;
    public static final int LinearLayoutCompat_android_orientation = 1;
    public static final int LinearLayoutCompat_android_baselineAligned = 2;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 3;
    public static final int LinearLayoutCompat_android_weightSum = 4;
    /**
     * The name keeps the raw id because element 5 is 2130968930, the same id ActionBar uses for
     * background at index 11.
     */
    public static final int LinearLayoutCompat_2130968930 = 5;
    public static final int LinearLayoutCompat_divider = 6;
    public static final int LinearLayoutCompat_measureWithLargestChild = 7;
    public static final int LinearLayoutCompat_dividerPadding = 8;
    /**
     * Four ids and no index constants; position 0 repeats 16842931, the only id of
     * ActionBarLayout.
     */
    public static final int[] LinearLayoutCompat_Layout = {16842931, 16842996, 16842997, 16843137};
    public static final int[] ListPopupWindow = {16843436, 16843437};
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 0;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 1;
    /**
     * Six ids, five of which recur in MenuItem one or two positions later. For example, 16842766
     * is 0 here and 1 there, and 16843231 is 4 here and 6 there, so MenuGroup and MenuItem indexes
     * cannot be swapped.
     */
    public static final int[] MenuGroup = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int MenuGroup_android_enabled = 0;
    public static final int MenuGroup_android_id = 1;
    public static final int MenuGroup_android_visible = 2;
    public static final int MenuGroup_android_menuCategory = 3;
    public static final int MenuGroup_android_orderInCategory = 4;
    public static final int MenuGroup_android_checkableBehavior = 5;
    /**
     * 23 ids, 13 in the first row and 10 in the second, and every position from 0 to 22 has a
     * constant below.
     */
    public static final int[] MenuItem = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375,
                                          2130968591, 2130968611, 2130968613, 2130968624, 2130968868, 2130969099, 2130969100, 2130969396, 2130969502, 2130969715};
    public static final int MenuItem_android_icon = 0;
    public static final int MenuItem_android_enabled = 1;
    public static final int MenuItem_android_id = 2;
    public static final int MenuItem_android_checked = 3;
    public static final int MenuItem_android_visible = 4;
    public static final int MenuItem_android_menuCategory = 5;
    public static final int MenuItem_android_orderInCategory = 6;
    public static final int MenuItem_android_title = 7;
    public static final int MenuItem_android_titleCondensed = 8;
    public static final int MenuItem_android_alphabeticShortcut = 9;
    public static final int MenuItem_android_numericShortcut = 10;
    public static final int MenuItem_android_checkable = 11;
    public static final int MenuItem_android_onClick = 12;
    public static final int MenuItem_actionLayout = 13;
    public static final int MenuItem_actionViewClass = 14;
    public static final int MenuItem_actionProviderClass = 15;
    public static final int MenuItem_contentDescription = 16;
    public static final int MenuItem_iconTint = 17;
    public static final int MenuItem_iconTintMode = 18;
    public static final int MenuItem_showAsAction = 19;
    public static final int MenuItem_tooltipText = 20;
    public static final int MenuItem_2130969502 = 21;
    public static final int MenuItem_2130969715 = 22;
    /**
     * Nine ids, of which only 1, 5, 7 and 8 are named. Position 0 is 16842926, which
     * ThemeAttributes holds at position 1.
     */
    public static final int[] MenuView = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969442, 2130969554};
    public static final int MenuView_android_itemTextAppearance = 1;
    public static final int MenuView_android_itemBackground = 5;
    public static final int MenuView_preserveIconSpacing = 7;
    public static final int MenuView_subMenuArrow = 8;
    /**
     * Three ids; position 1, 16843465, has no constant.
     */
    public static final int[] MockView = {16843126, 16843465, 2130969404};
    public static final int MockView_mock_diagonalsColor = 0;
    public static final int MockView_mock_label = 2;
    /**
     * One id and no constant; 0 is its only valid position.
     */
    public static final int[] MultiSelectListPreference = {2130969540};
    public static final int[] NavigationBarView = {2130969406, 2130969412};
    public static final int NavigationBarView_itemTextColor = 0;
    public static final int NavigationBarView_itemIconTint = 1;
    /**
     * 17 ids at positions 0 to 16, all named. Position 0, 16842970, is also position 1 of
     * ThemedView.
     */
    public static final int[] SearchInput = {16842970, 16843039, 16843296, 16843364, 2130968798, 2130968859, 2130968921,
            2130969070, 2130969101, 2130969166, 2130969449, 2130969450, 2130969480, 2130969481, 2130969559,
            2130969568, 2130969763};
    public static final int SearchInput_android_focusable = 0;
    public static final int SearchInput_android_maxWidth = 1;
    public static final int SearchInput_android_inputType = 2;
    public static final int SearchInput_android_imeOptions = 3;
    public static final int SearchInput_2130968798 = 4;
    public static final int SearchInput_2130968859 = 5;
    public static final int SearchInput_2130968921 = 6;
    public static final int SearchInput_2130969070 = 7;
    public static final int SearchInput_2130969101 = 8;
    public static final int SearchInput_2130969166 = 9;
    public static final int SearchInput_2130969449 = 10;
    public static final int SearchInput_2130969450 = 11;
    public static final int SearchInput_2130969480 = 12;
    public static final int SearchInput_2130969481 = 13;
    public static final int SearchInput_2130969559 = 14;
    public static final int SearchInput_2130969568 = 15;
    public static final int SearchInput_2130969763 = 16;
    /**
     * Five ids. 2130969437 at position 4 here is position 22 in ActionBar and 17 in
     * RecycleListView.
     */
    public static final int[] Spinner = {16842930, 16843126, 16843131, 16843362, 2130969437};
    public static final int Spinner_android_entries = 0;
    public static final int Spinner_android_popupBackground = 1;
    public static final int Spinner_android_prompt = 2;
    public static final int Spinner_android_dropDownWidth = 3;
    public static final int Spinner_popupTheme = 4;
    /**
     * 14 ids and no index constants.
     */
    public static final int[] PreferenceFragment = {16843044, 16843045, 16843074, 2130969507, 2130969526, 2130969569, 2130969570, 2130969572, 2130969680, 2130969681, 2130969682, 2130969720, 2130969730, 2130969731};
    /**
     * 16 ids; positions 6 to 9, holding 16843105 to 16843108, have no constant.
     */
    public static final int[] TextAppearance = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
            16843106, 16843107, 16843108, 16843692, 16844165, 2130969054, 2130969063, 2130969605, 2130969660};
    public static final int TextAppearance_android_textSize = 0;
    public static final int TextAppearance_android_typeface = 1;
    public static final int TextAppearance_android_textStyle = 2;
    public static final int TextAppearance_android_textColor = 3;
    public static final int TextAppearance_android_textColorHint = 4;
    public static final int TextAppearance_android_textColorLink = 5;
    public static final int TextAppearance_android_fontFamily = 10;
    public static final int TextAppearance_android_textFontWeight = 11;
    /**
     * TextAppearance[12] is 2130969054; TextViewAttributes holds the same id at 16 without a name.
     */
    public static final int TextAppearance_2130969054 = 12;
    public static final int TextAppearance_2130969063 = 13;
    public static final int TextAppearance_2130969605 = 14;
    public static final int TextAppearance_2130969660 = 15;
    /**
     * 30 ids at positions 0 to 29. Every position except 1, which holds 16843072, is named below.
     */
    public static final int[] RecycleListView = {16842927, 16843072, 2130968706, 2130968806, 2130968807, 2130968869,
            2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130969261, 2130969263, 2130969316,
            2130969324, 2130969386, 2130969387, 2130969437, 2130969560, 2130969562, 2130969563, 2130969692,
            2130969696, 2130969697, 2130969698, 2130969699, 2130969700, 2130969701, 2130969703, 2130969704};
    public static final int RecycleListView_android_gravity = 0;
    public static final int RecycleListView_paddingBottomNoButtons = 2;
    public static final int RecycleListView_paddingTopNoTitle = 3;
    public static final int RecycleListView_2130968807 = 4;
    /**
     * 2130968869 is position 5 here but 3 in ActionBar. The run 2130968869 to 2130968874 fills
     * positions 5 to 10 here and 3 to 8 there.
     */
    public static final int RecycleListView_2130968869 = 5;
    public static final int RecycleListView_2130968870 = 6;
    public static final int RecycleListView_2130968871 = 7;
    public static final int RecycleListView_2130968872 = 8;
    public static final int RecycleListView_2130968873 = 9;
    public static final int RecycleListView_2130968874 = 10;
    public static final int RecycleListView_2130969261 = 11;
    public static final int RecycleListView_2130969263 = 12;
    public static final int RecycleListView_2130969316 = 13;
    public static final int RecycleListView_2130969324 = 14;
    public static final int RecycleListView_2130969386 = 15;
    public static final int RecycleListView_2130969387 = 16;
    public static final int RecycleListView_2130969437 = 17;
    public static final int RecycleListView_2130969560 = 18;
    public static final int RecycleListView_2130969562 = 19;
    public static final int RecycleListView_2130969563 = 20;
    public static final int RecycleListView_2130969692 = 21;
    public static final int RecycleListView_2130969696 = 22;
    public static final int RecycleListView_2130969697 = 23;
    public static final int RecycleListView_2130969698 = 24;
    public static final int RecycleListView_2130969699 = 25;
    public static final int RecycleListView_2130969700 = 26;
    public static final int RecycleListView_2130969701 = 27;
    public static final int RecycleListView_2130969703 = 28;
    public static final int RecycleListView_2130969704 = 29;
    /**
     * Five ids, of which only 0 and 4 are named. Positions 1, 2 and 3 (16842970, 2130969408,
     * 2130969411) can be reached only by number.
     */
    public static final int[] ThemedView = {16842752, 16842970, 2130969408, 2130969411, 2130969670};
    public static final int ThemedView_android_theme = 0;
    public static final int ThemedView_2130969670 = 4;
    public static final int[] PopupWindowBackgroundState = {16842964, 2130968654, 2130968655};
    public static final int PopupWindowBackgroundState_state_above_anchor = 0;
    public static final int PopupWindowBackgroundState_state_collapsible = 1;
    public static final int PopupWindowBackgroundState_state_collapsed = 2;
    /**
     * Three ids, all named. 16842960 at position 0 is also position 1 of MenuGroup and 2 of
     * MenuItem.
     */
    public static final int[] ViewStub = {16842960, 16842994, 16842995};
    public static final int ViewStub_android_id = 0;
    public static final int ViewStub_android_layout = 1;
    public static final int ViewStub_android_inflatedId = 2;
}
