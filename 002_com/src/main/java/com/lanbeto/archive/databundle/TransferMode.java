/*
 * Single transfer mode: callers read data the provider already fetched.
 */
package com.lanbeto.archive.databundle;

/**
 * How archived data reach the caller: online, from the data the provider has fetched.
 */
public enum TransferMode {
    online
}
