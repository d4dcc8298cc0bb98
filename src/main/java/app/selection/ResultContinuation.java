/*
 * Keeps the suspended state of SearchDelegate.search between resumes. Its fields carry the text,
 * lock, time, spilled value and step label across suspensions. invokeSuspend stores the resume
 * value and re-enters search with this frame.
 */
package app.selection;

public final class ResultContinuation extends coroutines.ContinuationFrame {
    public CharSequence text;
    public Object spilled;
    public locks.LockHandle lock;
    public long time;
    public Object result;
    public int label;
    public final SearchDelegate owner;

    public ResultContinuation(SearchDelegate search_delegate, coroutines.ContinuationFrame continuation) {
        super(continuation);
        this.owner = search_delegate;
    }

    @Override // coroutines.ContinuationFrame
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the state machine that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return SearchDelegate.search(this.owner, null, 0L, null, this);
    }
}
