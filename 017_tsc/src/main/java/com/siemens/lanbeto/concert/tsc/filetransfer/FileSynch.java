/*
 * Compares named files and directory trees of this machine with the server and queues the needed
 * work on one FileTransferClient. Pairs are registered with addDir and addFile. upload or download
 * then lists the server once through listRemote, walks every pair, decides per file with mustSend,
 * queues puts, gets, directory creations and deletions, and ends with one putFiles or getFiles
 * call. The listing is a map from normalized full remote name to entry, and all helpers share it
 * during a run. checkedFileCount and summary are per-run state, and cancel may be set from another
 * thread.
 */
package com.siemens.lanbeto.concert.tsc.filetransfer;

import com.siemens.lanbeto.concert.framework.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Brings files and directory trees of this machine and of the server in line through a file transfer client. A file
 * is sent when the other side lacks it or has another size or an older time; with overwriteNewer also when the other
 * side's copy is newer. With delete, files of a synchronized directory that the sending side lacks are deleted on
 * the receiving side.
 */
public class FileSynch
{
    private final static Logger LOG = LoggerFactory.getLogger(FileSynch.class.getName());

    private final FileTransferClient fileTransfer;
    private final boolean delete;
    private final boolean overwriteNewer;
    /** Pairs of local and remote name; a directory pair has isDir set. */
    private final ArrayList<FileEntry> entries = new ArrayList<FileEntry>();

    /**
     * volatile, so a cancel set from another thread is seen by the running upload or download,
     * which checks it after the listing and at its end.
     */
    private volatile boolean cancel = false;
    /**
     * Counts the files compared in the current run. It is reset at the start of upload and
     * download and read by finish.
     */
    private int checkedFileCount = 0;
    /**
     * All zeros until a run reaches finish; a run that fails at the listing keeps the previous
     * summary.
     */
    private FileSynchSummary summary = new FileSynchSummary(0, 0, 0, 0, 0);

    public FileSynch(FileTransferClient fileTransfer, boolean delete, boolean overwriteNewer)
    {
        this.fileTransfer = fileTransfer;
        this.delete = delete;
        this.overwriteNewer = overwriteNewer;
    }

    public void addDir(String localName, String remoteName)
    {
        // Only the local name passes through StringUtil.replacePercentVariables; the remote name
        // is kept as given.
        entries.add(new FileEntry(FileEntry.Type.DIR, StringUtil.replacePercentVariables(localName), remoteName, -1, -1, null));
    }

    public void addFile(String localName, String remoteName)
    {
        entries.add(new FileEntry(FileEntry.Type.FILE, StringUtil.replacePercentVariables(localName), remoteName, -1, -1, null));
    }

    public FileSynchSummary getSummary()
    {
        return summary;
    }

    public void cancel()
    {
        cancel = true;
        fileTransfer.cancel();
    }

    /** Whether the copy with the target's size and time must be replaced by the source's. */
    boolean mustSend(long sourceSize, long sourceTime, long targetSize, long targetTime)
    {
        // A target size below 0 means the other side has no such file, so it is always sent.
        if (targetSize < 0)
        {
            return true;
        }
        // The protocol carries times in seconds: differences below one second count as equal.
        long diff = (sourceTime / 1000) - (targetTime / 1000);
        // Example: source 12000 ms and target 10500 ms give 12 - 10 = 2, so the file is sent.
        // 10999 and 10000 give 0, and then only a size difference sends it. A negative diff means
        // the target is newer, and it is replaced only with overwriteNewer.
        if (diff < 0)
        {
            return overwriteNewer;
        }
        return diff > 0 || sourceSize != targetSize;
    }

    /** The server's listing by full remote name (files and directories), null on failure. */
    private Map<String, FileEntry> listRemote()
    {
        boolean any = false;
        for (FileEntry entry : entries)
        {
            // A directory pair lists its remote directory with subdirectories (isDir is the
            // recursive flag). A file pair lists only its parent directory. The null extension
            // means all files.
            String remote = entry.isDir() ? entry.getRemoteName() : parentOf(entry.getRemoteName());
            fileTransfer.addListDir(remote, entry.isDir(), null);
            any = true;
        }
        Map<String, FileEntry> remote = new HashMap<String, FileEntry>();
        if (!any)
        {
            // With no pairs no listing is requested, and the empty map is returned.
            return remote;
        }
        ArrayList<FileList> lists = fileTransfer.listFiles();
        if (lists == null)
        {
            // A null from listFiles counts as a failed listing, and callers then stop without
            // queuing anything.
            return null;
        }
        // The server names listed entries relative to the listed directory.
        for (FileList list : lists)
        {
            for (FileEntry entry : list.getEntries().values())
            {
                // Example: listed path C:\data\ and entry sub\a.txt give the key
                // C:/data/sub/a.txt. When two listings yield the same key, the later entry wins.
                remote.put(normalize(list.getPath()) + "/" + normalize(entry.getRemoteName()), entry);
            }
        }
        return remote;
    }

    private static String parentOf(String name)
    {
        String n = normalize(name);
        int i = n.lastIndexOf('/');
        // Example: a/b/c.txt gives a/b. A name with no slash, or whose only slash is at position
        // 0, is returned whole.
        return i > 0 ? n.substring(0, i) : n;
    }

    private static String normalize(String name)
    {
        String n = name.replace('\\', '/');
        // Backslashes become slashes and trailing slashes are cut, but a lone / is kept; dir\sub\
        // becomes dir/sub.
        while (n.endsWith("/") && n.length() > 1)
        {
            n = n.substring(0, n.length() - 1);
        }
        return n;
    }

    /** Sends local files that the server lacks or has older; with delete, removes the server's extra files. */
    public boolean upload()
    {
        long start = System.currentTimeMillis();
        checkedFileCount = 0;
        Map<String, FileEntry> remote = listRemote();
        // A failed listing or an early cancel ends the run before anything is queued.
        if (remote == null || cancel)
        {
            return false;
        }
        int sent = 0;
        for (FileEntry entry : entries)
        {
            if (entry.isDir())
            {
                File dir = new File(entry.getLocalName());
                String remoteDir = normalize(entry.getRemoteName());
                sent += uploadDir(dir, remoteDir, remote);
                // Deletions run only when the local directory can be listed, so a missing local
                // directory never leads to remote deletions.
                if (delete && dir.listFiles() != null)
                {
                    for (String name : new ArrayList<String>(remote.keySet()))
                    {
                        // Queues the deletion of every remote file below this directory whose
                        // relative path has no local counterpart; remote directories are never
                        // deleted. The prefix includes the slash, so data2/x does not match data.
                        if (name.startsWith(remoteDir + "/") && !remote.get(name).isDir()
                            && !new File(dir, name.substring(remoteDir.length() + 1)).exists())
                        {
                            fileTransfer.addDeleteFile(name);
                        }
                    }
                }
            }
            else
            {
                sent += uploadFile(new File(entry.getLocalName()), normalize(entry.getRemoteName()), remote);
            }
        }
        boolean result = fileTransfer.putFiles();
        finish(start, sent);
        return result && !cancel;
    }

    private int uploadDir(File dir, String remoteDir, Map<String, FileEntry> remote)
    {
        int sent = 0;
        File[] files = dir.listFiles();
        if (files == null)
        {
            return 0;
        }
        // The creation of the remote directory is queued only when the listing lacks it, and
        // before the entries inside it.
        if (!remote.containsKey(remoteDir))
        {
            fileTransfer.addPutDir(dir.getPath(), remoteDir);
        }
        for (File file : files)
        {
            String remoteName = remoteDir + "/" + file.getName();
            sent += file.isDirectory() ? uploadDir(file, remoteName, remote) : uploadFile(file, remoteName, remote);
        }
        return sent;
    }

    private int uploadFile(File file, String remoteName, Map<String, FileEntry> remote)
    {
        // Anything that is not a regular file, such as a missing path, is logged and skipped
        // without counting as checked.
        if (!file.isFile())
        {
            LOG.warn("upload no file " + file);
            return 0;
        }
        checkedFileCount++;
        FileEntry target = remote.get(remoteName);
        // A file missing from the listing is compared with size -1, so mustSend always sends it.
        if (mustSend(file.length(), file.lastModified(), target == null ? -1 : target.getFileSize(),
                     target == null ? -1 : target.getLastModified()))
        {
            fileTransfer.addPutFile(file.getPath(), remoteName, file.length(), file.lastModified());
            return 1;
        }
        return 0;
    }

    /** Fetches server files that are missing or older here; with delete, removes local files the server lacks. */
    public boolean download()
    {
        long start = System.currentTimeMillis();
        checkedFileCount = 0;
        Map<String, FileEntry> remote = listRemote();
        if (remote == null || cancel)
        {
            return false;
        }
        int sent = 0;
        for (FileEntry entry : entries)
        {
            String remoteName = normalize(entry.getRemoteName());
            if (entry.isDir())
            {
                File dir = new File(entry.getLocalName());
                for (Map.Entry<String, FileEntry> source : remote.entrySet())
                {
                    String name = source.getKey();
                    // Only remote files below this directory are fetched, each to the same
                    // relative path below the local directory. Local subdirectories come from the
                    // parent creation in downloadFile.
                    if (!source.getValue().isDir() && name.startsWith(remoteName + "/"))
                    {
                        sent += downloadFile(name, source.getValue(), new File(dir, name.substring(remoteName.length() + 1)));
                    }
                }
                if (delete)
                {
                    // Extra local files are deleted at once, while the fetches wait for getFiles
                    // below.
                    deleteExtra(dir, remoteName, remote);
                }
            }
            else if (remote.containsKey(remoteName))
            {
                sent += downloadFile(remoteName, remote.get(remoteName), new File(entry.getLocalName()));
            }
            else
            {
                // A single file missing on the server is only logged, and the run can still
                // succeed.
                LOG.warn("download server has no file " + remoteName);
            }
        }
        boolean result = fileTransfer.getFiles();
        finish(start, sent);
        return result && !cancel;
    }

    private int downloadFile(String remoteName, FileEntry source, File target)
    {
        checkedFileCount++;
        // A target that is not a regular file is compared with size -1, so it is always fetched.
        if (mustSend(source.getFileSize(), source.getLastModified(), target.isFile() ? target.length() : -1,
                     target.lastModified()))
        {
            File parent = target.getAbsoluteFile().getParentFile();
            // Parent directories are created before the get is queued. A failure is only logged,
            // and the file still counts as sent.
            if (!parent.exists() && !parent.mkdirs())
            {
                LOG.error("download can't create directory " + parent);
            }
            fileTransfer.addGetFile(target.getPath(), remoteName, source.getFileSize(), source.getLastModified());
            return 1;
        }
        return 0;
    }

    private void deleteExtra(File dir, String remoteDir, Map<String, FileEntry> remote)
    {
        File[] files = dir.listFiles();
        if (files == null)
        {
            return;
        }
        for (File file : files)
        {
            String remoteName = remoteDir + "/" + file.getName();
            if (file.isDirectory())
            {
                deleteExtra(file, remoteName, remote);
            }
            else if (!remote.containsKey(remoteName) && !file.delete())
            {
                LOG.error("download can't delete " + file);
            }
        }
    }

    private void finish(long start, int sentFileCount)
    {
        FileTransferSummary transfer = fileTransfer.getSummary();
        // Bytes and kbps come from the client's summary. The time covers both listing and
        // transfer.
        summary = new FileSynchSummary(checkedFileCount, sentFileCount, transfer.getSentBytes(), transfer.getKbps(),
                                       System.currentTimeMillis() - start);
    }
}
