/*
 * Serializable value object for one grid entry, holding an image URL, a second URL, a name and a
 * price. The constructor sets all four, and each can be replaced on its own.
 */
package com.evnovo.xhhq.homelistmodule.bean;

import java.io.Serializable;

public class GridModuleData implements Serializable {
    private String photoUrl;
    private String title;
    private String originalUrl ;

    /**
     * Accessor names differ from the fields: Original reads originalUrl, ImgUrl reads photoUrl and
     * Name reads title.
     */
    public String getOriginal() {
        return originalUrl;
    }

    public void setOriginal(String original) {
        this.originalUrl = original;
    }

    private double price;

    public String getImgUrl() {
        return photoUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.photoUrl = imgUrl;
    }

    public String getName() {
        return title;
    }

    public void setName(String name) {
        this.title = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public GridModuleData(String imgUrl, String original, String name, double price) {
        this.photoUrl = imgUrl;
        this.title = name;
        this.price = price;
        this.originalUrl = original;
    }
}
