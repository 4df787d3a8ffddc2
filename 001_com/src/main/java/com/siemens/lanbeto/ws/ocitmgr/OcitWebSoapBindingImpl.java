/*
 * Exposes the OCIT web service operations by relaying each call to a TMCWebServicesServer and
 * translating data between the OCIT types (package ocit) and the protokoll types. Each service
 * method gets a service name from Url2Service and looks up the matching server through WSManager.
 * It then converts the request with a toSiemens overload, calls the server, and converts the reply
 * with a toOcit overload. The static header helpers are layered (header, then object, then filter,
 * then data), and each layer first delegates to the one below before adding its own fields.
 * wait4Changes is the exception: it splits one callback request into one get per session, calls
 * wait4Gets, and merges the answers into a single callback answer.
 */
package com.siemens.lanbeto.ws.ocitmgr;

import com.siemens.lanbeto.ws.WSManager;
import com.siemens.lanbeto.ws.helper.TMCWebServicesServer;
import com.siemens.lanbeto.ws.ocit.BadList;
import com.siemens.lanbeto.ws.ocit.Badds;
import com.siemens.lanbeto.ws.ocit.CallbackAntwortType;
import com.siemens.lanbeto.ws.ocit.CallbackType;
import com.siemens.lanbeto.ws.ocit.ContentInfo;
import com.siemens.lanbeto.ws.ocit.ContentInfoList;
import com.siemens.lanbeto.ws.ocit.DataListType;
import com.siemens.lanbeto.ws.ocit.DataType;
import com.siemens.lanbeto.ws.ocit.DsType;
import com.siemens.lanbeto.ws.ocit.GetContentInfoResponseType;
import com.siemens.lanbeto.ws.ocit.GetResponseType;
import com.siemens.lanbeto.ws.ocit.HeaderFilterRequest;
import com.siemens.lanbeto.ws.ocit.HeaderObjectRequest;
import com.siemens.lanbeto.ws.ocit.HeaderRequest;
import com.siemens.lanbeto.ws.ocit.Identifier;
import com.siemens.lanbeto.ws.ocit.ObjectState;
import com.siemens.lanbeto.ws.ocit.PutList;
import com.siemens.lanbeto.ws.ocit.Putds;
import com.siemens.lanbeto.ws.ocit.SessionResponseType;
import com.siemens.lanbeto.ws.ocit.SessionType;
import com.siemens.lanbeto.ws.ocit.Wait4ChangesResponseType;
import com.siemens.lanbeto.ws.ocit.Wait4ChangesType;
import com.siemens.lanbeto.ws.protokoll.DataList;
import com.siemens.lanbeto.ws.protokoll.DataListDs;
import com.siemens.lanbeto.ws.protokoll.ErrorCode;
import com.siemens.lanbeto.ws.protokoll.Filter;
import com.siemens.lanbeto.ws.protokoll.FilterList;
import com.siemens.lanbeto.ws.protokoll.GetContentInfoResponseTypeContentInfoListContentInfo;
import com.siemens.lanbeto.ws.protokoll.GetContentInfoType;
import com.siemens.lanbeto.ws.protokoll.GetType;
import com.siemens.lanbeto.ws.protokoll.HeaderDataResponse;
import com.siemens.lanbeto.ws.protokoll.HeaderResponse;
import com.siemens.lanbeto.ws.protokoll.IdentifierType;
import com.siemens.lanbeto.ws.protokoll.InquireAllResponseType;
import com.siemens.lanbeto.ws.protokoll.InquireAllType;
import com.siemens.lanbeto.ws.protokoll.PutResponseType;
import com.siemens.lanbeto.ws.protokoll.PutResponseTypeBadList;
import com.siemens.lanbeto.ws.protokoll.PutResponseTypeBadListBadds;
import com.siemens.lanbeto.ws.protokoll.PutType;
import com.siemens.lanbeto.ws.protokoll.PutTypePutList;
import com.siemens.lanbeto.ws.protokoll.PutTypePutListPutds;
import com.siemens.lanbeto.ws.protokoll.Wait4GetsResponseType;
import com.siemens.lanbeto.ws.protokoll.Wait4GetsType;
import com.siemens.lanbeto.ws.protokoll.Watchdog;
import com.siemens.lanbeto.ws.protokollmgr.Url2Service;

import java.rmi.RemoteException;
import java.util.Calendar;

import org.apache.axis.types.NMToken;

/**
 * Has no fields, so every method works only on its arguments and on what WSManager and the
 * looked-up server return; the static converters are usable without an instance.
 */
public class OcitWebSoapBindingImpl implements OcitWebServices {

	// Helper

	public static void headerToSiemens(HeaderRequest rq,
			com.siemens.lanbeto.ws.protokoll.HeaderRequest rt) {

		// Copies the credentials unchanged; the watchdog goes through toSiemens(ocit.Watchdog), so
		// a missing watchdog stays null instead of becoming an empty one.
		rt.setUserName(rq.getUserName());
		rt.setPassWord(rq.getPassWord());
		rt.setWatchdog(toSiemens(rq.getWatchdog()));
	}

	public static void headerToOcit(com.siemens.lanbeto.ws.protokoll.HeaderRequest in,
			HeaderRequest out) {

		out.setUserName(in.getUserName());
		out.setPassWord(in.getPassWord());
		out.setWatchdog(toOcit(in.getWatchdog()));
	}

	public static void headerObjectToSiemens(HeaderObjectRequest rq,
			com.siemens.lanbeto.ws.protokoll.HeaderObjectRequest rt) {

		// The base header is set before the object type, so any type extending
		// HeaderObjectRequest, such as GetType, receives user, password, watchdog and object type
		// from this one call.
		headerToSiemens(rq, rt);
		rt.setObjectType(rq.getObjectType());
	}

	public static void headerObjectToOcit(
			com.siemens.lanbeto.ws.protokoll.HeaderObjectRequest rq,
			HeaderObjectRequest rt) {

		headerToOcit(rq, rt);
		rt.setObjectType(rq.getObjectType());
	}

	public static void headerFilterToSiemens(HeaderFilterRequest rq,
			com.siemens.lanbeto.ws.protokoll.HeaderFilterRequest rt) {

		headerObjectToSiemens(rq, rt);
		// The filter list is rebuilt by toSiemens(ocit.FilterList), which carries over only each
		// filter's identifier.
		rt.setFilterList(toSiemens(rq.getFilterList()));
	}

	public static void headerFilterToOcit(
			com.siemens.lanbeto.ws.protokoll.HeaderFilterRequest rq,
			HeaderFilterRequest rt) {

		headerObjectToOcit(rq, rt);
		rt.setFilterList(toOcit(rq.getFilterList()));
	}

	public static void headerToOcit(HeaderResponse rq,
			com.siemens.lanbeto.ws.ocit.HeaderResponse rt) {

		ErrorCode ec = rq.getErrorCode();

		// A null protokoll error code is sent to OCIT clients as 0, the same value the loop in
		// wait4Changes treats as "no error".
		rt.setErrorCode(ec == null ? 0 : ec.getValue());
		rt.setErrorText(rq.getErrorText());
		rt.setLastStart(rq.getLastStart());
	}

	public static void headerToSiemens(
			com.siemens.lanbeto.ws.ocit.HeaderResponse rq,
			HeaderResponse rt) {

		int ec = rq.getErrorCode();

		// The OCIT side holds a plain int, so the code is mapped back into the ErrorCode
		// enumeration through fromValue.
		rt.setErrorCode(ErrorCode.fromValue(ec));
		rt.setErrorText(rq.getErrorText());
		rt.setLastStart(rq.getLastStart());
	}

	public static void headerDataToOcit(HeaderDataResponse rq,
			com.siemens.lanbeto.ws.ocit.HeaderDataResponse rt) {

		// Fills error code, text and last start through headerToOcit before adding position, store
		// time and the converted data list.
		headerToOcit(rq, rt);
		rt.setPosition(rq.getPosition());
		rt.setStoretime(rq.getStoretime());
		rt.setDataList(toOcit(rq.getDataList()));

	}

	public static void headerDataToSiemens(
			com.siemens.lanbeto.ws.ocit.HeaderDataResponse rq,
			HeaderDataResponse rt) {

		// Mirror of headerDataToOcit, used when an OCIT response must be handed on in protokoll
		// form, for example by toSiemens(ocit.GetResponseType).
		headerToSiemens(rq, rt);
		rt.setPosition(rq.getPosition());
		rt.setStoretime(rq.getStoretime());
		rt.setDataList(toSiemens(rq.getDataList()));

	}

	public static DataListType toOcit(DataList rq) {

		// Wraps the converted data set array in a new DataListType; a null ds array gives a list
		// with null contents.
		return new DataListType(toOcit(rq.getDs()));
	}

	public static PutList toOcit(PutTypePutList rq) {

		return new PutList(toOcit(rq.getPutds()));
	}

	public static DataList toSiemens(DataListType rq) {

		DataList rt = new DataList();
		rt.setDs(toSiemens(rq.getDs()));
		return rt;
	}

	public static DsType[] toOcit(DataListDs[] rq) {

		// A null array yields null rather than an empty array, so an absent list stays absent
		// after conversion; the other array converters follow the same rule.
		if (rq == null)
			return null;

		DsType[] rt = new DsType[rq.length];

		for (int i = 0; i < rq.length; i++) {

			DsType ds = new DsType();

			ds.setTstore(rq[i].getTstore());
			ds.setIdentifier(toOcit(rq[i].getIdentifier()));
			// The object state is matched through its value, so both enumerations must define the
			// same values for fromValue to find a counterpart.
			ds.setObjectState(ObjectState.fromValue(rq[i].getObjectState()
					.getValue()));
			// The payload object is passed over as the same reference and cast to the OCIT
			// DataType; a payload of another class makes the cast throw ClassCastException.
			ds.setData((DataType) rq[i].getData());

			rt[i] = ds;
		}

		return rt;
	}

	public static Putds[] toOcit(PutTypePutListPutds[] rq) {

		if (rq == null)
			return null;

		Putds[] rt = new Putds[rq.length];

		for (int i = 0; i < rq.length; i++) {

			Putds ds = new Putds();

			// A put data set carries only identifier and data; unlike DsType there is no store
			// time or object state to copy.
			ds.setIdentifier(toOcit(rq[i].getIdentifier()));
			ds.setData((DataType) rq[i].getData());

			rt[i] = ds;
		}

		return rt;
	}

	public static DataListDs[] toSiemens(DsType[] rq) {

		if (rq == null)
			return null;

		DataListDs[] rt = new DataListDs[rq.length];

		for (int i = 0; i < rq.length; i++) {

			DataListDs ds = new DataListDs();

			ds.setTstore(rq[i].getTstore());
			ds.setIdentifier(toSiemens(rq[i].getIdentifier()));

			ds.setObjectState(com.siemens.lanbeto.ws.protokoll.ObjectState
					.fromValue(rq[i].getObjectState().getValue()));

			// In this direction no cast is needed, because the protokoll setter takes the OCIT
			// payload as it is.
			ds.setData(rq[i].getData());

			rt[i] = ds;
		}

		return rt;
	}

	public static BadList toOcit(PutResponseTypeBadList rq) {

		return new BadList(toOcit(rq.getBadds()));
	}

	public static Badds[] toOcit(PutResponseTypeBadListBadds[] rq) {

		if (rq == null)
			return null;

		Badds[] rt = new Badds[rq.length];

		for (int i = 0; i < rq.length; i++) {
			// Each bad data set keeps its error code as a plain int, together with the text,
			// identifier and cast payload, in constructor order.
			rt[i] = new Badds(rq[i].getErrorCode().getValue(), rq[i]
					.getErrorText(), toOcit(rq[i].getIdentifier()), (DataType) rq[i]
					.getData());
		}

		return rt;
	}

	public static Identifier toOcit(IdentifierType rq) {

		// Builds an OCIT Identifier from the protokoll identifier's source and ident.
		return new Identifier(rq.getSource(), rq.getIdent());
	}

	public static Watchdog toSiemens(
			com.siemens.lanbeto.ws.ocit.Watchdog rq) {

		// A null watchdog maps to null; otherwise only client id and timeout are copied.
		if (rq == null)
			return null;
		else {
			Watchdog rt = new Watchdog();
			rt.setClientId(rq.getClientId());
			rt.setTimeOut(rq.getTimeOut());
			return rt;
		}
	}

	public static PutResponseTypeBadList toSiemens(BadList rq) {

		if (rq == null)
			return null;
		else {
			PutResponseTypeBadList rt = new PutResponseTypeBadList();
			Badds[] badds = rq.getBadds();
			// With no bad entries the returned list is still a non-null object, just without a
			// badds array.
			if (badds != null) {
				PutResponseTypeBadListBadds[] rtBadds = new PutResponseTypeBadListBadds[badds.length];
				for (int i = 0; i < badds.length; i++) {
					rtBadds[i] = new PutResponseTypeBadListBadds();
					// Each int error code is turned back into an ErrorCode value through
					// fromValue.
					rtBadds[i].setErrorCode(ErrorCode.fromValue(badds[i].getErrorCode()));
					rtBadds[i].setErrorText(badds[i].getErrorText());
					rtBadds[i].setIdentifier(toSiemens(badds[i].getIdentifier()));
					rtBadds[i].setData(badds[i].getData());
				}
				rt.setBadds(rtBadds);
			}
			return rt;
		}
	}

	public static com.siemens.lanbeto.ws.ocit.Watchdog toOcit(Watchdog rq) {

		if (rq == null)
			return null;
		else {
			com.siemens.lanbeto.ws.ocit.Watchdog rt = new com.siemens.lanbeto.ws.ocit.Watchdog();
			rt.setClientId(rq.getClientId());
			rt.setTimeOut(rq.getTimeOut());
			return rt;
		}
	}

	public static FilterList toSiemens(
			com.siemens.lanbeto.ws.ocit.FilterList rq) {

		// Always creates a new FilterList; its filter array is null when the OCIT list has none.
		FilterList rt = new FilterList();
		rt.setFilter(toSiemens(rq.getFilter()));
		return rt;

	}

	public static com.siemens.lanbeto.ws.ocit.FilterList toOcit(
			FilterList rq) {

		return new com.siemens.lanbeto.ws.ocit.FilterList(toOcit(rq
				.getFilter()));

	}

	public static Filter[] toSiemens(
			com.siemens.lanbeto.ws.ocit.Filter[] rq) {

		if (rq == null) 
			return null;
		
		else {

			Filter[] rt = new Filter[rq.length];

			for (int i = 0; i < rq.length; i++) {
				// Only the identifier is copied into each new Filter.
				rt[i] = new Filter();
				rt[i].setIdentifier(toSiemens(rq[i].getIdentifier()));
			}

			return rt;
		}
	}

	public static com.siemens.lanbeto.ws.ocit.Filter[] toOcit(
			Filter[] rq) {

		if (rq == null) 
			return null;
		
		else {

			com.siemens.lanbeto.ws.ocit.Filter[] rt = 
				new com.siemens.lanbeto.ws.ocit.Filter[rq.length];

			for (int i = 0; i < rq.length; i++) {
				// Uses the OCIT Filter constructor with the converted identifier, so element order
				// matches the input.
				rt[i] = new com.siemens.lanbeto.ws.ocit.Filter(toOcit(rq[i].getIdentifier()));
			}

			return rt;
		}
	}

	public static PutTypePutList toSiemens(PutList rq) {

		PutTypePutList rt = new PutTypePutList();
		rt.setPutds(toSiemens(rq.getPutds()));
		return rt;
	}

	public static PutTypePutListPutds[] toSiemens(Putds[] rq) {

		if (rq == null)
			return null;
		else {
			PutTypePutListPutds[] rt = new PutTypePutListPutds[rq.length];

			// rt was created with rq.length entries, so bounding by rt.length walks exactly the
			// input elements.
			for (int i = 0; i < rt.length; i++) {

				rt[i] = new PutTypePutListPutds();
				rt[i].setIdentifier(toSiemens(rq[i].getIdentifier()));
				rt[i].setData(rq[i].getData());
			}

			return rt;
		}
	}

	public static IdentifierType toSiemens(Identifier rq) {

		IdentifierType rt = new IdentifierType();
		rt.setSource(rq.getSource());
		rt.setIdent(rq.getIdent());
		return rt;
	}

	public static Identifier toOcit(Identifier rq) {

		// Builds a new Identifier with the same source and ident, so the returned object is
		// distinct from the argument.
		return new Identifier(rq.getSource(), rq.getIdent());
	}

	// toSiemens

	public static GetContentInfoType toSiemens(
			com.siemens.lanbeto.ws.ocit.GetContentInfoType rq) {

		// A content info request carries only the base header: user, password and watchdog.
		GetContentInfoType rt = new GetContentInfoType();

		headerToSiemens(rq, rt);

		return rt;
	}

	public static InquireAllType toSiemens(
			com.siemens.lanbeto.ws.ocit.InquireAllType rq) {

		InquireAllType rt = new InquireAllType();

		// Inquiry requests carry object type and filter list through the filter header helper.
		headerFilterToSiemens(rq, rt);

		return rt;
	}

	public static InquireAllResponseType toSiemens(
			com.siemens.lanbeto.ws.ocit.InquireAllResponseType rq) {

		InquireAllResponseType rt = new InquireAllResponseType();

		headerDataToSiemens(rq, rt);

		return rt;
	}

	public static PutType toSiemens(com.siemens.lanbeto.ws.ocit.PutType rq) {

		PutType rt = new PutType();

		headerObjectToSiemens(rq, rt);
		// The put list is converted after the object header; toSiemens(PutList) reads
		// rq.getPutds() on whatever getPutList() returns.
		rt.setPutList(toSiemens(rq.getPutList()));

		return rt;
	}

	public static PutResponseType toSiemens(
			com.siemens.lanbeto.ws.ocit.PutResponseType rq) {

		PutResponseType rt = new PutResponseType();

		headerToSiemens(rq, rt);
		rt.setBadList(toSiemens(rq.getBadList()));

		return rt;
	}

	public static GetType toSiemens(com.siemens.lanbeto.ws.ocit.GetType rq) {

		GetType rt = new GetType();

		headerFilterToSiemens(rq, rt);

		// Position and store time are set after the filter header, since they belong only to
		// GetType.
		rt.setPosition(rq.getPosition());
		rt.setStoretime(rq.getStoretime());

		return rt;
	}
	
	public static com.siemens.lanbeto.ws.ocit.GetType toOcit(GetType rq) {

		com.siemens.lanbeto.ws.ocit.GetType rt = new com.siemens.lanbeto.ws.ocit.GetType();

		// Reverse of toSiemens(ocit.GetType): filter header first, then position and store time.
		headerFilterToOcit(rq, rt);
		rt.setPosition(rq.getPosition());
		rt.setStoretime(rq.getStoretime());

		return rt;
	}
	
	// toOcit

	public static GetContentInfoResponseType toOcit(
			com.siemens.lanbeto.ws.protokoll.GetContentInfoResponseType rq) {

		GetContentInfoResponseType rt = new GetContentInfoResponseType();

		// The header is filled first; the content info list is then rebuilt entry by entry because
		// the two sides use different element classes.
		headerToOcit(rq, rt);
		ContentInfoList ciList = new ContentInfoList();

		// getContentInfoList() is dereferenced directly, while a null contentInfo array inside it
		// is handled below.
		GetContentInfoResponseTypeContentInfoListContentInfo[] rqList = rq
				.getContentInfoList().getContentInfo();
		if (rqList != null) {
			ContentInfo[] contentInfo = new ContentInfo[rqList.length];
			for (int i = 0; i < rqList.length; i++) {
				ContentInfo ci = new ContentInfo();
				ci.setObjectTypeName(rqList[i].getObjectTypeName());
				ci.setObjectTypeURI(rqList[i].getObjectTypeURI());
				ci.setReadable(rqList[i].isReadable());
				ci.setWriteable(rqList[i].isWriteable());
				ci.setCreateable(rqList[i].isCreateable());
				// Name, URI, the three access flags and the update cycle are the only fields
				// carried per content entry.
				ci.setUpdateCycle(rqList[i].getUpdateCycle());
				contentInfo[i] = ci;
			}
			ciList.setContentInfo(contentInfo);
		}

		// The response always receives a ContentInfoList object, even an empty one when the server
		// returned no entries.
		rt.setContentInfoList(ciList);

		return rt;
	}

	public static com.siemens.lanbeto.ws.ocit.InquireAllResponseType toOcit(
			InquireAllResponseType rq) {

		com.siemens.lanbeto.ws.ocit.InquireAllResponseType rt = new com.siemens.lanbeto.ws.ocit.InquireAllResponseType();

		// An inquiry response is just a header plus a data list, so the data header helper covers
		// it completely.
		headerDataToOcit(rq, rt);

		return rt;
	}

	public static com.siemens.lanbeto.ws.ocit.InquireAllType toOcit(
			InquireAllType rq) {

		com.siemens.lanbeto.ws.ocit.InquireAllType rt = new com.siemens.lanbeto.ws.ocit.InquireAllType();

		headerFilterToOcit(rq, rt);

		return rt;
	}

	public static com.siemens.lanbeto.ws.ocit.PutResponseType toOcit(
			PutResponseType rq) {

		com.siemens.lanbeto.ws.ocit.PutResponseType rt = new com.siemens.lanbeto.ws.ocit.PutResponseType();

		headerToOcit(rq, rt);


		// A response without a bad list (all objects taken) stays without one.
		if (rq.getBadList() != null)
			rt.setBadList(toOcit(rq.getBadList()));

		return rt;
	}

	public static com.siemens.lanbeto.ws.ocit.PutType toOcit(PutType rq) {

		com.siemens.lanbeto.ws.ocit.PutType rt = new com.siemens.lanbeto.ws.ocit.PutType();

		headerObjectToOcit(rq, rt);

		// toOcit(PutTypePutList) reads rq.getPutds() on the put list obtained here.
		rt.setPutList(toOcit(rq.getPutList()));

		return rt;
	}

	public static GetResponseType toOcit(
			com.siemens.lanbeto.ws.protokoll.GetResponseType rq) {

		GetResponseType rt = new GetResponseType();

		// A get response, like an inquiry response, is fully described by header, position, store
		// time and data list.
		headerDataToOcit(rq, rt);

		return rt;
	}

	public static com.siemens.lanbeto.ws.protokoll.GetResponseType toSiemens(
			GetResponseType rq) {

		com.siemens.lanbeto.ws.protokoll.GetResponseType rt = new com.siemens.lanbeto.ws.protokoll.GetResponseType();

		headerDataToSiemens(rq, rt);

		return rt;
	}	
	
	/**
	 * Füllt eine reale OCIT-HeaderResponse mit der Information, dass der WebService nicht gefunden wurde
	 * @param rt Reale Herderresponse
	 * @param strServiceName Name des gesuchten WebService
	 */
	private static void fillHeaderResponseNoWebserviceFound(com.siemens.lanbeto.ws.ocit.HeaderResponse rt,String strServiceName){
		// Error code 15 marks an unknown service; for a service name "abc" the text becomes:
		// WebService "abc" not found. The last start time still comes from WSManager, so clients
		// get a complete header.
		rt.setErrorCode(15);
		rt.setErrorText("WebService \"" + strServiceName + "\" not found"); 
		rt.setLastStart(WSManager.getLastStart());
	}
	
	
	@Override
	public GetContentInfoResponseType getContentInfo(
			com.siemens.lanbeto.ws.ocit.GetContentInfoType getContentInfo) throws RemoteException {
		
		// The service name decides which server handles the call; the same lookup starts every
		// operation in this class.
		String strServiceName = Url2Service.get();
		TMCWebServicesServer myTMCWebServicesServer = WSManager.getInstance().getTMCWebServicesServerForWebservice(strServiceName);

		// Without a matching server no conversion or forwarding happens and the caller gets only
		// the error header.
		if(myTMCWebServicesServer == null){
			GetContentInfoResponseType rt = new GetContentInfoResponseType();
			fillHeaderResponseNoWebserviceFound(rt,strServiceName);
			return rt;
		}

		// Converts the request to protokoll form, runs it on the found server and converts the
		// answer back to OCIT.
		return toOcit(myTMCWebServicesServer.getContentInfo(toSiemens(getContentInfo)));
	}

	@Override
	public com.siemens.lanbeto.ws.ocit.InquireAllResponseType inquireAll(
			com.siemens.lanbeto.ws.ocit.InquireAllType inquireAll)
			throws RemoteException {
		
		String strServiceName = Url2Service.get();
		TMCWebServicesServer myTMCWebServicesServer = WSManager.getInstance().getTMCWebServicesServerForWebservice(strServiceName);

		if(myTMCWebServicesServer == null){
			com.siemens.lanbeto.ws.ocit.InquireAllResponseType rt = new com.siemens.lanbeto.ws.ocit.InquireAllResponseType();
			fillHeaderResponseNoWebserviceFound(rt,strServiceName);
			return rt;
		}
			
		// Same relay pattern as getContentInfo, here with filter-based inquiry types.
		return toOcit(myTMCWebServicesServer.inquireAll(toSiemens(inquireAll)));
	}

	@Override
	public com.siemens.lanbeto.ws.ocit.PutResponseType put(
			com.siemens.lanbeto.ws.ocit.PutType put) throws RemoteException {
		
		String strServiceName = Url2Service.get();
		TMCWebServicesServer myTMCWebServicesServer = WSManager.getInstance().getTMCWebServicesServerForWebservice(strServiceName);

		if(myTMCWebServicesServer == null){
			com.siemens.lanbeto.ws.ocit.PutResponseType rt = new com.siemens.lanbeto.ws.ocit.PutResponseType();
			fillHeaderResponseNoWebserviceFound(rt,strServiceName);
			return rt;
		}
		
		// A put answer without a bad list stays without one through toOcit(PutResponseType).
		return toOcit(myTMCWebServicesServer.put(toSiemens(put)));
	}

	@Override
	public GetResponseType get(com.siemens.lanbeto.ws.ocit.GetType get) throws RemoteException {

		String strServiceName = Url2Service.get();
		TMCWebServicesServer myTMCWebServicesServer = WSManager.getInstance().getTMCWebServicesServerForWebservice(strServiceName);

		if(myTMCWebServicesServer == null){
			GetResponseType rt = new GetResponseType();
			fillHeaderResponseNoWebserviceFound(rt,strServiceName);
			return rt;
		}
			
		// The get request carries position and store time besides the filter header, and all of
		// these reach the server.
		return toOcit(myTMCWebServicesServer.get(toSiemens(get)));
	}

	/**
	 * Translating the Ocit Waits4Changes Request into a Siemens 
	 * Connect Request (earlier known as Wait4Get)
	 */
	@Override
	public Wait4ChangesResponseType wait4Changes(Wait4ChangesType wait4Changes)
			throws RemoteException {

		// Uses the same service lookup and error reply as the simpler operations before any
		// request data is read.
		String strServiceName = Url2Service.get();
		TMCWebServicesServer myTMCWebServicesServer = WSManager.getInstance().getTMCWebServicesServerForWebservice(strServiceName);

		if(myTMCWebServicesServer == null){
			Wait4ChangesResponseType rt = new Wait4ChangesResponseType();
			fillHeaderResponseNoWebserviceFound(rt,strServiceName);
			return rt;
		}

		// transform parameters into siemens Connect parameters.
		DataType contReq = wait4Changes.getData();
		// The request must carry data with a callback call; its sessions decide how many gets are
		// issued.
		CallbackType cReq = contReq.getCallbackAufruf();
		SessionType[] sesArray = cReq.getSession();

		Wait4GetsType getsReq = new Wait4GetsType();
		// intValue() narrows the callback timeout to an int for the server's maximum wait time.
		getsReq.setMaxWaitTime(new Integer(cReq.getTimeout().intValue()));

		// One get per session, in session order, so answer i in the server's reply belongs to
		// session i.
		GetType[] getsArray = new GetType[sesArray.length];

		for (int i = 0; i < sesArray.length; i++) {
			SessionType type = sesArray[i];
			GetType tempGet = new GetType();
			// Each get takes the session's position and the request's object type; headerToSiemens
			// then copies user, password and watchdog from the wait request.
			tempGet.setPosition(type.getPosition());
			tempGet.setObjectType(wait4Changes.getObjectType());
			headerToSiemens(wait4Changes, tempGet);

			FilterList filterList = new FilterList();
			Filter[] filter = new Filter[1];
			IdentifierType identifierTemp = new IdentifierType();
			Filter filterElem = new Filter();
			// The session timestamp travels as the decimal text of the filter identifier's ident;
			// for a timestamp 1234 the ident is "1234" and source stays unset.
			identifierTemp.setIdent(new NMToken(new Long(type
					.getSessionZeitstempel()).toString()));
			filterElem.setIdentifier(identifierTemp);
			filter[0] = filterElem;

			filterList.setFilter(filter);
			tempGet.setFilterList(filterList);
			getsArray[i] = tempGet;
		}
		getsReq.setGet(getsArray);
			
		// run the request "wait4Gets", and receive a response instanceof
		// Wait4GetsResponseType		
		Wait4GetsResponseType getsResp = myTMCWebServicesServer.wait4Gets(getsReq);

		// back-transform the response into a OCIT's wait4Changes-Response
		Wait4ChangesResponseType ret4 = new Wait4ChangesResponseType();
		// Answers from wait4Gets; entries may be null and are skipped below.
		com.siemens.lanbeto.ws.protokoll.GetResponseType[] getsRespArray = getsResp.getGetResponse();
		CallbackAntwortType callBackRueck = new CallbackAntwortType();
		SessionResponseType sessionResp = new SessionResponseType();
		
		// Sized for every answer, but only non-null answers fill it, and tempSessionStampsIndex
		// counts the slots in use.
		long[] tempSessionStamps = new long[getsRespArray.length];
		int tempSessionStampsIndex = 0;
		String stringIdent;
		Long sessionStamp;
		NMToken ident;
		int errorcode = 0;
		String errortext = "";

		for (int i = 0; i < getsRespArray.length; i++) {
			com.siemens.lanbeto.ws.protokoll.GetResponseType type = getsRespArray[i];
			
			if (type != null) {
				// compose session array from ident values										
				ident = type.getDataList().getDs(0).getIdentifier().getIdent();
				stringIdent = ident.toString();

				sessionStamp = Long.valueOf(stringIdent);
				tempSessionStamps[tempSessionStampsIndex] = sessionStamp;
				tempSessionStampsIndex++;
				// A later non-zero error code overwrites an earlier one; for codes 0, 5 and 7 the
				// result is 7 with its text.
				if (type.getErrorCode().getValue() != 0) {
					errorcode = type.getErrorCode().getValue();
					errortext = type.getErrorText();
				}
			}
		}

		// Trims to the filled slots; with three answers of which one is null, two timestamps
		// remain.
		long[] sessionStamps = new long[tempSessionStampsIndex];
		System.arraycopy(tempSessionStamps, 0, sessionStamps, 0,
				tempSessionStampsIndex);
		sessionResp.setSessionZeitstempel(sessionStamps);
		callBackRueck.setSessions(sessionResp);
		DataType contResp = new DataType();
		contResp.setCallbackAntwort(callBackRueck);

		// The merged answer is a single data set with an empty ident, state "new" and the current
		// time as store time.
		DsType dataDs = new DsType();
		dataDs.setData(contResp);
		Identifier ident2 = new Identifier();
		ident2.setIdent(new NMToken(""));
		dataDs.setIdentifier(ident2);
		dataDs.setObjectState(ObjectState.fromString("new"));
		dataDs.setTstore(Calendar.getInstance());
		DataListType dataList = new DataListType();
		dataList.setDs(new DsType[] { dataDs });
		ret4
				.setDataList(dataList);
		// The header gets the last start from WSManager, the error code and text from the loop
		// above, and the current time as store time.
		ret4.setLastStart(WSManager.getLastStart());
		ret4.setErrorCode(errorcode);
		ret4.setErrorText(errortext);
		ret4.setStoretime(Calendar.getInstance());
		return ret4;
	}
}
