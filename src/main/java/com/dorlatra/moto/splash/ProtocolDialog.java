/*
 * Shows a tall centered dialog that cannot be dismissed by back or an outside tap, with agreement
 * text carrying two tappable links and agree and not-agree buttons. Each choice goes to the
 * LoginClickListener set through setLoginListener. Both buttons dismiss the dialog before the
 * callback runs, so neither answer leaves it on screen. Its window takes fixed fractions of the
 * screen, reapplied at each onStart.
 */
package com.dorlatra.moto.splash;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlatra.commonlib.utils.NoDoubleClickListener;
import com.dorlatra.commonlib.utils.ScreenUtils;
import com.dorlatra.moto.R;
import com.dorlatra.moto.databinding.DialogProtocolBinding;
import com.valratix.androidb.cu.CommonDialogFragment;
import com.valratix.androidb.mvvm.viewmodel.NulViewModel;

public class ProtocolDialog extends CommonDialogFragment<DialogProtocolBinding, NulViewModel> {

    /**
     * Held per instance; set through setLoginListener.
     */
    private LoginClickListener mListener;
    /**
     * Screen fractions for the window; on a 1080x2340 screen the dialog becomes 810x1872 pixels.
     */
    private static final float WIDTH_SCALE = 0.75f;
    private static final float HEIGHT_SCALE = 0.8f;

    @Override
    protected DialogProtocolBinding initViewBinding(LayoutInflater layoutInflater , ViewGroup viewGroup) {
        return DialogProtocolBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    protected void addDataObserver(NulViewModel viewModel) {
        mBinding.tvAgree.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Dismissing first means the listener runs with the dialog already closed.
                dismiss();
                if (mListener != null) {
                    mListener.agreeAndEnter();
                }
            }
        });

        mBinding.tvNotAgree.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Not-agree also dismisses here, so cancelAgree is called with no dialog left
                // showing.
                dismiss();
                if (mListener != null) {
                    mListener.cancelAgree();
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Not cancelable, so the dialog closes only through one of its two buttons.
        setCancelable(false);
        initProtocolText();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The size is applied at every start, not once, so it holds each time the dialog shows.
        resize();
    }

    private void resize() {
        Window window = null;
        if (getDialog() != null) {
            window = getDialog().getWindow();
        }

        // With no window nothing is set; with no context the size is skipped but gravity and
        // animation still apply.
        if (window != null) {
            if (getContext() != null) {
                // The int casts truncate; 2340 * 0.8 gives 1872.
                window.setLayout((int) (ScreenUtils.getScreenWidth(getContext()) * WIDTH_SCALE),
                        (int) (ScreenUtils.getScreenHeight(getContext()) * HEIGHT_SCALE));
            }

            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.windowAnimations = R.style.DialogCenterAnimation;
            window.setAttributes(params);
        }
    }

    private void initProtocolText() {
        // The text is copied so spans can be added, then written back to the view at the end.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(mBinding.tvAgreement.getText());

        // LinkMovementMethod lets the ClickableSpans below receive taps.
        mBinding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        int len = mBinding.tvAgreement.getText().length();
        // Fixed offsets: 5 to 10 (end 11 exclusive) for the user protocol link and 12 to 17 for
        // the privacy link; the text must be at least 18 characters or setSpan throws
        // IndexOutOfBoundsException, and changing the text means moving these.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (mListener != null) {
                    mListener.userProtocolClick();
                }
            }
        }, 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (mListener != null) {
                    mListener.privacyProtocolClick();
                }
            }
        }, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The link ranges get the agreement color so they read as tappable.
        spannableString.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.app_login_bottom_click_agreement)), 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.app_login_bottom_click_agreement)), 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mBinding.tvAgreement.setText(spannableString);
        // A fully transparent highlight keeps a tapped link from showing a colored box.
        mBinding.tvAgreement.setHighlightColor(Color.parseColor("#00ffffff"));
    }

    public interface LoginClickListener {
        void agreeAndEnter();

        void cancelAgree();

        void userProtocolClick();

        void privacyProtocolClick();
    }

    /**
     * Replaces any earlier listener; with null, the buttons still dismiss but nothing is notified.
     */
    public void setLoginListener(LoginClickListener listener) {
        mListener = listener;
    }

}
