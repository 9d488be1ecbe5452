/*
 * Serializable media bean for an aunt that keeps lists of photo URLs per category, general videos
 * and introduction videos in separate lists, plus album order and dates. Category codes "1" to "6"
 * and "999" are mapped both ways to their display names by two static tables filled once at class
 * load.
 */
package com.bm001.arena.na.app.base.page.common.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述： 销售端－阿姨照片与视频
 */
public class AuntPhotoVideo implements Serializable {

    public List<String> innerPhotos;
    public List<String> photos;
    public List<String> videos;
    public List<String> certPhotos;
    public List<String> insurancePhotos;
    public List<String> bodyInspectionPhotos;
    public List<String> waterPhotos;
    public List<String> confinementMealPhotos;
    public String albumOrder;
    public String bodyInspectionDate;
    public String insuranceDate;

    public final static String SORT_INDE_CERT = "1";
    public final static String SORT_INDE_WORK = "2";
    public final static String SORT_INDE_INTRODUCE = "3";
    public final static String SORT_INDE_INSURANCE = "4";
    public final static String SORT_INDE_BODY_INSPECTION = "5";
    public final static String SORT_INDE_CONFINEMENT_MEAL = "6";
    public final static String SORT_INDE_INNER = "999";
    public final static String PHOTO_NAME_INNER = "添加内部可见照片";
    public List<String> introduceVideos;

    public AuntPhotoVideo() {
    }

    /**
     * The two maps are inverses: "1" maps to its name, and that name maps back to "1". Being
     * HashMaps, their iteration order does not follow the codes.
     */
    public static final Map<String, String> mTypeToNameMapping = new HashMap<>(6);
    public static final Map<String, String> mNameToTypeMapping = new HashMap<>(6);

    static {
        mTypeToNameMapping.put(SORT_INDE_CERT, "资格证照片");
        mTypeToNameMapping.put(SORT_INDE_WORK, "生活照片");
        mTypeToNameMapping.put(SORT_INDE_INTRODUCE, "介绍视频");
        mTypeToNameMapping.put(SORT_INDE_INSURANCE, "保险照片");
        mTypeToNameMapping.put(SORT_INDE_BODY_INSPECTION, "体检照片");
        mTypeToNameMapping.put(SORT_INDE_CONFINEMENT_MEAL, "上户照片");
        mTypeToNameMapping.put(SORT_INDE_INNER, PHOTO_NAME_INNER);

        // Each name must match the string used in the forward map, or a lookup by name misses its
        // code.
        mNameToTypeMapping.put("资格证照片", SORT_INDE_CERT);
        mNameToTypeMapping.put("生活照片", SORT_INDE_WORK);
        mNameToTypeMapping.put("介绍视频", SORT_INDE_INTRODUCE);
        mNameToTypeMapping.put("保险照片", SORT_INDE_INSURANCE);
        mNameToTypeMapping.put("体检照片", SORT_INDE_BODY_INSPECTION);
        mNameToTypeMapping.put("上户照片", SORT_INDE_CONFINEMENT_MEAL);
        mNameToTypeMapping.put(PHOTO_NAME_INNER, SORT_INDE_INNER);
    }

}
