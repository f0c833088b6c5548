package com.app.jokesphone.model;

/** One story of the stories list, as the server lists it. */
public class Story {
    public String id;
    public String title;
    public String des;
    public String cover;
    public String urlAudio;
    public String createDt;
    public String country;
}
