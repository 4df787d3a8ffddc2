/*
 * Builds a Swing panel that walks the user through the misspelled words of a spell-check result,
 * one word at a time. A SpellCheckTask made from the input holds the position and the decisions,
 * and each call to next() either shows the next word or saves the task and notifies the EventIF
 * handler. The buttons change, ignore or add words, or ask the server for suggestions through
 * asynchronous TSCCall requests that keep the dialog busy until they answer. The change-to field
 * and the suggestions list update each other through listeners that are briefly detached, so that
 * one edit does not undo the other.
 */
package com.siemens.lanbeto.concert.tsc.gui.spellcheck;

import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.GuiUtil;
import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.JBackgroundPanel;
import com.siemens.lanbeto.concert.framework.guiutil.messagebox.MessageBoxIF;
import com.siemens.lanbeto.concert.framework.guiutil.messagebox.MessageBoxImpl;
import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.control.TSCCall;
import com.siemens.lanbeto.concert.tsc.gui.OperationDialogIF;
import com.siemens.lanbeto.concert.tsc.gui.helper.ImageHandler;
import com.siemens.lanbeto.concert.tsc.gui.helper.SyncImageIcon;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogData;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Response;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ResponseResultEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SpellCheckInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SpellCheckText;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Suggestion;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Word;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractListModel;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The spell check Dialog panel.
 * 
 */
public class SpellCheckPanel extends JBackgroundPanel implements ListSelectionListener, DocumentListener {
	private static final Logger LOG = LoggerFactory.getLogger(SpellCheckPanel.class.getName());
	private static final long serialVersionUID = 1L;

	/** The minimum number of characters before and after the misspelled word to display. */
	private static final int MIN_CONTEXT_CHARS = 50;
	/**
	 * Permission name matched against the dialog's comma-separated permission list in the
	 * constructor; it is also passed into the tooltip shown when adding words is not allowed.
	 */
	private static final String ADD_PERMISSION="SpellCheck_AddWord";
	
	/** A spell check list model */
	private static class SuggestionsModel extends AbstractListModel {
		/**
		 * Holds the given array itself, and the model fires no change events, so a new model is
		 * installed whenever the suggestions change; a null array would fail in getSize.
		 */
		private final String[] suggestions;
		private static final long serialVersionUID = 1L;

		public SuggestionsModel(String[] suggestions) {
			this.suggestions=suggestions;
		}
		
		@Override
		public int getSize() {
			return suggestions.length;
		}

		@Override
		public Object getElementAt(int i) {
			return suggestions[i];
		}
		
	}
	
	/** The spell check task */
	private SpellCheckTask spellCheckTask=null;

	/** The call-back interface for spell-check. */
	public interface EventIF {
		/** The spell-check finished.
		 * <p>
		 * The spell check result is not modified anymore.
		 */
		public void onFinished();
	}
	/**
	 * Source of the dialog context (user, permissions, customer ids), the busy state and the view
	 * that shows message boxes.
	 */
	private final OperationDialogIF operationDialog;
	/**
	 * May stay null, in which case next() finishes silently.
	 */
	private EventIF eventHandler;

	private final JTextPane textPane;
	private final JTextField fieldField;
	private final JTextField changeTo;
	private final JList suggestionsList;
	private final JButton changeButton;
	private final JButton ignoreButton;
	private final JButton ignoreAllButton;
	private final JButton addButton;
	private final JButton suggestButton;
	private final JButton helpButton;
	
	/** The \c SpellCheckPanel is added to a TSC dialog */
	public SpellCheckPanel(OperationDialogIF operationDialog) {
		// The dialog context must supply a non-null permissions string, since it is split without
		// a null check.
		this.operationDialog = operationDialog;
		String customerIds=operationDialog.getDialogContext().getCustomerIds();
		String permissions=operationDialog.getDialogContext().getPermissions();
		String[] permissionsArray = permissions.split(",");
		// Matching is exact per token: "Edit,SpellCheck_AddWord" enables adding, but "
		// SpellCheck_AddWord" with a leading space does not. Field initializers run before this
		// body, so the false initializer of addAllowed cannot overwrite the true set here.
		for (int i=0; i < permissionsArray.length; i++)
		{
			if (permissionsArray[i].equals(ADD_PERMISSION))
			{
				addAllowed=true;
				break;
			}
		}		
		
		setGradientFill("horizontal",customerIds);		
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

		Box textBox = Box.createVerticalBox();
		textBox.setAlignmentY(Component.TOP_ALIGNMENT);
		add(textBox);
		
		JLabel fieldLabel = createLabel("tscclient.string.field");
		fieldField = new JTextField();
		fieldField.setMinimumSize(new Dimension(110, 20));
		fieldField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
		fieldField.setPreferredSize(new Dimension(110, 20));

		fieldField.setEditable(false);
		addField(textBox, fieldLabel, fieldField);
		
		JLabel textLabel = createLabel("tscclient.string.notInDictionary");
		textPane = new JTextPane();
		textPane.setEditable(false);
		// A double-click in the context text copies the selected text into the change-to field;
		// that edit fires changedUpdate, which clears any suggestion selection.
		textPane.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					// double-click copies the selected text to the text entry field
					changeTo.setText(textPane.getSelectedText()) ;
				}
			}
		});
		JScrollPane textScroll = new JScrollPane(textPane);
		textScroll.setMinimumSize(new Dimension(300, 100));
		textScroll.setMaximumSize(new Dimension(Integer.MAX_VALUE, 100));
		textScroll.setPreferredSize(new Dimension(300, 100));
		addField(textBox, textLabel, textScroll);
		
		JLabel changeToLabel = createLabel("tscclient.string.changeTo");
		changeTo = new JTextField();
		changeTo.setMinimumSize(new Dimension(110, 20));
		changeTo.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
		changeTo.setPreferredSize(new Dimension(110, 20));
		addField(textBox, changeToLabel, changeTo);
		// The panel listens to its own change-to field so that typing clears the suggestion
		// selection and re-evaluates the buttons.
		changeTo.getDocument().addDocumentListener(this);
		
		JLabel suggestionsLabel = createLabel("tscclient.string.suggestions");
		suggestionsList = new JList();
		suggestionsList.addListSelectionListener(this);
		suggestionsList.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent ev) {
				// The enabled check means a double-click acts only when a suggestion is selected,
				// mirroring the Change button's own rule.
				if (ev.getClickCount() == 2 && changeButton.isEnabled()) {
					// double-click performs the Change-action
					changeButton.doClick();
				}
			}
		});
		JScrollPane suggestionsScroll = new JScrollPane(suggestionsList);
		suggestionsScroll.setMinimumSize(new Dimension(300, 150));
		suggestionsScroll.setMaximumSize(new Dimension(Integer.MAX_VALUE, 150));
		suggestionsScroll.setPreferredSize(new Dimension(300, 150));
		addField(textBox, suggestionsLabel, suggestionsScroll);

		Box buttonBox = Box.createVerticalBox();
		buttonBox.setAlignmentY(Component.TOP_ALIGNMENT);
		add(Box.createRigidArea(new Dimension(5, 0)));
		add(buttonBox);

		// Runs after all four labels exist, so the field columns line up at the widest label.
		makeEqualSize(new JComponent[] {
			fieldLabel, textLabel, changeToLabel, suggestionsLabel
		});
		
		buttonBox.add(Box.createRigidArea(new Dimension(0, 5)));
		// The 21-pixel spacer above the Change button is kept in a field because showWord hides it
		// together with the field-name row when the word has no label.
		buttonSpacer = Box.createRigidArea(new Dimension(0, 21));
		changeButton = addButton("tscclient.string.change", buttonBox, buttonSpacer, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				onChange();
			}
		});
		
		ignoreButton = addButton("tscclient.string.ignore", buttonBox, Box.createRigidArea(new Dimension(0, 5)), new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				onIgnore();
			}
		});
		ignoreAllButton = addButton("tscclient.string.ignoreAll", buttonBox, Box.createRigidArea(new Dimension(0, 5)), new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				onIgnoreAll();
			}
		});
		addButton = addButton("tscclient.string.add", buttonBox, Box.createRigidArea(new Dimension(0, 5)), new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				onAdd();
			}
		});
		suggestButton = addButton("tscclient.string.suggest", buttonBox, Box.createRigidArea(new Dimension(0, 5)), new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				onSuggest();
			}
		});
		
		// The help button gets its icon and fixed size here, but no action listener is attached in
		// this class.
		helpButton = new JButton();
		helpButton.setMinimumSize(new Dimension(28, 28));
		helpButton.setMaximumSize(new Dimension(28, 28));
		helpButton.setPreferredSize(new Dimension(28, 28));		
		helpButton.setOpaque(false);		
		Image image = ImageHandler.getCachedImage("IconPool/help_24.png");
		SyncImageIcon imageIcon = new SyncImageIcon(image);	
		helpButton.setIcon(imageIcon);						
		Box helpBox = Box.createHorizontalBox();
		helpBox.add(Box.createHorizontalGlue());
		helpBox.add(helpButton);
		buttonBox.add(Box.createVerticalGlue());
		buttonBox.add(helpBox);

		GuiUtil.setMargin(this, 5);	
	}
	
	/** Set the interface for call-back events.
	 * @param eventHandler The new call-back interface
	 */
	public void setEventHandler(EventIF eventHandler) {
		this.eventHandler=eventHandler;
	}

	/** Sets the spell check result.
	 * 
	 * @param spellCheckResult The spell check result
	 */
	public void setSpellCheckResult(SpellCheckInput spellCheckResult) {
		LOG.debug("setSpellCheckResult");
		// Only builds the task; nothing is displayed until next() is called, because showWord is
		// reached only from there.
		spellCheckTask=new SpellCheckTask(spellCheckResult); 
	}

	public SpellCheckInput getSpellCheckOutput() {
		// Requires setSpellCheckResult to have been called first, otherwise spellCheckTask is
		// null.
		return spellCheckTask.getSpellCheckOutput();
	}

	/** Add control buttons. */
	private JButton addButton(String nlsId, Container container, Component spacer, ActionListener actionListener) {
		// The spacer goes in before the button, so every button is preceded by its gap, the first
		// one by the 21-pixel spacer.
		container.add(spacer);

		JButton button = new JButton(Util.getNlsText(nlsId));
		button.setOpaque(false);
		button.setMinimumSize(new Dimension(110, 27));
		button.setMaximumSize(new Dimension(110, 27));
		button.setPreferredSize(new Dimension(110, 27));
		container.add(button);
		button.addActionListener(actionListener);
		// Every button starts disabled; updateControls enables them once a word is shown.
		button.setEnabled(false);

		return button;
	}

	/** Create a label with a trailing ':'. */
	private JLabel createLabel(String nlsId) {
		return new JLabel(Util.getNlsText(nlsId) + ":");
	}

	private void addField(Container container, JComponent labelComponent, JComponent fieldComponent) {
		// A 5-pixel gap is inserted only between rows, never above the first one.
		if (container.getComponentCount() > 0) {
			container.add(Box.createRigidArea(new Dimension(0, 5)));
		}
		Box box = Box.createHorizontalBox();
		box.setAlignmentX(Component.LEFT_ALIGNMENT);
		labelComponent.setAlignmentY(Component.TOP_ALIGNMENT);
		box.add(labelComponent);
		box.add(Box.createRigidArea(new Dimension(8, 0)));
		fieldComponent.setAlignmentY(Component.TOP_ALIGNMENT);
		box.add(fieldComponent);		
		container.add(box);
	}

	/** Make all labels the same size and at least as big as the biggest label. */
	private void makeEqualSize(JComponent[] components) {
		// Takes the largest preferred width and height over all labels, e.g. widths 40, 95 and 60
		// give 95 for every label.
		Dimension size = new Dimension(0, 0);
		for (JComponent label : components) {
			size.width = Math.max(size.width, label.getPreferredSize().width);
			size.height = Math.max(size.height, label.getPreferredSize().height);
		}
		for (JComponent label : components) {
			// Setting minimum, maximum and preferred to the same size stops BoxLayout from
			// stretching or shrinking any label.
			label.setMinimumSize(size);
			label.setMaximumSize(size);
			label.setPreferredSize(size);
		}
	}

	/** Return the title of the \e SpellCheck dialog.
	 * @return The title of the dialog
	 */
	public String getTitle() {
		return Util.getNlsText("tscclient.title.spellCheck");
	}

	/** Show the current word of the spell-check task. */
	private void showWord() {
		LOG.debug("showWord");
		try{
			// A fresh document per word drops the previous word's text and styling.
			Document document = new DefaultStyledDocument();
			textPane.setDocument(document);
	
			// Strip the label of the ':' separator
			String label = spellCheckTask.getLabel();
			// "Subject:" becomes "Subject"; a null label is passed through and hides the field
			// row.
			if (label != null && label.endsWith(":")) {
				label=label.substring(0, label.length()-1);
			}
			fieldField.setText(label);
			// The parent is the horizontal box built by addField, so the label and the field are
			// hidden together.
			fieldField.getParent().setVisible(label!=null);
			buttonSpacer.setVisible(label!=null);
	
			SimpleAttributeSet attr = new SimpleAttributeSet();
			attr.addAttribute(StyleConstants.Foreground, Color.red);
			attr.addAttribute(StyleConstants.Bold, Boolean.TRUE);
			textPane.setCharacterAttributes(attr, true);
			
			// The context before and after the word uses MIN_CONTEXT_CHARS (50) as the amount
			// requested; only the word itself gets the red bold attributes.
			document.insertString(document.getLength(), spellCheckTask.getTextBeforeWord(MIN_CONTEXT_CHARS), null);
			document.insertString(document.getLength(), spellCheckTask.getWord(), attr);
			document.insertString(document.getLength(), spellCheckTask.getTextAfterWord(MIN_CONTEXT_CHARS), null);
	
			String[] suggestions=spellCheckTask.getSuggestions();
			suggestionsList.setModel(new SuggestionsModel(suggestions));
			// Setting the text fires the document listener, which clears the suggestion selection,
			// so Change starts disabled until a suggestion is picked.
			changeTo.setText(spellCheckTask.getWord());
			updateControls();
		}catch (Exception ex){
			LOG.error("onCheck exception",ex);
		}
	}
	
	/** Go to the next misspelled word.
	 */
	public void next() {
		LOG.debug("next");
		// When the task reports no further word, it is saved before the handler is told, so the
		// output is final by the time onFinished runs.
		if (!spellCheckTask.next()) {
			spellCheckTask.save();
			if (eventHandler!=null) {
				eventHandler.onFinished();
			}
			return;
		}
		showWord();
	}

	/** Update the enable state of the buttons. */
	private void updateControls() {
		String word=getSelectedWord();
		boolean wordSelected=word!=null;
		// The entered word counts only when it is non-empty and differs from the selected
		// suggestion: with "colour" selected and shown, Suggest and Add stay off; typing "colr"
		// clears the selection (word becomes null), so both turn on.
		boolean wordEntered=changeTo.getText().length()>0 && !changeTo.getText().equals(word);
		changeButton.setEnabled(wordSelected);
		ignoreButton.setEnabled(spellCheckTask.isIgnoreAllowed());
		ignoreAllButton.setEnabled(spellCheckTask.isIgnoreAllowed());
		// The first setEnabled is overridden when adding is allowed; when it is not, the button
		// stays disabled and the tooltip names the missing permission.
		addButton.setEnabled(addAllowed);
		if (addAllowed) {
			addButton.setToolTipText(null);
			addButton.setEnabled(wordEntered && changeTo.getText().length()>0);
		} else {
			addButton.setToolTipText(Util.getNlsText("tscclient.string.disableTooltip",ADD_PERMISSION));
		}
		suggestButton.setEnabled(wordEntered);
	}

	/**  Replace the word with the selected suggested word. */
	private void onChange() {
		LOG.debug("onChange");
		// Change uses the selected suggestion, not the change-to text, so a typed-in word cannot
		// be applied with this button.
		String word=getSelectedWord();
		if (word==null) {
			return;
		}
		
		// The false flag is passed when the replacement comes from a suggestion; onAddFinished
		// passes true for a word added to the dictionary.
		spellCheckTask.setWord(word,false);
		next();
	}

	/** Skip this misspelled word.
	 * <p>
	 * Nothing is changed in the spell-check text and the next word is checked.
	 */
	private void onIgnore() {
		LOG.debug("onIgnore");

		// Records nothing in the task, so the same word can come up again later.
		next();
	}

	/** Ignore this word in the entire spell-check text.
	 * <p>
	 * Nothing is changed in the spell-check text but all occurrences of the misspelled word are ignored.
	 */
	private void onIgnoreAll() {
		LOG.debug("onIgnoreAll");

		String word=spellCheckTask.getWord();
		if (word==null) {
			return;
		}

		// The word is registered with the task before advancing, so later occurrences can be
		// passed over by the task.
		spellCheckTask.addIgnore(word);
		next();
	}

	/**
	 * The call and word are kept in fields because the completion callback in onAddFinished reads
	 * both after the server answers.
	 */
	private TSCCall addCall=null;
	private String addWord=null;
	private boolean addAllowed=false;
	
	/** Add a word to the dictionary. */
	private void onAdd() {
		LOG.debug("onAdd");
		// Ask the server to add it to the dictionary

		addWord=changeTo.getText();
		if (addWord==null || addWord.length()==0) {
			return;
		}
		Params params=new Params();
		params.setTopicRef("SpellCheck");
		params.replaceTopicRef();
		params.setSequenceId("AddWordSeq");
		params.setUserId(operationDialog.getDialogContext().getUserId());
		params.setPermissions(operationDialog.getDialogContext().getPermissions());
		params.setCustomerIds(operationDialog.getDialogContext().getCustomerIds());
		String dictionaryType = spellCheckTask.getDictionaryType();
		// The dictionary type is sent only when the task has one; the word is always sent.
		if (dictionaryType != null)
			params.addParam("type",dictionaryType);
		params.addParam("word",addWord);
		if (!params.verify())
		{
			LOG.error("onAdd invalid params "+params.getCommandLine());
			return;
		}
		addCall=send(params,new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				onAddFinished();
			}
		});
		// A null call means the send itself failed; send has already cleared the busy state.
		if (addCall==null) {
			showError("tscclient.msg.addWordFailed");
		}
	}
	
	/** Add word to dictionary finished: change the word, record the added word and go to the next misspelled word. */
	private void onAddFinished() {
		LOG.debug("onAddFinished");
		Response response=addCall.getResponse();
		// Anything but an explicit SUCCESS result, including a missing response, leaves the task
		// unchanged and shows an error.
		if (response==null || !response.isSetResult() || response.getResult()!=ResponseResultEnum.SUCCESS) {
			LOG.error("onAddFinished invalid response");
			showError("tscclient.msg.addWordFailed");
			return;
		}

		// The current word is replaced by the added word and the addition is recorded before
		// moving on.
		spellCheckTask.setWord(addWord,true);
		spellCheckTask.addAdd(addWord);
		next();
	}

	/**
	 * Kept so onSuggestFinished can read the response of the last suggest request.
	 */
	private TSCCall suggestCall=null;
	
	/** Ask the server for suggestions for the word entered in the change-to field. */
	private void onSuggest() {
		LOG.debug("onSuggest");
		// Suggestions are requested for whatever is typed in the change-to field, not for the
		// misspelled word.
		String word=changeTo.getText();
		if (word==null || word.length()==0) {
			return;
		}
		Params params=new Params();
		params.setTopicRef("SpellCheck");
		params.replaceTopicRef();
		params.setSequenceId("SuggestWordSeq");
		params.setUserId(operationDialog.getDialogContext().getUserId());
		params.setPermissions(operationDialog.getDialogContext().getPermissions());
		params.setCustomerIds(operationDialog.getDialogContext().getCustomerIds());
		String dictionaryType = spellCheckTask.getDictionaryType();
		if (dictionaryType != null)
			params.addParam("type", dictionaryType);
		params.addParam("word",word);
		if (!params.verify())
		{
			LOG.error("onSuggest invalid params "+params.getCommandLine());
			return;
		}
		suggestCall=send(params,new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				onSuggestFinished();
			}
		});
		if (suggestCall==null) {
			showError("tscclient.msg.suggestWordFailed");
		}
	}

	/** Suggest word finished: get the \c SpellCheckInput dialog from the response's dialog exchange response. */
	private void onSuggestFinished() {
		LOG.debug("onSuggestFinished");
		Response response=suggestCall.getResponse();
		// Success requires exactly one content element in the dialog data, and it must be a
		// SpellCheckInput; other shapes show the suggest error.
		if (response!=null && response.isSetResult() && response.getResult()==ResponseResultEnum.SUCCESS) {
			if (response.getDialogExchangeResponse()==null || response.getDialogExchangeResponse().getDialogData()==null ||
				response.getDialogExchangeResponse().getDialogData().getContent().size()!=1) {
				LOG.error("onSuggestFinished invalid dialogData");
				showError("tscclient.msg.suggestWordFailed");
				return;
			}
			DialogData dialogDataResp = response.getDialogExchangeResponse().getDialogData();
			if (dialogDataResp.getContent().size()!=1 || !(dialogDataResp.getContent().get(0) instanceof SpellCheckInput)) {
				LOG.error("onSuggestFinished invalid SpellCheckInput");
				showError("tscclient.msg.suggestWordFailed");
				return;
			}
			SpellCheckInput spellCheckResult=(SpellCheckInput)dialogDataResp.getContent().get(0);
			
			// Only the first Word of the first text is used
			String[] suggestions=new String[0];
			// If there is no text, or its first content element is not a Word, the list is emptied
			// instead of failing.
			if (spellCheckResult.getSpellCheckText().size()>0) {
				SpellCheckText spellCheckText=spellCheckResult.getSpellCheckText().get(0);
				if (spellCheckText.getContent().size()>0 && spellCheckText.getContent().get(0) instanceof Word) {
					Word word=(Word)spellCheckText.getContent().get(0);
					suggestions=new String[word.getSuggestion().size()];
					for (int i=0; i<word.getSuggestion().size(); ++i) {
						Suggestion suggestion=word.getSuggestion().get(i);
						// Each suggestion value is unescaped before display, e.g. a response with
						// three Suggestion elements fills a three-entry array in order.
						suggestions[i]=StringUtil.unEscape(suggestion.getValue());
					}
				}
			}

			suggestionsList.setModel(new SuggestionsModel(suggestions));
			if (suggestionsList.getModel().getSize()>0) {
				// Selecting the first entry fires valueChanged, which copies that suggestion into
				// the change-to field and enables Change.
				suggestionsList.setSelectedIndex(0);
			}
			return;
		}
		LOG.error("onSuggestFinished invalid response");
		showError("tscclient.msg.suggestWordFailed");
	}

	/** Show an error message to the user. */
	private void showError(String nlsId) {
		String title=Util.getNlsText("tscclient.title.error");
		String msg =Util.getNlsText(nlsId);

		MessageBoxIF messageBox = MessageBoxImpl.create();
		messageBox.setCustomerIds(operationDialog.getDialogContext().getCustomerIds());
		messageBox.setIconType(MessageBoxIF.IconType.ERROR);
		messageBox.setButtonType(MessageBoxIF.ButtonType.OK);
		messageBox.setMessage(msg);
		messageBox.setTitle(title);
		// The message box is shown through the dialog's view with the dialog's customer ids.
		operationDialog.getView().showMessageBox(operationDialog,null,messageBox);
	}
	
	/** Return the actual spell-check word that is selected in the suggestions list. */
	private String getSelectedWord() {
		// Returns null both when nothing is selected and when the selected value is not a String.
		if (suggestionsList.getSelectedValue() instanceof String) {
			return (String)suggestionsList.getSelectedValue();
		}
		return null;
	}

	private final Component buttonSpacer;

	/** Send a command to the server.
	 * <p>
	 * The dialog is set busy until the response arrives or the send fails.
	 * @param params The command to send to the server
	 * @param actionListener The object to call back at the end of the send
	 * @return A \c TSCCall object or null if the send fails
	 */
	private TSCCall send(Params params, final ActionListener actionListener) {
		TSCCall call=new TSCCall(params);
		// Busy is set before sending, so the dialog is already busy if the response comes back
		// quickly.
		operationDialog.setBusy(true);
		boolean success=call.send(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The wrapper clears busy before the caller's callback, so an error box or the
				// next word is shown on a non-busy dialog.
				operationDialog.setBusy(false);
				actionListener.actionPerformed(e);
			}
		});
		if (success) {
			return call;
		}
		// On a failed send no callback follows, so busy is cleared here and null tells the caller
		// to report the error.
		operationDialog.setBusy(false);
		return null;
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		// Intermediate selection events while the mouse is dragged are skipped; only the settled
		// selection updates the field.
		if (!e.getValueIsAdjusting()) {
			String word=getSelectedWord();
			// Detaching the document listener while the field is filled keeps changedUpdate from
			// clearing the selection that was just made; a null word empties the field.
			changeTo.getDocument().removeDocumentListener(this);
			changeTo.setText(word);
			changeTo.getDocument().addDocumentListener(this);
			updateControls();
		}
	}

	/** Clear the selection in the suggestions list when the typed word changes. */
	@Override
	public void changedUpdate(DocumentEvent e) {
		// The list listener is detached while clearing, otherwise valueChanged would overwrite the
		// typed text with the empty selection.
		suggestionsList.removeListSelectionListener(this);
		suggestionsList.clearSelection();
		suggestionsList.addListSelectionListener(this);
		updateControls();
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		// Insertions and removals are handled like attribute changes, so every edit of the
		// change-to field clears the selection.
		changedUpdate(e);
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		changedUpdate(e);
	}

}
