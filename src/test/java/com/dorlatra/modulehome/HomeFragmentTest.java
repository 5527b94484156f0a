/*
 * Hosts the home tab in a bare activity after putting a current city into Cache, then checks the
 * carousel, the newest-albums feed, the loading and picking of cities, and where taps on rows and
 * banners lead. Each test reads data through the feed and banner adapters once waitFor sees them
 * filled. The controller is kept so that the host can be destroyed after each test. One test
 * points the shared Retrofit client at an unreachable address to check the error path.
 */
package com.dorlatra.modulehome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlatra.commonlib.citypicker.manager.CityManager;
import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.commonlib.model.bean.HomeNewPhotoData;
import com.dorlatra.commonlib.model.net.response.GetCarouselInfoResponse;
import com.dorlatra.commonlib.utils.SharePreferenceUtils;
import com.dorlatra.modulehome.banner.BannerJumpWebActivity;
import com.dorlatra.modulehome.favor.FavorDetailActivity;
import com.dorlatra.testing.AppTest;
import com.valratix.androidb.cu.adapter.CommonQuickAdapter;
import com.valratix.androidb.mvvm.model.net.HttpConfig;
import com.valratix.androidb.mvvm.model.net.RetrofitManager;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

public class HomeFragmentTest extends AppTest {

    /**
     * Kept so that closeHost can destroy the host; it is null when a test never called open.
     */
    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity host;
    private HomeFragment home;

    /** A home tab left alive would keep answering the EventBus messages of later tests. */
    @After
    public void closeHost() {
        if (controller != null) {
            controller.destroy();
        }
    }

    /** The home tab in a bare activity, with the current city MainActivity puts in Cache. */
    private void open(String city) {
        // The city goes into Cache before the fragment is added, so the tab finds it as it starts.
        Cache.getInstance().setCurrentCity(city);
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host = controller.get();
        home = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
    }

    private CommonQuickAdapter<?, HomeNewPhotoData> feed() {
        // Unchecked cast: the feed list's adapter is taken to be this adapter type, holding album
        // items.
        return (CommonQuickAdapter<?, HomeNewPhotoData>) ((RecyclerView) host.findViewById(R.id.rv_new_photo)).getAdapter();
    }

    private BannerAdapter<GetCarouselInfoResponse.Data, ?> banners() {
        return (BannerAdapter<GetCarouselInfoResponse.Data, ?>) ((Banner) host.findViewById(R.id.banner)).getAdapter();
    }

    private void awaitFeed(int size, String first) {
        // Waits on both the size and the first album's name, so an earlier feed of the same length
        // does not pass.
        waitFor(size + " albums", () -> feed().getData().size() == size && feed().getData().get(0).getPhoto().getName().equals(first));
    }

    private View row(int position) {
        // Idling first lets the list lay out, so a view holder exists at that position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return ((RecyclerView) host.findViewById(R.id.rv_new_photo)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the carousel page of that title as the banner's pager would show it. */
    private void tapBanner(String title) {
        // The raw type lets getRealData be called without the element type; the first position
        // whose title matches is used.
        BannerAdapter adapter = banners();
        for (int p = 0; p < adapter.getItemCount(); p++) {
            if (((GetCarouselInfoResponse.Data) adapter.getRealData(p)).getTitle().equals(title)) {
                // Builds and binds a holder by hand, as the pager would, so the adapter's click
                // handling runs without scrolling the banner.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(host.findViewById(R.id.banner), adapter.getItemViewType(p));
                adapter.bindViewHolder(holder, p);
                holder.itemView.performClick();
                return;
            }
        }
        // Reached only when no page carries that title.
        throw new AssertionError("no banner " + title);
    }

    private static String loadedUrl(Intent intent) {
        // Opens the banner's web page from the started intent and returns the last URL its WebView
        // loaded.
        BannerJumpWebActivity page = Robolectric.buildActivity(BannerJumpWebActivity.class, intent).setup().get();
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void homeShowsCarouselAndNewestAlbumsLoadsCitiesAndOpensAlbumsAndCameramen() {
        login("13900005101");
        // Clearing the cached city list means the tab has to load cities again, which the wait
        // below observes.
        Cache.getInstance().setAllCityList(null);
        open("北京");
        waitFor("the carousel", () -> banners() != null && banners().getRealCount() == 3);
        awaitFeed(5, "109国道摩托傍晚 06-08");
        waitFor("the city list", () -> CityManager.getAllCities() != null);
        assertTrue(CityManager.searchCity("成都").size() > 0);
        // Opening the tab stores the current city as the selected one.
        assertEquals("北京", SharePreferenceUtils.getCurSelectCity());

        row(0).performClick();
        Intent album = waitForStart(host);
        assertEquals("com.dorlatra.modulePhoto.detail.PhotoDetailActivity", album.getComponent().getClassName());
        // Row 0 is the newest album, and its id and type travel as string extras.
        assertEquals("116", album.getStringExtra("photo_id"));
        assertEquals("1", album.getStringExtra("photo_type"));

        row(0).findViewById(R.id.ll_cameraman).performClick();
        assertEquals(FavorDetailActivity.class.getName(), waitForStart(host).getComponent().getClassName());
        // The cameraman area of a row opens the favour detail screen and stores that cameraman's
        // id in Cache.
        assertEquals("c1", Cache.getInstance().getMyFavorSelectCameramanId());
    }

    @Test
    public void bannersSwitchToThePhotoTabOrOpenTheirPageWithUserIdWhenItNeedsLogin() {
        String userId = login("13900005102");
        // PostedEvents collects messages posted while it is registered; it is unregistered right
        // after the first banner so later steps add nothing to it.
        PostedEvents events = PostedEvents.register();
        open("北京");
        waitFor("the carousel", () -> banners() != null && banners().getRealCount() == 3);

        tapBanner("去看照片");
        // This banner switches tabs by posting a single photo event instead of opening a page.
        assertEquals(List.of("photo"), events.got);
        events.unregister();

        tapBanner("骑行路线推荐");
        assertEquals("https://ride.example/routes", loadedUrl(waitForStart(host)));
        tapBanner("积分兑换");
        // A banner whose page needs login gets the user's id appended as a query parameter.
        assertEquals("https://shop.example/appPointsExchange?userId=" + userId, loadedUrl(waitForStart(host)));
    }

    @Test
    public void pickedCityReloadsTheFeedAndIsStoredAsSelectedAndRecent() {
        open("北京");
        awaitFeed(5, "109国道摩托傍晚 06-08");
        waitFor("the city list", () -> CityManager.getAllCities() != null);

        host.findViewById(R.id.tv_home_city).performClick();
        Dialog cities = ShadowDialog.getLatestDialog();
        ((EditText) cities.findViewById(R.id.et_search)).setText("上海");
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) cities.findViewById(R.id.rv_city_recyclerview)).findViewHolderForAdapterPosition(0).itemView.performClick();

        // Choosing a city from the search dialog relabels the home city and reloads the feed, here
        // with three albums.
        assertEquals("上海", ((TextView) host.findViewById(R.id.tv_home_city)).getText().toString());
        awaitFeed(3, "滴水湖环湖路摩托晨骑 06-08");
        assertEquals("上海", SharePreferenceUtils.getCurSelectCity());
        // The chosen city is saved as the selected one and placed first in the recent-cities
        // string.
        assertTrue(SharePreferenceUtils.getCityRecently().startsWith("上海"));
    }

    @Test
    public void cityWithoutAlbumsShowsTheEmptyViewWhenTheTabComesBack() {
        open("北京");
        awaitFeed(5, "109国道摩托傍晚 06-08");
        // Changes the selected city without the tab seeing it; hiding and then showing the
        // fragment makes it reload for that city.
        SharePreferenceUtils.setCurSelectCity("西安");
        host.getSupportFragmentManager().beginTransaction().hide(home).commitNow();
        host.getSupportFragmentManager().beginTransaction().show(home).commitNow();

        // An empty feed still has one item, its empty view, so the item count is 1 while the data
        // list is empty.
        waitFor("the empty view", () -> feed().getItemCount() == 1 && feed().getData().isEmpty());
        assertEquals("当前城市暂无新作品", ((TextView) ((android.view.ViewGroup) feed().getEmptyView()).getChildAt(0)).getText().toString());
        assertEquals("西安", ((TextView) host.findViewById(R.id.tv_home_city)).getText().toString());
    }

    @Test
    public void unreachableServerKeepsThePlaceholderAndSaysSo() {
        // Points the shared Retrofit client at port 1 on the loopback address, so the tab's
        // requests cannot reach a server.
        RetrofitManager.getInstance().init(new HttpConfig.Builder().setBaseUrl("http://127.0.0.1:1/").build());
        open("北京");
        waitFor("the error toast", () -> "网络错误，请稍后重试".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The feed keeps only its placeholder item, and the empty view stays set.
        assertEquals(1, feed().getItemCount());
        assertNotNull(feed().getEmptyView());
    }
}
