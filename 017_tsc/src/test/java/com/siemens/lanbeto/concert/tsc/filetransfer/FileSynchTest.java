package com.siemens.lanbeto.concert.tsc.filetransfer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.tsc.gui.CustomComponentIF;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.FtpTask;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.FtpTaskFile;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.FtpTaskResultEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;
import com.siemens.lanbeto.concert.tsc.system.TSCService;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * File transfer and synchronization through the TSC server in this VM (the local protocol): upload, download and
 * listing of FileTransferClient, FileSynch's rules which files it sends, and the per-file results that the dialog's
 * FileSynchCustomComponent saves.
 */
public class FileSynchTest {
    private static TSCService service;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void startServer() {
        JaxbConverter.initialize();
        FileTransferClient.initialize();
        service = TSCService.getInstance();
        service.initialize();
        service.startup();
    }

    @AfterClass
    public static void stopServer() {
        service.shutdown();
    }

    private static FileTransferClient client() {
        FileTransferClient client = new FileTransferClient();
        client.setCredentials("admin", null, null);
        client.setLocalServer();
        return client;
    }

    /** A fresh folder on the server side, under the application tmp folder. */
    private static String remoteDir() {
        File dir = new File(Application.getTmpDir(Application.Root.APP), "FileSynchTest/" + UUID.randomUUID());
        assertTrue(dir.mkdirs());
        return dir.getPath();
    }

    private File write(File dir, String name, String text) throws Exception {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void uploadsDownloadsAndListsAFile() throws Exception {
        String remote = remoteDir();
        File source = write(tmp.getRoot(), "up.txt", "hello server");
        FileTransferClient client = client();
        client.addPutFile(source.getPath(), remote + "/up.txt");
        assertTrue(client.putFiles());

        File target = new File(tmp.getRoot(), "down.txt");
        client.addGetFile(target.getPath(), remote + "/up.txt");
        assertTrue(client.getFiles());
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(target.toPath()));

        client.addListDir(remote, false, null);
        ArrayList<FileList> lists = client.listFiles();
        assertEquals(1, lists.size());
        assertTrue(lists.get(0).getEntries().containsKey("up.txt"));
    }

    @Test
    public void synchSendsOnlyChangedFilesAndDeletesWhatTheSourceLacks() throws Exception {
        String remote = remoteDir();
        File local = tmp.newFolder("local");
        write(local, "a.txt", "a");
        write(local, "sub/b.txt", "bb");
        FileSynch up = new FileSynch(client(), true, false);
        up.addDir(local.getPath(), remote);
        assertTrue(up.upload());
        assertEquals(2, up.getSummary().getSentFileCount());

        // unchanged: nothing is sent again
        FileSynch again = new FileSynch(client(), true, false);
        again.addDir(local.getPath(), remote);
        assertTrue(again.upload());
        assertEquals(2, again.getSummary().getCheckedFileCount());
        assertEquals(0, again.getSummary().getSentFileCount());

        // a copy elsewhere gets the server's files; a file only it has is deleted
        File copy = tmp.newFolder("copy");
        File extra = write(copy, "extra.txt", "x");
        FileSynch down = new FileSynch(client(), true, false);
        down.addDir(copy.getPath(), remote);
        assertTrue(down.download());
        assertEquals("bb", new String(Files.readAllBytes(new File(copy, "sub/b.txt").toPath()), StandardCharsets.UTF_8));
        assertTrue(new File(copy, "a.txt").isFile());
        assertFalse(extra.exists());
    }

    @Test
    public void synchFromAMissingLocalFolderDeletesNothingOnTheServer() throws Exception {
        String remote = remoteDir();
        File kept = write(new File(remote), "kept.txt", "k");
        FileSynch up = new FileSynch(client(), true, false);
        up.addDir(new File(tmp.getRoot(), "missing").getPath(), remote);
        up.upload();
        assertTrue(kept.isFile());
    }

    /** The layout filter editor's Upload names its folder %sys.FTPROOT%/data/Concert/tscf. */
    @Test
    public void synchExpandsPercentVariablesOfTheLocalName() throws Exception {
        String remote = remoteDir();
        File local = tmp.newFolder("vars");
        write(local, "f.tscf.xml", "f");
        System.setProperty("FileSynchTest.root", tmp.getRoot().getPath());
        FileSynch up = new FileSynch(client(), true, false);
        up.addDir("%sys.FileSynchTest.root%/vars", remote);
        assertTrue(up.upload());
        assertEquals(1, up.getSummary().getSentFileCount());
        assertTrue(new File(remote, "f.tscf.xml").isFile());
    }

    @Test
    public void newerTargetIsKeptUnlessOverwriteNewer() {
        FileSynch keep = new FileSynch(new FileTransferClient(), false, false);
        FileSynch overwrite = new FileSynch(new FileTransferClient(), false, true);
        long now = 1_700_000_000_000L;
        assertTrue("missing target", keep.mustSend(10, now, -1, -1));
        assertTrue("older target", keep.mustSend(10, now, 10, now - 5000));
        assertTrue("other size", keep.mustSend(10, now, 11, now));
        assertFalse("same file, times within a second", keep.mustSend(10, now, 10, now + 400));
        assertFalse("newer target kept", keep.mustSend(10, now, 10, now + 5000));
        assertTrue("newer target overwritten", overwrite.mustSend(10, now, 10, now + 5000));
    }

    /** An upload of which one file is missing sends nothing, so the task reports no file as sent successfully. */
    @Test
    public void failedUploadReportsItsUnsentFilesAsFailed() throws Exception {
        FtpTask task = new FtpTask();
        task.setCloseActionId("close");
        task.setDownload(false);
        for (String name : new String[] {write(tmp.getRoot(), "there.txt", "t").getPath(), new File(tmp.getRoot(), "gone.txt").getPath()}) {
            FtpTaskFile file = new FtpTaskFile();
            file.setLocalName(name);
            file.setRemoteName(remoteDir() + "/x.txt");
            task.getFtpTaskFile().add(file);
        }
        final CountDownLatch closed = new CountDownLatch(1);
        CustomComponentIF.ContainerIF container = (CustomComponentIF.ContainerIF) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {CustomComponentIF.ContainerIF.class}, (proxy, method, args) -> {
                closed.countDown();
                return null;
            });
        FileSynchCustomComponent component = new FileSynchCustomComponent();
        component.createComponent(container, null, JaxbConverter.getInstance().objectToDom4j(task), false);
        component.startup();
        assertTrue("close action submitted", closed.await(10, TimeUnit.SECONDS));
        FtpTask result = (FtpTask) JaxbConverter.getInstance().dom4jToObject(component.saveData());
        assertFalse(result.isResultSuccess());
        assertEquals(FtpTaskResultEnum.FAILURE, result.getFtpTaskFile().get(0).getResult());
        assertEquals(FtpTaskResultEnum.MISSING, result.getFtpTaskFile().get(1).getResult());
    }
}
