/*
 * Holds a logger's name and level for display; the name is never null, the level may be.
 */
package com.siemens.lanbeto.csc.gen.log4jhelper.rlog;

import java.io.Serializable;
import java.util.Comparator;

import org.apache.logging.log4j.Level;

/**
 * The name of a logger ("" for the root logger) and its own level (null: inherited from its parent), as a
 * log administration lists them.
 */
public class LoggerInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** orders by full logger name, so the root ("") comes first and each name before its descendants */
    public static final Comparator<LoggerInfo> COMP_FULLNAME = new Comparator<LoggerInfo>() {
        @Override
        public int compare(LoggerInfo a, LoggerInfo b) {
            // Plain String order, so a name sorts before any longer name it prefixes, e.g. "a.b"
            // before "a.b.c", and "" before all others.
            return a.getName().compareTo(b.getName());
        }
    };

    private final String name;
    private Level level;

    public LoggerInfo(String name, Level level) {
        // A null name is stored as "", so compare and toString never see null.
        this.name = name == null ? "" : name;
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    /** the last part of the name, "root" for the root logger */
    @Override
    public String toString() {
        // Example: "x.y.Pump" shows "Pump"; for a name without a dot, lastIndexOf gives -1 and the
        // whole name is shown.
        return name.length() == 0 ? "root" : name.substring(name.lastIndexOf('.') + 1);
    }
}
