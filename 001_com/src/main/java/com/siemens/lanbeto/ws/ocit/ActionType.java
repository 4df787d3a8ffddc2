package com.siemens.lanbeto.ws.ocit;

import java.io.Serializable;

import org.apache.axis.types.UnsignedInt;

/**
 * Auftragsdaten, die unterschiedliche Kommandotypen enthalten.
 */
public class ActionType
    implements Serializable
{

    /** Priorität des eingehenden Absenders. */
    private UnsignedInt senderPriority;

    
    /** Kommando für die Steuerung von Datenpunkten bzw. Signalgruppen. */
    private LSACommandType LSA_Command;

    
    /** Auftrag, ein bestimmtes Programm vorzuwählen. */
    private ProgramCommandType program_Command;

    
    /** Auftrag, einen bestimmten Code als Zeichenkette direkt zu übermitteln. */
    private SimpleTextCommandType simpleText_Command;

    
    /** Field display_Command */
    private DisplayCommandType display_Command;

    
    /** Felder für Störungen bzw. Freischaltungen. */
    private PDCommandType PD_Command;

    
    /** Freie Felder, die per projektspezifischer Vereinbarung bedient werden können */
    private FreeCommandType free_Command;

    /**
     * Fixed serialization id. Changing it breaks reading instances serialized earlier.
     */
    private static final long serialVersionUID = 42L;

    public ActionType() {
    }

    /**
     * Every argument may be null. Nulls are stored as given and count as equal to null in equals.
     */
    public ActionType(
        UnsignedInt senderPriority,
        LSACommandType LSA_Command,
        ProgramCommandType program_Command,
        SimpleTextCommandType simpleText_Command,
        DisplayCommandType display_Command,
        PDCommandType PD_Command,
        FreeCommandType free_Command)
    {
        this.senderPriority = senderPriority;
        this.LSA_Command = LSA_Command;
        this.program_Command = program_Command;
        this.simpleText_Command = simpleText_Command;
        this.display_Command = display_Command;
        this.PD_Command = PD_Command;
        this.free_Command = free_Command;
    }


    /**
     * Gets the senderPriority value for this ActionType.
     * 
     * @return senderPriority
     */
    public UnsignedInt getSenderPriority() {
        return senderPriority;
    }


    /**
     * Sets the senderPriority value for this ActionType.
     * 
     * @param senderPriority
     */
    public void setSenderPriority(UnsignedInt senderPriority) {
        this.senderPriority = senderPriority;
    }


    /**
     * Gets the LSA_Command value for this ActionType.
     * 
     * @return LSA_Command
     */
    public LSACommandType getLSA_Command() {
        return LSA_Command;
    }


    /**
     * Sets the LSA_Command value for this ActionType.
     * 
     * @param LSA_Command
     */
    public void setLSA_Command(LSACommandType LSA_Command) {
        this.LSA_Command = LSA_Command;
    }


    /**
     * Gets the program_Command value for this ActionType.
     * 
     * @return program_Command
     */
    public ProgramCommandType getProgram_Command() {
        return program_Command;
    }


    /**
     * Sets the program_Command value for this ActionType.
     * 
     * @param program_Command
     */
    public void setProgram_Command(ProgramCommandType program_Command) {
        this.program_Command = program_Command;
    }


    /**
     * Gets the simpleText_Command value for this ActionType.
     * 
     * @return simpleText_Command
     */
    public SimpleTextCommandType getSimpleText_Command() {
        return simpleText_Command;
    }


    /**
     * Sets the simpleText_Command value for this ActionType.
     * 
     * @param simpleText_Command
     */
    public void setSimpleText_Command(SimpleTextCommandType simpleText_Command) {
        this.simpleText_Command = simpleText_Command;
    }


    /**
     * Gets the display_Command value for this ActionType.
     * 
     * @return display_Command
     */
    public DisplayCommandType getDisplay_Command() {
        return display_Command;
    }


    /**
     * Sets the display_Command value for this ActionType.
     * 
     * @param display_Command
     */
    public void setDisplay_Command(DisplayCommandType display_Command) {
        this.display_Command = display_Command;
    }


    /**
     * Gets the PD_Command value for this ActionType.
     * 
     * @return PD_Command
     */
    public PDCommandType getPD_Command() {
        return PD_Command;
    }


    /**
     * Sets the PD_Command value for this ActionType.
     * 
     * @param PD_Command
     */
    public void setPD_Command(PDCommandType PD_Command) {
        this.PD_Command = PD_Command;
    }


    /**
     * Gets the free_Command value for this ActionType.
     * 
     * @return free_Command
     */
    public FreeCommandType getFree_Command() {
        return free_Command;
    }


    /**
     * Sets the free_Command value for this ActionType.
     * 
     * @param free_Command
     */
    public void setFree_Command(FreeCommandType free_Command) {
        this.free_Command = free_Command;
    }

    private Object __equalsCalc = null;

    public synchronized boolean equals(Object obj) {

        if ( !(obj instanceof com.siemens.lanbeto.ws.ocit.ActionType) )  return false;          
        com.siemens.lanbeto.ws.ocit.ActionType other = (com.siemens.lanbeto.ws.ocit.ActionType) obj;


        if ( obj == null ) return false;
        if (this == obj) return true;
        // While this instance is already comparing, for example when a nested command leads back
        // to it, a re-entrant call answers by identity only, so a cycle cannot recurse forever.
        // Because the method is synchronized, no other thread sees the flag in the middle of a
        // comparison.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each field matches when both sides are null or when equals on this side's value holds.
        // The chain of && stops at the first field that differs.
        _equals =  
            
            ((this.senderPriority==null && other.getSenderPriority()==null) || 
             (this.senderPriority!=null &&
              this.senderPriority.equals(other.getSenderPriority())))
            &&
            ((this.LSA_Command==null && other.getLSA_Command()==null) || 
             (this.LSA_Command!=null &&
              this.LSA_Command.equals(other.getLSA_Command())))
            &&
            ((this.program_Command==null && other.getProgram_Command()==null) || 
             (this.program_Command!=null &&
              this.program_Command.equals(other.getProgram_Command())))
            &&
            ((this.simpleText_Command==null && other.getSimpleText_Command()==null) || 
             (this.simpleText_Command!=null &&
              this.simpleText_Command.equals(other.getSimpleText_Command())))
            &&
            ((this.display_Command==null && other.getDisplay_Command()==null) || 
             (this.display_Command!=null &&
              this.display_Command.equals(other.getDisplay_Command())))
            &&
            ((this.PD_Command==null && other.getPD_Command()==null) || 
             (this.PD_Command!=null &&
              this.PD_Command.equals(other.getPD_Command())))
            &&
            ((this.free_Command==null && other.getFree_Command()==null) || 
             (this.free_Command!=null &&
              this.free_Command.equals(other.getFree_Command())));
        // Must be cleared before returning, or every later call on this instance would fall into
        // the identity check above.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;

    public synchronized int hashCode() {
        // Returns 0 on re-entry, so a cycle through a nested command ends instead of overflowing
        // the stack.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Null fields add nothing and the sum ignores field order. An instance with all fields
        // null therefore hashes to 1, and two instances that differ only in which field holds a
        // value can collide.
        int _hashCode = 1;
        if (getSenderPriority() != null) {
            _hashCode += getSenderPriority().hashCode();
        }
        if (getLSA_Command() != null) {
            _hashCode += getLSA_Command().hashCode();
        }
        if (getProgram_Command() != null) {
            _hashCode += getProgram_Command().hashCode();
        }
        if (getSimpleText_Command() != null) {
            _hashCode += getSimpleText_Command().hashCode();
        }
        if (getDisplay_Command() != null) {
            _hashCode += getDisplay_Command().hashCode();
        }
        if (getPD_Command() != null) {
            _hashCode += getPD_Command().hashCode();
        }
        if (getFree_Command() != null) {
            _hashCode += getFree_Command().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
    * Outputs the object in a human readable format: the superclass
    * representation, if any, followed by all attributes of this class.
    *
    * @return    human-readable string representation of the object
    */
    public String toString() {
        //buffer the output
        StringBuffer sb = new StringBuffer();
        sb.append ( '{' );

        java.lang.Class sc = getClass().getSuperclass();
        if(sc != null && sc != java.lang.Object.class){
            sb.append ( super.toString() );
        }


        // Null fields print as "null", and nested commands print through their own toString.
        sb.append ( " senderPriority=") ;  sb.append( this.senderPriority );
        sb.append ( " LSA_Command=") ; sb.append( this.LSA_Command );
        sb.append ( " program_Command=") ; sb.append( this.program_Command );
        sb.append ( " simpleText_Command=") ; sb.append( this.simpleText_Command );
        sb.append ( " display_Command=") ; sb.append( this.display_Command );
        sb.append ( " PD_Command=") ; sb.append( this.PD_Command );
        sb.append ( " free_Command=") ; sb.append( this.free_Command );

        sb.append ( '}' );

        return sb.toString();
    }

}
