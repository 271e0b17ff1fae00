/*
 * Shared helpers for picking, compressing and uploading images and for fetching company and
 * copy-recipient lists, held in one lazily created singleton. Every picker entry first checks
 * storage and camera permission; if either is missing it only starts a permission request, and
 * otherwise it opens the camera, the gallery or an action sheet. Picks from the RxGalleryFinal
 * gallery flow into setPath, which compresses the file with Luban and hands it to submitImg, whose
 * upload result reaches the caller's UpLoadImageParam. Because the instance is shared, the stored
 * activity, dialog and last image path belong to whichever call set them last.
 */
package com.dorromex.shipper.retrofit.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.dorromex.shipper.R;
import com.dorromex.shipper.base.BaseActivity;
import com.dorromex.shipper.base.MyApplication;
import com.dorromex.shipper.models.ClientInfoModel;
import com.dorromex.shipper.models.CompanyIndexModel;
import com.dorromex.shipper.models.UploadModel;
import com.dorromex.shipper.retrofit.http.Api;
import com.dorromex.shipper.retrofit.http.ApiException;
import com.dorromex.shipper.retrofit.http.HttpUtil;
import com.dorromex.shipper.retrofit.http.ProgressSubscriber;
import com.dorromex.shipper.retrofit.model.HttpResult;
import com.dorromex.shipper.utils.Constant;
import com.dorromex.shipper.utils.ImageFactory;
import com.dorromex.shipper.utils.NetworkUtils;
import com.dorromex.shipper.utils.ToastUtils;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @Description: 集合整个项目中的共性请求参数
 * 权限请求   运行时权限
 */
public class CommonApi {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile CommonApi instance;
    /**
     * Request code for the album picker opened by showHeadDialogNoFocus; the chosen image comes
     * back to that activity's onActivityResult, not to setPath.
     */
    public static final int LOCAL_SELECT_PHOTO = 1119;    //本地选择照片
    public static final int REQUEST_CODE_SELECT_VIDEO = 1117;    //视频
    public static final int UPLOAD_TYPE_WATER_IMAGE_CODE = 1118;    //图片（带水印）
    private String TAG = "flag";
    /**
     * Overwritten by each gallery pick with the original path of the first selected image.
     */
    private String localImagePath;
    /**
     * Set by every method that may request permissions, and read by mRationaleListener.
     */
    private Activity activity;
    /**
     * Holds the file produced by ImageFactory in the flag variant of setPath.
     */
    private File file;
    /**
     * The action sheet currently shown; its item listener dismisses whatever this field points to
     * at the time of the click.
     */
    private ActionSheetDialog dialog;
    private String videoPath;

    /**
     * Private so that getInstance is the only way to obtain the shared instance.
     */
    private CommonApi() {

    }

    public static CommonApi getInstance() {
        // The first check skips locking once the instance exists; the second check, inside the
        // lock, stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (CommonApi.class) {
                if (instance == null) {
                    instance = new CommonApi();
                }
            }
        }
        return instance;
    }


    /**
     * @Description: 调用相机拍照
     */
    public void camera(final Activity activity) {
        this.activity = activity;
        // Storage and camera must both be granted already; if either is missing, both are
        // requested with code 100 and the camera is not opened on this call.
        if (!AndPermission.hasPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
            AndPermission.with(activity)
                    .requestCode(100)
                    .permission(Permission.CAMERA, Permission.STORAGE)
                    .rationale(mRationaleListener)
                    .callback(permissionListener)
                    .start();
        } else {
            RxGalleryFinalApi.openZKCamera(activity);
        }
    }


    /**
     * @Description: 本地选择图片
     */
    public void picture(final Activity context, final String pathname, final UpLoadImageParam imageUrl) {
        this.activity = context;
        if (!AndPermission.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
            AndPermission.with(context)
                    .requestCode(100)
                    .permission(Permission.CAMERA, Permission.STORAGE)
                    .rationale(mRationaleListener)
                    .callback(permissionListener)
                    .start();
        } else {
            // Opens the image gallery without cropping; only the first selected image is used, and
            // it is compressed and uploaded through setPath, with imageUrl receiving the result.
            RxGalleryFinal.with(context)
                    .image()
                    .crop(false)
                    .imageLoader(ImageLoaderType.GLIDE)
                    .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                        @Override
                        protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                            localImagePath = imageMultipleResultEvent.getResult().get(0).getOriginalPath();
                            setPath(context, pathname, localImagePath, imageUrl);
                        }
                    }).openGallery();
        }
    }

    /**
     * @Description: 权限申请
     */
    public void checkPermission(final Activity activity, final String pathname, final String upType, String type, final String videoMaxTime, final UpLoadImageParam imageUrl) {
        this.activity = activity;
        // Same permission gate as camera; once permissions are granted, the choice between camera
        // and album is left to an action sheet.
        if (!AndPermission.hasPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
            AndPermission.with(activity)
                    .requestCode(100)
                    .permission(Permission.CAMERA, Permission.STORAGE)
                    .rationale(mRationaleListener)
                    .callback(permissionListener)
                    .start();
        } else {
            showHeadDialog(activity, pathname, upType, type, videoMaxTime, imageUrl);
        }
    }

    private void showHeadDialog(final Activity context, final String pathname, final String upType, String type, final String videoMaxTime, final UpLoadImageParam imageUrl) {
        // Items come from Constant.picItems; position 0 is handled as camera and 1 as album, and
        // any other position only closes the sheet.
        dialog = new ActionSheetDialog(context, Constant.picItems, null);
        dialog.layoutAnimation(null);
        dialog.isTitleShow(false);
        dialog.itemTextColor(context.getResources().getColor(R.color.green_2DCD73));
        dialog.cancelText(context.getResources().getColor(R.color.green_2DCD73));
        // The listener reads upType, pathname and imageUrl from the enclosing call, so each sheet
        // uploads with the values it was opened with.
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        //开启相机
                        if (upType.equals("image")) {
                            // The camera opens only when upType is exactly "image"; for any other
                            // value tapping this item just closes the sheet, and a null upType
                            // throws here.
                            RxGalleryFinalApi.openZKCamera(context);
                        }
                        break;
                    case 1:
                        //打开相册
                        RxGalleryFinal
                                .with(context)
                                .image()
                                .crop(false)
                                .imageLoader(ImageLoaderType.GLIDE)
                                .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                    @Override
                                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                        localImagePath = imageMultipleResultEvent.getResult().get(0).getOriginalPath();
                                        setPath(context, pathname, localImagePath, imageUrl);
                                    }
                                }).openGallery();
                        break;
                    default:
                        break;
                }
                // Closing after the switch covers every position, including the default.
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * @Description: 权限申请
     */
    public void checkPermissionNoFocus(final Activity activity, final String pathname, final String upType, String type, final String videoMaxTime, final UpLoadImageParam imageUrl) {
        this.activity = activity;
        // Same gate as checkPermission, but the granted path shows the sheet whose album item uses
        // the system picker.
        if (!AndPermission.hasPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
            AndPermission.with(activity)
                    .requestCode(100)
                    .permission(Permission.CAMERA, Permission.STORAGE)
                    .rationale(mRationaleListener)
                    .callback(permissionListener)
                    .start();
        } else {
            showHeadDialogNoFocus(activity, pathname, upType, type, videoMaxTime, imageUrl);
        }
    }

    private void showHeadDialogNoFocus(final Activity context, final String pathname, final String upType, String type, final String videoMaxTime, final UpLoadImageParam imageUrl) {
        dialog = new ActionSheetDialog(context, Constant.picItems, null);
        dialog.layoutAnimation(null);
        dialog.isTitleShow(false);
        dialog.itemTextColor(context.getResources().getColor(R.color.green_2DCD73));
        dialog.cancelText(context.getResources().getColor(R.color.green_2DCD73));
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        //开启相机
                        if (upType.equals("image")) {
                            RxGalleryFinalApi.openZKCamera(context);
                        }
                        break;
                    case 1:
                        //打开相册
                        Intent intentAlbum = new Intent(Intent.ACTION_PICK, null);
                        // The system picker returns its result to the activity under
                        // LOCAL_SELECT_PHOTO, so compression and upload are not started here.
                        intentAlbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                "image/*");
                        context.startActivityForResult(intentAlbum, LOCAL_SELECT_PHOTO);
                        break;
                    default:
                        break;
                }
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public interface ISelectVideoPath {
        void resultVideoPath(String path);
    }

    /**
     * Receives the original local path together with the first path returned by the upload.
     */
    public interface UpLoadImageParam {
        void resultImageUrl(String localpath, String url);
    }

    public interface UpLoadVideoParam {
        void resultVideoUrl(String localPath, String url);
    }

    /**
     * Wraps the single local file in a list for Luban, writes compressed output under getPath, and
     * uploads the result through submitImg with flag true.
     */
    public void setPath(final Activity context, final String pathName, final String localImagePath, final UpLoadImageParam imageUrl) {
        Log.d(TAG, "setPath: localImagePath" + localImagePath);
        List<File> list = new ArrayList<>();
        list.add(new File(localImagePath));
        // ignoreBy(100) sets Luban's size threshold, in kilobytes, below which files are not
        // compressed.
        Luban.with(context).load(list)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs, matched case-insensitively, so "A.GIF" counts,
                        // return false and are excluded from compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        Log.d(TAG, "setPath: onStart");
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.d(TAG, "setPath: onSuccess");
                        // The compressed file is uploaded, but imageUrl is still given the
                        // uncompressed local path.
                        submitImg(context, file, pathName, localImagePath, imageUrl, true);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Nothing is uploaded and imageUrl is never called, so the user is told.
                        Log.d(TAG, "setPath: onError" + e);
                        ToastUtils.getInstance().toastShow("上传图片失败，请重试...");
                    }
                }).launch();
    }

    private String getPath() {
        // The returned path is the same whether or not mkdirs created the directory.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }


    /**
     * @Description: 压缩图片后上传
     */
    public void setPath(Activity activity, String pathname, String localImagePath, final UpLoadImageParam imageUrl, boolean flag) {
        // Decodes and recompresses on the calling thread with ImageFactory instead of Luban, keeps
        // the result in the file field, then uploads it the same way.
        Bitmap bitmap = BitmapFactory.decodeFile(localImagePath);
        file = ImageFactory.compressImage(bitmap);
        submitImg(activity, file, pathname, localImagePath, imageUrl, flag);
    }

    public void submitImg(final Context context, File file, String otherPath, final String localImgPath, final UpLoadImageParam imageUrl, boolean flag) {
        // The form carries other_path first, then the file part named upload, declared as
        // image/png whatever the real format is.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("other_path", otherPath);
        builder.addFormDataPart("upload", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        MultipartBody body = MapUtils.formSign(builder).build();
        Observable<HttpResult<List<UploadModel>>> observable = Api.getDefault().upload(body);
        // context must be a BaseActivity, since its lifecycleSubject is read through a cast for
        // the DESTROY binding; any other Context throws ClassCastException.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<UploadModel>>(context) {
            @Override
            protected void _onNext(List<UploadModel> uploadModels) {
                // An empty result list ends the upload silently, and imageUrl is never called.
                if (uploadModels.size() > 0) {
                    imageUrl.resultImageUrl(localImgPath, uploadModels.get(0).getPath());
                }
            }

            @Override
            public void onError(Throwable e) {
                // This override replaces ProgressSubscriber.onError, so upload failures never
                // trigger the logout redirect; it dismisses the dialog first and shows server
                // errors in an alert instead of a toast.
                dismissProgressDialog();
                Log.e("测试上传", String.valueOf(e.getMessage()));
                // Offline failures get only the network toast, before any type check.
                if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                    ToastUtils.getInstance().toastShow("请检查网络");
                } else {
                    if (e instanceof ApiException) {
                        // ApiException messages are shown as the dialog's content; other failures
                        // get a generic upload-failed toast.
                        new SweetAlertDialog(context, 3)
                                .setTitleText("操作失败")
                                .setContentText(e.getMessage())
                                .setConfirmText("返回")
                                .setTiming(2000).show();
                    } else {
                        ToastUtils.getInstance().toastShow("上传图片失败，请重试...");
                    }
                }
            }
        }, "upload", ActivityLifeCycleEvent.DESTROY,
                ((BaseActivity) context).lifecycleSubject,
                false, false, true);
    }


    protected RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // Uses the activity stored by the latest permission-checking call; agreeing resumes
            // the system request, and refusing cancels it.
            AlertDialog.newBuilder(activity)
                    .setTitle("温馨提示")
                    .setMessage("请授予应用访问权限,便于系统帮您快速匹配周边货源")
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.cancel();
                        }
                    }).show();
        }
    };


    /**
     * Both callbacks are empty, so when the request finishes none of the camera, gallery or sheet
     * steps run, and the user has to start the action again.
     */
    protected PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
        }


        @Override
        public void onFailed(int requestCode, @NonNull List<String> grantPermissions) {
        }
    };


    /**
     * @Description: 获取公司
     */
    public void getCompany(final Context context, final ICompanyIndex callback) {
        // Sends only the base map from MapUtils.createMap and passes the list to the callback
        // unchanged; the same BaseActivity cast as in submitImg applies.
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<CompanyIndexModel>>> observable = Api.getDefault().company_index(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<CompanyIndexModel>>(context) {
                    @Override
                    protected void _onNext(List<CompanyIndexModel> list) {
                        callback.resultCompanyInex(list);
                    }
                }, "company_index", ActivityLifeCycleEvent.DESTROY,
                ((BaseActivity) context).lifecycleSubject, false, true, false);
    }

    public interface ICompanyIndex {
        void resultCompanyInex(List<CompanyIndexModel> _list);
    }


    /**
     * @Description: 抄送人
     */
    public void getCcList(final Context context, final CommonApi.ICcList callback, String name) {
        Map<String, String> map = MapUtils.createMap();
        // A null or empty name sends no keyword parameter at all.
        if (!TextUtils.isEmpty(name)) {
            map.put("keyword", name);
        }
        Observable<HttpResult<List<ClientInfoModel>>> observable = Api.getDefault().transport_cc_list(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ClientInfoModel>>(context) {
            @Override
            protected void _onNext(List<ClientInfoModel> list) {
                callback.resultCcList(list);
            }
        }, "transport_cc_list", ActivityLifeCycleEvent.DESTROY,
                ((BaseActivity) context).lifecycleSubject, false, true, false);
    }

    public interface ICcList {
        void resultCcList(List<ClientInfoModel> list);
    }
}
