/*
 * Stand-in for java.rmi.activation.ActivationSystem (gone in Java 17), type only: the Jini service starter names
 * it; the non-activatable start used here never reaches an activation system.
 */
package java.rmi.activation;

/**
 * Unlike the JDK interface, it declares no methods.
 */
public interface ActivationSystem extends java.rmi.Remote {
}
