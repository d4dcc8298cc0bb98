/*
 * Abstract base whose public fields change meaning with the role in use: stepping through and
 * removing from a TagSet, applying a tag to a View through the subclass hooks readTag, writeTag
 * and tagsEquivalent, or reading 16-bit values from a ByteBuffer. Each method casts target to the
 * type its own role needs, so the caller must set target to match the methods it calls or a
 * ClassCastException follows.
 */
package app.view.compat;

import android.os.Build;
import android.view.View;

import i3.t_2;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

import app.viewutil.t0_2;

/*
 * Fields are shared by three roles: a map iterator (index, last index,
 * expected modification count, map), a view tag property (tag key, minimum
 * SDK, change type, value class) and a buffer table (vtable start, vtable
 * size, buffer).
 */
public abstract class TaggedViewIterator {

    public int index;

    public int lastIndex;

    public int expectedModCount;

    public Object target;

    public TaggedViewIterator() {
        // Creates the shared t_2.a_3 on the first construction that finds it null.
        if (t_2.a_3 == null) {
            t_2.a_3 = new t_2();
        }
    }

    public int offset(int i) {
        // Reads only when i is below expectedModCount; with lastIndex 10 and expectedModCount 6,
        // offset(4) returns the short at bytes 14 and 15, while offset(6) returns 0.
        if (i < this.expectedModCount) {
            return ((ByteBuffer) this.target).getShort(this.lastIndex + i);
        }
        return 0;
    }

    public void checkForComodification() {
        if (((TagSet) this.target).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public void skipToNext() {
        while (true) {
            int i = this.index;
            TagSet tagSet = (TagSet) this.target;
            // Skips slots whose flag is negative; flags {-1, -1, 3} scanned from index 0 stop with
            // index at 2.
            if (i >= tagSet.size || tagSet.flags[i] >= 0) {
                return;
            }
            i++;
            this.index = i;
        }
    }

    public void applyTag(View view, Object obj) {
        // At or above the SDK level held in lastIndex, writeTag alone handles the view; below it,
        // the tag under key index is read and treated as null unless it is an instance of the
        // Class held in target.
        if (Build.VERSION.SDK_INT >= this.lastIndex) {
            writeTag(view, obj);
            return;
        }
        Object current;
        if (Build.VERSION.SDK_INT >= this.lastIndex) {
            current = readTag(view);
        } else {
            current = view.getTag(this.index);
            if (!((Class) this.target).isInstance(current)) {
                current = null;
            }
        }
        // Only when tagsEquivalent reports a match are the delegate handed to t0_2.n, the tag set
        // and t0_2.i called.
        if (tagsEquivalent(current, obj)) {
            View.AccessibilityDelegate delegate = t0_2.d(view);
            r4.b_2 compat;
            if (delegate == null) {
                compat = null;
            } else if (delegate instanceof r4.a_2) {
                compat = ((r4.a_2) delegate).a;
            } else {
                compat = new r4.b_2(delegate);
            }
            t0_2.n(view, compat == null ? new r4.b_2() : compat);
            view.setTag(this.index, obj);
            t0_2.i(this.expectedModCount, view);
        }
    }

    public boolean hasNext() {
        return this.index < ((TagSet) this.target).size;
    }

    public void remove() {
        TagSet tagSet = (TagSet) this.target;
        checkForComodification();
        if (this.lastIndex == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        tagSet.ensureMutable();
        tagSet.removeAt(this.lastIndex);
        // Setting lastIndex to -1 makes a second remove without a next call throw, and resyncing
        // expectedModCount keeps this iterator's own removal from failing checkForComodification.
        this.lastIndex = -1;
        this.expectedModCount = tagSet.modCount;
    }

    public abstract Object readTag(View view);

    public abstract void writeTag(View view, Object obj);

    public abstract boolean tagsEquivalent(Object obj, Object obj2);

    public TaggedViewIterator(int ignored) {}
}
