/*
 * Answers dialog-exchange requests for the image chooser. setExchangeDataResponse accepts only the
 * ImageChooserSeq sequence, and the action id then decides between building the start dialog and
 * handing a file selection to ImageChooserDlgServer. A false result makes ControlDriver mark the
 * response as failed. The nested classes give typed views of the sequence's data elements and of
 * its layout controls, each looked up by name through an XmlFind.
 */
package com.siemens.lanbeto.concert.tscutilities.controldriver;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlFind;
import com.siemens.lanbeto.concert.tsc.operation.OperationBase;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLAction;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLBitmap;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLButton;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSingleLineText;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLStaticBitmap;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLStaticText;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTable;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTextInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;
import com.siemens.lanbeto.concert.tscutilities.imagechooser.ImageChooserDlgServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class handles the image chooser requests to TSCUtilities and creates the response.
 */
public class ImageChooserOp extends OperationBase {
	
	/** Unique ID used to identify the Operation/Dialog. */
	public static final String OPERATION_ID = "ImageChooserOp";
	private static final Logger LOG = LoggerFactory.getLogger(ImageChooserOp.class.getName());

	/** sequenceId for the request */
	public static final String IMAGECHOOSERSEQ = "ImageChooserSeq";

	/**
	 * Constructor
	 * @param request
	 * @param response
	 * @param tscd
	 */
	public ImageChooserOp(XMLRequest request, XMLResponse response, XMLTrafficSubControlDescription tscd) {
		// The base class keeps request, response and tscd, which the handlers below read.
		super(request, response, tscd);
		LOG.debug( "Call ImageChooserOp with Operation = " + getOperationIdRequest() + ", Sequence = " + getSequenceIdRequest());
	}
	
	/**
	 * Used for getting the values defined by the Operation_Sequence
	 */
	public static class ImageChooserSeq {

		/**
		 * Column names used in the rows of the Images table.
		 */
		public static final String COL_IMAGES_IMAGE = "Image";
		public static final String COL_IMAGES_FILENAME = "Filename";
		protected XmlFind find;

	    /**
	     * Constructor
	     * @param find
	     */
	    public ImageChooserSeq(XmlFind find) {
	        this.find = find;
	    }

		/**
		 * Each getter wraps the element found under a flat data name in a new wrapper object on
		 * every call. Nothing is cached.
		 */
		public XMLTextInput getDirectory() {
			return new XMLTextInput(find.getElement("Directory"));
		}

		public XMLTableInput getImages() {
			return new XMLTableInput(find.getElement("Images"));
		}
		
		public XMLTextInput getFiletypes() {
			return new XMLTextInput(find.getElement("Filetypes"));
		}

		public XMLStaticBitmap getPreview() {
			return new XMLStaticBitmap(find.getElement("Preview"));
		}

		public XMLAction getOkButton() {
			return new XMLAction(find.getElement("OkButton"));
		}
		
		public XMLStaticText getPreviewInfo() {
			return new XMLStaticText(find.getElement("PreviewInfo"));
		}
	}
	

	/**
	 * Layout counterpart of ImageChooserSeq. Its names are dotted paths through the dialog's
	 * boxes, e.g. FilesBox.PreviewBox.Preview for the preview bitmap.
	 */
	public static class ImageChooserSeqLayout {

		protected XmlFind find;

		/**
		 * Constructor
		 * @param find
		 */
		public ImageChooserSeqLayout(XmlFind find) {
			this.find = find;
		}

		public XMLButton getOkButton() {
			return new XMLButton(find.getElement("Toolbar.OkButton"));
		}

		public XMLSingleLineText getDirectory() {
			return new XMLSingleLineText(find.getElement("Toolbar.Directory"));
		}

		public XMLSingleLineText getFiletypes() {
			return new XMLSingleLineText(find.getElement("Toolbar.Filetypes"));
		}

		public XMLTable getImages() {
			return new XMLTable(find.getElement("FilesBox.Images"));
		}

		public XMLBitmap getPreview() {
			return new XMLBitmap(find.getElement("FilesBox.PreviewBox.Preview"));
		}
	}



	/**
	 * @see com.siemens.lanbeto.concert.tsc.operation.OperationBase#setExchangeDataResponse()
	 */
	public boolean setExchangeDataResponse() {
		String seqId = request.getFirstDialogExchangeRequest(false).getSequenceId();
		// compareTo returning 0 means an exact match. Any other sequence id yields false.
		if ( seqId.compareTo(IMAGECHOOSERSEQ) == 0 ) {
			return imageChooserSeqRequest();
		}
		return false;
	}

	/**
	 * Handles the actions of the image chooser sequence.
	 * @return true if the action was processed successfully, else false
	 */
	private boolean imageChooserSeqRequest() {
		boolean retVal = false;
		String actionId = request.getFirstDialogExchangeRequest(false).getActionId();
		// A null action id falls through to false. Both "start" and the empty string open the
		// dialog.
		if ((actionId != null) && (actionId.equals("start") || (actionId.length() == 0))) {
			loadStartDialog();
			retVal = true;
		} else if ((actionId != null) && (actionId.equals("tscutilities."+OPERATION_ID+"."+IMAGECHOOSERSEQ+".FileSelected"))) {
			retVal = onImageChooserSeqTscutilitiesImageChooserOpImageChooserSeqFileSelected();
		
		}
		return retVal;
	}
	
	private boolean onImageChooserSeqTscutilitiesImageChooserOpImageChooserSeqFileSelected() {
		boolean retVal = false;
		// A fresh dialog server is built for each request from the same request, response and
		// description. Its result is passed back unchanged.
		ImageChooserDlgServer dlg = new ImageChooserDlgServer(request, response, tscd);
		retVal = dlg.onFileSelected();
		return retVal;
	}
    
    
}
