/*
 * Runs the three spell-check service actions that SpellCheckOp starts: checking submitted texts
 * word by word, adding a word taken from a cookie to the dictionary change files, and listing
 * suggestions for one word. The handlers read their input from the request, get the
 * SpellCheckerService singleton, mark the first dialog data of the response as dialog type
 * "nothing" and set the spell-check operation id with the sequence id that matches the action.
 * When input is missing or the service instance is null, a handler logs an error and returns
 * false.
 */
package com.siemens.lanbeto.concert.tsc.controldriver;

import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.spellcheck.SpellCheckerService;
import com.siemens.lanbeto.concert.spellcheck.api.SpellCheckerIF;
import com.siemens.lanbeto.concert.spellcheck.api.Word;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSpellCheckInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSpellCheckText;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLWord;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class contains the control logic of spell check service.
 */
public class SpellCheckServiceDlg extends AdminOp {
    
  private static final Logger LOG = LoggerFactory.getLogger(SpellCheckServiceDlg.class.getName());

  /**
   * Constructor of the spell check service dialog.
   *
   * @param request
   * @param response
   * @param tscd
   */
  public SpellCheckServiceDlg(XMLRequest request, XMLResponse response, XMLTrafficSubControlDescription tscd) {
    super(request,response,tscd);
  }

  /**
   * Interactive spell checking, parse, check and suggest words.
   *
   * @return <code>true</code>, if successful.
   */
  public boolean onSpellCheck() {
    LOG.debug("onSpellCheck");
    
    // Only the first spell-check input of the first dialog data is read. A missing or null element
    // ends the call with false before the service is asked for.
    XMLSpellCheckInput spellCheckInput = request.getFirstDialogExchangeRequest(true).getFirstDialogData(true).getFirstSpellCheckInput(false);
    
    if (   (spellCheckInput == null)
        || (spellCheckInput.isNull())) {
      
      LOG.error("onStart missing spell check input");
      
      return false;
    } /* if */
    
    SpellCheckerIF spellChecker = SpellCheckerService.getInstance();
    // A null instance is treated as the service not running, and nothing is written to the
    // response.
    if (spellChecker == null) {
      LOG.error("onStart SpellCheckerService is not running");
      
      return false;
    }

    XMLDialogData dialogData = response.getFirstDialogExchangeResponse(true).getFirstDialogData(true);
    dialogData.setDialogTypeNothing();
    
    XMLSpellCheckInput spellCheckOutput = dialogData.appendSpellCheckInput();
    // The overall result starts as "checked". It is switched to misspelled below as soon as any
    // word in any text fails the check.
    spellCheckOutput.setResultChecked();

    XMLSpellCheckText[] inputTexts = spellCheckInput.getAllSpellCheckText();
    for (XMLSpellCheckText inputText : inputTexts) {
      XMLSpellCheckText outputText = spellCheckOutput.appendSpellCheckText();
      
      outputText.importXMLSpellCheckText(inputText, true);
      outputText.setResultChecked();
        
      // The text is unescaped before it is split, and each word, filler and suggestion is escaped
      // again on output. This way the checker sees plain text while the XML stays escaped.
      String text = StringUtil.unEscape(inputText.getValue());
      String language = request.getLanguage();
      String country = request.getCountry();
      
      // Word pieces become XMLWord entries and the remaining pieces become fillers, so the output
      // text keeps the order of the pieces. For example, if split yields word "teh", filler " ",
      // word "cat" and only "cat" is found, the output holds teh (misspelled, with suggestions),
      // the filler, and cat (checked), and both the text and the input result are misspelled.
      Word[] words = spellChecker.split(language, country, text);
      for (Word word : words) {
        if (word.isWord()) {
          XMLWord spellCheckWord = outputText.appendWord();
          spellCheckWord.setValue(StringUtil.escape(word.getText()));
        
          // The dictionary type is read per input text, so different texts in one request can be
          // checked against different dictionaries.
          String dictionaryType = inputText.getDictionaryType();

          boolean found = spellChecker.check(dictionaryType, language, country, word.getText());
          if (found) {
            spellCheckWord.setStatusChecked();
          } else {
            spellCheckWord.setStatusMisspelled();
            outputText.setResultMisspelled();
            spellCheckOutput.setResultMisspelled();
            
            String[] suggestions = spellChecker.getSuggestions(dictionaryType, language, country, word.getText(), true);
            for (String suggestion : suggestions) {
              spellCheckWord.appendSuggestion().setValue(StringUtil.escape(suggestion));
            }
          }
        } else {
          outputText.appendFiller().setValue(StringUtil.escape(word.getText()));
        }        
      }
    } /* for */

    response.getFirstDialogExchangeResponse(true).setOperationId(SpellCheckOp.OPERATION_ID);
    response.getFirstDialogExchangeResponse(true).setSequenceId(SpellCheckOp.SPELLCHECKSEQ);

    return true;
  } /* onSpellCheck */
    
  /**
   * Interactive add word to dictionary change files.
   *
   * @return <code>true</code>, if successful.
   */
  public boolean onAddWord() {
    LOG.debug("onAddWord");
    // The word arrives as a cookie value rather than as dialog data. A null or empty value is
    // rejected before the response is touched.
    String word = getCookieValueRequest("word");
    
    if ((word == null) || (word.length() == 0)) {
      LOG.error("onAddWord missing cookieValue word " + word);
      
      return false;
    } /* if */
    
    // The type is passed on to the service without any check, even when it is absent.
    String type = getCookieValueRequest("type");
    XMLDialogData dialogData = response.getFirstDialogExchangeResponse(true).getFirstDialogData(true);
    dialogData.setDialogTypeNothing();

    // The ids are set before the service check, so a false return from the service branch still
    // carries AddWordSeq.
    response.getFirstDialogExchangeResponse(true).setOperationId(SpellCheckOp.OPERATION_ID);
    response.getFirstDialogExchangeResponse(true).setSequenceId(SpellCheckOp.ADDWORDSEQ);
    
    if (SpellCheckerService.getInstance() == null) {
      LOG.error("onAddWord SpellCheckerService is not running");
      
      return false;
    }
    // The method returns whatever the service reports for adding the word.
    return SpellCheckerService.getInstance().addWordToChangesDirectory(type, request.getLanguage(), request.getCountry(), word);
  } /* onAddWord */

  /**
   * Interactive suggest word.
   *
   * @return <code>true</code>, if successful.
   */
  public boolean onSuggestWord() {
    LOG.debug("onSuggestWord");
    String word = getCookieValueRequest("word");
    
    if ((word == null) || (word.length() == 0)) {
      LOG.error("onSuggestWord missing cookieValue word " + word);
      
      return false;
    } /* if */
    
    String type = getCookieValueRequest("type");

    // Unlike onSpellCheck, the response structure is built here before the service check, so a
    // false return leaves a single checked word without suggestions in the response.
    XMLDialogData dialogData = response.getFirstDialogExchangeResponse(true).getFirstDialogData(true);
    dialogData.setDialogTypeNothing();

    XMLSpellCheckInput spellCheckOutput = dialogData.appendSpellCheckInput();
    XMLSpellCheckText outputText = spellCheckOutput.appendSpellCheckText();
    outputText.setValue(word);
    XMLWord spellCheckWord = outputText.appendWord();
    spellCheckWord.setValue(word);
    spellCheckWord.setStatusChecked();
    
    SpellCheckerIF spellChecker = SpellCheckerService.getInstance();
    if (spellChecker == null) {
      LOG.error("onSuggestWord SpellCheckerService is not running");
      
      return false;
    }
    
    // The word itself is always marked checked. Its suggestions are attached without any test of
    // whether the word is spelled correctly.
    String[] suggestions = spellChecker.getSuggestions(type, request.getLanguage(), request.getCountry(), word, true);
    for (String suggestion : suggestions) {
      spellCheckWord.appendSuggestion().setValue(StringUtil.escape(suggestion));
    }
    
    response.getFirstDialogExchangeResponse(true).setOperationId(SpellCheckOp.OPERATION_ID);
    response.getFirstDialogExchangeResponse(true).setSequenceId(SpellCheckOp.SUGGESTWORDSEQ);

    return true;
  } /* onSuggestWord */

} // class SpellCheckServiceDlg
