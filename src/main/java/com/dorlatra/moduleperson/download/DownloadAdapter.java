/*
 * Binds a list of order rows. Each row shows its creation time, photo name and cameraman, plus a
 * nested horizontal list of that order's pictures. Each picture cell loads a square thumbnail and
 * marks the picture as not downloadable if loading fails. It shows a checkbox bound to the
 * picture's select state. Tapping the checkbox area flips that state in the shared list, refreshes
 * the picture list and notifies the optional PhotoClickListener. Tapping a picture forwards the
 * row's whole picture list and the index to the same listener.
 */
package com.dorlatra.moduleperson.download;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dorlatra.commonlib.model.bean.MyPicture;
import com.dorlatra.commonlib.model.net.response.GetUserPicturePageResponse;
import com.dorlatra.commonlib.utils.GlideUtils;
import com.dorlatra.moduleperson.databinding.ItemDownloadBinding;
import com.dorlatra.moduleperson.databinding.ItemPhotoBinding;
import com.valratix.androidb.cu.adapter.CommonQuickAdapter;

import java.util.List;

public class DownloadAdapter extends CommonQuickAdapter<ItemDownloadBinding, GetUserPicturePageResponse.MyPicList> {

    /**
     * The same list handed to the superclass, kept so the click handler can reach a picture by its
     * outer row index.
     */
    private List<GetUserPicturePageResponse.MyPicList> mDownloadList;
    private Context mContext;
    /**
     * Replaced on every convert call, so it only refers to the picture adapter of the most
     * recently bound row.
     */
    private CommonQuickAdapter<ItemPhotoBinding, MyPicture> mPhotoAdapter;
    private PhotoClickListener mPhotoClickListener;

    public DownloadAdapter(List<GetUserPicturePageResponse.MyPicList> data, Context context,
                           PhotoClickListener photoClickListener) {
        super(data);
        this.mDownloadList = data;
        this.mContext = context;
        this.mPhotoClickListener = photoClickListener;
    }

    @Override
    protected ItemDownloadBinding initViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemDownloadBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void convert(ItemDownloadBinding binding, GetUserPicturePageResponse.MyPicList myPicListData, int position) {
        binding.tvOrderTime.setText(myPicListData.getCreateTime());
        binding.tvOrderPhotoPlace.setText(myPicListData.getPhotoName());
        // A TextView set to marquee ellipsizing only scrolls while selected.
        binding.tvOrderPhotoPlace.setSelected(true);
        binding.tvOrderPhotoCameraman.setText(myPicListData.getCameramanName());

        binding.rvPhoto.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Keeps the inner horizontal list out of nested scrolling with the outer scrolling parent.
        binding.rvPhoto.setNestedScrollingEnabled(false);
        // A fresh picture adapter is built on each bind over this row's pictures, so it reads and
        // writes the same MyPicture objects the outer list holds.
        mPhotoAdapter = new CommonQuickAdapter<ItemPhotoBinding, MyPicture>(myPicListData.getPictures()) {
            @Override
            protected ItemPhotoBinding initViewBinding(LayoutInflater inflater, ViewGroup parent) {
                return ItemPhotoBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void convert(ItemPhotoBinding binding, MyPicture data, int pictureIndex) {
                binding.llLoginAgree.setVisibility(View.VISIBLE);
                // Returning false leaves Glide's default failure and success handling in place.
                // The failure callback only records that this picture can't be downloaded.
                GlideUtils.loadSquare(binding.ivDownloadPhoto, data.getLogoUrl(), binding.ivDownloadPhoto, new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        data.setCanDownloaded(false);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                });
                // Set on every bind, so a recycled cell shows the stored state and not the state
                // of a previous picture.
                binding.cbLoginAgree.setChecked(data.getSelectState());
                binding.llLoginAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position and pictureIndex are captured at bind time. For example, row 2,
                        // picture 0 with select state false becomes true. notifyDataSetChanged
                        // resolves to the nearest enclosing adapter, the picture adapter, which
                        // redraws the checkboxes.
                        mDownloadList.get(position).getPictures().get(pictureIndex).setSelectState(!data.getSelectState());
                        notifyDataSetChanged();

                        // The listener is optional; when it is null, the toggle still happens but
                        // no callback runs.
                        if (mPhotoClickListener != null) {
                            mPhotoClickListener.checkBoxClick();
                        }
                    }
                });
            }

            @Override
            protected void onItemClick(MyPicture data, int position) {
                if (mPhotoClickListener != null) {
                    mPhotoClickListener.itemClick(myPicListData.getPictures(), position);
                }
            }
        };
        binding.rvPhoto.setAdapter(mPhotoAdapter);
    }

    /**
     * Callbacks for the host: checkBoxClick runs after a selection toggle, and itemClick receives
     * a row's pictures and the tapped index.
     */
    public interface PhotoClickListener {
        void checkBoxClick();

        void itemClick(List<MyPicture> data, int position);
    }
}
