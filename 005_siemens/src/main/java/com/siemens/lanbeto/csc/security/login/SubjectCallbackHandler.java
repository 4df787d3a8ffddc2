/*
 * Answers JAAS NameCallback and PasswordCallback from the Subject given to the constructor,
 * calling the subclass hooks getUserName and getPassword once for each such callback. handle works
 * through the callbacks in order and throws at the first callback of any other kind, so the
 * callbacks before it have already been filled.
 */
package com.siemens.lanbeto.csc.security.login;

import java.io.IOException;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

/**
 * A CallbackHandler that answers the name and password callbacks from a Subject, so a login can be repeated
 * without asking the user again. Subclasses say where in the Subject the name and the password are.
 */
public abstract class SubjectCallbackHandler implements CallbackHandler {

    private final Subject m_subject;

    protected SubjectCallbackHandler(Subject subj) {
        m_subject = subj;
    }

    protected abstract String getUserName(Subject subj);

    protected abstract char[] getPassword(Subject subj);

    public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException {
        for (Callback cb : callbacks) {
            if (cb instanceof NameCallback) {
                ((NameCallback) cb).setName(getUserName(m_subject));
            } else if (cb instanceof PasswordCallback) {
                ((PasswordCallback) cb).setPassword(getPassword(m_subject));
            } else {
                // A login module that asks for anything beyond a name and a password fails here
                // instead of getting an empty answer.
                throw new UnsupportedCallbackException(cb);
            }
        }
    }
}
