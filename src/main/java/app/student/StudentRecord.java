/*
 * Plain name and details pair matching the columns of student_table, with a getter and setter for
 * each.
 */
package app.student;

public class StudentRecord {

    String name;
    String details;

    public String getDetails() {
        return details;
    }

    public String getName() {
        return name;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setName(String name) {
        this.name = name;
    }
}
