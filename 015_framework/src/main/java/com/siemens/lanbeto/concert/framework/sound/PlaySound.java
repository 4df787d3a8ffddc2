/*
 * Plays a sound file to its end, blocking the caller until playback is over. The constructor opens
 * the file, converts it to signed PCM when it is in another encoding, and opens a Clip with this
 * object registered as its listener. play starts the clip and waits on this object's monitor. The
 * STOP event closes the streams and the clip, and the CLOSE event that follows calls notify, which
 * ends the wait.
 */
package com.siemens.lanbeto.concert.framework.sound;

import java.io.File;
import java.io.IOException;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.UnsupportedAudioFileException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlaySound implements LineListener {

    private static final Logger LOG = LoggerFactory.getLogger(PlaySound.class.getName());

    private Clip clip = null;

    private AudioInputStream stream = null;
    /**
     * Set only when a conversion stream wraps the file's own stream, so both can be closed; null
     * otherwise.
     */
    private AudioInputStream streamOriginal = null;

    public PlaySound(final File filename) {
        LOG.debug("PlaySound file=" + filename);
        try {
            streamOriginal = getAudioInputStream(filename);
            AudioFormat format = streamOriginal.getFormat();
            if (format.getEncoding() != AudioFormat.Encoding.PCM_SIGNED) {
                // Sample size and frame size are doubled at the same rates, so 8-bit mono data
                // with 1-byte frames becomes 16-bit data with 2-byte frames.
                format = new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, format.getSampleRate(), format.getSampleSizeInBits() * 2, format.getChannels(), format.getFrameSize() * 2, format.getFrameRate(), true); // big endian
                stream = AudioSystem.getAudioInputStream(format, streamOriginal);
            }
            else {
                stream = streamOriginal;
                // stream and streamOriginal would now be the same object; clearing streamOriginal
                // keeps update from closing it twice.
                streamOriginal = null;
            }

            LOG.debug("PlaySound FrameLength=" + stream.getFrameLength() + " format=" + stream.getFormat().getEncoding().toString());

            // If any step fails, the error is only logged and clip is left null, in which case
            // play() returns at once.
            clip = (Clip) AudioSystem.getLine(new Line.Info(Clip.class));
            LOG.debug("PlaySound clip=" + clip.getLineInfo().toString());
            // Registered before open so the later STOP and CLOSE events of this clip reach update.
            clip.addLineListener(this);

            clip.open(stream);
        }
        catch (Exception e) {
            LOG.error("PlaySound unknown exception", e);
            clip = null;
        }
    }

    public static AudioInputStream getAudioInputStream(final File filename) throws UnsupportedAudioFileException, IOException {
        AudioInputStream audioInputStream = AudioSystem.getAudioInputStream(filename.getAbsoluteFile());
        if (audioInputStream == null) {
            throw new UnsupportedAudioFileException("could not get audio input stream from input file");
        }
        return audioInputStream;
    }

    /**
     * Listens to the STOP and CLOSE events of the audio line.
     */
    @Override
    public void update(final LineEvent event) {
        LOG.debug("PlaySound update " + event);
        LineEvent.Type eventType = event.getType();
        if (eventType == LineEvent.Type.STOP) {
            try {
                if (streamOriginal != null) {
                    streamOriginal.close();
                }
                stream.close();
                // Closing the clip fires the CLOSE event handled below, and that event releases
                // play.
                clip.close();
            }
            catch (Exception e) {
                LOG.error("update exception", e);
            }
        }
        else if (eventType == LineEvent.Type.CLOSE) {
            synchronized (this) {
                // notify needs this object's monitor, which play gives up while it waits.
                notify();
            }
        }
    }

    /**
     * Plays audio.
     */
    public synchronized void play() {
        LOG.debug("PlaySound play");
        if (clip == null) {
            return;
        }
        clip.start();
        try {
            // Blocks until update calls notify; wait releases the monitor taken by this
            // synchronized method.
            wait();
        }
        catch (final InterruptedException e) {
            // On interrupt the method returns while the clip may still be playing; the interrupt
            // is only logged.
            LOG.debug("play", e);
        }
    }

    public static void play(final String filename) {
        LOG.debug("play filename=" + filename);
        File soundfile = new File(filename);
        if (!soundfile.exists()) {
            LOG.warn("play file does not exist, filename=" + filename);
            return;
        }
        // Blocks the calling thread until playback ends, or returns at once if setup failed.
        final PlaySound linePlayer = new PlaySound(soundfile);
        linePlayer.play();
    }

    public static void main(String[] args) {
        play("N:\\vtm\\cfg\\sounds\\ding.wav");
    }
}
