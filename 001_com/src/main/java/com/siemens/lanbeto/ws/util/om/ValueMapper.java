/*
 * Translates status and priority objects to and from the short codes used by the web service, with
 * one fixed array per type in which a value's code is its array index. Object-to-code lookups scan
 * the array with reference equality and return the first match, and code-to-object lookups check
 * bounds and then index directly. A miss is logged and answered with a fallback instead of an
 * exception. getHigherPriority uses a separate priority array that orders levels by rank rather
 * than by code.
 */
package com.siemens.lanbeto.ws.util.om;

import com.siemens.lanbeto.ws.utcsubsystem.ControlMode;
import com.siemens.lanbeto.ws.utcsubsystem.Fault;
import com.siemens.lanbeto.ws.utcsubsystem.IntersectionOnOff;
import com.siemens.lanbeto.ws.utcsubsystem.ModOnOff;
import com.siemens.lanbeto.ws.utcsubsystem.Priority;
import com.siemens.lanbeto.ws.utcsubsystem.SubintersectionOnOff;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Util class to map numeric values to and from the web service
 * data types and objects.
 *
 */
public final class ValueMapper {

	private static final Logger LOG = LoggerFactory.getLogger(ValueMapper.class);
	// Array to handle different interfaces for value representation
	private static final IntersectionOnOff[] IS_ON_OFF_ARRAY = new IntersectionOnOff[] {
		IntersectionOnOff.none,
		IntersectionOnOff.local,
		IntersectionOnOff.on,
		IntersectionOnOff.offDefault,
		IntersectionOnOff.offFlashSideStream,
		IntersectionOnOff.offDark,
		IntersectionOnOff.offFlashAll
	};
	// Array to handle different interfaces for value representation
	private static final SubintersectionOnOff[] SUBIS_ON_OFF_ARRAY = new SubintersectionOnOff[] {
		SubintersectionOnOff.none,
		SubintersectionOnOff.local,
		SubintersectionOnOff.on,
		SubintersectionOnOff.offDefault,
		SubintersectionOnOff.offFlashSideStream,
		SubintersectionOnOff.offDark,
		SubintersectionOnOff.offFlashAll,
		SubintersectionOnOff.wait4SyncOn,
		SubintersectionOnOff.switchOnPattern,
		SubintersectionOnOff.wait4Off,
		SubintersectionOnOff.switchOffPattern,
		SubintersectionOnOff.faultOff
	};
	// Array to handle different interfaces for value representation
	private static final ModOnOff[] MOD_ON_OFF_ARRAY = new ModOnOff[] {
		ModOnOff.none,
		ModOnOff.local,
		ModOnOff.on,
		ModOnOff.off
	};
	// Array to handle different interfaces for value representation
	private static final ControlMode[] CTRL_MODE_ARRAY = new ControlMode[] {
		ControlMode.unknown,
		ControlMode.remotePC,
		ControlMode.localTrafficActuationMethod,
		ControlMode.localManual,
		ControlMode.localFix,
		ControlMode.localScheduler,
		ControlMode.central
	};
	// Array to handle different interfaces for value representation
	private static final Fault[] FAULT_ARRAY = new Fault[] {
		Fault.unknown,
		Fault.none,
		Fault.warning,
		Fault.error,
		Fault.alarm,
		Fault.warning,
		Fault.error,
		Fault.alarm,
		Fault.offline,
		Fault.note,
		Fault.projSpecific1,
		Fault.projSpecific2,
		Fault.projSpecific3,
		Fault.projSpecific4,
		Fault.projSpecific5,
		Fault.projSpecific6,
		Fault.projSpecific7,
		Fault.projSpecific8,
		Fault.projSpecific9,
		Fault.projSpecific10,
		Fault.hint
	};
	// Array to handle different interfaces for value representation
	private static final AcceptedStatus[] ACCEPTEDSTATUS_ARRAY = new AcceptedStatus[] {
		AcceptedStatus.unknownAccepted,
		AcceptedStatus.okAccepted,
		AcceptedStatus.warningAccepted,
		AcceptedStatus.errorAccepted,
		AcceptedStatus.alarmAccepted,
		AcceptedStatus.warningAccepted,
		AcceptedStatus.errorAccepted,
		AcceptedStatus.alarmAccepted,
		AcceptedStatus.offlineAccepted,
		AcceptedStatus.noteAccepted,
		AcceptedStatus.projSpecific1Accepted,
		AcceptedStatus.projSpecific2Accepted,
		AcceptedStatus.projSpecific3Accepted,
		AcceptedStatus.projSpecific4Accepted,
		AcceptedStatus.projSpecific5Accepted,
		AcceptedStatus.projSpecific6Accepted,
		AcceptedStatus.projSpecific7Accepted,
		AcceptedStatus.projSpecific8Accepted,
		AcceptedStatus.projSpecific9Accepted,
		AcceptedStatus.projSpecific10Accepted,
		AcceptedStatus.hintAccepted
	};
	// Array to handle different interfaces for value representation
	private static final Priority[] OM_PRIORITY_ARRAY = new Priority[] {
		Priority.Default,
		Priority.auto,
		Priority.JAUT,
		Priority.SFP,
		Priority.TASS,
		Priority.MOTION,
		Priority.manual,
		Priority.EFR,
		Priority.lock,
		Priority.FaultLock,
		VisualizedPriority.Virtual,
		Priority.JAUTPRIO,
		null
	};
	// Priorities ordered from lowest to highest
	private static final Priority[] PRIORITY_LEVEL_ARRAY = new Priority[] {
		null,
		Priority.Default,
		Priority.auto,
		Priority.JAUT,
		Priority.SFP,
		Priority.TASS,
		Priority.MOTION,
		Priority.JAUTPRIO,
		Priority.manual,
		Priority.EFR,
		Priority.lock,
		Priority.FaultLock,
		VisualizedPriority.Virtual
	};

	private ValueMapper() {
		super();
	}

	/*
	 * OM Priority values
	 */
	public static short getPriority(Priority prioLevel) {
		short prioVal = 0;

		// == compares references, so only the shared constants themselves are matched, not equal
		// but separate instances.
		for (prioVal = 0; prioVal < OM_PRIORITY_ARRAY.length; prioVal++) {
			if (prioLevel == OM_PRIORITY_ARRAY[prioVal]) {
				return prioVal;
			}
		}

		LOG.error("Couldn´t find mapping of PrioLevel=" + prioLevel);
		// An unmatched level falls back to 12, the same code that null maps to, so the caller
		// cannot tell the two apart.
		return 12;
	}

	public static Priority getHigherPriority(Priority prioLevel1, Priority prioLevel2) {
		// Map corresponding prioLevel to a value representing priority

		short prio1 = -1;
		// Rank is the index in PRIORITY_LEVEL_ARRAY. For example, manual has rank 8 and JAUTPRIO
		// has rank 7, so manual is returned.
		for (short i = 0; i < PRIORITY_LEVEL_ARRAY.length; i++) {
			if (prioLevel1 == PRIORITY_LEVEL_ARRAY[i]) {
				prio1 = i;
				break;
			}
		}
		short prio2 = -1;
		for (short i = 0; i < PRIORITY_LEVEL_ARRAY.length; i++) {
			if (prioLevel2 == PRIORITY_LEVEL_ARRAY[i]) {
				prio2 = i;
				break;
			}
		}

		// An unmapped level keeps -1 and ranks below even null, so the other argument wins; it is
		// logged but not rejected.
		if (prio1 == -1) {
			LOG.error("Couldn´t find mapping of PrioLevel=" + prioLevel1);
		}
		if (prio2 == -1) {
			LOG.error("Couldn´t find mapping of PrioLevel=" + prioLevel2);
		}

		// Now find out which priority is higher (equal priorities not considered)
		if (prio1 > prio2) {
			return prioLevel1;
		}
		return prioLevel2;
	}

	public static Priority getPriority(short prioLevel) {
		// Code 12 returns null without logging; only codes outside 0 to 12 are logged.
		if (prioLevel >= 0 && prioLevel < OM_PRIORITY_ARRAY.length) {
			return OM_PRIORITY_ARRAY[prioLevel];
		}

		LOG.error("Couldn´t find mapping of Priority=" + prioLevel);
		return null;
	}

	/*
	 * OM AcceptedStatus values
	 */
	public static short getAcceptedStatusValue(AcceptedStatus acceptedStatus) {
		short acceptedStatusVal = 0;

		for (acceptedStatusVal = 0; acceptedStatusVal < ACCEPTEDSTATUS_ARRAY.length; acceptedStatusVal++) {
			if (acceptedStatus == ACCEPTEDSTATUS_ARRAY[acceptedStatusVal]) {
				return acceptedStatusVal;
			}
		}

		// notAccepted gets -1 without a log entry. Any other unmatched value, null included, is
		// logged and also gets -1.
		if (acceptedStatus == AcceptedStatus.notAccepted) {
			return -1;
		} else {
			LOG.error("Couldn´t find mapping of AcceptedStatus=" + acceptedStatus);
			return -1;
		}
	}

	public static AcceptedStatus getAcceptedStatusValue(short acceptedStatus) {
		if (acceptedStatus >= 0 && acceptedStatus < ACCEPTEDSTATUS_ARRAY.length) {
			return ACCEPTEDSTATUS_ARRAY[acceptedStatus];
		} else if (acceptedStatus == -1) {
			return AcceptedStatus.notAccepted;
		}

		LOG.error("Couldn´t find mapping of AcceptedStatusValue=" + acceptedStatus);
		return AcceptedStatus.notAccepted;
	}

	/*
	 * OM Fault values
	 */
	public static short getFaultValue(Fault fault) {
		short faultVal = 0;

		// No entry is null, so a null fault is logged and gets -1.
		for (faultVal = 0; faultVal < FAULT_ARRAY.length; faultVal++) {
			if (fault == FAULT_ARRAY[faultVal]) {
				return faultVal;
			}
		}

		LOG.error("Couldn´t find mapping of Fault=" + fault);
		return -1;
	}

	public static Fault getFaultValue(short fault) {
		if (fault >= 0 && fault < FAULT_ARRAY.length) {
			return FAULT_ARRAY[fault];
		}

		LOG.error("Couldn´t find mapping of FaultValue=" + fault);
		// The fallback is unknown, which is also what code 0 decodes to.
		return Fault.unknown;
	}

	/*
	 * Intersection On/Off state
	 */
	public static short getIntersectionOnOffStatusValue(IntersectionOnOff isOnOff) {
		short isOnOffVal = 0;

		for (isOnOffVal = 0; isOnOffVal < IS_ON_OFF_ARRAY.length; isOnOffVal++) {
			if (isOnOff == IS_ON_OFF_ARRAY[isOnOffVal]) {
				return isOnOffVal;
			}
		}

		LOG.error("Couldn´t find mapping of IntersectionOnOff=" + isOnOff);
		return -1;
	}

	public static SubintersectionOnOff getSubintersectionOnOffStatus(short subisOnOffVal) {
		// For example, 9 decodes to wait4Off, while 12 is logged and decodes to none.
		if (subisOnOffVal >= 0 && subisOnOffVal < SUBIS_ON_OFF_ARRAY.length) {
			return SUBIS_ON_OFF_ARRAY[subisOnOffVal];
		}

		LOG.error("Couldn´t find mapping of SubintersectionOnOffValue=" + subisOnOffVal);
		// none is also code 0, so a bad code and a real none look the same to the caller.
		return SubintersectionOnOff.none;
	}

	/*
	 * Subintersection On/Off state
	 */
	public static short getSubintersectionOnOffStatusValue(SubintersectionOnOff subisOnOffVal) {
		short onOffVal = 0;

		for (onOffVal = 0; onOffVal < SUBIS_ON_OFF_ARRAY.length; onOffVal++) {
			if (subisOnOffVal == SUBIS_ON_OFF_ARRAY[onOffVal]) {
				return onOffVal;
			}
		}

		LOG.error("Couldn´t find mapping of SubintersectionOnOff=" + subisOnOffVal);
		return -1;
	}

	public static IntersectionOnOff getIntersectionOnOffStatus(short isOnOffVal) {
		if (isOnOffVal >= 0 && isOnOffVal < IS_ON_OFF_ARRAY.length) {
			// Codes 7 to 11 are valid for subintersections but fall outside this array, so they
			// are logged and give none.
			return IS_ON_OFF_ARRAY[isOnOffVal];
		}

		LOG.error("Couldn´t find mapping of IntersectionOnOffValue=" + isOnOffVal);
		return IntersectionOnOff.none;
	}

	/*
	 * Mod On/Off state
	 */
	public static short getModOnOffStatusValue(ModOnOff modOnOff) {
		short modOnOffVal = 0;

		// Only codes 0 to 3 exist, with off at 3.
		for (modOnOffVal = 0; modOnOffVal < MOD_ON_OFF_ARRAY.length; modOnOffVal++) {
			if (modOnOff == MOD_ON_OFF_ARRAY[modOnOffVal]) {
				return modOnOffVal;
			}
		}

		LOG.error("Couldn´t find mapping of ModOnOff=" + modOnOff);
		return -1;
	}

	public static ModOnOff getModOnOffStatus(short modOnOffVal) {
		if (modOnOffVal >= 0 && modOnOffVal < MOD_ON_OFF_ARRAY.length) {
			return MOD_ON_OFF_ARRAY[modOnOffVal];
		}

		LOG.error("Couldn´t find mapping of ModOnOffValue=" + modOnOffVal);
		return ModOnOff.none;
	}

	/*
	 * ControlMode values
	 */
	public static short getControlModeValue(ControlMode cm) {
		short cmVal = 0;

		for (cmVal = 0; cmVal < CTRL_MODE_ARRAY.length; cmVal++) {
			if (cm == CTRL_MODE_ARRAY[cmVal]) {
				return cmVal;
			}
		}

		LOG.error("Couldn´t find mapping of ControlMode=" + cm);
		return -1;
	}

	public static ControlMode getControlMode(short cmVal) {
		if (cmVal >= 0 && cmVal < CTRL_MODE_ARRAY.length) {
			// For example, 6 decodes to central; a negative code or one above 6 is logged and
			// gives unknown, the same result as code 0.
			return CTRL_MODE_ARRAY[cmVal];
		}

		LOG.error("Couldn´t find mapping of ControlModeValue=" + cmVal);
		return ControlMode.unknown;
	}
}
