/*
 * Builds one dialog exchange request from a Params object plus the locale, ids and dialog data
 * this client holds, sends it to a remote TSCServiceIF looked up over RMI, and parses the reply
 * into an XMLResponse. The setters configure that state before invoke, and it stays in place
 * across later calls. Invalid params and any failure during building, lookup, transport or parsing
 * are logged and give null instead of an exception.
 */
package com.siemens.lanbeto.concert.tsc.server;

import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.framework.tsc.TSCServiceIF;
import com.siemens.lanbeto.concert.framework.tsc.VirtualMachineId;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLCookie;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLCookieValue;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLCookieValues;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;

import java.rmi.Naming;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <code>TSCClient</code>
 * This class invokes a remote TSCService
 *
 */
public class TSCClient {

    /**
     * Shared by all instances; used only for error reporting in invoke and addParams.
     */
    private static final Logger LOG = LoggerFactory.getLogger( TSCClient.class.getName() );

    /// user action id
    private String actionId = "start";

    /// user dialog id
    private String dialogId = null;

    /**
     * Locale, timezone and permissions sent with each request; filled by either constructor and
     * replaceable by the setters.
     */
    private String language = null;
    private String country = null;
    private long timezoneOffset = 0L;
    private String userId=null;
    private String permissions = null;

    /**
     * Optional parts of the dialog exchange request; each is added only while non-null.
     */
    private String sessionId = null;
    private XMLDialogData dialogData = null;


    public TSCClient( )
    {
        dialogId = null;
        language = Locale.getDefault().getLanguage();
        country = Locale.getDefault().getCountry();
        // TimeZone.getOffset returns milliseconds and includes any daylight saving offset in
        // effect at the moment of construction.
        timezoneOffset = TimeZone.getDefault().getOffset(new Date().getTime());
        permissions = "";
    }

    /**
     * Takes locale, timezone and permissions from an incoming request; userId and sessionId stay
     * null, and actionId keeps its default "start".
     */
    public TSCClient( XMLRequest i_request )
    {
        dialogId = null;
        language = i_request.getLanguage();
        country = i_request.getCountry();
        timezoneOffset = i_request.getTimezoneOffset();
        permissions = i_request.getPermissions();
    }

    public void setActionId( String i_actionId )
    {
        actionId = i_actionId;
    }

    public void setDialogId( String i_dialogId )
    {
        dialogId = i_dialogId;
    }

    public void setSessionId( String i_sessionId )
    {
        sessionId = i_sessionId;
    }

    public void setLocale( String i_language, String i_country )
    {
        language = i_language;
        country = i_country;
    }

    public void setTimezoneOffset( long i_timezoneOffset )
    {
        timezoneOffset = i_timezoneOffset;
    }

    public void setUserId( String i_userId )
    {
        userId = i_userId;
    }

    public void setPermissions( String i_permissions )
    {
        permissions = i_permissions;
    }

    public void setDialogData( XMLDialogData data )
    {
        dialogData = data;
    }

    public void setCallback( TSCServiceIF.RefreshIF callback )
    {
    }

    public XMLResponse invoke( Params i_params )
    {
        try {
            // Failed verification returns before any remote lookup is made.
            if( ! i_params.verify() ) {
                LOG.error( "invoke invalid params" + i_params.getCommandLine() );
                return null;
            }
            // Runs before any parameter of i_params is read, so the request below is built from
            // the params after these replacements.
            i_params.replaceContextVariable( "uid", "%System.AktUser%", userId );
            i_params.replaceContextVariable( "perm", "%System.Permissions%", permissions );

            XMLRequest request = new XMLRequest();

            request.setClientHostname( Util.getLocalHostname() );
            request.setClientVmid( VirtualMachineId.getInstance().getVmid().toString() );
            request.setLanguage( language );
            request.setCountry( country );
            request.setTimezoneOffset( timezoneOffset );
            // The request's permissions come from i_params, not from the permissions field, which
            // is used only in the replacement above.
            request.setPermissions( i_params.getPermissions() );
            request.setServerHostname( i_params.getHost() );
            request.setServerPort( i_params.getPort() );
            request.setIgnoreError( i_params.isIgnoreError() );

            XMLDialogExchangeRequest dialogExchangeRequest = request.appendDialogExchangeRequest();
            dialogExchangeRequest.setSubsystemId( i_params.getSubsystemId() );
            dialogExchangeRequest.setOperationId( i_params.getOperationId() );
            dialogExchangeRequest.setSequenceId( i_params.getSequenceId() );
            // actionId is always written (default "start"); dialog id, object id, session id and
            // dialog data only when present.
            if( dialogId != null )
                dialogExchangeRequest.setDialogId( dialogId );
            dialogExchangeRequest.setActionId( actionId );
            if( i_params.getObjectId() != null )
                dialogExchangeRequest.setOperationObjectId( i_params.getObjectId() );
            if( sessionId != null )
                dialogExchangeRequest.setSessionId( sessionId );
            if( dialogData != null )
                dialogExchangeRequest.appendChild( dialogData );

            addParams( dialogExchangeRequest, i_params.getParameters() );

            int port = i_params.getPort();
            String host = i_params.getHost();

            String url = "rmi://" + host + ":" + port + "/" + "TSCServer";
            TSCServiceIF tscService = (TSCServiceIF) Naming.lookup( url );

            // Both directions use UTF-8, so request and response text travel as the same encoding.
            byte[] requestBytes = request.toString().getBytes( "UTF-8" );

            byte[] responseBytes = tscService.invoke( requestBytes, null );

            String responseString = new String( responseBytes, "UTF-8" );
            return XMLResponse.fromStringXMLResponse( responseString );
        } catch( Exception ex ) {
            // Catches lookup, remote, encoding and parse failures alike.
            LOG.error( "invoke exception " + i_params.getHost() + ":" + i_params.getPortString(), ex );
            return null;
        }
    }


    /**
     * Turns "name=value" strings into cookie values of the dialog exchange request.
     */
    private void addParams( XMLDialogExchangeRequest i_dialogExchangeRequest, String[] params )
    {
        // A null or empty array adds no cookie at all.
        if( params == null || params.length == 0 )
            return;

        // All valid params share one cookie and one values container.
        XMLCookie cookie = i_dialogExchangeRequest.appendCookie();
        XMLCookieValues cookieValues = cookie.appendCookieValues();

        for( String param : params ) {
            if( param == null ) {
                LOG.error( "addParams null param" );
                continue;
            }
            // Exactly one "=" is needed: "speed=50" gives name "speed" and text "50", while
            // "a=b=c" (three parts) and "a=" (split drops the trailing empty part, leaving one)
            // are logged and skipped.
            String[] parts = param.split( "=" );
            if( parts.length == 2 ) {
                String name = parts[0];
                String value = parts[1];
                XMLCookieValue cookieValue = cookieValues.appendCookieValue();
                cookieValue.setName( name );
                cookieValue.setText( value );
            } else {
                LOG.error( "addParams invalid param: " + param );
            }
        }
    }


}
