package com.siemens.lanbeto.csc.dal.metainfo.metainfomaster;

/**
 * Excepción lanzada en la clase {@code MetaInfoMaster}.
 */
public class MetaInfoMasterException extends MetaInfoException {

   private static final long serialVersionUID = 1L;

   /**
    * Constructor.
    * @param msg mensaje de la excepción
    */
   public MetaInfoMasterException(String msg) {
      // The message arrives already prefixed with the object type by MetaInfoMaster.Error.
      super(msg);
   }
}
