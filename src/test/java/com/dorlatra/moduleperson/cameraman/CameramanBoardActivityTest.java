/*
 * Seeds an eleven-picture paid order on album 104 bought by a fresh user, then logs in as that
 * album's cameraman and checks the income board. The board should show three totals and its
 * records ten at a time, load more on demand, and open a purchase preview from a record row.
 */
package com.dorlatra.moduleperson.cameraman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlatra.commonlib.model.bean.IncomeInfoData;
import com.dorlatra.commonlib.model.net.response.CameramanTotalIncomeResponse;
import com.dorlatra.moduleperson.R;
import com.dorlatra.moduleperson.Ui;
import com.dorlatra.testing.AppTest;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class CameramanBoardActivityTest extends AppTest {

    @Test
    public void showsTheTotalsAndTheRecordsTenAtATimeWithPreview() throws Exception {
        String buyer = login("13900007108");
        // The ids are "104" plus a three-digit index, so the eleven pictures run from 104001 to
        // 104011. Ui.order prices each at 10, giving an amount of 110.
        String[] pictures = new String[11];
        for (int i = 0; i < pictures.length; i++) {
            pictures[i] = String.format("104%03d", i + 1);
        }
        // The id that order/create returns in data is marked paid on the test server so the order
        // counts as a sale.
        server().markOrderPaid(post("order/create", Ui.order(buyer, "104", 10, pictures)).get("data").getAsString());
        login("13800000001"); // the seeded cameraman whose album 104 that was

        CameramanBoardActivity board = Robolectric.buildActivity(CameramanBoardActivity.class).setup().get();
        RecyclerView totals = board.findViewById(R.id.rv_camera_board);
        RecyclerView records = board.findViewById(R.id.rv_photo_record);
        waitFor("the totals", () -> Ui.data(totals).size() == 3);
        List<CameramanTotalIncomeResponse.Data> sums = Ui.data(totals);
        assertEquals("售出照片", sums.get(1).getCountName());
        // The check uses at least 11 rather than exactly 11, because the seeded cameraman may
        // already have sales; only this order's eleven pictures are certain.
        assertTrue(Integer.parseInt(sums.get(1).getCountNum()) >= 11);
        waitFor("the first records", () -> Ui.data(records).size() == 10);
        // The newest record is expected to belong to the buyer just created.
        assertEquals("用户7108", Ui.<IncomeInfoData>data(records).get(0).getName());

        ((SmartRefreshLayout) board.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor("more records", () -> Ui.data(records).size() > 10);

        // The buy-photo icon on a record opens the preview dialog tagged buy_photo_preview_dialog.
        Ui.row(records, 0).findViewById(R.id.iv_buy_photo).performClick();
        assertTrue(Ui.dialog(board.getSupportFragmentManager(), "buy_photo_preview_dialog").isShown());
        logout();
    }
}
