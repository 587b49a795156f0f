package project.scheduler.android.timetable;

/**
 * Holds one memo row of the MEMO table.
 */
public class Getter_Setter_Memo {
    /**
     * The MEMO row id.
     */
    private long id;
    /**
     * The memo text, shown as is in the memo dialog.
     */
    private String details;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
