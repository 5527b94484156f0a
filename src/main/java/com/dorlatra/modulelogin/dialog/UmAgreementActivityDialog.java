/*
 * Shows the same agreement reminder as a dialog-styled Activity instead of a fragment, reusing the
 * dialog_agreement_remind layout. onCreate finds the two text views and shortens the button label.
 * onStart sizes the window, builds the two links and wires the button. A link tap opens the
 * privacy or user agreement web page directly. The button posts an EventBus MessageEvent and then
 * finishes, so the result reaches subscribers rather than a caller.
 */
package com.dorlatra.modulelogin.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorlatra.commonlib.model.bean.MessageEvent;
import com.dorlatra.commonlib.ui.protocol.PrivacyWebActivity;
import com.dorlatra.commonlib.ui.protocol.UserWebActivity;
import com.dorlatra.commonlib.utils.ScreenUtils;
import com.dorlatra.modulelogin.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 以对话框样式展示的用户隐私协议提醒页面
 */
public class UmAgreementActivityDialog extends Activity {

    private static final float WIDTH_SCALE = 0.75f;
    private static final float HEIGHT_SCALE = 0.4f;
    private TextView mTvContent;
    private TextView mTvRemindBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement_remind);
        mTvContent = findViewById(R.id.tv_agreement);
        mTvRemindBtn = findViewById(R.id.tv_remind_login);

        // Only the first two characters of the agreed-and-login string are kept; the string
        // resource must be at least two characters long or substring throws.
        mTvRemindBtn.setText(getString(R.string.app_login_agreed_and_login).substring(0, 2));

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sizing, span building and the click listener are all redone on every onStart, for
        // example after returning from a web page opened by a link.
        resize();
        initAgreementText();

        mTvRemindBtn.setOnClickListener(v -> {
            // Subscribers learn of the agreement through the um_to_agree_protocol message. finish
            // is called right after posting, so this screen closes whatever the subscribers do.
            EventBus.getDefault().post(new MessageEvent("um_to_agree_protocol"));
            finish();
        });
    }

    private void resize() {
        Window win = getWindow();
        if (win != null) {
            // 75 percent of screen width by 40 percent of screen height, centered, using the same
            // numbers as the fragment dialog.
            win.setLayout((int) (ScreenUtils.getScreenWidth(UmAgreementActivityDialog.this) * WIDTH_SCALE),
                    (int) (ScreenUtils.getScreenHeight(UmAgreementActivityDialog.this) * HEIGHT_SCALE));

            WindowManager.LayoutParams params = win.getAttributes();
            params.gravity = Gravity.CENTER;
            params.windowAnimations = R.style.DialogCenterAnimation;
            win.setAttributes(params);
        }
    }

    private void initAgreementText() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(mTvContent.getText());
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // 注册用户协议超链接文本初始化
        int allLenth = mTvContent.getText().length();
        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {//继承ClickableSpan

            @Override
            public void onClick(View widget) {
                jumpAgreeWebPage(PrivacyWebActivity.class);
            }
        };
        // Same fixed ranges as the fragment version: characters 6 to 11 and the last six
        // characters, so the layout text needs at least 12 characters.
        spannableStringBuilder.setSpan(clickableSpanPrivacy
                , 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置超链接样式

        ClickableSpan clickableSpanUser = new ClickableSpan() {//继承ClickableSpan

            @Override
            public void onClick(View widget) {
                jumpAgreeWebPage(UserWebActivity.class);
            }
        };
        spannableStringBuilder.setSpan(clickableSpanUser, allLenth - 6, allLenth,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置超链接样式

        //设置选中某部分的文本颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getColor(R.color.app_login_bottom_click_agreement));//最终会调用updateDrawState方法
        spannableStringBuilder.setSpan(foregroundColorSpan, 6, 12,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置选中某部分的文

        ForegroundColorSpan userForegroundColorSpan = new ForegroundColorSpan(getColor(R.color.app_login_bottom_click_agreement));//最终会调用updateDrawState方法
        spannableStringBuilder.setSpan(userForegroundColorSpan, allLenth - 6, allLenth,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置选中某部分的文

        mTvContent.setText(spannableStringBuilder);
        // A transparent highlight, so a pressed link shows no background.
        mTvContent.setHighlightColor(Color.parseColor("#00ffffff"));
    }

    private void jumpAgreeWebPage(Class<?> cl) {
        // Starts the given class from this activity's context with no extras, so the target class
        // alone selects the page shown.
        Intent intent = new Intent(UmAgreementActivityDialog.this, cl);
        startActivity(intent);
    }

}
