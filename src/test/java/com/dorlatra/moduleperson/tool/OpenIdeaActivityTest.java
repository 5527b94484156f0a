/*
 * Tests the feedback screen under Robolectric by logging in with a mobile number, granting storage
 * access, filling the description and phone fields, and adding gallery images through the grid's
 * "+" tile. One test follows a successful submit through its toast, the upload count in the
 * activity's PersonViewModel and the activity finishing. The other checks the description and
 * phone validation messages, and checks that the grid drops the "+" tile once it holds three
 * images and brings it back when one is removed. Each test logs out at the end.
 */
package com.dorlatra.moduleperson.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import com.dorlatra.moduleperson.PersonViewModel;
import com.dorlatra.moduleperson.R;
import com.dorlatra.moduleperson.Ui;
import com.dorlatra.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpenIdeaActivityTest extends AppTest {

    private OpenIdeaActivity idea;

    private ViewGroup grid() {
        return idea.findViewById(R.id.gridLayout);
    }

    /**
     * Login and the storage grants happen before the activity is built, so the activity starts
     * already logged in and already holding both permissions.
     */
    private void open(String mobile) {
        login(mobile);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        idea = Robolectric.buildActivity(OpenIdeaActivity.class).setup().get();
    }

    /** Taps the "+" tile and picks these gallery images. */
    private void addImages(String... names) throws Exception {
        // The "+" tile is always the grid's last child, so clicking it opens the picker, which
        // Ui.pick then answers with all the images in one result.
        grid().getChildAt(grid().getChildCount() - 1).performClick();
        Uri[] images = new Uri[names.length];
        for (int i = 0; i < names.length; i++) {
            images[i] = Ui.image(idea, names[i], true);
        }
        Ui.pick(idea, images);
    }

    private void type(int id, String text) {
        ((EditText) idea.findViewById(id)).setText(text);
    }

    @Test
    public void sendsTypeDescriptionPhoneAndTwoUploadedImages() throws Exception {
        open("13900007109");
        idea.findViewById(R.id.rb_func).performClick();
        type(R.id.et_desc, "照片详情页放大后加载很慢，希望优化");
        type(R.id.et_phone, "13900007109");
        addImages("a.png", "b.png");
        assertEquals(3, grid().getChildCount()); // two images and the "+" tile
        idea.findViewById(R.id.tv_submit).performClick();
        // Each poll of waitFor advances the main looper by 100 ms, until the success toast
        // appears.
        waitFor("the feedback", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the toast comes 100 ms later
            return "提交成功，感谢您的反馈".equals(ShadowToast.getTextOfLatestToast());
        });
        // The uploads are counted in the activity's own PersonViewModel, since ViewModelProvider
        // returns the same instance for the same owner; two images give a count of 2.
        assertEquals(2, (int) new ViewModelProvider(idea).get(PersonViewModel.class).uploadFileSuccessTimes.getValue());
        // After the success toast, one more simulated second lets the activity finish itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(idea.isFinishing());
        logout();
    }

    @Test
    public void descriptionPhoneAndImageCountAreChecked() throws Exception {
        open("13900007110");
        type(R.id.et_desc, "太慢了");
        idea.findViewById(R.id.tv_submit).performClick();
        assertEquals("描述不能少于11个字", Ui.windowText());
        type(R.id.et_desc, "照片详情页放大后加载很慢，希望优化");
        type(R.id.et_phone, "1390000");
        Ui.pause();
        idea.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入正确的手机号", Ui.windowText());

        // The grid holds at most three images, so after the third is added it has no "+" tile
        // left.
        addImages("c.png", "d.png", "e.png");
        assertEquals(3, grid().getChildCount()); // three images, no "+" tile
        ((ImageView) grid().getChildAt(0).findViewById(R.id.iv_close)).performClick();
        assertEquals(3, grid().getChildCount()); // two images and the "+" tile again
        assertTrue(grid().getChildAt(2) instanceof ImageView);
        logout();
    }
}
