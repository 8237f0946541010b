/*
 * Holds one company record and one company user record together as a single object with plain
 * getters and setters. Its toString prints both parts through their own toString methods.
 */
package cn.com.minofen.store.model.main;

public class UserAndCompanyBean {
	private CompanyBeanItem company;
	private CompanyUserBeanItem companyUser;

	public CompanyBeanItem getCompany() {
		return company;
	}

	public void setCompany(CompanyBeanItem company) {
		this.company = company;
	}

	public CompanyUserBeanItem getCompanyUser() {
		return companyUser;
	}

	public void setCompanyUser(CompanyUserBeanItem companyUser) {
		this.companyUser = companyUser;
	}

	@Override
	public String toString() {
		return "UserAndCompanyBean [company=" + company + ",companyUser="
				+ companyUser + "]";
	}
}
