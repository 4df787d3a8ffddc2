package com.siemens.lanbeto.ws.helper.topology;

/**
 * Hier kann die Topology-Anbindung unabhaengig von der Anwendung realisiert
 * werden.
 */
public class Topology {

	 
}
