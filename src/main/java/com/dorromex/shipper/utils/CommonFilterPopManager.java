/*
 * Builds and toggles five drop-down filter popups (company, upper client, state, load, unload)
 * held by one shared manager instance. Each init method inflates a list layout, fills a
 * RecyclerArrayAdapter with strings, and wires three ways to close: a tap on the placeholder view,
 * a row pick, or a second show call. Each show method toggles its own popup under the anchor and
 * then closes the other four, so after any show call at most one of the five is open. Row picks
 * report a zero-based position through ISelectPosition, and every dismissal reports through that
 * popup's IDismissListener.
 */
package com.dorromex.shipper.utils;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dorromex.shipper.R;
import com.dorromex.shipper.models.ClientInfoModel;
import com.dorromex.shipper.models.CompanyIndexModel;
import com.dorromex.shipper.viewholder.PopFilterCompanyItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 通用tab 公司 客户公司 tab popwindow
 */

public class CommonFilterPopManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * before construction has finished.
     */
    private volatile static CommonFilterPopManager instance = null;

    /**
     * The first null check skips the lock once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from each building an instance.
     */
    public static CommonFilterPopManager getInstance() {
        if (instance == null) {
            synchronized (CommonFilterPopManager.class) {
                if (instance == null) {
                    instance = new CommonFilterPopManager();
                }
            }
        }
        return instance;
    }

    /**
     * Closes the popups and drops the shared manager, so neither it nor the popups keep the
     * Activity they were built with. Call it when that Activity is destroyed.
     */
    public static void release() {
        if (instance != null) {
            instance.dismissAll();
            instance = null;
        }
    }

    /**
     * Receives the zero-based row position of the picked item, in the same order as the strings
     * added to that popup's adapter.
     */
    public interface ISelectPosition {
        void selectIndex(int index);
    }


    /**
     * State of the company popup; the window and its views stay null until initCompanyPop runs,
     * and each later init call replaces them.
     */
    private PopupWindow popCompany;
    EasyRecyclerView easyRecycleViewCompany;
    View placeCompanyView;
    RecyclerArrayAdapter<String> adapterPopCompany;
    private View contentView;
    /**
     * The Activity is used for inflation, the layout manager and the adapter, so the views built
     * here hold it for as long as this manager keeps them.
     */
    public void initCompanyPop(Activity context, List<CompanyIndexModel> list, ISelectPosition selectPosition, IDismissListener iDismissListener) {

        // Names are copied in list order, so row i always shows list.get(i); with three companies,
        // tapping the second row reports 1, which the caller can pass straight to list.get(1).
        List<String> listCompany = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            listCompany.add(list.get(i).getCompany_name());
        }


        // Inflated with a null parent because the PopupWindow, not a view tree, becomes the
        // container of this view.
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_filter_company_layout, null);
        easyRecycleViewCompany = contentView.findViewById(R.id.easyRecycleViewCompany);
        placeCompanyView = contentView.findViewById(R.id.placeCompanyView);
        easyRecycleViewCompany.setLayoutManager(new LinearLayoutManager(context));
        easyRecycleViewCompany.setAdapter(adapterPopCompany = new RecyclerArrayAdapter<String>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PopFilterCompanyItemViewHolder(parent);
            }
        });
        adapterPopCompany.clear();
        adapterPopCompany.addAll(listCompany);

        // Full width and content height, so the popup spans the screen below the anchor and grows
        // with the number of rows.
        popCompany = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popCompany.setBackgroundDrawable(new BitmapDrawable());
        // Outside touches do not close it and it takes no focus, so closing depends on the
        // placeholder view, a row pick, a repeated show call, another popup's show call or
        // dismissAll.
        popCompany.setOutsideTouchable(false);
        popCompany.setFocusable(false);
        // Fires on every close path listed above, including when another show method or dismissAll
        // closes this popup, so the caller's listener runs even when this popup was not the one
        // tapped.
        popCompany.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iDismissListener.dismiss();
            }
        });
        // Tapping the placeholder area inside the layout closes the popup, since outside touches
        // are ignored.
        placeCompanyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popCompany.dismiss();
            }
        });

        adapterPopCompany.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position is reported before the popup closes, so the selection callback runs
                // before the dismiss listener.
                selectPosition.selectIndex(position);
                dismissPopComapny();

            }
        });
    }

    /**
     * Requires initCompanyPop first, because popCompany is dereferenced without a null check. A
     * first call shows the popup under the anchor at offset 0,0; a second call closes it.
     */
    public void showCompanyFilterPop(View view) {
        if (!popCompany.isShowing()) {
            popCompany.showAsDropDown(view, 0, 0);
        } else {
            popCompany.dismiss();
        }
        // Runs whether this popup was just opened or closed; the helpers skip any popup that is
        // null or hidden.
        dismissPopUpper();
        dismissPopState();
        dismissPopLoad();
        dismissPopUnLoad();
    }



    private PopupWindow popUpper;
    EasyRecyclerView easyRecycleViewUpper;
    View placeUpperView;
    RecyclerArrayAdapter<String> adapterPopUpperClient;
    private View contentViewUpper;
    /**
     * Inflates the client layout but looks up the same view ids as the company popup, so both
     * layouts must define easyRecycleViewCompany and placeCompanyView.
     */
    public void initUpperPop(Activity context, ISelectPosition selectPosition, IDismissListener iDismissListener) {
        contentViewUpper = LayoutInflater.from(context).inflate(R.layout.popup_filter_client_layout, null);
        easyRecycleViewUpper = contentViewUpper.findViewById(R.id.easyRecycleViewCompany);
        placeUpperView = contentViewUpper.findViewById(R.id.placeCompanyView);
        easyRecycleViewUpper.setLayoutManager(new LinearLayoutManager(context));
        easyRecycleViewUpper.setAdapter(adapterPopUpperClient = new RecyclerArrayAdapter<String>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PopFilterCompanyItemViewHolder(parent);
            }
        });
        adapterPopUpperClient.clear();
        // Three fixed labels, so selectIndex only ever receives 0, 1 or 2 here, in the order they
        // are added.
        adapterPopUpperClient.add("全部");
        adapterPopUpperClient.add("上游");
        adapterPopUpperClient.add("下游");

        popUpper = new PopupWindow(contentViewUpper, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popUpper.setBackgroundDrawable(new BitmapDrawable());
        popUpper.setOutsideTouchable(false);
        popUpper.setFocusable(false);

        popUpper.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iDismissListener.dismiss();
            }
        });
        placeUpperView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUpper.dismiss();
            }
        });

        adapterPopUpperClient.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectPosition.selectIndex(position);
                dismissPopUpper();

            }
        });
    }

    /**
     * Same toggle as the company popup; requires initUpperPop first.
     */
    public void showUpperClientFilterPop(View view) {
        if (!popUpper.isShowing()) {
            popUpper.showAsDropDown(view, 0, 0);
        } else {
            popUpper.dismiss();
        }
        dismissPopComapny();
        dismissPopState();
        dismissPopLoad();
        dismissPopUnLoad();
    }


    private PopupWindow popState;
    EasyRecyclerView easyRecycleViewState;
    View placeStateView;
    RecyclerArrayAdapter<String> adapterPopState;
    private View contentViewState;
    /**
     * The state layout uses the ids easyRecycleView and placeView; the load and unload popups
     * inflate this same layout.
     */
    public void initStatePop(Activity context, ISelectPosition selectPosition, IDismissListener iDismissListener) {
        contentViewState = LayoutInflater.from(context).inflate(R.layout.popup_filter_state_layout, null);
        easyRecycleViewState = contentViewState.findViewById(R.id.easyRecycleView);
        placeStateView = contentViewState.findViewById(R.id.placeView);
        easyRecycleViewState.setLayoutManager(new LinearLayoutManager(context));
        easyRecycleViewState.setAdapter(adapterPopState = new RecyclerArrayAdapter<String>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PopFilterCompanyItemViewHolder(parent);
            }
        });
        adapterPopState.clear();
        // Fixed labels again, giving positions 0 to 2 in insertion order.
        adapterPopState.add("全部");
        adapterPopState.add("正常");
        adapterPopState.add("冻结");

        popState = new PopupWindow(contentViewState, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popState.setBackgroundDrawable(new BitmapDrawable());
        popState.setOutsideTouchable(false);
        popState.setFocusable(false);

        popState.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iDismissListener.dismiss();
            }
        });
        placeStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popState.dismiss();
            }
        });

        adapterPopState.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectPosition.selectIndex(position);
                dismissPopState();

            }
        });
    }

    /**
     * Requires initStatePop first; toggles this popup, then closes the other four.
     */
    public void showStateFilterPop(View view) {
        if (!popState.isShowing()) {
            popState.showAsDropDown(view, 0, 0);
        } else {
            popState.dismiss();
        }
        dismissPopComapny();
        dismissPopUpper();
        dismissPopLoad();
        dismissPopUnLoad();
    }

    private PopupWindow popLoad;
    EasyRecyclerView easyRecycleViewLoad;
    View placeLoadView;
    RecyclerArrayAdapter<String> adapterPopLoad;
    private View contentViewLoad;

    /**
     * Rows come from each client's getShowname in list order; an empty list gives a popup with no
     * rows, so selectIndex is never called.
     */
    public void initLoadPop(Activity context, List<ClientInfoModel> list, ISelectPosition selectPosition, IDismissListener iDismissListener) {

        List<String> listCompany = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            listCompany.add(list.get(i).getShowname());
        }


        // Each call inflates a fresh copy of the shared state layout, so the load, unload and
        // state popups never share view instances.
        contentViewLoad = LayoutInflater.from(context).inflate(R.layout.popup_filter_state_layout, null);
        easyRecycleViewLoad = contentViewLoad.findViewById(R.id.easyRecycleView);
        placeLoadView = contentViewLoad.findViewById(R.id.placeView);
        easyRecycleViewLoad.setLayoutManager(new LinearLayoutManager(context));
        easyRecycleViewLoad.setAdapter(adapterPopLoad = new RecyclerArrayAdapter<String>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PopFilterCompanyItemViewHolder(parent);
            }
        });
        adapterPopLoad.clear();
        adapterPopLoad.addAll(listCompany);

        popLoad = new PopupWindow(contentViewLoad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popLoad.setBackgroundDrawable(new BitmapDrawable());
        popLoad.setOutsideTouchable(false);
        popLoad.setFocusable(false);

        popLoad.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iDismissListener.dismiss();
            }
        });
        placeLoadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popLoad.dismiss();
            }
        });

        adapterPopLoad.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectPosition.selectIndex(position);
                dismissPopLoad();

            }
        });
    }

    /**
     * Requires initLoadPop first; toggles this popup, then closes the other four.
     */
    public void showLoadFilterPop(View view) {
        if (!popLoad.isShowing()) {
            popLoad.showAsDropDown(view, 0, 0);
        } else {
            popLoad.dismiss();
        }

        dismissPopComapny();
        dismissPopUpper();
        dismissPopState();
        dismissPopUnLoad();

    }

    private PopupWindow popUnLoad;
    EasyRecyclerView easyRecycleViewUnLoad;
    View placeUnLoadView;
    RecyclerArrayAdapter<String> adapterPopUnLoad;
    private View contentViewUnLoad;

    /**
     * Callback run whenever the popup it was passed to closes, from any of the close paths.
     */
    public interface IDismissListener {
        void dismiss();
    }

    /**
     * Same construction as initLoadPop, with its own view, adapter and window, so both client
     * popups can hold different lists at once.
     */
    public void initUnLoadPop(Activity context, List<ClientInfoModel> list, ISelectPosition selectPosition, IDismissListener iDismissListener) {

        List<String> listCompany = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            listCompany.add(list.get(i).getShowname());
        }


        contentViewUnLoad = LayoutInflater.from(context).inflate(R.layout.popup_filter_state_layout, null);
        easyRecycleViewUnLoad = contentViewUnLoad.findViewById(R.id.easyRecycleView);
        placeUnLoadView = contentViewUnLoad.findViewById(R.id.placeView);
        easyRecycleViewUnLoad.setLayoutManager(new LinearLayoutManager(context));
        easyRecycleViewUnLoad.setAdapter(adapterPopUnLoad = new RecyclerArrayAdapter<String>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PopFilterCompanyItemViewHolder(parent);
            }
        });
        adapterPopUnLoad.clear();
        adapterPopUnLoad.addAll(listCompany);

        popUnLoad = new PopupWindow(contentViewUnLoad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popUnLoad.setBackgroundDrawable(new BitmapDrawable());
        popUnLoad.setOutsideTouchable(false);
        popUnLoad.setFocusable(false);

        popUnLoad.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iDismissListener.dismiss();
            }
        });
        placeUnLoadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUnLoad.dismiss();
            }
        });

        adapterPopUnLoad.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectPosition.selectIndex(position);
                dismissPopUnLoad();

            }
        });
    }

    /**
     * Requires initUnLoadPop first; toggles this popup, then closes the other four.
     */
    public void showUnLoadFilterPop(View view) {
        if (!popUnLoad.isShowing()) {
            popUnLoad.showAsDropDown(view, 0, 0);
        } else {
            popUnLoad.dismiss();
        }

        dismissPopComapny();
        dismissPopUpper();
        dismissPopState();
        dismissPopLoad();

    }


    /**
     * The null check lets show methods and dismissAll call this before initCompanyPop has ever
     * run; isShowing keeps a hidden popup from being closed twice.
     */
    private void dismissPopComapny() {
        if (popCompany != null && popCompany.isShowing()) {
            popCompany.dismiss();
        }
    }

    private void dismissPopUpper() {
        if (popUpper != null && popUpper.isShowing()) {
            popUpper.dismiss();
        }
    }

    private void dismissPopState() {
        if (popState != null && popState.isShowing()) {
            popState.dismiss();
        }
    }

    private void dismissPopLoad() {
        if (popLoad != null && popLoad.isShowing()) {
            popLoad.dismiss();
        }
    }

    private void dismissPopUnLoad() {
        if (popUnLoad != null && popUnLoad.isShowing()) {
            popUnLoad.dismiss();
        }
    }

    /**
     * Closes whichever popups are open and leaves their windows in place, so later show calls can
     * reopen them without another init; each popup closed here fires its dismiss listener.
     */
    public void dismissAll() {
        dismissPopComapny();
        dismissPopUpper();
        dismissPopState();
        dismissPopLoad();
        dismissPopUnLoad();
    }


}
