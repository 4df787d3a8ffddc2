package com.siemens.lanbeto.concert.tsc.http.web.table;

/**
 * The base data object of the {@link AbstractTableProcessor}.<br/>
 * It contains base getters and setters.<br/><br/> 
 */
public class BaseTableProcessorData {

	//------------//
	// attributes //
	//------------//
	
	/** Flag to indicate if the request comes from a html client.*/
	private boolean htmlRequest;
	 
	/** The action type.*/
	private String requestActionType;
	 
	/** The dialog type.*/
	private String responseDialogType;
	
	//--------------//
	// constructors //
	//--------------//
	
	/**
	 * Constructor.
	 */
	public BaseTableProcessorData(boolean htmlRequest) {
		// Both type strings start empty, never null. Callers can use contains/equals on them
		// without null checks.
		this.htmlRequest = htmlRequest;
		this.requestActionType = "";
		this.responseDialogType = "";
	}
	
	//--------//
	// public //
	//--------//

	/**
	 * True if request comes from html client.
	 */
	public boolean isHtmlRequest() {
		return htmlRequest;
	}

	/**
	 * Sets the flag that the requst comes form a html client.
	 */
	public void setHtmlRequest(boolean htmlRequest) {
		this.htmlRequest = htmlRequest;
	}
	
	/**
	 * Gets the duty or action type.<br/>
	 * The value is lowercased.<br/><br/>
	 *  
	 * @return The action type.<br/><br/>
	 */
	public String getRequestActionType() {
		return requestActionType;
	}

	/**
	 * Sets the duty or action type.<br/>
	 * The value is lowercased.<br/><br/>
	 * 
	 * @param requestActionType The action type.<br/><br/>
	 */
	public void setRequestActionType(String requestActionType) {
		// Null is stored as an empty string. The lowercase rule means comparisons elsewhere must
		// use lowercase literals, e.g. "Submit" is stored as "submit".
		if (requestActionType == null) {
			requestActionType = "";
		}
		this.requestActionType = requestActionType.toLowerCase();
	}

	/**
	 * Gets the dialog type.<br/>
	 * The value is lowercased.<br/><br/>
	 *  
	 * @return The dialog type.<br/><br/>
	 */
	public String getResponseDialogType() {
		return responseDialogType;
	}

	/**
	 * Sets the dialog type.<br/>
	 * The value is lowercased.<br/><br/>
	 * 
	 * @param responseDialogType The dialog type.<br/><br/>
	 */
	public void setResponseDialogType(String responseDialogType) {
		// Same rule as the action type: null becomes empty, and the value is lowercased.
		if (responseDialogType == null) {
			responseDialogType = "";
		}
		this.responseDialogType = responseDialogType.toLowerCase();
	}
	
	@Override
	public String toString() {
		return "BaseTableProcessorData [htmlRequest=" + htmlRequest
				+ ", requestActionType=" + requestActionType
				+ ", responseDialogType=" + responseDialogType + "]";
	}
}
