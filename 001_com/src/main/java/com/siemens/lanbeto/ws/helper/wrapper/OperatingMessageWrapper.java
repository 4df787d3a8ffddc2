/*
 * Builds one operating-messages document made of a header, a main message and an optional, growing
 * list of submessages. The constructor attaches the header structure to this object, fills the
 * hostname and system type, and starts the main message with the current time, its definition id,
 * its category and the state appeared. After the first createSubmessage call, setCompleteText and
 * addParameter work on the newest submessage, and setTimestamp and setSysJobId do nothing.
 * Parameters for the message in focus are kept in a list, and the message's whole parameter array
 * is rebuilt from that list on each add.
 */
package com.siemens.lanbeto.ws.helper.wrapper;

import com.siemens.lanbeto.ws.bema.MessageType;
import com.siemens.lanbeto.ws.bema.MessageTypeCategory;
import com.siemens.lanbeto.ws.bema.MessageTypeExt;
import com.siemens.lanbeto.ws.bema.MessageTypeParam;
import com.siemens.lanbeto.ws.bema.MessageTypeParamParamId;
import com.siemens.lanbeto.ws.bema.MessageTypeState;
import com.siemens.lanbeto.ws.bema.MessageTypeStateMatchcode;
import com.siemens.lanbeto.ws.bema.OperatingMessages;
import com.siemens.lanbeto.ws.bema.OperatingMessagesOperatingMessages;
import com.siemens.lanbeto.ws.bema.OperatingMessagesOperatingMessagesSubmessages;
import com.siemens.lanbeto.ws.utcsubsystem.ParamId;
import com.siemens.lanbeto.ws.utcsubsystem.SystemTypeId;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

import org.apache.axis.types.NMToken;
import org.apache.axis.utils.XMLChar;

public class OperatingMessageWrapper extends OperatingMessages
{
    // Enthält die ParamIDs in Originalform
    private transient ArrayList                        m_arrayParamHelper     = new ArrayList();
    // Die OperatingMessage-Struktur
    private transient OperatingMessagesOperatingMessages m_OperatingMessages   = new OperatingMessagesOperatingMessages();
    // Vorhandene Kategorien
    public final transient MessageTypeCategory         CategoryManual         = MessageTypeCategory.manual;

    /**
     * This is the same object that initOperatingMessageHeader attaches to the document, so later
     * setters on it change the document directly.
     */
    private transient MessageTypeExt                   m_MainMessage          = new MessageTypeExt();
    /**
     * Until createSubmessage runs, this is a placeholder that is not attached to the document;
     * after that it is the most recently added submessage.
     */
    private transient MessageType                      m_SubMessage           = new MessageType();
    
    /**
     * Equals the number of submessages and the length of the submessage array; any value above
     * zero switches the wrapper into submessage mode.
     */
    private transient int                              m_nSubmessageCounter   = 0;
    
    // Um auf die Protected-Felder in der Superklasse zugreifen zu können
    public class SystemTypeIdWrapper extends SystemTypeId {
        protected SystemTypeIdWrapper(NMToken value) {
            super(value);
            
        }
    }
    public class ParamIdWrapper extends ParamId {
        protected ParamIdWrapper(NMToken value) {
            super(value);
            
        }
    }
    
    /**
     * Pairs a ParamId with its value as passed in, after the XML check, so the full parameter
     * array can be rebuilt on every add.
     */
    public class ParamHelper implements Serializable
    {
        ParamId m_ParamId;
        String m_strParamIdValue;
        
        public ParamHelper(ParamId myParamId, String strParamIdValue)
        {
            m_ParamId = myParamId;
            m_strParamIdValue = strParamIdValue;
        }
        
        public ParamId getParamId() { return m_ParamId; }
        public String getParamIdValue() { return m_strParamIdValue; }
    }
    
    // Konstruktor
    public OperatingMessageWrapper(String strHostname, String strMsgDefId, SystemTypeId mySystemTypeId, String strSubsystem, MessageTypeCategory myMessageTypeCategory)
    {
        setBemameldungen(null);
        
        // 1 Nachrichtendaten übernehmen
        initOperatingMessageHeader(strHostname, mySystemTypeId, strSubsystem);
        
        // mainMessage initialisieren
        m_MainMessage.setTimestamp(Calendar.getInstance());
        initMessage(m_MainMessage, strMsgDefId, myMessageTypeCategory);
    }

    
    /**
     * Appends a new submessage by building an array one entry longer, and makes it the target of
     * later text and parameter calls.
     */
    public void createSubmessage(String strMsgDefId, MessageTypeCategory myMessageTypeCategory)
    {
        // 0 Neue Submessage basteln
        MessageType subMessage = new MessageType();
        initMessage(subMessage, strMsgDefId, myMessageTypeCategory);
        
        // 1 Submessage anhängen
        OperatingMessagesOperatingMessagesSubmessages mySubmessages = m_OperatingMessages.getSubmessages();
        if (mySubmessages == null) {
            // beim ersten Aufruf
            mySubmessages = new OperatingMessagesOperatingMessagesSubmessages();
            m_OperatingMessages.setSubmessages(mySubmessages);
        }
        
        MessageType[] myaSubmessages = mySubmessages.getMessage1();
        if (myaSubmessages == null)
        {
            // beim ersten Aufruf
            myaSubmessages = new MessageType[0];
            mySubmessages.setMessage1(myaSubmessages);
        }
        
        // 2 Größe ändern
        m_nSubmessageCounter++;
        // For example, with two existing submessages the counter goes to 3, entries 0 and 1 are
        // copied and the new one goes in slot 2. This relies on the stored array still having
        // counter minus one entries.
        MessageType myaNewSubmessages[] = new MessageType [m_nSubmessageCounter];
        for (int nCounter=0; nCounter < m_nSubmessageCounter-1; nCounter++)
        {
            myaNewSubmessages[nCounter] = myaSubmessages[nCounter];
        }
        // 3 subnachricht anhängen
        myaNewSubmessages[m_nSubmessageCounter-1] = subMessage;
        
        mySubmessages.setMessage1(myaNewSubmessages);

        m_SubMessage = subMessage;
        
        // Cache leeren, damit nächster Aufruf von addParameter() richtig ist
        m_arrayParamHelper.clear();
    }

    private void initOperatingMessageHeader(String strHostname, SystemTypeId mySystemTypeId, String strSubsystem)
    {
        m_OperatingMessages.setHostname(new NMToken(strHostname));
        
        // The system type id is built from the subsystem string, not from the SystemTypeId
        // argument.
        NMToken nmSystemTypeId = new NMToken(strSubsystem);
        m_OperatingMessages.setSystemTypeId(nmSystemTypeId);
        
        // BemaNachricht anhängen
        setOperatingMessages(m_OperatingMessages);
        
        // Hauptnachricht setzen
        m_OperatingMessages.setMessage1(m_MainMessage);
    }
    
    private void initMessage(MessageType message, String strMsgDefId, MessageTypeCategory myMessageTypeCategory)
    {
        message.setMsgDefId(new NMToken(strMsgDefId));
        message.setCategory(myMessageTypeCategory);
        
        NMToken
        nmtState = MessageTypeStateMatchcode._appeared;
        MessageTypeState
        myState = new MessageTypeState(nmtState);
        message.setState(myState);
    }
    
    // Wenn aktuell die Submessage im Fokus (i.e. bearbeitet wird) ist true, sonst false
    private boolean isSubMessageMode() { return (m_nSubmessageCounter > 0); }

    
    public void setCompleteText(String strCompleteText)
    {
        if (isSubMessageMode())
            m_SubMessage.setCompleteText(strCompleteText);
        else
            m_MainMessage.setCompleteText(strCompleteText);
    }
    
    /**
     * If any character fails XMLChar.isValid, the whole value is replaced by a fixed error marker,
     * not only the bad character. A null value throws on length().
     */
    public void addParameter(ParamId myParamId, String strParamIdValue)
    {
        // ParamWert auf zulässige XML-Zeichen prüfen
        for (int i=0 ; i < strParamIdValue.length(); i++)
        {
            char ch = strParamIdValue.charAt(i);
            if (!XMLChar.isValid(ch))
            {
                strParamIdValue = "ERROR_INVALID_XML_TOKEN_IN_BEMAMESSAGE";
                break;
            }
        }
        
        if (isSubMessageMode())
            addParameter(m_SubMessage, myParamId, strParamIdValue);
        else
            addParameter(m_MainMessage, myParamId, strParamIdValue);
    }
    
    /**
     * Adds the pair to the list, then replaces the message's parameters with a new array made from
     * the whole list. For example, the third call builds three params from list entries 0 to 2.
     * The list is cleared only by createSubmessage, so it holds only the parameters of the message
     * in focus.
     */
    private void addParameter(MessageType message, ParamId myParamId, String strParamIdValue)
    {
        m_arrayParamHelper.add(new ParamHelper(myParamId, strParamIdValue));
        
        int
        nActParamCount = m_arrayParamHelper.size();
        
        MessageTypeParam[]
        myParams = new MessageTypeParam[nActParamCount];

        for (int i=0; i < nActParamCount; i++) {
            // ParamId muss umgewandelt werden!
            ParamHelper
            myParamHelper = (ParamHelper)m_arrayParamHelper.get(i);
            ParamId
            myParamIdFound = myParamHelper.getParamId();
            NMToken
            nmParamId = myParamIdFound.getValue();
            MessageTypeParamParamId
            myMessageTypeParamId = new MessageTypeParamParamId(nmParamId); 
            
            myParams[i] = new MessageTypeParam();
            myParams[i].setParamId(myMessageTypeParamId);
            // Reads the same list entry again to get the value; the id above comes from the same
            // entry.
            myParams[i].setParamValue(((ParamHelper)m_arrayParamHelper.get(i)).getParamIdValue());
        }
        
        //setParam
        message.setParam(myParams);
    }

    /**
     * Only the main message has a timestamp; once a submessage exists, the call is ignored.
     */
    public void setTimestamp(Calendar myTimeStamp) {
        if (isSubMessageMode() == false)
            m_MainMessage.setTimestamp(myTimeStamp);
    }
    
    /**
     * Like setTimestamp, this is ignored in submessage mode; the id string is wrapped as an
     * NMToken.
     */
    public void setSysJobId(String strSysJobId) {
        if (isSubMessageMode() == false)
            m_MainMessage.setSysJobId(new NMToken(strSysJobId));
    }

}
