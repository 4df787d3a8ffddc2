package com.siemens.lanbeto.concert.tsc.http.web.backend.service.model;

import java.util.ArrayList;

/**
 * Dieses Model wird dem Client als Antwort auf einen PDF Druck Request zurückgegeben.
 * 
 *
 */
public class PrintResponse {
	/**
	 * Mögliche Status für eine PrintResponse.
	 */
	public enum Status {
		/**
		 * Gibt an das der Druck erfolgreich abgeschlossen werden konnte.
		 */
		OK,
		/**
		 * Gibt an das ein Fehler während dem Druck aufgetreten ist.
		 */
		ERROR
	};

	/**
	 * Beschreibt den Status der PrintResponse.
	 */
	private Status status = null;

	/**
	 * Beschreibt den NlsKey für den Fehlertext.
	 */
	private String errorNlsKey = null;

	/**
	 * Stellt die Fehlerparameter für den Fehlertext bereit.
	 */
	private ArrayList<String> errorParams = new ArrayList<String>();

	/**
	 * Beschreibt die Anzahl der zu erzeugenden Dateien als Ergebnis dieses Druck Requests.
	 */
	private Integer expectedPages = null;

	/**
	 * Stellt die Dateinamen (ohne Pfadangabe) der erzeugten Dateien bereit.
	 */
	private ArrayList<String> fileNames = new ArrayList<String>();

	/**
	 * Gibt den Status der PrintResponse zurück.
	 * 
	 * @return Der Status Key.
	 */
	public Status getStatus() {
		// Null until setStatus is called, so a fresh response is neither OK nor ERROR.
		return status;
	}

	/**
	 * Setzt den Status der PrintResponse.
	 * 
	 * @param status
	 *            Der Statuskey für die PrintResponse.
	 */
	public void setStatus(Status status) {
		this.status = status;
	}

	/**
	 * Gibt den Key für die Nls des Fehlertextes zurück.
	 * 
	 * @return Der Key für die Nls des Fehlertextes.
	 */
	public String getErrorNlsKey() {
		return errorNlsKey;
	}

	/**
	 * Setzt den Key für die Nls des Fehlertextes.
	 * 
	 * @param errorNlsKey
	 *            Der Key für die Nls des Fehlertextes.
	 */
	public void setErrorNlsKey(String errorNlsKey) {
		this.errorNlsKey = errorNlsKey;
	}

	/**
	 * Gibt die Fehlerparameter des Fehlertextes zurück.
	 * 
	 * @return Die Fehlerparameter des Fehlertextes.
	 */
	public ArrayList<String> getErrorParams() {
		// Returns the list field itself and there is no setter, so callers fill in the error
		// parameters by adding to this list.
		return errorParams;
	}

	/**
	 * Gibt die Anzahl der zu erzeugenden Dateien als Ergebnis dieses Druck Requests zurück.
	 * 
	 * @return Die Anzahl der zu erzeugenden Dateien als Ergebnis dieses Druck Requests.
	 */
	public Integer getExpectedPages() {
		// Null until set. Nothing here ties this count to the size of fileNames.
		return expectedPages;
	}

	/**
	 * Setzt die Anzahl der zu erzeugenden Dateien als Ergebnis dieses Druck Requests.
	 * 
	 * @param expectedPages
	 *            Die Anzahl der zu erzeugenden Dateien als Ergebnis dieses Druck Requests.
	 */
	public void setExpectedPages(Integer expectedPages) {
		this.expectedPages = expectedPages;
	}

	/**
	 * Gibt die Dateinamen (ohne Pfadangabe) der erzeugten Dateien zurück.
	 * 
	 * @return Die Dateinamen (ohne Pfadangabe) der erzeugten Dateien.
	 */
	public ArrayList<String> getFileNames() {
		// Returns the live list, which starts empty and is never null. File names are added to it
		// directly.
		return fileNames;
	}
}
