package com.siemens.lanbeto.ws.helper;

import com.siemens.lanbeto.ws.helper.handler.IntervallVOSHandler;
import com.siemens.lanbeto.ws.protokoll.Filter;
import com.siemens.lanbeto.ws.protokoll.FilterList;
import com.siemens.lanbeto.ws.protokoll.GetResponseType;
import com.siemens.lanbeto.ws.protokoll.GetType;
import com.siemens.lanbeto.ws.protokoll.HeaderDataResponse;
import com.siemens.lanbeto.ws.protokoll.InquireAllResponseType;
import com.siemens.lanbeto.ws.protokoll.InquireAllType;
import com.siemens.lanbeto.ws.protokoll.Wait4GetsResponseType;
import com.siemens.lanbeto.ws.protokoll.Wait4GetsType;
import com.siemens.lanbeto.ws.protokoll.Watchdog;
import com.siemens.lanbeto.ws.protokollmgr.TMCWebServices;

import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import org.apache.axis.types.NMToken;
import org.apache.axis.types.UnsignedInt;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This Class is responsible for communicating with one TMCWebServices server. 
 * Helping functions are commented throw the class have been programmed.
 */
public class TMCWebServicesWait4GetsHandler {

    /**
     * The logger
     */
    private static final Logger LOG = LoggerFactory.getLogger (TMCWebServicesWait4GetsHandler.class.getName ());
    
    /**
     * The TMCWebserver on the other side
     */
    protected TMCWebServices m_TMCWebServices=null;
    
    /**
     * Is inquireAll() needed?
     */
    public boolean inquireAllNeeded = true;
    
    /**
     * Was a server restart or buffer overflow detected by the last wait4gets()?
     */
    private boolean serverRestart = false;
    
    /**
     * Restart of the Webserver timestamp of last TMCWebserver start
     */
    protected Calendar lastStart = Calendar.getInstance();

    /**
     * Wait for Server Request Type
     */
    private Wait4GetsType wait4GetsType;

    /**
     * Inquire all DCP request Type
     */
    private InquireAllType inqAllType;

    /**
     * The assigned DCP GUID for this instance of a handler.
     */
    private String guid=null;
    
    /**
     * Constructor.
     * <p>
     * This constructor creates the setup for the TMCWebServices
     * </p>
     * @param objectTypeList A List of all Object Type Strings
     * @param guid GUID to wait for
     */
    public TMCWebServicesWait4GetsHandler(String[] objectTypeList, String guid){
        this.guid = guid;
        this.m_TMCWebServices = TMCWebServicesFactory.getInstance().getTMCWebServices(this.guid);
        // For an unknown guid the factory returns null, and construction fails here instead of
        // producing a handler with no server.
        if(this.m_TMCWebServices==null){
            String strMessage = "TMCWebServicesFactory: Could not create TMCWebServices because Subsystem=\"" + this.guid + "\" does not exist in Topology";
            LOG.error(strMessage);
            throw new IllegalArgumentException(strMessage);
        }
        NMToken userName = TMCWebServicesCfg.getInstance().getLogin(this.guid);
        String password = TMCWebServicesCfg.getInstance().getPassword(this.guid);
        
        //Set up Watchdog
        Watchdog watchdog = new Watchdog();
        // The same Watchdog and FilterList objects are shared by inqAllType and every GetType, so
        // changing one of them changes all requests.
        watchdog.setClientId("Dummy");
        watchdog.setTimeOut(1440);
        //Set up Filter
        FilterList fL = new FilterList();
        fL.setFilter(new Filter[0]);
        
        //Build the Inquire All Type var
        this.inqAllType = new InquireAllType();
        this.inqAllType.setUserName(userName);
        this.inqAllType.setPassWord(password);
        this.inqAllType.setWatchdog(watchdog);
        this.inqAllType.setFilterList(fL);
        
        //Build the corresponding get type from the parameters
        GetType[] getList = new GetType[objectTypeList.length];
        // getList follows the order of objectTypeList. That index is the request index used to map
        // each response back to its GetType in inquireAll and wait4gets.
        for(int i=0;i<objectTypeList.length;i++){
            String objType = objectTypeList[i];
            getList[i] = new GetType();
            getList[i].setUserName(userName);
            getList[i].setPassWord(password);
            getList[i].setWatchdog(watchdog);
            getList[i].setObjectType(new NMToken(objType));
            getList[i].setFilterList(fL);
            // Every type starts at position 0. Positions are later replaced with the ones the
            // server returns.
            getList[i].setPosition(new UnsignedInt(0));
        }       
        
        //Build the wait for types var
        this.wait4GetsType = new Wait4GetsType();
        this.wait4GetsType.setMaxWaitTime(new Integer(30));
        this.wait4GetsType.setGet(getList);
    }
    
    /**
     * Wait for Gets.
     * <p>
     * Holt alle Informationen seit dem letzten Aufruf.
     * </p>
     * Main function for a client to call. Internally it executes the wait4gets or inqueryAll method.
     * @return Antwort. Liefert das Ergebnis zurück. Das Result ist in einem Array von HeaderDataResponse Objekten vorhanden.
     * @throws RemoteException 
     */
    public HeaderDataResponse[] wait4GetsSince() throws RemoteException{
        // The flag is true from construction, so the first call always does a full inquiry. A
        // single successful type clears it. If every type fails, it stays true and the next call
        // repeats inquireAll.
        if(inquireAllNeeded){
            return inquireAll();
        }        
        return wait4gets();
    }
    
    /**
     * Inquire all.
     * <p>
     * Request all objects.
     * </p>
     * This is done in this class, due to the handling of the position.value.
     * @return Antwort. Liefert das Ergebnis zurück. Das Result ist in einem Array von HeaderDataResponse Objekten vorhanden.
     * @throws RemoteException 
     */
    public HeaderDataResponse[] inquireAll() throws RemoteException{
        // This zero-length array is both the empty result and the type template for toArray below.
        HeaderDataResponse[] retArray = new HeaderDataResponse[0];
        List retList = new LinkedList();
        if(m_TMCWebServices==null)
            return retArray;
        
        long lStarttime = System.currentTimeMillis();
        
        //Do the inquireAll() for all requested ObjectTypes
        for(int i=0;i<this.wait4GetsType.getGet().length;i++){  
            GetType getTypeElement = this.wait4GetsType.getGet(i);
            
            //check whether a get or inquireAll is used
            if(getTypeElement.getObjectType().equals(TMCWebServicesHandler.getObjectType(IntervallVOSHandler.ObjectType))){

                //Use get for Intervall VOS
                getTypeElement.setPosition(new UnsignedInt(0));
                GetResponseType getResponse = this.m_TMCWebServices.get(getTypeElement);
                if(getResponse!=null){
                    // An error code above 0 is only logged. The type keeps its previous position
                    // and has no entry in the result.
                    if (getResponse.getErrorCode().getValue() > 0) {
                        //Error handling
                        StringBuffer sb = new StringBuffer();
                        sb.append("get returned error. 0 ").append(TMCWebServicesHandler.getObjectType(IntervallVOSHandler.ObjectType));
                        sb.append("-elements. ErrorCode=").append(getResponse.getErrorCode().getValue());
                        sb.append(" , ErrorText=").append(getResponse.getErrorText()); 
                        LOG.error(sb.toString());
                    }else{
                        //no Error, so inquireAllNneeded is now false
                        this.inquireAllNeeded = false;
                        if(LOG.isDebugEnabled()){
                            if(getResponse.getDataList().getDs()==null){
                                LOG.debug("get successful. 0 " + TMCWebServicesHandler.getObjectType(IntervallVOSHandler.ObjectType)+"-elements");
                            }else{
                                StringBuffer sb = new StringBuffer();
                                sb.append("get successful. Got ").append(getResponse.getDataList().getDs().length).append(" ");
                                sb.append(TMCWebServicesHandler.getObjectType(IntervallVOSHandler.ObjectType)).append("-elements.");
                                LOG.debug(sb.toString());
                            }
                        }
                        //safe for next get, timestamp of the TMCWebserver and set the position
                        getTypeElement.setPosition(getResponse.getPosition());
                        // Each successful type overwrites lastStart, so after the loop it holds
                        // the value from the last successful type. wait4gets compares every
                        // response against it.
                        this.lastStart = getResponse.getLastStart();
                        // The request index lets callers match a response to its object type even
                        // when earlier types failed and were left out of the list.
                        getResponse.setRequestIndex(new Integer(i));
                        retList.add(getResponse);
                    }                   
                }
                
            }else{
                //The usual inquireAll() request for everything else                
                //set the requested ObjectType and ask the webserver
                this.inqAllType.setObjectType(getTypeElement.getObjectType());
                InquireAllResponseType inqAllResponse = this.m_TMCWebServices.inquireAll(this.inqAllType);

                // A null response is skipped without logging. Like an error response, it leaves
                // that type's position unchanged and adds nothing to the result.
                if(inqAllResponse!=null){
                    if (inqAllResponse.getErrorCode().getValue() > 0) {
                        //Error handling
                        StringBuffer sb = new StringBuffer();
                        sb.append("inquireAll returned error. 0 ").append(inqAllType.getObjectType().toString());
                        sb.append("-elements. ErrorCode=").append(inqAllResponse.getErrorCode().getValue());
                        sb.append(" , ErrorText=").append(inqAllResponse.getErrorText()); 
                        LOG.error(sb.toString());
                    }else{
                        //no Error, so inquireAllNneeded is now false
                        this.inquireAllNeeded = false;
                        if(LOG.isDebugEnabled()){
                            if(inqAllResponse.getDataList().getDs()==null){
                                LOG.debug("inquireAll successful. 0 " + inqAllType.getObjectType().toString()+"-elements");
                            }else{
                                StringBuffer sb = new StringBuffer();
                                sb.append("inquireAll successful. Got ").append(inqAllResponse.getDataList().getDs().length).append(" ");
                                sb.append(inqAllType.getObjectType().toString()).append("-elements.");
                                LOG.debug(sb.toString());
                            }
                        }
                        //safe for next get, timestamp of the TMCWebserver and set the position
                        getTypeElement.setPosition(inqAllResponse.getPosition());
                        this.lastStart = inqAllResponse.getLastStart();
                        inqAllResponse.setRequestIndex(new Integer(i));
                        retList.add(inqAllResponse);
                    }
                }
            }
        }
        if(LOG.isDebugEnabled()){
            long lStoptime = System.currentTimeMillis();
            long lDiffTime = lStoptime - lStarttime; 
            LOG.debug("Time for method inquireAll() for subsystem/guid=\"" + guid + "\" " + lDiffTime + "ms");
        }
        // If no type succeeded, the result is the empty array.
        return (HeaderDataResponse[])retList.toArray(retArray);
    }
    /**
     * Wait for gets.
     * <p>
     * Holt alle Informationen seit dem letzten Aufruf.
     * </p>
     * This is analog to the Protocol wrapper from the AXIS lib. Some Error handling and information is added
     * @return Antwort. Liefert das Ergebnis zurück. Das Result ist in einem Array von HeaderDataResponse Objekten vorhanden.
     * @throws RemoteException 
     */
    public HeaderDataResponse[] wait4gets() throws RemoteException{
        HeaderDataResponse[] retArray = new HeaderDataResponse[0];
        // The flag is reset on every call, so isServerRestart reports only on the latest
        // wait4gets. It is true after a buffer overflow as well as after a restart.
        serverRestart = false;
        if(m_TMCWebServices==null)
            return retArray;
        
        long lStarttime = System.currentTimeMillis();
        //User the usual wait 4 Gets from the WS interface
        Wait4GetsResponseType wait4GetsResponse = this.m_TMCWebServices.wait4Gets(this.wait4GetsType); 
        if(LOG.isDebugEnabled()){
            long lStoptime = System.currentTimeMillis();
            long lDiffTime = lStoptime - lStarttime; 
            LOG.debug("Time for method wait4gets() for subsystem/guid=\"" + guid + "\" " + lDiffTime + "ms");
        }
        
        // A null response or a null response list yields an empty array. Positions stay unchanged,
        // so the next call repeats the same request.
        if(wait4GetsResponse==null){
            return retArray;
        }else if(wait4GetsResponse.getGetResponse()==null){
            return retArray;
        }
        
        //Iterate over all received information
        for(int i=0;i<wait4GetsResponse.getGetResponse().length;i++){            
            // The request index of each response indexes wait4GetsType.getGet(), so it has to lie
            // within the list built in the constructor.
            HeaderDataResponse response = wait4GetsResponse.getGetResponse()[i];
            
            if(response.getErrorCode().getValue()>0){
                // Error code 2 means buffer overflow. The rest of this batch is discarded, and the
                // result of a full inquireAll is returned instead, which reloads positions and
                // lastStart from the server.
                if(response.getErrorCode().getValue()==2){
                    //Error.. Table Overflow.
                    StringBuffer sb = new StringBuffer();
                    sb.append("get Buffer Overflow. 0 ").append(this.wait4GetsType.getGet()[response.getRequestIndex().intValue()].getObjectType().toString());
                    sb.append("-elements. Resynchronisation will be done!");
                    LOG.error(sb.toString());
                    serverRestart = true;
                    // Table Overflow- server has buffer-overflow.Resynchronisation is needed.    
                    return inquireAll();    
                }else{
                    // Other error codes are only logged at debug level. Processing continues,
                    // including the lastStart check and the position update.
                    if(LOG.isDebugEnabled()){
                        StringBuffer sb = new StringBuffer();
                        sb.append("get successful. 0 ").append(this.wait4GetsType.getGet()[response.getRequestIndex().intValue()].getObjectType().toString());
                        sb.append("-elements. ErrorCode=").append(response.getErrorCode().getValue());
                        sb.append(" , ErrorText=").append(response.getErrorText());   
                        LOG.debug(sb.toString());
                    }
                }
            }
            
            //Check for lastStart timestamps
            if(this.lastStart.equals(response.getLastStart())){                
            }else{ 
                StringBuffer sb = new StringBuffer();
                sb.append("GSING Calendar getLastStart() not Equals Test: ");
                sb.append("lastStart: " + this.lastStart.toString() + " Response: " + response.getLastStart().toString());
                LOG.warn(sb.toString());
            }      
            // A different start instant means the server restarted. The remaining responses are
            // dropped, and a full inquireAll is returned in their place.
            if(this.lastStart.getTimeInMillis()!=response.getLastStart().getTimeInMillis()){
                //The server has restarted.
                StringBuffer sb = new StringBuffer();
                sb.append("get Server Restart. 0 ").append(this.wait4GetsType.getGet()[response.getRequestIndex().intValue()].getObjectType().toString());
                sb.append("-elements. Resynchronisation will be done! ").append("lastStartWait4GetsHandler=").append(this.lastStart.toString());
                sb.append("lastStartResponse=").append(response.getLastStart().toString());
                LOG.error(sb.toString());  
                serverRestart = true;
                //it's a server restart. inquire all and return this information.
                return inquireAll();
            }
            //set the position from the response in the request
            this.wait4GetsType.getGet()[response.getRequestIndex().intValue()].setPosition(response.getPosition());
            //trace.
            if(LOG.isDebugEnabled()){
                if(response.getDataList().getDs()==null){
                    StringBuffer sb = new StringBuffer();
                    sb.append("get successful. 0 ").append(this.wait4GetsType.getGet()[response.getRequestIndex().intValue()].getObjectType().toString());
                    sb.append("-elements.");
                    sb.append(" position=").append(response.getPosition().intValue());                   
                    LOG.debug(sb.toString());
                }else{
                    StringBuffer sb = new StringBuffer();
                    sb.append("get successful. ").append(response.getDataList().getDs().length).append(" ");
                    sb.append(this.wait4GetsType.getGet()[response.getRequestIndex().intValue()].getObjectType().toString());
                    sb.append("-elements.");
                    sb.append(" position=").append(response.getPosition().intValue());   
                    LOG.debug(sb.toString());
                }
            }
        }
        
        // The server's own response array is returned as is, after its positions have been copied
        // into the requests.
        return wait4GetsResponse.getGetResponse();
    }

    /**
     * @return guid
     */
    public String getGuid() {
        return guid;
    }
    
    public boolean isServerRestart(){
        return serverRestart;
    }
}
