/*
 * Holds message definition ID constants as strings: one single ID and two blocks, each given by a
 * begin and an end value.
 */
package com.siemens.lanbeto.ws.helper;

public class OperatingMessageMsgDefId
{
	/** field MsgDefId_SicompM_277 */
	public static final String  MsgDefId_SicompM_277     = "40277";

	/** field Block1_Begin_Sicomp */
	public static final String  Block1_Begin_Sicomp = "14000";
	/** field Block1_End_Sicomp */
	public static final String  Block1_End_Sicomp   = "14999";

	/** field Block2_Begin_Sicomp */
	public static final String  Block2_Begin_Sicomp = "40000";
	/** field Block2_End_Sicomp */
	public static final String  Block2_End_Sicomp   = "41999";

}
