/*
 * Shows the words of one spell-check dictionary in pages of WORDS_PER_PAGE, sorted with a
 * collator. The user can page through them, add a word through a sub-dialog and delete the
 * selected word. The dictionary filename is stored as user1 of the words table and the page index
 * in the current-page field, so every later event recovers both from the dialog data rather than
 * from fields of this object. Each handler updates the dictionary through
 * SpellCheckerService.getAdmin() and then calls refresh. refresh reloads and sorts the whole word
 * list and writes the requested page, the page count and a localized position text into the
 * response.
 */
package com.siemens.lanbeto.concert.tsc.controldriver;

import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.spellcheck.SpellCheckerService;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRow;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLStaticText;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import java.text.Collator;
import java.util.Arrays;
import java.util.Comparator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Dictionary details.
 */
public class SpellCheckDictionaryDlg
    extends SpellCheckOp
{
    private static final Logger LOG = LoggerFactory
        .getLogger(SpellCheckDictionaryDlg.class.getName());

    // number of words to show per page
    private static final int WORDS_PER_PAGE = 1000;

    /**
     * Paging commands for onMove: BEGIN and END jump to the first and last page, while NEXT and
     * PREV step by one page within range.
     */
    public enum MoveType
    {
        BEGIN,
        NEXT,
        PREV,
        END
    }

    public SpellCheckDictionaryDlg(XMLRequest request, XMLResponse response, XMLTrafficSubControlDescription tscd)
    {
        super(request, response, tscd);
    }

    /**
     * Called on start.
     * 
     * @param filename The name of the dictionary to show.
     */
    public boolean onStart(String filename)
    {
        LOG.debug("onStart filename=" + filename);

        // load XML data from object repository
        XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
        dialogExchangeResponse.loadDialogData(tscd, "SpellCheckOp", "DictionarySeq");
        DictionarySeq dataAccess = new DictionarySeq(getFindResponse());

        // save filename is user1 in words table
        dataAccess.getWords().setUser1(filename);
        // A newly opened dictionary always starts on the first page.
        dataAccess.getCurrentPage().setValue(0);

        refresh();

        // hide buttons add and delete for read-only dictionaries
        if (SpellCheckerService.getAdmin().isReadOnly(filename, request.getLanguage(), request.getCountry()))
        {
            dataAccess.getAddButton().setInvisible(true);
            dataAccess.getDeleteButton().setInvisible(true);
        }

        dialogExchangeResponse.setOperationObjectName(filename);

        return true;
    }

    /**
     * Rebuilds the visible page from the response's dialog data. It relies on the filename and
     * current page already being there: onStart sets them, and the other handlers bring the dialog
     * data over before calling refresh.
     */
    private void refresh()
    {
        DictionarySeq dataAccess = new DictionarySeq(getFindResponse());
        String filename = dataAccess.getWords().getUser1();
        int currentPage = dataAccess.getCurrentPage().getValue();

        XMLTableInput table = dataAccess.getWords();

        // The full list is fetched and sorted on every refresh, even though only one page is
        // shown.
        String[] words = SpellCheckerService.getAdmin().getWords(filename, request.getLanguage(), request.getCountry());

        // sort words
        final Collator collator = StringUtil.getCollator();
        // The collator gives language-aware order rather than plain String.compareTo order, and
        // the page boundaries follow this order.
        Arrays.sort(words, new Comparator<String>()
        {
            @Override
            public int compare(String o1, String o2)
            {
                return collator.compare(o1, o2);
            }
        });

        // show nums words depending on current page
        int totalPages = (words.length + WORDS_PER_PAGE - 1) / WORDS_PER_PAGE;
        for (int i = 0; i < WORDS_PER_PAGE; i++)
        {
            int index = (currentPage * WORDS_PER_PAGE) + i;
            // Stops at the end of the list, so the last page can be short; for example, page index
            // 2 of 2500 words shows indices 2000 to 2499.
            if (index > words.length - 1)
            {
                break;
            }

            String word = words[index];
            XMLRow row = table.getFirstTableData(true).appendRow();
            row.setName(word);
            XMLStaticText xmlWord = row.appendStaticText();
            xmlWord.setName("Word");
            xmlWord.setValue(word);
        }

        // clear selection
        table.setSelectedNames("");
        // Both the name and the index selection are cleared, so no stale word stays selected after
        // paging or deleting.
        table.setSelectedIndices("-1");

        // set position text
        dataAccess.getTotalPages().setValue(totalPages);

        String[] params = new String[] { String.valueOf(currentPage + 1), String.valueOf(totalPages) };
        // Positions are one-based for display, so page index 0 of 3 shows "1" and "3". With no
        // pages, "0" and "0" are shown instead of "1" and "0".
        if (totalPages == 0)
        {
            params = new String[] { "0", "0" };
        }

        String position = TSCServer.getServer().getNlsText("TSCServer", request.getLanguage(),
            request.getCountry(), "tscserver.string.position", params);
        dataAccess.getPosition().setValue(position);
    }

    /**
     * Called when > or < or << or >> button is pressed.
     */
    public boolean onMove(MoveType moveType)
    {
        LOG.debug("onMove moveType=" + moveType);

        // Called first because the page fields below are read from the response.
        copyAndSetDialog();

        DictionarySeq dataAccess = new DictionarySeq(getFindResponse());
        int currentPage = dataAccess.getCurrentPage().getValue();
        int totalPages = dataAccess.getTotalPages().getValue();

        // NEXT on the last page and PREV on the first leave the page unchanged. The page count
        // used here comes from the last refresh.
        if ((moveType == MoveType.NEXT) && (currentPage < totalPages - 1))
        {
            currentPage += 1;
        }
        else if ((moveType == MoveType.PREV) && (currentPage > 0))
        {
            currentPage -= 1;
        }
        else if (moveType == MoveType.BEGIN)
        {
            currentPage = 0;
        }
        else if (moveType == MoveType.END)
        {
            // an empty dictionary has no pages, stay on the first one
            currentPage = Math.max(totalPages - 1, 0);
        }

        // The new page is written back before refresh, which reads it from the same field.
        dataAccess.getCurrentPage().setValue(currentPage);

        refresh();

        return true;
    }

    /**
     * Called on add.
     */
    public boolean onAdd()
    {
        LOG.debug("onAdd");

        XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
        // Loads the add-word sub-dialog; addDataToCookie stores this dialog's data, which onAddOk
        // later reads back with getDialogDataFromCookie.
        dialogExchangeResponse.loadDialogData(tscd, "SpellCheckOp", "DictionaryAddWordSeq");

        addDataToCookie("SpellCheckOp", "DictionaryAddWordSeq");

        return true;
    }

    /**
     * Called on ok.
     */
    public boolean onAddOk()
    {
        LOG.debug("onAddOk");

        // load data values in XML and user1 from cookie
        DictionaryAddWordSeq dataAccess = new DictionaryAddWordSeq(getFindRequest());
        // The new word is taken from the add-word dialog in the request.
        String word = dataAccess.getWord().getValue();

        // previous dialog data
        XMLDialogData dialogData = getDialogDataFromCookie("DictionaryAddWordSeq");

        // add word ==> close dialog add ==> update dialog parent (scope fwk)
        XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
        // The parent dictionary dialog's data is restored into the response before the filename is
        // read from it, so user1 is available to the lookup below.
        dialogExchangeResponse.getFirstDialogData(true).importXMLDialogData(dialogData, true);
        dialogExchangeResponse.getFirstDialogData(true).setDialogTypeSetParent();

        DictionarySeq dataAccessParent = new DictionarySeq(getFindResponse());
        String filename = dataAccessParent.getWords().getUser1();
        SpellCheckerService.getAdmin().addWord(filename, request.getLanguage(), request.getCountry(), word);

        // refresh list
        refresh();

        // The response is addressed to the parent's sequence, so the dictionary dialog is the one
        // updated.
        dialogExchangeResponse.setOperationId("SpellCheckOp");
        dialogExchangeResponse.setSequenceId("DictionarySeq");

        return true;
    }

    /**
     * Called on delete.
     */
    public boolean onDelete()
    {
        LOG.debug("onDelete");

        copyAndSetDialog();

        DictionarySeq dataAccess = new DictionarySeq(getFindResponse());
        String filename = dataAccess.getWords().getUser1();

        String word = dataAccess.getWords().getSelectedNames();
        // An empty or missing selection deletes nothing, but the page is still refreshed.
        if ((word != null) && (word.length() > 0))
        {
            SpellCheckerService.getAdmin().deleteWord(filename, request.getLanguage(), request.getCountry(), word);
        }

        // refresh list
        refresh();

        return true;
    }
}
