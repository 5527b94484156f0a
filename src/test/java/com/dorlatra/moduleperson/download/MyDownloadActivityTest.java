/*
 * Seeds two paid orders covering three pictures in albums 104 and 105, plus one unpaid order, then
 * opens the download screen. It checks the per-album grouping, the selection count in the save
 * label, deleting the selected pictures, the preview, and saving an original to shared storage and
 * the media store. The test sets the downloads and albums fields before the helpers pictures,
 * select and saveLabel read them.
 */
package com.dorlatra.moduleperson.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlatra.commonlib.model.bean.MyPicture;
import com.dorlatra.commonlib.model.net.response.GetUserPicturePageResponse.MyPicList;
import com.dorlatra.moduleperson.R;
import com.dorlatra.moduleperson.Ui;
import com.dorlatra.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyDownloadActivityTest extends AppTest {

    private MyDownloadActivity downloads;
    private RecyclerView albums;

    /**
     * Flattens every album row's pictures into one list, so counts span all albums. Albums holding
     * 2 and 1 pictures give 3.
     */
    private List<MyPicture> pictures() {
        List<MyPicture> all = new ArrayList<>();
        for (MyPicList album : Ui.<MyPicList>data(albums)) {
            all.addAll(album.getPictures());
        }
        return all;
    }

    /** Ticks the box on a picture of an album row. */
    private MyPicture select(int album, int picture) {
        // Looks up the album row, then its inner rv_photo list, then the picture row, and clicks
        // that row's tick area. It returns the picture at the same two positions in the adapter
        // data.
        Ui.row(Ui.row(albums, album).findViewById(R.id.rv_photo), picture).findViewById(R.id.ll_login_agree).performClick();
        return Ui.<MyPicList>data(albums).get(album).getPictures().get(picture);
    }

    private String saveLabel() {
        return ((TextView) downloads.findViewById(R.id.tv_download_to_phone)).getText().toString();
    }

    @Test
    public void listsPaidPicturesByAlbumDeletesTheSelectedOnesAndSavesOriginals() throws Exception {
        String userId = login("13900007104");
        server().markOrderPaid(post("order/create", Ui.order(userId, "104", 10, "104001", "104002")).get("data").getAsString());
        server().markOrderPaid(post("order/create", Ui.order(userId, "105", 15, "105001")).get("data").getAsString());
        // Only paid orders are listed, so the screen must show just albums 104 and 105 with three
        // pictures between them.
        post("order/create", Ui.order(userId, "105", 15, "105002")); // unpaid: not downloadable
        downloads = Robolectric.buildActivity(MyDownloadActivity.class).setup().get();
        albums = downloads.findViewById(R.id.rv_all_buy_photo);
        waitFor("the bought pictures", () -> Ui.data(albums).size() == 2);
        assertEquals(3, pictures().size());
        // The save label shows the number of ticked pictures in parentheses, starting at 0.
        assertEquals("保存到手机(0)", saveLabel());

        // Ticks the first picture of each album, so the label becomes 2. The ids are kept so the
        // test can check that neither survives the deletion.
        List<String> chosen = List.of(select(0, 0).getId(), select(1, 0).getId());
        assertEquals("保存到手机(2)", saveLabel());
        downloads.findViewById(R.id.tv_delete).performClick();
        Ui.confirm(downloads.getSupportFragmentManager(), "deleteAll_Dialog");
        // After the two deletions one picture remains, and the selection count falls back to 0.
        waitFor("the list without them", () -> pictures().size() == 1);
        assertTrue(pictures().stream().noneMatch(p -> chosen.contains(p.getId())));
        assertEquals("保存到手机(0)", saveLabel());

        // Tapping the picture row itself, rather than its tick area, opens the preview dialog.
        Ui.row(Ui.row(albums, 0).findViewById(R.id.rv_photo), 0).performClick();
        assertTrue(Ui.dialog(downloads.getSupportFragmentManager(), "preview_dialog").isShown());

        ShadowEnvironment.addExternalDir("sdcard"); // the phone's shared storage, all-files access granted
        MyPicture kept = select(0, 0);
        assertEquals("保存到手机(1)", saveLabel());
        downloads.findViewById(R.id.tv_download_to_phone).performClick();
        // Each poll advances the main looper 100 ms before reading the latest toast.
        waitFor("the saved original", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the toast comes 100 ms after the last file
            return "已保存到相册".equals(ShadowToast.getTextOfLatestToast());
        });
        // The saved file is named after the last path segment of the picture URL; a URL ending in
        // /files/a.png gives a.png.
        String name = kept.getPictureUrl().substring(kept.getPictureUrl().lastIndexOf('/') + 1);
        // The root is external storage when it is mounted and the app's files folder otherwise.
        // The original must be there under motoDownload and must not be empty.
        File root = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Environment.getExternalStorageDirectory() : downloads.getFilesDir();
        assertTrue(new File(root, "motoDownload/" + name).length() > 0);
        // The first media store insert must target the external images table with the same display
        // name. No deleted URIs means the insert was not rolled back.
        ShadowContentResolver.InsertStatement gallery = shadowOf(downloads.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.getUri());
        assertEquals(name, gallery.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        assertTrue(shadowOf(downloads.getContentResolver()).getDeletedUris().isEmpty()); // the image was written
        logout();
    }
}
