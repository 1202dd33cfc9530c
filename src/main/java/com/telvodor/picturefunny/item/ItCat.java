/*
 * Plain mutable holder for one category: an integer id, a name and an image URL, each read and
 * written through a getter and setter pair with no checks.
 */
package com.telvodor.picturefunny.item;

public class ItCat {

    private int CategoryId;

    private String CategoryName;

    private String CategoryImageUrl;

    public int getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(int cId) {
        this.CategoryId = cId;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String cName) {
        this.CategoryName = cName;
    }

    public String getCategoryImage() {
        return CategoryImageUrl;
    }

    public void setCategoryImage(String cImage) {
        this.CategoryImageUrl = cImage;
    }

}
