package com.siemens.lanbeto.concert.tsc.gui.helper;

import com.siemens.lanbeto.concert.framework.util.Base64;

import java.awt.Image;
import java.io.ByteArrayInputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class supports the decoding of animated GIFs.
 *
 * This class uses the class 'GifDecoder' to decode every image inside this GIF and
 * also stores all delay times of these images.
 *
 * In this class you can call the method "getNextImage" to switch from one image to another of the
 * animated GIF. For displaying one image you must call the method "getDelay" to extract the required
 * time delay.
 *
 */
public final class AnimatedImageIcon {
	
	/** Concert Logger */
	private static final Logger LOG = LoggerFactory.getLogger(AnimatedImageIcon.class.getName());
	
	/** The GifDecoder */
	private GifDecoder gif = null;
	
	/** The current index (of getNextImage) */
	private int curIndex = 0;
	
	/**
	 * Constructor
	 *
	 * This constructor can only be created with a 'GifDecoder'
	 *
	 * @param gif
	 * 		the decoded gif
	 *
	 */
	private AnimatedImageIcon(GifDecoder gif) {
		this.gif = gif;
	}
	
	/**
	 * Create a new instance of this class.
	 *
	 * This instance decoded a gif if it is a Animated Gif
	 *
	 * @param imageBase64encoded
	 * 		the gif in base64 encoding format
	 * @return
	 * 		the newly created instance of this class otherwise if it is an not animated gif return null
	 *
	 */
	public static AnimatedImageIcon createInstance(String imageBase64encoded) {
		//Decoded base64
		byte[] imageBytes = Base64.base64ToByteArray(imageBase64encoded);
		ByteArrayInputStream bais = new ByteArrayInputStream(imageBytes);
		
		//Create the extractor from class GifDecoder
		GifDecoder gif = new GifDecoder();
		// Only a read status of 0 with more than one frame counts as animated. A still GIF or a
		// failed read returns null, so callers must handle null.
		int	status = gif.read(bais);
		if (status == 0 && gif.getFrameCount() > 1) {
			return new AnimatedImageIcon(gif);
		} else {
			LOG.debug("createInstance not an animated Gif status=" + status);
			return null;
		}
	}
	
	/**
	 * Get the first image of a imagesequence that was extracted from a Gif.
	 *
	 * @return
	 * 		the first image
	 *
	 */
	public Image getFirstImage() {
		// Does not change curIndex, so it does not affect getNextImage or getDelay.
		return gif.getFrame(0);
	}
	
	/**
	 * Get the next image of a imagesequence that was extracted from a Gif.
	 *
	 * If the end is reached the next image is the first image of the image-sequence.
	 *
	 * @return
	 * 		the next image
	 *
	 */
	public Image getNextImage() {
		// The index advances before reading, so the first call returns frame 1, not frame 0. With
		// 3 frames the sequence is 1, 2, 0, 1 and so on.
		Image img;
		curIndex++;
		if (curIndex > gif.getFrameCount() - 1) {
			curIndex = 0;
		}
		img = gif.getFrame(curIndex);
		return img;
	}
	
	/**
	 * Get the delay time for one image inside an animated gif.
	 *
	 * @return
	 * 		the delay time.
	 *
	 */
	public int getDelay() {
		// Gives the delay of the frame last returned by getNextImage. Before any call it is the
		// delay of frame 0.
		return gif.getDelay(curIndex);
	}
	
}
