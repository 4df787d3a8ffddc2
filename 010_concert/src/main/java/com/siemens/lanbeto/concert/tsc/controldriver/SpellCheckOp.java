package com.siemens.lanbeto.concert.tsc.controldriver;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlFind;
import com.siemens.lanbeto.concert.tsc.operation.OperationBase;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLAction;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLBooleanInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLNumberInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSelectionList;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSingleLineText;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTextInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class contains the implementation of operation SpellCheck
 */
public class SpellCheckOp extends OperationBase {
  /**
   * The id of the operation.
   */
  public static final String OPERATION_ID = "SpellCheckOp";
  
  /**
   * Logged under the class name so debug output can be filtered per operation.
   */
  private static final Logger LOG = LoggerFactory.getLogger(SpellCheckOp.class.getName());

  /**
   * Sequences or pages of SpellCheckOp:
   */
  public static final String SPELLCHECKSEQ    = "SpellCheckSeq"   ;
  /**
   * Each constant must equal the sequence ID the client sends, because setExchangeDataResponse
   * matches on these exact strings.
   */
  public static final String ADDWORDSEQ       = "AddWordSeq"      ;
  public static final String SUGGESTWORDSEQ   = "SuggestWordSeq"  ;
  public static final String ADMINSEQ         = "AdminSeq"        ;
  public static final String DICTIONARYSEQ    = "DictionarySeq"   ;
  public static final String DICTIONARYADDWORDSEQ = "DictionaryAddWordSeq";

  /**
   * Belongs to the admin pages: it is handled by SpellCheckAdminDlg.onSetActive, not by the
   * dictionary dialog.
   */
  public static final String SETACTIVESEQ     = "SetActiveSeq"     ;

  /**
   * Constructor of the spell check operation.
   * @param request
   * @param response
   * @param tscd
   */
  public SpellCheckOp(XMLRequest request, XMLResponse response, XMLTrafficSubControlDescription tscd) {
    super(request, response, tscd);
    // Logs the operation and sequence IDs taken from the request, which show which handler the
    // dispatch below will pick.
    LOG.debug("Call " + "SpellCheckOp" + " with Operation = " + this.getOperationIdRequest() + ", Sequence = " + this.getSequenceIdRequest());
  }

        
  /**
   * Data access for sequence SpellCheckSeq.
   */
  public static class SpellCheckSeq {
    /**
     * Element lookup over the dialog data; every getter in these classes resolves its element
     * through it by name.
     */
    protected XmlFind find;

    /**
     * Script constructor
     *
     * @param find The Find.
     */
    public SpellCheckSeq(XmlFind find) {
      this.find = find;
    }

  }

  /**
   * Data access for sequence AddWordSeq.
   */
  public static class AddWordSeq {
    protected XmlFind find;

    /**
     * Script constructor
     *
     * @param find The Find.
     */
    public AddWordSeq(XmlFind find) {
      this.find = find;
    }
  }

  /**
   * Data access for sequence SuggestWordSeq.
   */
  public static class SuggestWordSeq {
    protected XmlFind find;

    /**
     * Script constructor
     *
     * @param find The Find.
     */
    public SuggestWordSeq(XmlFind find) {
      this.find = find;
    }
  }

  /**
   * Data access for sequence AdminSeq.
   */
  public static class AdminSeq {
    protected XmlFind find;

    /**
     * Script constructor
     *
     * @param find The Find.
     */
    public AdminSeq(XmlFind find) {
      this.find = find;
    }    

    /**
     * Gets element  Active.
     *
     * @return element  Active.
     */
    public XMLBooleanInput getActive() {
      // Each call wraps the element found under "Active" in a new XMLBooleanInput, so repeated
      // calls give separate wrappers over the same element.
      return new XMLBooleanInput(find.getElement("Active"));
    }

    /**
     * Gets element  Dictionaries.
     *
     * @return element  Dictionaries.
     */
    public XMLSelectionList getDictionaries() {
      return new XMLSelectionList(find.getElement("Dictionaries"));
    }

  }

  /**
   * Data access for sequence DictionarySeq.
   */
  public static class DictionarySeq {
    /**
     * Column name of the Words table; it must match the column ID in the dialog data or row
     * lookups will not find the cell.
     */
    public static final String COL_WORDS_WORD = "Word"; /* Word*/
    
    protected XmlFind find;

    /**
     * Script constructor
     *
     * @param find The Find.
     */
    public DictionarySeq(XmlFind find) {
      this.find = find;
    }
    
    /**
     * Gets element  CurrentPage.
     *
     * @return element  CurrentPage.
     */
    public XMLNumberInput getCurrentPage() {
      // CurrentPage and TotalPages together describe where the paged word list stands.
      return new XMLNumberInput(find.getElement("CurrentPage"));
    }

    /**
     * Gets element  TotalPages.
     *
     * @return element  TotalPages.
     */
    public XMLNumberInput getTotalPages() {
      return new XMLNumberInput(find.getElement("TotalPages"));
    }
    
    /**
     * Gets element  Position.
     *
     * @return element  Position.
     */
    public XMLTextInput getPosition() {
      return new XMLTextInput(find.getElement("Position"));
    }

    /**
     * Gets element  AddButton.
     *
     * @return element  AddButton.
     */
    public XMLAction getAddButton() {
      return new XMLAction(find.getElement("AddButton"));
    }

    /**
     * Gets element  DeleteButton.
     *
     * @return element  DeleteButton.
     */
    public XMLAction getDeleteButton() {
      return new XMLAction(find.getElement("DeleteButton"));
    }

    /**
     * Gets element  Words.
     *
     * @return element  Words.
     */
    public XMLTableInput getWords() {
      // Word table of the current page; its cells are addressed by the COL_WORDS_WORD column.
      return new XMLTableInput(find.getElement("Words"));
    }

  }

  /**
   * Data access for sequence DictionaryAddWordSeq.
   */
  public static class DictionaryAddWordSeq {
    protected XmlFind find;

    /**
     * Script constructor
     *
     * @param find The Find.
     */
    public DictionaryAddWordSeq(XmlFind find) {
      this.find = find;
    }
    
    /**
     * Gets element  Word.
     *
     * @return element  Word.
     */
    public XMLTextInput getWord() {
      // Data path is "Word", while the layout class below reaches the same field as "Box0.Word".
      return new XMLTextInput(find.getElement("Word"));
    }

  }

  /**
   * Data access for sequence SetActiveSeq.
   */
  public static class SetActiveSeq {
    protected XmlFind find;

    /**
     * Script constructor
     *
     * @param find The Find.
     */
    public SetActiveSeq(XmlFind find) {
      this.find = find;
    }
  }

  /**
   * Layout access for sequence DictionaryAddWordSeq.
   */
  public static class DictionaryAddWordSeqLayout {
    protected XmlFind find;

    /**
     * Script constructor
     *
     * @param find The Find.
     */
    public DictionaryAddWordSeqLayout(XmlFind find) {
      this.find = find;
    }
    
    /**
     * Gets element  Box0.Word.
     *
     * @return element  Box0.Word.
     */
    public XMLSingleLineText getWord() {
      // Layout path including the container box, unlike the data path used by
      // DictionaryAddWordSeq.
      return new XMLSingleLineText(find.getElement("Box0.Word"));
    }

  }

  /**
   * Sets the exchange data.
   *
   * @return <code>true</code>, if successful.
   */
  public boolean setExchangeDataResponse(){
    // Dispatches on the sequence ID of the first dialog exchange request; compareTo(...) == 0 is
    // an exact, case-sensitive match.
    String seqId = request.getFirstDialogExchangeRequest(false).getSequenceId();
    if (seqId.compareTo(SpellCheckOp.SPELLCHECKSEQ) == 0) {
      return spellCheckSeqRequest();
    }
    if (seqId.compareTo(SpellCheckOp.ADDWORDSEQ) == 0) {
      return addWordSeqRequest();
    }
    if (seqId.compareTo(SpellCheckOp.SUGGESTWORDSEQ) == 0) {
      return suggestWordSeqRequest();
    }
    if (seqId.compareTo(SpellCheckOp.ADMINSEQ) == 0) {
      return adminSeqRequest();
    }
    if (seqId.compareTo(SpellCheckOp.DICTIONARYSEQ) == 0) {
      return dictionarySeqRequest();
    }
    if (seqId.compareTo(SpellCheckOp.DICTIONARYADDWORDSEQ) == 0) {
      return dictionaryAddWordSeqRequest();
    }
    if (seqId.compareTo(SpellCheckOp.SETACTIVESEQ) == 0) {
      return setActiveSeqRequest();
    }
    
    // An unknown sequence ID is not handled and reports false.
    return false;
  }
      
  /**
   * SpellCheckSeq Request.
   *
   * @return <code>true</code>, if successful.
   */
  private boolean spellCheckSeqRequest() {
    // A null action ID skips every branch and reports false.
    String actionId = request.getFirstDialogExchangeRequest(false).getActionId();
  
    /*
     * On start
     */
    if ((actionId != null) && (actionId.equals("start"))) {
      // "start" runs the spell check and returns its result, so the branch below is entered only
      // for an empty action ID.
      SpellCheckServiceDlg spellCheckServiceDlg = new SpellCheckServiceDlg(request, response, tscd);

      return spellCheckServiceDlg.onSpellCheck();
    }
    
    /*
     * On init
     */
    if ((actionId != null) && ((actionId.equals("start")) || (actionId.length() == 0))) {
      boolean retVal =false;
            
      // For an empty action ID the start dialog is loaded, but false is returned regardless.
      loadStartDialog();

      return retVal;
    }
    
    return false;
  } /* spellCheckSeqRequest */

  /**
   * AddWordSeq Request.
   *
   * @return <code>true</code>, if successful.
   */
  private boolean addWordSeqRequest() {
    String actionId = request.getFirstDialogExchangeRequest(false).getActionId();
  
    /*
     * On start
     */
    if ((actionId != null) && (actionId.equals("start"))) {
      // "start" adds the word through the service dialog; the branch below is entered only for an
      // empty action ID.
      SpellCheckServiceDlg spellCheckServiceDlg = new SpellCheckServiceDlg(request, response, tscd);

      return spellCheckServiceDlg.onAddWord();
    }
    
    /*
     * On init
     */
    if ((actionId != null) && ((actionId.equals("start")) || (actionId.length() == 0))) {
      boolean retVal =false;
            
      // For an empty action ID the start dialog is loaded, but false is returned regardless.
      loadStartDialog();

      return retVal;
    }
    
    return false;
  } /* addWordSeqRequest */

  /**
   * SuggestWordSeq Request.
   *
   * @return <code>true</code>, if successful.
   */
  private boolean suggestWordSeqRequest() {
    String actionId = request.getFirstDialogExchangeRequest(false).getActionId();
  
    /*
     * On start
     */
    if ((actionId != null) && (actionId.equals("start"))) {
      // "start" returns suggestions through the service dialog; the branch below is entered only
      // for an empty action ID.
      SpellCheckServiceDlg spellCheckServiceDlg = new SpellCheckServiceDlg(request, response, tscd);

      return spellCheckServiceDlg.onSuggestWord();
    }
    
    /*
     * On init
     */
    if ((actionId != null) && ((actionId.equals("start")) || (actionId.length() == 0))) {
      boolean retVal =false;
            
      // For an empty action ID the start dialog is loaded, but false is returned regardless.
      loadStartDialog();

      return retVal;
    }
    
    return false;
  } /* suggestWordSeqRequest */

  /**
   * AdminSeq Request.
   *
   * @return <code>true</code>, if successful.
   */
  private boolean adminSeqRequest() {
    String actionId = request.getFirstDialogExchangeRequest(false).getActionId();
  
    /*
     * On init
     */
    if ((actionId != null) && ((actionId.equals("start")) || (actionId.length() == 0))) {
      boolean retVal =false;
            
      // The start dialog is loaded first, so that SpellCheckAdminDlg.onStart works on the dialog
      // data already in the response.
      loadStartDialog();
      
      SpellCheckAdminDlg spellCheckAdminDlg = new SpellCheckAdminDlg(request, response, tscd);
      
      // Unlike the other init branches, the result of the admin dialog is returned here.
      retVal = spellCheckAdminDlg.onStart();
      
      return retVal;
    }
    
    /*
     * Edit
     */
    if ((actionId != null) && (actionId.equals("edit"))) {
      return onAdminSeqEdit();
    }
    
    /*
     * Ok
     */
    if ((actionId != null) && (actionId.equals("ok"))) {
      return onAdminSeqOk();
    }
    
    /*
     * Reload
     */
    if ((actionId != null) && (actionId.equals("reload"))) {
      return onAdminSeqReload();
    }
    
    return false;
  } /* adminSeqRequest */

  
  /**
   * DictionarySeq Request.
   *
   * @return <code>true</code>, if successful.
   */
  private boolean dictionarySeqRequest() {
    String actionId = request.getFirstDialogExchangeRequest(false).getActionId();
  
    /*
     * On init or no action id
     */
    if ((actionId != null) && ((actionId.equals("start")) || (actionId.length() == 0))) {
      // "start" and an empty action ID both only load the dialog; paging and editing arrive as
      // the actions below.
      boolean retVal =false;
            
      loadStartDialog();
      retVal = true;

      return retVal;
    }
    /*
     * Add word
     */
    if ((actionId != null) && (actionId.equals("add"))) {
      // Each action is handled by a new SpellCheckDictionaryDlg built on the same request and
      // response.
      return onDictionarySeqAdd();
    }
    /*
     * Begin page
     */
    if ((actionId != null) && (actionId.equals("begin"))) {
      // begin, end, next and prev all go to onMove and differ only in the MoveType passed.
      return onDictionarySeqBegin();
    }
    /*
     * Delete word
     */
    if ((actionId != null) && (actionId.equals("delete"))) {
      return onDictionarySeqDelete();
    }
    /*
     * End page
     */
    if ((actionId != null) && (actionId.equals("end"))) {
      return onDictionarySeqEnd();
    }
    /*
     * Next page
     */
    if ((actionId != null) && (actionId.equals("next"))) {
      return onDictionarySeqNext();
    }
    /*
     * Previous page
     */
    if ((actionId != null) && (actionId.equals("prev"))) {
      return onDictionarySeqPrev();
    }
    
    return false;
  } /* dictionarySeqRequest */

  /**
   * DictionaryAddWordSeq Request.
   *
   * @return <code>true</code>, if successful.
   */
  private boolean dictionaryAddWordSeqRequest() {
    String actionId = request.getFirstDialogExchangeRequest(false).getActionId();
  
    /*
     * On init
     */
    if ((actionId != null) && ((actionId.equals("start")) || (actionId.length() == 0))) {
      boolean retVal =false;
            
      // Loads the add-word dialog; the word is taken only on "ok".
      loadStartDialog();
      retVal = true;

      return retVal;
    }
    
    /*
     * OK
     */
    if ((actionId != null) && (actionId.equals("ok"))) {
      // The entered word is committed by SpellCheckDictionaryDlg.onAddOk.
      return onDictionaryAddWordSeqOk();
    }
    
    return false;
  } /* dictionaryAddWordSeqRequest */

  /**
   * SetActiveSeq Request.
   *
   * @return <code>true</code>, if successful.
   */
  private boolean setActiveSeqRequest() {
    String actionId = request.getFirstDialogExchangeRequest(false).getActionId();
  
    /*
     * On start
     */
    if ((actionId != null) && ((actionId.equals("start")) || (actionId.length() == 0))) {
      boolean retVal =false;
      
      // The start dialog is loaded before onSetActive, so the admin dialog works on dialog data
      // already in the response.
      loadStartDialog();
      
      SpellCheckAdminDlg spellCheckAdminDlg = new SpellCheckAdminDlg(request, response, tscd);
      
      retVal = spellCheckAdminDlg.onSetActive();
      
      return retVal;
    }
    
    return false;
  } /* setActiveSeqRequest */

  /*
   * AdminSeq Actions
   */
  /**
   * AdminSeq Edit.
   *
   * @return <code>true</code>, if successful.
   */
  private boolean onAdminSeqEdit() {
    boolean retVal = false;
    
    // A new admin dialog is built for each action; no dialog state is kept between requests.
    SpellCheckAdminDlg spellCheckAdminDlg = new SpellCheckAdminDlg(request, response, tscd);
    
    retVal = spellCheckAdminDlg.onEdit();
    
    return retVal;
  } /* onAdminSeqEdit */

  /**
   * AdminSeq Ok.
   *
   * @return <code>true</code>, if successful.
   */
  private boolean onAdminSeqOk() {
    boolean retVal = false;
    
    SpellCheckAdminDlg spellCheckAdminDlg = new SpellCheckAdminDlg(request, response, tscd);
    
    retVal = spellCheckAdminDlg.onOk();
    
    return retVal;
  } /* onAdminSeqOk */

  /**
   * AdminSeq Reload.
   *
   * @return <code>true</code>, if successful.
   */
  private boolean onAdminSeqReload() {
    boolean retVal = false;
    
    SpellCheckAdminDlg spellCheckAdminDlg = new SpellCheckAdminDlg(request, response, tscd);
    
    retVal = spellCheckAdminDlg.onReload();
    
    return retVal;
  } /* onAdminSeqReload */
  
  /*
   * DictionarySeq Actions
   */
  /**
   * DictionarySeq Add.
   *
   * @return <code>true</code>, if successful.
   */
  private boolean onDictionarySeqAdd() {
    boolean retVal = false;
    
    // The dictionary dialog is built per action; the page position has to come from the request
    // each time.
    SpellCheckDictionaryDlg spellCheckDictionaryDlg = new SpellCheckDictionaryDlg(request, response, tscd);
    
    retVal = spellCheckDictionaryDlg.onAdd();
    
    return retVal;
  } /* onDictionarySeqAdd */

  /**
   * DictionarySeq Begin.
   *
   * @return <code>true</code>, if successful.
   */
  private boolean onDictionarySeqBegin() {
    boolean retVal = false;
    
    SpellCheckDictionaryDlg spellCheckDictionaryDlg = new SpellCheckDictionaryDlg(request, response, tscd);
    
    // BEGIN moves to the first page of the word list.
    retVal = spellCheckDictionaryDlg.onMove(SpellCheckDictionaryDlg.MoveType.BEGIN);
    
    return retVal;
  } /* onDictionarySeqBegin */

  /**
   * DictionarySeq Delete.
   *
   * @return <code>true</code>, if successful.
   */
  private boolean onDictionarySeqDelete() {
    boolean retVal = false;
    
    SpellCheckDictionaryDlg spellCheckDictionaryDlg = new SpellCheckDictionaryDlg(request, response, tscd);
    
    retVal = spellCheckDictionaryDlg.onDelete();
    
    return retVal;
  } /* onDictionarySeqDelete */

  /**
   * DictionarySeq End.
   *
   * @return <code>true</code>, if successful.
   */
  private boolean onDictionarySeqEnd() {
    boolean retVal = false;
    
    SpellCheckDictionaryDlg spellCheckDictionaryDlg = new SpellCheckDictionaryDlg(request, response, tscd);
    
    // END moves to the last page of the word list.
    retVal = spellCheckDictionaryDlg.onMove(SpellCheckDictionaryDlg.MoveType.END);
    
    return retVal;
  } /* onDictionarySeqEnd */

  /**
   * DictionarySeq Next.
   *
   * @return <code>true</code>, if successful.
   */
  private boolean onDictionarySeqNext() {
    boolean retVal = false;
    
    SpellCheckDictionaryDlg spellCheckDictionaryDlg = new SpellCheckDictionaryDlg(request, response, tscd);
    
    // NEXT moves one page forward.
    retVal = spellCheckDictionaryDlg.onMove(SpellCheckDictionaryDlg.MoveType.NEXT);
    
    return retVal;
  } /* onDictionarySeqNext */

  /**
   * DictionarySeq Prev.
   *
   * @return <code>true</code>, if successful.
   */
  private boolean onDictionarySeqPrev() {
    boolean retVal = false;
    
    SpellCheckDictionaryDlg spellCheckDictionaryDlg = new SpellCheckDictionaryDlg(request, response, tscd);
    
    // PREV moves one page back.
    retVal = spellCheckDictionaryDlg.onMove(SpellCheckDictionaryDlg.MoveType.PREV);
    
    return retVal;
  } /* onDictionarySeqPrev */

  /*
   * DictionaryAddWordSeq Actions
   */
  /**
   * DictionaryAddWordSeq Ok.
   *
   * @return <code>true</code>, if successful.
   */
  private boolean onDictionaryAddWordSeqOk() {
    boolean retVal = false;
    
    // Commits the word entered in DictionaryAddWordSeq.
    SpellCheckDictionaryDlg spellCheckDictionaryDlg = new SpellCheckDictionaryDlg(request, response, tscd);
    
    retVal = spellCheckDictionaryDlg.onAddOk();
    
    return retVal;
  } /* onDictionaryAddWordSeqOk */
  
} // class SpellCheckOp
