package com.siemens.lanbeto.concert.framework.licenseif;

/**
 * <p>
 * Interface to abstract license specific feature/functionalities.
 * </p>
 */
public interface LicenseIF
{
   /**
    * Returns the project name.
    */
   public String getProjectName();

   /**
    * Fills the license info and its tooltip and returns whether license info is present.
    */
   public boolean getLicenseInfo(String language, String country, StringBuffer licenseText, StringBuffer tooltip);

   /**
    * Stores the current number of external clients connected.
    */
   public void setNumClients(int clients);
}
