package com.fendarix.core.database;

/**
 * 프로시저 정보 클래스<p>
 * 프로시저 호출시 필요한 정보를 갖는다<br>
 * 프로시저 명을 이루는 catalogName와 procedureName를 프로시저 정보로서 가진다.
 */
public class ProcedureInfo {
	/**
	 * procedure catalog 명
	 */
	private String catalogName = "";
	/**
	 * procedure 이름 
	 */
	private String procedureName = "";
	
	/**
	 * @param callName
	 */
	public ProcedureInfo(String callName) {
		this.setProcedureInfo(callName);
	}
		
	/**
	 * @param catalogName
	 * @param procedureName
	 */
	public ProcedureInfo(String catalogName,String procedureName) {
		this.catalogName = catalogName;
		this.setProcedureName(procedureName);
	}
	
	public ProcedureInfo() {
	
	}

	/**
	 * @param catalogName
	 * @return void
	 */
	public void setCatalogName(String catalogName) {
		this.catalogName = catalogName;
	}
	
	/**
	 * @return 
	 * String
	 */
	public String getCatalogName() {
		return this.catalogName;
	}

	/**
	 * @param procedureName
	 * @return void
	 */
	public void setProcedureName(String procedureName) {
		this.procedureName = procedureName;
	}

	/**
	 * @return 
	 * String
	 */
	public String getProcedureName() {
		return this.procedureName;
	}

	/**
	 * 마지막 "." 을 기준으로 catalog 명과 procedure 이름을 나눈다.
	 * @param callName
	 * @return void
	 */
	private void setProcedureInfo(String callName) {
		if (callName!=null) {
			int index = callName.lastIndexOf(".");
		
			if (index!=-1) {
				this.setCatalogName(callName.substring(0,index));
				this.setProcedureName(callName.substring(index+1));
			} else {
				this.setProcedureName(callName);
			}
		}
	}
}
