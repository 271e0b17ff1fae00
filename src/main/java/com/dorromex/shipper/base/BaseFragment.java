/*
 * Base for page fragments: it inflates the layout id from setLayout() and lets the subclass bind
 * views in initFragmentData(). It then runs lazyLoad() at most once per created view, and only
 * while the visibility hint is true. onViewCreated and setUserVisibleHint both call tryLazyLoad,
 * so whichever of view creation or becoming visible happens last triggers the load.
 */
package com.dorromex.shipper.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorromex.shipper.R;
import com.dorromex.shipper.retrofit.util.ActivityLifeCycleEvent;
import com.jude.easyrecyclerview.EasyRecyclerView;

import rx.subjects.PublishSubject;

/**
 * 所有页面碎片的基类：填充 setLayout() 的布局；子类绑定视图后调用 initFragmentData()；
 * 页面可见且视图已创建时调用一次 lazyLoad()（ViewPager 通过 setUserVisibleHint 告知可见性）。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * 视图销毁时发出 DESTROY，填充视图的请求随之停止。
     */
    public final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject = PublishSubject.create();

    /**
     * Visibility hints can arrive before the view exists, so loading waits until this turns true.
     */
    private boolean isViewCreated;
    private boolean isLoaded;

    protected abstract int setLayout();

    protected abstract void lazyLoad();

    protected abstract void initFragmentData();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(setLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        // Reset for each new view, so a rebuilt view loads again once it is visible.
        isLoaded = false;
        // Views are bound first so lazyLoad can rely on them.
        initFragmentData();
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(ActivityLifeCycleEvent.DESTROY);
        isViewCreated = false;
        super.onDestroyView();
    }

    private void tryLazyLoad() {
        // Example: a true hint before the view exists is skipped; onViewCreated then loads; later
        // hint toggles are skipped because isLoaded stays true.
        if (isViewCreated && getUserVisibleHint() && !isLoaded) {
            isLoaded = true;
            lazyLoad();
        }
    }

    public void openActivity(Context context, Class<?> cls) {
        startActivity(new Intent(context, cls));
    }

    public boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public void initSwipToRefresh(EasyRecyclerView recyclerView, Context context) {
        recyclerView.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light,
                R.color.color_blue_bright, R.color.color_red_light);
    }
}
