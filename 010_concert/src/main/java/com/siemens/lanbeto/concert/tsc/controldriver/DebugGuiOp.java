package com.siemens.lanbeto.concert.tsc.controldriver;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlFind;
import com.siemens.lanbeto.concert.tsc.operation.OperationBase;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLAction;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLBooleanInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLNumberInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSelectionList;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLStaticBitmap;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTextInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTreeInput;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Operation class.
 * This class implements the Operation DebugGui
 */
public class DebugGuiOp extends OperationBase
{
   // Constants
   public static final String OPERATION_ID = "DebugGuiOp";

   private static final Logger LOG = LoggerFactory.getLogger(DebugGuiOp.class.getName());

   /**
    * These ids are compared with the sequence id of the first dialog exchange request in
    * setExchangeDataResponse. Changing a value here changes which client requests reach a handler.
    */
   public static final String DEBUGGUISEQ            = "DebugGuiSeq";
   public static final String TOCATREESEQ            = "TocaTreeSeq";
   public static final String TEXTDLGSEQ             = "TextDlgSeq";
   public static final String LOGSETTINGSSEQ         = "LogSettingsSeq";
   public static final String SYSTEMSEQ              = "SystemSeq";
   public static final String LOGLEVELSEQ            = "LogLevelSeq";
   public static final String SERVICESEQ             = "ServiceSeq";
   public static final String MEMORYSEQ              = "MemorySeq";
   public static final String HELPANDPRINTSEQ        = "HelpAndPrintSeq";


   /**
    * Constructor.
    */
   public DebugGuiOp(XMLRequest req, XMLResponse resp, XMLTrafficSubControlDescription tscDesc)
   {
      super(req, resp, tscDesc);
      // The operation and sequence ids come from the request handed to the base class in
      // super(...). They are read only after that call has run.
      LOG.debug("Call DebugGuiOp with Operation = " + getOperationIdRequest() + ", Sequence = " + getSequenceIdRequest());
   }

   /**
    * Sequence DebugGuiSeq.
    *
    */
   public static class DebugGuiSeq
   {
      // Constants
      // Column IDs for ComponentTable
      public static final String COL_COMPONENTTABLE_COMPONENT = "Component";
      // Column IDs for ActionTable
      public static final String COL_ACTIONTABLE_ACTION = "Action";

      /**
       * Every getter wraps the element found through this XmlFind in a new object. Repeated calls
       * return distinct wrappers over the same element.
       */
      protected XmlFind find;

      /**
       * Construct the data access object.
       * @param find the XmlFind object
       */
      public DebugGuiSeq(XmlFind find)
      {
         this.find = find;
      }

      /**
       * Gets the ComponentTable.
       *
       * @return    instance of XMLTableInput to access the ComponentTable
       */
      public XMLTableInput getComponentTable()
      {
         // The element name must match the one the dialog description uses for the component
         // table. A different name changes which element the wrapper holds.
         return new XMLTableInput(find.getElement("ComponentTable"));
      }

      /**
       * Gets the ActionTable.
       *
       * @return    instance of XMLTableInput to access the ActionTable
       */
      public XMLTableInput getActionTable()
      {
         return new XMLTableInput(find.getElement("ActionTable"));
      }
   }

   /**
    * Sequence TocaTreeSeq.
    *
    */
   public static class TocaTreeSeq
   {

      protected XmlFind find;

      /**
       * Construct the data access object.
       * @param find the XmlFind object
       */
      public TocaTreeSeq(XmlFind find)
      {
         this.find = find;
      }

      /**
       * Gets the TocaTree.
       *
       * @return    instance of XMLTreeInput to access the TocaTree
       */
      public XMLTreeInput getTocaTree()
      {
         return new XMLTreeInput(find.getElement("TocaTree"));
      }
   }

   /**
    * Sequence TextDlgSeq.
    *
    */
   public static class TextDlgSeq
   {

      protected XmlFind find;

      /**
       * Construct the data access object.
       * @param find the XmlFind object
       */
      public TextDlgSeq(XmlFind find)
      {
         this.find = find;
      }

      /**
       * Gets the Text.
       *
       * @return    instance of XMLTextInput to access the Text
       */
      public XMLTextInput getText()
      {
         return new XMLTextInput(find.getElement("Text"));
      }
   }

   /**
    * Sequence LogSettingsSeq.
    *
    */
   public static class LogSettingsSeq
   {

      protected XmlFind find;

      /**
       * Construct the data access object.
       * @param find the XmlFind object
       */
      public LogSettingsSeq(XmlFind find)
      {
         this.find = find;
      }

      /**
       * Gets the LoggingEnabled.
       *
       * @return    instance of XMLBooleanInput to access the LoggingEnabled
       */
      public XMLBooleanInput getLoggingEnabled()
      {
         return new XMLBooleanInput(find.getElement("LoggingEnabled"));
      }

      /**
       * Gets the RefreshLoggingEnabled.
       *
       * @return    instance of XMLBooleanInput to access the RefreshLoggingEnabled
       */
      public XMLBooleanInput getRefreshLoggingEnabled()
      {
         return new XMLBooleanInput(find.getElement("RefreshLoggingEnabled"));
      }

      /**
       * Gets the Hostname.
       *
       * @return    instance of XMLSelectionList to access the Hostname
       */
      public XMLSelectionList getHostname()
      {
         return new XMLSelectionList(find.getElement("Hostname"));
      }

      /**
       * Gets the Subsystem.
       *
       * @return    instance of XMLSelectionList to access the Subsystem
       */
      public XMLSelectionList getSubsystem()
      {
         return new XMLSelectionList(find.getElement("Subsystem"));
      }

      /**
       * Gets the Operation.
       *
       * @return    instance of XMLSelectionList to access the Operation
       */
      public XMLSelectionList getOperation()
      {
         return new XMLSelectionList(find.getElement("Operation"));
      }

      /**
       * Gets the Sequence.
       *
       * @return    instance of XMLSelectionList to access the Sequence
       */
      public XMLSelectionList getSequence()
      {
         return new XMLSelectionList(find.getElement("Sequence"));
      }

      /**
       * Gets the Action.
       *
       * @return    instance of XMLSelectionList to access the Action
       */
      public XMLSelectionList getAction()
      {
         return new XMLSelectionList(find.getElement("Action"));
      }
   }

   /**
    * Sequence SystemSeq.
    *
    */
   public static class SystemSeq
   {
      // Constants
      // Column IDs for PropertiesTable
      public static final String COL_PROPERTIES_TABLE_KEY = "Key";
      /**
       * The properties and environment tables use the same column ids, "Key" and "Value". Separate
       * constants let one table's columns change without touching the other.
       */
      public static final String COL_PROPERTIES_TABLE_VALUE = "Value";
      // Column IDs for EnvironmentTable
      public static final String COL_ENVIRONMENT_TABLE_KEY = "Key";
      public static final String COL_ENVIRONMENT_TABLE_VALUE = "Value";
      // Column IDs for VMOptionsTable
      public static final String COL_VMOPTIONS_TABLE_VALUE = "Value";
      // Column IDs for ClasspathTable
      public static final String COL_CLASSPATH_TABLE_NUMBER = "Number";
      public static final String COL_CLASSPATH_TABLE_NAME = "Name";
      public static final String COL_CLASSPATH_TABLE_FILE = "File";
      public static final String COL_CLASSPATH_TABLE_VERSION = "Version";

      protected XmlFind find;

      /**
       * Construct the data access object.
       * @param find the XmlFind object
       */
      public SystemSeq(XmlFind find)
      {
         this.find = find;
      }

      /**
       * Gets the PropertiesTable.
       *
       * @return    instance of XMLTableInput to access the PropertiesTable
       */
      public XMLTableInput getPropertiesTable()
      {
         // Element names in this sequence carry a dot, such as "Properties.Table" and
         // "FindClass.ClassName", so they differ from the getter names. Lookups must use the
         // dotted form.
         return new XMLTableInput(find.getElement("Properties.Table"));
      }

      /**
       * Gets the EnvironmentTable.
       *
       * @return    instance of XMLTableInput to access the EnvironmentTable
       */
      public XMLTableInput getEnvironmentTable()
      {
         return new XMLTableInput(find.getElement("Environment.Table"));
      }

      /**
       * Gets the VMOptionsTable.
       *
       * @return    instance of XMLTableInput to access the VMOptionsTable
       */
      public XMLTableInput getVMOptionsTable()
      {
         return new XMLTableInput(find.getElement("VMOptions.Table"));
      }

      /**
       * Gets the ClasspathTable.
       *
       * @return    instance of XMLTableInput to access the ClasspathTable
       */
      public XMLTableInput getClasspathTable()
      {
         return new XMLTableInput(find.getElement("Classpath.Table"));
      }

      /**
       * Gets the FindClassClassName.
       *
       * @return    instance of XMLTextInput to access the FindClassClassName
       */
      public XMLTextInput getFindClassClassName()
      {
         return new XMLTextInput(find.getElement("FindClass.ClassName"));
      }

      /**
       * Gets the FindClassResult.
       *
       * @return    instance of XMLTextInput to access the FindClassResult
       */
      public XMLTextInput getFindClassResult()
      {
         return new XMLTextInput(find.getElement("FindClass.Result"));
      }

      /**
       * Gets the CloseButton.
       *
       * @return    instance of XMLAction to access the CloseButton
       */
      public XMLAction getCloseButton()
      {
         return new XMLAction(find.getElement("CloseButton"));
      }
   }

   /**
    * Sequence LogLevelSeq.
    *
    */
   public static class LogLevelSeq
   {
      // Constants
      // Column IDs for Table
      public static final String COL_TABLE_NAME = "Name";
      public static final String COL_TABLE_LEVEL = "Level";

      protected XmlFind find;

      /**
       * Construct the data access object.
       * @param find the XmlFind object
       */
      public LogLevelSeq(XmlFind find)
      {
         this.find = find;
      }

      /**
       * Gets the Table.
       *
       * @return    instance of XMLTableInput to access the Table
       */
      public XMLTableInput getTable()
      {
         return new XMLTableInput(find.getElement("Table"));
      }

      /**
       * Gets the LogFile.
       *
       * @return    instance of XMLSelectionList to access the LogFile
       */
      public XMLSelectionList getLogFile()
      {
         return new XMLSelectionList(find.getElement("LogFile"));
      }
   }

   /**
    * Sequence ServiceSeq.
    *
    */
   public static class ServiceSeq
   {

      protected XmlFind find;

      /**
       * Construct the data access object.
       * @param find the XmlFind object
       */
      public ServiceSeq(XmlFind find)
      {
         this.find = find;
      }

      /**
       * Gets the Text.
       *
       * @return    instance of XMLTextInput to access the Text
       */
      public XMLTextInput getText()
      {
         // The element name "Text" is also used by TextDlgSeq. Which element is found depends only
         // on the XmlFind this sequence was built with.
         return new XMLTextInput(find.getElement("Text"));
      }
   }

   /**
    * Sequence MemorySeq.
    *
    */
   public static class MemorySeq
   {

      protected XmlFind find;

      /**
       * Construct the data access object.
       * @param find the XmlFind object
       */
      public MemorySeq(XmlFind find)
      {
         this.find = find;
      }

      /**
       * Gets the Memory.
       *
       * @return    instance of XMLStaticBitmap to access the Memory
       */
      public XMLStaticBitmap getMemory()
      {
         // The memory view is exposed as a static bitmap element, while the result, allocation and
         // total values use text, selection and number inputs.
         return new XMLStaticBitmap(find.getElement("Memory"));
      }

      /**
       * Gets the Result.
       *
       * @return    instance of XMLTextInput to access the Result
       */
      public XMLTextInput getResult()
      {
         return new XMLTextInput(find.getElement("Result"));
      }

      /**
       * Gets the Allocated.
       *
       * @return    instance of XMLSelectionList to access the Allocated
       */
      public XMLSelectionList getAllocated()
      {
         return new XMLSelectionList(find.getElement("Allocated"));
      }

      /**
       * Gets the Total.
       *
       * @return    instance of XMLNumberInput to access the Total
       */
      public XMLNumberInput getTotal()
      {
         return new XMLNumberInput(find.getElement("Total"));
      }
   }

   /**
    * Sequence HelpAndPrintSeq.
    *
    */
   public static class HelpAndPrintSeq
   {
      // Constants
      // Column IDs for Table
      public static final String COL_TABLE_NAME = "Name";
      public static final String COL_TABLE_FLOAT = "Float";
      public static final String COL_TABLE_BOOLEAN = "Boolean";

      protected XmlFind find;

      /**
       * Construct the data access object.
       * @param find the XmlFind object
       */
      public HelpAndPrintSeq(XmlFind find)
      {
         this.find = find;
      }

      /**
       * Gets the Table.
       *
       * @return    instance of XMLTableInput to access the Table
       */
      public XMLTableInput getTable()
      {
         // The element name "Table" and the column id "Name" are also used by LogLevelSeq. The
         // lookup is resolved through this sequence's own XmlFind.
         return new XMLTableInput(find.getElement("Table"));
      }
   }

   /**
    * Handles a request to exchange dialog data.
    * The request object is contained in the XMLRequest instance.
    * Set the exchange data response to the XMLResponse instance.
    * @return    true, if response should be sent to the client.
    */
   @Override
   public boolean setExchangeDataResponse()
   {
      // The sequence id must not be null, because compareTo is called on it directly. Matching is
      // exact and case-sensitive against the sequence constants. An id that matches none of them
      // falls through to false, so no response is sent to the client.
      String sequenceId = request.getFirstDialogExchangeRequest(false).getSequenceId();

      // Select the specific dialog sequence
      if (sequenceId.compareTo(DEBUGGUISEQ) == 0)
      {
         return (debugGuiSeqRequest());
      }
      if (sequenceId.compareTo(TOCATREESEQ) == 0)
      {
         return (tocaTreeSeqRequest());
      }
      if (sequenceId.compareTo(TEXTDLGSEQ) == 0)
      {
         return (textDlgSeqRequest());
      }
      if (sequenceId.compareTo(LOGSETTINGSSEQ) == 0)
      {
         return (logSettingsSeqRequest());
      }
      if (sequenceId.compareTo(SYSTEMSEQ) == 0)
      {
         return (systemSeqRequest());
      }
      if (sequenceId.compareTo(LOGLEVELSEQ) == 0)
      {
         return (logLevelSeqRequest());
      }
      if (sequenceId.compareTo(SERVICESEQ) == 0)
      {
         return (serviceSeqRequest());
      }
      if (sequenceId.compareTo(MEMORYSEQ) == 0)
      {
         return (memorySeqRequest());
      }
      if (sequenceId.compareTo(HELPANDPRINTSEQ) == 0)
      {
         return (helpAndPrintSeqRequest());
      }
      // Reached only when no sequence constant matched. Returning false means no exchange response
      // is sent.
      return (false);
   }

   /**
    * Calls the actions from the sequence DebugGuiSeq
    * @return    true, if response should be sent to the client.
    */
   private boolean debugGuiSeqRequest()
   {
      String actionId = request.getFirstDialogExchangeRequest(false).getActionId();
      // Both "start" and an empty action id open the dialog. A null action id matches no branch
      // here or in any other sequence handler, so it always ends in false.
      if ((actionId != null) && (actionId.equals("start") || (actionId.length() == 0)))
      {
         boolean retVal = false;
         // Load the start dialog
         loadStartDialog();
         // Handle the start action
         // Call the specific start action method for this dialog
         DebugGuiDlg dlg = new DebugGuiDlg(request, response, tscd);
         // A new DebugGuiDlg is built for every request, and the same holds for every dialog class
         // in this operation. No instance field of a dialog outlives one exchange. Anything that
         // must persist between actions cannot be kept on the dialog object.
         retVal = dlg.onStart();
         return retVal;
      }
      else if ((actionId != null) && actionId.equals("close"))
      {
         return onDebugGuiSeqClose();
      }
      else if ((actionId != null) && actionId.equals("componentSelected"))
      {
         return onDebugGuiSeqComponentSelected();
      }
      else if ((actionId != null) && actionId.equals("debugStart"))
      {
         return onDebugGuiSeqDebugStart();
      }
      else if ((actionId != null) && actionId.equals("refresh"))
      {
         return onDebugGuiSeqRefresh();
      }
      // An action id that is not listed for a known sequence also returns false. The dialog is not
      // created in that case.
      return (false);
   }

   /**
    * Calls the actions from the sequence TocaTreeSeq
    * @return    true, if response should be sent to the client.
    */
   private boolean tocaTreeSeqRequest()
   {
      String actionId = request.getFirstDialogExchangeRequest(false).getActionId();
      if ((actionId != null) && (actionId.equals("start") || (actionId.length() == 0)))
      {
         boolean retVal = false;
         // Load the start dialog
         loadStartDialog();
         // Handle the start action
         // Call the specific start action method for this dialog
         TocaTreeDlg dlg = new TocaTreeDlg(request, response, tscd);
         retVal = dlg.onStart();
         return retVal;
      }
      else if ((actionId != null) && actionId.equals("close"))
      {
         return onTocaTreeSeqClose();
      }
      else if ((actionId != null) && actionId.equals("tocaStart"))
      {
         return onTocaTreeSeqTocaStart();
      }
      // Only "start" or an empty id, "close" and "tocaStart" are handled. Any other id returns
      // false without building a TocaTreeDlg.
      return (false);
   }

   /**
    * Calls the actions from the sequence TextDlgSeq
    * @return    true, if response should be sent to the client.
    */
   private boolean textDlgSeqRequest()
   {
      String actionId = request.getFirstDialogExchangeRequest(false).getActionId();
      if ((actionId != null) && (actionId.equals("start") || (actionId.length() == 0)))
      {
         boolean retVal = false;
         // Load the start dialog
         loadStartDialog();
         // Handle the start action
         retVal = true;
         return retVal;
      }
      return (false);
   }

   /**
    * Calls the actions from the sequence LogSettingsSeq
    * @return    true, if response should be sent to the client.
    */
   private boolean logSettingsSeqRequest()
   {
      String actionId = request.getFirstDialogExchangeRequest(false).getActionId();
      if ((actionId != null) && (actionId.equals("start") || (actionId.length() == 0)))
      {
         boolean retVal = false;
         // Load the start dialog
         loadStartDialog();
         // Handle the start action
         // Call the specific start action method for this dialog
         LogSettingsDlg dlg = new LogSettingsDlg(request, response, tscd);
         retVal = dlg.onStart();
         return retVal;
      }
      else if ((actionId != null) && actionId.equals("actionChanged"))
      {
         return onLogSettingsSeqActionChanged();
      }
      else if ((actionId != null) && actionId.equals("clearLog"))
      {
         return onLogSettingsSeqClearLog();
      }
      else if ((actionId != null) && actionId.equals("hostnameChanged"))
      {
         return onLogSettingsSeqHostnameChanged();
      }
      else if ((actionId != null) && actionId.equals("loggingEnabledChanged"))
      {
         return onLogSettingsSeqLoggingEnabledChanged();
      }
      else if ((actionId != null) && actionId.equals("operationChanged"))
      {
         return onLogSettingsSeqOperationChanged();
      }
      else if ((actionId != null) && actionId.equals("refreshLoggingEnabledChanged"))
      {
         return onLogSettingsSeqRefreshLoggingEnabledChanged();
      }
      else if ((actionId != null) && actionId.equals("resetFilter"))
      {
         return onLogSettingsSeqResetFilter();
      }
      else if ((actionId != null) && actionId.equals("sequenceChanged"))
      {
         return onLogSettingsSeqSequenceChanged();
      }
      else if ((actionId != null) && actionId.equals("subsystemChanged"))
      {
         return onLogSettingsSeqSubsystemChanged();
      }
      // Each filter or setting change on the log settings dialog arrives as its own action id. An
      // unlisted id returns false.
      return (false);
   }

   /**
    * Calls the actions from the sequence SystemSeq
    * @return    true, if response should be sent to the client.
    */
   private boolean systemSeqRequest()
   {
      String actionId = request.getFirstDialogExchangeRequest(false).getActionId();
      // Here "close" is tested before "start", unlike in the other sequences. The ids are distinct
      // strings, so the order does not change which branch runs. The close branch builds its own
      // SystemDlg, which shares nothing with the one created on start.
      if ((actionId != null) && actionId.equals("close"))
      {
         // Call the specific close action method for this dialog
         SystemDlg dlg = new SystemDlg(request, response, tscd);
         return dlg.onClose();
      }
      else if ((actionId != null) && (actionId.equals("start") || (actionId.length() == 0)))
      {
         boolean retVal = false;
         // Load the start dialog
         loadStartDialog();
         // Handle the start action
         // Call the specific start action method for this dialog
         SystemDlg dlg = new SystemDlg(request, response, tscd);
         retVal = dlg.onStart();
         return retVal;
      }
      else if ((actionId != null) && actionId.equals("findClass"))
      {
         return onSystemSeqFindClass();
      }
      return (false);
   }

   /**
    * Calls the actions from the sequence LogLevelSeq
    * @return    true, if response should be sent to the client.
    */
   private boolean logLevelSeqRequest()
   {
      String actionId = request.getFirstDialogExchangeRequest(false).getActionId();
      if ((actionId != null) && (actionId.equals("start") || (actionId.length() == 0)))
      {
         boolean retVal = false;
         // Load the start dialog
         loadStartDialog();
         // Handle the start action
         // Call the specific start action method for this dialog
         LogLevelDlg dlg = new LogLevelDlg(request, response, tscd);
         retVal = dlg.onStart();
         return retVal;
      }
      else if ((actionId != null) && actionId.equals("debug"))
      {
         return onLogLevelSeqDebug();
      }
      else if ((actionId != null) && actionId.equals("download"))
      {
         return onLogLevelSeqDownload();
      }
      else if ((actionId != null) && actionId.equals("error"))
      {
         return onLogLevelSeqError();
      }
      else if ((actionId != null) && actionId.equals("fileDownloaded"))
      {
         return onLogLevelSeqFileDownloaded();
      }
      else if ((actionId != null) && actionId.equals("info"))
      {
         return onLogLevelSeqInfo();
      }
      else if ((actionId != null) && actionId.equals("off"))
      {
         return onLogLevelSeqOff();
      }
      else if ((actionId != null) && actionId.equals("reset"))
      {
         return onLogLevelSeqReset();
      }
      else if ((actionId != null) && actionId.equals("warn"))
      {
         return onLogLevelSeqWarn();
      }
      // The five level actions and "reset" all go through onChangeLevel. "download" and
      // "fileDownloaded" are separate steps of the log file transfer.
      return (false);
   }

   /**
    * Calls the actions from the sequence ServiceSeq
    * @return    true, if response should be sent to the client.
    */
   private boolean serviceSeqRequest()
   {
      String actionId = request.getFirstDialogExchangeRequest(false).getActionId();
      if ((actionId != null) && (actionId.equals("start") || (actionId.length() == 0)))
      {
         boolean retVal = false;
         // Load the start dialog
         loadStartDialog();
         // Handle the start action
         // Call the specific start action method for this dialog
         ServiceDlg dlg = new ServiceDlg(request, response, tscd);
         retVal = dlg.onStart();
         return retVal;
      }
      return (false);
   }

   /**
    * Calls the actions from the sequence MemorySeq
    * @return    true, if response should be sent to the client.
    */
   private boolean memorySeqRequest()
   {
      String actionId = request.getFirstDialogExchangeRequest(false).getActionId();
      if ((actionId != null) && (actionId.equals("start") || (actionId.length() == 0)))
      {
         boolean retVal = false;
         // Load the start dialog
         loadStartDialog();
         // Handle the start action
         // Call the specific start action method for this dialog
         MemoryDlg dlg = new MemoryDlg(request, response, tscd);
         retVal = dlg.onStart();
         return retVal;
      }
      else if ((actionId != null) && actionId.equals("close"))
      {
         return onMemorySeqClose();
      }
      else if ((actionId != null) && actionId.equals("collect"))
      {
         return onMemorySeqCollect();
      }
      else if ((actionId != null) && actionId.equals("delete"))
      {
         return onMemorySeqDelete();
      }
      else if ((actionId != null) && actionId.equals("deleteAll"))
      {
         return onMemorySeqDeleteAll();
      }
      else if ((actionId != null) && actionId.equals("heapdump"))
      {
         return onMemorySeqHeapdump();
      }
      else if ((actionId != null) && actionId.equals("memory1024"))
      {
         return onMemorySeqMemory1024();
      }
      else if ((actionId != null) && actionId.equals("memory128"))
      {
         return onMemorySeqMemory128();
      }
      else if ((actionId != null) && actionId.equals("memory256"))
      {
         return onMemorySeqMemory256();
      }
      else if ((actionId != null) && actionId.equals("memory512"))
      {
         return onMemorySeqMemory512();
      }
      else if ((actionId != null) && actionId.equals("memory64"))
      {
         return onMemorySeqMemory64();
      }
      else if ((actionId != null) && actionId.equals("refresh"))
      {
         return onMemorySeqRefresh();
      }
      // An unlisted action id returns false without creating a MemoryDlg.
      return (false);
   }

   /**
    * Calls the actions from the sequence HelpAndPrintSeq
    * @return    true, if response should be sent to the client.
    */
   private boolean helpAndPrintSeqRequest()
   {
      String actionId = request.getFirstDialogExchangeRequest(false).getActionId();
      if ((actionId != null) && (actionId.equals("start") || (actionId.length() == 0)))
      {
         boolean retVal = false;
         // Load the start dialog
         loadStartDialog();
         // Handle the start action
         retVal = true;
         // HelpAndPrintSeq has no dialog class. After the start dialog is loaded, the start action
         // always answers true, and every other action id answers false.
         return retVal;
      }
      return (false);
   }

   /**
    * This is a thin forwarder. It creates a fresh DebugGuiDlg and returns the dialog's result
    * unchanged as the send-response flag.
    */
   private boolean onDebugGuiSeqClose()
   {
      boolean retVal = false;
      DebugGuiDlg dlg = new DebugGuiDlg(request, response, tscd);
      retVal = dlg.onClose();
      return retVal;
   }

   private boolean onDebugGuiSeqComponentSelected()
   {
      boolean retVal = false;
      DebugGuiDlg dlg = new DebugGuiDlg(request, response, tscd);
      retVal = dlg.onComponentSelected();
      return retVal;
   }

   private boolean onDebugGuiSeqDebugStart()
   {
      boolean retVal = false;
      DebugGuiDlg dlg = new DebugGuiDlg(request, response, tscd);
      retVal = dlg.onDebugStart();
      return retVal;
   }

   private boolean onDebugGuiSeqRefresh()
   {
      boolean retVal = false;
      DebugGuiDlg dlg = new DebugGuiDlg(request, response, tscd);
      retVal = dlg.onRefresh();
      return retVal;
   }

   private boolean onTocaTreeSeqClose()
   {
      boolean retVal = false;
      TocaTreeDlg dlg = new TocaTreeDlg(request, response, tscd);
      retVal = dlg.onClose();
      return retVal;
   }

   private boolean onTocaTreeSeqTocaStart()
   {
      boolean retVal = false;
      TocaTreeDlg dlg = new TocaTreeDlg(request, response, tscd);
      retVal = dlg.onTocaStart();
      return retVal;
   }

   /**
    * The log settings forwarders each build a new LogSettingsDlg and pass its result straight
    * back. They keep no state of their own.
    */
   private boolean onLogSettingsSeqActionChanged()
   {
      boolean retVal = false;
      LogSettingsDlg dlg = new LogSettingsDlg(request, response, tscd);
      retVal = dlg.onActionChanged();
      return retVal;
   }

   private boolean onLogSettingsSeqClearLog()
   {
      boolean retVal = false;
      LogSettingsDlg dlg = new LogSettingsDlg(request, response, tscd);
      retVal = dlg.onClearLog();
      return retVal;
   }

   private boolean onLogSettingsSeqHostnameChanged()
   {
      boolean retVal = false;
      LogSettingsDlg dlg = new LogSettingsDlg(request, response, tscd);
      retVal = dlg.onHostnameChanged();
      return retVal;
   }

   private boolean onLogSettingsSeqLoggingEnabledChanged()
   {
      boolean retVal = false;
      LogSettingsDlg dlg = new LogSettingsDlg(request, response, tscd);
      retVal = dlg.onLoggingEnabledChanged();
      return retVal;
   }

   private boolean onLogSettingsSeqOperationChanged()
   {
      boolean retVal = false;
      LogSettingsDlg dlg = new LogSettingsDlg(request, response, tscd);
      retVal = dlg.onOperationChanged();
      return retVal;
   }

   private boolean onLogSettingsSeqRefreshLoggingEnabledChanged()
   {
      boolean retVal = false;
      LogSettingsDlg dlg = new LogSettingsDlg(request, response, tscd);
      retVal = dlg.onRefreshLoggingEnabledChanged();
      return retVal;
   }

   private boolean onLogSettingsSeqResetFilter()
   {
      boolean retVal = false;
      LogSettingsDlg dlg = new LogSettingsDlg(request, response, tscd);
      retVal = dlg.onResetFilter();
      return retVal;
   }

   private boolean onLogSettingsSeqSequenceChanged()
   {
      boolean retVal = false;
      LogSettingsDlg dlg = new LogSettingsDlg(request, response, tscd);
      retVal = dlg.onSequenceChanged();
      return retVal;
   }

   private boolean onLogSettingsSeqSubsystemChanged()
   {
      boolean retVal = false;
      LogSettingsDlg dlg = new LogSettingsDlg(request, response, tscd);
      retVal = dlg.onSubsystemChanged();
      return retVal;
   }

   /**
    * This is the only SystemSeq action besides start and close. It builds its own SystemDlg, like
    * the other handlers.
    */
   private boolean onSystemSeqFindClass()
   {
      boolean retVal = false;
      SystemDlg dlg = new SystemDlg(request, response, tscd);
      retVal = dlg.onFindClass();
      return retVal;
   }

   private boolean onLogLevelSeqDebug()
   {
      boolean retVal = false;
      LogLevelDlg dlg = new LogLevelDlg(request, response, tscd);
      // Button Debug
      retVal = dlg.onChangeLevel("DEBUG");
      return retVal;
   }

   private boolean onLogLevelSeqDownload()
   {
      boolean retVal = false;
      LogLevelDlg dlg = new LogLevelDlg(request, response, tscd);
      retVal = dlg.onDownload();
      return retVal;
   }

   private boolean onLogLevelSeqError()
   {
      boolean retVal = false;
      LogLevelDlg dlg = new LogLevelDlg(request, response, tscd);
      // Button Error
      retVal = dlg.onChangeLevel("ERROR");
      return retVal;
   }

   /**
    * The action id "fileDownloaded" is forwarded to onDownloadFinished, not to a method of
    * matching name. Searching by action id alone will not find the target.
    */
   private boolean onLogLevelSeqFileDownloaded()
   {
      boolean retVal = false;
      LogLevelDlg dlg = new LogLevelDlg(request, response, tscd);
      retVal = dlg.onDownloadFinished();
      return retVal;
   }

   private boolean onLogLevelSeqInfo()
   {
      boolean retVal = false;
      LogLevelDlg dlg = new LogLevelDlg(request, response, tscd);
      // Button Info
      retVal = dlg.onChangeLevel("INFO");
      return retVal;
   }

   private boolean onLogLevelSeqOff()
   {
      boolean retVal = false;
      LogLevelDlg dlg = new LogLevelDlg(request, response, tscd);
      // Button Off
      retVal = dlg.onChangeLevel("OFF");
      return retVal;
   }

   private boolean onLogLevelSeqReset()
   {
      boolean retVal = false;
      // Reset passes null instead of a level name. The other level buttons pass the upper-case
      // names "DEBUG", "INFO", "WARN", "ERROR" and "OFF" to the same onChangeLevel method.
      LogLevelDlg dlg = new LogLevelDlg(request, response, tscd);
      // Button Reset
      retVal = dlg.onChangeLevel(null);
      return retVal;
   }

   private boolean onLogLevelSeqWarn()
   {
      boolean retVal = false;
      LogLevelDlg dlg = new LogLevelDlg(request, response, tscd);
      // Button Warn
      retVal = dlg.onChangeLevel("WARN");
      return retVal;
   }

   /**
    * The memory forwarders each build a new MemoryDlg. The boolean they return decides whether the
    * response goes to the client.
    */
   private boolean onMemorySeqClose()
   {
      boolean retVal = false;
      MemoryDlg dlg = new MemoryDlg(request, response, tscd);
      retVal = dlg.onClose();
      return retVal;
   }

   private boolean onMemorySeqCollect()
   {
      boolean retVal = false;
      MemoryDlg dlg = new MemoryDlg(request, response, tscd);
      retVal = dlg.onCollect();
      return retVal;
   }

   private boolean onMemorySeqDelete()
   {
      boolean retVal = false;
      MemoryDlg dlg = new MemoryDlg(request, response, tscd);
      retVal = dlg.onDelete();
      return retVal;
   }

   private boolean onMemorySeqDeleteAll()
   {
      boolean retVal = false;
      MemoryDlg dlg = new MemoryDlg(request, response, tscd);
      retVal = dlg.onDeleteAll();
      return retVal;
   }

   /**
    * The action id "heapdump" is written in lower case, while the dialog method is onHeapDump. The
    * id string must stay as the client sends it.
    */
   private boolean onMemorySeqHeapdump()
   {
      boolean retVal = false;
      MemoryDlg dlg = new MemoryDlg(request, response, tscd);
      retVal = dlg.onHeapDump();
      return retVal;
   }

   private boolean onMemorySeqMemory1024()
   {
      // The allocation buttons map action ids to fixed amounts: "memory64" to 64, "memory128" to
      // 128, "memory256" to 256, "memory512" to 512 and "memory1024" to 1024. When a size is
      // added, the action id in memorySeqRequest, the forwarder and the argument must change
      // together.
      boolean retVal = false;
      MemoryDlg dlg = new MemoryDlg(request, response, tscd);
      // Button Memory +1024
      retVal = dlg.onAllocate(1024);
      return retVal;
   }

   private boolean onMemorySeqMemory128()
   {
      boolean retVal = false;
      MemoryDlg dlg = new MemoryDlg(request, response, tscd);
      // Button Memory +128
      retVal = dlg.onAllocate(128);
      return retVal;
   }

   private boolean onMemorySeqMemory256()
   {
      boolean retVal = false;
      MemoryDlg dlg = new MemoryDlg(request, response, tscd);
      // Button Memory +256
      retVal = dlg.onAllocate(256);
      return retVal;
   }

   private boolean onMemorySeqMemory512()
   {
      boolean retVal = false;
      MemoryDlg dlg = new MemoryDlg(request, response, tscd);
      // Button Memory +512
      retVal = dlg.onAllocate(512);
      return retVal;
   }

   private boolean onMemorySeqMemory64()
   {
      boolean retVal = false;
      MemoryDlg dlg = new MemoryDlg(request, response, tscd);
      // Button Memory +64
      retVal = dlg.onAllocate(64);
      return retVal;
   }

   private boolean onMemorySeqRefresh()
   {
      boolean retVal = false;
      // The refresh button passes false to onRefresh. The flag is interpreted by MemoryDlg, not
      // here.
      MemoryDlg dlg = new MemoryDlg(request, response, tscd);
      // Button Refresh
      retVal = dlg.onRefresh(false);
      return retVal;
   }
}
