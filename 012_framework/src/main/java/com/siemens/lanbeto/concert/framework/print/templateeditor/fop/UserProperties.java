/*
 * Holds one user's profile as plain string fields. UserAccess.getUserProperties fills it and
 * NewLocaleFormatter.getUserProps reads it. There is no constructor taking values, so every field
 * starts null and stays null unless its setter runs. For the attribute-based fields, the setters
 * run only when the user record has an attributes section.
 */
package com.siemens.lanbeto.concert.framework.print.templateeditor.fop;

/**
 * 
 * UserProperties - stores relevant properties of a user from the MOS OS IAM system
 * 
 */

class UserProperties {

	/**
	 * An empty string in any field means the server sent no usable text for it, while null means
	 * its setter was never called.
	 */
	private String username;
	private String givenName;
	private String familyName;
	private String initials;
	private String description;
	private String department;
	private String streetAddress;
	private String locality;
	private String postalCode;
	private String locale;
	private String phoneNumber;
	private String mobile;
	private String fax;
	private String email;
	
	public void setUsername(String n) { this.username=n; }
	public String getUsername() { return this.username; }

	void setGivenName(String n) { this.givenName=n; }
	public String getGivenName() { return this.givenName; }
	
	void setFamilyName(String n) { this.familyName=n; }
	public String getFamilyName() { return this.familyName; }
	 
	void setInitials(String n) { this.initials=n; }
	public String getInitials() { return this.initials; }
	
	void setDescription(String n) { this.description=n; }
	public String getDescription() { return this.description; }
	
	void setDepartment(String n) { this.department=n; }
	public String getDepartment() { return this.department; }
	
	void setStreetAddress(String n) { this.streetAddress=n; }
	public String getStreetAddress() { return this.streetAddress; }
	
	void setLocality(String n) { this.locality=n; }
	public String getLocality() { return this.locality; }
	
	void setPostalCode(String n) { this.postalCode=n; }
	public String getPostalCode() { return this.postalCode;	}
	
	void setLocale(String n) { this.locale=n; }
	public String getLocale() { return this.locale; }
	
	void setPhoneNumber(String n) { this.phoneNumber=n; }
	public String getPhoneNumber() { return this.phoneNumber; }
	
	void setMobile(String n) { this.mobile=n; }
	public String getMobile() { return this.mobile; }
	
	void setFax(String n) { this.fax=n; }
	public String getFax() { return this.fax; }
	
	void setEmail(String n) { this.email=n; }
	public String getEmail() { return this.email; }
	
	/**
	 * Produces space-separated name=value pairs in a fixed order, with unset fields printed as
	 * "null". It serves the debug and log output.
	 */
	@Override
	public String toString() {
		StringBuilder buffer = new StringBuilder();
		buffer.append("username=" + this.username);
		buffer.append(" givenName=" + this.givenName);
		buffer.append(" familyName=" + this.familyName);
		buffer.append(" initials=" + this.initials);
		buffer.append(" description=" + this.description);
		buffer.append(" department=" + this.department);
		buffer.append(" streetAddress=" + this.streetAddress);
		buffer.append(" locality=" + this.locality);
		buffer.append(" locale=" + this.locale);
		buffer.append(" phoneNumber=" + this.phoneNumber);
		buffer.append(" mobile=" + this.mobile);
		buffer.append(" fax=" + this.fax);
		buffer.append(" email=" + this.email);
		return buffer.toString();		
	}
	
}
