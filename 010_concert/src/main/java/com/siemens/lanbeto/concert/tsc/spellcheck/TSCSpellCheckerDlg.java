package com.siemens.lanbeto.concert.tsc.spellcheck;

import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSpellCheckInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSpellCheckText;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds the spell check dialog for a response and reads the spell check
 * results and summary back from a dialog exchange request.
 */
public class TSCSpellCheckerDlg {
	/** The static logger instance for the class. */
	private static final Logger LOG = LoggerFactory.getLogger(TSCSpellCheckerDlg.class.getName());

	/**
	 * A text block with identifying parameters.
	 * Used for the content of the spell check dialog.
	 */
	public static class TextBlock {
		private String dictionaryType;
		private String mode;
		private String label;
		private String name;
		private String text;
		/**
		 * Not set by the constructor, so it stays false until setMisspelled is called.
		 */
		private boolean misspelled;

		/** Constructor for one text block of a spell check. */
		public TextBlock(String dictionaryType, String mode, String label, String name, String text) {
			this.dictionaryType = dictionaryType;
			this.mode = mode;
			this.label = label;
			this.name = name;
			this.text = text;
		}

		public String getDictionaryType() {
			return dictionaryType;
		}

		public String getMode() {
			return mode;
		}

		public String getLabel() {
			return label;
		}

		public String getName() {
			return name;
		}

		public String getText() {
			return text;
		}

		public void setMisspelled(boolean misspelled) {
			this.misspelled = misspelled;
		}

		public boolean isMisspelled() {
			return misspelled;
		}
	}

	/**
	 * The possible results of a spell check.
	 */
	public enum Result {
		CHECKED, // spell check successful, no misspelling
		CORRECTED, // spell check successful, all misspelling corrected
		MISSPELLED // at least one misspelling remains
	};

	private String operationId = null;
	private String sequenceId = null;
	private XMLSpellCheckInput spellCheckResult = null;

	/**
	 * Keeps the operation and sequence id of the incoming dialog exchange so the dialog built
	 * later answers that exchange.
	 */
	public TSCSpellCheckerDlg(XMLRequest request, XMLSpellCheckInput spellCheckResult) {
		LOG.debug("ctor");
		XMLDialogExchangeRequest dialogExchangeRequest = request.getFirstDialogExchangeRequest(true);

		this.spellCheckResult = spellCheckResult;
		operationId = dialogExchangeRequest.getOperationId();
		sequenceId = dialogExchangeRequest.getSequenceId();
	}

	/**
	 * Replace the dialog exchange response content with the spell check dialog and
	 * set the operation id and sequence id of the originating request.
	 * @return always TRUE
	 */
	public boolean createSpellCheckerDlg(XMLResponse response, String okActionId) {
		// Changes the passed spell check input itself, which then becomes a child of the response
		// dialog data.
		spellCheckResult.setName("SpellCheck");
		spellCheckResult.setOkActionId(okActionId);
		XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
		// Clearing first leaves the spell check dialog as the only dialog data in the response.
		dialogExchangeResponse.clear();
		XMLDialogData dialogData = dialogExchangeResponse.appendDialogData();
		dialogData.setName("");
		dialogData.appendChild(spellCheckResult);
		dialogData.setDialogTypeSpellCheck();
		// These ids come from the request given to the constructor, not from the response.
		dialogExchangeResponse.setOperationId(operationId);
		dialogExchangeResponse.setSequenceId(sequenceId);
		return true;
	}

	/**
	 * Returns one block per spell check text in document order, or null when the request has no
	 * spell check input. The misspelled flag of each block stays false.
	 */
	public static TextBlock[] getResult(XMLRequest request) {
		XMLSpellCheckInput spellCheckInput = request.getFirstDialogExchangeRequest(true)
				.getFirstDialogData(true).getFirstSpellCheckInput(false);
		if (spellCheckInput != null && !spellCheckInput.isNull()) {
				XMLSpellCheckText[] spellCheckTexts = spellCheckInput.getAllSpellCheckText();
				TextBlock[] textBlocks = new TextBlock[spellCheckTexts.length];
				for (int n=0;n<spellCheckTexts.length;n++) {
					XMLSpellCheckText spellCheckText = spellCheckTexts[n];
					textBlocks[n] = new TextBlock(spellCheckText.getDictionaryType(), spellCheckText.getMode(), 
										spellCheckText.getLabel(), spellCheckText.getName(), spellCheckText.getValue());
				}
				return textBlocks;
		} else {
			LOG.error("getResult missing spell check input");
		}
		return null;
	}

	/**
	 * Tests the result flags in the order checked, corrected, misspelled, and the first match
	 * wins. Returns null when there is no spell check input or no flag is set.
	 */
	public static Result getSummary(XMLRequest request) {
		XMLSpellCheckInput spellCheckInput = request.getFirstDialogExchangeRequest(true)
				.getFirstDialogData(true).getFirstSpellCheckInput(false);
		if (spellCheckInput != null && !spellCheckInput.isNull()) {
			if (spellCheckInput.isResultChecked()) {
				return Result.CHECKED;
			} else if (spellCheckInput.isResultCorrected()) {
				return Result.CORRECTED;
			} else if (spellCheckInput.isResultMisspelled()) {
				return Result.MISSPELLED;
			}
		} else {
			LOG.error("getSummary missing spell check input");
		}
		return null;
	}
}
