/*
 * Stand-in for java.rmi.activation.ActivationID (gone in Java 17), type only: the Jini service starter's class
 * loader setup names it; the non-activatable start used here never makes one.
 */
package java.rmi.activation;

/**
 * Unlike the JDK class, it has no activator and no activate method.
 */
public class ActivationID implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
}
