package com.lanbeto.archive.databundle;

/**
 * Status of an archived value.
 */
public enum ElementStatusEnum {
    /** the value is valid */
    OK,
    /** the archive holds no valid value for this time */
    INVALID
}
