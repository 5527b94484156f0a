/*
 * Holds one photo offered in an order, with its URL, an integer price and a mutable selection
 * flag. FocusDetailPhotoData extends it, and MyDownloadData keeps a list of it.
 */
package com.dorlatra.commonlib.model.bean;

public class ConfirmOrderPhotoData {
    private String photoUrl;
    private int photoPrice;
    /**
     * Only the constructor and setSelectState write it, so it starts at whatever the caller
     * passes.
     */
    private boolean selectState;

    public ConfirmOrderPhotoData(String photoUrl, int photoPrice,
                                 boolean selectState) {
        this.photoUrl = photoUrl;
        this.photoPrice = photoPrice;
        this.selectState = selectState;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public int getPhotoPrice() {
        return photoPrice;
    }

    public void setPhotoPrice(int photoPrice) {
        this.photoPrice = photoPrice;
    }

    public boolean getSelectState() {
        return selectState;
    }

    public void setSelectState(boolean selectState) {
        this.selectState = selectState;
    }
}
