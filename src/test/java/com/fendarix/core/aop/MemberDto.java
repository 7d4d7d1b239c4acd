/*
 * Bean carrying a member's id, name and SSN; only ssn is marked @Encrypt, the field the encryption
 * test checks.
 */
package com.fendarix.core.aop;

import com.fendarix.core.annotations.Encrypt;

public class MemberDto {
	private int id;
	private String name;
	@Encrypt
	private String ssn;

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getSsn() { return ssn; }
	public void setSsn(String ssn) { this.ssn = ssn; }
}
