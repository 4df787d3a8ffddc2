package com.siemens.lanbeto.concert.tsc.control;

import com.siemens.lanbeto.concert.framework.fop.NewFOPViewer;
import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.ClientConfig;
import com.siemens.lanbeto.concert.framework.guiutil.messagebox.MessageBoxIF;
import com.siemens.lanbeto.concert.framework.guiutil.messagebox.MessageBoxImpl;
import com.siemens.lanbeto.concert.framework.nls.NLSAccess;
import com.siemens.lanbeto.concert.framework.sound.PlaySound;
import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.framework.tsc.VirtualMachineId;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.util.Base64;
import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.framework.winconfig.WinConfig;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.common.ErrorItem;
import com.siemens.lanbeto.concert.tsc.common.ImageSelection;
import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.common.WriteBitmapVisitor;
import com.siemens.lanbeto.concert.tsc.gui.ComponentIF;
import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.OperationDialogIF;
import com.siemens.lanbeto.concert.tsc.gui.ViewEventIF;
import com.siemens.lanbeto.concert.tsc.gui.ViewIF;
import com.siemens.lanbeto.concert.tsc.gui.help.HelpViewerCustomComponent;
import com.siemens.lanbeto.concert.tsc.gui.helper.SyncImageIcon;
import com.siemens.lanbeto.concert.tsc.gui.menu.ControlMenu;
import com.siemens.lanbeto.concert.tsc.gui.spellcheck.SpellCheckClientDialog;
import com.siemens.lanbeto.concert.tsc.gui.spellcheck.SpellCheckServerDialog;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettings;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettingsEntry;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ActionTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.AddDialogDataTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ClipboardTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ComponentType;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Cookie;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.CookieValue;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.CookieValues;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogData;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogDataTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogExchangeRequest;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogLayout;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Dlg;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.GetPrintDataRequest;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.GetPrintDataResponse;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.InputType;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.MessageBoxInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Preferences;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Request;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Response;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ResponseResultEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.UserSetting;
import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;
import com.siemens.lanbeto.concert.tsc.protocol.ProtocolIF;
import com.siemens.lanbeto.concert.tsc.protocol.RMIDataImpl;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import javax.swing.SwingUtilities;
import javax.xml.bind.JAXBException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Control
{
   private static final Logger LOG = LoggerFactory.getLogger(Control.class.getName());

   private ProtocolIF protocol = new RMIDataImpl();

   // header data sent with each request
   private String userId;
   private String   customerIds;
   private String   controlUserId;
   private String   controlPassword;
   private String   language;
   private String   country;
   private long     timezoneOffset;
   private String   permissions;
   
   private static int imageCount = 0;

   private static final boolean VALIDATE = Util.getTocaProperty("tscValidate", true);
   public static final String PROTOCOL_VERSION = "1.0";

   public Control()
   {
      LOG.debug("ctor");
   }

   public void setData(ProtocolIF dataImpl)
   {
      protocol = dataImpl;
   }

   public void setServer(String serverGuiName, String serverHostname, int port)
   {
      LOG.debug("setServer serverGuiName=" + serverGuiName + " serverHostname=" + serverHostname + ":" + port);
      protocol.setServer(serverGuiName, serverHostname, port);
   }

   public void setHeader(String userId, String customerIds, String controlUserId, String controlPassword, String permissions)
   {
      LOG.debug("setHeader userId=" + userId + " controlUserId=" + controlUserId + " permissions=" + permissions);
      NLSAccess.getNLSAccess(); // its first reset sets the default locale from cfg/nls_config.properties
      setHeader(userId, customerIds, controlUserId, controlPassword, Locale.getDefault().getLanguage(), Locale.getDefault().getCountry(), Util.getTimezoneOffset(), permissions);
   }

   public void setHeader(String userId, String controlUserId, String controlPassword, String permissions)
   {
      setHeader(userId, "", controlUserId, controlPassword, permissions);
   }

   public void setDebug(boolean debug)
   {
   }

   private void setHeader(String userId, String customerIds, String controlUserId, String controlPassword,
                          String language, String country, long timezoneOffset, String permissions)
   {
      LOG.debug("setHeader userId=" + userId + " controlUserId=" + controlUserId +  " language=" + language + " country=" + country + " permissions=" + permissions);
      this.userId = userId;
      this.customerIds = customerIds;
      this.controlUserId = controlUserId;
      this.controlPassword = controlPassword;
      this.language = language;
      this.country = country;
      this.timezoneOffset = timezoneOffset;
      this.permissions = permissions;
   }

   private void saveUserPreferences(DialogExchangeResponse response)
   {
      if (response.isSetPreferences())
      {
         Preferences preferences = response.getPreferences();
         String prefKey = preferences.getKey();
         if (prefKey != null && prefKey.length() > 0)
         {
            String xml = preferences.getXml();
            if (xml != null && xml.length() > 0)
            {
               XmlBindBase preferencesElement = new XmlBindBase();
               if (preferencesElement.fromString(xml))
               {
                  if (!WinConfig.getWinConfig().saveElement(preferencesElement.getDomElement(), userId, prefKey))
                  {
                     LOG.error("saveUserPreferences can't save preferences userId=" + userId + "prefKey=" + prefKey);
                  }
               }
               else
               {
                  LOG.error("saveUserPreferences can't parse xml " + xml);
               }
            }
            else
            {
               LOG.error("saveUserPreferences invalid user preferences xml");
            }
         }
         else
         {
            LOG.error("saveUserPreferences invalid user preferences key");
         }
      }
   }

   private void fillUserSettings(Params params, Request request)
   {
      DialogExchangeRequest dialogExchangeRequest = request.getDialogExchangeRequest();
      if (dialogExchangeRequest != null && dialogExchangeRequest.getActionId() != null && dialogExchangeRequest.getActionId().equals("start"))
      {
         String prefKey = params.getPreferencesKey();
         if (prefKey != null)
         {
            XmlBindBase preferencesElement = new XmlBindBase("Object");
            if (WinConfig.getWinConfig().loadElement(preferencesElement.getDomElement(), userId, prefKey))
            {
               Preferences preferences = new Preferences();
               preferences.setKey(prefKey);
               preferences.setXml(preferencesElement.toString());
               dialogExchangeRequest.setPreferences(preferences);
            }
         } // if (prefKey != null)

         UserSettings userSettings = new UserSettings();
         userSettings.load(params);
         Map<String, UserSettingsEntry> actionValues = userSettings.getActionValues();
         if (!actionValues.isEmpty())
         {
            com.siemens.lanbeto.concert.tsc.jaxb.bind.UserSettings xmlUserSettings = new com.siemens.lanbeto.concert.tsc.jaxb.bind.UserSettings();
            for(Map.Entry<String, UserSettingsEntry> actionValue : actionValues.entrySet())
            {
               String actionId = actionValue.getKey();
               UserSettingsEntry value = actionValue.getValue();
               UserSetting xmlUserSetting = new UserSetting();
               xmlUserSetting.setName(actionId);
               xmlUserSetting.setValue(value.getValueString());
               xmlUserSetting.setValue2(value.getValueString2());
               xmlUserSettings.getUserSetting().add(xmlUserSetting);
            }
            dialogExchangeRequest.setUserSettings(xmlUserSettings);
         }
      } // if (dialogExchangeRequest...)
   }

   private void fillParameters(Params params, DialogExchangeRequest dialogExchangeRequest)
   {
      if (params == null)
      {
         return;
      }
      String[] parameters = params.getParameters();
      if (parameters != null && parameters.length > 0)
      {
         Cookie cookie = new Cookie();
         CookieValues cookieValues = new CookieValues();
         for (int i = 0; i < parameters.length; i++)
         {
            String param = parameters[i];
            int split = param.indexOf('=');
            if (split != -1)
            {
               String name = param.substring(0, split);
               String value = param.substring(split + 1);
               CookieValue cookieValue = new CookieValue();
               cookieValue.setName(name);
               cookieValue.setValue(value);
               cookieValues.getCookieValue().add(cookieValue);
            }
            else
            {
               LOG.error("fillParameters invalid param[" + i + "]: " + param + " format=\"name=value\"");
            }
         }
         cookie.setCookieValues(cookieValues);
         dialogExchangeRequest.setCookie(cookie);
      }
   }

   private Response callServer(OperationDialogIF dialog, Request request)
      throws CommunicationException
   {
      LOG.debug("callServer");

      Response response = null;
      String address = protocol.getHostname() + ":" + protocol.getPort();

      request.setVersion(PROTOCOL_VERSION);
      request.setClientHostname(Util.getLocalHostname());
      request.setClientVmid(VirtualMachineId.getInstance().getVmid().toString());
      request.setServerName(protocol.getGuiName());
      request.setServerHostname(protocol.getHostname());
      request.setServerPort(protocol.getPort());
      request.setUserId(userId);
      request.setCustomerIds(customerIds);
      request.setControlUserId(controlUserId);
      request.setControlPassword(controlPassword);
      request.setLanguage(language);
      request.setCountry(country);
      request.setTimezoneOffset(timezoneOffset);
      request.setPermissions(permissions);

      long t0 = System.currentTimeMillis();

      byte[] requestBytes = JaxbConverter.getInstance().objectToBytes(request, true);
      AsyncCall asyncCall = new AsyncCall(dialog, protocol);
      byte[] responseBytes = null;

      long t1 = System.currentTimeMillis();

      try
      {
         responseBytes = asyncCall.call(requestBytes);
      }
      catch (Exception ex)
      {
         throw new CommunicationException(CommunicationException.Type.COMMUNICATION_ERROR, ResponseResultEnum.FAILURE, address, Util.getNlsText("tscclient.msg.callFailed"), ex.getLocalizedMessage(), ex);
      }

      long t2 = System.currentTimeMillis();

      Object obj = null;
      try
      {
         obj = JaxbConverter.getInstance().bytesToObject(responseBytes, VALIDATE);
      }
      catch (JAXBException ex)
      {
         StringBuffer details = new StringBuffer();
         if (ex.getLocalizedMessage() != null)
         {
            details.append(ex.getLocalizedMessage());
         }
         if (ex.getLinkedException() != null)
         {
            if (details.length() > 0)
            {
               details.append('\n');
            }
            details.append(ex.getLinkedException().getLocalizedMessage());
         }
         DialogExchangeRequest der = request.getDialogExchangeRequest();
         if (der != null)
         {
            details.append("\nrequest=" + der.getSubsystemId() + "." + der.getOperationId() + "." + der.getSequenceId() + "." + der.getActionId());
         }
         throw new CommunicationException(CommunicationException.Type.VALIDATION_ERROR, ResponseResultEnum.FAILURE, address, Util.getNlsText("tscclient.msg.callFailed"), details.toString(), ex);
      }

      long t3 = System.currentTimeMillis();

      if (!(obj instanceof Response))
      {
         throw new CommunicationException(CommunicationException.Type.COMMUNICATION_ERROR, ResponseResultEnum.FAILURE, address, Util.getNlsText("tscclient.msg.invalidResponse"), null);
      }
      
      if (LOG.isDebugEnabled())
      {
         LOG.debug("callServer req=" + (t1 - t0) + "ms, call=" + (t2 - t1) + "ms, rsp=" + (t3 - t2) + "ms, all=" + (t3 - t0) + "ms");
      }
      Log.log(request, t3 - t0);
      response = (Response) obj;
      ResponseResultEnum result = response.getResult();
      if (result == ResponseResultEnum.SUCCESS)
      {
         // OK
      }
      else if (result == ResponseResultEnum.FAILURE_STATUS)
      {
         CommunicationException cex = new CommunicationException(CommunicationException.Type.STATUS, result, address, StringUtil.unEscape(response.getErrorDetails()), null);
         cex.setTitle(response.getErrorTitle());
         throw cex;
      }
      else if (response.isSetErrorTitle())
      {
         CommunicationException cex = new CommunicationException(CommunicationException.Type.FAILURE, result, address, StringUtil.unEscape(response.getErrorDetails()), null);
         cex.setTitle(response.getErrorTitle());
         throw cex;
      }
      else
      {
         CommunicationException cex = new CommunicationException(CommunicationException.Type.FAILURE, result, address, Util.getNlsText("tscclient.msg.negativeAckn"), StringUtil.unEscape(response.getErrorDetails()));
         cex.setTitle(response.getErrorTitle());
         throw cex;
      }
      return response;
   }

   private void showCommunicationError(OperationDialogIF parent, CommunicationException ex, boolean showMsgBox, boolean isRefresh)
   {
      LOG.error("showCommunicationError", ex);
      if (ex.getResult() == ResponseResultEnum.FAILURE_SERVER)
      {
         showMsgBox = false;
      }
      if (ex.getResult() == ResponseResultEnum.FAILURE_STATUS)
      {
         showMsgBox = false;
      }
      if (showMsgBox)
      {
         parent.getView().showCommunicationError(parent, customerIds, ex);
      }
      if (isRefresh)
      {
         String msg = ex.getLocalizedMessage();
         if (ex.getResult() != ResponseResultEnum.FAILURE_STATUS)
         {
            msg = Util.getNlsText("tscclient.msg.refreshFailed");
         }
         parent.setStatusText(msg, ex.getDetails(), true);
      }
   }

   private void showCommunicationError(Object parent, ViewIF view, CommunicationException ex)
   {
      if (ex.getResult() == ResponseResultEnum.FAILURE_SERVER)
      {
         return;
      }
      String title = ex.getTitle();
      String msg = ex.getLocalizedMessage();
      if (ex.getDetails() != null && ex.getDetails().length() > 0)
      {
         msg = msg + "\n" + ex.getDetails();
      }
      MessageBoxIF messageBox = MessageBoxImpl.create();
      messageBox.setCustomerIds(customerIds);
      messageBox.setIconType(MessageBoxIF.IconType.ERROR);
      messageBox.setButtonType(MessageBoxIF.ButtonType.OK);
      messageBox.setMessage(msg);
      messageBox.setTitle(title);
      view.showMessageBox(parent, null, messageBox);
   }

   private void handleLicenseInfo(Response response, OperationDialogIF dialog)
   {
      if (response.isSetLicenseInfo() && response.getLicenseInfo().length() != 0)
      {
         String text = response.getLicenseInfo();
         String tooltip = null;
         if (response.isSetLicenseInfoTooltip() && response.getLicenseInfoTooltip().length() != 0)
         {
            tooltip = response.getLicenseInfoTooltip();
         }
         dialog.setStatusText(text, tooltip, false);
      }
      else
      {
         dialog.clearStatusText();
      }
   }

   private void showVerificationErrors(OperationDialogIF parent, Vector<ErrorItem> errors)
   {
      LOG.debug("showVerificationErrors");

      StringBuffer strErrors = new StringBuffer();
      for (int i = 0; i < errors.size(); i++)
      {
         strErrors.append(errors.get(i).getNlsMessage());
         strErrors.append("\n");
      }
      String msg = Util.getNlsText("tscclient.msg.invalidData", strErrors.toString());
      String title = Util.getNlsText("tscclient.title.verificationError");
      Util.showMessageBox(parent, MessageBoxIF.IconType.ERROR, MessageBoxIF.ButtonType.OK, msg, title);
   }

   OperationDialogIF startOperationSequence(Object parent, ViewIF view, Container container, OperationDialogIF restoreDialog, Params params)
      throws CommunicationException
   {
      if (LOG.isDebugEnabled())
      {
         LOG.debug("startOperationSequence params=" + params);
      }
      long start = System.currentTimeMillis();
      
      String popupId = params.getPopupUnique();
      if (popupId != null && popupId.length() > 0 && container == null && restoreDialog == null)
      {
         // check whether dialog is already open
         AtomicBoolean started = new AtomicBoolean(false);
         OperationDialogIF existingDialog = view.showExistingDialog(popupId, params, started);
         if (started.get())
         {
            // dialog was already open and is now raised to foreground
            LOG.debug("startOperationSequence existing window activated popupId=" + popupId);
            if (existingDialog != null)
            {
               existingDialog.startRefresh(params);
            }
            return null;
         }
      }

      LOG.debug("startOperationSequence create request");
      Request request = new Request();
      request.setIgnoreError(params.isIgnoreError());
      
      String subsystemId = params.getSubsystemId();
      String operationId = params.getOperationId();
      String sequenceId = params.getSequenceId();
      String operationObjectId = params.getObjectId();
      String operationObjectName = params.getObjectName();

      DialogExchangeRequest dialogExchangeRequest = new DialogExchangeRequest();
      request.setDialogExchangeRequest(dialogExchangeRequest);
      dialogExchangeRequest.setSubsystemId(subsystemId);
      dialogExchangeRequest.setOperationObjectId(operationObjectId);
      dialogExchangeRequest.setOperationId(operationId);
      dialogExchangeRequest.setSequenceId(sequenceId);
      dialogExchangeRequest.setActionId("start");
      dialogExchangeRequest.setDashboard(params.isDashboard());
      
      fillParameters(params, dialogExchangeRequest);

      fillUserSettings(params, request);

      LOG.debug("startOperationSequence before callServer");
      Response response = callServer(null, request);
      LOG.debug("startOperationSequence after callServer");

      Vector<ErrorItem> errors = new Vector<ErrorItem>();
      DialogExchangeResponse dialogExchangeResponse = response.getDialogExchangeResponse();

      // verify output data and correctness of data
      Util.verifyInputData(dialogExchangeResponse.getDialogData(), dialogExchangeResponse.getDialogLayout(), false, errors);

      if (errors.size() > 0)
      {
         StringBuffer strErrors = new StringBuffer();
         for (int i = 0; i < errors.size(); i++)
         {
            strErrors.append(errors.get(i).getNlsMessage());
            strErrors.append("\n");
         }
         String address = protocol.getHostname() + ":" + protocol.getPort();
         throw new CommunicationException(CommunicationException.Type.VERIFY_ERROR, ResponseResultEnum.FAILURE, address, Util.getNlsText("tscclient.msg.invalidData", strErrors.toString()), null);
      }

      saveUserPreferences(dialogExchangeResponse);

      if (dialogExchangeResponse.isSetSoundFilename())
      {
         playSound(dialogExchangeResponse.getSoundFilename());
      }

      DialogDataTypeEnum dialogType = dialogExchangeResponse.getDialogData().getDialogType();

      if (dialogType == DialogDataTypeEnum.CLOSE)
      {
         LOG.debug("startOperationSequence operation finished because of dialogType=Close");
         return null;
      }

      if (dialogType == DialogDataTypeEnum.TSC_INVOKE)
      {
         tscInvoke(parent, view, dialogExchangeResponse, subsystemId);
         return null;
      }

      if (dialogExchangeResponse.isSetSubsystemId())
      {
         subsystemId = dialogExchangeResponse.getSubsystemId();
      }
      if (dialogExchangeResponse.isSetOperationObjectName())
      {
         operationObjectName = dialogExchangeResponse.getOperationObjectName();
      }
      if (dialogExchangeResponse.isSetOperationObjectId())
      {
         operationObjectId = dialogExchangeResponse.getOperationObjectId();
      }

      LOG.debug("startOperationSequence create frame");

      boolean spellCheck = dialogExchangeResponse.isSetSpellCheck() && dialogExchangeResponse.isSpellCheck();
      DialogContext dialogContext = new DialogContext(params.getTocaId(), userId, customerIds, permissions, dialogExchangeResponse.getDefaultDataSourceId(),
                                                      dialogExchangeResponse.getTimezone(),
                                                      dialogExchangeResponse.getTscdFilename(),
                                                      spellCheck, params.isDashboard(), params.getDashboardId(),
                                                      subsystemId, dialogExchangeResponse.getOperationId(),
                                                      dialogExchangeResponse.getSequenceId(),
                                                      dialogExchangeResponse.getDialogId(),
                                                      dialogExchangeResponse.getSessionId(),
                                                      operationObjectId, operationObjectName, false, false);

      boolean useScrollPane = true;
      if (dialogExchangeResponse.isSetDialogLayout() && dialogExchangeResponse.getDialogLayout().isSetUseScrollPane())
      {
         useScrollPane = dialogExchangeResponse.getDialogLayout().isUseScrollPane();
      }

      OperationDialogIF dialog = null;
      if (container != null)
      {
         dialog = view.createEmbeddedDialog(parent, container, dialogContext, params);
      }
      else if (restoreDialog != null)
      {
         dialog = restoreDialog;
      }
      else if (dialogType == DialogDataTypeEnum.MODAL && parent != null)
      {
         dialog = view.createDialog(parent, dialogContext, params, useScrollPane);
      }
      else if (dialogType == DialogDataTypeEnum.MESSAGE_BOX)
      {
         DialogData dialogData = dialogExchangeResponse.getDialogData();
         showMessageBox(dialogData, view, params.getTocaId(), null);
         return null; // no more dialog
      }
      else
      {
         dialog = view.createFrame(parent, dialogContext, params, useScrollPane);
      }
      dialog.setCookie(dialogExchangeResponse.getCookie());

      LOG.debug("startOperationSequence create dialog");
      if (!dialog.create(dialogExchangeResponse.getDialogData(), dialogExchangeResponse.getDialogLayout(), new Hashtable<>()))
      {
         // dialog could not be created
         return null;
      }
      dialog.advise(dialogEventHandler, dialog);

      LOG.debug("startOperationSequence show dialog");
      dialog.showDialog();
      
      long duration = System.currentTimeMillis() - start;
      LOG.debug("startOperationSequence duration=" + duration + "ms");

      if (dialogType == DialogDataTypeEnum.MODELESS_AND_SUBMIT_ACTION || dialogType == DialogDataTypeEnum.MODAL_AND_SUBMIT_ACTION)
      {
         ActionTypeEnum submitActionType = ActionTypeEnum.SUBMIT;
         String submitActionId = dialogExchangeResponse.getDialogData().getSubmitActionId();
         dialogEventHandler.actionPerformed(dialog, null, null, null, submitActionType, submitActionId, null, null, false, false);
      }
      return dialog;
   }

   public OperationDialogIF showOperationSelectionMenu(Object parent, ViewIF view, Params params)
      throws CommunicationException
   {
      ControlMenu controlMenu = new ControlMenu(parent, view, params);

      Request request = controlMenu.getRequest();
      Response response = callServer(null, request);
      if (response != null && response.isSetGetControlDataResponse())
      {
         return controlMenu.showOperationSelectionMenu(response.getGetControlDataResponse());
      }
      String address = protocol.getHostname() + ":" + protocol.getPort();
      throw new CommunicationException(CommunicationException.Type.COMMUNICATION_ERROR, ResponseResultEnum.FAILURE, address, Util.getNlsText("tscclient.msg.invalidResponse"), null);
   }

   private static synchronized int getNextImageCount()
   {
      return imageCount++;
   }

   private void printHardcopy(OperationDialogIF dialog)
   {
      try
      {
         File appRoot = Application.getRootDir(Application.Root.APP);
         if (appRoot == null)
         {
            LOG.error("printHardcopy(OperationDialogIF) can't get root directory");
            return;
         }
         File tmpPath = new File(appRoot, "tmp");
         tmpPath.mkdirs();

         // save image as jpg
         String imageFilename = "screenshot-" + getNextImageCount() + ".jpg";
         File imageFile = new File(tmpPath, imageFilename);
         try
         {
            Component printComponent = dialog.getPrintComponent();
            int width  = printComponent.getWidth();
            int height = printComponent.getHeight();
            LOG.debug("printHardcopy save image width=" + width + ", height=" + height + " file=" + imageFile.getPath());
            BufferedImage bufferedImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics bufferedGraphics = bufferedImage.getGraphics();
            printComponent.printAll(bufferedGraphics);

            ImageOutputStream ios = null;
            // Find a jpeg writer
            ios = ImageIO.createImageOutputStream(imageFile);
            ImageWriter writer = ImageIO.getImageWritersByFormatName("jpg").next();

            // Prepare output file
            writer.setOutput(ios);

            // Set the compression quality
            ImageWriteParam params = writer.getDefaultWriteParam();
            params.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
            params.setCompressionQuality(1.0f); // 100%

            // Write the image
            writer.write(null, new IIOImage(bufferedImage, null, null), params);

            // Cleanup
            writer.dispose();
            ios.close();
         }
         catch (Exception ex)
         {
            LOG.error("printHardcopy cannot write " + imageFile.getPath(), ex);
            return;
         }

         DialogLayout dialogLayout = dialog.getPrintDialogLayout();
         DialogData    dialogData  = dialog.getPrintDialogData();

         Dlg dlg = new Dlg();
         dlg.setDialogLayout(dialogLayout);
         dlg.setDialogData  (dialogData);

         Vector<String> bitmapVector = new Vector<String>();
         bitmapVector.add(imageFile.getName());

         File dlgFileXml = new File(tmpPath, "dlg.xml");
         JaxbConverter.getInstance().objectToFile(dlg, dlgFileXml, true);
         File dlgFileXsl = new File(tmpPath, "dlg.xsl");
         XmlBindBase xslElem = new XmlBindBase();
         xslElem.load(Control.class.getResourceAsStream("screenshot.xsl"));
         XmlBindBase grphElem = xslElem.getXPathSingle("//fo:external-graphic");
         if (grphElem != null && !grphElem.isNull())
         {
            String oldSrc = grphElem.getValueString("src");
            String newSrc = oldSrc.replace("screenshot.jpg", imageFilename);
            grphElem.setValueString("src", newSrc);
         }
         else
         {
            LOG.error("printHardcopy can't find graphic element in stylesheet");
         }
         xslElem.save(dlgFileXsl.getPath());

         NewFOPViewer.openPrintDialog(dlgFileXml, dlgFileXsl, bitmapVector, tmpPath.getPath());
      }
      catch (Throwable ex)
      {
         LOG.error("printHardcopy unknown exception", ex);
      }
   }

   private void printDialog(OperationDialogIF dialog)
   {
      long start = System.currentTimeMillis();
      File appRoot = Application.getRootDir(Application.Root.APP);
      if (appRoot == null)
      {
         LOG.error("printDialog can't get root directory");
         return;
      }
      File         tmpPath = new File(appRoot, "tmp");

      if (!tmpPath.exists())
      {
         if (!tmpPath.mkdirs())
         {
            LOG.error("printDialog can't create directory " + tmpPath);
         }
      }
      
      String subsystemId = dialog.getDialogContext().getSubsystemId();
      String operationId  = dialog.getDialogContext().getOperationId();
      String sequenceId   = dialog.getDialogContext().getSequenceId();
      Request request = new Request();

      GetPrintDataRequest getPrintDataRequest = new GetPrintDataRequest();
      request.setGetPrintDataRequest(getPrintDataRequest);

      getPrintDataRequest.setSubsystemId(subsystemId);
      getPrintDataRequest.setOperationId(operationId);
      getPrintDataRequest.setSequenceId(sequenceId);
      getPrintDataRequest.setUser1(dialog.getDialogDataAttribute("user1"));
      getPrintDataRequest.setUser2(dialog.getDialogDataAttribute("user2"));
      getPrintDataRequest.setUser3(dialog.getDialogDataAttribute("user3"));
      getPrintDataRequest.setUser4(dialog.getDialogDataAttribute("user4"));
      
      try
      {
         Response response = callServer(dialog, request);
         String address = protocol.getHostname() + ":" + protocol.getPort();
         if (!response.isSetGetPrintDataResponse())
         {
            throw new CommunicationException(CommunicationException.Type.COMMUNICATION_ERROR, ResponseResultEnum.FAILURE, address, Util.getNlsText("tscclient.msg.invalidResponse"), null);
         }
         GetPrintDataResponse getPrintDataResponse = response.getGetPrintDataResponse();
         String fop =  getPrintDataResponse.getFop();

         DialogLayout dialogLayout = dialog.getPrintDialogLayout();
         DialogData    dialogData  = dialog.getPrintDialogData();

         Dlg dlg = new Dlg();
         dlg.setDialogLayout(dialogLayout);
         dlg.setDialogData  (dialogData);

         if (!dialogLayout.isSetPrintHeadline() || dialogLayout.getPrintHeadline().length() == 0)
         {
            dialogLayout.setPrintHeadline(dialog.getDialog().getTitle());
         }

         Vector<String> bitmapVector = WriteBitmapVisitor.writeBitmap(tmpPath.getPath(), dialogData, dialogLayout);
         
         File dlgFileXml = new File(tmpPath, "dlg.xml");
         File dlgFileXsl = new File(tmpPath, "dlg.xsl");

         try
         {
            JaxbConverter.getInstance().objectToFile(dlg, dlgFileXml, true);
            BufferedOutputStream fsDlgXsl = new BufferedOutputStream(new FileOutputStream(dlgFileXsl));

            fsDlgXsl.write(fop.getBytes());
            fsDlgXsl.close();
            long prepareTime = System.currentTimeMillis() - start;
            LOG.debug("printDialog prepareTime=" + prepareTime + "ms");
            NewFOPViewer.openPrintDialog(dlgFileXml, dlgFileXsl, bitmapVector, tmpPath.getPath());
         }
         catch(Exception ex)
         {
            throw new CommunicationException(CommunicationException.Type.INTERNAL_ERROR, ResponseResultEnum.FAILURE, address, Util.getNlsText("tscclient.msg.printError"), null, ex);
         }
      }
      catch (CommunicationException ex)
      {
         showCommunicationError(dialog, ex, true, false);
      }
   }

   private void showDialogHelp(OperationDialogIF dialog)
   {
      LOG.debug("showDialogHelp " + dialog);
      
      String filename = dialog.getDialogContext().getTscdFilename();
      String operationId = dialog.getDialogContext().getOperationId();
      String sequenceId = dialog.getDialogContext().getSequenceId();
      String layoutRef = dialog.getHelpLayoutRef();
      Params params = HelpViewerCustomComponent.getParams(filename, operationId, sequenceId, layoutRef);

      try
      {
         InternalClient client = new InternalClient(dialog.getView());
         client.invoke(dialog, null, params);
      }
      catch (CommunicationException ex)
      {
         showCommunicationError(dialog, ex, true, false);
      }
   }

   private void execCommand(OperationDialogIF parent, final DialogExchangeResponse dialogExchangeResponse)
   {
      LOG.debug("execCommand cmdString=" + dialogExchangeResponse.getDialogData().getExecCmd());
      if (!dialogExchangeResponse.getDialogData().isSetExecCmd())
      {
         LOG.error("execCommand missing execCmd");
         return;
      }
      String cmdString = dialogExchangeResponse.getDialogData().getExecCmd();
      if (cmdString == null || cmdString.length() <= 0)
      {
         return;
      }
      File appRoot = Application.getRootDir(Application.Root.APP);
      if (appRoot != null)
      {
         cmdString = StringUtil.replace(cmdString, "%jarHome%", appRoot.getPath());
      }
      cmdString = StringUtil.replacePercentVariables(cmdString);
      try
      {
         LOG.debug("execCommand cmdString= " + cmdString);
         final Process process = Runtime.getRuntime().exec(cmdString);
         if (LOG.isDebugEnabled())
         {
            Thread thread = new Thread()
            {
               @Override
               public void run()
               {
                  try
                  {
                     BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
                     String currentLine;
                     currentLine = in.readLine();
                     while (currentLine != null)
                     {
                        LOG.debug("execCommand: " + currentLine);
                        currentLine = in.readLine();
                     }
                     in.close();
                     BufferedReader err = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                     currentLine = err.readLine();
                     while (currentLine != null)
                     {
                        LOG.debug("execCommand: " + currentLine);
                        currentLine = err.readLine();
                     }
                     err.close();
                  }
                  catch (Exception ex)
                  {
                     LOG.error("execCommand exception", ex);
                  }
               }
            };
            thread.setName("execCommand");
            thread.start();
         }
      }
      catch (Exception ex)
      {
         LOG.error("execCommand exception", ex);
         String title = Util.getNlsText("tscclient.title.error");
         String msg = Util.getNlsText("tscclient.msg.cantExecCmd", cmdString, ex.getLocalizedMessage());
         Util.showMessageBox(parent, MessageBoxIF.IconType.ERROR, MessageBoxIF.ButtonType.OK, msg, title);
      }
   }

   private void tscInvoke(Object parent, ViewIF view, final DialogExchangeResponse dialogExchangeResponse, String subsystemId)
   {
      LOG.debug("tscInvoke invokeArgs=" + dialogExchangeResponse.getDialogData().getInvokeArgs());
      if (!dialogExchangeResponse.getDialogData().isSetInvokeArgs())
      {
         LOG.error("tscInvoke missing invoke arguments");
         return;
      }
      String invokeArgs = dialogExchangeResponse.getDialogData().getInvokeArgs();
      String defaultDataSourceId = dialogExchangeResponse.getDefaultDataSourceId();
      try
      {
         Params params = new Params();
         params.parseCommandLine(invokeArgs, true);
         params.replaceTopicRef();
         params.replaceDataSourceIds(defaultDataSourceId);
         params.replaceTocaVariables();
         params.replaceContextVariables(protocol.getProtocolName(), userId, customerIds, controlUserId, controlPassword, permissions,
                                        protocol.getGuiName(), protocol.getHostname(), String.valueOf(protocol.getPort()), subsystemId, defaultDataSourceId);

         String popupId = params.getPopupUnique();
         if (popupId != null && popupId.length() > 0)
         {
            // check whether dialog is already open
            AtomicBoolean started = new AtomicBoolean(false);
            OperationDialogIF existingDialog = view.showExistingDialog(popupId, params, started);
            if (started.get())
            {
               // dialog was already open and is now raised to foreground
               LOG.debug("tscInvoke existing window activated popupId=" + popupId);
               if (existingDialog != null)
               {
                  existingDialog.startRefresh(params);
               }
               return;
            }
         }

         InternalClient client = new InternalClient(view);
         client.invoke(parent, null, params);
      }
      catch (CommunicationException ex)
      {
         LOG.error("tscInvoke exception invokeArgs=" + invokeArgs, ex);
         showCommunicationError(parent, view, ex);
      }
   }

   private void invokeCommand(OperationDialogIF dialog, final DialogExchangeResponse dialogExchangeResponse)
   {
      LOG.debug("invokeCommand className=" + dialogExchangeResponse.getDialogData().getInvokeClass() + " argsString=" + dialogExchangeResponse.getDialogData().getInvokeArgs());
      if (!dialogExchangeResponse.getDialogData().isSetInvokeClass())
      {
         LOG.error("invokeCommand missing arguments");
         return;
      }
      String className = dialogExchangeResponse.getDialogData().getInvokeClass();
      String invokeArgs = dialogExchangeResponse.getDialogData().getInvokeArgs();
      String[] args = StringUtil.parseCommandline(invokeArgs);
      try
      {
         Class<?> clazz = Class.forName(className);

         // first look for main(OperationDialogIF, String[])
         for (Method method : clazz.getMethods())
         {
            if (method.getName().equals("main"))
            {
               Class<?>[] parameterTypes = method.getParameterTypes();
               if (parameterTypes.length == 2 && parameterTypes[0] == OperationDialogIF.class && parameterTypes[1] == String[].class)
               {
                  LOG.debug("invokeCommand calling " + method.toString());
                  method.invoke(null, new Object[] { dialog, args });
                  return;
               }
            }
         }
         // then look for main(String[])
         for (Method method : clazz.getMethods())
         {
            if (method.getName().equals("main"))
            {
               Class<?>[] parameterTypes = method.getParameterTypes();
               if (parameterTypes.length == 1 && parameterTypes[0] == String[].class)
               {
                  LOG.debug("invokeCommand calling " + method.toString());
                  method.invoke(null, new Object[] { args });
                  return;
               }
            }
         }
      }
      catch (Exception ex)
      {
         LOG.error("invokeCommand", ex);
      }
      LOG.error("invokeCommand missing main method");
   }

   private void showMessageBox(DialogData dialogData, ViewIF view, String tocaId, final OperationDialogIF previousDialog)
   {
      if (dialogData.getContent().size() != 1)
      {
         LOG.error("showMessageBox invalid content count " + dialogData.getContent().size());
         return;
      }
      InputType xmlObject = dialogData.getContent().get(0);
      if (!(xmlObject instanceof MessageBoxInput))
      {
         LOG.error("showMessageBox invalid child element " + xmlObject.getClass().getSimpleName());
         return;
      }
      MessageBoxInput messageBoxInput = (MessageBoxInput) xmlObject;

      MessageBoxHandler messageBoxHandler = new MessageBoxHandler();

      // set user1-user4 to previous dialog
      if (previousDialog != null)
      {
         if (messageBoxInput.isSetUser1())
         {
            previousDialog.getDialogData().setUser1(messageBoxInput.getUser1());
         }
         if (messageBoxInput.isSetUser2())
         {
            previousDialog.getDialogData().setUser2(messageBoxInput.getUser2());
         }
         if (messageBoxInput.isSetUser3())
         {
            previousDialog.getDialogData().setUser3(messageBoxInput.getUser3());
         }
         if (messageBoxInput.isSetUser4())
         {
            previousDialog.getDialogData().setUser4(messageBoxInput.getUser4());
         }
      }

      messageBoxHandler.setEventHandler(new MessageBoxHandler.EventIF() {
         @Override
         public void submitAction(ActionTypeEnum actionType, String actionId)
         {
            if (previousDialog != null)
            {
               dialogEventHandler.actionPerformed(previousDialog, null, null, null, actionType, actionId, null, null, false, false);
            }
         }
      });

      messageBoxHandler.show(previousDialog, tocaId, view, customerIds, messageBoxInput);
   }

   private void playSound(String filename)
   {
      LOG.debug("playSound filename=" + filename);
      if (filename == null || filename.length() == 0)
      {
         return;
      }
      filename = StringUtil.replacePercentVariables(filename);
      File file = new File(filename);
      if (!file.isAbsolute())
      {
         File cfgDir = Application.getCfgDir(Application.Root.APP);
         File soundsDir = new File(cfgDir, "sounds");
         file = new File(soundsDir, filename);
      }
      final String filepath = file.getPath();
      Thread thread = new Thread()
      {
         @Override
         public void run()
         {
            PlaySound.play(filepath);
         }
      };
      thread.setName("TSCPlaySoundThread");
      thread.start();
   }

   private void responseToClipboard(DialogExchangeResponse dialogExchangeResponse)
   {
      if (!dialogExchangeResponse.isSetClipboardData())
      {
         return;
      }
      try
      {
         ClipboardTypeEnum clipboardType = ClipboardTypeEnum.TEXT;
         if (dialogExchangeResponse.isSetClipboardType())
         {
            clipboardType = dialogExchangeResponse.getClipboardType();
         }
         if (clipboardType == ClipboardTypeEnum.TEXT)
         {
            String clipboardData = dialogExchangeResponse.getClipboardData();
            String text = StringUtil.unEscape(clipboardData);
            StringSelection stringSelection = new StringSelection(text);
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(stringSelection, null);
         }
         else if (clipboardType == ClipboardTypeEnum.IMAGE)
         {
            String base64 = dialogExchangeResponse.getClipboardData();
            byte[] imageBytes = Base64.base64ToByteArray(base64);
            SyncImageIcon baseImageIcon = new SyncImageIcon(imageBytes);
            Image image = baseImageIcon.getImage();
            ImageSelection imageSelection = new ImageSelection(image);
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(imageSelection, null);
         }
         else
         {
            LOG.error("responseToClipboard unsupported type " + clipboardType);
         }
      }
      catch (Exception ex)
      {
         LOG.error("responseToClipboard exception", ex);
      }
   }

   // returns true if data is available, error messages are displayed in this method.
   private boolean copyClipboardToRequest(OperationDialogIF parent, DialogExchangeRequest dialogExchangeRequest,
                                          ActionParams actionParams)
   {
      final int defaultMaxClipboardBytes = 1000*1000;
      int maxClipboardBytes = ClientConfig.getMaxClipboardBytes();
      if (maxClipboardBytes < 0)
      {
         maxClipboardBytes = defaultMaxClipboardBytes;
      }

      boolean clipboardTypeText  = false;
      boolean clipboardTypeImage = false;
      boolean clipboardTypeFile  = false;
      if (actionParams != null && actionParams.getClipboardType() == ClipboardTypeEnum.TEXT)
      {
         LOG.debug("copyClipboardToRequest clipboard type TEXT");
         clipboardTypeText = true;
      }
      else if (actionParams != null && actionParams.getClipboardType() == ClipboardTypeEnum.IMAGE)
      {
         LOG.debug("copyClipboardToRequest clipboard type IMAGE");
         clipboardTypeImage = true;
      }
      else if (actionParams != null && actionParams.getClipboardType() == ClipboardTypeEnum.FILE)
      {
         LOG.debug("copyClipboardToRequest clipboard type FILE");
         clipboardTypeFile = true;
      }
      else
      {
         LOG.debug("copyClipboardToRequest clipboard type unspecified");
         clipboardTypeText  = true;
         clipboardTypeImage = true;
         clipboardTypeFile  = true;
      }

      String errorMsg = null;

      try
      {
         Transferable contents = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);
         if (contents == null)
         {
            errorMsg = Util.getNlsText("tscclient.msg.clipboardNoObjects");
            LOG.error("copyClipboardToRequest no clipboard data is available");
         }
         else if (contents.isDataFlavorSupported(DataFlavor.imageFlavor) && clipboardTypeImage)
         {
            Image image = (Image)contents.getTransferData(DataFlavor.imageFlavor);
            if (image instanceof BufferedImage)
            {
               ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
               ImageIO.write((BufferedImage)image, "png", outputStream);
               String bytes = Base64.byteArrayToBase64(outputStream.toByteArray());
               if (bytes.length() <= maxClipboardBytes)
               {
                  dialogExchangeRequest.setClipboardData(bytes);
                  dialogExchangeRequest.setClipboardType(ClipboardTypeEnum.IMAGE);
                  return true; // successful exit
               }
               else
               {
                  LOG.error("copyClipboardToRequest size exceeded length=" + bytes.length() + " max=" + maxClipboardBytes);
                  errorMsg = Util.getNlsText("tscclient.msg.clipboardSizeExceeded", bytes.length() + "/" + maxClipboardBytes);
               }
            }
            else
            {
               LOG.error("copyClipboardToRequest not a BufferedImage");
               errorMsg = Util.getNlsText("tscclient.msg.clipboardNoObjects");
            }
         }
         else if (contents.isDataFlavorSupported(DataFlavor.javaFileListFlavor) && clipboardTypeFile)
         {
            List<?> list = (List<?>) contents.getTransferData(DataFlavor.javaFileListFlavor);
            if (list.size() == 1 && list.get(0) instanceof File)
            {
               File file = (File)list.get(0);
               if (file.length() <= maxClipboardBytes)
               {
                  byte[] bytes = new byte[(int) file.length()];
                  FileInputStream fileInputStream = new FileInputStream(file);
                  fileInputStream.read(bytes);
                  fileInputStream.close();
                  String base64 = Base64.byteArrayToBase64(bytes);
                  dialogExchangeRequest.setClipboardData(base64);
                  dialogExchangeRequest.setClipboardType(ClipboardTypeEnum.FILE);
                  return true; // successful exit
               }
               else
               {
                  LOG.error("copyClipboardToRequest size exceeded length=" + file.length() + " max=" + maxClipboardBytes);
                  errorMsg = Util.getNlsText("tscclient.msg.clipboardSizeExceeded", file.length() + "/" + maxClipboardBytes);
               }
            }
            else
            {
               LOG.error("copyClipboardToRequest not a single File object");
               errorMsg = Util.getNlsText("tscclient.msg.clipboardNoObjects");
            }
         }
         else if (contents.isDataFlavorSupported(DataFlavor.stringFlavor) && clipboardTypeText)
         {
            String text = (String)contents.getTransferData(DataFlavor.stringFlavor);
            String clipboardData = StringUtil.escape(text);
            dialogExchangeRequest.setClipboardData(clipboardData);
            dialogExchangeRequest.setClipboardType(ClipboardTypeEnum.TEXT);
            return true; // successful exit
         }
         else
         {
            DataFlavor[] flavors = contents.getTransferDataFlavors();
            for (DataFlavor flavor : flavors)
            {
               LOG.error("copyClipboardToRequest flavour, available=" + flavor);
            }
            errorMsg = Util.getNlsText("tscclient.msg.clipboardNoObjects");
         }
      }
      catch (Exception ex)
      {
         LOG.error("copyClipboardToRequest exception", ex);
         errorMsg = Util.getNlsText("tscclient.msg.clipboardNoObjects");
      }

      if (errorMsg != null)
      {
         String title = Util.getNlsText("tscclient.title.error");
         Util.showMessageBox(parent, MessageBoxIF.IconType.ERROR, MessageBoxIF.ButtonType.OK, errorMsg, title);
      }
      return false; // error exit
   }

   private void operationActionPerformed(OperationDialogIF previousDialog, ComponentType dialogLayoutObj,
                                         ComponentIF component, String objectId, ActionTypeEnum actionType,
                                         String actionId, ActionParams actionParams, String modifiers, boolean sendDialogLayout)
   {
      LOG.debug("operationActionPerformed actionId=" + actionId + " actionType=" + actionType + " objectId=" + objectId + " component=" + component + " layout=" + dialogLayoutObj + " modifiers=" + modifiers + " sendDialogLayout=" + sendDialogLayout);
      long start = System.currentTimeMillis();
      boolean closeOnError = false;
      String subsystemId        = previousDialog.getDialogContext().getSubsystemId();
      String operationObjectId = previousDialog.getDialogContext().getOperationObjectId();
      String operationObjectName =previousDialog.getDialogContext().getOperationObjectName();
      String operationId         = previousDialog.getDialogContext().getOperationId();
      String sequenceId          = previousDialog.getDialogContext().getSequenceId();
      String dialogId            = previousDialog.getDialogContext().getDialogId();
      Cookie cookie              = previousDialog.getCookie();
      String sessionId           = previousDialog.getDialogContext().getSessionId();
      OperationDialogIF addPreviousDialog = previousDialog;

      if (actionType == ActionTypeEnum.CLOSE)
      {
         if (actionId == null || actionId.length() <= 0)
         {
            previousDialog.closeDialog(true); // also close all sub dialogs
            return;
         }
         else
         {
            closeOnError = true;
         }
      }
      else if (actionType == ActionTypeEnum.CANCEL)
      {
         previousDialog.closeDialog(true); // also close all sub dialogs
         return;
      }
      else if (actionType == ActionTypeEnum.PRINT)
      {
         previousDialog.saveAll(true, false);
         printDialog(previousDialog);
         return;
      }
      else if (actionType == ActionTypeEnum.HARDCOPY)
      {
         previousDialog.saveAll(true, false);
         printHardcopy(previousDialog);
         return;
      }
      else if (actionType == ActionTypeEnum.SPELL_CHECK)
      {
         previousDialog.saveAll(true, false);
         SpellCheckClientDialog spellCheckControl = new SpellCheckClientDialog();
         spellCheckControl.start(previousDialog, component, ActionTypeEnum.SUBMIT, actionId);
         return;
      }
      else if (actionType == ActionTypeEnum.REFRESH)
      {
         LOG.debug("operationActionPerformed ignore refresh");
      }
      else if (actionType == ActionTypeEnum.SUBMIT
            || actionType == ActionTypeEnum.SUBMIT_CLIPBOARD || actionType == ActionTypeEnum.SUBMIT_NO_VALIDATION)
      { // action type submit is handled below
      }
      else if (actionType == ActionTypeEnum.SUBMIT_ON_SELECT)
      {
         // is handled below
      }
      else if (actionType == ActionTypeEnum.SUBMIT_DROP)
      {
         // is handled below
      }
      else if (actionType == ActionTypeEnum.HELP)
      {
         showDialogHelp(previousDialog);
         return;
      }
      else
      {
         LOG.error("operationActionPerformed invalid action type=" + actionType);
         return;
      }

      if (actionType == ActionTypeEnum.SUBMIT
       || actionType == ActionTypeEnum.SUBMIT_CLIPBOARD || actionType == ActionTypeEnum.SUBMIT_NO_VALIDATION
       || actionType == ActionTypeEnum.SUBMIT_DROP      || actionType == ActionTypeEnum.CLOSE)
      { // user clicked take-over button or Submit button or Close(Take-over) button
         if (actionType == ActionTypeEnum.SUBMIT
               || actionType == ActionTypeEnum.SUBMIT_CLIPBOARD || actionType == ActionTypeEnum.SUBMIT_DROP)
         {
            // validate data, do not send data to server on invalid input
            ErrorItem error = previousDialog.validateAllData(true);
            if (error != null)
            {
               String msg = Util.getNlsText("tscclient.msg.inputError", error.getNlsMessage());
               String title = Util.getNlsText("tscclient.title.inputError");
               Util.showMessageBox(previousDialog, MessageBoxIF.IconType.ERROR, MessageBoxIF.ButtonType.OK, msg, title);
               ComponentIF errornousComponent = error.getComponent();
               errornousComponent.setFocus(error.getFocusHint());
               return;
            }
         }

         previousDialog.saveAll(true, false);
      }
      else if (actionType == ActionTypeEnum.SUBMIT_ON_SELECT || actionType == ActionTypeEnum.REFRESH)
      {
         previousDialog.saveAll(true, false);
      }

      long operationPerformanceStart = Calendar.getInstance().getTimeInMillis();

      // send dialog data and get response from server
      Request request = new Request();
      DialogExchangeRequest nextDialogExchangeRequest = new DialogExchangeRequest();
      request.setDialogExchangeRequest( nextDialogExchangeRequest );
      nextDialogExchangeRequest.setSubsystemId        ( subsystemId );
      nextDialogExchangeRequest.setOperationObjectId  ( operationObjectId );
      nextDialogExchangeRequest.setOperationId        ( operationId );
      nextDialogExchangeRequest.setSequenceId         ( sequenceId );
      nextDialogExchangeRequest.setDialogId           ( dialogId );
      nextDialogExchangeRequest.setDialogData         ( previousDialog.getDialogData() );
      nextDialogExchangeRequest.setCookie             ( cookie );
      nextDialogExchangeRequest.setSessionId          ( sessionId );
      nextDialogExchangeRequest.setActionId           ( actionId );
      nextDialogExchangeRequest.setActionType         ( actionType );
      nextDialogExchangeRequest.setDashboard          ( previousDialog.getDialogContext().isDashboard() );
      if (modifiers != null)
      {
         nextDialogExchangeRequest.setModifiers       ( modifiers );
      }

      if (actionType == ActionTypeEnum.SUBMIT_CLIPBOARD)
      {
         if (!copyClipboardToRequest(previousDialog, nextDialogExchangeRequest, actionParams))
         {
            // no data available
            return; // because an error message has been shown
         }
      }

      if (actionType == ActionTypeEnum.SUBMIT_DROP)
      {
         String clipboardData = StringUtil.escape(actionParams.getDropText());
         nextDialogExchangeRequest.setClipboardData(clipboardData);
         nextDialogExchangeRequest.setClipboardType(ClipboardTypeEnum.TEXT);                  
      }

      if (sendDialogLayout)
      {
         nextDialogExchangeRequest.setDialogLayout    ( previousDialog.getDialogLayout() );
      }

      boolean isRefresh = actionType == ActionTypeEnum.REFRESH;
      if (isRefresh)
      {
         fillParameters(previousDialog.getRefreshParams(), nextDialogExchangeRequest);
      }
      Response response = null;
      try
      {
         response = callServer(previousDialog, request);
      }
      catch (CommunicationException ex)
      {
         showCommunicationError(previousDialog, ex, !isRefresh, isRefresh);
      }
         if (response == null)
      { // on error
         if (closeOnError)
         { // close only on CLOSE action with action id
            previousDialog.closeDialog(true); // also close all sub dialogs
         }
         return;
      }

      if (isRefresh)
      {
         handleLicenseInfo(response, previousDialog);
      }

      DialogExchangeResponse dialogExchangeResponse = response.getDialogExchangeResponse();
      if (dialogExchangeResponse == null)
      {
         LOG.error("operationActionPerformed missing dialogExchangeResponse");
         return;
      }

      if (dialogExchangeResponse.getDialogData() == null)
      {
         LOG.error("operationActionPerformed missing dialogData");
         return;
      }

      // verify output data and correctness of data
      Vector<ErrorItem> errors = new Vector<ErrorItem>();
      Util.verifyInputData(dialogExchangeResponse.getDialogData(), dialogExchangeResponse.getDialogLayout(), false, errors);
      if (errors.size() > 0)
      {
         showVerificationErrors(previousDialog, errors);
         return;
      }

      saveUserPreferences(dialogExchangeResponse);

      if (dialogExchangeResponse.isSetSoundFilename())
      {
         playSound(dialogExchangeResponse.getSoundFilename());
      }

      responseToClipboard(dialogExchangeResponse);

      operationId   = dialogExchangeResponse.getOperationId();
      sequenceId    = dialogExchangeResponse.getSequenceId();
      dialogId      = dialogExchangeResponse.getDialogId();
      cookie        = dialogExchangeResponse.getCookie();

      if (dialogExchangeResponse.isSetSubsystemId())
      {
         subsystemId = dialogExchangeResponse.getSubsystemId();
      }
      if (dialogExchangeResponse.isSetOperationObjectName())
      {
         operationObjectName = dialogExchangeResponse.getOperationObjectName();
      }
      if (dialogExchangeResponse.isSetOperationObjectId())
      {
         operationObjectId = dialogExchangeResponse.getOperationObjectId();
      }
      if (dialogExchangeResponse.isSetSessionId())
      {
         sessionId  = dialogExchangeResponse.getSessionId();
      }
      else
      {
         sessionId = null;
      }

      // append the complete request duration for the performance test operation
      if (operationId.equals("OperationPerformance"))
      {
         long duration = Calendar.getInstance().getTimeInMillis() - operationPerformanceStart;
         dialogExchangeResponse.getDialogData().setText( dialogExchangeResponse.getDialogData().getText() + " (Complete Request: " + duration + "ms)" );
      }

      DialogDataTypeEnum dialogType = dialogExchangeResponse.getDialogData().getDialogType();
      boolean ignoreRefresh = dialogExchangeResponse.getDialogData().isSetIgnoreRefresh() && dialogExchangeResponse.getDialogData().isIgnoreRefresh();

      if (actionType == ActionTypeEnum.REFRESH && !ignoreRefresh
          && dialogType != DialogDataTypeEnum.SET_DIALOG && dialogType != DialogDataTypeEnum.NOTHING)
      {
         LOG.error("operationActionPerformed refresh response dialog data type is not setDialog or nothing, type=" + dialogType);
      }

      if (! ignoreRefresh && actionType == ActionTypeEnum.REFRESH)
      {
         previousDialog.unadvise();
         if (dialogType == DialogDataTypeEnum.SET_DIALOG)
         {
            previousDialog.refresh(dialogExchangeResponse.getDialogData());
         }
         previousDialog.advise(dialogEventHandler, previousDialog);
         previousDialog.getDialogContext().setSessionId(sessionId);
         previousDialog.getDialogContext().setOperationObjectName(operationObjectName);
         long duration = System.currentTimeMillis() - start;
         LOG.debug("operationActionPerformed duration=" + duration + "ms");
         return;
      }

      if (dialogExchangeResponse.getDialogData().isSetCloseRoutingDialogs()
            && dialogExchangeResponse.getDialogData().isCloseRoutingDialogs()
            && dialogExchangeResponse.getDialogData().isSetInternalUser4())
      {
         String routingSessionId = dialogExchangeResponse.getDialogData().getInternalUser4();
         ClientDialogManager.getInstance().closeRoutingDialogs(routingSessionId);
      }

      // create the new dialog
      boolean spellCheck = dialogExchangeResponse.isSetSpellCheck() && dialogExchangeResponse.isSpellCheck();
      DialogContext dialogContext = new DialogContext(previousDialog.getDialogContext().getTocaId(),
                                                      userId, customerIds, permissions, dialogExchangeResponse.getDefaultDataSourceId(),
                                                      dialogExchangeResponse.getTimezone(), dialogExchangeResponse.getTscdFilename(),
                                                      spellCheck, false, null, subsystemId, operationId, sequenceId, dialogId, sessionId,
                                                      operationObjectId, operationObjectName, false, false);

      if (dialogType == DialogDataTypeEnum.SEQUENCE)
      {
         addPreviousDialog = createSequenceDialog(previousDialog, dialogExchangeResponse.getDialogData(), dialogExchangeResponse.getDialogLayout(), cookie, dialogContext);
      }
      else if (dialogType == DialogDataTypeEnum.MODAL || dialogType == DialogDataTypeEnum.MODAL_AND_SUBMIT_ACTION)
      {
         OperationDialogIF dialog = createModalDialog(previousDialog, dialogExchangeResponse.getDialogData(), dialogExchangeResponse.getDialogLayout(), cookie, dialogContext);
         if (dialogType == DialogDataTypeEnum.MODAL_AND_SUBMIT_ACTION)
         {
            ActionTypeEnum submitActionType = ActionTypeEnum.SUBMIT;
            String submitActionId = dialogExchangeResponse.getDialogData().getSubmitActionId();
            dialogEventHandler.actionPerformed(dialog, null, null, null, submitActionType, submitActionId, null, null, false, false);
         }
      }
      else if (dialogType == DialogDataTypeEnum.MODELESS || dialogType == DialogDataTypeEnum.MODELESS_AND_SUBMIT_ACTION)
      {
         OperationDialogIF dialog = createModelessDialog(previousDialog, dialogExchangeResponse.getDialogData(), dialogExchangeResponse.getDialogLayout(), cookie, dialogContext);
         if (dialogType == DialogDataTypeEnum.MODELESS_AND_SUBMIT_ACTION)
         {
            ActionTypeEnum submitActionType = ActionTypeEnum.SUBMIT;
            String submitActionId = dialogExchangeResponse.getDialogData().getSubmitActionId();
            dialogEventHandler.actionPerformed(dialog, null, null, null, submitActionType, submitActionId, null, null, false, false);
         }
      }
      else if (dialogType == DialogDataTypeEnum.SET_DIALOG || dialogType == DialogDataTypeEnum.SET_DIALOG_AND_COOKIE)
      {
         if (dialogType == DialogDataTypeEnum.SET_DIALOG_AND_COOKIE)
         {
            previousDialog.setCookie(cookie);
         }
         previousDialog.getDialogContext().setSessionId(sessionId);
         previousDialog.unadvise();
         previousDialog.refresh(dialogExchangeResponse.getDialogData());
         previousDialog.advise(dialogEventHandler, previousDialog);
         previousDialog.clearStatusText();
      }
      else if (dialogType == DialogDataTypeEnum.SET_PARENT || dialogType == DialogDataTypeEnum.SET_PARENT_AND_COOKIE)
      {
         OperationDialogIF parentDialog = previousDialog.getParentDialog();
         addPreviousDialog = previousDialog.getParentDialog();
         if (parentDialog == null)
         {
            LOG.error("operationActionPerformed parent dialog is null (last dialog type wasn't modal or modeless)");
            previousDialog.closeDialog(true);
         }
         else
         {
            previousDialog.closeDialog(true);
            if (dialogType == DialogDataTypeEnum.SET_PARENT_AND_COOKIE)
            {
               parentDialog.setCookie(cookie);
            }
            parentDialog.unadvise();
            parentDialog.refresh(dialogExchangeResponse.getDialogData());
            parentDialog.advise(dialogEventHandler, parentDialog);
            parentDialog.clearStatusText();
         }
      }
      else if (dialogType == DialogDataTypeEnum.CLOSE)
      {
         addPreviousDialog = previousDialog.getParentDialog();
         previousDialog.closeDialog(true);
      }
      else if (dialogType == DialogDataTypeEnum.EXEC)
      {
         execCommand(previousDialog, dialogExchangeResponse);
      }
      else if (dialogType == DialogDataTypeEnum.INVOKE)
      {
         invokeCommand(previousDialog, dialogExchangeResponse);
      }
      else if (dialogType == DialogDataTypeEnum.TSC_INVOKE)
      {
         tscInvoke(previousDialog, previousDialog.getView(), dialogExchangeResponse, subsystemId);
      }
      else if (dialogType == DialogDataTypeEnum.MESSAGE_BOX)
      {
         DialogData dialogData = dialogExchangeResponse.getDialogData();
         showMessageBox(dialogData, previousDialog.getView(), null, previousDialog);
      }
      else if (dialogType == DialogDataTypeEnum.CLOSE_AND_REFRESH_PARENT)
      {
         OperationDialogIF parent = previousDialog.getParentDialog();
         addPreviousDialog = previousDialog.getParentDialog();
         previousDialog.closeDialog(true);
         if (parent != null)
         {
            ActionTypeEnum refreshActionType = ActionTypeEnum.REFRESH;
            String refreshActionId  = parent.getDialogData().getRefreshActionId();
            dialogEventHandler.actionPerformed(parent, null, null, null, refreshActionType, refreshActionId, null, null, false, false);
         }
      }
      else if (dialogType == DialogDataTypeEnum.CLOSE_AND_SUBMIT_PARENT_ACTION)
      {
         OperationDialogIF parent = previousDialog.getParentDialog();
         addPreviousDialog = previousDialog.getParentDialog();
         previousDialog.closeDialog(true);
         if (parent != null)
         {
            ActionTypeEnum submitActionType = ActionTypeEnum.SUBMIT;
            parent.appendCookie(cookie);
            String submitActionId = dialogExchangeResponse.getDialogData().getSubmitActionId();
            dialogEventHandler.actionPerformed(parent, null, null, null, submitActionType, submitActionId, null, null, false, false);
         }
      }
      else if (dialogType == DialogDataTypeEnum.SPELL_CHECK)
      {
         SpellCheckServerDialog spellCheckInternal = new SpellCheckServerDialog(previousDialog, dialogExchangeResponse.getDialogData(), cookie, dialogEventHandler);
         spellCheckInternal.showSpellCheckDialog();
      }
      else if (dialogType == DialogDataTypeEnum.NOTHING)
      {
         // nothing to do
      }
      else
      {
         LOG.error("operationActionPerformed invalid dialog type=" + dialogType);
      }

      if (dialogExchangeResponse.getDialogData().isSetAddDialogType())
      {
         AddDialogDataTypeEnum addDialogType = dialogExchangeResponse.getDialogData().getAddDialogType();
         if (addDialogType == AddDialogDataTypeEnum.INVOKE)
         {
            invokeCommand(addPreviousDialog, dialogExchangeResponse);
         }
         else if (addDialogType == AddDialogDataTypeEnum.TSC_INVOKE)
         {
            if (addPreviousDialog != null)
            {
               tscInvoke(addPreviousDialog, addPreviousDialog.getView(), dialogExchangeResponse, subsystemId);
            }
            else
            {
               LOG.error("operationActionPerformed missing parent dialog to execute addDialogType " + addDialogType);
            }
         }
         else if (addDialogType == AddDialogDataTypeEnum.MESSAGE_BOX)
         {
            DialogData dialogData = dialogExchangeResponse.getDialogData();
            if (addPreviousDialog != null)
            {
               showMessageBox(dialogData, previousDialog.getView(), null, addPreviousDialog);
            }
            else
            {
               LOG.error("operationActionPerformed missing parent dialog to execute addDialogType " + addDialogType);
            }
         }
         else if (addDialogType == AddDialogDataTypeEnum.EXEC)
         {
            if (addPreviousDialog != null)
            {
               execCommand(previousDialog, dialogExchangeResponse);
            }
            else
            {
               LOG.error("operationActionPerformed missing parent dialog to execute addDialogType " + addDialogType);
            }
         }
         else
         {
            LOG.error("operationActionPerformed invalid add dialog type=" + addDialogType);
         }
      }

      if (dialogExchangeResponse.isSetPrint() && dialogExchangeResponse.isPrint())
      {
         printDialog(previousDialog);
      }
      long duration = System.currentTimeMillis() - start;
      LOG.debug("operationActionPerformed duration=" + duration + "ms");
   }

   private ViewEventIF dialogEventHandler = new ViewEventIF()
   {
      @Override
      public void mouseClicked(final Object param, final ComponentType dialogLayout, final ComponentIF component,
                               final String objectId, final MouseEvent event)
      {
         LOG.debug("mouseClicked param=" + param.getClass().getName() + " objectId=" + objectId + " layout=" + dialogLayout.getClass().getSimpleName() + "component= " + component.getId() + " event=" + event.paramString());
      }

      @Override
      public void actionPerformed(final Object param, final ComponentType dialogLayoutObj, final ComponentIF component,
                                  final String objectId, final ActionTypeEnum actionType, final String actionId,
                                  final ActionParams actionParams, final String modifiers,
                                  final boolean invokeLater, final boolean sendDialogLayout)
      {
         if (param instanceof OperationDialogIF)
         {
            final OperationDialogIF previousDialog = (OperationDialogIF)param;
            if (invokeLater)
            {
               SwingUtilities.invokeLater(new Runnable() {
                  @Override
                  public void run()
                  {
                     operationActionPerformed(previousDialog, dialogLayoutObj, component, objectId, actionType, actionId, actionParams, modifiers, sendDialogLayout);
                  }
               });
            }
            else
            {
               operationActionPerformed(previousDialog, dialogLayoutObj, component, objectId, actionType, actionId, actionParams, modifiers, sendDialogLayout);
            }
         }
         else
         {
            LOG.error("actionPerformed invalid param");
         }
      }
   };

   private OperationDialogIF createModalDialog(OperationDialogIF previousDialog, DialogData dialogData, DialogLayout dialogLayout, Cookie cookie, DialogContext dialogContext)
   {
      boolean useScrollPane = true;
      if (dialogLayout.isSetUseScrollPane())
      {
         useScrollPane = dialogLayout.isUseScrollPane();
      }

      OperationDialogIF dialog = previousDialog.getView().createDialog(previousDialog, dialogContext, null, useScrollPane);
      dialog.setCookie(cookie);
      dialog.create(dialogData, dialogLayout, new Hashtable<>());
      dialog.advise(dialogEventHandler, dialog);
      dialog.showDialog();
      return dialog;
   }

   private OperationDialogIF createSequenceDialog(OperationDialogIF previousDialog, DialogData dialogData, DialogLayout dialogLayout, Cookie cookie, DialogContext dialogContext)
   {
      boolean useScrollPane = true;
      if (dialogLayout.isSetUseScrollPane())
      {
         useScrollPane = dialogLayout.isUseScrollPane();
      }

      OperationDialogIF   addPreviousDialog = null;
      addPreviousDialog = previousDialog.getParentDialog();
      OperationDialogIF         dialog = null;
      Window centerParent = null;
      if (previousDialog.getDialog().isModalDialog() &&  previousDialog.getParentDialog() != null)
      {  // add subsequent dialog to parentDialog
         centerParent = previousDialog.getWindow();
         previousDialog.closeDialog(true); // dispose previous dialog
         dialog = previousDialog.getView().createDialog(previousDialog.getParentDialog(), dialogContext, null, useScrollPane);
      }
      else
      {  // add subsequent dialog as frame
         previousDialog.closeDialog(true); // dispose previous dialog
         dialog = previousDialog.getView().createFrame(previousDialog.getParentDialog(), dialogContext, null, useScrollPane);
      }
      dialog.setCookie(cookie);
      dialog.create(dialogData, dialogLayout, new Hashtable<>());
      dialog.advise(dialogEventHandler, dialog);
      if (centerParent != null && dialog.isWindow())
      {
         Util.centerComponent(centerParent, dialog.getWindow());
      }
      dialog.showDialog();
      return addPreviousDialog;
   }

   private OperationDialogIF createModelessDialog(OperationDialogIF previousDialog, DialogData dialogData, DialogLayout dialogLayout, Cookie cookie, DialogContext dialogContext)
   {
      boolean useScrollPane = true;
      if (dialogLayout.isSetUseScrollPane())
      {
         useScrollPane = dialogLayout.isUseScrollPane();
      }

      OperationDialogIF dialog = previousDialog.getView().createFrame(previousDialog, dialogContext, null, useScrollPane);
      dialog.setCookie(cookie);
      dialog.create(dialogData, dialogLayout, new Hashtable<>());
      dialog.advise(dialogEventHandler, dialog);
      dialog.showDialog();
      return dialog;
   }
}
