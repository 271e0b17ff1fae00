/*
 * Builds the home screen from one index_data request: the first group fills a 4-column grid of top
 * actions, the second the image banner and the third a 3-column grid of bottom actions. Taps on
 * either grid open a screen chosen by the item's mark, and banner taps open a web page when the
 * item has a URL. Pull-to-refresh and the four success events all call getData again, which
 * replaces every section. The banner is bound once in ininTopBanner to ls_banner, so later data
 * reaches it by refilling that same list and notifying the banner.
 */
package com.dorromex.shipper.view.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dorromex.shipper.R;
import com.dorromex.shipper.base.BaseFragment;
import com.dorromex.shipper.event.AddOrderSuccessEvent;
import com.dorromex.shipper.event.ExamineSuccessEvent;
import com.dorromex.shipper.event.SettlementInvoiceSuccessEvent;
import com.dorromex.shipper.event.SettlementPaySuccessEvent;
import com.dorromex.shipper.models.HomeDataModel;
import com.dorromex.shipper.retrofit.http.Api;
import com.dorromex.shipper.retrofit.http.HttpUtil;
import com.dorromex.shipper.retrofit.http.ProgressSubscriber;
import com.dorromex.shipper.retrofit.model.HttpResult;
import com.dorromex.shipper.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.shipper.retrofit.util.MapUtils;
import com.dorromex.shipper.utils.PxDp;
import com.dorromex.shipper.utils.glide.GlideRoundTransform;
import com.dorromex.shipper.view.WebviewActivity;
import com.dorromex.shipper.viewholder.HomeBottomActionViewHolder;
import com.dorromex.shipper.viewholder.HomeTopActionViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    Unbinder unbinder;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    RecyclerArrayAdapter<HomeDataModel.ListBean> topAdapter;
    RecyclerArrayAdapter<HomeDataModel.ListBean> bottomAdapter;

    @BindView(R.id.easyTopAction)
    EasyRecyclerView easyTopAction;

    @BindView(R.id.easyBottomAction)
    EasyRecyclerView easyBottomAction;

    @BindView(R.id.banner)
    ConvenientBanner banner;

    @BindView(R.id.tvTipTitle)
    TextView tvTipTitle;

    /**
     * Backs topAdapter; click positions are looked up here, so it must hold the same rows as the
     * adapter.
     */
    private List<HomeDataModel.ListBean> topModelList = new ArrayList<>();

    /**
     * Banner items in display order; ls_banner is built from it, so a banner position indexes this
     * list.
     */
    private List<HomeDataModel.ListBean> middleModelList = new ArrayList<>();

    private List<HomeDataModel.ListBean> bottomModelList = new ArrayList<>();

    /**
     * This is the instance handed to banner.setPages. It is only cleared and refilled, never
     * replaced, so the banner keeps seeing updates.
     */
    private List<String> ls_banner = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.fragment_home_layout;
    }

    @Override
    protected void initFragmentData() {

        // initView registers for events and sends the first request; ininTopBanner then binds the
        // banner to ls_banner, which that response refills.
        initView();

        ininTopBanner();
    }

    private void initView() {
        // Registered here and unregistered in onDestroyView, so the success-event handlers only
        // reload while the view exists.
        EventBus.getDefault().register(this);

        //设置刷新时动画的颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        swipeRefreshLayout.setDistanceToTriggerSync(PxDp.dip2px(getContext(), 60));// 设置手指在屏幕下拉多少距离会触发下拉刷新
        swipeRefreshLayout.setProgressViewOffset(false, 0, PxDp.dip2px(getContext(), 40));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                //延时1s后重新加载（视图已销毁则不再加载）
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getData();
                        }
                    }
                }, 1000);
            }
        });

        //初始化topRecyclerView
        easyTopAction.setLayoutManager(new GridLayoutManager(getContext(), 4) {
            // Returning false turns off vertical scrolling for this grid.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        //初始化topAdapter
        topAdapter = new RecyclerArrayAdapter<HomeDataModel.ListBean>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeTopActionViewHolder(parent);
            }
        };


        //初始化topRecyclerView，并设置adapter
        easyTopAction.setAdapter(topAdapter);

        topAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {

                // Marks "1" to "4" open ClientListActivity, OrderListActivity,
                // ExamineListActivity, and SettlementActivity with index 0. Any other mark does
                // nothing, and a null mark throws NullPointerException in the String switch.
                String mark = topModelList.get(position).getMark();
                switch (mark) {
                    case "1":

                        openActivity(getContext(), ClientListActivity.class);

                        break;
                    case "2":
                        openActivity(getContext(), OrderListActivity.class);

                        break;
                    case "3":
                        openActivity(getContext(), ExamineListActivity.class);

                        break;
                    case "4":
                        Intent intent4 = new Intent(getContext(), SettlementActivity.class);
                        intent4.putExtra("index",0);
                        startActivity(intent4);

                        break;
                }


            }
        });


        //初始化bottomRecyclerView
        easyBottomAction.setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        //初始化bottomAdapter
        bottomAdapter = new RecyclerArrayAdapter<HomeDataModel.ListBean>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeBottomActionViewHolder(parent);
            }
        };

        //初始化bottomRecyclerView，并设置adapter
        easyBottomAction.setAdapter(bottomAdapter);
        bottomAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {

                // Marks "201" and "202" both open OrderListActivity and "203" opens
                // ExamineListActivity. "204" and "205" open SettlementActivity with index 0 and 1,
                // and unknown marks are ignored.
                String mark = bottomModelList.get(position).getMark();
                switch (mark) {

                    case "201":
                        openActivity(getContext(), OrderListActivity.class);
                        break;
                    case "202":

                        openActivity(getContext(), OrderListActivity.class);
                        break;
                    case "203":

                        openActivity(getContext(), ExamineListActivity.class);
                        break;
                    case "204":
                        Intent intent4 = new Intent(getContext(), SettlementActivity.class);
                        intent4.putExtra("index",0);
                        startActivity(intent4);
                        break;
                    case "205":
                        Intent intent5 = new Intent(getContext(), SettlementActivity.class);
                        intent5.putExtra("index",1);
                        startActivity(intent5);

                        break;
                }

            }
        });

        getData();

    }





    /**
     * Fetches the home data with an empty parameter map and rebuilds all three sections. The
     * response must hold at least three groups in top, middle, bottom order, since data.get(2)
     * otherwise throws IndexOutOfBoundsException.
     */
    private void getData() {

        Map<String, String> map = MapUtils.createMap();

        Observable<HttpResult<List<HomeDataModel>>> observable = Api.getDefault().index_data(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<HomeDataModel>>(getContext()) {
            @Override
            protected void _onNext(List<HomeDataModel> data) {
                // Stops the pull-to-refresh spinner whether the reload came from a pull or from an
                // event.
                swipeRefreshLayout.setRefreshing(false);
                //topData
                HomeDataModel topDateModel = data.get(0);

                topModelList.clear();
                topAdapter.clear();
                // topModelList is replaced by the response's list, not copied, so the click
                // handler reads the same rows the adapter was filled from.
                topModelList = topDateModel.getList();

                topAdapter.addAll(topDateModel.getList());


                //middleData
                HomeDataModel middleDateModel = data.get(1);

                middleModelList.clear();
                middleModelList.addAll(middleDateModel.getList());

                ls_banner.clear();
                // Adds one image path per banner item in the same order, so banner position 2 maps
                // to middleModelList.get(2).
                for (int i = 0; i < middleModelList.size(); i++) {
                    ls_banner.add(middleModelList.get(i).getImage_path());

                }

                // Tells the banner that ls_banner was refilled and restarts turning, which
                // ininTopBanner had stopped.
                banner.notifyDataSetChanged();
                banner.startTurning();


                //bottomData
                HomeDataModel bottomDateModel = data.get(2);

                // The list and the adapter are both cleared before refilling, keeping them the
                // same length for click lookups.
                bottomModelList.clear();
                bottomAdapter.clear();

                bottomModelList.addAll(bottomDateModel.getList());
                bottomAdapter.addAll(bottomDateModel.getList());


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed reload stops the spinner too.
                swipeRefreshLayout.setRefreshing(false);
            }


        }, "bind_phone", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);


    }

    /**
     * Each of the four success events below triggers a full reload through getData.
     */
    @Subscribe
    public void event(ExamineSuccessEvent events) {

        getData();
    }

    @Subscribe
    public void event(AddOrderSuccessEvent events) {

        getData();
    }

    @Subscribe
    public void event(SettlementPaySuccessEvent events) {

        getData();
    }

    @Subscribe
    public void event(SettlementInvoiceSuccessEvent events) {

        getData();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the inflated view; the Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Pairs with the register call in initView and stops event delivery once the view is gone.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Binds the banner once to ls_banner with LocalImageHolderView pages and a centred indicator,
     * and sets a click handler that opens the item's web URL.
     */
    private void ininTopBanner() {
        //初始化头部banner
        banner.setPages(new CBViewHolderCreator() {
                            @Override
                            public Holder createHolder(View itemView) {
                                return new LocalImageHolderView(itemView, getContext());
                            }

                            @Override
                            public int getLayoutId() {
                                return R.layout.item_image;
                            }
                        }, ls_banner)
                //设置指示器
                .setPointViewVisible(true)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(4000);

        //点击事件
        banner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes middleModelList, whose order matches ls_banner; items with
                // an empty web_url are ignored.
                HomeDataModel.ListBean listBean = middleModelList.get(position);
                if (isEmpty(listBean.getWeb_url())) {
                    return;
                }

                Intent intent = new Intent(getContext(), WebviewActivity.class);
                intent.putExtra("title", listBean.getTitle());
                intent.putExtra("url", listBean.getWeb_url());
                startActivity(intent);
            }
        });

        // Turning was started with a 4000 ms interval and is stopped here; _onNext starts it again
        // once banner data arrives.
        banner.stopTurning();


        banner.notifyDataSetChanged();

    }


    /**
     * A banner page holder: initView finds the image view, and updateUI loads the image path with
     * Glide as a centre-cropped bitmap with 5 dp rounded corners, showing a placeholder until it
     * loads.
     */
    class LocalImageHolderView extends Holder<String> {
        private Context context;
        private ImageView img;

        public LocalImageHolderView(View itemView, Context context) {
            super(itemView);
            this.context = context;
        }

        @Override
        protected void initView(View itemView) {
            img = itemView.findViewById(R.id.item_image);
        }

        @Override
        public void updateUI(String data) {
            Glide.with(context).load(data)
                    .asBitmap()
                    .placeholder(R.mipmap.icon_home_banner)
                    .transform(new CenterCrop(context), new GlideRoundTransform(context, PxDp.dip2px(context, 5)))
                    .into(img);
        }
    }

    /**
     * Left empty; this fragment loads from initFragmentData instead.
     */
    @Override
    protected void lazyLoad() {

    }
}
