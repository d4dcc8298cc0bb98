/*
 * Shows the recorded downloads in a searchable list with a storage summary, and opens a chosen
 * file in another app. onCreate reads every DownloadData record from DaoManager and adds up the
 * sizes of their files on disk. It marks each status-0 record as finished once its DownloadManager
 * row reports success, then gives the records to a DownloadAdapter. Search text goes straight to
 * adapter.filter. openFile turns the file into a FileProvider URI and sends an ACTION_VIEW intent,
 * and onRequestPermissionsResult calls it after permission request 1 is granted.
 */
package jp.velberia.adblock.ui.browser;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.browser.list.DownloadAdapter;
import app.browser.list.SectionHeaderDecoration;

import app.crashlytics.CallbackDispatcher;
import app.ui.input.ImeController;
import app.ui.listeners.ViewClickDispatcher;

import androidx.appcompat.app.ActionBar;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.ui.browser.model.DownloadData;

import jp.velberia.adblock.R;

public class DownloadListActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
	public List downloads;
	public DownloadAdapter adapter;
	public RecyclerView recyclerView;
	public DownloadManager downloadManager;
	public SectionHeaderDecoration itemDecoration;


	/**
	 * Created along with the activity for the primary external storage path; onCreate reads only
	 * its total capacity, not its free space.
	 */
	public final StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());

	public static final int INITIAL_VALUE;
    /**
     * The "#.##" pattern keeps at most two fraction digits and drops trailing zeros, so 1.50
     * prints as "1.5" and 2.0 as "2"; separators follow the default locale.
     */
    public static String formatNumber(double number) {
        DecimalFormat formatter = new DecimalFormat("#.##");
        return formatter.format(number);
    }
    /**
     * Picks the unit that leaves a value below 1024: 1536 gives 1536/1024 = 1.5, so "1.5 KB", and
     * 5,000,000/1048576 = 4.768…, so "4.77 MB". Values below 1024, negatives included, print as
     * bytes.
     */
    public static String formatSize(long size) {
        if (size < 1024L) {
            return formatNumber(size) + " byte";
        }
        if (size < 1048576L) {
            return formatNumber((double) size / 1024L) + " KB";
        }
        if (size < 1073741824L) {
            return formatNumber((double) size / 1048576L) + " MB";
        }
        if (size < 1099511627776L) {
            return formatNumber((double) size / 1073741824L) + " GB";
        }
        if (size < 1125899906842624L) {
            return formatNumber((double) size / 1099511627776L) + " TB";
        }
        if (size < 1152921504606846976L) {
            return formatNumber((double) size / 1125899906842624L) + " PB";
        }
        // Only sizes of 2^60 and above reach this line, and since Long.MAX_VALUE is just under
        // 2^63 the result is at most "8 EB".
        return formatNumber((double) size / 1152921504606846976L) + " EB";
    }

	
	@Override 
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_download_list);
		
		Toolbar toolbar = findViewById(R.id.toolbar);
		
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
	    if (actionBar != null) {
	    	actionBar.setTitle(R.string.browser_menu_download);
	    	actionBar.setHomeButtonEnabled(true);
	    	actionBar.setDisplayHomeAsUpEnabled(true);
	    	toolbar.setNavigationOnClickListener(new ViewClickDispatcher(this, 27));
	    }	
		
	    downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

		itemDecoration = new SectionHeaderDecoration(this, new CallbackDispatcher(this, 28));
		// Running byte total; File.length() returns 0 for a file that no longer exists, so a
		// deleted download adds nothing.
		long usedStorage = 0;
		downloads = DaoManager.instance.fetchAllDownloadData();
		for(Iterator iterator = downloads.iterator(); iterator.hasNext();) {
			
			DownloadData data = (DownloadData)iterator.next();
			String filePath = data.getPath();
			File file = new File(filePath);
			usedStorage += file.length();
			// Only records still at status 0 are checked, each against its own DownloadManager row.
			// When that row reports success, the record is saved as status 1, and later launches no
			// longer query it.
			if (data.getStatus() == 0) {
				DownloadManager.Query query = new DownloadManager.Query();
				query.setFilterById(data.getDownloadId());
				// Each STATUS_* constant is its own bit, so OR-ing all five accepts a row in any
				// of these states.
				query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL | DownloadManager.STATUS_FAILED | DownloadManager.STATUS_PAUSED | DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING);
				Cursor cursor = downloadManager.query(query);
				// moveToFirst is false when DownloadManager has no row for the id, and the record
				// then stays at status 0.
				if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
					data.setStatus(1);
					DaoManager.instance.updateDownloadData(data);
				}
				cursor.close();
	
			}
			
		
		}

		recyclerView = findViewById(R.id.download_recyclerview);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.addItemDecoration(itemDecoration);
		adapter = new DownloadAdapter(this, new ImeController(this));
		// items is cleared so it holds exactly the fetched records, while allItems is not cleared
		// and gets the same records appended.
		ArrayList items = adapter.items;
		items.clear();
		items.addAll(downloads);
		adapter.allItems.addAll(downloads);
		recyclerView.setAdapter(adapter);
		Object[] obj = new Object[2];
		// The first format argument is total capacity (block count × block size), and the second
		// is the summed size of the listed files.
		obj[0] = formatSize(statFs.getBlockCountLong() * statFs.getBlockSizeLong());
		obj[1] = formatSize(usedStorage);
	    TextView used = findViewById(R.id.storage_text);
	    used.setText(getString(R.string.browser_used_data, obj));
        SearchView searchView = findViewById(R.id.search);
        searchView.setOnQueryTextListener(this);
		
	}
		
	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	    // When the request is cancelled, Android sends an empty grantResults array, and this check
	    // then does nothing; only the first result and request code 1 count.
	    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
	    	if (requestCode == 1) {
	    		openFile((DownloadData) downloads.get(0));
	    	}
	    }

	}
	

	@Override
	public final boolean onQueryTextSubmit(String text) {
		adapter.filter(text);
		return true;
	}

	@Override
	public final boolean onQueryTextChange(String text) {
		adapter.filter(text);
		return true;
	}
	public final void openFile(DownloadData data) {
		MimeTypeMap mime = MimeTypeMap.getSingleton();
		Intent intent = new Intent(Intent.ACTION_VIEW); 
		File file = new File(data.getPath());
		if (file.exists()) {
			Log.i("DownloadListActivity", "file exists:"+ data.getPath());
		}
		// Uses the lower-cased text after the last dot, so "Report.PDF" gives "pdf". With no dot,
		// lastIndexOf is -1 and the whole name is used, and an unknown extension gives a null
		// type.
		String types = mime.getMimeTypeFromExtension(file.getName().substring(file.getName().lastIndexOf(".") + 1).toLowerCase(Locale.getDefault())); 	
		// The authority must match a FileProvider declared in the manifest that covers this file's
		// path; this call sits outside the try, so any exception it throws is not caught here.
		Uri uri = FileProvider.getUriForFile(this, this.getPackageName() + ".provider", file);	
		intent.setDataAndType(uri, types);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// When no installed app handles the URI and type, the ActivityNotFoundException is dropped
		// and the tap has no effect.
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
		}
	}
     static {
        INITIAL_VALUE = 0;
    }
}
