/*
 * Registers a control driver, Picker, that opens the image chooser for PNG and SVG files on every
 * dialog exchange. It also writes a PNG, an SVG and a text file into the customer's image folder.
 * The test then acts as a client would. start against Picker returns the chooser, whose Images
 * table lists the images. A FileSelected action sent to the tscutilities subsystem with the
 * chooser's own dialog data returns the image size and a base64 preview. Every answer is first
 * read through JAXB, so it must also match the protocol schema. stop removes the files, the folder
 * and its parent, and unregisters the driver.
 */
package com.siemens.lanbeto.concert.tscutilities.imagechooser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.util.FileBase;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;
import com.siemens.lanbeto.concert.tsc.server.TSCControlDriverIF;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.system.TSCService;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLGetControlDataResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;
import com.siemens.lanbeto.concert.tscutilities.system.TSCUtilitiesService;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;

import javax.imageio.ImageIO;
import javax.xml.bind.JAXBException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The image chooser of the utilities control driver, as another control driver opens it: the images of the
 * customer's image folder with thumbnails, and the preview of the chosen file, PNG and SVG (Batik).
 */
public class ImageChooserTest {

    /**
     * The customer id of every request. It is also the customer part of the image folder path, so
     * the chooser looks in the folder that start fills.
     */
    private static final String CUSTOMER = "imagetest";

    /**
     * Set in start; stop and the test use it to delete the files and to build the expected
     * relative names.
     */
    private static File imageDir;

    /** A control driver that opens the image chooser for PNG and SVG files, as TscImagePanel does. */
    static class PickerControlDriver implements TSCControlDriverIF {
        @Override
        public void processGetControlDataRequest(String language, String country, XMLGetControlDataResponse controlData) {
        }

        @Override
        public void processDialogExchangeRequest(XMLRequest request, XMLResponse response) {
            // Success is set only when createImageChooserDlg returns true; otherwise the test's
            // isResultSuccess check fails. The two type flags are or-ed together to ask for both
            // kinds, and the chooser labels the filter PNG, SVG.
            if (ImageChooserDlg.createImageChooserDlg(request, response, null, ImageChooserDlg.TYPE_PNG | ImageChooserDlg.TYPE_SVG,
                    null, "ImagePicked", 0)) {
                response.setResultSuccess();
            }
        }
    }

    @BeforeClass
    public static void start() throws Exception {
        TSCService.getInstance().initialize();
        TSCService.getInstance().startup();
        TSCUtilitiesService.getInstance().startup();
        // Picker is registered with the tscutilities description file from the cfg directory
        // rather than a file of its own.
        File tscd = new File(Application.getCfgDir("tscd"), "tscutilities.tscd.xml");
        assertTrue(TSCServer.getServer().registerControlDriver("Picker", tscd.getPath(), "picker", new PickerControlDriver()));

        // Uses the same user and customer as the requests built in invoke, so the folder made here
        // is the one the chooser lists.
        imageDir = new File(FileBase.toAbsolutePath("ann", CUSTOMER, ImageChooserDlg.getImagesDirectory()));
        imageDir.mkdirs();
        // An 80 x 40 image whose pixels don't matter; only its file type counts for the listing.
        BufferedImage png = new BufferedImage(80, 40, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(png, "png", new File(imageDir, "wide.png"));
        Files.write(new File(imageDir, "square.svg").toPath(), ("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"50\" height=\"50\">"
                + "<rect width=\"50\" height=\"50\" fill=\"red\"/></svg>").getBytes(StandardCharsets.UTF_8));
        // Not an image. Its absence from the table shows that the type filter works.
        Files.write(new File(imageDir, "notes.txt").toPath(), "no image".getBytes(StandardCharsets.UTF_8));
    }

    @AfterClass
    public static void stop() {
        // The files are deleted first because File.delete removes only empty directories; then the
        // image folder and its parent are removed.
        for (File file : imageDir.listFiles()) {
            file.delete();
        }
        imageDir.delete();
        imageDir.getParentFile().delete();
        TSCServer.getServer().unregisterControlDriver("Picker");
        TSCUtilitiesService.getInstance().shutdown();
    }

    /**
     * Builds a request for the given subsystem and action on ImageChooserOp and ImageChooserSeq,
     * with content placed inside the dialogExchangeRequest. A schema error becomes an
     * AssertionError.
     */
    private static XMLResponse invoke(String subsystem, String action, String content) {
        String request = "<request userId=\"ann\" customerIds=\"" + CUSTOMER + "\" permissions=\"Basic_Visualize\" language=\"en\" country=\"\""
                + " clientVmid=\"vm-img\" clientHostname=\"pc-img\" timezoneOffset=\"0\"><dialogExchangeRequest subsystemId=\"" + subsystem
                + "\" operationId=\"ImageChooserOp\" sequenceId=\"ImageChooserSeq\" actionId=\"" + action + "\">" + content
                + "</dialogExchangeRequest></request>";
        byte[] answer = TSCServer.getServer().invoke(request.getBytes(StandardCharsets.UTF_8), null);
        try {
            // as the client reads it: validated against the protocol schema
            JaxbConverter.getInstance().bytesToObject(answer);
        } catch (JAXBException e) {
            // The linked exception holds the parser's own message, which says more than the
            // JAXBException that wraps it.
            throw new AssertionError(e.getLinkedException() != null ? e.getLinkedException().getMessage() : e.toString());
        }
        return XMLResponse.fromStringXMLResponse(new String(answer, StandardCharsets.UTF_8));
    }

    private static BufferedImage decode(String base64) throws Exception {
        // Whitespace is stripped first because the basic decoder of java.util.Base64 rejects line
        // breaks inside the value.
        return ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(base64.replaceAll("\\s", ""))));
    }

    @Test
    public void chooserListsTheFolderImagesAndPreviewsTheSelectedOne() throws Exception {
        // Empty content: Picker opens the chooser on any action, with or without dialog data.
        XMLResponse opened = invoke("Picker", "start", "");
        assertTrue(opened.getErrorDetails(), opened.isResultSuccess());
        XMLDialogData dialog = opened.getFirstDialogExchangeResponse(false).getFirstDialogData(false);
        XMLTableInput images = new XMLTableInput(dialog.getFind().getElement("Images"));
        XmlBindBase[] rowElements = images.getXPath(".//row");
        String[] rows = new String[rowElements.length];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = rowElements[i].getValueString("name");
        }
        // The listing order isn't checked, so the names are sorted; square.svg then comes before
        // wide.png.
        Arrays.sort(rows);
        // Table rows hold paths as FileBase.toRelativePath gives them, not bare file names.
        String svg = FileBase.toRelativePath(new File(imageDir, "square.svg").getAbsolutePath());
        assertArrayEquals(new String[] {svg, FileBase.toRelativePath(new File(imageDir, "wide.png").getAbsolutePath())}, rows);
        // The file type filter's label shows both of the requested types.
        assertTrue(opened.toString(), opened.toString().contains("value=\"PNG, SVG\""));

        // The selection is written into the table element taken from dialog, and that whole dialog
        // data is sent below as the FileSelected data.
        images.setSelectedNames(new String[] {svg});
        // The follow-up goes to tscutilities, not to Picker; the action id names the chooser's own
        // operation and sequence.
        XMLResponse selected = invoke("tscutilities", "tscutilities.ImageChooserOp.ImageChooserSeq.FileSelected",
                dialog.toString());
        assertTrue(selected.getErrorDetails(), selected.isResultSuccess());
        XMLDialogData answer = selected.getFirstDialogExchangeResponse(false).getFirstDialogData(false);
        // The width and height declared in the SVG, 50 and 50.
        assertEquals("50 x 50", answer.getFind().getElement("PreviewInfo").getValueString("value"));
        BufferedImage preview = decode(answer.getFind().getElement("Preview").getValueString("value"));
        // The 50-pixel SVG comes back as a preview 200 pixels wide, not at its file size.
        assertEquals(200, preview.getWidth());
    }
}
