/*
 * Shows one product's detail screen. It reads productId from the launching Intent, asks the
 * presenter for data on every onResume, and renders the result in model(). model() rebuilds the
 * header, which holds the video cover and slide images, the name, specs, stock, sales, prices, and
 * the collect and follow state. It also replaces the WebView that shows the HTML intro, whose
 * images reach a full-screen preview through a JavaScript bridge. The collect, follow and share
 * taps post through updateState, whose success reloads the data and so runs model() again, while
 * detailWebView is the one view that must be destroyed before each replacement and in onDestroy.
 */
package com.ixvafen.huijingyigou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.wgw.photo.preview.PhotoPreview;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.adapter.GuideMyPageAdapter;
import com.ixvafen.huijingyigou.adapter.ImageAdapter;
import com.ixvafen.huijingyigou.banner.DataBean;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.ToolBarActivity;
import com.ixvafen.huijingyigou.bean.BannerImageBean;
import com.ixvafen.huijingyigou.bean.GoodDetailBean;
import com.ixvafen.huijingyigou.bean.LoginBean;
import com.ixvafen.huijingyigou.bean.OneSpecBean;
import com.ixvafen.huijingyigou.bean.SlideBean;
import com.ixvafen.huijingyigou.network.HttpUtils;
import com.ixvafen.huijingyigou.network.SubscriberRes;
import com.ixvafen.huijingyigou.popup.GuigePopup;
import com.ixvafen.huijingyigou.popup.KefuPopup;
import com.ixvafen.huijingyigou.popup.SharePopup;
import com.ixvafen.huijingyigou.presenter.GoodDetailPresenter;
import com.ixvafen.huijingyigou.utils.BannerUtil;
import com.ixvafen.huijingyigou.utils.ClickUtil;
import com.ixvafen.huijingyigou.utils.HtmlFormat;
import com.ixvafen.huijingyigou.utils.JiamiUtil;
import com.ixvafen.huijingyigou.utils.StringUtil;
import com.ixvafen.huijingyigou.utils.TextUtil;
import com.ixvafen.huijingyigou.utils.ToolsUtils;
import com.ixvafen.huijingyigou.view.EntityView;
import com.ixvafen.huijingyigou.widget.CircleImageView;
import com.ixvafen.huijingyigou.widget.FangImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GoodDetailActivity extends ToolBarActivity<GoodDetailPresenter> implements EntityView<GoodDetailBean> {

    @BindView(R.id.ll_show_pic)
    LinearLayout llShowPic;
    @BindView(R.id.ll_webview_contain)
    LinearLayout llWebviewContain;
    /**
     * Read from the Intent extra "productId" in initAllMembersView and sent unchanged with every
     * presenter.getData and updateState call.
     */
    String productId;

    Banner banner;
    TextView tvGoodName;
    TextView tvGuige;
    TextView tvKucun;
    TextView tvXiaoliang;
    TextView tvPrice;
    TextView tvOldPrice;
    TextView tvGuanzhu;
    ImageView ivShoucang;
    ImageView ivFenxiang;
    FrameLayout ll_video;
    FangImageView iv_image;
    /**
     * Inflated with no parent and installed as the adapter header, so its widgets are looked up on
     * it by hand instead of through ButterKnife.
     */
    View headerView;
    @BindView(R.id.recycle_view_xiangqing)
    RecyclerView recycleViewXiangqing;
    ImageAdapter imageAdapter;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_ping_num)
    TextView tvPingNum;
    @BindView(R.id.tv_pinglun_num1)
    TextView tvPinglunNum1;
    @BindView(R.id.iv_dianzan)
    ImageView ivDianzan;
    @BindView(R.id.tv_dianzan_num)
    TextView tvDianzanNum;
    @BindView(R.id.iv_pinglun)
    ImageView ivPinglun;

    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.ll_gouwuche)
    LinearLayout llGouwuche;
    TextView tvNum;
    @BindView(R.id.tv_buynow)
    TextView tvBuynow;
    @BindView(R.id.tv_addcart)
    TextView tvAddcart;
    @BindView(R.id.tv_add) TextView tvAdd;

    @BindView(R.id.ll_kefu)
    LinearLayout llKefu;

    TextView tv_guige_left;
    TextView tv_xiaoliang_left;
    TextView tv_price_left0;
    TextView tv_price_left;
    TextView tv_detail_title;
    GoodDetailBean goodDetailBean;
    /**
     * Image paths handed to the preview, kept index-aligned with banner positions: the video cover
     * comes first when present, then each slide.
     */
    List<String> mList = new ArrayList<>();

    List<DataBean> multiList=new ArrayList<>();
    List<BannerImageBean> bannerImageList=new ArrayList<>();
    ViewPager viewpager;
    List<View> views = new ArrayList<>();
    /**
     * Reset on every model() call; it decides whether banner position 0 plays the video and
     * whether the image counter counts one extra item.
     */
    boolean haveVideo = false;
    GuigePopup guigePopup;
    // Detail WebView added by the last model() call
    WebView detailWebView;


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The header widgets below all come from this inflated view, not from the activity layout.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.ui_good_detail_top, null);
        banner = headerView.findViewById(R.id.banner);
        tvGoodName = headerView.findViewById(R.id.tv_good_name);
        tvGuige = headerView.findViewById(R.id.tv_guige);
        tvKucun = headerView.findViewById(R.id.tv_kucun);
        tvXiaoliang = headerView.findViewById(R.id.tv_xiaoliang);
        tvPrice = headerView.findViewById(R.id.tv_price);
        tvOldPrice = headerView.findViewById(R.id.tv_old_price);
        tvGuanzhu = headerView.findViewById(R.id.tv_guanzhu);
        ivShoucang = headerView.findViewById(R.id.iv_shoucang);
        ivFenxiang = headerView.findViewById(R.id.iv_fenxiang);

        ll_video = headerView.findViewById(R.id.ll_video);
        iv_image = headerView.findViewById(R.id.iv_image);
        viewpager = headerView.findViewById(R.id.viewpager);
        tvNum = headerView.findViewById(R.id.tv_num);

        tv_guige_left = headerView.findViewById(R.id.tv_guige_left);
        tv_xiaoliang_left = headerView.findViewById(R.id.tv_xiaoliang_left);
        tv_price_left0 = headerView.findViewById(R.id.tv_price_left0);
        tv_price_left = headerView.findViewById(R.id.tv_price_left);
        tv_detail_title = headerView.findViewById(R.id.tv_detail_title);

        productId = getIntent().getStringExtra("productId");
        // Dismissed in model() on both branches of the intro check, so it stays up until the first
        // data arrives.
        loadingPopupView.show();

        imageAdapter = new ImageAdapter();
        recycleViewXiangqing.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleViewXiangqing.setAdapter(imageAdapter);

        iv_col.setImageResource(R.drawable.dianpu);
        iv_col.setVisibility(View.VISIBLE);
        // The header scrolls with the detail list because it is the adapter's header rather than a
        // separate view.
        imageAdapter.setHeaderView(headerView);
        tvGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each header action posts its own type code: 2 here, 1 for the collect icon and 3
                // for share.
                updateState(2);
            }
        });
        ivShoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateState(1);
            }
        });
        ivFenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard only limits the popup; updateState(3) below runs even when the click
                // is throttled.
                if (ClickUtil.canClick()) {
                    SharePopup popup = new SharePopup(getContext());
                    new XPopup.Builder(getContext())
                            .asCustom(popup)
                            .show();
                }
                updateState(3);
            }
        });


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the screen current after returning from other screens,
        // so model() must cope with being called repeatedly.
        presenter.getData(productId);
    }

    @Override
    protected void onDestroy() {
        // Removes the last detail WebView from its container before destroying it, matching the
        // cleanup model() does before each replacement.
        if (detailWebView != null) {
            llWebviewContain.removeView(detailWebView);
            detailWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public GoodDetailPresenter createPresenter() {
        return new GoodDetailPresenter();
    }



    /**
     * Refetches the logged-in member's info, stores it as the cached user, then shows buy-now
     * enabled in both cases; only the background differs, by whether is_vip is "2".
     */
    public void getData(){
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        HttpUtils.index(new SubscriberRes<LoginBean>() {
            @Override
            public void onSuccess(LoginBean json) {
                BaseApp.getmUtil().setUserInfo(json);
                // The cached is_vip is also what onViewClicked checks before opening the spec
                // popup.
                if("2".equals(json.is_vip)){
                    tvBuynow.setEnabled(true);
                    tvBuynow.setBackgroundResource(R.drawable.radius_solid_gray30_0);
                    tvBuynow.setVisibility(View.VISIBLE);
                }else{
                    tvBuynow.setEnabled(true);
                    tvBuynow.setBackgroundResource(R.drawable.radius_solid_left_right30);
                    tvBuynow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
    /**
     * Called with each loaded GoodDetailBean; it overwrites all header fields, banner data and the
     * detail WebView, so calling it twice leaves one consistent screen.
     */
    @Override
    public void model(GoodDetailBean goodDetailBean) {

        this.goodDetailBean = goodDetailBean;

        tv_guige_left.setVisibility(View.VISIBLE);
        tv_xiaoliang_left.setVisibility(View.VISIBLE);
        tv_price_left0.setVisibility(View.VISIBLE);
        tv_price_left.setVisibility(View.VISIBLE);
        tv_detail_title.setVisibility(View.VISIBLE);
        // When labelIds is "1", add-to-cart is hidden and buy-now's look waits for getData's
        // member refresh; otherwise both buttons show at once.
        if("1".equals(goodDetailBean.labelIds)){
            tvAddcart.setVisibility(View.GONE);
            getData();
        }else {
            tvAddcart.setVisibility(View.VISIBLE);
            tvBuynow.setBackgroundResource(R.drawable.radius_solid_right30);
            tvBuynow.setVisibility(View.VISIBLE);
        }
        // Both branches hide ll_video; when a video exists its cover is still loaded into
        // iv_image.
        if (!StringUtil.isEmpty(goodDetailBean.video_path)) {

            ll_video.setVisibility(View.GONE);
            TextUtil.getImagePath(getContext(), goodDetailBean.video_img, iv_image, 30, true);
        }else {
            ll_video.setVisibility(View.GONE);
        }

        ll_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), TxVideoPlayerActivity.class)
                        .putExtra("videoUrl", goodDetailBean.video_path));
            }
        });

        // model() runs on every refresh, so rebuild the banner data from scratch
        mList.clear();
        bannerImageList.clear();
        views.clear();
        haveVideo = false;
        // The video cover is placed first so index 0 is the video in mList, bannerImageList and
        // views alike.
        if(!StringUtil.isEmpty(goodDetailBean.video_path)) {
            mList.add(TextUtil.getImagePath(goodDetailBean.video_img));


            haveVideo = true;
            BannerImageBean imageBean = new BannerImageBean();
            imageBean.type = 2;
            imageBean.imagePath = goodDetailBean.video_img;
            bannerImageList.add(imageBean);

            View view = LayoutInflater.from(this).inflate(R.layout.banner_image1, null, false);
            ImageView image = view.findViewById(R.id.image);

            TextUtil.getImagePath(getContext(), goodDetailBean.video_img, image, 3);
            views.add(view);
            tvNum.setVisibility(View.VISIBLE);
            // Example: a video and 3 slides give "1/4"; with no video the slide loop below sets
            // the same counter to "1/3".
            tvNum.setText("1/"+(goodDetailBean.slide.size()+(haveVideo?1:0)));
        }
        // Each slide adds one entry to all three lists, keeping their indices aligned with the
        // banner and pager positions.
        if (goodDetailBean.slide.size() > 0) {
            for (SlideBean slideBean : goodDetailBean.slide) {
                mList.add(TextUtil.getImagePath(slideBean.image_path));


                BannerImageBean imageBean = new BannerImageBean();
                imageBean.type = 1;
                imageBean.imagePath = slideBean.image_path;
                bannerImageList.add(imageBean);

                View view = LayoutInflater.from(this).inflate(R.layout.banner_image0, null, false);
                ImageView image = view.findViewById(R.id.image);
                TextUtil.getImagePath(getContext(), slideBean.image_path, image,3);
                views.add(view);
                tvNum.setVisibility(View.VISIBLE);
                // Rewritten on each iteration with the same total, so the counter is set as soon
                // as any slide exists.
                tvNum.setText("1/"+(goodDetailBean.slide.size()+(haveVideo?1:0)));
            }

        }

        // Type 2 entries mark the video cover and type 1 entries plain slides.
        BannerUtil.mymultipleInit(banner,  bannerImageList);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {

                // Position 0 plays the video only when one exists; any other position opens the
                // preview at the same index, which works because mList follows banner order.
                if(position == 0) {
                    if (haveVideo) {
                        startActivity(new Intent(getContext(), TxVideoPlayerActivity.class)
                                .putExtra("videoUrl", goodDetailBean.video_path));
                    }else{
                        showPic2(banner, mList, position);
                    }
                }else {
                    showPic2(banner, mList, position);
                }
            }
        });

        // The pager shows the same cover-then-slides views built above.
        viewpager.setAdapter(new GuideMyPageAdapter(views));
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based. Example: page 2 with a video and 3 slides shows "3/4".
                tvNum.setText(position + 1 + "/" + (goodDetailBean.slide.size()+(haveVideo?1:0)));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tvGoodName.setText(goodDetailBean.product_name);
        // Spec names are joined with a leading space each. Example: specs A and B give " A B".
        if(goodDetailBean.specs.size()>0){
            String guige = "";
            for (OneSpecBean bean : goodDetailBean.specs) {
                guige = guige + (" ") + bean.name;
            }
            tvGuige.setText(guige);
        }else {
            // Concatenating with "" turns a null specs_name into the text "null" rather than
            // failing.
            tvGuige.setText("" + goodDetailBean.specs_name);
        }
        tvKucun.setText("" + goodDetailBean.store_count);
        tvXiaoliang.setText("" + goodDetailBean.sell_count);
        tvPrice.setText(goodDetailBean.sell_price);
        // The market price is shown after a fixed label and currency sign, while the sell price is
        // shown as given.
        tvOldPrice.setText("市场价 ￥" + goodDetailBean.market_price);
        if("1".equals(goodDetailBean.is_collect)){
            ivShoucang.setImageResource(R.drawable.yishoucang);
        }else{
            ivShoucang.setImageResource(R.drawable.weishoucang);
        }
        if("1".equals(goodDetailBean.is_focus)){
            tvGuanzhu.setText("已关注");
        }else{
            tvGuanzhu.setText("+关注");
        }

        // The extracted image list is what the JavaScript bridge searches when an intro image is
        // tapped.
        if (!StringUtil.isEmpty(goodDetailBean.intro)) {
            fuImagesList = returnImageUrlsFromHtml(goodDetailBean.intro);
            loadingPopupView.dismiss();
        } else {
            loadingPopupView.dismiss();
        }

        // Drops and destroys the WebView from the previous model() call so repeated refreshes
        // don't stack or leak views in the container.
        if (detailWebView != null) {
            llWebviewContain.removeView(detailWebView);
            detailWebView.destroy();
        }
        // A fresh WebView is built on every call; keeping it in detailWebView lets the next call
        // and onDestroy release it.
        WebView webview = new WebView(this);
        detailWebView = webview;
        webview.setWebChromeClient(new WebChromeClient());
        // With caching off, each refresh loads the intro from the data given here instead of a
        // stored copy.
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.getSettings().setDefaultFontSize(14);
        webview.getSettings().setBuiltInZoomControls(false);
        webview.setVerticalScrollBarEnabled(false);
        // File access stays off because the content comes from loadData and needs no local files.
        webview.getSettings().setAllowFileAccess(false); // 禁止访问本地文件
        webview.getSettings().setAllowFileAccessFromFileURLs(false);
        webview.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        // JavaScript must be on for both the injected click-handler script and the jsCallJavaObj
        // bridge.
        webview.getSettings().setJavaScriptEnabled(true); // 支持JavaScript
        webview.getSettings().setDomStorageEnabled(true); /*DOM Storage*/
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // A null encoding reads the data as URL-encoded, so '%' and '#' are escaped.
        webview.loadData(HtmlFormat.getNewContent(goodDetailBean.intro).replace("%", "%25").replace("#", "%23"), "text/html; charset=UTF-8", null);

        // Added after loading starts; the container's previous WebView was already removed above.
        llWebviewContain.addView(webview);
        // The name "jsCallJavaObj" must match window.jsCallJavaObj in the script injected in
        // onPageFinished, or image taps reach nothing.
        webview.addJavascriptInterface(new JsCallJavaObj() {
            @JavascriptInterface
            @Override
            public void showBigImg(final String url) {
                // WebView calls bridge methods off the UI thread, so the preview is opened on the
                // UI thread here.
                GoodDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Opens the preview at the first index whose entry contains the tapped
                        // image's src.
                        for(int i = 0;i<fuImagesList.size() ; i++){
                            if(fuImagesList.get(i).contains(url)) {
                                showPic2(llShowPic, fuImagesList, i);
                                break;
                            }
                        }

                    }
                });

            }
        }, "jsCallJavaObj");

        // The click script runs only after the page finishes, so it wires the img elements present
        // at that moment; images added later get no handler.
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // make every image in the detail open the big-picture preview
                view.loadUrl("javascript:(function(){" +
                        "var imgs=document.getElementsByTagName(\"img\");" +
                        "for(var i=0;i<imgs.length;i++){" +
                        "imgs[i].onclick=function(){" +
                        "window.jsCallJavaObj.showBigImg(this.src);" +
                        "}" +
                        "}" +
                        "})()");
            }
        });
    }

    /**
     * @desc 正则匹配图片地址
     */
    public static List<String> returnImageUrlsFromHtml(String html) {
        // Collects the src of each img tag in order, for the preview and for matching tapped
        // images.
        List<String> imageSrcList = new ArrayList<>();
        // Case-insensitive, so IMG and SRC also match. Group 1 is the optional opening quote and
        // group 2 the value up to a quote, newline or '>'.
        Pattern p = Pattern.compile("<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r\f>]+(\\.jpg|\\.bmp|\\.eps|\\.gif|\\.mif|\\.miff|\\.png|\\.tif|\\.tiff|\\.svg|\\.wmf|\\.jpe|\\.jpeg|\\.dib|\\.ico|\\.tga|\\.cut|\\.pic|\\b)\\b)[^>]*>", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(html);
        String quote = null;
        String src = null;
        while (m.find()) {
            quote = m.group(1);
            // An unquoted value can run into later attributes, so only its first
            // whitespace-separated token is kept. Example: <img src=a.png alt=x> gives group 2
            // "a.png alt=x" and the result "a.png"; <img src="b.jpg"> gives "b.jpg" as is.
            src = (quote == null || quote.trim().length() == 0) ? m.group(2).split("\\s+")[0] : m.group(2);
            imageSrcList.add(src);
        }
        // No match logs an error and returns null, not an empty list, so callers receive null for
        // HTML without images.
        if (imageSrcList.size() == 0) {
            LogUtils.e("详情中未匹配到图片链接！！！");
            return null;
        }
        return imageSrcList;
    }

    private interface JsCallJavaObj {
        void showBigImg(String url);
    }

    /**
     * Starts empty and is replaced by model() with whatever returnImageUrlsFromHtml returns for
     * the intro.
     */
    List<String> fuImagesList =new ArrayList<>();

    public void showPic(View clickView, String path) {
        // Logs the path before previewing it.
        ToolsUtils.print("图片地址1111",path);
        // Previews a single image at position 0; each source is resolved through
        // TextUtil.getImagePath before Glide loads it.
        PhotoPreview.with(this)
                .indicatorType(1)
                .sources(path)
                .defaultShowPosition(0)
                .imageLoader((index, object, imageView) -> {
                    Glide.with(imageView.getContext()).load(TextUtil.getImagePath((String) object)).into(imageView);
                })
                .build()
                .show(integer -> clickView);
    }
    public void showPic2(View clickView, List<String> path, int position) {
        // Opens the preview on the list at position. Each entry goes through TextUtil.getImagePath
        // when loaded, and every index uses clickView as its source view.
        PhotoPreview.with(this)
                .indicatorType(1)
                .sources(path)
                .defaultShowPosition(position)
                .imageLoader((index, object, imageView) -> {
                    Glide.with(imageView.getContext()).load(TextUtil.getImagePath((String) object)).into(imageView);
                })
                .build()
                .show(integer -> clickView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to this activity's views.
        ButterKnife.bind(this);
    }



    @Override
    protected String provideTitle() {
        return "产品详情";
    }

    @Override
    protected String provideButton() {
        // Null is returned for the toolbar button.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_good_detail;
    }

    public void updateState(int type) {
        // Posts a record for this member and product with the given type code, encrypted by
        // JiamiUtil like getData's request.
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
        map.put("productId", productId);
        map.put("type", type);
        HttpUtils.addrecord(new SubscriberRes() {
            @Override
            public void onSuccess(Object json) {
                // Reloading on success lets model() redraw the collect icon and follow text from
                // server state.
                presenter.getData(productId);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }

    @OnClick({R.id.iv_col, R.id.ll_gouwuche, R.id.ll_kefu
            , R.id.tv_addcart, R.id.tv_buynow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_col:
                // The store icon is iv_col, which initAllMembersView set to the dianpu image and
                // made visible.
                startActivity(StoreHomeActivity.class);
                break;
            case R.id.ll_gouwuche:

                // Finishes the static MainActivity instance and starts a new one with index 2.
                MainActivity.mainActivity.finish();
                startActivity(new Intent(getContext(), MainActivity.class).putExtra("index", 2));
                break;
            case R.id.ll_kefu:
                if(ClickUtil.canClick()){
                    // The popup gets the cached store phone number; its listener, named logout,
                    // closes the popup and opens the dialer with that number.
                    KefuPopup kefuPopup = new KefuPopup(getContext(),BaseApp.getmUtil().getStoreInfo().tel);
                    new XPopup.Builder(getContext())
                            .asCustom(kefuPopup)
                            .show();
                    kefuPopup.setLogoutListener(new KefuPopup.LogoutListener() {
                        @Override
                        public void logout() {
                            kefuPopup.dismiss();
                            PhoneUtils.dial(BaseApp.getmUtil().getStoreInfo().tel);
                        }
                    });
                }
                break;
            case R.id.tv_addcart:
            case R.id.tv_buynow:
                if (ClickUtil.canClick()) {
                    // With labelIds "1", a cached is_vip of "2" only shows a warning with
                    // vip_stop_time instead of opening the spec popup.
                    if("1".equals(goodDetailBean.labelIds)){
                        if("2".equals(BaseApp.getmUtil().getUserinfo().is_vip)){
                            ToolsUtils.showWarning("您已开通会员，"+ BaseApp.getmUtil().getUserinfo().vip_stop_time +"到期");
                        }else {
                            // The spec popup can be closed neither by back nor by touching
                            // outside, so it must close itself.
                            guigePopup = new GuigePopup(getContext(), goodDetailBean);
                            new XPopup.Builder(getContext())
                                    .dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
                                    .asCustom(guigePopup)
                                    .show();
                        }
                    }else {
                        // Any other product opens the same spec popup for both buy-now and
                        // add-to-cart, since both ids share this case.
                        guigePopup = new GuigePopup(getContext(), goodDetailBean);
                        new XPopup.Builder(getContext())
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .asCustom(guigePopup)
                                .show();
                    }


                }
                break;
        }
    }
}
