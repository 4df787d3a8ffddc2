/*
 * Hover state lives in highlighted, switched by the enter and exit events, and it decides both
 * which icon is shown and whether a release fires. A release that is not a popup trigger while
 * highlighted sends one ActionEvent with id 0 and a null command to each listener in the order
 * added, then consumes the event. Icon pairs come from classpath resources or from two tinted
 * copies of a shared Icons image. Each setImage variant shows the icon matching the current hover
 * state.
 */
package com.siemens.lanbeto.concert.tsc.gui.helper;

import com.siemens.lanbeto.concert.framework.guiutil.ColorFilter;
import com.siemens.lanbeto.concert.tsc.gui.icons.Icons;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.InputStream;
import java.util.ArrayList;

import javax.swing.JLabel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Label acting as a button. It swaps between normal and highlighted icons on hover and notifies
 * listeners on mouse release while the pointer is over it.
 */
public class JImageButton extends JLabel {
	private static final Logger LOG = LoggerFactory.getLogger(JImageButton.class.getName());
	
	private static final long serialVersionUID = 1L;

	private ArrayList<ActionListener> listeners = new ArrayList<ActionListener>();
	/**
	 * Both icons stay null until setImage is called, so hovering before then shows no icon.
	 */
	private SyncImageIcon imageIconNormal = null;
	private SyncImageIcon imageIconHighlighted = null;
	private boolean highlighted = false;

	public JImageButton() {
		addMouseListener(new MouseListener() {
			@Override
			public void mouseClicked(MouseEvent e) {
				LOG.debug("mouseClicked " + e);
			}

			@Override
			public void mousePressed(MouseEvent e) {
				LOG.debug("mousePressed " + e);
				// Popup triggers are left alone so context menus still work. Presses while
				// highlighted, meaning after mouseEntered, are consumed; the listeners fire on the
				// release.
				if (!e.isPopupTrigger()) {
					if (highlighted) {
						e.consume();
					}
				}
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				LOG.debug("mouseReleased " + e);
				if (!e.isPopupTrigger()) {
					if (highlighted) {
						ActionEvent event = new ActionEvent(JImageButton.this, 0, null);
						for (ActionListener listener: listeners) {
							listener.actionPerformed(event);
						}
						
						e.consume();
					}
				}
			}

			@Override
			public void mouseEntered(MouseEvent e) {
				LOG.debug("mouseEntered " + e);
				highlight(true);
			}

			@Override
			public void mouseExited(MouseEvent e) {
				LOG.debug("mouseExited " + e);
				highlight(false);
			}

		});
	}

	private void highlight(boolean highlight) {
		if (highlight) {
			setIcon(imageIconHighlighted);
		} else {
			setIcon(imageIconNormal);
		}

		highlighted = highlight;
	}

	private SyncImageIcon loadImage(Class<?> clazz, String image) {
		// The path is resolved relative to the given class, as Class.getResourceAsStream does; a
		// missing resource is logged and leaves that icon null.
		InputStream stream = clazz.getResourceAsStream(image);
		if (stream == null) {
			LOG.error("loadImage can't load " + image);
			return null;
		}

		return new SyncImageIcon(stream);
	}

	public void setImage(Class<?> clazz, String imageNormal, String imageHighlighted) {
		imageIconNormal = loadImage(clazz, imageNormal);
		imageIconHighlighted = loadImage(clazz, imageHighlighted);
		if (highlighted) {
			setIcon(imageIconHighlighted);
		} else {
			setIcon(imageIconNormal);
		}
	}
	
	public void setImage(String image, Color colorNormal, Color colorHighlighted) {
		SyncImageIcon template = Icons.getInstance().getSyncImageIconRes(image);
		imageIconNormal = new SyncImageIcon(ColorFilter.convertImage(template.getImage(), colorNormal));
		imageIconHighlighted = new SyncImageIcon(ColorFilter.convertImage(template.getImage(), colorHighlighted));
		// Reapplies the current state only to refresh the shown icon.
		highlight(highlighted);
	}

	public void addActionListener(ActionListener actionListener) {
		listeners.add(actionListener);
	}

	/**
	 * Removes one matching listener; a listener added twice fires twice and needs two removals.
	 */
	public void removeActionListener(ActionListener actionListener) {
		listeners.remove(actionListener);
	}
}
