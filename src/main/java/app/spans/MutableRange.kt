/*
 * Holds an item together with its start, end and tag, where an end of Int.MIN_VALUE means the end
 * is not set yet. build turns the range into an EmptySetHolder once an end is known, and equality
 * and hashing cover all four fields.
 */
package app.spans

import app.util.Preconditions

class MutableRange<T>(val item: T, val start: Int, val end: Int, val tag: String) {
	
	fun build(end: Int): EmptySetHolder<T> {
		// The stored end wins over the argument. With end = 5, build(7) gives 5, and with end =
		// MIN_VALUE, build(7) gives 7; if both are MIN_VALUE, Preconditions.throwIllegalState is
		// reached.
		val resolvedEnd = if(this.end != Int.MIN_VALUE) {
			this.end
		} else {
			end
		}
		if(resolvedEnd == Int.MIN_VALUE) {
			Preconditions.throwIllegalState("Item.end should be set first")
		}
		return EmptySetHolder(item, start, resolvedEnd, tag)
	}
	
	override fun equals(other: Any?): Boolean {
		if(this === other) {
			return true
		}
		if(other is MutableRange<*>) {
			val v = other
			if(item != v.item) {
				return false
			}
			if(start != v.start) {
				return false
			}
			if(end != v.end) {
				return false
			}
			if(tag != v.tag) {
				return false
			}
			return true
		}
		return false
	}
	
	override fun hashCode(): Int {
		// A null item hashes as 0, and the fields are folded in the same order that equals checks
		// them.
		val v2 = ((item?.hashCode() ?: 0) * 31 + start) * 31 + end
		return v2 * 31 + tag.hashCode()
	}
	
	override fun toString(): String {
		val stringBuilder = StringBuilder("MutableRange(item=")
		stringBuilder.append(item)
		stringBuilder.append(", start=")
		stringBuilder.append(start)
		stringBuilder.append(", end=")
		stringBuilder.append(end)
		stringBuilder.append(", tag=")
		stringBuilder.append(tag)
		stringBuilder.append(')')
		return stringBuilder.toString()
	}
}
