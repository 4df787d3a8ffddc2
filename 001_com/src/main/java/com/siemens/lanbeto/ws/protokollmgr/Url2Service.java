package com.siemens.lanbeto.ws.protokollmgr;

import com.siemens.lanbeto.ws.helper.InstanceLogger;

import org.apache.axis.AxisFault;
import org.apache.axis.MessageContext;
import org.apache.axis.handlers.BasicHandler;

/** 
 * Bindet einen Handler ein, der den incomming URL des Webservices auf den Servicename umsetzt.
 * <P>Pfade, die mit <I>FileNameStart</I> oder dem Namen des <I>TargetService</I> beginnen,
 * gehen an den <I>TargetService</I>; Pfade, die mit <I>OCIT-I-PD</I> beginnen,
 * gehen an <I>OcitWebSoapServices</I>.
 */
public class Url2Service extends BasicHandler {    

	static private final InstanceLogger logUrl2Service = InstanceLogger.getLogger(Url2Service.class.getName());
    private String targetService = "TMCWebServices";
    private String targetService_ocit_i = "OcitWebSoapServices";
	private String fileNameStart = "TMCWebServices/";
	private String fileNameStart_ocit_i = "OCIT-I-PD";
    
    
    /**
     * The value is stored per thread. Its initial value is null, so get() returns null on any
     * thread where invoke has not stored a name.
     */
    static private ThreadLocal sm_ServiceName=new ThreadLocal() {
			protected synchronized Object initialValue() {
    			return null;
		    }
    };

    /** Greift auf den Servicenamen zu, den der Handler für den Aufruf ermittelt hat.
     */
    static public String get() {
    	return (String) sm_ServiceName.get();
    }
    
    /** Optionsname fuer Parameter TargetService */
    public static final String ParameterTargetServiceName="TargetService";
    
    /** Optionsname fuer Parameter FileNameStart */
    public static final String ParameterFileNameStart="FileNameStart";
    
    
    public Url2Service()
    {
    }

    public void init()
    {
    	// Only TargetService and FileNameStart can be overridden by options. The OCIT-I target and
    	// prefix are fixed.
    	if (getOption(ParameterTargetServiceName)!=null)
    		targetService = getOption(ParameterTargetServiceName).toString();
    	
    	if (getOption(ParameterFileNameStart)!=null)
    		fileNameStart = getOption(ParameterFileNameStart).toString();
    	
		logUrl2Service.startlog("init "+ ParameterFileNameStart+"="+fileNameStart+" --> "+ParameterTargetServiceName+"="+targetService); 
    }
    
    public void invoke(MessageContext msgContext) throws AxisFault
    {
        // If Axis has already resolved a service, neither the service name nor the target is set
        // here.
        if (msgContext.getService()!=null) return;
    	
        Object o = msgContext.getProperty("realpath");
        if (o != null)
        {
        	String filePart = o.toString();
        	// For "TMCWebServices/abc" the stored name is "TMCWebServices". A path without "/" is
        	// stored whole.
        	int nIndex=filePart.indexOf("/");
            if (nIndex!=-1)
            {
            	sm_ServiceName.set(filePart.substring(0,nIndex));
            }  else
            {
            	sm_ServiceName.set(filePart);
            }

            // The order matters, because fileNameStart is tested before the OCIT-I prefix and the
            // bare target name. The service name has already been stored even when no target
            // matches.
            if (filePart.startsWith(fileNameStart)) {
            	msgContext.setTargetService(targetService);
            } else if (filePart.startsWith(fileNameStart_ocit_i)) {
            	msgContext.setTargetService(targetService_ocit_i);
            } else if (filePart.startsWith(targetService)) {
            	msgContext.setTargetService(targetService);
            } else {
				logUrl2Service.error("No Target WebService found for incoming Call Webservice=\""+filePart+"\""); 
            }
        }
    }
}
