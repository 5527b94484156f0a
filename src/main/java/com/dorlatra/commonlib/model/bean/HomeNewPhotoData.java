/*
 * Bundles a photo, its cameraman and its work with an optional date, and derives a section key
 * that is used to group entries.
 */
package com.dorlatra.commonlib.model.bean;

public class HomeNewPhotoData  {

    private PhotoData photo;    //图片数据
    private CameramanData cameraman;    //摄影师数据
    private PictureData picture;  //作品数据
    /**
     * getSection ignores what this holds and checks only whether it is null.
     */
    private String date;  //日期


    public HomeNewPhotoData(PhotoData photo, CameramanData cameraman, PictureData picture, String date) {
        this.photo = photo;
        this.cameraman = cameraman;
        this.picture = picture;
        this.date = date;
    }

    public PhotoData getPhoto() {
        return photo;
    }

    public void setPhoto(PhotoData photo) {
        this.photo = photo;
    }

    public CameramanData getCameraman() {
        return cameraman;
    }

    public void setCameraman(CameramanData cameraman) {
        this.cameraman = cameraman;
    }

    public PictureData getPicture() {
        return picture;
    }

    public void setPicture(PictureData picture) {
        this.picture = picture;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * 获取分组栏目
     */
    public String getSection() {
        // Every entry that has a date falls into the single "#" section, and only dateless entries
        // are grouped by the first ten characters of their shoot date. For those entries, photo
        // must be non-null and its shoot date at least ten characters long, or a
        // NullPointerException or StringIndexOutOfBoundsException is thrown.
        if(date != null){
            return "#";
        }else{
            // 以拍摄日期进行分组显示
            return photo.getShootDate().substring(0,10);
        }
    }
}
