package com.siemens.lanbeto.concert.tsc.gui.helper;

/**
 * Decodes the frames of a GIF (read, getFrameCount, getFrame, getDelay); the decoding is that of
 * com.madgag:animated-gif-lib.
 */
public class GifDecoder extends com.madgag.gif.fmsware.GifDecoder {
}
