package com.siemens.lanbeto.csc.dal.jmx;

/**
 * JMX interface for querying general information:<ul>
 * <li>Knowledge about factories. </li>
 * <li>Attributes of the RootJob. </li>
 * </ul>
 */
public interface JMXInfoMBean {

    /**
     * This bean uses the same CACS domain as the DaoFactory beans from getObjectName, so the two
     * names must stay distinct.
     */
    public final static String OBJECT_NAME = "CACS:name=DAL";
    
    /**
     * @return HTML string containing rootJob XML representation
     */
    public String getRootJob();


    public String getFactoryCount();

    /**
     * @return HTML string containing DAOFactories list
     */
    public String listFactories();


    public String listCacsModules();


    /**
     * @param logName
     * @param searchString
     */
    public String listLog(String logName, String searchString);


    public String viewHistory();

    public String getStartTime();

    public String getCurrentTime();
}
