/*
 * Read-only record of one album: id, type, names, cover, picture count, times and the hours list,
 * all kept as received without parsing.
 */
package com.dorlatra.commonlib.model.bean;

import java.util.List;

/**
 * 相册（一次拍摄）数据
 */
public class PhotoData {
    private String id;
    private int type;   //车种
    private String name;
    private String logo;
    private String coverUrlVertical;
    /**
     * The count is a String, so callers must parse it before any arithmetic.
     */
    private String pictureCount;
    private String createTime;
    private String load;    //路段
    private String shootDate;
    /**
     * Both photography times are plain strings, and callers parse them with the noted pattern.
     */
    private String startPhotographyTime;  //yyyy-MM-dd HH:mm:ss
    private String endPhotographyTime;
    /**
     * Can be null when the data has no hours. The stored list itself is returned.
     */
    private List<String> hours;   //有照片的小时

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getCoverUrlVertical() {
        return coverUrlVertical;
    }

    public String getPictureCount() {
        return pictureCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLoad() {
        return load;
    }

    public String getShootDate() {
        return shootDate;
    }

    public String getStartPhotographyTime() {
        return startPhotographyTime;
    }

    public String getEndPhotographyTime() {
        return endPhotographyTime;
    }

    public List<String> getHours() {
        return hours;
    }
}
