// Stand-in for the commercial JClass field library (not served by any registry): a field with up and down arrows that step
// the part of the value under the caret.
package com.klg.jclass.field;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.plaf.basic.BasicArrowButton;

public class JCSpinField extends JCField {
    private static final long serialVersionUID = 1L;
    private boolean continuousScroll;

    public JCSpinField() {
        JPanel arrows = new JPanel(new GridLayout(2, 1));
        arrows.add(arrowButton(SwingConstants.NORTH, 1));
        arrows.add(arrowButton(SwingConstants.SOUTH, -1));
        add(arrows, BorderLayout.EAST);
        bindKey(KeyEvent.VK_UP, "spinUp", 1);
        bindKey(KeyEvent.VK_DOWN, "spinDown", -1);
    }

    private BasicArrowButton arrowButton(int direction, final int step) {
        final BasicArrowButton button = new BasicArrowButton(direction);
        button.setFocusable(false);
        final Timer repeat = new Timer(100, e -> spin(step));
        repeat.setInitialDelay(400);
        button.getModel().addChangeListener(e -> {
            if (button.getModel().isPressed() && continuousScroll) {
                repeat.start();
            } else {
                repeat.stop();
            }
        });
        button.addActionListener(e -> spin(step));
        return button;
    }

    private void bindKey(int key, String name, final int step) {
        textField.getInputMap().put(KeyStroke.getKeyStroke(key, 0), name);
        textField.getActionMap().put(name, new AbstractAction() {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent e) {
                spin(step);
            }
        });
    }

    /** Commits the text, steps the part under the caret and keeps the caret there. */
    public void spin(int step) {
        if (getValidator() == null) {
            return;
        }
        int caret = textField.getCaretPosition();
        commitEdit();
        if (getState() != STATE_VALID) {
            return;
        }
        Object next = getValidator().spin(getValue(), caret, step);
        if (next != null) {
            setValue(next);
            commitEdit();
            textField.setCaretPosition(Math.min(caret, textField.getText().length()));
        }
    }

    public boolean isContinuousScroll() {
        return continuousScroll;
    }

    /** Whether holding an arrow keeps stepping. */
    public void setContinuousScroll(boolean continuousScroll) {
        this.continuousScroll = continuousScroll;
    }
}
