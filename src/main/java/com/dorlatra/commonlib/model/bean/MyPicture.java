/*
 * Holds one picture's identifiers, its image, watermark and logo URLs, and two flags: selection,
 * which starts false, and download permission, which starts true.
 */
package com.dorlatra.commonlib.model.bean;

public class MyPicture {
    /**
     * pictureId and id are separate fields set independently; neither is derived from the other.
     */
    private String pictureId;    // 照片编号
    private String pictureUrl;
    private String artworkMaster;
    private String id;
    private String watermakerUrl;
    private String logoUrl;
    private boolean selectState;

    public MyPicture() {
    }

    /**
     * Its initializer runs as part of every construction even though it is declared after the
     * constructor, so a new picture can be downloaded until setCanDownloaded(false) is called.
     */
    private boolean canDownloaded = true;   // 可以下载

    public String getPictureId() {
        return pictureId;
    }

    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getArtworkMaster() {
        return artworkMaster;
    }

    public void setArtworkMaster(String artworkMaster) {
        this.artworkMaster = artworkMaster;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWatermakerUrl() {
        return watermakerUrl;
    }

    public void setWatermakerUrl(String watermakerUrl) {
        this.watermakerUrl = watermakerUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public boolean getSelectState() {
        return selectState;
    }

    public void setSelectState(boolean selectState) {
        this.selectState = selectState;
    }

    /**
     * Uses the is prefix, while getSelectState uses get for the other boolean; callers must use
     * these exact names.
     */
    public boolean isCanDownloaded() {
        return canDownloaded;
    }

    public void setCanDownloaded(boolean canDownloaded) {
        this.canDownloaded = canDownloaded;
    }
}
