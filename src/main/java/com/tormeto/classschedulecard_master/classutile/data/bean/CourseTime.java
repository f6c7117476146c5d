/*
 * Plain data holder for a list of school years, a list of terms, and the chosen year and term,
 * which start as null; toString prints all four fields.
 */
package com.tormeto.classschedulecard_master.classutile.data.bean;

import java.util.ArrayList;

public class CourseTime {
    public ArrayList<String> years = new ArrayList<String>();
    public ArrayList<String> terms = new ArrayList<String>();
    public String selectYear;
    public String selectTerm;

    @Override
    public String toString() {
        return "CourseTime{" +
                "years=" + years +
                ", terms=" + terms +
                ", selectYear='" + selectYear + '\'' +
                ", selectTerm='" + selectTerm + '\'' +
                '}';
    }
}
