/*
 * Gathers the server endpoint addresses as string constants, each built by appending a path to one
 * of two host prefixes. All but one start from HostAddress; OrderOnlinealipay_notifyUrl alone is
 * built on HostAddressHttp. Every value is a static final String made by constant concatenation,
 * so the compiler folds it and inlines the result into the classes that read it, and changing a
 * prefix takes effect in those classes only after they are recompiled too. Some paths end in a
 * slash and some do not, which decides how a caller must append ids or query text.
 */
package com.zhihu.investmentBank.constants;

/**
 * Only public static final fields and no instance state, so callers read values as AppUrls fields
 * and never need an object. Slash endings differ even within one group: DemandSearchUrl and
 * DemandDetailUrl have none while DemandSaveUrl has one, so check the exact constant before
 * concatenating parameters onto it.
 */
public class AppUrls {

    /**
     * Base prefix for all but one endpoint. It ends with a slash, so every path joined to it
     * starts without one; LoginUrl, for instance, becomes this prefix followed directly by
     * customer/login, with a single separator between them.
     */
    public static final String HostAddress = "https://api.quizbank.example/";
    /**
     * Same host over plain http; among these constants only OrderOnlinealipay_notifyUrl is built
     * from it, so changing it alters that one value alone.
     */
    public static final String HostAddressHttp = "http://api.quizbank.example/";

    /**
     * The customer paths in this block carry no trailing slash, so a caller adding another path
     * segment must supply its own separator, while a query string can follow directly.
     */
    public static final String LoginUrl = HostAddress + "customer/login";
    public static final String GetidentifyingUrl = HostAddress + "customer/getidentifying";
    public static final String CustomerSloginUrl = HostAddress + "customer/slogin";
    /**
     * Each of these values is fixed once the class is compiled; nothing here reads configuration
     * or build settings, so switching servers means editing the prefixes above.
     */
    public static final String CustomerBindUrl = HostAddress + "customer/bind";


    /**
     * Every path in this front block ends with a slash, so an identifier or further segment can be
     * concatenated straight on, giving the prefix, the path, then the appended value.
     */
    public static final String FrontClear_historyUrl = HostAddress + "front/clear_history/";
    public static final String FrontCommentUrl = HostAddress + "front/comment/";
    public static final String FrontNotifyUrl = HostAddress + "front/notify/";
    public static final String FrontUser_introUrl = HostAddress + "front/user_intro/";
    /**
     * Same pattern as the rest of the block: HostAddress, a fixed path and a trailing slash.
     */
    public static final String FrontVersionUrl = HostAddress + "front/version/";

    //我的页面
    public static final String MineUrl = HostAddress + "customer/mypage";
    //确认开通vip
    public static final String CustomerConfirmUrl = HostAddress + "customer/confirm/";
    //开卡列表
    public static final String CustomerVip_listUrl = HostAddress + "customer/vip_list/";
    //购买会员卡
    public static final String CustomerBuy_vipUrl = HostAddress + "customer/buy_vip/";
    //微信支付
    public static final String OrderWxpay_android_payUrl = HostAddress + "order/wxpay_android_pay/";
    //支付宝回调地址
    public static final String OrderOnlinealipay_notifyUrl = HostAddressHttp + "order/onlinealipay_notify";
    //订单列表
    public static final String OrderListsUrl = HostAddress + "order/lists/";
    //修改个人信息
    public static final String CustomerUpdateUrl = HostAddress + "customer/update/";
    //出版物列表
    public static final String AdviseListsUrl = HostAddress + "advise/lists/";
    //出版物详情
    public static final String AdviseDetailUrl = HostAddress + "advise/detail/";

    //文档列表
    public static final String FileListsUrl = HostAddress + "file/lists/";
    //文档详情
    public static final String FileDetailUrl = HostAddress + "file/detail/";
    //文档下载
    public static final String FileDownloadUrl = HostAddress + "file/download/";
    //需求列表
    public static final String DemandSearchUrl = HostAddress + "demand/search";
    //需求详情
    public static final String DemandDetailUrl = HostAddress + "demand/detail";
    //添加需求
    public static final String DemandSaveUrl = HostAddress + "demand/save/";
    //供给列表
    public static final String SupplySearchUrl = HostAddress + "supply/search";
    //供给详情
    public static final String SupplyDetailUrl = HostAddress + "supply/detail";
    //添加供给
    public static final String SupplySaveUrl = HostAddress + "supply/save/";
    //股转列表
    public static final String OfferSearchUrl = HostAddress + "offer/search/";
    //股转详情
    public static final String OfferDetailUrl = HostAddress + "offer/detail/";
    //添加股转
    public static final String OfferSaveUrl = HostAddress + "offer/save/";
    //创建保存订单
    public static final String VideoCreate_orderUrl = HostAddress + "video/create_order/";

    //供给关注
    public static final String SupplyFavoriteUrl = HostAddress + "supply/favorite/";
    //需求关注
    public static final String DemandAdd_favoriteUrl = HostAddress + "demand/add_favorite";
    //供给添加关注
    public static final String SupplyAdd_favoriteUrl = HostAddress + "supply/add_favorite";

    //取消供给关注
    public static final String SupplyRemove_favoriteUrl = HostAddress + "supply/remove_favorite";

    //供给浏览记录
    public static final String SupplyFootpathUrl = HostAddress + "supply/footpath/";

    //非标详情
    public static final String NonStandardDetailUrl = HostAddress + "non_standard_assets/detail/";
    //非标添加
    public static final String NonStandardSaveUrl = HostAddress + "non_standard_assets/save/";
    //非标关注
    public static final String NonStandardAdd_favoriteUrl = HostAddress + "non_standard_assets/add_favorite";

    //论坛首页
    public static final String ForumIndexUrl = HostAddress + "forum/index";
    /**
     * These two forum paths have no description of their own; like most forum constants they end
     * with a slash, unlike ForumIndexUrl just above.
     */
    public static final String ForumIc_homeUrl = HostAddress + "forum/ic_home/";
    /**
     * Grouped with the other forum entries only by position; the class attaches no behaviour to
     * any constant, so order here has no effect on callers.
     */
    public static final String ForumIc_searchUrl = HostAddress + "forum/ic_search/";
    //论坛列表
    public static final String ForumListsUrl = HostAddress + "forum/lists/";
    //论坛通知
    public static final String ForumNotifyUrl = HostAddress + "forum/notify/";
    //发布帖子
    public static final String ForumAdd_forumUrl = HostAddress + "forum/add_forum/";
    //论坛详情-文章
    public static final String ForumDetailUrl = HostAddress + "forum/detail/";
    //论坛关注
    public static final String ForumFavoriteUrl = HostAddress + "forum/favorite/";
    //发表评论
    public static final String ForumAdd_commentUrl = HostAddress + "forum/add_comment/";
    //文章点赞
    public static final String ForumGood_clickUrl = HostAddress + "forum/good_click/";
    //添加关注
    public static final String ForumAdd_favoriteUrl = HostAddress + "forum/add_favorite/";

    // 我的关注
    public static final String ForumMy_listsUrl = HostAddress + "forum/my_lists/";

    //icon搜索
    public static final String ForumIcon_searchUrl = HostAddress + "forum/icon_search/";
    //融资搜索
    public static final String ForumMoney_searchUrl = HostAddress + "forum/financing_search/";
    //专利搜索
    public static final String ForumPatent_searchUrl = HostAddress + "forum/patent_search/";
    /**
     * Carries no description; it follows the HostAddress-plus-slash-terminated-path pattern of its
     * neighbours, so callers append parameters after the final slash.
     */
    public static final String ForumCanUrl = HostAddress + "forum/can/";
    //删除评论
    public static final String ForumDeleteUrl = HostAddress + "forum/delete/";
    //分享
    public static final String ForumShareUrl = HostAddress + "forum/share/";


    //取消关注
    public static final String ForumRemove_favoriteUrl = HostAddress + "forum/remove_favorite/";
    //帖子的上传图片的接口
    public static final String ForumForum_imageUrl = HostAddress + "forum/forum_image";

    //论坛浏览记录
    public static final String ForumFootpathUrl = HostAddress + "forum/footpath/";
    //论坛类型列表
    public static final String ForumType_listUrl = HostAddress + "forum/type_list/";
    //上传图片
    public static final String UploadForum_imageUrl = HostAddress + "upload/forum_image/";
    //大家都在看
    public static final String ForumTo_listsUrl = HostAddress + "forum/to_lists/";

    //法律法规-类型
    public static final String LawsGet_typeUrl = HostAddress + "laws/get_type/";
    //法律法规-列表
    public static final String LawsSearchUrl = HostAddress + "laws/search/";
    //法律法规-详情
    public static final String LawsDetailUrl = HostAddress + "laws/detail/";

    //视频列表
    public static final String VideoListsUrl = HostAddress + "video/lists/";
    //视频详情
    public static final String VideoDetailUrl = HostAddress + "video/detail/";
    //视频点赞
    public static final String VideoGood_clickUrl = HostAddress + "video/good_click/";
    //视频评论
    public static final String VideoAdd_commentUrl = HostAddress + "video/add_comment/";
    //视频评论列表
    public static final String VideoTo_listsUrl = HostAddress + "video/to_lists/";
    //视频分享
    public static final String VideoShareUrl = HostAddress + "video/share/";
    //视频关注
    public static final String VideoFavoriteUrl = HostAddress + "video/favorite/";
    //视频添加关注
    public static final String VideoAdd_favoriteUrl = HostAddress + "video/add_favorite";
    //视频删除关注
    public static final String VideoRemove_favoriteUrl = HostAddress + "video/remove_favorite/";
    //视频类型
    public static final String VideoType_listUrl = HostAddress + "video/type_list/";
    //视频删除
    public static final String VideoDeleteUrl = HostAddress + "video/delete/";
    //视频浏览历史
    public static final String VideoFootpathUrl = HostAddress + "video/footpath/";

    //银行库
    public static final String BankSearchUrl = HostAddress + "bank/search";
    //银行库详情
    public static final String BankDetailUrl = HostAddress + "bank/detail";
    //银行库-关注
    public static final String BankAdd_favoriteUrl = HostAddress + "bank/add_favorite";
    //银行库-添加
    public static final String BankSaveUrl = HostAddress + "bank/save/";

    //资讯首页
    public static final String NewsIndexUrl = HostAddress + "news/index";
    //资讯上面内容
    public static final String NewsTop_detailUrl = HostAddress + "news/top_detail/";
    //资讯详情
    public static final String NewsDetailUrl = HostAddress + "news/detail/";
    //资讯评论
    public static final String NewsAddCommentUrl = HostAddress + "news/add_comment/";
    //删除资讯评论
    public static final String NewsDeleteUrl = HostAddress + "news/delete/";
    //评论点赞
    public static final String NewsGood_clickUrl = HostAddress + "news/good_click/";
    //评论加载更多
    public static final String NewsTo_listsUrl = HostAddress + "news/to_lists/";
    //资讯添加关注
    public static final String NewsAddFavoUrl = HostAddress + "news/add_favorite/";
    //资讯取消关注
    public static final String NewsRemoveFavoUrl = HostAddress + "news/remove_favorite/";
    //资讯关注列表
    public static final String NewsFavoriteUrl = HostAddress + "news/favorite/";
    //资讯分享
    public static final String NewsShareUrl = HostAddress + "news/share/";
    //资讯浏览记录
    public static final String NewsFootpathUrl = HostAddress + "news/footpath";

    //并购重组列表
    public static final String ReorganizationIndexUrl = HostAddress + "reorganization/index/";
    //并购重组筛选列表
    public static final String ReorganizationSearchUrl = HostAddress + "reorganization/search/";
    //并购重组类型
    public static final String ReorganizationGet_typeUrl = HostAddress + "reorganization/get_type/";
    //并购重组详情
    public static final String ReorganizationDetailUrl = HostAddress + "reorganization/detail/";

    //IPO列表
    public static final String IpoIndexUrl = HostAddress + "ipo/index/";
    //IPO筛选列表
    public static final String IpoSearchUrl = HostAddress + "ipo/search/";
    //IPO类型
    public static final String IpoGet_typeUrl = HostAddress + "ipo/get_type/";
    //IPO详情
    public static final String IpoDetailUrl =HostAddress + "ipo/detail/";

    //会计准则列表
    public static final String AccountingSearchUrl = HostAddress + "accounting/search/";
    //会计准则类型
    public static final String AccountingGet_typeUrl = HostAddress + "accounting/get_type/";
    //会计准则详情
    public static final String AccountingDetailUrl = HostAddress + "accounting/detail/";

    //===============题库==============
    //题库首页
    public static final String QuestionBankHomeUrl = HostAddress + "question_bank/bank_home/";
    //收藏的题目列表
    public static final String QuestionBankFavListUrl = HostAddress + "question_bank/favorite_list/";
    //添加收藏
    public static final String QuestionBankFavUrl = HostAddress + "question_bank/add_favorite/";
    //模拟考试列表
    public static final String QuestionBankExamListUrl = HostAddress + "question_bank/exam_list/";
    //模拟考试答题接口
    public static final String QuestionBankExamAnswerUrl = HostAddress + "question_bank/answer/";
    //模拟考试结果
    public static final String QuestionBankExamResultUrl = HostAddress + "question_bank/comput/";
    //模拟考答题卡数
    public static final String QuestionBankExamAnswerCardUrl = HostAddress + "question_bank/answer_card/";
    //题库表
    public static final String QuestionBankListUrl = HostAddress + "question_bank/get_type/";
    //用户解锁章节
    public static final String QuestionBankSubUrl = HostAddress + "question_bank/open_chapter/";
    //删除错题
    public static final String QuestionBankWrongDeleteUrl = HostAddress + "question_bank/delete_wrong/";
    //错题列表
    public static final String QuestionBankWrongListUrl = HostAddress + "question_bank/err_list/";
    //智能考试
    public static final String QuestionBankTrainUrl = HostAddress + "question_bank/training/";
    //模拟考试
    public static final String QuestionBankOpenExamUrl = HostAddress + "question_bank/open_exam/";
    //取消收藏
    public static final String QuestionBankRemoveFavUrl = HostAddress + "question_bank/remove_favorite/";
    //添加笔记
    public static final String QuestionBankNoteUrl = HostAddress + "question_bank/add_note/";
    //笔记列表
    public static final String QuestionBankNoteListUrl = HostAddress + "question_bank/note_list/";
}
