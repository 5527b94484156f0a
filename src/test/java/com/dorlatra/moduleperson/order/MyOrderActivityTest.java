/*
 * Covers the order screen's three tabs: all orders, unpaid and paid, each a RecyclerView read
 * through its adapter data. The first test creates three orders and pays the middle one. It checks
 * the newest-first merge, a repeat payment that opens the mini program, a refused payment for an
 * order paid meanwhile, and a deletion. The second test checks that a deletion started before a
 * refresh removes the order that was tapped, and that an empty refresh clears the unpaid tab.
 */
package com.dorlatra.moduleperson.order;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlatra.commonlib.model.bean.OrderData;
import com.dorlatra.moduleperson.PersonViewModel;
import com.dorlatra.moduleperson.R;
import com.dorlatra.moduleperson.Ui;
import com.dorlatra.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

public class MyOrderActivityTest extends AppTest {

    private MyOrderActivity orders;

    private RecyclerView list(int id) {
        return orders.findViewById(id);
    }

    /**
     * Returns the order ids in the order the list shows them.
     */
    private List<String> ids(int list) {
        return Ui.<OrderData>data(list(list)).stream().map(OrderData::getOrderId).collect(Collectors.toList());
    }

    /**
     * Creates an unpaid order for one picture of album 101 at price 10 and returns the id from the
     * response's data.
     */
    private String order(String userId, String picture) throws InterruptedException {
        Thread.sleep(5); // distinct creation times
        return post("order/create", Ui.order(userId, "101", 10, picture)).get("data").getAsString();
    }

    /**
     * Collects the paths logged for the WeChat mini program. substring(11) drops the 11-character
     * "openWXPay: " prefix.
     */
    private List<String> miniProgramPaths() {
        return ShadowLog.getLogs().stream().filter(log -> log.msg.startsWith("openWXPay: "))
                .map(log -> log.msg.substring(11)).collect(Collectors.toList());
    }

    @Test
    public void mergesUnpaidAndPaidNewestFirstPaysAnUnpaidOneAgainAndDeletesOne() throws Exception {
        String userId = login("13900007105");
        String first = order(userId, "101010");
        String paid = order(userId, "101011");
        String last = order(userId, "101012");
        server().markOrderPaid(paid);
        orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        waitFor("all orders", () -> Ui.data(list(R.id.rv_all_order)).size() == 3);
        // All orders are merged newest first as last, paid, first. The unpaid tab keeps last and
        // first, and the paid tab holds only the paid one.
        assertEquals(List.of(last, paid, first), ids(R.id.rv_all_order));
        assertEquals(List.of(last, first), ids(R.id.rv_unpaid_order));
        assertEquals(List.of(paid), ids(R.id.rv_prepaid_order));
        View paidRow = Ui.row(list(R.id.rv_all_order), 1);
        assertEquals("已支付", ((TextView) paidRow.findViewById(R.id.tv_order_state)).getText().toString());
        // A paid row shows its paid state and hides the pay button.
        assertEquals(View.GONE, paidRow.findViewById(R.id.tv_order_to_pay).getVisibility());

        // Row 1 of the unpaid tab is the oldest order, first, so the mini program path must carry
        // first's id.
        Ui.row(list(R.id.rv_unpaid_order), 1).findViewById(R.id.tv_order_to_pay).performClick();
        waitFor("the mini program", () -> !miniProgramPaths().isEmpty());
        assertEquals(List.of("pages/main/iosAppPay/iosAppPay?orderId=" + first), miniProgramPaths());

        server().markOrderPaid(last); // paid meanwhile: the check refuses it
        Ui.row(list(R.id.rv_all_order), 0).findViewById(R.id.tv_order_to_pay).performClick();
        waitFor("the refusal", () -> "订单已支付".equals(ShadowToast.getTextOfLatestToast()));
        // Still exactly one path, so the refused order did not open the mini program.
        assertEquals(1, miniProgramPaths().size());

        // Row 2 of all orders is first. Its delete dialog belongs to the child fragment manager of
        // the first fragment, the all-orders tab.
        Ui.row(list(R.id.rv_all_order), 2).findViewById(R.id.tv_order_to_delete).performClick();
        Fragment all = orders.getSupportFragmentManager().getFragments().get(0);
        Ui.confirm(all.getChildFragmentManager(), "deleteAll_Dialog");
        waitFor("the deletion", () -> ids(R.id.rv_all_order).size() == 2);
        // The deletion removes first from both the all and the unpaid lists.
        assertEquals(List.of(last, paid), ids(R.id.rv_all_order));
        assertEquals(List.of(last), ids(R.id.rv_unpaid_order));
        logout();
    }

    @Test
    public void anUnpaidOrderDeletedAfterARefreshIsTheOneAskedForAndAnEmptyRefreshEmptiesTheTab() throws Exception {
        String userId = login("13900007106");
        String first = order(userId, "101010");
        String second = order(userId, "101011");
        String last = order(userId, "101012");
        orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        waitFor("the unpaid orders", () -> ids(R.id.rv_unpaid_order).size() == 3);
        // Row 2 of the unpaid tab is first, the oldest. The dialog is only shown here and is
        // confirmed after the refresh.
        Ui.row(list(R.id.rv_unpaid_order), 2).findViewById(R.id.tv_order_to_delete).performClick();
        Fragment unpaid = orders.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UnpaidFragment).findFirst().get();
        Ui.dialog(unpaid.getChildFragmentManager(), "deleteUnpaid_Dialog");

        server().markOrderPaid(last); // paid elsewhere; the list is loaded again meanwhile
        PersonViewModel model = new ViewModelProvider(orders).get(PersonViewModel.class);
        model.getUnpaidOrder(userId);
        // After the refresh the unpaid tab holds second and first, so position 2 no longer exists.
        // Confirming must still delete first, the order that was tapped, which leaves only second.
        waitFor("the refresh", () -> ids(R.id.rv_unpaid_order).equals(List.of(second, first)));
        Ui.confirm(unpaid.getChildFragmentManager(), "deleteUnpaid_Dialog");
        waitFor("the deletion", () -> ids(R.id.rv_unpaid_order).equals(List.of(second)));

        // Paying the last unpaid order makes the next refresh return none. The unpaid tab must
        // then empty while all orders shows last and second.
        server().markOrderPaid(second);
        model.getUnpaidOrder(userId);
        waitFor("the empty refresh", () -> ids(R.id.rv_unpaid_order).isEmpty()
                && ids(R.id.rv_all_order).equals(List.of(last, second)));
        logout();
    }
}
