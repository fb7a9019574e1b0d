package com.dorvolor.rider.data;

/**
 * A labelled icon in a grid of actions; img is a drawable resource.
 */
public class ClerkMainBean {
    private String name;
    private int img;

    public ClerkMainBean(String name, int img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }
}
