/*
 * Provides a fixed set of parameter identifiers as an Apache Axis type-safe enumeration. Each
 * constant wraps one XML NMToken and can be reached as a static field or looked up from its token
 * or text. Class initialization builds the token constants first, then the ParamId constants. Each
 * ParamId constructor registers its instance in a shared static map, and fromValue and fromString
 * read that map. Equality is identity, so the class relies on one instance per token, and
 * readResolve maps deserialized copies back onto it. The static serializer, deserializer and
 * type-description hooks let Axis bind the class to an XML type, writing a constant as its token
 * and parsing token text back through the same lookup.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

import java.io.ObjectStreamException;
import java.io.Serializable;

/**
 * The only constructor is protected, so only this class, its subclasses and code in the same
 * package can create instances. All other code must use the predefined constants or the lookup
 * methods.
 */
public class ParamId implements Serializable {
    /**
     * Token this instance stands for, set once in the constructor. It feeds getValue, toString,
     * hashCode and readResolve, so it must be non-null for those methods to work.
     */
    private org.apache.axis.types.NMToken _value_;
    /**
     * Registry from token to instance, shared by all instances and filled as a side effect of
     * construction. It is declared above every constant, so it exists before the first constructor
     * runs during static initialization. If it were declared below them, the constructors would
     * call put on a null map. Only fromValue reads it.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected ParamId(org.apache.axis.types.NMToken value) {
        _value_ = value;
        // Because registration happens inside the constructor, every instance ever built becomes
        // findable by lookup. A later instance built with an equal token replaces the earlier one
        // in the map. From then on fromValue returns the newer instance, and the older one stays
        // reachable only through its own field. The constant fields below each use a different
        // token, so none of them displaces another.
        _table_.put(_value_,this);
    }

    /**
     * Token constants, one per identifier, holding the exact text used on the wire. They are
     * declared, and therefore initialized, before the ParamId constants that wrap them. Moving a
     * ParamId field above its token would pass a null token to the constructor and register the
     * instance under a null key.
     */
    public static final org.apache.axis.types.NMToken _AMT = new org.apache.axis.types.NMToken("AMT");
    public static final org.apache.axis.types.NMToken _AbsenceTime = new org.apache.axis.types.NMToken("AbsenceTime");
    public static final org.apache.axis.types.NMToken _ArchiveType = new org.apache.axis.types.NMToken("ArchiveType");
    public static final org.apache.axis.types.NMToken _CDTypeId = new org.apache.axis.types.NMToken("CDTypeId");
    public static final org.apache.axis.types.NMToken _Cause = new org.apache.axis.types.NMToken("Cause");
    public static final org.apache.axis.types.NMToken _Channel = new org.apache.axis.types.NMToken("Channel");
    public static final org.apache.axis.types.NMToken _Checksum = new org.apache.axis.types.NMToken("Checksum");
    public static final org.apache.axis.types.NMToken _ClientAddress = new org.apache.axis.types.NMToken("ClientAddress");
    public static final org.apache.axis.types.NMToken _ColorCode = new org.apache.axis.types.NMToken("ColorCode");
    public static final org.apache.axis.types.NMToken _DETEKTOR = new org.apache.axis.types.NMToken("DETEKTOR");
    public static final org.apache.axis.types.NMToken _DetectorFaultReason = new org.apache.axis.types.NMToken("DetectorFaultReason");
    public static final org.apache.axis.types.NMToken _DetectorID = new org.apache.axis.types.NMToken("DetectorID");
    public static final org.apache.axis.types.NMToken _DetectorName = new org.apache.axis.types.NMToken("DetectorName");
    public static final org.apache.axis.types.NMToken _Difference = new org.apache.axis.types.NMToken("Difference");
    public static final org.apache.axis.types.NMToken _DoorType = new org.apache.axis.types.NMToken("DoorType");
    public static final org.apache.axis.types.NMToken _EnableTimeMatrixNo = new org.apache.axis.types.NMToken("EnableTimeMatrixNo");
    public static final org.apache.axis.types.NMToken _Errno = new org.apache.axis.types.NMToken("Errno");
    public static final org.apache.axis.types.NMToken _FallbackTimeSource = new org.apache.axis.types.NMToken("FallbackTimeSource");
    public static final org.apache.axis.types.NMToken _HERKUNFTSKENNUNG = new org.apache.axis.types.NMToken("HERKUNFTSKENNUNG");
    public static final org.apache.axis.types.NMToken _IGTMatrixNo = new org.apache.axis.types.NMToken("IGTMatrixNo");
    public static final org.apache.axis.types.NMToken _InputID = new org.apache.axis.types.NMToken("InputID");
    public static final org.apache.axis.types.NMToken _InOut = new org.apache.axis.types.NMToken("InOut");
    public static final org.apache.axis.types.NMToken _IntersectionOperatingMode = new org.apache.axis.types.NMToken("IntersectionOperatingMode");
    public static final org.apache.axis.types.NMToken _JAUTPLAN = new org.apache.axis.types.NMToken("JAUTPLAN");
    public static final org.apache.axis.types.NMToken _KLARTEXT = new org.apache.axis.types.NMToken("KLARTEXT");
    public static final org.apache.axis.types.NMToken _KNOTEN = new org.apache.axis.types.NMToken("KNOTEN");
    public static final org.apache.axis.types.NMToken _LicenseeID = new org.apache.axis.types.NMToken("LicenseeID");
    public static final org.apache.axis.types.NMToken _LogicalColorCode1 = new org.apache.axis.types.NMToken("LogicalColorCode1");
    public static final org.apache.axis.types.NMToken _LogicalColorCode2 = new org.apache.axis.types.NMToken("LogicalColorCode2");
    public static final org.apache.axis.types.NMToken _LogicalColorCodeActual = new org.apache.axis.types.NMToken("LogicalColorCodeActual");
    public static final org.apache.axis.types.NMToken _LogicalColorCodeTarget = new org.apache.axis.types.NMToken("LogicalColorCodeTarget");
    public static final org.apache.axis.types.NMToken _MEMBEROTYPE1 = new org.apache.axis.types.NMToken("MEMBEROTYPE1");
    public static final org.apache.axis.types.NMToken _MEMBEROTYPE2 = new org.apache.axis.types.NMToken("MEMBEROTYPE2");
    public static final org.apache.axis.types.NMToken _MEMBEROTYPE3 = new org.apache.axis.types.NMToken("MEMBEROTYPE3");
    public static final org.apache.axis.types.NMToken _MESSSTELLE = new org.apache.axis.types.NMToken("MESSSTELLE");
    public static final org.apache.axis.types.NMToken _ModuleNo = new org.apache.axis.types.NMToken("ModuleNo");
    public static final org.apache.axis.types.NMToken _Msgno = new org.apache.axis.types.NMToken("Msgno");
    public static final org.apache.axis.types.NMToken _OCITDEGREE = new org.apache.axis.types.NMToken("OCITDEGREE");
    public static final org.apache.axis.types.NMToken _OffsetTimeMatrixBeginNo = new org.apache.axis.types.NMToken("OffsetTimeMatrixBeginNo");
    public static final org.apache.axis.types.NMToken _OffsetTimeMatrixEndNo = new org.apache.axis.types.NMToken("OffsetTimeMatrixEndNo");
    public static final org.apache.axis.types.NMToken _OffsetTimeMatrixNo = new org.apache.axis.types.NMToken("OffsetTimeMatrixNo");
    public static final org.apache.axis.types.NMToken _Parameter1 = new org.apache.axis.types.NMToken("Parameter1");
    public static final org.apache.axis.types.NMToken _Parameter2 = new org.apache.axis.types.NMToken("Parameter2");
    public static final org.apache.axis.types.NMToken _Parameter3 = new org.apache.axis.types.NMToken("Parameter3");
    public static final org.apache.axis.types.NMToken _Parameter4 = new org.apache.axis.types.NMToken("Parameter4");
    /**
     * These upper-case tokens differ from the mixed-case Parameter1 to Parameter4 above, because
     * token text is compared case-sensitively. The text "PARAMETER1" and the text "Parameter1"
     * therefore resolve to two different constants.
     */
    public static final org.apache.axis.types.NMToken _PARAMETER1 = new org.apache.axis.types.NMToken("PARAMETER1");
    public static final org.apache.axis.types.NMToken _PARAMETER2 = new org.apache.axis.types.NMToken("PARAMETER2");
    public static final org.apache.axis.types.NMToken _PARAMETER3 = new org.apache.axis.types.NMToken("PARAMETER3");
    public static final org.apache.axis.types.NMToken _PARAMETER4 = new org.apache.axis.types.NMToken("PARAMETER4");
    public static final org.apache.axis.types.NMToken _PARAMETER5 = new org.apache.axis.types.NMToken("PARAMETER5");
    public static final org.apache.axis.types.NMToken _PARAMETER6 = new org.apache.axis.types.NMToken("PARAMETER6");
    public static final org.apache.axis.types.NMToken _PARAMETER7 = new org.apache.axis.types.NMToken("PARAMETER7");
    public static final org.apache.axis.types.NMToken _PARAMETER8 = new org.apache.axis.types.NMToken("PARAMETER8");
    public static final org.apache.axis.types.NMToken _PARAMETER9 = new org.apache.axis.types.NMToken("PARAMETER9");
    public static final org.apache.axis.types.NMToken _PARAMETER10 = new org.apache.axis.types.NMToken("PARAMETER10");
    public static final org.apache.axis.types.NMToken _PARAMETER11 = new org.apache.axis.types.NMToken("PARAMETER11");
    public static final org.apache.axis.types.NMToken _PARAMETER12 = new org.apache.axis.types.NMToken("PARAMETER12");
    public static final org.apache.axis.types.NMToken _PARAMETER13 = new org.apache.axis.types.NMToken("PARAMETER13");
    public static final org.apache.axis.types.NMToken _PARAMETER14 = new org.apache.axis.types.NMToken("PARAMETER14");
    public static final org.apache.axis.types.NMToken _PARAMETER15 = new org.apache.axis.types.NMToken("PARAMETER15");
    public static final org.apache.axis.types.NMToken _PARAMETER16 = new org.apache.axis.types.NMToken("PARAMETER16");
    public static final org.apache.axis.types.NMToken _PARAMETER17 = new org.apache.axis.types.NMToken("PARAMETER17");
    public static final org.apache.axis.types.NMToken _PARAMETER18 = new org.apache.axis.types.NMToken("PARAMETER18");
    public static final org.apache.axis.types.NMToken _PARAMETER19 = new org.apache.axis.types.NMToken("PARAMETER19");
    public static final org.apache.axis.types.NMToken _PARAMETER20 = new org.apache.axis.types.NMToken("PARAMETER20");
    public static final org.apache.axis.types.NMToken _PARAMETER21 = new org.apache.axis.types.NMToken("PARAMETER21");
    public static final org.apache.axis.types.NMToken _PARAMETER22 = new org.apache.axis.types.NMToken("PARAMETER22");
    public static final org.apache.axis.types.NMToken _PARAMETER23 = new org.apache.axis.types.NMToken("PARAMETER23");
    public static final org.apache.axis.types.NMToken _PARAMETER24 = new org.apache.axis.types.NMToken("PARAMETER24");
    public static final org.apache.axis.types.NMToken _PARAMETER25 = new org.apache.axis.types.NMToken("PARAMETER25");
    public static final org.apache.axis.types.NMToken _PARAMETER26 = new org.apache.axis.types.NMToken("PARAMETER26");
    public static final org.apache.axis.types.NMToken _PARAMETER27 = new org.apache.axis.types.NMToken("PARAMETER27");
    public static final org.apache.axis.types.NMToken _PARAMETER28 = new org.apache.axis.types.NMToken("PARAMETER28");
    public static final org.apache.axis.types.NMToken _PARAMETER29 = new org.apache.axis.types.NMToken("PARAMETER29");
    public static final org.apache.axis.types.NMToken _PARAMETER30 = new org.apache.axis.types.NMToken("PARAMETER30");
    public static final org.apache.axis.types.NMToken _PARAMETER31 = new org.apache.axis.types.NMToken("PARAMETER31");
    public static final org.apache.axis.types.NMToken _PATH1 = new org.apache.axis.types.NMToken("PATH1");
    public static final org.apache.axis.types.NMToken _PATH2 = new org.apache.axis.types.NMToken("PATH2");
    public static final org.apache.axis.types.NMToken _PATH3 = new org.apache.axis.types.NMToken("PATH3");
    public static final org.apache.axis.types.NMToken _PowerOffReason = new org.apache.axis.types.NMToken("PowerOffReason");
    public static final org.apache.axis.types.NMToken _PrimaryTimeSource = new org.apache.axis.types.NMToken("PrimaryTimeSource");
    public static final org.apache.axis.types.NMToken _Protocol = new org.apache.axis.types.NMToken("Protocol");
    public static final org.apache.axis.types.NMToken _RemainingDurationActualColor = new org.apache.axis.types.NMToken("RemainingDurationActualColor");
    public static final org.apache.axis.types.NMToken _RestartMode = new org.apache.axis.types.NMToken("RestartMode");
    public static final org.apache.axis.types.NMToken _Role = new org.apache.axis.types.NMToken("Role");
    public static final org.apache.axis.types.NMToken _SGClearanceName = new org.apache.axis.types.NMToken("SGClearanceName");
    public static final org.apache.axis.types.NMToken _SGClearanceNo = new org.apache.axis.types.NMToken("SGClearanceNo");
    public static final org.apache.axis.types.NMToken _SGDependName = new org.apache.axis.types.NMToken("SGDependName");
    public static final org.apache.axis.types.NMToken _SGDependNo = new org.apache.axis.types.NMToken("SGDependNo");
    public static final org.apache.axis.types.NMToken _SGEntryName = new org.apache.axis.types.NMToken("SGEntryName");
    public static final org.apache.axis.types.NMToken _SGEntryNo = new org.apache.axis.types.NMToken("SGEntryNo");
    public static final org.apache.axis.types.NMToken _SGLeadName = new org.apache.axis.types.NMToken("SGLeadName");
    public static final org.apache.axis.types.NMToken _SGLeadNo = new org.apache.axis.types.NMToken("SGLeadNo");
    public static final org.apache.axis.types.NMToken _SIGNALGRUPPE = new org.apache.axis.types.NMToken("SIGNALGRUPPE");
    public static final org.apache.axis.types.NMToken _SIGNALPROGRAMM = new org.apache.axis.types.NMToken("SIGNALPROGRAMM");
    public static final org.apache.axis.types.NMToken _STRINGPAR = new org.apache.axis.types.NMToken("STRINGPAR");
    public static final org.apache.axis.types.NMToken _SecondaryTimeSource = new org.apache.axis.types.NMToken("SecondaryTimeSource");
    public static final org.apache.axis.types.NMToken _SignalGroupApproachName = new org.apache.axis.types.NMToken("SignalGroupApproachName");
    public static final org.apache.axis.types.NMToken _SignalGroupApproachNo = new org.apache.axis.types.NMToken("SignalGroupApproachNo");
    public static final org.apache.axis.types.NMToken _SignalGroupClearName = new org.apache.axis.types.NMToken("SignalGroupClearName");
    public static final org.apache.axis.types.NMToken _SignalGroupClearNo = new org.apache.axis.types.NMToken("SignalGroupClearNo");
    public static final org.apache.axis.types.NMToken _SignalGroupName = new org.apache.axis.types.NMToken("SignalGroupName");
    public static final org.apache.axis.types.NMToken _SignalGroupName1 = new org.apache.axis.types.NMToken("SignalGroupName1");
    public static final org.apache.axis.types.NMToken _SignalGroupName2 = new org.apache.axis.types.NMToken("SignalGroupName2");
    public static final org.apache.axis.types.NMToken _SignalGroupNo = new org.apache.axis.types.NMToken("SignalGroupNo");
    public static final org.apache.axis.types.NMToken _SignalGroupNo1 = new org.apache.axis.types.NMToken("SignalGroupNo1");
    public static final org.apache.axis.types.NMToken _SignalGroupNo2 = new org.apache.axis.types.NMToken("SignalGroupNo2");
    public static final org.apache.axis.types.NMToken _SignalHeadNo = new org.apache.axis.types.NMToken("SignalHeadNo");
    public static final org.apache.axis.types.NMToken _SignalPlanNo = new org.apache.axis.types.NMToken("SignalPlanNo");
    public static final org.apache.axis.types.NMToken _Subintersection = new org.apache.axis.types.NMToken("Subintersection");
    public static final org.apache.axis.types.NMToken _Text = new org.apache.axis.types.NMToken("Text");
    public static final org.apache.axis.types.NMToken _TIMESTAMP_UTC1 = new org.apache.axis.types.NMToken("TIMESTAMP_UTC1");
    public static final org.apache.axis.types.NMToken _TIMESTAMP_UTC2 = new org.apache.axis.types.NMToken("TIMESTAMP_UTC2");
    public static final org.apache.axis.types.NMToken _TIMESTAMP_UTC3 = new org.apache.axis.types.NMToken("TIMESTAMP_UTC3");
    public static final org.apache.axis.types.NMToken _TIMESTAMP_UTC4 = new org.apache.axis.types.NMToken("TIMESTAMP_UTC4");
    public static final org.apache.axis.types.NMToken _Tx = new org.apache.axis.types.NMToken("Tx");
    public static final org.apache.axis.types.NMToken _Unit = new org.apache.axis.types.NMToken("Unit");
    public static final org.apache.axis.types.NMToken _UsedTimeSource = new org.apache.axis.types.NMToken("UsedTimeSource");
    public static final org.apache.axis.types.NMToken _UserName = new org.apache.axis.types.NMToken("UserName");
    public static final org.apache.axis.types.NMToken _VSRTEXT = new org.apache.axis.types.NMToken("VSRTEXT");
    public static final org.apache.axis.types.NMToken _VersionID = new org.apache.axis.types.NMToken("VersionID");
    public static final org.apache.axis.types.NMToken _DAMPINGCOUNT = new org.apache.axis.types.NMToken("DAMPINGCOUNT");
    public static final org.apache.axis.types.NMToken _DAMPINGTIMEINTERVALL = new org.apache.axis.types.NMToken("DAMPINGTIMEINTERVALL");
    /**
     * The enumeration constants, each built from the token field of the same name. Building them
     * here during static initialization is what fills the lookup map. Adding an identifier needs
     * both a token field above and a constant here, because a token that no instance was built
     * from is not found by fromValue or fromString.
     */
    public static final ParamId AMT = new ParamId(_AMT);
    public static final ParamId AbsenceTime = new ParamId(_AbsenceTime);
    public static final ParamId ArchiveType = new ParamId(_ArchiveType);
    public static final ParamId CDTypeId = new ParamId(_CDTypeId);
    public static final ParamId Cause = new ParamId(_Cause);
    public static final ParamId Channel = new ParamId(_Channel);
    public static final ParamId Checksum = new ParamId(_Checksum);
    public static final ParamId ClientAddress = new ParamId(_ClientAddress);
    public static final ParamId ColorCode = new ParamId(_ColorCode);
    public static final ParamId DETEKTOR = new ParamId(_DETEKTOR);
    public static final ParamId DetectorFaultReason = new ParamId(_DetectorFaultReason);
    public static final ParamId DetectorID = new ParamId(_DetectorID);
    public static final ParamId DetectorName = new ParamId(_DetectorName);
    public static final ParamId Difference = new ParamId(_Difference);
    public static final ParamId DoorType = new ParamId(_DoorType);
    public static final ParamId EnableTimeMatrixNo = new ParamId(_EnableTimeMatrixNo);
    public static final ParamId Errno = new ParamId(_Errno);
    public static final ParamId FallbackTimeSource = new ParamId(_FallbackTimeSource);
    public static final ParamId HERKUNFTSKENNUNG = new ParamId(_HERKUNFTSKENNUNG);
    public static final ParamId IGTMatrixNo = new ParamId(_IGTMatrixNo);
    public static final ParamId InputID = new ParamId(_InputID);
    public static final ParamId InOut = new ParamId(_InOut);
    public static final ParamId IntersectionOperatingMode = new ParamId(_IntersectionOperatingMode);
    public static final ParamId JAUTPLAN = new ParamId(_JAUTPLAN);
    public static final ParamId KLARTEXT = new ParamId(_KLARTEXT);
    public static final ParamId KNOTEN = new ParamId(_KNOTEN);
    public static final ParamId LicenseeID = new ParamId(_LicenseeID);
    public static final ParamId LogicalColorCode1 = new ParamId(_LogicalColorCode1);
    public static final ParamId LogicalColorCode2 = new ParamId(_LogicalColorCode2);
    public static final ParamId LogicalColorCodeActual = new ParamId(_LogicalColorCodeActual);
    public static final ParamId LogicalColorCodeTarget = new ParamId(_LogicalColorCodeTarget);
    public static final ParamId MEMBEROTYPE1 = new ParamId(_MEMBEROTYPE1);
    public static final ParamId MEMBEROTYPE2 = new ParamId(_MEMBEROTYPE2);
    public static final ParamId MEMBEROTYPE3 = new ParamId(_MEMBEROTYPE3);
    public static final ParamId MESSSTELLE = new ParamId(_MESSSTELLE);
    public static final ParamId ModuleNo = new ParamId(_ModuleNo);
    public static final ParamId Msgno = new ParamId(_Msgno);
    public static final ParamId OCITDEGREE = new ParamId(_OCITDEGREE);
    public static final ParamId OffsetTimeMatrixBeginNo = new ParamId(_OffsetTimeMatrixBeginNo);
    public static final ParamId OffsetTimeMatrixEndNo = new ParamId(_OffsetTimeMatrixEndNo);
    public static final ParamId OffsetTimeMatrixNo = new ParamId(_OffsetTimeMatrixNo);
    public static final ParamId Parameter1 = new ParamId(_Parameter1);
    public static final ParamId Parameter2 = new ParamId(_Parameter2);
    public static final ParamId Parameter3 = new ParamId(_Parameter3);
    public static final ParamId Parameter4 = new ParamId(_Parameter4);
    /**
     * PARAMETER1 through PARAMETER31 form a numbered run with one token and one constant per
     * number. There is no lookup by index, so code that picks one by number has to build the name
     * and look it up. For example, fromString("PARAMETER" + 7) returns PARAMETER7, while
     * fromString("PARAMETER" + 32) throws because no such constant is registered.
     */
    public static final ParamId PARAMETER1 = new ParamId(_PARAMETER1);
    public static final ParamId PARAMETER2 = new ParamId(_PARAMETER2);
    public static final ParamId PARAMETER3 = new ParamId(_PARAMETER3);
    public static final ParamId PARAMETER4 = new ParamId(_PARAMETER4);
    public static final ParamId PARAMETER5 = new ParamId(_PARAMETER5);
    public static final ParamId PARAMETER6 = new ParamId(_PARAMETER6);
    public static final ParamId PARAMETER7 = new ParamId(_PARAMETER7);
    public static final ParamId PARAMETER8 = new ParamId(_PARAMETER8);
    public static final ParamId PARAMETER9 = new ParamId(_PARAMETER9);
    public static final ParamId PARAMETER10 = new ParamId(_PARAMETER10);
    public static final ParamId PARAMETER11 = new ParamId(_PARAMETER11);
    public static final ParamId PARAMETER12 = new ParamId(_PARAMETER12);
    public static final ParamId PARAMETER13 = new ParamId(_PARAMETER13);
    public static final ParamId PARAMETER14 = new ParamId(_PARAMETER14);
    public static final ParamId PARAMETER15 = new ParamId(_PARAMETER15);
    public static final ParamId PARAMETER16 = new ParamId(_PARAMETER16);
    public static final ParamId PARAMETER17 = new ParamId(_PARAMETER17);
    public static final ParamId PARAMETER18 = new ParamId(_PARAMETER18);
    public static final ParamId PARAMETER19 = new ParamId(_PARAMETER19);
    public static final ParamId PARAMETER20 = new ParamId(_PARAMETER20);
    public static final ParamId PARAMETER21 = new ParamId(_PARAMETER21);
    public static final ParamId PARAMETER22 = new ParamId(_PARAMETER22);
    public static final ParamId PARAMETER23 = new ParamId(_PARAMETER23);
    public static final ParamId PARAMETER24 = new ParamId(_PARAMETER24);
    public static final ParamId PARAMETER25 = new ParamId(_PARAMETER25);
    public static final ParamId PARAMETER26 = new ParamId(_PARAMETER26);
    public static final ParamId PARAMETER27 = new ParamId(_PARAMETER27);
    public static final ParamId PARAMETER28 = new ParamId(_PARAMETER28);
    public static final ParamId PARAMETER29 = new ParamId(_PARAMETER29);
    public static final ParamId PARAMETER30 = new ParamId(_PARAMETER30);
    public static final ParamId PARAMETER31 = new ParamId(_PARAMETER31);
    public static final ParamId PATH1 = new ParamId(_PATH1);
    public static final ParamId PATH2 = new ParamId(_PATH2);
    public static final ParamId PATH3 = new ParamId(_PATH3);
    public static final ParamId PowerOffReason = new ParamId(_PowerOffReason);
    public static final ParamId PrimaryTimeSource = new ParamId(_PrimaryTimeSource);
    public static final ParamId Protocol = new ParamId(_Protocol);
    public static final ParamId RemainingDurationActualColor = new ParamId(_RemainingDurationActualColor);
    public static final ParamId RestartMode = new ParamId(_RestartMode);
    public static final ParamId Role = new ParamId(_Role);
    public static final ParamId SGClearanceName = new ParamId(_SGClearanceName);
    public static final ParamId SGClearanceNo = new ParamId(_SGClearanceNo);
    public static final ParamId SGDependName = new ParamId(_SGDependName);
    public static final ParamId SGDependNo = new ParamId(_SGDependNo);
    public static final ParamId SGEntryName = new ParamId(_SGEntryName);
    public static final ParamId SGEntryNo = new ParamId(_SGEntryNo);
    public static final ParamId SGLeadName = new ParamId(_SGLeadName);
    public static final ParamId SGLeadNo = new ParamId(_SGLeadNo);
    public static final ParamId SIGNALGRUPPE = new ParamId(_SIGNALGRUPPE);
    public static final ParamId SIGNALPROGRAMM = new ParamId(_SIGNALPROGRAMM);
    public static final ParamId STRINGPAR = new ParamId(_STRINGPAR);
    public static final ParamId SecondaryTimeSource = new ParamId(_SecondaryTimeSource);
    public static final ParamId SignalGroupApproachName = new ParamId(_SignalGroupApproachName);
    public static final ParamId SignalGroupApproachNo = new ParamId(_SignalGroupApproachNo);
    public static final ParamId SignalGroupClearName = new ParamId(_SignalGroupClearName);
    public static final ParamId SignalGroupClearNo = new ParamId(_SignalGroupClearNo);
    public static final ParamId SignalGroupName = new ParamId(_SignalGroupName);
    public static final ParamId SignalGroupName1 = new ParamId(_SignalGroupName1);
    public static final ParamId SignalGroupName2 = new ParamId(_SignalGroupName2);
    public static final ParamId SignalGroupNo = new ParamId(_SignalGroupNo);
    public static final ParamId SignalGroupNo1 = new ParamId(_SignalGroupNo1);
    public static final ParamId SignalGroupNo2 = new ParamId(_SignalGroupNo2);
    public static final ParamId SignalHeadNo = new ParamId(_SignalHeadNo);
    public static final ParamId SignalPlanNo = new ParamId(_SignalPlanNo);
    public static final ParamId Subintersection = new ParamId(_Subintersection);
    public static final ParamId Text = new ParamId(_Text);
    public static final ParamId TIMESTAMP_UTC1 = new ParamId(_TIMESTAMP_UTC1);
    public static final ParamId TIMESTAMP_UTC2 = new ParamId(_TIMESTAMP_UTC2);
    public static final ParamId TIMESTAMP_UTC3 = new ParamId(_TIMESTAMP_UTC3);
    public static final ParamId TIMESTAMP_UTC4 = new ParamId(_TIMESTAMP_UTC4);
    public static final ParamId Tx = new ParamId(_Tx);
    public static final ParamId Unit = new ParamId(_Unit);
    public static final ParamId UsedTimeSource = new ParamId(_UsedTimeSource);
    public static final ParamId UserName = new ParamId(_UserName);
    public static final ParamId VSRTEXT = new ParamId(_VSRTEXT);
    public static final ParamId VersionID = new ParamId(_VersionID);
    public static final ParamId DAMPINGCOUNT = new ParamId(_DAMPINGCOUNT);
    public static final ParamId DAMPINGTIMEINTERVALL = new ParamId(_DAMPINGTIMEINTERVALL);

    /**
     * Returns the token field itself, the same object the constant was built from. This is the
     * accessor the Axis enum serializer reads when it writes a constant out as XML text.
     */
    public org.apache.axis.types.NMToken getValue() { return _value_;}
    /**
     * Looks the given token up in the shared registry and returns the instance registered under
     * it. Callers usually pass a freshly built token rather than the constant's own object, so a
     * match depends on NMToken comparing and hashing by its text.
     */
    public static ParamId fromValue(org.apache.axis.types.NMToken value)
          throws IllegalArgumentException {
        ParamId enumeration = (ParamId)
            _table_.get(value);
        // A token with no registered instance is rejected with an IllegalArgumentException that
        // carries no message, so the exception does not show which value failed. For example, a
        // token with text "SignalGroupNo" returns SignalGroupNo, while a token with text
        // "signalgroupno" throws because the case differs.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    /**
     * Parses plain text by wrapping it in a new NMToken and passing that to fromValue. Axis's enum
     * deserializer calls this method by name to turn element text back into a constant.
     */
    public static ParamId fromString(String value)
          throws IllegalArgumentException {
        try {
            // Either step can fail. Building the token can reject text that is not a legal name
            // token, such as text containing a space. The lookup then rejects legal text that
            // names no registered constant.
            return fromValue(new org.apache.axis.types.NMToken(value));
        } catch (Exception e) {
            // Any failure, whatever its type, is replaced by a new IllegalArgumentException with
            // no message and no cause. Callers therefore see the same exception for malformed text
            // and for unknown text and cannot tell the two apart.
            throw new IllegalArgumentException();
        }
    }
    /**
     * Identity comparison is enough while each token has a single registered instance and
     * readResolve folds deserialized copies back onto it. Two distinct instances with equal
     * tokens, which only further construction through the protected constructor could produce,
     * would compare unequal.
     */
    public boolean equals(Object obj) {return (obj == this);}
    /**
     * Hashes the token text, which stays consistent with identity equality because equal objects
     * are the same object and so have the same text. Parameter1 and PARAMETER1 get different hash
     * codes, since String hashing is case-sensitive.
     */
    public int hashCode() { return toString().hashCode();}
    /**
     * Returns the token's text, for example "SignalPlanNo" for SignalPlanNo. That output passed to
     * fromString returns the same constant, so toString and fromString round-trip.
     */
    public String toString() { return _value_.toString();}
    /**
     * Called by Java serialization after an instance has been read. It swaps the freshly read
     * object for the registered instance with the same token, which keeps identity-based equals
     * working after a serialize and deserialize round trip. If the reading side has no instance
     * for that token, the IllegalArgumentException from fromValue escapes from deserialization
     * instead of an ObjectStreamException.
     */
    public Object readResolve() throws ObjectStreamException { return fromValue(_value_);}
    /**
     * Factory that Axis calls to get a serializer for this type. The mechType argument is ignored,
     * and each call returns a new EnumSerializer bound to the given Java class and XML type.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    /**
     * Counterpart factory for reading. It also ignores mechType and builds a new EnumDeserializer
     * on every call, and that deserializer converts element text into a constant through
     * fromString.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
    }
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(ParamId.class);

    static {
        // Binds the class to the XML type named ParamId in the service's namespace. This static
        // block comes after the typeDesc field in the source, so the descriptor already exists
        // when setXmlType is called on it.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/utcsubsystem", "ParamId"));
    }
    /**
     * Returns the single descriptor created during class initialization, the same object on every
     * call. Axis uses it to map this class to its XML schema type.
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
	/** Field for serialVersionUID */
	private static final long serialVersionUID = 4009L;


}
