/*
 * Splits text into alternating runs of separator and non-separator characters. Each run becomes a
 * Word flagged true when it is not made of separators. Concatenating the run texts in order gives
 * back the input.
 */
package com.siemens.lanbeto.concert.spellcheck;

import com.siemens.lanbeto.concert.spellcheck.api.Word;

import java.util.ArrayList;

class WordSeparator {

	private char[] separators = null;

	WordSeparator(final String wordSeparators) {
		separators = wordSeparators.toCharArray();
	}

	public boolean isSeparator(char c) {
		for (int i = 0; i < separators.length; i++) {
			if (c == separators[i]) {
				return true;
			}
		}
		return false;
	}

	/**
	 * With separators " ," the text "Hi, you" gives "Hi" (word), ", " (separator) and "you"
	 * (word). Null or empty text gives an empty array.
	 */
	public Word[] getWords(final String text) {
		ArrayList<Word> words = new ArrayList<Word>();
		if ((text == null) || (text.length() == 0)) {
			return new Word[0];
		}
		int start = 0;

		boolean word = false;
		for (int i = 0; i < text.length(); i++) {
			boolean newWord = !isSeparator(text.charAt(i));
			if (newWord != word) {
				// The state starts as "separator", so a non-separator at index 0 would otherwise
				// close an empty run. Skipping index 0 prevents that.
				if (i > 0) {
					// finished
					words.add(new Word(word, text.substring(start, i)));
					start = i;
				}
			}
			word = newWord;
		}
		// add last word up to end
		if (start < text.length()) {
			words.add(new Word(word, text.substring(start, text.length())));
		}

		return words.toArray(new Word[words.size()]);
	}

}
