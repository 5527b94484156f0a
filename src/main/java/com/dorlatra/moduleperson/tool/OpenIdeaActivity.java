/*
 * Collects a feedback message with a type, a description, an optional phone number and up to three
 * pictures, and sends it to the server. Pictures picked with the image picker are kept in mPicList
 * and drawn into a grid, and each grid rebuild also rebuilds mSelectPicList, the local uris to
 * upload. On submit, pictures upload one at a time. Each successful upload appends the returned
 * url to mServerPicPathList and increments the view model's uploadFileSuccessTimes counter. That
 * counter's observer starts the next upload, or sends the message once every picture is done. One
 * progress dialog stays up across the chain and is dismissed on any failure or on the final
 * result.
 */
package com.dorlatra.moduleperson.tool;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.commonlib.model.net.request.UploadMessageRequest;
import com.dorlatra.commonlib.model.net.response.CommonResultResponse;
import com.dorlatra.commonlib.ui.base.BaseActivity;
import com.dorlatra.commonlib.ui.dialog.UploadDownloadDialog;
import com.dorlatra.commonlib.utils.EasyToastUtils;
import com.dorlatra.commonlib.utils.FileUtils;
import com.dorlatra.commonlib.utils.GlideUtils;
import com.dorlatra.commonlib.utils.LogUtils;
import com.dorlatra.commonlib.utils.NoDoubleClickListener;
import com.dorlatra.commonlib.utils.PhoneNumUtils;
import com.dorlatra.commonlib.utils.ScreenUtils;
import com.dorlatra.commonlib.utils.image.ChooseImageUtils;
import com.dorlatra.commonlib.utils.image.WXImgPickerPresenter;
import com.dorlatra.moduleperson.PersonViewModel;
import com.dorlatra.moduleperson.R;
import com.dorlatra.moduleperson.databinding.ActivityOpenIdeaBinding;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.valratix.androidb.mvvm.view.observer.BaseObserver;
import com.valratix.androidb.mvvm.view.observer.RequestObserver;
import com.valratix.androidb.mvvm.view.observer.UploadObserver;
import com.valratix.androidb.mvvm.viewmodel.livedata.UploadLiveData;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/person/OpenIdeaActivity")
public class OpenIdeaActivity extends BaseActivity<ActivityOpenIdeaBinding, PersonViewModel> {
    private static final String TAG = "_OpenIdeaActivity";
    /**
     * Descriptions shorter than this, counted before trimming, are rejected on submit, so 11
     * characters is the least accepted.
     */
    private static final int MIN_DESC_COUNT = 11;
    /**
     * Once the list holds this many pictures the add tile is no longer drawn, so the grid offers
     * no further picking.
     */
    private static final int MAX_PIC_COUNT = 3;

    private EasyToastUtils mEasyToastUtils;
    /**
     * Maps each radio button's label text to the numeric type code sent to the server.
     */
    private Map<String, String> mIdeaTypeMap = new HashMap<>();

    private ArrayList<ImageItem> mPicList = new ArrayList<>();

    /**
     * Local uri strings to upload, refilled on each grid refresh; mServerPicPathList holds the
     * server urls returned for them, in upload order.
     */
    private ArrayList<String> mSelectPicList = new ArrayList<>();
    private ArrayList<String> mServerPicPathList = new ArrayList<>();

    /**
     * Main-thread handler for delayed steps; onDestroy clears its queue.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private UploadDownloadDialog mUploadDownloadDialog;
    /**
     * Tracks the showing state so that the several uploads in one chain do not show the dialog
     * more than once.
     */
    private boolean mIsDownloadDialogShowing = false;

    @Override
    protected ActivityOpenIdeaBinding initViewBinding(LayoutInflater inflater) {
        return ActivityOpenIdeaBinding.inflate(inflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.layoutTop.tvTitle.setText(getString(R.string.app_person_tool_open_idea));
        initData();
        initStatusHeight();
        refreshGridLayout();
    }

    private void initData() {
        // The keys are the localized labels, so getIdeaType finds a code only when a button's text
        // matches one of these strings.
        mIdeaTypeMap.put(getString(R.string.app_person_open_idea_type_idea), "1");
        mIdeaTypeMap.put(getString(R.string.app_person_open_idea_type_function), "2");
        mIdeaTypeMap.put(getString(R.string.app_person_open_idea_type_other), "3");

        mEasyToastUtils = new EasyToastUtils(this);
    }

    @Override
    protected void addDataObserver(PersonViewModel viewModel) {
        // Drives the upload chain. With two pictures: the first upload succeeds and sets 1. Since
        // 1 is below 2, the second upload is posted 100 ms later. It succeeds and sets 2, which
        // equals the list size, so the message is built and sent.
        viewModel.uploadFileSuccessTimes.observe(this, new BaseObserver<Integer>() {
            @Override
            public void onChanged(Integer times) {
                LogUtils.debug(TAG, "uploadFileSuccessTimes times: " + times + ", mServerPicPathList: " + mServerPicPathList.size());
                // 0 is the value written before a chain starts, so it never triggers an upload or
                // a send.
                if (times != 0 && times < mSelectPicList.size()) {
                    mHandler.postDelayed(() -> uploadFile(mSelectPicList.get(times)), 100);
                }
                if (times == 0 || times != mSelectPicList.size())
                    return;
                String phone = mBinding.etPhone.getText().toString();
                UploadMessageRequest uploadDTO = new UploadMessageRequest();
                uploadDTO.setUserId(Cache.getInstance().getUserId());
                uploadDTO.setMessageType(Integer.parseInt(getIdeaType()));
                uploadDTO.setMessagePhone(phone);
                uploadDTO.setMessageDesc(mBinding.etDesc.getText().toString().trim());
                // The request carries the server urls, not the local uris.
                uploadDTO.setMessageImage(mServerPicPathList);
                mViewModel.uploadMessage(uploadDTO);
            }
        });
        viewModel.uploadMessageData.observeRequest(this, new RequestObserver<CommonResultResponse>() {
            @Override
            public void onRequestResult(CommonResultResponse response) {
                // Ends the progress dialog whether or not the message was accepted.
                dismissDownloadDialog();
                if (response != null && response.isSuccess()) {
                    mHandler.postDelayed(() ->
                                    EasyToastUtils.showShortToast(getString(R.string.app_person_open_idea_submit_success)),
                            100);
                    // The toast at 100 ms and finish at 1000 ms are both posted on mHandler, so
                    // onDestroy cancels them if the screen is destroyed first.
                    mHandler.postDelayed(OpenIdeaActivity.this::finish, 1000);
                } else {
                    EasyToastUtils.showShortToast(getString(R.string.app_person_open_idea_submit_fail));
                }
            }
        });

        // Gives the counter a starting value of 0, which the upload success handler reads and
        // increments.
        viewModel.uploadFileSuccessTimes.setValue(0);
    }

    @Override
    protected void initEvent() {
        mBinding.layoutTop.llBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        mBinding.etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the raw length, including spaces that the request later trims away.
                mBinding.tvDescCount.setText(String.valueOf(s.toString().length()));
            }
        });
        mBinding.tvSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                String desc = mBinding.etDesc.getText().toString();
                if (desc.length() < MIN_DESC_COUNT) {
                    mEasyToastUtils.showDurationWindow(2000, R.drawable.ic_dialog_tip_warning
                            , getString(R.string.app_person_open_idea_lack_desc_tip));
                    return;
                }

                String phone = mBinding.etPhone.getText().toString();
                // An empty phone number is allowed; only a non-empty one must pass validation.
                if (!TextUtils.isEmpty(phone) && !PhoneNumUtils.validatePhoneNumber(phone)) {
                    mEasyToastUtils.showDurationWindow(2000, R.drawable.ic_dialog_tip_warning
                            , getString(R.string.app_login_input_phone_error_tip));
                    return;
                }

                UploadMessageRequest uploadDTO = new UploadMessageRequest();
                uploadDTO.setUserId(Cache.getInstance().getUserId());
                uploadDTO.setMessageType(Integer.parseInt(getIdeaType()));
                uploadDTO.setMessagePhone(phone);
                uploadDTO.setMessageDesc(mBinding.etDesc.getText().toString().trim());

                // With no pictures the message is sent at once with an empty image list. Otherwise
                // the counter observer sends it after the last upload.
                if (mSelectPicList.size() == 0) {
                    uploadDTO.setMessageImage(mSelectPicList);
                    mViewModel.uploadMessage(uploadDTO);
                } else {
                    // Resetting the counter to 0 and clearing earlier urls starts a fresh chain,
                    // so resubmitting after a failed upload does not reuse old results.
                    mViewModel.uploadFileSuccessTimes.setValue(0);
                    mServerPicPathList.clear();

                    Log.d(TAG, "mSelectPicList: "+mSelectPicList.size());
                    uploadFile(mSelectPicList.get(0));
                }
            }
        });
    }

    /**
     * Uploads one local file. On success, the counter increment hands control back to the
     * observer, which picks the next file by the new count.
     */
    private void uploadFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            LogUtils.error(TAG, "uploadFile url is empty");
            return;
        }
        File file;
        // Strings containing a content uri are converted to a file before upload; any other string
        // is used as a file path.
        if (filePath.contains("content://")) {
            file = FileUtils.convertUriToFile(this, Uri.parse(filePath));
        } else {
            file = new File(filePath);
        }
        // A missing or empty file hides any dialog and returns without incrementing the counter.
        // The chain stops there and the message is not sent.
        if (!file.exists() || file.length() == 0) {
            LogUtils.error(TAG, "uploadFile file is null");
            dismissDownloadDialog();
            EasyToastUtils.showShortToast(getString(R.string.app_person_open_idea_upload_picture_failed));
            return;
        }

        showDownloadDialog();

        // Each file gets its own UploadLiveData, observed with this activity as owner, which
        // delivers that file's result.
        UploadLiveData<CommonResultResponse> uploadLiveData = new UploadLiveData<>(file, null);
        uploadLiveData.observeUpload(this, new UploadObserver<CommonResultResponse>(this) {
            @Override
            public void onUploadResult(CommonResultResponse response) {
                if (response != null && response.isSuccess()) {
                    String url = response.getData();
                    Log.d(TAG, "uploadFile success :" + url);
                    mServerPicPathList.add(url);
                    // Reads the current count and writes it back plus one, which notifies the
                    // observer registered in addDataObserver.
                    int count = mViewModel.uploadFileSuccessTimes.getValue() + 1;
                    mViewModel.uploadFileSuccessTimes.setValue(count);
                } else {
                    // A failed upload ends the chain: the counter does not advance, so the message
                    // is not sent.
                    dismissDownloadDialog();
                    if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                        EasyToastUtils.showShortToast(response.getMsg());
                    } else {
                        EasyToastUtils.showShortToast(getString(R.string.app_person_open_idea_upload_picture_failed));
                        Log.d(TAG, "uploadFile fail");
                    }
                }
            }
        });
        mViewModel.uploadPicture(uploadLiveData);
    }

    private String getIdeaType() {
        // Looks up the label of the checked radio button in mIdeaTypeMap; the callers parse the
        // result as an int.
        int rbId = mBinding.rgIdeaType.getCheckedRadioButtonId();
        RadioButton rb = findViewById(rbId);
        String name = rb.getText().toString();
        return mIdeaTypeMap.get(name);
    }

    /**
     * Rebuilds the grid from mPicList. It clears mSelectPicList and mServerPicPathList, then
     * refills mSelectPicList through setPicItemClick and displayImage for each picture, so the
     * upload list follows the pictures currently shown.
     */
    private void refreshGridLayout() {
        mBinding.gridLayout.setVisibility(View.VISIBLE);
        mBinding.gridLayout.removeAllViews();
        int len = mPicList.size();

        // Sizes four square tiles per row. On a 1080 px wide screen at density 3, dp(20) is 60, so
        // each tile is (1080 - 60) / 4 = 255 px.
        int itemSize = (ScreenUtils.getScreenWidth(this) - dp(20)) / 4;
        ViewGroup.LayoutParams itemLp = new ViewGroup.LayoutParams(itemSize, itemSize);

        // At the limit only picture tiles are drawn; below it an add tile follows them.
        if (len >= MAX_PIC_COUNT) {
            mBinding.gridLayout.setVisibility(View.VISIBLE);
            mSelectPicList.clear();
            mServerPicPathList.clear();
            for (int i = 0; i < len; i++) {
                RelativeLayout item = (RelativeLayout) LayoutInflater.from(this)
                        .inflate(R.layout.item_pic_select, null);
                item.setLayoutParams(itemLp);
                item.setPadding(dp(5), dp(5), dp(5), dp(5));
                setPicItemClick(item, i);
                mBinding.gridLayout.addView(item);
            }
        } else {
            mBinding.gridLayout.setVisibility(View.VISIBLE);
            ImageView plusItem = new ImageView(this);
            plusItem.setLayoutParams(itemLp);
            plusItem.setImageDrawable(getResources().getDrawable(R.mipmap.person_add_img));
            plusItem.setScaleType(ImageView.ScaleType.CENTER_CROP);
            plusItem.setPadding(dp(5), dp(5), dp(5), dp(5));
            // Asks for storage permission only when neither write nor read storage permission is
            // granted; if either is held, the picker opens directly.
            plusItem.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    //检测权限
                    if (ActivityCompat.checkSelfPermission(OpenIdeaActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.checkSelfPermission(OpenIdeaActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        //说明权限
                        mEasyToastUtils.showPermissionEx("存储权限使用说明：", "便捷上传反馈截图");
                        PermissionX.init(OpenIdeaActivity.this)
                                .permissions(ChooseImageUtils.REQUEST_STORAGE_PERMISSIONS)
                                .request(new RequestCallback() {
                                    @Override
                                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                        if (allGranted) {
                                            startPick();
                                        } else {
                                            mEasyToastUtils.showDurationWindow(2000, R.drawable.ic_dialog_tip_error
                                                    , "您拒绝了访问相册的请求！");
                                        }
                                        // Clears the explanation shown before the request,
                                        // whatever the outcome.
                                        mEasyToastUtils.recycleAll();
                                    }
                                });
                    } else {
                        startPick();
                    }
                }
            });
            mSelectPicList.clear();
            mServerPicPathList.clear();
            for (int i = 0; i < len; i++) {
                RelativeLayout item = (RelativeLayout) LayoutInflater.from(this)
                        .inflate(R.layout.item_pic_select, null);
                item.setLayoutParams(itemLp);
                item.setPadding(dp(5), dp(5), dp(5), dp(5));
                setPicItemClick(item, i);
                mBinding.gridLayout.addView(item);
            }
            mBinding.gridLayout.addView(plusItem);
        }
    }

    /**
     * The index is fixed when the tile is built. Every removal or preview result rebuilds the
     * grid, so the indexes stay aligned with mPicList.
     */
    private void setPicItemClick(RelativeLayout item, int index) {
        final ImageView iv = (ImageView) item.getChildAt(0);
        final ImageView iv_close = item.findViewById(R.id.iv_close);
        displayImage(mPicList.get(index), iv);
        iv_close.setOnClickListener(v -> {
            mPicList.remove(index);
            refreshGridLayout();
        });
        iv.setOnClickListener(v -> {
            // The preview opens on this index over the whole list, and the list it returns
            // replaces mPicList.
            ImagePicker.preview(this, new WXImgPickerPresenter(), mPicList, index, new OnImagePickCompleteListener() {
                @Override
                public void onImagePickComplete(ArrayList<ImageItem> items) {
                    mPicList.clear();
                    mPicList.addAll(items);
                    refreshGridLayout();
                }
            });
        });
    }

    /**
     * Chooses the image source in order: a non-empty crop url, then the uri, then the path. Only
     * the uri branch adds to mSelectPicList, so pictures shown by crop url or path are not in the
     * upload list.
     */
    private void displayImage(ImageItem imageItem, ImageView imageView) {
        if (imageItem.getCropUrl() != null && imageItem.getCropUrl().length() > 0) {
            GlideUtils.loadSquare(imageView, imageItem.getCropUrl(), imageView);
        } else {
            if(imageItem.getUri() != null){
                GlideUtils.loadUriSquare(imageView, imageItem.getUri(), imageView);
                mSelectPicList.add(imageItem.getUri().toString());
                LogUtils.error(TAG, "displayImage uri: "+ imageItem.getUri().toString());
            }else{
                GlideUtils.loadSquare(imageView, imageItem.path, imageView);
            }
            LogUtils.error(TAG, "displayImage path: "+ imageItem.path);

        }
    }

    private void startPick() {
        // The current mPicList goes to the builder, and the picker's result replaces the whole
        // list rather than adding to it.
        ChooseImageUtils.getAlbumPickerNoCropBuilder(mPicList).pick(this, new OnImagePickCompleteListener2() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                mPicList.clear();
                mPicList.addAll(items);
                refreshGridLayout();
            }

            @Override
            public void onPickFailed(PickerError error) {

            }
        });
    }

    /**
     * Converts dp units to pixels
     *
     * @param dpValue     The value to be converted and unit is dp.
     */
    private int dp(float dpValue) {
        // The cast truncates; for example, 5 dp at density 2.625 gives 13.125, which becomes 13
        // px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    /**
     * Pads the top bar by the status bar height and makes it taller by the same amount. A dp40
     * dimension of 120 px plus a 72 px status bar gives a 192 px bar, whose content area stays 120
     * px.
     */
    private void initStatusHeight() {
        //  设置状态栏的占位高度
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        mBinding.layoutTop.llRoot.setPadding(0, statusBarHeight, 0, 0);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.layoutTop.llRoot.getLayoutParams();
        params.height = (int) (getResources().getDimension(R.dimen.dp40)) + statusBarHeight;
        mBinding.layoutTop.llRoot.setLayoutParams(params);
    }


    /**
     * 显示下载中对话框
     */
    private void showDownloadDialog() {
        // Created once and reused for every upload during the activity's life.
        if (mUploadDownloadDialog == null) {
            mUploadDownloadDialog = new UploadDownloadDialog();
        }
        if (!mIsDownloadDialogShowing) {
            mIsDownloadDialogShowing = true;
            mUploadDownloadDialog.show(getSupportFragmentManager(), "upload_dialog");
        }
    }

    /**
     * 销毁下载完成对话框
     */
    @Override
    protected void onDestroy() {
        // Drops the pending toast, finish and upload posts so none of them run after the activity
        // is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void dismissDownloadDialog() {
        // Checks the dialog itself as well as the flag, so a dialog that is still showing is
        // dismissed even if the flag is already false; the flag is cleared either way.
        if (mIsDownloadDialogShowing || isDialogShowing(mUploadDownloadDialog)) {
            mUploadDownloadDialog.dismiss();
        }
        mIsDownloadDialogShowing = false;
    }

    /**
     * Returns false when the fragment or its Dialog is null, such as before it has ever been
     * shown.
     */
    private boolean isDialogShowing(DialogFragment dialog) {
        if (dialog != null && dialog.getDialog() != null) {
            return dialog.getDialog().isShowing();
        }
        return false;
    }

}
