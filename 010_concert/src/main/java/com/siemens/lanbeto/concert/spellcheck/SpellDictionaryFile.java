/*
 * Keeps one word-list file and the spell engine's in-memory hash dictionary in step. load() binds
 * the file and fills memory from it. addWord() updates memory and appends to the file.
 * deleteWord() rewrites the file without the word and then reloads, and getWords() reads the file
 * as it currently stands.
 */
package com.siemens.lanbeto.concert.spellcheck;

import com.swabunga.spell.engine.SpellDictionaryHashMap;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("restriction")
class SpellDictionaryFile extends SpellDictionaryHashMap {

	private static final Logger LOG = LoggerFactory.getLogger(SpellDictionaryFile.class.getName());

	/**
	 * Set by load(). Every other method reads or writes this file, so load() must come first.
	 */
	private File file = null;

	SpellDictionaryFile() throws IOException {

	}

	public boolean load(File file) {
		LOG.debug("load " + file);
		this.file = file;
		return reload();
	}

	public File getFile() {
		return file;
	}

	public boolean reload() {
		LOG.debug("reload");
		// Memory is cleared only after the file is open, so if the file cannot be opened, the
		// previously loaded words remain and false is returned.
		try (InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), "UTF8")) {
			mainDictionary.clear();
			BufferedReader reader = new BufferedReader(inputStreamReader);
			addDictionary(reader);
			return true;
		}
		catch (Exception ex) {
			LOG.error("reload excpetion", ex);
			return false;
		}
	}

	public void addWord(String word) {
		LOG.debug("addWord word=" + word);
		// Memory is updated before the file. If the append fails, the word is known only until the
		// next reload.
		putWord(word);
		// Opens in append mode, so existing lines are kept and the word is added as a new line.
		try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), "UTF8"))) {
			writer.write(word);
			writer.newLine();
		}
		catch (Exception ex) {
			LOG.error("addWord exception", ex);
		}
	}

	public String[] getWords() {
		// Returns the raw lines of the file, including blank or duplicated ones, in file order.
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF8"))) {
			ArrayList<String> words = new ArrayList<String>();
			String word = reader.readLine();
			while (word != null) {
				words.add(word);
				word = reader.readLine();
			}
			return words.toArray(new String[words.size()]);
		}
		catch (Exception ex) {
			LOG.error("getWords exception", ex);
		}
		return new String[0];
	}

	public void deleteWord(String word) {
		// read the words before the file is truncated for rewriting
		String[] words = getWords();
		// No words means an empty file or a failed read: nothing to delete, and the file is not
		// truncated.
		if (words.length == 0) {
			return;
		}
		try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF8"))) {
			for (int i = 0; i < words.length; i++) {
				// Only exact, case-sensitive matches are dropped, and every line equal to the word
				// is removed.
				if (!words[i].equals(word)) {
					writer.write(words[i]);
					writer.append('\r');
					writer.append('\n');
				}
			}
			writer.flush();
			// Reloading rebuilds memory from the rewritten file, so the deleted word stops
			// counting as correct.
			reload();
		}
		catch (Exception ex) {
			LOG.error("addWord exception", ex);
		}
	}

	public boolean isReadOnly() {
		return false;
	}

	@Override
	public String toString() {
		return String.valueOf(file);
	}

}
