/*
 * Serializable aunt profile bean used as a pull-refresh list item and keyed by id. Besides its
 * flat fields it nests skills, details, identity, media, address, evaluation and insurance data.
 * It adds helpers that show or hide views from identifyState and followFlag, check for
 * introduction videos, and turn an ID-card check code into a label.
 */
package com.bm001.arena.na.app.base.page.common.bean;

import android.view.View;

import com.bm001.arena.basis.pullrefresh.IPullRefreshDataItem;
import com.bm001.arena.widget.IconFontTextView;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：销售端－阿姨详细信息
 */
public class AuntInfo implements IPullRefreshDataItem, Serializable {

    /**
     * The refresh key is id, not auntId.
     */
    @Override
    public String getDataKey() {
        return id;
    }

    public final static String AUNT_NOT_VALID_HINT = "身份证未认证";
    public String id;
    public String auntId;
    public String auntName;
    public String auntPhone;
    public String level;
    public String workingLife;
    public String auntHeadPhoto;
    public String scheduleContent;
    public boolean existSchedule;
    public String distance;
    public String name;
    public String phone;
    public String jobStatus;
    public String bizType;
    public String bizId;
    public String birthday;
    public String chineseZodiac;
    public String constellation;
    public String idcard;
    public List<String> markList;
    public String recommender;
    public String sourceType;
    public String updateTime;
    public AuntInfoSkills skills;
    public AuntInfoDetail detail;
    public AuntInfoIdentity identity;
    public AuntPhotoVideo photoVideo;
    public AuntInfoDescription description;
    public AuntInfoAddressBusinessItem businessItem;
    public List<AuntWorkingExperiences> trainExperiencesList;
    public List<AuntWorkingExperiences> workingExperiencesList;
    public AuntEvalSummary evalSummary;
    public List<AuntEvaluateData> clientEvaluateList;
    public List<AuntEvaluateData> teacherEvaluateList;
    public List<TestEvaluationRecordData> testEvaluationRecordList;
    public Integer scheduleShowFlag;
    public long addTime; //添加时间
    public String addUserCode; //添加人工号
    public String addUserName; //添加人姓名
    //完善度: 完成项/总项(整除)
    public String completionDegree;
    public List<String> jobIntensions;
    public List<String> jobIntensionsList;
    // 收藏标记，为1时显示收藏图标
    public int followFlag;
    //合作门店名称（有合作门店的时候显示）
    public String shopName;
    public List<String> platformServiceList;
    public AuntInfoHealthCert healthCert;
    public AuntInfoAddress address;
    public String identifyState;
    public String idCardVerify; // 身份证校验：0未核实，1已核实，-1未认证，2信息不一致
    public int warningCommentFlag;
    public String snapshotId;
    public String visitCount;
    public List<AuntInfoFamilyMember> familyMemberList;
    public String enrollmentDate;
    public String workTime;
    /**
     * 安心保险
     */
    public List<AuntSecurityAssuranceData> auntSecurityAssuranceData;

    /**
     * Only the exact string "1" counts as authenticated; null or any other value returns false.
     */
    public boolean isAuthenticate() {
        if (identifyState == null) return false;
        return "1".equals(identifyState);
    }

    /**
     * Visibility is written only when it differs from the target, which avoids redundant
     * setVisibility calls; unauthenticated uses GONE, so the view takes no space.
     */
    public void showAuthenticateFlag(View view) {
        if (!isAuthenticate()) {
            if (view.getVisibility() != View.GONE)
                view.setVisibility(View.GONE);
        } else {
            if (view.getVisibility() != View.VISIBLE)
                view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the icon only when followFlag is exactly 1; 0 or any other value hides it with GONE.
     */
    public void showFollowFlag(IconFontTextView tooltipFavorite) {
        if (followFlag == 1) {
            if (tooltipFavorite.getVisibility() != View.VISIBLE)
                tooltipFavorite.setVisibility(View.VISIBLE);
        } else {
            if (tooltipFavorite.getVisibility() != View.GONE)
                tooltipFavorite.setVisibility(View.GONE);
        }
    }

    /**
     * Checks introduceVideos, not the videos list; a null photoVideo, a null list or an empty list
     * all give false.
     */
    public boolean existIntroduceVideo() {

        if (photoVideo == null) {
            return false;
        }

        List<String> videos = photoVideo.introduceVideos;
        if (videos == null || videos.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Takes an int while the idCardVerify field is a String, so callers convert first. -1 gives
     * AUNT_NOT_VALID_HINT, 0 gives the unverified text, 1 gives the verified text, and any other
     * value such as 2 falls to the failure text.
     */
    public static String getAuntIdCardVerifiedInfo(int idCardVerified) {
        if (idCardVerified == -1) return AUNT_NOT_VALID_HINT;
        return idCardVerified == 0 ? "身份证未核实" : (idCardVerified == 1 ? "身份证已核实" : "身份验证失败");
    }

}
