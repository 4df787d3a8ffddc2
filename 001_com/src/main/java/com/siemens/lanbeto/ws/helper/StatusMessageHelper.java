/*
 * Holds a catalogue of status-message texts keyed by numbers and builds StatusMessage objects from
 * it. Many entries are a public static String plus an int whose name ends in _NUMBER or _NUMMER.
 * The String is named either exactly like the int's base name or like the base name plus _TEXT.
 * Other entries are prebuilt SM objects that carry text and number together:
 * SM.createStatusMessage copies one into a new message and can attach parameters collected in a
 * StatusMessageParList. The static createStatusMessage(int) finds the text for a bare number by
 * scanning this class's own int fields through reflection, so a number that exists only as an SM
 * comes back as "? n".
 */
package com.siemens.lanbeto.ws.helper;

import com.siemens.lanbeto.ws.utcsubsystem.StatusMessage;
import com.siemens.lanbeto.ws.utcsubsystem.StatusMessagePar;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @brief Verwalten der intern bekannten StatusMessage und Erzeugen von StatusMessage-Instanzen.
 */
public class StatusMessageHelper
{
    /**
     * Text/number pair for one status message whose fields are final, String and Integer. The
     * static SM constants below are shared across all callers, so each message is built as a fresh
     * StatusMessage instead of exposing state held by the SM.
     */
    public static class SM
    {
        public final String TEXT;
        /**
         * Boxed once in the constructor and passed unchanged to setTextNr, the same way
         * createStatusMessage(int) passes its number as an Integer.
         */
        public final Integer NUMBER;

        /**
         * No checks are made: the number is not compared with the int constants, so an SM may
         * reuse a number from a String/int pair. OPERATING_MODE_SIELOK does this with
         * SIEL_O_K_NUMBER, both 1001.
         */
        public SM( String text, int number)
        {
            this.NUMBER = new Integer( number);
            this.TEXT = text;
        }

        /**
         * @brief Erzeugt ein einzelnes StatusmessageArray
         */
        public StatusMessage createStatusMessage()
        {
            // A new StatusMessage on every call, so a caller may change the result without
            // touching this SM; no parameters are set here.
            StatusMessage statusMessage=new StatusMessage();
            statusMessage.setTextNr( this.NUMBER);
            statusMessage.setText( TEXT);
            return statusMessage;
        }
        /**
         * @brief Erzeugt ein StatusmessageArray, füllt dieses mit den enthaltenen parametern.
         */
        public StatusMessage createStatusMessage(StatusMessageParList pl)
        {
            // Builds the plain message first, then attaches the parameters in the order they were
            // added to pl. pl must not be null, since pl.toArray() is called on it, and an empty
            // list passes a zero-length parameter array.
            StatusMessage msg = createStatusMessage();
            msg.setPar( pl.toArray());
            return msg;
        }

    }

    /**
     * Collects StatusMessagePar entries for SM.createStatusMessage(StatusMessageParList). Each
     * addPar appends one entry, and toArray takes a snapshot of the entries added so far.
     */
    public static class StatusMessageParList
    {
        /**
         * Raw list; addPar puts in only StatusMessagePar objects, and the cast in toArray depends
         * on no other type being added here, including by subclasses, which can reach this
         * protected field.
         */
        protected List m_l = new ArrayList();
        /**
         * Appends without any check: duplicate or out-of-order parIndex values are kept as given,
         * and val goes to setStringPar as passed. For example, addPar(2,"a") then addPar(1,"b")
         * yields an array whose first entry has index 2.
         */
        public void addPar( int parIndex, String val)
        {
            StatusMessagePar p = new StatusMessagePar();
            p.setParIndex( parIndex);
            p.setStringPar( val);
            m_l.add( p);
        }
        public StatusMessagePar [] toArray()
        {
            // The array handed in is sized to the list, so ArrayList fills and returns that new
            // array. Each call therefore gives a separate array, entries added afterwards appear
            // only in later calls, and an empty list gives a zero-length array.
            return (StatusMessagePar[])m_l.toArray( new StatusMessagePar[ m_l.size()]);
        }
    }
    /**
     * Used only by createStatusMessage(int) to report a failure during the reflective lookup.
     */
    private static Log log = LogFactory.getLog(StatusMessageHelper.class.getName());


    /* 1-49 */
    public final static String OPERATING_MODE_INTERSECTION_ON_TEXT = "KnotenEin";
    /**
     * Pairs like this one are what createStatusMessage(int) resolves. For 1 it finds
     * OPERATING_MODE_INTERSECTION_ON_NUMMER, strips _NUMMER and finds no bare
     * OPERATING_MODE_INTERSECTION_ON field. It therefore falls back to
     * OPERATING_MODE_INTERSECTION_ON_TEXT, giving "KnotenEin".
     */
    public final static int OPERATING_MODE_INTERSECTION_ON_NUMMER = 1;
    public final static String OPERATING_MODE_INTERSECTION_OFF_TEXT = "KnotenAus";
    public final static int OPERATING_MODE_INTERSECTION_OFF_NUMMER = 2;
    /**
     * SM constants are not seen by the reflective lookup, because it inspects only int fields.
     * createStatusMessage(3) therefore returns "? 3", and a message with this text has to come
     * from FAULT_STATUS_ANTWORT_FEHLERHAFT.createStatusMessage().
     */
    public final static SM FAULT_STATUS_ANTWORT_FEHLERHAFT = new SM("AntwortFehlerhaft",3);
    public final static String FAULT_STATUS_ADERNBRUCH_TEXT = "Adernbruch";
    public final static int FAULT_STATUS_ADERNBRUCH_NUMMER = 4;
    public final static SM FAULT_STATUS_UEBERTRAGUNGSFEHLER = new SM("Uebertragungsfehler",5);
    public final static String FAULT_STATUS_PROZESSOR_STOERUNG_TEXT = "ProzessorStoerung";
    public final static int FAULT_STATUS_PROZESSOR_STOERUNG_NUMMER = 6;
    public final static String FAULT_STATUS_GERAET_GESTOERT_TEXT = "GeraetGestoert";
    public final static int FAULT_STATUS_GERAET_GESTOERT_NUMMER = 7;
    public final static String FAULT_STATUS_NETZ_AUSFALL_TEXT = "Netzausfall";
    public final static int FAULT_STATUS_NETZ_AUSFALL_NUMMER = 8;
    public final static String OPERATING_MODE_AUSTASTE_TEXT = "AusTaste";
    public final static int OPERATING_MODE_AUSTASTE_NUMMER = 9;
    public final static String FAULT_STATUS_SIGNAL_SICHERUNG_TEXT = "Signalsicherung";
    public final static int FAULT_STATUS_SIGNAL_SICHERUNG_NUMMER = 10;
    public final static String FAULT_STATUS_ROTLAMPE_GESTOERT_TEXT = "RotlampeGestoert";
    public final static int FAULT_STATUS_ROTLAMPE_GESTOERT_NUMMER = 11;
    public final static String FAULT_STATUS_MINDESTGRUEN_TEXT = "Mindestgruen";
    public final static int FAULT_STATUS_MINDESTGRUEN_NUMMER = 12;
    public final static String FAULT_STATUS_ZWISCHENZEIT_TEXT = "Zwischenzeit";
    public final static int FAULT_STATUS_ZWISCHENZEIT_NUMMER = 13;
    public final static String FAULT_STATUS_RM_GESTOERT_TEXT = "RMGestoert";
    public final static int FAULT_STATUS_RM_GESTOERT_NUMMER = 14;
    /**
     * 15 to 17 are SM objects only, so createStatusMessage(15) yields "? 15"; build these messages
     * from the SM objects themselves.
     */
    public final static SM OPERATING_MODE_HANDSCHALTUNG = new SM("Handschaltung",15);
    public final static SM OPERATING_MODE_FEUERWEHRANFORDERUNG = new SM("Feuerwehranforderung",16);
    public final static SM OPERATING_MODE_SCHALTER_LOKAL = new SM( "Schalter lokal",17);
    public final static String OPERATING_MODE_INTERSECTION_BLOCKED_TEXT = "Blockierung";
    public final static int OPERATING_MODE_INTERSECTION_BLOCKED_NUMMER = 18;
    /**
     * No constant carries 19 to 21 or 23 to 28, so createStatusMessage(int) answers those with the
     * "? n" placeholder text.
     */
    public final static SM FAULT_STATUS_TEXTSTOERUNG = new SM("Textstoerung",22);
    public final static String OPERATING_MODE_ORTSPROGRAMM_TEXT = "Ortsprogramm";
    public final static int OPERATING_MODE_ORTSPROGRAMM_NUMMER = 29;
    public final static String MR_SERVER_NICHT_ERREICHBAR = "MR-Server nicht erreichbar";
    /**
     * This pair has neither a _TEXT field nor a _NUMMER suffix. The lookup strips _NUMBER and
     * finds the bare String MR_SERVER_NICHT_ERREICHBAR, which becomes the text for 39. Numbers 30
     * to 38 have no constant and give "? n".
     */
    public final static int MR_SERVER_NICHT_ERREICHBAR_NUMBER = 39;
    public final static String INTERSECTION_NOT_CONNECTED = "Kommunikation zum Subsystem gestoert.";
    /**
     * Shares its text with SUBSYSTEM_NOT_CONNECTED (501); only the numbers tell the two apart.
     */
    public final static int INTERSECTION_NOT_CONNECTED_NUMBER = 40;
    public final static String FAULT_STATUS_AUS_ODER_FALSCH_TEXT = "aus oder falsch";
    public final static int FAULT_STATUS_AUS_ODER_FALSCH_NUMMER = 41;
    public final static String FAULT_STATUS_NACHTABSENKUNG_DEFEKT_TEXT = "Nachtabsenkung defekt";
    public final static int FAULT_STATUS_NACHTABSENKUNG_DEFEKT_NUMMER = 42;
    public final static String FAULT_STATUS_NACHTABSENKUNG_EIN_TEXT = "Nachtabsenkung ein (=nachts Gutzustand)";
    public final static int FAULT_STATUS_NACHTABSENKUNG_EIN_NUMMER = 43;
    public final static String FAULT_STATUS_NACHTABSENKUNG_NICHT_DEFEKT_TEXT = "Nachtabsenkung nicht defekt";
    public final static int FAULT_STATUS_NACHTABSENKUNG_NICHT_DEFEKT_NUMMER = 44;
    public final static String FAULT_STATUS_HAUPTLAMPE_DEFEKT_TEXT = "Hauptlampe defekt";
    public final static int FAULT_STATUS_HAUPTLAMPE_DEFEKT_NUMMER = 45;
    public final static String FAULT_STATUS_MESSSTELLE_GESTOERT_TEXT = "Messstelle gestoert";
    public final static int FAULT_STATUS_MESSSTELLE_GESTOERT_NUMMER = 46;
    public final static String FAULT_STATUS_STOERUNG_ROLLBILD_TEXT = "Stoerung (Rollbild?)";
    public final static int FAULT_STATUS_STOERUNG_ROLLBILD_NUMMER = 47;
    public final static String FAULT_STATUS_UNBEKANNT_TEXT = "Unbekannt";
    /**
     * Same text as the SM FAULT_STATUS_UNBEKANNT, which carries 66. The reflective lookup returns
     * this text for 48 but "? 66" for 66.
     */
    public final static int FAULT_STATUS_UNBEKANNT_NUMMER = 48;
    public final static String OPERATING_SIGNALPLAN_BLOCKED_TEXT = "SignalplanBlockiert";
    public final static int OPERATING_SIGNALPLAN_BLOCKED_NUMMER = 49;

    /* 50-90 */
    public final static SM FAULT_STATUS_K_AUS_GESTOERT = new SM( "KnotenAusUndGestoert", 50);
    /**
     * Everything from 50 to 90 is an SM with no int pair, so createStatusMessage(int) returns "?
     * n" for all of them; messages for this range come only from these objects.
     */
    public final static SM OPERATING_MODE_OFFLINE = new SM( "Offline", 51);
    public final static SM OPERATING_MODE_TK_AUS = new SM( "Teilknoten aus", 52);
    public final static SM OPERATING_MODE_MELDUNGSUNTERDRUECKUNG = new SM( "Meldungsunterdrueckung", 53);
    public final static SM FAULT_STATUS_STOERUNG = new SM( "Stoerung", 54);
    public final static SM FAULT_STATUS_STOERUNG_MIT_ABSCHALTUNG = new SM( "StoerungMitAbschaltung", 55);
    public final static SM FAULT_STATUS_STOERUNG_MIT_TEILABSCHALTUNG = new SM( "StoerungMitTeilabschaltung", 56);
    public final static SM FAULT_STATUS_INTERNE_STOERUNG = new SM( "interneStoerung", 57);
    public final static SM OPERATING_MODE_MANUAL_CMD = new SM( "Manuelle Schaltung Zentrale", 58);
    public final static SM OPERATING_MODE_KNOTENVERSION = new SM( "Version", 59);
    /**
     * 60 is not used between 59 and 61, and 68 and 69 are not used below either.
     */
    public final static SM FAULT_STATUS_ZU_VIELE = new SM( "Zu viele StatusMeldungen", 61);
    public final static SM FAULT_STATUS_NICHT_ERREICHBAR = new SM( "Nicht erreichbar", 62);
    public final static SM FAULT_STATUS_STROMAUSFALL = new SM( "Stromausfall", 63);
    public final static SM FAULT_STATUS_ALLG_STOERUNG = new SM( "Allgemeine Stoerung", 64);
    public final static SM FAULT_STATUS_DETEKTORFEHLER = new SM( "Detektorfehler", 65);
    public final static SM FAULT_STATUS_UNBEKANNT = new SM( "Unbekannt", 66);
    public final static SM FAULT_STATUS_WIEDERHOLUNG = new SM( "Statuswiederholung OCM", 67);
    public final static SM OPERATING_MODE_AUS_DUNKEL = new SM( "Aus dunkel", 70);
    public final static SM OPERATING_MODE_AUS_BLINKEN = new SM( "Aus blinken", 71);
    public final static SM OPERATING_MODE_AUS_BL_NEBEN = new SM( "Aus blinken Nebenrichtung", 72);
    public final static SM OPERATING_MODE_TK_AUS_DUNKEL = new SM( "TK Aus dunkel", 73);
    public final static SM OPERATING_MODE_TK_AUS_BLINKEN = new SM( "TK Aus blinken", 74);
    public final static SM OPERATING_MODE_TK_AUS_BL_NEBEN = new SM( "TK Aus blinken Nebenrichtung", 75);
    public final static SM OPERATING_MODE_KNOTEN_OK = new SM( "Knoten in Ordnung", 76);
    public final static SM FAULT_STATUS_MOTION_ENGINE_GESTOERT = new SM( "Motion-Engine gestoert", 77);
    public final static SM FAULT_STATUS_STOER_BLOCKIERUNG = new SM( "Stoerungs-Blockierung", 78);
    public final static SM OPERATING_MODE_DUMP = new SM( "Dumpuebertragung", 79);
    public final static SM OPERATING_MODE_KNOTEN_GESTOERTE_DET = new SM( "Gestoerte Detektoren",80);
    public final static SM OPERATING_MODE_DIFFERENT_INTERSECTION_VERSIONS = new SM("Zentralen- und Geraeteversion unterschiedlich",81);
    public final static SM OPERATING_MODE_CANTO_STATE = new SM("Canto-Status",82);
    public final static SM OPERATING_MODE_KNOTEN_GESTOERTE_LAMPEN = new SM( "Gestoerte Lampen", 83);
    public final static SM OPERATING_MODE_PROJECT_SPECIFIC_MODIFICATIONS = new SM("Projektspezifische Modifikation",84);

    // Unterschied SOLL-IST der Stufenverfahren VM und VA
    public final static SM OPERATING_MODE_VA_ON = new SM("VA ein",85);
    public final static SM OPERATING_MODE_VA_REDUCED = new SM("VA reduziert",86);
    public final static SM OPERATING_MODE_VA_OFF = new SM("VA aus",87);
    public final static SM OPERATING_MODE_SWITCH_OVER = new SM("Umschaltphase",88);

    // Unterschied SOLL-IST
    public final static SM OPERATING_MODE_CONDITION_STATE_DIFFERENCE = new SM("Unterschied Soll-Ist", 89);
    public final static SM OPERATING_MODE_CONDITION_STATE_EQUALS = new SM("Soll = Ist", 90);

    /* 500-610 */
    public final static String SIEL_N_O_K = "Siel n.o.k.";
    /**
     * Unlike FAULT_MODE_SIELNOK (607, an SM only), this pair is found by the lookup:
     * createStatusMessage(500) returns "Siel n.o.k.".
     */
    public final static int SIEL_N_O_K_NUMBER = 500;
    public final static String SUBSYSTEM_NOT_CONNECTED = "Kommunikation zum Subsystem gestoert.";
    public final static int SUBSYSTEM_NOT_CONNECTED_NUMBER = 501;

    /* VSR */
    public final static String FAULT_STATUS_VSR_DAMAGED = "VSR gestoert";
    public final static int FAULT_STATUS_VSR_DAMAGED_NUMBER = 502;

    /* EZ */
    public final static String FAULT_STATUS_EZ_DAMAGED = "EZ gestoert";
    public final static int FAULT_STATUS_EZ_DAMAGED_NUMBER = 503;

    /* LZA */
    public final static String FAULT_STATUS_LZA_DAMAGED = "LZA gestoert";
    public final static int FAULT_STATUS_LZA_DAMAGED_NUMBER = 504;

    /* Wechselrichter */
    public final static String FAULT_STATUS_INVERTER_DAMAGED = "Wechselrichter gestoert";
    public final static int FAULT_STATUS_INVERTER_DAMAGED_NUMBER = 505;

    /* Batterieentladung */
    public final static String FAULT_STATUS_BATTERY_DISCHARGE = "Batterieentladung";
    public final static int FAULT_STATUS_BATTERY_DISCHARGE_NUMBER = 506;

    /* Kopplung gestoert */
    public final static String FAULT_STATUS_DATA_LINK_DAMAGED = "Kopplung gestoert";
    public final static int FAULT_STATUS_DATA_LINK_DAMAGED_NUMBER = 507;

    /* Hauptalarm */
    public final static String FAULT_STATUS_MAIN_ALARM = "Hauptalarm";
    public final static int FAULT_STATUS_MAIN_ALARM_NUMBER = 508;

    /* SY gestoert */
    public final static String FAULT_STATUS_SY_DAMAGED = "SY gestoert";
    public final static int FAULT_STATUS_SY_DAMAGED_NUMBER = 509;

    /* Temperaturfehler */
    public final static String FAULT_STATUS_TEMPERATURE_ERROR = "Temperaturfehler";
    public final static int FAULT_STATUS_TEMPERATURE_ERROR_NUMBER = 510;

    /* Befa aus */
    public final static String FAULT_STATUS_NO_BEFA = "Befa aus";
    public final static int FAULT_STATUS_NO_BEFA_NUMBER = 511;

    /* Feuerschutzklappen */
    public final static String FAULT_STATUS_FIRE_SHUTTER = "Feuerschutzklappen";
    public final static int FAULT_STATUS_FIRE_SHUTTER_NUMBER = 512;

    /* Detector Error */
    public final static String FAULT_STATUS_DETECTOR_DAMAGED = "Detektor defekt";
    public final static int FAULT_STATUS_DETECTOR_DAMAGED_NUMBER = 513;

    /* Brandmeldung vom VSR unterbrochen */
    public final static String FAULT_STATUS_FIRE_CALL_INTERRUPTED = "Brandmeldung vom VSR unterbrochen";
    public final static int FAULT_STATUS_FIRE_CALL_INTERRUPTED_NUMBER = 514;

    /* FEUER im Amt! */
    public final static String FAULT_STATUS_FIRE = "FEUER im Amt!";
    public final static int FAULT_STATUS_FIRE_NUMBER = 515;

    /* Ausfall des Hauptrechners */
    public final static String FAULT_STATUS_STOP_HR = "Ausfall des Hauptrechners";
    public final static int FAULT_STATUS_STOP_HR_NUMBER = 516;

    /* Portal gestoert */
    public final static String FAULT_STATUS_PORTAL_DAMAGED = "Portal gestoert";
    public final static int FAULT_STATUS_PORTAL_DAMAGED_NUMBER = 517;

    /* Kopplung gestoert Schaltungen ueber Notbedienung */
    public final static String FAULT_STATUS_DATA_LINK_DAMAGED_EMERGENCY_OPERATION = "Kopplung gestoert Schaltungen ueber Notbedienung";
    public final static int FAULT_STATUS_DATA_LINK_DAMAGED_EMERGENCY_OPERATION_NUMBER = 518;

    /* Stoerung Wechselwegweisung ICC */
    public final static String FAULT_STATUS_STOERUNG_WECHSELWEGWEISUNG_ICC_OPERATION = "Stoerung Wechselwegweisung ICC";
    public final static int FAULT_STATUS_STOERUNG_WECHSELWEGWEISUNG_ICC_OPERATION_NUMBER = 519;

    /* Einbruchsmeldung vom VSR unterbrochen */
    public final static String FAULT_STATUS_EINBRUCHSMELDUNG_VOM_VSR_UNTERBROCHEN_OPERATION = "Einbruchsmeldung vom VSR unterbrochen";
    public final static int FAULT_STATUS_EINBRUCHSMELDUNG_VOM_VSR_UNTERBROCHEN_OPERATION_NUMBER = 520;

    /* Einbruch im Amt */
    public final static String FAULT_STATUS_EINBRUCH_IM_AMT_OPERATION = "Einbruch im Amt";
    public final static int FAULT_STATUS_EINBRUCH_IM_AMT_OPERATION_NUMBER = 521;

    /* ES-Anlage 06XXX: Netzstoerung */
    public final static String FAULT_STATUS_ES_ANLAGE_06XXX_NETZSTOERUNG_OPERATION = "ES-Anlage 06XXX: Netzstoerung";
    /**
     * Each numbered ES-Anlage takes three consecutive numbers in the order Netzstoerung,
     * Lampenstoerung, ES-Notfahrt, as 522 to 524 here. The lookup uses the whole base name and
     * does not interpret the FAULT_STATUS or OPERATING_MODE prefix. createStatusMessage(522) thus
     * returns the FAULT_STATUS_ES_ANLAGE_06XXX_NETZSTOERUNG_OPERATION text.
     */
    public final static int FAULT_STATUS_ES_ANLAGE_06XXX_NETZSTOERUNG_OPERATION_NUMBER = 522;

    /* ES-Anlage 06XXX: Lampenstoerung */
    public final static String FAULT_STATUS_ES_ANLAGE_06XXX_LAMPENSTOERUNG_OPERATION = "ES-Anlage 06XXX: Lampenstoerung";
    public final static int FAULT_STATUS_ES_ANLAGE_06XXX_LAMPENSTOERUNG_OPERATION_NUMBER = 523;

    /* ES-Anlage 06XXX: ES-Notfahrt */
    public final static String OPERATING_MODE_ES_ANLAGE_06XXX_ES_NOTFAHRT_OPERATION = "ES-Anlage 06XXX: ES-Notfahrt";
    public final static int OPERATING_MODE_ES_ANLAGE_06XXX_ES_NOTFAHRT_OPERATION_NUMBER = 524;

    /* ES-Anlage 08027: Netzstoerung */
    public final static String FAULT_STATUS_ES_ANLAGE_08027_NETZSTOERUNG_OPERATION = "ES-Anlage 08027: Netzstoerung";
    public final static int FAULT_STATUS_ES_ANLAGE_08027_NETZSTOERUNG_OPERATION_NUMBER = 525;

    /* ES-Anlage 08027: Lampenstoerung */
    public final static String FAULT_STATUS_ES_ANLAGE_08027_LAMPENSTOERUNG_OPERATION = "ES-Anlage 08027: Lampenstoerung";
    public final static int FAULT_STATUS_ES_ANLAGE_08027_LAMPENSTOERUNG_OPERATION_NUMBER = 526;

    /* ES-Anlage 08027: ES-Notfahrt */
    public final static String OPERATING_MODE_ES_ANLAGE_08027_ES_NOTFAHRT_OPERATION = "ES-Anlage 08027: ES-Notfahrt";
    public final static int OPERATING_MODE_ES_ANLAGE_08027_ES_NOTFAHRT_OPERATION_NUMBER = 527;

    /* ES-Anlage 08107: Netzstoerung */
    public final static String FAULT_STATUS_ES_ANLAGE_08107_NETZSTOERUNG_OPERATION = "ES-Anlage 08107: Netzstoerung";
    public final static int FAULT_STATUS_ES_ANLAGE_08107_NETZSTOERUNG_OPERATION_NUMBER = 528;

    /* ES-Anlage 08107: Lampenstoerung */
    public final static String FAULT_STATUS_ES_ANLAGE_08107_LAMPENSTOERUNG_OPERATION = "ES-Anlage 08107: Lampenstoerung";
    public final static int FAULT_STATUS_ES_ANLAGE_08107_LAMPENSTOERUNG_OPERATION_NUMBER = 529;

    /* ES-Anlage 08107: ES-Notfahrt */
    public final static String OPERATING_MODE_ES_ANLAGE_08107_ES_NOTFAHRT_OPERATION = "ES-Anlage 08107: ES-Notfahrt";
    public final static int OPERATING_MODE_ES_ANLAGE_08107_ES_NOTFAHRT_OPERATION_NUMBER = 530;

    /* Stoerung Parkleitsystem */
    public final static String FAULT_STATUS_STOERUNG_PARKLEITSYSTEM_OPERATION = "Stoerung Parkleitsystem";
    public final static int FAULT_STATUS_STOERUNG_PARKLEITSYSTEM_OPERATION_NUMBER = 531;

    /* ES-Anlage 09034: Netzstoerung */
    public final static String FAULT_STATUS_ES_ANLAGE_09034_NETZSTOERUNG_OPERATION = "ES-Anlage 09034: Netzstoerung";
    public final static int FAULT_STATUS_ES_ANLAGE_09034_NETZSTOERUNG_OPERATION_NUMBER = 532;

    /* ES-Anlage 09034: Lampenstoerung */
    public final static String FAULT_STATUS_ES_ANLAGE_09034_LAMPENSTOERUNG_OPERATION = "ES-Anlage 09034: Lampenstoerung";
    public final static int FAULT_STATUS_ES_ANLAGE_09034_LAMPENSTOERUNG_OPERATION_NUMBER = 533;

    /* ES-Anlage 09034: ES-Notfahrt */
    public final static String OPERATING_MODE_ES_ANLAGE_09034_ES_NOTFAHRT_OPERATION = "ES-Anlage 09034: ES-Notfahrt";
    public final static int OPERATING_MODE_ES_ANLAGE_09034_ES_NOTFAHRT_OPERATION_NUMBER = 534;

    /* ES-Anlage 09063: Netzstoerung */
    public final static String FAULT_STATUS_ES_ANLAGE_09063_NETZSTOERUNG_OPERATION = "ES-Anlage 09063: Netzstoerung";
    public final static int FAULT_STATUS_ES_ANLAGE_09063_NETZSTOERUNG_OPERATION_NUMBER = 535;

    /* ES-Anlage 09063: Lampenstoerung */
    public final static String FAULT_STATUS_ES_ANLAGE_09063_LAMPENSTOERUNG_OPERATION = "ES-Anlage 09063: Lampenstoerung";
    public final static int FAULT_STATUS_ES_ANLAGE_09063_LAMPENSTOERUNG_OPERATION_NUMBER = 536;

    /* ES-Anlage 09063: ES-Notfahrt */
    public final static String OPERATING_MODE_ES_ANLAGE_09063_ES_NOTFAHRT_OPERATION = "ES-Anlage 09063: ES-Notfahrt";
    public final static int OPERATING_MODE_ES_ANLAGE_09063_ES_NOTFAHRT_OPERATION_NUMBER = 537;

    /* ES-Anlage 12050: Netzstoerung */
    public final static String FAULT_STATUS_ES_ANLAGE_12050_NETZSTOERUNG_OPERATION = "ES-Anlage 12050: Netzstoerung";
    public final static int FAULT_STATUS_ES_ANLAGE_12050_NETZSTOERUNG_OPERATION_NUMBER = 538;

    /* ES-Anlage 12050: Lampenstoerung */
    public final static String FAULT_STATUS_ES_ANLAGE_12050_LAMPENSTOERUNG_OPERATION = "ES-Anlage 12050: Lampenstoerung";
    public final static int FAULT_STATUS_ES_ANLAGE_12050_LAMPENSTOERUNG_OPERATION_NUMBER = 539;

    /* ES-Anlage 12050: ES-Notfahrt */
    public final static String OPERATING_MODE_ES_ANLAGE_12050_ES_NOTFAHRT_OPERATION = "ES-Anlage 12050: ES-Notfahrt";
    public final static int OPERATING_MODE_ES_ANLAGE_12050_ES_NOTFAHRT_OPERATION_NUMBER = 540;

    /* ES-Anlage 14033: Netzstoerung */
    public final static String FAULT_STATUS_ES_ANLAGE_14033_NETZSTOERUNG_OPERATION = "ES-Anlage 14033: Netzstoerung";
    public final static int FAULT_STATUS_ES_ANLAGE_14033_NETZSTOERUNG_OPERATION_NUMBER = 541;

    /* ES-Anlage 14033: Lampenstoerung */
    public final static String FAULT_STATUS_ES_ANLAGE_14033_LAMPENSTOERUNG_OPERATION = "ES-Anlage 14033: Lampenstoerung";
    public final static int FAULT_STATUS_ES_ANLAGE_14033_LAMPENSTOERUNG_OPERATION_NUMBER = 542;

    /* ES-Anlage 14033: ES-Notfahrt */
    public final static String OPERATING_MODE_ES_ANLAGE_14033_ES_NOTFAHRT_OPERATION = "ES-Anlage 14033: ES-Notfahrt";
    public final static int OPERATING_MODE_ES_ANLAGE_14033_ES_NOTFAHRT_OPERATION_NUMBER = 543;

    /* ES-Anlage 15044: Netzstoerung */
    public final static String FAULT_STATUS_ES_ANLAGE_15044_NETZSTOERUNG_OPERATION = "ES-Anlage 15044: Netzstoerung";
    public final static int FAULT_STATUS_ES_ANLAGE_15044_NETZSTOERUNG_OPERATION_NUMBER = 544;

    /* ES-Anlage 15044: Lampenstoerung */
    public final static String FAULT_STATUS_ES_ANLAGE_15044_LAMPENSTOERUNG_OPERATION = "ES-Anlage 15044: Lampenstoerung";
    public final static int FAULT_STATUS_ES_ANLAGE_15044_LAMPENSTOERUNG_OPERATION_NUMBER = 545;

    /* ES-Anlage 15044: ES-Notfahrt */
    public final static String OPERATING_MODE_ES_ANLAGE_15044_ES_NOTFAHRT_OPERATION = "ES-Anlage 15044: ES-Notfahrt";
    public final static int OPERATING_MODE_ES_ANLAGE_15044_ES_NOTFAHRT_OPERATION_NUMBER = 546;

    /* ES-Anlage */
    public final static String OPERATING_MODE_ES_ANLAGE_OPERATION = "ES-Anlage";
    public final static int OPERATING_MODE_ES_ANLAGE_OPERATION_NUMBER = 547;

    /* Stoerung Klimaanlage im Keller oder im Rechnerraum */
    public final static String FAULT_STATUS_STOERUNG_KLIMAANLAGE_OPERATION = "Stoerung Klimaanlage im Keller oder im Rechnerraum";
    public final static int FAULT_STATUS_STOERUNG_KLIMAANLAGE_OPERATION_NUMBER = 548;

    /* ES-Anlage 16084: Netzstoerung */
    public final static String FAULT_STATUS_ES_ANLAGE_16084_NETZSTOERUNG_OPERATION = "ES-Anlage 16084: Netzstoerung";
    public final static int FAULT_STATUS_ES_ANLAGE_16084_NETZSTOERUNG_OPERATION_NUMBER = 549;

    /* ES-Anlage 16084: Lampenstoerung */
    public final static String FAULT_STATUS_ES_ANLAGE_16084_LAMPENSTOERUNG_OPERATION = "ES-Anlage 16084: Lampenstoerung";
    public final static int FAULT_STATUS_ES_ANLAGE_16084_LAMPENSTOERUNG_OPERATION_NUMBER = 550;

    /* ES-Anlage 16084: ES-Notfahrt */
    public final static String OPERATING_MODE_ES_ANLAGE_16084_ES_NOTFAHRT_OPERATION = "ES-Anlage 16084: ES-Notfahrt";
    public final static int OPERATING_MODE_ES_ANLAGE_16084_ES_NOTFAHRT_OPERATION_NUMBER = 551;

    /* ES-Anlage keine Meldung */
    public final static String OPERATING_MODE_ES_ANLAGE_KEINE_MELDUNG_OPERATION = "ES-Anlage keine Meldung";
    public final static int OPERATING_MODE_ES_ANLAGE_KEINE_MELDUNG_OPERATION_NUMBER = 552;

    /* Detektor Stoerung OCM bezieht sich auf BK-Zentrale */
    public final static String FAULT_STATUS_DETEKTOR_STOERUNG_OPERATION = "Detektor Stoerung";
    public final static int FAULT_STATUS_DETEKTOR_STOERUNG_OPERATION_NUMBER = 553;

    /* Messstellenschreiber "Papierende" */
    public final static String OPERATING_MODE_PAPIERENDE_OPERATION = "Papierende";
    public final static int OPERATING_MODE_PAPIERENDE_OPERATION_NUMBER = 554;

    /**
     * 600 to 610 exist only as SM constants, so the reflective lookup answers "? 600" and so on;
     * these texts are reachable only through the SM objects.
     */
    public final static SM OPERATING_MODE_PROCESSOK = new SM( "ProcessOK", 600);
    public final static SM FAULT_STATUS_PROCESSIDSTURBANCE = new SM( "ProcessDisturbance", 601);
    public final static SM FAULT_STATUS_PROCESSDIED = new SM( "ProcessDied", 602);
    public final static SM FAULT_STATUS_PROCESSNOTAVAILABLE = new SM( "ProcessNotAvailable", 603);
    public final static SM FAULT_STATUS_PROCESSUNKNOWN = new SM( "ProcessUnknown", 604);
    public final static SM OPERATING_MODE_COREMEMORY = new SM( "CoreMemory", 605);
    public final static SM OPERATING_MODE_DISKMEMORY = new SM( "DiskMemory", 606);
    public final static SM FAULT_MODE_SIELNOK = new SM( "SielNok", 607);
    public final static SM FAULT_MODE_CONNECTION_FAILED = new SM( "ConnectionFailed", 608);
    public final static SM OPERATING_MODE_WAUT_TPL = new SM( "WautTPL", 609);
    public final static SM OPERATING_MODE_WAUT_UNKNOWN = new SM( "Waut Status unbekannt", 610);

    /* 1001:1047 OCM status messages */

    public final static String SIEL_O_K = "Siel o.k.";
    public final static int SIEL_O_K_NUMBER = 1001;
    /**
     * Same text and number as the SIEL_O_K pair, so createStatusMessage(1001) and
     * OPERATING_MODE_SIELOK.createStatusMessage() agree. The text is written twice, though, and
     * changing one copy alone makes them differ.
     */
    public final static SM OPERATING_MODE_SIELOK = new SM( "Siel o.k.", 1001);
    public final static String MR_ADAPTER_ANGESCHLOSSEN = "MR-Adapter angeschlossen";
    public final static int MR_ADAPTER_ANGESCHLOSSEN_NUMBER = 1002;
    public final static String TASS_AUS = "TASS aus";
    public final static int TASS_AUS_NUMBER = 1003;
    public final static String TASS_EIN = "TASS ein";
    public final static int TASS_EIN_NUMBER = 1004;
    public final static String WAUT_AUS = "WAUT aus";
    public final static int WAUT_AUS_NUMBER = 1005;
    public final static String WAUT_EIN = "WAUT ein";
    public final static int WAUT_EIN_NUMBER = 1006;
    /**
     * Built from WAUT_EIN_NUMBER but with its own copy of the text, so this SM and
     * createStatusMessage(1006) give the same text only while the literal still matches WAUT_EIN.
     */
    public final static SM OPERATING_MODE_WAUT_EIN = new SM("WAUT ein",WAUT_EIN_NUMBER);
    public final static SM OPERATING_MODE_WAUT_AUS = new SM("WAUT aus",WAUT_AUS_NUMBER);
    public final static String MOTION_AUS = "Motion aus";
    public final static int MOTION_AUS_NUMBER = 1007;
    public final static String MOTION_EIN = "Motion ein";
    public final static int MOTION_EIN_NUMBER = 1008;
    public final static String EFR_AUS = "EFR aus";
    public final static int EFR_AUS_NUMBER = 1009;
    public final static String EFR_EIN = "EFR ein";
    public final static int EFR_EIN_NUMBER = 1010;
    public final static String TASS_KEINE_INFORMATION = "TASS keine Information";
    public final static int TASS_KEINE_INFORMATION_NUMBER = 1011;
    public final static String WAUT_KEINE_INFORMATION = "WAUT keine Information";
    public final static int WAUT_KEINE_INFORMATION_NUMBER = 1012;
    public final static String MOTION_KEINE_INFORMATION = "MOTION keine Information";
    public final static int MOTION_KEINE_INFORMATION_NUMBER = 1013;
    public final static String EFR_KEINE_INFORMATION = "EFR keine Information";
    public final static int EFR_KEINE_INFORMATION_NUMBER = 1014;
    /**
     * The text ends in ": " and the lookup returns it unchanged, trailing space included.
     */
    public final static String OPERATING_MODE_SITUATION_NEU_TEXT = "Situation neu: ";
    public final static int OPERATING_MODE_SITUATION_NEU_NUMMER = 1016;
    public final static String OPERATING_MODE_SITUATION_ALT_TEXT = "Situation alt: ";
    public final static int OPERATING_MODE_SITUATION_ALT_NUMMER = 1017;
    public final static String OPERATING_MODE_ZENTRALE_SENDET_TEXT = "Zentrale sendet: ";
    public final static int OPERATING_MODE_ZENTRALE_SENDET_NUMMER = 1018;
    public final static String OPERATING_MODE_GERAET_MELDET_TEXT = "Geraet meldet: ";
    public final static int OPERATING_MODE_GERAET_MELDET_NUMMER = 1019;
    public final static String OPERATING_MODE_BETRIEB_TEXT = "Betrieb: ";
    public final static int OPERATING_MODE_BETRIEB_NUMMER = 1020;
    public final static String OPERATING_MODE_VERKEHRSABHAENGIGKEIT_TEXT = "Verkehrsabhaengigkeit: ";
    public final static int OPERATING_MODE_VERKEHRSABHAENGIGKEIT_NUMMER = 1021;
    public final static String OPERATING_MODE_SIGNALPLAN_VERKEHRSABHAENGIG_TEXT = "Signalplan durch Verkehrabhaengigkeit ";
    public final static int OPERATING_MODE_SIGNALPLAN_VERKEHRSABHAENGIG_NUMMER = 1022;
    /**
     * These two strings have no number of their own and are never reached by the lookup.
     * createStatusMessage(1022) returns only OPERATING_MODE_SIGNALPLAN_VERKEHRSABHAENGIG_TEXT and
     * adds neither of them.
     */
    public final static String OPERATING_MODE_SIGNALPLAN_VERKEHRSABHAENGIG_BEEINFLUSSBAR_PARAMETER_1 = "beeinflussbar";
    public final static String OPERATING_MODE_SIGNALPLAN_VERKEHRSABHAENGIG_NICHT_BEEINFLUSSBAR_PARAMETER_1 = "nicht beeinflussbar";

    public final static String OPERATING_MODE_HR_STEUERT_TEXT = "HR steuert";
    public final static int OPERATING_MODE_HR_STEUERT_NUMMER = 1030;
    public final static String OPERATING_MODE_EZ_STEUERT_TEXT = "EZ steuert";
    public final static int OPERATING_MODE_EZ_STEUERT_NUMMER = 1031;
    public final static String OPERATING_MODE_WOCHENAUTOMATIK_TEXT = "Wochenautomatik";
    public final static int OPERATING_MODE_WOCHENAUTOMATIK_NUMMER = 1032;
    /**
     * Same text as OPERATING_MODE_EZ_STEUERT_TEXT; only the numbers 1031 and 1033 tell them apart.
     */
    public final static String OPERATING_MODE_EZ_OPERATE_TEXT = "EZ steuert";
    public final static int OPERATING_MODE_EZ_OPERATE_NUMMER = 1033;
    /**
     * Same text as TASS_AUS, so 1003 and 1034 both resolve to "TASS aus" and differ only by
     * number.
     */
    public final static String OPERATING_MODE_TASS_OUT_TEXT = "TASS aus";
    public final static int OPERATING_MODE_TASS_OUT_NUMMER = 1034;
    public final static String OPERATING_MODE_ASMO_OUT_TEXT = "ASMO aus";
    public final static int OPERATING_MODE_ASMO_OUT_NUMMER = 1035;
    public final static String OPERATING_MODE_ERROR_START_WAUT_TEXT = "Anzeigen beim Starten der Wochenautomatik";
    public final static int OPERATING_MODE_ERROR_START_WAUT_NUMMER = 1036;
    public final static String OPERATING_MODE_TASS_SIT_WECHSEL_NORD_TEXT = "TASS Situationswechsel Nord";
    public final static int OPERATING_MODE_TASS_SIT_WECHSEL_NORD_NUMMER = 1037;
    public final static String OPERATING_MODE_TASS_SIT_WECHSEL_SUED_TEXT = "TASS Situationswechsel Sued";
    public final static int OPERATING_MODE_TASS_SIT_WECHSEL_SUED_NUMMER = 1038;
    public final static String OPERATING_MODE_SIT_AUS_TEXT = "Situation aus";
    public final static int OPERATING_MODE_SIT_AUS_NUMMER = 1039;
    public final static String OPERATING_MODE_TASS_AUS_NORD_TEXT = "TASS AUS Nord";
    public final static int OPERATING_MODE_TASS_AUS_NORD_NUMMER = 1040;
    public final static String OPERATING_MODE_TASS_AUS_SUED_TEXT = "TASS AUS Sued";
    public final static int OPERATING_MODE_TASS_AUS_SUED_NUMMER = 1041;
    public final static String OPERATING_MODE_TASS_SCHALTWUNSCH_TEXT = "TASS Schaltwunsch";
    public final static int OPERATING_MODE_TASS_SCHALTWUNSCH_NUMMER = 1042;
    public final static String OPERATING_MODE_SIT_WECHSEL_NORD_TEXT = "Situationsschaltung Richtung Norden";
    public final static int OPERATING_MODE_SIT_WECHSEL_NORD_NUMMER = 1043;
    public final static String OPERATING_MODE_SIT_WECHSEL_SUED_TEXT = "Situationsschaltung Richtung Sueden";
    public final static int OPERATING_MODE_SIT_WECHSEL_SUED_NUMMER = 1044;
    public final static String OPERATING_MODE_UEBERWACHUNG_AUS_NORD_TEXT = "Verkehrsueberwachung Nord aus";
    public final static int OPERATING_MODE_UEBERWACHUNG_AUS_NORD_NUMMER = 1045;
    public final static String OPERATING_MODE_UEBERWACHUNG_AUS_SUED_TEXT = "Verkehrsueberwachung Sued aus";
    public final static int OPERATING_MODE_UEBERWACHUNG_AUS_SUED_NUMMER = 1046;
    public final static String OPERATING_MODE_KEINER_STEUERT_TEXT = "steuernder Rechner unbekannt";
    public final static int OPERATING_MODE_KEINER_STEUERT_NUMMER = 1047;

    // BeManager
    public final static String ODS_DIALPOOL_UNKNOWN = "ODS_DIALPOOL UNKNOWN";
    /**
     * In this group the Strings have no _TEXT suffix, so createStatusMessage(1049) strips _NUMBER
     * and returns the bare ODS_DIALPOOL_UNKNOWN value.
     */
    public final static int ODS_DIALPOOL_UNKNOWN_NUMBER = 1049;
    public final static String ODS_DIALPOOL_OK = "ODS_DIALPOOL OK";
    public final static int ODS_DIALPOOL_OK_NUMBER = 1050;
    public final static String ODS_DIALPOOL_ERROR = "ODS_DIALPOOL Error";
    public final static int ODS_DIALPOOL_ERROR_NUMBER = 1051;
    public final static String ODS_DIALPOOL_WARNING = "ODS_DIALPOOL Warning";
    public final static int ODS_DIALPOOL_WARNING_NUMBER = 1052;

    /**
     * These SM objects repeat the text literals instead of referencing the Strings above.
     * createStatusMessage(1050) gives the same text as this SM only while both copies match.
     */
    public final static SM OPERATING_MODE_ODS_DIALPOOL_OK = new SM("ODS_DIALPOOL OK", ODS_DIALPOOL_OK_NUMBER);
    public final static SM OPERATING_MODE_ODS_DIALPOOL_ERROR = new SM("ODS_DIALPOOL Error", ODS_DIALPOOL_ERROR_NUMBER);
    public final static SM OPERATING_MODE_ODS_DIALPOOL_WARNING = new SM("ODS_DIALPOOL Warning", ODS_DIALPOOL_WARNING_NUMBER);
    public final static SM OPERATING_MODE_ODS_DIALPOOL_UNKNOWN = new SM("ODS_DIALPOOL UNKNOWN", ODS_DIALPOOL_UNKNOWN_NUMBER);

    //Intergreen
    public final static SM OPERATING_MODE_IG_RAID_OK = new SM("IG RAID OK",1061);
    public final static SM OPERATING_MODE_IG_RAID_SPAREUSED = new SM("IG RAID Spare used",1062);
    public final static SM OPERATING_MODE_IG_RAID_NOFALLBACK = new SM("IG RAID 2 diska failed, no fallback",1063);
    public final static SM OPERATING_MODE_IG_RAID_ERROR = new SM("IG RAID ERROR.",1064);
    public final static SM OPERATING_MODE_IG_OOPS_OK = new SM("IG kein Kernel OOPS, OK.",1065);
    public final static SM OPERATING_MODE_IG_OOPS = new SM("IG Kernel OOPS aufgetreten. Rechner braucht Reboot",1066);
    public final static SM OPERATING_MODE_IG_SMART_OK = new SM("IG Disks  alle im SMART Zustand PASSED. Alles OK.",1067);
    public final static SM OPERATING_MODE_IG_SMART_WARN = new SM("IG Es gibt Disk mit SMART Zustand FAILED. Die Harddisk sollte getauscht werden.",1068);
    public final static SM OPERATING_MODE_IG_SENSOR_OK = new SM("IG Alle Sensordaten OK.",1069);
    public final static SM OPERATING_MODE_IG_SENSOR_ECPUFAN = new SM("IG CPU Luefter defekt.",1070);
    public final static SM OPERATING_MODE_IG_SENSOR_ECPUTEMP = new SM("IG CPU Temperatur zu hoch.",1071);


    // TrafficLogicDevices...ATC-TLC-Zentralen - Fault-Status:
    public final static SM FAULT_TEU_DETECTOR_ERROR = new SM("Detektorfehler",1101);
    public final static SM FAULT_TEU_TEMP_ERROR = new SM("Temperaturfehler",1102);
    public final static SM FAULT_TEU_DCF_ERROR = new SM("DCFFehler",1103);
    public final static SM FAULT_TEU_BCC_ERROR = new SM("BCCFehler",1104);
    public final static SM FAULT_TEU_LAST_CMD_ERROR = new SM("Fehler letztes Kommando",1105);
    public final static SM FAULT_TEU_DEF_VAL_ACT_ERROR = new SM("Fehler Default Values activated",1106);
    public final static SM FAULT_TEU_TIMEOUT_ERROR = new SM("Fehler detector device timeout",1107);
    public final static SM FAULT_SMS_TIMEOUT_ERROR = new SM("Fehler SMS timeout",1108);

    public final static SM FAULT_MAX_BOOT_LIMIT = new SM("TEU boot limit überschritten",1109);
    public final static SM FAULT_IMEI_CHANGE = new SM("Fehler mehrfache IMEI für TEU",1110);
    public final static SM FAULT_OCM1_CONNECT_ERROR = new SM("Keine verbindung zum OCM1",1111);

    /* MR-Adapter-Server - BeMa-Nachrichten (4001 .. 4400)  */
    public final static String MR_SERVER_ANTWORTET_MIT_FEHLER           = "MRServer fuer Amt %PARAMETER1% antwortet mit error: %PARAMETER2%";
    /**
     * createStatusMessage(4001) returns this text with %PARAMETER1% and %PARAMETER2% left as they
     * are. Nothing in this class replaces the markers; parameters added through
     * StatusMessageParList are attached separately by SM.createStatusMessage, not merged into the
     * text.
     */
    public final static int MR_SERVER_ANTWORTET_MIT_FEHLER_NUMBER      = 4001;

    public final static String MR_ADAPTER_INTERRUPTED_EXCEPTION         = "InterruptedException fuer %PARAMETER1%: %PARAMETER2%";
    public final static int MR_ADAPTER_INTERRUPTED_EXCEPTION_NUMBER    = 4002;

    public final static String MR_SERVER_ANTWORTET_NICHT                = "MRServer fuer Amt %PARAMETER1% antwortet nicht auf Lifetelegramm";
    public final static int MR_SERVER_ANTWORTET_NICHT_NUMBER           = 4003;

    public final static String MR_ADAPTER_BEDIENBEREIT                  = "MRAdapter fuer Amt %PARAMETER1% bedienbereit!";
    public final static int MR_ADAPTER_BEDIENBEREIT_NUMBER             = 4004;

    public final static String SICOMP_ANTWORTET_NICHT                   = "Sicomp Amt %PARAMETER1% antwortet nicht auf Lifetelegramm";
    public final static int SICOMP_ANTWORTET_NICHT_NUMBER              = 4005;

    public final static String MR_ADAPTER_NOT_CONNECTED_BEMA            = "Kommunikation zum Subsystem %s gestoert.";
    /**
     * The name ends in _BEMA, not _NUMBER or _NUMMER, so the lookup skips this field and
     * createStatusMessage(4006) returns "? 4006". The text also uses a %s marker rather than the
     * %PARAMETERn% form of its neighbours.
     */
    public final static int MR_ADAPTER_NOT_CONNECTED_NUMBER_BEMA       = 4006;

    public final static String MR_SERVER_TABL_ANTWORTET_MIT_FEHLER      = "MRServer fuer Tabl %PARAMETER1% antwortet mit error: %PARAMETER2%";
    public final static int MR_SERVER_TABL_ANTWORTET_MIT_FEHLER_NUMBER = 4007;

    public final static String MR_ADAPTER_TABL_BEDIENBEREIT             = "MRAdapter fuer Tabl %PARAMETER1% bedienbereit!";
    public final static int MR_ADAPTER_TABL_BEDIENBEREIT_NUMBER        = 4008;

    public final static String MR_SERVER_TABL_ANTWORTET_NICHT           = "MRServer fuer Tabl %PARAMETER1% antwortet nicht auf Lifetelegramm";
    public final static int MR_SERVER_TABL_ANTWORTET_NICHT_NUMBER      = 4009;

    public final static String SICOMP_TABL_ANTWORTET_NICHT              = "Sicomp Tabl %PARAMETER1% antwortet nicht auf Lifetelegramm";
    public final static int SICOMP_TABL_ANTWORTET_NICHT_NUMBER         = 4010;

    public final static String MRSERVER_AMT_NICHT_ERREICHBAR            = "MR-Server Amt %PARAMETER1% nicht erreichbar";
    public final static int MRSERVER_AMT_NICHT_ERREICHBAR_NUMBER       = 4011;

    public final static String MRSERVER_TABL_NICHT_ERREICHBAR           = "MR-Server Tabl %PARAMETER1% nicht erreichbar";
    public final static int MRSERVER_TABL_NICHT_ERREICHBAR_NUMBER      = 4012;

    public final static String MR_ADAPTER_NO_COMMAND_AVAILABLE          = "Kein Kommando vorhanden!";
    public final static int MR_ADAPTER_NO_COMMAND_AVAILABLE_NUMBER     = 4013;

    public final static String MR_ADAPTER_COMMAND_INTERRUPTED_EXCEPTION = "Kommando erzeugt Interrupted Exception";
    public final static int MR_ADAPTER_COMMAND_INTERRUPTED_EXCEPTION_NUMBER = 4014;

    public final static String MR_ADAPTER_NICHT_BEDIENBEREIT            = "MRAdapter fuer Amt %PARAMETER1% nicht bedienbereit!";
    public final static int MR_ADAPTER_NICHT_BEDIENBEREIT_NUMBER       = 4015;

    public final static String KNOTEN_NICHT_VORHANDEN                   = "Knoten %KNOTEN% nicht vorhanden!";
    /**
     * The lookup for 4016 strips _NUMMER and finds KNOTEN_NICHT_VORHANDEN, whose marker is
     * %KNOTEN% rather than %PARAMETER1%.
     */
    public final static int KNOTEN_NICHT_VORHANDEN_NUMMER              = 4016;

    public final static String EXPERTENMODUS_NICHT_ENTFERNBAR			= "Expertenmodus %PARAMETER1% kann nicht entfernt werden!";
    /**
     * 4017 to 4021 use the _NUMMER suffix while the surrounding entries use _NUMBER. Both forms
     * match because each suffix is seven characters long.
     */
    public final static int EXPERTENMODUS_NICHT_ENTFERNBAR_NUMMER		= 4017;

    public final static String VERSORGUNUGS_UPDATE_LAEUFT				= "Versorgungsupdate laeuft gerade! Befehl wird nicht ausgefuehrt: %PARAMETER1%";
    public final static int VERSORGUNUGS_UPDATE_LAEUFT_NUMMER			= 4018;


/* Sonderkommandos fuer den OCM Integration Manager */

    public final static String SONDERKOMMANDO_FALSCH					= "Sonderkommando falsch: %PARAMETER1%";
    public final static int SONDERKOMMANDO_FALSCH_NUMMER				= 4019;

    public final static String SONDERKOMMANDO_NICHT_REALISIERT          = "Sonderkommando noch nicht realisiert oder nicht erlaubt: %PARAMETER1%";
    public final static int SONDERKOMMANDO_NICHT_REALISIERT_NUMMER     = 4020;

    public final static String ALLE_EXPERTENMODI_BELEGT                 = "Alle Expertenmodi belegt!";
    public final static int ALLE_EXPERTENMODI_BELEGT_NUMMER            = 4021;

    /*BEMA Nachrichten für überprüfung der Versionen für richtigen Amt/Tabl*/
    public final static String MR_SERVER_ANTWORTET_MIT_FEHLER_INIT_VERSION           = "MRServer fuer Amt %PARAMETER1% antwortet mit Error bei der Initalisierung der Version";
    /**
     * 4022 to 4025 follow the same bare-name pattern; createStatusMessage(4022) returns the
     * MR_SERVER_ANTWORTET_MIT_FEHLER_INIT_VERSION text, markers included.
     */
    public final static int MR_SERVER_ANTWORTET_MIT_FEHLER_INIT_VERSION_NUMBER       = 4022;

    public final static String MR_SERVER_ANTWORTET_MIT_FEHLER_INIT_AMT               = "MRServer fuer Amt %PARAMETER1% antwortet mit Error bei der Initalisierung des Amtes";
    public final static int MR_SERVER_ANTWORTET_MIT_FEHLER_INIT_AMT_NUMBER           = 4023;

    public final static String MR_SERVER_TABL_ANTWORTET_MIT_FEHLER_INIT_VERSION      = "MRServer fuer Tabl %PARAMETER1% antwortet mit Error bei der Initalisierung der Version";
    public final static int MR_SERVER_TABL_ANTWORTET_MIT_FEHLER_INIT_VERSION_NUMBER = 4024;

    public final static String MR_SERVER_TABL_ANTWORTET_MIT_FEHLER_INIT_AMT          = "MRServer fuer Tabl %PARAMETER1% antwortet mit Error bei der Initalisierung des Amtes";
    public final static int MR_SERVER_TABL_ANTWORTET_MIT_FEHLER_INIT_AMT_NUMBER      = 4025;

    /**
     * Suffixes the lookup matches on. _NUMBER and _NUMMER have the same length, so one substring
     * length strips either. These fields are Strings themselves, so the int filter passes over
     * them.
     */
    final static String NumberSuffix = "_NUMBER";
    final static String NummerSuffix = "_NUMMER";
    final static String TextSuffix = "_TEXT";


    /**
     * Sucht per Reflection die int-Konstante (_NUMBER/_NUMMER) mit dem Wert textid
     * und liefert den zugehoerigen Text (Basisname oder Basisname_TEXT).
     */
    public static StatusMessage createStatusMessage( int textid )
    {
        // The result is never null. It always carries textid as its number and starts with the
        // text "? n", for example "? 0" or "? -5", which stays when no field matches.
        StatusMessage ret = new StatusMessage();

        ret.setTextNr( new Integer(textid));
        ret.setText( "? "+textid) ;
        // getDeclaredFields covers every field of this class, public or not, but not the fields of
        // the nested SM or StatusMessageParList. Its order is unspecified, so if two int constants
        // ever shared a value, which text is chosen would not be fixed.
        Field[] fields = StatusMessageHelper.class.getDeclaredFields();
        try
        {
            for ( int fi =0; fi<fields.length; ++fi )
            {
                Field f = fields[fi];
                Class ftype = f.getType();
                // Skipping non-primitives first leaves out the String texts, the SM constants and
                // log; the following check then keeps only int among the primitives.
                if ( !ftype.isPrimitive() ) continue;
                if ( !"int".equals( ftype.getName()) ) continue;
                String fname = f.getName();
                // Only names ending in one of the two number suffixes count, so an int named like
                // MR_ADAPTER_NOT_CONNECTED_NUMBER_BEMA is never considered.
                if ( !( fname.endsWith(NumberSuffix) ||fname.endsWith(NummerSuffix) ) ) continue;
                // getInt(null) reads a static value. A non-static int field with such a suffix
                // would make this throw and end the whole scan in the outer catch.
                if ( f.getInt( null) != textid) continue;
                // Both suffixes are seven characters, so NumberSuffix.length() strips either one:
                // OPERATING_MODE_BETRIEB_NUMMER (29 characters) becomes OPERATING_MODE_BETRIEB
                // (22).
                String basetxt = fname.substring(0,fname.length()-NumberSuffix.length());
                Object txt;
                try
                {
                    // Trying the bare base name first means that if both a String FOO and FOO_TEXT
                    // exist, FOO is used. getField sees only public fields, so a non-public text
                    // field counts as missing, and a FOO that is not a String counts as missing too.
                    f = StatusMessageHelper.class.getField(basetxt);
                    if ( f.getType() != String.class ) throw new NoSuchFieldException(basetxt);
                    txt = f.get(null);
                }
                catch (NoSuchFieldException e1)
                {
                    // Second attempt, with no type check: whatever the _TEXT field holds is turned
                    // into text by toString. For 1020, OPERATING_MODE_BETRIEB is missing, so
                    // OPERATING_MODE_BETRIEB_TEXT supplies "Betrieb: ".
                    try
                    {
                        f = StatusMessageHelper.class.getField(basetxt+TextSuffix);
                        txt = f.get(null);
                    }
                    catch (NoSuchFieldException e2) {
                        // When neither field exists, the base name itself becomes the text, so a
                        // number constant added without any String still resolves to its name
                        // instead of "? n".
                        txt = basetxt;
                    }
                }
                // A null text field would make toString throw here, and the outer catch would then
                // replace the text with the exception's description.
                ret.setText(txt.toString());
                // Stops at the first match, so any later field with the same value is never read.
                break;
            }
        }
        catch( Exception e )
        {
            // Any failure during the scan, such as a reflection access error or a null value, ends
            // up here. The number stays set, and the text becomes the exception's string form
            // instead of "? n".
            log.error( "undefined TextNr"+textid, e);
            ret.setText(e.toString());
        }
        return ret;
    }
}
