package com.siemens.lanbeto.concert.framework.licenseif;

/**
 * <p>
 * The LicenseProvider abstracts access to a LicenseImpl instance and ensures
 * singleton mechanism.
 * </p>
 */
public final class LicenseProvider
{
   private static LicenseIF instance = null;

   private LicenseProvider()
   {
      throw new UnsupportedOperationException();
   }

   /**
    * Returns the singleton instance of the interface LicenseImpl.
    */
   public static LicenseIF getInstance()
   {
      // Created lazily on the first call. After setInstance(null), the next call creates a fresh
      // default LicenseImpl.
      if (instance == null)
      {
         instance = new LicenseImpl();
      }
      return instance;
   }

   /**
    * Replaces the LicenseIF interface implementation. This is to be used with care.
    *
    * @param newInstance
    *           new LicenseImpl
    */
   public static void setInstance(final LicenseIF newInstance)
   {
      instance = newInstance;
   }
}
