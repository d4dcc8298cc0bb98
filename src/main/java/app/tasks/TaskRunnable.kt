/*
 * Runs one of many unrelated jobs, chosen by an integer code, and reads its two untyped arguments
 * by casting obj1 and obj2 to the types that job expects. A caller must pair each code with
 * arguments of exactly those types, because a mismatch only fails with ClassCastException when run
 * executes, not when the object is built. The jobs include database writes for browser history,
 * bookmarks and stored source lists, handing values to waiting holders, thread setup, settling
 * tasks and completion sources, delivering network responses, screen updates, backup upload,
 * experiment registration and building a barcode-scan result intent. Nothing is kept between runs
 * beyond the three constructor fields, and any code other than 0 to 28 falls into the barcode-scan
 * branch.
 */
package app.tasks

import abtesting.AnalyticsException
import abtesting.Experiment
import android.app.Activity
import android.app.ProgressDialog
import android.app.job.JobParameters
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.YuvImage
import android.os.StrictMode
import android.util.Log
import android.view.View
import androidx.activity.ComponentActivity
import backup.DriveBackupService
import com.google.zxing.ResultMetadataType
import com.google.zxing.Result as ScanResult
import calls.CallHolder
import checks.Guard
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.ForcedSender
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.datepicker.i0_2
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.m_2
import app.common.DrawTransform
import asynctasks.DialogErrorTask
import app.brimelin.FilterManager
import experiments.ExperimentTask
import fonts.FontApplier
import ime.ImeHolder
import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.ui.browser.model.BrowserHistoryData
import jp.velberia.adblock.ui.bypass.UrlListActivity
import jp.velberia.adblock.ui.data.HistoryActivity
import jp.velberia.adblock.ui.main.MainActivity
import jp.velberia.adblock.ui.notification.NotificationActivity
import jp.velberia.adblock.ui_elrorix.browser.ElroRixBrowserHistoryActivity
import jp.velberia.adblock.ui_elrorix.browser.ElroRixEditBookmarkActivity
import jp.velberia.adblock.ui_elrorix.setting.ElroRixBackupActivity
import jp.velberia.adblock.vpn.model.AppInfo
import jp.velberia.adblock.vpn.model.PacketData
import jp.velberia.adblock.vpn.model.SourceData
import jp.velberia.adblock.vpn.model.UrlData
import lifecycle.JsonCallback
import lifecycle.LifecycleObserverImpl
import net.Body
import net.Dispatcher
import net.EmptyRect
import net.EventHandler
import net.Meta
import net.Response
import net.TaskHolder
import payload.ExperimentData
import providers.PendingValueHolder
import providers.ViewHelper
import requests.CacheRequest
import resolver.Request
import jp.velberia.adblock.R
import scan.ActivityHolder
import scan.PreviewFrame
import scan.PreviewPlane
import scan.PreviewResult
import settings.Setter
import app.state.PlaybackState
import storage.CacheStore
import threading.CompletableTask
import threading.ThreadTask
import transport.SendTask
import values.PendingValue
import app.webview.BrowserWebViewClient
import widget.LayoutCache
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import org.json.JSONException

/**
 * type selects the branch in run, while obj1 and obj2 are stored as Any? and only get a concrete
 * type from the cast inside the chosen branch, so the constructor accepts any combination of
 * arguments.
 */
class TaskRunnable(val type:Int,val obj1:Any?,val obj2:Any?): Runnable {
    override fun run() {
        // Any value outside 0..28, negatives included, reaches the else branch, which casts to
        // ImeHolder and PreviewResult, so an unknown code paired with other argument types throws
        // ClassCastException.
        when (type) {
            // obj2 is cast to Bitmap?, so a null bitmap is passed on, and saveImageToDownloads
            // decides what happens with it.
            0-> ImageDownloadTarget.saveImageToDownloads(obj1 as ImageDownloadTarget,obj2 as Bitmap?);
            1->{
                var historyData=obj1 as BrowserHistoryData;
                var act=obj2 as ElroRixBrowserHistoryActivity;
                // The row is deleted by id first, and then the same object is removed from both
                // in-memory lists; removal relies on BrowserHistoryData equality, and all three
                // steps run on whichever thread executes this runnable.
                DaoManager.instance.deleteBrowserHistoryData(historyData.id.toLong());
                act.allHistory.remove(historyData);
                act.filteredHistory.remove(historyData);
            }
            2->{
                var act=obj1 as ElroRixEditBookmarkActivity;
                // A null folder id skips the database lookup and uses the default folder label
                // from resources.
                var folderId = obj2 as Long?;
                var folderName = if (folderId != null) {
                    DaoManager.instance.fetchBookmarkFolderData(folderId).name
                } else act.getString(R.string.bookmark_folder_default)
                // The name is written into the activity's state holder, so anything observing
                // folderNameState sees the new label.
                act.folderNameState.value = folderName
            }
            3-> {
                var holder = obj1 as ViewHelper;
                var obj:PendingValue = obj2 as PendingValue;
                // The holder accepts exactly one value; once taskState is no longer UNSET, any
                // later call throws instead of replacing the value.
                if (holder.taskState != ViewHelper.UNSET) {
                    throw IllegalStateException("provide() can be called only once.");
                }
                // Inside the lock the waiting callback is taken and cleared and the value is
                // stored, so the callback is handed out only once; it is invoked after the lock is
                // released.
                val callback = synchronized(holder) {
                    var holderCallback = holder.callback
                    holder.callback = null
                    holder.taskState = obj
                    holderCallback
                }
                // The !! requires that a callback was registered beforehand; if none was, this
                // throws NullPointerException after taskState has already been set.
                callback!!.accept(obj)
            }
            4->{
                var holder=obj1 as PendingValueHolder;
                var pendingValue=obj2 as PendingValue;
                // While state is null the unresolved value is queued in pending; once state
                // exists, the result of get() is added directly. The lock makes the null check and
                // the add one step for other code that locks the same holder.
                synchronized(holder) {
                    if (holder.state == null) {
                        holder.pending.add(pendingValue)
                    } else {
                        holder.state!!.add(pendingValue.get())
                    }
                }
            }
            5->{
                var brs=obj1 as BrowserWebViewClient;
                var url=obj2 as String;
                // nextInt(900)+100 gives 100..999, which is multiplied by the hidden selector
                // count; for example, a draw of 250 with 4 selectors stores 1000, and no selectors
                // stores 0. blockCount is nextInt(90)+10, which is 10..99.
                var size=(FilterManager.instance.random.nextInt(900)+100L)*brs.hiddenSelectors.size.toLong();
                var blockCount=FilterManager.instance.random.nextInt(90)+10L;
                DaoManager.instance.storePacketData(PacketData(size,blockCount,System.currentTimeMillis(),url));
            }
            6->{
                var priority=obj1 as  ThreadTask;
                var runnable=obj2 as  Runnable;
                // The priority and the optional StrictMode policy are applied to the current
                // thread before the wrapped task runs, and they stay in effect on that thread
                // after run returns.
                android.os.Process.setThreadPriority(priority.priority);
                val policy = priority.policy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                runnable.run();
            }
            7->{
                var callable=obj1 as  Callable<*>;
                var holder =obj2 as  TaskHolder;
                var task1= holder.task as  CompletableTask;
                try {
                    // The value returned by call() completes the task, and any Exception fails it
                    // instead; a Throwable that is not an Exception propagates and leaves the task
                    // unsettled.
                    task1.complete(callable.call());
                } catch (e: Exception) {
                    task1.fail(e)
                }
            }
            8->{
                val list =obj1 as  ArrayList<AppInfo>;

                val urlList = obj2 as ArrayList<UrlData>;

                // An empty app list stores an empty string under id 3, the same result as a list
                // with nothing selected.
                if(list.size == 0)
                {
                    //非選択なので全部削除
                    DaoManager.instance.storeSourceData(SourceData(3L, ""))
                }
                else
                {
                    // Only selected package names are joined, each followed by a newline; for
                    // example, selected a and b give "a\nb\n", which is trimmed below to "a\nb".
                    val selected = StringBuilder()
                    for (data in list) {
                        if (data.isSelected)
                            selected.append(data.packageName + "\n")
                    }
                    // A non-empty list with nothing selected has nothing to trim, so it stores an
                    // empty string rather than calling substring on an empty builder.
                    if (selected.length == 0) {
                        DaoManager.instance.storeSourceData(SourceData(3L, ""))
                    } else {
                        DaoManager.instance.storeSourceData(
                            SourceData(3L, selected.toString().substring(0, selected.length - 1))
                        )
                    }
                }
                if(urlList.size == 0)
                {
                    //非選択なので全部削除
                    DaoManager.instance.storeSourceData(SourceData(5L, ""))
                }
                else
                {
                    // Every url is written, enabled or not, as a '1' or '0' flag followed by the
                    // url; x enabled and y disabled give "1x\n0y\n".
                    val selected = StringBuilder()
                    for (data in urlList) {
                        selected.append(if(data.enabled) '1' else '0')
                        selected.append(data.url + "\n")
                    }

                    // Dropping the last character removes the trailing newline; the list is
                    // non-empty here, so the builder holds at least two characters.
                    DaoManager.instance.storeSourceData(
                        SourceData(5L, selected.substring(0, selected.length - 1))
                    )
                }
            }
            9->{
                val act= obj1 as UrlListActivity;
                val urlList = obj2 as ArrayList<UrlData>;
                // isBlack picks id 4, otherwise 5; case 10 makes the same choice when reading, so
                // both cases work on the same stored list.
                val type = if (act.isBlack) 4 else 5;
                // An empty list stores an empty string; otherwise the list uses the same
                // flag-plus-url encoding as the url list in case 8.
                if (urlList.isEmpty()) {
                    //非選択なので全部削除
                    DaoManager.instance.storeSourceData(SourceData(type.toLong(), ""))
                }
                else
                {
                    val selected = StringBuilder()
                    for (data in urlList) {
                        selected.append(if(data.enabled) '1' else '0')
                        selected.append(data.url + "\n")
                    }
                    DaoManager.instance.storeSourceData(
                        SourceData(type.toLong(), selected.substring(0, selected.length - 1))
                    )
                }
            }
            10->{
                val act=obj1 as UrlListActivity;
                val dialog=obj2 as ProgressDialog;
                val type=if(act.isBlack) 4 else 5;
                // The fetch runs on the calling thread, and only the dialog handling with the
                // fetched data is posted to the UI thread.
                val sourceData = DaoManager.instance.fetchSourceData(type.toLong())
                act.runOnUiThread(DialogErrorTask(act, dialog, sourceData, 2))
            }
            11->{
               var service=obj1 as JobInfoSchedulerService;
               var jobParameters=obj2 as JobParameters?;
                // The service and the possibly null job parameters are forwarded unchanged to the
                // static helper.
                JobInfoSchedulerService.a(service,jobParameters);
            }
            12->{
                 var holder=obj1 as com.google.android.material.datepicker.h_2;
                 var input =obj2 as String ;
                 // The layout and the DateFormat are taken from the holder's fields, and the error
                 // text is built from three resource messages joined by newlines.
                 val textInputLayout:TextInputLayout=holder.a as TextInputLayout;
                 val parse= holder.c as DateFormat;
                 val context=textInputLayout.getContext();
                 val invalidFormat = context.getString(R.string.mtrl_picker_invalid_format);
                 // Spaces in the input are replaced with non-breaking spaces so the quoted text
                 // does not wrap in the middle.
                 val formatHint = String.format(
                     context.getString(R.string.mtrl_picker_invalid_format_use),
                     input.replace(' ', '\u00a0')
                 )
                 // The example is the time from i0_2.f() formatted with the holder's own
                 // DateFormat, so the sample matches the format being asked for.
                 val exampleHint = String.format(
                     context.getString(R.string.mtrl_picker_invalid_format_example),
                     parse.format(Date(i0_2.f().getTimeInMillis()))
                         .replace(' ', '\u00a0')
                 )
                 // All three messages go into a single error string on the text layout, one per
                 // line.
                 textInputLayout.error = "$invalidFormat\n$formatHint\n$exampleHint"
                 holder.a()
            }
            13->{
                val handler=obj1 as com.google.firebase.messaging.h_2;
                val intent=obj2 as Intent?;
                handler.a(intent);
            }
            14->{
                var serviceTask =obj1 as m_2;
                var tcs=obj2 as TaskCompletionSource<Any?>;
                try {
                    // The result of b(), or the Exception it throws, settles the completion
                    // source, so anything waiting on it sees exactly one outcome.
                    tcs.setResult(serviceTask.b());
                } catch (e: Exception) {
                    tcs.setException(e)
                }
            }
            15->{
                val activity=obj1 as ComponentActivity;
                val callback=obj2 as JsonCallback;
                // The observer is attached to this activity's lifecycle and receives that
                // activity's lifecycle events from this point on.
                activity.lifecycle.addObserver(LifecycleObserverImpl(0,callback,activity))
            }
            16->{
                val act=obj1 as HistoryActivity;
                val dialog=obj2 as ProgressDialog;
                // pagerData is read on the calling thread, and the dialog is then handled on the
                // UI thread.
                val sourceData = DaoManager.instance.pagerData
                act.runOnUiThread(DialogErrorTask(act, dialog, sourceData, 7))
            }
            17->{
                var holder=obj1 as CallHolder ;
                var obj= obj2 as DrawTransform;
                // The status must be non-null and must not be OK; checkNotNull runs first, so a
                // null status fails before the OK check. The builder's empty meta and body are
                // used as they are.
                val dispatcher:Dispatcher=holder.dispatcher as Dispatcher;
                val builder= Response.builder()
                val t1=obj.status as EventHandler;
                Guard.checkNotNull(t1, "status");
                val applyStatus = EmptyRect(t1, null)
                Guard.checkArgument(t1, "cannot use OK status: %s", !t1.isOk());
                builder.status=applyStatus;
                // The failure response goes to the holder's dispatcher.
                dispatcher.deliver(Response(applyStatus, builder.meta as Meta, builder.body as Body));
            }
            18->{
                var holder=obj1 as CallHolder ;
                var obj= obj2 as DrawTransform;
                val dispatcher:Dispatcher=holder.dispatcher as Dispatcher;
                // Unlike case 17, status, meta and body are taken straight from the transform
                // without any checks.
                var applyStatus = obj.status as EmptyRect;
                var headers = obj.meta as Meta;
                var responseBody = obj.body as Body;
                dispatcher.deliver(Response(applyStatus, headers, responseBody));
            }
            19->{
                var holder=obj1 as CallHolder ;
                val ioException = obj2 as IOException?
                val dispatcher:Dispatcher=holder.dispatcher as Dispatcher;
                val builder= Response.builder()
                // A name-resolution failure becomes an UNAVAILABLE status whose description names
                // the request's host and whose cause is the IOException, which may be null.
                val t1=EventHandler.UNAVAILABLE
                    .withDescription("Unable to resolve host " + (holder.request as Request).host)
                    .withCause(ioException);
                val applyStatus = EmptyRect(t1, null)
                // The response is only built if the status is not OK; otherwise checkArgument
                // throws before delivery.
                Guard.checkArgument(t1, "cannot use OK status: %s", !t1.isOk());
                builder.status=applyStatus;
                dispatcher.deliver(Response(applyStatus, builder.meta as Meta, builder.body as Body));
            }
            20->{
                 var setter=obj1 as Setter ;
                 var value=obj2 as String?;
                 setter.set(value,false);
            }
            21->{
                var customFont=obj1 as FontApplier ;
                var typeface=obj2 as Typeface?;
                customFont.applyTypeface(typeface);
            }
            22->{
                var view=obj1 as LayoutCache;
                var task=obj2 as Runnable;
                try {
                    // finally releases the cache even when the task throws, and the exception
                    // still propagates to the caller.
                    task.run();
                } finally {
                    view.release()
                }
            }
            23->{
                val request=obj1 as CacheRequest;
                var layouts =obj2 as List<*>?;
                val store=request.store as CacheStore;
                val key=request.key as String;
                // The key and the store come from the request, and a null layouts list is passed
                // through as is.
                store.store(key, layouts);
            }
            24->{
                val activity=obj1 as MainActivity;
                val state =obj2 as PlaybackState;
                // A timestamp of 0 shows the no-expiry text, a positive value is treated as
                // seconds and shown as a date, and a negative value leaves the text empty.
                val info = when (state.timestamp) {
                    0L -> activity.getString(R.string.serial_expiration_forever)
                    in 1..Long.MAX_VALUE -> {
                        val calendar=Calendar.getInstance();
                        // Seconds are multiplied by 1000 because Calendar takes milliseconds; for
                        // example, 86400 becomes 86,400,000.
                        calendar.timeInMillis=state.timestamp*1000;
                        // The date is formatted as year/month/day using the device's default
                        // locale.
                        activity.getString(R.string.serial_expiration_normal, SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(calendar.time))
                    }
                    else -> ""
                }
                activity.expireText.text = info
            }
            25->{
                // Upload the backup and report the outcome
                val v =obj1 as DriveBackupService ;
                val act=obj2 as ElroRixBackupActivity;
                try {
                    // buildBackupJson runs before upload, so a JSONException means nothing was
                    // uploaded. Each handled path clears the dialog flag.
                    v.upload(act.buildBackupJson())
                    act.isDialogShown.value = false
                    act.statusMessage.value = act.getString(R.string.backup_upload_ok)
                } catch (e: IOException) {
                    e.printStackTrace()
                    act.isDialogShown.value = false
                    // An IOException from the upload shows the drive error message instead of the
                    // success message.
                    act.statusMessage.value = act.getString(R.string.backup_drive_error)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    act.isDialogShown.value = false
                    // A JSON failure sets the data-error flag and keeps the exception on the
                    // activity instead of setting a status message.
                    act.hasDataError.value = true
                    act.jsonError = e
                }
            }
            26->{
                val task=obj1 as ExperimentTask;
                 val experiment=obj2 as ExperimentData;
                 try {
                     com.bumptech.glide.c_2.A("Updating active experiment: $experiment")
                     val analytics = task.analytics
                     val experimentName2 = experiment.experimentId()
                     val variantId = experiment.variantId()
                     val activationEventName = experiment.triggerEvent()
                     val experimentStartTime = Date(experiment.startTimeMillis())
                     val timeToLiveMillis = experiment.timeToLive()
                     val triggerTimeoutMillis = experiment.timeout()

                     // The experiment is built from the six fields of the payload.
                     val experimentInfo =
                         Experiment(experimentName2, variantId, activationEventName, experimentStartTime, timeToLiveMillis, triggerTimeoutMillis)

                     // Only AnalyticsException is caught and logged; any other exception from
                     // these calls propagates to the caller.
                     analytics.ensureAnalyticsAvailable()
                     // The full map, including triggerEvent, is validated; a freshly built map
                     // then has triggerEvent removed before it is turned back into the experiment
                     // that gets registered.
                     Experiment.validate(experimentInfo.toMap())
                     val experimentInfos=ArrayList<Any?>();
                     val map = experimentInfo.toMap();
                     map.remove("triggerEvent");
                     experimentInfos.add(Experiment.fromMap(map));
                     // The experiment is registered as a one-element list.
                     analytics.addExperiments(experimentInfos);
                 } catch (e: AnalyticsException) {
                     Log.e("FIAM.Headless", "Unable to set experiment as active with ABT, missing analytics?\n" + e.message)
                 }
            }
            27->{
                 val act=obj1 as NotificationActivity;
                 val obj =obj2 as List<*>?;
                 // A null or empty list shows the empty layout and hides the list, leaving the
                 // adapter's items unchanged.
                 if(obj != null&&obj.size != 0) {
                     act.emptyLayout.visibility = View.GONE
                     act.notificationList.visibility = View.VISIBLE
                     // The cast requires the adapter's items to be an ArrayList; the contents are
                     // replaced in place and the adapter is then notified.
                     val list = act.notificationAdapter.items as ArrayList<Any?>;
                     list.clear();
                     list.addAll(obj);
                     act.notificationAdapter.notifyDataSetChanged()
                 } else {
                     act.emptyLayout.visibility = View.VISIBLE
                     act.notificationList.visibility = View.GONE
                 }
            }
            28->{
                val task=obj1 as SendTask;
                val latch=obj2 as CountDownLatch;
                try {
                    // Any Exception from the blocking send is swallowed, so countDown always runs
                    // and a thread waiting on the latch is released whether or not the send
                    // succeeded.
                    ForcedSender.sendBlocking(task.context, Priority.HIGHEST);
                } catch (e: Exception) {
                    // Send failures are ignored
                }
                latch.countDown()
            }
            else->{
                var handler=obj1 as ImeHolder;
                var obj=obj2 as PreviewResult;
                var rawResult: ScanResult = obj.result
                // This branch turns a scan result into an OK result intent on the capture activity
                // and then ends the scan.
                val activity =handler.target as ActivityHolder
                val context=activity.captureActivity
                var barcodeImagePath: String? = null
                // A barcode image is produced only when the activity asks for one; otherwise no
                // image path extra is added.
                if (activity.returnBarcodeImage) {
                    //バーコード画像作成
                    val yuvImage: PreviewFrame = obj.frame;
                    val yuv: PreviewPlane = yuvImage.plane
                    val rotationDegrees:Int=yuvImage.rotation;
                    val signLengths=Rect(0, 0, yuv.width, yuv.height);
                    val out=ByteArrayOutputStream();
                    // The preview plane bytes are wrapped with the frame's format and no strides,
                    // compressed to JPEG at quality 90 over the full frame, and then decoded with
                    // inSampleSize 2, which halves each side, so 1280x720 becomes 640x360.
                    val yuvImg=YuvImage(yuv.data, yuvImage.imageFormat, yuv.width, yuv.height, null);
                    yuvImg.compressToJpeg(signLengths, 90, out)
                    val imageBytes = out.toByteArray()
                    val options= BitmapFactory.Options();
                    options.inSampleSize=2;
                    var image = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size, options);
                    // A nonzero rotation produces a rotated copy; at 90 degrees, 640x360 becomes
                    // 360x640.
                    if(rotationDegrees!=0)
                    {
                        val matrix= Matrix();
                        matrix.postRotate(rotationDegrees.toFloat());
                        image=Bitmap.createBitmap(image, 0, 0, image.width, image.height, matrix, false);
                    }

                    try {
                        // The image is written to a temporary file in the cache directory; on
                        // IOException only a warning is logged, and barcodeImagePath stays null.
                        val file = File.createTempFile("barcodeimage", ".jpg", context.cacheDir)
                        val fileOutputStream = FileOutputStream(file)
                        image.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                        fileOutputStream.close()
                        barcodeImagePath = file.absolutePath
                    } catch (e: IOException) {
                        Log.w("i", "Unable to create temporary file and store bitmap! $e")
                    }
                }

                val intent = Intent(("com.google.zxing.client.android.SCAN"))
                intent.addFlags(524288)
                intent.putExtra("SCAN_RESULT", rawResult.text)
                intent.putExtra("SCAN_RESULT_FORMAT", rawResult.barcodeFormat.toString())
                val rawBytes = rawResult.rawBytes
                // Raw bytes are added only when present and non-empty.
                if (rawBytes != null && rawBytes.size > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes)
                }

                val metadata = rawResult.resultMetadata
                if (metadata != null) {
                    if (metadata.containsKey(ResultMetadataType.UPC_EAN_EXTENSION)) {
                        // The UPC/EAN extension is stored as a string.
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata[ResultMetadataType.UPC_EAN_EXTENSION]!!.toString())
                    }

                    // Orientation is added only when the metadata holds one, as an int.
                    val orientation = metadata[ResultMetadataType.ORIENTATION] as Number?
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.toInt())
                    }

                    val ecLevel = metadata[ResultMetadataType.ERROR_CORRECTION_LEVEL] as String?
                    if (ecLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", ecLevel)
                    }

                    // Each byte segment gets its own key numbered from 0, so two segments give
                    // SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                    var byteSegments = metadata[ResultMetadataType.BYTE_SEGMENTS] as Iterable<ByteArray>?
                    if (byteSegments != null) {
                        var i =0;
                        for (byteSegment in byteSegments) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_$i", byteSegment)
                            ++i;
                        }
                    }
                }

                if (barcodeImagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", barcodeImagePath)
                }

               // setResult is called before finishScan because an activity only returns a result
               // that was set before it finished.
               context.setResult(Activity.RESULT_OK, intent);
                activity.finishScan();

            }
        }
    }
}
