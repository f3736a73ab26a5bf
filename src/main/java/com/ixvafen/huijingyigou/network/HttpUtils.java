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

public class HttpUtils {
    private static Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private static CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private static Scheduler ioScheduler = Schedulers.io();
    private static Scheduler mainScheduler = AndroidSchedulers.mainThread();

    public static void addSubscription(Subscription s) {
        mCompositeSubscription.add(s);
        // A request that has ended leaves the composite again, so it keeps no finished subscriber.
        if (s instanceof Subscriber) {
            ((Subscriber<?>) s).add(Subscriptions.create(() -> mCompositeSubscription.remove(s)));
        }
    }

    public static void checkupdate(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().checkupdate(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }

    /**
     * 1.获取手机验证码
     */
    public static void sendSmsMessage(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().sendSmsMessage(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }

    /**
     * 2.重置密码
     */
    public static void resetpass(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().resetpass(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }

    /**
     * 3.注册
     */
    public static void regist(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().regist(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }

    /**
     * 4.登录
     */
    public static void login(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().login(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }

    /**
     * 5。验证码登录
     */
    public static void codelogin(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().codelogin(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }

    /**
     * 6.商品首页
     */
    public static void goodsIndex(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().goodsIndex(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }

    /**
     * 7.首页列表商品
     */
    public static void goodsList(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().goodsList(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }

    /**
     * 8.店铺商品搜索,分类
     */
    public static void storeGoodsList(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().storeGoodsList(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }

    /**
     * 9.商品详情
     */
    public static void goodsInfo(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().goodsInfo(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 10.商品款式列表
     */
    public static void styleList(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().styleList(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 11.店铺商品列表
     */
    public static void storeStyleList(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().storeStyleList(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }

    /**
     * 12.加入购物车
     */
    public static void addCart(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().addCart(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }

    /**
     * 13.购物车列表
     */
    public static void cartList(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().cartList(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 14.删除购物车
     */
    public static void delCart(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().delCart(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 15.购物车加减数量
     */
    public static void changeCartNum(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().changeCartNum(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 16.去结算页
     */
    public static void addCartcomfirmOrderBuy(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().addCartcomfirmOrderBuy(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 17.购物车去结算
     */
    public static void comfirmCartOrder(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().comfirmCartOrder(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 18.立即购买去结算
     */
    public static void addOrderBuy(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().addOrderBuy(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 19.提交订单从购物车
     */
    public static void addCartOrder(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().addCartOrder(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 20.地址管理
     */
    public static void addressList(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().addressList(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 21.新建地址
     */
    public static void addaddress(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().addaddress(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 22.修改收货信息
     */
    public static void addressInfo(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().addressInfo(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 23.删除地址
     */
    public static void deladdress(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().deladdress(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 24.设为默认地址
     */
    public static void setaddress(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().setaddress(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 25.订单支付
     */
    public static void orderPay(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().orderPay(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 26.个人中心
     */
    public static void index(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().index(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 27.加入店铺
     */
    public static void storeList(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().storeList(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 28.个人修改头像
     */
    public static void uploadImage(SubscriberRes subscriber, List<MultipartBody.Part> map) {
        addSubscription(PhpNet.getApiService().uploadImage(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 29.店铺修改头像
     */
    public static void storeUploadImage(SubscriberRes subscriber, List<MultipartBody.Part> map) {
        addSubscription(PhpNet.getApiService().storeUploadImage(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 30.关于惠京
     */
    public static void about(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().about(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 31.订单管理
     */
    public static void orderList(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().orderList(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 32.订单详情
     */
    public static void orderInfo(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().orderInfo(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 33.修改个人信息
     */
    public static void changeInfo(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().changeInfo(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 34.修改昵称
     */
    public static void doChange(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().doChange(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 35.售后状态变更
     */
    public static void orderChange(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().orderChange(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 36.成为会员/升级/购买减工分
     */
    public static void vipPrice(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().vipPrice(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 37.成为会员/升级
     */
    public static void vipPay(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().vipPay(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 38.团队管理
     */
    public static void myspread(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().myspread(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 39.申请提现
     */
    public static void cashlist(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().cashlist(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 40.消息管理
     */
    public static void messageList(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().messageList(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 41.店铺首页
     */
    public static void storeIndex(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().storeIndex(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }

    public static void addrecord(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().addrecord(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 43.收支明细
     */
    public static void recordList(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().recordList(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 44.收支明细删除
     */
    public static void delRecord(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().delRecord(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 45.工分明细
     */
    public static void jifenList(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().jifenList(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 46.领取记录
     */
    public static void couponRecord(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().couponRecord(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 47.退款申请列表
     */
    public static void refundList(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().refundList(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 48.退款申请
     */
    public static void addstore(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().addstore(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 49.订单管理
     */
    public static void storeOrderList(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().storeOrderList(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 50.售后订单变更
     */
    public static void storeOrderChange(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().storeOrderChange(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 51.订单详情
     */
    public static void storeOrderInfo(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().storeOrderInfo(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 52.商品添加
     */
    public static void addProduct(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().addProduct(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 53.商品编辑
     */
    public static void changeProduct(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().changeProduct(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 54.店铺个人资料
     */
    public static void storeInfoIndex(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().storeInfoIndex(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 55.店铺个人资料编辑
     */
    public static void storeChangeInfo(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().storeChangeInfo(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 56.店铺申请提现
     */
    public static void storeCashlist(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().storeCashlist(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }

    public static void storeDoChange(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().storeDoChange(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 58.资金流水
     */
    public static void storeFinance(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().storeFinance(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
    /**
     * 59.店铺的员工
     */
    public static void storeMemberlist(SubscriberRes subscriber, String map) {
        addSubscription(PhpNet.getApiService().storeMemberlist(map).subscribeOn(ioScheduler)
                .observeOn(mainScheduler).subscribe(subscriber));
    }
}
