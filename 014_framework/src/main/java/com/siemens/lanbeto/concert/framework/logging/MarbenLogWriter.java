/*
 * Splits written characters into lines at each CR or LF and sends each non-empty line as one debug
 * message. A CRLF pair therefore yields one message, not a second empty one.
 */
package com.siemens.lanbeto.concert.framework.logging;

import java.io.IOException;
import java.io.Writer;

import org.slf4j.Logger;

/**
 * Writer that forwards each written line to a logger at debug level.
 */
public class MarbenLogWriter extends Writer {

  private Logger log;
  private StringBuilder out;
  private String fqcn;

  public MarbenLogWriter(Logger log) {
    if (log==null) {
      throw new NullPointerException("Log can't be null");
    }
    this.log=log;
    out=new StringBuilder();
    fqcn=Writer.class.getName();
  }

  @Override
  public void write(char[] cbuf, int off, int len) throws IOException {
    // When debug is off, the characters are discarded, not buffered.
    if(!log.isDebugEnabled()){
      return;
    }
    char c;
    for (int i = off; i < off + len; i++) {
      c = cbuf[i];
      if (c == '\n' || c == '\r') {
        flush();
      } else {
        out.append(c);
      }
    }
  }

  @Override
  public void flush() throws IOException {
    if (out.length() == 0) {
      return;
    }
    StringBuilder oldOut = out;
    out = new StringBuilder();

    String toLog=oldOut.toString();
    log.debug(toLog);
  }

  @Override
  public void close() throws IOException {
    // Closing emits any trailing text that had no line end.
    flush();
  }
}
