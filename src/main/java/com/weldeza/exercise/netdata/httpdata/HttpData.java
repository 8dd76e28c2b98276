/*
 * Client for the app's backend: each public method turns a caller's request string into an HTTP
 * body, calls the matching APIService endpoint and hands the unwrapped result to an RxJava
 * Observer. Most methods follow the same steps: pass the string through RUtil.publicEncrypt, wrap
 * it as a UTF-8 RequestBody, map the BaseHttpResult response through HttpResultFunc, then
 * subscribe via setSubscribe. HttpResultFunc keeps only responses whose code is 200 and turns any
 * other code into an ApiException. setSubscribe runs the request off the main thread and delivers
 * onNext, onError and onCompleted on the Android main thread. All state is static and shared by
 * the single instance from getInstance.
 */
package com.weldeza.exercise.netdata.httpdata;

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
import com.weldeza.exercise.constant.RUtil;
import com.weldeza.exercise.netdata.api.APIService;
import com.weldeza.exercise.netdata.api.CacheProviders;
import com.weldeza.exercise.netdata.retrofit.ApiException;
import com.weldeza.exercise.netdata.retrofit.RetrofitUtils;
import com.weldeza.exercise.utils.FileUtil;
import com.weldeza.exercise.utils.LogUtil;

import io.rx_cache.internal.RxCache;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.http.PartMap;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Extends RetrofitUtils only to reach getRetrofit() during static initialization; instances carry
 * no fields of their own, so every call shares the same static service.
 */
public class HttpData extends RetrofitUtils {

    /**
     * Holder idiom: the JVM initializes SingletonHolder, and so builds INSTANCE, on the first
     * getInstance call, and class-init locking ensures that happens once even when several threads
     * call it at the same moment.
     */
    private static class SingletonHolder {
        private static final HttpData INSTANCE = new HttpData();
    }

    /**
     * Static initializers run in the order written, so this must stay above providers, which reads
     * it; moved below, providers would be built while cacheDirectory is still null.
     */
    private static File cacheDirectory = FileUtil.getcacheDirectory();
    //获取单例
    public static HttpData getInstance() {
        // Always the same object; HttpData itself has already been initialized by this point, so
        // service exists before any request method runs.
        return SingletonHolder.INSTANCE;
    }

    /**
     * RxCache proxy for the CacheProviders interface, persisted under cacheDirectory and built
     * once when the class loads.
     */
    private static final CacheProviders providers = new RxCache.Builder().persistence(cacheDirectory).using(CacheProviders.class);

    /**
     * Retrofit implementation of APIService, created once at class load from the Retrofit instance
     * RetrofitUtils supplies; every request method below goes through it, and protected visibility
     * lets subclasses share it.
     */
    protected static final APIService service = getRetrofit().create(APIService.class);


    /**
     * 测试接口
     */
    public void getTestBean(String enStr,Observer<TestBean> subscriber) {
        // Logs the caller's string under tag "==--" before it is encrypted, so the log shows the
        // unencrypted payload.
        LogUtil.d("==--",  enStr);
        // The body holds the output of RUtil.publicEncrypt, not enStr, and is labelled text/html
        // with UTF-8; every method except PhotoUpload builds its body this way.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        // The Observable is a raw type, so the compiler does not check that service.getTestBean
        // yields BaseHttpResult<TestBean>; keep APIService's declared type and this Observer's
        // type in step when changing either.
        Observable observable = service.getTestBean(body)
                .map(new HttpResultFunc<TestBean>());
        // Retrofit Observables are cold: nothing is sent until setSubscribe subscribes, so leaving
        // out this call means no request is made.
        HttpData.setSubscribe(observable, subscriber);
    }

    /**
     * 激活
     */
    public void getSplash(String enStr, Observer<ActivateBean> subscriber) {
        // Same plain-string logging as getTestBean, under the same tag.
        LogUtil.d("==--",  enStr);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        // HttpData.HttpResultFunc and plain HttpResultFunc name the same inner class; both
        // spellings appear in this class with no difference in behaviour.
        Observable observable = service.getSplash(body)
                .map(new HttpData.HttpResultFunc<ActivateBean>());
        HttpData.setSubscribe(observable, subscriber);
    }


    /**
     * Sends the encrypted string to service.getHome; a code of 200 yields the HomeBean from attr
     * in onNext, any other code yields ApiException in onError.
     */
    public void getHome(String enStr,Observer<HomeBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getHome(body).map(new HttpResultFunc<HomeBean>());
        HttpData.setSubscribe(observable, subscriber);
    }

    /**
     * Posts to service.getHomeLottery and delivers a GoldBean, the result type several
     * reward-style calls below also use.
     */
    public void getHomeLottery(String enStr,Observer<GoldBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getHomeLottery(body).map(new HttpData.HttpResultFunc<GoldBean>());
        HttpData.setSubscribe(observable, subscriber);
    }

    /**
     * Same pipeline against service.getRandom, again yielding a GoldBean on success.
     */
    public void getRandom(String enStr,Observer<GoldBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getRandom(body).map(new HttpData.HttpResultFunc<GoldBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getExchange; the Observer gets a GoldBean or an ApiException.
     */
    public void getExchange(String enStr,Observer<GoldBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getExchange(body).map(new HttpData.HttpResultFunc<GoldBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getAward and yields a GoldBean; unlike getAwardSteps further down, the
     * result is not a StepsAwardBean.
     */
    public void getAward(String enStr,Observer<GoldBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getAward(body).map(new HttpData.HttpResultFunc<GoldBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * service.getStepsUpdate answers with only a BaseBean, so callers learn success or failure
     * rather than receiving new data.
     */
    public void getStepsUpdate(String enStr,Observer<BaseBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getStepsUpdate(body).map(new HttpData.HttpResultFunc<BaseBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getSteps and yields a WalkChallengeBean.
     */
    public void getSteps(String enStr,Observer<WalkChallengeBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getSteps(body).map(new HttpData.HttpResultFunc<WalkChallengeBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * The method name getStpsApply matches the APIService method it calls; the result is a
     * BaseBean.
     */
    public void getStpsApply(String enStr,Observer<BaseBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getStpsApply(body).map(new HttpData.HttpResultFunc<BaseBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getMySteps and yields a MyChallengeBean.
     */
    public void getMySteps(String enStr,Observer<MyChallengeBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getMySteps(body).map(new HttpData.HttpResultFunc<MyChallengeBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * The only method whose name differs from its endpoint: it calls service.task and yields a
     * ServiceBean.
     */
    public void getTask(String enStr,Observer<ServiceBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.task(body).map(new HttpData.HttpResultFunc<ServiceBean>());
        HttpData.setSubscribe(observable, subscriber);
    }

    /**
     * Posts to service.getClock and yields a GoldBean; getTargetClock below is a separate endpoint
     * with the same result type.
     */
    public void getClock(String enStr,Observer<GoldBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getClock(body).map(new HttpResultFunc<GoldBean>());
        HttpData.setSubscribe(observable, subscriber);
    }

    /**
     * The name getBingPhone matches service.getBingPhone as written; the result is a BaseBean.
     */
    public void getBingPhone(String enStr,Observer<BaseBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getBingPhone(body).map(new HttpResultFunc<BaseBean>());
        HttpData.setSubscribe(observable, subscriber);
    }

    /**
     * Posts to service.getCode; only a BaseBean comes back, so success is signalled by onNext and
     * failure by ApiException.
     */
    public void getCode(String enStr,Observer<BaseBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getCode(body).map(new HttpResultFunc<BaseBean>());
        HttpData.setSubscribe(observable, subscriber);
    }

    /**
     * Posts to service.getTargetStep and yields a StepsNumberBean.
     */
    public void getTargetStep(String enStr,Observer<StepsNumberBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getTargetStep(body).map(new HttpResultFunc<StepsNumberBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getSettingSteps and yields a BaseBean.
     */
    public void getSettingSteps(String enStr,Observer<BaseBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getSettingSteps(body).map(new HttpResultFunc<BaseBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getAwardSteps and yields a StepsAwardBean.
     */
    public void getAwardSteps(String enStr,Observer<StepsAwardBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getAwardSteps(body).map(new HttpResultFunc<StepsAwardBean>());
        HttpData.setSubscribe(observable, subscriber);
    }

    /**
     * Posts to service.getMeIndex and yields a MeBean.
     */
    public void getMeIndex(String enStr,Observer<MeBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getMeIndex(body).map(new HttpResultFunc<MeBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getAddCode and yields a BaseBean.
     */
    public void getAddCode(String enStr,Observer<BaseBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getAddCode(body).map(new HttpResultFunc<BaseBean>());
        HttpData.setSubscribe(observable, subscriber);
    }

    /**
     * Logs the unencrypted string under tag "==--" before posting to service.getFeedBack; one of
     * three methods here that log their input.
     */
    public void getFeedBack(String enStr,Observer<BaseBean> subscriber){
        LogUtil.d("==--",  enStr);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getFeedBack(body).map(new HttpResultFunc<BaseBean>());
        HttpData.setSubscribe(observable, subscriber);
    }

    /**
     * Posts to service.getLucky and yields a LuckyBean.
     */
    public void getLucky(String enStr, Observer<LuckyBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getLucky(body).map(new HttpResultFunc<LuckyBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Though named like getLucky, this calls service.getLuckyData and yields a DialBeginBean.
     */
    public void getLuckyData(String enStr, Observer<DialBeginBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getLuckyData(body).map(new HttpResultFunc<DialBeginBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getLuckyExtra and yields a GoldBean.
     */
    public void getLuckyExtra(String enStr, Observer<GoldBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getLuckyExtra(body).map(new HttpResultFunc<GoldBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getWithdraw and yields a WithdrawBean; getUserWithDraw is a separate
     * endpoint that yields a GoldBean.
     */
    public void getWithdraw(String enStr, Observer<WithdrawBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getWithdraw(body).map(new HttpResultFunc<WithdrawBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getUserWithDraw and yields a GoldBean.
     */
    public void getUserWithDraw(String enStr, Observer<GoldBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getUserWithDraw(body).map(new HttpResultFunc<GoldBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getBindAli and yields a BaseBean.
     */
    public void getBindAli(String enStr, Observer<BaseBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getBindAli(body).map(new HttpResultFunc<BaseBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getWithDrawRecord and yields a WithDrawRecordBean.
     */
    public void getWithDrawRecord(String enStr, Observer<WithDrawRecordBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getWithDrawRecord(body).map(new HttpResultFunc<WithDrawRecordBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getTaskGather and yields a GoldBean.
     */
    public void getTaskGather(String enStr, Observer<GoldBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getTaskGather(body).map(new HttpResultFunc<GoldBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getGoldDouble and yields a GoldBean.
     */
    public void getGoldDouble(String enStr, Observer<GoldBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getGoldDouble(body).map(new HttpResultFunc<GoldBean>());
        HttpData.setSubscribe(observable, subscriber);
    }

    /**
     * Posts to service.getSigninDouble and yields a GoldBean, the same result type as
     * getGoldDouble.
     */
    public void getSigninDouble(String enStr, Observer<GoldBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getSigninDouble(body).map(new HttpResultFunc<GoldBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getAccountDetails and yields a FinanceDetailBean.
     */
    public void getAccountDetails(String enStr, Observer<FinanceDetailBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getAccountDetails(body).map(new HttpResultFunc<FinanceDetailBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getHomeCard and yields a CardBean; getCardHome further down is a different
     * endpoint that yields a HomeCardBean.
     */
    public void getHomeCard(String enStr, Observer<CardBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getHomeCard(body).map(new HttpResultFunc<CardBean>());
        HttpData.setSubscribe(observable, subscriber);
    }

    /**
     * Posts to service.getFeedBackMsg and yields a FeedBackMsgBean; unlike getFeedBack, it does
     * not log its input.
     */
    public void getFeedBackMsg(String enStr, Observer<FeedBackMsgBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getFeedBackMsg(body).map(new HttpResultFunc<FeedBackMsgBean>());
        HttpData.setSubscribe(observable, subscriber);
    }

    /**
     * Posts to service.getTargetDetail and yields a CardDetailBean.
     */
    public void getTargetDetail(String enStr, Observer<CardDetailBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getTargetDetail(body).map(new HttpResultFunc<CardDetailBean>());
        HttpData.setSubscribe(observable, subscriber);
    }

    /**
     * Posts to service.getTargetClock and yields a GoldBean.
     */
    public void getTargetClock(String enStr, Observer<GoldBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getTargetClock(body).map(new HttpResultFunc<GoldBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getFarmList and yields a FarmBean; it is the only farm call here that
     * returns a farm-specific bean.
     */
    public void getFarmList(String enStr, Observer<FarmBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getFarmList(body).map(new HttpResultFunc<FarmBean>());
        HttpData.setSubscribe(observable, subscriber);
    }

    /**
     * Posts to service.getFarmSow and yields a GoldBean.
     */
    public void getFarmSow(String enStr, Observer<GoldBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getFarmSow(body).map(new HttpResultFunc<GoldBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getFarmGather and yields a BaseBean, unlike the GoldBean from getTaskGather
     * and getSportsGather.
     */
    public void getFarmGather(String enStr, Observer<BaseBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getFarmGather(body).map(new HttpResultFunc<BaseBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getFarmSeed and yields a BaseBean.
     */
    public void getFarmSeed(String enStr, Observer<BaseBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getFarmSeed(body).map(new HttpResultFunc<BaseBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getFarmMature and yields a GoldBean.
     */
    public void getFarmMature(String enStr, Observer<GoldBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getFarmMature(body).map(new HttpResultFunc<GoldBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getFarmProp and yields a GoldBean.
     */
    public void getFarmProp(String enStr, Observer<GoldBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getFarmProp(body).map(new HttpResultFunc<GoldBean>());
        HttpData.setSubscribe(observable, subscriber);
    }

    /**
     * Posts to service.getTargetPerfect and yields a GoldBean.
     */
    public void getTargetPerfect(String enStr, Observer<GoldBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getTargetPerfect(body).map(new HttpResultFunc<GoldBean>());
        HttpData.setSubscribe(observable, subscriber);
    }

    /**
     * Posts to service.getDifferClock and yields a DifferClockBean.
     */
    public void getDifferClock(String enStr, Observer<DifferClockBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getDifferClock(body).map(new HttpResultFunc<DifferClockBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getDifferSooner and yields a DifferSoonerBean.
     */
    public void getDifferSooner(String enStr, Observer<DifferSoonerBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getDifferSooner(body).map(new HttpResultFunc<DifferSoonerBean>());
        HttpData.setSubscribe(observable, subscriber);
    }

    /**
     * The method is named getDifferReplace but its Observer takes a DifferChangeBean; the endpoint
     * is service.getDifferReplace.
     */
    public void getDifferReplace(String enStr, Observer<DifferChangeBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getDifferReplace(body).map(new HttpResultFunc<DifferChangeBean>());
        HttpData.setSubscribe(observable, subscriber);
    }

    /**
     * Although it concerns an image, this sends an encrypted string body like the others, not a
     * multipart map like PhotoUpload; the result is a BaseBean.
     */
    public void getDifferSaveImage(String enStr, Observer<BaseBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getDifferSaveImage(body).map(new HttpResultFunc<BaseBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getAnswer and yields an AnswerBean.
     */
    public void getAnswer(String enStr, Observer<AnswerBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getAnswer(body).map(new HttpResultFunc<AnswerBean>());
        HttpData.setSubscribe(observable, subscriber);
    }

    /**
     * Posts to service.getAnswerData and yields a QuestionsBean.
     */
    public void getAnswerData(String enStr, Observer<QuestionsBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getAnswerData(body).map(new HttpResultFunc<QuestionsBean>());
        HttpData.setSubscribe(observable, subscriber);
    }

    /**
     * Posts to service.getAnswerResult and yields an AnswerResultBean.
     */
    public void getAnswerResult(String enStr, Observer<AnswerResultBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getAnswerResult(body).map(new HttpResultFunc<AnswerResultBean>());
        HttpData.setSubscribe(observable, subscriber);
    }

    /**
     * Posts to service.getAnswerReward and yields a GoldBean.
     */
    public void getAnswerReward(String enStr, Observer<GoldBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getAnswerReward(body).map(new HttpResultFunc<GoldBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getAnswerPhysical and yields a BaseBean.
     */
    public void getAnswerPhysical(String enStr, Observer<BaseBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getAnswerPhysical(body).map(new HttpResultFunc<BaseBean>());
        HttpData.setSubscribe(observable, subscriber);
    }

    /**
     * Posts to service.getInviteRed and yields an InviteBean; getInvite below calls a different
     * endpoint and yields a PrenticeBean.
     */
    public void getInviteRed(String enStr, Observer<InviteBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getInviteRed(body).map(new HttpResultFunc<InviteBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getInvitationShare and yields a BaseBean.
     */
    public void getInvitationShare(String enStr, Observer<BaseBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getInvitationShare(body).map(new HttpResultFunc<BaseBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getInvitationWithdraw and yields a BaseBean, not the WithdrawBean that
     * getWithdraw delivers.
     */
    public void getInvitationWithdraw(String enStr, Observer<BaseBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getInvitationWithdraw(body).map(new HttpResultFunc<BaseBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getSports and yields a SportsBean.
     */
    public void getSports(String enStr, Observer<SportsBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getSports(body).map(new HttpResultFunc<SportsBean>());
        HttpData.setSubscribe(observable, subscriber);
    }

    /**
     * Posts to service.getUpdateSex and yields a BaseBean.
     */
    public void getUpdateSex(String enStr, Observer<BaseBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getUpdateSex(body).map(new HttpResultFunc<BaseBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getSportsApply and yields a BaseBean.
     */
    public void getSportsApply(String enStr, Observer<BaseBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getSportsApply(body).map(new HttpResultFunc<BaseBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getSportsGather and yields a GoldBean.
     */
    public void getSportsGather(String enStr, Observer<GoldBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getSportsGather(body).map(new HttpResultFunc<GoldBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getRedDraw and yields a RedDrawBean.
     */
    public void getRedDraw(String enStr, Observer<RedDrawBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getRedDraw(body).map(new HttpResultFunc<RedDrawBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getRedDrawJoin and yields a BaseBean.
     */
    public void getRedDrawJoin(String enStr, Observer<BaseBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getRedDrawJoin(body).map(new HttpResultFunc<BaseBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getRedDetail and yields a RedDrawDetailBean.
     */
    public void getRedDetail(String enStr, Observer<RedDrawDetailBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getRedDetail(body).map(new HttpResultFunc<RedDrawDetailBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getRedDrawAdd and yields a BaseBean.
     */
    public void getRedDrawAdd(String enStr, Observer<BaseBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getRedDrawAdd(body).map(new HttpResultFunc<BaseBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getAddDrawTimes and yields a BaseBean.
     */
    public void getAddDrawTimes(String enStr, Observer<BaseBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getAddDrawTimes(body).map(new HttpResultFunc<BaseBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * The name getMyDaw matches service.getMyDaw as written; the Observer receives a MyDrawBean.
     */
    public void getMyDaw(String enStr, Observer<MyDrawBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getMyDaw(body).map(new HttpResultFunc<MyDrawBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getInvite and yields a PrenticeBean.
     */
    public void getInvite(String enStr, Observer<PrenticeBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getInvite(body).map(new HttpResultFunc<PrenticeBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getMyFriend and yields a FriendBean.
     */
    public void getMyFriend(String enStr, Observer<FriendBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getMyFriend(body).map(new HttpResultFunc<FriendBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getInviteWakeup and yields a BaseBean.
     */
    public void getInviteWakeup(String enStr, Observer<BaseBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getInviteWakeup(body).map(new HttpResultFunc<BaseBean>());
        HttpData.setSubscribe(observable, subscriber);
    }

    /**
     * Posts to service.getRedPacket and yields a GoldBean.
     */
    public void getRedPacket(String enStr, Observer<GoldBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getRedPacket(body).map(new HttpResultFunc<GoldBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * The name getBingWx matches service.getBingWx; the result is a BaseBean, like getBingPhone.
     */
    public void getBingWx(String enStr, Observer<BaseBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getBingWx(body).map(new HttpResultFunc<BaseBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getAdvertising and yields an AdvertisingBean.
     */
    public void getAdvertising(String enStr, Observer<AdvertisingBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getAdvertising(body).map(new HttpResultFunc<AdvertisingBean>());
        HttpData.setSubscribe(observable, subscriber);
    }

    /**
     * Posts to service.getUpdateTask and yields a BaseBean.
     */
    public void getUpdateTask(String enStr, Observer<BaseBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getUpdateTask(body).map(new HttpResultFunc<BaseBean>());
        HttpData.setSubscribe(observable, subscriber);
    }

    /**
     * Posts to service.getMoreTask and yields a MoreTaskBean.
     */
    public void getMoreTask(String enStr, Observer<MoreTaskBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getMoreTask(body).map(new HttpResultFunc<MoreTaskBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Though paired with getMoreTask, the detail call yields only a BaseBean.
     */
    public void getMoreTaskDetail(String enStr, Observer<BaseBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getMoreTaskDetail(body).map(new HttpResultFunc<BaseBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * The only method that skips RUtil.publicEncrypt: the caller's map of RequestBody parts goes
     * straight to service.PhotoUpload, so the caller must build each part's content and media type
     * itself.
     */
    public void PhotoUpload(@PartMap Map<String,RequestBody> map, Observer<BaseBean> subscriber){
        Observable observable = service.PhotoUpload(map ).map(new HttpResultFunc<BaseBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getUpLoadText and yields a BaseBean; it is a separate endpoint from
     * PhotoUpload and sends an encrypted string rather than parts.
     */
    public void getUpLoadText(String enStr, Observer<BaseBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getUpLoadText(body).map(new HttpResultFunc<BaseBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getCardHome and yields a HomeCardBean.
     */
    public void getCardHome(String enStr, Observer<HomeCardBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getCardHome(body).map(new HttpResultFunc<HomeCardBean>());
        HttpData.setSubscribe(observable, subscriber);
    }

    /**
     * Posts to service.getWalk and yields a WalkBean.
     */
    public void getWalk(String enStr, Observer<WalkBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getWalk(body).map(new HttpResultFunc<WalkBean>());
        HttpData.setSubscribe(observable, subscriber);
    }
    /**
     * Posts to service.getAddCarve and yields a GoldBean.
     */
    public void getAddCarve(String enStr, Observer<GoldBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getAddCarve(body).map(new HttpResultFunc<GoldBean>());
        HttpData.setSubscribe(observable, subscriber);
    }

    /**
     * Posts to service.getCarveGold and yields a CarveBean.
     */
    public void getCarveGold(String enStr, Observer<CarveBean> subscriber){
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(enStr));
        Observable observable = service.getCarveGold(body).map(new HttpResultFunc<CarveBean>());
        HttpData.setSubscribe(observable, subscriber);
    }

    /**
     * 校验返回码，非 200 时抛出 ApiException，否则取出 attr 数据
     *
     * @param <T>
     */
    private class HttpResultFunc<T> implements Func1<BaseHttpResult<T>, T> {
        /**
         * Non-static inner class, so each instance holds a reference to the enclosing HttpData
         * singleton; a new one is created for every request.
         */
        @Override
        public T call(BaseHttpResult<T> httpResult) {
            // Logs the whole response through string concatenation, which uses BaseHttpResult's
            // toString, for every response before the code check.
            LogUtil.d("httpData","测试解雇"+httpResult);
            // Only exactly 200 counts as success; any other value, including another 2xx code,
            // fails. For example, a code of 200 returns attr to onNext, while a code of 500
            // throws.
            if (httpResult.getCode() != 200) {
                // An exception thrown inside map is caught by RxJava and sent to the Observer's
                // onError, so onNext is never called; the ApiException carries the whole
                // BaseHttpResult for the handler to inspect.
                throw new ApiException(httpResult) ;

            }
            // The code and any other wrapper fields are dropped here; the Observer sees only attr,
            // which is whatever the response held for that field.
            return httpResult.getAttr();
        }
    }

    /**
     * 在 IO 线程请求，在主线程回调 subscriber
     *
     * @param <T>
     */
    public static <T> void setSubscribe(Observable<T> observable, Observer<T> subscriber) {
        // subscribeOn makes the Retrofit call run on a background scheduler instead of the
        // caller's thread, and observeOn switches every callback to the Android main thread, so
        // the Observer may update views directly; this method is public and static, so other code
        // can reuse the same threading for any Observable.
        observable.subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
