package com.siemens.lanbeto.concert.archive.server;

import com.siemens.lanbeto.archive.contract.application.ArchiveIdIF;

import java.util.regex.Pattern;

import javax.annotation.concurrent.Immutable;

/**
 * Implementation of archive identifier.
 */
@Immutable
public final class ArchiveIdImpl implements ArchiveIdIF {

    private static final long serialVersionUID = 1L;

    private final String archiveName;

    /**
     * Puts a backslash before every character so that each one is literal inside the character
     * class. For example, "*:" becomes "\*\:". It is only given punctuation here, because a
     * backslash before a letter has its own meaning in a regex.
     */
    private static String quoted(final String characters) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < characters.length(); i++) {
            result.append('\\').append(characters.charAt(i));
        }
        return result.toString();
    }
    private static final String LINE_START = "^";
    private static final String LINE_END = "$";
    private static final String CONTROL_CHARACTERS = "\\x00-\\x1f\\x7f";
    /**
     * The first character may be anything except control characters and the listed ones. Since '.'
     * is listed, a name cannot start with a dot.
     */
    private static final String FIRST_CHAR_SET = "[^" + CONTROL_CHARACTERS + quoted("\"*:<>?/|$\\(){}&;%.") + "]";
    /**
     * After the first character, a dot is allowed again, with up to 63 more characters, so names
     * are 1 to 64 characters long. The possessive quantifier never backtracks.
     */
    private static final String FOLLOW_CHARACTERS = "(?:\\.|" + FIRST_CHAR_SET + "){0,63}+";
    private static final Pattern ARCHIV_NAME_PATTERN = Pattern.compile(LINE_START + FIRST_CHAR_SET + FOLLOW_CHARACTERS
            + LINE_END);

    /** Default identifier. */
    private static final ArchiveIdIF DEFAULT;

    static {
        // Built directly without validation; "default" matches the name pattern anyway.
        DEFAULT = new ArchiveIdImpl("default");
    }

    /**
     * @param archiveName
     *            Identifier to use.
     */
    private ArchiveIdImpl(final String archiveName) {
        this.archiveName = archiveName;
    }

    /**
     * Factory method.
     * 
     * @param archiveName
     *            Name of archive.
     * @return Id object.
     * @throws IllegalArgumentException
     *             if the name is illegal
     */
    public static ArchiveIdIF create(final String archiveName) throws IllegalArgumentException {
        if (!isValidArchiveName(archiveName)) {
            throw new IllegalArgumentException("invalid archive name " + archiveName);
        }
        return new ArchiveIdImpl(archiveName);
    }

    /**
     * Get default instance.
     * The default id has the string representation (archiveName) "default".
     * 
     * @return id.
     */
    public static ArchiveIdIF getDefault() {
        return DEFAULT;
    }

    /**
     * Return true if the given name is a valid archive name.
     * 
     * @param archiveName
     *            name to test
     * @return true if conforms to rules.
     */
    public static boolean isValidArchiveName(final String archiveName) {
        // Null is never a valid name.
        if (archiveName != null) {
            return ARCHIV_NAME_PATTERN.matcher(archiveName).matches();
        }
        return false;
    }

    @Override
    public String getArchiveName() {
        return this.archiveName;
    }

    @Override
    public int compareTo(final ArchiveIdIF other) {
        if (other == this) {
            return 0;
        }
        // Ordering and equality ignore case, so "Default" and "default" are the same archive.
        return this.archiveName.compareToIgnoreCase(other.getArchiveName());
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof ArchiveIdIF) {
            return compareTo((ArchiveIdIF) other) == 0;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Lower-cases the name so that names that are equal ignoring case also get equal hash
        // codes.
        return this.archiveName.toLowerCase().hashCode();
    }

    @Override
    public String toString() {
        return this.archiveName;
    }
}
