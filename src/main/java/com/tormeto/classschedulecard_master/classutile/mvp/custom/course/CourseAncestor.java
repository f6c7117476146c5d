package com.tormeto.classschedulecard_master.classutile.mvp.custom.course;

import java.io.Serializable;

/**
 * The course a new course is added under; handed from page to page as an intent extra.
 */
public class CourseAncestor implements Serializable {
    private static final long serialVersionUID = 1L;
}
