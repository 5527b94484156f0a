/*
 * Adds a shoot-time string to the order photo fields inherited from ConfirmOrderPhotoData.
 */
package com.dorlatra.commonlib.model.bean;

public class FocusDetailPhotoData extends ConfirmOrderPhotoData {
    private String shootTime;

    /**
     * Leaves shootTime null until setShootTime is called.
     */
    public FocusDetailPhotoData(String photoUrl, int photoPrice,
                                boolean selectState) {
        super(photoUrl, photoPrice, selectState);
    }

    /**
     * Sets all four fields at once; the first three go through the parent constructor.
     */
    public FocusDetailPhotoData(String photoUrl, int photoPrice,
                                boolean selectState, String shootTime) {
        super(photoUrl, photoPrice, selectState);
        this.shootTime = shootTime;
    }

    public String getShootTime() {
        return shootTime;
    }

    public void setShootTime(String shootTime) {
        this.shootTime = shootTime;
    }
}
