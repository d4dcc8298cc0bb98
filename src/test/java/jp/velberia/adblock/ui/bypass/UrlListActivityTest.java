package jp.velberia.adblock.ui.bypass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.brimelin.FilterManager;
import jp.velberia.adblock.R;
import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.db.TestDatabase;
import jp.velberia.adblock.vpn.ScreenRun;
import jp.velberia.adblock.vpn.model.UrlData;

/**
 * The View UI's URL list rules (black list): a site added twice is kept twice, a row's delete asks
 * first and removes that row only, and a site switched off is stored off and not filtered.
 */
@RunWith(RobolectricTestRunner.class)
public class UrlListActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void editionTwo() {
        c_2.a_3 = 2;
        TestDatabase.open();
    }

    @After
    public void editionThree() {
        c_2.a_3 = 3;
    }

    @Test
    public void aSiteAddedTwiceIsKeptTwiceARowsDeleteAsksFirstAndASiteSwitchedOffIsNotFiltered() throws Exception {
        ActivityController<UrlListActivity> black = Robolectric.buildActivity(UrlListActivity.class,
                new Intent(app, UrlListActivity.class).putExtra("is_black", true)).setup();
        ScreenRun.awaitLoaded();
        for (String site : new String[]{"x.example", "x.example", "y.example"}) {
            black.get().findViewById(R.id.add).performClick();
            AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) add.findViewById(R.id.url_input)).setText(site);
            add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ScreenRun.idle();
        }
        assertEquals(List.of("x.example", "x.example", "y.example"), urls(black.get()));

        row(black.get(), 1).findViewById(R.id.url_delete).performClick();
        AlertDialog delete = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("x.example", ((TextView) delete.findViewById(android.R.id.message)).getText().toString());
        delete.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ScreenRun.idle();
        assertEquals(List.of("x.example", "y.example"), urls(black.get()));

        row(black.get(), 1).findViewById(R.id.url_switch).performClick();
        black.pause().stop();
        ScreenRun.await(() -> "1x.example\n0y.example".equals(DaoManager.instance.fetchSourceData(4L)));
        Files.write(new File(app.getFilesDir(), "android_ad_dictionary.trie").toPath(), new byte[16]);
        FilterManager.instance.loadDictionary(false);
        assertEquals(List.of("x.example"), new ArrayList<Object>(FilterManager.instance.blacklist));
    }

    private static List<String> urls(UrlListActivity activity) {
        List<String> urls = new ArrayList<>();
        for (UrlData data : activity.adapter.items) {
            urls.add(data.url);
        }
        return urls;
    }

    private static View row(UrlListActivity activity, int position) {
        ScreenRun.idle();
        return ((RecyclerView) activity.findViewById(R.id.url_list)).findViewHolderForAdapterPosition(position).itemView;
    }
}
