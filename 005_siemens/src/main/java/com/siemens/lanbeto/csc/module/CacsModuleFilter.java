package com.siemens.lanbeto.csc.module;

/**
 * The <code>CacsModuleFilter</code> is used
 * to filter modules.
 */
public interface CacsModuleFilter {
  /**
   * Determines wether a certain module fits a certain customer's need.
   *
   * @param m CacsModule object to be checked
   * @return true=module fits a needed pattern
   */
  boolean accept(CacsModule m);

}
