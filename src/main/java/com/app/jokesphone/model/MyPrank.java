package com.app.jokesphone.model;

/** A prank call the user made, saved as JOKES_BASE_n. */
public class MyPrank {
    public String phone;
    public String name;
    public String title;
    public String cover;
    public String audio;
    // When it rings, as yyyy-MM-dd HH:mm:ss and in milliseconds.
    public String time;
    public long time_;
    // 1 called, 2 shown; otherwise scheduled.
    public int status;
}
