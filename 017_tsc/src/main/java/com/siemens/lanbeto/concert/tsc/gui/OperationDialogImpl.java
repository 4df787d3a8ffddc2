package com.siemens.lanbeto.concert.tsc.gui;

import com.siemens.lanbeto.concert.framework.guiutil.MemoryMonitor;
import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.JBackgroundPanel;
import com.siemens.lanbeto.concert.framework.guiutil.messagebox.MessageBoxIF;
import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.framework.winconfig.WinConfig;
import com.siemens.lanbeto.concert.tsc.common.ErrorItem;
import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.control.ClientDialogManager;
import com.siemens.lanbeto.concert.tsc.control.CommunicationException;
import com.siemens.lanbeto.concert.tsc.control.InternalClient;
import com.siemens.lanbeto.concert.tsc.gui.dialog.RootPanel;
import com.siemens.lanbeto.concert.tsc.gui.dialog.StatusRootPane;
import com.siemens.lanbeto.concert.tsc.gui.helper.GaussianBlur;
import com.siemens.lanbeto.concert.tsc.gui.helper.SyncImageIcon;
import com.siemens.lanbeto.concert.tsc.gui.impl.ButtonImpl;
import com.siemens.lanbeto.concert.tsc.gui.impl.ComponentImpl;
import com.siemens.lanbeto.concert.tsc.gui.impl.DialogLayoutImpl;
import com.siemens.lanbeto.concert.tsc.gui.impl.EmbeddedDialogImpl;
import com.siemens.lanbeto.concert.tsc.gui.impl.PrintDialogDataVisitor;
import com.siemens.lanbeto.concert.tsc.gui.impl.TabbedPaneImpl;
import com.siemens.lanbeto.concert.tsc.gui.spellcheck.SpellCheckComponentIF;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettings;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettingsUtil;
import com.siemens.lanbeto.concert.tsc.gui.window.ExternalWindowIF;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Action;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ActionTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Cookie;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.CookieSequence;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.CookieValue;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.CookieValues;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogData;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogLayout;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.WinPosTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements the OperationDialogIF interface.<br>
 * 
 * @see OperationDialogIF
 */

public class OperationDialogImpl implements OperationDialogIF
{
	/**
	 * Logger.
	 */
	private final static Logger LOG = LoggerFactory.getLogger(OperationDialogImpl.class.getName());

	/**
	 * Own dialog interface.
	 */
	private DialogIF dialog;

	/**
	 * Parent object.
	 */
	private final Object parent;

	/**
	 * Dialog context.
	 */
	private final DialogContext dialogContext;

	/**
	 * Message parameters.
	 */
	private final Params params;

	/**
	 * View interface.
	 */
	private ViewIF view = null;

	/**
	 * Saved cookies.
	 */
	private Cookie cookie;

	/**
	 * Dialog implemented object connected to Jaxb object.
	 */
	private DialogLayoutImpl dialogLayoutImpl;

	/**
	 * Jaxb object with data in dialog.
	 */
	private DialogData dialogData;

	/**
	 * Set this dialog to front on first activation.
	 */
	private boolean setToFrontOnActivation = false;

	/**
	 * State of class.
	 */
	private enum State {
		/**
		 * NONE is the normal open state. SUSPEND is transient during the suspend close. SUSPENDED
		 * shows only the snapshot, with no layout. RESTORE lasts while content is reloaded. CLOSED
		 * is final.
		 */
		NONE, CLOSED, SUSPEND, SUSPENDED, RESTORE
	}

	/**
	 * Only NONE accepts advise and allows a suspend. Only NONE lets create position the window,
	 * add it to the view and start the suspend timer.
	 */
	private State state = State.NONE;

	private boolean noResize = false;

	/**
	 * Reference to refresh parameters.
	 */
	private Params refreshParams = null;

	/**
	 * Suspend/restore stuff.
	 */
	private JLabel suspendImageLabel = null;
	private Timer suspendTimer = null;
	/**
	 * Polling period in ms for onSuspendTimerExpired; it sets how quickly visibility changes are
	 * noticed.
	 */
	private static final int SUSPEND_TIMER_INTERVALL = 200;
	private Date invisibleTime = null;
	private Date lastRestore = null;
	/**
	 * Read from the "suspendSeconds" property, default 5*60 = 300 s. Zero or less disables the
	 * suspend timer in create.
	 */
	private static final int SUSPEND_SECONDS = Util.getTocaProperty("suspendSeconds",5*60);

	/**
	 * Register key binding to invoke MemoryMonitor.
	 * 
	 * @param component Root component to register for
	 */
	private void registerMemoryMonitor(JComponent component) {
		AbstractAction action = new AbstractAction() {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				MemoryMonitor memoryMonitor = new MemoryMonitor();
				memoryMonitor.setVisible(true);
			}
		};
		// CTRL_MASK and SHIFT_MASK are distinct bits, so adding them equals or-ing them.
		// WHEN_IN_FOCUSED_WINDOW makes the key work wherever the focus is in the window.
		KeyStroke ks = KeyStroke.getKeyStroke(KeyEvent.VK_M, InputEvent.CTRL_MASK + InputEvent.SHIFT_MASK);
		component.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(ks, "invokeMemoryMonitor");
		component.getActionMap().put("invokeMemoryMonitor", action);
	}

	/**
	 * Register key binding to refresh the client.
	 * 
	 * @param component Root component to register for
	 */
	private void registerRefresh(JComponent component) {
		AbstractAction action = new AbstractAction() {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				startManualRefresh();
			}
		};
		KeyStroke ks = KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0);
		component.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(ks, "invokeRefresh");
		component.getActionMap().put("invokeRefresh", action);
	}

	/**
	 * Register key binding to perform spell check.
	 * 
	 * @param component Root component to register for
	 */
	private void registerSpellCheck(JComponent component) {
		AbstractAction action = new AbstractAction() {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				// dialogLayoutImpl is read when the key is pressed, not when it is bound, so the
				// binding follows each create. It is null before create and while suspended.
				dialogLayoutImpl.spellCheck();
			}
		};
		KeyStroke ks = KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0);
		component.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(ks, "invokeSpellCheck");
		component.getActionMap().put("invokeSpellCheck", action);
	}

	/**
	 * Register key binding to perform hardcopy.
	 * 
	 * @param component Root component to register for
	 */
	private void registerHardcopy(JComponent component) {
		AbstractAction action = new AbstractAction() {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				dialogLayoutImpl.printHardcopy();
			}
		};
		KeyStroke ks = KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_MASK);
		component.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(ks, "invokeHardcopy");
		component.getActionMap().put("invokeHardcopy", action);
	}

	/**
	 * Register key binding to copy dialog data to clipboard.
	 * 
	 * @param component Root component to register for
	 */
	private void registerCopyDialogData(JComponent component) {
		AbstractAction action = new AbstractAction() {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				dialogLayoutImpl.copyDialogDataToClipboard();
			}
		};
		KeyStroke ks = KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_MASK + InputEvent.SHIFT_MASK);
		component.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(ks, "copyDialogData");
		component.getActionMap().put("copyDialogData", action);
	}

	/**
	 * Constructor.
	 * 
	 * @param parent Parent window
	 * @param dialog Own dialog
	 * @param dialogContext Dialog context
	 * @param params Message parameters
	 * @param view View interface
	 */
	public OperationDialogImpl(Object parent, DialogIF dialog, DialogContext dialogContext, Params params, ViewIF view) {
		LOG.debug("OperationDialogImpl");
		this.parent = parent;
		this.dialog = dialog;
		this.dialogContext = dialogContext;
		this.params = params;
		this.view = view;

		// only also wait for activation event for the first dialog to be
		// displayed
		setToFrontOnActivation = true;

		// register key handlers
		registerMemoryMonitor(dialog.getContentPanePanel());
		registerCopyDialogData(dialog.getContentPanePanel());
		registerRefresh(dialog.getContentPanePanel());
		registerHardcopy(dialog.getContentPanePanel());
		registerSpellCheck(dialog.getContentPanePanel());

		// add window listener if dialog wraps a window
		if (dialog.isWindow()) {
			dialog.getWindow().addWindowListener(new WindowAdapter() {
				public void windowActivated(WindowEvent event) {
					if (setToFrontOnActivation) {
						// remember that it was executed
						setToFrontOnActivation = false;

						// only use this for first dialog
						dialog.getWindow().toFront();
					}
				}
			});
		}
	}

	/**
	 * Sets operation dialog interface for this dialog.
	 * 
	 * @param dialog Operation dialog interface for this dialog
	 */
	public void setDialog(DialogIF dialog)
	{
		this.dialog = dialog;
	}

	/**
	 * @see OperationDialogIF#create(DialogData, DialogLayout, Hashtable)
	 */
	public boolean create(DialogData dialogData, DialogLayout dialogLayout,
			Hashtable<String, ComponentImpl.IdButtonGroup> buttonGroups)
	{
		if (dialogData==null) {
			LOG.debug("create dialogData=null");
			return false;
		}
		LOG.debug("create");

		// Stored before the layout check, so a false return for a missing layout still replaces
		// the data.
		this.dialogData = dialogData;

		if (dialogLayout==null) {
			LOG.debug("create dialogLayout=null");
			return false;
		}

		// update resize flag
		noResize = dialogLayout.isSetNoResize() && dialogLayout.isNoResize();

		// load user settings
		UserSettings userSettings = new UserSettings();
		userSettings.load(dialogContext);

		// clear user content pane
		RootPanel contentPane = dialog.getContentPanePanel();
		contentPane.clearContainerPanel();

		long t0 = Calendar.getInstance().getTimeInMillis();

		// create the dialog components from JAXB defined tree structure
		dialogLayoutImpl = (DialogLayoutImpl)ComponentImpl.createImplObjectFromXMLBindingObject(
			dialogContext, dialogLayout, "");
		dialogLayoutImpl.setOperationDialog(this);
		dialogLayoutImpl.setDialogDataRef(dialogData);

		// create the visual objects
		dialogLayoutImpl.createView(contentPane);

		long t1 = Calendar.getInstance().getTimeInMillis();

		// load properties from JAXB
		buttonGroups.clear();
		dialogLayoutImpl.loadAll(true, false, buttonGroups, userSettings);

		long t2 = Calendar.getInstance().getTimeInMillis();

		dialogLayoutImpl.createEnableLinks();
		dialogLayoutImpl.initializeEnabled(true);
		dialogLayoutImpl.sizeGroups();
		dialogLayoutImpl.startup();

		// if not restoring adjust size
		if (state != State.RESTORE) {
			// adjust dialog size(correct size is unknown after pack, use preferred
			// pane size)
			Dimension preferredSize = dialogLayoutImpl.getPreferredSize();
			if (preferredSize != null) {
				dialog.setContentPaneSize(preferredSize);
			}

			// layout dialog
			if (dialog.isWindow()) {
				dialog.getWindow().pack();

				// move to middle of parent frame (not dialog)
				Util.centerComponent(Util.getFrame(parent), dialog.getWindow());
			} else {
				Container container = dialog.getRootPane().getParent();
				container.doLayout();
			}
		}

		dialog.setImageIcon(dialogLayoutImpl.getImageIcon());

		long t3 = Calendar.getInstance().getTimeInMillis();
		if (LOG.isDebugEnabled()) {
			LOG.debug("create init=" + (t1-t0) + "ms, load=" + (t2-t1) + "ms, show=" + (t3-t2) + "ms, all=" + (t3-t0) + "ms");
		}

		// experimental code to dynamically layout window if container panel size is changed
		if (dialogContext.isDesignMode() && dialog.isWindow()) {
			ActionListener taskPerformer = new ActionListener() {
				// Last seen size, so the 10 ms timer relayouts only when the size has changed
				// since the previous tick.
				private int width = dialog.getWindow().getWidth();
				private int height = dialog.getWindow().getHeight();

				public void actionPerformed(ActionEvent event) {
					event.getSource();
					if (width != dialog.getWindow().getWidth() || height != dialog.getWindow().getHeight()) {
						dialog.getWindow().invalidate();
						dialog.getWindow().validate();
						dialog.getWindow().repaint();
						width = dialog.getWindow().getWidth();
						height = dialog.getWindow().getHeight();
					}
				}
			};
			new Timer(10, taskPerformer).start();
		}

		// enable for java components inspector
		boolean showComponentInspector = false;
		if (showComponentInspector) {
			Util.createComponentInspector(null, dialog.getWindow());
			Util.printWindowSize(dialog.getWindow());
		}

		// get tag to save window pos
		String key = getWindowPositionSaveKey();
		String uniqueKey = getWindowPositionSaveKeyUnique();
		WinPosTypeEnum type = getWindowPositionSaveType();

		// if not restoring
		if (state == State.NONE) {
			// restore position
			if (!dialogContext.isDesignMode() && key!=null && uniqueKey!=null && dialogContext.getUserId()!=null && dialog.isWindow()) {
				try {
					// get window
					Window window = dialog.getWindow();

					// get last dialog
					OperationDialogIF lastDialog = ClientDialogManager.getInstance().getLastDialog(uniqueKey);

					// if last dialog was created => cascade position
					if (lastDialog!=null && lastDialog.isWindow()) {
						WinConfig.WinPos winPos = UserSettingsUtil.getWinPos(dialogContext, key);
						if (winPos != null) {
							setCascadingWinPos(window, lastDialog.getWindow(),
									winPos.getWidth(), winPos.getHeight(),
									key, type, dialogLayoutImpl.getTitle());
						} else {
							// -1 makes setCascadingWinPos keep the packed size, as it sets the
							// size only for values above zero.
							setCascadingWinPos(window, lastDialog.getWindow(),
									-1, -1,
									key, type, dialogLayoutImpl.getTitle());
						}
					}
					// else if key defined => use it to find wnidow pos
					else {
						UserSettingsUtil.restoreWinPos(window, dialogContext, key, type);
					}
				} catch(Exception ex) {
					// Position failures are only logged; the dialog is still added to the view.
					LOG.error("OperationDialogImpl exception during load of window position", ex);
				}
			}

			// add/show dialog
			view.addDialog(this, dialogLayoutImpl.getTitle());

			// enable suspend timer
			if (dialogLayout.isSetSuspendable() && dialogLayout.isSuspendable() && SUSPEND_SECONDS>0) {
				suspendTimer = new Timer(SUSPEND_TIMER_INTERVALL, new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						onSuspendTimerExpired();
					}
				});
				suspendTimer.setRepeats(true);
				suspendTimer.start();
			}
		}

		// now reset to none
		state = State.NONE;

		return true;
	}

	/**
	 * Sets cascading window position.
	 * 
	 * @param window Window to position
	 * @param lastDialog Last dialog found
	 * @param width Width of window
	 * @param height Height of window
	 * @param key Key for position
	 * @param type Window size type
	 * @param title Title for debugging
	 * @return Found position
	 */
	private boolean setCascadingWinPos(Window window, Window lastDialog,
			int width, int height, String key, WinPosTypeEnum type, String title) {
		LOG.debug("setCascadingWinPos width=" + width + " height=" + height + " key=" + key + " title=" + title);
		int cascadingOffset;
		// The offset comes from an external window if it provides one, otherwise from the top
		// inset of the previous window.
		if (lastDialog instanceof ExternalWindowIF) {
			cascadingOffset = ((ExternalWindowIF)lastDialog).getCascadingOffset();
		} else {
			Insets insets = lastDialog.getInsets();
			cascadingOffset = insets.top;
		}
		int x = lastDialog.getX()+cascadingOffset;
		int y = lastDialog.getY()+cascadingOffset;
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Example for a 1920x1080 screen: the limits are x 1536 and y 864. A last dialog at (1520,
		// 850) with offset 30 gives (1550, 880), so (64, 64) is used instead.
		if (x<0 || x>4*screenSize.width/5
				|| y<0 || y>4*screenSize.height/5) {
			x = 64;
			y = 64;
		}
		// A null type means both location and size.
		boolean setLoca = (type==null || type==WinPosTypeEnum.BOTH || type==WinPosTypeEnum.LOCATION);
		boolean setSize = (type==null || type==WinPosTypeEnum.BOTH || type==WinPosTypeEnum.SIZE);
		if (setLoca) {
			window.setLocation(x,y);
		}
		if (setSize && width>0 && height>0) {
			window.setSize(width, height);
		}
		// Always returns true.
		return true;
	}

	/**
	 * Finally closes dialog without any pending validation or checks.
	 */
	protected void closeUnconditional()
	{
		LOG.debug("closeUnconditional");

		// close embedded dialogs first
		if (closeEmbeddedDialogs()) {
			return;
		}

		// save window position
		if (dialog.isWindow() && dialogLayoutImpl!=null) {
			// Window position is saved only on a real close; a suspend leaves the window open.
			if (state != State.SUSPEND) {
				// get window and key
				Window window = dialog.getWindow();
				String key = dialogLayoutImpl.getWindowPositionSaveKey();

				// save position of window
				if (!dialogContext.isDesignMode() && key!=null && dialogContext.getUserId()!=null && window.isShowing()) {
					UserSettingsUtil.saveWinPos(window, dialogContext, key);
				}
			}
		}
		if (dialogLayoutImpl!=null) {
			dialogLayoutImpl.stopRefreshTimer();
			dialogLayoutImpl.stopTriggerTimer();

			UserSettings userSettings = new UserSettings();
			// Settings are collected before shutdown and written after it.
			dialogLayoutImpl.saveSettings(userSettings);
			dialogLayoutImpl.shutdown();
			userSettings.save(dialogContext);
		}

		// Suspending keeps the dialog registered with the view, its window open and the suspend
		// timer running, so a later visible tick can restore it in place of the blurred snapshot.
		if (state == State.SUSPEND) {
			// close dialog in suspend state
			dialogLayoutImpl.closeSuspend();

			// remove all not required references to save memory
			// make sure that not a single dialog GUI class is referenced!
			cookie = null;
			dialogData = null;
			dialogLayoutImpl = null;

			// add suspend state image to actual container panel
			JBackgroundPanel containerPanel = dialog.getContentPanePanel().getContainerPanel();
			containerPanel.add(suspendImageLabel);
			containerPanel.requestFocus();
			state = State.SUSPENDED;
		} else {
			// close dialog in all other states
			view.removeDialog(this);
			dialog.closeDialog();
			if (suspendTimer != null) {
				suspendTimer.stop();
				suspendTimer = null;
			}
			state = State.CLOSED;
		}
	}

	/**
	 * Closes embedded dialogs without asking user.
	 */
	public void closeEmbedded()
	{
		dialogLayoutImpl.closeEmbedded();
	}

	/**
	 * Is dialog closed.
	 * 
	 * @return true -> Dialog is closed
	 */
	public boolean isClosed()
	{
		return (state == State.CLOSED);
	}

	/**
	 * Gets all embedded dialogs used in target tree.
	 * 
	 * @param root Root component to search in
	 * @param embeddedDialogs Found embedded dialogs
	 */
	public void getEmbeddedDialogs(ComponentImpl root, ArrayList<EmbeddedDialogImpl> embeddedDialogs)
	{
		if (root instanceof EmbeddedDialogImpl) {
			// Embedded dialogs nested inside others are collected too, each before its children. A
			// null root adds nothing.
			embeddedDialogs.add((EmbeddedDialogImpl)root);
		}

		if (root!=null) {
			for (int i=0; i<root.getChildCount(); ++i) {
				getEmbeddedDialogs(root.getChildAt(i), embeddedDialogs);
			}
		}
	}

	/**
	 * Closes embedded dialog (if still open).
	 * 
	 * @return true: Embedded dialog(s) are still open, false: ok
	 */
	private boolean closeEmbeddedDialogs()
	{
		// get embedded dialogs
		ArrayList<EmbeddedDialogImpl> embeddedDialogs = new ArrayList<EmbeddedDialogImpl>();
		getEmbeddedDialogs(dialogLayoutImpl, embeddedDialogs);

		// loop through all found embedded dialogs
		for (EmbeddedDialogImpl embeddedDialog : embeddedDialogs) {
			// close only open embedded dialogs
			OperationDialogIF dialogIF = embeddedDialog.getDialog();
			if (dialogIF != null && !dialogIF.isClosed()) {
				dialogIF.closeDialog(false);
				if (!dialogIF.isClosed()) {
					LOG.debug("closeEmbeddedDialogs dialog " + dialogIF + " was not closed");
					// Stops at the first embedded dialog still open after a non-forced close.
					// Embedded dialogs closed before it stay closed.
					cancelSuspend();
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Returns to normal state if a suspend close did not complete, and restarts the delay.
	 */
	private void cancelSuspend()
	{
		if (state == State.SUSPEND) {
			state = State.NONE;
			invisibleTime = null;
		}
	}

	/**
	 * Tries to close dialog, but first uses the close button or asks the user.
	 */
	public void closeConditional()
	{
		// close embedded dialogs first
		if (closeEmbeddedDialogs()) {
			return;
		}

		// if suspended, in design mode or without layout => simple close
		if (state == State.SUSPENDED || dialogContext.isDesignMode() || dialogLayoutImpl==null) {
			closeUnconditional();
			return;
		}

		// find close button
		ButtonImpl closeButton = getCloseButton(dialogLayoutImpl);
		if (closeButton != null) {
			// fake actionPerformed
			closeButton.actionPerformed(null/*ActionEvent*/);
			return;
		}
		// show user dialog to get question
		String title = Util.getNlsText("tscclient.title.warning");
		String msg = Util.getNlsText("tscclient.msg.abortWarning");
		final MessageBoxIF messagebox = Util.showMessageBox(
				this,
				MessageBoxIF.IconType.QUESTION,
				MessageBoxIF.ButtonType.YES_NO,
				msg,
				title);

		messagebox.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e)
					{
						// check result of modal dialog
						if (messagebox.getResult() == MessageBoxIF.ResultType.YES) {
							closeUnconditional();
						} else {
							cancelSuspend();
						}
					}
				});
		return;
	}

	/**
	 * Suspend timer was expired.
	 */
	private void onSuspendTimerExpired() {
		boolean visible = view.isVisible(this);
		if (visible) {
			// set visible
			if (invisibleTime != null) {
				LOG.debug("onSuspendTimerExpired " + this + " visible");
				// Any visible tick restarts the count, so only continuous invisibility leads to a
				// suspend.
				invisibleTime = null;
			}

			// restore
			if (state == State.SUSPENDED) {
				LOG.debug("onSuspendTimerExpired restore " + this);
		    	restore();
		    }
		} else {
			// set invisible
			if (invisibleTime == null) {
				LOG.debug("onSuspendTimerExpired " + this + " invisible");
				// The first invisible tick only records the time; the suspend delay is measured
				// from here.
				invisibleTime = new Date();

				// suspend
			} else if (state != State.SUSPENDED) {
				// Truncating division: after 299.9 s invisible this gives 299, so with the default
				// the suspend happens on the first tick at or after 300 s, about 1500 ticks of 200
				// ms.
				int invisibleSeconds = (int)((System.currentTimeMillis() - invisibleTime.getTime()) / 1000);
				if (invisibleSeconds >= SUSPEND_SECONDS) {
					LOG.debug("onSuspendTimerExpired " + this + " suspended after " + invisibleSeconds + "sec");
					suspend();
				}
		    }
		}
	}

	/**
	 * Suspends the dialog.
	 */
	private void suspend() {
		// Only a dialog in normal state is suspended. Ticks during SUSPEND or RESTORE do nothing
		// here.
		if (state == State.NONE) {
			// set blurred snapshot of dialog
			JBackgroundPanel containerPanel = dialog.getContentPanePanel().getContainerPanel();
			int width = containerPanel.getWidth();
			int height = containerPanel.getHeight();
	        // The snapshot is taken before closing, because the close drops the layout and this
	        // label then replaces the content.
	        BufferedImage bufferedImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
	        Graphics bufferedGraphics = bufferedImage.getGraphics();
			containerPanel.printAll(bufferedGraphics);
			GaussianBlur gaussianBlur = new GaussianBlur(3);
			BufferedImage blurredImage = gaussianBlur.blurImage(bufferedImage, 5);
			SyncImageIcon syncImageIcon = new SyncImageIcon(blurredImage);
			suspendImageLabel = new JLabel();
	        suspendImageLabel.setIcon(syncImageIcon);

        	state = State.SUSPEND;
        	// In SUSPEND state this still goes through the close button or the yes/no question.
        	// The suspend completes only when that path ends in closeUnconditional.
        	closeConditional();
		}
	}

	/**
	 * Restores the dialog.
	 */
	private void restore() {
		// no new restore within 10 seconds of the last failed one
		if (lastRestore!=null) {
			// lastRestore stays set only after a failed invoke. With the 200 ms timer this limits
			// retries to one per 10 s instead of about 50.
			long millis = (System.currentTimeMillis() - lastRestore.getTime());
			if (millis < 10000) {
				return;
			}
		}
		if (state == State.SUSPENDED) {
			try {
				// Set before invoking: create skips resizing, positioning, view registration and
				// timer start while the state is RESTORE, and resets it to NONE at its end.
				state = State.RESTORE;
				lastRestore = new Date();
				dialog.getContentPanePanel().setStatusText(
						Util.getNlsText("tscclient.msg.dialogLoading"), null, false, dialogContext.getCustomerIds());
				InternalClient client = new InternalClient(view);
				client.setRestoreDialog(this);
				client.invoke(parent, null, params);
				// Cleared on success so the next suspend/restore cycle is not throttled.
				lastRestore = null;
			} catch(CommunicationException ex) {
				LOG.error("restore", ex);
				dialog.getContentPanePanel().setStatusText(ex.getLocalizedMessage(), ex.getDetails(), true, dialogContext.getCustomerIds());
				// Back to SUSPENDED so the timer retries once the 10 s lockout has passed and the
				// dialog is still visible.
				state = State.SUSPENDED;
			}
		}
	}

	/**
	 * @see OperationDialogIF#saveSettings()
	 */
	public void saveSettings()
	{
		if (dialogLayoutImpl!=null) {
			UserSettings userSettings = new UserSettings();
			dialogLayoutImpl.saveSettings(userSettings);
			userSettings.save(dialogContext);
		}
	}

	/**
	 * @see OperationDialogIF#startRefresh()
	 */
	public void startRefresh()
	{
		LOG.debug("startRefresh by server");

		// check if information for refresh available
		if (!dialogData.isSetRefreshInterval() || dialogData.getRefreshInterval()<=0) {
			LOG.debug("startRefresh missing refreshInterval");
		}
		else if (!dialogData.isSetRefreshActionId() || dialogData.getRefreshActionId().length()<=0) {
			LOG.debug("startRefresh missing refreshActionId");
		}
		else if (!dialogData.isSetRefreshByControlDriver() || !dialogData.isRefreshByControlDriver()) {
			LOG.debug("startRefresh missing refreshByControlDriver");
		} else {
			dialogLayoutImpl.startTriggerRefresh(DialogLayoutImpl.RefreshType.SERVER);
		}
	}

	/**
	 * @see OperationDialogIF#startRefresh(Params)
	 */
	public void startRefresh(Params params)
	{
		// Only parameters flagged as refresh are kept for getRefreshParams.
		if (params.isParamRefresh()) {
			refreshParams = params;
			startRefresh();
		}
	}

	/**
	 * @see OperationDialogIF#getRefreshParams()
	 */
	public Params getRefreshParams()
	{
		// remember reference to return, because reset before return
		Params tmpRefreshParams = refreshParams;
		// One-shot: a second call returns null until startRefresh(Params) stores new parameters.
		refreshParams = null;
		return tmpRefreshParams;
	}

	/**
	 * Starts refresh because manually invoked.
	 */
	public void startManualRefresh() {
		LOG.debug("startManualRefresh by server");

		// check if information for refresh available
		if (!dialogData.isSetRefreshInterval() || dialogData.getRefreshInterval()<=0) {
			LOG.debug("startManualRefresh missing refreshInterval");
		}
		else if (!dialogData.isSetRefreshActionId() || dialogData.getRefreshActionId().length()<=0) {
			LOG.debug("startManualRefresh missing refreshActionId");
		}
		else if (!dialogData.isSetRefreshByControlDriver() || !dialogData.isRefreshByControlDriver()) {
			LOG.debug("startManualRefresh missing refreshByControlDriver");
		} else {
			dialogLayoutImpl.startTriggerRefresh(DialogLayoutImpl.RefreshType.MANUAL);
		}
	}

	/**
	 * @see OperationDialogIF#refresh(DialogData)
	 */
	public boolean refresh(DialogData dialogData)
	{
		LOG.debug("refresh");
		try {
			long start = System.currentTimeMillis();

			if (dialogData==null) {
				LOG.error("refresh dialogData=null");
				return false;
			}

			this.dialogData = dialogData;
			dialogLayoutImpl.setDialogDataRef(dialogData);
			view.onTitleChanged(this, dialogLayoutImpl.getTitle());
			dialogLayoutImpl.refresh();
			// Links built from the previous data are cleared before being rebuilt from the new
			// data.
			dialogLayoutImpl.clearEnableLinks();
			dialogLayoutImpl.createEnableLinks();
			dialogLayoutImpl.initializeEnabled(true);
			dialogLayoutImpl.sizeGroups();

			if (LOG.isDebugEnabled()) {
				long duration = System.currentTimeMillis() - start;
				LOG.debug("refresh duration=" + duration + "ms");
			}
			return true;
		} catch(Exception ex) {
			LOG.error("refresh unknown exception", ex);
			return false;
		}
	}

	/**
	 * @see OperationDialogIF#advise(ViewEventIF, Object)
	 */
	public void advise(ViewEventIF eventHandler, Object param)
	{
		LOG.debug("advise");
		// Ignored in every state but NONE, including suspended and restoring, since the layout is
		// then null or being reloaded.
		if (state == State.NONE) {// ignore if dialog was closed
			dialogLayoutImpl.advise(eventHandler, param, false);
		} else {
			LOG.debug("advise ignored because dialog was closed already");
		}
	}

	/**
	 * @see OperationDialogIF#unadvise()
	 */
	public void unadvise()
	{
		LOG.debug("unadvise");
		dialogLayoutImpl.unadvise();
	}

	/**
	 * @see OperationDialogIF#isWindow()
	 */
	public boolean isWindow()
	{
		return dialog.isWindow();
	}

	/**
	 * @see OperationDialogIF#getWindow()
	 */
	public Window getWindow()
	{
		return dialog.getWindow();
	}

	/**
	 * Gets root pane.
	 * 
	 * @return root pane or null if current part of window is no pane
	 */
	public StatusRootPane getRootPane()
	{
		return dialog.getRootPane();
	}

	/**
	 * @see OperationDialogIF#getPrintComponent()
	 */
	public Component getPrintComponent()
	{
		return dialog.getPrintComponent();
	}

	/**
	 * @see OperationDialogIF#getParentDialog()
	 */
	public OperationDialogIF getParentDialog()
	{
		// parent may be an operation dialog or a DialogIF wrapper; for any other parent there is
		// no parent dialog.
		if (parent instanceof OperationDialogIF) {
			return (OperationDialogIF)parent;
		}
		else if (parent instanceof DialogIF) {
					return ((DialogIF)parent).getOperationDialog();
				}
		return null;
	}

	/**
	 * @see OperationDialogIF#getParent()
	 */
	public Object getParent()
	{
		return parent;
	}

	/**
	 * @see OperationDialogIF#getDialogContext()
	 */
	public DialogContext getDialogContext()
	{
		return dialogContext;
	}

	/**
	 * @see OperationDialogIF#getDialogId()
	 */
	public String getDialogId()
	{
		return dialogContext.getDialogId();
	}

	/**
	 * @see OperationDialogIF#getParams()
	 */
	public Params getParams()
	{
		return params;
	}

	/**
	 * @see OperationDialogIF#getView()
	 */
	public ViewIF getView()
	{
		return view;
	}

	/**
	 * @see OperationDialogIF#getCookie()
	 */
	public Cookie getCookie()
	{
		return cookie;
	}

	/**
	 * @see OperationDialogIF#setCookie(Cookie)
	 */
	public void setCookie(Cookie cookie)
	{
		this.cookie = cookie;
	}

	/**
	 * @see OperationDialogIF#appendCookie(Cookie)
	 */
	public void appendCookie(Cookie srcCookie)
	{
		if (srcCookie==null) {
			return;
		}

		// create local cookie object if not exists
		if (cookie==null) {
			cookie = new Cookie();
		}

		// add cookie values of src to existing
		CookieValues srcCookieValues = srcCookie.getCookieValues();
		if (srcCookieValues != null) {
			CookieValues dstCookieValues = cookie.getCookieValues();
			if (dstCookieValues == null) {
				dstCookieValues = new CookieValues();
				cookie.setCookieValues(dstCookieValues);
			}
			// Values are appended, so duplicates are kept. Deep copies keep later changes to the
			// source from reaching this cookie.
			for (int i=0; i<srcCookieValues.getCookieValue().size(); ++i) {
				CookieValue copy = (CookieValue)JaxbConverter.getInstance().deepCopy(srcCookieValues.getCookieValue().get(i));
				dstCookieValues.getCookieValue().add(copy);
			}
		}

		// add cookie sequences of src to existing
		List<CookieSequence> srcCookieSequenceList = srcCookie.getCookieSequence();
		List<CookieSequence> dstCookieSequenceList = cookie.getCookieSequence();
		for (int i=0; i<srcCookieSequenceList.size(); ++i) {
			CookieSequence srcCookieSequence = (CookieSequence)JaxbConverter.getInstance().deepCopy(srcCookieSequenceList.get(i));
			String operationId = srcCookieSequence.getOperationId();
			String sequenceId = srcCookieSequence.getSequenceId();
			boolean found = false;
			for (int j=0; j<dstCookieSequenceList.size(); ++j) {
				CookieSequence dstCookieSequence = dstCookieSequenceList.get(j);
				// A sequence with the same operation and sequence id is replaced in place, keeping
				// its position. Ids in the stored list must be non-null.
				if (dstCookieSequence.getOperationId().equals(operationId)
						&& dstCookieSequence.getSequenceId().equals(sequenceId)) {
					dstCookieSequenceList.set(j, srcCookieSequence);
					found = true;
					break;
				}
			}
			if (!found) {
				dstCookieSequenceList.add(srcCookieSequence);
			}
		}
	}

	/**
	 * @see OperationDialogIF#getDialogData()
	 */
	public DialogData getDialogData()
	{
		return dialogData;
	}

	/**
	 * @see OperationDialogIF#getDialogLayout()
	 */
	public DialogLayout getDialogLayout()
	{
		return (DialogLayout)dialogLayoutImpl.getDialogLayout();
	}

	/**
	 * Validates all data in dialog.
	 * 
	 * @return Found first error or null
	 */
	public ErrorItem validateAllData(boolean validateChildren)
	{
		if (dialogLayoutImpl==null) {
			return null;
		}

		// do data validation
		ErrorItem error = dialogLayoutImpl.validateAllData(validateChildren);
		if (error == null) {
			LOG.debug("validateAllData successful validation");
		} else {
			LOG.debug("validateAllData invalid data found");
		}
		return error;
	}

	/**
	 * Saves all data in dialog.
	 * 
	 * @param saveChildren Also save children dialogs
	 * @param dirty Save only dirty dialogs
	 */
	public void saveAll(boolean saveChildren, boolean dirty)
	{
		LOG.debug("saveAll saveChildren=" + saveChildren + " dirty=" + dirty);
		if (dialogLayoutImpl==null) {
			return;
		}
		dialogLayoutImpl.saveAll(saveChildren, dirty);
	}

	/**
	 * @see OperationDialogIF#showDialog()
	 */
	public void showDialog()
	{
		dialog.showDialog();

		// initial focus field
		SwingUtilities.invokeLater(
			new Runnable() {
				public void run()
				{
					// dialogs without a layout (the operation menu) have no focus field
					if (dialogLayoutImpl != null) {
						dialogLayoutImpl.setInitialFocus();
					}
				}	
			});
	}

	/**
	 * Gets close button recursivly.
	 * 
	 * @param root Root object to search
	 * @return found button or null
	 */
	private ButtonImpl getCloseButton(ComponentImpl root)
	{
		if (root instanceof ButtonImpl) {
			ButtonImpl button = (ButtonImpl)root;
			if (button.getDialogData()!=null
					&& button.getDialogData() instanceof Action) {
				Action action = (Action)button.getDialogData();
				ActionTypeEnum actionType = action.getActionType();
				if (actionType == ActionTypeEnum.CLOSE) {
					return button;
				}
			}
		}

		// root must be non-null. The search is depth-first and returns the first close button in
		// child order.
		for (int i=0; i<root.getChildCount(); ++i) {
			ButtonImpl button = getCloseButton(root.getChildAt(i));
			if (button != null) {
				return button;
			}
		}
		return null;
	}

	/**
	 * Gets help layout reference from tab panes packed in root container.
	 * 
	 * @param root Root container to search help layout reference for the active page
	 * @return found help layout reference or null
	 */
	private String getHelpLayoutRef(ComponentImpl root)
	{
		// The search of a branch stops at its first tabbed pane, and that pane's result is
		// returned even if null. Sibling branches are still searched.
		if (root instanceof TabbedPaneImpl) {
			TabbedPaneImpl tabbedPane = (TabbedPaneImpl)root;
			return tabbedPane.getHelpLayoutRef();
		}

		for (int i=0; i<root.getChildCount(); ++i) {
			String helpLayoutRef = getHelpLayoutRef(root.getChildAt(i));
			if (helpLayoutRef != null) {
				return helpLayoutRef;
			}
		}
		return null;
	}

	/**
	 * @see OperationDialogIF#getHelpLayoutRef()
	 */
	public String getHelpLayoutRef()
	{
		return getHelpLayoutRef(dialogLayoutImpl);
	}

	/**
	 * Closes dialog conditional or unconditional.
	 * 
	 * @param closeUnconditional Indicates that the dialog has to be closed unconditional without any check if data is to be saved etc.
	 */
	public void closeDialog(boolean closeUnconditional)
	{
		LOG.debug("closeDialog closeUnconditional " + closeUnconditional);
		if (closeUnconditional) {
			closeUnconditional();
		} else {
			closeConditional();
		}
	}

	/**
	 * @see OperationDialogIF#getDialogDataAttribute(String)
	 */
	public String getDialogDataAttribute(String attribute)
	{
		// create method name
		String methname = "get" + attribute.substring(0,1).toUpperCase() + attribute.substring(1);

		// find and call method
		try {
			// find class
			Class<? extends DialogData> clazz = dialogData.getClass();

			// find method
			Method methodGetName = clazz.getMethod(methname, (Class[])null);

			// invoke method
			return (String)methodGetName.invoke(dialogData, (Object[])null);
		} catch(Exception ex) {
			// A missing method, a non-String result or a null dialogData all end here with null.
			LOG.debug("getDialogDataAttribute exception attribute=" + attribute);
			return null;
		}
	}

	/**
	 * @see OperationDialogIF#setStatusText(String, String, boolean) 
	 */
	public void setStatusText(String text, String tooltip, boolean error)
	{
		dialogLayoutImpl.setStatusText(text, tooltip, error);
	}

	/**
	 * @see OperationDialogIF#clearStatusText() 
	 */
	public void clearStatusText()
	{
		dialogLayoutImpl.clearStatusText();
	}

	/**
	 * @see OperationDialogIF#setBusy(boolean)
	 */
	public void setBusy(boolean busy)
	{
		StatusRootPane rootPane = getRootPane();
		// Without a root pane, setting busy does nothing and isBusy reports false.
		if (rootPane != null) {
			if (busy) {
				rootPane.addState(StatusRootPane.State.BUSY);
			} else {
				rootPane.removeState(StatusRootPane.State.BUSY);
			}
		}
	}

	/**
	 * @see OperationDialogIF#isBusy()
	 */
	public boolean isBusy()
	{
		// return busy state
		StatusRootPane rootPane = getRootPane();
		if (rootPane != null) {
			return rootPane.containsState(StatusRootPane.State.BUSY);
		}
		return false;
	}

	/**
	 * @see OperationDialogIF#getPrintDialogData()
	 */
	public DialogData getPrintDialogData()
	{
		// copy the contents of the dialog implementation back to the binding object
		DialogData copiedDialogData = (DialogData)JaxbConverter.getInstance().deepCopy(dialogData);
		PrintDialogDataVisitor.updateDialogData(copiedDialogData, dialogLayoutImpl);
		return copiedDialogData;
	}

	/**
	 * @see OperationDialogIF#getPrintDialogLayout()
	 */
	public DialogLayout getPrintDialogLayout()
	{
		// copy the contents of the dialog implementation back to the binding object
		DialogLayout copiedDialogLayout = (DialogLayout)
				JaxbConverter.getInstance().deepCopy(dialogLayoutImpl.getDialogLayout());
		PrintDialogDataVisitor.updateDialogData(copiedDialogLayout, dialogLayoutImpl);
		return copiedDialogLayout;
	}

	/**
	 * @see OperationDialogIF#getWindowPositionSaveKey()
	 */
	public String getWindowPositionSaveKey()
	{
		if (dialogLayoutImpl!=null) {
			return dialogLayoutImpl.getWindowPositionSaveKey();
		}
		return null;
	}

	/**
	 * Gets the type of window position to save.
	 * 
	 * @return Window position type or null
	 */
	private WinPosTypeEnum getWindowPositionSaveType()
	{
		if (dialogLayoutImpl!=null) {
			return dialogLayoutImpl.getWindowPositionSaveType();
		}
		return null;
	}

	/**
	 * @see OperationDialogIF#getWindowPositionSaveKeyUnique()
	 */
	public String getWindowPositionSaveKeyUnique()
	{
		String key = getWindowPositionSaveKey();
		// Without a save key there is no unique key either.
		if (key != null) {
			return UserSettingsUtil.getUniqueKey(dialogContext,
					UserSettingsUtil.Type.WINDOW, key, false);
		}
		return null;
	}

	/**
	 * Collects spell check components recursively.
	 * 
	 * @param component Root component to search
	 * @param result Found spell check components
	 */
	private void getTextComponents(ComponentImpl component, ArrayList<SpellCheckComponentIF> result)
	{
		SpellCheckComponentIF[] spellCheckComponents = component.getSpellCheckComponents();
		if (spellCheckComponents != null) {
			for (SpellCheckComponentIF spellCheckComponent : spellCheckComponents) {
				result.add(spellCheckComponent);
			}
		}

		for (int i=0; i<component.getChildCount(); ++i) {
			getTextComponents(component.getChildAt(i), result);
		}
	}

	/**
	 * @see OperationDialogIF#getDialog()
	 */
	public DialogIF getDialog()
	{
		return dialog;
	}

	/**
	 * @see OperationDialogIF#getSpellCheckComponents()
	 */
	public SpellCheckComponentIF[] getSpellCheckComponents()
	{
		ArrayList<SpellCheckComponentIF> textComponents = new ArrayList<SpellCheckComponentIF>();
		getTextComponents(dialogLayoutImpl, textComponents);
		return textComponents.toArray(new SpellCheckComponentIF[textComponents.size()]);
	}

	/**
	 * @see OperationDialogIF#setNoResize(boolean)
	 */
	public void setNoResize(boolean noResize)
	{
		this.noResize = noResize;
	}

	/**
	 * @see OperationDialogIF#isNoResize()
	 */
	public boolean isNoResize()
	{
		return noResize;
	}

	/**
	 * @see Object#toString()
	 */
	public String toString() {
		if (dialog!=null) {
			return dialogContext + " " + dialog.getTitle();
		}
		return dialogContext + " (null)";
	}
}
