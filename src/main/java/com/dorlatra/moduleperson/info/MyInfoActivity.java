/*
 * Shows the signed-in user's profile and lets them change avatar, nickname and sex, or log out. On
 * setup, the view model's user request fills in the name, sex, phone and circular avatar. Every
 * edit goes through updateUserInfo, which records the kind of change in mChangingType and sends an
 * update request; on success, the observer shows a tip for that kind of change and reloads the
 * user. A new avatar is taken by camera or picked from the album after permission checks, shown
 * locally at once and uploaded as a file, and the value the upload returns is then sent as the
 * portrait field. The nickname editor is an in-page panel that hides the info, phone, account and
 * log-out rows; back() or a successful name change brings them back, and a main-looper Handler
 * delays showing and dismissing the upload dialog.
 */
package com.dorlatra.moduleperson.info;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.commonlib.model.bean.MessageEvent;
import com.dorlatra.commonlib.model.net.request.AppUpdateRequest;
import com.dorlatra.commonlib.model.net.response.CommonResultResponse;
import com.dorlatra.commonlib.model.net.response.UserResponse;
import com.dorlatra.commonlib.ui.base.BaseActivity;
import com.dorlatra.commonlib.ui.dialog.CommonTipDialog;
import com.dorlatra.commonlib.ui.dialog.UploadDownloadDialog;
import com.dorlatra.commonlib.utils.EasyToastUtils;
import com.dorlatra.commonlib.utils.GlideUtils;
import com.dorlatra.commonlib.utils.LogUtils;
import com.dorlatra.commonlib.utils.NoDoubleClickListener;
import com.dorlatra.commonlib.utils.PhoneNumUtils;
import com.dorlatra.commonlib.utils.ScreenUtils;
import com.dorlatra.commonlib.utils.SharePreferenceUtils;
import com.dorlatra.commonlib.utils.image.ChooseImageUtils;
import com.dorlatra.commonlib.utils.image.WXImgPickerPresenter;
import com.dorlatra.moduleperson.PersonViewModel;
import com.dorlatra.moduleperson.R;
import com.dorlatra.moduleperson.databinding.ActivityMyInfoBinding;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 个人信息页面。
 */
@Route(path = "/person/MyInfoActivity")
public class MyInfoActivity extends BaseActivity<ActivityMyInfoBinding, PersonViewModel> {
    private static final String TAG = "_MyInfoActivity";
    /**
     * Option labels for the two bottom selection dialogs, filled in initData; the click handlers
     * decide what to do by comparing the chosen value with these same label strings.
     */
    private ArrayList<String> mHeadSelectList, mSexSelectList;

    /**
     * Unformatted mobile number from the last successful user load; it stays null until then, and
     * the account row ignores clicks while it is empty.
     */
    private String mPhone;
    private EasyToastUtils mToast;
    private UploadDownloadDialog mUploadDownloadDialog;
    // 用于在主线程中延迟显示和关闭上传弹窗。
    private Handler mHandler;
    private static final String CHANGING_TYPE_NAME = "name";
    private static final String CHANGING_TYPE_SEX = "sex";
    private static final String CHANGING_TYPE_PORTRAIT = "portrait";
    /**
     * Kind of edit most recently sent by updateUserInfo: one of the three CHANGING_TYPE constants,
     * or empty before any edit. The update observer reads it to choose the success tip, so it must
     * be set before the request goes out.
     */
    private String mChangingType = "";
    /**
     * Set as soon as a show of the upload dialog is requested and cleared on dismissal; it blocks
     * a second show before the fragment reports its dialog as showing.
     */
    private boolean mIsDownloadDialogShowing = false;


    public MyInfoActivity() {
        // Created in the constructor, so it already exists before initView and before any upload
        // posts to it.
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected ActivityMyInfoBinding initViewBinding(LayoutInflater inflater) {
        return ActivityMyInfoBinding.inflate(inflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Sets the title, creates the toast helper used for permission notes and warning windows,
        // pads the title bar for the status bar and builds the option lists; onDestroy later
        // recycles mToast, so it must be created here.
        mBinding.layoutTop.tvTitle.setText(getString(R.string.app_person_my_info));
        mToast = new EasyToastUtils(this);
        initStatusHeight();
        initData();
    }

    private void initData() {
        // Labels come from string resources, so the handlers that compare a choice against
        // getString results match them in any locale.
        mHeadSelectList = new ArrayList<>();
        mHeadSelectList.add(getString(R.string.app_person_my_info_to_camera));
        mHeadSelectList.add(getString(R.string.app_person_my_info_to_local_album));
        mHeadSelectList.add(getString(R.string.cancel));
        mSexSelectList = new ArrayList<>();
        mSexSelectList.add(getString(R.string.app_person_my_info_sex_man));
        mSexSelectList.add(getString(R.string.app_person_my_info_sex_woman));
        mSexSelectList.add(getString(R.string.cancel));
    }

    @Override
    protected void addDataObserver(PersonViewModel viewModel) {
        // Both request observers are registered before the initial user fetch at the end of this
        // method; each later successful update triggers a fresh fetch through the same user
        // observer.
        viewModel.userData.observeRequest(this, new RequestObserver<UserResponse>() {
            @Override
            public void onRequestResult(UserResponse response) {
                // Only a non-null successful response updates the views; a failure that carries a
                // message is only logged, and the screen keeps its previous values.
                if (response != null && response.isSuccess()){
                    UserResponse.Data data = response.getData();
                    mBinding.tvName.setText(data.getName());
                    mBinding.tvSex.setText(data.getSexDesc());
                    // A null mobile shows an empty phone field instead of being passed to
                    // changPhoneNumber; the unformatted number is kept in mPhone for the account
                    // screen.
                    mBinding.tvPhone.setText(data.getMobile() == null ? "" : PhoneNumUtils.changPhoneNumber(data.getMobile()));
                    GlideUtils.loadCircle(mBinding.ivHeadPhoto, data.getPortrait(), mBinding.ivHeadPhoto);
                    mPhone = data.getMobile();
                } else if (response != null && !TextUtils.isEmpty(response.getMsg())){
                    LogUtils.error(TAG, "userData error: " + response.getMsg());
                }
            }
        });
        viewModel.appUpdateData.observeRequest(this, new RequestObserver<CommonResultResponse>() {
            @Override
            public void onRequestResult(CommonResultResponse response) {
                // On success the tip depends on mChangingType, the user is fetched again so the
                // fields show server values, and a login_success MessageEvent is posted on the
                // default EventBus for other subscribers.
                if (response != null && response.isSuccess()) {
                    showTypeTip(mChangingType);
                    viewModel.user(Cache.getInstance().getUserId());
                    EventBus.getDefault().post(new MessageEvent("login_success"));
                } else {
                    // Any failure, including a null response, shows the same change-failed toast
                    // whatever field was changed, and mChangingType is left as it was.
                    EasyToastUtils.showShortToast(getString(R.string.app_person_my_info_change_failed));
                }
            }
        });
        viewModel.user(Cache.getInstance().getUserId());
    }
    private void showTypeTip(String type) {
        // Sex and portrait changes only show a toast; a name change closes the edit panel by
        // restoring the four hidden rows, undoing the name-row click. The empty initial type
        // matches no case and does nothing.
        switch (type) {
            case CHANGING_TYPE_SEX:
                EasyToastUtils.showShortToast(getString(R.string.app_person_my_info_change_success));
                break;
            case CHANGING_TYPE_PORTRAIT:
                EasyToastUtils.showShortToast(getString(R.string.app_person_my_info_upload_picture_success));
                break;
            case CHANGING_TYPE_NAME:
                mBinding.llInfo.setVisibility(View.VISIBLE);
                mBinding.llPhone.setVisibility(View.VISIBLE);
                mBinding.llAccount.setVisibility(View.VISIBLE);
                mBinding.llLogOut.setVisibility(View.VISIBLE);
                mBinding.rlEditName.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * Builds one update request with the current user id plus only the non-null fields, so each
     * caller passes null for what it does not change. For example, choosing the man label sends
     * the id and sex "1", with no portrait or name.
     */
    private void updateUserInfo(String changingType, String portrait, String sex, String name) {
        // Stored before the request goes out, so the update observer can tell which kind of change
        // succeeded.
        mChangingType = changingType;
        AppUpdateRequest request = new AppUpdateRequest();
        request.setId(Cache.getInstance().getUserId());
        if (portrait != null) {
            request.setPortrait(portrait);
        }
        if (sex != null) {
            request.setSex(sex);
        }
        if (name != null) {
            request.setName(name);
        }
        mViewModel.appUpdate(request);
    }

    private void uploadFile(File file) {
        LogUtils.debug(TAG, "uploadFile file length: " + file.length());
        // A missing or zero-length file stops here, before any dialog is scheduled or any upload
        // starts.
        if (file == null || !file.exists() || file.length() == 0) {
            LogUtils.error(TAG, "uploadFile file is null");
            return;
        }
        // 延迟显示上传弹窗
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the upload result arrives within 500 ms, its dismiss is queued 700 ms after
                // the result. That is still later than this show, so the dialog does not stay
                // open.
                showDownloadDialog();
            }
        },500);
        // The file is wrapped in an UploadLiveData whose observer handles the result; the view
        // model's uploadPicture receives this same object.
        UploadLiveData<CommonResultResponse> data = new UploadLiveData<>(file, null);
        data.observeUpload(this, new UploadObserver<CommonResultResponse>(this) {
            @Override
            public void onUploadResult(CommonResultResponse response) {
                if (response != null && response.isSuccess()) {
                    LogUtils.debug(TAG, "uploadFile success");
                    // The upload response's data value becomes the portrait field of a profile
                    // update, so an avatar change takes two requests: first the file upload, then
                    // the profile update.
                    updateUserInfo(CHANGING_TYPE_PORTRAIT, response.getData(), null, null);
                } else {
                    EasyToastUtils.showShortToast(getString(R.string.app_person_my_info_upload_picture_failed));
                    LogUtils.error(TAG, "uploadFile fail");
                }
                // 延迟关闭上传弹窗
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Dismissal is scheduled whether the upload succeeded or failed.
                        dismissDownloadDialog();
                    }
                },700);
            }
        });
        mViewModel.uploadPicture(data);
    }

    @Override
    protected void initEvent() {
        // The title-bar back arrow uses the same back() logic as the system back key, so it closes
        // the name panel before leaving the screen.
        mBinding.layoutTop.llBack.setOnClickListener(view -> back());
        mBinding.llHeadPhoto.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // A new dialog is built for each click from the avatar option labels; its listener
                // receives the chosen label text.
                BottomSelectDialog dialog = new BottomSelectDialog(mHeadSelectList);
                dialog.setSelectListener(new BottomSelectDialog.SelectListener() {
                    @Override
                    public void selected(String value) {
                        // The choice is matched by label text: the camera label opens the camera
                        // flow, and any other value goes to the album flow.
                        if (getString(R.string.app_person_my_info_to_camera).equals(value)) {
                            // The crop settings are fetched before the permission check, so the
                            // same config reaches takePhoto from both the granted callback and the
                            // direct path.
                            CropConfig cropConfig = ChooseImageUtils.getCropConfig();
                            // When camera permission is missing, an explanation is shown and
                            // PermissionX requests the picker's permission set; the camera opens
                            // only if every requested permission is granted.
                            if (ActivityCompat.checkSelfPermission(MyInfoActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                mToast.showPermissionEx("\u76f8\u673a\u6743\u9650\u4f7f\u7528\u8bf4\u660e\uff1a", "\u4fbf\u6377\u4e0a\u4f20\u3001\u66f4\u6362\u5934\u50cf");
                                PermissionX.init(MyInfoActivity.this)
                                        .permissions(ChooseImageUtils.REQUEST_PERMISSIONS)
                                        .request(new RequestCallback() {
                                            @Override
                                            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                                if (allGranted) {
                                                    takePhoto(cropConfig);
                                                } else {
                                                    mToast.showDurationWindow(2000, R.drawable.ic_dialog_tip_error, "\u60a8\u62d2\u7edd\u4e86\u62cd\u7167\u8bf7\u6c42\uff01");
                                                }
                                                // The explanation window is recycled once the
                                                // request finishes, whether it was granted or
                                                // denied.
                                                mToast.recycleAll();
                                            }
                                        });
                            } else {
                                takePhoto(cropConfig);
                            }
                        } else {
                            // The permission request runs only when both write and read storage
                            // permissions are missing; with either one granted, the album opens
                            // directly.
                            if (ActivityCompat.checkSelfPermission(MyInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                                    ActivityCompat.checkSelfPermission(MyInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                mToast.showPermissionEx("\u5b58\u50a8\u6743\u9650\u4f7f\u7528\u8bf4\u660e\uff1a", "\u4fbf\u6377\u4e0a\u4f20\u3001\u66f4\u6362\u5934\u50cf");
                                PermissionX.init(MyInfoActivity.this)
                                        .permissions(ChooseImageUtils.REQUEST_STORAGE_PERMISSIONS)
                                        .request(new RequestCallback() {
                                            @Override
                                            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                                // album() runs only when every storage permission in
                                                // the request was granted.
                                                if (allGranted) {
                                                    album();
                                                } else {
                                                    mToast.showDurationWindow(2000, R.drawable.ic_dialog_tip_error, "\u60a8\u62d2\u7edd\u4e86\u8bbf\u95ee\u76f8\u518c\u7684\u8bf7\u6c42\uff01");
                                                }
                                                mToast.recycleAll();
                                            }
                                        });
                            } else {
                                album();
                            }
                        }
                    }
                });
                dialog.show(getSupportFragmentManager(), "head_photo_select");
            }
        });
        // Opening the name editor hides the four info rows; back() and a successful name update
        // are the two ways they come back.
        mBinding.llName.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mBinding.llInfo.setVisibility(View.GONE);
                mBinding.llPhone.setVisibility(View.GONE);
                mBinding.llAccount.setVisibility(View.GONE);
                mBinding.llLogOut.setVisibility(View.GONE);
                mBinding.rlEditName.setVisibility(View.VISIBLE);
            }
        });
        mBinding.llConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The entered name is trimmed, so a name of only spaces counts as empty and shows
                // a warning instead of sending a request.
                String newName = mBinding.etName.getText().toString().trim();
                if (TextUtils.isEmpty(newName)) {
                    mToast.showDurationWindow(2000, R.drawable.ic_dialog_tip_warning, "\u8bf7\u5148\u8f93\u5165\u60a8\u65b0\u7684\u6635\u79f0");
                } else {
                    updateUserInfo(CHANGING_TYPE_NAME, null,null, newName);
                }
            }
        });
        mBinding.llSex.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                BottomSelectDialog dialog = new BottomSelectDialog(mSexSelectList);
                // The man label maps to sex code "1", and every other chosen value maps to "2";
                // the code string is sent as it is in the update request.
                dialog.setSelectListener(sex ->
                        updateUserInfo(CHANGING_TYPE_SEX, null,
                                getString(R.string.app_person_my_info_sex_man).equals(sex) ? "1" : "2", null));
                dialog.show(getSupportFragmentManager(), "sex_select");
            }
        });
        mBinding.llAccount.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Until a user load has supplied a mobile number, clicks on the account row do
                // nothing.
                if (TextUtils.isEmpty(mPhone)) {
                    return;
                }
                Intent intent = new Intent(MyInfoActivity.this, MyAccountActivity.class);
                // The number is passed to MyAccountActivity under the key constant defined in
                // AccountClearActivity.
                intent.putExtra(AccountClearActivity.PHONE_CLEAR, mPhone);
                startActivity(intent);
            }
        });
        mBinding.tvLogOut.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                showLogOutDialog();
            }
        });
    }

    private void showLogOutDialog() {
        // On confirm, this posts a log_out event, clears the cached login flag and user id, blanks
        // the stored user id and token, and then closes this screen.
        CommonTipDialog dialog = new CommonTipDialog(() -> {
            EventBus.getDefault().post(new MessageEvent("log_out"));
            Cache.getInstance().setLogin(false);
            Cache.getInstance().setUserId("");
            SharePreferenceUtils.setUserId("");
            SharePreferenceUtils.setToken("");
            finish();
        });
        dialog.setTipTextId(R.string.app_person_my_info_log_out_tip);
        dialog.show(getSupportFragmentManager(), "logOutDialog");
    }

    private void takePhoto(CropConfig cropConfig) {
        // The picker takes a photo, crops it with the given config and returns the items; only the
        // first item is used.
        ImagePicker.takePhotoAndCrop(this, new WXImgPickerPresenter(), cropConfig,
                new OnImagePickCompleteListener2() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        LogUtils.debug(TAG, "path: " + items.get(0).getUri());
                        LogUtils.debug(TAG, "getCropUrl path: " + items.get(0).getCropUrl());
                        getUriFromPath(items.get(0).getCropUrl());
                        // The cropped local file is shown in the avatar view right away and then
                        // uploaded; the server's portrait replaces it once the update succeeds and
                        // the user is reloaded.
                        GlideUtils.loadCircle(mBinding.ivHeadPhoto, items.get(0).getCropUrl(), mBinding.ivHeadPhoto);
                        File file = new File(items.get(0).getCropUrl());
                        uploadFile(file);
                    }

                    // A failed pick is ignored: nothing is shown and no upload starts.
                    @Override
                    public void onPickFailed(PickerError error) {

                    }
                });
    }

    private void album() {
        ChooseImageUtils.getAlbumPickerBuilder().crop(this, new OnImagePickCompleteListener2() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                int size = items.size();
                Uri[] uris = new Uri[size];
                for (int i = 0; i < size; i++) {
                    uris[i] = items.get(i).getUri();
                }
                LogUtils.debug(TAG, " album path: " + items.get(0).getUri());
                // As in the camera flow, the first item's cropped file is shown at once and then
                // uploaded.
                GlideUtils.loadCircle(mBinding.ivHeadPhoto, items.get(0).getCropUrl(), mBinding.ivHeadPhoto);
                File file = new File(items.get(0).getCropUrl());
                uploadFile(file);
            }

            @Override
            public void onPickFailed(PickerError error) {

            }
        });
    }

    /**
     * 根据绝对路径获得URI
     * @param srcPath 文件路径
     * @return 文件对应的本地URI
     */
    public Uri getUriFromPath(String srcPath) {
        // Returns null for a null path; otherwise it returns a file-scheme Uri built from the
        // path, without checking that the file exists.
        Uri uri = null;
        if (srcPath != null) {
            File file = new File(srcPath);
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    private void initStatusHeight() {
        // The top bar gets top padding equal to the status bar height, and its height grows by the
        // same amount so its dp40 content stays below the status bar. For example, a 24 px status
        // bar with dp40 at 120 px gives a height of 144 px.
        int statusBarH = ScreenUtils.getStatusBarHeight(this);
        mBinding.layoutTop.llRoot.setPadding(0, statusBarH, 0, 0);
        // The cast requires the top bar's parent to be a LinearLayout; otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.layoutTop.llRoot.getLayoutParams();
        layoutParams.height = (int) getResources().getDimension(R.dimen.dp40) + statusBarH;
        mBinding.layoutTop.llRoot.setLayoutParams(layoutParams);
    }


    @Override
    public void onBackPressed() {
        // System back goes through back(), so it closes the name editor first instead of finishing
        // the activity.
        back();
    }

    private void back() {
        // There are two states: with the name editor open, back restores the info rows; otherwise
        // the activity finishes.
        if (mBinding.rlEditName.getVisibility() == View.VISIBLE) {
            mBinding.rlEditName.setVisibility(View.GONE);
            mBinding.llInfo.setVisibility(View.VISIBLE);
            mBinding.llPhone.setVisibility(View.VISIBLE);
            mBinding.llAccount.setVisibility(View.VISIBLE);
            mBinding.llLogOut.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }


    private void showDownloadDialog() {
        // The dialog fragment is created once, on first use, and reused for every upload.
        if (mUploadDownloadDialog == null) {
            mUploadDownloadDialog = new UploadDownloadDialog();
        }
        // The flag, not the fragment state, blocks a second show, because show() only commits a
        // fragment transaction and the dialog may not be showing yet.
        if (!mIsDownloadDialogShowing) {
            mIsDownloadDialogShowing = true;
            mUploadDownloadDialog.show(getSupportFragmentManager(), "head_upload_dialog");
        }
    }

    private void dismissDownloadDialog() {
        // dismiss() is called when a show was requested or the fragment's dialog is showing.
        if (mIsDownloadDialogShowing || isDialogShowing(mUploadDownloadDialog)) {
            mUploadDownloadDialog.dismiss();
        }
        // The flag is reset even when nothing was dismissed, so the next upload can show the
        // dialog again.
        mIsDownloadDialogShowing = false;
    }

    private boolean isDialogShowing(DialogFragment dialog) {
        // A null fragment, or one without a dialog yet, counts as not showing.
        if (dialog != null && dialog.getDialog() != null) {
            return dialog.getDialog().isShowing();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any toast windows still held by the helper, such as the permission explanation.
        mToast.recycleAll();
        // Pending show or dismiss callbacks are removed, so none of them runs against this
        // activity's fragment manager after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }
}
