/*
 * Holds a memo's text together with an int position; no methods.
 */
package project.scheduler.android.timetable;

public class MemoViewData {
    String memoData;
    int position;
}
