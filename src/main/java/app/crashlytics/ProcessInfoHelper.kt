/*
 * Builds process details for every running process that shares the app's uid, using the activity
 * manager's process list. getCurrentProcess reuses that list and picks out the entry with the
 * current pid. If the pid is not listed, it builds a fallback record from the Process and
 * Application APIs.
 */
package app.crashlytics

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

import crashreport.ProcessDetails
import crashreport.ProcessDetailsBuilder
import crashreport.ProcessDetailsValue

import java.util.ArrayList

object ProcessInfoHelper {
    /**
     * If there is no ActivityManager or no process list, the result is an empty list.
     */
    fun getSameUidProcesses(context: Context): ArrayList<ProcessDetailsValue> {
        val uid = context.applicationInfo.uid
        val processName = context.applicationInfo.processName
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

        val res = activityManager?.runningAppProcesses ?: emptyList()
        return ArrayList(
            res.filterNotNull().filter {
                it.uid == uid
            }.map {
                ProcessDetailsBuilder().apply {
                    // A process entry with a null name throws instead of being skipped.
                    val name = it.processName ?: throw NullPointerException("Null processName")
                    this.processName = name
                    this.pid = it.pid
                    // Bit 1 is set after pid, bit 2 after importance and bit 4 after
                    // isDefaultProcess, so a finished builder holds 7 in setFlags.
                    this.setFlags = (this.setFlags.toInt() or 1).toByte()
                    this.importance = it.importance
                    this.setFlags = (this.setFlags.toInt() or 2).toByte()
                    // A process counts as default when its name equals the application's
                    // processName.
                    this.isDefaultProcess = name == processName
                    this.setFlags = (this.setFlags.toInt() or 4).toByte()
                }.build()
            }
        )
    }

    fun getCurrentProcess(context: Context): ProcessDetails {
        val myPid = Process.myPid()
        val myProcess = getSameUidProcesses(context)
            .firstOrNull { it.pid == myPid }
            ?: @SuppressLint("NewApi") run {
                // The name comes from Process.myProcessName above API 33 and from
                // Application.getProcessName on API 28 to 33. Before API 28 it is empty.
                val processName = if(Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    Process.myProcessName()
                } else if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P) {
                    @Suppress("DEPRECATION")
                    Application.getProcessName() ?: ""
                } else {
                    ""
                }

                ProcessDetailsBuilder().apply {
                    this.processName = processName ?: throw NullPointerException("Null processName")
                    this.pid = myPid
                    this.setFlags = (this.setFlags.toInt() or 1).toByte()
                    // The fallback record reports importance 0, is never marked default, and sets
                    // bits 2 and 4 together.
                    this.importance = 0
                    this.isDefaultProcess = false
                    this.setFlags = (this.setFlags.toInt() or 2 or 4).toByte()
                }.build()
            }
        return myProcess
    }
}
