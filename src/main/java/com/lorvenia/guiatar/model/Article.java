/*
 * Holds one article's data: an id, a title, an image address, three text parts and an ad type. All
 * of it is set once through the constructor and read back through getters, with no setters.
 */
package com.lorvenia.guiatar.model;

public class Article {
    private int id;
    private String title;
    private String imgUrl;
    private String part_one;
    private String part_two;
    private String part_three;
    private String adType;

    /**
     * Each argument is stored exactly as given, with no null or empty checks, so any getter may
     * return null.
     */
    public Article(int id, String title, String imgUrl, String part_one, String part_two, String part_three, String adType) {
        this.id = id;
        this.title = title;
        this.imgUrl = imgUrl;
        this.part_one = part_one;
        this.part_two = part_two;
        this.part_three = part_three;
        this.adType = adType;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPart_one() {
        return part_one;
    }

    public String getPart_two() {
        return part_two;
    }

    public String getPart_three() {
        return part_three;
    }

    public String getAdType() {
        return adType;
    }
}
