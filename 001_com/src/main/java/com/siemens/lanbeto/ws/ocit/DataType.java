/*
 * Holds up to fourteen independent optional parts, thirteen typed message objects and one untyped
 * anyData value, as a serializable bean. Each part is stored and returned by reference through its
 * getter and setter pair, with no checks, so any mix of parts may be set, including none.
 * toString, equals and hashCode walk the same fourteen fields in declaration order. equals and
 * hashCode each set a per-instance flag and reset it on exit, so a reference cycle that leads back
 * to the same instance ends instead of recursing forever.
 */
package com.siemens.lanbeto.ws.ocit;

/**
 * Serializable only as far as every non-null part is serializable too; writing an instance whose
 * anyData holds a non-serializable object fails with NotSerializableException.
 */
public class DataType  implements java.io.Serializable {
	/**
	 * serial version id
	 */
	private static final long serialVersionUID = 42L;
    /**
     * Every part starts as null, and null means absent everywhere: toString prints "null", equals
     * matches it only against another null, and hashCode adds nothing for it.
     */
    private com.siemens.lanbeto.ws.ocit.SessionUnitsFrageType sessionUnitsFrage;

    private com.siemens.lanbeto.ws.ocit.SessionUnitsType sessionUnits;

    private com.siemens.lanbeto.ws.ocit.SessionObjekteFrageType sessionObjekteFrage;

    private com.siemens.lanbeto.ws.ocit.SessionObjekteType sessionObjekte;

    private com.siemens.lanbeto.ws.ocit.BestellungType bestellung;

    private com.siemens.lanbeto.ws.ocit.BestellungAntwortType bestellungAntwort;

    private com.siemens.lanbeto.ws.ocit.AbbestellungType abbestellung;

    private com.siemens.lanbeto.ws.ocit.QuittungType quittung;

    private com.siemens.lanbeto.ws.ocit.CallbackType callbackAufruf;

    private com.siemens.lanbeto.ws.ocit.CallbackAntwortType callbackAntwort;

    private com.siemens.lanbeto.ws.ocit.SnippetType snippet;

    private com.siemens.lanbeto.ws.ocit.CommandType command;

    private com.siemens.lanbeto.ws.ocit.CommandAntwortType commandAntwort;

    /**
     * Untyped slot compared through its own equals; an array stored here compares by identity, so
     * two holders with arrays of equal content are not equal.
     */
    private java.lang.Object anyData;

    /**
     * Leaves every part null; callers then fill the instance through the setters.
     */
    public DataType() {
    }

    /**
     * Stores each argument as given, with no null checks or copies, so passing null leaves that
     * part absent and later changes to a passed object show through this holder.
     */
    public DataType(
    		com.siemens.lanbeto.ws.ocit.SessionUnitsFrageType sessionUnitsFrage,
    		com.siemens.lanbeto.ws.ocit.SessionUnitsType sessionUnits,
    		com.siemens.lanbeto.ws.ocit.SessionObjekteFrageType sessionObjekteFrage,
    		com.siemens.lanbeto.ws.ocit.SessionObjekteType sessionObjekte,
    		com.siemens.lanbeto.ws.ocit.BestellungType bestellung,
    		com.siemens.lanbeto.ws.ocit.BestellungAntwortType bestellungAntwort,
    		com.siemens.lanbeto.ws.ocit.AbbestellungType abbestellung,
    		com.siemens.lanbeto.ws.ocit.QuittungType quittung,
    		com.siemens.lanbeto.ws.ocit.CallbackType callbackAufruf,
    		com.siemens.lanbeto.ws.ocit.CallbackAntwortType callbackAntwort,
    		com.siemens.lanbeto.ws.ocit.SnippetType snippet,
    		com.siemens.lanbeto.ws.ocit.CommandType command,
    		com.siemens.lanbeto.ws.ocit.CommandAntwortType commandAntwort,
    		java.lang.Object anyData) {
           this.sessionUnitsFrage = sessionUnitsFrage;
           this.sessionUnits = sessionUnits;
           this.sessionObjekteFrage = sessionObjekteFrage;
           this.sessionObjekte = sessionObjekte;
           this.bestellung = bestellung;
           this.bestellungAntwort = bestellungAntwort;
           this.abbestellung = abbestellung;
           this.quittung = quittung;
           this.callbackAufruf = callbackAufruf;
           this.callbackAntwort = callbackAntwort;
           this.snippet = snippet;
           this.command = command;
           this.commandAntwort = commandAntwort;
           this.anyData = anyData;
    }


    /**
     * Gets the sessionUnitsFrage value for this DataType.
     * 
     * @return sessionUnitsFrage
     */
    public com.siemens.lanbeto.ws.ocit.SessionUnitsFrageType getSessionUnitsFrage() {
        // Returns the stored reference itself, so changes made to the returned object also change
        // this holder's equals and hashCode results.
        return sessionUnitsFrage;
    }


    /**
     * Sets the sessionUnitsFrage value for this DataType.
     * 
     * @param sessionUnitsFrage
     */
    public void setSessionUnitsFrage(com.siemens.lanbeto.ws.ocit.SessionUnitsFrageType sessionUnitsFrage) {
        // Accepts null to clear the part. Any part change alters hashCode, so an instance must not
        // be changed while it is a key in a hash-based collection, or lookups will miss it.
        this.sessionUnitsFrage = sessionUnitsFrage;
    }


    /**
     * Gets the sessionUnits value for this DataType.
     * 
     * @return sessionUnits
     */
    public com.siemens.lanbeto.ws.ocit.SessionUnitsType getSessionUnits() {
        return sessionUnits;
    }


    /**
     * Sets the sessionUnits value for this DataType.
     * 
     * @param sessionUnits
     */
    public void setSessionUnits(com.siemens.lanbeto.ws.ocit.SessionUnitsType sessionUnits) {
        this.sessionUnits = sessionUnits;
    }


    /**
     * Gets the sessionObjekteFrage value for this DataType.
     * 
     * @return sessionObjekteFrage
     */
    public com.siemens.lanbeto.ws.ocit.SessionObjekteFrageType getSessionObjekteFrage() {
        return sessionObjekteFrage;
    }


    /**
     * Sets the sessionObjekteFrage value for this DataType.
     * 
     * @param sessionObjekteFrage
     */
    public void setSessionObjekteFrage(com.siemens.lanbeto.ws.ocit.SessionObjekteFrageType sessionObjekteFrage) {
        this.sessionObjekteFrage = sessionObjekteFrage;
    }


    /**
     * Gets the sessionObjekte value for this DataType.
     * 
     * @return sessionObjekte
     */
    public com.siemens.lanbeto.ws.ocit.SessionObjekteType getSessionObjekte() {
        return sessionObjekte;
    }


    /**
     * Sets the sessionObjekte value for this DataType.
     * 
     * @param sessionObjekte
     */
    public void setSessionObjekte(com.siemens.lanbeto.ws.ocit.SessionObjekteType sessionObjekte) {
        this.sessionObjekte = sessionObjekte;
    }


    /**
     * Gets the bestellung value for this DataType.
     * 
     * @return bestellung
     */
    public com.siemens.lanbeto.ws.ocit.BestellungType getBestellung() {
        // Returns null when no bestellung part has been set, the same as for every other part.
        return bestellung;
    }


    /**
     * Sets the bestellung value for this DataType.
     * 
     * @param bestellung
     */
    public void setBestellung(com.siemens.lanbeto.ws.ocit.BestellungType bestellung) {
        this.bestellung = bestellung;
    }


    /**
     * Gets the bestellungAntwort value for this DataType.
     * 
     * @return bestellungAntwort
     */
    public com.siemens.lanbeto.ws.ocit.BestellungAntwortType getBestellungAntwort() {
        return bestellungAntwort;
    }


    /**
     * Sets the bestellungAntwort value for this DataType.
     * 
     * @param bestellungAntwort
     */
    public void setBestellungAntwort(com.siemens.lanbeto.ws.ocit.BestellungAntwortType bestellungAntwort) {
        this.bestellungAntwort = bestellungAntwort;
    }


    /**
     * Gets the abbestellung value for this DataType.
     * 
     * @return abbestellung
     */
    public com.siemens.lanbeto.ws.ocit.AbbestellungType getAbbestellung() {
        return abbestellung;
    }


    /**
     * Sets the abbestellung value for this DataType.
     * 
     * @param abbestellung
     */
    public void setAbbestellung(com.siemens.lanbeto.ws.ocit.AbbestellungType abbestellung) {
        this.abbestellung = abbestellung;
    }


    /**
     * Gets the quittung value for this DataType.
     * 
     * @return quittung
     */
    public com.siemens.lanbeto.ws.ocit.QuittungType getQuittung() {
        return quittung;
    }


    /**
     * Sets the quittung value for this DataType.
     * 
     * @param quittung
     */
    public void setQuittung(com.siemens.lanbeto.ws.ocit.QuittungType quittung) {
        this.quittung = quittung;
    }


    /**
     * Gets the callbackAufruf value for this DataType.
     * 
     * @return callbackAufruf
     */
    public com.siemens.lanbeto.ws.ocit.CallbackType getCallbackAufruf() {
        return callbackAufruf;
    }


    /**
     * Sets the callbackAufruf value for this DataType.
     * 
     * @param callbackAufruf
     */
    public void setCallbackAufruf(com.siemens.lanbeto.ws.ocit.CallbackType callbackAufruf) {
        this.callbackAufruf = callbackAufruf;
    }


    /**
     * Gets the callbackAntwort value for this DataType.
     * 
     * @return callbackAntwort
     */
    public com.siemens.lanbeto.ws.ocit.CallbackAntwortType getCallbackAntwort() {
        return callbackAntwort;
    }


    /**
     * Sets the callbackAntwort value for this DataType.
     * 
     * @param callbackAntwort
     */
    public void setCallbackAntwort(com.siemens.lanbeto.ws.ocit.CallbackAntwortType callbackAntwort) {
        this.callbackAntwort = callbackAntwort;
    }


    /**
     * Gets the snippet value for this DataType.
     * 
     * @return snippet
     */
    public com.siemens.lanbeto.ws.ocit.SnippetType getSnippet() {
        return snippet;
    }


    /**
     * Sets the snippet value for this DataType.
     * 
     * @param snippet
     */
    public void setSnippet(com.siemens.lanbeto.ws.ocit.SnippetType snippet) {
        this.snippet = snippet;
    }


    /**
     * Gets the command value for this DataType.
     * 
     * @return command
     */
    public com.siemens.lanbeto.ws.ocit.CommandType getCommand() {
        return command;
    }


    /**
     * Sets the command value for this DataType.
     * 
     * @param command
     */
    public void setCommand(com.siemens.lanbeto.ws.ocit.CommandType command) {
        this.command = command;
    }


    /**
     * Gets the commandAntwort value for this DataType.
     * 
     * @return commandAntwort
     */
    public com.siemens.lanbeto.ws.ocit.CommandAntwortType getCommandAntwort() {
        return commandAntwort;
    }


    /**
     * Sets the commandAntwort value for this DataType.
     * 
     * @param commandAntwort
     */
    public void setCommandAntwort(com.siemens.lanbeto.ws.ocit.CommandAntwortType commandAntwort) {
        this.commandAntwort = commandAntwort;
    }


    /**
     * Gets the anyData value for this DataType.
     * 
     * @return anyData
     */
    public java.lang.Object getAnyData() {
        // Callers must check the runtime type themselves, since any object or null may be stored
        // here.
        return anyData;
    }


    /**
     * Sets the anyData value for this DataType.
     * 
     * @param anyData
     */
    public void setAnyData(java.lang.Object anyData) {
        // Any object is accepted, even this same DataType; a self-reference here is stopped by the
        // re-entrancy flags in equals and hashCode rather than looping.
        this.anyData = anyData;
    }

    @Override
	public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append("{"); //$NON-NLS-1$
        // True only when the runtime class is a subclass of DataType. Then super.toString() is
        // Object's form, class name plus "@" plus the hex of hashCode(), placed before the fields;
        // for a plain DataType the text starts directly with the fields.
        final Class<?> sc = getClass().getSuperclass();
        if (sc != null && sc != Object.class) {
            sb.append(super.toString());
        }
        // Each part is appended as " name=value", where the value comes from its own toString or
        // reads "null"; an empty instance gives "{ sessionUnitsFrage=null sessionUnits=null ...
        // anyData=null}".
        sb.append(" sessionUnitsFrage="); //$NON-NLS-1$
        sb.append(sessionUnitsFrage);
        sb.append(" sessionUnits="); //$NON-NLS-1$
        sb.append(sessionUnits);
        sb.append(" sessionObjekteFrage="); //$NON-NLS-1$
        sb.append(sessionObjekteFrage);
        sb.append(" sessionObjekte="); //$NON-NLS-1$
        sb.append(sessionObjekte);
        sb.append(" bestellung="); //$NON-NLS-1$
        sb.append(bestellung);
        sb.append(" bestellungAntwort="); //$NON-NLS-1$
        sb.append(bestellungAntwort);
        sb.append(" abbestellung="); //$NON-NLS-1$
        sb.append(abbestellung);
        sb.append(" quittung="); //$NON-NLS-1$
        sb.append(quittung);
        sb.append(" callbackAufruf="); //$NON-NLS-1$
        sb.append(callbackAufruf);
        sb.append(" callbackAntwort="); //$NON-NLS-1$
        sb.append(callbackAntwort);
        sb.append(" snippet="); //$NON-NLS-1$
        sb.append(snippet);
        sb.append(" command="); //$NON-NLS-1$
        sb.append(command);
        sb.append(" commandAntwort="); //$NON-NLS-1$
        sb.append(commandAntwort);
        sb.append(" anyData="); //$NON-NLS-1$
        sb.append(anyData);
        sb.append("}"); //$NON-NLS-1$
        return sb.toString();
    }

    /**
     * Holds the object this instance is currently being compared against while equals runs, and
     * null otherwise, so a nested equals call reached through the parts can detect the cycle.
     */
    private java.lang.Object __equalsCalc = null;

    /**
     * Synchronized on this instance so two threads comparing it at once do not overwrite each
     * other's __equalsCalc; only this instance's lock is taken, not the lock of the other object.
     */
    @Override
	public synchronized boolean equals(final Object obj) {
        // Rejects null and every non-DataType in one test, since instanceof is false for null; a
        // subclass instance passes.
        if (!(obj instanceof com.siemens.lanbeto.ws.ocit.DataType)) {
			return false;
		}
        final com.siemens.lanbeto.ws.ocit.DataType other = (com.siemens.lanbeto.ws.ocit.DataType) obj;
        if (obj == null) {
			return false;
		}
        // The same reference is equal without touching the flag or any part.
        if (this == obj) {
			return true;
		}
        // Reached when this instance is already in a comparison. For example, in d.equals(e) with
        // d.anyData = d and e.anyData = e, comparing anyData calls d.equals(e) again, which finds
        // __equalsCalc == e and returns true instead of recursing; any other argument during that
        // window returns false.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Set before any part is compared, so a re-entry through the parts sees it.
        __equalsCalc = obj;
        final boolean _equals;
        // Each part must be null on both sides or equal by the part's own equals. The && chain
        // stops at the first mismatch, so the equals methods of later parts are not called. This
        // side reads its fields directly, while the other side is read through its getters.
        _equals = ((sessionUnitsFrage == null && other.getSessionUnitsFrage() == null) ||
            (sessionUnitsFrage != null && sessionUnitsFrage.equals(other.getSessionUnitsFrage())))
            && ((sessionUnits == null && other.getSessionUnits() == null) ||
            (sessionUnits != null && sessionUnits.equals(other.getSessionUnits())))
            && ((sessionObjekteFrage == null && other.getSessionObjekteFrage() == null) ||
            (sessionObjekteFrage != null && sessionObjekteFrage.equals(other.getSessionObjekteFrage())))
            && ((sessionObjekte == null && other.getSessionObjekte() == null) ||
            (sessionObjekte != null && sessionObjekte.equals(other.getSessionObjekte())))
            && ((bestellung == null && other.getBestellung() == null) ||
            (bestellung != null && bestellung.equals(other.getBestellung())))
            && ((bestellungAntwort == null && other.getBestellungAntwort() == null) ||
            (bestellungAntwort != null && bestellungAntwort.equals(other.getBestellungAntwort())))
            && ((abbestellung == null && other.getAbbestellung() == null) ||
            (abbestellung != null && abbestellung.equals(other.getAbbestellung())))
            && ((quittung == null && other.getQuittung() == null) ||
            (quittung != null && quittung.equals(other.getQuittung())))
            && ((callbackAufruf == null && other.getCallbackAufruf() == null) ||
            (callbackAufruf != null && callbackAufruf.equals(other.getCallbackAufruf())))
            && ((callbackAntwort == null && other.getCallbackAntwort() == null) ||
            (callbackAntwort != null && callbackAntwort.equals(other.getCallbackAntwort())))
            && ((snippet == null && other.getSnippet() == null) ||
            (snippet != null && snippet.equals(other.getSnippet())))
            && ((command == null && other.getCommand() == null) ||
            (command != null && command.equals(other.getCommand())))
            && ((commandAntwort == null && other.getCommandAntwort() == null) ||
            (commandAntwort != null && commandAntwort.equals(other.getCommandAntwort())))
            && ((anyData == null && other.getAnyData() == null) ||
            (anyData != null && anyData.equals(other.getAnyData())));
        // Cleared so later, unrelated calls compare the parts again instead of taking the identity
        // shortcut above.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True only while hashCode is running on this instance.
     */
    private boolean __hashCodeCalc = false;

    /**
     * Synchronized like equals, so the flag reflects only calls made on this instance.
     */
    @Override
	public synchronized int hashCode() {
        // A re-entrant call, reached when a part's hashCode leads back here, contributes 0; with
        // d.anyData set to d, d.hashCode() is 1 + 0 = 1.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds the hash of each non-null part, so an all-null instance hashes to
        // 1. The int sum wraps silently on overflow. Because equals and hashCode look at the same
        // parts under the same null rule, equal instances always get equal sums.
        int _hashCode = 1;
        if (getSessionUnitsFrage() != null) {
            _hashCode += getSessionUnitsFrage().hashCode();
        }
        if (getSessionUnits() != null) {
            _hashCode += getSessionUnits().hashCode();
        }
        if (getSessionObjekteFrage() != null) {
            _hashCode += getSessionObjekteFrage().hashCode();
        }
        if (getSessionObjekte() != null) {
            _hashCode += getSessionObjekte().hashCode();
        }
        if (getBestellung() != null) {
            _hashCode += getBestellung().hashCode();
        }
        if (getBestellungAntwort() != null) {
            _hashCode += getBestellungAntwort().hashCode();
        }
        if (getAbbestellung() != null) {
            _hashCode += getAbbestellung().hashCode();
        }
        if (getQuittung() != null) {
            _hashCode += getQuittung().hashCode();
        }
        if (getCallbackAufruf() != null) {
            _hashCode += getCallbackAufruf().hashCode();
        }
        if (getCallbackAntwort() != null) {
            _hashCode += getCallbackAntwort().hashCode();
        }
        if (getSnippet() != null) {
            _hashCode += getSnippet().hashCode();
        }
        if (getCommand() != null) {
            _hashCode += getCommand().hashCode();
        }
        if (getCommandAntwort() != null) {
            _hashCode += getCommandAntwort().hashCode();
        }
        if (getAnyData() != null) {
            _hashCode += getAnyData().hashCode();
        }
        // Reset so that later calls compute the hash again instead of returning 0.
        __hashCodeCalc = false;
        return _hashCode;
    }

}
