/*
 * Binds each OrderData into an order row with its name, formatted creation time, total price and
 * paid or unpaid state, plus an optional score-deduction section and a horizontal strip of the
 * order's pictures. Taps on delete and pay go to the ClickListener given at construction, carrying
 * the row position. Each bind builds a new anonymous picture adapter and overwrites mPhotoAdapter
 * with it, so the field only refers to the most recently bound row's adapter.
 */
package com.dorlatra.moduleperson.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorlatra.commonlib.model.bean.OrderData;
import com.dorlatra.commonlib.model.bean.OrderPicture;
import com.dorlatra.commonlib.utils.DateUtils;
import com.dorlatra.commonlib.utils.GlideUtils;
import com.dorlatra.moduleperson.R;
import com.dorlatra.moduleperson.databinding.ItemOrderBinding;
import com.dorlatra.moduleperson.databinding.ItemPhotoBinding;
import com.valratix.androidb.cu.adapter.CommonQuickAdapter;

import java.util.List;

public class OrderAdapter extends CommonQuickAdapter<ItemOrderBinding, OrderData> {
    /**
     * Used for strings, colors and the picture strip's layout manager for as long as the adapter
     * lives.
     */
    private Context mContext;
    /**
     * May be null; both tap handlers check it before calling.
     */
    private ClickListener mClickListener;
    private CommonQuickAdapter<ItemPhotoBinding, OrderPicture> mPhotoAdapter;

    public OrderAdapter(List<OrderData> pDataList, Context pContext, ClickListener pClickListener) {
        super(pDataList);
        this.mContext = pContext;
        this.mClickListener = pClickListener;
    }

    @Override
    protected ItemOrderBinding initViewBinding(LayoutInflater pLi, ViewGroup pParent) {
        return ItemOrderBinding.inflate(pLi, pParent, false);
    }

    @Override
    protected void convert(ItemOrderBinding pBinding, OrderData pData, int pPos) {
        pBinding.tvOrderName.setText(pData.getOrderName());
        // createTime is unboxed with longValue, so an order with a null creation time throws here.
        pBinding.tvOrderTime.setText(mContext.getString(R.string.app_person_order_time,
                DateUtils.parseLongTimeToStr(pData.getCreateTime().longValue(), "yyyy-MM-dd HH:mm:ss")));
        pBinding.tvOrderTotalPrice.setText(mContext.getString(R.string.app_person_order_total_price, pData.getAmount()));

        // Both branches set the label, color and pay-button visibility, so a recycled row never
        // keeps the previous order's state. Prepaid orders hide the pay button and unpaid ones
        // show it.
        if (pData.isOrderPrepaid()) {
            pBinding.tvOrderState.setText(mContext.getString(R.string.app_person_order_prepaid_order));
            pBinding.tvOrderState.setTextColor(mContext.getColor(R.color.app_person_order_prepaid));
            pBinding.tvOrderToPay.setVisibility(View.GONE);
        } else {
            pBinding.tvOrderState.setText(mContext.getString(R.string.app_person_order_unpaid));
            pBinding.tvOrderState.setTextColor(mContext.getColor(R.color.app_person_exchange_goods_price));
            pBinding.tvOrderToPay.setVisibility(View.VISIBLE);
        }

        pBinding.llScoreAmount.setVisibility(pData.isUseScore() ? View.VISIBLE : View.GONE);
        // With score use, the deduction row shows usableAmount and the real price shows
        // realAmount, each prefixed with a yuan sign. Without it, both fields fall back to the
        // full amount through the total-price format, and the deduction row stays hidden.
        if (pData.isUseScore()) {
            pBinding.tvOrderScoreAmount.setText("￥" + pData.getUsableAmount());
            pBinding.tvOrderRealPrice.setText("￥" + pData.getRealAmount());
        } else {
            pBinding.tvOrderScoreAmount.setText(mContext.getString(R.string.app_person_order_total_price, pData.getAmount()));
            pBinding.tvOrderRealPrice.setText(mContext.getString(R.string.app_person_order_total_price, pData.getAmount()));
        }

        // A fresh horizontal layout manager is attached on every bind, and nested scrolling is
        // turned off for the inner strip.
        pBinding.rvOrderPhoto.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        pBinding.rvOrderPhoto.setNestedScrollingEnabled(false);

        // pPos is captured at bind time, so the listener gets the position the row had when it was
        // last bound, not a live one.
        pBinding.tvOrderToDelete.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.itemDelete(pPos);
            }
        });

        pBinding.tvOrderToPay.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.itemToPay(pPos);
            }
        });

        // The picture adapter serves this order's pictures only. Its own pData and pPos parameters
        // shadow the outer ones.
        mPhotoAdapter = new CommonQuickAdapter<ItemPhotoBinding, OrderPicture>(pData.getPictures()) {
            @Override
            protected ItemPhotoBinding initViewBinding(LayoutInflater pLi, ViewGroup pParent) {
                return ItemPhotoBinding.inflate(pLi, pParent, false);
            }

            @Override
            protected void convert(ItemPhotoBinding pBinding, OrderPicture pData, int pPos) {
                GlideUtils.load(pBinding.ivDownloadPhoto, pData.getLogoUrl(), pBinding.ivDownloadPhoto);
            }
        };

        pBinding.rvOrderPhoto.setAdapter(mPhotoAdapter);
    }

    /**
     * Only the row position is passed back, not the OrderData, so the receiver must look the order
     * up itself.
     */
    public interface ClickListener {
        void itemDelete(int pPos);

        void itemToPay(int pPos);
    }
}
