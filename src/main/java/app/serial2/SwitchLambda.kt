/*
 * Runs one of twenty-six branches chosen by the case id fixed at construction, casting the stored
 * target to the type that branch expects; a target of the wrong type throws ClassCastException.
 * Cases that act only by side effect return Unit, the two node-invalidation cases return true, and
 * the rest return a computed value or null. The longest branch lists classpath roots: plain
 * directories, plus every jar named by a manifest URL, each opened and parsed from its central
 * directory into an indexed archive file system. Another branch repeatedly delivers pending
 * changes to observed scopes under a lock until no more are drained.
 */
package app.serial2

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import actions.RemoteActionWrapper
import android.app.RemoteAction
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import drawcache.CachedContentNode
import drawcache.CachedLayerNode
import fileio.ArchiveFileSystem
import fileio.Buffers
import foundation.ElapsedTracker
import foundation.StateConversions
import invalidation.Invalidations
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.X509Certificate
import java.util.Collections
import lambdas.DescriptorBuildAction
import layout.LayoutLink
import motion.OffsetTarget
import nodes.AttachableNode
import observation.ChangeObserver
import observation.ObservedScope
import okhttp3.Handshake
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import paths.PathConversions
import player.PlayerCommand
import player.PlayerReadyCallback
import resources.ClosableSession
import resources.FallbackValues
import runtime.EntryPredicate
import runtime.OffsetBinding
import runtime.ValueHolder
import saveable.RegistryOwner
import saveable.SaveableEntry
import serializers.DescriptorSupport
import serializers.SingletonSerializer
import sources.StateSource
import statesaving.RestoreObserver
import statesaving.StateOwner
import textinput.InputConnectionHost
import textinput.InputMethodHost
import textspans.ShaderSpan
import units.Dimension
import units.DimensionSource
import utils.SharedUtils
import values.CapturedValue
import zipfs.ClasspathResources
import zipfs.DirectoryRecord
import zipfs.ZipEntryInfo
import zipfs.ZipParsing

/**
 * A function without arguments whose body is picked by [caseId] and applied to [target].
 */
class SwitchLambda(@JvmField val target: Any, @JvmField val caseId: Int) : () -> Any? {
    /**
     * Each call re-runs its branch from scratch; no result is cached between invocations.
     */
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> {
                val descriptor = target as PluginDescriptor
                DescriptorSupport.compute(descriptor, descriptor.typeParameters)
            }
            1 -> {
                val span = target as ShaderSpan
                // A packed size made of two NaN halves means the size is unspecified.
                if (span.sizeState.value.packedValue == 0x7FC000007FC00000L || span.sizeState.value.isEmpty()) {
                    // An empty size also yields null, so a zero-area span gets no shader even when
                    // its size is known.
                    null
                } else {
                    span.brush.shader
                }
            }
            // Every peer certificate is cast individually, so a non-X.509 certificate fails the
            // whole call with ClassCastException.
            2 -> (target as Handshake).peerCertificates.map { it as X509Certificate }
            3 -> {
                val connection = target as Http2Connection
                try {
                    // A failed ping write is not rethrown: the connection is shut down with
                    // PROTOCOL_ERROR and the branch still returns Unit.
                    connection.writePing(false, 2, 0)
                } catch (e: IOException) {
                    val code = ErrorCode.PROTOCOL_ERROR
                    connection.shutdown(code)
                }
                Unit
            }
            4 -> target as CapturedValue
            5 -> OffsetBinding(target as OffsetTarget, 0.0f)
            6 -> (target as ValueHolder).current()
            7 -> Dimension((target as DimensionSource).dimension())
            8 -> {
                val serializer = target as SingletonSerializer
                // Builds an object-kind descriptor named kotlin.Unit with no element descriptors,
                // handing the serializer to the build action under case 11.
                DescriptorSupport.build("kotlin.Unit", DescriptorKinds.OBJECT, arrayOf<Descriptor>(), DescriptorBuildAction(serializer, 11))
            }
            9 -> {
                val owner = target as StateOwner
                owner.lifecycle.a(RestoreObserver(owner))
                Unit
            }
            10 -> {
                val entry = target as SaveableEntry
                val saver = entry.saver
                // A null value throws IllegalArgumentException with this message before the saver
                // is called.
                val value = requireNotNull(entry.value) { "Value should be initialized" }
                saver.save(entry, value)
            }
            11 -> {
                val owner = target as RegistryOwner
                kotlin.collections.r0_2.c()
                val bundle = SharedUtils.createBundle(*arrayOf<Pair<String, Any?>>())
                owner.controller.performSave(bundle)
                // An empty bundle becomes null, so a controller that saved nothing produces no
                // stored state.
                if (bundle.isEmpty()) null else bundle
            }
            12 -> {
                val observer = target as ChangeObserver
                do {
                    synchronized(observer.lock) {
                        // The flag stops a re-entrant call from notifying the same scopes twice;
                        // if another pass is running, this pass skips straight to drainChanges,
                        // and the loop repeats while that returns true.
                        if (!observer.isNotifying) {
                            observer.isNotifying = true
                            try {
                                val scopes = observer.scopes
                                val content = scopes.content
                                val size = scopes.size
                                for (i in 0 until size) {
                                    val scope = content[i] as ObservedScope
                                    val invalidated = scope.invalidated
                                    val onChanged = scope.onChanged
                                    val elements = invalidated.elements
                                    val metadata = invalidated.metadata
                                    // Walks the metadata words; a byte below 0x80 marks an occupied slot.
                                    val lastGroup = metadata.size - 2
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var word = metadata[group]
                                            // The mask test is true only when every byte of the
                                            // word has its high bit set and its low bit clear, so
                                            // such words have no occupied slot and are skipped.
                                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                // Every group before the last scans 8 slots and the
                                                // last scans 7: with lastGroup 2, group 0 gives
                                                // inv(-2)=1, shifted to 0, so 8; group 2 gives
                                                // inv(0)=-1, shifted to 1, so 7.
                                                val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until slots) {
                                                    if ((word and 0xffL) < 128L) {
                                                        // Slot index is group times 8 plus slot, so group 2
                                                        // slot 3 reads element 19.
                                                        onChanged.invoke(elements[(group shl 3) + slot])
                                                    }
                                                    word = word shr 8
                                                }
                                                // Only the last group scans fewer than 8 slots, so
                                                // this ends the walk there even when that word was
                                                // not skipped.
                                                if (slots != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // The set is cleared after its callbacks run, so a callback
                                    // that throws leaves its scope's invalidations in place.
                                    invalidated.clear()
                                }
                            } finally {
                                // Reset in finally so an exception from onChanged does not leave
                                // the observer locked out of future passes.
                                observer.isNotifying = false
                            }
                        }
                    }
                } while (observer.drainChanges())
                Unit
            }
            13 -> (target as LayoutLink).resolve()
            14 -> {
                (target as ClosableSession).close()
                Unit
            }
            15 -> RemoteActionWrapper.wrap(target as RemoteAction)
            16 -> {
                val node = target as AttachableNode
                if (node.isAttached) SharedUtils.resolveAttached(node) else FallbackValues.EMPTY
            }
            17 -> {
                val callback = target as PlayerReadyCallback
                if (!callback.isReady) {
                    callback.onNotReady.invoke()
                } else {
                    val resumeState = callback.resumeState
                    val player = callback.player
                    val videoId = resumeState.videoId
                    if (videoId != null) {
                        val isPlaying = resumeState.isPlaying
                        if (isPlaying && resumeState.error == PlayerConstants.PlayerError.HTML_5_PLAYER) {
                            if (resumeState.canLoad) player.loadVideo(videoId, resumeState.currentSecond) else player.cueVideo(videoId, resumeState.currentSecond)
                        } else if (!isPlaying && resumeState.error == PlayerConstants.PlayerError.HTML_5_PLAYER) {
                            val second = resumeState.currentSecond
                            player.mainHandler.post(PlayerCommand(player, videoId, second, 1))
                        }
                    }
                    resumeState.error = null
                }
                Unit
            }
            18 -> {
                val classpath = target as ClasspathResources
                val classLoader = classpath.classLoader
                val system = classpath.system
                // Only file-protocol roots are kept, each paired with the system and converted to
                // a path; other protocols are dropped.
                val directoryRoots = Collections.list(classLoader.getResources("")).mapNotNull { url ->
                    if (url.protocol != "file") {
                        null
                    } else {
                        Pair(system, PathConversions.fromFile(File(url.toURI())))
                    }
                }
                // Each jar is found through its manifest URL; URLs not of the jar:file: form are
                // dropped.
                val archiveRoots = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                    val urlString = url.toString()
                    if (!urlString.startsWith("jar:file:")) {
                        return@mapNotNull null
                    }
                    // The last "!" splits the archive URL from the entry path, so
                    // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" yields "file:/a/b.jar" after the
                    // four-character prefix is removed.
                    val separatorIndex = urlString.lastIndexOf("!")
                    if (separatorIndex == -1) {
                        return@mapNotNull null
                    }
                    val zipPath = PathConversions.fromFile(File(URI.create(urlString.substring(4, separatorIndex))))
                    val predicate = EntryPredicate(16)
                    val fileHandle = system.openReadOnly(zipPath)
                    val archive = try {
                        // Scan backwards for the end of central directory record.
                        var scanOffset = fileHandle.size() - 22
                        if (scanOffset < 0L) {
                            throw IOException("not a zip: size=" + fileHandle.size())
                        }
                        // The backward scan is bounded to 65536 bytes before its start, or the
                        // file start, whichever is later.
                        val stopOffset = Math.max(scanOffset - 65536L, 0L)
                        lateinit var record: DirectoryRecord
                        var commentLength = 0
                        while (true) {
                            val source = Buffers.buffer(fileHandle.source(scanOffset))
                            try {
                                // When the signature matches, the loop breaks before the decrement
                                // below, so scanOffset is left at the record's own offset.
                                if (source.readIntLe() == 101010256) {
                                    val diskNumber = source.readShortLe().toInt() and 0xffff
                                    val diskWithDirectory = source.readShortLe().toInt() and 0xffff
                                    val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                    // The entry count for this disk must equal the total count and
                                    // both disk numbers must be zero; any other combination is
                                    // treated as a spanned archive.
                                    if (entryCount != (source.readShortLe().toInt() and 0xffff).toLong() || diskNumber != 0 || diskWithDirectory != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    source.skip(4L)
                                    // Masked to unsigned so offsets above 2 GiB do not turn
                                    // negative.
                                    val directoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                    commentLength = source.readShortLe().toInt() and 0xffff
                                    record = DirectoryRecord(entryCount, commentLength, directoryOffset)
                                    // The comment is read only to consume it; its length is kept
                                    // so a zip64 record can reuse it.
                                    source.readText(commentLength.toLong())
                                    break
                                }
                            } finally {
                                source.close()
                            }
                            scanOffset--
                            if (scanOffset < stopOffset) {
                                throw IOException("not a zip: end of central directory signature not found")
                            }
                        }
                        // A zip64 locator, if present, sits right before the record found above.
                        val locatorOffset = scanOffset - 20
                        if (locatorOffset > 0L) {
                            Buffers.buffer(fileHandle.source(locatorOffset)).use { locatorSource ->
                                if (locatorSource.readIntLe() == 117853008) {
                                    val diskWithDirectory = locatorSource.readIntLe()
                                    val zip64RecordOffset = locatorSource.readLongLe()
                                    // The locator's last field must be 1 and its directory disk 0,
                                    // otherwise the archive is rejected as spanned.
                                    if (locatorSource.readIntLe() != 1 || diskWithDirectory != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    Buffers.buffer(fileHandle.source(zip64RecordOffset)).use { zip64Source ->
                                        val signature = zip64Source.readIntLe()
                                        if (signature != 101075792) {
                                            throw IOException(
                                                "bad zip: expected " + ZipParsing.hex(101075792) + " but was " + ZipParsing.hex(signature)
                                            )
                                        }
                                        zip64Source.skip(12L)
                                        val diskNumber = zip64Source.readIntLe()
                                        val zip64DiskWithDirectory = zip64Source.readIntLe()
                                        val entryCount = zip64Source.readLongLe()
                                        if (entryCount != zip64Source.readLongLe() || diskNumber != 0 || zip64DiskWithDirectory != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        zip64Source.skip(8L)
                                        val directoryOffset = zip64Source.readLongLe()
                                        // The zip64 values replace the earlier record, keeping the
                                        // comment length read from the regular record.
                                        record = DirectoryRecord(entryCount, commentLength, directoryOffset)
                                    }
                                }
                            }
                        }
                        val entries = ArrayList<ZipEntryInfo>()
                        Buffers.buffer(fileHandle.source(record.directoryOffset)).use { directorySource ->
                            val entryCount = record.entryCount
                            var index = 0L
                            while (index < entryCount) {
                                val entry = ZipParsing.readEntry(directorySource)
                                // Every entry must start before the central directory; one that
                                // does not aborts the whole archive.
                                if (entry.offset >= record.directoryOffset) {
                                    throw IOException("bad zip: local file header offset >= central directory offset")
                                }
                                // Entries the predicate rejects are dropped and never reach the
                                // index.
                                if (predicate.invoke(entry) as Boolean) {
                                    entries.add(entry)
                                }
                                index++
                            }
                        }
                        ArchiveFileSystem(zipPath, system, ZipParsing.buildIndex(entries))
                    } catch (e: Throwable) {
                        try {
                            fileHandle.close()
                        } catch (closeError: Throwable) {
                            e.addSuppressed(closeError)
                        }
                        throw e
                    }
                    // After a successful parse the handle is closed and close errors are ignored.
                    try {
                        fileHandle.close()
                    } catch (ignored: Throwable) {
                    }
                    Pair(archive, ClasspathResources.ROOT)
                }
                // Directory roots come first, followed by archive roots in manifest-resource
                // order.
                directoryRoots + archiveRoots
            }
            19 -> target
            20 -> {
                val systemService = ((target as InputMethodHost).view as View).context.getSystemService("input_method")
                // A null service throws here because the cast is to a non-null type.
                systemService as InputMethodManager
            }
            // Passing false creates a connection that is not a full editor.
            21 -> BaseInputConnection((target as InputConnectionHost).view, false)
            22 -> StateConversions.convert((target as StateSource).read())
            23 -> {
                val tracker = target as ElapsedTracker
                val animation = tracker.animation
                // Without an animation the elapsed value resets to 0 rather than keeping its old
                // value.
                tracker.elapsed = if (animation != null) (animation.timeState.value as Number).toLong() else 0L
                Unit
            }
            24 -> {
                val node = target as CachedLayerNode
                // The cached value is cleared before draw, layout and semantics are invalidated.
                node.cachedValue = null
                Invalidations.invalidateDraw(node)
                Invalidations.invalidateLayout(node)
                Invalidations.invalidateSemantics(node)
                true
            }
            else -> {
                // Any case id outside 0 to 24, negatives included, lands here, so a target that is
                // not this node type throws ClassCastException.
                val node = target as CachedContentNode
                node.cachedValue = null
                Invalidations.invalidateDraw(node)
                Invalidations.invalidateLayout(node)
                Invalidations.invalidateSemantics(node)
                true
            }
        }
    }
}
