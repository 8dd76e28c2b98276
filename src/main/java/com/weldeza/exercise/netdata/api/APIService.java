/*
 * Declares the app's server calls as a Retrofit interface; Retrofit builds the implementation at
 * runtime and maps each method to one POST path under the base URL. Callers pass a RequestBody
 * built beforehand, so any encoding of the request happens before these methods are reached. Each
 * reply is converted into a BaseHttpResult holding the bean named in the type argument. Results
 * are RxJava 1 Observables, so a request is sent only on subscription, which needs an RxJava call
 * adapter and a converter on the Retrofit builder; the interface keeps no state of its own.
 */
package com.weldeza.exercise.netdata.api;

import com.weldeza.exercise.base.BaseHttpResult;
import com.weldeza.exercise.bean.ActivateBean;
import com.weldeza.exercise.bean.AdvertisingBean;
import com.weldeza.exercise.bean.AnswerBean;
import com.weldeza.exercise.bean.AnswerResultBean;
import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.CardBean;
import com.weldeza.exercise.bean.CardDetailBean;
import com.weldeza.exercise.bean.CarveBean;
import com.weldeza.exercise.bean.DialBeginBean;
import com.weldeza.exercise.bean.DifferChangeBean;
import com.weldeza.exercise.bean.DifferClockBean;
import com.weldeza.exercise.bean.DifferSoonerBean;
import com.weldeza.exercise.bean.FarmBean;
import com.weldeza.exercise.bean.FeedBackMsgBean;
import com.weldeza.exercise.bean.FinanceDetailBean;
import com.weldeza.exercise.bean.FriendBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.bean.HomeBean;
import com.weldeza.exercise.bean.HomeCardBean;
import com.weldeza.exercise.bean.InviteBean;
import com.weldeza.exercise.bean.LuckyBean;
import com.weldeza.exercise.bean.MeBean;
import com.weldeza.exercise.bean.MoreTaskBean;
import com.weldeza.exercise.bean.MyChallengeBean;
import com.weldeza.exercise.bean.MyDrawBean;
import com.weldeza.exercise.bean.PrenticeBean;
import com.weldeza.exercise.bean.QuestionsBean;
import com.weldeza.exercise.bean.RedDrawBean;
import com.weldeza.exercise.bean.RedDrawDetailBean;
import com.weldeza.exercise.bean.ServiceBean;
import com.weldeza.exercise.bean.SportsBean;
import com.weldeza.exercise.bean.StepsAwardBean;
import com.weldeza.exercise.bean.StepsNumberBean;
import com.weldeza.exercise.bean.TestBean;
import com.weldeza.exercise.bean.WalkBean;
import com.weldeza.exercise.bean.WalkChallengeBean;
import com.weldeza.exercise.bean.WithDrawRecordBean;
import com.weldeza.exercise.bean.WithdrawBean;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import rx.Observable;

/**
 * Every endpoint is POST api/<method name>. The body is the RSA-encrypted request text
 * (see RUtil.publicEncrypt); the reply is the code/msg/attr envelope.
 */
public interface APIService {

    /**
     * Only the annotation value reaches the server, so renaming a method is harmless but editing a
     * path changes the endpoint. Paths have no leading slash, so they are appended to the base
     * URL's path: a base path of "/svc/" gives "/svc/api/getTestBean", while "/api/..." would drop
     * "/svc".
     */
    @POST("api/getTestBean")
    Observable<BaseHttpResult<TestBean>> getTestBean(@Body RequestBody body);

    /**
     * The converter shapes the envelope's payload from this type argument alone, so changing
     * ActivateBean changes what is read from the splash reply.
     */
    @POST("api/getSplash")
    Observable<BaseHttpResult<ActivateBean>> getSplash(@Body RequestBody body);

    /**
     * Retrofit rejects a null body with IllegalArgumentException when the call is built, so
     * callers must always pass a RequestBody, even for requests with no fields.
     */
    @POST("api/getHome")
    Observable<BaseHttpResult<HomeBean>> getHome(@Body RequestBody body);

    /**
     * From here on many calls share GoldBean as their reply type, so a field change in GoldBean
     * affects all of them at once.
     */
    @POST("api/getHomeLottery")
    Observable<BaseHttpResult<GoldBean>> getHomeLottery(@Body RequestBody body);

    @POST("api/getRandom")
    Observable<BaseHttpResult<GoldBean>> getRandom(@Body RequestBody body);

    @POST("api/getExchange")
    Observable<BaseHttpResult<GoldBean>> getExchange(@Body RequestBody body);

    @POST("api/getAward")
    Observable<BaseHttpResult<GoldBean>> getAward(@Body RequestBody body);

    /**
     * Calls typed with BaseBean read no feature-specific payload, and any change to BaseBean
     * reaches every one of them.
     */
    @POST("api/getStepsUpdate")
    Observable<BaseHttpResult<BaseBean>> getStepsUpdate(@Body RequestBody body);

    @POST("api/getSteps")
    Observable<BaseHttpResult<WalkChallengeBean>> getSteps(@Body RequestBody body);

    @POST("api/getStpsApply")
    Observable<BaseHttpResult<BaseBean>> getStpsApply(@Body RequestBody body);

    @POST("api/getMySteps")
    Observable<BaseHttpResult<MyChallengeBean>> getMySteps(@Body RequestBody body);

    /**
     * Without a "get" prefix this path is handled the same way, since Retrofit places no rule on
     * names.
     */
    @POST("api/task")
    Observable<BaseHttpResult<ServiceBean>> task(@Body RequestBody body);

    @POST("api/getClock")
    Observable<BaseHttpResult<GoldBean>> getClock(@Body RequestBody body);

    @POST("api/getBingPhone")
    Observable<BaseHttpResult<BaseBean>> getBingPhone(@Body RequestBody body);

    @POST("api/getCode")
    Observable<BaseHttpResult<BaseBean>> getCode(@Body RequestBody body);

    /**
     * Each subscription to a returned Observable sends its own request, so subscribing twice posts
     * twice, and unsubscribing cancels the request while it is still in flight.
     */
    @POST("api/getTargetStep")
    Observable<BaseHttpResult<StepsNumberBean>> getTargetStep(@Body RequestBody body);

    @POST("api/getSettingSteps")
    Observable<BaseHttpResult<BaseBean>> getSettingSteps(@Body RequestBody body);

    @POST("api/getAwardSteps")
    Observable<BaseHttpResult<StepsAwardBean>> getAwardSteps(@Body RequestBody body);

    /**
     * With RxJavaCallAdapterFactory.create(), the request runs on the subscribing thread, so
     * callers on Android's main thread need subscribeOn with a background scheduler.
     */
    @POST("api/getMeIndex")
    Observable<BaseHttpResult<MeBean>> getMeIndex(@Body RequestBody body);

    @POST("api/getAddCode")
    Observable<BaseHttpResult<BaseBean>> getAddCode(@Body RequestBody body);

    @POST("api/getFeedBack")
    Observable<BaseHttpResult<BaseBean>> getFeedBack(@Body RequestBody body);

    @POST("api/getLucky")
    Observable<BaseHttpResult<LuckyBean>> getLucky(@Body RequestBody body);

    @POST("api/getLuckyData")
    Observable<BaseHttpResult<DialBeginBean>> getLuckyData(@Body RequestBody body);

    @POST("api/getLuckyExtra")
    Observable<BaseHttpResult<GoldBean>> getLuckyExtra(@Body RequestBody body);

    /**
     * The two withdraw calls read different replies: this one reads WithdrawBean, while
     * getUserWithDraw below reads GoldBean.
     */
    @POST("api/getWithdraw")
    Observable<BaseHttpResult<WithdrawBean>> getWithdraw(@Body RequestBody body);

    @POST("api/getUserWithDraw")
    Observable<BaseHttpResult<GoldBean>> getUserWithDraw(@Body RequestBody body);

    @POST("api/getBindAli")
    Observable<BaseHttpResult<BaseBean>> getBindAli(@Body RequestBody body);

    @POST("api/getWithDrawRecord")
    Observable<BaseHttpResult<WithDrawRecordBean>> getWithDrawRecord(@Body RequestBody body);

    @POST("api/getTaskGather")
    Observable<BaseHttpResult<GoldBean>> getTaskGather(@Body RequestBody body);

    @POST("api/getGoldDouble")
    Observable<BaseHttpResult<GoldBean>> getGoldDouble(@Body RequestBody body);

    @POST("api/getSigninDouble")
    Observable<BaseHttpResult<GoldBean>> getSigninDouble(@Body RequestBody body);

    /**
     * Lists such as account details come back inside one bean per reply, so any paging is driven
     * by fields in the request body.
     */
    @POST("api/getAccountDetails")
    Observable<BaseHttpResult<FinanceDetailBean>> getAccountDetails(@Body RequestBody body);

    @POST("api/getHomeCard")
    Observable<BaseHttpResult<CardBean>> getHomeCard(@Body RequestBody body);

    @POST("api/getFeedBackMsg")
    Observable<BaseHttpResult<FeedBackMsgBean>> getFeedBackMsg(@Body RequestBody body);

    @POST("api/getTargetDetail")
    Observable<BaseHttpResult<CardDetailBean>> getTargetDetail(@Body RequestBody body);

    @POST("api/getTargetClock")
    Observable<BaseHttpResult<GoldBean>> getTargetClock(@Body RequestBody body);

    /**
     * Farm calls split by reply type: list, seed and gather read FarmBean or BaseBean, while sow,
     * mature and prop read GoldBean.
     */
    @POST("api/getFarmList")
    Observable<BaseHttpResult<FarmBean>> getFarmList(@Body RequestBody body);

    @POST("api/getFarmSow")
    Observable<BaseHttpResult<GoldBean>> getFarmSow(@Body RequestBody body);

    @POST("api/getFarmGather")
    Observable<BaseHttpResult<BaseBean>> getFarmGather(@Body RequestBody body);

    @POST("api/getFarmSeed")
    Observable<BaseHttpResult<BaseBean>> getFarmSeed(@Body RequestBody body);

    @POST("api/getFarmMature")
    Observable<BaseHttpResult<GoldBean>> getFarmMature(@Body RequestBody body);

    @POST("api/getFarmProp")
    Observable<BaseHttpResult<GoldBean>> getFarmProp(@Body RequestBody body);

    @POST("api/getTargetPerfect")
    Observable<BaseHttpResult<GoldBean>> getTargetPerfect(@Body RequestBody body);

    /**
     * The three Differ calls each read their own bean, so none of their replies can be swapped for
     * another without changing the declared type.
     */
    @POST("api/getDifferClock")
    Observable<BaseHttpResult<DifferClockBean>> getDifferClock(@Body RequestBody body);

    @POST("api/getDifferSooner")
    Observable<BaseHttpResult<DifferSoonerBean>> getDifferSooner(@Body RequestBody body);

    @POST("api/getDifferReplace")
    Observable<BaseHttpResult<DifferChangeBean>> getDifferReplace(@Body RequestBody body);

    @POST("api/getDifferSaveImage")
    Observable<BaseHttpResult<BaseBean>> getDifferSaveImage(@Body RequestBody body);

    /**
     * Answer calls return four bean types; getAnswerPhysical alone reads only the BaseBean
     * envelope.
     */
    @POST("api/getAnswer")
    Observable<BaseHttpResult<AnswerBean>> getAnswer(@Body RequestBody body);

    @POST("api/getAnswerData")
    Observable<BaseHttpResult<QuestionsBean>> getAnswerData(@Body RequestBody body);

    @POST("api/getAnswerResult")
    Observable<BaseHttpResult<AnswerResultBean>> getAnswerResult(@Body RequestBody body);

    @POST("api/getAnswerReward")
    Observable<BaseHttpResult<GoldBean>> getAnswerReward(@Body RequestBody body);

    @POST("api/getAnswerPhysical")
    Observable<BaseHttpResult<BaseBean>> getAnswerPhysical(@Body RequestBody body);

    @POST("api/getInviteRed")
    Observable<BaseHttpResult<InviteBean>> getInviteRed(@Body RequestBody body);

    @POST("api/getInvitationShare")
    Observable<BaseHttpResult<BaseBean>> getInvitationShare(@Body RequestBody body);

    @POST("api/getInvitationWithdraw")
    Observable<BaseHttpResult<BaseBean>> getInvitationWithdraw(@Body RequestBody body);

    @POST("api/getSports")
    Observable<BaseHttpResult<SportsBean>> getSports(@Body RequestBody body);

    @POST("api/getUpdateSex")
    Observable<BaseHttpResult<BaseBean>> getUpdateSex(@Body RequestBody body);

    @POST("api/getSportsApply")
    Observable<BaseHttpResult<BaseBean>> getSportsApply(@Body RequestBody body);

    @POST("api/getSportsGather")
    Observable<BaseHttpResult<GoldBean>> getSportsGather(@Body RequestBody body);

    /**
     * Draw calls mix detail beans with BaseBean acknowledgements; getRedDrawJoin, getRedDrawAdd
     * and getAddDrawTimes read no payload beyond BaseBean.
     */
    @POST("api/getRedDraw")
    Observable<BaseHttpResult<RedDrawBean>> getRedDraw(@Body RequestBody body);

    @POST("api/getRedDrawJoin")
    Observable<BaseHttpResult<BaseBean>> getRedDrawJoin(@Body RequestBody body);

    @POST("api/getRedDetail")
    Observable<BaseHttpResult<RedDrawDetailBean>> getRedDetail(@Body RequestBody body);

    @POST("api/getRedDrawAdd")
    Observable<BaseHttpResult<BaseBean>> getRedDrawAdd(@Body RequestBody body);

    @POST("api/getAddDrawTimes")
    Observable<BaseHttpResult<BaseBean>> getAddDrawTimes(@Body RequestBody body);

    @POST("api/getMyDaw")
    Observable<BaseHttpResult<MyDrawBean>> getMyDaw(@Body RequestBody body);

    /**
     * getInvite reads PrenticeBean, not InviteBean, which getInviteRed above uses.
     */
    @POST("api/getInvite")
    Observable<BaseHttpResult<PrenticeBean>> getInvite(@Body RequestBody body);

    @POST("api/getMyFriend")
    Observable<BaseHttpResult<FriendBean>> getMyFriend(@Body RequestBody body);

    @POST("api/getInviteWakeup")
    Observable<BaseHttpResult<BaseBean>> getInviteWakeup(@Body RequestBody body);

    @POST("api/getRedPacket")
    Observable<BaseHttpResult<GoldBean>> getRedPacket(@Body RequestBody body);

    @POST("api/getBingWx")
    Observable<BaseHttpResult<BaseBean>> getBingWx(@Body RequestBody body);

    /**
     * The advertising reply is read as AdvertisingBean, in the same envelope as every other call.
     */
    @POST("api/getAdvertising")
    Observable<BaseHttpResult<AdvertisingBean>> getAdvertising(@Body RequestBody body);

    @POST("api/getUpdateTask")
    Observable<BaseHttpResult<BaseBean>> getUpdateTask(@Body RequestBody body);

    @POST("api/getMoreTask")
    Observable<BaseHttpResult<MoreTaskBean>> getMoreTask(@Body RequestBody body);

    @POST("api/getMoreTaskDetail")
    Observable<BaseHttpResult<BaseBean>> getMoreTaskDetail(@Body RequestBody body);

    /**
     * Multipart switches the body to multipart/form-data, and each map entry becomes one part
     * named by its key, carrying that RequestBody's own media type. A null map makes Retrofit
     * throw IllegalArgumentException, and an empty map fails when the multipart body is built,
     * because it must have at least one part. This is the one call here that takes a part map
     * instead of a single body.
     */
    @Multipart
    @POST("api/PhotoUpload")
    Observable<BaseHttpResult<BaseBean>> PhotoUpload(@PartMap Map<String, RequestBody> map);

    /**
     * Text is uploaded as a single ordinary body, unlike the multipart photo call above.
     */
    @POST("api/getUpLoadText")
    Observable<BaseHttpResult<BaseBean>> getUpLoadText(@Body RequestBody body);

    /**
     * getCardHome reads HomeCardBean, while getHomeCard above reads CardBean, so the two are not
     * interchangeable.
     */
    @POST("api/getCardHome")
    Observable<BaseHttpResult<HomeCardBean>> getCardHome(@Body RequestBody body);

    /**
     * The walk reply reads WalkBean, separate from getSteps, which reads WalkChallengeBean.
     */
    @POST("api/getWalk")
    Observable<BaseHttpResult<WalkBean>> getWalk(@Body RequestBody body);

    /**
     * Adding a carve reads GoldBean, so it shares a reply shape with the other reward calls.
     */
    @POST("api/getAddCarve")
    Observable<BaseHttpResult<GoldBean>> getAddCarve(@Body RequestBody body);

    /**
     * Carve gold reads its own CarveBean, while getAddCarve above reads GoldBean.
     */
    @POST("api/getCarveGold")
    Observable<BaseHttpResult<CarveBean>> getCarveGold(@Body RequestBody body);
}
