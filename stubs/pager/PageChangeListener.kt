// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package pager

/** ViewPager2's page change callback, by the name the merged dispatcher extends. */
abstract class PageChangeListener : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback()
