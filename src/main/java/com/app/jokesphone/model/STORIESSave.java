package com.app.jokesphone.model;

import java.util.List;

/** The saved stories list (preference STORIES). */
public class STORIESSave {
    public List<Story> listSTORIES;

    public List<Story> getListSTORIES() {
        return listSTORIES;
    }
}
