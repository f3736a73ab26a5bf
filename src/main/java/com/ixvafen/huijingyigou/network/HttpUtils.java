/*
 * Wraps each backend endpoint of ApiService in a static method that runs the request off the main
 * thread and delivers the parsed reply to a SubscriberRes on the Android main thread. Every method
 * follows one path: PhpNet.getApiService() supplies the Retrofit service, the returned Observable
 * is set to subscribe on the io scheduler and observe on the main scheduler, and the Subscription
 * that subscribe returns goes to addSubscription. All requests share one static
 * CompositeSubscription that holds each request while it is live. No setup call is needed first,
 * and the methods may be called in any order.
 */
package com.ixvafen.huijingyigou.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import okhttp3.MultipartBody;

import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

/**
 * All members are static, so the class is used without instances and its state is shared by the
 * whole process.
 */
public class HttpUtils {
    private static Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Shared by every request method. Holding a request here keeps it referenced while it runs,
     * and addSubscription takes it out again once it is unsubscribed.
     */
    private static CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    /**
     * The io scheduler is a cached thread pool meant for blocking work, and it is where each
     * Retrofit call executes.
     */
    private static Scheduler ioScheduler = Schedulers.io();
    /**
     * Replies are handed over on the Android main thread, so SubscriberRes callbacks may touch
     * views directly.
     */
    private static Scheduler mainScheduler = AndroidSchedulers.mainThread();

    /**
     * Registers a running request. The add must come before the hook: if s is already
     * unsubscribed, Subscriber.add runs the new hook at once, and a removal that ran before the
     * add would leave s in the composite for good.
     */
    public static void addSubscription(Subscription s) {
        mCompositeSubscription.add(s);
        // A request that has ended leaves the composite again, so it keeps no finished subscriber.
        if (s instanceof Subscriber) {
            ((Subscriber<?>) s).add(Subscriptions.create(() -> mCompositeSubscription.remove(s)));
        }
    }

    /**
     * Follows the same path as the numbered endpoints below: data goes unchanged to
     * ApiService.checkupdate, and the reply reaches subscriber on the main thread.
     */
    public static void checkupdate(SubscriberRes subscriber, String data) {
        // Where subscribeOn sits in the chain does not matter, but observeOn has to come before
        // subscribe so that everything the subscriber receives is switched to the main thread.
        addSubscription(PhpNet.getApiService().checkupdate(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }

    /**
     * 1.获取手机验证码
     */
    public static void sendSmsMessage(SubscriberRes subscriber, String data) {
        // subscribe starts the request at once, so the request may already be in flight when
        // addSubscription records it.
        addSubscription(PhpNet.getApiService().sendSmsMessage(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }

    /**
     * 2.重置密码
     */
    public static void resetpass(SubscriberRes subscriber, String data) {
        // Each call asks PhpNet for a new service proxy, and PhpNet also builds a new OkHttp
        // client each time; nothing is kept here between calls.
        addSubscription(PhpNet.getApiService().resetpass(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }

    /**
     * 3.注册
     */
    public static void regist(SubscriberRes subscriber, String data) {
        // Nothing is added to data here, so the form the server expects has to be built by the
        // caller or by ApiService.
        addSubscription(PhpNet.getApiService().regist(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }

    /**
     * 4.登录
     */
    public static void login(SubscriberRes subscriber, String data) {
        // A reply whose code is not 200 never reaches onSuccess; SubscriberRes shows its message
        // as a warning instead.
        addSubscription(PhpNet.getApiService().login(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }

    /**
     * 5。验证码登录
     */
    public static void codelogin(SubscriberRes subscriber, String data) {
        // Transport failures arrive in onError on the main thread rather than as an exception from
        // this method, which returns at once.
        addSubscription(PhpNet.getApiService().codelogin(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }

    /**
     * 6.商品首页
     */
    public static void goodsIndex(SubscriberRes subscriber, String data) {
        // SubscriberRes is taken raw here, so the compiler does not check that its T matches the
        // data type ApiService declares for this endpoint; the caller has to keep the two in step.
        addSubscription(PhpNet.getApiService().goodsIndex(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }

    /**
     * 7.首页列表商品
     */
    public static void goodsList(SubscriberRes subscriber, String data) {
        // Each call starts an independent request and earlier ones are not cancelled, so for
        // repeated calls such as paging the replies arrive in whatever order the server answers.
        addSubscription(PhpNet.getApiService().goodsList(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }

    /**
     * 8.店铺商品搜索,分类
     */
    public static void storeGoodsList(SubscriberRes subscriber, String data) {
        // PhpNet's three-minute limit applies separately to connecting, reading and writing, so a
        // stalled request can take several minutes to reach onError.
        addSubscription(PhpNet.getApiService().storeGoodsList(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }

    /**
     * 9.商品详情
     */
    public static void goodsInfo(SubscriberRes subscriber, String data) {
        // If subscriber is unsubscribed before the reply arrives, the main-thread delivery is
        // dropped, and the hook from addSubscription takes it out of the composite.
        addSubscription(PhpNet.getApiService().goodsInfo(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 10.商品款式列表
     */
    public static void styleList(SubscriberRes subscriber, String data) {
        // Differs from storeStyleList only in the ApiService method it calls.
        addSubscription(PhpNet.getApiService().styleList(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 11.店铺商品列表
     */
    public static void storeStyleList(SubscriberRes subscriber, String data) {
        // Same arguments and delivery as styleList, on the store-side endpoint.
        addSubscription(PhpNet.getApiService().storeStyleList(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }

    /**
     * 12.加入购物车
     */
    public static void addCart(SubscriberRes subscriber, String data) {
        // Returns nothing, so the outcome shows only through onSuccess, the warning for a non-200
        // code, or onError.
        addSubscription(PhpNet.getApiService().addCart(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }

    /**
     * 13.购物车列表
     */
    public static void cartList(SubscriberRes subscriber, String data) {
        // The Gson converter parses the body on the io thread, so a long list is already converted
        // before onNext runs on the main thread.
        addSubscription(PhpNet.getApiService().cartList(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 14.删除购物车
     */
    public static void delCart(SubscriberRes subscriber, String data) {
        // SubscriberRes writes the whole reply to the log through ToolsUtils.print before it calls
        // onSuccess.
        addSubscription(PhpNet.getApiService().delCart(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 15.购物车加减数量
     */
    public static void changeCartNum(SubscriberRes subscriber, String data) {
        // Several quick changes each send their own request; none waits for the one before.
        addSubscription(PhpNet.getApiService().changeCartNum(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 16.去结算页
     */
    public static void addCartcomfirmOrderBuy(SubscriberRes subscriber, String data) {
        // Like every method here, it may be called from any thread; only delivery is tied to the
        // main thread.
        addSubscription(PhpNet.getApiService().addCartcomfirmOrderBuy(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 17.购物车去结算
     */
    public static void comfirmCartOrder(SubscriberRes subscriber, String data) {
        // The reply object is BaseEntityRes, so the server has to answer with the code, message
        // and data fields that SubscriberRes reads.
        addSubscription(PhpNet.getApiService().comfirmCartOrder(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 18.立即购买去结算
     */
    public static void addOrderBuy(SubscriberRes subscriber, String data) {
        // A failure before any reply, such as a refused connection, is tried again by OkHttp
        // because PhpNet turns on retryOnConnectionFailure.
        addSubscription(PhpNet.getApiService().addOrderBuy(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 19.提交订单从购物车
     */
    public static void addCartOrder(SubscriberRes subscriber, String data) {
        // The subscription returned here is not given back to the caller; the only hold on it is
        // the shared composite.
        addSubscription(PhpNet.getApiService().addCartOrder(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 20.地址管理
     */
    public static void addressList(SubscriberRes subscriber, String data) {
        // data is the full request argument; this method never inspects or checks it.
        addSubscription(PhpNet.getApiService().addressList(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 21.新建地址
     */
    public static void addaddress(SubscriberRes subscriber, String data) {
        // The same subscriber must not be passed to a second request while this one is live,
        // because both would deliver into the same callbacks.
        addSubscription(PhpNet.getApiService().addaddress(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 22.修改收货信息
     */
    public static void addressInfo(SubscriberRes subscriber, String data) {
        // Uses the same io and main schedulers as the rest, so the reply comes back in no fixed
        // order relative to other calls made at the same time.
        addSubscription(PhpNet.getApiService().addressInfo(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 23.删除地址
     */
    public static void deladdress(SubscriberRes subscriber, String data) {
        // On success the subscriber receives only the data part of the reply, not its code or
        // message.
        addSubscription(PhpNet.getApiService().deladdress(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 24.设为默认地址
     */
    public static void setaddress(SubscriberRes subscriber, String data) {
        // A non-200 reply calls onCompleted in SubscriberRes, so a subscriber may clear loading
        // state there on every path.
        addSubscription(PhpNet.getApiService().setaddress(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 25.订单支付
     */
    public static void orderPay(SubscriberRes subscriber, String data) {
        // The reply passes through the same SubscriberRes checks as every other endpoint; payment
        // needs no extra handling here.
        addSubscription(PhpNet.getApiService().orderPay(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 26.个人中心
     */
    public static void index(SubscriberRes subscriber, String data) {
        // The name index refers only to the ApiService method it calls; the path is the same as
        // the other data-taking calls.
        addSubscription(PhpNet.getApiService().index(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 27.加入店铺
     */
    public static void storeList(SubscriberRes subscriber, String data) {
        // The reply reaches the caller through onSuccess, as data typed by the subscriber's T.
        addSubscription(PhpNet.getApiService().storeList(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 28.个人修改头像
     */
    public static void uploadImage(SubscriberRes subscriber, List<MultipartBody.Part> parts) {
        // parts is a list of multipart sections that the caller builds with their names and media
        // types; this method only forwards it.
        addSubscription(PhpNet.getApiService().uploadImage(parts).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 29.店铺修改头像
     */
    public static void storeUploadImage(SubscriberRes subscriber, List<MultipartBody.Part> parts) {
        // Same upload path as uploadImage, sent to the store-side ApiService method.
        addSubscription(PhpNet.getApiService().storeUploadImage(parts).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 30.关于惠京
     */
    public static void about(SubscriberRes subscriber, String data) {
        // Like the others, runs with no check on connectivity; a missing network shows up as
        // onError.
        addSubscription(PhpNet.getApiService().about(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 31.订单管理
     */
    public static void orderList(SubscriberRes subscriber, String data) {
        // Each call creates its own request and subscription, so two lists loaded at once do not
        // interfere.
        addSubscription(PhpNet.getApiService().orderList(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 32.订单详情
     */
    public static void orderInfo(SubscriberRes subscriber, String data) {
        // The subscriber's T must match the detail object ApiService returns, or the cast fails
        // when onSuccess runs.
        addSubscription(PhpNet.getApiService().orderInfo(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 33.修改个人信息
     */
    public static void changeInfo(SubscriberRes subscriber, String data) {
        // The same subscription handling as the rest: kept in the composite until the subscriber
        // unsubscribes.
        addSubscription(PhpNet.getApiService().changeInfo(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 34.修改昵称
     */
    public static void doChange(SubscriberRes subscriber, String data) {
        // data is sent as given, so an empty string is still posted and left for the server to
        // reject.
        addSubscription(PhpNet.getApiService().doChange(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 35.售后状态变更
     */
    public static void orderChange(SubscriberRes subscriber, String data) {
        // Delivery is on the main thread, so onSuccess can update the order view straight away.
        addSubscription(PhpNet.getApiService().orderChange(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 36.成为会员/升级/购买减工分
     */
    public static void vipPrice(SubscriberRes subscriber, String data) {
        // Errors and non-200 codes are shown to the user by SubscriberRes before the caller's code
        // sees them.
        addSubscription(PhpNet.getApiService().vipPrice(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 37.成为会员/升级
     */
    public static void vipPay(SubscriberRes subscriber, String data) {
        // Uses the same chain as vipPrice but calls the ApiService vipPay method.
        addSubscription(PhpNet.getApiService().vipPay(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 38.团队管理
     */
    public static void myspread(SubscriberRes subscriber, String data) {
        // The caller gets back no handle, so the request can be stopped only through the
        // subscriber's own unsubscribe.
        addSubscription(PhpNet.getApiService().myspread(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 39.申请提现
     */
    public static void cashlist(SubscriberRes subscriber, String data) {
        // Sent on the io pool; the method itself never blocks the calling thread.
        addSubscription(PhpNet.getApiService().cashlist(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 40.消息管理
     */
    public static void messageList(SubscriberRes subscriber, String data) {
        // Replies go through the same success check as every other endpoint in this class.
        addSubscription(PhpNet.getApiService().messageList(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 41.店铺首页
     */
    public static void storeIndex(SubscriberRes subscriber, String data) {
        // Store-side counterpart of the user endpoints above, with the same scheduling and
        // registration.
        addSubscription(PhpNet.getApiService().storeIndex(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }

    /**
     * Follows the same request path as its neighbours; data is forwarded to ApiService.addrecord.
     */
    public static void addrecord(SubscriberRes subscriber, String data) {
        // The result reaches the subscriber's onSuccess only when the reply code is exactly 200.
        addSubscription(PhpNet.getApiService().addrecord(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 43.收支明细
     */
    public static void recordList(SubscriberRes subscriber, String data) {
        // Each call builds a new OkHttp client in PhpNet, but only the Retrofit instance made on
        // the first call is used to send.
        addSubscription(PhpNet.getApiService().recordList(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 44.收支明细删除
     */
    public static void delRecord(SubscriberRes subscriber, String data) {
        // A server-side refusal comes back as a non-200 code and is shown through
        // ToolsUtils.showWarning.
        addSubscription(PhpNet.getApiService().delRecord(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 45.工分明细
     */
    public static void jifenList(SubscriberRes subscriber, String data) {
        // The reply is logged in full before onSuccess runs, so large lists also end up whole in
        // the log.
        addSubscription(PhpNet.getApiService().jifenList(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 46.领取记录
     */
    public static void couponRecord(SubscriberRes subscriber, String data) {
        // Same pattern as the other list calls: data in, typed data out on the main thread.
        addSubscription(PhpNet.getApiService().couponRecord(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 47.退款申请列表
     */
    public static void refundList(SubscriberRes subscriber, String data) {
        // The request starts as soon as this method is called; there is no deferred or cold start.
        addSubscription(PhpNet.getApiService().refundList(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 48.退款申请
     */
    public static void addstore(SubscriberRes subscriber, String data) {
        // The name addstore is only the ApiService method it calls; the path is unchanged from the
        // rest.
        addSubscription(PhpNet.getApiService().addstore(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 49.订单管理
     */
    public static void storeOrderList(SubscriberRes subscriber, String data) {
        // Store-side order list; it shares the composite and schedulers with the user-side
        // orderList.
        addSubscription(PhpNet.getApiService().storeOrderList(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 50.售后订单变更
     */
    public static void storeOrderChange(SubscriberRes subscriber, String data) {
        // Counterpart of orderChange on the store side; delivery and error handling are the same.
        addSubscription(PhpNet.getApiService().storeOrderChange(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 51.订单详情
     */
    public static void storeOrderInfo(SubscriberRes subscriber, String data) {
        // The subscriber's T has to match this endpoint's data type, as the raw parameter does not
        // enforce it.
        addSubscription(PhpNet.getApiService().storeOrderInfo(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 52.商品添加
     */
    public static void addProduct(SubscriberRes subscriber, String data) {
        // data carries the whole product description as one string; no multipart upload is
        // involved here.
        addSubscription(PhpNet.getApiService().addProduct(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 53.商品编辑
     */
    public static void changeProduct(SubscriberRes subscriber, String data) {
        // Same arguments and handling as addProduct, sent to the ApiService changeProduct method.
        addSubscription(PhpNet.getApiService().changeProduct(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 54.店铺个人资料
     */
    public static void storeInfoIndex(SubscriberRes subscriber, String data) {
        // Runs like every other call: io for the request, main thread for the callbacks.
        addSubscription(PhpNet.getApiService().storeInfoIndex(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 55.店铺个人资料编辑
     */
    public static void storeChangeInfo(SubscriberRes subscriber, String data) {
        // If the reply code is 200, onSuccess receives data even when it is null.
        addSubscription(PhpNet.getApiService().storeChangeInfo(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 56.店铺申请提现
     */
    public static void storeCashlist(SubscriberRes subscriber, String data) {
        // Store-side counterpart of cashlist with identical scheduling and registration.
        addSubscription(PhpNet.getApiService().storeCashlist(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }

    /**
     * Follows the same request path as its neighbours; data is forwarded to
     * ApiService.storeDoChange.
     */
    public static void storeDoChange(SubscriberRes subscriber, String data) {
        // Registered in the shared composite and removed again once the subscriber is
        // unsubscribed.
        addSubscription(PhpNet.getApiService().storeDoChange(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 58.资金流水
     */
    public static void storeFinance(SubscriberRes subscriber, String data) {
        // Long result lists take the same route as the smaller ones; there is no paging logic in
        // this class.
        addSubscription(PhpNet.getApiService().storeFinance(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 59.店铺的员工
     */
    public static void storeMemberlist(SubscriberRes subscriber, String data) {
        // Last of the endpoint wrappers; a new endpoint has to be declared in ApiService before a
        // matching method like this can call it.
        addSubscription(PhpNet.getApiService().storeMemberlist(data).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
}
