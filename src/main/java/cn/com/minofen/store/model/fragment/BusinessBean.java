/*
 * Data holder for one posted item: its text, counters, author, the author's company, images and
 * times, with a getter and setter for each field and no checks. Every value is kept as a String,
 * including the browse and comment counts, so callers must parse numbers themselves, and any value
 * not set stays null. BusinessListRequest carries a List of these and BusinessRequest carries a
 * single one as their data. toString joins all fifteen fields into one line for logging.
 */
package cn.com.minofen.store.model.fragment;

import java.util.List;

public class BusinessBean {
    private String body;//主题描述内容
    /**
     * Counts are stored as text, not as int, so parse them before comparing or adding: for example
     * "12" + "3" gives "123", not 15.
     */
    private String browseCount;//浏览数量
    private String categoryType;//类型
    /**
     * The spelling commont appears in the field, the getter and the setter alike; renaming only
     * one of them changes the bean property name that getter-based readers see.
     */
    private String commontCount;//评论数量
    private String createTime;//创建时间
    private String guid;//记录的唯一标示
	/**
	 * Null until it is set. setImageUrlList stores the caller's list object itself, so later
	 * changes to that list show through getImageUrlList.
	 */
	private List<String> imageUrlList;//图片列表
    private String memberFaceUrl;//人物头像
    private String memberId;//人物ID
    private String memberName;//人物名称
    private String memberOrgId;//公司ID
    private String memberOrgLogoUrl;//公司Logo
    private String memberOrgName;//公司名称
    private String subject;//发布内容
    /**
     * Kept separately from createTime; nothing in this class derives one from the other, so
     * whoever builds the bean must fill both.
     */
    private String timeFmt;//发布时间

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(String browseCount) {
        this.browseCount = browseCount;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public String getCommontCount() {
        return commontCount;
    }

    public void setCommontCount(String commontCount) {
        this.commontCount = commontCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    /**
     * Returns the stored reference as is, which may be null, so check it before iterating.
     */
    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    public String getMemberFaceUrl() {
        return memberFaceUrl;
    }

    public void setMemberFaceUrl(String memberFaceUrl) {
        this.memberFaceUrl = memberFaceUrl;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberOrgId() {
        return memberOrgId;
    }

    public void setMemberOrgId(String memberOrgId) {
        this.memberOrgId = memberOrgId;
    }

    public String getMemberOrgLogoUrl() {
        return memberOrgLogoUrl;
    }

    public void setMemberOrgLogoUrl(String memberOrgLogoUrl) {
        this.memberOrgLogoUrl = memberOrgLogoUrl;
    }

    public String getMemberOrgName() {
        return memberOrgName;
    }

    public void setMemberOrgName(String memberOrgName) {
        this.memberOrgName = memberOrgName;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTimeFmt() {
        return timeFmt;
    }

    public void setTimeFmt(String timeFmt) {
        this.timeFmt = timeFmt;
    }

    /**
     * The printed prefix is "BusinessItem", not the class name. Fields print in declaration order,
     * and null values appear as the text "null".
     */
    @Override
    public String toString() {
        return "BusinessItem [body=" + body + ", browseCount=" + browseCount + ", categoryType=" + categoryType
                + ", commontCount=" + commontCount + ", createTime=" + createTime + ", guid=" + guid + ", imageUrlList="
                + imageUrlList + ", memberFaceUrl=" + memberFaceUrl + ", memberId=" + memberId + ", memberName="
                + memberName + ", memberOrgId=" + memberOrgId + ", memberOrgLogoUrl=" + memberOrgLogoUrl
                + ", memberOrgName=" + memberOrgName + ", subject=" + subject + ", timeFmt=" + timeFmt + "]";
    }
}
