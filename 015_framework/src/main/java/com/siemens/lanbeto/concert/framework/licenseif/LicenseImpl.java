package com.siemens.lanbeto.concert.framework.licenseif;

/**
 * <p>
 * Implements the interface to abstract license specific feature/functionalities. In the
 * default case these are empty. This implementation can be replaced by some other for
 * special requirements.
 * </p>
 */
class LicenseImpl implements LicenseIF
{
   private final String projectName;

   /**
    * Reads the project name from the system property PROJECT_NAME.
    */
   LicenseImpl()
   {
      // Read once at construction, so later changes to PROJECT_NAME are not seen. An empty value
      // is kept as the name; only an absent property falls back to "Concert".
      final String tempName = System.getProperty("PROJECT_NAME");
      if (tempName != null)
      {
         projectName = tempName;
      }
      else
      {
         // Default Name for Concert
         projectName = "Concert"; // $NON-NLS-1$
      }
   }

   /**
    * Returns the project name
    */
   public String getProjectName()
   {
      return projectName;
   }

   /**
    * Returns whether license info is present or not.
    */
   public boolean getLicenseInfo(final String language, final String country, final StringBuffer s, final StringBuffer t)
   {
      // Leaves both buffers untouched, so callers get no license text or tooltip.
      return false;
   }

   public void setNumClients(final int clients)
   {
      // nothing to do in the default implementation
   }
}
