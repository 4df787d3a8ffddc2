/*
 * Stand-in for java.rmi.activation.ActivationException, which Java 17 no longer has (JEP 407). The Jini service
 * starter (start.jar) refers to it; it is patched into module java.rmi of the lookup service VM only
 * (ReggieStarter's START_TOOL: --patch-module java.rmi=target/jini/activation). Nothing activates here.
 */
package java.rmi.activation;

public class ActivationException extends Exception {
    private static final long serialVersionUID = 1L;

    public ActivationException() {
    }

    public ActivationException(String s) {
        super(s);
    }

    public ActivationException(String s, Throwable cause) {
        // Unlike the JDK class, no public detail field holds the cause.
        super(s, cause);
    }
}
