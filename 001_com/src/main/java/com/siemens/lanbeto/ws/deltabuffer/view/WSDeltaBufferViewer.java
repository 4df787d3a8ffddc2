/*
 * Adds a "WS" menu to the delta buffer viewer with three entries: getContentInfo, inquireAll and
 * get. Each entry opens a call dialog filled with an XML-encoded request template. When the user
 * triggers the call, the edited XML is parsed back into the request type and passed to the
 * matching WSDeltaBuffer method, and the XML-encoded response is shown in the dialog. The menu and
 * its items are built lazily by getters and cached in fields, so each is created only once.
 */
package com.siemens.lanbeto.ws.deltabuffer.view;

import com.siemens.lanbeto.deltabuffer.view.DeltaBufferViewer;
import com.siemens.lanbeto.ws.deltabuffer.WSDeltaBuffer;
import com.siemens.lanbeto.ws.protokoll.GetContentInfoResponseType;
import com.siemens.lanbeto.ws.protokoll.GetContentInfoType;
import com.siemens.lanbeto.ws.protokoll.GetResponseType;
import com.siemens.lanbeto.ws.protokoll.GetType;
import com.siemens.lanbeto.ws.protokoll.InquireAllResponseType;
import com.siemens.lanbeto.ws.protokoll.InquireAllType;
import com.siemens.lanbeto.ws.util.ser.AxisXmlEncoder;
import com.siemens.lanbeto.ws.util.ser.AxisXmlParser;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.apache.axis.types.NMToken;
import org.apache.axis.types.UnsignedInt;

public class WSDeltaBufferViewer extends DeltaBufferViewer {
	private JMenu jMenu2 = null;

	private JMenuItem jMenuItem3 = null;

	private JMenuItem jMenuItem4 = null;

	private JMenuItem jMenuItem5 = null;

	@SuppressWarnings("unused")
	private final String WS_PM_NAMESPACE = "http://signals.example/ws/protokoll";

	/**
	 * These shared static templates are encoded to text each time a dialog opens, so the dialog
	 * works on its own copy of the XML.
	 */
	private final static GetContentInfoType GETCONTENTINFO_TEMPLATE = new GetContentInfoType();

	private final static InquireAllType INQUIREALL_TEMPLATE = new InquireAllType();
	static {
		// This static block gives the inquireAll template an object type before any dialog can
		// encode it.
		INQUIREALL_TEMPLATE.setObjectType(new NMToken("TestType_0"));
	}

	private final static GetType GET_TEMPLATE = new GetType();
	static {
		// The get template also starts at position 0, so the prefilled request needs only editing,
		// not writing from scratch.
		GET_TEMPLATE.setObjectType(new NMToken("TestType_0"));
		GET_TEMPLATE.setPosition(new UnsignedInt(0));
	}
	
	/**
	 * Only a WSDeltaBuffer is accepted here, which is what the handlers' casts of the inherited
	 * deltaBuffer field depend on.
	 */
	public WSDeltaBufferViewer(WSDeltaBuffer deltaBuffer) {
		super(deltaBuffer);
		// initialize runs after the superclass constructor, so the inherited menu bar setup is
		// done before the WS menu is added.
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		getJJMenuBar().add(getJMenu2());
	}

	/**
	 * This method initializes jMenu2
	 * 
	 * @return javax.swing.JMenu
	 */
	private JMenu getJMenu2() {
		// Because of the null check, the items are added to the menu only on the first call, and
		// repeated calls return the same menu.
		if (jMenu2 == null) {
			jMenu2 = new JMenu();
			jMenu2.add(getJMenuItem3());
			jMenu2.add(getJMenuItem4());
			jMenu2.add(getJMenuItem5());
			jMenu2.setText("WS");
		}
		return jMenu2;
	}

	private JMenuItem getJMenuItem3() {
		if (jMenuItem3 == null) {
			jMenuItem3 = new JMenuItem();
			jMenuItem3.setText("getContentInfo");
			jMenuItem3.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					DialogWSCall dialog = new DialogWSCall() {
						@Override
						protected void onCall() {
							String requestString = getRequest();
							// If the edited XML describes a different type, this cast throws
							// ClassCastException instead of calling the buffer.
							GetContentInfoType request = (GetContentInfoType) AxisXmlParser
									.fromString(requestString);
							GetContentInfoResponseType response = ((WSDeltaBuffer) WSDeltaBufferViewer.this.deltaBuffer)
									.getContentInfo(request);
							String responseString = AxisXmlEncoder
									.toString(response);
							setResponse(responseString);
						}
					};
					// Centres the dialog over the viewer. For example, an 800x600 frame at
					// (100,50) and a 400x300 dialog give (300,200). A dialog larger than the frame
					// gets negative offsets and sits up and left of the frame's corner.
					Dimension dlgSize = dialog.getSize();
					Dimension frmSize = WSDeltaBufferViewer.this.getSize();
					Point loc = WSDeltaBufferViewer.this.getLocation();
					dialog.setLocation((frmSize.width - dlgSize.width) / 2
							+ loc.x, (frmSize.height - dlgSize.height) / 2
							+ loc.y);
					dialog.setTitle("WS getContentInfo");
					// The template is encoded fresh on every opening, so edits from an earlier
					// dialog never carry over.
					String template = AxisXmlEncoder
							.toString(GETCONTENTINFO_TEMPLATE);
					dialog.setRequest(template);
					dialog.setVisible(true);
				}
			});
		}
		return jMenuItem3;
	}

	private JMenuItem getJMenuItem4() {
		if (jMenuItem4 == null) {
			jMenuItem4 = new JMenuItem();
			jMenuItem4.setText("inquireAll");
			jMenuItem4.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					DialogWSCall dialog = new DialogWSCall() {
						@Override
						protected void onCall() {
							String requestString = getRequest();
							InquireAllType request = (InquireAllType) AxisXmlParser
									.fromString(requestString);
							// This is the same parse, call and encode sequence as getContentInfo,
							// but it uses the inquireAll request and response types.
							InquireAllResponseType response = ((WSDeltaBuffer) WSDeltaBufferViewer.this.deltaBuffer)
									.inquireAll(request);
							String responseString = AxisXmlEncoder
									.toString(response);
							setResponse(responseString);
						}
					};
					Dimension dlgSize = dialog.getSize();
					Dimension frmSize = WSDeltaBufferViewer.this.getSize();
					Point loc = WSDeltaBufferViewer.this.getLocation();
					dialog.setLocation((frmSize.width - dlgSize.width) / 2
							+ loc.x, (frmSize.height - dlgSize.height) / 2
							+ loc.y);
					dialog.setTitle("WS inquireAll");
					String template = AxisXmlEncoder
							.toString(INQUIREALL_TEMPLATE);
					dialog.setRequest(template);
					dialog.setVisible(true);
				}
			});
		}
		return jMenuItem4;
	}

	private JMenuItem getJMenuItem5() {
		if (jMenuItem5 == null) {
			jMenuItem5 = new JMenuItem();
			jMenuItem5.setText("get");
			jMenuItem5.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					DialogWSCall dialog = new DialogWSCall() {
						@Override
						protected void onCall() {
							String requestString = getRequest();
							GetType request = (GetType) AxisXmlParser
									.fromString(requestString);
							// Same flow again; the position field from the template is passed
							// through unless the user edits it.
							GetResponseType response = ((WSDeltaBuffer) WSDeltaBufferViewer.this.deltaBuffer)
									.get(request);
							String responseString = AxisXmlEncoder
									.toString(response);
							setResponse(responseString);
						}
					};
					Dimension dlgSize = dialog.getSize();
					Dimension frmSize = WSDeltaBufferViewer.this.getSize();
					Point loc = WSDeltaBufferViewer.this.getLocation();
					dialog.setLocation((frmSize.width - dlgSize.width) / 2
							+ loc.x, (frmSize.height - dlgSize.height) / 2
							+ loc.y);
					dialog.setTitle("WS get");
					String template = AxisXmlEncoder
							.toString(GET_TEMPLATE);
					dialog.setRequest(template);
					dialog.setVisible(true);
				}
			});
		}
		return jMenuItem5;
	}
}
