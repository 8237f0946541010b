/*
 * Carries a company's enterprise name, a state string, and the URLs of its business licence, ID
 * card front and back, logo, bank account opening, organisation code and tax certificate images.
 * Every field is a String with a plain getter and setter, so nothing is checked or converted, and
 * a field that was never set stays null.
 */
package cn.com.minofen.store.model.register;

/**
 * 
 * 公司资质照片以及认证状态
 * 
 */
public class CompanyQualifiBean {

	/**
	 * The image fields store only the URL text, not any loaded image data.
	 */
	private String businessLicenseUrl;
	private String enterpriseName;
	private String idCardBackSideUrl;
	private String idCardFrontSideUrl;
	private String logoUrl;
	private String openBankCertificateUrl;
	private String orgCodeCertificateUrl;
	/**
	 * The state is kept as free text, and no allowed values are defined or checked here, so any
	 * code that reads it must agree on which strings it can hold.
	 */
	private String state;
	private String taxCertificateUrl;

	public String getBusinessLicenseUrl() {
		return businessLicenseUrl;
	}

	public void setBusinessLicenseUrl(String businessLicenseUrl) {
		this.businessLicenseUrl = businessLicenseUrl;
	}

	public String getEnterpriseName() {
		return enterpriseName;
	}

	public void setEnterpriseName(String enterpriseName) {
		this.enterpriseName = enterpriseName;
	}

	public String getIdCardBackSideUrl() {
		return idCardBackSideUrl;
	}

	public void setIdCardBackSideUrl(String idCardBackSideUrl) {
		this.idCardBackSideUrl = idCardBackSideUrl;
	}

	public String getIdCardFrontSideUrl() {
		return idCardFrontSideUrl;
	}

	public void setIdCardFrontSideUrl(String idCardFrontSideUrl) {
		this.idCardFrontSideUrl = idCardFrontSideUrl;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public String getOpenBankCertificateUrl() {
		return openBankCertificateUrl;
	}

	public void setOpenBankCertificateUrl(String openBankCertificateUrl) {
		this.openBankCertificateUrl = openBankCertificateUrl;
	}

	public String getOrgCodeCertificateUrl() {
		return orgCodeCertificateUrl;
	}

	public void setOrgCodeCertificateUrl(String orgCodeCertificateUrl) {
		this.orgCodeCertificateUrl = orgCodeCertificateUrl;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getTaxCertificateUrl() {
		return taxCertificateUrl;
	}

	public void setTaxCertificateUrl(String taxCertificateUrl) {
		this.taxCertificateUrl = taxCertificateUrl;
	}
}
