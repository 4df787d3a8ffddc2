package com.siemens.lanbeto.concert.framework.auth;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.siemens.lanbeto.concert.framework.util.StringUtil;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Permissions repository.
 */
public final class Permissions {

  private static final Logger LOG = LoggerFactory.getLogger(Permissions.class.getName());

  //
  // Data
  //

  //
  // Singleton, access guarded by the class lock
  //
  private static Permissions instance = null;

  //
  // Map from integer permission to Permission object
  //
  private Map<Integer, Permission> intMap = new TreeMap<>();

  //
  // Map from string permission to Permission object
  //
  private Map<String, Permission> strMap = new TreeMap<>();

  /**
   * Constructor (hidden).
   */
  private Permissions() {
    // Both maps are written only here, before getInstance publishes the instance under the class
    // lock. Every later method only reads them.
    this.init();
  }

  /**
   * Access to singleton.
   * @return singleton
   */
  public static synchronized Permissions getInstance() {
    // Creation is lazy and synchronized, so concurrent first calls build the table only once and
    // every caller gets the same instance.
    if (instance == null) {
      instance = new Permissions();
    }
    return instance;
  }

  /**
   * Getter.
   * @return sorted set of all numeric permission identifiers.
   */
  public Set<Integer> getNumericPermissions() {
    // Returns a fresh copy, so callers may change it without affecting the repository. The order
    // is numeric: 0, 1, 2, 10, 11 and so on.
    return new TreeSet<Integer>(this.intMap.keySet());
  }
  
  /**
   * Getter.
   * @return Sorted set of all string permission identifiers.
   */
  public Set<String> getStringPermissions() {
    // Returns a fresh copy in natural String order, which is case-sensitive.
    // "WorkflowConfiguration" sorts before "attachementsEdit" because upper-case letters come
    // first.
    return new TreeSet<String>(this.strMap.keySet());
  }

  /***
   * Getter.
   * @param permissionId Integer identifier.
   * @return Corresponding Permission, null when permissionId is unknown
   */
  Permission getPermission(final int permissionId) {
    // The int is autoboxed for the map lookup. The result is null for any id that init does not
    // register.
    return this.intMap.get(permissionId);
  }

  /**
   * String Permission for numeric permission.
   * @param permisId - to convert
   * @return string Id
   */
  public String getStringPermission(final int permisId) {
    // Returns null for an unregistered id. getPermissions relies on this to skip unknown roles.
    final Permission perm = this.intMap.get(permisId);
    if (perm != null) {
      return perm.getIdStr();
    }
    return null;
  }

  /**
   * Numeric Permission for a string permission.
   * @param permisStr - to convert
   * @return Numeric Id, null when permisStr is unknown
   */
  public Integer getNumericPermission(final String permisStr) {
    // The return is boxed, so an unknown string yields null. Unboxing that result into an int at
    // the caller would throw NullPointerException.
    final Permission perm = this.strMap.get(permisStr);
    if (perm != null) {
      return perm.getIdInt();
    }
    return null;
  }

  /**
   * Add permission to maps.
   * @param permissionIdInt as int
   * @param permissionIdStr as String
   * @param areaStr as area
   * @param subAreaStr as subArea
   */
  private void add(final int permissionIdInt, final String permissionIdStr,
      final String areaStr, final String subAreaStr) {
    
    // The same Permission object goes into both maps, so a lookup by either id yields the same
    // area and subarea.
    final Permission perm = new Permission(permissionIdInt, permissionIdStr, areaStr, subAreaStr);

    // Ids must be unique in each map. On a duplicate, put keeps the later Permission and only logs
    // an error. The other map still holds the earlier one, so a lookup by int and a lookup by
    // string can then return different objects.
    if (this.intMap.put(permissionIdInt, perm) != null) {
      LOG.error("add duplicate numeric permission " + perm);
    }
    if (this.strMap.put(permissionIdStr, perm) != null) {
      LOG.error("add duplicate string permission " + perm);
    }
  }

  /**
   * Converts the role ids to suitable permissions.
   * @param rolesArray - String
   * @return Converted role ids
   */
  public String getPermissions(final String rolesArray) {
    // The TreeSet drops a permission reached through repeated roles and keeps the CSV in sorted,
    // repeatable order.
    final TreeSet<String> permissions = new TreeSet<String>();

    // parsing of roles array
    try {
      final ObjectMapper mapper = new ObjectMapper();
      // A JSON array of numeric role ids is expected. For example, [10,11,11] yields
      // Dayplan_control and Dayplan_edit once each. A JSON value that is not an array yields an
      // empty set.
      final JsonNode json = mapper.readTree(rolesArray);

      if (json.isArray()) {
        final ArrayNode jsonRoles = (ArrayNode)json;
        for (int i = 0; i < jsonRoles.size(); ++i) {
          // asInt also parses numeric text, so "12" counts as role 12. Anything it cannot convert
          // becomes the default -1, which marks the element invalid. A literal -1 in the array is
          // therefore logged in the same way.
          final int role = jsonRoles.get(i).asInt(-1);
          if (role == -1) {
            // This guard skips the debug call entirely when debug logging is off.
            if (LOG.isDebugEnabled()) {
              LOG.debug("getPermissions invalid role {}", jsonRoles.get(i));
            }
          } else {
            final String permission = this.getStringPermission(role);
            if (permission != null) {
              permissions.add(permission);
            } else if (LOG.isDebugEnabled()) {
              LOG.debug("getPermissions unknown role {}", String.valueOf(role));
            }
          }
        }
      }
    } catch (Exception ex) {
      // Any parse or conversion failure is logged together with the raw input and then swallowed.
      // The method still returns the CSV of whatever was collected before the failure, which may
      // be nothing.
      LOG.error("getPermissions exception invalid roles " + rolesArray, ex);
    }

    return StringUtil.createCSVString(permissions, false);
  }

  /**
   * Converts the group entries to array
   * @param groupsArray - String
   * @return groups as CSV string
   */
  public String getGroups(final String groupsArray) {
    // Groups are sorted and de-duplicated like permissions, but they are not checked against any
    // table.
    final TreeSet<String> groups = new TreeSet<String>();

    // parsing of groups array
    try {
      final ObjectMapper mapper = new ObjectMapper();
      final JsonNode json = mapper.readTree(groupsArray);

      if (json.isArray()) {
        final ArrayNode jsonGroups = (ArrayNode)json;
        for (int i = 0; i < jsonGroups.size(); ++i) {
          // asText gives the textual form of a non-text element, so the number 5 becomes "5".
          final String group = jsonGroups.get(i).asText();
          groups.add(group);
        }
      }
    } catch (Exception ex) {
      // A failure is logged and swallowed, and the result holds the groups read so far, possibly
      // none.
      LOG.error("getGroups exception invalid groups " + groupsArray, ex);
    }

    return StringUtil.createCSVString(groups, false);
  }
  
  /**
   * Permissions setup.
   */
  private void init() {
    //
    // Administration
    //
    // %=Begin Administration
    this.add(0, "Admin_Debug", "Concert", "Administration"); // open interface to distribute configuration stuff
    // %=End Administration
    //
    // Visualize
    //
    // %=Begin Visualize
    this.add(1, "Basic_Visualize", "Concert", "Visualize"); // open interface to listen
    // Numeric ids come in blocks with gaps between areas, for example 0, 1-2, 10-48, 60-78 and
    // 100-118. A new entry needs an int and a string that are both unused anywhere in this method,
    // or add logs a duplicate.
    this.add(2, "Test_Visualize", "Concert", "Visualize"); // open interface to test
    // %=End Visualize
    //
    // TrafficControl
    //
    // %=Begin TrafficControl
    this.add(10, "Dayplan_control", "Concert", "TrafficControl"); // Day Plan Control Auth
    // getPermissions maps incoming role numbers through this table. Renumbering an entry therefore
    // changes which permission an existing role number grants.
    this.add(11, "Dayplan_edit", "Concert", "TrafficControl"); // Day Plan Edit Auth
    this.add(12, "Dayplan_list", "Concert", "TrafficControl"); // Day Plan List Auth
    this.add(13, "EVRConfig", "Concert", "TrafficControl"); // Einsatzkommando Auth
    this.add(14, "EVRExecute", "Concert", "TrafficControl"); // Einsatzkommando Execute Auth
    this.add(15, "LSA_CentralCmd", "Concert", "TrafficControl");
    this.add(16, "LSA_Config", "Concert", "TrafficControl");
    this.add(17, "LSA_Control", "Concert", "TrafficControl");
    this.add(18, "LSA_ControlLevel_Activate", "Concert", "TrafficControl");
    this.add(19, "LSA_ControlLevel_Auto", "Concert", "TrafficControl");
    this.add(20, "LSA_ControlLevel_Block", "Concert", "TrafficControl");
    this.add(21, "LSA_ControlLevel_Deactivate", "Concert", "TrafficControl");
    this.add(22, "LSA_ControlLevel_EFR", "Concert", "TrafficControl");
    this.add(23, "LSA_ControlLevel_FaultLock", "Concert", "TrafficControl");
    this.add(24, "LSA_ControlLevel_Hand", "Concert", "TrafficControl");
    this.add(25, "LSA_ControlLevel_Jaut", "Concert", "TrafficControl");
    this.add(26, "LSA_ControlLevel_JautPrio", "Concert", "TrafficControl");
    this.add(27, "LSA_ControlLevel_MOTION", "Concert", "TrafficControl");
    this.add(28, "LSA_ControlLevel_SFP", "Concert", "TrafficControl");
    this.add(29, "LSA_ControlLevel_TASS", "Concert", "TrafficControl");
    this.add(30, "LSA_ExpertCmd", "Concert", "TrafficControl");
    this.add(31, "LSA_ITP", "Concert", "TrafficControl");
    this.add(32, "LSA_LocalTA", "Concert", "TrafficControl");
    this.add(33, "LSA_LocalVAandOEV", "Concert", "TrafficControl");
    this.add(34, "LSA_MeanNodeNotOff", "Concert", "TrafficControl");
    this.add(35, "LSA_MeanNodeOff", "Concert", "TrafficControl");
    this.add(36, "LSA_MeanNodeSP", "Concert", "TrafficControl");
    this.add(37, "LSA_PTP", "Concert", "TrafficControl");
    this.add(38, "LSA_PartNode", "Concert", "TrafficControl");
    this.add(39, "LSA_PartNode1", "Concert", "TrafficControl");
    this.add(40, "LSA_PartNode2", "Concert", "TrafficControl");
    this.add(41, "LSA_PartNode3", "Concert", "TrafficControl");
    this.add(42, "LSA_PartNode4", "Concert", "TrafficControl");
    this.add(43, "LSA_ProjectSpecCmd", "Concert", "TrafficControl");
    this.add(44, "LSA_Shortname", "Concert", "TrafficControl");
    this.add(45, "LSA_Visualize", "Concert", "TrafficControl");
    this.add(46, "Subsystem_Config", "Concert", "TrafficControl"); // Subsystem Config Auth
    this.add(47, "Subsystem_Visualize", "Concert", "TrafficControl"); // Subsystem Visualization Auth
    this.add(48, "LSA_UI_Restriction_Config", "Concert", "TrafficControl");
    // %=End TrafficControl
    //
    // StrategyManagement
    //
    // %=Begin StrategyManagement
    this.add(60, "Macro_Config", "Concert", "StrategyManagement"); // Macro Config Auth
    this.add(61, "Macro_Delete", "Concert", "StrategyManagement"); // Macro Delete Auth
    this.add(62, "Macro_Visualize", "Concert", "StrategyManagement"); // Macro Visualize Auth
    this.add(63, "ResponseplanAdministration", "Concert", "StrategyManagement");
    this.add(64, "ResponseplanDetail", "Concert", "StrategyManagement");
    this.add(65, "ResponseplanEdit", "Concert", "StrategyManagement");
    this.add(66, "ResponseplanEditTrigger", "Concert", "StrategyManagement");
    this.add(67, "ResponseplanExecute", "Concert", "StrategyManagement"); // Response Plan Execute Auth
    this.add(68, "ResponseplanList", "Concert", "StrategyManagement");
    this.add(69, "Situation_Admin", "Concert", "StrategyManagement");
    this.add(70, "Situation_Config", "Concert", "StrategyManagement");
    this.add(71, "Situation_Execute", "Concert", "StrategyManagement"); // Situation Execute Auth
    this.add(72, "Situation_Visualize", "Concert", "StrategyManagement");
    // The stored subarea comes from the argument, not from the section heading. These two entries
    // sit under StrategyManagement but are registered as General.
    this.add(73, "SpecDay_Config", "Concert", "General");
    this.add(74, "SpecDay_Visualize", "Concert", "General");
    this.add(75, "StramoEdit", "Concert", "StrategyManagement");
    this.add(76, "TranslationTable_Config", "Concert", "StrategyManagement"); // Translation Config Auth
    this.add(77, "TranslationTable_Visualize", "Concert", "StrategyManagement"); // Translation Execute Auth
    this.add(78, "JavaScript_Execute", "Concert", "StrategyManagement");
    // %=End StrategyManagement
    //
    // SignControl
    //
    // %=Begin SignControl
    this.add(100, "DisplayPanel_Config", "Concert", "SignControl");
    this.add(101, "DisplayPanel_Visualize", "Concert", "SignControl");
    this.add(102, "Fonts_Config", "Concert", "SignControl");
    this.add(103, "Fonts_Visualize", "Concert", "SignControl");
    this.add(104, "Group_Config", "Concert", "SignControl");
    this.add(105, "Group_Visualize", "Concert", "SignControl");
    this.add(106, "Layout_Config", "Concert", "SignControl");
    this.add(107, "Layout_Visualize", "Concert", "SignControl");
    this.add(108, "Library_Edit", "Concert", "SignControl");
    this.add(109, "OtherSign_Config", "Concert", "SignControl");
    this.add(110, "OtherSign_Visualize", "Concert", "SignControl");
    this.add(111, "Picture_Config", "Concert", "SignControl");
    this.add(112, "Picture_Visualize", "Concert", "SignControl");
    this.add(113, "Program_Config", "Concert", "SignControl");
    this.add(114, "Program_Visualize", "Concert", "SignControl");
    // This entry is registered as General although it sits among the SignControl entries.
    this.add(115, "Sign_Calendar_Visualize", "Concert", "General");
    this.add(116, "Sign_Config", "Concert", "SignControl");
    this.add(117, "Sign_Control", "Concert", "SignControl");
    this.add(118, "Sign_Visualize", "Concert", "SignControl");
    // %=End SignControl
    //
    // MediaManagement
    //
    // %=Begin MediaManagement
    this.add(140, "MediaManager_Config", "Concert", "MediaManagement"); // Media Manager Config Auth
    this.add(141, "MediaManager_Visualize", "Concert", "MediaManagement"); // Media Manager Visualize Auth
    // %=End MediaManagement
    //
    // ServiceManagement
    //
    // %=Begin ServiceManagement
    this.add(142, "ServiceManager_Config", "Concert", "ServiceManagement"); // ServiceManager Config Auth
    this.add(143, "ServiceManager_Visualize", "Concert", "ServiceManagement"); // ServiceManager Visualize Auth
    // %=End ServiceManagement
    //
    // GIS
    //
    // %=Begin GIS
    this.add(160, "Gravis_Config", "Concert", "GIS"); // GIS Config Auth
    this.add(161, "Gravis_Visualize", "Concert", "GIS"); // GIS Visualize Auth
    // %=End GIS
    //
    // Freewaymanagement
    //
    // %=Begin Freewaymanagement
    this.add(180, "VBA_Config", "Concert", "Freewaymanagement"); // Station/Intersection Config Auth
    this.add(181, "VBA_Operate", "Concert", "Freewaymanagement"); // Change state of Intersections/Stations Auth
    this.add(182, "VBA_Visualize", "Concert", "Freewaymanagement"); // Intersection&Station Visualize Auth
    // %=End Freewaymanagement
    //
    // MessageManagement
    //
    // %=Begin MessageManagement
    this.add(200, "HAR_Config", "Concert", "MessageManagement"); // Message Assistant Config Auth
    this.add(201, "HAR_Control", "Concert", "MessageManagement"); // Message Assistant Auth
    this.add(202, "HAR_Library", "Concert", "MessageManagement"); // Browse Message Library Auth
    this.add(203, "HAR_RemoveRP", "Concert", "MessageManagement"); // Message Assistant Remove RP Auth
    this.add(204, "HAR_Visualize", "Concert", "MessageManagement"); // Message Assistant Visualize Auth
    this.add(205, "MM_Config", "Concert", "MessageManagement"); // Manual Messages Config Auth
    this.add(206, "MM_Visualize", "Concert", "MessageManagement"); // Manual Messages Visualize Auth
    this.add(207, "MsgGen_Config", "Concert", "MessageManagement"); // Message Generator Config Auth
    this.add(208, "MsgGen_Visualize", "Concert", "MessageManagement"); // Message Generator Visualize Auth
    this.add(209, "MsgMatching_Config", "Concert", "MessageManagement"); // Message Detail View Auth
    this.add(210, "TrafficMessageDisplay_Visualize", "Concert", "MessageManagement"); // MSG Visualization Auth
    // %=End MessageManagement
    //
    // TrafficData
    //
    // %=Begin TrafficData
    this.add(220, "MQ_Admin", "Concert", "TrafficData"); // Measurement Qualification Admin. Auth
    this.add(221, "MQ_Config", "Concert", "TrafficData"); // Measurement Qualification Config Auth
    this.add(222, "MQ_Visualize", "Concert", "TrafficData"); // Measurement Qualification Visualizing Auth
    this.add(223, "Measurement_ManualInput", "Concert", "TrafficData"); // Measurement Manual Input Auth
    this.add(224, "PRED_Config", "Concert", "TrafficData"); // Prediction Config Auth
    this.add(225, "PRED_Visualize", "Concert", "TrafficData"); // Prediction Visualize Auth
    this.add(226, "PredictionDetail", "Concert", "TrafficData"); // Prediction Detail View Auth
    this.add(227, "TRAF_Config", "Concert", "TrafficData"); // TDVT Config Auth
    this.add(228, "TRAF_Control", "Concert", "TrafficData"); // TDVT Operate Auth
    this.add(229, "TRAF_Visualize", "Concert", "TrafficData"); // TDVT Visualize Auth
    // 230 and 231 are registered as General and 232 as TrafficControl, though all three sit in the
    // TrafficData section.
    this.add(230, "TTOffset_Config", "Concert", "General"); // travel time offset config Auth
    this.add(231, "TTOffset_Visualize", "Concert", "General"); // travel time offset visualization Auth
    this.add(232, "TrafficControlAdmin_Visualize", "Concert", "TrafficControl"); // Traffic control adminstration visualize Auth
    this.add(233, "TrafficArea_Config", "Concert", "TrafficData"); // Traffic Area config Auth
    this.add(234, "TrafficArea_Visualize", "Concert", "TrafficData"); // Traffic Area visualize Auth
    // %=End TrafficData
    //
    // CCTV
    //
    // %=Begin CCTV
    this.add(240, "Camera_Config", "Concert", "CCTV"); // Camera manager Config Auth
    this.add(241, "Camera_Control", "Concert", "CCTV"); // Camera manager Control Auth
    this.add(242, "Camera_Visualize", "Concert", "CCTV"); // Camera manager Visualize Auth
    // %=End CCTV
    //
    // Parking
    //
    // %=Begin Parking
    this.add(260, "PF_Admin", "Concert", "Parking"); // Parking Facility Administration
    this.add(261, "PF_Config", "Concert", "Parking"); // Parking Facilities Configuration
    this.add(262, "PF_Control", "Concert", "Parking"); // Parking Facilities Control
    this.add(263, "PF_Visualize", "Concert", "Parking"); // Parking Facilities Visualize
    this.add(264, "PLCWizard_Control", "Concert", "Parking"); // Producer/Consumer Wizard Control
    this.add(265, "PLCWizard_Visualize", "Concert", "Parking"); // Producer/Consumer Wizard Visualize
    this.add(266, "PQ_Admin", "Concert", "Parking"); // Parking Parking Queues Administration
    this.add(267, "PQ_Config", "Concert", "Parking"); // Parking Facilities Queues Configuration
    this.add(268, "PQ_Control", "Concert", "Parking"); // Parking Facilities Queues Control
    this.add(269, "PQ_Visualize", "Concert", "Parking"); // Parking Facilities Queues Visualize
    // %=End Parking
    //
    // PublicTransport
    //
    // %=Begin PublicTransport
    this.add(280, "RPTConn_Config", "Concert", "PublicTransport"); // Connection Config Auth
    this.add(281, "RPTConn_Visualize", "Concert", "PublicTransport"); // Connection Visualize Auth
    this.add(282, "RPTLine_Config", "Concert", "PublicTransport"); // Line Config Auth
    this.add(283, "RPTLine_Visualize", "Concert", "PublicTransport"); // Line Visualize Auth
    this.add(284, "RPTStop_Config", "Concert", "PublicTransport"); // Stop Config Auth
    this.add(285, "RPTStop_Visualize", "Concert", "PublicTransport"); // Stop Visualize Auth
    // %=End PublicTransport
    //
    // Gui
    //
    // %=Begin Gui
    this.add(300, "EnvSen_Config", "Concert", "Gui");
    this.add(301, "EnvSen_Visualize", "Concert", "Gui");
    // %=End Gui
    //
    // RoadSideUnit
    //
    // %=Begin RoadSideUnit
    this.add(320, "RSU_Config", "Concert", "RoadSideUnit"); // RSU Config Access
    this.add(321, "RSU_Control", "Concert", "RoadSideUnit"); // RSU Control Access
    this.add(322, "RSU_Visualize", "Concert", "RoadSideUnit"); // RSU Visualize Access
    // %=End RoadSideUnit
    //
    // SearchArea
    //
    // %=Begin SearchArea
    this.add(340, "SearchArea_Config", "Concert", "SearchArea"); // SearchArea Config Access
    this.add(341, "SearchArea_Visualize", "Concert", "SearchArea"); // SearchArea Visualize Access
    // %=End SearchArea
    //
    // TriggerLine
    //
    // %=Begin TriggerLine
    this.add(360, "TriggerLine_Config", "Concert", "TriggerLine"); // TriggerLine Config Access
    this.add(361, "TriggerLine_Control", "Concert", "TriggerLine"); // TriggerLine Operation Access
    this.add(362, "TriggerLine_Visualize", "Concert", "TriggerLine"); // TriggerLine Visualize Access
    // %=End TriggerLine
    //
    // MVehicle
    //
    // %=Begin MVehicle
    this.add(380, "MVehicle_Visualize", "Concert", "MVehicle"); // Mobile Vehicle Visualize Access
    // %=End MVehicle
    //
    // General
    //
    // %=Begin General
    this.add(400, "FleetManager_Config", "Concert", "General");
    // Ids inside one section need not be contiguous: 400-401, 420-421 and 440 all share this
    // General block.
    this.add(401, "FleetManager_Visualize", "Concert", "General");
    this.add(420, "Bema_Visualize", "Concert", "General");
    this.add(421, "Bema_Config", "Concert", "General");
    this.add(440, "Calendar_Visualize", "Concert", "General");
    // %=End General
    //
    // Administration
    //
    // %=Begin Administration
    this.add(460, "DPAAdmin_Config", "Concert", "Administration"); // DPAAdmin Config Access
    this.add(461, "DPAAdmin_Visualize", "Concert", "Administration"); // DPAAdmin Visualize Access
    this.add(462, "Migration_Config", "Concert", "Administration"); // Migration Authorization
    this.add(463, "OcitArchiveSynch_Visualize", "Concert", "Administration");
    // %=End Administration
    //
    // General
    //
    // %=Begin General
    this.add(480, "ActualState_Accept", "Concert", "General");
    this.add(481, "ActualState_Config", "Concert", "General");
    this.add(482, "ActualState_Visualize", "Concert", "General");
    // %=End General
    //
    // Administration
    //
    // %=Begin Administration
    this.add(483, "SystemState_Config", "Concert", "Administration"); // System State Configuration
    this.add(484, "SystemState_ServiceInfo", "Concert", "Administration"); // Service info
    // %=End Administration
    //
    // General
    //
    // %=Begin General
    this.add(485, "SystemState_Visualize", "Concert", "General"); // System State Visualization
    // %=End General
    //
    // Visualize
    //
    // %=Begin Visualize
    this.add(500, "Statistics_Visualize", "Concert", "Visualize");
    // %=End Visualize
    //
    // General
    //
    // %=Begin General
    this.add(501, "Statistics_Config", "Concert", "General");
    // %=End General
    //
    // QC
    //
    // %=Begin QC
    this.add(520, "Berichtsblatt_Visualize", "Concert", "QC");
    // %=End QC
    //
    // Administration
    //
    // %=Begin Administration
    this.add(521, "ConfigurationDistribution_Visualize", "Concert", "Administration");
    // %=End Administration
    //
    // General
    //
    // %=Begin General
    this.add(522, "DownTime_Config", "Concert", "General");
    // %=End General
    //
    // General
    //
    // %=Begin General
    this.add(523, "DownTime_Visualize", "Concert", "General");
    // %=End General
    //
    // Visualize
    //
    // %=Begin Visualize
    this.add(524, "Jobmanager_Visualize", "Concert", "Visualize");
    // %=End Visualize
    //
    // General
    //
    // %=Begin General
    this.add(525, "MVAssignment_Visualize", "Concert", "General");
    // %=End General
    //
    // General
    //
    // %=Begin General
    this.add(526, "MVJournal_Visualize", "Concert", "General");
    // %=End General
    //
    // General
    //
    // %=Begin General
    this.add(527, "MVStatus_Visualize", "Concert", "General");
    // %=End General
    //
    // QC
    //
    // %=Begin QC
    this.add(528, "QCThresholdEditor_Config", "Concert", "QC");
    this.add(529, "QCThresholdEditor_Control", "Concert", "QC");
    this.add(530, "QCThresholdEditor_Visualize", "Concert", "QC");
    // %=End QC
    //
    // QC
    //
    // %=Begin QC
    this.add(531, "QCThresholdStatus_Visualize", "Concert", "QC");
    // %=End QC
    //
    // QC
    //
    // %=Begin QC
    this.add(532, "SchlechtesteGueten_Visualize", "Concert", "QC");
    // %=End QC
    //
    // Administration
    //
    // %=Begin Administration
    this.add(540, "CustomerAssign_Config", "Concert", "Administration"); // CustomerAssign Config Access
    // %=End Administration
    //
    // Administration
    //
    // %=Begin Administration
    this.add(541, "Filter_Config", "Concert", "Administration");
    // %=End Administration
    //
    // SpellCheck
    //
    // %=Begin SpellCheck
    this.add(542, "SpellCheck_AddWord", "Concert", "SpellCheck"); // SpellCheck AddWord Access
    // %=End SpellCheck
    //
    // SpellCheck
    //
    // %=Begin SpellCheck
    this.add(543, "SpellCheck_Config", "Concert", "SpellCheck"); // SpellCheck Config Access
    // %=End SpellCheck
    //
    // UserManagement
    //
    // %=Begin UserManagement
    this.add(544, "UserMgnt_Config", "System", "UserManagement"); // User Mgnt Config Access
    // The area is "System" here, unlike most entries. getArea reports the area of each permission
    // on its own.
    this.add(545, "UserMgnt_Visualize", "System", "UserManagement"); // User Mgnt Visualization Access
    // %=End UserManagement
    //
    // Visualize
    //
    // %=Begin Visualize
    this.add(560, "GreenWave_Visualize", "Concert", "Visualize");
    // %=End Visualize
    //
    // Visualize
    //
    // %=Begin Visualize
    this.add(561, "VisuIntersection_Visualize", "Concert", "Visualize");
    // %=End Visualize
    //
    // Visualize
    //
    // %=Begin Visualize
    this.add(562, "VisuSipl_Visualize", "Concert", "Visualize");
    // %=End Visualize
    //
    // Visualize
    //
    // %=Begin Visualize
    this.add(563, "Web_Visu_Visualize", "Concert", "Visualize");
    // %=End Visualize
    //
    // Visualize
    //
    // %=Begin Visualize
    this.add(564, "Web_Visu_Edit", "Concert", "Visualize");
    this.add(565, "Web_Visu_Delete", "Concert", "Visualize");
    // %=End Visualize
    //
    // StrategyManagement
    //
    // %=Begin StrategyManagement
    this.add(580, "RpEvalService_Visualize", "Concert", "StrategyManagement");
    // %=End StrategyManagement
    //
    // SwitchOver
    //
    // %=Begin SwitchOver
    this.add(582, "SwitchOver_Visualize", "Concert", "SwitchOver");
    // %=End SwitchOver
    //
    // Parking
    //
    // %=Begin Parking
    this.add(600, "TSC_PLC", "Concert", "Parking");
    // %=End Parking
    this.add(601, "TSC_VSR", "Concert", "TrafficControl");
    //
    // ANPR
    //
    // %=Begin ANPR
    this.add(620, "ANPR_Admin", "ANPR", "ANPR"); // ANPR Administration Auth
    // ANPR entries use the same value for both area and subarea.
    this.add(621, "ANPR_Whitelist", "ANPR", "ANPR");
    this.add(622, "ANPR_Blacklist", "ANPR", "ANPR");
    this.add(623, "ANPR_Archive", "ANPR", "ANPR");
    this.add(624, "ANPR_Export", "ANPR", "ANPR");
    // %=End ANPR
    //
    // Explorer
    //
    // %=Begin Explorer
    // -------- Access Rights for Studio Expert Explorer --------
    this.add(640, "Explorer_ConfigCreate", "Studio", "Explorer");
    // Explorer and Deployment entries use "Studio" as their area.
    this.add(641, "Explorer_ConfigRead", "Studio", "Explorer");
    this.add(642, "Explorer_ConfigUpdate", "Studio", "Explorer");
    this.add(643, "Explorer_ConfigDelete", "Studio", "Explorer");
    this.add(644, "Explorer_ConfigDownload", "Studio", "Explorer");
    this.add(645, "Explorer_ConfigUpload", "Studio", "Explorer");
    // %=End Explorer
    //
    // Deployment
    //
    // %=Begin Deployment
    // -------- Access Rights for Deployment Tools --------
    this.add(646, "Studio_Deployment_Manage", "Studio", "Deployment");
    this.add(647, "Studio_Deployment_KeyRotation", "Studio", "Deployment");
    this.add(648, "Studio_Deployment_Connect", "Studio", "Deployment");
    // %=End Deployment
    //
    // ObjectTreeNode
    //
    // %=Begin ObjectTreeNode
    // ----------intersections START----------
    this.add(800, "IntersectionUnsigned", "Office", "ObjectTreeNode");
    // From here on, some string ids start in lower case and some in upper case, for example
    // "IntersectionUnsigned" and "intersectionRead". Lookup by string is exact and case-sensitive,
    // so callers must match the case shown.
    this.add(801, "intersectionCentraldata", "Office", "ObjectTreeNode");
    this.add(802, "intersectionExportController", "Office", "ObjectTreeNode");
    this.add(803, "intersectionRead", "Office", "ObjectTreeNode");
    this.add(804, "intersectionSignalSafety", "Office", "ObjectTreeNode");
    this.add(805, "intersectionStateArchiv", "Office", "ObjectTreeNode");
    this.add(806, "intersectionStateDraft", "Office", "ObjectTreeNode");
    this.add(807, "intersectionStateInventory", "Office", "ObjectTreeNode");
    this.add(808, "intersectionStateProved", "Office", "ObjectTreeNode");
    this.add(809, "intersectionStateSimulation", "Office", "ObjectTreeNode");
    this.add(810, "intersectionStateTestplace", "Office", "ObjectTreeNode");
    this.add(811, "intersectionSystemdata", "Office", "ObjectTreeNode");
    this.add(812, "intersectionTrafficdata", "Office", "ObjectTreeNode");
    this.add(813, "intersectionVaLogic", "Office", "ObjectTreeNode");
    this.add(814, "intersectionVaParameter", "Office", "ObjectTreeNode");
    this.add(815, "intersectionVersionAllEdit", "Office", "ObjectTreeNode");
    this.add(816, "intersectionVersionOnlyUserEdit", "Office", "ObjectTreeNode");
    this.add(817, "intersectionZWD", "Office", "ObjectTreeNode");
    // ----------intersections END----------
    // %=End ObjectTreeNode
    //
    // ObjectTreeMotion
    //
    // %=Begin ObjectTreeMotion
    // ----------motions START----------
    this.add(830, "motionExportEngine", "Office", "ObjectTreeMotion");
    this.add(831, "motionRead", "Office", "ObjectTreeMotion");
    this.add(832, "motionStateArchiv", "Office", "ObjectTreeMotion");
    this.add(833, "motionStateDraft", "Office", "ObjectTreeMotion");
    this.add(834, "motionStateInventory", "Office", "ObjectTreeMotion");
    this.add(835, "motionStateProved", "Office", "ObjectTreeMotion");
    this.add(836, "motionStateSimulation", "Office", "ObjectTreeMotion");
    this.add(837, "motionStateTestplace", "Office", "ObjectTreeMotion");
    this.add(838, "motionVersionAllEdit", "Office", "ObjectTreeMotion");
    this.add(839, "motionVersionOnlyUserEdit", "Office", "ObjectTreeMotion");
    // ----------motions END----------
    // %=End ObjectTreeMotion
    //
    // ObjectTreeNet
    //
    // %=Begin ObjectTreeNet
    // ----------nets START----------
    this.add(850, "netExportCentral", "Office", "ObjectTreeNet");
    this.add(851, "netRead", "Office", "ObjectTreeNet");
    this.add(852, "netSegmentAllEdit", "Office", "ObjectTreeNet");
    this.add(853, "netStateArchiv", "Office", "ObjectTreeNet");
    this.add(854, "netStateDraft", "Office", "ObjectTreeNet");
    this.add(855, "netStateInventory", "Office", "ObjectTreeNet");
    this.add(856, "netStateProved", "Office", "ObjectTreeNet");
    this.add(857, "netStateSimulation", "Office", "ObjectTreeNet");
    this.add(858, "netStateTestplace", "Office", "ObjectTreeNet");
    this.add(859, "netVersionAllEdit", "Office", "ObjectTreeNet");
    this.add(860, "netVersionOnlyUserEdit", "Office", "ObjectTreeNet");
    // ----------nets END----------
    // %=End ObjectTreeNet
    //
    // ObjectTreeQM
    //
    // %=Begin ObjectTreeQM
    // ----------quality START----------
    this.add(870, "qualityRead", "Office", "ObjectTreeQM");
    this.add(871, "qualityTasksAllEdit", "Office", "ObjectTreeQM");
    this.add(872, "qualityTasksOnlyUserEdit", "Office", "ObjectTreeQM");
    this.add(873, "qualityThresholdAllEdit", "Office", "ObjectTreeQM");
    this.add(874, "qualityThresholdOnlyUserEdit", "Office", "ObjectTreeQM");
    this.add(875, "qualityanalysisConfiguration", "Office", "ObjectTreeQM");
    // ----------quality END----------
    // %=End ObjectTreeQM
    //
    // ObjectTreeSubsystem
    //
    // %=Begin ObjectTreeSubsystem
    // ----------subsystem START----------
    this.add(890, "subsystemRead", "Office", "ObjectTreeSubsystem");
    this.add(891, "subsystemVersionAllEdit", "Office", "ObjectTreeSubsystem");
    this.add(892, "subsystemVersionOnlyUserEdit", "Office", "ObjectTreeSubsystem");
    // ----------subsystem END----------
    // %=End ObjectTreeSubsystem
    //
    // Universal
    //
    // %=Begin Universal
    this.add(910, "AllDeletedRemove", "Office", "Universal");
    // Universal entries cover 910-912 and 914-917. 913 in between is registered under
    // FdRemoteUpdate.
    this.add(911, "attachementsEdit", "Office", "Universal");
    this.add(912, "favoritesEdit", "Office", "Universal");
    // %=End Universal
    //
    // FdRemoteUpdate
    //
    // %=Begin FdRemoteUpdate
    this.add(913, "planAndActivateFdRemoteFirmwareUpdate", "Office", "FdRemoteUpdate");
    // %=End FdRemoteUpdate
    //
    // Universal
    //
    // %=Begin Universal
    this.add(914, "projectCreateDelete", "Office", "Universal");
    this.add(915, "projectUniversalAllEdit", "Office", "Universal");
    this.add(916, "projectUniversalOnlyUserEdit", "Office", "Universal");
    this.add(917, "WorkflowConfiguration", "Office", "Universal");
    // %=End Universal
  }
}
