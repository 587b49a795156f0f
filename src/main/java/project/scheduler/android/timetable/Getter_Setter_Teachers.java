/*
 * Plain holder for one teacher entry: a row id and five strings, each with a getter and a setter
 * that store values as given.
 */
package project.scheduler.android.timetable;

/**
 * Holds one teacher row of the TEACHERS table.
 */
public class Getter_Setter_Teachers {
    /**
     * Row id; it is 0 until set.
     */
    private long id;
    private String teacherName;
    private String department;
    private String subject;
    /**
     * May hold an empty string, which the detail dialog shows as dashes.
     */
    private String contact;
    /**
     * May also be empty, and is then shown as dashes in the same way.
     */
    private String email;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
