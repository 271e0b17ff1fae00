/*
 * Collects a written suggestion plus optional images and sends them to the feedback endpoint.
 * Tapping the image button hands permission checking to CommonApi; a returned picture path goes
 * back to CommonApi.setPath, and CommonApi calls resultImageUrl with a display path and an upload
 * path. Those two paths go into imageTrueList and paramList at the same index, and an EventBus
 * SuggestEvent removes the same index from both. After either change, setImage rebuilds the
 * horizontal list and the add button. On submit, subFeedback joins paramList into image_path next
 * to the trimmed content.
 */
package com.dorromex.shipper.view.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.utils.Logger;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dorromex.shipper.R;
import com.dorromex.shipper.base.BaseActivity;
import com.dorromex.shipper.event.SuggestEvent;
import com.dorromex.shipper.retrofit.http.Api;
import com.dorromex.shipper.retrofit.http.HttpUtil;
import com.dorromex.shipper.retrofit.http.ProgressSubscriber;
import com.dorromex.shipper.retrofit.model.HttpResult;
import com.dorromex.shipper.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.shipper.retrofit.util.CommonApi;
import com.dorromex.shipper.retrofit.util.MapUtils;
import com.dorromex.shipper.utils.CommonUtils;
import com.dorromex.shipper.viewholder.SuggestViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

/**
 * Implements CommonApi.UpLoadImageParam so that this activity can be handed to CommonApi as the
 * receiver of resultImageUrl.
 */
public class FeedBackActivity extends BaseActivity implements CommonApi.UpLoadImageParam {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvRightText)
    TextView tvRightText;
    @BindView(R.id.suggest_et)
    EditText suggestEt;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    @BindView(R.id.suggest_iv)
    ImageView suggestIv;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * Path of the most recently picked file, read from RxGalleryFinalApi in onActivityResult.
     */
    private String localImagePath;

    private File file;
    private List<String> imageUrlList = new ArrayList<>();
    private List<String> imageTrueList = new ArrayList<>(); // 用来显示的真实路径
    private List<String> paramList = new ArrayList<>(); // 用来提交的图片路径
    /**
     * Upload path from the latest resultImageUrl call, also appended to paramList.
     */
    private String params_img;
    /**
     * Replaced with a new instance on every setImage call.
     */
    private RecyclerArrayAdapter<String> adapter;
    private int size;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_layout);
        ButterKnife.bind(this);
        setStatusBarTrans();
        // Runs after ButterKnife.bind, because initData writes to the bound tvTitle.
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("意见反馈");

        // Registration lets onDataSynEvent receive SuggestEvent; it is paired with the unregister
        // call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.rl_back, R.id.suggest_iv, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;

            case R.id.suggest_iv:
                // The activity is passed both as the context and as the UpLoadImageParam callback
                // that resultImageUrl implements.
                CommonApi.getInstance().checkPermission(FeedBackActivity.this, "user", "image", "", "", FeedBackActivity.this);
                break;

            case R.id.tvSubmit:
                if (isEmpty(suggestEt.getText().toString())) {
                    showToast("请输入内容");
                    return;
                }

                subFeedback();
                break;
        }
    }

    private void subFeedback() {
        StringBuffer stringBuffer = new StringBuffer();
        Map<String, String> param = MapUtils.createMap();
        param.put("content", suggestEt.getText().toString().trim());
        // 图片路径以 "@" 分隔
        if (paramList.size() > 0) {
            // The loop adds "@" after every element except the last, so [a, b, c] gives "a@b@c"
            // and [a] gives "a". With no images the buffer stays empty and image_path is sent as
            // an empty string.
            for (int i = 0; i < paramList.size(); i++) {
                if (i != paramList.size() - 1) {
                    stringBuffer.append(paramList.get(i) + "@");
                } else {
                    stringBuffer.append(paramList.get(i));
                }
            }
        }

        param.put("image_path", stringBuffer.toString());
        Observable<HttpResult<List<Object>>> submitFeedback = Api.getDefault().feedback(param);
        // The request is tied to lifecycleSubject with the DESTROY event. On success only a
        // message is shown, and the screen stays open with its text and images.
        HttpUtil.getInstance().toSubscribe(submitFeedback, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> list) {
                CommonUtils.showSuccess(FeedBackActivity.this, "反馈成功");
            }
        }, "feedback", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 19001 with RESULT_OK is handled. The path is taken from the static
        // RxGalleryFinalApi.fileImagePath, not from the returned Intent.
        if (requestCode == 19001 && resultCode == RESULT_OK) {
            localImagePath = RxGalleryFinalApi.fileImagePath.getPath();
            CommonApi.getInstance().setPath(this, "user", localImagePath, FeedBackActivity.this);
        } else {
            Logger.i("失敗");
        }
    }

    @Override
    public void resultImageUrl(String imageTrue, String params_img) {
        this.params_img = params_img;
        imageTrueList.add(imageTrue);
        paramList.add(this.params_img);
        setImage();
    }

    private void setImage() {
        // A fresh layout manager and adapter are installed on each call, and the new adapter is
        // filled from imageTrueList, so no items remain from earlier calls.
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        easyrecycleview.setAdapter(adapter = new RecyclerArrayAdapter<String>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SuggestViewHolder(parent);
            }
        });

        adapter.addAll(imageTrueList);

        // The button icon follows the count: 0 shows camera_suggest, 1 camera_two, 2 camera_three,
        // 3 camera_four, and at 4 the button is hidden, so no further picks can start from it. For
        // example, adding a third image makes the size 3 and shows camera_four.
        if (imageTrueList.size() == 4) {
            suggestIv.setVisibility(View.GONE);
        } else if (imageTrueList.size() == 1) {
            suggestIv.setImageResource(R.mipmap.camera_two);
            suggestIv.setVisibility(View.VISIBLE);
        } else if (imageTrueList.size() == 2) {
            suggestIv.setImageResource(R.mipmap.camera_three);
            suggestIv.setVisibility(View.VISIBLE);
        } else if (imageTrueList.size() == 3) {
            suggestIv.setImageResource(R.mipmap.camera_four);
            suggestIv.setVisibility(View.VISIBLE);
        } else if (imageTrueList.size() == 0) {
            suggestIv.setImageResource(R.mipmap.camera_suggest);
            suggestIv.setVisibility(View.VISIBLE);
        }

    }

    @Subscribe
    public void onDataSynEvent(SuggestEvent event) {
        // The adapter is cleared first. The same position is then removed from both lists to keep
        // them aligned, and setImage redraws the list and restores the add button.
        adapter.clear();
        imageTrueList.remove(event.getPosition());
        paramList.remove(event.getPosition());
        setImage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy so that no more SuggestEvents reach this instance.
        EventBus.getDefault().unregister(FeedBackActivity.this);
    }
}
