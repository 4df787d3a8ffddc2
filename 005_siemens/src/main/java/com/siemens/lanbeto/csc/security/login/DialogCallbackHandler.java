/*
 * Answers JAAS callbacks with Swing dialogs. A message callback becomes a message box, a name
 * callback opens a login dialog that fills both the user ID and the password, and a password
 * callback receives the password from that dialog. Any other callback type stops handling with
 * UnsupportedCallbackException.
 */
package com.siemens.lanbeto.csc.security.login;

import java.io.IOException;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.TextOutputCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class DialogCallbackHandler implements CallbackHandler {

    
    //The name of the user
    private String userID;
    //The user's password
    private char[] password;
    
    /**
     * Don't remember the last login name
     */
    public DialogCallbackHandler(){
        // Empty values, so the dialog opens with blank fields.
        userID = "";
        password = new char[0];
    }
    
    /**
     * store the login name of the user that last succesfully logged in
     * to pre-sets the login prompt 
     * @param defaultUserId
     */
    public DialogCallbackHandler( String defaultUserId){
        // Only the user ID is preset; the password field still opens empty.
        userID = defaultUserId;
        password = new char[0];
    }
    
    @Override
    public void handle(Callback[] callbacks) throws IOException,
            UnsupportedCallbackException {
        for (int i = 0; i < callbacks.length; i++) {
            if (callbacks[i] instanceof TextOutputCallback) {
                // Show the message and continue login
                JOptionPane.showMessageDialog(null, ((TextOutputCallback)callbacks[i]).getMessage());                
            } else if (callbacks[i] instanceof NameCallback) {
                // The dialog runs here, so a PasswordCallback placed before the NameCallback would
                // receive the previous, initially empty, password instead of the new one.
                doLogin();

                NameCallback nc = (NameCallback)callbacks[i];
                nc.setName(userID);
                
            } else if (callbacks[i] instanceof PasswordCallback) {
                //The user name must always preceed the password
                PasswordCallback pc = (PasswordCallback)callbacks[i];
                pc.setPassword(password);                
            } else {
                throw new UnsupportedCallbackException(callbacks[i],
                    "Unrecognized Callback");
            }
        }
        
    }
    
    private void doLogin() {
        JTextField userIDField = new JTextField(userID, 10);
        JPasswordField passwordField = new JPasswordField(new String(password),10);                        
        
        // Modal dialog built from labels, both input fields and an "OK" option; the fields are
        // read once it closes.
        JOptionPane.showOptionDialog(null, "Log In", "Cacs Login",
                                     JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE,
                                     null, new Object[] { new JLabel("User Name:"), userIDField,
                                                          new JLabel("Password:"), passwordField, "OK" },
                                     "OK");
        
        userID = userIDField.getText();
        // Keeps the array returned by the field, and a later PasswordCallback receives that same
        // array.
        password = passwordField.getPassword();        
        
    }
}
