/*
 * Builds a JautPreview step by step: addObject registers preview objects by short name, and
 * addAction appends timed actions to an object already registered. The objects live in the
 * m_ajpObject array, which each addObject replaces with a copy one element longer and hands to
 * setObject. addAction finds its target through the same array and replaces that object's action
 * array in the same way. Calls must come in that order, because an action for a short name not yet
 * added is logged as fatal and dropped.
 */
package com.siemens.lanbeto.ws.helper.wrapper;

import com.siemens.lanbeto.ws.helper.InstanceLogger;
import com.siemens.lanbeto.ws.utcsubsystem.JautAction;
import com.siemens.lanbeto.ws.utcsubsystem.JautPreview;
import com.siemens.lanbeto.ws.utcsubsystem.JautPreviewObject;
import com.siemens.lanbeto.ws.utcsubsystem.JautPreviewObjectAction;
import com.siemens.lanbeto.ws.utcsubsystem.JautPreviewObjectActionParameter;
import com.siemens.lanbeto.ws.utcsubsystem.JautPreviewObjectActionParameterParameterType;
import com.siemens.lanbeto.ws.utcsubsystem.JautPreviewObjectObjectType;

import java.util.Calendar;

public class JautPreviewWrapper
       extends JautPreview
{
    /**
     * Logs under the JautPreview class name, not under this wrapper's name.
     */
    private static final transient InstanceLogger logJautPreview
        = InstanceLogger.getLogger(JautPreview.class.getName());
    
    public class ObjectType
           extends JautPreviewObjectObjectType
    {
        protected ObjectType(java.lang.String strValue)
        {
            super(strValue);
        }
    }
    
    public class ActionType
           extends JautAction
    {
        protected ActionType(java.lang.String strValue)
        {
            super(strValue);
        }
    }
    
    /**
     * Unlike its sibling classes, this one is static, so it can be built without a
     * JautPreviewWrapper instance. It packs a parameter type and a value into one action
     * parameter.
     */
    public static class ActionParameter
           extends JautPreviewObjectActionParameter
    {
        public ActionParameter(JautPreviewObjectActionParameterParameterType JautPreviewObjectActionParameterParameterType, 
                               String parameterValue)
        {
            super();
            setParameterType(JautPreviewObjectActionParameterParameterType);
            setParameterValue(parameterValue); 
        }        
    }
    
    public class ParameterType
           extends JautPreviewObjectActionParameterParameterType
    {
        protected ParameterType(java.lang.String strValue)
        {
            super(strValue);
        }
    }
    
    /**
     * Holds the objects added so far, in insertion order, and stays null until the first
     * addObject. Only addObject assigns it, so addAction and the lookup see only objects
     * registered through this wrapper.
     */
    transient JautPreviewObject[] m_ajpObject = null; 
    
    /**
     * Searches linearly for an exact, case-sensitive short name match using compareTo. Returns the
     * first hit, or null when the array is still null or no name matches.
     */
    private JautPreviewObject getJautPreviewObject(String objectShortName)
    {
        if (m_ajpObject == null)
        {
            return null;
        }
        
        int lengthJautPreviewObject = m_ajpObject.length;
        JautPreviewObject jpObject = null;
        
        for (int nJautPreviewObjectCounter = 0; nJautPreviewObjectCounter < lengthJautPreviewObject; nJautPreviewObjectCounter++)
        {
            JautPreviewObject jpTmpObject = m_ajpObject[nJautPreviewObjectCounter];
            if (jpTmpObject.getObjectShortName().compareTo(objectShortName) == 0)
            {
                jpObject = jpTmpObject;
                break;
            }
        }
        
        if (jpObject == null)
        {
            return null;
        }
        else
        {
            return jpObject;
        }
    }
    
    public void addAction(String objectShortName, 
                          JautAction jautPreviewObjectActionType, 
                          Calendar startDateTime, 
                          JautPreviewObjectActionParameter [] aJautPreviewObjectActionParameter)
    {
        // With no registered object there is nothing to attach the action to, so it is discarded
        // after logging.
        if (m_ajpObject == null)
        {
            logJautPreview.fatal("addAction() no existing JautPreviewObject[]");
            return;
        }
        
        //check if there is a JautPreviewObject with the given name
        JautPreviewObject jpObject =  getJautPreviewObject(objectShortName);      
        
        if (jpObject == null)
        {
            logJautPreview.fatal("Fatal: No existing JautPreviewObject found for objectShortName=" + objectShortName);
            return;
        }
        else
        {           
            JautPreviewObjectAction [] aNewJautPreviewObjectAction = null;  
            JautPreviewObjectAction [] aOldJautPreviewObjectAction = jpObject.getAction();
            int nOldJautPreviewObjectActionLength = 0;
            
            // A missing action array counts as empty: the new array gets length 1 and the copy
            // loop below runs zero times.
            if (aOldJautPreviewObjectAction == null)
            {
                aNewJautPreviewObjectAction = new JautPreviewObjectAction[1];    
            }
            else
            {
                // copy old array into new one with increased size
                nOldJautPreviewObjectActionLength = aOldJautPreviewObjectAction.length;
                 // Example: with two existing actions the new array has three slots. Indexes 0 and
                 // 1 are copied and the new action lands in index 2.
                 aNewJautPreviewObjectAction = new JautPreviewObjectAction[nOldJautPreviewObjectActionLength + 1];
            }
            
            // copy existing JautPreviewObjectActions
            for (int nOldJautPreviewObjectActionCounter = 0; nOldJautPreviewObjectActionCounter < nOldJautPreviewObjectActionLength; nOldJautPreviewObjectActionCounter++)
            {
               aNewJautPreviewObjectAction[nOldJautPreviewObjectActionCounter] = aOldJautPreviewObjectAction[nOldJautPreviewObjectActionCounter]; 
            }
            
             // generate the new JautPreviewObjectAction
            JautPreviewObjectAction jpaObjectAction = new JautPreviewObjectAction();
            jpaObjectAction.setActionType(jautPreviewObjectActionType);
            jpaObjectAction.setStartDateTime(startDateTime);
            jpaObjectAction.setParameter(aJautPreviewObjectActionParameter);            
            // The old length is the one free index at the end, so the new action always goes last
            // and earlier actions keep their order.
            aNewJautPreviewObjectAction[nOldJautPreviewObjectActionLength] = jpaObjectAction;
           
            // set the array of the JautPreviewObjectActions of the existing JautPreviewObject
            jpObject.setAction(aNewJautPreviewObjectAction);
        }              
    }
    
    public void addObject(String objectShortName, 
                          JautPreviewObjectObjectType objectType)
    {
        // generate the new JautPreviewObject
        JautPreviewObject jpObject = new JautPreviewObject();
        jpObject.setObjectShortName(objectShortName);
        jpObject.setObjectType(objectType);
                
        // The old length is read before the duplicate check, but nothing changes until that check
        // passes, so a rejected duplicate leaves the array untouched.
        int oldLengthJautPreviewObject = 0;        
        if (m_ajpObject != null)
        {
         oldLengthJautPreviewObject = m_ajpObject.length;       
        }
                
        // check if there is already a JautPreviewObject with the same id
        JautPreviewObject jpObjectToFind = getJautPreviewObject(objectShortName);
                
        // A duplicate short name only produces a warning: the first object and its actions stay,
        // and the new objectType is ignored.
        if ( jpObjectToFind != null) 
        {
           logJautPreview.warn("JautPreviewObject for objectShortName=" + objectShortName + " already exists, nothing to add!");
           return;
        }
               
        // create the new JautPreviewObject[]
        JautPreviewObject [] ajpObject = new JautPreviewObject[oldLengthJautPreviewObject + 1];
        
        // copy the existing JautPreviewObjects into the new JautPreviewObject[]
        for (int nJautPreviewObjectCounter = 0; nJautPreviewObjectCounter < oldLengthJautPreviewObject; nJautPreviewObjectCounter++)
        {
            ajpObject[nJautPreviewObjectCounter] = m_ajpObject[nJautPreviewObjectCounter];            
        }  
                
        // add the new JautPreviewObject to the new JautPreviewObject[] 
        ajpObject[oldLengthJautPreviewObject] = jpObject;
        
        // set the new JautPreviewObject[] as array of JautPreviewObjects for this JautPreview
        m_ajpObject = ajpObject;
        // Passing the new array after each add keeps the superclass's object list in step with the
        // lookup array.
        setObject(m_ajpObject);            
        
    }
}
