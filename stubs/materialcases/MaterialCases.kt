// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package materialcases

import android.widget.CompoundButton

// Material's own classes, under their simple names, with the shrunk static lambda bodies that the
// library cases of TaskRunnable2 and CheckedChangeDispatcher call. The served Material library has
// no such members, so those cases import these declarations instead.

/** MaterialButton's posted runnable. */
class MaterialButton {
    companion object {
        @JvmStatic
        fun a(button: MaterialButton): Unit = throw UnsupportedOperationException()
    }
}

/** CarouselLayoutManager's posted runnable. */
class CarouselLayoutManager {
    companion object {
        @JvmStatic
        fun d(manager: CarouselLayoutManager): Unit = throw UnsupportedOperationException()
    }
}

/** SearchBar's posted runnable. */
class SearchBar {
    companion object {
        @JvmStatic
        fun p(bar: SearchBar): Unit = throw UnsupportedOperationException()
    }
}

/** TextInputLayout's posted runnable. */
class TextInputLayout {
    companion object {
        @JvmStatic
        fun a(layout: TextInputLayout): Unit = throw UnsupportedOperationException()
    }
}

/** Chip's checked-change callback. */
class Chip {
    companion object {
        @JvmStatic
        fun a(chip: Chip, button: CompoundButton, isChecked: Boolean): Unit = throw UnsupportedOperationException()
    }
}
