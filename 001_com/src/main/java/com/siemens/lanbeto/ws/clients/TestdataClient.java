/*
 * Builds sample objects for many web-service object types and stores each one through a
 * type-specific handler's put method, under an identifier string built from a dialog-chosen
 * postfix and a loop counter. The command-line entry runs a throughput test: one untimed
 * OperatingMessage put, 1000 timed puts, then a timed inquireAll. sendTestDataToDeltaBuffer shows
 * a dialog, then for every counter value creates each selected object type in a fixed order,
 * handing the detector-device types to private create helpers. DeleteDataFromDeltaBuffer uses the
 * same dialog to remove objects from WSRingBuffer by type. As a listener subclass, putEvent takes
 * incoming EmPut objects and replies with a result built from true and null.
 */
package com.siemens.lanbeto.ws.clients;

import com.siemens.lanbeto.ws.TimeStopHelper;
import com.siemens.lanbeto.ws.bema.MessageTypeCategory;
import com.siemens.lanbeto.ws.helper.DetDeviceHelper;
import com.siemens.lanbeto.ws.helper.InstanceLogger;
import com.siemens.lanbeto.ws.helper.StatusMessageHelper;
import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;
import com.siemens.lanbeto.ws.helper.TMCWebServicesServerListener;
import com.siemens.lanbeto.ws.helper.TMCWebServicesServerListenerPutRet;
import com.siemens.lanbeto.ws.helper.handler.AnfDetStatusHandler;
import com.siemens.lanbeto.ws.helper.handler.DetDeviceCfgHandler;
import com.siemens.lanbeto.ws.helper.handler.DetDeviceHistoryDataHandler;
import com.siemens.lanbeto.ws.helper.handler.DetDeviceSMSFragmentHandler;
import com.siemens.lanbeto.ws.helper.handler.DetDeviceSendTelegramHandler;
import com.siemens.lanbeto.ws.helper.handler.DetDeviceSimpleDTOSaveHandler;
import com.siemens.lanbeto.ws.helper.handler.DetDeviceStateHandler;
import com.siemens.lanbeto.ws.helper.handler.DetectorSelectionHandler;
import com.siemens.lanbeto.ws.helper.handler.DetectorStatusHandler;
import com.siemens.lanbeto.ws.helper.handler.DetektorCfgHandler;
import com.siemens.lanbeto.ws.helper.handler.EmPutHandler;
import com.siemens.lanbeto.ws.helper.handler.FielddeviceCfgHandler;
import com.siemens.lanbeto.ws.helper.handler.InfoPointDataHandler;
import com.siemens.lanbeto.ws.helper.handler.InfoPointDescrHandler;
import com.siemens.lanbeto.ws.helper.handler.IntersectionCfgHandler;
import com.siemens.lanbeto.ws.helper.handler.IntersectionGroupCfgHandler;
import com.siemens.lanbeto.ws.helper.handler.IntersectionStatusHandler;
import com.siemens.lanbeto.ws.helper.handler.IntersectionStatusHistoryHandler;
import com.siemens.lanbeto.ws.helper.handler.IntervallVOSHandler;
import com.siemens.lanbeto.ws.helper.handler.IsCmdHandler;
import com.siemens.lanbeto.ws.helper.handler.IsCmdNpHandler;
import com.siemens.lanbeto.ws.helper.handler.JautCfgHandler;
import com.siemens.lanbeto.ws.helper.handler.JautPreviewHandler;
import com.siemens.lanbeto.ws.helper.handler.MeasuringPointCfgHandler;
import com.siemens.lanbeto.ws.helper.handler.MesswertHandler;
import com.siemens.lanbeto.ws.helper.handler.OperatingMessageHandler;
import com.siemens.lanbeto.ws.helper.handler.SignalPlanCfgHandler;
import com.siemens.lanbeto.ws.helper.handler.SubSystemCmdHandler;
import com.siemens.lanbeto.ws.helper.handler.SubsystemCfgHandler;
import com.siemens.lanbeto.ws.helper.handler.SubsystemStatusHandler;
import com.siemens.lanbeto.ws.helper.handler.VehiclePositionDataHandler;
import com.siemens.lanbeto.ws.helper.topology.TopologyFactory;
import com.siemens.lanbeto.ws.helper.topology.TopologyIF;
import com.siemens.lanbeto.ws.helper.wrapper.DetectorCfgWrapper;
import com.siemens.lanbeto.ws.helper.wrapper.DetectorStatusWrapper;
import com.siemens.lanbeto.ws.helper.wrapper.EmPutWrapper;
import com.siemens.lanbeto.ws.helper.wrapper.FielddeviceCfgWrapper;
import com.siemens.lanbeto.ws.helper.wrapper.InfoPointWrapper;
import com.siemens.lanbeto.ws.helper.wrapper.IntersectionCfgWrapper;
import com.siemens.lanbeto.ws.helper.wrapper.IntersectionGroupCfgWrapper;
import com.siemens.lanbeto.ws.helper.wrapper.IntersectionStatusWrapper;
import com.siemens.lanbeto.ws.helper.wrapper.IsCmdNPWrapper;
import com.siemens.lanbeto.ws.helper.wrapper.IsCmdWrapper;
import com.siemens.lanbeto.ws.helper.wrapper.JautPreviewWrapper;
import com.siemens.lanbeto.ws.helper.wrapper.MeasuringPointCfgWrapper;
import com.siemens.lanbeto.ws.helper.wrapper.MesswertWrapper;
import com.siemens.lanbeto.ws.helper.wrapper.OperatingMessageWrapper;
import com.siemens.lanbeto.ws.helper.wrapper.SignalPlanCfgWrapper;
import com.siemens.lanbeto.ws.helper.wrapper.StatusWrapper;
import com.siemens.lanbeto.ws.helper.wrapper.SubSystemCmdWrapper;
import com.siemens.lanbeto.ws.helper.wrapper.SubsystemCfgWrapper;
import com.siemens.lanbeto.ws.helper.wrapper.SubsystemStatusWrapper;
import com.siemens.lanbeto.ws.infopoint.InfoPoint_Data;
import com.siemens.lanbeto.ws.infopoint.InfoPoint_DataData;
import com.siemens.lanbeto.ws.infopoint.InfoPoint_DataDataDisplayUnit;
import com.siemens.lanbeto.ws.infopoint.InfoPoint_DataDataDisplayUnitLaneImportance;
import com.siemens.lanbeto.ws.infopoint.InfoPoint_Descr;
import com.siemens.lanbeto.ws.infopoint.InfoPoint_DescrDescr;
import com.siemens.lanbeto.ws.infopoint.InfoPoint_DescrDescrDisplayDescription;
import com.siemens.lanbeto.ws.infopoint.Time;
import com.siemens.lanbeto.ws.infopoint.TrafficControlSignal;
import com.siemens.lanbeto.ws.infopoint.TrafficControlSignalCode;
import com.siemens.lanbeto.ws.protokoll.DataListDs;
import com.siemens.lanbeto.ws.protokoll.IdentifierType;
import com.siemens.lanbeto.ws.ringbuffer.WSRingBuffer;
import com.siemens.lanbeto.ws.teu.DetDeviceCfg;
import com.siemens.lanbeto.ws.teu.DetDeviceCfgDetDeviceType;
import com.siemens.lanbeto.ws.teu.DetDeviceCfgMQ;
import com.siemens.lanbeto.ws.teu.DetDeviceHistoryData;
import com.siemens.lanbeto.ws.teu.DetDeviceHistoryDataData;
import com.siemens.lanbeto.ws.teu.DetDeviceHistoryDataDataVOS;
import com.siemens.lanbeto.ws.teu.DetDeviceHistoryDataDataVOSType;
import com.siemens.lanbeto.ws.teu.DetDeviceHistoryDataLengthTruck;
import com.siemens.lanbeto.ws.teu.DetDeviceSMSFragment;
import com.siemens.lanbeto.ws.teu.DetDeviceSMSFragmentDTMSource;
import com.siemens.lanbeto.ws.teu.DetDeviceSMSFragmentDetDeviceTelegram;
import com.siemens.lanbeto.ws.teu.DetDeviceSMSFragmentDetDeviceTelegramDestination;
import com.siemens.lanbeto.ws.teu.DetDeviceSMSFragmentDetDeviceTelegramFragment;
import com.siemens.lanbeto.ws.teu.DetDeviceSMSFragmentDetDeviceTelegramTelegramType;
import com.siemens.lanbeto.ws.teu.DetDeviceSendTelegram;
import com.siemens.lanbeto.ws.teu.DetDeviceSendTelegramDetDeviceTelegram;
import com.siemens.lanbeto.ws.teu.DetDeviceSendTelegramDetDeviceTelegramTelegramSubType;
import com.siemens.lanbeto.ws.teu.DetDeviceSendTelegramDetDeviceTelegramTelegramType;
import com.siemens.lanbeto.ws.teu.DetDeviceSimpleDTOSave;
import com.siemens.lanbeto.ws.teu.DetDeviceSimpleDTOSaveSource;
import com.siemens.lanbeto.ws.teu.DetDeviceState;
import com.siemens.lanbeto.ws.teu.DetDeviceStateBCCState;
import com.siemens.lanbeto.ws.teu.DetDeviceStateCurrentData;
import com.siemens.lanbeto.ws.teu.DetDeviceStateCurrentDataVOSSmoothed;
import com.siemens.lanbeto.ws.teu.DetDeviceStateCurrentDataVOSSmoothedType;
import com.siemens.lanbeto.ws.teu.DetDeviceStateDetectorError;
import com.siemens.lanbeto.ws.teu.DetDeviceStateDetectorErrorValue;
import com.siemens.lanbeto.ws.teu.DetDeviceStateMode;
import com.siemens.lanbeto.ws.teu.DetDeviceStateStateDCF;
import com.siemens.lanbeto.ws.teu.DetDeviceStateStateDefaultValuesActivated;
import com.siemens.lanbeto.ws.teu.DetDeviceStateStateErrorLastCommand;
import com.siemens.lanbeto.ws.teu.DetDeviceStateStateTemperature;
import com.siemens.lanbeto.ws.teu.DetDeviceStateTimeSource;
import com.siemens.lanbeto.ws.utcsubsystem.AnfDetStatus;
import com.siemens.lanbeto.ws.utcsubsystem.AnfDetStatusLevel;
import com.siemens.lanbeto.ws.utcsubsystem.DetektorSelection;
import com.siemens.lanbeto.ws.utcsubsystem.EmPut;
import com.siemens.lanbeto.ws.utcsubsystem.IntersectionCfgType;
import com.siemens.lanbeto.ws.utcsubsystem.IntervallVOS;
import com.siemens.lanbeto.ws.utcsubsystem.IntervallVOSVos;
import com.siemens.lanbeto.ws.utcsubsystem.JautAction;
import com.siemens.lanbeto.ws.utcsubsystem.JautCfg;
import com.siemens.lanbeto.ws.utcsubsystem.JautCfgJ_Tag;
import com.siemens.lanbeto.ws.utcsubsystem.JautCfgTagesplan;
import com.siemens.lanbeto.ws.utcsubsystem.JautCfgTagesplanS_AKT;
import com.siemens.lanbeto.ws.utcsubsystem.ModOnOff;
import com.siemens.lanbeto.ws.utcsubsystem.Priority;
import com.siemens.lanbeto.ws.utcsubsystem.StatusMessage;
import com.siemens.lanbeto.ws.utcsubsystem.StatusMessagePar;
import com.siemens.lanbeto.ws.utcsubsystem.SubSystemCmdTASS;
import com.siemens.lanbeto.ws.utcsubsystem.SubSystemCmdTOD;
import com.siemens.lanbeto.ws.utcsubsystem.SubsystemType;
import com.siemens.lanbeto.ws.vba.ListSignCodes;
import com.siemens.lanbeto.ws.vba.ListSignCodesSign;
import com.siemens.lanbeto.ws.vba.ListSignCodesSignCode;
import com.siemens.lanbeto.ws.vba.ListSignCodesSignCodeType;
import com.siemens.lanbeto.ws.vba.Parameters;
import com.siemens.lanbeto.ws.vba.Program;
import com.siemens.lanbeto.ws.vba.ProgramState;
import com.siemens.lanbeto.ws.vba.ProgramType;
import com.siemens.lanbeto.ws.vehicle.VehiclePositionData;
import com.siemens.lanbeto.ws.vehicle.VehiclePositionDataVehicle;
import com.siemens.lanbeto.ws.vehicle.VehiclePositionDataVehicleStatus;
import com.siemens.lanbeto.ws.verkehrsdaten.Status;
import com.siemens.lanbeto.ws.verkehrsdaten.ZaehlungZaehltyp;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.apache.axis.types.Id;
import org.apache.axis.types.NMToken;
import org.apache.axis.types.UnsignedInt;

/**
 * Extends the server listener so one instance can send test data as a client and also receive puts
 * through the overridden putEvent. The class declares no instance fields: every handler and
 * wrapper is created locally inside the method that uses it, so the public methods can be called
 * in any order and any number of times without affecting one another.
 */
public class TestdataClient extends TMCWebServicesServerListener {

	/**
	 * Static logger shared by every instance and by main. Most put failures in this class are
	 * written here, at info level in the loops and at error level in the create helpers; a few
	 * blocks print a stack trace instead.
	 */
	private static final InstanceLogger                  logTestdataClient                    = InstanceLogger.getLogger(TestdataClient.class.getName());

	
	
	/**
	 * Only logs. The implicit call to the superclass no-argument constructor runs before this
	 * line.
	 */
	public TestdataClient() {
		logTestdataClient.info("WSTestClient()");
	}	
	
	/** Hauptprogramm */
	public static void main(String[] args) {
		initLog4J();
		
		// Exactly one argument, the subsystem short name, is required. With none or several, only
		// the usage line is printed and nothing is sent.
		if (args.length != 1)
		{
			System.out.println("Invalid args: " + TestdataClient.class.getName() + " <strSubsystemShortname>");
		}
		else
		{
			// The short name is passed on unchanged, and every handler in the performance test is
			// built with it.
			TestdataClient myWSTestClient = new TestdataClient();

			// Aufruf einer der Methoden zum erzeugen von Prüfdaten
			myWSTestClient.startPerformanceTestMethod(args[0]);
		}
	}

	static void initLog4J() {
	}
	
	public void getContentInfo() {
	}
	

	/**
	 * Measures put throughput for OperatingMessage objects sent to the subsystem named by the
	 * argument. A failed put is logged and the loop goes on, so failed calls stay inside the
	 * measured time and count toward the calls-per-second figure. The number of objects found by
	 * the final inquireAll is written into its stop message.
	 */
	public void startPerformanceTestMethod(String strSubsystemShortname) {
		int nSoapValueClassLength = -1;

		/*
		 * Call OperatingMessage
		 */
		OperatingMessageHandler myOperatingMessageHandler = new OperatingMessageHandler(strSubsystemShortname);
		// One message is built and put before the timer starts, so its cost, including any setup
		// the handler does on its first call, lies outside the measured loop.
		OperatingMessageWrapper myOperatingMessageWrapper = new OperatingMessageWrapper(
				"sic01h", "40277",
				OperatingMessageWrapper.SystemTypeIdWrapper.Sicomp,
				strSubsystemShortname, MessageTypeCategory.other);
		myOperatingMessageWrapper.addParameter(OperatingMessageWrapper.ParamIdWrapper.DETEKTOR, "25");
		myOperatingMessageWrapper.addParameter(OperatingMessageWrapper.ParamIdWrapper.AMT, "29");
		myOperatingMessageWrapper.addParameter(OperatingMessageWrapper.ParamIdWrapper.KNOTEN, "33");
		myOperatingMessageWrapper.addParameter(OperatingMessageWrapper.ParamIdWrapper.SIGNALPROGRAMM, "12");
		myOperatingMessageWrapper.setCompleteText("Meldung fuer Soap/RMI Test");
		
		try {
			// Uses a fixed identifier that differs from the numbered ones written in the loop
			// below, so this object is stored apart from them.
			myOperatingMessageHandler.put(myOperatingMessageWrapper, "UTCOperatingMessageNrXXX");
		} catch (RemoteException e) {
			logTestdataClient.info("Error beim put: " + e.toString());
		}
		nSoapValueClassLength = myOperatingMessageWrapper.toString().length();

		// Number of timed puts. It is also the numerator of the calls-per-second formula, so
		// changing it keeps the reported rate consistent.
		int nTestCounter = 1000;
		logTestdataClient.info("*************** Test start " + nTestCounter + "x OperatingMessage.put() ****************");

		TimeStopHelper myTimeStopHelper = new TimeStopHelper(logTestdataClient);
		// Started right before the loop, so only the loop's construction and put calls are
		// measured.
		myTimeStopHelper.start();
		for (int i = 1; i <= nTestCounter; i++)
		{
			// A new handler and a new wrapper are built on every pass, so the measured time covers
			// object construction as well as the remote call, not the call alone.
			OperatingMessageHandler myOperatingMessageHandler1 = new OperatingMessageHandler(strSubsystemShortname);
			OperatingMessageWrapper myOperatingMessageWrapper1 = new OperatingMessageWrapper(
					"sic01h", "40277",
					OperatingMessageWrapper.SystemTypeIdWrapper.Sicomp,
					strSubsystemShortname, MessageTypeCategory.other);
			myOperatingMessageWrapper1.addParameter(OperatingMessageWrapper.ParamIdWrapper.DETEKTOR, "25");
			myOperatingMessageWrapper1.addParameter(OperatingMessageWrapper.ParamIdWrapper.AMT, "29");
			myOperatingMessageWrapper1.addParameter(OperatingMessageWrapper.ParamIdWrapper.KNOTEN, "33");
			myOperatingMessageWrapper1.addParameter(OperatingMessageWrapper.ParamIdWrapper.SIGNALPROGRAMM, "12");
			myOperatingMessageWrapper1.setCompleteText("Meldungs aus dem OFF ...");
			
			try {
				// Identifiers run from UTCOperatingMessageNr1 to UTCOperatingMessageNr1000 because
				// the counter starts at 1 and the bound is inclusive. A second run writes under
				// the same identifiers again.
				myOperatingMessageHandler1.put(myOperatingMessageWrapper1, "UTCOperatingMessageNr" + i);
			} catch (RemoteException e) {
				logTestdataClient.info("Error beim put: " + e.toString());
			}
		}
		// The rate formula below treats the returned difference as milliseconds.
		long lDiffTime = myTimeStopHelper.stop("*************** Test finished " + nTestCounter + "x OperatingMessage.put() ****************");
		// The int is cast to float before dividing, so the division is floating point. Example:
		// 1000 calls in 2500 ms give 1000 / 2500 * 1000 = 400 calls per second. A difference of 0
		// produces Infinity rather than an exception.
		float fCallsPerSecond = (float) nTestCounter / lDiffTime * 1000.0f;
		logTestdataClient.info("Calls pro second: " + fCallsPerSecond);
				
		// The query gets its own handler, so it shares no state with the handlers made inside the
		// loop.
		OperatingMessageHandler myOperatingMessageHandler1 = new OperatingMessageHandler(strSubsystemShortname);
		DataListDs[] dataSetList;
		try {
			logTestdataClient.info("*************** Test start OperatingMessage.inquireall()****************");
			TimeStopHelper myTimeStopHelperInquireAll = new TimeStopHelper(logTestdataClient);
			myTimeStopHelperInquireAll.start();
		
			// The second helper times only this call. If it throws a RemoteException, stop is
			// skipped and the stack trace is printed instead of the message with the object count.
			dataSetList = myOperatingMessageHandler1.inquireAll(null, true);
			String strMessage = "*************** Test finished OperatingMessage.inquireall() " + dataSetList.length + " Objects found ***************";
			myTimeStopHelperInquireAll.stop(strMessage);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Sends one IsCmd test object without showing any dialog. Its signal-plan setting is valid
	 * from now until the latest instant a Date can hold.
	 */
	public void sendTestDataToDeltaBufferIsCmd(String strSubsystemShortname)
	{
		logTestdataClient.info("sendTestDataToDeltaBuffer() start");
		
		// The topology is fetched only for the lookup on the next line.
		TopologyIF myTopology = TopologyFactory.getTopology();
		
		myTopology.getSicompConfigAmtsNr(strSubsystemShortname);
		
		/*
		 * IsCmd
		 */
		IsCmdHandler myIsCmdHandler = new IsCmdHandler(strSubsystemShortname);
		Priority myPriority = Priority.manual;
		// The identifier combines a prefix made from the fixed number 700 with the manual
		// priority. The 'IsCmd einzeln' block of sendTestDataToDeltaBuffer uses the same number
		// and priority, so both paths write under the same identifier.
		String strIsCmdIdent = IsCmdWrapper.createCMDIdent(IntersectionCfgWrapper.createCMDIdentPrefix(700), myPriority);
		
		IsCmdWrapper myIsCmdWrapper = new IsCmdWrapper();
		
		
		Calendar myCalendar = Calendar.getInstance();
		// Long.MAX_VALUE milliseconds is the largest instant java.util.Date accepts, which puts
		// the end time far beyond any realistic validity window.
		myCalendar.setTime(new Date(Long.MAX_VALUE));
		// The start is a fresh Calendar for the current time; the end is the far-future calendar
		// built above.
		myIsCmdWrapper.setSp(1275072491l,(short)101,Calendar.getInstance(),myCalendar);
		
		try {
			myIsCmdHandler.put(myIsCmdWrapper, strIsCmdIdent);
		} catch (RemoteException e) {
			logTestdataClient.info("Error beim put: " + e.toString());
		}
	}
	
	/**
	 * Removes stored objects from WSRingBuffer. The dialog supplies the object types, the
	 * identifier to delete and whether removal acknowledges the objects. removeObjects is then
	 * called once for each selected type.
	 */
	public void DeleteDataFromDeltaBuffer(String strSubsystemShortname)
	{
		logTestdataClient.info("DeleteDataFromDeltaBuffer() start");
		
		TopologyIF myTopology = TopologyFactory.getTopology();
		
		myTopology.getSicompConfigAmtsNr(strSubsystemShortname);
		
		/*
		 * Daten löschen
		 */
		// Dialog anzeigen   
		TestDataClientDialog myTestDataClientDialog = new TestDataClientDialog(null, true);
		// The dialog is centred on the screen and made modal before it is shown.
		myTestDataClientDialog.setLocationRelativeTo(null);
		myTestDataClientDialog.setModal (true);
		myTestDataClientDialog.setVisible (true);
		// The choices are read after setVisible returns. The list decides how many removeObjects
		// calls are made.
		List<String> myListTestDataObjects = myTestDataClientDialog.getListTestDataObjects();
		
		int nObjectElementCount = myListTestDataObjects.size();
		// An empty selection ends the loop without a single removeObjects call.
		for (int iCount = 0; iCount < nObjectElementCount; iCount++)
		{
			String strObjectType = myListTestDataObjects.get(iCount);
			// The identifier and the acknowledge flag are read again on each pass, but from the
			// same dialog, so every type is removed with the same identifier and flag.
			String strDeleteIdent = myTestDataClientDialog.getDeleteIdent();
			Boolean bAcknowledgeWSRBObjectByDeletion = myTestDataClientDialog.isAcknowledgeDeletedObjects();

			logTestdataClient.info("DeleteDataFromDeltaBuffer() ObjectType=" + strObjectType + " strDeleteIdent=" + strDeleteIdent);
			// The caller's subsystem short name is passed together with the type, the identifier
			// and the flag.
			WSRingBuffer.removeObjects(strDeleteIdent, strSubsystemShortname, strObjectType, bAcknowledgeWSRBObjectByDeletion);
		}	
	}
	
	/**
	 * Creates test data interactively. The dialog chooses the object types, the number of loop
	 * passes, the first counter value, a postfix and whether the counter is appended to it. Each
	 * pass runs every type block whose ObjectType is selected, in the fixed order below, so all
	 * objects of one pass are written before any of the next pass.
	 */
	public void sendTestDataToDeltaBuffer(String strSubsystemShortname)
	{
		logTestdataClient.info("sendTestDataToDeltaBuffer() start");
		
		TopologyIF myTopology = TopologyFactory.getTopology();
		
		// Looked up once before the loop. The SubsystemCfg block uses it for nAmtsNr when the
		// value is zero or greater.
		int nAmtsNrFound = myTopology.getSicompConfigAmtsNr(strSubsystemShortname);
		
		/*
		 * Daten erzeugen
		 */
		// Dialog anzeigen   
		TestDataClientDialog myTestDataClientDialog = new TestDataClientDialog(null, false);
		myTestDataClientDialog.setLocationRelativeTo(null);
		myTestDataClientDialog.setModal (true);
		myTestDataClientDialog.setVisible (true);
		List<String> myListTestDataObjects = myTestDataClientDialog.getListTestDataObjects();
		// These four values are read once and stay fixed for the whole loop.
		int nObjectCount = myTestDataClientDialog.getObjectCount();
		boolean bUniqueIdentifier = myTestDataClientDialog.isUniqueIdentifier();
		int nObjectStartValue = myTestDataClientDialog.getObjectCreationStartValue();
		String strIdentPostfix = myTestDataClientDialog.getIdentPostfix();
		
		// Start mainloop
		for (int nAktCounter = nObjectStartValue; nAktCounter < nObjectCount + nObjectStartValue; nAktCounter++)
		{
			// With the unique flag, the counter is appended to the postfix, so postfix 'T' and
			// counter 7 give 'T7'. Without it, every pass uses the bare postfix, so later passes
			// write again under the identifiers of the first pass.
			String strIdentPostfixWithCounter = strIdentPostfix;
			if (bUniqueIdentifier)
			{
				strIdentPostfixWithCounter += nAktCounter;
			}
			// SubSystemCfg
			if (myListTestDataObjects.contains(SubsystemCfgHandler.ObjectType))
			{
				SubsystemCfgHandler mySubsystemCfgHandler = new SubsystemCfgHandler(strSubsystemShortname);
				
				// Default used when the topology lookup returns a negative value; any value of
				// zero or more replaces it.
				int nAmtsNr = 37;
				if ((nAmtsNrFound < 0) || (nAmtsNrFound == -1))
				{
				}
				else
				{
					nAmtsNr = nAmtsNrFound;
				}
				// nAmtsNr is narrowed to byte, so values above 127 wrap around. For example, 200
				// becomes -56.
				SubsystemCfgWrapper mySubsystemCfgWrapper = new SubsystemCfgWrapper(
						"DummyShortname",
						"DummyName",
						(byte)nAmtsNr,
						"MunichCity",
						25,
						"SubsystemCfgCommunication",
						100,
						SubsystemType.SICOMP_M);
				mySubsystemCfgWrapper.setTunnelControl(Boolean.TRUE);
				mySubsystemCfgWrapper.setTunnelName("DunklerTunnel");
				try {
					mySubsystemCfgHandler.put(mySubsystemCfgWrapper, "UTCSubsystemCfg" + strIdentPostfixWithCounter);
				} catch (RemoteException e) {
					logTestdataClient.info("Error beim put: " + e.toString());
				}
			}
			
			// OperatingMessage
			if (myListTestDataObjects.contains(OperatingMessageHandler.ObjectType))
			{
				// A fresh handler and wrapper are created for every pass, as in the other blocks.
				OperatingMessageHandler myOperatingMessageHandler = new OperatingMessageHandler(strSubsystemShortname);
				OperatingMessageWrapper myOperatingMessageWrapper = new OperatingMessageWrapper(
						"sic01h", "40277",
						OperatingMessageWrapper.SystemTypeIdWrapper.Sicomp,
						strSubsystemShortname, MessageTypeCategory.other);
				// The counter is stored as the job id, so messages from different passes differ in
				// content even when the unique flag is off and their identifiers are the same.
				myOperatingMessageWrapper.setSysJobId(String.valueOf(nAktCounter));
				myOperatingMessageWrapper.addParameter(OperatingMessageWrapper.ParamIdWrapper.DETEKTOR, "25");
				myOperatingMessageWrapper.addParameter(OperatingMessageWrapper.ParamIdWrapper.AMT, "29");
				myOperatingMessageWrapper.addParameter(OperatingMessageWrapper.ParamIdWrapper.KNOTEN, "33");
				myOperatingMessageWrapper.addParameter(OperatingMessageWrapper.ParamIdWrapper.SIGNALPROGRAMM, "12");
				myOperatingMessageWrapper.setCompleteText("Meldungs aus dem OFF ...");
				
				try {
					myOperatingMessageHandler.put(myOperatingMessageWrapper, "UTCOperatingMessage" + strIdentPostfixWithCounter);
				} catch (RemoteException e) {
					logTestdataClient.info("Error beim put: " + e.toString());
				}
			}
			
			// FielddeviceCfg
			if (myListTestDataObjects.contains(FielddeviceCfgHandler.ObjectType))
			{
				FielddeviceCfgHandler myFielddeviceCfgHandler = new FielddeviceCfgHandler(strSubsystemShortname);
				// The short name is built the same way as the IntersectionCfg short name below, so
				// the field device and the intersection of one pass carry matching short names.
				FielddeviceCfgWrapper myFielddeviceCfgWrapper = new FielddeviceCfgWrapper(
						126,
						"IntersectionCfgShortname" + nAktCounter,
						"FielddeviceCfgFdType",
						"FielddeviceCfgCommunicationTypeTest");
				try {
					myFielddeviceCfgHandler.put(myFielddeviceCfgWrapper, "FielddeviceCfg" + strIdentPostfixWithCounter);
				} catch (RemoteException e) {
					logTestdataClient.info("Error beim put: " + e.toString());
				}
			}
			
			// IntersectionCfg
			if (myListTestDataObjects.contains(IntersectionCfgHandler.ObjectType))
			{
				IntersectionCfgHandler myIntersectionCfgHandler = new IntersectionCfgHandler(strSubsystemShortname);
				String strIntersectionCfgNrIdent = "IntersectionCfg" + strIdentPostfixWithCounter;
				// The identifier goes both into the wrapper and into the put key, so the object
				// and its stored entry carry the same string.
				IntersectionCfgWrapper myIntersectionCfgWrapper = new IntersectionCfgWrapper(
						126,
						"IntersectionCfgShortname" + nAktCounter,
						"12345",
						strIntersectionCfgNrIdent);
				myIntersectionCfgWrapper.setType(IntersectionCfgType.normal);
				// One off condition is added through the enum value and three through their string
				// names, so both ways of adding are exercised.
				myIntersectionCfgWrapper.addOffCondition(IntersectionCfgWrapper.IntersectionOnOffWrapper.offFlashAll);
				myIntersectionCfgWrapper.addOffConditionAsString("offFlashSideStream");
				myIntersectionCfgWrapper.addOffConditionAsString("offDark");
				myIntersectionCfgWrapper.addOffConditionAsString("local");
				try {
					myIntersectionCfgHandler.put(myIntersectionCfgWrapper, strIntersectionCfgNrIdent);
				} catch (RemoteException e) {
					logTestdataClient.info("Error beim put: " + e.toString());
				}
			}	

			// IntersectionGroupCfg
			if (myListTestDataObjects.contains(IntersectionCfgHandler.ObjectType))
			{
				IntersectionGroupCfgHandler myIntersectionGroupCfgHandler = new IntersectionGroupCfgHandler(strSubsystemShortname);
				IntersectionGroupCfgWrapper myIntersectionGroupCfgWrapper = new IntersectionGroupCfgWrapper(
						113,
						"IntersectionGroupCfgShortname" + nAktCounter
						);
				// The two members point to intersection short names numbered 1 to 3, picked from
				// the counter. Counter 4 gives Shortname2 and Shortname3; counter 5 gives
				// Shortname3 and Shortname1. A negative counter gives a negative remainder: -1
				// gives Shortname0 and Shortname1.
				myIntersectionGroupCfgWrapper.addIdentifier(
						"IntersectionCfgShortname" + ((nAktCounter % 3) + 1), 
						"dummyEntry1"
				);
				myIntersectionGroupCfgWrapper.addIdentifier(
						"IntersectionCfgShortname" + (((nAktCounter + 1) % 3) + 1),
						"dummyEntry2"
				);

				try {
					myIntersectionGroupCfgHandler.put(myIntersectionGroupCfgWrapper, "IntersectionGroupCfg" + strIdentPostfixWithCounter);
				} catch (RemoteException e) {
					logTestdataClient.info("Error beim put: " + e.toString());
				}
			}			
			
			// SignalPlanCfg
			if (myListTestDataObjects.contains(SignalPlanCfgHandler.ObjectType))
			{
				SignalPlanCfgHandler mySignalPlanCfgHandler = new SignalPlanCfgHandler(strSubsystemShortname);
				// Three plans go into one wrapper: numbers 12 and 13 with full texts, and number
				// 14, which reuses the short name of plan 12 and has a null name.
				SignalPlanCfgWrapper mySignalPlanCfgWrapper2 = new SignalPlanCfgWrapper(
                );

				mySignalPlanCfgWrapper2.addSignalPlan(
						(short)12,
						"SignalPlanCfgShortName12",
						"SignalPlanCfgName12",
						new BigDecimal(90),
						Calendar.getInstance(),
						new Short((short)1));

				mySignalPlanCfgWrapper2.addSignalPlan(
						(short)13,
						"SignalPlanCfgShortName13",
						"SignalPlanCfgName13",
						new BigDecimal(91),
						Calendar.getInstance(),
						new Short((short)1));
				mySignalPlanCfgWrapper2.addSignalPlan(
						(short)14,
						"SignalPlanCfgShortName12",
						null,
						new BigDecimal(90),
						Calendar.getInstance(),
						new Short((short)1));
				try {
					mySignalPlanCfgHandler.put(mySignalPlanCfgWrapper2, "SignalPlanCfg" + strIdentPostfixWithCounter);
				} catch (RemoteException e) {
					logTestdataClient.info("Error beim put: " + e.toString());
				}
			}	
			
			// DetektorCfg
			if (myListTestDataObjects.contains(DetektorCfgHandler.ObjectType))
			{
				DetektorCfgHandler myDetektorCfgHandler = new DetektorCfgHandler(strSubsystemShortname);
				String strDetektorCfgNrIdent = "DetektorCfg" + strIdentPostfixWithCounter;
				// The identifier serves both as the detector's own id and as the put key.
				DetectorCfgWrapper myDetektorCfgWrapper = new DetectorCfgWrapper(
						strDetektorCfgNrIdent,
						"DetektorCfgName",
						"SubsystemDetektorCfg",42);
				myDetektorCfgWrapper.setLage("Muenchen", "Mulholland Drive", (byte)42);
				try {
					myDetektorCfgHandler.put(myDetektorCfgWrapper, strDetektorCfgNrIdent);
				} catch (RemoteException e) {
					logTestdataClient.info("Error beim put: " + e.toString());
				}
			}
			
			// Em
			if (myListTestDataObjects.contains(EmPutHandler.ObjectType))
			{
				// The respond values are fixed; only the identifier changes between passes.
				EmPutHandler myEmPutHandler = new EmPutHandler(strSubsystemShortname);
				EmPutWrapper myEmPutWrapper = new EmPutWrapper();
				myEmPutWrapper.setRespond("xxx", 1234L);
				try {
					myEmPutHandler.put(myEmPutWrapper, "EmPut" + strIdentPostfixWithCounter);
				}
				catch (RemoteException e) {
					logTestdataClient.info("Error beim put: " + e.toString());
				}
				catch (Exception e) {
					logTestdataClient.info("Error beim put: " + e.toString());
				}
			}
			
		
			// IntersectionStatusHistory
			if (myListTestDataObjects.contains(IntersectionStatusHistoryHandler.ObjectType))
			{
				IntersectionStatusHistoryHandler myIntersectionStatusHistoryHandler = new IntersectionStatusHistoryHandler(strSubsystemShortname);
				IntersectionStatusHandler myIntersectionStatusHandler = new IntersectionStatusHandler(strSubsystemShortname);
				String strIntersectionStatusIdent = "IntersectionStatus" + strIdentPostfixWithCounter;
				String strIntersectionStatusHistoryIdent = "IntersectionStatusHistory" + strIdentPostfixWithCounter;
				// A single wrapper, built with the history identifier, is stored twice: once under
				// IntersectionStatus and once under IntersectionStatusHistory.
				IntersectionStatusWrapper myIntersectionStatusWrapper = new IntersectionStatusWrapper(
						strIntersectionStatusHistoryIdent,
						Calendar.getInstance(),
						true,
						true,
						IntersectionStatusWrapper.IntersectionStatusFaultWrapper.alarm,
						false,
						IntersectionStatusWrapper.ControlModeWrapper.central,
						1234l,
						IntersectionStatusWrapper.IntersectionOnOffWrapper.local,
						2345l,
						(short)21,
						22l
				);	
				// Both puts share one try block, so if the first one throws, the history put is
				// skipped for this pass.
				try {
					myIntersectionStatusHandler.put(myIntersectionStatusWrapper, strIntersectionStatusIdent);
					myIntersectionStatusHistoryHandler.put(myIntersectionStatusWrapper, strIntersectionStatusHistoryIdent);
				} catch (RemoteException e) {
					logTestdataClient.info("Error beim put: " + e.toString());
				}
				catch (Exception e) {
					logTestdataClient.info("Error beim put: " + e.toString());
				}
			}
			

			// MeasuringPointCfg
			if (myListTestDataObjects.contains(MeasuringPointCfgHandler.ObjectType))
			{
				MeasuringPointCfgHandler myMeasuringPointCfgHandler = new MeasuringPointCfgHandler(strSubsystemShortname);
				// This name uses the bare counter while the put key uses the postfix, so the two
				// differ whenever the unique flag is off.
				String strMeasuringPointCfgIdent = "MeasuringPointCfgNr" + nAktCounter;
				MeasuringPointCfgWrapper myMeasuringPointCfgWrapper = new MeasuringPointCfgWrapper(
						"MeasuringPointCfgName",
						strMeasuringPointCfgIdent,
						"MeasuringPointCfgSubsystem",
						1234
				);

				try {
					myMeasuringPointCfgHandler.put(myMeasuringPointCfgWrapper, "MeasuringPointCfg" + strIdentPostfixWithCounter);
				} catch (RemoteException e) {
					logTestdataClient.info("Error beim put: " + e.toString());
				}
			}	

			
			
			// Messwert
			if (myListTestDataObjects.contains(MesswertHandler.ObjectType))
			{
				MesswertHandler myMesswertHandler = new MesswertHandler(strSubsystemShortname);
				String strMesswertIdent = "Messwert" + strIdentPostfixWithCounter;
				MesswertWrapper myMesswertWrapper = new MesswertWrapper(
						strMesswertIdent,
						Calendar.getInstance(),
						Status.value2
				);
				// The first count carries both optional UnsignedInt values, 23 and 70; the LKW
				// count below passes null for both.
				myMesswertWrapper.addZaehlung(
						ZaehlungZaehltyp.PKWmitHaenger,
						new BigInteger("121"),
						new UnsignedInt(23l),
						new UnsignedInt(70l)
				);
				myMesswertWrapper.addZaehlung(
						ZaehlungZaehltyp.LKW,
						new BigInteger("122"),
						null,null
				);
				try {
					myMesswertHandler.put(myMesswertWrapper, strMesswertIdent);
				} catch (RemoteException e) {
					logTestdataClient.info("Error beim put: " + e.toString());
				}

				// A second Messwert with identical content is built and put under the same
				// identifier string right after the first.
				MesswertHandler myMesswertHandler1 = new MesswertHandler(strSubsystemShortname);
				String strMesswertIdent1 = "Messwert" + strIdentPostfixWithCounter;
				MesswertWrapper myMesswertWrapper1 = new MesswertWrapper(
						strMesswertIdent1,
						Calendar.getInstance(),
						Status.value2
				);
				myMesswertWrapper1.addZaehlung(
						ZaehlungZaehltyp.PKWmitHaenger,
						new BigInteger("121"),
						new UnsignedInt(23l),
						new UnsignedInt(70l)
				);
				myMesswertWrapper1.addZaehlung(
						ZaehlungZaehltyp.LKW,
						new BigInteger("122"),
						null,null
				);
				try {
					myMesswertHandler1.put(myMesswertWrapper1, strMesswertIdent1);
				} catch (RemoteException e) {
					logTestdataClient.info("Error beim put: " + e.toString());
				}
			}	
			
			
			// SubsystemStatus
			if (myListTestDataObjects.contains(SubsystemStatusHandler.ObjectType))
			{
				SubsystemStatusHandler mySubsystemStatusHandler = new SubsystemStatusHandler(strSubsystemShortname);
				String strSubsystemStatusIdent = "SubsystemStatus" + strIdentPostfixWithCounter;
				// Built only from fixed constants; across passes, only the identifier differs.
				SubsystemStatusWrapper mySubsystemStatusWrapper = new SubsystemStatusWrapper(
						StatusWrapper.UNBEKANNT,
						SubsystemStatusWrapper.EZhasSIEL
				);
				try {
					mySubsystemStatusHandler.put(mySubsystemStatusWrapper, strSubsystemStatusIdent);
				} catch (RemoteException e) {
					logTestdataClient.info("Error beim put: " + e.toString());
				}
			}	

			
			// DetectorStatus
			if (myListTestDataObjects.contains(DetectorStatusHandler.ObjectType))
			{
				// The status is built from a fixed constant, so every pass sends the same content
				// under a new or repeated identifier.
				DetectorStatusHandler myStatusHandler = new DetectorStatusHandler(strSubsystemShortname);
				DetectorStatusWrapper myDetectorStatusWrapper = new DetectorStatusWrapper(
						DetectorStatusWrapper.verkehrsdatenStatusTeilweiseOK
				);
				String strStatusIdent = "DetektorStatus" + strIdentPostfixWithCounter;
				try {
					myStatusHandler.put(myDetectorStatusWrapper, strStatusIdent);
				} catch (RemoteException e) {
					logTestdataClient.info("Error beim put: " + e.toString());
				}
			}			
			
			// IsCmd
			if (myListTestDataObjects.contains(IsCmdHandler.ObjectType))
			{
				IsCmdHandler myIsCmdHandler = new IsCmdHandler(strSubsystemShortname);
				Priority myPriority = Priority.manual;
				// The postfix plays no part in this identifier; it comes only from an intersection
				// prefix of the counter and the manual priority.
				String strIsCmdIdent = IsCmdWrapper.createCMDIdent(IntersectionCfgWrapper.createCMDIdentPrefix(nAktCounter), myPriority);
				
				IsCmdWrapper myIsCmdWrapper = new IsCmdWrapper();
				myIsCmdWrapper.setPriority(Priority.manual);
				Calendar t0 = Calendar.getInstance();
				Calendar t1 = Calendar.getInstance();
				// End of the validity window: the current time plus 5*60*1000 = 300000 ms. t0 and
				// t1 are separate Calendar objects because only t1 is moved.
				t1.setTimeInMillis(System.currentTimeMillis() + 5*60*1000); // +5min
				// All three settings in this wrapper share the same window from t0 to t1.
				myIsCmdWrapper.setIsOnOff(126l, IsCmdWrapper.IntersectionOnOffWrapper.offDark, t0, t1);
				myIsCmdWrapper.setSp(4812L, (short)1, t0,t1);
				myIsCmdWrapper.setLocalTrafficActuation(4813L,ModOnOff.on, t0,t1);
				
				try {
					myIsCmdHandler.put(myIsCmdWrapper, strIsCmdIdent);
				} catch (RemoteException e) {
					logTestdataClient.info("Error beim put: " + e.toString());
				}
			}	

			// IsCmdNp
			if (myListTestDataObjects.contains(IsCmdNpHandler.ObjectType))
			{	
				IsCmdNpHandler myIsCmdNPHandler = new IsCmdNpHandler(strSubsystemShortname);
				String strIsCmdNPIdent = "IsCmdNP" + strIdentPostfixWithCounter;
				// The number passed to the constructor is fixed, so each pass differs only by
				// identifier.
				IsCmdNPWrapper myIsCmdNPWrapper = new IsCmdNPWrapper(127l);	
				try {
					myIsCmdNPHandler.put(myIsCmdNPWrapper, strIsCmdNPIdent);
				} catch (RemoteException e) {
					logTestdataClient.info("Error beim put: " + e.toString());
				}
			}

			// SubsystemCmd
			if (myListTestDataObjects.contains(SubSystemCmdHandler.ObjectType))
			{	
				SubSystemCmdHandler mySubSystemCmdHandler = new SubSystemCmdHandler(strSubsystemShortname);
				String strSubSystemCmdIdent = "SubSystemCmd" + strIdentPostfixWithCounter;
				
				// As with IsCmdNP, only the identifier changes between passes.
				SubSystemCmdWrapper mySubSystemCmdWrapper = new SubSystemCmdWrapper(128l);
				try {
					mySubSystemCmdHandler.put(mySubSystemCmdWrapper, strSubSystemCmdIdent);
				} catch (RemoteException e) {
					logTestdataClient.info("Error beim put: " + e.toString());
				}
			}			
			
			// AnfDetStatus
			if (myListTestDataObjects.contains(AnfDetStatusHandler.ObjectType))
			{	
				AnfDetStatusHandler myAnfDetStatusHandler = new AnfDetStatusHandler(strSubsystemShortname);
				String strAnfDetStatusIdent = "AnfDetStatus" + strIdentPostfixWithCounter;
				
				AnfDetStatus myAnfDetStatus = new AnfDetStatus();
				
				// The level alternates with the counter: even counters pass 0 and odd counters
				// pass 1. A negative odd counter passes -1.
				myAnfDetStatus.setLevel(AnfDetStatusLevel.fromValue(nAktCounter % 2));
				try {
					myAnfDetStatusHandler.put(myAnfDetStatus, strAnfDetStatusIdent);
				} catch (RemoteException e) {
					logTestdataClient.info("Error beim put: " + e.toString());
				}
			}	
			
			// JautCfg
			if (myListTestDataObjects.contains(JautCfgHandler.ObjectType))
			{					
				JautCfgHandler myJautHandler = new JautCfgHandler(strSubsystemShortname);
				String strJautCfgIdent = "JautCfg" + strIdentPostfixWithCounter;
				JautCfg myJautCfg = new JautCfg();
				myJautCfg.setReset(new Boolean(false));
				// Each year-day entry points to a day plan through its TagesplanRef. The refs 1
				// and 2 match the Nr values given to the two plans below, so changing a plan
				// number requires changing the matching ref as well.
				JautCfgJ_Tag[] myJTagList = new JautCfgJ_Tag[2];
				
				JautCfgJ_Tag myJTag1 = new JautCfgJ_Tag();
				myJTag1.setJahr(2005); myJTag1.setTagesnummer(7001);myJTag1.setTagesplanRef(1);
				JautCfgJ_Tag myJTag2 = new JautCfgJ_Tag();
				myJTag2.setJahr(2006); myJTag2.setTagesnummer(8001); myJTag2.setTagesplanRef(2);
				
				myJTagList[0] = myJTag1;
				myJTagList[1] = myJTag2;
				myJautCfg.setJ_Tag(myJTagList);
				
				// Plan 1 holds one action and plan 2 holds two; each action sets P1 to P3
				// alongside its Zeit value.
				JautCfgTagesplan[] myJTPLList = new JautCfgTagesplan[2];
				JautCfgTagesplan myJTPL1 = new JautCfgTagesplan();
				myJTPL1.setNr(1);
				JautCfgTagesplanS_AKT[] myTPL1ActionList = new JautCfgTagesplanS_AKT[1];
				JautCfgTagesplanS_AKT myTPL1Action1 = new JautCfgTagesplanS_AKT();
				myTPL1Action1.setAktion(JautAction.SIPLCHANGE); myTPL1Action1.setZeit(36000);
				myTPL1Action1.setP1(new Integer(7)); myTPL1Action1.setP2(new Integer(3)); myTPL1Action1.setP3(new Integer(0));
				myTPL1ActionList[0] = myTPL1Action1;
				myJTPL1.setS_AKT(myTPL1ActionList);
				
				myJTPLList[0] = myJTPL1;
				
				JautCfgTagesplan myJTPL2 = new JautCfgTagesplan();
				myJTPL2.setNr(2);
				// The two actions of plan 2 have ascending Zeit values, 40000 then 40050.
				JautCfgTagesplanS_AKT[] myTPL2ActionList = new JautCfgTagesplanS_AKT[2];
				JautCfgTagesplanS_AKT myTPL2Action1 = new JautCfgTagesplanS_AKT();
				myTPL2Action1.setAktion(JautAction.SUBINTERSECTION); myTPL2Action1.setZeit(40000);
				myTPL2Action1.setP1(new Integer(4)); myTPL2Action1.setP2(new Integer(3)); myTPL2Action1.setP3(new Integer(0));
				myTPL2ActionList[0] = myTPL2Action1;
				JautCfgTagesplanS_AKT myTPL2Action2 = new JautCfgTagesplanS_AKT();
				myTPL2Action2.setAktion(JautAction.LTA_REDUCED); myTPL2Action2.setZeit(40050);
				myTPL2Action2.setP1(new Integer(9)); myTPL2Action2.setP2(new Integer(3)); myTPL2Action2.setP3(new Integer(0));
				myTPL2ActionList[1] = myTPL2Action2;
				myJTPL2.setS_AKT(myTPL2ActionList);
										
				myJTPLList[1] = myJTPL2;
				myJautCfg.setTagesplan(myJTPLList);	
				try {
					myJautHandler.put(myJautCfg, strJautCfgIdent);
				} catch (RemoteException e) {
					logTestdataClient.info("Error beim put: " + e.toString());
				}
			}				
			
			// SubSystemCmd einzeln
			if (myListTestDataObjects.contains(SubSystemCmdHandler.ObjectType))
			{	
				// TOD
				SubSystemCmdHandler mySubSystemCmdHandler = new SubSystemCmdHandler(strSubsystemShortname);
				String strSubSystemCmdIdent = "Amt19 TOD " + strIdentPostfixWithCounter;
				
				// Every wrapper here uses the same constructor number as the combined SubSystemCmd
				// block above.
				SubSystemCmdWrapper mySubSystemCmdWrapper = new SubSystemCmdWrapper(128l);
				mySubSystemCmdWrapper.setTOD(SubSystemCmdTOD.on);
				try {
					mySubSystemCmdHandler.put(mySubSystemCmdWrapper, strSubSystemCmdIdent);
				} catch (RemoteException e) {
					logTestdataClient.info("Error beim put: " + e.toString());
				}
				
				// toFallbackLevel
				SubSystemCmdHandler mySubSystemCmdHandler1 = new SubSystemCmdHandler(strSubsystemShortname);
				String strSubSystemCmdIdent1 = "Amt19 toFallbackLevel " + strIdentPostfixWithCounter;
				
				SubSystemCmdWrapper mySubSystemCmdWrapper1 = new SubSystemCmdWrapper(128l);
				mySubSystemCmdWrapper1.setToFallbackLevel(new Integer(0));
				try {
					mySubSystemCmdHandler1.put(mySubSystemCmdWrapper1, strSubSystemCmdIdent1);
				} catch (RemoteException e) {
					logTestdataClient.info("Error beim put: " + e.toString());
				}
				
				// Update
				SubSystemCmdHandler mySubSystemCmdHandler2 = new SubSystemCmdHandler(strSubsystemShortname);
				String strSubSystemCmdIdent2 = "Amt19 Update " + strIdentPostfixWithCounter;
				
				SubSystemCmdWrapper mySubSystemCmdWrapper2 = new SubSystemCmdWrapper(128l);
				mySubSystemCmdWrapper2.setUpdate(new Boolean(false));

				try {
					mySubSystemCmdHandler2.put(mySubSystemCmdWrapper2, strSubSystemCmdIdent2);
				} catch (RemoteException e) {
					logTestdataClient.info("Error beim put: " + e.toString());
				}
				
				// TASS
				SubSystemCmdHandler mySubSystemCmdHandler3 = new SubSystemCmdHandler(strSubsystemShortname);
				String strSubSystemCmdIdent3 = "Amt19 TASS " + strIdentPostfixWithCounter;
				
				SubSystemCmdWrapper mySubSystemCmdWrapper3 = new SubSystemCmdWrapper(128l);
				mySubSystemCmdWrapper3.setTASS(SubSystemCmdTASS.off);
				
				try {
					mySubSystemCmdHandler3.put(mySubSystemCmdWrapper3, strSubSystemCmdIdent3);
				} catch (RemoteException e) {
					logTestdataClient.info("Error beim put: " + e.toString());
				}
			}					
			
			// IsCmdNP einzeln
			if (myListTestDataObjects.contains(IsCmdNpHandler.ObjectType))
			{	
				// UpdateVSport
				IsCmdNpHandler myIsCmdNPHandler = new IsCmdNpHandler(strSubsystemShortname);
				String strIsCmdNPIdent = "K1 " + strIdentPostfixWithCounter;
				
				IsCmdNPWrapper myIsCmdNPWrapper = new IsCmdNPWrapper(127l);
				myIsCmdNPWrapper.setUpdate(new Boolean(false));
				try {
					myIsCmdNPHandler.put(myIsCmdNPWrapper, strIsCmdNPIdent);
				} catch (RemoteException e) {
					logTestdataClient.info("Error beim put: " + e.toString());
				}
				
				// RemoveAutoFaultLock
				IsCmdNpHandler myIsCmdNPHandler1 = new IsCmdNpHandler(strSubsystemShortname);
				String strIsCmdNPIdent1 = "K2 " + strIdentPostfixWithCounter;
				
				IsCmdNPWrapper myIsCmdNPWrapper1 = new IsCmdNPWrapper(127l);
				myIsCmdNPWrapper1.setRemoveAutoFaultLock(new Boolean(false));
				try {
					myIsCmdNPHandler1.put(myIsCmdNPWrapper1, strIsCmdNPIdent1);
				} catch (RemoteException e) {
					logTestdataClient.info("Error beim put: " + e.toString());
				}
				
				// Offline
				IsCmdNpHandler myIsCmdNPHandler2 = new IsCmdNpHandler(strSubsystemShortname);
				String strIsCmdNPIdent2 = "K3 " + strIdentPostfixWithCounter;
				
				IsCmdNPWrapper myIsCmdNPWrapper2 = new IsCmdNPWrapper(127l);
				myIsCmdNPWrapper2.setOffline(new Boolean(false));
				try {
					myIsCmdNPHandler2.put(myIsCmdNPWrapper2, strIsCmdNPIdent2);
				} catch (RemoteException e) {
					logTestdataClient.info("Error beim put: " + e.toString());
				}
				

				
				// InhibitMsg
				IsCmdNpHandler myIsCmdNPHandler3 = new IsCmdNpHandler(strSubsystemShortname);
				String strIsCmdNPIdent3 = "K5 " + strIdentPostfixWithCounter;
				
				IsCmdNPWrapper myIsCmdNPWrapper3 = new IsCmdNPWrapper(127l);
				myIsCmdNPWrapper3.setInhibitMsg(new Boolean(false));
				try {
					myIsCmdNPHandler3.put(myIsCmdNPWrapper3, strIsCmdNPIdent3);
				} catch (RemoteException e) {
					logTestdataClient.info("Error beim put: " + e.toString());
				}
				

				// SaveAccidentMemory
				IsCmdNpHandler myIsCmdNPHandler4 = new IsCmdNpHandler(strSubsystemShortname);
				String strIsCmdNPIdent4 = "K6 " + strIdentPostfixWithCounter;
				
				IsCmdNPWrapper myIsCmdNPWrapper4 = new IsCmdNPWrapper(127l);
				myIsCmdNPWrapper4.setSaveAccidentMemory(new Boolean(false));
				try {
					myIsCmdNPHandler4.put(myIsCmdNPWrapper4, strIsCmdNPIdent4);
				} catch (RemoteException e) {
					logTestdataClient.info("Error beim put: " + e.toString());
				}
			}			
			
			// IsCmd einzeln
			if (myListTestDataObjects.contains(IsCmdHandler.ObjectType))
			{
				
				// Five commands for the fixed prefix numbers 700, 40, 42, 43 and 44, using three
				// priorities. The last one carries the on-off, signal-plan and local-actuation
				// settings together.
				IsCmdHandler myIsCmdHandler = new IsCmdHandler(strSubsystemShortname);
				Priority myPriority = Priority.manual;
				// Because number 700 is fixed, every pass writes this command under the same
				// identifier, whatever the counter or postfix.
				String strIsCmdIdent = IsCmdWrapper.createCMDIdent(IntersectionCfgWrapper.createCMDIdentPrefix(700), myPriority);
				
				IsCmdWrapper.getCMDIdentPriority(strIsCmdIdent);
				String strFoundIdentPrefix = IsCmdWrapper.getCMDIdentPrefix(strIsCmdIdent);
				IntersectionCfgWrapper.getIntersectionNumberFromIdentPrefix(strFoundIdentPrefix);
				
				IsCmdWrapper myIsCmdWrapper = new IsCmdWrapper();
				myIsCmdWrapper.setPriority(myPriority);
				// Start and end are two Calendar instances taken a moment apart, so the window has
				// almost no length.
				myIsCmdWrapper.setIsOnOff(126l, IsCmdWrapper.IntersectionOnOffWrapper.offDark,Calendar.getInstance(),Calendar.getInstance());
				try {
					myIsCmdHandler.put(myIsCmdWrapper, strIsCmdIdent);
				} catch (RemoteException e) {
					logTestdataClient.info("Error beim put: " + e.toString());
				}

				IsCmdHandler myIsCmdHandler1 = new IsCmdHandler(strSubsystemShortname);
				Priority myPriority1 = Priority.manual;
				// Same priority as the first command but a different prefix number, so it is
				// stored under a separate identifier.
				String strIsCmdIdent1 = IsCmdWrapper.createCMDIdent(IntersectionCfgWrapper.createCMDIdentPrefix(40), myPriority1);
				
				IsCmdWrapper.getCMDIdentPriority(strIsCmdIdent1);
				String strFoundIdentPrefix1 = IsCmdWrapper.getCMDIdentPrefix(strIsCmdIdent1);
				IntersectionCfgWrapper.getIntersectionNumberFromIdentPrefix(strFoundIdentPrefix1);
				
				IsCmdWrapper myIsCmdWrapper1 = new IsCmdWrapper();
				myIsCmdWrapper1.setPriority(myPriority1);
				myIsCmdWrapper1.setIsOnOff(126l, IsCmdWrapper.IntersectionOnOffWrapper.offDark,Calendar.getInstance(),Calendar.getInstance());
				try {
					myIsCmdHandler1.put(myIsCmdWrapper1, strIsCmdIdent1);
				} catch (RemoteException e) {
					logTestdataClient.info("Error beim put: " + e.toString());
				}

				IsCmdHandler myIsCmdHandler2 = new IsCmdHandler(strSubsystemShortname);
				// The EFR priority is set both on the wrapper and in the identifier, as for every
				// command in this block.
				Priority myPriority2 = Priority.EFR;
				String strIsCmdIdent2 = IsCmdWrapper.createCMDIdent(IntersectionCfgWrapper.createCMDIdentPrefix(42), myPriority2);
				
				IsCmdWrapper myIsCmdWrapper2 = new IsCmdWrapper();
				myIsCmdWrapper2.setPriority(myPriority2);
				myIsCmdWrapper2.setSp(127L,(short)0, Calendar.getInstance(), Calendar.getInstance());
				try {
					myIsCmdHandler2.put(myIsCmdWrapper2, strIsCmdIdent2);
				} catch (RemoteException e) {
					logTestdataClient.info("Error beim put: " + e.toString());
				}

				IsCmdHandler myIsCmdHandler3 = new IsCmdHandler(strSubsystemShortname);
				// 60*1000 = 60000 is set only on this handler; the other handlers keep whatever
				// default they have.
				myIsCmdHandler3.setTimeout(60*1000);
				Priority myPriority3 = Priority.EFR;
				String strIsCmdIdent3 = IsCmdWrapper.createCMDIdent(IntersectionCfgWrapper.createCMDIdentPrefix(43), myPriority3);
				
				IsCmdWrapper myIsCmdWrapper3 = new IsCmdWrapper();
				myIsCmdWrapper3.setPriority(myPriority3);
				myIsCmdWrapper3.setLocalTrafficActuation(128L,ModOnOff.none,Calendar.getInstance(),Calendar.getInstance());
				try {
					myIsCmdHandler3.put(myIsCmdWrapper3, strIsCmdIdent3);
				} catch (RemoteException e) {
					logTestdataClient.info("Error beim put: " + e.toString());
				}
				


				IsCmdHandler myIsCmdHandler4 = new IsCmdHandler(strSubsystemShortname);
				// TASS priority with all three settings in one wrapper, each with its own
				// near-zero window.
				Priority myPriority4 = Priority.TASS;
				String strIsCmdIdent4 = IsCmdWrapper.createCMDIdent(IntersectionCfgWrapper.createCMDIdentPrefix(44), myPriority4);
				
				IsCmdWrapper myIsCmdWrapper4 = new IsCmdWrapper();
				myIsCmdWrapper4.setPriority(myPriority4);
				myIsCmdWrapper4.setIsOnOff(126l, IsCmdWrapper.IntersectionOnOffWrapper.offDark,Calendar.getInstance(),Calendar.getInstance());
				myIsCmdWrapper4.setSp(127L,(short)0, Calendar.getInstance(), Calendar.getInstance());
				myIsCmdWrapper4.setLocalTrafficActuation(128L, ModOnOff.none, Calendar.getInstance(), Calendar.getInstance());
				try {
					myIsCmdHandler4.put(myIsCmdWrapper4, strIsCmdIdent4);
				} catch (RemoteException e) {
					logTestdataClient.info("Error beim put: " + e.toString());
				}
				
			}
			
			// Writes info-point descriptions and data in pairs, with three display units each.
			if (myListTestDataObjects.contains(InfoPointDescrHandler.ObjectType))
			{
				InfoPointDescrHandler infoDescrHandler = new InfoPointDescrHandler(strSubsystemShortname);
				InfoPointDataHandler infoDataHandler = new InfoPointDataHandler(strSubsystemShortname);
				// The identifiers do not depend on nInfopoint, so the same description and data
				// identifiers are put 10 times per pass.
				for (int nInfopoint = 0;  nInfopoint < 10; nInfopoint++)
				{
					String strInfopointIdent = "InfopointDescr" + strIdentPostfixWithCounter;
					String strInfodataIdent = "InfopointData" + strIdentPostfixWithCounter;
					InfoPoint_Descr  infoDescrElement  = new InfoPoint_Descr();
					InfoPoint_Data infoDataElement = new InfoPoint_Data();
					
					InfoPoint_DescrDescr infoDescr = new InfoPoint_DescrDescr();
					infoDescr.setId(new Id(strInfopointIdent));
					infoDescr.setName(strInfopointIdent + "Name");
					infoDescr.setSubsystem(strSubsystemShortname);
					InfoPoint_DataData infoData = new InfoPoint_DataData();
					// The data object takes the description identifier as its id, not its own put
					// key, which links the data to its description.
					infoData.setId(new Id(strInfopointIdent));
					infoData.setState(InfoPointWrapper.STATE_OK);
					infoData.setSwitchReason("Manualcontrol");
					Time infodataTime = new Time();
					infodataTime.setTS(Calendar.getInstance());
					infoData.setTime(infodataTime);
	
					Vector vDisplayDescr = new Vector();
					Vector vDisplayData = new Vector();
					
					// Display ids DisplayId0 to DisplayId2 appear in both the description list and
					// the data list, so each data unit matches a described display. Lane numbers
					// run from 1 to 3.
					for (int nDisplayunit = 0; nDisplayunit < 3; nDisplayunit++)
					{
						String displayId = "DisplayId" + nDisplayunit;
						InfoPoint_DescrDescrDisplayDescription displayDescr = new InfoPoint_DescrDescrDisplayDescription();
						displayDescr.setId(new Id(displayId));
						displayDescr.setCaption("caption");
						vDisplayDescr.add(displayDescr);
						
						InfoPoint_DataDataDisplayUnit displayData = new InfoPoint_DataDataDisplayUnit();
						displayData.setDisplayId(new Id(displayId));
						displayData.setType(InfoPointWrapper.DisplayUnitType.Prism);
						TrafficControlSignal myContent = new TrafficControlSignal();
						myContent.setCode(new TrafficControlSignalCode("112"));
						displayData.setContent(myContent);
						displayData.setContentChanged(new Boolean(true));
						displayData.setState(InfoPointWrapper.STATE_OK);
						displayData.setLaneNr(new Integer(nDisplayunit+1));
						displayData.setLaneImportance(InfoPoint_DataDataDisplayUnitLaneImportance.major);
						vDisplayData.add(displayData);
					}
					
					
					// The raw Vector is copied into a typed array of matching size. The cast is
					// needed because toArray on a raw Vector is typed Object[] at compile time.
					InfoPoint_DescrDescrDisplayDescription[] arrayDisplayDescr = new InfoPoint_DescrDescrDisplayDescription[vDisplayDescr.size()];
					arrayDisplayDescr = (InfoPoint_DescrDescrDisplayDescription[]) vDisplayDescr.toArray(arrayDisplayDescr);
					infoDescr.setDisplayDescription(arrayDisplayDescr);
					
					InfoPoint_DataDataDisplayUnit[] arrayDisplayData = new InfoPoint_DataDataDisplayUnit[vDisplayData.size()];
					arrayDisplayData = (InfoPoint_DataDataDisplayUnit[]) vDisplayData.toArray(arrayDisplayData);
					infoData.setDisplayUnit(arrayDisplayData);
	
					infoDescrElement.setDescr(infoDescr);
					infoDataElement.setData(infoData);
										
						// Each put has its own try, so a failed description put does not stop the
						// data put.
						try {
							infoDescrHandler.put(infoDescrElement, strInfopointIdent);
						} catch (RemoteException e) {
							logTestdataClient.info("Error beim put: " + e.toString());
						}
						try {
							infoDataHandler.put(infoDataElement, strInfodataIdent);
						} catch (RemoteException e) {
							logTestdataClient.info("Error beim put: " + e.toString());
						}	
					}										
			}	

			/*
			VBA ListPrograms
			*/
			if (myListTestDataObjects.contains("VBA_listPrograms"))
			{
				// This block and the two after it use the generic handler, with the type name
				// given as a string.
				TMCWebServicesHandler vbaListPrograms = new TMCWebServicesHandler("VBA_listPrograms", strSubsystemShortname);
				
				int maxPrograms = 10;
				for (int i = 0; i < maxPrograms; i++)
				{
					String sProgramID = "ID"+i;
					Program vbaProgram = new Program();
					vbaProgram.setID(sProgramID);
	
					// Type and state by index: 1 is dynamic active, 2 dynamic unrequested, 3
					// dynamic requested and 4 predefined unrequested. Indexes 0 and 5 to 9 fall
					// through to template unrequested.
					if (i == 1)
					{
						vbaProgram.setType(ProgramType.DYNAMIC);
						vbaProgram.setState(ProgramState.ACTIVE);
					}
					else if (i == 2)
					{
						vbaProgram.setType(ProgramType.DYNAMIC);
						vbaProgram.setState(ProgramState.UNREQUESTED);
					}
					else if (i == 3)
					{
						vbaProgram.setType(ProgramType.DYNAMIC);
						vbaProgram.setState(ProgramState.REQUESTED);
					}
					else if (i == 4)
					{
						vbaProgram.setType(ProgramType.PREDEFINED);
						vbaProgram.setState(ProgramState.UNREQUESTED);
					}
					else
					{
						vbaProgram.setType(ProgramType.TEMPLATE);
						vbaProgram.setState(ProgramState.UNREQUESTED);
					}
					try
					{
						// The keys ID0 to ID9 do not include the postfix, so every pass writes the
						// same ten identifiers.
						vbaListPrograms.put(vbaProgram, sProgramID);
					}
					catch (RemoteException e)
					{
						logTestdataClient.info("Error beim put (ListPrograms): " + e.toString());
					}
				}
			}
			
			/*
			 VBA ParametersSp
			*/
			if (myListTestDataObjects.contains("VBA_parametersSp"))
			{
				TMCWebServicesHandler vbaProgramParameters = new TMCWebServicesHandler("VBA_parametersSp", strSubsystemShortname);
	
				Parameters paramsElement = new Parameters();
	
				// ID plus the postfix serves both as the element id and as the put key.
				paramsElement.setID("ID"+strIdentPostfixWithCounter);
				paramsElement.setDescription("DescriptionX");
				paramsElement.setIsPositionEditable(new Boolean(false));
				paramsElement.setIsProgramEditable(new Boolean(false));
				paramsElement.setIsTimeEditable(new Boolean(false));
				paramsElement.setIsSignCodesEditable(new Boolean(true));
	
				try
				{
					vbaProgramParameters.put(paramsElement, "ID"+strIdentPostfixWithCounter);
				}
				catch (RemoteException e)
				{
					logTestdataClient.info("Error beim put (VBA_parametersSp): " + e.toString());
				}
			}
	
			/*
			 VBA listCodes
			*/
			if (myListTestDataObjects.contains("VBA_listCodes"))
			{
				TMCWebServicesHandler vbaListCodes = new TMCWebServicesHandler("VBA_listCodes", strSubsystemShortname);
	
				ListSignCodes listSignCodesElement = new ListSignCodes();
				
				//Signs
	
				int maxSigns = 10;
				ListSignCodesSign[] signList = new ListSignCodesSign[maxSigns];
	
	
				// Ten signs with ten codes each give 100 code entries. Within every sign, the
				// codes hold the values 0 to 9 as strings.
				for (int i = 0; i < maxSigns; i++)
				{
					signList[i] = new ListSignCodesSign();
					int maxCodes = 10;
					ListSignCodesSignCode[] codeList = new ListSignCodesSignCode[maxCodes];
	
					for (int k = 0; k < maxCodes; k++)
					{
						codeList[k] = new ListSignCodesSignCode();
						codeList[k].setType(ListSignCodesSignCodeType.TLS_CODE);
						codeList[k].setValue(Integer.toString(k));
					}
	
					// Sign ids run from ID0 to ID9, independent of the counter.
					signList[i].setId("ID" + Integer.toString(i));
					signList[i].setCode(codeList);
	
				}
				listSignCodesElement.setSign(signList);
				
				try
				{
					// Stored under one fixed identifier, whatever the counter or postfix.
					vbaListCodes.put(listSignCodesElement, "signCodeListID0");
				}
				catch (RemoteException e)
				{
					logTestdataClient.info("Error beim put (VBA_listCodes): " + e.toString());
				}
			}

            // JautPreview
            if (myListTestDataObjects.contains(JautPreviewHandler.ObjectType))
            {
	            JautPreviewHandler myJautPreviewHandler = new JautPreviewHandler(strSubsystemShortname);
	            String strJautPreviewIdent = "JautPreview" + strIdentPostfixWithCounter;
	            // The content comes from the static builder below; only the identifier changes per
	            // pass.
	            JautPreviewWrapper myJautPreviewWrapper = getJautPreviewWrapper(strJautPreviewIdent);
	            
	    			try
	    			{
	                myJautPreviewHandler.put(myJautPreviewWrapper, strJautPreviewIdent);
                }
                catch (RemoteException e)
                {
	                // Failures here print a stack trace instead of going to the logger.
	                e.printStackTrace();
                }
            }
            
            if (myListTestDataObjects.contains(DetectorSelectionHandler.ObjectType))
            {
	            DetectorSelectionHandler detektorSelectionHandler = new DetectorSelectionHandler(strSubsystemShortname);
                DetektorSelection myDetektorSelection = new DetektorSelection();
	            // Three identifiers, M2, M4 and M5, all with the same source string.
	            IdentifierType[] myIdentifierType = new IdentifierType[3];
	            NMToken ident0 = new NMToken("M2");
	            String source0 = "xzy";
	            IdentifierType myIdentifierType0 = new IdentifierType();
	            myIdentifierType0.setIdent(ident0);
	            myIdentifierType0.setSource(source0);
	            myIdentifierType[0] = myIdentifierType0;

	            NMToken ident1 = new NMToken("M4");
	            String source1 = "xzy";
	            IdentifierType myIdentifierType1 = new IdentifierType();
	            myIdentifierType1.setIdent(ident1);
	            myIdentifierType1.setSource(source1);
	            myIdentifierType[1] = myIdentifierType1;

	            NMToken ident2 = new NMToken("M5");
	            String source2 = "xzy";
	            IdentifierType myIdentifierType2 = new IdentifierType();
	            myIdentifierType2.setIdent(ident2);
	            myIdentifierType2.setSource(source2);
	            myIdentifierType[2] = myIdentifierType2;

	            myDetektorSelection.setIdentifier(myIdentifierType);
	            
                try
                {
                    detektorSelectionHandler.put(myDetektorSelection, "DetektorSelection" + strIdentPostfixWithCounter);
                }
                catch (RemoteException e)
                {
	                e.printStackTrace();
                }
                catch (Exception e) 
                {
                	e.printStackTrace();
                }
            }
            
            if (myListTestDataObjects.contains(IntervallVOSHandler.ObjectType))
            {
	            IntervallVOSHandler intervallVOSHandler = new IntervallVOSHandler(strSubsystemShortname);
	            IntervallVOS vos = new IntervallVOS();

	            
	            // Calendar months are zero-based, so 2 is the third month. set leaves the
	            // millisecond field at the value it got from getInstance.
	            Calendar cal = Calendar.getInstance();
	            cal.set(2005,2,1,0,1,30);		                
	            
	            vos.setForTime(cal);
	            vos.setCycle(new Integer(90));
	            // Two detector entries with fixed O, V, S and State values; the same pair is
	            // repeated for the current-time object below.
	            IntervallVOSVos[] vosArr = new IntervallVOSVos[2];
	            IntervallVOSVos vosEntry0 = new IntervallVOSVos();
	            vosEntry0.setDetid(new NMToken("FD990_D6"));
	            vosEntry0.setO(70);vosEntry0.setV(70);
	            vosEntry0.setS(new Integer(70));vosEntry0.setState(new Integer(100));
	            vosArr[0] =  vosEntry0;
	            IntervallVOSVos vosEntry1 = new IntervallVOSVos();
	            vosEntry1.setDetid(new NMToken("FD990_D9"));
	            vosEntry1.setO(60);vosEntry1.setV(60);
	            vosEntry1.setS(new Integer(60));vosEntry1.setState(new Integer(33));
	            vosArr[1] =  vosEntry1;
	            	                
	            vos.setVos(vosArr);

                try
                {
                    // The first object is for a fixed past time, the second for the current time,
                    // and both are put under the same identifier.
                    intervallVOSHandler.put(vos, "IntervallVOS" + strIdentPostfixWithCounter);
                }
                catch (RemoteException e)
                {
	                e.printStackTrace();
                }
                
                IntervallVOS vosAct = new IntervallVOS();
                Calendar calAct = Calendar.getInstance();
	            
                vosAct.setForTime(calAct);
                vosAct.setCycle(new Integer(90));
                IntervallVOSVos[] vosArrAct = new IntervallVOSVos[2];
	            IntervallVOSVos vosEntry0Act = new IntervallVOSVos();
	            vosEntry0Act.setDetid(new NMToken("FD990_D6"));
	            vosEntry0Act.setO(70);vosEntry0Act.setV(70);
	            vosEntry0Act.setS(new Integer(70));vosEntry0Act.setState(new Integer(100));
	            vosArrAct[0] =  vosEntry0Act;
	            IntervallVOSVos vosEntry1Act = new IntervallVOSVos();
	            vosEntry1Act.setDetid(new NMToken("FD990_D9"));
	            vosEntry1Act.setO(60);vosEntry1Act.setV(60);
	            vosEntry1Act.setS(new Integer(60));vosEntry1Act.setState(new Integer(33));
	            vosArrAct[1] =  vosEntry1Act;
	            	                
	            vosAct.setVos(vosArrAct);

                try
                {
                    intervallVOSHandler.put(vosAct, "IntervallVOS" + strIdentPostfixWithCounter);
                }
                catch (RemoteException e)
                {
                e.printStackTrace();
                }
            }

            if (myListTestDataObjects.contains(VehiclePositionDataHandler.ObjectType))
            {
	            VehiclePositionDataHandler vehiclePosDataHandler = new VehiclePositionDataHandler(strSubsystemShortname);
	            
	            // Five vehicles per pass, keyed Veh1 to Veh5 without the postfix, so each pass
	            // writes the same five identifiers.
	            for (int i=1;i<=5;i++) {
		            VehiclePositionData vehPosData = new VehiclePositionData();
		            VehiclePositionDataVehicle vehicle = new VehiclePositionDataVehicle();
		            
		            String ident = "Veh"+i;
		            
		            vehicle.setVersion(new Double(1.0));
		            vehicle.setId(ident);
		            
		            	Calendar dataTime = Calendar.getInstance();
			            // The data time is now plus i-10 minutes and the position time is now plus
			            // i-12 minutes, so the position is always two minutes older. For i = 1
			            // these are -9 and -11 minutes.
			            dataTime.add(Calendar.MINUTE, i-10);
		            vehicle.setData_time(dataTime);

		            	Calendar posTime = Calendar.getInstance();
			            posTime.add(Calendar.MINUTE, i-12);
		            vehicle.setPosition_time(posTime);
		            
		            // Positions move by 2.3 in x and 4.1 in y per vehicle: i = 1 gives 381468.3
		            // and 5831336.1. Speed runs from 31 to 35 and course from 110 to 190.
		            vehicle.setPositionx(381466.0+i*2.3);
		            vehicle.setPositiony(5831332.0+i*4.1);
		            vehicle.setPositionz(0.0);
		            
		            vehicle.setSpeed(30.0+i);
		            vehicle.setCourse(90.0+i*20);
		            vehicle.setStatus(VehiclePositionDataVehicleStatus.value2);
		            
		            vehicle.setComment("Sonderrechte");
		            
		            vehPosData.setVehicle(vehicle);
		            
		            try
		            {
		                vehiclePosDataHandler.put(vehPosData, ident);
		            }
		            catch (RemoteException e)
		            {
	            	    logTestdataClient.info("Error beim put: " + e.toString());
		            }
	            }
            }	            
            
            
            
            
			
			// Detector-device identifiers are built from system id 0 and a device id, followed by
			// the bare postfix. With the unique flag the device id is the counter; otherwise it is
			// always 1.
			String strIdentDetDevice = strIdentPostfix;
			int nSystemId = 0;
			int nDetDeviceId;
			if (bUniqueIdentifier)
			{
				nDetDeviceId = nAktCounter;
			}
			else
			{
				nDetDeviceId = 1;
			}
	
			// The postfix is appended after the helper's identifier, not before it.
			strIdentDetDevice = DetDeviceHelper.getIdentifier(nSystemId, nDetDeviceId) + strIdentDetDevice;
			DetDeviceHelper.getSystemIdFromIdentifier(strIdentDetDevice);
			DetDeviceHelper.getDetDeviceIdFromIdentifier(strIdentDetDevice + "_22");
			
			
			// The config, history and state objects share this identifier and these ids. The SMS,
			// telegram and DTO objects use their own identifiers and fixed device ids inside their
			// helpers.
			if (myListTestDataObjects.contains(DetDeviceCfgHandler.ObjectType))
			{
				createTEUTestDataDetDeviceCfg(strSubsystemShortname, strIdentDetDevice, nSystemId, nDetDeviceId);
			}

			if (myListTestDataObjects.contains(DetDeviceHistoryDataHandler.ObjectType))
			{
				createTEUTestDataDetDeviceHistoryData(strSubsystemShortname, strIdentDetDevice, nSystemId, nDetDeviceId);
			}

			if (myListTestDataObjects.contains(DetDeviceStateHandler.ObjectType))
			{
				createTEUTestDataDetDeviceState(strSubsystemShortname, strIdentDetDevice, nSystemId, nDetDeviceId);
			}

			if (myListTestDataObjects.contains(DetDeviceSMSFragmentHandler.ObjectType))
			{
				// Example: postfix 'T', counter 7 and subsystem 'S1' give
				// DetDeviceSMSFragmentT7_S1 with the unique flag, or DetDeviceSMSFragmentT_S1
				// without it.
				String strIdent = "DetDeviceSMSFragment" + strIdentPostfixWithCounter + "_" + strSubsystemShortname;
				createTEUTestDataDetDeviceSMSFragment(strSubsystemShortname, strIdent);
			}

			if (myListTestDataObjects.contains(DetDeviceSendTelegramHandler.ObjectType))
			{
				String strIdent = "DetDeviceSendTelegram" + strIdentPostfixWithCounter + "_" + strSubsystemShortname;
				createTEUTestDataDetDeviceSendTelegram(strSubsystemShortname, strIdent);
			}

			if (myListTestDataObjects.contains(DetDeviceSimpleDTOSaveHandler.ObjectType))
			{
				String strIdent = "DetDeviceSimpleDTOSave" + strIdentPostfixWithCounter + "_" + strSubsystemShortname;
				createTEUTestDataDetDeviceSimpleDTOSave(strSubsystemShortname, strIdent);
			}
		}
		// Logs the requested number of passes, not the number of puts actually made.
		logTestdataClient.info("sendTestDataToDeltaBuffer() ready Loops=" + nObjectCount);
	}
	
	
	
	
	/**
	 * Builds one device configuration with two MQ entries and stores it. A RemoteException is
	 * logged at error level and not passed on.
	 */
	private void createTEUTestDataDetDeviceCfg(String strSubsystemShortname, String strIdent, int nSystemId, int nDetDeviceId)
	{
		DetDeviceCfgHandler myDetDeviceCfgHandler = new DetDeviceCfgHandler(strSubsystemShortname);
		
		DetDeviceCfg myDetDeviceCfg = new DetDeviceCfg();
		// Entry 0 lists detectors 1 and 2, and entry 1 lists detectors 3 and 4.
		DetDeviceCfgMQ[] myaDetDeviceCfgMQ = new DetDeviceCfgMQ[2];
		DetDeviceCfgMQ myDetDeviceCfgMQ0 = new DetDeviceCfgMQ();
		myDetDeviceCfgMQ0.setNo(java.lang.Integer.valueOf(0).shortValue());
		short[] noaDetector0 = new short[2];
		noaDetector0[0] = 1;
		noaDetector0[1] = 2;
		myDetDeviceCfgMQ0.setNoDetector(noaDetector0);
		myaDetDeviceCfgMQ[0] = myDetDeviceCfgMQ0;
		DetDeviceCfgMQ myDetDeviceCfgMQ1 = new DetDeviceCfgMQ();
		short no1 = (short)1;
		myDetDeviceCfgMQ1.setNo(no1);
		short[] noaDetector1 = new short[2];
		noaDetector1[0] = 3;
		noaDetector1[1] = 4;
		myDetDeviceCfgMQ1.setNoDetector(noaDetector1);
		myaDetDeviceCfgMQ[1] = myDetDeviceCfgMQ1;
		myDetDeviceCfg.setMQ(myaDetDeviceCfgMQ);
		// The ids come from the caller, so they match the identifier built in the main loop. The
		// timestamp is the current time in milliseconds.
		myDetDeviceCfg.setDetDeviceId(nDetDeviceId);
		myDetDeviceCfg.setSystemId(nSystemId);
		myDetDeviceCfg.setTimeStamp(Calendar.getInstance().getTimeInMillis());
		myDetDeviceCfg.setDetDeviceType(DetDeviceCfgDetDeviceType.TOPO);
		
		try {
			myDetDeviceCfgHandler.put(myDetDeviceCfg, strIdent);
		} catch (RemoteException e) {
			logTestdataClient.error("Error beim put: " + e.toString());
		}
	}

	/**
	 * Builds a history record with fixed task values 1, 2 and 3, two LengthTruck entries numbered
	 * 0 and 1, and two data blocks each holding one VOS entry whose values are all 1. Only the
	 * device id and system id come from the caller.
	 */
	private void createTEUTestDataDetDeviceHistoryData(String strSubsystemShortname, String strIdent, int nSystemId, int nDetDeviceId)
	{
		DetDeviceHistoryDataHandler myDetDeviceHistoryDataHandler = new DetDeviceHistoryDataHandler(strSubsystemShortname);
		
		DetDeviceHistoryData myDetDeviceHistoryData = new DetDeviceHistoryData();
		myDetDeviceHistoryData.setTaskId(java.lang.Integer.valueOf(1).shortValue());
		myDetDeviceHistoryData.setTaskVersion(java.lang.Integer.valueOf(2).shortValue());
		myDetDeviceHistoryData.setParameterSetNo(java.lang.Integer.valueOf(3).shortValue());
		DetDeviceHistoryDataLengthTruck[] aLengthTruck = new DetDeviceHistoryDataLengthTruck[2];
		DetDeviceHistoryDataLengthTruck myDetDeviceHistoryDataLengthTruck0 = new DetDeviceHistoryDataLengthTruck();
		myDetDeviceHistoryDataLengthTruck0.setLength(java.lang.Integer.valueOf(1).shortValue());
		myDetDeviceHistoryDataLengthTruck0.setNo((short)0);
		DetDeviceHistoryDataLengthTruck myDetDeviceHistoryDataLengthTruck1 = new DetDeviceHistoryDataLengthTruck();
		myDetDeviceHistoryDataLengthTruck1.setLength(java.lang.Integer.valueOf(2).shortValue());
		myDetDeviceHistoryDataLengthTruck1.setNo((short)1);
		aLengthTruck[0] = myDetDeviceHistoryDataLengthTruck0;
		aLengthTruck[1] = myDetDeviceHistoryDataLengthTruck1;
		myDetDeviceHistoryData.setLengthTruck(aLengthTruck);

		// The two blocks differ only in MSNo and No (1/2 and 3/4) and in vehicle type.
		DetDeviceHistoryDataData[] aDetDeviceHistoryDataData = new DetDeviceHistoryDataData[2];
		DetDeviceHistoryDataData myDetDeviceHistoryDataData0 = new DetDeviceHistoryDataData();
		myDetDeviceHistoryDataData0.setMSNo(java.lang.Integer.valueOf(1).shortValue());
		myDetDeviceHistoryDataData0.setNo(java.lang.Integer.valueOf(2).shortValue());
		DetDeviceHistoryDataDataVOS[] myaDetDeviceHistoryDataDataVOS0 = new DetDeviceHistoryDataDataVOS[1];
		DetDeviceHistoryDataDataVOS myDetDeviceHistoryDataDataVOS0 = new DetDeviceHistoryDataDataVOS();
		// The VOS object is placed in the array before its fields are set. The array holds a
		// reference, so the setters that follow still reach the stored element.
		myaDetDeviceHistoryDataDataVOS0[0] = myDetDeviceHistoryDataDataVOS0;
		myDetDeviceHistoryDataDataVOS0.setError(java.lang.Integer.valueOf(1).shortValue());
		myDetDeviceHistoryDataDataVOS0.setO(java.lang.Integer.valueOf(1).intValue());
		myDetDeviceHistoryDataDataVOS0.setS(java.lang.Integer.valueOf(1).intValue());
		myDetDeviceHistoryDataDataVOS0.setV(java.lang.Integer.valueOf(1).intValue());
		myDetDeviceHistoryDataDataVOS0.setType(DetDeviceHistoryDataDataVOSType.truck_with_semi_trailer);
		myDetDeviceHistoryDataData0.setVOS(myaDetDeviceHistoryDataDataVOS0);

		DetDeviceHistoryDataData myDetDeviceHistoryDataData1 = new DetDeviceHistoryDataData();
		myDetDeviceHistoryDataData1.setMSNo(java.lang.Integer.valueOf(3).shortValue());
		myDetDeviceHistoryDataData1.setNo(java.lang.Integer.valueOf(4).shortValue());
		DetDeviceHistoryDataDataVOS[] myaDetDeviceHistoryDataDataVOS1 = new DetDeviceHistoryDataDataVOS[1];
		DetDeviceHistoryDataDataVOS myDetDeviceHistoryDataDataVOS1 = new DetDeviceHistoryDataDataVOS();
		myaDetDeviceHistoryDataDataVOS1[0] = myDetDeviceHistoryDataDataVOS1;
		myDetDeviceHistoryDataDataVOS1.setError(java.lang.Integer.valueOf(1).shortValue());
		myDetDeviceHistoryDataDataVOS1.setO(java.lang.Integer.valueOf(1).intValue());
		myDetDeviceHistoryDataDataVOS1.setS(java.lang.Integer.valueOf(1).intValue());
		myDetDeviceHistoryDataDataVOS1.setV(java.lang.Integer.valueOf(1).intValue());
		myDetDeviceHistoryDataDataVOS1.setType(DetDeviceHistoryDataDataVOSType.delivery_truck);
		myDetDeviceHistoryDataData1.setVOS(myaDetDeviceHistoryDataDataVOS1);
		
		aDetDeviceHistoryDataData[0] = myDetDeviceHistoryDataData0;
		aDetDeviceHistoryDataData[1] = myDetDeviceHistoryDataData1;

		myDetDeviceHistoryData.setData(aDetDeviceHistoryDataData);
		myDetDeviceHistoryData.setDetDeviceId(nDetDeviceId);
		myDetDeviceHistoryData.setSystemId(nSystemId);
		
		try {
			myDetDeviceHistoryDataHandler.put(myDetDeviceHistoryData, strIdent);
		} catch (RemoteException e) {
			logTestdataClient.error("Error beim put: " + e.toString());
		}
	}

	/**
	 * Builds a state record with two current-data entries numbered 0 and 1 but otherwise equal,
	 * two detector errors (1 OK, 3 NOT_OK) and two detail messages. Ids come from the caller; a
	 * put failure is logged at error level.
	 */
	private void createTEUTestDataDetDeviceState(String strSubsystemShortname, String strIdent, int nSystemId, int nDetDeviceId)
	{
		DetDeviceStateHandler myDetDeviceStateHandler = new DetDeviceStateHandler(strSubsystemShortname);
	
		DetDeviceState myDetDeviceState = new DetDeviceState();
		
		myDetDeviceState.setDetDeviceId(nDetDeviceId);
		myDetDeviceState.setSystemId(nSystemId);
		myDetDeviceState.setTimeStamp(Calendar.getInstance().getTimeInMillis());
		myDetDeviceState.setTimeSource(DetDeviceStateTimeSource.NoDCF);

		DetDeviceStateCurrentData[] myaDetDeviceStateCurrentData = new DetDeviceStateCurrentData[2];
		DetDeviceStateCurrentData myDetDeviceStateCurrentData0 = new DetDeviceStateCurrentData();
		myDetDeviceStateCurrentData0.setNo(0);
		myDetDeviceStateCurrentData0.setIntervall(1);
		myDetDeviceStateCurrentData0.setLOS(java.lang.Integer.valueOf(2).shortValue());
		myDetDeviceStateCurrentData0.setV(3L);
		myDetDeviceStateCurrentData0.setDataQuality(true);
		
		DetDeviceStateCurrentDataVOSSmoothed myDetDeviceStateCurrentDataVOSSmoothed0 = new DetDeviceStateCurrentDataVOSSmoothed();
		myDetDeviceStateCurrentDataVOSSmoothed0.setType(DetDeviceStateCurrentDataVOSSmoothedType.all);
		myDetDeviceStateCurrentDataVOSSmoothed0.setVSmoothed(java.lang.Integer.valueOf(4).shortValue());
		myDetDeviceStateCurrentDataVOSSmoothed0.setOSmoothed(java.lang.Integer.valueOf(5).shortValue());
		myDetDeviceStateCurrentDataVOSSmoothed0.setSAverageSmoothed(java.lang.Integer.valueOf(5).shortValue());
		myDetDeviceStateCurrentData0.setVOSSmoothed(myDetDeviceStateCurrentDataVOSSmoothed0);

		DetDeviceStateCurrentData myDetDeviceStateCurrentData1 = new DetDeviceStateCurrentData();
		myDetDeviceStateCurrentData1.setNo(1);
		myDetDeviceStateCurrentData1.setIntervall(1);
		myDetDeviceStateCurrentData1.setLOS(java.lang.Integer.valueOf(2).shortValue());
		myDetDeviceStateCurrentData1.setV(3L);
		myDetDeviceStateCurrentData1.setDataQuality(true);
		
		DetDeviceStateCurrentDataVOSSmoothed myDetDeviceStateCurrentDataVOSSmoothed1 = new DetDeviceStateCurrentDataVOSSmoothed();
		myDetDeviceStateCurrentDataVOSSmoothed1.setType(DetDeviceStateCurrentDataVOSSmoothedType.all);
		myDetDeviceStateCurrentDataVOSSmoothed1.setVSmoothed(java.lang.Integer.valueOf(4).shortValue());
		myDetDeviceStateCurrentDataVOSSmoothed1.setOSmoothed(java.lang.Integer.valueOf(5).shortValue());
		myDetDeviceStateCurrentDataVOSSmoothed1.setSAverageSmoothed(java.lang.Integer.valueOf(5).shortValue());
		myDetDeviceStateCurrentData1.setVOSSmoothed(myDetDeviceStateCurrentDataVOSSmoothed1);
	
		myaDetDeviceStateCurrentData[0] = myDetDeviceStateCurrentData0;
		myaDetDeviceStateCurrentData[1] = myDetDeviceStateCurrentData1;
		myDetDeviceState.setCurrentData(myaDetDeviceStateCurrentData);
		
		myDetDeviceState.setErrorCode(1);
		
		// Error numbers 1 and 3 are listed; number 2 has no entry.
		DetDeviceStateDetectorError[] myaDetDeviceStateDetectorError = new DetDeviceStateDetectorError[2];
		DetDeviceStateDetectorError myDetDeviceStateDetectorError0 = new DetDeviceStateDetectorError();
		myDetDeviceStateDetectorError0.setNo(java.lang.Integer.valueOf(1).shortValue());
		myDetDeviceStateDetectorError0.setValue(DetDeviceStateDetectorErrorValue.OK);
		DetDeviceStateDetectorError myDetDeviceStateDetectorError1 = new DetDeviceStateDetectorError();
		myDetDeviceStateDetectorError1.setNo(java.lang.Integer.valueOf(3).shortValue());
		myDetDeviceStateDetectorError1.setValue(DetDeviceStateDetectorErrorValue.NOT_OK);
		
		myaDetDeviceStateDetectorError[0] = myDetDeviceStateDetectorError0;
		myaDetDeviceStateDetectorError[1] = myDetDeviceStateDetectorError1;
		
		
		myDetDeviceState.setDetectorError(myaDetDeviceStateDetectorError);
		
		myDetDeviceState.setState(1);
		myDetDeviceState.setStateTemperature(DetDeviceStateStateTemperature.OK);
		myDetDeviceState.setStateDCF(DetDeviceStateStateDCF.NOT_OK);
		myDetDeviceState.setStateErrorLastCommand(DetDeviceStateStateErrorLastCommand.OK);
		myDetDeviceState.setStateDefaultValuesActivated(DetDeviceStateStateDefaultValuesActivated.OK);
		myDetDeviceState.setMode(DetDeviceStateMode.PowerSave);
		
		myDetDeviceState.setBatteryCondition(Short.valueOf("1"));
		myDetDeviceState.setChargeCurrent(Float.valueOf("2.2"));
		myDetDeviceState.setTemperature(Short.valueOf("1"));
		myDetDeviceState.setSendingErrorCounter(Short.valueOf("1"));
		myDetDeviceState.setBCCState(DetDeviceStateBCCState.Nok);
		myDetDeviceState.setSignalQuality(Short.valueOf("4"));

		// The first message has a text and a number only; the second also gets two parameters with
		// indexes 1 and 2.
		StatusMessage[] aStatusMessage = new StatusMessage[2];
		StatusMessage statusMessage1 = new StatusMessage();
		StatusMessage statusMessage2 = new StatusMessage();
		statusMessage1.setText(StatusMessageHelper.FAULT_TEU_DETECTOR_ERROR.TEXT);
		statusMessage1.setTextNr(StatusMessageHelper.FAULT_TEU_DETECTOR_ERROR.NUMBER);
		statusMessage2.setText(StatusMessageHelper.FAULT_TEU_DEF_VAL_ACT_ERROR.TEXT);
		statusMessage2.setTextNr(StatusMessageHelper.FAULT_TEU_DEF_VAL_ACT_ERROR.NUMBER);
		
		StatusMessagePar[] myaStatusMessagePar = new StatusMessagePar[2];
		StatusMessagePar myStatusMessagePar1 = new StatusMessagePar();
		String strParameter1 = "Parameter1";
		myStatusMessagePar1.setParIndex(1);
		myStatusMessagePar1.setStringPar(strParameter1);
		myaStatusMessagePar[0] = myStatusMessagePar1;
		// setPar receives the array before its second slot is filled and again afterwards; both
		// calls pass the same array object.
		statusMessage2.setPar(myaStatusMessagePar);
		
		StatusMessagePar myStatusMessagePar2 = new StatusMessagePar();
		String strParameter2 = "Parameter2";
		myStatusMessagePar2.setParIndex(2);
		myStatusMessagePar2.setStringPar(strParameter2);
		myaStatusMessagePar[1] = myStatusMessagePar2;
		statusMessage2.setPar(myaStatusMessagePar);
		
		aStatusMessage[0] = statusMessage1;
		aStatusMessage[1] = statusMessage2;
		myDetDeviceState.setDetailStates(aStatusMessage);
		
		try {
			myDetDeviceStateHandler.put(myDetDeviceState, strIdent);
		} catch (RemoteException e) {
			logTestdataClient.error("Error beim put: " + e.toString());
		}
	}

	/**
	 * Builds an SMS fragment record for the fixed device 1 and system 0, independent of the main
	 * loop's device id, with one telegram split into two fragments.
	 */
	private void createTEUTestDataDetDeviceSMSFragment(String strSubsystemShortname, String strIdent)
	{
		DetDeviceSMSFragmentHandler myDetDeviceSMSFragmentHandler = new DetDeviceSMSFragmentHandler(strSubsystemShortname);
		
		DetDeviceSMSFragment myDetDeviceSMSFragment = new DetDeviceSMSFragment();
		myDetDeviceSMSFragment.setDetDeviceId(1);
		myDetDeviceSMSFragment.setSystemId(0);
		myDetDeviceSMSFragment.setDTMSource(DetDeviceSMSFragmentDTMSource.OCM);
		
		DetDeviceSMSFragmentDetDeviceTelegram[] myaDetDeviceSMSFragmentDetDeviceTelegram = new DetDeviceSMSFragmentDetDeviceTelegram[1];
		DetDeviceSMSFragmentDetDeviceTelegram myDetDeviceSMSFragmentDetDeviceTelegram0 = new DetDeviceSMSFragmentDetDeviceTelegram();
		myDetDeviceSMSFragmentDetDeviceTelegram0.setTelegramType(DetDeviceSMSFragmentDetDeviceTelegramTelegramType.Diagnostics);
		myDetDeviceSMSFragmentDetDeviceTelegram0.setTelegramType(DetDeviceSMSFragmentDetDeviceTelegramTelegramType.StateConfiguration);
		// FragmentMaxNo 1 matches the two fragments below, which are numbered 0 and 1.
		myDetDeviceSMSFragmentDetDeviceTelegram0.setFragmentMaxNo(1);
		myDetDeviceSMSFragmentDetDeviceTelegram0.setMessageNo(2);
		myDetDeviceSMSFragmentDetDeviceTelegram0.setTimestamp(Calendar.getInstance().getTimeInMillis());
		myDetDeviceSMSFragmentDetDeviceTelegram0.setDestination(DetDeviceSMSFragmentDetDeviceTelegramDestination.VST);
		
		DetDeviceSMSFragmentDetDeviceTelegramFragment[] myaDetDeviceSMSFragmentDetDeviceTelegramFragment = new DetDeviceSMSFragmentDetDeviceTelegramFragment[2];
		DetDeviceSMSFragmentDetDeviceTelegramFragment myDetDeviceSMSFragmentDetDeviceTelegramFragment0 = new DetDeviceSMSFragmentDetDeviceTelegramFragment();
		myDetDeviceSMSFragmentDetDeviceTelegramFragment0.setFragmentNo(0);
		myDetDeviceSMSFragmentDetDeviceTelegramFragment0.setPDUHeader("PDUHeader0");
		myDetDeviceSMSFragmentDetDeviceTelegramFragment0.setSMSData("SMSData0");
		myDetDeviceSMSFragmentDetDeviceTelegramFragment0.setSMSHeader("SMSHeader0");
		DetDeviceSMSFragmentDetDeviceTelegramFragment myDetDeviceSMSFragmentDetDeviceTelegramFragment1 = new DetDeviceSMSFragmentDetDeviceTelegramFragment();
		myDetDeviceSMSFragmentDetDeviceTelegramFragment1.setFragmentNo(1);
		myDetDeviceSMSFragmentDetDeviceTelegramFragment1.setPDUHeader("PDUHeader1");
		myDetDeviceSMSFragmentDetDeviceTelegramFragment1.setSMSData("SMSData1");
		myDetDeviceSMSFragmentDetDeviceTelegramFragment1.setSMSHeader("SMSHeader1");
		
		myaDetDeviceSMSFragmentDetDeviceTelegramFragment[0] = myDetDeviceSMSFragmentDetDeviceTelegramFragment0;
		myaDetDeviceSMSFragmentDetDeviceTelegramFragment[1] = myDetDeviceSMSFragmentDetDeviceTelegramFragment1;
		myDetDeviceSMSFragmentDetDeviceTelegram0.setFragment(myaDetDeviceSMSFragmentDetDeviceTelegramFragment);
		
		myaDetDeviceSMSFragmentDetDeviceTelegram[0] = myDetDeviceSMSFragmentDetDeviceTelegram0;
		myDetDeviceSMSFragment.setDetDeviceTelegram(myaDetDeviceSMSFragmentDetDeviceTelegram);
		
		try {
			myDetDeviceSMSFragmentHandler.put(myDetDeviceSMSFragment, strIdent);
		} catch (RemoteException e) {
			logTestdataClient.error("Error beim put: " + e.toString());
		}
	}


	/**
	 * Builds two telegrams of equal type, subtype and response id that differ only in their text,
	 * for the fixed device 2 and system 0.
	 */
	private void createTEUTestDataDetDeviceSendTelegram(String strSubsystemShortname, String strIdent)
	{
		DetDeviceSendTelegramHandler myDetDeviceSendTelegramHandler = new DetDeviceSendTelegramHandler(strSubsystemShortname);
		
		DetDeviceSendTelegram myDetDeviceSendTelegram = new DetDeviceSendTelegram();
		myDetDeviceSendTelegram.setDetDeviceId(2);
		myDetDeviceSendTelegram.setSystemId(0);
		
		DetDeviceSendTelegramDetDeviceTelegram[] myaDetDeviceSendTelegramDetDeviceTelegram = new DetDeviceSendTelegramDetDeviceTelegram[2];
		DetDeviceSendTelegramDetDeviceTelegram myDetDeviceSendTelegramDetDeviceTelegram0 = new DetDeviceSendTelegramDetDeviceTelegram();
		myDetDeviceSendTelegramDetDeviceTelegram0.setTelegramType(DetDeviceSendTelegramDetDeviceTelegramTelegramType.RequestConfigurationData);
		myDetDeviceSendTelegramDetDeviceTelegram0.setTelegramSubType(DetDeviceSendTelegramDetDeviceTelegramTelegramSubType.local);
		myDetDeviceSendTelegramDetDeviceTelegram0.setTimestamp(Calendar.getInstance().getTimeInMillis());
		myDetDeviceSendTelegramDetDeviceTelegram0.setResponseId(12L);
		myDetDeviceSendTelegramDetDeviceTelegram0.setSendTelegram("sendTelegram0");
		DetDeviceSendTelegramDetDeviceTelegram myDetDeviceSendTelegramDetDeviceTelegram1 = new DetDeviceSendTelegramDetDeviceTelegram();
		myDetDeviceSendTelegramDetDeviceTelegram1.setTelegramType(DetDeviceSendTelegramDetDeviceTelegramTelegramType.RequestConfigurationData);
		myDetDeviceSendTelegramDetDeviceTelegram1.setTelegramSubType(DetDeviceSendTelegramDetDeviceTelegramTelegramSubType.local);
		myDetDeviceSendTelegramDetDeviceTelegram1.setTimestamp(Calendar.getInstance().getTimeInMillis());
		myDetDeviceSendTelegramDetDeviceTelegram1.setResponseId(12L);
		myDetDeviceSendTelegramDetDeviceTelegram1.setSendTelegram("sendTelegram1");
		
		myaDetDeviceSendTelegramDetDeviceTelegram[0] = myDetDeviceSendTelegramDetDeviceTelegram0;
		myaDetDeviceSendTelegramDetDeviceTelegram[1] = myDetDeviceSendTelegramDetDeviceTelegram1;

		myDetDeviceSendTelegram.setDetDeviceTelegram(myaDetDeviceSendTelegramDetDeviceTelegram);
		
		try {
			myDetDeviceSendTelegramHandler.put(myDetDeviceSendTelegram, strIdent);
		} catch (RemoteException e) {
			logTestdataClient.error("Error beim put: " + e.toString());
		}
	}

	/**
	 * Builds a minimal record for the fixed device 3 and system 0, stored under the identifier
	 * from the caller.
	 */
	private void createTEUTestDataDetDeviceSimpleDTOSave(String strSubsystemShortname, String strIdent)
	{
		DetDeviceSimpleDTOSaveHandler myDetDeviceSimpleDTOSaveHandler = new DetDeviceSimpleDTOSaveHandler(strSubsystemShortname);
		DetDeviceSimpleDTOSave myDetDeviceSimpleDTOSave = new DetDeviceSimpleDTOSave();
		myDetDeviceSimpleDTOSave.setDetDeviceId(3);
		myDetDeviceSimpleDTOSave.setSystemId(0);
		myDetDeviceSimpleDTOSave.setTelegramId("telegramId1");
		myDetDeviceSimpleDTOSave.setSource(DetDeviceSimpleDTOSaveSource.OCMDTM);
		myDetDeviceSimpleDTOSave.setDetDeviceDatagramm("TEUDatagramm1");
		myDetDeviceSimpleDTOSave.setTimeStamp(Calendar.getInstance().getTimeInMillis());
		
		try {
			myDetDeviceSimpleDTOSaveHandler.put(myDetDeviceSimpleDTOSave, strIdent);
		} catch (RemoteException e) {
			logTestdataClient.error("Error beim put: " + e.toString());
		}
	}

    /**
     * Builds the preview wrapper used by the JautPreview block: Object1 as an intersection with
     * one action carrying two parameters, then Object2 as a sign, added twice. Public and static,
     * so it can be called without an instance.
     */
    public static JautPreviewWrapper getJautPreviewWrapper(String strJautPreviewIdent)
    {
        JautPreviewWrapper myJautPreviewWrapper = new JautPreviewWrapper();
        
        // Ein Objekt hinzufügen
        String object1ShortName = "Object1";
        // The object is added before the action that names it by the same short name.
        myJautPreviewWrapper.addObject(object1ShortName, JautPreviewWrapper.ObjectType.INTERSECTION);
        // Eine Aktion hinzufügen
        JautPreviewWrapper.ActionParameter[] aActionParameter = new JautPreviewWrapper.ActionParameter[2];
        JautPreviewWrapper.ActionParameter myActionParameter1 = new JautPreviewWrapper.ActionParameter(JautPreviewWrapper.ParameterType.GROUP,"ParameterValue1");
        JautPreviewWrapper.ActionParameter myActionParameter2 = new JautPreviewWrapper.ActionParameter(JautPreviewWrapper.ParameterType.SIGNALPLAN,"ParameterValue2");
        aActionParameter[0] = myActionParameter1;
        aActionParameter[1] = myActionParameter2;
        // The action is stamped with the current time and carries both parameters in array order.
        myJautPreviewWrapper.addAction(object1ShortName, JautPreviewWrapper.ActionType.DETECTOR_CONTROL_OFF, Calendar.getInstance(), aActionParameter);
        
        // Ein zweites Objekt hinzufügen
        String object2ShortName = "Object2";
        myJautPreviewWrapper.addObject(object2ShortName, JautPreviewWrapper.ObjectType.SIGN);
        
        // Das zweite Objekt nochmals hinzufügen
        String objectExistingShortName = "Object2";
        myJautPreviewWrapper.addObject(object2ShortName, JautPreviewWrapper.ObjectType.SIGN);
       
        return myJautPreviewWrapper;
    }

	/*
	 * Emulation of a SUBSYSTEM receiving an "Em.put()"
	 */
	@Override
    public TMCWebServicesServerListenerPutRet putEvent (String strType, String strIdentifier, String strSource, Object object) {
		// Incoming objects are cast to EmPut; an object of any other type throws
		// ClassCastException before a result is returned.
		EmPut myEmPut = (EmPut) object;
		// The result is built from true and null, whatever the type, identifier or source.
		return new TMCWebServicesServerListenerPutRet(true, null);
	}

}
