/*
 * Serializable bean of three hardware settings, an IO address and a memory value as strings and an
 * interrupt number as int, with plain getters, setters and a toString listing all three.
 */
package com.siemens.lanbeto.ws.topology;

/**
 * Hardware of an ES central unit (NAP)
 */
public class EsHardware implements java.io.Serializable {
    private String IOAdress;
    private String memory;
    /**
     * Defaults to 0 when never set, so an unset interrupt cannot be told apart from interrupt 0.
     */
    private int interrupt;

    private static final long serialVersionUID = 4001L;

    public EsHardware() {
    }

    public String getIOAdress() {
        return IOAdress;
    }

    public void setIOAdress(String IOAdress) {
        this.IOAdress = IOAdress;
    }

    public String getMemory() {
        return memory;
    }

    public void setMemory(String memory) {
        this.memory = memory;
    }

    public int getInterrupt() {
        return interrupt;
    }

    public void setInterrupt(int interrupt) {
        this.interrupt = interrupt;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        sb.append(" IOAdress=").append(IOAdress);
        sb.append(" memory=").append(memory);
        sb.append(" interrupt=").append(interrupt);
        return sb.append("}").toString();
    }
}
