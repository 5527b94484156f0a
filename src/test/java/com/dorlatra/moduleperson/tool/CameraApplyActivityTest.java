/*
 * Fills in the cameraman application form step by step. Each empty or invalid field is expected to
 * produce its own toast in a fixed order: front card, back card, nickname, real name length, id
 * number, phone, agreement. Both card images are uploaded through the gallery picker, and a final
 * submit leads to a non-cancelable success dialog whose close button finishes the screen.
 */
package com.dorlatra.moduleperson.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.dorlatra.moduleperson.R;
import com.dorlatra.moduleperson.Ui;
import com.dorlatra.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraApplyActivityTest extends AppTest {

    private CameraApplyActivity apply;

    private void type(int id, String text) {
        ((EditText) apply.findViewById(id)).setText(text);
    }

    /** Taps submit and returns the toast it gives. */
    private String submit() throws InterruptedException {
        Ui.pause();
        apply.findViewById(R.id.tv_submit).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Taps the card image, chooses the gallery option, answers the picker with a new PNG, and
     * waits until the image view has a drawable.
     */
    private void upload(int card, String file) throws Exception {
        apply.findViewById(card).performClick();
        Ui.option(apply, "idcard_photo_select", "从相册选择");
        Ui.pick(apply, Ui.image(apply, file, false));
        waitFor("the uploaded card", () -> ((ImageView) apply.findViewById(card)).getDrawable() != null);
    }

    @Test
    public void uploadsBothCardsChecksTheFormSubmitsAndShowsTheQrCode() throws Exception {
        login("13900007107");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        apply = Robolectric.buildActivity(CameraApplyActivity.class).setup().get();
        assertEquals("请上传身份证人像面", submit());
        upload(R.id.iv_id_card_front, "front.png");
        assertEquals("请上传身份证国徽面", submit());
        upload(R.id.iv_id_card_back, "back.png");
        assertEquals("请输入昵称", submit());
        type(R.id.et_nick_name, "阿七");
        type(R.id.et_real_name, "王");
        // A one-character real name is refused; at least two characters are required.
        assertEquals("真实姓名至少2个字", submit());
        type(R.id.et_real_name, "王小七");
        // The two id numbers differ only in their last character: the first is refused and the
        // second passes.
        type(R.id.et_id_number, "110105194912310021");
        assertEquals("身份证号不正确", submit());
        type(R.id.et_id_number, "11010519491231002X");
        type(R.id.et_phone_number, "12345678901");
        // 12345678901 is refused as a phone number.
        assertEquals("请输入正确的手机号", submit());
        type(R.id.et_phone_number, "13900007107");
        type(R.id.et_wechat_number, "wx7107");
        type(R.id.et_shoot_area, "北京妙峰山");
        assertEquals("请先阅读并同意摄影师协议", submit());

        ((CheckBox) apply.findViewById(R.id.cb_camera_agree)).setChecked(true);
        // The toast returned by this submit is ignored; success arrives asynchronously and is
        // awaited below.
        submit();
        waitFor("the submission", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        DialogFragment qr = (DialogFragment) apply.getSupportFragmentManager().findFragmentByTag("apply_success_dialog");
        // The success dialog cannot be cancelled, so its visible close icon is the way out, and
        // tapping it finishes the screen.
        assertFalse(qr.isCancelable());
        View close = Ui.dialog(apply.getSupportFragmentManager(), "apply_success_dialog").findViewById(R.id.iv_close);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(apply.isFinishing());
        logout();
    }
}
