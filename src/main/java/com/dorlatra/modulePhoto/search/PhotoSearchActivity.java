/*
 * Runs a search screen that shows saved search history until the user submits a query, then swaps
 * to a three-tab result pager. Submitting saves the query, shows a loading dialog and asks the
 * view model for cameramen. A successful cameraman response that follows a click chains a photo
 * search. The photo response bumps a refresh counter and closes the dialog on its first page. A
 * failure at either step closes the dialog. History lives in SharePreferenceUtils as one
 * comma-separated string and is reloaded after each change.
 */
package com.dorlatra.modulePhoto.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.commonlib.model.net.response.AppPageResponse;
import com.dorlatra.commonlib.ui.base.BaseActivity;
import com.dorlatra.commonlib.ui.base.BaseFragment;
import com.dorlatra.commonlib.ui.dialog.CommonTipDialog;
import com.dorlatra.commonlib.ui.dialog.UploadDownloadDialog;
import com.dorlatra.commonlib.utils.LogUtils;
import com.dorlatra.commonlib.utils.NoDoubleClickListener;
import com.dorlatra.commonlib.utils.ScreenUtils;
import com.dorlatra.commonlib.utils.SharePreferenceUtils;
import com.dorlatra.modulePhoto.PhotoViewModel;
import com.dorlatra.modulePhoto.R;
import com.dorlatra.modulePhoto.databinding.ActivityPhotoSearchBinding;
import com.dorlatra.modulePhoto.databinding.ItemSearchHistoryBinding;
import com.dorlatra.modulePhoto.search.adapter.SearchPageAdapter;
import com.valratix.androidb.cu.adapter.CommonQuickAdapter;
import com.valratix.androidb.mvvm.view.observer.RequestObserver;

import java.util.ArrayList;
import java.util.List;

public class PhotoSearchActivity extends BaseActivity<ActivityPhotoSearchBinding, PhotoViewModel> {
    private static final String TAG = "_PhotoSearchActivity";

    /**
     * Holds the three result pages in tab order (all, cameraman, photo), matching the titles added
     * in initTabTitle.
     */
    private ArrayList<BaseFragment> mSubFragments = new ArrayList<>();
    private ArrayList<String> mSubTitles = new ArrayList<>();
    private SearchPageAdapter mPageAdapter;

    /**
     * Replaced by a fresh list on every initData call, so the adapter built alongside it is
     * recreated too.
     */
    List<String> mHistoryDataList = new ArrayList<>();
    private CommonQuickAdapter<ItemSearchHistoryBinding, String> mHistoryAdapter;
    private UploadDownloadDialog mUploadDownloadDialog;
    /**
     * Tracks the show request locally, because the dialog's getDialog() may still be null right
     * after show(), so isDialogShowing alone could miss it.
     */
    private boolean mIsDownloadDialogShowing = false;
    /**
     * Trimmed text of the last submitted query, reused when the cameraman response chains the
     * photo search.
     */
    private String mCurSearchStr = "";
    public static final int PAGE_LIMIT = 10;
    private static final int PAGE_START = 1;
    /**
     * Set only by a submit; lets exactly one cameraman response start a photo search, and is
     * cleared on success or failure.
     */
    private boolean mClickSearch = false;
    /**
     * The first submit uses the fragments just installed; later submits reset them through
     * setNewSubFragments.
     */
    private boolean mFirstShowPage = true;

    @Override
    protected ActivityPhotoSearchBinding initViewBinding(LayoutInflater inflater) {
        return ActivityPhotoSearchBinding.inflate(inflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The screen starts in history mode, with results hidden until a search is submitted.
        mBinding.llSearchHistory.setVisibility(View.VISIBLE);
        mBinding.llResult.setVisibility(View.GONE);
        // Must run before initViewPage, which uses the mPageAdapter created here.
        initTabTitle();
        initStatusHeight();
        initViewPage();
        initData();
        mBinding.etSearch.requestFocus();
    }

    private void initData() {
        // Also called after deletions and on every text edit, so the list and its visibility
        // always reflect the stored history.
        mHistoryDataList = getSearchHistory();
        // The clear-all link shows only when at least one entry exists.
        mBinding.tvClearAllHistory.setVisibility(mHistoryDataList.size() > 0 ? View.VISIBLE : View.GONE);
        mBinding.rvSearchHistory.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvSearchHistory.setNestedScrollingEnabled(false);
        mHistoryAdapter = new CommonQuickAdapter<ItemSearchHistoryBinding, String>(mHistoryDataList) {

            @Override
            protected ItemSearchHistoryBinding initViewBinding(LayoutInflater inflater, ViewGroup parent) {
                return ItemSearchHistoryBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void convert(ItemSearchHistoryBinding binding, String data, int pos) {
                binding.tvSearchRecord.setText(data);
                binding.tvSearchRecord.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View view) {
                        // setText fires the TextWatcher, which switches back to history.
                        // performClick then runs the normal submit path and switches to results,
                        // saving the query again.
                        mBinding.etSearch.setText(data);
                        mBinding.tvSearch.performClick();
                    }
                });
                binding.llDelete.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View view) {
                        // Removes the stored entry, then rebuilds the list from storage instead of
                        // editing the adapter in place.
                        SharePreferenceUtils.deleteItemPhotoSearch(data);
                        initData();
                    }
                });
            }

            @Override
            protected void onItemClick(String item, int pos) {
                mBinding.etSearch.setText(item);
                mBinding.tvSearch.performClick();
            }
        };
        mBinding.rvSearchHistory.setAdapter(mHistoryAdapter);
    }

    private void initTabTitle() {
        mSubTitles.add(getString(R.string.app_person_search_all));
        mSubTitles.add(getString(R.string.app_person_search_cameraman));
        mSubTitles.add(getString(R.string.app_person_search_photo));
        mPageAdapter = new SearchPageAdapter(getSupportFragmentManager());
        mPageAdapter.setSubTitles(mSubTitles);
    }

    private void initViewPage() {
        mSubFragments.add(new SearchAllFragment());
        mSubFragments.add(new SearchCameramanFragment());
        mSubFragments.add(new SearchPhotoFragment());
        mPageAdapter.setSubFragments(mSubFragments);
        mBinding.vpSearchResult.setAdapter(mPageAdapter);
        // Keeps all three pages alive so switching tabs does not rebuild them.
        mBinding.vpSearchResult.setOffscreenPageLimit(3);
        mBinding.tlSearchResult.setupWithViewPager(mBinding.vpSearchResult);
    }

    /**
     * Splits the stored string on commas and skips empty pieces. For example, "a,,b" gives [a, b].
     * The size check runs before each add, so up to 21 entries can be returned.
     */
    public static List<String> getSearchHistory() {
        String history = SharePreferenceUtils.getPhotoSearch();
        String[] histories = history.split(",");
        List<String> historyList = new ArrayList<>();
        if (histories.length > 0) {
            for (int i = 0; i < histories.length; i++) {
                if (!TextUtils.isEmpty(histories[i]) && historyList.size() <= 20) {
                    historyList.add(histories[i]);
                }
            }
        }
        return historyList;
    }

    @Override
    protected void addDataObserver(PhotoViewModel viewModel) {
        viewModel.searchCameraData.observeRequest(this, new RequestObserver<AppPageResponse>() {
            @Override
            public void onRequestResult(AppPageResponse data) {
                if (data != null && data.isSuccess()) {
                    LogUtils.debug(TAG, "searchCameraData ");
                    // Publishes the cameraman records to the view model for the result pages to
                    // read.
                    viewModel.getCameraData.setValue(data.getData().getRecords());
                    // Only a user-triggered search chains the photo request, starting again from
                    // page 1.
                    if (mClickSearch) {
                        viewModel.searchPhoto(PAGE_START, PAGE_LIMIT, mCurSearchStr);
                    }
                    // Jumps to the first tab without animation on each successful cameraman
                    // response.
                    mBinding.vpSearchResult.setCurrentItem(0, false);
                    mClickSearch = false;
                } else {
                    // On failure the photo search is never started, so the dialog is closed here.
                    dismissDownloadDialog();
                    mClickSearch = false;
                }
            }
        });

        viewModel.searchPhotoData.observeRequest(this, new RequestObserver<AppPageResponse>() {
            @Override
            public void onRequestResult(AppPageResponse data) {
                if (data != null && data.isSuccess()) {
                    LogUtils.debug(TAG, "searchPhotoData ");
                    viewModel.getPhotoData.setValue(data.getData().getRecords());
                    // Unboxes the counter, which is safe only because it is seeded to 0 at the end
                    // of this method before any response can arrive.
                    int searchRefresh = mViewModel.searchRefresh.getValue();
                    searchRefresh ++;
                    mViewModel.searchRefresh.setValue(searchRefresh);
                    // The submit resets this value to PAGE_START, so only the first-page photo
                    // response closes the dialog. Responses arriving while it holds another value
                    // leave the dialog alone.
                    if (mViewModel.searchPhotoLoadTimes.getValue() == 1) {
                        dismissDownloadDialog();
                    }
                } else {
                    dismissDownloadDialog();
                }
            }
        });
        // Seeds the refresh counter so the increment in the photo observer never unboxes null.
        viewModel.searchRefresh.setValue(0);
    }

    @Override
    protected void initEvent() {
        mBinding.llBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LogUtils.debug(TAG, "beforeTextChanged : " + charSequence.toString());
                // Any edit, including programmatic setText from a history tap or the clear icon,
                // returns to history mode and reloads the list.
                if (mBinding.llSearchHistory.getVisibility() == View.GONE) {
                    mBinding.llSearchHistory.setVisibility(View.VISIBLE);
                    mBinding.llResult.setVisibility(View.GONE);
                }
                initData();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LogUtils.debug(TAG, "onTextChanged : " + charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon appears only when the trimmed text is non-empty. For example, "
                // " hides it.
                if (TextUtils.isEmpty(editable.toString().trim())) {
                    mBinding.ivSearchClearAll.setVisibility(View.GONE);
                } else {
                    mBinding.ivSearchClearAll.setVisibility(View.VISIBLE);
                }
            }
        });

        mBinding.ivSearchClearAll.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // This setText already triggers the watcher's switch to history; the check below
                // repeats it for the same end state.
                mBinding.etSearch.setText("");
                if (mBinding.llSearchHistory.getVisibility() == View.GONE) {
                    mBinding.llSearchHistory.setVisibility(View.VISIBLE);
                    mBinding.llResult.setVisibility(View.GONE);
                }
                initData();
            }
        });

        mBinding.tvClearAllHistory.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                deleteAllDialog();
            }
        });

        mBinding.tvSearch.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                mCurSearchStr = mBinding.etSearch.getText().toString().trim();
                // A blank or whitespace-only query does nothing: it saves no history, sends no
                // request and shows no dialog.
                if (TextUtils.isEmpty(mCurSearchStr)) {
                    return;
                }
                if (!mFirstShowPage) {
                    mPageAdapter.setNewSubFragments(mSubFragments);
                }
                mBinding.etSearch.clearFocus();
                // Resets the page counter so the first photo response for this query closes the
                // loading dialog.
                mViewModel.searchPhotoLoadTimes.setValue(PAGE_START);
                mViewModel.searchInput.setValue(mCurSearchStr);
                mBinding.llSearchHistory.setVisibility(View.GONE);
                mBinding.llResult.setVisibility(View.VISIBLE);
                // The query is stored before the request, so it enters history even if the search
                // fails.
                SharePreferenceUtils.setPhotoSearch(mCurSearchStr);
                // Requests up to 500 cameramen for the current user; the result arrives in the
                // searchCameraData observer.
                mViewModel.searchCameraman(PAGE_START, 500, mCurSearchStr, Cache.getInstance().getUserId());
                // The flag must be true when the cameraman response is observed, or the photo
                // search is not chained.
                mClickSearch = true;
                showDownloadDialog();
                mFirstShowPage = false;
            }
        });
    }

    private void deleteAllDialog() {
        // With no history, tapping clear-all opens no dialog.
        if (mHistoryDataList.size() > 0) {
            CommonTipDialog deleteAllHistoryDialog = new CommonTipDialog(() -> {
                // The confirm callback wipes all stored queries and rebuilds the list, which also
                // hides the clear-all link.
                SharePreferenceUtils.deleteAllPhotoSearch();
                initData();
            });
            deleteAllHistoryDialog.setTipTextId(R.string.app_photo_search_clear_history_tip);
            deleteAllHistoryDialog.show(getSupportFragmentManager(), "deleteAll_Dialog");
        }
    }

    private void showDownloadDialog() {
        // The dialog is created once and reused across searches.
        if (this.mUploadDownloadDialog == null) {
            this.mUploadDownloadDialog = new UploadDownloadDialog();
        }
        // Guards against showing the same dialog fragment twice while a search is in flight.
        if (!mIsDownloadDialogShowing) {
            mIsDownloadDialogShowing = true;
            this.mUploadDownloadDialog.show(getSupportFragmentManager(), "load_dialog");
        }
    }

    private void dismissDownloadDialog() {
        // Dismisses the dialog if a show was requested or it is visibly showing. The flag is
        // cleared either way, so the next search can show it again.
        if (mIsDownloadDialogShowing || isDialogShowing(mUploadDownloadDialog)) {
            mUploadDownloadDialog.dismiss();
        }
        mIsDownloadDialogShowing = false;
    }

    private boolean isDialogShowing(DialogFragment dialogFragment) {
        // Returns false for a dialog that was never created or not yet attached.
        if (dialogFragment == null || dialogFragment.getDialog() == null) {
            return false;
        }
        return dialogFragment.getDialog().isShowing();
    }

    private void initStatusHeight() {
        // Pads the top bar by the status bar height and grows its height by the same amount, so
        // the 40dp content sits below it. For example, a 24px status bar with dp40 at 120px gives
        // a 144px bar.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        mBinding.llTop.setPadding(0, statusBarHeight, 0, 0);
        // The cast requires the top bar's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.llTop.getLayoutParams();
        params.height = (int) getResources().getDimension(R.dimen.dp40) + statusBarHeight;
        mBinding.llTop.setLayoutParams(params);
    }

}
