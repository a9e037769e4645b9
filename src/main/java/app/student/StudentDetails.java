/*
 * Holds a student's name and picture bytes, which can be set but not read here.
 */
package app.student;

public class StudentDetails
{

    private String name;
    private  byte[] picture;
    public void setName(String name)
    {
        this.name=name;
    }
    public void setPicture(byte[] pic)
    {
        this.picture=pic;
    }
}
