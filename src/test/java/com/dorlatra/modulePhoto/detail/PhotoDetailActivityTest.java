/*
 * Opens the album detail screen the way list screens do, through an ARouter route from a bare host
 * activity. It then checks the cameraman card, the hour tabs, the photo grid and the running count
 * and price of picked photos. Photos are picked through each photo's select area, through the
 * preview dialog's check boxes, and across hour tabs. Further tests cover the same-day album
 * pop-up, sharing, following, back navigation and the buy path behind the login gate. Most steps
 * move the main-looper clock with settle or await so that posted work and layout finish before
 * views are read.
 */
package com.dorlatra.modulePhoto.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.commonlib.model.bean.PictureData;
import com.dorlatra.commonlib.utils.SharePreferenceUtils;
import com.dorlatra.modulePhoto.PhotoViewModel;
import com.dorlatra.modulePhoto.R;
import com.dorlatra.modulepay.ConfirmOrderActivity;
import com.dorlatra.modulelogin.OneKeyLoginActivity;
import com.dorlatra.testing.AppTest;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

public class PhotoDetailActivityTest extends AppTest {

    /**
     * Set by open, and every helper reads views through it, so open must run before them.
     */
    private PhotoDetailActivity detail;

    private static void settle() {
        // Advancing the paused main looper by 50 ms runs posted tasks and pending layout passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** waitFor with the clock moving, so that layout passes run too. */
    private static void await(String what, BooleanSupplier cond) {
        waitFor(what, () -> {
            settle();
            return cond.getAsBoolean();
        });
    }

    /** Opens album 101 (26 photos, 10 yuan each, hours 7-9, by 老K) by its route as the lists do. */
    private void open(String origin) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ARouter.getInstance().build("/photo/PhotoDetailActivity").withString("photo_id", "101")
                .withString("photo_type", "1").withString("origin", origin).navigation(host);
        // The intent the router tried to start is replayed into a real PhotoDetailActivity, so its
        // extras reach the screen exactly as routed.
        detail = Robolectric.buildActivity(PhotoDetailActivity.class, waitForStart(host)).setup().get();
        // 26 is the album's full photo count, so the list is complete before the test goes on.
        await("the photos", () -> photos().getAdapter().getItemCount() == 26);
    }

    private RecyclerView photos() {
        return detail.findViewById(R.id.rv_time_photo);
    }

    private View item(int list, int position) {
        // Only positions already laid out have a view holder; for any other position the lookup
        // returns null and this call throws.
        return ((RecyclerView) detail.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private void tap(int position) {
        // Picking is toggled by the select area; tapping the row itself opens the preview instead,
        // as the first test shows.
        item(R.id.rv_time_photo, position).findViewById(R.id.ll_select).performClick();
        settle();
    }

    private String text(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private String selection() {
        // Joins the count label and the total price label with one space, so two photos at 10 read
        // as the count text, a space, then 20.
        return text(R.id.tv_select_photo_num) + " " + text(R.id.tv_select_total_price);
    }

    @Test
    public void showsCardHourTabsAndPhotosAndTotalsWhatIsPickedInGridOrPreview() {
        logout();
        open("1");
        assertEquals("老K", text(R.id.tv_camearaman_name));
        assertEquals("关注", text(R.id.tv_focus_state));
        assertEquals("妙峰山摩托晨骑 06-08", text(R.id.tv_title));
        StringBuilder tabs = new StringBuilder();
        // Reads the first four tab labels: the all tab, then one tab per hour.
        for (int i = 0; i < 4; i++) {
            tabs.append(((TextView) item(R.id.rv_time_tab, i).findViewById(R.id.tv_choose_icon_tab)).getText()).append(' ');
        }
        assertEquals("全部 07:00 08:00 09:00 ", tabs.toString());
        assertEquals("已选0张 0", selection());

        tap(0);
        tap(1);
        // Two photos at 10 each make a total of 20.
        assertEquals("已选2张 20", selection());
        // Tapping the third photo outside its select area opens the preview dialog on it.
        item(R.id.rv_time_photo, 2).performClick();
        settle();
        // Each of the preview's dots holds a check box; checking the third one picks the third
        // photo, raising the count to 3 and the total to 30.
        Dialog preview = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("preview_dialog")).requireDialog();
        ((ViewGroup) preview.findViewById(com.dorlatra.commonlib.R.id.ll_dots)).getChildAt(2)
                .findViewById(com.dorlatra.commonlib.R.id.cb_photo_sel).performClick();
        assertEquals("已选3张 30", selection());
    }

    @Test
    public void aPhotoPickedOnTwoTabsCountsOnceAndAnHourTabStopsAtItsLastPage() {
        logout();
        open("1");
        tap(0);
        // Switching to the first hour tab loads only that hour's nine photos.
        item(R.id.rv_time_tab, 1).performClick();
        await("the 07:00 photos", () -> photos().getAdapter().getItemCount() == 9);
        // Photo 0 here is the one already picked under the all tab, so picking it again still
        // counts one photo at 10, and the next tap unpicks it everywhere.
        tap(0);
        assertEquals("已选1张 10", selection());
        tap(0);
        assertEquals("已选0张 0", selection());

        SmartRefreshLayout refresh = detail.findViewById(R.id.refreshLayout);
        // The hour tab's next page comes back empty, so once it settles a further autoLoadMore
        // returns false.
        assertTrue(refresh.autoLoadMore());
        await("the empty second page", () -> refresh.getState() == RefreshState.None);
        assertFalse(refresh.autoLoadMore());

        item(R.id.rv_time_tab, 0).performClick();
        settle();
        // The all tab shows the full 26 photos again, and the photo unpicked on the hour tab is
        // unchecked here as well.
        assertEquals(26, photos().getAdapter().getItemCount());
        assertFalse(((android.widget.CheckBox) item(R.id.rv_time_photo, 0).findViewById(R.id.cb_select)).isChecked());

        // back to 全部 before the 08:00 photos arrive: they are not shown under 全部
        PhotoViewModel model = new ViewModelProvider(detail).get(PhotoViewModel.class);
        // Keeps the current page value so that the wait below can tell, by reference, when a new
        // answer has been posted.
        Object before = model.picturePageData.getValue();
        item(R.id.rv_time_tab, 2).performClick();
        RecyclerView tabs = detail.findViewById(R.id.rv_time_tab);
        // Measuring and laying out the tab list by hand gives current view holders after the click
        // without idling the looper, so the all tab is tapped before the hour tab's answer can be
        // delivered.
        tabs.measure(View.MeasureSpec.makeMeasureSpec(tabs.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(tabs.getHeight(), View.MeasureSpec.EXACTLY));
        tabs.layout(tabs.getLeft(), tabs.getTop(), tabs.getRight(), tabs.getBottom());
        item(R.id.rv_time_tab, 0).performClick();
        // The late answer for the hour tab has landed, yet the list still holds all 26 photos, so
        // a reply for a tab that is no longer selected is not shown.
        await("the 08:00 answer", () -> model.picturePageData.getValue() != before);
        assertEquals(26, photos().getAdapter().getItemCount());
    }

    @Test
    public void sameDayAlbumsOpenAfterConfirmShareFindsNoAppFollowNeedsLoginAndBackGoesHome() throws InterruptedException {
        logout();
        SharePreferenceUtils.setCurSelectCity("北京"); // same-day albums are looked up in the selected city
        open("0");
        // The same-day list has to be loaded before the pop-up is opened.
        waitFor("the same-day albums", () -> new ViewModelProvider(detail).get(PhotoViewModel.class).sameDayLoadPhotoData.getValue() != null);
        detail.findViewById(R.id.rl_road_other_album).performClick();
        PopupWindow same = shadowOf(app()).getLatestPopupWindow();
        // The mask behind the pop-up is visible while the pop-up shows.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_time_photo_mask).getVisibility());
        RecyclerView albums = same.getContentView().findViewById(R.id.rv_same_day_album);
        settle();
        // Two same-day albums are listed, and the second one is chosen.
        assertEquals(2, albums.getAdapter().getItemCount());
        albums.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        // The confirm dialog is found by its tag; confirming starts the detail screen for the
        // other album's id and closes both the pop-up and its mask.
        Dialog confirm = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("jumpOtherDialog")).requireDialog();
        assertEquals("是否加载阿杰_妙峰山摩托晨骑二 06-08？",
                ((TextView) confirm.findViewById(com.dorlatra.commonlib.R.id.tv_tip_center)).getText().toString());
        confirm.findViewById(com.dorlatra.commonlib.R.id.tv_confirm).performClick();
        assertEquals("121", waitForStart(detail).getStringExtra("photo_id"));
        assertFalse(same.isShowing());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_time_photo_mask).getVisibility());

        detail.findViewById(R.id.ll_change).performClick();
        // Chooses the first share target in the list; the test environment has no app installed to
        // take the share, so the screen shows its share error toast.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        settle();
        assertEquals(detail.getString(com.dorlatra.commonlib.R.string.app_share_error_tip_weixin), ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.rl_focus).performClick();
        // A guest who taps follow is sent to the login screen first.
        assertTrue(waitForStart(detail).getComponent().getClassName().endsWith("OneKeyLoginActivity"));
        login("13900006601");
        Thread.sleep(850); // NoDoubleClickListener drops taps on one view within 800 ms of wall time
        detail.findViewById(R.id.rl_focus).performClick();
        // After login, the same control turns follow on and then off, and the state label confirms
        // each change.
        await("followed", () -> text(R.id.tv_focus_state).equals("已关注"));
        Thread.sleep(850);
        detail.findViewById(R.id.rl_focus).performClick();
        await("unfollowed", () -> text(R.id.tv_focus_state).equals("关注"));

        // Back starts the main screen and then finishes this one.
        detail.onBackPressed();
        Intent main = waitForStart(detail);
        assertTrue(main.getComponent().getClassName().endsWith("MainActivity"));
        await("closing", detail::isFinishing);
        // Ends logged out, the state the other tests start from.
        logout();
    }

    @Test
    public void buyNeedsPhotosThenLoginAndCarriesThePickedPhotosToConfirm() throws InterruptedException {
        logout();
        open("1");
        detail.findViewById(R.id.tv_to_buy_photo).performClick();
        // With nothing picked, the buy button only shows a toast.
        assertEquals("请先选择您所需要的购买的照片", ShadowToast.getTextOfLatestToast());
        tap(0);
        tap(2);
        Thread.sleep(850); // NoDoubleClickListener drops taps on one view within 800 ms of wall time
        detail.findViewById(R.id.tv_to_buy_photo).performClick();
        // a guest is stopped by the login gate (ARouter starts the login screen on its first context)
        waitFor("the login gate", () -> ShadowLog.getLogsForTag("_LoginNavigationCallback").stream()
                .anyMatch(log -> log.msg.equals("onInterrupt path：/pay/ConfirmOrderActivity")));
        waitForRouterStart(OneKeyLoginActivity.class);
        // login returns the new user's id, which the order info is checked against below.
        String userId = login("13900006602");
        Thread.sleep(850);
        detail.findViewById(R.id.tv_to_buy_photo).performClick();
        Intent confirm = waitForStart(detail);
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<PictureData> picked = (List<PictureData>) confirm.getSerializableExtra(ConfirmOrderActivity.CONFIRMORDER_PHOTO_LIST);
        // Both picked photos travel to the confirm screen as a serialized list extra.
        assertEquals(2, picked.size());
        // The order info cached for the confirm screen is serialized with Gson, and everything
        // from the status field on is cut off, leaving the album id, the cameraman id and the
        // logged-in user's id to compare.
        assertEquals("{\"photoId\":\"101\",\"cameramanId\":\"c1\",\"userId\":\"" + userId + "\"",
                new Gson().toJson(Cache.getInstance().getOrderCreateInfo()).replaceAll(",\"status.*", ""));
        logout();
    }
}
