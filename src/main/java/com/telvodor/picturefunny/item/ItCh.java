/*
 * Mutable holder for one channel record, with a getter and setter for each field and no
 * validation. Fields start as null, 0 or false until set. Items built by LatestFragment get only
 * the id, name, URL, type, description and image, so for those items the remaining getters return
 * their defaults.
 */
package com.telvodor.picturefunny.item;

public class ItCh {

    private int id;

    private String ChannelUrl;

    private String ChannelSubtitle;

    private String ChannelRating;

    private String ChannelTrailer;

    /**
     * Filled from the feed's channel_thumbnail key when built by LatestFragment.
     */
    private String Image;

    private String Background;

    private String Download;

    /**
     * Kept separate from ChannelQuality; setting one leaves the other unchanged.
     */
    private String Quality;

    private String ChannelName;

    private String Description;

    private String ChannelQuality;

    private String ChannelType;

    /**
     * Read through isTv() and written through setIsTv, not the usual get/set names; false until
     * set.
     */
    private boolean isTv;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getChannelUrl() {
        return ChannelUrl;
    }

    public void setChannelUrl(String channelUrl) {
        this.ChannelUrl = channelUrl;
    }

    public String getChannelSubtitle() {
        return ChannelSubtitle;
    }

    public void setChannelSubtitle(String channelSubtitle) {
        this.ChannelSubtitle = channelSubtitle;
    }

    public String getChannelRating() {
        return ChannelRating;
    }

    public void setChannelRating(String channelRating) {
        this.ChannelRating = channelRating;
    }

    public String getChannelTrailer() {
        return ChannelTrailer;
    }

    public void setChannelTrailer(String channelTrailer) {
        this.ChannelTrailer = channelTrailer;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        this.Image = image;
    }

    public String getBackground() {
        return Background;
    }

    public void setBackground(String background) {
        Background = background;
    }

    public String getDownload() {
        return Download;
    }

    public void setDownload(String download) {
        Download = download;
    }

    public String getQuality() {
        return Quality;
    }

    public void setQuality(String quality) {
        Quality = quality;
    }

    public String getChannelName() {
        return ChannelName;
    }

    public void setChannelName(String channelName) {
        this.ChannelName = channelName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public boolean isTv() {
        return isTv;
    }

    public void setIsTv(boolean isTv) {
        this.isTv = isTv;
    }

    public String getChannelType() {
        return ChannelType;
    }

    public void setChannelType(String channelType) {
        this.ChannelType = channelType;
    }

    public String getChannelQuality() {
        return ChannelQuality;
    }

    public void setChannelQuality(String channelQuality) {
        this.ChannelQuality = channelQuality;
    }

}
