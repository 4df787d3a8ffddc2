/*
 * Walks the texts of a server spell-check result as a cursor over misspelled words and then
 * rebuilds plain texts from the edited words. The result is a list of texts, and each text's
 * content mixes Word and Filler entries. next() moves the (textIndex, wordIndex) cursor to the
 * next word that still needs attention. The getters and setWord all act on the word at that
 * cursor, so they need a prior next() that returned true. setWord edits the Word objects of the
 * input in place, and save() reads those edits to build a new SpellCheckInput with one
 * concatenated value and one result per text.
 */
package com.siemens.lanbeto.concert.tsc.gui.spellcheck;

import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Filler;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SpellCheckInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SpellCheckModeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SpellCheckResultEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SpellCheckText;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SpellCheckTextResultEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Suggestion;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Word;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.WordStatusEnum;

import java.util.HashSet;
import java.util.Set;

/**
 * The Class SpellCheckTask.
 */
class SpellCheckTask {
    
    /** The spell check result. */
    private SpellCheckInput spellCheckResult;
    
    /** The spell check output. */
    private SpellCheckInput spellCheckOutput;
    
    /** The current text index position. */
    private int textIndex = 0;
    
    /** The current word index position. */
    private int wordIndex = -1;
    
    /** The ignore list. */
    private Set<String> ignoreList = new HashSet<>();
    
    /** The add list. */
    private Set<String> addList = new HashSet<>();

    /**
     * Instantiates a new spell check task.
     *
     * @param spellCheckResult the spell check result
     */
    public SpellCheckTask(SpellCheckInput spellCheckResult) {
        this.spellCheckResult = spellCheckResult;
    }

    /**
     * Gets the spell check output.
     *
     * @return the spell check output
     */
    public SpellCheckInput getSpellCheckOutput() {
        return spellCheckOutput;
    }

    /**
     * Adds the ignore entry.
     *
     * @param word the word
     */
    public void addIgnore(String word) {
        ignoreList.add(word.toLowerCase());
    }

    /**
     * Adds the add list entry.
     *
     * @param word the word
     */
    public void addAdd(String word) {
        addList.add(word.toLowerCase());
    }

    /**
     * Moves to the next misspelled word that is neither added nor ignored.
     *
     * @return true, if such a word was found
     */
    public boolean next() {
        // An empty text list gives size - 1 = -1, so textIndex 0 already counts as past the end.
        // Once this returns false, textIndex equals the list size and the cursor-based getters
        // have no valid text.
        if (textIndex > spellCheckResult.getSpellCheckText().size() - 1) {
            return false;
        }

        SpellCheckText spellCheckText = spellCheckResult.getSpellCheckText().get(textIndex);
        // The pre-increment starts at index 0 when wordIndex is -1. After a hit, the next call
        // resumes just after the word it returned.
        while (++wordIndex < spellCheckText.getContent().size()) {
            if (spellCheckText.getContent().get(wordIndex) instanceof Word) {
                Word word = (Word) spellCheckText.getContent().get(wordIndex);
                WordStatusEnum status = word.getStatus();
                // A word on the add list is skipped in every mode. Both lists hold lowercased
                // values, so matching ignores case.
                if ((status == WordStatusEnum.MISSPELLED) && !addList.contains(word.getValue().toLowerCase())) {
                    SpellCheckModeEnum mode = spellCheckText.getMode();
                    // The ignore list is only honoured when the text's mode is not STRICT. In
                    // STRICT mode an ignored word is reported again.
                    boolean ignoreAllowed = (mode != SpellCheckModeEnum.STRICT);
                    if (!ignoreAllowed || !ignoreList.contains(word.getValue().toLowerCase())) {
                        return true;
                    }
                }
            }
        }

        // Nothing was found in this text, so the cursor moves to the start of the next text and
        // the search repeats there. Each text without a hit adds one level of recursion.
        textIndex++;
        wordIndex = -1;
        return next();
    }

    /**
     * Gets the label of the current text.
     *
     * @return the label
     */
    public String getLabel() {
        // Returns null before the first successful next(), while wordIndex is still -1, and after
        // the texts are exhausted.
        if (textIndex < 0 || wordIndex < 0 || textIndex > spellCheckResult.getSpellCheckText().size() - 1) {
            return null;
        } else {
            SpellCheckText spellCheckText = spellCheckResult.getSpellCheckText().get(textIndex);
            return spellCheckText.getLabel();
        }
    }

    /**
     * Gets the word.
     *
     * @return the word
     */
    public String getWord() {
        SpellCheckText spellCheckText = spellCheckResult.getSpellCheckText().get(textIndex);
        Word word = (Word) spellCheckText.getContent().get(wordIndex);
        // Word values are stored escaped and are unescaped for display. setWord escapes them again
        // on the way back.
        return StringUtil.unEscape(word.getValue());
    }

    /**
     * Gets the dictionary type.
     *
     * @return the dictionary type
     */
    public String getDictionaryType() {
        SpellCheckText spellCheckText = spellCheckResult.getSpellCheckText().get(textIndex);
        return spellCheckText.getDictionaryType();
    }

    /**
     * Checks if is ignore allowed.
     *
     * @return true, if is ignore allowed
     */
    public boolean isIgnoreAllowed() {
        SpellCheckText spellCheckText = spellCheckResult.getSpellCheckText().get(textIndex);
        SpellCheckModeEnum mode = spellCheckText.getMode();
        return (mode != SpellCheckModeEnum.STRICT);
    }
    
    /**
     * Sets the word.
     *
     * @param value the value
     * @param added the added
     */
    public void setWord(String value, boolean added) {
        SpellCheckText spellCheckText = spellCheckResult.getSpellCheckText().get(textIndex);
        Word word = (Word) spellCheckText.getContent().get(wordIndex);
        // Only the Word at the cursor changes. Filler entries and the other words keep their
        // values for save().
        word.setValue(StringUtil.escape(value));
        if (added) {
            // Once its status is ADDED or CORRECTED, the word is no longer MISSPELLED. next() then
            // passes over it, and save() counts it as changed.
            word.setStatus(WordStatusEnum.ADDED);
        } else {
            word.setStatus(WordStatusEnum.CORRECTED);
        }
    }

    /**
     * Gets the suggestions.
     *
     * @return the suggestions
     */
    public String[] getSuggestions() {
        SpellCheckText spellCheckText = spellCheckResult.getSpellCheckText().get(textIndex);
        Word word = (Word) spellCheckText.getContent().get(wordIndex);
        // The returned array keeps the server's suggestion order. It is empty when the word has no
        // suggestions.
        String[] suggestions = new String[word.getSuggestion().size()];
        for (int i = 0; i < word.getSuggestion().size(); i++) {
            Suggestion suggestion = word.getSuggestion().get(i);
            suggestions[i] = StringUtil.unEscape(suggestion.getValue());
        }
        return suggestions;
    }

    /**
     * Gets the text before word.
     *
     * @param minContextChars the min context chars
     * @return the text before
     */
    public String getTextBeforeWord(int minContextChars) {
        StringBuilder buffer = new StringBuilder();
        SpellCheckText spellCheckText = spellCheckResult.getSpellCheckText().get(textIndex);
        // Walks backwards from the entry before the current word, prepending whole entries until
        // the buffer holds at least minContextChars characters. The result can overshoot that
        // minimum. For example, with a minimum of 5 and preceding entries "hello" and " ", it
        // first inserts " " (length 1), then "hello" (length 6), and stops.
        for (int i = wordIndex - 1; (i >= 0) && (buffer.length() < minContextChars); i--) {
            if (spellCheckText.getContent().get(i) instanceof Word) {
                Word word = (Word) spellCheckText.getContent().get(i);
                String value = StringUtil.unEscape(word.getValue());
                buffer.insert(0, value);
            } else if (spellCheckText.getContent().get(i) instanceof Filler) {
                Filler filler = (Filler) spellCheckText.getContent().get(i);
                String value = StringUtil.unEscape(filler.getValue());
                buffer.insert(0, value);
            }
        }
        return buffer.toString();
    }
    
    /**
     * Gets the text after word.
     *
     * @param minContextChars the min context chars
     * @return the text after
     */
    public String getTextAfterWord(int minContextChars) {
        StringBuilder buffer = new StringBuilder();
        SpellCheckText spellCheckText = spellCheckResult.getSpellCheckText().get(textIndex);
        // Mirrors getTextBeforeWord, but appends entries after the current word until
        // minContextChars is reached or the content ends.
        for (int i = wordIndex + 1; (i < spellCheckText.getContent().size()) && (buffer.length() < minContextChars); i++) {
            if (spellCheckText.getContent().get(i) instanceof Word) {
                Word word = (Word) spellCheckText.getContent().get(i);
                String value = StringUtil.unEscape(word.getValue());
                buffer.append(value);
            } else if (spellCheckText.getContent().get(i) instanceof Filler) {
                Filler filler = (Filler) spellCheckText.getContent().get(i);
                String value = StringUtil.unEscape(filler.getValue());
                buffer.append(value);
            }
        }
        return buffer.toString();
    }

    /**
     * Save the result.
     */
    public void save() {
        // Each call replaces the previous output, so the output reflects the word edits made up to
        // this call.
        spellCheckOutput = new SpellCheckInput();

        int summaryChangedCount = 0;
        int summaryMisspelledCount = 0;
        
        // concatenate all parts of the result
        for (int i = 0; i < spellCheckResult.getSpellCheckText().size(); i++) {
            StringBuilder buffer = new StringBuilder();
            SpellCheckText spellCheckTextResult = spellCheckResult.getSpellCheckText().get(i);
            SpellCheckText spellCheckTextOutput = new SpellCheckText();
            // The output text is added to the list before it is filled, so it is the same object
            // that receives the later setters.
            spellCheckOutput.getSpellCheckText().add(spellCheckTextOutput);
            spellCheckTextOutput.setDictionaryType(spellCheckTextResult.getDictionaryType());
            spellCheckTextOutput.setMode(spellCheckTextResult.getMode());
            // Label and name are copied only when present, so absent values stay unset rather than
            // being set explicitly.
            if (spellCheckTextResult.getLabel() != null) {
                spellCheckTextOutput.setLabel(spellCheckTextResult.getLabel());
            }
            if (spellCheckTextResult.getName()  != null) {
                spellCheckTextOutput.setName(spellCheckTextResult.getName());
            }
            
            // analyze all words in the part
            int changedCount = 0;
            int misspelledCount = 0;
            for (int j = 0; j < spellCheckTextResult.getContent().size(); j++) {
                if (spellCheckTextResult.getContent().get(j) instanceof Word) {
                    Word word = (Word) spellCheckTextResult.getContent().get(j);
                    WordStatusEnum status = word.getStatus();
                    if ((status == WordStatusEnum.ADDED) || (status == WordStatusEnum.CORRECTED)) {
                        changedCount++;
                        summaryChangedCount++;
                    } else if (status == WordStatusEnum.MISSPELLED) {
                        misspelledCount++;
                        summaryMisspelledCount++;
                    }
                    // Every word is appended whatever its status. A word left MISSPELLED
                    // contributes its original spelling to the rebuilt text.
                    String value = StringUtil.unEscape(word.getValue());
                    buffer.append(value);
                } else if (spellCheckTextResult.getContent().get(j) instanceof Filler) {
                    Filler filler = (Filler) spellCheckTextResult.getContent().get(j);
                    String value = StringUtil.unEscape(filler.getValue());
                    buffer.append(value);
                }
            }
            
            // Precedence is MISSPELLED, then CORRECTED, then CHECKED. For example, a text with one
            // corrected word and one still-misspelled word yields MISSPELLED, and a text whose
            // words are all unchanged yields CHECKED.
            if (misspelledCount > 0) {
                spellCheckTextOutput.setResult(SpellCheckTextResultEnum.MISSPELLED);
            } else if (changedCount > 0) {
                spellCheckTextOutput.setResult(SpellCheckTextResultEnum.CORRECTED);
            } else {
                spellCheckTextOutput.setResult(SpellCheckTextResultEnum.CHECKED);
            }
            // The concatenated text is escaped again, matching how values are stored in the bound
            // objects.
            String value = StringUtil.escape(buffer.toString());
            spellCheckTextOutput.setValue(value);
        }
        
        // The overall result applies the same precedence across all texts at once. A single
        // remaining misspelled word in any text makes the overall result MISSPELLED.
        if (summaryMisspelledCount > 0) {
            spellCheckOutput.setResult(SpellCheckResultEnum.MISSPELLED);
        } else if (summaryChangedCount > 0) {
            spellCheckOutput.setResult(SpellCheckResultEnum.CORRECTED);
        } else {
            spellCheckOutput.setResult(SpellCheckResultEnum.CHECKED);
        }
    }
}
