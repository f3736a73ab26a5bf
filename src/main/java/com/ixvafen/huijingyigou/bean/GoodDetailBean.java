package com.ixvafen.huijingyigou.bean;

import java.util.List;

/**
 * 商品详情
 */
public class GoodDetailBean {

    /**
     * productId :        商品id
     * product_name :  商品名称
     * list_img : 商品图片
     * sell_price : 商品售价
     * market_price : 商品市场
     * store_count : 商品库存
     * sell_count : 商品销量
     * slide : [{"slideId":"string","image_path":"http://img.example/upload/product/image.png","url":"string","type":"string","productId":"string"}]
     * intro : 商品图文详情
     * specs : [{"id":"string","specsId":"string","specs_name":"string","sell_price":"string","market_price":"string","store_count":"string"}]
     * specs_name : null
     * labelIds : 商品标签
     * car_count ：规格数
     * video_path : fesfsg
     * video_img : fesfs
     * is_collect : 0  是否收藏：（1=已收藏，0=未收藏）
     * is_focus : 0     是否关注：（1=已关注，0=未关注）
     * is_share : 是否可分享：（1=已分享，0=未分享）
     * is_sell : 是否上架：（1=已上架，0=已下架）
     */

    public String productId;
    public String product_name;
    public String list_img;
    public String sell_price;
    public String market_price;
    public String store_count;
    public String sell_count;
    public String intro;
    public String specs_name;
    public String labelIds;
    public String car_count;
    public String video_path;
    public String video_img;
    /**
     * The flags are Strings, so compare them as text, for example "1".equals(is_collect), not as
     * numbers.
     */
    public String is_collect;
    public String is_focus;
    public String is_share;
    public String is_sell;
    /**
     * is_freight, freight, is_delivery, images, man and jian are not in the listed sample; they
     * start null.
     */
    public String is_freight;
    public String freight;
    public String is_delivery;
    public List<SlideBean> slide;
    /**
     * Here specs are OneSpecBean groups, each holding SpecBean items, unlike GoodBean where specs
     * are SpecBean directly.
     */
    public List<OneSpecBean> specs;
    public List<ImageBean> images;
    public String man;//金额
    public String jian;//减免
}
