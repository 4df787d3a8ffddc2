/*
 * Interface a plugin implements so that callers can query its id, region list, estimator and
 * explorer text, and run operations on objects addressed by CaXPath. Every Async method returns
 * void, so any result must travel through the AsyncPluginJob passed in or through other state.
 */
package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;
import com.siemens.lanbeto.csc.gen.jini.TrafficRegion;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;
import com.siemens.lanbeto.csc.module.CacsModule;

public interface DaoPlugin 
{
	String getPluginId();
	
	TrafficRegion[] getRegionList();
	
	void estimate(EstimateJob job);
	
	Estimator getEstimator();
	
	void getInstanceKeysAsync(AsyncPluginJob job,CaXPath objectType);
	
	void createDaoObjectAsync(AsyncPluginJob job,DaoValue obj);
	
	void saveDaoObjectAsync(AsyncPluginJob job,DaoValue obj);
	
	void getDaoObjectAsync(AsyncPluginJob job,CaXPath xpath);

	void getDaoValueOneShotAsync(AsyncPluginJob job,CaXPath xpath);
	
	void getDaoValuesAsync(AsyncPluginJob job,CaXPath xpath,long from,long to,int maxCount);

	void getDaoObjectListAsync(AsyncPluginJob job,CaXPath xpath);
	
	void deleteDaoObjectAsync(AsyncPluginJob job,CaXPath xpath);

	void addFactoryListener(DaoJob job,CaXPath objectType,int mask,DaoListener listener) 
		throws DaoInvalidKeyException,OperationFailedException;
	
	/**
	 * Per-path listeners take a DaoListenerMan, and removeListener returns one, while the factory
	 * variants take a plain DaoListener and return nothing; the add methods may reject a key with
	 * DaoInvalidKeyException.
	 */
	void addListener(DaoJob job,CaXPath path,int mask,DaoListenerMan listener)
		throws DaoInvalidKeyException,OperationFailedException;
	
	void removeFactoryListener(DaoJob job,CaXPath objectType,int mask,DaoListener listener);
	
	DaoListenerMan removeListener(DaoJob job,CaXPath path,int mask,DaoListenerMan listener);
	
	void closeDao(CaXPath xpath);
	
	CacsModule getCacsModule();
	
	boolean shutdown();
	
	String getExplorerInfo();
}
