/*
 * Plain holder for one exam or assignment entry: a row id and five strings, each with a getter and
 * a setter that store values without checks.
 */
package project.scheduler.android.timetable;

/**
 * Holds one exam or assignment row of the EXAMS table.
 */
public class Getter_Setter {
    /**
     * Row id; it is 0 until set.
     */
    private long id;
    private String sub;
    private String topic;
    /**
     * Date text in day-month-year form without zero padding, as the input screen writes it.
     */
    private String date;
    /**
     * Time text in 12-hour form with AM or PM, such as "9:00 AM".
     */
    private String time;
    /**
     * Holds the kind of entry as text; the tests store "Exam" or "Assignment".
     */
    private String exam_assign;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSub() {
        return sub;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getExam_assign() {
        return exam_assign;
    }

    public void setExam_assign(String exam_assign) {
        this.exam_assign = exam_assign;
    }
}
