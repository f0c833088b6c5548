package com.app.jokesphone.model;

/** One prank of the catalogue, as the server lists it. */
public class Prank {
    public String id;
    public String title;
    public String des;
    public String used;
    public String cover;
    public String urlAudio;
    public String createDt;
    // 1 once its audio is prepared.
    public int loaded;
}
