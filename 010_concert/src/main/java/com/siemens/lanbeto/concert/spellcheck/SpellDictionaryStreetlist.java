/*
 * Treats a street list as a read-only dictionary. The words are the letter-bearing,
 * space-separated parts of the text before the first ';' on each line. Reloading fills memory from
 * getWords() rather than parsing the file directly. Edits are refused with only a log entry.
 */
package com.siemens.lanbeto.concert.spellcheck;

import com.siemens.lanbeto.concert.spellcheck.api.Word;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Set;
import java.util.TreeSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("restriction")
public class SpellDictionaryStreetlist extends SpellDictionaryFile {

	private static final Logger LOG = LoggerFactory.getLogger(SpellDictionaryStreetlist.class.getName());

	public SpellDictionaryStreetlist() throws IOException {

	}

	@Override
	public void addWord(String word) {
		LOG.error("addWord not supported " + toString());
	}

	@Override
	public void deleteWord(String word) {
		LOG.error("deleteWord not supported " + toString());
	}

	@Override
	public boolean reload() {
		// Always returns true. If reading fails, getWords() gives an empty array and the
		// dictionary ends up empty.
		mainDictionary.clear();
		String[] words = getWords();
		for (String word : words) {
			putWord(word);
		}
		return true;
	}

	/**
	 * True when no character is a letter, so pure house numbers such as "12" are left out.
	 */
	private boolean isSymbolic(String word) {
		for (int i = 0; i < word.length(); i++) {
			if (Character.isLetter(word.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	@Override
	public String[] getWords() {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(getFile())))) {
			// The TreeSet removes duplicates and returns words sorted.
			Set<String> words = new TreeSet<String>();
			WordSeparator wordSeparator = new WordSeparator(" ");
			String line = reader.readLine();
			while (line != null) {
				// Lines without ';' are skipped. For "Main Street 12;..." only "Main Street 12" is
				// split, giving "Main" and "Street".
				int pos = line.indexOf(';');
				if (pos != -1) {
					Word[] parts = wordSeparator.getWords(line.substring(0, pos));
					for (Word part : parts) {
						String word = part.getText();
						if (part.isWord() && !isSymbolic(word)) {
							words.add(word);
						}
					}
				}
				line = reader.readLine();
			}
			return words.toArray(new String[words.size()]);
		}
		catch (Exception ex) {
			LOG.error("getWords exception", ex);
		}
		return new String[0];
	}

	@Override
	public boolean isReadOnly() {
		return true;
	}

}
