package com.siemens.lanbeto.concert.spellcheck;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SpellDictionaryFileTest {

    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    /** A delete while the file cannot be read (getWords then answers no words) leaves the stored words on disk. */
    @Test
    public void deleteWordKeepsTheFileWhenItCannotBeRead() throws Exception {
        File file = tmp.newFile("user.dic");
        Files.write(file.toPath(), Arrays.asList("Ampel", "Detektor"), StandardCharsets.UTF_8);
        SpellDictionaryFile dictionary = new SpellDictionaryFile() {
            @Override
            public String[] getWords() {
                // what getWords answers when reading the file fails
                return new String[0];
            }
        };
        dictionary.load(file);
        dictionary.deleteWord("Ampel");
        assertEquals(Arrays.asList("Ampel", "Detektor"), Files.readAllLines(file.toPath(), StandardCharsets.UTF_8));
    }
}
