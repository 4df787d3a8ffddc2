package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;

/** Job estimating the effort of a DAO operation.
 * <br>The requested operation is given by getOperation,
 * the result is reported via estimated.
 */
public interface EstimateJob extends DaoJob {

	/** Get keys operation */
	String OP_GET_KEYS       = "getKeys";
	/** Normal get operation */
	String OP_GET            = "get";
	/** Get list of elements */
	String OP_GET_LIST       = "getList";
	/** Notify when change */
	String OP_NOTIFY         = "notify";
	/** Create object instance */
	String OP_CREATE         = "create";
	/** Set Value */
	String OP_SET            = "set";
	/** Delete instance */
	String OP_DELETE         = "delete";

	/** Value for estimated state for not possible operation */
	int NOT_POSSIBLE = 2147483647;
	/** Value for estimated state for lost connection */
	int CONNECTION_LOST = 2147483646;

	/** Returns operation type pending 
	 * @return One of the defined OP_ constants
	 */
	String getOperation();

	/** Get key associated with this job
	 * @return Associated key
	 */
	CaXPath getKey();
	
	/** Informs about the resulting estimated state of the job. 
	 * The state is an int value representing the needed size
	 * or a constant like {@link EstimateJob#NOT_POSSIBLE}, 
	 * {@link EstimateJob#CONNECTION_LOST}.
	 * @param plugin Plugin where the call was dispatched to
	 * @param state state error or bytes needed
	 * @param oRes Result of the operation
	 */
	public void estimated(DaoPlugin plugin, int state, Object oRes);

}
