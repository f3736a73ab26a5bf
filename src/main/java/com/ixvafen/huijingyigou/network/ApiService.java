/*
 * Retrofit implements these methods; each returns an RxJava Observable that performs the POST when
 * subscribed and yields the decoded envelope. The data type inside the envelope sorts the calls
 * into four shapes: PageBean for paged lists, ArrayList for whole lists, a single bean for screens
 * and forms, and Object for actions whose body the caller does not use. Apart from the multipart
 * uploads, every method takes one ready-made string, so the content of a request is decided by the
 * map the caller hands to JiamiUtil.jiami.
 */
package com.ixvafen.huijingyigou.network;

import com.ixvafen.huijingyigou.bean.AboutBean;
import com.ixvafen.huijingyigou.bean.AddressBean;
import com.ixvafen.huijingyigou.bean.CartBean;
import com.ixvafen.huijingyigou.bean.ConfirmGoodOrderBean;
import com.ixvafen.huijingyigou.bean.CouponBean;
import com.ixvafen.huijingyigou.bean.FenleiBean;
import com.ixvafen.huijingyigou.bean.GongzuotaiBean;
import com.ixvafen.huijingyigou.bean.GoodBean;
import com.ixvafen.huijingyigou.bean.GoodDetailBean;
import com.ixvafen.huijingyigou.bean.HomeBean;
import com.ixvafen.huijingyigou.bean.ImageBean;
import com.ixvafen.huijingyigou.bean.JifenPageBean;
import com.ixvafen.huijingyigou.bean.LoginBean;
import com.ixvafen.huijingyigou.bean.OrderBean;
import com.ixvafen.huijingyigou.bean.OrderInfoBean;
import com.ixvafen.huijingyigou.bean.OrderidBean;
import com.ixvafen.huijingyigou.bean.PageBean;
import com.ixvafen.huijingyigou.bean.PayBean;
import com.ixvafen.huijingyigou.bean.QianbaoBean;
import com.ixvafen.huijingyigou.bean.StoreBean;
import com.ixvafen.huijingyigou.bean.StoreDataBean;
import com.ixvafen.huijingyigou.bean.StoreIndexBean;
import com.ixvafen.huijingyigou.bean.StoreInfoBean;
import com.ixvafen.huijingyigou.bean.StoreQianbaoBean;
import com.ixvafen.huijingyigou.bean.TuanduiBean;
import com.ixvafen.huijingyigou.bean.UpdateBean;
import com.ixvafen.huijingyigou.bean.VipBean;
import com.ixvafen.huijingyigou.bean.VipPersonBean;
import com.ixvafen.huijingyigou.bean.XiaoxiBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * Server calls, one per HttpUtils method of the same name. Each posts to api/<name>; the request
 * is the form field "data" holding the JSON made by JiamiUtil.jiami, and the answer is the
 * {code, message, data} envelope. The two uploads send multipart parts instead.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("api/checkupdate")
    Observable<BaseEntityRes<UpdateBean>> checkupdate(@Field("data") String data);

    /**
     * sendSmsMessage and the other Object-typed calls carry no typed result; a caller such as
     * StoreOrderFragment acts only on success.
     */
    @FormUrlEncoded
    @POST("api/sendSmsMessage")
    Observable<BaseEntityRes<Object>> sendSmsMessage(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/resetpass")
    Observable<BaseEntityRes<Object>> resetpass(@Field("data") String data);

    /**
     * regist, login and codelogin all decode into LoginBean, so each of them yields the same
     * payload type.
     */
    @FormUrlEncoded
    @POST("api/regist")
    Observable<BaseEntityRes<LoginBean>> regist(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/login")
    Observable<BaseEntityRes<LoginBean>> login(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/codelogin")
    Observable<BaseEntityRes<LoginBean>> codelogin(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/goodsIndex")
    Observable<BaseEntityRes<HomeBean>> goodsIndex(@Field("data") String data);

    /**
     * goodsList, storeGoodsList and recordList share PageBean<GoodBean>, so one goods bean serves
     * all three lists.
     */
    @FormUrlEncoded
    @POST("api/goodsList")
    Observable<BaseEntityRes<PageBean<GoodBean>>> goodsList(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/storeGoodsList")
    Observable<BaseEntityRes<PageBean<GoodBean>>> storeGoodsList(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/goodsInfo")
    Observable<BaseEntityRes<GoodDetailBean>> goodsInfo(@Field("data") String data);

    /**
     * styleList and storeStyleList return a plain ArrayList with no paging wrapper.
     */
    @FormUrlEncoded
    @POST("api/styleList")
    Observable<BaseEntityRes<ArrayList<FenleiBean>>> styleList(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/storeStyleList")
    Observable<BaseEntityRes<ArrayList<FenleiBean>>> storeStyleList(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/addCart")
    Observable<BaseEntityRes<Object>> addCart(@Field("data") String data);

    /**
     * cartList is paged as PageBean<CartBean>, while the cart changes after it return Object.
     */
    @FormUrlEncoded
    @POST("api/cartList")
    Observable<BaseEntityRes<PageBean<CartBean>>> cartList(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/delCart")
    Observable<BaseEntityRes<Object>> delCart(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/changeCartNum")
    Observable<BaseEntityRes<Object>> changeCartNum(@Field("data") String data);

    /**
     * addCartcomfirmOrderBuy and comfirmCartOrder both decode into ConfirmGoodOrderBean, and
     * addOrderBuy and addCartOrder both decode into OrderidBean.
     */
    @FormUrlEncoded
    @POST("api/addCartcomfirmOrderBuy")
    Observable<BaseEntityRes<ConfirmGoodOrderBean>> addCartcomfirmOrderBuy(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/comfirmCartOrder")
    Observable<BaseEntityRes<ConfirmGoodOrderBean>> comfirmCartOrder(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/addOrderBuy")
    Observable<BaseEntityRes<OrderidBean>> addOrderBuy(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/addCartOrder")
    Observable<BaseEntityRes<OrderidBean>> addCartOrder(@Field("data") String data);

    /**
     * addressList returns all addresses at once, while addressInfo returns a single AddressBean.
     */
    @FormUrlEncoded
    @POST("api/addressList")
    Observable<BaseEntityRes<ArrayList<AddressBean>>> addressList(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/addaddress")
    Observable<BaseEntityRes<Object>> addaddress(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/addressInfo")
    Observable<BaseEntityRes<AddressBean>> addressInfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/deladdress")
    Observable<BaseEntityRes<Object>> deladdress(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/setaddress")
    Observable<BaseEntityRes<Object>> setaddress(@Field("data") String data);

    /**
     * orderPay and vipPay share PayBean as their result.
     */
    @FormUrlEncoded
    @POST("api/orderPay")
    Observable<BaseEntityRes<PayBean>> orderPay(@Field("data") String data);

    /**
     * index also decodes into LoginBean, the same type the login calls return.
     */
    @FormUrlEncoded
    @POST("api/index")
    Observable<BaseEntityRes<LoginBean>> index(@Field("data") String data);

    /**
     * storeList is paged as PageBean<StoreBean>.
     */
    @FormUrlEncoded
    @POST("api/storeList")
    Observable<BaseEntityRes<PageBean<StoreBean>>> storeList(@Field("data") String data);

    @Multipart
    @POST("api/uploadImage")
    Observable<BaseEntityRes<ImageBean>> uploadImage(@Part List<MultipartBody.Part> parts);

    /**
     * storeUploadImage has the same shape and ImageBean result as uploadImage and differs only in
     * its path.
     */
    @Multipart
    @POST("api/storeUploadImage")
    Observable<BaseEntityRes<ImageBean>> storeUploadImage(@Part List<MultipartBody.Part> parts);

    @FormUrlEncoded
    @POST("api/about")
    Observable<BaseEntityRes<AboutBean>> about(@Field("data") String data);

    /**
     * orderList and refundList both decode into PageBean<OrderBean>.
     */
    @FormUrlEncoded
    @POST("api/orderList")
    Observable<BaseEntityRes<PageBean<OrderBean>>> orderList(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/orderInfo")
    Observable<BaseEntityRes<OrderInfoBean>> orderInfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/changeInfo")
    Observable<BaseEntityRes<Object>> changeInfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/doChange")
    Observable<BaseEntityRes<Object>> doChange(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/orderChange")
    Observable<BaseEntityRes<Object>> orderChange(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/vipPrice")
    Observable<BaseEntityRes<ArrayList<VipBean>>> vipPrice(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/vipPay")
    Observable<BaseEntityRes<PayBean>> vipPay(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/myspread")
    Observable<BaseEntityRes<TuanduiBean>> myspread(@Field("data") String data);

    /**
     * cashlist decodes into QianbaoBean, while its store counterpart storeCashlist uses
     * StoreQianbaoBean.
     */
    @FormUrlEncoded
    @POST("api/cashlist")
    Observable<BaseEntityRes<QianbaoBean>> cashlist(@Field("data") String data);

    /**
     * messageList is paged as PageBean<XiaoxiBean>.
     */
    @FormUrlEncoded
    @POST("api/messageList")
    Observable<BaseEntityRes<PageBean<XiaoxiBean>>> messageList(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/storeIndex")
    Observable<BaseEntityRes<StoreIndexBean>> storeIndex(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/addrecord")
    Observable<BaseEntityRes<Object>> addrecord(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/recordList")
    Observable<BaseEntityRes<PageBean<GoodBean>>> recordList(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/delRecord")
    Observable<BaseEntityRes<Object>> delRecord(@Field("data") String data);

    /**
     * jifenList uses its own JifenPageBean instead of the generic PageBean.
     */
    @FormUrlEncoded
    @POST("api/jifenList")
    Observable<BaseEntityRes<JifenPageBean>> jifenList(@Field("data") String data);

    /**
     * couponRecord returns the whole list in one ArrayList.
     */
    @FormUrlEncoded
    @POST("api/couponRecord")
    Observable<BaseEntityRes<ArrayList<CouponBean>>> couponRecord(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/refundList")
    Observable<BaseEntityRes<PageBean<OrderBean>>> refundList(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/addstore")
    Observable<BaseEntityRes<Object>> addstore(@Field("data") String data);

    /**
     * storeOrderList decodes into GongzuotaiBean instead of the generic PageBean.
     */
    @FormUrlEncoded
    @POST("api/storeOrderList")
    Observable<BaseEntityRes<GongzuotaiBean>> storeOrderList(@Field("data") String data);

    /**
     * StoreOrderFragment.change sends type and orderId here, plus courier_number and company_name
     * for type 1; its Object result is not read, and only success or failure matters.
     */
    @FormUrlEncoded
    @POST("api/storeOrderChange")
    Observable<BaseEntityRes<Object>> storeOrderChange(@Field("data") String data);

    /**
     * storeOrderInfo decodes into the same OrderInfoBean as orderInfo, so one detail bean serves
     * both calls.
     */
    @FormUrlEncoded
    @POST("api/storeOrderInfo")
    Observable<BaseEntityRes<OrderInfoBean>> storeOrderInfo(@Field("data") String data);

    /**
     * addProduct and changeProduct return Object and carry no typed data back.
     */
    @FormUrlEncoded
    @POST("api/addProduct")
    Observable<BaseEntityRes<Object>> addProduct(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/changeProduct")
    Observable<BaseEntityRes<Object>> changeProduct(@Field("data") String data);

    /**
     * storeInfoIndex reads into StoreInfoBean; storeChangeInfo returns Object, like changeInfo.
     */
    @FormUrlEncoded
    @POST("api/storeInfoIndex")
    Observable<BaseEntityRes<StoreInfoBean>> storeInfoIndex(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/storeChangeInfo")
    Observable<BaseEntityRes<Object>> storeChangeInfo(@Field("data") String data);

    /**
     * Its StoreQianbaoBean is the type that StoreQianbaoFragment.model() accepts.
     */
    @FormUrlEncoded
    @POST("api/storeCashlist")
    Observable<BaseEntityRes<StoreQianbaoBean>> storeCashlist(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/storeDoChange")
    Observable<BaseEntityRes<Object>> storeDoChange(@Field("data") String data);

    /**
     * storeFinance returns a single StoreDataBean, not a list.
     */
    @FormUrlEncoded
    @POST("api/storeFinance")
    Observable<BaseEntityRes<StoreDataBean>> storeFinance(@Field("data") String data);

    /**
     * storeMemberlist is paged as PageBean<VipPersonBean>.
     */
    @FormUrlEncoded
    @POST("api/storeMemberlist")
    Observable<BaseEntityRes<PageBean<VipPersonBean>>> storeMemberlist(@Field("data") String data);
}
