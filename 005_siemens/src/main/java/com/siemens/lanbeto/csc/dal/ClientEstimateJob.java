package com.siemens.lanbeto.csc.dal;

public interface ClientEstimateJob extends EstimateJob {


/**
 * Ueberprüft ob für alle Job- Tickets das gemeinsame Estimate Ergebnis vorliegt
 * @return true wenn das Estimate Ergebnis gefuellt ist
 */
public boolean estimationCompleted();


/**
 * Results of the common estimate; estimationCompleted tells whether they are filled.
 */
PluginEstimateResult[]  getEstimateResults();
PluginEstimateResult getEstimateResult();
}
