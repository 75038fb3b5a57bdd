/*
 * Collects the app's navigation path strings as compile-time constants inside the nested PATH
 * object, so code can name a target by constant instead of repeating a literal. Each value has the
 * form "/segment/Name": a leading slash, a first segment and a final name, and many constants
 * share a first segment. Because they are const val, each string is inlined into its call sites at
 * compile time, so a changed value reaches a caller only once that caller is recompiled. Two
 * constants can hold the same string, and then they are interchangeable.
 */
package com.evnovo.lib_basic.router

/**
 * Has no members of its own; the paths are reached statically as ConfigARouter.PATH.NAME without
 * creating an instance of the class.
 */
class ConfigARouter {

    /**
     * 路径跳转设置
     */
    object PATH {
        //登录
        const val LOGIN_YI_ACTIVITY = "/yj/AlPhoneActivity"

        /**
         * The two login entries sit under different first segments, "/yj" and "/login", so they
         * are separate paths, not variants within one group.
         */
        const val LOGIN_ACTIVITY = "/login/LoginActivity"

        const val HOME_HOME_SEARCH = "/home/HomeSearchActivity"

        //主界面
        const val MAIN_ACTIVITY = "/app/MainActivity"
        //商家
        const val SHOP_FRAGMENT_STORE = "/shop/ShopFragment"
        /**
         * Differs from SHOP_FRAGMENT_STORE only by the trailing 2, so the two strings compare
         * unequal and name two separate targets under "/shop".
         */
        const val SHOP_FRAGMENT_STORE2 = "/shop/ShopFragment2"
        const val SHOP_FRAGMENT_OPEN_STORE = "/shop/NewOpenStoreFragment"

        //优惠券
        const val COUPON_ACTIVITY_COUPON = "/action/CouponActivity"
        /**
         * The "/action" segment is reused below for the pull-new, welfare, order, result and
         * exchange paths, so the first segment follows the string value, not the comment headings.
         */
        const val COUPON_ACTIVITY_COUPON_MY = "/action/MyCouponActivity"
        const val COUPON_ACTIVITY_COUPONDETAILS = "/action/CouponDetailsActivity"
        const val COUPON_ACTIVITY_SHOP = "/action/CouponShopActivity"

        const val QUAD_ACITIVITY_QUAD = "/quad/QuAdActivity"
        const val QUAD_ACITIVITY_ORDER = "/quad/QuadOrderActivity"

        //拉新
        const val PULL_NEW_ACTIVITY_INDEX = "/action/PullNewActivity"

        const val ACTION_ACTIVITY_WELFARE = "/action/WelfareActivity"

        //我的福利
        const val ACTION_ACTIVITY_WELFARE_MY = "/action/MyWelfareActivity"

        //我的交易
        const val ACTION_MY_ORDER = "/action/MyOrderActivity"

        const val ACTION_RESULTS = "/action/ResultsActivity"
        const val ACTION_COUPON_EXCHANGE = "/action/CouponExchangeActivity"

        /**
         * The "/stock" segment also covers the cart and food fragments further down, so one
         * segment mixes activity and fragment targets.
         */
        const val STOCK_ACTIVITY_INDEX = "/stock/StockActivity"

        const val STOCK_ACTIVITY_ORDER = "/stock/StockOrderActivity"

        //工作台
        const val WORK_ACTIVITY_WORKBENCH = "/workbench/WorkBenchActivity"

        /**
         * Workbench paths here use "/workbench", while the later work entries use "/work"; the two
         * prefixes are different strings.
         */
        const val WORK_ACTIVITY_NEW_STORELIST = "/workbench/NewStoreListActivity"
        const val WORK_NEW_STORE_LIST_DETAILS = "/workbench/NewStoreListDetailsActivity"

        //用户
        const val USER_FRAGMENT_MY = "/user/MyFragment"
        const val STOCK_FRAGMENT_CART = "/stock/ShopCartFragment"

        const val TEST_FOOD = "/stock/FoodFragment"
        const val TEST_NEAR = "/stock/TextNearFragment"
        /**
         * Uses the segment "/shop_list", which is a different string from "/shop" above.
         */
        const val TO_AGENT_SHOP_LIST_TD = "/shop_list/AgentShopListFragment"
        const val TO_AGENT_SHOP_VIDEO_LIST_TD = "/shop_list/AgentShopVideoListActivity"
        const val TO_MAKE_MONEY = "/money/MakeMoneyActivity"
        const val TO_INCOME_DETAILS = "/money/IncomeDetailsActivity"
        const val TO_SET_PASSWORD = "/money/SetPasswordActivity"
        const val TO_MONEY_REFLECT = "/money/MoneyReflectActivity"
        const val TO_MAKE_MONEY_POSTERS = "/money/MakeMoneyPostersActivity"
        const val TO_FOOD_CATEGORY = "/stock/FoodCategoryFragment"
        const val TO_FOOD_LIST = "/food/FoodListActivity"
        /**
         * This value uses "/foods" while its neighbours use "/food", so it does not share a prefix
         * with TO_FOOD_LIST.
         */
        const val TO_FOOD_DETAILS = "/foods/FoodListDetailsActivity"
        const val TO_CHOOSE_PLACE = "/bd/ChoosePlaceActivity"
        const val TO_BAI_DU_MAP = "/bd/BaiDuMapActivity"
        const val TO_FOOD_LIST_MODULE = "/module/FoodListModuleActivity"
        const val TO_ALL_CLASS_VOUCHERS = "/food/AllClassVouchersActivity"
        const val TO_FOOD_DETAILS_LC = "/lc/LiuChengTuActivity"
        const val TO_COUPON_EXCHANGE_CASH_SUCCESS = "/ces/CouponExchangeCashActivity"
        const val TO_COUPON_EXCHANGE_SUCCESS = "/ces/CouponExchangeSuccessActivity"
        const val TO_DIVIDED_INTO_NEW_DETAILS = "/fzf/DividedIntoNewDetails1Activity"
        const val TO_MESSAGE_MSG = "/msg/MsgListDetailsActivity"
        const val TO_MESSAGE_LIST = "/msg/MessageListActivity"

        const val TO_RING_TONE = "/text/RingToneActivity"//铃声跳转
        const val TO_RING_TONE_ORDER = "/text/RingToneOrderActivity"//铃声跳转订单
        const val TO_USER_APPLY_ENTER = "/apply/UserApplyEnterActivity"//用户
        const val TO_APPLY_ENTER = "/apply/ApplyEnterActivity"//申请入驻
        const val TO_MODIFY_STORE = "/msa/ModifyStoreActivity"//修改商家信息
        const val TO_SHOP_ALBUM = "/album/ShopAlbumActivity"//商家相册
        /**
         * These three share "/module" with TO_FOOD_LIST_MODULE and TO_ALL_EVALUATION.
         */
        const val TO_SHOP_COMMCENT = "/module/PostCommentActivity"
        const val TO_SHOP_EVALUATION = "/module/ShopEvaluationActivity"
        const val TO_SHOP_DECORATION = "/module/ShopDecorationActivity"
        const val TO_PERSONAL_HOMEPAGE = "/p_h/PersonalHomepageActivity"//个人主页
        const val TO_PERSONAL_HOMEPAGE_YUAN = "/p_h/MyInfoActivity"//个人主页
        /**
         * The four OCR entries share "/smrzf"; only the constant names carry the OCR tag, not the
         * paths.
         */
        const val TO_OCR_REAL_NAME_AUTHENTICATION = "/smrzf/RealNameAuthenticationActivity"
        const val TO_OCR_WITHDRAW_CASH = "/smrzf/WithdrawCashActivity"
        const val TO_OCR_BIND_BANK_CARD = "/smrzf/BindBankCardActivity"
        const val TO_OCR_BIND_BANK_CARD_OK = "/smrzf/BindBankCardOkActivity"

        //团购
        const val TO_KILL_FRAGMENT = "/tg/KillFragment"
        const val TO_KILL_HOME = "/tg/KillHomeActivity"

        const val TO_VIEW_MY_RECOMMENDED_USERS = "/work/MyTuiUserActivity"
        const val TO_WORK_COMMISSION_DIVIDED = "/work/CommissionDividedActivity"
        const val TO_WORK_ASSOCIATED_USER = "/work/AssociatedUserActivity"
        const val TO_WORK_ASSOCIATED_STORE = "/work/AssociatedStoreActivity"
        const val TO_WORK_BENCH_MONEY = "/work/WorkBenchMoneyActivity"

        //限时抢购
        const val TO_SECONDS_PT_LJ_FRAGMENT = "/tg/SecondsFragment"
        const val TO_SPELL_GROUP_ORDER_LIST_FRAGMENT = "/tg/SpellGroupFragment"
        const val TO_SPELL_GROUP_LIST = "/tg/SpellGroupListActivity"
        const val TO_SPELL_GROUP_USER_LIST_FRAGMENT = "/tg/SpellGroupUserListActivity"
        /**
         * Unlike the other entries under the flash-sale heading, this value uses "/sna" rather
         * than "/tg".
         */
        const val TO_SECONDS_FRAGMENT_ACTIVITY = "/sna/SecondNewActivity"

        //我的页面
        const val TO_MY_WORK_ASSOCIATED_STORE = "/work/MyAssociatedStoreActivity"

        //限时抢购
        const val TO_SECONDS_LIST = "/tg/SecondsListActivity"

        const val TO_MY_ORDER_LIST = "/orders/MyOrderListActivity"

        const val TO_NEW_STORE_GAT_COUPON_PAGE = "/ddfrt/NewStoreGatCouponDetailsActivity"

        const val TO_SECONDS_FRAGMENT = "/tg/SecondsFragment"
        const val TO_TREE_BOOK_MAIN_SB = "/ss/TreeBookMainActivity"
        const val TO_TREE_BOOK_MAIN = "/zxcvd/NewTreeBookMainActivity"
        const val TO_KILL_ORDER_DETAILS = "/tg/KillOrderDetailsActivity"

        /**
         * Split over two lines only for layout; the value is the single literal on the next line.
         */
        const val TO_KILL_ORDER_LIST =
            "/tg/KillOrderListActivity"

        const val TO_SECOND_ORDER_LIST_FRAGMENT = "/tg/SecondsOrderListFragment"

        const val TO_STORE_KILL_ORDER_LIST_FRAGMENT = "/tg/StoreKillOrderListFragment"
        const val TO_KILL_DETAILS_FRAGMENT = "/tg/KillDetailsActivity"

        const val TO_KILL_HOME_ACTIVITY = "/tg/KillActivity"

        const val TO_INTERESTING_POINT_RECORD_LIST = "/interesting/InterestingPointRecordListActivity"
        const val TO_INTERESTING_HOME = "/interesting/InterestingPointHomeActivity"
        const val TO_INTERESTING_POINT_DETAIL = "/interesting/InterestingPointDetailActivity"
        const val TO_CONTENT_AUDIT = "/interesting/ContentAuditActivity"
        const val TO_GIFTS_MANAGEMENT = "/interesting/GiftsManagementActivity"

        const val TO_KILL_OPERATION_VIDEO = "/tg/OperationVideoActivity"

        /**
         * The statistics paths use the mixed-case segment "/myTj"; string equality is
         * case-sensitive, so "/mytj" would be a different path.
         */
        const val TO_MY_YHQ_TJ = "/myTj/CouponStatisticsActivity"
        const val TO_MY_TG_TJ = "/myTj/GroupBuyingStatisticsActivity"
        const val TO_MY_MS_TJ = "/myTj/SecondsKillStatisticsActivity"
        const val TO_MY_PT_TJ = "/myTj/SpellGroupStatisticsActivity"
        const val TO_MY_FC_JV = "/myTj/SeparateRecordActivity"

        //更多所有人的评价
        const val TO_ALL_EVALUATION = "/module/AllEvaluationActivity"

        //权限页面
        const val TO_PERMISSIONS_HOME = "/pss/PermissionsHomeActivity"

        //日历
        const val TO_CALENDAR_HOME = "/calendar/CalendarHomeActivity"

        //开店申请
        const val TO_NEW_APPLY_ENTER = "/apply/ToApplyEnterActivity"

        //相册
        const val TO_PHOTO_ALBUM_HOME = "/album/PhotoAlbumHomeActivity"

        //小程序
        const val TO_MY_SMALL_PROGR_AM = "/xcxa/MySmallProgramActivity"

        //我的收益
        const val TO_REVENUE_ALL_PAGE = "/r_a_ll/AllRevenueActivity"
        /**
         * Unlike its neighbours under "/r_a_ll", this revenue path sits under "/cffw".
         */
        const val TO_REVENUE_FC_PAGE = "/cffw/ChaXunMingXiActivity"
        const val TO_REVENUE_GR_PAGE = "/r_a_ll/PersonalRevenueActivity"
        const val TO_REVENUE_SS_PAGE = "/r_a_ll/StoreRevenueSearchActivity"

        //盘点
        const val TO_INVENTORY_HOME = "/qkc/InventoryMainActivity"
    }

}
