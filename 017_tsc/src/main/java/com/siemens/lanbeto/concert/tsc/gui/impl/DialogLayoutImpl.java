/*
 * Acts as the root of an operation dialog's component tree: it binds to a RootPanel, builds its
 * children into the panel's inner container, and applies dialog-wide settings such as box axis,
 * margin, background image and gradient fill. Refreshing runs on two Swing timers started by
 * advise when the dialog data has a positive interval outside preview. A refresh timer calls
 * startRefresh every interval. A 200 ms trigger timer polls a synchronized set of pending reasons
 * that startTriggerRefresh fills. Each refresh sends a REFRESH action to the handler given to
 * advise; a busy dialog defers it, and server-triggered requests of an invisible dialog are held
 * back as SUPPRESSED.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl;

import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.JBackgroundPanel;
import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.OperationDialogIF;
import com.siemens.lanbeto.concert.tsc.gui.ViewEventIF;
import com.siemens.lanbeto.concert.tsc.gui.ViewIF;
import com.siemens.lanbeto.concert.tsc.gui.dialog.DialogPane;
import com.siemens.lanbeto.concert.tsc.gui.dialog.RootPanel;
import com.siemens.lanbeto.concert.tsc.gui.helper.ImageHandler;
import com.siemens.lanbeto.concert.tsc.gui.helper.SyncImageIcon;
import com.siemens.lanbeto.concert.tsc.gui.icons.Icons;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettings;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ActionTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogData;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogLayout;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.WinPosTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.Timer;
import javax.swing.UIManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// ----------------------------------------------------------------------------
/**
 * Root component of an operation dialog layout
 *
 */
public class DialogLayoutImpl extends ComponentImpl
{
    private static final Logger LOG =
            LoggerFactory.getLogger(DialogLayoutImpl.class.getName());
    
    /**
     * Reasons a refresh was asked for. They are collected in a set, so one trigger tick answers
     * all pending reasons with a single refresh.
     */
    public static enum RefreshType
    {
        TIMER,       // time elapsed
        MANUAL,
        SERVER,      // server-side trigger
        DEFERRED,    // requested while busy
        SUPPRESSED   // held back while the dialog is invisible
    }

    /**
     * Polling period of the trigger timer. Several startTriggerRefresh calls within one period
     * collapse into one refresh, because the requests are kept in a set.
     */
    private final static int TRIGGER_TIMER_INTERVALL = 200;  // ms
    /**
     * Limit on the time since unadvise above which the trigger timer logs a warning instead of a
     * debug message.
     */
    private final static long MAX_IGNORE_MS = 5000;          // ms
    
    /**
     * Periodic timer whose delay is the dialog's refresh interval in seconds times 1000; it is
     * null while stopped.
     */
    private Timer refreshTimer = null;
    private Timer triggerTimer = null;   
    /**
     * Read once at construction. It enables the per-tick debug message of the trigger timer, which
     * fires five times a second.
     */
    private final boolean logTriggerTimer = Util.getDynamicProperty("TscClient.logTriggerTimer", false);
    /**
     * Time in ms of the last unadvise. A value of 0 means the trigger timer was started since
     * then, so no ignored-trigger time is logged.
     */
    private long triggerIgnoreTime = 0;
    /**
     * Pending refresh reasons shared by startTriggerRefresh, startRefresh and the trigger timer.
     * It is read and written only through the synchronized helpers, and it is replaced by a new
     * empty set on clearing.
     */
    private EnumSet<RefreshType> refreshRequests = EnumSet.noneOf(RefreshType.class);
    private RootPanel rootPanel = null;
    private OperationDialogIF operationDialog;
    private boolean closed = false;
    /**
     * Set from the dialog data in advise. When true, server and suppressed requests refresh even
     * while the view reports the dialog as invisible.
     */
    private boolean refreshHidden = false;

    public DialogLayoutImpl(DialogContext context,
                            DialogLayout dialogLayout,
                            String parentId)
    {
        super(context, "DialogLayoutImpl", dialogLayout, parentId);
        ignoreComponentSizes = true;
        
    }

    // ------------------------------------------------------------------------
    /**
     * Creates view
     *
     * @param container root panel component
     */
    @Override
    public void createView(Component container)
    {
        LOG.debug("createView");

        // Only a RootPanel is accepted, because rootPanel is needed later for status text,
        // background image, gradient and shutdown. Any other container is logged and leaves
        // rootPanel null.
        if (container instanceof RootPanel)
        {
            rootPanel = (RootPanel) container;
            JBackgroundPanel containerPanel = rootPanel.getContainerPanel();
            rootPanel.clearStatusText();
            // The inner container panel is passed both as the parent container and as this
            // component's own component.
            create(containerPanel, containerPanel, true);

            createChildren();
            // The look-and-feel panel background and the opaque flag are stored as defaults before
            // setSelected is called.
            defaultBackgroundColor = (Color)UIManager.get("Panel.background");
            defaultOpaqueness = true;
            setSelected(false, false, null);
        }
        else
        {
            LOG.error("createView wrong panel instance " +
                      (container != null ? container.getClass().getName() : "null"));
        }
    }

    // ------------------------------------------------------------------------
    /**
     * Sets the operation dialog.
     *
     * @param operationDialog the operationDialog.
     */
    public void setOperationDialog(OperationDialogIF operationDialog)
    {
        this.operationDialog = operationDialog;
    }

    // ------------------------------------------------------------------------
    /**
     * Gets method!
     *
     * @return the operationDialog.
     */
    public OperationDialogIF getOperationDialog()
    {
        return operationDialog;
    }

    // ------------------------------------------------------------------------
    /**
     * Starts a refresh of the dialog
     * 
     * Note: might be called several times, the refresh is triggered by a timer.
     *
     * @see #onTriggerTimerExpired
     */
    public void startTriggerRefresh(RefreshType refreshType)
    {
        if (LOG.isDebugEnabled())
        {
            LOG.debug("startTriggerRefresh refreshType=" + refreshType + " " +
                      operationDialog);
        }
        // This only records the request. The refresh itself happens on a later trigger timer tick,
        // and only if advise has started that timer.
        addRefreshRequest(refreshType);
    }
    
    // ------------------------------------------------------------------------
    /**
     * Starts a refresh of the dialog
     */
    public void startRefresh(EnumSet<RefreshType> currentRefreshRequests)
    {
        // A busy dialog gets a DEFERRED request instead, and the set is not cleared, so the
        // trigger timer retries on a later tick. operationDialog must have been set before any
        // refresh runs.
        if (operationDialog.isBusy())
        {
            addRefreshRequest(RefreshType.DEFERRED);
            LOG.debug("startRefresh deferred " + 
                      currentRefreshRequests + " " + 
                      operationDialog);
            return;
        }
    
        if (LOG.isDebugEnabled())
        {
            LOG.debug("startRefresh " + currentRefreshRequests + " " + 
                      operationDialog);
        }
        // All pending reasons are cleared before the action is sent. Requests added after this
        // point cause another refresh on a later tick.
        clearRefreshRequests();
        
        try
        {
            ActionTypeEnum actionType = ActionTypeEnum.REFRESH;
            if (dialogdataRef != null && dialogdataRef instanceof DialogData)
            {
                
                DialogData dialog = (DialogData)dialogdataRef;
                String actionId = "";
                // An unset or empty refreshActionId falls back to the empty string with a warning,
                // so the REFRESH action is still sent.
                if (dialog.isSetRefreshActionId() &&
                    dialog.getRefreshActionId().length() > 0)
                {
                    actionId = dialog.getRefreshActionId();
                }
                else
                {
                    LOG.warn("startRefresh missing refreshActionId using " +
                             "empty string as default action id " + operationDialog);
                }
                // eventHandler and eventParam are inherited fields used after advise, so a refresh
                // assumes the component has been advised.
                eventHandler.actionPerformed(eventParam,
                                             dialogLayout,
                                             this,
                                             id,
                                             actionType,
                                             actionId,
                                             null,
                                             null,
                                             false,
                                             false); 
            }
            else
            {
                LOG.error("startRefresh invalid dialogdataRef " + operationDialog);
            }
        }
        catch (Exception ex)
        {
            LOG.error("startRefresh unknown exception " + operationDialog, ex);
        }
    }

    // ------------------------------------------------------------------------  
    /**
     * add refresh request into requests list
     *
     * @param refreshType
     */
    
    private synchronized void addRefreshRequest(RefreshType refreshType)
    {
        // EnumSet ignores duplicates anyway; this check only limits the debug message to the first
        // time each reason is added.
        if (refreshRequests.contains(refreshType) == false)
        {
            refreshRequests.add(refreshType);
            if (LOG.isDebugEnabled())
            {
                LOG.debug("addRefreshRequest " + refreshType + " " + operationDialog);
            }
        }
    }

    private synchronized EnumSet<RefreshType> getRefreshRequests()
    {
        // Returns a copy, so the trigger timer can inspect the reasons outside the lock while
        // other threads keep adding to the live set.
        return EnumSet.copyOf(refreshRequests);
    }
    
    private synchronized void clearRefreshRequests()
    {
        refreshRequests = EnumSet.noneOf(RefreshType.class);
    }
    
    // ------------------------------------------------------------------------
    /**
     * Callback by refresh timer
     */
    private void onRefreshTimerExpired()
    {
        // This bypasses the request set and the visibility check: a refresh timer tick refreshes
        // at once unless the dialog is busy.
        LOG.debug("onRefreshTimerExpired " + operationDialog);
        startRefresh(EnumSet.of(RefreshType.TIMER));
    }

    // ------------------------------------------------------------------------
    /**
     * Callback by trigger timer
     * 
     * Refreshes the dialog if there is a pending request.
     *
     * Server-triggered or suppressed requests of a dialog that is currently
     * invisible are kept as suppressed requests, unless the dialog is
     * configured to refresh while hidden.
     * 
     * @see #startTriggerTimer
     * @see #startTriggerRefresh
     */
    private void onTriggerTimerExpired()
    {
        if (logTriggerTimer && LOG.isDebugEnabled())
        {
            LOG.debug("onTriggerTimerExpired " + operationDialog);
        }

        // log how long triggers have arrived since unadvise
        if (triggerIgnoreTime > 0)
        {
            long ignored = (System.currentTimeMillis() - triggerIgnoreTime);
            if (ignored > MAX_IGNORE_MS)
            {
                LOG.warn("onTriggerTimerExpired trigger ignored too long (" + ignored + " ms)");
                ignored = 0;
            }
            else
            {
                LOG.debug("onTriggerTimerExpired trigger ignored (" + ignored + " ms)");
            }
        }
        
        // The tick works on a snapshot; an empty set ends it without a refresh.
        EnumSet<RefreshType> currentRefreshRequests = getRefreshRequests();
        if (currentRefreshRequests.isEmpty())
        {
            return;
        }
        
        // suppress refresh if the operation dialog is not visible
        ViewIF view = operationDialog.getView();
        // With no view, visibility can't be checked and any pending request refreshes at once.
        if (view != null)
        {
            boolean supressed = currentRefreshRequests.contains(RefreshType.SUPPRESSED);
            boolean server = currentRefreshRequests.contains(RefreshType.SERVER);
            // Only sets containing SERVER or SUPPRESSED depend on visibility. A set holding only
            // TIMER, MANUAL or DEFERRED refreshes even for a hidden dialog.
            if (server || supressed)
            {
                // refreshHidden skips the visibility query entirely.
                boolean visible = refreshHidden || view.isVisible(operationDialog);
                if (visible == false)
                {
                    if (supressed == false && LOG.isDebugEnabled())
                    {
                        LOG.debug("onTriggerTimerExpired suppress invisible dialog " +  operationDialog);
                    }
                    // The existing reasons stay and SUPPRESSED is added, so the set is re-examined
                    // on every tick until the dialog becomes visible. The debug message appears
                    // only on the first suppression, because later ticks already see SUPPRESSED.
                    addRefreshRequest(RefreshType.SUPPRESSED);
                    return;
                }
            }
        }
        // startRefresh uses the snapshot only in its log messages; it clears the live set itself.
        startRefresh(currentRefreshRequests);
    }

    // ------------------------------------------------------------------------
    /**
     * Component is now visible, start update
     */
    @Override
    public void advise(ViewEventIF eventHandler,
                       Object param,
                       boolean preview)
    {
        super.advise(eventHandler, param, preview);
        
        // The instanceof test also rejects a null dialogdataRef. Without an event handler, no
        // timer is started.
        if (eventHandler != null && 
            dialogdataRef != null && dialogdataRef instanceof DialogData)
        {
            DialogData dialog = (DialogData)dialogdataRef;
            
            // An unset refreshHidden counts as false.
            refreshHidden = dialog.isSetRefreshHidden() && dialog.isRefreshHidden();
            
            // Both timers start only for a positive interval outside preview. A dialog without an
            // interval gets no trigger timer from here either, so its startTriggerRefresh requests
            // wait in the set.
            if (dialog.isSetRefreshInterval() &&
                dialog.getRefreshInterval() > 0 && preview == false)
            {              
                int refreshInterval = dialog.getRefreshInterval();
                
                
                //a remote client may use a configured interval
                //instead of the one given by the dialog
                boolean remoteClient = Params.isRemoteClient();
                // For example, a dialog interval of 10 with an override of 30 on a remote client
                // gives 30. An override of 0, or a client that isn't remote, keeps 10.
                int overrideRefreshInterval = context.getClientConfig().getOverrideRefreshInterval();
                if (remoteClient && overrideRefreshInterval > 0)
                {
                    LOG.debug("advise using overrideRefreshInterval=" +
                              overrideRefreshInterval + " " + operationDialog);
                    refreshInterval = overrideRefreshInterval;
                }
                // startRefreshTimer replaces any running refresh timer, while startTriggerTimer
                // keeps an existing trigger timer and only resets triggerIgnoreTime.
                startRefreshTimer(refreshInterval);
                startTriggerTimer();
            }
        }
    }

    // ------------------------------------------------------------------------
    /**
     * Component is now invisible, stop update
     */
    @Override
    public void unadvise()
    {
        super.unadvise();
        // Only the refresh timer stops here. The trigger timer keeps running, and stopTriggerTimer
        // must be called separately to end it.
        stopRefreshTimer();
        
        // Remember when the component was unadvised; triggers arriving
        // afterwards are logged by the trigger timer.
        triggerIgnoreTime = System.currentTimeMillis();
    }

    // ------------------------------------------------------------------------
    /**
     * Loads, modifies and saves data
     */
    @Override
    public void loadDialogData(boolean firstUpdate, UserSettings userSettings)
    {
    }

    // ------------------------------------------------------------------------
    /**
     * Loads, modifies and saves layout
     */
    @Override
    public void loadDialogLayout(
            Hashtable<String, ComponentImpl.IdButtonGroup> buttonGroups)
    {
        // rootPanel is used below without a check, so this method requires a previous createView
        // that received a RootPanel.
        LOG.debug("loadDialogLayout " + operationDialog);
        DialogLayout panelLayout = (DialogLayout) dialogLayout;
        // The axis is horizontal unless verticalLayout is both set and true.
        axis = BoxLayout.X_AXIS;
        if (panelLayout.isSetVerticalLayout())
        {
            if (panelLayout.isVerticalLayout())
            {
                axis = BoxLayout.Y_AXIS;
            }
        }
        
        ((Container) component).setLayout(new BoxLayout((Container) component, axis));
        
        // One margin value becomes an empty border on all four sides; for example, 8 leaves 8
        // pixels around the children.
        if (panelLayout.isSetLayoutMargin() && component instanceof JComponent)
        {
            int margin = panelLayout.getLayoutMargin();
            ((JComponent) component).setBorder(BorderFactory.createEmptyBorder(margin,  margin,  margin,  margin));
        }
        
        // A background image needs both the client option and an image in the layout. If the name
        // maps to no file, the image and mode are cleared just as when none is set.
        if (context.getClientConfig().isUseBgImages() && panelLayout.isSetBgImage())
        {
            String bgImage = panelLayout.getBgImage();
            String filename = context.getClientConfig().getBgImageFilename(bgImage);
            if (filename != null)
            {
                rootPanel.setImage(filename);
                rootPanel.setImageMode(panelLayout.getBgImageMode());
            }
            else
            {
                LOG.error("loadDialogLayout can't load image " +
                          bgImage + " " + operationDialog);
                rootPanel.clearImage();
                rootPanel.clearImageMode();
            }
        }
        else
        {
            rootPanel.clearImage();
            rootPanel.clearImageMode();
        }
        // The gradient also needs the client option. Otherwise it is cleared, so reloading a
        // layout resets any decoration left from before.
        if (context.getClientConfig().isUseGradientFills() &&
            panelLayout.isSetGradientFill())
        {
            rootPanel.setGradientFill(panelLayout.getGradientFill(),
                                      context.getCustomerIds());
        }
        else
        {
            rootPanel.clearGradientFill();
        }
    }
    
    // ------------------------------------------------------------------------
    /**
     * Returns the preferred size of the dialog if both
     * preferred width and height are defined, otherwise null
     */
    public Dimension getPreferredSize()
    {
        DialogLayout panelLayout = (DialogLayout) dialogLayout;       
        
        // If either preferred width or preferred height is unset, no size is given and null is
        // returned.
        if (panelLayout.isSetPreferredWidth() &&
            panelLayout.isSetPreferredHeight())
        { 
            return new Dimension(panelLayout.getPreferredWidth(),
                                 panelLayout.getPreferredHeight());
        }
        else
        {
            return null;
        }
    }
    
    // ------------------------------------------------------------------------
    /**
     * Uses SizeGroups here and after calling collectSizeGroups
     * to set for all grouped (by alignmentGroup) 
     * components same sizes    
     */
    public void sizeGroups()
    {
        // collectSizeGroups fills the map with lists of components under a shared key; each list
        // is sized independently below.
        Map<String, List<Component>> groups = new HashMap<String, List<Component>>();
        collectSizeGroups(groups);

        for (List<Component> components : groups.values())
        {
            // Width and height maxima may come from different members. For example, preferred
            // sizes 80x20 and 60x30 give 80x30 to both.
            Dimension size = new Dimension(0, 0);
            for (Component comp : components)
            {
                size.width = Math.max(size.width, comp.getPreferredSize().width);
                size.height = Math.max(size.height, comp.getPreferredSize().height);
            }
            for (Component comp : components)
            {
                // Setting minimum, maximum and preferred size to the same value fixes the size,
                // since BoxLayout honours minimum and maximum sizes.
                comp.setMinimumSize(size);
                comp.setMaximumSize(size);
                comp.setPreferredSize(size);
            }
        }
    }
    
    // ------------------------------------------------------------------------
    /**
     * Returns the current title for the dialog
     */
    public String getTitle()
    {
        // Text in the dialog data wins over layout text. With neither set, the title is the empty
        // string.
        if (dialogdataRef != null && dialogdataRef instanceof DialogData)
        {
            DialogData dialog = (DialogData)dialogdataRef;
            if (dialog.isSetText())
            {
                return dialog.getText();
            }
        }
        DialogLayout dialog = (DialogLayout) dialogLayout;
        if (dialog.isSetText())
        {
            return dialog.getText();
        }
        else
        {
            return "";
        }
    }

    // ------------------------------------------------------------------------
    /**
     * Returns the current icon for the dialog
     */
    public SyncImageIcon getImageIcon()
    {
        SyncImageIcon icon = null;
        try
        {
            DialogLayout dialog = (DialogLayout) dialogLayout;
            // The layout's image string is handed to ImageHandler; without one, the Window.png
            // resource is used.
            if (dialog.isSetImage())
            {
                String imageBase64encoded = dialog.getImage();
                icon = ImageHandler.getImageIcon(this, imageBase64encoded);
            }
            else
            {
                icon = Icons.getInstance().getSyncImageIconRes("Window.png");
            }
        }
        catch (Exception ex)
        {
            LOG.error("getIcon exception " + operationDialog, ex);            
        }            
        return icon;            
    }
    
    // ------------------------------------------------------------------------
    /**
     * Starts the refresh timer
     * 
     * The refresh timer causes the dialog to be refreshed in regular 
     * intervals. The action of the refresh button is triggered through the timer.
     */
    private void startRefreshTimer(int refreshInterval)
    {
        LOG.debug("startRefreshTimer interval=" + refreshInterval + "s");
        
        // A running timer is stopped before it is replaced, so repeated advise calls don't leave
        // two refresh timers firing.
        Timer tmpRefreshTimer = refreshTimer;
        if(tmpRefreshTimer != null)
        {
            tmpRefreshTimer.stop();
        }
        
        ActionListener refreshPerformer = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                onRefreshTimerExpired();
            }
        };

        // The interval is in seconds, so 10 becomes a delay of 10000 ms. A Swing Timer repeats by
        // default and fires on the event dispatch thread.
        refreshTimer = new Timer(refreshInterval * 1000, refreshPerformer);
        refreshTimer.start();
    }

    // ------------------------------------------------------------------------
    /**
     * Stops the refresh timer
     */
    public void stopRefreshTimer()
    {
        LOG.debug("stopRefreshTimer");
        // Does nothing when no timer exists; nulling the field lets the next startRefreshTimer
        // create a fresh one.
        if (refreshTimer != null)
        {
            refreshTimer.stop();
            refreshTimer = null;
        }
    }
    
    // ------------------------------------------------------------------------
    /**
     * Starts the trigger timer
     * 
     * The trigger timer interrogates the pending refresh requests at
     * regular intervals
     */
    private void startTriggerTimer()
    {
        LOG.debug("startTriggerTimer");
        // Resetting here ends the ignored-trigger logging even when the timer is already running.
        triggerIgnoreTime = 0;
        // At most one trigger timer exists; later calls reuse it.
        if (triggerTimer != null)
        {
            return;
        }
        
        ActionListener triggerPerformer = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                onTriggerTimerExpired();
            }
        };

        triggerTimer = new Timer(TRIGGER_TIMER_INTERVALL, triggerPerformer);
        // Polls every 200 ms until stopTriggerTimer is called.
        triggerTimer.setRepeats(true);
        triggerTimer.start();
        LOG.debug("startTriggerTimer timer started");
    }

    // ------------------------------------------------------------------------
    /**
     * Stops the trigger timer
     */
    public void stopTriggerTimer()
    {
        LOG.debug("stopTriggerTimer");
        if (triggerTimer != null)
        {
            triggerTimer.stop();
            triggerTimer = null;
        }
    }
    
   
    // ------------------------------------------------------------------------
    /**
     * Returns the window position save key
     */
    public String getWindowPositionSaveKey()
    {
        DialogLayout panelLayout = (DialogLayout) dialogLayout;
        // An empty key counts as unset and yields null.
        if (panelLayout.isSetWindowPositionSaveKey() &&
            panelLayout.getWindowPositionSaveKey().length() > 0)
        {
            return panelLayout.getWindowPositionSaveKey();
        }
        else
        {
            return null;
        }
    }

    // ------------------------------------------------------------------------
    /**
     * Returns the window position save type
     */
    public WinPosTypeEnum getWindowPositionSaveType()
    {
        DialogLayout panelLayout = (DialogLayout) dialogLayout;
        if (panelLayout != null)
        {
            if (panelLayout.isSetWindowPositionSaveType())
            {
                return panelLayout.getWindowPositionSaveType();
            }
        }
        return null;
    }

    // ------------------------------------------------------------------------
    /**
     * Sets statustext line
     *
     */
    public void setStatusText(String text,
                              String tooltip,
                              boolean error)
    {
        // Requires rootPanel, and therefore a previous createView with a RootPanel.
        rootPanel.setStatusText(text, tooltip, error, context.getCustomerIds());
    }

    // ------------------------------------------------------------------------
    /**
     * Clear statustext line
     *
     */
    public void clearStatusText()
    {
        rootPanel.clearStatusText();
    }

    // ------------------------------------------------------------------------
    /**
     * Gets method!
     *
     * @return the rootPanel.
     */
    public RootPanel getRootPanel()
    {
        return rootPanel;
    }
    
    // ------------------------------------------------------------------------
    /**
     * Print hardcopy
     */
    public void printHardcopy()
    {
        // Sends HARDCOPY with no action id through the handler from advise; what is printed is
        // decided there.
        ActionTypeEnum actionType = ActionTypeEnum.HARDCOPY;
        eventHandler.actionPerformed(eventParam,
                                     dialogLayout,
                                     this,
                                     id,
                                     actionType,
                                     null,
                                     null,
                                     null,
                                     false,
                                     false); 

    }

    // ------------------------------------------------------------------------
    /**
     * Spellcheck for text fields
     */
    public void spellCheck()
    {
        ActionTypeEnum actionType = ActionTypeEnum.SPELL_CHECK;
        // Like printHardcopy, this only forwards a SPELL_CHECK action to the handler from advise.
        eventHandler.actionPerformed(eventParam,
                                     dialogLayout,
                                     this,
                                     id,
                                     actionType,
                                     null,
                                     null,
                                     null,
                                     false,
                                     false); 
    }    

    // ------------------------------------------------------------------------
    /**
     * Copy current DialogLayout and DialogData data to clipboard
     */
    public void copyDialogDataToClipboard()
    {
        // Layout and data are deep-copied before being wrapped, so marshalling works on copies
        // rather than on the live objects.
        DialogLayout copiedDialogLayout = (DialogLayout)JaxbConverter
            .getInstance().deepCopy(dialogLayout);
        
        DialogData copiedDialogData = (DialogData)JaxbConverter
            .getInstance().deepCopy(dialogdataRef);  
        
        DialogExchangeResponse dialogExchangeResponse = new DialogExchangeResponse();
        dialogExchangeResponse.setDialogLayout(copiedDialogLayout);
        dialogExchangeResponse.setDialogData(copiedDialogData);
        
        // The XML string goes to the system clipboard as plain text; no clipboard owner is
        // registered.
        String xml = JaxbConverter.getInstance().objectToString(dialogExchangeResponse, true);
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(xml), null);   
    }
    
    // ------------------------------------------------------------------------
    /**
     * Called if the operation dialog shall be closed due to embedded mode
     */
    public void closeEmbedded()
    {
        // The closed flag is shared with closeSuspend, so only the first close of either kind
        // shows its message and empties the panel. Later calls do nothing.
        if (closed == false)
        {
            setStatusText(Util.getNlsText("tscclient.msg.dialogClosed"), null, false);
            rootPanel.clearContainerPanel();
            children.clear();        
            closed = true;
        }
    }
    
    // ------------------------------------------------------------------------
    /**
     * Called if the operation dialog shall be closed due to suspend
     */
    public void closeSuspend()
    {
        if (closed == false)
        {
            setStatusText(Util.getNlsText("tscclient.msg.dialogSuspended"), null, false);
            rootPanel.clearContainerPanel();
            children.clear();              
            
            // Toolbars are cleared only when the operation dialog has a dialog with a dialog pane.
            if(operationDialog.getDialog() != null && 
               operationDialog.getDialog().getDialogPane() != null)
            {
                DialogPane dialogPane = operationDialog.getDialog().getDialogPane();
                dialogPane.clearToolbars();
            }
            
            closed = true;
        }        
    }    
    
    @Override
    public void shutdown() 
    {
        // Removes every WHEN_IN_FOCUSED_WINDOW key binding and every action of the root panel
        // before the inherited shutdown. It requires createView to have set rootPanel.
        InputMap inputMap = getRootPanel().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        ActionMap actionMap = getRootPanel().getActionMap();

        if(LOG.isDebugEnabled())
        {
            LOG.debug("shutdown inputMap cleared: " + Arrays.toString(inputMap.allKeys()));
            LOG.debug("shutdown actionMap cleared: " + Arrays.toString(actionMap.allKeys()));
        }

        inputMap.clear();
        actionMap.clear();
        
        super.shutdown();
    }
}
// ----------------------------------------------------------------------------
