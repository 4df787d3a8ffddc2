/*
 * Sends a batch of texts to the TSC server's spell checker and reports one overall result. Callers
 * add text blocks with addText, then call spellCheck, then may read the returned spell check node
 * with getSpellCheckResult. spellCheck builds call parameters from the stored request and one
 * spell check input with a text entry per block, in insertion order. It invokes TSCClient and
 * walks the response down to a single dialog data element. It keeps that element's spell check
 * input for later reading.
 */
package com.siemens.lanbeto.concert.tsc.spellcheck;

import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.tsc.server.TSCClient;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSpellCheckInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSpellCheckText;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client side implementation to call the spell checker of the TSC/server.
 * First all texts that should be spell checked must be added with
 * addText() calls. After all texts are added the method spellCheck()
 * requests the spell checks from the TSC/server.
 */
public class TSCSpellCheckerClient {
	/** The static logger instance for the class. */
	private static final Logger LOG = LoggerFactory.getLogger(TSCSpellCheckerClient.class.getName());

	/**
	 * The possible overall results of a spell check of one or more texts.
	 */
	public enum Result {
		CHECKED, // No misspelling
		MISSPELLED, // At least one misspelling
		FAILED // Server request failed
	};

	/**
	 * Blocks in addText order. The list is never cleared, so a second spellCheck call sends the
	 * earlier blocks again.
	 */
	private ArrayList<TSCSpellCheckerDlg.TextBlock> inputTextBlocks = new ArrayList<>();
	/**
	 * Supplies the user id, permissions and customer ids for the parameters, and is also handed to
	 * TSCClient.
	 */
	private XMLRequest request = null;
	/**
	 * Null until a response carrying exactly one dialog data element has been parsed.
	 */
	private XMLSpellCheckInput spellCheckResult = null;

	public TSCSpellCheckerClient(XMLRequest request) {
		this.request = request;
	}

	public void addText(TSCSpellCheckerDlg.TextBlock text) {
		inputTextBlocks.add(text);
	}

	public Result spellCheck() {
		// Starts as FAILED, so every early return and every unmatched response branch reports
		// failure.
		Result result = Result.FAILED;
		Params params = new Params();
		params.setTopicRef("SpellCheck");
		params.replaceTopicRef();
		params.setUserId(request.getUserId());
		params.setPermissions(request.getPermissions());
		params.setCustomerIds(request.getCustomerIds());
		// Failed verification returns FAILED without contacting the server and leaves
		// spellCheckResult unchanged.
		if (!params.verify()) {
			LOG.error("spellCheck invalid params " + params.getCommandLine());
			return result;
		}

		XMLDialogData dialogDataReq = new XMLDialogData();
		XMLSpellCheckInput spellCheckInput = dialogDataReq.appendSpellCheckInput();

		for (TSCSpellCheckerDlg.TextBlock inputTextBlock : inputTextBlocks) {
			XMLSpellCheckText spellCheckText = spellCheckInput.appendSpellCheckText();
			// The dictionary type is sent only when it is non-null and non-empty, and label and
			// name only when non-null. Mode and value are always set, even when null.
			if (inputTextBlock.getDictionaryType() != null && inputTextBlock.getDictionaryType().length() > 0) {
				spellCheckText.setDictionaryType(inputTextBlock.getDictionaryType());
			}
			spellCheckText.setMode(inputTextBlock.getMode());
			if (inputTextBlock.getLabel() != null) {
				spellCheckText.setLabel(inputTextBlock.getLabel());
			}
			if (inputTextBlock.getName() != null) {
				spellCheckText.setName(inputTextBlock.getName());
			}
			spellCheckText.setValue(inputTextBlock.getText());
		}

		TSCClient call = new TSCClient(request);
		call.setDialogData(dialogDataReq);

		// A null response counts as failure.
		XMLResponse response = call.invoke(params);
		if (response != null) {
			if (response.hasResult() && response.isResultSuccess()) {
				XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(false);
				if (dialogExchangeResponse != null && !dialogExchangeResponse.isNull()) {
					XMLDialogData dialogDataResp = dialogExchangeResponse.getFirstDialogData(false);
					if (dialogDataResp != null && !dialogDataResp.isNull()) {
						// Exactly one dialog data child is required; for example, a size of 0 or 2
						// logs an error and leaves the result FAILED.
						if (dialogDataResp.size() == 1) {
							// Assigned before the null check, so after this line
							// getSpellCheckResult can return null or a null node even though the
							// result stays FAILED.
							spellCheckResult = dialogDataResp.getFirstSpellCheckInput(false);
							if (spellCheckResult != null && !spellCheckResult.isNull()) {
								// Any misspelling flag from the server gives MISSPELLED; otherwise
								// the texts count as CHECKED.
								if (spellCheckResult.isResultMisspelled()) {
									result = Result.MISSPELLED;
								} else {
									result = Result.CHECKED;
								}
							} else {
								LOG.error("spellCheck invalid spellCheckResult");
							}
						} else {
							LOG.error("spellCheck invalid dialogData");
						}
					} else {
						LOG.error("spellCheck invalid dialogData");
					}
				} else {
					LOG.error("spellCheck missing dialogExchangeResponse");
				}
			} else {
				LOG.error("spellCheck invalid response");
			}
		} else {
			LOG.error("spellCheck invalid response");
		}

		return result;
	}

	/**
	 * Returns the node from the last parsed response, in the form that the TSCSpellCheckerDlg
	 * constructor accepts.
	 */
	public XMLSpellCheckInput getSpellCheckResult() {
		return spellCheckResult;
	}
}
