/*
 * Packs many unrelated uses into one holder: a kind fixed by the constructor plus three reused
 * slots, value, count and extra, whose types depend on who filled them. Uses include the HTTP
 * status line (kind 4) from parseStatusLine, the body and logger of writeTo (kind 2), the interval
 * list filled by append2 and searched by segmentAt, and the key map of the range constructor (kind
 * 8). Others are the flat key/value array of put and build (kind 5), packed LongArray records of
 * addRecord and visitRecord, and the kind 3 complex color inflated from XML. Each method casts the
 * slots for one of these layouts, and toString formats by kind.
 */
package app.selection

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.util.Xml
import androidx.core.R.styleable as Styleables
import checks.EntryChecks
import com.google.api.client.util.StreamingContent
import component.Component
import descriptors.Descriptor
import descriptors.Kinds
import errors.Failures
import okhttp3.Protocol as HttpVersion
import ime.ImeHolder
import intervals.DefaultKey
import intervals.Interval
import intervals.IntervalContent
import intervals.IntervalProvider
import jsonpath.PathMarkers
import keymap.KeyIndexMap
import keymap.KeyIndexMaps
import maps.CompactMap
import maps.DuplicateKey
import node.Node
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import resutil.AttributeLoader
import resutil.ColorListInflater
import resutil.GradientStops
import task.TaskFactory
import text.StringBuilders
import vectors.KeyboardState
import visitors.Function4Lambda
import java.io.IOException
import java.io.OutputStream
import java.util.ArrayList
import java.util.Arrays
import java.util.logging.Logger
import kotlin.math.max
import kotlin.math.min
import kotlin.ranges.IntRange

class TaggedValue : StreamingContent {
    /**
     * True only for the selector form of inflateComplexColor, where value is null and extra holds
     * a stateful ColorStateList. The gradient form keeps a Shader in value and gives false.
     */
    fun isStateful(): Boolean {
        val d = extra as ColorStateList?
        return value == null && d != null && d.isStateful
    }

    /**
     * Builds a path from "$" over parallel arrays: value holds per-level descriptors or raw keys,
     * extra the chosen element index per level. A list descriptor adds [index] unless the index is
     * -1, another descriptor adds .name for a non-negative index, a raw key adds ['key'], and
     * TOMBSTONE adds nothing. E.g. a descriptor with index 2 whose elementName(2) is "id", then a
     * list with index 0, gives $.id[0].
     */
    fun toJsonPath(): String {
        val sb = StringBuilder("$")
        for (i in 0..count) {
            val content = (value as Array<Any?>)[i]
            if (content is Descriptor) {
                if (content.kind() == Kinds.LIST) {
                    if ((extra as IntArray)[i] != -1) {
                        sb.append("[")
                        sb.append((extra as IntArray)[i])
                        sb.append("]")
                    }
                } else if ((extra as IntArray)[i] >= 0) {
                    sb.append(".")
                    sb.append(content.elementName((extra as IntArray)[i]))
                }
            } else if (content !== PathMarkers.TOMBSTONE) {
                sb.append("['")
                sb.append(content)
                sb.append("']")
            }
        }
        return sb.toString()
    }

    /**
     * value, count and extra change type with kind; count, for example, is a pair count, an HTTP
     * code, a first index or a size.
     */
    val kind: Int
    var value: Any? = null
    var count = 0
    var extra: Any? = null

    constructor(tag: Char, kind: Int) {
        this.kind = kind
    }

    constructor(value: Any?, count: Int, kind: Int, extra: Any?) {
        this.kind = kind
        this.value = value
        this.extra = extra
        this.count = count
    }

    /**
     * Maps the key of every position in range, clamped to the provider's item count, to its index.
     * count becomes the first index, extra an array of keys by position minus count, and value a
     * KeyIndexMap from key to index. Keys come from each interval's producer at the local offset,
     * or DefaultKey(index) when there is no producer or it yields null.
     */
    constructor(range: IntRange, structure: IntervalProvider) {
        kind = 8
        val l = structure.intervals()
        val start = range.first

        if (start < 0) {
            Failures.throwIllegalState("negative nearestRange.first")
        }

        // Example: range 3..10 over 6 items clamps to 3..5 and 3 slots; a range starting at 6 or
        // later yields the empty map.
        val endInclusive = min(range.last, l.count - 1)
        if (endInclusive < start) {
            value = KeyIndexMaps.empty
            extra = arrayOfNulls<Any?>(0)
            count = 0
        } else {
            extra = arrayOfNulls<Any?>(endInclusive - start + 1)
            count = start
            val y = KeyIndexMap(endInclusive - start + 1)
            val structureState = l.value as KeyboardState

            if (start < 0 || start >= l.count) {
                val message = StringBuilders.of(start, "Index ", ", size ")
                message.append(l.count)
                Failures.throwIndexOutOfBounds(message.toString())
            }

            if (endInclusive < 0 || endInclusive >= l.count) {
                val message = StringBuilders.of(endInclusive, "Index ", ", size ")
                message.append(l.count)
                Failures.throwIndexOutOfBounds(message.toString())
            }

            if (endInclusive < start) {
                Failures.throwIllegalArgument("toIndex ($endInclusive) should be not smaller than fromIndex ($start)")
            }

            // Walks from the interval containing start, one interval at a time, until an interval
            // begins after endInclusive.
            var segmentIndex = IntervalProvider.binarySearch(start, structureState)
            var segment = (structureState.content[segmentIndex] as Interval).startIndex

            while (segment <= endInclusive) {
                val segmentState = structureState.content[segmentIndex] as Interval
                val producer = segmentState.value.getKey()
                val segmentStart = segmentState.startIndex
                // Overlap of interval and range: an interval starting at 4 with size 5 and range
                // 3..5 gives 4..5, and the producer gets local offsets 0 and 1.
                val finiteStart = maxOf(start, segmentStart)
                val finiteEnd = min(endInclusive, segmentState.size + segmentStart - 1)

                if (finiteStart <= finiteEnd) {
                    var index = finiteStart
                    while (true) {
                        var element: Any? = producer?.invoke(index - segmentStart)
                        if (producer == null || element == null) {
                            element = DefaultKey(index)
                        }
                        y.set(index, element)
                        (extra as Array<Any?>)[index - count] = element

                        if (index == finiteEnd) {
                            break
                        }
                        index++
                    }
                }

                segment += segmentState.size
                segmentIndex++
            }

            value = y
        }
    }

    /**
     * extra holds the Logger and count the size; writeTo passes both, with the target stream, to
     * the call that builds loggingStream.
     */
    constructor(body: StreamingContent, canceler: Logger, size: Int) {
        kind = 2
        value = body
        extra = canceler
        count = size
    }

    /**
     * value is the protocol, count the status code, extra the reason phrase; toString for kind 4
     * rebuilds the line.
     */
    constructor(type: HttpVersion, code: Int, statusLine: String) {
        kind = 4
        value = type
        count = code
        extra = statusLine
    }

    /**
     * Kind 11 gets a five-slot array in value and extra. Any other kind starts an empty
     * KeyboardState with 16 slots, which append2 fills and segmentAt searches.
     */
    constructor(NEXT_CHAR: Int, nextChar: Byte) {
        this.kind = NEXT_CHAR

        when (NEXT_CHAR) {
            11 -> {
                val C = arrayOfNulls<Any?>(5)

                // The same array backs both slots.
                value = C
                extra = C
            }

            else -> {
                value = KeyboardState(arrayOfNulls<Interval>(16))
            }
        }
    }

    constructor(another: Node) {
        kind = 0
        value = another
    }

    /**
     * Pairs are stored flat, key at 2*i and value at 2*i+1, so room for currentSize pairs needs
     * twice as many slots; count is the number of pairs.
     */
    constructor(currentSize: Int) {
        kind = 5
        value = arrayOfNulls<Any?>(currentSize * 2)
        count = 0
    }

    constructor(taggedValue: Component?) {
        this.kind = 15
        extra = TaskFactory.create(150, ImeHolder(this, 21))
        value = taggedValue
    }

    /**
     * Appends an interval starting at the running total, so intervals stay contiguous and count
     * ends as the total item count. E.g. lengths 3 then 2 give intervals starting at 0 and 3 and
     * count 5. Zero adds nothing; negative throws.
     */
    fun append2(length: Int, attrs: IntervalContent) {
        if (length < 0) {
            Failures.throwIllegalArgument("size should be >=0")
        }

        if (length == 0) {
            return
        }

        val value = Interval(count, length, attrs)
        count += length
        (this.value as KeyboardState).add(value)
    }

    /**
     * A DuplicateKey in extra is thrown both before and after CompactMap.create, which receives
     * count, the flat pair array and this object.
     */
    fun build(): CompactMap {
        val A = extra as DuplicateKey?
        if (A != null) {
            throw A.exception()
        }

        val v = CompactMap.create(count, (value as Array<Any?>), this)

        val A2 = extra as DuplicateKey?
        if (A2 != null) {
            throw A2.exception()
        } else {
            return v
        }
    }

    /**
     * Returns the interval containing index, remembering the last hit in extra so lookups in the
     * same interval skip the binary search. index must be below count, the total from append2.
     * E.g. with intervals 0..2 and 3..4, index 4 returns the second and caches it.
     */
    fun segmentAt(index: Int): Interval {
        if (index < 0 || index >= count) {
            val message = StringBuilders.of(index, "Index ", ", size ")
            message.append(count)
            Failures.throwIndexOutOfBounds(message.toString())
        }

        val localCompanionVariable = extra as Interval?
        if (localCompanionVariable != null) {
            val segmentStart = localCompanionVariable.startIndex
            if (index < segmentStart + localCompanionVariable.size && segmentStart <= index) {
                return localCompanionVariable
            }
        }

        val structure = value as KeyboardState
        val segmentIndex = IntervalProvider.binarySearch(index, structure)
        val result = structure.content[segmentIndex] as Interval
        extra = result
        return result
    }

    /**
     * The body in value is written to loggingStream. outputStream is closed in finally even if
     * that write throws, and the caller's stream is then flushed, which throws if it is null.
     */
    @Throws(IOException::class)
    override fun writeTo(stream: OutputStream?) {
        val logger = extra as Logger
        val limit = count
        val loggingStream = com.google.api.client.util.w_2(stream, logger, limit)
        val outputStream = loggingStream.a
        try {
            (value as StreamingContent).writeTo(loggingStream)
        } finally {
            outputStream.close()
        }

        stream!!.flush()
    }

    /**
     * Returns the index stored for element by the range constructor, or -1 when it is not a key;
     * value must be non-null.
     */
    fun indexOf2(element: Any?): Int {
        val x = value as KeyIndexMap?
        val d = x!!.findKeyIndex(element)
        return if (d >= 0) x.values[d] else -1
    }

    /**
     * Capacity for count + 1 pairs is ensured before EntryChecks.checkEntry runs. Example: with 2
     * pairs stored, 6 slots are needed and the new key and value go to 4 and 5.
     */
    fun put(key: Any?, value: Any?) {
        val requiredCapacity = (this.count + 1) * 2
        var array = this.value as Array<Any?>
        if (requiredCapacity > array.size) {
            this.value = array.copyOf(androidx.appcompat.widget.a_2.f(array.size, requiredCapacity))
            array = this.value as Array<Any?>
        }
        EntryChecks.checkEntry(key, value)

        val i = this.count * 2
        array[i] = key
        array[i + 1] = value
        this.count++
    }

    /**
     * A Collection sizes the array once for all its entries; other iterables rely on put growing
     * it per entry. Each element is cast to Map.Entry.
     */
    fun putAll(iterable: Iterable<*>) {
        if (iterable is Collection<*>) {
            val requiredCapacity = (iterable.size + this.count) * 2
            val array = this.value as Array<Any?>
            if (requiredCapacity > array.size) {
                this.value = array.copyOf(androidx.appcompat.widget.a_2.f(array.size, requiredCapacity))
            }
        }
        for (entry in iterable as Iterable<Map.Entry<*, *>>) {
            put(entry.key, entry.value)
        }
    }

    /**
     * Appends a three-long record to value: from/to, start/end, then a word of flags, priority and
     * id. It then finds the latest earlier record whose id equals this priority and stores the
     * slot distance to this record in that record's bits 52-60. extra must be a LongArray that
     * grows alongside value.
     */
    fun addRecord(id: Int, priority: Int, from: Int, to: Int, start: Int, end: Int, isRtl: Boolean, isDefault: Boolean) {
        var value = this.value as LongArray
        val index = this.count

        // Each record takes three slots
        val newCount = index + 3
        this.count = newCount

        // Grow both arrays when the record does not fit
        val currentSize = value.size
        // Growth also happens when the record exactly fills the array: size 6 with index 3 needs
        // 6, so both arrays grow to 12.
        if (currentSize <= newCount) {
            val newSize = max(currentSize * 2, newCount)

            val newValue = Arrays.copyOf(value, newSize)
            this.value = newValue
            value = newValue

            val newExtra = Arrays.copyOf(this.extra as LongArray, newSize)
            this.extra = newExtra
        }

        // The low half of each packed long is masked to 32 bits so its sign bits do not overwrite
        // the high half; e.g. from 1 and to -1 give 0x00000001FFFFFFFF.
        value = this.value as LongArray

        // 1. from and to, packed into one long
        value[index] = ((from.toLong() shl 32) or (to.toLong() and 0xFFFFFFFFL))

        // 2. start and end, packed into one long
        value[index + 1] = (
                (start.toLong() shl 32) or
                        (end.toLong() and 0xFFFFFFFFL)
                )

        // 3. Pack the id with some additional metadata
        val maskedPriority = priority and 0x03FFFFFF
        val packedData = (
                ((if (isDefault) 1L else 0L) shl 63) or // Highest bit: isDefault
                        ((if (isRtl) 1L else 0L) shl 62) or      // Next 1 bit: isRtl
                        (1L shl 61) or                          // Next 1 bit: always set
                        (0L shl 52) or                          // Next 9 bits: distance, set on a later record
                        (maskedPriority.toLong() shl 26) or      // Next 26 bits: priority
                        (id.toLong() and 0x03FFFFFFL)            // Last 26 bits: id
                )
        value[index + 2] = packedData

        // 4. Store on the last earlier record whose id equals this priority the distance to this record.
        if (priority >= 0) {
            run {
                var i = index - 3
                while (i >= 0) {
                    val recordData = value[i + 2]

                    // Id of that record (lower 26 bits)
                    val recordId = recordData.toInt() and 0x03FFFFFF

                    // Walking backward, the first record whose stored id matches the masked
                    // priority wins and the search stops.
                    if (recordId == maskedPriority) {
                        // Clear bits 52-60 and put the slot distance there
                        val clearedData = recordData and 0x1FF0000000000000L.inv()

                        // Distance counts slots, not records, reduced modulo 512 to fit 9 bits;
                        // the record right before is 3 slots back and stores 3.
                        val distance = (index - i) % 512
                        val distanceBits = distance.toLong() shl 52

                        value[i + 2] = clearedData or distanceBits
                        break
                    }
                    i -= 3
                }
            }
        }
    }

    /**
     * Scans records from the start for the first whose id equals the low 26 bits of cookie. It
     * passes from, to, start and end to visitor by splitting the two packed longs into high and
     * low halves. Nothing is visited when no id matches.
     */
    fun visitRecord(cookie: Int, visitor: Function4Lambda) {
        val targetId = cookie and 0x03FFFFFF
        val value = this.value as LongArray
        val recordCount = count

        // Records are triplets; the third slot holds the id in its lower 26 bits.
        var i = 0
        // The scan is bounded by both the array size and count, the number of used slots.
        while (i < value.size - 2 && i < recordCount) {
            if ((value[i + 2].toInt() and 0x03FFFFFF) == targetId) {
                val fromData = value[i]
                val toData = value[i + 1]
                visitor.visit((fromData shr 32).toInt(), fromData.toInt(), (toData shr 32).toInt(), toData.toInt())
                return
            }

            i += 3
        }
    }

    /**
     * Kind 4 prints HTTP/1.0 for HTTP_1_0 and HTTP/1.1 for any other protocol, then code and
     * reason; e.g. HTTP_1_1, 200 and "OK" give HTTP/1.1 200 OK.
     */
    override fun toString(): String {
        when (kind) {
            4 -> {
                val reasonPhrase = extra as String?
                val result = StringBuilder()
                result.append(if ((value as HttpVersion) == HttpVersion.HTTP_1_0) "HTTP/1.0" else "HTTP/1.1").append(' ').append(count)
                if (reasonPhrase != null) result.append(' ').append(reasonPhrase)
                return result.toString()
            }

            9 -> {
                val result = StringBuilder()
                result.append((value as String?)!!).append("://")
                val nameIndex = (extra as String?)!!.indexOf(':')
                if (nameIndex != -1) {
                    result.append('[')
                    result.append((extra as String?)!!)
                    result.append(']')
                } else {
                    result.append((extra as String?)!!)
                }
                val myPort = if (count != -1) {
                    count
                } else if ((value as String?) == "http") {
                    80
                } else if ((value as String?) == "https") {
                    443
                } else {
                    -1 // Unknown default port for other schemes.
                }
                val schemePort = if ((value as String?) == "http") {
                    80
                } else if ((value as String?) == "https") {
                    443
                } else {
                    -1
                }
                if (myPort != schemePort) {
                    result.append(':')
                    result.append(myPort)
                }
                return result.toString()
            }

            13 -> {
                return toJsonPath()
            }

            else -> {
                return super.toString()
            }
        }
    }

    companion object {
        /**
         * Skips to the first start tag and dispatches on its name. gradient yields kind 3 with a
         * Shader in value and count 0; selector yields kind 3 with the ColorStateList in extra and
         * its default color in count. Any other tag, or no start tag, throws
         * XmlPullParserException.
         */
        @Throws(IOException::class, XmlPullParserException::class)
        fun inflateComplexColor(colorRes: Int, t: Resources.Theme?, resources: Resources): TaggedValue {
            val rp = resources.getXml(colorRes)
            val attrs = Xml.asAttributeSet(rp)
            var type: Int
            while (rp.next().also { type = it } != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
                // Empty loop.
            }
            if (type != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            }

            val name = rp.name
            when (name) {
                "gradient" -> {
                    val gradientColor = inflateGradient(
                        resources, rp, attrs, t
                    )
                    return TaggedValue(gradientColor, 0, 3, null)
                }

                "selector" -> {
                    val colorStateList = ColorListInflater.inflate(
                        resources, rp, attrs, t
                    )
                    return TaggedValue(null, colorStateList.defaultColor, 3, colorStateList)
                }

                else -> throw XmlPullParserException(rp.positionDescription + ": unsupported complex color tag " + name)
            }
        }

        /**
         * Reads the gradient attributes, then its direct <item> children as stops. It builds a
         * radial Shader for type 1, a sweep for type 2, and a linear one otherwise.
         */
        @Throws(XmlPullParserException::class, IOException::class)
        private fun inflateGradient(
            resources: Resources,
            parser: XmlPullParser,
            attrs: AttributeSet,
            theme: Resources.Theme?
        ): Shader {
            val name = parser.name
            if (name != "gradient") {
                throw XmlPullParserException(parser.positionDescription + ": invalid gradient color tag " + name)
            }
            var a = AttributeLoader.obtain(resources, theme, attrs, Styleables.GradientColor)
            val startX = getFloat(a, parser, "startX", Styleables.GradientColor_android_startX, 0f)
            val startY = getFloat(a, parser, "startY", Styleables.GradientColor_android_startY, 0f)
            val endX = getFloat(a, parser, "endX", Styleables.GradientColor_android_endX, 0f)
            val endY = getFloat(a, parser, "endY", Styleables.GradientColor_android_endY, 0f)
            val centerX = getFloat(a, parser, "centerX", Styleables.GradientColor_android_centerX, 0f)
            val centerY = getFloat(a, parser, "centerY", Styleables.GradientColor_android_centerY, 0f)
            val type = getInt(a, parser, "type", Styleables.GradientColor_android_type, 0)
            val startColor = getColor(a, parser, "startColor", Styleables.GradientColor_android_startColor, 0)
            // Presence of centerColor, not its value, decides between three and two default stops
            // below.
            val hasCenterColor = parser.getAttributeValue(NS_ANDROID, "centerColor") != null
            val centerColor = getColor(a, parser, "centerColor", Styleables.GradientColor_android_centerColor, 0)
            val endColor = getColor(a, parser, "endColor", Styleables.GradientColor_android_endColor, 0)
            val tileMode = getInt(a, parser, "tileMode", Styleables.GradientColor_android_tileMode, 0)
            val gradientRadius = getFloat(a, parser, "gradientRadius", Styleables.GradientColor_android_gradientRadius, 0f)
            a.recycle()

            // Only start tags exactly one level below <gradient> are examined. The loop ends at
            // the gradient's closing tag, where depth drops below minDepth, or at document end.
            val minDepth = parser.depth + 1
            val colorList: MutableList<Int> = ArrayList(20)
            val offsetList: MutableList<Float> = ArrayList(20)
            var j: Int
            while ((parser.next().also { j = it }) != XmlPullParser.END_DOCUMENT
                && (parser.depth >= minDepth || j != XmlPullParser.END_TAG)) {
                if (j == XmlPullParser.START_TAG && parser.depth <= minDepth) {
                    if (parser.name == "item") {
                        // attrs comes from the same parser, so obtaining it now reads the current
                        // <item>'s attributes.
                        a = AttributeLoader.obtain(
                            resources, theme, attrs, Styleables.GradientColorItem
                        )
                        val hasColor = a.hasValue(Styleables.GradientColorItem_android_color)
                        val hasOffset = a.hasValue(
                            Styleables.GradientColorItem_android_offset
                        )
                        if (hasColor && hasOffset) {
                            val color = a.getColor(
                                Styleables.GradientColorItem_android_color, 0
                            )
                            val offset = a.getFloat(
                                Styleables.GradientColorItem_android_offset, 0f
                            )
                            a.recycle()
                            colorList.add(color)
                            offsetList.add(offset)
                        } else {
                            throw XmlPullParserException(
                                (parser.positionDescription
                                    + ": <item> tag requires a 'color' attribute and a '"
                                    + "offset' attribute!")
                            )
                        }
                    }
                }
            }

            // Items, when present, replace start, center and end colors; e.g. no items plus
            // centerColor gives stops startColor, centerColor, endColor.
            var colors = if (colorList.size > 0) GradientStops(colorList, offsetList) else null
            if (colors == null) {
                colors = if (hasCenterColor) GradientStops(startColor, centerColor, endColor)
                else GradientStops(startColor, endColor)
            }

            return when (type) {
                1 -> {
                    if (gradientRadius <= 0) {
                        throw XmlPullParserException(
                            "<gradient> tag requires 'gradientRadius' "
                                + "attribute with radial type"
                        )
                    }
                    RadialGradient(
                        centerX, centerY, gradientRadius, colors.colors, colors.offsets,
                        getTileMode(tileMode)
                    )
                }

                2 -> SweepGradient(centerX, centerY, colors.colors, colors.offsets)
                else -> LinearGradient(
                    startX, startY, endX, endY, colors.colors, colors.offsets,
                    getTileMode(tileMode)
                )
            }
        }

        private fun getTileMode(value: Int): Shader.TileMode {
            return when (value) {
                1 -> Shader.TileMode.REPEAT
                2 -> Shader.TileMode.MIRROR
                else ->                     // TileMode.CLAMP will be default
                    Shader.TileMode.CLAMP
            }
        }

        /**
         * Returns defaultValue without consulting the TypedArray when the raw XML lacks the
         * attribute in the android namespace; getInt and getColor do the same.
         */
        private fun getFloat(
            arr: TypedArray,
            parser: XmlPullParser,
            name: String,
            index: Int,
            defaultValue: Float
        ): Float {
            return if (parser.getAttributeValue(
                    NS_ANDROID,
                    name
                ) != null) arr.getFloat(index, defaultValue) else defaultValue
        }

        private fun getInt(arr: TypedArray, parser: XmlPullParser, name: String, index: Int, defaultValue: Int): Int {
            return if (parser.getAttributeValue(
                    NS_ANDROID,
                    name
                ) != null) arr.getInt(index, defaultValue) else defaultValue
        }

        private fun getColor(arr: TypedArray, parser: XmlPullParser, name: String, index: Int, defaultValue: Int): Int {
            return if (parser.getAttributeValue(
                    NS_ANDROID,
                    name
                ) != null) arr.getColor(index, defaultValue) else defaultValue
        }

        private const val NS_ANDROID: String = "http://schemas.android.com/apk/res/android"

        /**
         * E.g. "HTTP/1.1 404 Not Found" gives HTTP_1_1, 404 and "Not Found", and "ICY 200 OK" is
         * read as HTTP_1_0 with 200.
         */
        @Throws(java.net.ProtocolException::class)
        fun parseStatusLine(line: String): TaggedValue {
            // Accepts "HTTP/1.x CODE [message]" and "ICY CODE [message]".

            val protocol: HttpVersion
            val start: Int
            if (line.startsWith("HTTP/1.")) {
                if (line.length < 9 || line[8] != ' ') {
                    throw java.net.ProtocolException("Unexpected status line: $line")
                }
                // Only minor version 0 or 1 is accepted; any other character throws.
                val version = line[7].code - 0x30 // '0'.
                protocol = when (version) {
                    0 -> HttpVersion.HTTP_1_0
                    1 -> HttpVersion.HTTP_1_1
                    else -> throw java.net.ProtocolException("Unexpected status line: $line")
                }
                start = 9
            } else {
                if (!line.startsWith("ICY ")) {
                    throw java.net.ProtocolException("Unexpected status line: $line")
                }
                protocol = HttpVersion.HTTP_1_0
                start = 4
            }

            // Exactly three characters form the code and a fourth character must be a space, so
            // "HTTP/1.1 2000" is rejected. A line ending right after the code gets an empty
            // message.
            if (line.length < start + 3) {
                throw java.net.ProtocolException("Unexpected status line: $line")
            }
            val code: Int = try {
                line.substring(start, start + 3).toInt()
            } catch (ignored: NumberFormatException) {
                throw java.net.ProtocolException("Unexpected status line: $line")
            }

            val message: String
            if (line.length > start + 3) {
                if (line[start + 3] != ' ') {
                    throw java.net.ProtocolException("Unexpected status line: $line")
                }
                message = line.substring(start + 4)
            } else {
                message = ""
            }

            return TaggedValue(protocol, code, message)
        }
    }
}
