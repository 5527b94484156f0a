/*
 * Collects a photographer application. The user picks front and back ID-card photos by camera or
 * album; each photo is cropped and uploaded through PersonViewModel, and the value the upload
 * returns is kept for that side. Submitting checks those two values and the form fields in a fixed
 * order, then sends one CameramanApplyRequest. A successful response shows a non-cancelable dialog
 * whose close button finishes the activity. mCurFrontBack is set when a side is tapped and read
 * when that side's upload result arrives, and a main-looper Handler delays the upload progress
 * dialog's show and dismiss until onDestroy clears it.
 */
package com.dorlatra.moduleperson.tool;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

import com.dorlatra.commonlib.model.net.request.CameramanApplyRequest;
import com.dorlatra.commonlib.model.net.response.CommonResultResponse;
import com.dorlatra.commonlib.ui.base.BaseActivity;
import com.dorlatra.commonlib.ui.dialog.UploadDownloadDialog;
import com.dorlatra.commonlib.ui.protocol.PhotographerAgrWebActivity;
import com.dorlatra.commonlib.utils.EasyToastUtils;
import com.dorlatra.commonlib.utils.GlideUtils;
import com.dorlatra.commonlib.utils.IdCardCheckUtils;
import com.dorlatra.commonlib.utils.LogUtils;
import com.dorlatra.commonlib.utils.NoDoubleClickListener;
import com.dorlatra.commonlib.utils.PhoneNumUtils;
import com.dorlatra.commonlib.utils.ScreenUtils;
import com.dorlatra.commonlib.utils.image.ChooseImageUtils;
import com.dorlatra.commonlib.utils.image.WXImgPickerPresenter;
import com.dorlatra.moduleperson.PersonViewModel;
import com.dorlatra.moduleperson.R;
import com.dorlatra.moduleperson.databinding.ActivityCameraApplyBinding;
import com.dorlatra.moduleperson.info.BottomSelectDialog;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.valratix.androidb.mvvm.view.observer.RequestObserver;
import com.valratix.androidb.mvvm.view.observer.UploadObserver;
import com.valratix.androidb.mvvm.viewmodel.livedata.UploadLiveData;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 摄影师申请
 */
public class CameraApplyActivity extends BaseActivity<ActivityCameraApplyBinding, PersonViewModel> {
    /**
     * Sheet labels in order: camera, album, cancel. selectIdCardPhoto tests only for the camera
     * label and treats any other selected text as the album.
     */
    private ArrayList<String> mHeadSelectList;
    /**
     * Bound to the main looper so the delayed dialog show and dismiss run on the UI thread;
     * onDestroy removes whatever is still pending.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set when show() is issued and cleared on dismiss, so back-to-back uploads do not add the
     * same dialog fragment twice.
     */
    private boolean mIsDownloadDialogShowing = false;
    private UploadDownloadDialog mUploadDownloadDialog;
    private EasyToastUtils mEasyToastUtils;
    private static final String TAG = "_CameraApplyActivity";
    /**
     * 正面 or 反面
     */
    private int mCurFrontBack = -1;
    /**
     * Values for mCurFrontBack. Before any side is tapped it is -1, and a finished upload then
     * updates neither side. The two card path fields hold the values returned by the upload
     * responses, and they stay empty until that side uploads successfully.
     */
    private static final int ID_CARD_FRONT = 0;
    private static final int ID_CARD_BACK = 1;

    /**
     * 身份证正面图片地址
     */
    private String mIdCardFrontFilePath = "";
    /**
     * 身份证反面图片地址
     */
    private String mIdCardBackFilePath = "";

    @Override
    protected ActivityCameraApplyBinding initViewBinding(LayoutInflater inflater) {
        return ActivityCameraApplyBinding.inflate(inflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.layoutTop.tvTitle.setText(getString(R.string.app_person_cameraman_apply));
        // initData creates mEasyToastUtils and mHeadSelectList, which the photo selection flow
        // dereferences on every ID-card tap.
        initData();
        // Top bar sizing and the agreement spans depend only on the inflated binding, so they run
        // once here.
        initStatusHeight();
        initAgreementClick();
    }

    private void initData() {
        mEasyToastUtils = new EasyToastUtils(this);
        mHeadSelectList = new ArrayList<>();
        mHeadSelectList.add(getString(R.string.app_person_my_info_to_camera));
        mHeadSelectList.add(getString(R.string.app_person_my_info_to_local_album));
        mHeadSelectList.add(getString(R.string.cancel));
    }

    @Override
    protected void addDataObserver(PersonViewModel mViewModel) {
        // Acts only on a non-null, successful response; any other response produces no message
        // here and leaves the form as it was.
        mViewModel.cameramanApplyData.observeRequest(this, new RequestObserver<CommonResultResponse>() {
            @Override
            public void onRequestResult(CommonResultResponse responseData) {
                if (null != responseData && responseData.isSuccess()) {
                    EasyToastUtils.showShortToast(getString(R.string.app_person_cameraman_apply_submit_success));
                    showSuccessQrDialog();
                }
            }
        });
    }

    /**
     * The dialog is non-cancelable, so its close button, which finishes this activity, is the way
     * out after a successful submission.
     */
    private void showSuccessQrDialog() {
        ContactUsDialog dialog = new ContactUsDialog();
        dialog.setIsCancel(false);
        dialog.setQrCodeDesc(getString(R.string.app_person_cameraman_apply_submit_success_dialog));

        dialog.setCloseListener(new ContactUsDialog.CloseListener() {
            @Override
            public void clickClose() {
                CameraApplyActivity.this.finish();
            }
        });
        dialog.show(getSupportFragmentManager(), "apply_success_dialog");
    }

    @Override
    protected void initEvent() {
        mBinding.layoutTop.llBack.setOnClickListener(view -> {
            finish();

        });

        //身份证正面
        mBinding.ivIdCardFront.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // NoDoubleClickListener filters rapid repeat taps, so one tap opens only one
                // source sheet.
                selectIdCardPhoto(ID_CARD_FRONT);
            }
        });

        //身份证反面
        mBinding.ivIdCardBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                selectIdCardPhoto(ID_CARD_BACK);
            }
        });

        //提交申请
        mBinding.tvSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The checks run in a fixed order and stop at the first failure, each with its own
                // toast. Because the card values are empty until an upload succeeds, a failed or
                // unfinished upload blocks submission before any text field is read.
                if (TextUtils.isEmpty(mIdCardFrontFilePath)) {
                    EasyToastUtils.showShortToast(getString(R.string.app_person_cameraman_id_card_front_upload_tip));
                    return;
                }

                if (TextUtils.isEmpty(mIdCardBackFilePath)) {
                    EasyToastUtils.showShortToast(getString(R.string.app_person_cameraman_id_card_back_upload_tip));
                    return;
                }

                String nickName = mBinding.etNickName.getText().toString().trim();
                if (TextUtils.isEmpty(nickName)) {
                    EasyToastUtils.showShortToast(getString(R.string.app_person_cameraman_apply_nick_hint));
                    return;
                }

                String realName = mBinding.etRealName.getText().toString().trim();
                if (TextUtils.isEmpty(realName)) {
                    EasyToastUtils.showShortToast(getString(R.string.app_person_cameraman_apply_name_hint));
                    return;
                }
                // Length is measured after trim, so a name such as "A" or " A " is rejected, while
                // any two characters pass.
                if (realName.length() < 2) {
                    EasyToastUtils.showShortToast(getString(R.string.app_person_cameraman_apply_name_valid));
                    return;
                }

                String idNumber = mBinding.etIdNumber.getText().toString().trim();
                if (TextUtils.isEmpty(idNumber)) {
                    EasyToastUtils.showShortToast(getString(R.string.app_person_cameraman_apply_id_number_hint));
                    return;
                }
                // The format check is delegated to IdCardCheckUtils; only an empty value gets the
                // separate hint above.
                if (!IdCardCheckUtils.isValidIdCard(idNumber)) {
                    EasyToastUtils.showShortToast(getString(R.string.app_person_cameraman_apply_id_number_valid));
                    return;
                }

                String phoneNumber = mBinding.etPhoneNumber.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)) {
                    EasyToastUtils.showShortToast(getString(R.string.app_person_cameraman_apply_phone_number_hint));
                    return;
                }
                // The phone-format failure reuses the login screen's error string rather than a
                // message specific to this form.
                if (!PhoneNumUtils.validatePhoneNumber(phoneNumber)) {
                    EasyToastUtils.showShortToast(getString(R.string.app_login_input_phone_error_tip));
                    return;
                }

                String wechatNumber = mBinding.etWechatNumber.getText().toString().trim();
                if (TextUtils.isEmpty(wechatNumber)) {
                    EasyToastUtils.showShortToast(getString(R.string.app_person_cameraman_apply_wechat_number_hint));
                    return;
                }

                String shootArea = mBinding.etShootArea.getText().toString().trim();
                if (TextUtils.isEmpty(shootArea)) {
                    EasyToastUtils.showShortToast(getString(R.string.app_person_cameraman_apply_shoot_area_hint));
                    return;
                }

                // Ticking is required, and tapping the agreement text also toggles this box
                // through the span set up in initAgreementClick.
                if (!mBinding.cbCameraAgree.isChecked()) {
                    EasyToastUtils.showShortToast(getString(R.string.app_person_cameraman_apply_agree_tip));
                    return;
                }

                // The card fields carry the upload response values, not the local crop paths; the
                // crop paths are used only for the Glide previews.
                CameramanApplyRequest request = new CameramanApplyRequest();
                request.setIdCardImg(mIdCardFrontFilePath);
                request.setBackCardImg(mIdCardBackFilePath);
                request.setNickname(nickName);
                request.setName(realName);
                request.setIdNumber(idNumber);
                request.setMobile(phoneNumber);
                request.setWechat(wechatNumber);
                request.setFilmingSpot(shootArea);

                mViewModel.cameramanApply(request);
            }

        });
    }

    /**
     * The side is recorded before the sheet opens, and uploadFile reads it only when the result
     * arrives. If the user taps the other side before an upload finishes, that earlier result is
     * applied to the newly chosen side.
     */
    private void selectIdCardPhoto(int cardType) {
        mCurFrontBack = cardType;
        BottomSelectDialog dialog = new BottomSelectDialog(mHeadSelectList);
        dialog.setSelectListener(new BottomSelectDialog.SelectListener() {
            @Override
            public void selected(String content) {
                if (getString(R.string.app_person_my_info_to_camera).equals(content)) {
                    //动态申请相机权限
                    final CropConfig cropConfig = ChooseImageUtils.getCropConfig();
                    // The crop config is fetched once and used by both the direct call and the
                    // post-permission call. The explanation window is shown before the PermissionX
                    // request and recycled after the result, whether or not the permission was
                    // granted.
                    if (ActivityCompat.checkSelfPermission(CameraApplyActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        mEasyToastUtils.showPermissionEx("相机权限使用说明：", "便捷上传身份证正、反面照片");
                        PermissionX.init(CameraApplyActivity.this)
                                .permissions(ChooseImageUtils.REQUEST_PERMISSIONS)
                                .request(new RequestCallback() {
                                    @Override
                                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                        if (allGranted) {
                                            //开始拍照
                                            takePhoto(cropConfig);
                                        } else {
                                            mEasyToastUtils.showDurationWindow(2000, R.drawable.ic_dialog_tip_error, "您拒绝了拍照请求！");
                                        }
                                        mEasyToastUtils.recycleAll();
                                    }
                                });
                    } else {
                        //开始拍照
                        takePhoto(cropConfig);
                    }
                } else {
                    //动态申请存储空间权限
                    if (ActivityCompat.checkSelfPermission(CameraApplyActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                            ActivityCompat.checkSelfPermission(CameraApplyActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // The request is made only when both WRITE and READ storage report not
                        // granted; if either one is granted, the album opens directly.
                        mEasyToastUtils.showPermissionEx("存储权限使用说明：", "便捷上传身份证正、反面照片");
                        PermissionX.init(CameraApplyActivity.this)
                                .permissions(ChooseImageUtils.REQUEST_STORAGE_PERMISSIONS)
                                .request(new RequestCallback() {
                                    @Override
                                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                        if (allGranted) {
                                            //访问相册
                                            album();
                                        } else {
                                            mEasyToastUtils.showDurationWindow(2000, R.drawable.ic_dialog_tip_error, "您拒绝了访问相册的请求！");
                                        }
                                        mEasyToastUtils.recycleAll();
                                    }
                                });
                    } else {
                        //访问相册
                        album();
                    }
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "idcard_photo_select");

    }

    /**
     * Only the first returned item is used, and its crop path is both the preview source and the
     * uploaded file. Pick failures are ignored, so the current side keeps its previous image and
     * value.
     */
    private void takePhoto(CropConfig cropConfig) {
        ImagePicker.takePhotoAndCrop(CameraApplyActivity.this, new WXImgPickerPresenter(), cropConfig, new OnImagePickCompleteListener2() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                LogUtils.debug(TAG, "path: " + items.get(0).getUri());
                LogUtils.debug(TAG, "getCropUrl path: " + items.get(0).getCropUrl());

                getUriFromPath(items.get(0).getCropUrl());

                File file = new File(items.get(0).getCropUrl());

                uploadFile(items.get(0).getCropUrl(), file);
            }

            @Override
            public void onPickFailed(PickerError error) {
            }
        });
    }

    private void uploadFile(String filePath, File file) {
        LogUtils.debug(TAG, "uploadFile file length: " + file.length());
        // A missing or zero-length crop file stops here with only a log line; no progress dialog
        // or toast is shown.
        if (null == file || !file.exists() || file.length() == 0) {
            LogUtils.error(TAG, "uploadFile file is null");
            return;
        }
        // The show is deferred by 500 ms, and the dismiss is posted 700 ms after the result, so at
        // least 700 ms after this line. On the same Handler the show therefore always runs first,
        // even when the response is instant.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showDownloadDialog();
            }
        }, 500);

        UploadLiveData<CommonResultResponse> uploadLiveData = new UploadLiveData<>(file, null);
        //注册上传结果监听
        uploadLiveData.observeUpload(this, new UploadObserver<CommonResultResponse>(this) {

            @Override
            public void onUploadResult(CommonResultResponse uploadResponse) {
                if (uploadResponse != null && uploadResponse.isSuccess()) {
                    LogUtils.debug(TAG, "uploadFile success");
                    // When mCurFrontBack is still -1, a successful upload changes neither preview
                    // nor stored value.
                    if (mCurFrontBack == ID_CARD_FRONT) {
                        GlideUtils.load(mBinding.ivIdCardFront, filePath, mBinding.ivIdCardFront);
                        mIdCardFrontFilePath = uploadResponse.getData();
                        LogUtils.debug(TAG, "uploadFile idcard front success");
                    } else if (mCurFrontBack == ID_CARD_BACK) {
                        GlideUtils.load(mBinding.ivIdCardBack, filePath, mBinding.ivIdCardBack);
                        mIdCardBackFilePath = uploadResponse.getData();
                        LogUtils.debug(TAG, "uploadFile idcard back success");
                    }
                } else {
                    EasyToastUtils.showShortToast(getString(R.string.app_person_cameraman_apply_upload_picture_failed));

                    LogUtils.error(TAG, "uploadFile fail");
                }

                // The dismiss is scheduled on both success and failure, so the progress dialog
                // never outlives a finished upload.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDownloadDialog();
                    }
                }, 700);
            }
        });
        //开始执行上传
        mViewModel.uploadPicture(uploadLiveData);
    }

    /**
     * Returns null for a null path; otherwise returns a file-scheme Uri for that path.
     */
    public Uri getUriFromPath(String path) {
        return path != null ? Uri.fromFile(new File(path)) : null;
    }

    /**
     * The album picker uses its crop flow and, like takePhoto, uploads only the first item's crop
     * path; pick failures are ignored.
     */
    private void album() {
        ChooseImageUtils.getAlbumPickerBuilder().crop(CameraApplyActivity.this,
                new OnImagePickCompleteListener2() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        Uri[] uris = new Uri[items.size()];
                        for (int i = 0; i < uris.length; i++) {
                            uris[i] = items.get(i).getUri();
                        }
                        LogUtils.debug(TAG, " album path: " + items.get(0).getUri());
                        File file = new File(items.get(0).getCropUrl());
                        uploadFile(items.get(0).getCropUrl(), file);
                    }

                    @Override
                    public void onPickFailed(PickerError error) {
                    }
                });
    }

    /**
     * Multiplies by display density and truncates, e.g. 10dp at density 2.75 gives 27.5, then 27.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, this.getResources().getDisplayMetrics());
    }

    /**
     * 初始化协议文字的点击与颜色
     */
    private void initAgreementClick() {
        // Spans are computed from the laid-out text's length, so the last eight characters of the
        // string resource must be the link part, with one separator character before the last
        // seven.
        SpannableStringBuilder builder = new SpannableStringBuilder(mBinding.tvCameraAgreement.getText());
        mBinding.tvCameraAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        int agreementLength = mBinding.tvCameraAgreement.getText().length();

        //点击切换同意勾选
        ClickableSpan clickableSpanAgree = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                mBinding.cbCameraAgree.setChecked(!mBinding.cbCameraAgree.isChecked());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The underline is removed only for the toggle part; the agreement link keeps
                // ClickableSpan's default underline.
                ds.setUnderlineText(false);
            }
        };
        // Everything except the last 8 characters toggles the checkbox, and the last 7 form the
        // link, so the character at length-8 belongs to neither. For a 20-character text, the
        // toggle covers 0–11 and the link covers 13–19.
        builder.setSpan(clickableSpanAgree, 0, agreementLength - 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //用户摄影协议
        ClickableSpan clickableSpanUser = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(CameraApplyActivity.this, PhotographerAgrWebActivity.class));
            }
        };
        builder.setSpan(clickableSpanUser, agreementLength - 7, agreementLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        //颜色
        ForegroundColorSpan blackColorSpan = new ForegroundColorSpan(getColor(com.dorlatra.modulepay.R.color.common_divider_line_color));
        // The colours use the same two ranges as the click spans, so the separator character keeps
        // the TextView's own colour.
        builder.setSpan(blackColorSpan, 0, agreementLength - 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan userColorSpan = new ForegroundColorSpan(getColor(com.dorlatra.modulepay.R.color.app_login_bottom_click_agreement));
        builder.setSpan(userColorSpan, agreementLength - 7, agreementLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvCameraAgreement.setText(builder);
        // A fully transparent highlight keeps tapping a span from flashing a background.
        mBinding.tvCameraAgreement.setHighlightColor(Color.parseColor("#00ffffff"));
    }

    /**
     * 调整头部
     */
    private void initStatusHeight() {
        // Pads the top by the status bar height and grows the bar to match. For example, a 72 px
        // status bar with dp40 at 120 px gives a height of 192 px, and the 120 px content sits
        // below the status bar.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        //设置根布局高度
        mBinding.layoutTop.llRoot.setPadding(0, statusBarHeight, 0, 0);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.layoutTop.llRoot.getLayoutParams();
        int dp40 = (int) (this.getResources().getDimension(R.dimen.dp40));
        layoutParams.height = dp40 + statusBarHeight;
        mBinding.layoutTop.llRoot.setLayoutParams(layoutParams);
    }

    /**
     * 显示加载对话框
     */
    private void showDownloadDialog() {
        // Created lazily and reused by every later upload in this activity.
        if (mUploadDownloadDialog == null) {
            mUploadDownloadDialog = new UploadDownloadDialog();
        }

        if (!mIsDownloadDialogShowing) {
            mIsDownloadDialogShowing = true;
            mUploadDownloadDialog.show(getSupportFragmentManager(), "upload_dialog");
        }
    }

    /**
     * 消失加载对话框
     */
    private void dismissDownloadDialog() {

        // Dismisses when either the flag or the live dialog says it is showing, then always clears
        // the flag so the next upload can show the dialog again.
        if (mIsDownloadDialogShowing || isDialogShowing(mUploadDownloadDialog)) {
            mUploadDownloadDialog.dismiss();
        }
        mIsDownloadDialogShowing = false;
    }

    @Override
    protected void onDestroy() {
        // Drops pending delayed show and dismiss runnables so none of them touches the fragment
        // manager after destroy.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Returns false for a null fragment or one whose Dialog has not been created yet.
     */
    private boolean isDialogShowing(DialogFragment fragment) {

        if (fragment != null && fragment.getDialog() != null) {
            return fragment.getDialog().isShowing();
        }
        return false;
    }

}
