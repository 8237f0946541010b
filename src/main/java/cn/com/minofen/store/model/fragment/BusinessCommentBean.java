/*
 * Data holder for one comment: its text, its ids, the author, the author's company and times, with
 * a getter and setter for each field and no validation. BusinessCommentListRequest carries a List
 * of these as its data, one element per comment. toString prints all eleven fields on one line for
 * logging.
 */
package cn.com.minofen.store.model.fragment;

/**
 *	商机评论的子项数据	
 *	传入的json中的data是一个数组集合
 */
public class BusinessCommentBean {

	private String body;//评论体
	private String commentGuid;//评论ID
	private String createTime;//创建时间
	private String forumGuid;//评论论坛，全局ID唯一化
	private String memberFaceUrl;//评论人物头像
	private String memberId;//评论人ID
	private String memberName;//评论人名称
	private String memberOrgId;//评论公司ID
	private String memberOrgLogoUrl;//评论公司Logo
	private String memberOrgName;//评论公司名称
	/**
	 * createTime and timeFmt are both free text here; the class neither formats nor checks either
	 * one, and unset values stay null.
	 */
	private String timeFmt;//评论发布时间

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getCommentGuid() {
		return commentGuid;
	}

	public void setCommentGuid(String commentGuid) {
		this.commentGuid = commentGuid;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getForumGuid() {
		return forumGuid;
	}

	public void setForumGuid(String forumGuid) {
		this.forumGuid = forumGuid;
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

	public String getTimeFmt() {
		return timeFmt;
	}

	public void setTimeFmt(String timeFmt) {
		this.timeFmt = timeFmt;
	}

	/**
	 * Fields print in declaration order, and null values appear as the text "null".
	 */
	@Override
	public String toString() {
		return "BusinessCommentBean [body=" + body + ", commentGuid=" + commentGuid + ", createTime=" + createTime
				+ ", forumGuid=" + forumGuid + ", memberFaceUrl=" + memberFaceUrl + ", memberId=" + memberId
				+ ", memberName=" + memberName + ", memberOrgId=" + memberOrgId + ", memberOrgLogoUrl="
				+ memberOrgLogoUrl + ", memberOrgName=" + memberOrgName + ", timeFmt=" + timeFmt + "]";
	}

}
