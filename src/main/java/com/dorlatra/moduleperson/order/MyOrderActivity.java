/*
 * Hosts the order screens as three tabs, all, unpaid and prepaid, in a ViewPager linked to a tab
 * strip, with a back button that closes the activity. The activity requests nothing itself.
 * AllOrdersFragment requests the orders, and the other tabs fill from what it sets on the
 * PersonViewModel.
 */
package com.dorlatra.moduleperson.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorlatra.commonlib.ui.base.BaseActivity;
import com.dorlatra.commonlib.ui.base.BaseFragment;
import com.dorlatra.commonlib.utils.ScreenUtils;
import com.dorlatra.moduleperson.PersonViewModel;
import com.dorlatra.moduleperson.R;
import com.dorlatra.moduleperson.databinding.ActivityMyOrderBinding;
import com.dorlatra.moduleperson.order.adapter.OrderPageAdapter;

import java.util.ArrayList;

/**
 * @Description: 我的订单
 */
@Route(path = "/person/MyOrderActivity")
public class MyOrderActivity extends BaseActivity<ActivityMyOrderBinding, PersonViewModel> {

    private ArrayList<BaseFragment> mSubFragments = new ArrayList<>();
    private ArrayList<String> mSubTitles = new ArrayList<>();

    @Override
    protected ActivityMyOrderBinding initViewBinding(LayoutInflater inflater) {
        return ActivityMyOrderBinding.inflate(inflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initStatusHeight();
        initViewPage();
    }

    @Override
    protected void addDataObserver(PersonViewModel viewModel) {
    }

    @Override
    protected void initEvent() {
        mBinding.layoutTop.ivBack.setOnClickListener(v -> finish());
    }

    private void initViewPage() {
        mBinding.layoutTop.tvTitle.setText(getString(R.string.app_person_my_order));
        //创建模块
        mSubFragments.add(new AllOrdersFragment());
        mSubFragments.add(new UnpaidFragment());
        mSubFragments.add(new PrepaidFragment());
        //创建模块名称
        mSubTitles.add(getString(R.string.app_person_order_all_order));
        mSubTitles.add(getString(R.string.app_person_order_unpaid_order));
        mSubTitles.add(getString(R.string.app_person_order_prepaid_order));
        //初始化适配器
        OrderPageAdapter adapter = new OrderPageAdapter(getSupportFragmentManager());
        adapter.setSubFragments(mSubFragments, mSubTitles);
        mBinding.vpOrder.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every tab created, so the unpaid and prepaid tabs
        // can receive the lists AllOrdersFragment forwards even before they are shown.
        mBinding.vpOrder.setOffscreenPageLimit(3);
        mBinding.tlOrder.setupWithViewPager(mBinding.vpOrder);
    }

    /**
     * 初始化顶部状态栏布局高度
     */
    private void initStatusHeight() {
        int statusHeight = ScreenUtils.getStatusBarHeight(this);
        mBinding.layoutTop.llRoot.setPadding(0, statusHeight, 0, 0);
        LinearLayout.LayoutParams paramTop = (LinearLayout.LayoutParams) mBinding.layoutTop.llRoot.getLayoutParams();
        // As in the invite page, the bar height is R.dimen.dp40 in pixels plus the status bar
        // height, and that same status height becomes the top padding.
        paramTop.height = (int) getResources().getDimension(R.dimen.dp40) + statusHeight;
        mBinding.layoutTop.llRoot.setLayoutParams(paramTop);
    }

}
