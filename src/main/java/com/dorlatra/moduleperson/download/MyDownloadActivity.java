/*
 * Shows the user's purchased photos in groups, lets them pick photos, preview them, delete the
 * picked ones on the server, or save them one by one into the device gallery. Each MyPicture
 * carries its own select state, and calSelectPhotoNum rebuilds mSelectPhotoList from those states
 * after every change; that list is both the delete payload and the download queue. Downloads run
 * in sequence: writeFile resets the downloadedFileTimes counter to 0 and starts the first file,
 * each finished file is inserted into MediaStore and bumps the counter, and the counter's observer
 * then finishes, stops on a picture that cannot be downloaded, or schedules the next one. Storage
 * permission is settled before writeFile by a path that depends on the API level, and leaving the
 * screen always routes to the main activity.
 */
package com.dorlatra.moduleperson.download;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.commonlib.model.bean.MessageEvent;
import com.dorlatra.commonlib.model.bean.MyPicture;
import com.dorlatra.commonlib.model.bean.PreviewData;
import com.dorlatra.commonlib.model.net.request.AppDeleteMypicturesRequest;
import com.dorlatra.commonlib.model.net.response.CommonResultResponse;
import com.dorlatra.commonlib.model.net.response.GetUserPicturePageResponse;
import com.dorlatra.commonlib.ui.base.BaseActivity;
import com.dorlatra.commonlib.ui.dialog.CommonTipDialog;
import com.dorlatra.commonlib.ui.dialog.PhotoPreviewDialog;
import com.dorlatra.commonlib.ui.dialog.UploadDownloadDialog;
import com.dorlatra.commonlib.utils.EasyToastUtils;
import com.dorlatra.commonlib.utils.FileUtils;
import com.dorlatra.commonlib.utils.LogUtils;
import com.dorlatra.commonlib.utils.NoDoubleClickListener;
import com.dorlatra.commonlib.utils.ScreenUtils;
import com.dorlatra.moduleperson.PersonViewModel;
import com.dorlatra.moduleperson.R;
import com.dorlatra.moduleperson.databinding.ActivityMyDownloadBinding;
import com.dorlatra.moduleperson.tool.ContactUsDialog;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.valratix.androidb.mvvm.view.observer.BaseObserver;
import com.valratix.androidb.mvvm.view.observer.DownloadObserver;
import com.valratix.androidb.mvvm.view.observer.RequestObserver;
import com.valratix.androidb.mvvm.viewmodel.livedata.DownloadLiveData;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/person/MyDownloadActivity")
public class MyDownloadActivity extends BaseActivity<ActivityMyDownloadBinding, PersonViewModel> {

    private static final String TAG = "_MyDownloadActivity";

    /**
     * Created in initData and refreshed with notifyDataSetChanged whenever selection or the loaded
     * page changes.
     */
    private DownloadAdapter mDownloadAdapter;

    /**
     * The same list instance is handed to the adapter, so it is only cleared and refilled in
     * place; assigning a new list here would leave the adapter showing the old one.
     */
    private List<GetUserPicturePageResponse.MyPicList> mDownloadList;
    /**
     * Filled in group order, then picture order, so its order is the download order and the
     * counter in downloadedFileTimes is used directly as an index into it.
     */
    private ArrayList<MyPicture> mSelectPhotoList;

    /**
     * Used for the all-files-access settings screen checked in onActivityResult, and also compared
     * in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE = 1024;
    private static final String[] REQUEST_STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Bound to the main looper so the delayed toasts, next downloads and the back event all run on
     * the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    // 下载中Dialog
    private UploadDownloadDialog mUploadDownloadDialog;
    /**
     * Set by showDownloadDialog and cleared by dismissDownloadDialog; it covers the gap after
     * show() when the fragment's Dialog may not exist yet.
     */
    private boolean mIsDownloadDialogShowing = false;
    /**
     * Read once in initView and handed to KeepStatusStyle each time a preview dialog opens.
     */
    private boolean isStatusDark;

    @Override
    protected ActivityMyDownloadBinding initViewBinding(LayoutInflater inflater) {
        return ActivityMyDownloadBinding.inflate(inflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.layoutTop.llRoot.setBackgroundColor(Color.TRANSPARENT);
        mBinding.layoutTop.tvTitle.setText(getText(R.string.app_person_my_photo));
        // Starts at a count of 0; calSelectPhotoNum rewrites this label with the real count.
        mBinding.tvDownloadToPhone.setText(getString(R.string.app_person_download_to_phone, 0));

        isStatusDark = isStatusDark();
        initData();
        initStatusHeight();
    }

    private void initData() {
        mDownloadList = new ArrayList<>();
        mSelectPhotoList = new ArrayList<>();
        mBinding.rvAllBuyPhoto.setLayoutManager(new LinearLayoutManager(this));
        mDownloadAdapter = new DownloadAdapter(mDownloadList, this, new DownloadAdapter.PhotoClickListener() {
            @Override
            public void itemClick(List<MyPicture> pictureList, int pos) {
                // 单项图片预览
                PreviewData previewData = new PreviewData();
                ArrayList<PreviewData.PreviewPic> pics = new ArrayList<>();
                for (MyPicture d : pictureList) {
                    // Each picture keeps its id and current select state, so the preview opens
                    // with the same selection the list shows.
                    PreviewData.PreviewPic element = new PreviewData.PreviewPic(d.getId(), d.getPictureUrl(), 0, d.getSelectState());
                    pics.add(element);
                }

                previewData.setPics(pics);
                // pos indexes pictureList and picks the picture the preview opens on.
                previewData.setCurrent(pos);

                PhotoPreviewDialog phDialog = new PhotoPreviewDialog(previewData, new KeepStatusStyle(isStatusDark), getWindow(), new PhotoPreviewDialog.OnBackDismissListener() {
                    @Override
                    public void onClickCallBack(PreviewData.PreviewPic pic) {
                        LogUtils.debug(TAG, "onClickCallBack....");
                        // Copies the select state back by id match. The break only leaves the
                        // inner loop, so every remaining group is still scanned.
                        for (GetUserPicturePageResponse.MyPicList myPicList : mDownloadList) {
                            for (MyPicture myPicture : myPicList.getPictures()) {
                                if (pic.getId().equals(myPicture.getId())) {
                                    myPicture.setSelectState(pic.getSelectState());
                                    break;
                                }
                            }
                        }
                        mDownloadAdapter.notifyDataSetChanged();
                        // Recounting after the refresh keeps the button label and mSelectPhotoList
                        // in step with the change made in the preview.
                        calSelectPhotoNum();
                    }

                    @Override
                    public void onBackDismiss(Map<String, PreviewData.PreviewPic> map) {

                    }
                });
                phDialog.show(getSupportFragmentManager(), "preview_dialog");

            }

            @Override
            public void checkBoxClick() {
                // A checkbox toggle changes one picture's state, so the whole selection is
                // recounted.
                calSelectPhotoNum();
            }
        });
        mBinding.rvAllBuyPhoto.setAdapter(mDownloadAdapter);
    }

    @Override
    protected void addDataObserver(PersonViewModel personViewModel) {
        personViewModel.getUserPicturePageData.observeRequest(this, new RequestObserver<GetUserPicturePageResponse>() {
            @Override
            public void onRequestResult(GetUserPicturePageResponse result) {
                if (result != null && result.isSuccess()) {
                    LogUtils.debug(TAG, "addDataObserver getUserPicturePageData success");
                    GetUserPicturePageResponse.Data data = result.getData();
                    // A non-empty page replaces the list and clears every select state, so after
                    // any reload, including one after a delete, nothing is selected.
                    if (data.getRecords().size() > 0) {
                        mDownloadList.clear();
                        mDownloadList.addAll(data.getRecords());
                        for (GetUserPicturePageResponse.MyPicList myPicList : mDownloadList) {
                            for (MyPicture myPicture : myPicList.getPictures()) {
                                myPicture.setSelectState(false);
                            }
                        }
                    } else {
                        // An empty page shows the empty layout instead of keeping old rows.
                        mDownloadAdapter.clearData();
                        mDownloadAdapter.setEmptyView(R.layout.layout_download_empty);
                    }
                    mDownloadAdapter.notifyDataSetChanged();
                    // Runs for both the filled and the empty case so the count and button
                    // clickability match what is shown.
                    calSelectPhotoNum();
                } else {
                    // A failure shows the generic load-failure text, and only when the server sent
                    // a non-empty message; a null result shows nothing.
                    if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                        EasyToastUtils.showShortToast(getString(R.string.app_load_failure_tip));
                    }
                }
            }
        });

        // 删除结果
        personViewModel.appDeleteMypicturesData.observeRequest(this, new RequestObserver<CommonResultResponse>() {
            @Override
            public void onRequestResult(CommonResultResponse result) {
                if (result != null && result.isSuccess()) {
                    EasyToastUtils.showShortToast(getString(R.string.app_person_delete_success_tip));
                    // 重新查
                    mViewModel.getUserPicturePage(Cache.getInstance().getUserId());
                } else {
                    EasyToastUtils.showShortToast(getString(R.string.app_person_delete_failed_tip));
                }
            }
        });

        // 下载完毕
        personViewModel.downloadedFileTimes.observe(this, new BaseObserver<Integer>() {
            @Override
            public void onChanged(Integer times) {
                LogUtils.error(TAG, "Times: " + times + " , mSelectPhotoList: " + mSelectPhotoList.size());
                // Worked case with 3 selected: after the first file times is 1, index 1 is checked
                // and, if downloadable, fetched 500 ms later; at times 3 the first branch matches
                // size and ends the batch before index 3 would be read.
                if (times > 0 && times == mSelectPhotoList.size()) {
                    dismissDownloadDialog();
                    // The toast is posted 100 ms after the dialog is dismissed rather than shown
                    // at once.
                    mHandler.postDelayed(() -> EasyToastUtils.showLongToast(getString(R.string.app_person_download_complete)), 100);
                    return;
                } else if (mSelectPhotoList.size() > 0 && !mSelectPhotoList.get(personViewModel.downloadedFileTimes.getValue()).isCanDownloaded()) {
                    dismissDownloadDialog();
                    mHandler.postDelayed(() -> EasyToastUtils.showLongToast(getString(R.string.app_person_download_fail)), 100);
                    return;
                }
                if (times > 0 && times < mSelectPhotoList.size()) {
                    // Downloads are chained through this observer instead of a loop, so at most
                    // one file is in flight at a time.
                    mHandler.postDelayed(() -> downloadPicture(mSelectPhotoList.get(personViewModel.downloadedFileTimes.getValue()).getPictureUrl()), 500);
                }

            }
        });


        mViewModel.getUserPicturePage(Cache.getInstance().getUserId());
        // Starting the counter at 0 with an empty selection matches none of the observer's
        // branches, so nothing is downloaded.
        personViewModel.downloadedFileTimes.setValue(0);

    }

    // 计算当前选中有几个照片
    private void calSelectPhotoNum() {
        // Rebuilt from scratch on each call rather than patched, so it never holds duplicates or
        // stale pictures.
        mSelectPhotoList.clear();
        int sum = 0;
        for (GetUserPicturePageResponse.MyPicList myPicList : mDownloadList) {
            for (MyPicture myPicture : myPicList.getPictures()) {
                if (myPicture.getSelectState()) {
                    mSelectPhotoList.add(myPicture);
                    sum++;
                }
            }
        }

        // Both buttons stop taking clicks at a count of 0; their listeners also check the list
        // size.
        mBinding.tvDelete.setClickable(sum != 0);
        mBinding.tvDownloadToPhone.setClickable(sum != 0);
        mBinding.tvDownloadToPhone.setText(getString(R.string.app_person_download_to_phone, sum));
    }

    @Override
    protected void initEvent() {
        mBinding.layoutTop.llBack.setOnClickListener((View view) -> back());

        mBinding.tvDelete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mSelectPhotoList.size() < 1) return;

                // The delete request is built only inside the confirm callback, from the selection
                // at the moment of confirming.
                CommonTipDialog commonTipDialog = new CommonTipDialog(() -> {
                    AppDeleteMypicturesRequest params = new AppDeleteMypicturesRequest();
                    StringBuilder sb = new StringBuilder();
                    for (MyPicture myPicture : mSelectPhotoList) {
                        sb.append(myPicture.getId()).append(",");
                    }
                    // Drops the trailing comma: ids 12 and 15 build "12,15," and are sent as
                    // "12,15".
                    params.setIds(sb.substring(0, sb.length() - 1));
                    mViewModel.appDeleteMypictures(params);
                });
                commonTipDialog.setTipTextId(R.string.app_person_download_delete_picture_tip);
                commonTipDialog.show(getSupportFragmentManager(), "deleteAll_Dialog");
            }
        });

        mBinding.tvDownloadToPhone.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mSelectPhotoList.size() <= 0) {
                    EasyToastUtils.showShortToast(getString(R.string.app_person_download_picture_tip));
                    return;
                }
                // Permissions are settled first; every granted path ends in writeFile.
                requestPermissions();
            }
        });

        mBinding.tvJoinMobanGroup.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // 加入团队
                ContactUsDialog joinMobanDialog = new ContactUsDialog();
                joinMobanDialog.setQrCode(R.drawable.moban_tech);
                joinMobanDialog.setQrCodeDesc(getString(R.string.app_person_join_moban_qrcode_desc));
                joinMobanDialog.show(getSupportFragmentManager(), "join_us_dialog");
            }
        });
    }

    private void requestPermissions() {
        // From API 30 all-files access is checked; when missing, the system settings screen opens
        // and the result comes back through onActivityResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                writeFile();
            } else {
                // 跳转到授权页面
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivityForResult(intent, REQUEST_CODE);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On API 23 to 29 the request is made only when neither permission is granted;
                // otherwise writeFile runs directly.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // The usage explanation is shown before the system prompt and removed by
                    // recycle once the result arrives.
                    EasyToastUtils.showPermissionEx(this, "存储权限使用说明：", "便捷将您的图片保存到本地");
                    PermissionX.init(this)
                            .permissions(REQUEST_STORAGE_PERMISSIONS)
                            .request(new RequestCallback() {
                                @Override
                                public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                    if (allGranted) {
                                        writeFile();
                                    } else {
                                        EasyToastUtils.showShortToast(R.string.app_person_download_picture_permission);
                                    }
                                    EasyToastUtils.recycle();
                                }
                            });
                } else {
                    writeFile();
                }
            } else {
                // Below API 23 storage permissions are granted at install, so the download starts
                // directly.
                writeFile();
            }
        }
    }

    private void writeFile() {
        // 开始下载
        mViewModel.downloadedFileTimes.setValue(0);
        if (!mSelectPhotoList.get(mViewModel.downloadedFileTimes.getValue()).isCanDownloaded()) {
            dismissDownloadDialog();
            mHandler.postDelayed(() -> EasyToastUtils.showLongToast(getString(R.string.app_person_download_fail)), 100);
            return;
        }
        downloadPicture(mSelectPhotoList.get(mViewModel.downloadedFileTimes.getValue()).getPictureUrl());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            // Both read and write must be granted here before the batch starts.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                writeFile();
            } else {
                EasyToastUtils.showShortToast("存储权限获取失败");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE) {
            // Only the API 30 path opens the settings screen with this code, so only that branch
            // is handled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    writeFile();
                } else {
                    EasyToastUtils.showShortToast("存储权限获取失败");
                }
            }
        }
    }

    private void downloadPicture(String url) {
        // Returning without bumping the counter ends the batch, because the next download is only
        // scheduled by a counter change.
        if (TextUtils.isEmpty(url)) {
            LogUtils.error(TAG, "downloadPicture url is empty");
            dismissDownloadDialog();
            return;
        }
        try {
            // The file name is the last path segment: "a/b/c.png" gives "c.png". split drops
            // trailing empty strings, so "a/b/" gives "b".
            String[] names = url.split("/");
            String filename = names[names.length - 1];

            if (TextUtils.isEmpty(filename)) {
                LogUtils.error(TAG, "downloadPicture fileName is empty");
                dismissDownloadDialog();
                return;
            }
            // An empty path from FileUtils stops the batch the same way an empty url does.
            String filePath = FileUtils.createDownloadFile(this, filename);
            if (TextUtils.isEmpty(filePath)) {
                LogUtils.error(TAG, "downloadPicture filePath is empty");
                dismissDownloadDialog();
                return;
            }

            // Called once per file; the flag keeps it to one visible dialog per batch.
            showDownloadDialog();
            File file = new File(filePath);
            // A fresh DownloadLiveData per file binds this download to its own target file and
            // observer.
            DownloadLiveData downloadLiveData = new DownloadLiveData(file);
            downloadLiveData.observeDownload(MyDownloadActivity.this, new DownloadObserver(MyDownloadActivity.this) {
                @Override
                public void onDownloadFile(File file) {
                    // The gallery copy is made before the counter moves, so the observer only sees
                    // finished files. The downloaded file itself is not removed here.
                    saveImageToGallery(file);
                    // Worked case: a counter of 1 becomes 2, which makes the observer check index
                    // 2 next.
                    int times = mViewModel.downloadedFileTimes.getValue() + 1;
                    mViewModel.downloadedFileTimes.setValue(times);
                }
            });
            mViewModel.downloadFile(downloadLiveData, url);
        } catch (Exception e) {
            // Only logged; the counter is not bumped, so no further file is scheduled from this
            // call.
            LogUtils.error(TAG, "downloadPicture exception: " + e.getMessage());
        }


    }

    private void saveImageToGallery(File file) {
        try (FileInputStream inputStream = new FileInputStream(file)) {
            // The whole image is decoded into a Bitmap and then re-inserted through MediaStore
            // with the file name as its title.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            // 第一个参数是ContentResolver，第二个是图片，第三个是图片的标题，第四个是图片的描述信息
            // 返回的是保存后图片的Url
            String savedImageURL = MediaStore.Images.Media.insertImage(
                    getContentResolver(),
                    bitmap,
                    file.getName(),
                    "description"
            );
            LogUtils.debug(TAG, "savedImageURL:" + savedImageURL);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private void initStatusHeight() {
        // With a 60 px status bar and dp40 at 120 px, the title bar gets 60 px top padding and a
        // height of 180 px, so its content sits below the status bar.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        mBinding.layoutTop.llRoot.setPadding(0, statusBarHeight, 0, 0);
        LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) mBinding.layoutTop.llRoot.getLayoutParams();
        llParams.height = (int) getResources().getDimension(R.dimen.dp40) + statusBarHeight;
        mBinding.layoutTop.llRoot.setLayoutParams(llParams);
    }

    /**
     * downloadPicture calls this once per file. The flag keeps the same DialogFragment from being shown
     * twice during one batch.
     */
    private void showDownloadDialog() {
        // Created lazily and reused for every later batch.
        if (mUploadDownloadDialog == null) {
            mUploadDownloadDialog = new UploadDownloadDialog();
        }
        if (!mIsDownloadDialogShowing) {
            mIsDownloadDialogShowing = true;
            mUploadDownloadDialog.show(getSupportFragmentManager(), "download_dialog");
        }
    }

    private void dismissDownloadDialog() {
        // Dismisses when either the flag or the real dialog says it is showing; the flag is
        // cleared anyway so the next batch can show it again.
        if (mIsDownloadDialogShowing || isDialogShowing(mUploadDownloadDialog)) {
            mUploadDownloadDialog.dismiss();
        }
        mIsDownloadDialogShowing = false;
    }

    private boolean isDialogShowing(DialogFragment dialogFragment) {
        // The Dialog is null until the fragment has created it, which counts as not showing.
        if (dialogFragment == null || dialogFragment.getDialog() == null) {
            return false;
        }

        return dialogFragment.getDialog().isShowing();
    }

    @Override
    public void onBackPressed() {
        // The system back button takes the same route as the title bar back button; super is not
        // called.
        back();
    }

    private void back() {
        // The main activity is opened and this one finishes, while the "person" event is posted
        // 100 ms later on the main handler.
        ARouter.getInstance().build("/app/MainActivity").navigation(this);
        mHandler.postDelayed(() -> EventBus.getDefault().post(new MessageEvent("person")), 100);
        finish();
    }
}
