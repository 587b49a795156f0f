/*
 * Plain holder for one timetable class: the row id, subject, code, day, time slot, teacher and
 * colour, each with a getter and a setter that store values as given.
 */
package project.scheduler.android.timetable;

/**
 * Holds one class row of the Week table: a subject in one day and time slot.
 */
public class Getter_Setter_WeekView {
    private long id;
    private String subject;
    private String subCode;
    /**
     * Full English day name, such as "Monday", which the day pages query by.
     */
    private String day;
    private String time;
    /**
     * May be an empty string; the tests store one for some classes.
     */
    private String teacherName;
    /**
     * Colour as a "#AARRGGBB" string such as "#fff4f60b"; the views read only its three RGB pairs.
     */
    private String colorValue;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getColorValue() {
        return colorValue;
    }

    public void setColorValue(String colorValue) {
        this.colorValue = colorValue;
    }
}
