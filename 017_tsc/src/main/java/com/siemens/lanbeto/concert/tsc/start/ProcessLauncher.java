/*
 * Starts an external executable as a child process and follows it until it reports a result, fails
 * or times out. start() picks the executable from a directory found through the class path, passes
 * a job id and the caller's arguments, then arms a one-shot 100 ms Swing timer. Each onTimer tick
 * drains whatever stdout and stderr have available and builds lines through print and println. The
 * outcome goes to the ProcessProgressIF as onSuccess or onError, on the Swing event thread.
 */
package com.siemens.lanbeto.concert.tsc.start;

import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.control.CommunicationException;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ResponseResultEnum;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.Timer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProcessLauncher {

    private static final Logger LOG = LoggerFactory.getLogger(ProcessLauncher.class.getName());

    private final Params params;
    /**
     * host:port from the params, used only as the address placed in each CommunicationException
     * passed to onError.
     */
    private final String address;
    private ProcessProgressIF progress;
    /**
     * Timestamp with second resolution, so two launchers constructed in the same second get the
     * same id.
     */
    private final String jobId;

    private Process process = null;
    private InputStream outStream = null;
    /**
     * Partial line collected from stdout; it is cleared after each complete line that is not a
     * result line.
     */
    private final StringBuffer outBuffer = new StringBuffer();
    private InputStream errStream = null;
    private StringBuffer errBuffer = new StringBuffer();
    private final long start;
    private final Timer timer;

    public ProcessLauncher(Params params, ProcessProgressIF progress) {
        this.params = params;
        this.address = params.getHost() + ":" + params.getPort();
        this.progress = progress;

        start = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyMMdd-HHmmss");
        jobId = format.format(new Date());
        // The timer fires on the Swing event thread, so pipe reads and progress callbacks run
        // there; setRepeats(false) makes each tick run once until onTimer starts it again.
        timer = new Timer(100, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                onTimer();
            }
        });
        timer.setRepeats(false);
    }

    private File getExecutableDir() {
        // Returns the parent of the first class path entry that exists and is named
        // frameworkUtil.jar; with none, falls back to internal_releases/concert under the
        // application root.
        String[] paths = System.getProperty("java.class.path").split(File.pathSeparator);
        for (int i = 0; i < paths.length; i++) {
            String path = paths[i];
            File file = new File(path);
            if (file.exists() && file.getName().equals("frameworkUtil.jar")) {
                return file.getParentFile(); // e.g. n:\vtm\internal_releases\concert
            }
        }

        // get it from rootdir
        File root = Application.getRootDir(Application.Root.APP);
        File internal = new File(root, "internal_releases");
        return new File(internal, "concert");
    }

    public void start() {
        List<String> args = new ArrayList<String>();

        // 1. use executable
        File dir = getExecutableDir();

        // Only Windows is accepted: an os.name such as 'Linux' reports an internal error and
        // returns before a process is started, so isRunning stays false.
        String osname = System.getProperty("os.name");
        if (!osname.toLowerCase().contains("windows")) {
            String details = "launch not supported operating system " + System.getProperty("os.name");
            CommunicationException ce = new CommunicationException(CommunicationException.Type.INTERNAL_ERROR, ResponseResultEnum.FAILURE, address,
                    Util.getNlsText("tscclient.msg.internalError"), details);
            progress.onError(ce);
            return;
        }

        File exe = new File(dir, "ConcertExt32.exe");
        // An os.arch containing '64', such as 'amd64', selects the 64-bit executable; 'x86' keeps
        // the 32-bit one.
        if (System.getProperty("os.arch").contains("64")) {
            exe = new File(dir, "ConcertExt64.exe");
        }

        if (!exe.exists()) {
            String details = "launch exe does not exist " + exe;
            CommunicationException ce = new CommunicationException(CommunicationException.Type.INTERNAL_ERROR, ResponseResultEnum.FAILURE, address,
                    Util.getNlsText("tscclient.msg.internalError"), details);
            progress.onError(ce);
            return;
        }

        // The command goes to exec as an array, so no shell splits it; the order is exe path,
        // -J-Dlog.jobid=<jobId>, then params.getArgs().
        args.add(exe.getPath());

        // 2. use job id to make file/folder names unique
        args.add("-J-Dlog.jobid=" + jobId);

        // 3. add other parameters
        args.addAll(Arrays.asList(params.getArgs()));

        // start process
        try {
            // Both pipes are kept for onTimer to poll; if exec throws, process is reset to null
            // and the error is reported without starting the timer.
            process = Runtime.getRuntime().exec(args.toArray(new String[args.size()]));
            outStream = process.getInputStream();
            errStream = process.getErrorStream();
            timer.start();
        } catch (Exception ex) {
            process = null;
            LOG.error("start exception", ex);
            String details = "launch failed ex=" + ex.getMessage() + " jobId=" + jobId;
            CommunicationException ce = new CommunicationException(CommunicationException.Type.INTERNAL_ERROR, ResponseResultEnum.FAILURE, address,
                    Util.getNlsText("tscclient.msg.internalError"), details);
            progress.onError(ce);
            return;
        }
    }

    /**
     * A result line, a read failure or the timeout each set stop, which leaves the timer stopped
     * and ends the run.
     */
    private void onTimer() {
        // Once the process has exited, the output left in the pipes is still read on this tick, but
        // the timer is not restarted, so no further callback comes after it.
        boolean terminated = !isRunning();

        // read available content
        boolean stop = false;
        try {
            boolean read = true;
            // Bytes are read one at a time, with stdout preferred, and each byte becomes one char.
            // The loop ends when neither stream reports available bytes, so read() never blocks
            // the event thread, or once a result line has been read.
            while (read && !stop) {
                int c;
                read = false;
                // Stdout is checked first on each pass, so stderr is read only while stdout has
                // nothing available.
                if (outStream.available() > 0) {
                    c = outStream.read();
                    stop = print((char) c, outBuffer);
                    read = true;
                } else if (errStream.available() > 0) {
                    c = errStream.read();
                    stop = print((char) c, errBuffer);
                    read = true;
                }
            }
        } catch (Exception ex) {
            String details = "launch failed ex=" + ex.getMessage() + " jobId=" + jobId;
            CommunicationException ce = new CommunicationException(CommunicationException.Type.INTERNAL_ERROR, ResponseResultEnum.FAILURE, address,
                    Util.getNlsText("tscclient.msg.internalError"), details);
            progress.onError(ce);
            stop = true;
        }

        if (terminated) {
            // terminated already
            return;
        }

        // check timeout
        long duration = System.currentTimeMillis() - start;
        // The 60 s limit is counted from construction, not from start(), and is checked on every
        // tick that brought no result.
        if (!stop && duration > 60000) {
            // With start() called 5 s after construction, this fires about 55 s after the process
            // was launched.
            LOG.error("start timeout");
            String details = "timeout jobId=" + jobId;
            CommunicationException ce = new CommunicationException(CommunicationException.Type.INTERNAL_ERROR, ResponseResultEnum.FAILURE, address,
                    Util.getNlsText("tscclient.msg.internalError"), details);
            progress.onError(ce);
            stop = true;
        }

        if (!stop) {
            // run timer again
            timer.start();
        }
    }

    /**
     * exitValue() throws IllegalThreadStateException while the child is alive, so that exception
     * means still running; a process never started or failed to start counts as not running.
     */
    public boolean isRunning() {
        if (process == null) {
            return false;
        }

        try {
            // check if the process has terminated
            process.exitValue();
            // we come here if the process has terminated
            return false;
        } catch (IllegalThreadStateException e) {
            // otherwise, the process is still running
            return true;
        }
    }

    /**
     * Returns true only when a completed line was a result line; '\r' is dropped so CRLF output
     * splits the same as LF.
     */
    private boolean print(char c, StringBuffer buffer) {
        if (c == '\r') {
            // ignore
            return false;
        } else if (c == '\n') { // line break
            if (println(buffer)) {
                return true;
            } else {
                buffer.setLength(0);
            }
        } else {
            buffer.append(c);
        }
        return false;
    }

    /**
     * Empty lines are skipped; stderr lines are logged as errors, stdout lines at debug.
     * 'Success;' calls onSuccess; 'Error;' passes the text after the first ';' as details, e.g.
     * 'Error;file locked' gives 'file locked'. Other lines are discarded.
     */
    private boolean println(StringBuffer buffer) {
        String line = buffer.toString();
        if (line.length() == 0) {
            return false;
        }
        if (buffer == errBuffer) {
            LOG.error(line);
        } else {
            LOG.debug(line);
        }
        if (line.startsWith("Success;")) {
            progress.onSuccess();
            return true;
        } else if (line.startsWith("Error;")) {
            int pos = line.indexOf(';');
            if (pos != -1) {
                String details = line.substring(pos + 1);
                CommunicationException ce = new CommunicationException(CommunicationException.Type.INTERNAL_ERROR, ResponseResultEnum.FAILURE, address,
                        Util.getNlsText("tscclient.msg.internalError"), details);
                progress.onError(ce);
                return true;
            }
        }
        buffer.setLength(0);
        return false;
    }

}
