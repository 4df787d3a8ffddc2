package com.siemens.lanbeto.csc.dal.jmx;

/**
 * MBean interface for a DaoFactory.<br>
 * Please note: For any reason, a JMX call exceptions will be invisible to the higher level java code. Method calls
 * therefore must not throw an execption, so if something is wrong, the exception's stack trace will be returned.
 * 
 * @see DaoFactoryMBeanImpl
 * 
 */
public interface DaoFactoryMBean {

    /**
     * @return the DaoContext as string
     */
    public String getContext();

    /**
     * @return the job id string of the job used for the queries
     */
    public String getJobid();

    /**
     * for setup of output of levels
     * @return the {@link Level}. e.g. "INFO"
     * @see #setLevel(String)
     */
    public String getLevel();

    /**
     * @param lvl the new {@link Level}
     */
    public void setLevel(String lvl);

    /**
     * This prefix can be used by various getters to place get the data from a specific location within the store.
     * If a getter get's a partial XPath (or "") as argument, it is appended to the prefix.
     * e.g. get DaoObject /domain[domainShortName=ShellyTown]/location[locationName=tollxing 1] 
     * with the prefix /domain[domainShortName=ShellyTown] 
     * @return e.g. "/domain[domainShortName=ShellyTown]/location[locationName=tollxing 13]/detector[detectorName=Ch1]"
     * @see #setPrefix(String)
     */
    public String getPrefix();
    
    /**
     * @param prefix sets the new prefix
     */
    public void setPrefix(String prefix);
    
    /**
     * @param f a CaXPath that filters the List<Dao> that is to fetch
     * @return HTML list of the existant Daos
     * @throws Exception
     */
    public String getExistantDaos(String f) throws Exception;
    
    /**
     * get a list of registered instanceKeys of a table.
     * @param f a CaXPath that filters the List<> that is to fetch
     * @return HTML list of the keys
     */
    public String getInstanceKeys(String f);

    
    /**
     * get an instanceKey filtered list of the data of a ClassDao.
     * Display them via DaoImpl.toHTMLString()
     * @param f a CaXPath that filters the List<Dao> that is to fetch
     * @return HTML list of the Daos
     */
    public String getDaoObjectList(String f);

    
    /**
     * get the data of a single Dao.
     * Display it via DaoImpl.toHTMLString()
     * @param f a CaXPath that identifies the Dao that is to fetch
     * @return HTML representation of the Dao
     */
    public String getDaoObject(String f);
}
