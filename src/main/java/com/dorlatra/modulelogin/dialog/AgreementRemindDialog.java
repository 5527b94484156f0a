/*
 * Shows a centered, cancelable agreement reminder. Its body text gets two tappable regions, and
 * its button asks the user to agree and log in. The caller sets the texts and the listener before
 * the view is created. onViewCreated reads the texts once: it either shows a given content string
 * as plain text or turns the layout's own text into links. onStart then sizes and centers the
 * window. Every tap goes to the one LoginClickListener, so the dialog takes no agreement action
 * itself.
 */
package com.dorlatra.modulelogin.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dorlatra.commonlib.utils.NoDoubleClickListener;
import com.dorlatra.commonlib.utils.ScreenUtils;
import com.dorlatra.modulelogin.R;
import com.dorlatra.modulelogin.databinding.DialogAgreementRemindBinding;
import com.valratix.androidb.cu.CommonDialogFragment;
import com.valratix.androidb.mvvm.viewmodel.NulViewModel;

/**
 * Centered agreement reminder. Taps on either link or on the button go to the set listener, and
 * nothing is called while that listener is null.
 */
public class AgreementRemindDialog extends CommonDialogFragment<DialogAgreementRemindBinding, NulViewModel> {
    /**
     * Fractions of screen width and height used by resize; on a 1080 by 2400 screen the window
     * becomes 810 by 960 pixels.
     */
    private static final float WIDTH_SCALE = 0.75f;
    private static final float HEIGHT_SCALE = 0.4f;
    /**
     * Held by this instance only, so it is released together with the dialog.
     */
    private LoginClickListener mListener;
    /**
     * Both texts are read only in onViewCreated, so setting them after the view exists does not
     * change the shown dialog.
     */
    private String mContentText;
    private String mBtnText;

    @Override
    protected DialogAgreementRemindBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogAgreementRemindBinding.inflate(inflater, container, false);
    }

    @Override
    protected void addDataObserver(NulViewModel viewModel) {

        // The button only reports to the listener; nothing here dismisses the dialog, so closing
        // it is up to the listener's code.
        mBinding.tvRemindLogin.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mListener!=null){
                    mListener.agreeAndLogin();
                }
            }
        });

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelable(true);

        // A null or empty content text keeps the layout text and adds the links. A custom text is
        // shown without any link or color spans, so privacyAgreeClick and userAgreeClick can then
        // never fire.
        if (TextUtils.isEmpty(mContentText)){
            initAgreementText();
        }else {
            mBinding.tvAgreement.setText(mContentText);
        }

        if (!TextUtils.isEmpty(mBtnText)){
            mBinding.tvRemindLogin.setText(mBtnText);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so size, centering and animation are reapplied each time the dialog
        // becomes visible.
        resize();
    }

    public void setContentText(String contentText) {
        mContentText = contentText;
    }

    public void setBtnText(String btnText) {
        mBtnText = btnText;
    }

    private void resize(){
        Window win = getDialog() != null ? getDialog().getWindow() : null;
        if (win != null){
            // Without a context the size is left unchanged, but gravity and animation are still
            // applied.
            if (getContext() != null) {
                win.setLayout((int)(ScreenUtils.getScreenWidth(getContext()) * WIDTH_SCALE),
                        (int)(ScreenUtils.getScreenHeight(getContext()) * HEIGHT_SCALE));
            }

            WindowManager.LayoutParams params = win.getAttributes();
            params.gravity = Gravity.CENTER;
            params.windowAnimations = R.style.DialogCenterAnimation;
            win.setAttributes(params);
        }
    }

    private void initAgreementText() {

        // The builder copies the current text so spans can be attached; LinkMovementMethod is what
        // lets a tap inside a ClickableSpan reach its onClick.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(mBinding.tvAgreement.getText());
        mBinding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // 注册用户协议超链接文本初始化
        int allLenth = mBinding.tvAgreement.getText().length();
        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {//继承ClickableSpan

            @Override
            public void onClick(View widget) {
                if (mListener != null) {
                    mListener.privacyAgreeClick();
                }
            }
        };
        // Fixed offsets: characters 6 through 11 become the privacy link, and the last six
        // characters become the user agreement link, so a 30-character text links 24 through 29.
        // The layout text must be at least 12 characters long for these ranges to be valid.
        spannableStringBuilder.setSpan(clickableSpanPrivacy
                , 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置超链接样式

        ClickableSpan clickableSpanUser = new ClickableSpan() {//继承ClickableSpan

            @Override
            public void onClick(View widget) {
                if (mListener != null) {
                    mListener.userAgreeClick();
                }
            }
        };
        spannableStringBuilder.setSpan(clickableSpanUser, allLenth - 6, allLenth,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置超链接样式

        //设置选中某部分的文本颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getContext().getColor(R.color.app_login_bottom_click_agreement));//最终会调用updateDrawState方法
        // The same two ranges also get the agreement color, so both links show in that color.
        spannableStringBuilder.setSpan(foregroundColorSpan, 6, 12,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置选中某部分的文

        ForegroundColorSpan userForegroundColorSpan = new ForegroundColorSpan(getContext().getColor(R.color.app_login_bottom_click_agreement));//最终会调用updateDrawState方法
        spannableStringBuilder.setSpan(userForegroundColorSpan, allLenth - 6, allLenth,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置选中某部分的文

        mBinding.tvAgreement.setText(spannableStringBuilder);
        // A fully transparent highlight hides the background that LinkMovementMethod would draw
        // over a pressed link.
        mBinding.tvAgreement.setHighlightColor(Color.parseColor("#00ffffff"));
    }

    /**
     * Kept in a plain field and checked for null at every use, so taps made before this is called
     * are ignored.
     */
    public void setLoginListener(LoginClickListener listener){
        mListener = listener;
    }

    public interface LoginClickListener {

        void privacyAgreeClick();

        void userAgreeClick();

        void agreeAndLogin();
    }
}
