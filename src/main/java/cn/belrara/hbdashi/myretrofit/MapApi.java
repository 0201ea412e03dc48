/*
 * Declares the Retrofit service interface that maps each server endpoint, a relative .aspx path,
 * onto a method returning an RxJava 1 Observable of a response bean. Every method takes the same
 * timeStamp and requestCheck header pair. Callers must compute and pass both headers on each call,
 * since the interface keeps no state. Most methods POST a form built from a caller-supplied map.
 * Multipart methods send a map of text parts plus a list of file parts, and the GET methods send
 * only the headers. Several paths are bound by two methods that differ only in the bean the reply
 * is parsed into.
 */
package cn.belrara.hbdashi.myretrofit;

import cn.belrara.hbdashi.bean.UpDataApp_Bean;
import cn.belrara.hbdashi.bean.YiDu_Bean;
import cn.belrara.hbdashi.myretrofit.bean.AlipaySignatureBean;
import cn.belrara.hbdashi.myretrofit.bean.ApplyroleinfoBean;
import cn.belrara.hbdashi.myretrofit.bean.AttentionBean;
import cn.belrara.hbdashi.myretrofit.bean.BaseBean;
import cn.belrara.hbdashi.myretrofit.bean.BaseMonthlypaylistBean;
import cn.belrara.hbdashi.myretrofit.bean.BusinessCompanyBean;
import cn.belrara.hbdashi.myretrofit.bean.BusinessDetailBean;
import cn.belrara.hbdashi.myretrofit.bean.CompanyBusinessdetailBean;
import cn.belrara.hbdashi.myretrofit.bean.CompanyBusinesslistBean;
import cn.belrara.hbdashi.myretrofit.bean.CompanyBusinesspublishBean;
import cn.belrara.hbdashi.myretrofit.bean.CompanyDetailBean;
import cn.belrara.hbdashi.myretrofit.bean.CompanyJobapplyBean;
import cn.belrara.hbdashi.myretrofit.bean.CompanyJobcollectionBean;
import cn.belrara.hbdashi.myretrofit.bean.CompanyJobdetailBean;
import cn.belrara.hbdashi.myretrofit.bean.CompanyJoblistBean;
import cn.belrara.hbdashi.myretrofit.bean.CompanyListBean;
import cn.belrara.hbdashi.myretrofit.bean.CompanyProductclasslistBean;
import cn.belrara.hbdashi.myretrofit.bean.CompanyProductdetailBean;
import cn.belrara.hbdashi.myretrofit.bean.CompanyProductlistBean;
import cn.belrara.hbdashi.myretrofit.bean.CompanyReceiveresumeListBean;
import cn.belrara.hbdashi.myretrofit.bean.CompanyResumecountBean;
import cn.belrara.hbdashi.myretrofit.bean.CompanyResumedetailBean;
import cn.belrara.hbdashi.myretrofit.bean.CompanyResumelistBean;
import cn.belrara.hbdashi.myretrofit.bean.CompanyTrendlistBean;
import cn.belrara.hbdashi.myretrofit.bean.CoursewareDetailBean;
import cn.belrara.hbdashi.myretrofit.bean.CoursewarelistBean;
import cn.belrara.hbdashi.myretrofit.bean.DefaultBean;
import cn.belrara.hbdashi.myretrofit.bean.DiscussCommentBean;
import cn.belrara.hbdashi.myretrofit.bean.DiscussDetailBean;
import cn.belrara.hbdashi.myretrofit.bean.DiscussListBean;
import cn.belrara.hbdashi.myretrofit.bean.DiscusscommentListBean;
import cn.belrara.hbdashi.myretrofit.bean.EducationlistBean;
import cn.belrara.hbdashi.myretrofit.bean.EvaluatetagListBean;
import cn.belrara.hbdashi.myretrofit.bean.ExhibitionDetailBean;
import cn.belrara.hbdashi.myretrofit.bean.ExhibitionListBean;
import cn.belrara.hbdashi.myretrofit.bean.FindButlerInfoBean;
import cn.belrara.hbdashi.myretrofit.bean.FindpwdBean;
import cn.belrara.hbdashi.myretrofit.bean.HomedataBean;
import cn.belrara.hbdashi.myretrofit.bean.IndustrylistBean;
import cn.belrara.hbdashi.myretrofit.bean.IndustrynewscollectBean;
import cn.belrara.hbdashi.myretrofit.bean.IndustrynewscommentBean;
import cn.belrara.hbdashi.myretrofit.bean.IndustrynewscommentlistBean;
import cn.belrara.hbdashi.myretrofit.bean.IndustrynewsdetailBean;
import cn.belrara.hbdashi.myretrofit.bean.IndustrynewslistBean;
import cn.belrara.hbdashi.myretrofit.bean.InfoNewsCommentlistBean;
import cn.belrara.hbdashi.myretrofit.bean.InfonewsDetailBean;
import cn.belrara.hbdashi.myretrofit.bean.InfonewscollectBean;
import cn.belrara.hbdashi.myretrofit.bean.InfonewscommentBean;
import cn.belrara.hbdashi.myretrofit.bean.InfonewslistBean;
import cn.belrara.hbdashi.myretrofit.bean.IntegralRecordBean;
import cn.belrara.hbdashi.myretrofit.bean.IsVIPBean;
import cn.belrara.hbdashi.myretrofit.bean.LocalPolicyBean;
import cn.belrara.hbdashi.myretrofit.bean.LoginBean;
import cn.belrara.hbdashi.myretrofit.bean.LogoutBean;
import cn.belrara.hbdashi.myretrofit.bean.MajorfieldlistBean;
import cn.belrara.hbdashi.myretrofit.bean.MoreReplyBean;
import cn.belrara.hbdashi.myretrofit.bean.MyBusinessBean;
import cn.belrara.hbdashi.myretrofit.bean.MyUserInfoBean;
import cn.belrara.hbdashi.myretrofit.bean.MycollectionjoblistBean;
import cn.belrara.hbdashi.myretrofit.bean.ObtainverifycodeBean;
import cn.belrara.hbdashi.myretrofit.bean.PaycheckBean;
import cn.belrara.hbdashi.myretrofit.bean.PeoplenearBean;
import cn.belrara.hbdashi.myretrofit.bean.ProfessionAnswerlistBean;
import cn.belrara.hbdashi.myretrofit.bean.ProfessionAskquestionBean;
import cn.belrara.hbdashi.myretrofit.bean.ProfessionAttentionBean;
import cn.belrara.hbdashi.myretrofit.bean.ProfessionCommentedlistBean;
import cn.belrara.hbdashi.myretrofit.bean.ProfessionPersonlistBean;
import cn.belrara.hbdashi.myretrofit.bean.ProfessionQuestionanswerlistBean;
import cn.belrara.hbdashi.myretrofit.bean.ProfessionQuestioncollectBean;
import cn.belrara.hbdashi.myretrofit.bean.ProfessionQuestiondetailBean;
import cn.belrara.hbdashi.myretrofit.bean.ProfessionQuestionlistBean;
import cn.belrara.hbdashi.myretrofit.bean.ProfessionUserinfoBean;
import cn.belrara.hbdashi.myretrofit.bean.ProvicecitylistBean;
import cn.belrara.hbdashi.myretrofit.bean.RegisterBean;
import cn.belrara.hbdashi.myretrofit.bean.ShanChuDaKa_Bean;
import cn.belrara.hbdashi.myretrofit.bean.SocialBenefitsBean;
import cn.belrara.hbdashi.myretrofit.bean.SpecialistMoreBean;
import cn.belrara.hbdashi.myretrofit.bean.TalentAttentionlistBean;
import cn.belrara.hbdashi.myretrofit.bean.TalentCommentBean;
import cn.belrara.hbdashi.myretrofit.bean.TalentCommentlistBean;
import cn.belrara.hbdashi.myretrofit.bean.TalentCoursewarelistBean;
import cn.belrara.hbdashi.myretrofit.bean.TalentMessageListBean;
import cn.belrara.hbdashi.myretrofit.bean.TalentMessagePublishBean;
import cn.belrara.hbdashi.myretrofit.bean.TalentPublishBean;
import cn.belrara.hbdashi.myretrofit.bean.TalentShowListBean;
import cn.belrara.hbdashi.myretrofit.bean.TalentUserInfoBean;
import cn.belrara.hbdashi.myretrofit.bean.TalentlikeBean;
import cn.belrara.hbdashi.myretrofit.bean.TalentlistBean;
import cn.belrara.hbdashi.myretrofit.bean.ToolchildclassBean;
import cn.belrara.hbdashi.myretrofit.bean.ToolcollectdeleteBean;
import cn.belrara.hbdashi.myretrofit.bean.ToolinfocollectBean;
import cn.belrara.hbdashi.myretrofit.bean.ToolinfolistBean;
import cn.belrara.hbdashi.myretrofit.bean.ToolrootclassBean;
import cn.belrara.hbdashi.myretrofit.bean.TypeBean;
import cn.belrara.hbdashi.myretrofit.bean.UnionidBean;
import cn.belrara.hbdashi.myretrofit.bean.UpdatejpushregistrationidBean;
import cn.belrara.hbdashi.myretrofit.bean.UserAddresumeBean;
import cn.belrara.hbdashi.myretrofit.bean.UserApplyenterpriseBean;
import cn.belrara.hbdashi.myretrofit.bean.UserApplywithdrawcashBean;
import cn.belrara.hbdashi.myretrofit.bean.UserBalancerecordBean;
import cn.belrara.hbdashi.myretrofit.bean.UserEnterpriseinfoBean;
import cn.belrara.hbdashi.myretrofit.bean.UserModifypwdBean;
import cn.belrara.hbdashi.myretrofit.bean.UserMyBusinesslistBean;
import cn.belrara.hbdashi.myretrofit.bean.UserMyanswerlistBean;
import cn.belrara.hbdashi.myretrofit.bean.UserMyattentiontalentlistBean;
import cn.belrara.hbdashi.myretrofit.bean.UserMybalanceBean;
import cn.belrara.hbdashi.myretrofit.bean.UserMybaseinfoBean;
import cn.belrara.hbdashi.myretrofit.bean.UserMycollectioninfoindustrylistBean;
import cn.belrara.hbdashi.myretrofit.bean.UserMymaillistBean;
import cn.belrara.hbdashi.myretrofit.bean.UserMyquestionlistBean;
import cn.belrara.hbdashi.myretrofit.bean.UserMyresumeBean;
import cn.belrara.hbdashi.myretrofit.bean.UserPerfectinfoBean;
import cn.belrara.hbdashi.myretrofit.bean.UserToolcollectlistBean;
import cn.belrara.hbdashi.myretrofit.bean.VipAlipaySignatureBean;
import cn.belrara.hbdashi.myretrofit.bean.VipWechatpaySignatureBean;
import cn.belrara.hbdashi.myretrofit.bean.VipendDateBean;
import cn.belrara.hbdashi.myretrofit.bean.VipmeallistBean;
import cn.belrara.hbdashi.myretrofit.bean.WXLoginBean;
import cn.belrara.hbdashi.myretrofit.bean.WechatpayBean;
import cn.belrara.hbdashi.myretrofit.bean.WechatpaySignatureBean;
import cn.belrara.hbdashi.myretrofit.bean.WorkyearListBean;
import cn.belrara.hbdashi.myretrofit.bean.XinList_Bean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import rx.Observable;

/**
 * 描述：接口方法集合，每个请求都带 timeStamp 和 requestCheck 两个头部参数
 */
public interface MapApi {
    //########## 授权 ##########

    //登录
    @FormUrlEncoded
    @POST("user/login.aspx")
    Observable<LoginBean> login(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * Posts to this path with its mixed-case segment kept exactly as written, since Retrofit
     * resolves it against the base URL without changing case. The reply is parsed into
     * WXLoginBean, the same type bindmobile returns. Code that reads the result of this login and
     * of binding a mobile number therefore shares one shape, and a field added to that bean is
     * read from both replies.
     */
    @FormUrlEncoded
    @POST("user/wxLogin.aspx")
    Observable<WXLoginBean> wxLogin(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //注册
    @FormUrlEncoded
    @POST("user/register.aspx")
    Observable<RegisterBean> register(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * Neither header is computed here: each caller supplies timeStamp and requestCheck. Retrofit
     * leaves a header out entirely when its value is null rather than sending it empty. The form
     * fields come only from the map, so the names the server expects must be put there by the
     * caller. A value containing & is percent-encoded, so it cannot split into a second field.
     */
    @FormUrlEncoded
    @POST("user/findpwd.aspx")
    Observable<FindpwdBean> findpwd(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //修改密码
    @FormUrlEncoded
    @POST("user/modifypwd.aspx")
    Observable<UserModifypwdBean> usermodifypwd(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //退出登录
    @FormUrlEncoded
    @POST("user/logout.aspx")
    Observable<LogoutBean> logout(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * 首页数据
     */
    @FormUrlEncoded
    @POST("newhomedata.aspx")
    Observable<HomedataBean> homedata(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);



    //个人设置获取个人信息--设置界面
    @FormUrlEncoded
    @POST("user/myuserinfo.aspx")
    Observable<MyUserInfoBean> myuserinfo(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);

    //获取验证码
    @FormUrlEncoded
    @POST("user/obtainverifycode.aspx")
    Observable<ObtainverifycodeBean> obtainverifycode(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);
    //########## 授权 ##########


    //########## 我的 ##########

    //获取我的信息
    @FormUrlEncoded
    @POST("user/mybaseinfo.aspx")
    Observable<UserMybaseinfoBean> usermybaseinfo(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //完善信息
    @Multipart
    @POST("user/perfectinfo.aspx")
    Observable<UserPerfectinfoBean> userperfectinfo(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> file);


    //获取完善企业信息数据
    @FormUrlEncoded
    @POST("user/enterpriseinfo.aspx")
    Observable<UserEnterpriseinfoBean> userenterpriseinfo(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //获取我的问题列表
    @FormUrlEncoded
    @POST("user/myquestionlist.aspx")
    Observable<UserMyquestionlistBean> usermyquestionlist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //个人中心-企业主页-已发布招聘列表
    @FormUrlEncoded
    @POST("user/mybusinesslist.aspx")
    Observable<UserMyBusinesslistBean> usermybusinesslist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * Bound to the same user/mybusinesslist.aspx path as usermybusinesslist just above. The
     * request is identical; only the target type differs. Here it is MyBusinessBean, which
     * businessdefault and businesslist also return. The caller picks the parse shape by picking
     * the method, so a change to the server reply must be checked against both beans.
     */
    @FormUrlEncoded
    @POST("user/mybusinesslist.aspx")
    Observable<MyBusinessBean> mybusinesslist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //申请企业认证
    @Multipart
    @POST("user/applyenterprise.aspx")
    Observable<UserApplyenterpriseBean> userapplyenterprise(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> file);

    //申请企业认证，不带文件
    @Multipart
    @POST("user/applyenterprise.aspx")
    Observable<UserApplyenterpriseBean> userapplyenterprise1(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @PartMap Map<String, RequestBody> map);

    //个人中心-企业主页-招聘详情
    @FormUrlEncoded
    @POST("company/businessdetail.aspx")
    Observable<BusinessDetailBean> businessdetail(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //个人中心-企业主页-招聘-更改状态
    @FormUrlEncoded
    @POST("company/businessdefault.aspx")
    Observable<MyBusinessBean> businessdefault(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //个人中心-企业主页-招聘-删除招聘
    @FormUrlEncoded
    @POST("company/businessdelete.aspx")
    Observable<BaseBean> businessdelete(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * Shares company/businesslist.aspx with companybusinesslist further down, which parses the
     * reply into CompanyBusinesslistBean instead. Here the result is a MyBusinessBean, the same
     * type as mybusinesslist and businessdefault. Paging or filter fields, if any, travel in the
     * map, since the signature declares none of its own.
     */
    @FormUrlEncoded
    @POST("company/businesslist.aspx")
    Observable<MyBusinessBean> businesslist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * Multipart upload: each map entry becomes one form-data part named by its key, with the
     * RequestBody as content. Each MultipartBody.Part in the list is added as built, carrying its
     * own name and file name. Retrofit skips a null list but rejects a null map. OkHttp refuses to
     * build a multipart body with no parts at all, so an empty map with an empty list fails before
     * sending. companybusinesspublish posts to the same path but parses the reply as
     * CompanyBusinesspublishBean.
     */
    @Multipart
    @POST("company/businesspublish.aspx")
    Observable<BaseBean> businesspublish(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> file);


    //个人中心-我的简历
    @FormUrlEncoded
    @POST("user/myresume.aspx")
    Observable<UserMyresumeBean> usermyresume(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //个人中心-添加招聘
    @FormUrlEncoded
    @POST("user/addrecruitment.aspx")
    Observable<BaseBean> addrecruitment(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //企业中心-我的简历-删除
    @FormUrlEncoded
    @POST("user/deleteresume.aspx")
    Observable<BaseBean> deleteresume(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //个人中心 - 简历 - 改变简历状态
    @FormUrlEncoded
    @POST("user/changeresumestate.aspx")
    Observable<BaseBean> changeresumestate(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //个人中心 - 简历 - 删除招聘
    @FormUrlEncoded
    @POST("user/deleterecruitment.aspx")
    Observable<BaseBean> deleterecruitment(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //个人中心 - 简历 - 改变招聘状态
    @FormUrlEncoded
    @POST("user/changerecruitmentstate.aspx")
    Observable<BaseBean> changerecruitmentstate(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //个人中心-申请角色信息
    @FormUrlEncoded
    @POST("user/applyroleinfo.aspx")
    Observable<ApplyroleinfoBean> applyroleinfo(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //个人中心-申请角色
    @Multipart
    @POST("user/applyrole.aspx")
    Observable<BaseBean> applyrole(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> file);


    //个人中心-我收藏的人才列表
    @FormUrlEncoded
    @POST("user/mytalentshowlist.aspx")
    Observable<TalentShowListBean> usermytalentshowlist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //工作年限列表
    @GET("basic/workyearlist.aspx")
    Observable<WorkyearListBean> workyearlist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck);


    //福利待遇列表
    @FormUrlEncoded
    @POST("basic/welfaretreatmentlist.aspx")
    Observable<SocialBenefitsBean> welfaretreatmentlist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //人才课件列表
    @FormUrlEncoded
    @POST("talent/coursewarelist.aspx")
    Observable<TalentCoursewarelistBean> talentcoursewarelist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //发布找管家
    @Multipart
    @POST("findperson/releasefindbutler.aspx")
    Observable<BaseBean> releasefindbutler(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> file);


    /**
     * One of three release methods under findperson/ with identical multipart signatures and a
     * BaseBean reply. releasefindbutler, this one and releasefindwriter differ only in path, so
     * the kind of listing published is decided by the method the caller invokes. All three share
     * BaseBean with the delete and state-change calls.
     */
    @Multipart
    @POST("findperson/releasefindexpert.aspx")
    Observable<BaseBean> releasefindexpert(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> file);


    /**
     * Completes the findperson release trio. As with the other multipart calls, the part names the
     * server sees for uploaded files are fixed when the caller builds each MultipartBody.Part, for
     * example with createFormData, not by this interface. Renaming a file field therefore means
     * changing the calling code, not this declaration.
     */
    @Multipart
    @POST("findperson/releasefindwriter.aspx")
    Observable<BaseBean> releasefindwriter(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> file);


    //投诉反馈
    @FormUrlEncoded
    @POST("user/feedback.aspx")
    Observable<BaseBean> feedback(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //余额记录/user/balancerecord
    @FormUrlEncoded
    @POST("user/balancerecord.aspx")
    Observable<UserBalancerecordBean> userbalancerecord(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //余额提现
    @FormUrlEncoded
    @POST("user/applywithdrawcash.aspx")
    Observable<UserApplywithdrawcashBean> userapplywithdrawcash(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //提现大概信息
    @FormUrlEncoded
    @POST("user/mybalance.aspx")
    Observable<UserMybalanceBean> usermybalance(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //删除人才信息
    @FormUrlEncoded
    @POST("talent/delete.aspx")
    Observable<BaseBean> talentDelete(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * 删除打卡记录
     */
    @FormUrlEncoded
    @POST("talent/delTalent.aspx")
    Observable<ShanChuDaKa_Bean> userDaKa(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);

    /**
     * 添加简历
     */
    @Multipart
    @POST("user/addresume.aspx")
    Observable<UserAddresumeBean> useraddresume(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> file);


    //添加简历，不带文件
    @Multipart
    @POST("user/addresume.aspx")
    Observable<UserAddresumeBean> useraddresume1(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @PartMap Map<String, RequestBody> map);


    //########## 个人中心 - 简历 ##########
    //收到的简历/company/receiveresumelist
    @FormUrlEncoded
    @POST("company/receiveresumelist.aspx")
    Observable<CompanyReceiveresumeListBean> companyreceiveresumelist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //我的收藏/user/mycollectionjoblist
    @FormUrlEncoded
    @POST("user/mycollectionjoblist.aspx")
    Observable<MycollectionjoblistBean> mycollectionjoblist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * Posts to the same user/mycollectionjoblist.aspx path as mycollectionjoblist above but parses
     * the reply into CompanyJoblistBean, the type companyjoblist returns. Code written for a
     * company's job list can therefore read this reply. Both methods send the same headers and
     * map, so the server cannot tell which one made the call.
     */
    @FormUrlEncoded
    @POST("user/mycollectionjoblist.aspx")
    Observable<CompanyJoblistBean> usermycollectionjoblist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);

    //我关注的企业/user/myfollowcompanylist
    @FormUrlEncoded
    @POST("user/myfollowcompanylist.aspx")
    Observable<CompanyListBean> usermyfollowcompanylist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //我关注的人才/user/myattentiontalentlist
    @FormUrlEncoded
    @POST("user/myattentiontalentlist.aspx")
    Observable<UserMyattentiontalentlistBean> usermyattentiontalentlist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //我关注的专家/user/myfindexpertlist
    @FormUrlEncoded
    @POST("user/myfindexpertlist.aspx")
    Observable<SpecialistMoreBean> myfindexpertlist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //我关注的管家/user/myfindbutlerlist
    @FormUrlEncoded
    @POST("user/myfindbutlerlist.aspx")
    Observable<SpecialistMoreBean> myfindbutlerlist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //我关注的枪手/user/myfindwriterlist
    @FormUrlEncoded
    @POST("user/myfindwriterlist.aspx")
    Observable<SpecialistMoreBean> myfindwriterlist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //我发表的心情/user/talentlist
    @FormUrlEncoded
    @POST("user/talentlist.aspx")
    Observable<TalentlistBean> usertalentlist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //我收藏的课件/user/mycollectioncoursewarelist
    @FormUrlEncoded
    @POST("user/mycollectioncoursewarelist.aspx")
    Observable<CoursewarelistBean> usermycollectioncoursewarelist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //我收藏的行业资讯/user/mycollectioninfoindustrylist
    @FormUrlEncoded
    @POST("user/mycollectioninfoindustrylist.aspx")
    Observable<UserMycollectioninfoindustrylistBean> usermycollectioninfoindustrylist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //我的技术资料/user/mytechnicaldatalist
    @FormUrlEncoded
    @POST("user/mytechnicaldatalist.aspx")
    Observable<CoursewarelistBean> mytechnicaldatalist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //我的地方政策/user/mylocalpolicylist
    @FormUrlEncoded
    @POST("user/mylocalpolicylist.aspx")
    Observable<LocalPolicyBean> mylocalpolicylist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * Form POST whose reply is parsed into UserMymaillistBean. Like the other user/ list calls it
     * declares no paging or filter parameters, so any such values must be put into the map by the
     * caller. An empty map still produces a valid, empty form body rather than an error.
     */
    @FormUrlEncoded
    @POST("user/mymaillist.aspx")
    Observable<UserMymaillistBean> usermymaillist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);
    //########## 个人中心 - 简历 ##########


    //########## 关注 ##########
    //行业列表
    @GET("basic/industrylist.aspx")
    Observable<IndustrylistBean> industrylist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck);


    //专业领域列表
    @GET("basic/majorfieldlist.aspx")
    Observable<MajorfieldlistBean> majorfieldlist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck);


    @GET("basic/evaluatetaglist.aspx")
    Observable<EvaluatetagListBean> evaluatetaglist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck);


    /**
     * GET whose reply is parsed into BaseMonthlypaylistBean. The method name adds a base prefix
     * that the path basic/monthlypaylist.aspx does not have, so search by path when tracing it. As
     * with every GET here, the header pair is the only declared input.
     */
    @GET("basic/monthlypaylist.aspx")
    Observable<BaseMonthlypaylistBean> basemonthlypaylist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck);


    //招聘行业列表
    @FormUrlEncoded
    @POST("basic/recruitmentindustrylist.aspx")
    Observable<TypeBean> recruitmentindustrylist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * TypeBean is the reply type of four endpoints: recruitmentindustrylist, this one,
     * questionhotsearch and technicaldata_classification. Any field added to or removed from
     * TypeBean changes how all four replies are parsed, so the four server replies need to keep a
     * common shape.
     */
    @FormUrlEncoded
    @POST("findperson/projecttypelist.aspx")
    Observable<TypeBean> projecttypelist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * Declared as a form POST with a map even when a caller has nothing to send. With an empty map
     * Retrofit builds an empty form body and the request still goes out. The reply shares TypeBean
     * with recruitmentindustrylist, so it is read with the same structure.
     */
    @FormUrlEncoded
    @POST("profession/questionhotsearch.aspx")
    Observable<TypeBean> questionhotsearch(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * First of three default calls under findperson/, one each for butler, expert and writer. All
     * three share DefaultBean as their reply type and the same form signature, so only the path
     * selects which role is affected.
     */
    @FormUrlEncoded
    @POST("findperson/findbutlerdefault.aspx")
    Observable<DefaultBean> findbutlerdefault(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * Same request and reply shape as findbutlerdefault and findwriterdefault; only the
     * findexpertdefault.aspx path differs. With Retrofit's RxJava adapter the POST is not sent
     * until the Observable is subscribed, and each further subscription sends it again.
     */
    @FormUrlEncoded
    @POST("findperson/findexpertdefault.aspx")
    Observable<DefaultBean> findexpertdefault(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * Last of the three default calls. The Observable emits one DefaultBean and completes on a
     * successful reply. With Retrofit's RxJava adapter a non-2xx status arrives as an
     * HttpException through onError instead of a bean, so callers need an error handler as well as
     * onNext.
     */
    @FormUrlEncoded
    @POST("findperson/findwriterdefault.aspx")
    Observable<DefaultBean> findwriterdefault(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //定制根目录分类
    @GET("basic/toolrootclass.aspx")
    Observable<ToolrootclassBean> toolrootclass(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck);


    //定制子目录分类
    @FormUrlEncoded
    @POST("basic/toolchildclass.aspx")
    Observable<ToolchildclassBean> toolchildclass(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //定制分页
    @FormUrlEncoded
    @POST("toolinfolist.aspx")
    Observable<ToolinfolistBean> toolinfolist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //定制搜索
    @FormUrlEncoded
    @POST("toolinfosearch.aspx")
    Observable<ToolinfolistBean> toolinfosearch(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //收藏或取消定制
    @FormUrlEncoded
    @POST("toolinfocollect.aspx")
    Observable<ToolinfocollectBean> toolinfocollect(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //移除工具资讯收藏
    @FormUrlEncoded
    @POST("user/toolcollectdelete.aspx")
    Observable<ToolcollectdeleteBean> toolcollectdelete(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //我的工具收藏分页
    @FormUrlEncoded
    @POST("user/toolcollectlist.aspx")
    Observable<UserToolcollectlistBean> toolcollectlist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //获取用户是否vip
    @FormUrlEncoded
    @POST("user/getIsVip.aspx")
    Observable<IsVIPBean> getIsVip(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //获取技术资料列表
    @FormUrlEncoded
    @POST("technicaldatalist.aspx")
    Observable<CoursewarelistBean> technicaldatalist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //判断用户是否绑定微信，返回code
    @FormUrlEncoded
    @POST("user/getunionid.aspx")
    Observable<UnionidBean> getunionid(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //更新JPush
    @FormUrlEncoded
    @POST("user/updatejpushregistrationid.aspx")
    Observable<UpdatejpushregistrationidBean> updatejpushregistrationid(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);

    //########## 关注 ##########


    //########## 工具一 【技术资讯】 ##########
    //管家详情
    @FormUrlEncoded
    @POST("findperson/findbutlerinfo.aspx")
    Observable<FindButlerInfoBean> findbutlerinfo(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * Detail for the expert role. It parses into FindButlerInfoBean, the same type findbutlerinfo
     * and findwriterinfo use, so one detail model serves all three roles. Which record comes back
     * is decided only by the fields the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("findperson/findexpertinfo.aspx")
    Observable<FindButlerInfoBean> findexpertinfo(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * Writer counterpart of findbutlerinfo and findexpertinfo, again parsed as FindButlerInfoBean.
     * The three paths differ only in their role segment. A reply change on one of them that the
     * others do not share would have to be absorbed by that single bean.
     */
    @FormUrlEncoded
    @POST("findperson/findwriterinfo.aspx")
    Observable<FindButlerInfoBean> findwriterinfo(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //技术资讯分类
    @FormUrlEncoded
    @POST("technicaldata_classification.aspx")
    Observable<TypeBean> technicaldata_classification(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * Collect toggle for technical data. Its reply is parsed as ToolinfocollectBean, the same type
     * that toolinfocollect uses.
     */
    @FormUrlEncoded
    @POST("technicaldatacollection.aspx")
    Observable<ToolinfocollectBean> technicaldatacollection(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //########## 工具一 【技术资讯】 ##########


    //########## 课件列表 ##########
    //课件列表/coursewarelist
    @FormUrlEncoded
    @POST("coursewarelist.aspx")
    Observable<CoursewarelistBean> coursewarelist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);

    //课件收藏
    @FormUrlEncoded
    @POST("coursewarecollect.aspx")
    Observable<BaseBean> coursewarecollect(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //技术资料浏览
    @FormUrlEncoded
    @POST("technicaldataview.aspx")
    Observable<BaseBean> technicaldataview(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //课件详情/coursewaredetail
    @FormUrlEncoded
    @POST("coursewaredetail.aspx")
    Observable<CoursewareDetailBean> coursewaredetail(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //########## 课件笔记 ##########
    //技术资料详情
    @FormUrlEncoded
    @POST("technicaldatadetail.aspx")
    Observable<YiDu_Bean> getJiShuYiDu(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);

    //一读
    @FormUrlEncoded
    @POST("toolinfodetail.aspx")
    Observable<YiDu_Bean> getYiDu(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //检查版本更新
    @FormUrlEncoded
    @POST("appversion.aspx")
    Observable<UpDataApp_Bean> getUpData(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //公告列表
    @FormUrlEncoded
    @POST("announcementlist.aspx")
    Observable<XinList_Bean> getXinList(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //分类
    @FormUrlEncoded
    @POST("company/businesstypelist.aspx")
    Observable<XinList_Bean> getDemoType(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);
    //########## 课件笔记 ##########


    @FormUrlEncoded
    @POST("talent/list.aspx")
    Observable<TalentlistBean> talentlist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * Multipart publish under talent/, returning TalentPublishBean rather than BaseBean. Text
     * fields go as one part per map key and attached files as prebuilt parts. A null file list is
     * skipped, so publishing without attachments works as long as the map holds at least one part.
     */
    @Multipart
    @POST("talent/publish.aspx")
    Observable<TalentPublishBean> talentpublish(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> file);


    /**
     * Form POST to talent/attention.aspx returning BaseBean. The Observable from Retrofit's RxJava
     * adapter re-sends the request on every subscription, so subscribing twice to one instance
     * posts the attention request twice.
     */
    @FormUrlEncoded
    @POST("talent/attention.aspx")
    Observable<BaseBean> talentattention(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * Lists attention entries into TalentAttentionlistBean. usermyattentiontalentlist reads
     * user/myattentiontalentlist.aspx into its own bean, while this path sits under talent/. The
     * two lists are separate endpoints with separate reply types.
     */
    @FormUrlEncoded
    @POST("talent/attentionlist.aspx")
    Observable<TalentAttentionlistBean> talentattentionlist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * Like POST whose reply is parsed into TalentlikeBean rather than BaseBean, so it has a typed
     * reply of its own. A retry operator on this Observable would resend the like, since each
     * resubscription issues a fresh request.
     */
    @FormUrlEncoded
    @POST("talent/like.aspx")
    Observable<TalentlikeBean> talentlike(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    @FormUrlEncoded
    @POST("talent/comment.aspx")
    Observable<TalentCommentBean> talentcomment(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * Fetches the comment list into TalentCommentlistBean. Paging, if used, is expressed entirely
     * through the map entries. With its default conversion Retrofit turns each non-String value
     * into text before encoding it, so an Integer 2 is sent as 2.
     */
    @FormUrlEncoded
    @POST("talent/commentlist.aspx")
    Observable<TalentCommentlistBean> talentcommentlist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * Parsed into TalentShowListBean, the same type as usermytalentshowlist. The show list under
     * talent/ and the user's own collected list therefore share one item model, and code reading
     * one reply can read the other.
     */
    @FormUrlEncoded
    @POST("talent/showlist.aspx")
    Observable<TalentShowListBean> talentshowlist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * Sends the map as form fields and parses the reply into PeoplenearBean. The map is typed
     * Map<String, Object>, so numbers can be put in directly. With Retrofit's default string
     * conversion a Double 30.5 is sent as 30.5. A null value is rejected with an
     * IllegalArgumentException before any request is made.
     */
    @FormUrlEncoded
    @POST("findperson/peoplenearby.aspx")
    Observable<PeoplenearBean> peoplenearby(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * GET with no body or query, parsed into EducationlistBean. Like the other basic/ lookups such
     * as workyearlist and industrylist, it takes only the header pair, so those headers are the
     * only per-call inputs declared here.
     */
    @GET("basic/educationlist.aspx")
    Observable<EducationlistBean> educationlist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck);


    /**
     * Form POST to user/onlinemessage.aspx returning BaseBean. The message content and any target
     * travel only in the map, as the signature declares no other parameters.
     */
    @FormUrlEncoded
    @POST("user/onlinemessage.aspx")
    Observable<BaseBean> onlinemessage(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * Reads user info from findperson/userinfo.aspx into TalentUserInfoBean. talentuserinfo
     * returns the same type from talent/userinfo.aspx, so a change to TalentUserInfoBean alters
     * how both replies are parsed.
     */
    @FormUrlEncoded
    @POST("findperson/userinfo.aspx")
    Observable<TalentUserInfoBean> findpersonuserinfo(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * Talent-side user info, parsed into the same TalentUserInfoBean as findpersonuserinfo. Only
     * the path segment differs between the two, so the caller chooses the source by choosing the
     * method.
     */
    @FormUrlEncoded
    @POST("talent/userinfo.aspx")
    Observable<TalentUserInfoBean> talentuserinfo(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * Publishes a message as a form POST, so the content is text fields only. The reply is parsed
     * into TalentMessagePublishBean. Reading the updated list with talentmessagelist is a separate
     * request the caller must issue.
     */
    @FormUrlEncoded
    @POST("talent/messagepublish.aspx")
    Observable<TalentMessagePublishBean> talentmessagepublish(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * Message list under talent/, parsed into TalentMessageListBean. As with the other list calls,
     * which entries are returned is set solely by the map entries the caller supplies.
     */
    @FormUrlEncoded
    @POST("talent/messagelist.aspx")
    Observable<TalentMessageListBean> talentmessagelist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * Posts to user/bindmobile.aspx and parses the reply into WXLoginBean, the same type wxLogin
     * returns. The result of binding can therefore be handled by the same code that handles that
     * login's reply.
     */
    @FormUrlEncoded
    @POST("user/bindmobile.aspx")
    Observable<WXLoginBean> bindmobile(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //########## 公司一 ##########
    //公司分享详情
    @FormUrlEncoded
    @POST("company/trenddetail.aspx")
    Observable<CompanyDetailBean> trenddetail(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * Trend list for a company, parsed into CompanyTrendlistBean. Its detail call, trenddetail,
     * returns CompanyDetailBean, the same type as companydetail, so the trend list and trend
     * detail use different bean types.
     */
    @FormUrlEncoded
    @POST("company/trendlist.aspx")
    Observable<CompanyTrendlistBean> companytrendlist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //公司详情
    @FormUrlEncoded
    @POST("company/detail.aspx")
    Observable<CompanyDetailBean> companydetail(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * Company list parsed into CompanyListBean, which usermyfollowcompanylist also returns. The
     * general company list and a user's followed companies share one item model.
     */
    @FormUrlEncoded
    @POST("company/list.aspx")
    Observable<CompanyListBean> companylist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * Company attention POST returning BaseBean. The Observable does nothing until subscribed.
     * Building it and dropping it without subscribing sends no request, and each subscription
     * sends one.
     */
    @FormUrlEncoded
    @POST("company/attention.aspx")
    Observable<BaseBean> companyattention(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //公司首页中的招聘列表
    @FormUrlEncoded
    @POST("company/joblist.aspx")
    Observable<CompanyJoblistBean> companyjoblist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //获取公司首页的招聘信息
    @FormUrlEncoded
    @POST("company/jobdetail.aspx")
    Observable<CompanyJobdetailBean> companyjobdetail(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * Job application as a form POST parsed into CompanyJobapplyBean. Being form-encoded, it can
     * send text fields only, not upload a file. The multipart calls such as useraddresume are the
     * ones that carry file parts.
     */
    @FormUrlEncoded
    @POST("company/jobapply.aspx")
    Observable<CompanyJobapplyBean> companyjobapply(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * Job collection POST parsed into CompanyJobcollectionBean. The related reads,
     * mycollectionjoblist and usermycollectionjoblist, share one path but parse into different
     * beans.
     */
    @FormUrlEncoded
    @POST("company/jobcollection.aspx")
    Observable<CompanyJobcollectionBean> companyjobcollection(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);

    //公司简历列表
    @FormUrlEncoded
    @POST("company/resumelist.aspx")
    Observable<CompanyResumelistBean> companyresumelist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //公司简历详情
    @FormUrlEncoded
    @POST("company/resumedetail.aspx")
    Observable<CompanyResumedetailBean> companyresumedetail(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    @GET("company/resumecount.aspx")
    Observable<CompanyResumecountBean> companyresumecount(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck);


    /**
     * Product classes for a company, parsed into CompanyProductclasslistBean. companyproductlist
     * and companyproductdetail follow with their own bean types. All three are plain form POSTs
     * carrying only the caller's map.
     */
    @FormUrlEncoded
    @POST("company/productclasslist.aspx")
    Observable<CompanyProductclasslistBean> companyproductclasslist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * Product list into CompanyProductlistBean. Any value taken from the companyproductclasslist
     * reply has to be put into this map by the caller; the interface does not link the two calls.
     */
    @FormUrlEncoded
    @POST("company/productlist.aspx")
    Observable<CompanyProductlistBean> companyproductlist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * Product detail into CompanyProductdetailBean. With Retrofit's RxJava adapter, a reply body
     * the converter cannot parse into this bean reaches the subscriber through onError.
     */
    @FormUrlEncoded
    @POST("company/productdetail.aspx")
    Observable<CompanyProductdetailBean> companyproductdetail(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * Posts to the same company/businessdetail.aspx path as businessdetail but parses the reply
     * into CompanyBusinessdetailBean instead of BusinessDetailBean. Both methods send identical
     * requests, so the bean the caller needs decides which one to call.
     */
    @FormUrlEncoded
    @POST("company/businessdetail.aspx")
    Observable<CompanyBusinessdetailBean> companybusinessdetail(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * Same path and same BaseBean reply as businessdelete, so the two methods send identical
     * requests and are interchangeable. A change to one should be mirrored in the other to keep
     * them so.
     */
    @FormUrlEncoded
    @POST("company/businessdelete.aspx")
    Observable<BaseBean> companybusinessdelete(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * Multipart publish to the same company/businesspublish.aspx path as businesspublish, parsed
     * into CompanyBusinesspublishBean rather than BaseBean. Part names follow the map keys and the
     * prebuilt file parts, so the two methods send the same body when given the same arguments.
     */
    @Multipart
    @POST("company/businesspublish.aspx")
    Observable<CompanyBusinesspublishBean> companybusinesspublish(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> file);


    //########## 安建通一 ##########
    //行业资讯分页数据api
    @FormUrlEncoded
    @POST("industrynewslist.aspx")
    Observable<IndustrynewslistBean> industrynewslist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //行业详情
    @FormUrlEncoded
    @POST("industrynewsdetail.aspx")
    Observable<IndustrynewsdetailBean> industrynewsdetail(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //资讯收藏或取消收藏api
    @FormUrlEncoded
    @POST("industrynewscollect.aspx")
    Observable<IndustrynewscollectBean> industrynewscollect(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //资讯评论api
    @FormUrlEncoded
    @POST("industrynewscomment.aspx")
    Observable<IndustrynewscommentBean> industrynewscomment(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //行业资讯评论数据分页api
    @FormUrlEncoded
    @POST("industrynewscommentlist.aspx")
    Observable<IndustrynewscommentlistBean> industrynewscommentlist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);
    //########## 安建通一 ##########


    //########## 安建通二 ##########
    //资讯列表api
    @FormUrlEncoded
    @POST("infonewslist.aspx")
    Observable<InfonewslistBean> infonewslist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //咨询详情api
    @FormUrlEncoded
    @POST("infonewsdetail.aspx")
    Observable<InfonewsDetailBean> infonewsdetail(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //咨询取消收藏/收藏api
    @FormUrlEncoded
    @POST("infonewscollect.aspx")
    Observable<InfonewscollectBean> infonewscollect(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //咨询评论下的评论数据api
    @FormUrlEncoded
    @POST("infonewscommentlist.aspx")
    Observable<InfoNewsCommentlistBean> infonewscommentlist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //资讯的二级评论api
    @FormUrlEncoded
    @POST("infonewscomment.aspx")
    Observable<InfonewscommentBean> infonewscomment(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);
    //########## 安建通二 ##########


    //地方政策
    //分页
    @FormUrlEncoded
    @POST("localpolicylist.aspx")
    Observable<LocalPolicyBean> localpolicylist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //省市列表
    @GET("basic/provicecitylist.aspx")
    Observable<ProvicecitylistBean> provicecitylist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck);


    //政策详情
    @FormUrlEncoded
    @POST("localpolicydetail.aspx")
    Observable<CoursewareDetailBean> localpolicydetail(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //政策收藏
    @FormUrlEncoded
    @POST("localpolicycollect.aspx")
    Observable<BaseBean> localpolicycollect(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //讨论圈 安建通三
    //讨论列表
    @FormUrlEncoded
    @POST("discusslist.aspx")
    Observable<DiscussListBean> discusslist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //讨论详情
    @FormUrlEncoded
    @POST("discussdetail.aspx")
    Observable<DiscussDetailBean> discussdetail(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //讨论评论
    @FormUrlEncoded
    @POST("discusscomment.aspx")
    Observable<DiscussCommentBean> discusscomment(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //讨论评论列表数据
    @FormUrlEncoded
    @POST("discusscommentlist.aspx")
    Observable<DiscusscommentListBean> discusscommentlist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //展会
    @FormUrlEncoded
    @POST("exhibitionlist.aspx")
    Observable<ExhibitionListBean> exhibitionlist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * Exhibition detail, parsed into ExhibitionDetailBean. The list call exhibitionlist above
     * returns ExhibitionListBean. Any value from that reply that the server needs here must be put
     * into this map by the caller.
     */
    @FormUrlEncoded
    @POST("exhibitiondetail.aspx")
    Observable<ExhibitionDetailBean> exhibitiondetail(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //VIP在线支付校验
    @FormUrlEncoded
    @POST("vip/paycheck.aspx")
    Observable<PaycheckBean> vippaycheck(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //支付宝支付签名
    @FormUrlEncoded
    @POST("vip/alipay/signature.aspx")
    Observable<VipAlipaySignatureBean> vipalipaypaysignature(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //微信支付签名
    @FormUrlEncoded
    @POST("vip/wechatpay/signature.aspx")
    Observable<VipWechatpaySignatureBean> vipwechatpaysignature(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //人才Vip的套餐列表
    @FormUrlEncoded
    @POST("basic/vipmeallist.aspx")
    Observable<VipmeallistBean> vipmeallist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //用户vip到期时间
    @FormUrlEncoded
    @POST("user/vipenddate.aspx")
    Observable<VipendDateBean> vipenddate(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //单个技术资料在线支付校验
    @FormUrlEncoded
    @POST("technicaldata/paycheck.aspx")
    Observable<PaycheckBean> technicaldatapaycheck(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //获取单个技术资料支付宝支付签名
    @FormUrlEncoded
    @POST("technicaldata/alipay/signature.aspx")
    Observable<VipAlipaySignatureBean> technicaldataalipaysignature(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //获取单个技术资料微信支付签名
    @FormUrlEncoded
    @POST("technicaldata/wechatpay/signature.aspx")
    Observable<WechatpayBean> technicaldatawechatpaysignature(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //单个课件在线支付校验
    @FormUrlEncoded
    @POST("courseware/paycheck.aspx")
    Observable<PaycheckBean> coursewarepaycheck(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //获取单个课件支付宝支付签名
    @FormUrlEncoded
    @POST("courseware/alipay/signature.aspx")
    Observable<VipAlipaySignatureBean> coursewarealipaysignature(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //获取单个课件微信支付签名
    @FormUrlEncoded
    @POST("courseware/wechatpay/signature.aspx")
    Observable<WechatpayBean> coursewarewechatpaysignature(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //微信支付签名
    @FormUrlEncoded
    @POST("pay/wechatpay/signature.aspx")
    Observable<WechatpaySignatureBean> wechatpaysignature(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //支付宝支付签名
    @FormUrlEncoded
    @POST("pay/alipay/signature.aspx")
    Observable<AlipaySignatureBean> alipaysignature(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //在线支付校验
    @FormUrlEncoded
    @POST("pay/paycheck.aspx")
    Observable<PaycheckBean> paycheck(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //消息盒子
    //评论的问题api
    @FormUrlEncoded
    @POST("profession/commentedlist.aspx")
    Observable<ProfessionCommentedlistBean> professioncommentedlist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //我关注的专业人员API
    @FormUrlEncoded
    @POST("user/myattentionprofessionlist.aspx")
    Observable<ProfessionPersonlistBean> usermyattentionprofessionlist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //我的回答列表api
    @FormUrlEncoded
    @POST("user/myanswerlist.aspx")
    Observable<UserMyanswerlistBean> usermyanswerlist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //问答专业领域用户关注api
    @FormUrlEncoded
    @POST("profession/attention.aspx")
    Observable<ProfessionAttentionBean> professionattention(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //问题答案采纳api
    @FormUrlEncoded
    @POST("profession/adoptevaluate.aspx")
    Observable<BaseBean> professionadoptevaluate(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //问答详情中的回答列表api
    @FormUrlEncoded
    @POST("profession/questionanswerlist.aspx")
    Observable<ProfessionQuestionanswerlistBean> professionquestionanswerlist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //问题回答二级回复列表api
    @FormUrlEncoded
    @POST("profession/questionanswerreplylist.aspx")
    Observable<MoreReplyBean> questionanswerreplylist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //问题回答api
    @Multipart
    @POST("profession/commentquestion.aspx")
    Observable<ProfessionQuestioncollectBean> professioncommentquestion(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> file);


    //问答专家用户个人信息API
    @FormUrlEncoded
    @POST("profession/userinfo.aspx")
    Observable<ProfessionUserinfoBean> professionuserinfo(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //问答详情api
    @FormUrlEncoded
    @POST("profession/questiondetail.aspx")
    Observable<ProfessionQuestiondetailBean> professionquestiondetail(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //问答回答列表api
    @FormUrlEncoded
    @POST("profession/answerlist.aspx")
    Observable<ProfessionAnswerlistBean> professionanswerlist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //问答列表API
    @FormUrlEncoded
    @POST("profession/questionlist.aspx")
    Observable<ProfessionQuestionlistBean> professionquestionlist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //提问api
    @Multipart
    @POST("profession/askquestion.aspx")
    Observable<ProfessionAskquestionBean> professionaskquestion(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> file);


    /**
     * 提问api
     */
    @Multipart
    @POST("profession/askquestion.aspx")
    Observable<ProfessionAskquestionBean> professionaskquestion1(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> file);


    //问题收藏
    @FormUrlEncoded
    @POST("profession/questioncollect.aspx")
    Observable<ProfessionQuestioncollectBean> professionquestioncollect(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //用户积分记录API
    @FormUrlEncoded
    @POST("user/integralrecord.aspx")
    Observable<IntegralRecordBean> integralrecord(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //我收藏的问题列表
    @FormUrlEncoded
    @POST("user/mycollectionquestionlist.aspx")
    Observable<ProfessionQuestionlistBean> usermycollectionquestionlist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //工具中心招聘tab的分页
    @FormUrlEncoded
    @POST("company/businesslist.aspx")
    Observable<CompanyBusinesslistBean> companybusinesslist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //招聘搜索结果接口
    @FormUrlEncoded
    @POST("company/businesscompany.aspx")
    Observable<BusinessCompanyBean> businesscompany(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //工具--专家 枪手 管家更多的接口
    @FormUrlEncoded
    @POST("findperson/findwriterlist.aspx")
    Observable<SpecialistMoreBean> findwriterlist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * SpecialistMoreBean is the reply type of six endpoints: findwriterlist, this one,
     * findbutlerlist and the three user/myfind...list calls. A change to that bean alters parsing
     * of all six, so the six replies need to keep a common shape.
     */
    @FormUrlEncoded
    @POST("findperson/findexpertlist.aspx")
    Observable<SpecialistMoreBean> findexpertlist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * Butler counterpart of findwriterlist and findexpertlist, with the same signature, so the
     * role is chosen only by the path. Attention for any of the three roles goes through the
     * single attention method below.
     */
    @FormUrlEncoded
    @POST("findperson/findbutlerlist.aspx")
    Observable<SpecialistMoreBean> findbutlerlist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //工具专家/枪手/管家的关注和取消关注
    @FormUrlEncoded
    @POST("findperson/attention.aspx")
    Observable<BaseBean> attention(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    /**
     * Person list under profession/, parsed into ProfessionPersonlistBean.
     * usermyattentionprofessionlist returns the same type from
     * user/myattentionprofessionlist.aspx, so both lists share one item model while coming from
     * different paths.
     */
    @FormUrlEncoded
    @POST("profession/personlist.aspx")
    Observable<ProfessionPersonlistBean> professionpersonlist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


    //专家/枪手/管家关注列表
    @FormUrlEncoded
    @POST("findperson/attentionlist.aspx")
    Observable<AttentionBean> attentionlist(@Header("timeStamp") String timeStamp, @Header("requestCheck") String requestCheck, @FieldMap Map<String, Object> map);


}
