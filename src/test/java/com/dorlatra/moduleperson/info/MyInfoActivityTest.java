/*
 * Logs in, opens the profile screen, and changes the nickname through the inline edit panel and
 * the sex through a bottom options dialog. It then checks that the options dialog survives
 * recreation and can be cancelled, uploads a gallery image as the avatar, and logs out. The
 * controller is kept so the activity can be recreated, and the info field is reassigned afterwards
 * because text() reads through it.
 */
package com.dorlatra.moduleperson.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.commonlib.utils.SharePreferenceUtils;
import com.dorlatra.moduleperson.PersonViewModel;
import com.dorlatra.moduleperson.R;
import com.dorlatra.moduleperson.Ui;
import com.dorlatra.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyInfoActivityTest extends AppTest {

    private MyInfoActivity info;

    private String text(int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }

    @Test
    public void changesAvatarNicknameAndSexOnTheServerThenLogsOut() throws Exception {
        login("13900007101");
        ActivityController<MyInfoActivity> controller = Robolectric.buildActivity(MyInfoActivity.class).setup();
        info = controller.get();
        waitFor("the user", () -> text(R.id.tv_name).equals("用户7101"));
        // The phone number is shown masked to its first three and last four digits.
        assertEquals("139****7101", text(R.id.tv_phone));

        // Tapping the name reveals the edit panel. Confirming saves the new name and hides the
        // panel again.
        info.findViewById(R.id.ll_name).performClick();
        assertEquals(View.VISIBLE, info.findViewById(R.id.rl_edit_name).getVisibility());
        ((EditText) info.findViewById(R.id.et_name)).setText("骑手阿七");
        info.findViewById(R.id.ll_confirm).performClick();
        waitFor("the new name", () -> text(R.id.tv_name).equals("骑手阿七"));
        assertEquals(View.GONE, info.findViewById(R.id.rl_edit_name).getVisibility());

        info.findViewById(R.id.ll_sex).performClick();
        Ui.option(info, "sex_select", "女");
        waitFor("the new sex", () -> text(R.id.tv_sex).equals("女"));
        // ll_sex is tapped a second time, so the pause lets the tap clear the 800 ms double-tap
        // window.
        Ui.pause();
        info.findViewById(R.id.ll_sex).performClick();
        Ui.idle();
        // The options are open at this point, so the dialog fragment must be restored under the
        // same tag in the new activity. Cancelling there then removes it.
        controller.recreate(); // the phone turned while the options show
        info = controller.get();
        Ui.option(info, "sex_select", "取消");
        assertNull(info.getSupportFragmentManager().findFragmentByTag("sex_select"));

        // Storage permissions are granted before the gallery option is chosen.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        info.findViewById(R.id.ll_head_photo).performClick();
        Ui.option(info, "head_photo_select", "从相册选择");
        Ui.pick(info, Ui.image(info, "me.png", false));
        // The provider is scoped to the activity, so it returns the same PersonViewModel the
        // screen uses. A portrait URL containing /files/ marks a finished upload.
        PersonViewModel model = new ViewModelProvider(info).get(PersonViewModel.class);
        waitFor("the uploaded avatar", () -> model.userData.getValue().getData().getPortrait().contains("/files/"));

        info.findViewById(R.id.tv_log_out).performClick();
        // Confirming logout clears the login state, empties the stored token and finishes the
        // screen.
        Ui.confirm(info.getSupportFragmentManager(), "logOutDialog");
        assertFalse(Cache.getInstance().isLogin());
        assertEquals("", SharePreferenceUtils.getToken());
        assertTrue(info.isFinishing());
    }
}
