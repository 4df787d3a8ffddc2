/*
 * Shared helpers for operations that answer one dialog exchange: each instance holds a request, a
 * response and the control description, and subclasses override setExchangeDataResponse to build
 * the response. Most helpers read ids, find objects, dialog data, user settings and cookie values
 * from the first dialog exchange request. They write dialog data, ids, cookies and dialog types
 * into the first dialog exchange response, passing true to the getFirst calls wherever they write.
 * Cookie helpers carry the request cookie and the current dialog data into the response as cookie
 * sequences keyed by operation and sequence id, so later requests can read them back. Static
 * helpers build an invoke response from a command line and test whether a message carries widget
 * dialog data; copyTableIds relies on that test before moving table ids from request to response.
 */
package com.siemens.lanbeto.concert.tsc.operation;

import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlFind;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLCookie;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLCookieSequence;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLCookieValue;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLCookieValues;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogLayout;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLUserSetting;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLUserSettings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Every helper reads the request and response fields at call time, so after setRequest or
 * setResponse all helpers act on the new pair.
 */
public class OperationBase {
	private static final Logger LOG = LoggerFactory.getLogger(OperationBase.class.getName());

	protected XMLRequest request;
	protected XMLResponse response;

	/**
	 * Dialog types that isDialogContainingWidgets(XMLResponse) counts as carrying widgets; filled
	 * once by the static block and only read afterwards. Any other type string, including null,
	 * makes that check false.
	 */
	private static Set<String> validDialogTypes = new HashSet<String>();
	static {
		validDialogTypes.add("modal");
		validDialogTypes.add("modalAndSubmitAction");
		validDialogTypes.add("modeless");
		validDialogTypes.add("modelessAndSubmitAction");
		validDialogTypes.add("sequence");
		validDialogTypes.add("setDialog");
		validDialogTypes.add("setDialogAndCookie");
		validDialogTypes.add("setParent");
		validDialogTypes.add("setParentAndCookie");
	}

	/**
	 * Only stored and returned through its getter and setter in this class; null means no text was
	 * set.
	 */
	private String waitingDialogText = null; // if we have a message for waiting dialog
	/**
	 * Description from which loadStartDialog and reloadDataLayout build fresh dialog data for an
	 * operation and sequence pair.
	 */
	protected XMLTrafficSubControlDescription tscd;

	/**
	 * Stores the references as given, without null checks; most helpers later dereference request
	 * and response directly, so both should be non-null.
	 */
	public OperationBase (XMLRequest request , XMLResponse response , XMLTrafficSubControlDescription tscd) {
		this.request = request;
		this.response = response;
		this.tscd = tscd;

	}

	/**
	 * Processes the dialog exchange request and fills the response. The control driver calls it
	 * on the operation named by the request; each operation overrides it and hands the request's
	 * sequence and action to its dialog. This base has no sequences and handles none.
	 *
	 * @return true if the request was processed
	 */
	public boolean setExchangeDataResponse() {
		// The base answers false, meaning the request was not processed; only an override can
		// report success.
		return false;
	}

	/**
	 * get sequence id from message request.
	 *
	 * @return
	 */
	public String getSequenceIdRequest() {
		// Reads the first dialog exchange request without asking for creation and dereferences it
		// at once; the other three id getters follow the same pattern on request or response.
		return request.getFirstDialogExchangeRequest(false).getSequenceId();
	}
	/**
	 * get operation id from message request.
	 *
	 * @return
	 */
	public String getOperationIdRequest() {
		return request.getFirstDialogExchangeRequest(false).getOperationId();
	}
	/**
	 * get sequence id from message response.
	 *
	 * @return
	 */
	public String getSequenceIdResponse() {
		return response.getFirstDialogExchangeResponse(false).getSequenceId();
	}
	/**
	 * get operationId from message response.
	 *
	 * @return
	 */
	public String getOperationIdResponse() {
		return response.getFirstDialogExchangeResponse(false).getOperationId();
	}
	/**
	 * get a find object in request message.
	 *
	 * @return
	 */
	public XmlFind getFindRequest(){
		// Any exception while reaching the dialog data is logged and treated the same as absent
		// data, so callers get null rather than an exception.
		XMLDialogData data = null;
		try {
			data =  request.getFirstDialogExchangeRequest(false).getFirstDialogData(false);
		} catch (Exception e) {
			LOG.error("getFindRequest(): " + e );
		}
		if (data == null) {
			LOG.error("getFindRequest() failed, no dialogData, Operation="+getOperationIdRequest()+", Sequence="+getSequenceIdRequest());
		}
		// Null return means the request carried no dialog data; callers must check before using
		// the find object.
		if (data == null)  {
			return null;
		}
		return data.getFind();

	}
	/**
	 * get a find object in response message.
	 * @return
	 */
	public XmlFind getFindResponse(){
		// Same pattern as getFindRequest, but on the response's dialog data, which is usually
		// filled by loadStartDialog or a copy helper first.
		XMLDialogData data = null;
		try {
			data = response.getFirstDialogExchangeResponse(false).getFirstDialogData(false);
		} catch (Exception e) {
			LOG.error("getFindResponse(): " + e);
		}
		if (data == null) {
			LOG.error("getFindResponse() failed, no dialogData, Operation="+getOperationIdResponse()+", Sequence="+getSequenceIdResponse());
		}
		if (data == null)  {
			return null;
		}
		return data.getFind();

	}
	/**
	 * get a find object in response Message
	 * @return
	 */
	public XmlFind getFindResponseLayout(){
		// Searches the response's dialog layout rather than its dialog data, so it finds layout
		// elements instead of data values.
		XMLDialogLayout layout = null;
		try {
			layout = response.getFirstDialogExchangeResponse(false).getFirstDialogLayout(false);
		} catch (Exception e) {
			LOG.error("getFindResponseLayout():\n" + e);
		}
		if (layout == null) {
			LOG.error("getFindResponseLayout() failed, no dialogData, Operation="+getOperationIdResponse()+", Sequence="+getSequenceIdResponse());
		}
		if (layout == null) {
			return null;
		}
		return layout.getFind();
	}
	/**
	 * load the start dialog for operation and sequence of the request.
	 *
	 * @return true on success
	 */
	protected boolean loadStartDialog() {
		// erzeuge neuen Dialog
		response.getFirstDialogExchangeResponse(true).loadDialogData(tscd, request.getFirstDialogExchangeRequest(false).getOperationId(), request.getFirstDialogExchangeRequest(false).getSequenceId());
		// loadDialogData is given the request's operation and sequence ids; a missing dialog data
		// node afterwards is treated as failure, and the caller gets false.
		if (response.getFirstDialogExchangeResponse(false).getFirstDialogData(false) == null) {
			LOG.error("loadStartDialog() failed, no dialogData, Operation="+getOperationIdResponse()+", Sequence="+getSequenceIdResponse());
			return false;
		}
		return true;
	}
	/**
	 * add next sequence to response message.
	 */
	protected void loadNextSequence() {
		// The choice of the next sequence is left to loadNextDialogData, which receives the whole
		// request; a failure is only logged, and the void return gives callers no way to detect
		// it.
		XMLDialogExchangeResponse exResponse = response.getFirstDialogExchangeResponse(true);

		if (!exResponse.loadNextDialogData(tscd,request.getFirstDialogExchangeRequest(false))) {
			LOG.error("loadNextSequence() failed, Operation="+getOperationIdRequest()+", Sequence="+getSequenceIdRequest());

		}

	}
	/**
	 * add a cookie to server cookie with current dialog data from request.
	 * the data is stored as a cookie sequence with [Operation, Sequence] as parameter.
	 * cookie sequence are only for current dialog data.
	 */
	protected void addDataToCookie() {
		// Order matters: the request cookie is imported first, then a new cookie sequence holding
		// the current dialog data is appended after it. Each call appends another sequence, so
		// calling twice stores the data twice. Exceptions are logged and swallowed, which can
		// leave the response cookie partly filled.
		try {
			XMLDialogExchangeRequest exRequest = request.getFirstDialogExchangeRequest(false);
			XMLCookie requestCookie = exRequest.getFirstCookie(false);
			XMLCookie responseCookie = response.getFirstDialogExchangeResponse(true).getFirstCookie(true);
			if( requestCookie != null && !requestCookie.isNull() ) {
				responseCookie.importXML(requestCookie, true);
			}
			if(exRequest.getFirstDialogData(false) != null) {
				XMLCookieSequence seq = responseCookie.appendCookieSequence();
				seq.appendDialogData().importXML(exRequest.getFirstDialogData(false), true);;
				seq.setOperationId(exRequest.getOperationId());
				seq.setSequenceId(exRequest.getSequenceId());
			}

		} catch (Exception e) {
			LOG.error("addDataToCookie() failed:\n" + e);
		}

	}
	/**
	 * add a cookie to server cookie with current dialog data from request.
	 * the data is stored as a cookie sequence with [OperationId, SequenceId] as parameter.
	 * cookie sequence are only for current dialog data.
	 *
	 * @param operationId
	 * @param sequenceId
	 */
	protected void addDataToCookie(String operationId, String sequenceId) {
		// Same steps as addDataToCookie(), but tags the stored sequence with the given ids instead
		// of the request's own, so the data can be filed under another operation or sequence.
		try {
			XMLDialogExchangeRequest exRequest = request.getFirstDialogExchangeRequest(false);
			XMLCookie requestCookie = exRequest.getFirstCookie(false);
			XMLCookie responseCookie = response.getFirstDialogExchangeResponse(true).getFirstCookie(true);
			if( requestCookie != null && !requestCookie.isNull()) {
				responseCookie.importXML(requestCookie, true);
			}
			if(exRequest.getFirstDialogData(false) != null) {
				XMLCookieSequence seq = responseCookie.appendCookieSequence();
				seq.appendDialogData().importXML(exRequest.getFirstDialogData(false), true);;
				seq.setOperationId(operationId);
				seq.setSequenceId(sequenceId);
			}

		} catch (Exception e) {
			LOG.error("addDataToCookie() failed:\n" + e);
		}

	}
	/**
	 * reload layout from tsc description and update with current dialog data.
	 */
	protected void reloadDataLayout() {
		// A fresh dialog is first loaded from the description for the request's ids; the request's
		// dialog data is then imported over it so entered values replace the defaults. If the
		// request has no dialog data, the response keeps the fresh defaults. Any exception is
		// logged and swallowed.
		try {
			// erzeuge neuen Dialog
			response.getFirstDialogExchangeResponse(true).loadDialogData(tscd, getOperationIdRequest(), getSequenceIdRequest());
			// copy dialogdata to response
			XMLDialogData requestData = request.getFirstDialogExchangeRequest(false).getFirstDialogData(false);
			if (requestData == null) {
				LOG.error("reloadDataLayout() failed, Operation="+getOperationIdRequest()+", Sequence="+getSequenceIdRequest());
			} else {
			response.getFirstDialogExchangeResponse(false).getFirstDialogData(false)
			.importXML(requestData, true);
			}
			// The operation object id is copied only when the request has one; otherwise the
			// response does not get one from this step.
			XMLDialogExchangeRequest exchangeRequest = request.getFirstDialogExchangeRequest(true);
			if (exchangeRequest.hasOperationObjectId()) {
				XMLDialogExchangeResponse exchangeResponse = response.getFirstDialogExchangeResponse(true);
				exchangeResponse.setOperationObjectId(exchangeRequest.getOperationObjectId());
			}
		} catch (Exception e) {
			LOG.error("Error in reloadDataLayout()\n:" + e);
		}
	}

	/**
	 * copy cookie from request message to response message.
	 */
	protected void reloadCookie() {
		// Uses importXMLCookie rather than importXML; when the request has no cookie or it is
		// null, the response cookie is left untouched and no response cookie is created.
		XMLCookie cookie = request.getFirstDialogExchangeRequest(true).getFirstCookie(false);
		if(cookie != null && !cookie.isNull() ) {
			response.getFirstDialogExchangeResponse(true).getFirstCookie(true).importXMLCookie(cookie, true);
		}
	}
	/**
	 * remove a cookie sequence from response.
	 * @param operationId OperationId specifies cookie sequences to be removed
	 * @param sequenceId SequenceId specifies cookie sequences to be removed
	 */
	protected void removeCookieFromResponse(String operationId, String sequenceId) {
		// Returns quietly when the response has no exchange or cookie. Only the first sequence
		// matching both ids is removed, so duplicates from repeated addDataToCookie calls stay
		// behind.
		XMLDialogExchangeResponse ddRes = response.getFirstDialogExchangeResponse(false);
		if (ddRes == null || ddRes.isNull()) {
			return;
		}
		XMLCookie cookie = ddRes.getFirstCookie(false);
		if (cookie == null || cookie.isNull()) {
			return;
		}
		XmlBindBase [] allContent = cookie.getAllContent();
		for (XmlBindBase contentAt :allContent ){
			if (contentAt instanceof XMLCookieSequence) {
				XMLCookieSequence cs = (XMLCookieSequence)contentAt;
				if (cs.getOperationId().equals(operationId) && cs.getSequenceId().equals(sequenceId)){
					cookie.removeChild(cs);
					return;
				}
			}

		}
	}
	/**
	 * sets the value of a cookie with sequence and name.
	 *
	 * @param sequenceId
	 * @param name
	 * @param value
	 */
	public void setCookieValueOfCookieSequence(String sequenceId, String name, String value) {
		// Looks the sequence up by its sequenceId attribute only, so the first sequence with that
		// id wins whatever its operation id. The values node is inserted at index 0 when absent. A
		// value with the same name is overwritten, otherwise one is appended. Example: sequence
		// "s1" without values, name "a", value "1" creates the values node and appends a=1; a
		// second call with "2" replaces the text.
		XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(false);
		if( dialogExchangeResponse.isNull() ) {
			LOG.error("setCookieValueOfCookieSequence missing dialog exchange response");
			return;
		}

		XMLCookie cookie = dialogExchangeResponse.getFirstCookie(false);
		if (cookie.isNull()) {
			LOG.error("setCookieValueOfCookieSequence missing cookie");
			return;
		}

		XMLCookieSequence cookieSequence = cookie.findCookieSequence("sequenceId", sequenceId);
		if( cookieSequence == null || cookieSequence.isNull()) {
			LOG.error("setCookieValueOfCookieSequence missing cookieSequence " + sequenceId);
			return;
		}
		if ( cookieSequence.getFirstCookieValues(false).isNull() ) {
			cookieSequence.insertCookieValues(0);
		}
		XMLCookieValues cookieValues = cookieSequence.getFirstCookieValues(true);

		XMLCookieValue cookieValue = cookieValues.findCookieValue("name", name);
		if( cookieValue == null || cookieValue.isNull()) {
			cookieValue = cookieValues.appendCookieValue();
		}
		cookieValue.setName( name );
		cookieValue.setText( value );
	}
	/**
	 * return the value of a cookie for sequence and name.
	 *
	 * @param sequenceId
	 * @param name
	 * @return
	 */
	public String getCookieValueOfCookieSequence(String sequenceId, String name) {
		// Reads the request cookie, not the response, so a value set with
		// setCookieValueOfCookieSequence is seen here only once it comes back in a later request.
		// Each missing level yields null; a missing sequence is logged at debug level only.
		XMLDialogExchangeRequest dialogExchangeRequest = request.getFirstDialogExchangeRequest(false);
		if( dialogExchangeRequest.isNull() ) {
			LOG.error("getCookieValueOfCookieSequence missing dialog exchange request");
			return null;
		}
		XMLCookie cookie = dialogExchangeRequest.getFirstCookie(true);
		if (cookie.isNull()) {
			LOG.error("getCookieValueOfCookieSequence missing cookie");
			return null;
		}

		XMLCookieSequence cookieSequence = cookie.findCookieSequence("sequenceId", sequenceId);
		if( cookieSequence == null || cookieSequence.isNull()) {
			LOG.debug("getCookieValueOfCookieSequence missing cookieSequence " + sequenceId);
			return null;
		}
		XMLCookieValues cookieValues = cookieSequence.getFirstCookieValues(true);

		XMLCookieValue cookieValue = cookieValues.findCookieValue("name", name);
		if( cookieValue == null || cookieValue.isNull()) {
			return null;
		}
		return cookieValue.getText();
	}

	/**
	 * returns the dialog data from a cookie sequence of the request cookie.
	 *
	 * @param sequenceId
	 * @return dialog data of the cookie sequence
	 */
	public XMLDialogData getDialogDataFromCookie(String sequenceId) {
		// Returns the dialog data that addDataToCookie stored in an earlier response and the
		// client sent back, matched by sequence id only; null when any level is missing.
		XMLDialogExchangeRequest dialogExchangeRequest = request.getFirstDialogExchangeRequest(false);
		if( dialogExchangeRequest.isNull() ) {
			LOG.error("getDialogDataFromCookie missing dialog exchange request");
			return null;
		}
		XMLCookie cookie = dialogExchangeRequest.getFirstCookie(true);
		if (cookie.isNull()) {
			LOG.error("getDialogDataFromCookie missing cookie");
			return null;
		}

		XMLCookieSequence cookieSequence = cookie.findCookieSequence("sequenceId", sequenceId);
		if( cookieSequence == null || cookieSequence.isNull()) {
			LOG.error("getDialogDataFromCookie missing cookieSequence " + sequenceId);
			return null;
		}
		return cookieSequence.getFirstDialogData(false);
	}

	/**
	 * create cookie in request with name/value.
	 *
	 * @param cookieName
	 * @param cookieValue
	 */
	public void setCookieValueRequest(String cookieName, String cookieValue) {
		// Writes into the request, not the response, obtaining each node on the path with true; a
		// later getCookieValueRequest in the same processing sees the value.
		request.getFirstDialogExchangeRequest(true).getFirstCookie(true).getFirstCookieValues(true).setValue(cookieName, cookieValue);
	}
	/**
	 * create cookie in response message named cookieName with value
	 *
	 * @param cookieName
	 * @param cookieValue
	 */
	public void setCookieValueResponse(String cookieName, String cookieValue) {

		// When the cookie already holds a sequence but no values node, the values node is inserted
		// at index 0 so that it comes before the sequences. Otherwise the values node is obtained
		// through getFirstCookieValues(true).
		XMLCookie cookie = response.getFirstDialogExchangeResponse(true).getFirstCookie(true);
		XMLCookieSequence cookieSequence = cookie.getFirstCookieSequence(false);
		XMLCookieValues cookieValues = cookie.getFirstCookieValues(false);
		if( cookieSequence != null && !cookieSequence.isNull()) {
			if (cookieValues == null || cookieValues.isNull()) {
				cookie.insertCookieValues(0);
			}
		}
		cookie.getFirstCookieValues(true).setValue(cookieName, cookieValue);
	}

	/**
	 * return cookie value of cookie in request.
	 * @param cookieName
	 * @return
	 */
	public String getCookieValueRequest(String cookieName){
		return request.getFirstDialogExchangeRequest(true).getFirstCookie(true).getFirstCookieValues(true).getValue(cookieName);
	}
	/**
	 * return all values with same name.
	 *
	 * @param cookieName
	 * @return
	 */
	public ArrayList<String> getCookieValues(String cookieName){
		// Unlike getCookieValueRequest, collects every value with the name, in document order, and
		// never asks for creation. It returns an empty list when any level is missing, and values
		// without a name are skipped. Example: values a=1, b=2, a=3 with name "a" give ["1", "3"].
		ArrayList<String> values = new ArrayList<String>();
		XMLDialogExchangeRequest dialogExchangeRequest = this.request.getFirstDialogExchangeRequest(false);
		if (dialogExchangeRequest == null || dialogExchangeRequest.isNull()) {
			return values;
		}
		XMLCookie cookie = dialogExchangeRequest.getFirstCookie(false);
		if (cookie == null || cookie.isNull()) {
			return values;
		}
		XMLCookieValues cookieValues = cookie.getFirstCookieValues(false);
		if (cookieValues == null || cookieValues.isNull()) {
			return values;
		}
		XMLCookieValue[] cookieValueArray = cookieValues.getAllCookieValue();
		for (XMLCookieValue cookieValue: cookieValueArray) {
			if (cookieValue.getName() != null && cookieValue.getName().equals(cookieName)) {
				values.add(cookieValue.getText());
			}
		}
		return values;
	}
	/**
	 * return cookie value of cookie in response.
	 *
	 * @param cookieName
	 * @return
	 */
	public String getCookieValueResponse(String cookieName){
		// Passes true at each level, so reading a value can add empty cookie nodes to the
		// response.
		return response.getFirstDialogExchangeResponse(true).getFirstCookie(true).getFirstCookieValues(true).getValue(cookieName);
	}
	/**
	 * remove cookie value from response by name.
	 *
	 * @param cookieName
	 */
	public void deleteCookieValueRespone(String cookieName) {
		XMLCookieValue cookieValue;
		// Only the first value with that name is removed; further values with the same name
		// remain.
		cookieValue = response.getFirstDialogExchangeResponse(true).getFirstCookie(true).getFirstCookieValues(true).findCookieValue("name", cookieName);
		if( cookieValue == null || cookieValue.isNull()) {
			return;
		}
		cookieValue.getParent().removeChild(cookieValue);
	}
		/**
		 * remove a cookie sequence from the cookie in the response.
		 *
		 * @param opId
		 * @param seqId
		 */
		public void deleteCookieValueSequence(String opId, String seqId) {
		// Unlike removeCookieFromResponse, asks for the exchange and cookie with true instead of
		// returning early. It removes through the sequence's parent and stops after the first
		// match on both ids.
		XMLCookie cookie = response.getFirstDialogExchangeResponse(true).getFirstCookie(true);

		XmlBindBase [] allContent = cookie.getAllContent();
		for (XmlBindBase content : allContent) {
			if (content instanceof XMLCookieSequence) {
				XMLCookieSequence seq = (XMLCookieSequence)content;
				if( seq.getOperationId().equals(opId) && seq.getSequenceId().equals(seqId) ) {
					seq.getParent().removeChild(seq);
					return;
				}
			}
		}
	}
		/**
		 * return the user setting Bool for actionId.
		 *
		 * @param actionId
		 * @return
		 */
		public Boolean getUserSettingBool( String actionId ) {
		// Three-state result: null when the exchange, the settings or the named setting is absent.
		// Otherwise new Boolean(String) gives true only for "true" in any letter case, and any
		// other value, null included, gives false.
		XMLDialogExchangeRequest dialogExchangeRequest = request.getFirstDialogExchangeRequest(false);
		if( dialogExchangeRequest == null || dialogExchangeRequest.isNull()) {
			return null;
		}

		XMLUserSettings userSettings = dialogExchangeRequest.getFirstUserSettings(false);
		if( userSettings == null || userSettings.isNull() ) {
			return null;
		}

		XMLUserSetting xmlUserSetting = userSettings.findUserSetting("name", actionId);
		if( xmlUserSetting != null && !xmlUserSetting.isNull()) {
			return new Boolean( xmlUserSetting.getValue() );
		}
		return null;
	}
		/**
		 * return the user setting String for actionId.
		 *
		 * @param actionId
		 * @return
		 */
		public String getUserSettingString(String actionId ) {
		// Same lookup as getUserSettingBool, returning the raw value; null covers both an absent
		// setting and a setting without a value.
		XMLDialogExchangeRequest dialogExchangeRequest = request.getFirstDialogExchangeRequest(false);
		if( dialogExchangeRequest == null || dialogExchangeRequest.isNull()) {
			return null;
		}

		XMLUserSettings userSettings = dialogExchangeRequest.getFirstUserSettings(false);
		if( userSettings == null || userSettings.isNull() ) {
			return null;
		}

		XMLUserSetting xmlUserSetting = userSettings.findUserSetting("name", actionId);
		if( xmlUserSetting != null && !xmlUserSetting.isNull()) {
			return xmlUserSetting.getValue();
		}
		return null;
	}

		/**
		 * return the user setting String array for actionId.
		 *
		 * @param actionId
		 * @return
		 */
		public String[] getUserSettingStringArray(String actionId ) {
		// Returns a two-element array of value and value2 in that order; either element may be
		// null when the setting lacks it.
		XMLDialogExchangeRequest dialogExchangeRequest = request.getFirstDialogExchangeRequest(false);
		if( dialogExchangeRequest == null || dialogExchangeRequest.isNull()) {
			return null;
		}

		XMLUserSettings userSettings = dialogExchangeRequest.getFirstUserSettings(false);
		if( userSettings == null || userSettings.isNull() ) {
			return null;
		}

		XMLUserSetting xmlUserSetting = userSettings.findUserSetting("name", actionId);
		if( xmlUserSetting != null && !xmlUserSetting.isNull()) {
			return new String[]{ xmlUserSetting.getValue(), xmlUserSetting.getValue2() };
		}
		return null;
	}
		/**
		 * sets response to close dialog.
		 */
		public void setResponseToClose() {
		// Besides marking the dialog as close, the layout name and both ids are set to empty
		// strings rather than removed.
		response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).setDialogTypeClose();
		response.getFirstDialogExchangeResponse(true).getFirstDialogLayout(true).setName("");
		response.getFirstDialogExchangeResponse(true).setOperationId("");
		response.getFirstDialogExchangeResponse(true).setSequenceId("");
	}
		/**
		 * set the response nothing, no dialog is shown.
		 */
		public void setResponseToNothing() {
		// Same clearing of layout name and ids as setResponseToClose, but the dialog type is set
		// to nothing.
		response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).setDialogTypeNothing();
		response.getFirstDialogExchangeResponse(true).getFirstDialogLayout(true).setName("");
		response.getFirstDialogExchangeResponse(true).setOperationId("");
		response.getFirstDialogExchangeResponse(true).setSequenceId("");
	}

		/**
		 * Returns false and leaves the response untouched when the request lacks an exchange or
		 * dialog data. deepCopy is passed straight to importXML into the response dialog data.
		 */
		public boolean copyDialogData( boolean deepCopy )
		{
			XMLDialogExchangeRequest dialogExchangeRequest = request.getFirstDialogExchangeRequest(false);
			if( dialogExchangeRequest == null || dialogExchangeRequest.isNull() ) {
				LOG.error("copyDialogData missing dialogExchangeRequest");
				return false;
			}

			XMLDialogData requestDialogData = dialogExchangeRequest.getFirstDialogData(false);
			if( requestDialogData == null || requestDialogData.isNull() ) {
				LOG.error("copyDialogData missing requestDialogData");
				return false;
			}

			XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
			XMLDialogData responseDialogData = dialogExchangeResponse.getFirstDialogData(true);

			// Copy the dialog data
			responseDialogData.importXML( requestDialogData, deepCopy );
			return true;
		}

		/**
		 * Defaults to a deep copy.
		 */
		public boolean copyDialogData()
		{
			return copyDialogData( true );
		}

		/**
		 * A request without a session id is not a failure: the response is left unchanged and true
		 * is returned. Only a missing exchange request gives false, and the same holds for the
		 * next three copy methods.
		 */
		public boolean copySessionId()
		{
			XMLDialogExchangeRequest dialogExchangeRequest = request.getFirstDialogExchangeRequest(false);
			if( dialogExchangeRequest == null || dialogExchangeRequest.isNull() ) {
				LOG.error("copySessionId missing dialogExchangeRequest");
				return false;
			}

			if( dialogExchangeRequest.hasSessionId() ) {
				XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
				dialogExchangeResponse.setSessionId(dialogExchangeRequest.getSessionId());
			}
			return true;
		}
		public boolean copyOperationId()
	{
			XMLDialogExchangeRequest dialogExchangeRequest = request.getFirstDialogExchangeRequest(false);
			if( dialogExchangeRequest == null || dialogExchangeRequest.isNull() ) {
				LOG.error("copyOperationId missing dialogExchangeRequest");
				return false;
			}

			if( dialogExchangeRequest.hasOperationId() ) {
				XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
				dialogExchangeResponse.setOperationId(dialogExchangeRequest.getOperationId());
			}
			return true;
	}
		public boolean copySequenceId()
	{
			XMLDialogExchangeRequest dialogExchangeRequest = request.getFirstDialogExchangeRequest(false);
			if( dialogExchangeRequest == null || dialogExchangeRequest.isNull() ) {
				LOG.error("copyOperationId missing dialogExchangeRequest");
				return false;
			}

			if( dialogExchangeRequest.hasSequenceId() ) {
				XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
				dialogExchangeResponse.setSequenceId(dialogExchangeRequest.getSequenceId());
			}
			return true;
	}
		public boolean copyOperationObjectId()
	{
			XMLDialogExchangeRequest dialogExchangeRequest = request.getFirstDialogExchangeRequest(false);
			if( dialogExchangeRequest == null || dialogExchangeRequest.isNull() ) {
				LOG.error("copyOperationId missing dialogExchangeRequest");
				return false;
			}

			if( dialogExchangeRequest.hasOperationObjectId() ) {
				XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
				dialogExchangeResponse.setOperationObjectId(dialogExchangeRequest.getOperationObjectId());
			}
			return true;
	}
		/**
		 * Steps run in order and stop at the first false, leaving earlier copies in the response.
		 * The later steps fail only on a missing exchange request, which copyDialogData already
		 * rejects, so in practice only the dialog data copy can fail. The type is set to setDialog
		 * only after every copy succeeded.
		 */
		public boolean copyAndSetDialog()
		{
			// Copy the dialog data
			if( !copyDialogData() ) return false;

			// Copy the session id
			if( !copySessionId() ) return false;

			// Copy the operation id
			if( !copyOperationId() ) return false;

			// Copy the sequence id
			if( !copySequenceId() ) return false;

			// Copy the operationObjectId
			if( !copyOperationObjectId() ) return false;

			// Set the response's dialog type
			response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).setDialogTypeSetDialog();

			return true;

		}
		public XMLRequest getRequest() {
			return request;
		}

		/**
		 * Replacing the request changes what every helper reads, including the permission checks.
		 */
		public void setRequest(XMLRequest request) {
			this.request = request;
		}

		public XMLResponse getResponse() {
			return response;
		}

		public void setResponse(XMLResponse response) {
			this.response = response;
		}

		public String getWaitingDialogText() {
			return waitingDialogText;
		}

		public void setWaitingDialogText(String waitingDialogText) {
			this.waitingDialogText = waitingDialogText;
		}

		/**
		 * Delegates with this operation's own request and response.
		 */
		public void setInvokeResponse( String topicRef, String objectId, String... parameters )
		{
			setInvokeResponseStatic( topicRef, objectId, request, response, parameters );
		}

		/**
		 * Builds a Params command line in this order: command "start", the fixed tokens, the topic
		 * ref, the object id when not null, then each extra parameter. The command line is stored
		 * as the response's invoke args, and the dialog type is set to tsc invoke. Because invoke
		 * args are present, isDialogContainingWidgets(XMLResponse) then reports no widgets for
		 * this response.
		 */
		public static void setInvokeResponseStatic( String topicRef, String objectId,
			XMLRequest request, XMLResponse response, String... parameters )
		{
			Params params = new Params(false);

			// Fill masks from control description
			params.setCommand("start");
			// These values are literal %name% tokens, not resolved in this class.
			params.setProtocol("%prot%");
			params.setServerName("%server%");
			params.setHost("%host%");
			params.setPort("%port%");
			params.setUserId("%uid%");
			params.setCustomerIds("%cids%");
			params.setControlUserId("%cuid%");
			params.setControlPassword("%cpw%");
			params.setPermissions("%perm%");

			params.setTopicRef(topicRef);
			params.setPermissions("%perm%");

			if( objectId != null )
				params.setObjectId(objectId);

			// An explicit null varargs array skips the loop; with no extra arguments Java passes
			// an empty array, which also adds nothing.
			if( parameters != null )
				for( int i=0; i < parameters.length ; i+=1 )
			{
				String parameter = parameters[i];
				params.addParam(parameter);
			}
			String cmdLine = params.getCommandLine();

			XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
			XMLDialogData dialogData = dialogExchangeResponse.getFirstDialogData(true);
			dialogData.setInvokeArgs( cmdLine );
			dialogData.setDialogTypeTscInvoke();

			// The response takes the request's operation and sequence ids, so the invoke answer
			// stays tied to the same dialog.
			XMLDialogExchangeRequest dialogExchangeRequest = request.getFirstDialogExchangeRequest(false);
			String operationId = dialogExchangeRequest.getOperationId();
			String sequenceId = dialogExchangeRequest.getSequenceId();
			dialogExchangeResponse.setOperationId(operationId);
			dialogExchangeResponse.setSequenceId(sequenceId);
		}
		/**
		 * Every guard below must pass, or nothing is copied. Both messages need dialog data and
		 * the response a widget type. The request must be html, and both ids must be non-null and
		 * equal between request and response. The response type must be setDialog or
		 * setDialogAndCookie.
		 */
		public void copyTableIds() {
			// TableId is only set if request as well as response contain widget.
			// But this is not true for a dialog with status popup
			if (! isDialogContainingWidgets(request) ||
					! isDialogContainingWidgets(response)) {
				return;
			}
			// request must be html
			if ( ! request.hasHtml()) {
				return;
			}
			// hasHtml only says the flag is present; the flag must also be true.
			if ( ! request.getHtml()) {
				return;
			}
			if ( request.getFirstDialogExchangeRequest(true).getOperationId() == null) {
				return;
			}
			// Operation must be the same
			if ( ! request.getFirstDialogExchangeRequest(true).getOperationId().equals(
					response.getFirstDialogExchangeResponse(true).getOperationId())) {
				return;
			}
			// Sequence must be the same
			if ( request.getFirstDialogExchangeRequest(true).getSequenceId() == null) {
				return;
			}
			if ( ! request.getFirstDialogExchangeRequest(true).getSequenceId().equals(
					response.getFirstDialogExchangeResponse(true).getSequenceId())) {
				return;
			}
			// response must be setDialog or setDialogAndCookie
			if ( !(response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).isDialogTypeSetDialog() ||
				   response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).isDialogTypeSetDialogAndCookie()) ) {
				return;
			}
			// copy the tableId's
			XMLDialogData ddReq = request.getFirstDialogExchangeRequest(true).getFirstDialogData(true);
			XMLDialogData ddRes = response.getFirstDialogExchangeResponse(true).getFirstDialogData(true);

			// Each request table input with a non-empty table id is matched to the response
			// element at the same dotted name path. A missing response element is logged and
			// skipped, and the rest are still processed.
			XmlBindBase[] allTables = ddReq.getFind().getElementTag("tableInput");
			for (XmlBindBase elem : allTables) {
				String tableId = ((XMLTableInput) elem ).getTableId();
				if( tableId != null && tableId.length() != 0 ) {
					String rolename = getRolename(elem);
					XmlBindBase elemResponse = ddRes.getFind().getElement(rolename);
					if (elemResponse == null ) {
						LOG.error("element in response not found");
						continue;
					}
					((XMLTableInput)elemResponse).setTableId(tableId);
				}
			}
		}

		/**
		 * Walks up from elem and prepends each name attribute with a dot. It stops at null, at the
		 * dialog layout or dialog data root, or at the first element without a name. Example: a
		 * table input named "t" inside an element named "g" directly under XMLDialogData gives
		 * "g.t"; an element without a name gives "".
		 */
		public String getRolename( XmlBindBase elem ) {
			String role = new String();
			XmlBindBase curElem = elem;
			while ( curElem != null && !( curElem instanceof XMLDialogLayout) && !( curElem instanceof XMLDialogData)&& curElem.hasAttribute("name")) {
				String roleElem = curElem.getValueString("name");
				if (role.length() > 0) {
					role = roleElem + "." + role;
				} else {
					role = roleElem;
				}
				curElem = curElem.getParent();

			}
			return role;
		}
		/**
		 * Returns false for a null response, a missing exchange or dialog data, a status popup
		 * with invoke args, or a type outside validDialogTypes. isNull is called on the getFirst
		 * results without a null check.
		 */
		public  static boolean isDialogContainingWidgets(XMLResponse response) {
			if (response == null ) {
				return false;
			}
			if (response.getFirstDialogExchangeResponse(false).isNull() ||
					response.getFirstDialogExchangeResponse(false).getFirstDialogData(false).isNull()) {
				return false;
			}
			XMLDialogData dialogData = response.getFirstDialogExchangeResponse(false).getFirstDialogData(false);
			if (dialogData.hasInvokeArgs()) {
				// This is a status popup with invokeArgs, no widgets here
				return false;
			}
			String dialogType = dialogData.getDialogType();
			return validDialogTypes.contains(dialogType);
		}
		/**
		 * Checks only that dialog data is present; unlike the response variant, it ignores the
		 * dialog type and invoke args.
		 */
		public  static boolean isDialogContainingWidgets(XMLRequest request) {
			if (request == null || request.isNull()) {
				return false;
			}
			XMLDialogExchangeRequest der = request.getFirstDialogExchangeRequest(false);
			if (der == null || der.isNull()) {
				return false;
			}
			XMLDialogData ddr = der.getFirstDialogData(false);
			if (ddr == null || ddr.isNull()) {
				return false;
			}
			return true;
		}
		/**
		 * Exact membership test on the request's permission set. On failure it also writes
		 * "missing permission" into the response error details, so the call has a side effect.
		 */
		public boolean isPermitted( String requiredPermission ) {
			if ( request.getPermissionSet().contains(requiredPermission) ) {
				return true;
			} else {
				response.setErrorDetails("missing permission");
				return false;
			}


		}
		/**
		 * The list is split on commas without trimming, so "read, write" tests " write" with a
		 * leading space. Example: "read,write" against a set holding only "write" returns true on
		 * the second entry. Error details are written only when no entry matches.
		 */
		public boolean isPermittedAny( String requiredPermissions ) {
			String [] requiredPermissionsArr = requiredPermissions.split(",");
			for (String requiredPermission : requiredPermissionsArr) {
				if ( request.getPermissionSet().contains(requiredPermission) ) {
					return true;
				}
			}
			response.setErrorDetails("missing permission");
			return false;
		}


}
